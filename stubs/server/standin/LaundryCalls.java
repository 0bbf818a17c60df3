/*
 * Part of the server stand-in (see StandInServer): the laundry calls. WashClothing: the offers
 * (GetActivityList, Obj the offers' end), the flaws to note (GetDefectInfo), a basket made an online
 * order (BuilderWashClothingOrderList: the offers' prices times the counts, less the coupon it names,
 * the coupon then used; the order lands in OrderCalls' laundryNetOrders) and an online order's items
 * (GetWashClothingOrderDetailList). appapi: the stores (GetStoreInfo), the price list's types and
 * prices (GetClothingType; GetClothingInfo searched, by type, by cursor) and a store order's items
 * with their washing steps (GetCustomerOrderDetail). Tables of data-laundry.json: laundryActivities,
 * laundryDefects, laundryNetOrderDetails, laundryStores, clothingTypes, clothingPrices,
 * laundryOrderDetails.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class LaundryCalls {

    private LaundryCalls() {
    }

    static String text(JsonObject row, String key) {
        return StandInServer.text(row, key);
    }

    static void register(final StandInServer server) {
        server.soap("WashClothing", "GetActivityList", request -> {
            String end = "";
            for (JsonObject offer : server.table("laundryActivities")) {
                end = text(offer, "EndDate").compareTo(end) > 0 ? text(offer, "EndDate") : end;
            }
            return Reply.entity(server.table("laundryActivities"), "", end.isEmpty() ? "" : "活动截止日期：" + end);
        });
        server.soap("WashClothing", "GetDefectInfo", request -> Reply.entity(server.table("laundryDefects"), "", ""));
        server.soap("WashClothing", "BuilderWashClothingOrderList", request -> {
            String cid = OrderCalls.cid(request);
            JsonArray basket = Reply.GSON.fromJson(String.valueOf(request.param("OrderDetail")), JsonArray.class);
            if (cid.isEmpty() || basket == null || basket.size() == 0) {
                return Reply.failure("您的衣篓中没有待洗衣物哦！");
            }
            String code = "N" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"))
                    + String.format("%04d", 1 + server.table(OrderCalls.LAUNDRY_ONLINE.table).size());
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonElement element : basket) {
                JsonObject line = element.getAsJsonObject();
                List<JsonObject> offers = ShopCalls.where(server, "laundryActivities", "ActId", text(line, "intActId"));
                int count = Integer.parseInt(text(line, "intCount"));
                if (offers.isEmpty() || count <= 0) {
                    return Reply.failure("洗衣活动已结束");
                }
                BigDecimal money = new BigDecimal(text(offers.get(0), "Prices")).multiply(BigDecimal.valueOf(count));
                total = total.add(money);
                JsonObject item = new JsonObject();
                item.addProperty("Code", code);
                item.addProperty("ClothingName", text(offers.get(0), "ActName"));
                item.addProperty("DefectName", text(line, "strDefectNames"));
                item.addProperty("TCount", String.valueOf(count));
                item.addProperty("TMoney", PayCalls.money(money));
                items.add(item);
            }
            BigDecimal discount = CarCalls.useCoupon(server, request.param("CCRId"), cid, "1001", total);
            for (JsonObject item : items) {
                server.insert("laundryNetOrderDetails", item);
            }
            JsonObject order = new JsonObject();
            order.addProperty("Code", code);
            order.addProperty("CId", cid);
            order.addProperty("CreateTime", OrderCalls.now());
            order.addProperty("IFWait", "false");
            order.addProperty("IsPayOther", false);
            order.addProperty("IsStateType", "1001");
            order.addProperty("MoneyS", "0.00");
            order.addProperty("MoneyY", PayCalls.money(total.subtract(discount)));
            order.addProperty("MoneyYH", PayCalls.money(discount));
            order.addProperty("PayWay", "");
            server.insert(OrderCalls.LAUNDRY_ONLINE.table, order);
            JsonObject output = new JsonObject();
            output.addProperty("OrderCode", code);
            output.addProperty("MoneySF", text(order, "MoneyY"));
            output.addProperty("OrderNum", code);
            return Reply.entity(output, "", "");
        });
        server.soap("WashClothing", "GetWashClothingOrderDetailList", request -> {
            JsonObject order = OrderCalls.find(server, OrderCalls.LAUNDRY_ONLINE, request.param("strOrderNum"), OrderCalls.cid(request));
            return order == null ? Reply.failure("订单不存在")
                    : Reply.entity(ShopCalls.where(server, "laundryNetOrderDetails", "Code", text(order, "Code")), "", "");
        });
        server.soap("appapi", "GetStoreInfo", request -> Reply.result(server.table("laundryStores"), "", server.baseUrl()));
        server.soap("appapi", "GetClothingType", request -> Reply.result(server.table("clothingTypes"), "", server.baseUrl()));
        // Prices by cursor (CIId, -1 the first page), of a big type and a small type (-1 any), their names holding strSearch.
        server.soap("appapi", "GetClothingInfo", request -> {
            String search = request.param("strSearch") == null ? "" : request.param("strSearch");
            String big = request.param("BigType");
            String small = request.param("SmallType");
            int top = request.intParam("Top", 10);
            int cursor = request.intParam("SmallIndex", -1);
            List<JsonObject> page = new ArrayList<JsonObject>();
            for (JsonObject price : server.table("clothingPrices")) {
                if ((cursor < 0 || Integer.parseInt(text(price, "CIId")) > cursor) && text(price, "CIName").contains(search)
                        && ("-1".equals(big) || big == null || text(price, "BigType").equals(big))
                        && ("-1".equals(small) || small == null || text(price, "SmallType").equals(small)) && page.size() < top) {
                    page.add(price);
                }
            }
            String next = page.isEmpty() ? String.valueOf(cursor) : text(page.get(page.size() - 1), "CIId");
            return Reply.result(page, next, server.baseUrl());
        });
        server.soap("appapi", "GetCustomerOrderDetail", request -> {
            JsonObject order = OrderCalls.find(server, OrderCalls.LAUNDRY, request.param("strCode"), OrderCalls.cid(request));
            return order == null ? Reply.failure("订单不存在")
                    : Reply.result(ShopCalls.where(server, "laundryOrderDetails", "Code", text(order, "Code")), "", server.baseUrl());
        });
    }
}
