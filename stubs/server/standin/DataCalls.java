/*
 * Part of the server stand-in (see StandInServer): mobile data.
 * LogCabinAPI GetSMSItemsList (the data plans of smsItems), BuilderSMSItemOrders (an unpaid order of
 * a plan for a mobile number, in smsOrders), PayForSMSOrder (paid as PayCalls pays: 1006 the T宝
 * wallet, 1009 a card payment that stays unpaid) and GetSMSOrdersList (the customer's orders, newest
 * first, page intSmallIndex of intTop; PayMentType and IFWait as the records screen reads them).
 * TiniBaseAPI GetModelCRed (the data vouchers of trafficReds given to a mobile number) and
 * FlowHBRecharge (a voucher of the customer's own number, unused and not expired, recharged once).
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static standin.OrderCalls.text;

final class DataCalls {

    static final OrderCalls.Kind SMS = new OrderCalls.Kind("smsOrders", "OrderNum", "CId", "PayMoney", "IsStateType", null, "IFWait", "PayTime");

    private DataCalls() {
    }

    /** An order as the records screen reads it: paid ones by their pay way, unpaid 1001, IFWait true while the bank is awaited. */
    static JsonObject record(JsonObject order) {
        JsonObject row = AccountCalls.copy(order);
        boolean paid = text(order, "IsStateType").equals("1002");
        row.addProperty("PayMentType", paid ? text(order, "PayWay") : "1001");
        row.addProperty("IFWait", !paid && "true".equals(text(order, "IFWait")) ? "true" : "");
        return row;
    }

    static void register(final StandInServer server) {
        server.soap("LogCabinAPI", "GetSMSItemsList", request -> Reply.entity(server.table("smsItems"), "", ""));
        server.soap("LogCabinAPI", "BuilderSMSItemOrders", request -> {
            JsonObject item = AccountCalls.find(server, "smsItems", "Id", String.valueOf(request.param("intItemId")));
            String mobile = String.valueOf(request.param("strMobile")).trim();
            if (item == null || AccountCalls.find(server, "Id", OrderCalls.cid(request)) == null) {
                return Reply.failure(item == null ? "流量套餐不存在" : "用户不存在");
            }
            if (!mobile.matches("1\\d{10}")) {
                return Reply.failure("手机号码格式有误！");
            }
            JsonObject order = new JsonObject();
            String code = "SMS" + (100001 + server.table(SMS.table).size());
            order.addProperty("OrderNum", code);
            order.addProperty("CId", OrderCalls.cid(request));
            order.addProperty("CMobile", mobile);
            order.addProperty("ItemId", text(item, "Id"));
            order.addProperty("SMSItemsName", text(item, "ItemName"));
            order.addProperty("PayMoney", PayCalls.money(new BigDecimal(text(item, "MoneyS"))));
            order.addProperty("PayDate", OrderCalls.now());
            order.addProperty("IsStateType", "1001");
            order.addProperty("IFWait", "false");
            order.addProperty("PayWay", "");
            server.insert(SMS.table, order);
            JsonObject output = new JsonObject();
            output.addProperty("OrderNum", code);
            output.addProperty("MoneySF", text(order, "PayMoney"));
            return Reply.entity(output, "", "");
        });
        server.soap("LogCabinAPI", "PayForSMSOrder", request -> PayCalls.payOrder(server, SMS, request));
        server.soap("LogCabinAPI", "GetSMSOrdersList", request -> {
            int size = request.intParam("intTop", 15);
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject order : OrderCalls.page(OrderCalls.mine(server, SMS, OrderCalls.cid(request), "PayDate", false),
                    request.intParam("intSmallIndex", 1), size)) {
                rows.add(record(order));
            }
            return Reply.entity(rows, rows.size() < size ? "已加载全部记录" : "", "");
        });

        server.soap("TiniBaseAPI", "GetModelCRed", request -> {
            List<JsonObject> vouchers = new ArrayList<JsonObject>();
            for (JsonObject voucher : server.table("trafficReds")) {
                if (text(voucher, "CMobile").equals(request.param("CMobile"))) {
                    JsonObject shown = AccountCalls.copy(voucher);
                    shown.addProperty("FxUrlLoad", AccountCalls.url(server, text(voucher, "FxUrlLoad")));
                    shown.addProperty("FxImgLoad", AccountCalls.url(server, text(voucher, "FxImgLoad")));
                    vouchers.add(shown);
                }
            }
            return Reply.entity(vouchers, "", "");
        });
        server.soap("TiniBaseAPI", "FlowHBRecharge", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", String.valueOf(request.param("CId")));
            JsonObject voucher = AccountCalls.find(server, "trafficReds", "Id", String.valueOf(request.param("RDId")));
            if (customer == null || voucher == null || !text(voucher, "CMobile").equals(text(customer, "CMobile"))) {
                return Reply.failure("流量券不存在");
            }
            if ("true".equals(text(voucher, "IsHandle"))) {
                return Reply.failure("流量券已使用");
            }
            if (text(voucher, "REndTime").compareTo(LocalDate.now().toString()) < 0) {
                return Reply.failure("流量券已过期");
            }
            voucher.addProperty("IsHandle", "true");
            voucher.addProperty("HandleTime", OrderCalls.now());
            return Reply.entity("true", "充值成功", "");
        });
    }
}
