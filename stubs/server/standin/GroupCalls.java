/*
 * Part of the server stand-in (see StandInServer): group buys and the daily sign-in.
 * TiniOperateAPI GetListActivitiesGroup: the running and coming campaigns (table groupBuys) of a
 * community site, each with what has been joined so far counted from the group-buy orders of
 * OrderCalls (P_Already all, P_AlreadyPay the customer's own) and its price at the tier reached.
 * InsertCustomerActivitiesGroup creates a customer's group-buy order and pays it in the same call
 * (1006 the T宝 wallet, 1009 a card payment of PayCalls, which stays unpaid); a full campaign's
 * orders are marked successful. /GroupBuy.aspx is a campaign's page.
 * TiniBaseAPI GetCustomerSignIn and CustomerSignIn (table signIns: a row a customer and day; Obj
 * the days signed in a row) and the lucky draw page /LuckyDraw.aspx, whose UserInfoToJs draws one
 * prize of luckyPrizes a signed day (/LuckyDraw.aspx/Draw, by LoginGuid).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Random;

import static standin.OrderCalls.text;

final class GroupCalls {

    static final DateTimeFormatter CAMPAIGN_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private GroupCalls() {
    }

    static JsonObject campaign(StandInServer server, String id) {
        return AccountCalls.find(server, "groupBuys", "CAGPId", id == null ? "" : id);
    }

    /** The count joined in a campaign's orders that are not cancelled, of one customer or (cid null) of all. */
    static int joined(StandInServer server, String id, String cid) {
        int count = 0;
        for (JsonObject order : server.table(OrderCalls.GROUP_BUY.table)) {
            if (text(order, "CAGPId").equals(id) && !text(order, "IsStateType").equals("1004")
                    && (cid == null || text(order, "CId").equals(cid))) {
                count += Integer.parseInt(text(order, "RCount"));
            }
        }
        return count;
    }

    /** The unit price at the highest tier the count has reached, else the campaign's own price. */
    static BigDecimal price(JsonObject campaign, int count) {
        BigDecimal price = new BigDecimal(text(campaign, "Price"));
        int reached = 0;
        for (JsonElement tier : campaign.getAsJsonArray("Detail")) {
            int tierCount = Integer.parseInt(text(tier.getAsJsonObject(), "RCount"));
            if (count >= tierCount && tierCount > reached) {
                reached = tierCount;
                price = new BigDecimal(text(tier.getAsJsonObject(), "RMoney"));
            }
        }
        return price;
    }

    /** A campaign as the list shows it to the customer. */
    static JsonObject shown(StandInServer server, JsonObject campaign, String cid) {
        JsonObject row = AccountCalls.copy(campaign);
        String id = text(campaign, "CAGPId");
        int all = joined(server, id, null);
        row.addProperty("CAImg", AccountCalls.url(server, text(campaign, "CAImg")));
        row.addProperty("Url", server.baseUrl() + "GroupBuy.aspx?CAGPId=" + id);
        row.addProperty("ShareUrl", row.get("Url").getAsString());
        row.addProperty("GrouponIsBegin", String.valueOf(!LocalDateTime.now().isBefore(
                LocalDateTime.parse(text(campaign, "DateStart"), CAMPAIGN_TIME))));
        row.addProperty("P_Already", String.valueOf(all));
        row.addProperty("P_AlreadyPay", String.valueOf(joined(server, id, cid)));
        row.addProperty("IfSuccess", String.valueOf(all >= Integer.parseInt(text(campaign, "P_ACount"))));
        row.addProperty("PresentPrice", PayCalls.money(price(campaign, all)));
        return row;
    }

    /** The customer's new order of count in the campaign, or why not. */
    static String refusal(StandInServer server, JsonObject campaign, String cid, int count) {
        if (campaign == null) {
            return "拼团活动不存在";
        }
        JsonObject row = shown(server, campaign, cid);
        LocalDateTime now = LocalDateTime.now();
        if (!Boolean.parseBoolean(text(row, "GrouponIsBegin")) || now.isAfter(LocalDateTime.parse(text(campaign, "DateEnd"), CAMPAIGN_TIME))) {
            return "拼团活动未开始或已结束";
        }
        if (count <= 0 || count + Integer.parseInt(text(row, "P_Already")) > Integer.parseInt(text(campaign, "P_ACount"))) {
            return "拼团数量不足";
        }
        if (count + Integer.parseInt(text(row, "P_AlreadyPay")) > Integer.parseInt(text(campaign, "P_AcountPay"))) {
            return "限购商品，您已达上限";
        }
        return null;
    }

    static String join(StandInServer server, Request request) {
        String cid = OrderCalls.cid(request);
        JsonObject campaign = campaign(server, request.param("intCAGPId"));
        int count = request.intParam("intCount", 0);
        String refused = refusal(server, campaign, cid, count);
        if (refused != null) {
            return Reply.failure(refused);
        }
        BigDecimal unit = new BigDecimal(text(shown(server, campaign, cid), "PresentPrice"));
        JsonObject order = new JsonObject();
        String code = "GB" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"))
                + String.format("%02d", server.table(OrderCalls.GROUP_BUY.table).size() + 1);
        order.addProperty("RNum", code);
        order.addProperty("OrderNum", code);
        order.addProperty("CId", cid);
        for (String key : new String[]{"CAGPId", "CAName", "C_AGroupType", "PId", "ReceiveTime", "VNum", "VName"}) {
            order.addProperty(key, text(campaign, key));
        }
        order.addProperty("CAGroup_Id", "G" + code);
        order.addProperty("CreateDate", OrderCalls.now());
        order.addProperty("EndDate", LocalDateTime.parse(text(campaign, "DateEnd"), CAMPAIGN_TIME).format(OrderCalls.TIME));
        order.addProperty("RCount", String.valueOf(count));
        order.addProperty("RMoney", PayCalls.money(unit.multiply(new BigDecimal(count))));
        order.addProperty("RMoneyS", PayCalls.money(new BigDecimal(text(campaign, "Price")).multiply(new BigDecimal(count))));
        order.addProperty("IsStateType", "1001");
        order.addProperty("IsStateValue", "待付款");
        order.addProperty("IfWait", "false");
        order.addProperty("IfSuccess", "false");
        order.addProperty("PayDate", "");
        order.addProperty("PayWay", "");
        if (PayCalls.CARD.equals(request.param("strPayType"))) {
            server.insert(OrderCalls.GROUP_BUY.table, order);
            formed(server, campaign);
            return Reply.entity(PayCalls.paymentOutput(PayCalls.openPayment(server, OrderCalls.GROUP_BUY, order)), "", "");
        }
        refused = PayCalls.payByWallet(server, cid, request.param("strPwd"), OrderCalls.money(order, OrderCalls.GROUP_BUY));
        if (refused != null) {
            return Reply.failure(refused);
        }
        server.insert(OrderCalls.GROUP_BUY.table, order);
        PayCalls.paid(OrderCalls.GROUP_BUY, order, PayCalls.WALLET);
        formed(server, campaign);
        return Reply.entity(code, "支付成功", "");
    }

    /** Once a campaign is full, each of its orders has succeeded. */
    static void formed(StandInServer server, JsonObject campaign) {
        String id = text(campaign, "CAGPId");
        if (joined(server, id, null) >= Integer.parseInt(text(campaign, "P_ACount"))) {
            for (JsonObject order : server.table(OrderCalls.GROUP_BUY.table)) {
                if (text(order, "CAGPId").equals(id)) {
                    order.addProperty("IfSuccess", "true");
                }
            }
        }
    }

    /** The days the customer has signed in a row, up to today (or yesterday when not yet today). */
    static int days(StandInServer server, String cid) {
        LocalDate day = signed(server, cid, LocalDate.now()) != null ? LocalDate.now() : LocalDate.now().minusDays(1);
        int days = 0;
        while (signed(server, cid, day.minusDays(days)) != null) {
            days++;
        }
        return days;
    }

    static JsonObject signed(StandInServer server, String cid, LocalDate day) {
        for (JsonObject row : server.table("signIns")) {
            if (text(row, "CId").equals(cid) && text(row, "Date").equals(day.toString())) {
                return row;
            }
        }
        return null;
    }

    static void register(final StandInServer server) {
        server.soap("TiniOperateAPI", "GetListActivitiesGroup", request -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
            for (JsonObject campaign : server.table("groupBuys")) {
                if (text(campaign, "VNum").equals(request.param("strVNum"))
                        && LocalDateTime.now().isBefore(LocalDateTime.parse(text(campaign, "DateEnd"), CAMPAIGN_TIME))) {
                    rows.add(shown(server, campaign, OrderCalls.cid(request)));
                }
            }
            return Reply.entity(rows, "", "");
        });
        server.soap("TiniOperateAPI", "InsertCustomerActivitiesGroup", request -> join(server, request));
        server.path("/GroupBuy.aspx", request -> {
            JsonObject campaign = campaign(server, request.param("CAGPId"));
            if (campaign == null) {
                return "<html><body><p>拼团活动不存在</p></body></html>";
            }
            JsonObject row = shown(server, campaign, "");
            StringBuilder page = new StringBuilder("<html><body><h3>" + text(row, "CAName") + "</h3><p>￥"
                    + text(row, "PresentPrice") + "　已拼" + text(row, "P_Already") + "/" + text(row, "P_ACount") + "</p>");
            for (JsonElement tier : campaign.getAsJsonArray("Detail")) {
                page.append("<p>满").append(text(tier.getAsJsonObject(), "RCount")).append("件 ￥")
                        .append(text(tier.getAsJsonObject(), "RMoney")).append("</p>");
            }
            return page.append("<p>").append(text(campaign, "Remark")).append("</p></body></html>").toString();
        });

        server.soap("TiniBaseAPI", "GetCustomerSignIn", request -> {
            String cid = OrderCalls.cid(request);
            JsonObject today = signed(server, cid, LocalDate.now());
            JsonObject info = new JsonObject();
            info.addProperty("IsSignIn", today != null);
            info.addProperty("IsLuckyDraw", today != null && !text(today, "Prize").isEmpty());
            info.addProperty("LuckyDrawUrl", server.baseUrl() + "LuckyDraw.aspx");
            return Reply.entity(info, "", String.valueOf(days(server, cid)));
        });
        server.soap("TiniBaseAPI", "CustomerSignIn", request -> {
            String cid = OrderCalls.cid(request);
            if (AccountCalls.find(server, "Id", cid) == null) {
                return Reply.failure("用户不存在");
            }
            if (signed(server, cid, LocalDate.now()) != null) {
                return Reply.failure("您今天已签到");
            }
            JsonObject row = new JsonObject();
            row.addProperty("CId", cid);
            row.addProperty("Date", LocalDate.now().toString());
            row.addProperty("Prize", "");
            server.insert("signIns", row);
            return Reply.entity("true", "签到成功", String.valueOf(days(server, cid)));
        });
        server.path("/LuckyDraw.aspx", request -> "<html><body><h3>幸运大转盘</h3><p id=\"prize\"></p><script>"
                + "function UserInfoToJs(json){var x=new XMLHttpRequest();x.open('GET','/LuckyDraw.aspx/Draw?LoginGuid='"
                + "+JSON.parse(json).LoginGuid,false);x.send();document.getElementById('prize').innerText=x.responseText;"
                + "return x.responseText;}</script></body></html>");
        // One draw a signed day: a prize of luckyPrizes by their weights.
        server.path("/LuckyDraw.aspx/Draw", request -> {
            JsonObject customer = AccountCalls.find(server, "LoginGuid", String.valueOf(request.param("LoginGuid")));
            JsonObject today = customer == null ? null : signed(server, text(customer, "Id"), LocalDate.now());
            if (today == null || !text(today, "Prize").isEmpty()) {
                return today == null ? "请先签到" : "今天已抽过奖";
            }
            int total = 0;
            for (JsonObject prize : server.table("luckyPrizes")) {
                total += Integer.parseInt(text(prize, "Weight"));
            }
            int pick = new Random().nextInt(Math.max(1, total));
            for (JsonObject prize : server.table("luckyPrizes")) {
                pick -= Integer.parseInt(text(prize, "Weight"));
                if (pick < 0) {
                    today.addProperty("Prize", text(prize, "Name"));
                    return "恭喜您抽中" + text(prize, "Name");
                }
            }
            return "谢谢参与";
        });
    }
}
