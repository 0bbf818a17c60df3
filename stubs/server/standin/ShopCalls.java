/*
 * Part of the server stand-in (see StandInServer): the shopping mall, breakfast and vegetable calls.
 * The mall's catalogue (shopProducts, productClasses), its curated feed (shopAdverts), the customers'
 * carts (shopCarts) and delivery addresses (customerAddresses); the order preview (WaitOrderList) and
 * placing and paying (PayForSalesOrder), which land in OrderCalls' shopOrders, and the red envelopes
 * a shop gives after a wallet payment (redBags, drawn ones in redBagDraws). The sites' breakfast menus
 * by weekday (breakfastProducts), vegetable classes and products (vegetableClasses, vegetableProducts)
 * and their adverts (siteAdvices); their orders land in breakfastOrders and vegetableOrders, priced here
 * (campaign price when in a campaign) less the customer's coupon as the app's CouponCalculator counts it.
 * Tables in data-shop.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.pricing.CouponCalculator;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.OrderCalls.text;

final class ShopCalls {

    static final Random RANDOM = new Random();

    private ShopCalls() {
    }

    /** Rows of a table whose key holds the value (null value: all). */
    static List<JsonObject> where(StandInServer server, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : server.table(table)) {
            if (value == null || text(row, key).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Catalogue products matching the keyword (in name or shop) and class, sorted by sales when asked. */
    static List<JsonObject> products(StandInServer server, String keyword, String classId, String sort) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject product : server.table("shopProducts")) {
            if ((keyword == null || keyword.isEmpty() || text(product, "PName").contains(keyword) || text(product, "ShopName").contains(keyword))
                    && (classId == null || text(product, "ClassId").equals(classId) || text(product, "FatherClassId").equals(classId))) {
                rows.add(product);
            }
        }
        if ("sales".equals(sort)) {
            rows.sort((a, b) -> Integer.parseInt(text(b, "SalesCount")) - Integer.parseInt(text(a, "SalesCount")));
        }
        return rows;
    }

    /** Page smallindex (from 0, the cursor the reply hands back) of pageCount rows. */
    static String paged(StandInServer server, List<JsonObject> rows, Request request) {
        int index = request.intParam("smallindex", 0);
        int size = request.intParam("pageCount", 20);
        List<JsonObject> page = OrderCalls.page(rows, index + 1, size);
        return Reply.result(page, String.valueOf(index + 1), server.baseUrl());
    }

    /** The customer's cart rows, joined with the catalogue. */
    static List<JsonObject> cart(StandInServer server, String cid) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject item : where(server, "shopCarts", "CId", cid)) {
            JsonObject product = AccountCalls.find(server, "shopProducts", "Id", text(item, "ProductId"));
            JsonObject line = AccountCalls.copy(item);
            line.addProperty("ShopId", text(product, "ShopId"));
            line.addProperty("ShopName", text(product, "ShopName"));
            line.addProperty("ProductName", text(product, "PName"));
            line.addProperty("Images", text(product, "ImgUrl"));
            line.addProperty("TPrice", text(product, "Price"));
            line.addProperty("BasePrice", text(product, "POldPrice"));
            line.addProperty("IfLogistics", new BigDecimal(text(product, "LogisticsPrice")).signum() > 0);
            line.addProperty("LogisticsPrice", text(product, "LogisticsPrice"));
            rows.add(line);
        }
        return rows;
    }

    /** The order preview of the chosen cart products, per shop, to the address (empty: the customer's first). */
    static JsonObject preview(StandInServer server, String cid, String aid, JsonArray input) {
        JsonObject output = new JsonObject();
        JsonObject address = null;
        for (JsonObject one : where(server, "customerAddresses", "Cid", cid)) {
            address = address == null && (aid == null || aid.isEmpty() || text(one, "Id").equals(aid)) ? one : address;
        }
        if (address != null) {
            JsonObject info = new JsonObject();
            info.addProperty("intAid", text(address, "Id"));
            info.addProperty("strName", text(address, "CRealName"));
            info.addProperty("strMobile", text(address, "CMobile"));
            info.addProperty("strAddress", text(address, "ProvinceName") + text(address, "CityName")
                    + text(address, "TownName") + text(address, "Address"));
            output.add("AddressInfo", info);
        }
        JsonArray shops = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        for (JsonElement element : input) {
            JsonObject wanted = element.getAsJsonObject();
            List<String> pids = new ArrayList<String>();
            for (JsonElement product : wanted.getAsJsonArray("ListProduct")) {
                pids.add(text(product.getAsJsonObject(), "intPid"));
            }
            JsonObject shop = new JsonObject();
            JsonArray lines = new JsonArray();
            BigDecimal goods = BigDecimal.ZERO;
            BigDecimal send = BigDecimal.ZERO;
            int count = 0;
            for (JsonObject item : cart(server, cid)) {
                if (!pids.contains(text(item, "ProductId")) || !text(item, "ShopId").equals(text(wanted, "intShopId"))) {
                    continue;
                }
                JsonObject line = new JsonObject();
                BigDecimal money = new BigDecimal(text(item, "TPrice")).multiply(new BigDecimal(text(item, "TCount")));
                line.addProperty("intPid", text(item, "ProductId"));
                line.addProperty("strProductName", text(item, "ProductName"));
                line.addProperty("strImgUrl", text(item, "Images"));
                line.addProperty("intCount", text(item, "TCount"));
                line.addProperty("decUnitMoneys", text(item, "TPrice"));
                line.addProperty("decMoneys", PayCalls.money(money));
                line.addProperty("strSizeInfo", text(item, "PSizeVaule"));
                lines.add(line);
                goods = goods.add(money);
                send = send.max(new BigDecimal(text(item, "LogisticsPrice")));
                count += Integer.parseInt(text(item, "TCount"));
                shop.addProperty("strShopName", text(item, "ShopName"));
            }
            shop.addProperty("intShopId", text(wanted, "intShopId"));
            shop.addProperty("IfLogistics", String.valueOf(send.signum() > 0));
            shop.addProperty("strPaySend", PayCalls.money(send));
            shop.addProperty("strTotalPrice", PayCalls.money(goods.add(send)));
            shop.addProperty("intTCount", String.valueOf(count));
            shop.add("ProductList", lines);
            JsonObject bag = AccountCalls.find(server, "redBags", "ShopId", text(wanted, "intShopId"));
            if (bag != null) {
                JsonObject gift = new JsonObject();
                gift.addProperty("RedId", text(bag, "RedId"));
                gift.addProperty("RedTitle", text(bag, "RedTitle"));
                gift.addProperty("ShopId", text(bag, "ShopId"));
                shop.add("canOpenGiftPacks", gift);
            }
            shops.add(shop);
            all = all.add(goods.add(send));
        }
        output.add("ShopInfoList", shops);
        output.addProperty("decTotalPrice", PayCalls.money(all));
        output.addProperty("intRedShowCount", 0);
        output.addProperty("intRedNotShowCount", 0);
        return output;
    }

    /** Places an order of each shop of the confirmation from the customer's cart, then pays them (1006) or opens the card payment (1009). */
    static String placeShopOrders(StandInServer server, JsonObject confirmation) {
        String cid = text(confirmation, "intCid");
        JsonArray input = new JsonArray();
        for (JsonElement element : confirmation.getAsJsonArray("ShopsList")) {
            JsonObject shop = element.getAsJsonObject();
            JsonObject wanted = new JsonObject();
            wanted.addProperty("intShopId", text(shop, "intShopId"));
            wanted.add("ListProduct", shop.getAsJsonArray("ProductList"));
            input.add(wanted);
        }
        JsonObject preview = preview(server, cid, text(confirmation, "intAid"), input);
        JsonObject address = preview.getAsJsonObject("AddressInfo");
        if (address == null) {
            return Reply.failure("请添加收货地址");
        }
        JsonObject customer = PayCalls.wallet(server, cid);
        List<JsonObject> orders = new ArrayList<JsonObject>();
        BigDecimal total = BigDecimal.ZERO;
        int n = 0;
        for (JsonElement element : preview.getAsJsonArray("ShopInfoList")) {
            JsonObject shop = element.getAsJsonObject();
            if (shop.getAsJsonArray("ProductList").size() == 0) {
                return Reply.failure("购物车中没有这些商品");
            }
            JsonObject order = new JsonObject();
            long id = 1;
            for (JsonObject old : server.table("shopOrders")) {
                id = Math.max(id, Long.parseLong(text(old, "CodeId")) + 1);
            }
            order.addProperty("CodeId", String.valueOf(id + n++));
            order.addProperty("CodeNum", "S" + LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE).substring(2) + (id + n - 1));
            order.addProperty("CId", cid);
            order.addProperty("ShopId", text(shop, "intShopId"));
            order.addProperty("ShopName", text(shop, "strShopName"));
            order.addProperty("ShopIco", "");
            order.addProperty("CRealName", text(address, "strName"));
            order.addProperty("CMobile", text(address, "strMobile"));
            order.addProperty("Address", text(address, "strAddress"));
            order.addProperty("TotalCount", Double.parseDouble(text(shop, "intTCount")));
            order.addProperty("TotalPrice", Double.parseDouble(text(shop, "strTotalPrice")));
            order.addProperty("SalseLgistics", text(shop, "strPaySend"));
            order.addProperty("CreateTime", OrderCalls.now());
            for (String key : new String[]{"PayTime", "DeliveryTime", "ReceiveTime", "WaitTime", "DateTimeNow", "ExpressName", "ExpressNum", "PayWay"}) {
                order.addProperty(key, "");
            }
            order.addProperty("IFWait", "false");
            order.addProperty("IsStateType", "1001");
            for (JsonElement sent : confirmation.getAsJsonArray("ShopsList")) {
                if (text(sent.getAsJsonObject(), "intShopId").equals(text(shop, "intShopId"))) {
                    order.addProperty("Remark", text(sent.getAsJsonObject(), "strMsg"));
                }
            }
            JsonArray products = new JsonArray();
            for (JsonElement line : shop.getAsJsonArray("ProductList")) {
                JsonObject l = line.getAsJsonObject();
                JsonObject product = new JsonObject();
                product.addProperty("ProductId", Integer.parseInt(text(l, "intPid")));
                product.addProperty("ProductTitles", text(l, "strProductName"));
                product.addProperty("ProductImg", text(l, "strImgUrl"));
                product.addProperty("Prices", Double.parseDouble(text(l, "decUnitMoneys")));
                product.addProperty("BasePrice", Double.parseDouble(text(AccountCalls.find(server, "shopProducts", "Id", text(l, "intPid")), "POldPrice")));
                product.addProperty("StateType", "");
                product.addProperty("SizeValue", text(l, "strSizeInfo"));
                product.addProperty("Count", Integer.parseInt(text(l, "intCount")));
                products.add(product);
            }
            order.add("Product", products);
            orders.add(order);
            total = total.add(new BigDecimal(text(shop, "strTotalPrice")));
        }
        boolean wallet = PayCalls.WALLET.equals(text(confirmation, "PayType"));
        if (wallet) {
            String refused = PayCalls.payByWallet(server, cid, text(confirmation, "strTbaoPwd"), total);
            if (refused != null) {
                return Reply.failure(refused);
            }
        }
        for (JsonObject order : orders) {
            server.insert("shopOrders", order);
            for (JsonElement product : order.getAsJsonArray("Product")) {
                for (JsonObject item : where(server, "shopCarts", "CId", cid)) {
                    if (text(item, "ProductId").equals(text(product.getAsJsonObject(), "ProductId"))) {
                        server.data.getAsJsonArray("shopCarts").remove(item);
                    }
                }
            }
            if (wallet) {
                PayCalls.paid(OrderCalls.SHOP, order, PayCalls.WALLET);
            }
        }
        JsonObject first = orders.get(0);
        if (!wallet) {
            return Reply.entity(PayCalls.paymentOutput(PayCalls.openPayment(server, OrderCalls.SHOP, first)), "", "");
        }
        JsonObject output = new JsonObject();
        output.addProperty("OrderCode", text(first, "CodeNum"));
        output.addProperty("MoneySF", PayCalls.money(total));
        output.addProperty("OrderNum", text(first, "CodeNum"));
        return Reply.entity(output, "支付成功", "");
    }

    /** A site product's unit price: the campaign price while in a campaign, else the sales price. */
    static BigDecimal unitPrice(JsonObject product) {
        return new BigDecimal(text(product, text(product, "CActivitiesId").isEmpty() ? "SalesPrice" : "ActivePrice"));
    }

    /** Places a breakfast or vegetable order of the site's products, less the coupon CCRId; its reply {OrderNum, MoneySF}. */
    static String placeSiteOrder(StandInServer server, OrderCalls.Kind kind, String table, Request request, JsonObject order) {
        String cid = OrderCalls.cid(request);
        JsonArray detail = new JsonArray();
        List<SiteProductInfo> lines = new ArrayList<SiteProductInfo>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement element : Reply.GSON.fromJson(request.param("OrderDetail"), JsonArray.class)) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject product = null;
            for (JsonObject one : where(server, table, "VNum", request.param("strVNum"))) {
                product = text(one, "ProductId").equals(text(wanted, "intPid")) ? one : product;
            }
            int n = Integer.parseInt(text(wanted, "intCount"));
            if (product == null || n <= 0) {
                return Reply.failure("商品不存在");
            }
            if (n > Integer.parseInt(text(product, "Inventory"))) {
                return Reply.failure(text(product, "ProductName") + "供应量不足");
            }
            BigDecimal money = unitPrice(product).multiply(new BigDecimal(n));
            JsonObject line = new JsonObject();
            line.addProperty("PName", text(product, "ProductName"));
            line.addProperty("Pid", text(product, "ProductId"));
            line.addProperty("TCount", String.valueOf(n));
            line.addProperty("UnitPrice", PayCalls.money(unitPrice(product)));
            line.addProperty("TotalPrice", PayCalls.money(money));
            detail.add(line);
            lines.add(Reply.GSON.fromJson(product, SiteProductInfo.class));
            total = total.add(money);
            count += n;
        }
        if (detail.size() == 0) {
            return Reply.failure("请选择商品");
        }
        BigDecimal coupon = BigDecimal.ZERO;
        String ccrId = request.param("CCRId");
        if (ccrId != null && !ccrId.isEmpty()) {
            JsonObject roll = AccountCalls.find(server, "customerRolls", "CCR_Id", ccrId);
            Map<String, Object> priced = roll == null || !text(roll, "CId").equals(cid) || text(roll, "IsHanble").equals("true") ? null
                    : new CouponCalculator(lines).calculateCouponPrice(Reply.GSON.fromJson(roll, CouponInfo.class), total.floatValue());
            if (priced == null || !(Boolean) priced.get("IsAccord")) {
                return Reply.failure("优惠券不可用");
            }
            coupon = total.subtract(new BigDecimal(String.valueOf(priced.get("AfterCouponPrice"))));
            roll.addProperty("IsHanble", "true");
        }
        JsonObject village = AccountCalls.find(server, "villages", "vNum", request.param("strVNum"));
        String code = (kind == OrderCalls.BREAKFAST ? "B" : "V") + (System.currentTimeMillis() % 100000000L) + server.table(kind.table).size();
        order.addProperty("Code", code);
        order.addProperty("CId", cid);
        order.addProperty("Oid", String.valueOf(server.table(kind.table).size() + 1));
        order.addProperty("VName", village == null ? "" : text(village, "vName"));
        order.addProperty("CreateTime", OrderCalls.now());
        order.addProperty("PayMoney", PayCalls.money(total.subtract(coupon)));
        order.addProperty("CouponMoney", PayCalls.money(coupon));
        order.addProperty("CCRId", ccrId == null ? "" : ccrId);
        order.addProperty("Count", String.valueOf(count));
        order.addProperty("HaveTime", "");
        OrderCalls.setState(order, kind, "1001", "待付款");
        order.addProperty("IFWait", "false");
        order.addProperty("PayDate", "");
        order.addProperty("IfZan", false);
        order.addProperty("PayWay", "");
        order.add("OrderDetail", detail);
        server.insert(kind.table, order);
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderNum", code);
        reply.addProperty("MoneySF", text(order, "PayMoney"));
        return Reply.entity(reply, "", "");
    }

    /** The weekday (1 Monday .. 7 Sunday) whose breakfast can be booked now: tomorrow's. */
    static LocalDate bookingDay(StandInServer server) {
        return LocalDate.now(server.clock).plusDays(1);
    }

    static void register(final StandInServer server) {
        // The mall's curated feed of a type: its style blocks in StyleSort order.
        server.soap("TiniSales", "GetMobileIndexAdviceNew", request -> {
            List<JsonObject> blocks = where(server, "shopAdverts", "Type", request.param("strType"));
            blocks.sort((a, b) -> Integer.parseInt(text(a, "StyleSort")) - Integer.parseInt(text(b, "StyleSort")));
            return Reply.entity(blocks, "", "");
        });
        // Products not pushed in the feed: intTop after the cursor (the last Id sent, -1 from the start).
        server.soap("salesapi", "GetNoPushProduct", request -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject product : products(server, request.param("strSearch"), null, "")) {
                if (!text(product, "Push").equals("true")) {
                    rows.add(product);
                }
            }
            rows.sort((a, b) -> Integer.parseInt(text(b, "Id")) - Integer.parseInt(text(a, "Id")));
            String cursor = request.param("intSmallIndex");
            int top = request.intParam("intTop", 20);
            return OrderCalls.cursorReply(server, OrderCalls.after(rows, "Id", cursor, top), "Id", cursor, top);
        });
        server.soap("TiniSales", "GetNoPushSpecialProductList", request -> Reply.entity(OrderCalls.page(
                where(server, "shopProducts", "SpecialType", request.param("strSpecialType")),
                request.intParam("intSmallIndex", 1), request.intParam("intTop", 20)), "", ""));
        server.soap("salesapi", "GetALLProductClass", request -> Reply.result(server.table("productClasses"), "", server.baseUrl()));
        server.soap("salesapi", "GetProductUser", request -> paged(server,
                products(server, request.param("strsearch"), null, request.param("sort")), request));
        server.soap("salesapi", "GetProductUserClass", request -> paged(server,
                products(server, null, request.param("type"), request.param("sort")), request));

        // The cart: its lines, a line's count, its spec (from the product's sizes), deleting lines.
        server.soap("salesapi", "GetProductCarList", request -> {
            List<JsonObject> rows = cart(server, request.param("intcid"));
            return rows.isEmpty() ? Reply.failure("目前购物车信息库数据暂无") : Reply.result(rows, "", server.baseUrl());
        });
        server.soap("salesapi", "UpdateModels", request -> {
            JsonObject item = AccountCalls.find(server, "shopCarts", "KeyId", request.param("intKid"));
            if (item == null || request.intParam("intCount", 0) < 1) {
                return Reply.failure(item == null ? "购物车中没有该商品" : "数量不正确");
            }
            item.addProperty("TCount", request.param("intCount"));
            return Reply.result("true", "", server.baseUrl());
        });
        server.soap("salesapi", "DeleteModels", request -> {
            List<String> kids = Arrays.asList(String.valueOf(request.param("strKids")).split(","));
            for (JsonObject item : server.table("shopCarts")) {
                if (kids.contains(text(item, "KeyId"))) {
                    server.data.getAsJsonArray("shopCarts").remove(item);
                }
            }
            return Reply.result("true", "", server.baseUrl());
        });
        server.soap("salesapi", "GetProductSize", request -> {
            JsonObject product = AccountCalls.find(server, "shopProducts", "Id", request.param("intPid"));
            return product == null ? Reply.failure("商品不存在") : Reply.result(product.get("Sizes"), "", server.baseUrl());
        });
        server.soap("salesapi", "UpdateSize", request -> {
            JsonObject item = AccountCalls.find(server, "shopCarts", "KeyId", request.param("intKid"));
            if (item == null) {
                return Reply.failure("购物车中没有该商品");
            }
            item.addProperty("PSizeVaule", request.param("strSizeInfo"));
            return Reply.result("true", "", server.baseUrl());
        });

        // Delivery addresses of a customer (none: an empty list, which the address screens offer to fill).
        server.soap("salesapi", "GetCustomerAddress", request ->
                Reply.result(where(server, "customerAddresses", "Cid", request.param("intCid")), "", server.baseUrl()));
        server.soap("salesapi", "InsertCustomerAddress", request -> {
            JsonObject address = Reply.GSON.fromJson(request.param("strCustomerAddress"), JsonObject.class);
            int id = 1;
            for (JsonObject old : server.table("customerAddresses")) {
                id = Math.max(id, Integer.parseInt(text(old, "Id")) + 1);
            }
            address.addProperty("Id", String.valueOf(id));
            address.addProperty("CreateTime", OrderCalls.now());
            server.insert("customerAddresses", address);
            return Reply.result("true", "", server.baseUrl());
        });
        server.soap("salesapi", "UpdateCustomerAddress1", request -> {
            JsonObject edited = Reply.GSON.fromJson(request.param("strCustomerAddress"), JsonObject.class);
            JsonObject address = AccountCalls.find(server, "customerAddresses", "Id", text(edited, "Id"));
            if (address == null) {
                return Reply.failure("收货地址不存在");
            }
            for (String key : new String[]{"CRealName", "CMobile", "Address", "ProvinceName", "CityName", "TownName"}) {
                address.addProperty(key, text(edited, key));
            }
            return Reply.result("true", "", server.baseUrl());
        });
        server.soap("salesapi", "DeleateCustomerAddress", request -> {
            JsonObject address = AccountCalls.find(server, "customerAddresses", "Id", request.param("Id"));
            if (address == null) {
                return Reply.failure("收货地址不存在");
            }
            server.data.getAsJsonArray("customerAddresses").remove(address);
            return Reply.result("true", "", server.baseUrl());
        });

        // The order preview, placing and paying, and the red envelope after a wallet payment.
        server.soap("TiniSales", "WaitOrderList", request -> Reply.entity(preview(server, request.param("intCid"),
                request.param("intAid"), Reply.GSON.fromJson(request.param("strToBeOrderInput"), JsonArray.class)), "", ""));
        server.soap("TiniSales", "PayForSalesOrder", request -> placeShopOrders(server,
                Reply.GSON.fromJson(request.param("strOrdersConfirmation"), JsonObject.class)));
        server.soap("TiniSales", "RedBagLuck", request -> {
            JsonObject bag = AccountCalls.find(server, "redBags", "RedId", request.param("intRedId"));
            String cid = request.param("intCid");
            int paid = 0;
            for (JsonObject order : where(server, "shopOrders", "CId", cid)) {
                paid += bag != null && text(order, "ShopId").equals(text(bag, "ShopId")) && text(order, "PayWay").equals(PayCalls.WALLET) ? 1 : 0;
            }
            int drawn = 0;
            for (JsonObject draw : where(server, "redBagDraws", "CId", cid)) {
                drawn += text(draw, "GetRed_Id").equals(request.param("intRedId")) ? 1 : 0;
            }
            if (bag == null || drawn >= paid) {
                return Reply.failure("没有可以打开的红包");
            }
            JsonArray amounts = bag.getAsJsonArray("Amounts");
            JsonObject draw = new JsonObject();
            draw.addProperty("Id", server.table("redBagDraws").size() + 1);
            draw.addProperty("CId", Integer.parseInt(cid));
            draw.addProperty("GetRed_Id", Integer.parseInt(text(bag, "RedId")));
            draw.addProperty("RedSellMoney", amounts.get(RANDOM.nextInt(amounts.size())).getAsString());
            draw.addProperty("RedStyleType", text(bag, "RedStyleType"));
            draw.addProperty("CreateDate", OrderCalls.now());
            server.insert("redBagDraws", draw);
            return Reply.entity(draw, "", "");
        });

        // The adverts of a site service (strType 1002 breakfast, 1003 vegetables).
        server.soap("appapi", "GetAdvinces", request -> Reply.result(where(server, "siteAdvices", "Type", request.param("strType")), "", server.baseUrl()));
        // A site's breakfast of a weekday (empty: the day that can be booked now, which the reply names).
        server.soap("LogCabinAPI", "GetFastProductByWD", request -> {
            String day = request.param("strWeekDay");
            day = day == null || day.isEmpty() ? String.valueOf(bookingDay(server).getDayOfWeek().getValue()) : day;
            JsonObject reply = new JsonObject();
            reply.addProperty("WeekDay", day);
            JsonArray products = new JsonArray();
            for (JsonObject product : where(server, "breakfastProducts", "VNum", request.param("strVNum"))) {
                if (text(product, "WeekDay").equals(day)) {
                    products.add(product);
                }
            }
            reply.add("Porduct", products);
            return Reply.entity(reply, "", "");
        });
        server.soap("LogCabinAPI", "BuilderBreakfastOrderList", request -> {
            JsonObject order = new JsonObject();
            order.addProperty("DownTime", bookingDay(server) + " 07:30");
            return placeSiteOrder(server, OrderCalls.BREAKFAST, "breakfastProducts", request, order);
        });
        server.soap("LogCabinAPI", "GetProductClass", request -> Reply.entity(where(server, "vegetableClasses", "VNum", request.param("strVNum")), "", ""));
        // A site's vegetables of a class (empty: all) matching the keyword, page intSmallIndex (from 1) of 10.
        server.soap("LogCabinAPI", "GetVegtablesProduct", request -> {
            String classId = request.param("strClassId");
            String keyword = request.param("strSearch");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject product : where(server, "vegetableProducts", "VNum", request.param("strVNum"))) {
                if ((classId == null || classId.isEmpty() || text(product, "ClassId").equals(classId))
                        && (keyword == null || text(product, "ProductName").contains(keyword))) {
                    rows.add(product);
                }
            }
            return Reply.entity(OrderCalls.page(rows, request.intParam("intSmallIndex", 1), 10), "", "");
        });
        server.soap("LogCabinAPI", "BuilderVegtablesOrderList", request -> {
            JsonObject order = new JsonObject();
            order.addProperty("strYuYueDate", request.param("strYuYueDate"));
            order.addProperty("strYuYueType", request.param("strYuYueType"));
            return placeSiteOrder(server, OrderCalls.VEGETABLES, "vegetableProducts", request, order);
        });
    }
}
