/*
 * Part of the server stand-in (see StandInServer): the user's own pages. appapi GetCustomerMoneys
 * (the T宝 wallet and the laundry card of the customer), UpdateCustomerNickName and
 * UpdateCustomer5Info (nickname, sex; the login password checked), UpdateCustomerAddress (the home address, its
 * area the chosen province, city and district, or as it was when none is sent), SendCodeToCustomer (the app
 * makes the code; it is kept in smsCodes as the SMS sent) and UpdateCustomerPwd (Type 0: the login
 * password, 1: the T宝 pay password; the old one and the code checked), InsertSuggest (into the
 * table suggestions); TiniBaseAPI GetTbaoTrade (a wallet's records, newest first, paged by intTop and the page intSmallIndex, from tbaoTrades),
 * GetTBaoInfo (a T宝 user by mobile) and TBaoTransfers (the pay password checked, the balances
 * moved, a record on each side); CustomerCardRegister (open a laundry card), TBaoIntoWashCardMoney
 * (recharge it from the wallet) and GetCardTrade (its records, from laundryTrades); InsertCustomerRechanged (a
 * card recharge of the wallet, CardType 1001, or of the laundry card, 1000: a row in recharges and a card payment
 * of PayCalls, whose request id it answers; the balance grows once PayCalls.markPaid marks it paid). Tables in data-my.json.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class MyCalls {

    static final OrderCalls.Kind RECHARGE = new OrderCalls.Kind("recharges", "Code", "CId", "Moneys", "IsStateType", null, "IFWait", "PayTime");

    private MyCalls() {
    }

    static void register(final StandInServer server) {
        server.soap("appapi", "GetCustomerMoneys", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", value(request, "intCid"));
            if (customer == null) {
                return Reply.failure("用户不存在");
            }
            JsonObject moneys = new JsonObject();
            for (String field : new String[]{"LaundryCard", "LaundryCardMoney", "TBaoCard", "TBaoMoney"}) {
                moneys.addProperty(field, StandInServer.text(customer, field));
            }
            return ok("", moneys);
        });
        server.soap("appapi", "UpdateCustomerNickName", request -> {
            JsonObject customer = byPassword(server, request);
            if (customer == null) {
                return Reply.failure("密码错误，请重新登录");
            } else if (value(request, "strNickName").isEmpty()) {
                return Reply.failure("昵称不能为空");
            }
            customer.addProperty("CNickName", value(request, "strNickName"));
            return ok("修改成功", "");
        });
        server.soap("appapi", "UpdateCustomer5Info", request -> {
            JsonObject customer = byPassword(server, request);
            if (customer == null) {
                return Reply.failure("密码错误，请重新登录");
            } else if (!"5".equals(value(request, "strType")) || !value(request, "strUpdateInfo").matches("100[12]")) {
                return Reply.failure("参数错误");
            }
            customer.addProperty("CSexType", value(request, "strUpdateInfo"));
            return ok("修改成功", "");
        });
        server.soap("appapi", "UpdateCustomerAddress", request -> {
            JsonObject customer = byPassword(server, request);
            if (customer == null) {
                return Reply.failure("密码错误，请重新登录");
            } else if (value(request, "strAddress").isEmpty()) {
                return Reply.failure("请输入详细地址");
            }
            if (!value(request, "strProvice").isEmpty()) {
                customer.addProperty("Area", value(request, "strProvice") + value(request, "strCity") + value(request, "strTown"));
            }
            customer.addProperty("CAddress", value(request, "strAddress"));
            return ok("修改成功", "");
        });
        server.soap("appapi", "SendCodeToCustomer", request -> {
            String mobile = value(request, "strMobile");
            if (AccountCalls.find(server, "CMobile", mobile) == null) {
                return Reply.failure("该手机号未注册");
            }
            for (JsonObject old : server.table("smsCodes")) {
                if (mobile.equals(StandInServer.text(old, "Mobile")) && "SendCodeToCustomer".equals(StandInServer.text(old, "Kind"))) {
                    server.data.getAsJsonArray("smsCodes").remove(old);
                    break;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Kind", "SendCodeToCustomer");
            row.addProperty("Mobile", mobile);
            row.addProperty("Code", value(request, "strValidate"));
            server.insert("smsCodes", row);
            System.out.println("SMS to " + mobile + " (" + value(request, "strTypeName") + "): 验证码 " + value(request, "strValidate"));
            return ok("验证码已发送", "");
        });
        server.soap("appapi", "UpdateCustomerPwd", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", value(request, "intCid"));
            String column = "1".equals(value(request, "Type")) ? "TBaoPayPassword" : "CPassword";
            JsonObject code = null;
            for (JsonObject row : server.table("smsCodes")) {
                if (customer != null && StandInServer.text(customer, "CMobile").equals(StandInServer.text(row, "Mobile"))
                        && "SendCodeToCustomer".equals(StandInServer.text(row, "Kind"))) {
                    code = row;
                }
            }
            if (customer == null || code == null || !StandInServer.text(code, "Code").equals(value(request, "strValidate"))) {
                return Reply.failure("验证码错误");
            } else if (!StandInServer.text(customer, column).equals(StandInServer.decryptDes(value(request, "strOldPassword")))) {
                return Reply.failure("原密码错误");
            }
            server.data.getAsJsonArray("smsCodes").remove(code);
            customer.addProperty(column, StandInServer.decryptDes(value(request, "strNewPassword")));
            return ok("密码修改成功", "");
        });
        server.soap("appapi", "InsertSuggest", request -> {
            if (AccountCalls.find(server, "Id", value(request, "intCid")) == null || value(request, "strContent").isEmpty()) {
                return Reply.failure("请填写意见内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("CId", value(request, "intCid"));
            row.addProperty("Type", value(request, "strType"));
            row.addProperty("Content", value(request, "strContent"));
            row.addProperty("CreateTime", now());
            server.insert("suggestions", row);
            return ok("提交成功", "");
        });
        // A laundry card: its number (strMobile), balance 0.00, its own pay password; answers its id (Wid).
        server.soap("appapi", "CustomerCardRegister", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", value(request, "strCId"));
            if (customer == null) {
                return Reply.failure("用户不存在");
            } else if (!StandInServer.text(customer, "LaundryCard").isEmpty()) {
                return Reply.failure("您已开通洗衣卡");
            } else if (value(request, "strMobile").isEmpty() || value(request, "strPayPassword").isEmpty()) {
                return Reply.failure("请填写卡号和支付密码");
            }
            int wid = 0;
            for (JsonObject other : server.table("customers")) {
                wid = Math.max(wid, StandInServer.text(other, "Wid").isEmpty() ? 0 : Integer.parseInt(StandInServer.text(other, "Wid")));
            }
            customer.addProperty("Wid", String.valueOf(wid + 1));
            customer.addProperty("LaundryCard", value(request, "strMobile"));
            customer.addProperty("LaundryCardMoney", "0.00");
            customer.addProperty("LaundryPayPassword", StandInServer.decryptDes(value(request, "strPayPassword")));
            return ok("开通成功", StandInServer.text(customer, "Wid"));
        });
        // The laundry card recharged from the T宝 wallet, paid with the wallet's pay password.
        server.soap("appapi", "TBaoIntoWashCardMoney", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", value(request, "intCid"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(value(request, "strMoney")).setScale(2);
            } catch (NumberFormatException | ArithmeticException e) {
                return Reply.failure("充值金额错误");
            }
            String error = customer == null || !value(request, "strCardNumber").equals(StandInServer.text(customer, "LaundryCard"))
                    ? "洗衣卡不存在" : amount.signum() <= 0 ? "充值金额错误"
                    : PayCalls.payByWallet(server, value(request, "intCid"), value(request, "strPayPassword"), amount);
            if (error != null) {
                return Reply.failure(error);
            }
            customer.addProperty("LaundryCardMoney", new BigDecimal(StandInServer.text(customer, "LaundryCardMoney")).add(amount).toPlainString());
            laundryTrade(server, customer, "T宝充值", amount.toPlainString());
            return ok("充值成功", StandInServer.text(customer, "LaundryCardMoney"));
        });
        server.soap("appapi", "InsertCustomerRechanged", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", value(request, "intCid"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(value(request, "Moneys")).setScale(2);
            } catch (NumberFormatException | ArithmeticException e) {
                return Reply.failure("充值金额错误");
            }
            String card = "1001".equals(value(request, "CardType")) ? "TBaoCard" : "1000".equals(value(request, "CardType")) ? "LaundryCard" : null;
            if (customer == null || card == null || StandInServer.text(customer, card).isEmpty()) {
                return Reply.failure("1001".equals(value(request, "CardType")) ? "您还没有开通T宝" : "您还没有开通洗衣卡");
            } else if (amount.signum() <= 0) {
                return Reply.failure("充值金额错误");
            }
            JsonObject recharge = new JsonObject();
            recharge.addProperty("Code", "RC" + (100001 + server.table(RECHARGE.table).size()));
            recharge.addProperty("CId", StandInServer.text(customer, "Id"));
            recharge.addProperty("Moneys", amount.toPlainString());
            recharge.addProperty("CardType", value(request, "CardType"));
            recharge.addProperty("IsStateType", "1001");
            server.insert(RECHARGE.table, recharge);
            return ok("", StandInServer.text(PayCalls.openPayment(server, RECHARGE, recharge), "RequestId"));
        });
        server.soap("TiniBaseAPI", "GetCardTrade", request -> records(server, request, "laundryTrades", "Wid", "intWid"));
        server.soap("TiniBaseAPI", "GetTbaoTrade", request -> records(server, request, "tbaoTrades", "Tid", "intTid"));
        server.soap("TiniBaseAPI", "GetTBaoInfo", request -> {
            JsonObject customer = AccountCalls.find(server, "CMobile", value(request, "Mobile"));
            if (customer == null || StandInServer.text(customer, "TBaoCard").isEmpty()) {
                return Reply.failure("该用户未开通T宝");
            }
            JsonObject user = new JsonObject();
            user.addProperty("Id", StandInServer.text(customer, "Tid"));
            user.addProperty("RealName", StandInServer.text(customer, "CRealName"));
            user.addProperty("UserName", StandInServer.text(customer, "CMobile"));
            user.addProperty("Url", AccountCalls.url(server, StandInServer.text(customer, "CHeaderPhoto")));
            return Reply.entity(user, "", "true");
        });
        server.soap("TiniBaseAPI", "TBaoTransfers", request -> {
            JsonObject from = AccountCalls.find(server, "Tid", value(request, "TId"));
            JsonObject to = AccountCalls.find(server, "Tid", value(request, "ToTId"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(value(request, "OperateMoney"));
            } catch (NumberFormatException e) {
                return Reply.failure("转账金额错误");
            }
            String error = from == null || to == null ? "T宝账户不存在" : from == to ? "不能转给自己"
                    : amount.signum() <= 0 ? "转账金额错误"
                    : !StandInServer.text(from, "TBaoPayPassword").equals(StandInServer.decryptDes(value(request, "PayPwd"))) ? "支付密码错误"
                    : new BigDecimal(StandInServer.text(from, "TBaoMoney")).compareTo(amount) < 0 ? "T宝余额不足" : null;
            if (error != null) {
                return Reply.failure(error);
            }
            from.addProperty("TBaoMoney", new BigDecimal(StandInServer.text(from, "TBaoMoney")).subtract(amount).setScale(2).toPlainString());
            to.addProperty("TBaoMoney", new BigDecimal(StandInServer.text(to, "TBaoMoney")).add(amount).setScale(2).toPlainString());
            trade(server, from, "转出", "-" + amount.setScale(2).toPlainString(), value(request, "Remark"));
            trade(server, to, "转入", amount.setScale(2).toPlainString(), value(request, "Remark"));
            return Reply.entity(StandInServer.text(from, "TBaoMoney"), "转账成功", "true");
        });
    }

    /** A card recharge paid (PayCalls.markPaid): the wallet or the laundry card credited, with its record. */
    static void recharged(StandInServer server, JsonObject recharge) {
        JsonObject customer = AccountCalls.find(server, "Id", StandInServer.text(recharge, "CId"));
        boolean wallet = "1001".equals(StandInServer.text(recharge, "CardType"));
        String column = wallet ? "TBaoMoney" : "LaundryCardMoney";
        customer.addProperty(column, new BigDecimal(StandInServer.text(customer, column)).add(new BigDecimal(StandInServer.text(recharge, "Moneys"))).toPlainString());
        if (wallet) {
            trade(server, customer, "充值", StandInServer.text(recharge, "Moneys"), "");
        } else {
            laundryTrade(server, customer, "网银充值", StandInServer.text(recharge, "Moneys"));
        }
    }

    private static void laundryTrade(StandInServer server, JsonObject customer, String type, String money) {
        JsonObject row = new JsonObject();
        row.addProperty("Wid", StandInServer.text(customer, "Wid"));
        row.addProperty("TypeValue", type);
        row.addProperty("RMoney2", money);
        row.addProperty("CreateTime", now());
        server.insert("laundryTrades", row);
    }

    /** A page of a card's records, newest first: the rows of the table whose column holds the request's param. */
    private static String records(StandInServer server, Request request, String table, String column, String param) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject trade : server.table(table)) {
            if (value(request, param).equals(StandInServer.text(trade, column))) {
                rows.add(0, trade);
            }
        }
        return Reply.entity(OrderCalls.page(rows, request.intParam("intSmallIndex", 1), request.intParam("intTop", 10)), "", "");
    }

    static void trade(StandInServer server, JsonObject customer, String type, String money, String remark) {
        JsonObject row = new JsonObject();
        row.addProperty("Tid", StandInServer.text(customer, "Tid"));
        row.addProperty("TypeValue", type);
        row.addProperty("RMoney2", money);
        row.addProperty("Remark", remark);
        row.addProperty("CreateTime", now());
        server.insert("tbaoTrades", row);
    }

    /** The customer of intCid whose login password is strPassword, else null. */
    private static JsonObject byPassword(StandInServer server, Request request) {
        JsonObject customer = AccountCalls.find(server, "Id", value(request, "intCid"));
        return customer != null && StandInServer.text(customer, "CPassword").equals(value(request, "strPassword")) ? customer : null;
    }

    private static String ok(String message, Object jsonSet) {
        JsonObject reply = Reply.GSON.fromJson(Reply.result(jsonSet, "", ""), JsonObject.class);
        reply.addProperty("Message", message);
        return reply.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String value(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }
}
