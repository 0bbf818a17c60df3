/*
 * Part of the server stand-in (see StandInServer): paying for the orders of OrderCalls.
 * The T宝 wallet (the customer's row in customers: TBaoMoney, TBaoPayPassword): a pay call with strPayType 1006 (or TBaoPayFor)
 * checks the DES-encrypted pay password, moves the balance (a record in tbaoTrades) and marks the order paid; a wrong
 * password, no password or too small a balance is refused with its message. A refund goes back the
 * way the order was paid (to the wallet with its record). After a wallet payment InsertCustomerRoll gives the coupons of the
 * activities in rollActivities.
 * The card: a pay call with strPayType 1009, WaitPayFor or GetRequestOtherId opens a payment
 * (table payments) whose RequestId the app hands to the card gateway. The gateway
 * (o2o.yeepay.com's /zgt-api/api/*) is a billing stand-in: its payloads are encrypted (AES/ECB,
 * Base64) under the first 16 characters of the user's ValuesInfo; it answers a pay request with a
 * cashier page that leaves the payment UNPAID (the order waits for the bank, IFWait true). Nothing
 * here marks a card payment paid: only a test's own call of markPaid(server, requestId) does.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static standin.OrderCalls.text;

public final class PayCalls {

    static final String WALLET = "1006";
    static final String CARD = "1009";

    private PayCalls() {
    }

    /**
     * Marks the card payment paid, as the bank's notice would, and its order paid. Only a test calls
     * this. False when no unpaid payment has the request id.
     */
    public static boolean markPaid(StandInServer server, String requestId) {
        for (JsonObject payment : server.table("payments")) {
            if (text(payment, "RequestId").equals(requestId) && text(payment, "State").equals("UNPAID")) {
                payment.addProperty("State", "PAID");
                OrderCalls.Kind kind = OrderCalls.kind(text(payment, "Table"));
                paid(kind, OrderCalls.find(server, kind, text(payment, "OrderCode")), CARD);
                if (kind == MyCalls.RECHARGE) {
                    MyCalls.recharged(server, OrderCalls.find(server, kind, text(payment, "OrderCode")));
                }
                return true;
            }
        }
        return false;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The customer's row, which holds the wallet (AccountCalls): TBaoMoney and TBaoPayPassword. */
    static JsonObject wallet(StandInServer server, String cid) {
        return AccountCalls.find(server, "Id", cid);
    }

    /** Checks the customer's pay password (sent DES-encrypted): "1000" right, "1001" wrong, "1002" none set. */
    static String checkPassword(StandInServer server, String cid, String encrypted) {
        JsonObject wallet = wallet(server, cid);
        if (wallet == null || text(wallet, "TBaoPayPassword").isEmpty()) {
            return "1002";
        }
        try {
            return StandInServer.decryptDes(encrypted).equals(text(wallet, "TBaoPayPassword")) ? "1000" : "1001";
        } catch (Exception e) {
            return "1001";
        }
    }

    /** Takes the amount from the customer's wallet: null when done, else why not. */
    static String payByWallet(StandInServer server, String cid, String encrypted, BigDecimal amount) {
        String check = checkPassword(server, cid, encrypted);
        if (!check.equals("1000")) {
            return check.equals("1002") ? "您还没有设置支付密码" : "支付密码错误";
        }
        JsonObject wallet = wallet(server, cid);
        BigDecimal balance = new BigDecimal(text(wallet, "TBaoMoney"));
        if (balance.compareTo(amount) < 0) {
            return "T宝余额不足";
        }
        wallet.addProperty("TBaoMoney", money(balance.subtract(amount)));
        MyCalls.trade(server, wallet, "消费", "-" + money(amount), "");
        return null;
    }

    static void paid(OrderCalls.Kind kind, JsonObject order, String payWay) {
        OrderCalls.setState(order, kind, "1002", "已付款");
        order.addProperty(kind.wait, "false");
        order.addProperty("PayWay", payWay);
        if (kind.payTime != null) {
            order.addProperty(kind.payTime, OrderCalls.now());
        }
    }

    /** Gives a paid order's amount back the way it was paid; the message says which. */
    static String refund(StandInServer server, OrderCalls.Kind kind, JsonObject order) {
        if (text(order, "PayWay").equals(CARD)) {
            for (JsonObject payment : server.table("payments")) {
                if (text(payment, "OrderCode").equals(text(order, kind.code)) && text(payment, "State").equals("PAID")) {
                    payment.addProperty("State", "REFUNDED");
                }
            }
            return "退款已提交易宝，将原路退回您的银行卡";
        }
        JsonObject wallet = wallet(server, text(order, kind.cid));
        wallet.addProperty("TBaoMoney", money(new BigDecimal(text(wallet, "TBaoMoney")).add(OrderCalls.money(order, kind))));
        MyCalls.trade(server, wallet, "退款", money(OrderCalls.money(order, kind)), text(order, kind.code));
        return "退款成功，金额已退回T宝";
    }

    /** Opens a card payment of an unpaid order: the request id the gateway is given. */
    static JsonObject openPayment(StandInServer server, OrderCalls.Kind kind, JsonObject order) {
        JsonObject payment = new JsonObject();
        payment.addProperty("RequestId", "R" + (100001 + server.table("payments").size()));
        payment.addProperty("Table", kind.table);
        payment.addProperty("OrderCode", text(order, kind.code));
        payment.addProperty("CId", text(order, kind.cid));
        payment.addProperty("Money", money(OrderCalls.money(order, kind)));
        payment.addProperty("State", "UNPAID");
        server.insert("payments", payment);
        return payment;
    }

    /** The reply of a card pay call: the payment's OrderCode (its request id), MoneySF and the order's OrderNum. */
    static JsonObject paymentOutput(JsonObject payment) {
        JsonObject output = new JsonObject();
        output.addProperty("OrderCode", text(payment, "RequestId"));
        output.addProperty("MoneySF", text(payment, "Money"));
        output.addProperty("OrderNum", text(payment, "OrderCode"));
        return output;
    }

    static boolean unpaid(OrderCalls.Kind kind, JsonObject order) {
        return order != null && text(order, kind.state).equals("1001") && !"true".equalsIgnoreCase(text(order, kind.wait));
    }

    /** An order's pay call (strOrderNum, strPayType, strPwd): the wallet or a card payment. */
    static String payOrder(StandInServer server, OrderCalls.Kind kind, Request request) {
        String cid = OrderCalls.cid(request);
        JsonObject order = OrderCalls.find(server, kind, request.param("strOrderNum"), cid);
        if (!unpaid(kind, order)) {
            return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能支付");
        }
        if (CARD.equals(request.param("strPayType"))) {
            return Reply.entity(paymentOutput(openPayment(server, kind, order)), "", "");
        }
        String refused = payByWallet(server, cid, request.param("strPwd"), OrderCalls.money(order, kind));
        if (refused != null) {
            return Reply.failure(refused);
        }
        paid(kind, order, WALLET);
        JsonObject output = new JsonObject();
        output.addProperty("OrderCode", text(order, kind.code));
        output.addProperty("MoneySF", money(OrderCalls.money(order, kind)));
        output.addProperty("OrderNum", text(order, kind.code));
        return Reply.entity(output, "支付成功", "");
    }

    /** TBaoPayFor: pays an order (intType 0 laundry, 1 car wash, 3 shopping) from the wallet. */
    static String tbaoPayFor(StandInServer server, Request request) {
        OrderCalls.Kind kind = "0".equals(request.param("intType")) ? OrderCalls.LAUNDRY
                : "1".equals(request.param("intType")) ? OrderCalls.CAR_WASH : "3".equals(request.param("intType")) ? OrderCalls.SHOP : null;
        String cid = OrderCalls.cid(request);
        JsonObject order = kind == null ? null : OrderCalls.find(server, kind, request.param("strCode"), cid);
        if (!unpaid(kind, order)) {
            return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能支付");
        }
        String refused = payByWallet(server, cid, request.param("strPayPassword"), OrderCalls.money(order, kind));
        if (refused != null) {
            return Reply.failure(refused);
        }
        paid(kind, order, WALLET);
        return Reply.result("支付成功", "", server.baseUrl());
    }

    /** The first of the rows that hold a ValuesInfo (the users') whose key decrypts the payload, with its text. */
    static String[] gatewayUser(StandInServer server, String data) {
        for (Map.Entry<String, JsonElement> table : server.data.entrySet()) {
            for (JsonElement row : table.getValue().isJsonArray() ? table.getValue().getAsJsonArray() : new JsonArray()) {
                String key = row.isJsonObject() ? text(row.getAsJsonObject(), "ValuesInfo") : "";
                String text = key.length() < 16 ? null : aes(Cipher.DECRYPT_MODE, data, key.substring(0, 16));
                if (text != null && text.startsWith("{")) {
                    return new String[]{key, text};
                }
            }
        }
        return null;
    }

    /** AES/ECB of the card gateway's payloads, Base64 outside; null when the key does not fit. */
    static String aes(int mode, String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return mode == Cipher.ENCRYPT_MODE
                    ? Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    : new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String hmac(String text, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** A gateway call: the request decrypted and its hmac (of the named fields, joined) checked, the answer encrypted back. */
    static String gateway(StandInServer server, Request request, String[] signed, Answer answer) throws Exception {
        String[] user = request.param("data") == null ? null : gatewayUser(server, request.param("data"));
        if (user == null) {
            return "{\"msg\":\"数据解密失败\"}";
        }
        JsonObject result = new JsonObject();
        JsonObject call = Reply.GSON.fromJson(user[1], JsonObject.class);
        StringBuilder joined = new StringBuilder();
        for (String name : signed) {
            joined.append(text(call, name).trim());
        }
        if (!hmac(joined.toString(), user[0]).equals(text(call, "hmac"))) {
            result.addProperty("code", "0");
            result.addProperty("msg", "签名错误");
        } else {
            answer.answer(call, result);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("data", aes(Cipher.ENCRYPT_MODE, result.toString(), user[0].substring(0, 16)));
        return reply.toString();
    }

    interface Answer {
        void answer(JsonObject call, JsonObject result);
    }

    static void register(final StandInServer server) {
        // The order pay calls: wallet (1006, strPwd DES) or card (1009: {OrderCode, MoneySF, OrderNum}).
        server.soap("LogCabinAPI", "PayForBreakfastOrder", request -> payOrder(server, OrderCalls.BREAKFAST, request));
        server.soap("LogCabinAPI", "PayForVegtablesOrder", request -> payOrder(server, OrderCalls.VEGETABLES, request));
        server.soap("TiniOperateAPI", "PayForAGroupOrder", request -> payOrder(server, OrderCalls.GROUP_BUY, request));
        server.soap("WashClothing", "PayForWashClothingOrder", request -> payOrder(server, OrderCalls.LAUNDRY_ONLINE, request));
        server.soap("appapi", "TBaoPayFor", request -> tbaoPayFor(server, request));
        server.soap("salesapi", "TBaoPayFor", request -> tbaoPayFor(server, request));
        // A card payment of a laundry (OrderType 1001) or car-wash (1002) order.
        server.soap("TiniBaseAPI", "WaitPayFor", request -> {
            OrderCalls.Kind kind = "1001".equals(request.param("OrderType")) ? OrderCalls.LAUNDRY
                    : "1002".equals(request.param("OrderType")) ? OrderCalls.CAR_WASH : null;
            JsonObject order = kind == null ? null : OrderCalls.find(server, kind, request.param("strOrderCode"), OrderCalls.cid(request));
            if (!unpaid(kind, order)) {
                return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能支付");
            }
            return Reply.entity(paymentOutput(openPayment(server, kind, order)), "", "");
        });
        // A card payment of a shopping order (OrderType 1003): its request id.
        server.soap("TiniSales", "GetRequestOtherId", request -> {
            JsonObject order = "1003".equals(request.param("OrderType"))
                    ? OrderCalls.find(server, OrderCalls.SHOP, request.param("OrderCode")) : null;
            if (!unpaid(OrderCalls.SHOP, order)) {
                return Reply.failure(order == null ? "订单不存在" : "订单当前状态不能支付");
            }
            return Reply.entity(text(openPayment(server, OrderCalls.SHOP, order), "RequestId"), "", "");
        });
        // The pay password before a card payment: "1000" right, "1001" wrong, "1002" none set.
        server.soap("TiniBaseAPI", "YiPayPayAfterVidatePassword", request ->
                Reply.entity(checkPassword(server, OrderCalls.cid(request), request.param("strPayPassword")), "", ""));
        // The coupons a customer gets for an activity (RActivityType) and an amount (RAMoney).
        server.soap("TiniBaseAPI", "InsertCustomerRoll", request -> {
            List<JsonObject> given = new ArrayList<JsonObject>();
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.param("RAMoney").trim());
            } catch (RuntimeException e) {
                amount = BigDecimal.ZERO;
            }
            for (JsonObject activity : server.table("rollActivities")) {
                if (text(activity, "RActivityType").equals(request.param("RActivityType"))
                        && amount.compareTo(new BigDecimal(text(activity, "MinMoney"))) >= 0) {
                    JsonObject roll = new JsonObject();
                    roll.addProperty("CCR_Id", String.valueOf(server.table("customerRolls").size() + 1));
                    roll.addProperty("CId", OrderCalls.cid(request));
                    for (String key : new String[]{"CRId", "CRName", "ServiceType", "ServiceValue", "C_RollValue", "Remark"}) {
                        roll.addProperty(key, text(activity, key));
                    }
                    roll.addProperty("C_RollType", "1001");
                    roll.addProperty("AExpand1", text(activity, "C_RollValue"));
                    roll.addProperty("DateStart", LocalDate.now().toString());
                    roll.addProperty("DateEnd", LocalDate.now().plusDays(Long.parseLong(text(activity, "Days"))).toString());
                    roll.addProperty("IsLoss", "false");
                    roll.addProperty("IsHanble", "false");
                    roll.addProperty("Radio", "0");
                    roll.addProperty("CreateDate", LocalDate.now().toString());
                    server.insert("customerRolls", roll);
                    given.add(roll);
                }
            }
            return Reply.entity(given, "", "");
        });

        // The card gateway (billing stand-in). A pay request sends the user to the cashier page and the order waits for the bank.
        server.path("/zgt-api/api/pay", request -> gateway(server, request, new String[]{"customernumber", "requestid", "amount",
                "assure", "productname", "productcat", "productdesc", "divideinfo", "callbackurl", "webcallbackurl", "bankid",
                "period", "memo"}, (call, result) -> {
            JsonObject payment = null;
            for (JsonObject row : server.table("payments")) {
                payment = text(row, "RequestId").equals(text(call, "requestid")) && text(row, "State").equals("UNPAID") ? row : payment;
            }
            if (payment == null) {
                result.addProperty("code", "0");
                result.addProperty("msg", "订单不存在或已支付");
                return;
            }
            payment.addProperty("Amount", text(call, "amount"));
            payment.addProperty("ProductName", text(call, "productname"));
            OrderCalls.Kind kind = OrderCalls.kind(text(payment, "Table"));
            OrderCalls.find(server, kind, text(payment, "OrderCode")).addProperty(kind.wait, "true");
            result.addProperty("code", "1");
            result.addProperty("payurl", server.baseUrl() + "zgt-api/cashier?requestid=" + text(payment, "RequestId"));
            result.addProperty("msg", "");
        }));
        // The cashier page: it shows the payment, which stays unpaid here.
        server.path("/zgt-api/cashier", request -> {
            for (JsonObject payment : server.table("payments")) {
                if (text(payment, "RequestId").equals(request.param("requestid"))) {
                    return "<html><body><p>" + text(payment, "ProductName") + "</p><p>￥" + text(payment, "Money")
                            + "</p><p>" + (text(payment, "State").equals("UNPAID") ? "等待银行确认" : "已支付") + "</p></body></html>";
                }
            }
            return "<html><body><p>订单不存在</p></body></html>";
        });
        // The user's bound cards (table bankCards) and unbinding one.
        server.path("/zgt-api/api/queryBindCards", request -> gateway(server, request, new String[]{"customernumber", "userno"},
                (call, result) -> {
                    JsonArray cards = new JsonArray();
                    for (JsonObject card : server.table("bankCards")) {
                        if (text(card, "CId").equals(text(call, "userno"))) {
                            cards.add(card);
                        }
                    }
                    result.addProperty("code", "1");
                    result.add("bindcardlist", cards);
                }));
        server.path("/zgt-api/api/unbindCard", request -> gateway(server, request, new String[]{"customernumber", "userno", "bindid"},
                (call, result) -> {
                    JsonObject bound = null;
                    for (JsonObject card : server.table("bankCards")) {
                        bound = text(card, "CId").equals(text(call, "userno")) && text(card, "bindid").equals(text(call, "bindid")) ? card : bound;
                    }
                    if (bound != null) {
                        server.data.getAsJsonArray("bankCards").remove(bound);
                    }
                    result.addProperty("code", bound == null ? "0" : "1");
                    result.addProperty("msg", bound == null ? "银行卡不存在" : "");
                }));
    }
}
