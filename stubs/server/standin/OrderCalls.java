/*
 * Part of the server stand-in (see StandInServer): the orders of every service after they are placed.
 * The lists of breakfast, vegetables, group buy, car wash, laundry (store and online) and shopping
 * orders, each filtered by the customer (and the state where the caller asks) and paged the way its
 * screen pages; cancelling, confirming, liking, reminding, delaying receipt, refund and return
 * requests, evaluations; and the express-tracking service's two calls (route.showapi.com 64-20, the
 * companies, and 64-19, a shipment's journal from the traces held in expressTraces). Tables of
 * data-orders.json: breakfastOrders, vegetableOrders, groupBuyOrders, carOrders, laundryOrders,
 * laundryNetOrders, shopOrders, shops, returnMoneys, evaluations, expressCompanies, expressTraces.
 * Paying is PayCalls'.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class OrderCalls {

    /** How a service keeps its orders: the table and the names of the order's code, customer, amount, state, state text, bank-wait flag and pay time. */
    static final class Kind {
        final String table, code, cid, money, state, stateText, wait, payTime;

        Kind(String table, String code, String cid, String money, String state, String stateText, String wait, String payTime) {
            this.table = table;
            this.code = code;
            this.cid = cid;
            this.money = money;
            this.state = state;
            this.stateText = stateText;
            this.wait = wait;
            this.payTime = payTime;
        }
    }

    static final Kind BREAKFAST = new Kind("breakfastOrders", "Code", "CId", "PayMoney", "IsStateType", "IsStateValue", "IFWait", "PayDate");
    static final Kind VEGETABLES = new Kind("vegetableOrders", "Code", "CId", "PayMoney", "IsStateType", "IsStateValue", "IFWait", "PayDate");
    static final Kind GROUP_BUY = new Kind("groupBuyOrders", "RNum", "CId", "RMoney", "IsStateType", "IsStateValue", "IfWait", "PayDate");
    static final Kind CAR_WASH = new Kind("carOrders", "orderNumber", "Cid", "washPrice", "orderState", null, "IFWait", null);
    static final Kind LAUNDRY = new Kind("laundryOrders", "Code", "CId", "MoneyY", "IsStateType", null, "IFWait", null);
    static final Kind LAUNDRY_ONLINE = new Kind("laundryNetOrders", "Code", "CId", "MoneyY", "IsStateType", null, "IFWait", null);
    static final Kind SHOP = new Kind("shopOrders", "CodeNum", "CId", "TotalPrice", "IsStateType", null, "IFWait", "PayTime");
    static final Kind[] KINDS = {BREAKFAST, VEGETABLES, GROUP_BUY, CAR_WASH, LAUNDRY, LAUNDRY_ONLINE, SHOP, DataCalls.SMS, MyCalls.RECHARGE};

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String ALL_LOADED = "已加载全部订单";
    /** A product's states of a refund or return: asked, agreed (goods awaited), goods sent back, refunded. */
    static final List<String> RETURNING = Arrays.asList("1011", "1012", "1013", "1015");

    private OrderCalls() {
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The customer id of a request, under the name its caller uses. */
    static String cid(Request request) {
        for (String name : new String[]{"intCid", "CId", "Cid", ""}) {
            String value = request.param(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    static String text(JsonObject row, String key) {
        return StandInServer.text(row, key);
    }

    static Kind kind(String table) {
        for (Kind kind : KINDS) {
            if (kind.table.equals(table)) {
                return kind;
            }
        }
        return null;
    }

    /** The order of a kind with the code, or null. */
    static JsonObject find(StandInServer server, Kind kind, String code) {
        for (JsonObject row : server.table(kind.table)) {
            if (text(row, kind.code).equals(code)) {
                return row;
            }
        }
        return null;
    }

    static JsonObject find(StandInServer server, Kind kind, String code, String cid) {
        JsonObject order = find(server, kind, code);
        return order != null && text(order, kind.cid).equals(cid) ? order : null;
    }

    static void setState(JsonObject order, Kind kind, String state, String stateText) {
        order.addProperty(kind.state, state);
        if (kind.stateText != null) {
            order.addProperty(kind.stateText, stateText);
        }
    }

    static BigDecimal money(JsonObject order, Kind kind) {
        return new BigDecimal(text(order, kind.money));
    }

    /** The customer's orders of a kind, newest first by the key (a time, or with numeric a row id). */
    static List<JsonObject> mine(StandInServer server, Kind kind, String cid, final String key, boolean numeric) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : server.table(kind.table)) {
            if (text(row, kind.cid).equals(cid)) {
                rows.add(row);
            }
        }
        Comparator<JsonObject> order = numeric ? Comparator.comparing(row -> new BigDecimal(text(row, key)))
                : Comparator.comparing(row -> text(row, key));
        rows.sort(order.reversed());
        return rows;
    }

    /** Page index (from 1) of size rows. */
    static List<JsonObject> page(List<JsonObject> rows, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return new ArrayList<JsonObject>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** Up to top rows after the cursor (the id key of the last row sent, "-1" or empty: from the start). */
    static List<JsonObject> after(List<JsonObject> rows, String key, String cursor, int top) {
        List<JsonObject> page = new ArrayList<JsonObject>();
        boolean start = cursor == null || cursor.isEmpty() || cursor.equals("-1");
        for (JsonObject row : rows) {
            if (page.size() < top && (start || new BigDecimal(text(row, key)).compareTo(new BigDecimal(cursor)) < 0)) {
                page.add(row);
            }
        }
        return page;
    }

    /** A cursor page as a WebServiceResult: SmallIndex the next cursor, Message saying a short page is the last. */
    static String cursorReply(StandInServer server, List<JsonObject> page, String key, String cursor, int top) {
        JsonObject reply = Reply.GSON.fromJson(Reply.result(page, page.isEmpty() ? cursor
                : text(page.get(page.size() - 1), key), server.baseUrl()), JsonObject.class);
        if (page.size() < top) {
            reply.addProperty("Message", ALL_LOADED);
        }
        return reply.toString();
    }

    static String shopOrderList(StandInServer server, Request request) {
        String type = request.param("intType");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : mine(server, SHOP, cid(request), "CodeId", true)) {
            if (type == null || type.equals("-1") || text(row, "IsStateType").equals(type)) {
                row.addProperty("DateTimeNow", now());
                rows.add(row);
            }
        }
        int top = request.intParam("intTop", 10);
        String cursor = request.param("intSmallIndex");
        return cursorReply(server, after(rows, "CodeId", cursor, top), "CodeId", cursor, top);
    }

    /**
     * Cancels an order: an unpaid one is dropped, a paid one before its deadline is refunded and
     * marked 1004. Null when done, else why not.
     */
    static String cancel(StandInServer server, Kind kind, JsonObject order, LocalDateTime deadline) {
        String state = text(order, kind.state);
        if (state.equals("1001") && !"true".equalsIgnoreCase(text(order, kind.wait))) {
            server.data.getAsJsonArray(kind.table).remove(order);
            return null;
        }
        if (!state.equals("1002")) {
            return "订单当前状态不能撤单";
        }
        if (deadline != null && LocalDateTime.now().isAfter(deadline)) {
            return "已超过撤单时间";
        }
        PayCalls.refund(server, kind, order);
        setState(order, kind, "1004", "已撤单");
        return null;
    }

    /** Day-based time of a "yyyy-MM-dd ..." text, days later, at the hour. */
    static LocalDateTime at(String date, int days, int hour) {
        return date.length() < 10 ? null : LocalDate.parse(date.substring(0, 10)).plusDays(days).atTime(hour, 0);
    }

    static String confirm(StandInServer server, Kind kind, Request request) {
        JsonObject order = find(server, kind, request.param("strOrderNum"), cid(request));
        if (order == null || !text(order, kind.state).equals("1007")) {
            return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能确认领取");
        }
        setState(order, kind, "1014", "已完成");
        order.addProperty("FinishDate", now());
        return Reply.entity("true", "确认成功", "");
    }

    /** Adds the product's return states to the order: all products in one makes the order 1013. */
    static void returnState(JsonObject order, String productId, String state) {
        boolean all = true;
        for (JsonElement element : order.getAsJsonArray("Product")) {
            JsonObject product = element.getAsJsonObject();
            if (text(product, "ProductId").equals(productId)) {
                product.addProperty("StateType", state);
            }
            all &= RETURNING.contains(text(product, "StateType"));
        }
        if (all) {
            order.addProperty("IsStateType", "1013");
        }
    }

    static JsonObject shop(StandInServer server, String shopId) {
        return AccountCalls.find(server, "shops", "ShopId", shopId);
    }

    static JsonObject company(StandInServer server, String key, String value) {
        return AccountCalls.find(server, "expressCompanies", key, value);
    }

    static void trace(StandInServer server, String com, String nu, String context) {
        JsonObject trace = new JsonObject();
        trace.addProperty("com", com);
        trace.addProperty("nu", nu);
        trace.addProperty("time", now());
        trace.addProperty("context", context);
        server.insert("expressTraces", trace);
    }

    /** Stores the customer's evaluations of an order's products; once each product has one the order is 1014. */
    static String evaluate(StandInServer server, JsonArray evaluations) {
        for (JsonElement element : evaluations) {
            JsonObject evaluation = element.getAsJsonObject();
            JsonObject order = find(server, SHOP, text(evaluation, "OrderNum"), text(evaluation, "customerid"));
            if (order == null || !text(order, "IsStateType").equals("1010")) {
                return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能评价");
            }
        }
        for (JsonElement element : evaluations) {
            JsonObject evaluation = element.getAsJsonObject();
            evaluation.addProperty("CreateTime", now());
            server.insert("evaluations", evaluation);
            JsonObject order = find(server, SHOP, text(evaluation, "OrderNum"));
            boolean all = true;
            for (JsonElement product : order.getAsJsonArray("Product")) {
                boolean rated = false;
                for (JsonObject row : server.table("evaluations")) {
                    rated |= text(row, "OrderNum").equals(text(order, "CodeNum"))
                            && text(row, "productid").equals(text(product.getAsJsonObject(), "ProductId"));
                }
                all &= rated;
            }
            if (all) {
                order.addProperty("IsStateType", "1014");
            }
        }
        return Reply.result("true", "", server.baseUrl());
    }

    static void register(final StandInServer server) {
        // Breakfast and vegetable orders: page intSmallIndex (from 1) of intTop, newest first.
        server.soap("LogCabinAPI", "GetBreakfastOrderList", request -> Reply.entity(page(
                mine(server, BREAKFAST, cid(request), "CreateTime", false), request.intParam("intSmallIndex", 1),
                request.intParam("intTop", 10)), "", ""));
        server.soap("LogCabinAPI", "GetVegtablesOrderList", request -> Reply.entity(page(
                mine(server, VEGETABLES, cid(request), "CreateTime", false), request.intParam("intSmallIndex", 1),
                request.intParam("intTop", 10)), "", ""));
        // A paid breakfast can be cancelled until 21:00 the day before pickup.
        server.soap("LogCabinAPI", "ReturnBreakfastOrder", request -> {
            JsonObject order = find(server, BREAKFAST, request.param("strOrderNum"), cid(request));
            String refused = order == null ? "订单不存在" : cancel(server, BREAKFAST, order, at(text(order, "DownTime"), -1, 21));
            return refused == null ? Reply.entity("true", "撤单成功", "") : Reply.failure(refused);
        });
        // Paid vegetables can be cancelled on the booked day until 07:00 (noon delivery) or 12:00.
        server.soap("LogCabinAPI", "ReturnVegtablesOrder", request -> {
            JsonObject order = find(server, VEGETABLES, request.param("strOrderNum"), cid(request));
            String date = order == null ? "" : text(order, "strYuYueDate");
            String refused = order == null ? "订单不存在"
                    : cancel(server, VEGETABLES, order, at(date, 0, date.contains("12:00") ? 7 : 12));
            return refused == null ? Reply.entity("true", "撤单成功", "") : Reply.failure(refused);
        });
        server.soap("LogCabinAPI", "ConfirmBreakfastOrder", request -> confirm(server, BREAKFAST, request));
        server.soap("LogCabinAPI", "ConfirmVegtablesOrder", request -> confirm(server, VEGETABLES, request));
        // The like of a finished breakfast: IfZan as sent.
        server.soap("LogCabinAPI", "AddBreakfastOrderDetails", request -> {
            JsonObject order = find(server, BREAKFAST, request.param("strOrderNum"), cid(request));
            if (order == null || !text(order, "IsStateType").equals("1014")) {
                return Reply.failure(order == null ? "订单不存在" : "订单未完成");
            }
            order.addProperty("IfZan", Boolean.parseBoolean(request.param("IfZan")));
            return Reply.entity("true", "", "");
        });

        // Group-buy orders: page PageIndex of PageSize; a paid order of a group not yet formed is refunded.
        server.soap("TiniOperateAPI", "GetListCustomerActivitiesGroup", request -> Reply.entity(page(
                mine(server, GROUP_BUY, cid(request), "CreateDate", false), request.intParam("PageIndex", 1),
                request.intParam("PageSize", 10)), "", ""));
        server.soap("TiniOperateAPI", "ReturnAGroupOrder", request -> {
            JsonObject order = find(server, GROUP_BUY, request.param("strOrderNum"));
            if (order == null || !text(order, "IsStateType").equals("1002") || text(order, "IfSuccess").equalsIgnoreCase("true")) {
                return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能撤单");
            }
            String message = PayCalls.refund(server, GROUP_BUY, order);
            setState(order, GROUP_BUY, "1004", "已撤单");
            order.addProperty("ReturnDate", now());
            return Reply.entity("true", message, "");
        });

        // Car-wash orders: by cursor (carWashInfoId); cancelled while unpaid or not yet taken.
        server.soap("appapi", "GetCarOrder", request -> {
            int top = request.intParam("intTop", 10);
            String cursor = request.param("intSmallIndex");
            return cursorReply(server, after(mine(server, CAR_WASH, cid(request), "carWashInfoId", true),
                    "carWashInfoId", cursor, top), "carWashInfoId", cursor, top);
        });
        server.soap("appapi", "DeleteCarOrder", request -> {
            JsonObject order = find(server, CAR_WASH, request.param("strOrderNum"));
            String state = order == null ? "" : text(order, "orderState");
            if (!(state.equals("1001") && !"true".equalsIgnoreCase(text(order, "IFWait"))
                    || state.equals("1002") && !text(order, "ifJieDan").equalsIgnoreCase("true"))) {
                return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能取消");
            }
            if (state.equals("1002")) {
                PayCalls.refund(server, CAR_WASH, order);
            }
            order.addProperty("orderState", "1004");
            return Reply.result("true", "", server.baseUrl());
        });

        // Laundry: store orders by cursor (OrderId) in a state (-1 all), online orders page PageIndex of PageSize.
        server.soap("appapi", "GetMyOrder", request -> {
            String type = request.param("isStateType");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject row : mine(server, LAUNDRY, cid(request), "OrderId", true)) {
                if (type == null || type.equals("-1") || text(row, "IsStateType").equals(type)) {
                    rows.add(row);
                }
            }
            int top = request.intParam("Top", 10);
            String cursor = request.param("SmallIndex");
            return cursorReply(server, after(rows, "OrderId", cursor, top), "OrderId", cursor, top);
        });
        server.soap("WashClothing", "GetWashClothingOrderList", request -> {
            int size = request.intParam("PageSize", 10);
            List<JsonObject> page = page(mine(server, LAUNDRY_ONLINE, cid(request), "CreateTime", false),
                    request.intParam("PageIndex", 1), size);
            return Reply.entity(page, page.size() < size ? ALL_LOADED : "", "");
        });
        server.soap("WashClothing", "ReturnWashClothingOrder", request -> {
            JsonObject order = find(server, LAUNDRY_ONLINE, request.param("strOrderNum"), cid(request));
            if (order == null || !text(order, "IsStateType").equals("1002")) {
                return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能退款");
            }
            String message = PayCalls.refund(server, LAUNDRY_ONLINE, order);
            order.addProperty("IsStateType", "1004");
            return Reply.entity("true", message, "");
        });

        // Shopping orders: by cursor (CodeId), in a state (intType, -1 all).
        server.soap("salesapi", "GetProductOrderList", request -> shopOrderList(server, request));
        server.soap("salesapi", "CancelOrders", request -> {
            JsonObject order = find(server, SHOP, request.param("strCodeNum"));
            if (order == null || !text(order, "IsStateType").equals("1001") || "true".equalsIgnoreCase(text(order, "IFWait"))) {
                return Reply.result("false", "", server.baseUrl());
            }
            server.data.getAsJsonArray(SHOP.table).remove(order);
            return Reply.result("true", "", server.baseUrl());
        });
        // Reminds the shop to ship a paid order: the reminder is kept for the shop.
        server.soap("salesapi", "SendMsgToShopEmployee", request -> {
            JsonObject order = find(server, SHOP, request.param("strCodeNum"));
            if (order == null || !text(order, "IsStateType").equals("1002") || !text(order, "ShopId").equals(request.param("intShopId"))) {
                return Reply.result("false", "", server.baseUrl());
            }
            JsonObject reminder = new JsonObject();
            reminder.addProperty("ShopId", text(order, "ShopId"));
            reminder.addProperty("CodeNum", text(order, "CodeNum"));
            reminder.addProperty("CreateTime", now());
            server.insert("shopReminders", reminder);
            return Reply.result("true", "", server.baseUrl());
        });
        server.soap("salesapi", "ConfirmOrders", request -> {
            JsonObject order = find(server, SHOP, request.param("strCode"));
            if (order == null || !text(order, "IsStateType").equals("1007")) {
                return Reply.result("false", "", server.baseUrl());
            }
            order.addProperty("IsStateType", "1010");
            order.addProperty("ReceiveTime", now());
            JsonObject company = company(server, "expName", text(order, "ExpressName"));
            if (company != null) {
                trace(server, text(company, "simpleName"), text(order, "ExpressNum"), "已签收，签收人：本人");
            }
            return Reply.result("true", "", server.baseUrl());
        });
        // Delays the automatic receipt of a shipped order by three days, once.
        server.soap("salesapi", "AddLongTimes", request -> {
            JsonObject order = null;
            for (JsonObject row : server.table(SHOP.table)) {
                order = text(row, "CodeId").equals(request.param("intOrderId")) ? row : order;
            }
            if (order == null || !text(order, "IsStateType").equals("1007") || text(order, "IsLong").equals("true")) {
                return Reply.result("false", "", server.baseUrl());
            }
            order.addProperty("WaitTime", LocalDateTime.parse(text(order, "WaitTime"), TIME).plusDays(3).format(TIME));
            order.addProperty("IsLong", "true");
            return Reply.result("true", "", server.baseUrl());
        });
        // The seller of a product: the shop of the orders that hold it.
        server.soap("salesapi", "GetProductAccount", request -> {
            for (JsonObject order : server.table(SHOP.table)) {
                for (JsonElement product : order.getAsJsonArray("Product")) {
                    JsonObject shop = shop(server, text(order, "ShopId"));
                    if (shop != null && text(product.getAsJsonObject(), "ProductId").equals(request.param("intPid"))) {
                        JsonObject account = new JsonObject();
                        for (String key : new String[]{"CUserName", "ShopName", "ShopLogo", "CMobile"}) {
                            account.addProperty(key, text(shop, key));
                        }
                        return Reply.result(account.toString(), "", server.baseUrl());
                    }
                }
            }
            return Reply.failure("商品不存在");
        });
        server.soap("salesapi", "InsertEvaluation", request -> {
            JsonArray one = new JsonArray();
            one.add(Reply.GSON.fromJson(request.param("strJson"), JsonObject.class));
            return evaluate(server, one);
        });
        server.soap("salesapi", "InsertEvaluationList", request -> evaluate(server,
                Reply.GSON.fromJson(request.param("strJson"), JsonArray.class)));
        // A product's refund or return, with the shop's return address and the time now.
        server.soap("salesapi", "GetApplyReturnMoney", request -> {
            for (JsonObject row : server.table("returnMoneys")) {
                if (text(row, "CodeNum").equals(request.param("strCodeNum")) && text(row, "ProductId").equals(request.param("intPid"))) {
                    JsonObject shop = shop(server, text(row, "ShopId"));
                    row.addProperty("ReturnAddress", shop == null ? "" : text(shop, "ReturnAddress"));
                    row.addProperty("DateTimeNow", now());
                    return Reply.result(row, "", server.baseUrl());
                }
            }
            return Reply.failure("没有该商品的退款申请");
        });
        // The courier and number of goods sent back after the shop agreed to the return.
        server.soap("salesapi", "ApplyOrder", request -> {
            for (JsonObject row : server.table("returnMoneys")) {
                if (text(row, "ReturnMoneyId").equals(request.param("intKeyId")) && text(row, "ReturnType").equals("1002")
                        && text(row, "ApplyState").equals("1002") && text(row, "ReturnState").equals("-1")) {
                    JsonObject info = new JsonObject();
                    info.addProperty("ReturnExpressName", request.param("strExpressName"));
                    info.addProperty("ReturnExpressNum", request.param("strExpressNum"));
                    info.addProperty("ReturnTime", now());
                    row.add("ReturnInfo", info);
                    row.addProperty("ReturnState", "1001");
                    returnState(find(server, SHOP, text(row, "CodeNum")), text(row, "ProductId"), "1013");
                    JsonObject company = company(server, "expName", request.param("strExpressName"));
                    if (company != null) {
                        trace(server, text(company, "simpleName"), request.param("strExpressNum"), "快件已揽收");
                    }
                    return Reply.result("true", "", server.baseUrl());
                }
            }
            return Reply.result("false", "", server.baseUrl());
        });
        // A refund (ReturnType 1001) or return (1002) request of one product, with up to three photos.
        server.path("/ReturnMoneyAPI.aspx", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("SuccessType", "false");
            JsonObject order = find(server, SHOP, request.param("OrderCode"), request.param("CId"));
            JsonObject product = null;
            for (JsonElement element : order == null ? new JsonArray() : order.getAsJsonArray("Product")) {
                product = text(element.getAsJsonObject(), "ProductId").equals(request.param("ProductId")) ? element.getAsJsonObject() : product;
            }
            String type = request.param("ReturnType");
            BigDecimal apply = new BigDecimal(request.param("ApplyMoney") == null ? "0" : request.param("ApplyMoney"));
            if (product == null || !Arrays.asList("1002", "1007", "1010", "1014").contains(text(order, "IsStateType"))) {
                reply.addProperty("Msg", "订单当前状态不能申请退款");
            } else if (RETURNING.contains(text(product, "StateType"))) {
                reply.addProperty("Msg", "该商品已申请退款");
            } else if (!"1001".equals(type) && !"1002".equals(type)) {
                reply.addProperty("Msg", "请选择退款类型");
            } else if (apply.signum() <= 0 || apply.compareTo(new BigDecimal(text(product, "Prices"))
                    .multiply(new BigDecimal(text(product, "Count")))) > 0) {
                reply.addProperty("Msg", "退款金额不正确");
            } else {
                JsonObject row = new JsonObject();
                String id = String.valueOf(server.table("returnMoneys").size() + 1);
                row.addProperty("ReturnMoneyId", id);
                for (String key : new String[]{"CId", "ShopId", "ProductId", "OrderId", "Reason", "Description"}) {
                    row.addProperty(key, request.param(key));
                }
                row.addProperty("CodeNum", text(order, "CodeNum"));
                row.addProperty("OrderNum", text(order, "CodeNum"));
                row.addProperty("ReturnType", type);
                row.addProperty("ApplyMoney", apply.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                int n = 0;
                for (String field : request.files.keySet()) {
                    String path = "upload/return/" + id + "_" + (++n) + ".jpg";
                    server.file("/" + path, request.files.get(field));
                    row.addProperty("Pic" + n, server.baseUrl() + path);
                }
                row.addProperty("ApplyTime", now());
                row.addProperty("ApplyState", "1001");
                row.addProperty("ReturnState", "-1");
                server.insert("returnMoneys", row);
                returnState(order, text(product, "ProductId"), "1011");
                reply.addProperty("SuccessType", "true");
                reply.addProperty("Msg", "申请已提交，等待卖家处理");
            }
            return reply.toString();
        });

        // Express tracking: the companies (64-20) and the journal of a shipment (64-19: com its simpleName, nu its number).
        server.path("/64-20", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("flag", true);
            body.addProperty("ret_code", 0);
            body.add("expressList", server.data.get("expressCompanies"));
            return showApi(body);
        });
        server.path("/64-19", request -> {
            JsonArray journal = new JsonArray();
            List<JsonObject> traces = new ArrayList<JsonObject>();
            for (JsonObject trace : server.table("expressTraces")) {
                if (text(trace, "com").equals(request.param("com")) && text(trace, "nu").equals(request.param("nu"))) {
                    traces.add(trace);
                }
            }
            traces.sort(Comparator.comparing((JsonObject trace) -> text(trace, "time")).reversed());
            for (JsonObject trace : traces) {
                JsonObject entry = new JsonObject();
                entry.addProperty("time", text(trace, "time"));
                entry.addProperty("context", text(trace, "context"));
                journal.add(entry);
            }
            JsonObject body = new JsonObject();
            body.addProperty("flag", journal.size() > 0);
            body.addProperty("mailNo", request.param("nu"));
            body.add("data", journal);
            if (journal.size() == 0) {
                body.addProperty("msg", "查询无结果");
            }
            return showApi(body);
        });
    }

    static String showApi(JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("showapi_res_code", 0);
        reply.addProperty("showapi_res_error", "");
        reply.add("showapi_res_body", body);
        return reply.toString();
    }
}
