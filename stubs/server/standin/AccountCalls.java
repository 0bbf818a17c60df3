/*
 * Part of the server stand-in (see StandInServer): the account calls. The CustomerAPI form posts
 * (log in by password, by saved LoginGuid or by WeChat's unionid, register, recover the password,
 * complete the profile, bind a phone, upload the avatar, create the T宝 wallet and reset its pay
 * password, and the SMS codes these need), and WeChat's OAuth endpoints as a plain sign-in
 * stand-in for the phone's WeChat account (the first row of wxUsers). Tables: customers (each row
 * also holds the T宝 wallet that PayCalls moves), smsCodes, wxUsers, wxCodes, wxTokens. An SMS code is random, written to System.out (the SMS it would send) and kept in
 * smsCodes until used.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Answers the app's CustomerAPI account posts and a WeChat OAuth sign-in from StandInServer's
 * tables; the WeChat endpoints do less than WeChat's own, as noted where they differ.
 */
final class AccountCalls {

    static final String CUSTOMER_API = "/CustomerAPI.asmx/";
    /** The platform code the customer app sends as SysRoleType (CIMConstant.PlatformCode.PLATFORM_TNBKHD). */
    static final String PLATFORM = "TNBKHD";
    /** The columns of a customer that the app's modle.customer.UserInfo reads. */
    static final String[] USER_INFO = {"Id", "CUserName", "CPassword", "CMobile", "CMobilePoint", "CRealName",
            "CNickName", "CSexType", "CHeaderPhoto", "CGid", "CGName", "Area", "CAddress", "CustomType", "Identity",
            "LoginGuid", "LastLoginTime", "TBaoCard", "Tid", "TBaoMoney", "LaundryCard", "LaundryCardMoney", "Wid",
            "ValuesInfo"};
    static final SecureRandom RANDOM = new SecureRandom();

    private AccountCalls() {
    }

    static void register(final StandInServer server) {
        // SMS codes, one kind per screen: true, the number must belong to a customer; false, to none.
        sendCode(server, "SendCodeRegisterAccount", false);
        sendCode(server, "SendCodePerfectInfo", false);
        sendCode(server, "SendCodeBindM", false);
        sendCode(server, "SendCodeBackPassword", true);
        sendCode(server, "SendCodeRegisterTbao", null);
        sendCode(server, "SendCodeFindBackTbao", null);

        // LoginType 1001: the password; 1002: the LoginGuid of the last login (the app's auto-login).
        server.path(CUSTOMER_API + "CustomerLogin", request -> {
            boolean byGuid = "1002".equals(request.param("LoginType"));
            JsonObject customer = byUserName(server, request.param("UserName"));
            String secret = customer == null ? "" : StandInServer.text(customer, byGuid ? "LoginGuid" : "CPassword");
            if (!PLATFORM.equals(request.param("SysRoleType"))) {
                return failure("平台类型错误");
            } else if (secret.isEmpty() || !secret.equals(request.param("Password"))) {
                return failure(byGuid ? "登录已失效，请重新登录" : "用户名或密码错误");
            }
            return loggedIn(server, customer, !byGuid);
        });
        // WeChat login: the unionid names the customer; a new one is made from the WeChat profile.
        server.path(CUSTOMER_API + "CustomerLoginByOpenID", request -> {
            String openId = request.param("OpenID");
            if (!PLATFORM.equals(request.param("SysRoleType"))) {
                return failure("平台类型错误");
            } else if (openId == null || openId.isEmpty()) {
                return failure("微信授权失败");
            }
            JsonObject customer = find(server, "OpenID", openId);
            if (customer == null) {
                customer = newCustomer(server, "");
                customer.addProperty("OpenID", openId);
                customer.addProperty("CNickName", request.param("NickName"));
                customer.addProperty("CSexType", request.param("Sex"));
                customer.addProperty("CHeaderPhoto", request.param("HeadImgUrl"));
                customer.addProperty("Area", value(request, "Province") + value(request, "City"));
            }
            return loggedIn(server, customer, true);
        });
        server.path(CUSTOMER_API + "NewCustomerRegister", request -> {
            String mobile = value(request, "strMobile");
            if (find(server, "CMobile", mobile) != null || find(server, "CUserName", mobile) != null) {
                return failure("该手机号已注册");
            } else if (!useCode(server, "SendCodeRegisterAccount", mobile, request.param("strValidate"))) {
                return failure("验证码错误");
            }
            JsonObject customer = newCustomer(server, mobile);
            customer.addProperty("CPassword", request.param("Password"));
            return loggedIn(server, customer, true);
        });
        server.path(CUSTOMER_API + "FindCustomerPassword", request -> {
            JsonObject customer = find(server, "CMobile", value(request, "strMobile"));
            if (customer == null) {
                return failure("该手机号未注册");
            } else if (!useCode(server, "SendCodeBackPassword", value(request, "strMobile"), request.param("strValidate"))) {
                return failure("验证码错误");
            }
            customer.addProperty("CPassword", request.param("Password"));
            return Reply.resultEntity(0, "密码已重置", null);
        });
        // The profile after a WeChat login: real name and a mobile number checked by SMS code.
        server.path(CUSTOMER_API + "PerfectCustomer", request -> {
            JsonObject customer = find(server, "Id", value(request, "CId"));
            String mobile = value(request, "strMobile");
            String error = customer == null ? "用户不存在" : mobileTaken(server, customer, mobile);
            if (error != null) {
                return failure(error);
            } else if (!useCode(server, "SendCodePerfectInfo", mobile, request.param("strValidate"))) {
                return failure("验证码错误");
            }
            customer.addProperty("CRealName", request.param("strRealName"));
            customer.addProperty("CMobile", mobile);
            customer.addProperty("CUserName", mobile);
            return Reply.resultEntity(0, "提交成功", null);
        });
        // The profile after a phone login or registration: the fields sent (hidden ones are not).
        server.path(CUSTOMER_API + "ModifyCustomer", request -> {
            JsonObject customer = authorised(server, request);
            String mobile = value(request, "strMobile");
            String error = customer == null ? "登录已失效，请重新登录"
                    : mobile.isEmpty() ? null : mobileTaken(server, customer, mobile);
            if (error != null) {
                return failure(error);
            }
            String[][] fields = {{"strRealName", "CRealName"}, {"NickName", "CNickName"}, {"strMobile", "CMobile"},
                    {"Sex", "CSexType"}};
            for (String[] field : fields) {
                if (!value(request, field[0]).isEmpty()) {
                    customer.addProperty(field[1], value(request, field[0]));
                }
            }
            return Reply.resultEntity(0, "保存成功", null);
        });
        server.path(CUSTOMER_API + "CustomerBinderMobile", request -> {
            JsonObject customer = find(server, "Id", value(request, "CId"));
            String mobile = value(request, "strMobile");
            String error = customer == null ? "用户不存在" : mobileTaken(server, customer, mobile);
            if (error != null) {
                return failure(error);
            } else if (!useCode(server, "SendCodeBindM", mobile, request.param("strValidate"))) {
                return failure("验证码错误");
            }
            customer.addProperty("CMobile", mobile);
            return Reply.resultEntity(0, "绑定成功", null);
        });
        // The avatar, Base64 in the field HeadPhoto: kept as a file of this server, its URL the new CHeaderPhoto.
        server.path(CUSTOMER_API + "ModifyCustomerHPhoto", request -> {
            JsonObject customer = authorised(server, request);
            if (customer == null) {
                return failure("登录已失效，请重新登录");
            } else if (value(request, "HeadPhoto").isEmpty()) {
                return failure("头像不能为空");
            }
            String path = "/files/head-" + StandInServer.text(customer, "Id") + "-" + (server.files.size() + 1) + ".jpg";
            server.files.put(path, Base64.getMimeDecoder().decode(request.param("HeadPhoto")));
            customer.addProperty("CHeaderPhoto", server.baseUrl() + path.substring(1));
            JsonObject photo = new JsonObject();
            photo.addProperty("PhotoUrl", StandInServer.text(customer, "CHeaderPhoto"));
            return Reply.resultEntity(0, "上传成功", photo);
        });
        // The T宝 wallet: card number, balance 0.00, the pay password (kept plain), the phone its codes go to.
        server.path(CUSTOMER_API + "CustomerTBaoRegister", request -> {
            JsonObject customer = authorised(server, request);
            if (customer == null) {
                return failure("登录已失效，请重新登录");
            } else if (!StandInServer.text(customer, "TBaoCard").isEmpty()) {
                return failure("您已开通T宝账户");
            } else if (!useCode(server, "SendCodeRegisterTbao", value(request, "strMobile"), request.param("strValidate"))) {
                return failure("验证码错误");
            }
            int tid = 0;
            for (JsonObject other : server.table("customers")) {
                tid = Math.max(tid, number(StandInServer.text(other, "Tid")));
            }
            customer.addProperty("Tid", String.valueOf(tid + 1));
            customer.addProperty("TBaoCard", String.format("TB%08d", number(StandInServer.text(customer, "Id"))));
            customer.addProperty("TBaoMoney", "0.00");
            customer.addProperty("TBaoMobile", value(request, "strMobile"));
            customer.addProperty("TBaoPayPassword", plain(request.param("Password")));
            JsonObject wallet = new JsonObject();
            for (String field : new String[]{"Tid", "TBaoCard", "TBaoMoney"}) {
                wallet.addProperty(field, StandInServer.text(customer, field));
            }
            return Reply.resultEntity(0, "开通成功", wallet);
        });
        server.path(CUSTOMER_API + "FindCustomerTBaoPayForPassword", request -> {
            JsonObject customer = authorised(server, request);
            String mobile = value(request, "strMobile");
            if (customer == null) {
                return failure("登录已失效，请重新登录");
            } else if (StandInServer.text(customer, "TBaoCard").isEmpty()) {
                return failure("您尚未开通T宝账户");
            } else if (!mobile.equals(StandInServer.text(customer, "TBaoMobile"))
                    && !mobile.equals(StandInServer.text(customer, "CMobile"))) {
                return failure("手机号与T宝账户不符");
            } else if (!useCode(server, "SendCodeFindBackTbao", mobile, request.param("strValidate"))) {
                return failure("验证码错误");
            }
            customer.addProperty("TBaoPayPassword", plain(request.param("Password")));
            return Reply.resultEntity(0, "支付密码已重置", null);
        });

        // WeChat's OAuth: a code (one use) gives a token for the phone's WeChat account, the token its profile.
        server.path("/sns/oauth2/access_token", request -> {
            // Only code is read here: appid, secret and grant_type, which WeChat requires and
            // checks, are ignored.
            String code = value(request, "code");
            if (code.isEmpty()) {
                return wxError(41008, "missing code");
            } else if (find(server, "wxCodes", "code", code) != null) {
                return wxError(40163, "code been used");
            }
            // A code is refused here only once it has been used, never for age, unlike WeChat,
            // where an unused code also lapses after a few minutes.
            JsonObject used = new JsonObject();
            used.addProperty("code", code);
            server.insert("wxCodes", used);
            // Every code gives the first wxUsers row, whereas a WeChat code stands for the user
            // who authorised it.
            JsonObject account = server.table("wxUsers").get(0);
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            // The lifetime is only reported: a token in wxTokens is accepted by /sns/userinfo here
            // without expiry, unlike WeChat's tokens, which lapse after that many seconds.
            token.addProperty("expires_in", 7200);
            token.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("openid", StandInServer.text(account, "openid"));
            token.addProperty("scope", "snsapi_userinfo");
            token.addProperty("unionid", StandInServer.text(account, "unionid"));
            server.insert("wxTokens", token);
            return token.toString();
        });
        server.path("/sns/userinfo", request -> {
            JsonObject token = find(server, "wxTokens", "access_token", value(request, "access_token"));
            if (token == null || !StandInServer.text(token, "openid").equals(request.param("openid"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject profile = copy(find(server, "wxUsers", "openid", request.param("openid")));
            profile.addProperty("headimgurl", url(server, StandInServer.text(profile, "headimgurl")));
            profile.add("privilege", new JsonArray());
            return profile.toString();
        });
    }

    /** Issues a random code for the number and writes the SMS it would send to the log. */
    private static void sendCode(final StandInServer server, final String kind, final Boolean registered) {
        server.path(CUSTOMER_API + kind, request -> {
            String mobile = value(request, "strMobile");
            if (!mobile.matches("1\\d{10}")) {
                return failure("手机号码格式不正确");
            } else if (registered != null && registered != (find(server, "CMobile", mobile) != null)) {
                return failure(registered ? "该手机号未注册" : "该手机号已被使用");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.data.getAsJsonArray("smsCodes").remove(codeOf(server, kind, mobile));
            JsonObject row = new JsonObject();
            row.addProperty("Kind", kind);
            row.addProperty("Mobile", mobile);
            row.addProperty("Code", code);
            server.insert("smsCodes", row);
            System.out.println("SMS to " + mobile + " (" + kind + "): 验证码 " + code);
            return Reply.resultEntity(0, "验证码已发送", null);
        });
    }

    private static JsonObject codeOf(StandInServer server, String kind, String mobile) {
        for (JsonObject row : server.table("smsCodes")) {
            if (kind.equals(StandInServer.text(row, "Kind")) && mobile.equals(StandInServer.text(row, "Mobile"))) {
                return row;
            }
        }
        return null;
    }

    /** Whether the code is the one last sent to the number for this kind; a right code is used up. */
    private static boolean useCode(StandInServer server, String kind, String mobile, String code) {
        JsonObject row = codeOf(server, kind, mobile);
        if (row == null || !StandInServer.text(row, "Code").equals(code)) {
            return false;
        }
        server.data.getAsJsonArray("smsCodes").remove(row);
        return true;
    }

    private static String loggedIn(StandInServer server, JsonObject customer, boolean newGuid) {
        if (newGuid) {
            customer.addProperty("LoginGuid", UUID.randomUUID().toString());
        }
        customer.addProperty("LastLoginTime", now());
        JsonObject user = new JsonObject();
        for (String field : USER_INFO) {
            user.addProperty(field, StandInServer.text(customer, field));
        }
        user.addProperty("CHeaderPhoto", url(server, StandInServer.text(customer, "CHeaderPhoto")));
        return Reply.resultEntity(0, "登录成功", user);
    }

    private static JsonObject newCustomer(StandInServer server, String mobile) {
        int id = 1000;
        for (JsonObject other : server.table("customers")) {
            id = Math.max(id, number(StandInServer.text(other, "Id")));
        }
        JsonObject customer = new JsonObject();
        for (String field : USER_INFO) {
            customer.addProperty(field, "");
        }
        customer.addProperty("Id", String.valueOf(id + 1));
        customer.addProperty("CUserName", mobile);
        customer.addProperty("CMobile", mobile);
        customer.addProperty("CGid", "1");
        customer.addProperty("CGName", "普通会员");
        customer.addProperty("CustomType", "1001");
        customer.addProperty("TBaoMoney", "0.00");
        customer.addProperty("LaundryCardMoney", "0.00");
        customer.addProperty("ValuesInfo", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        server.insert("customers", customer);
        return customer;
    }

    /** The customer of the request's CId whose LoginGuid is the request's Token, else null. */
    private static JsonObject authorised(StandInServer server, Request request) {
        JsonObject customer = find(server, "Id", value(request, "CId"));
        return customer != null && !value(request, "Token").isEmpty()
                && value(request, "Token").equals(StandInServer.text(customer, "LoginGuid")) ? customer : null;
    }

    /** Why the number cannot be this customer's: malformed, or another customer's; null when it can. */
    private static String mobileTaken(StandInServer server, JsonObject customer, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return "手机号码格式不正确";
        }
        JsonObject owner = find(server, "CMobile", mobile);
        return owner != null && owner != customer ? "该手机号已被其他账号使用" : null;
    }

    private static JsonObject byUserName(StandInServer server, String name) {
        JsonObject customer = name == null || name.isEmpty() ? null : find(server, "CUserName", name);
        return customer != null ? customer : name == null || name.isEmpty() ? null : find(server, "CMobile", name);
    }

    static JsonObject find(StandInServer server, String column, String value) {
        return find(server, "customers", column, value);
    }

    static JsonObject find(StandInServer server, String table, String column, String value) {
        for (JsonObject row : server.table(table)) {
            if (StandInServer.text(row, column).equals(value)) {
                return row;
            }
        }
        return null;
    }

    static JsonObject copy(JsonObject row) {
        return Reply.GSON.fromJson(row, JsonObject.class);
    }

    /** A pay password as the app sent it, decrypted when it came encrypted with util.DesCipher. */
    private static String plain(String password) {
        try {
            return StandInServer.decryptDes(password);
        } catch (Exception notEncrypted) {
            return password;
        }
    }

    /** A path of this server as a full URL; full URLs and "" stay. */
    static String url(StandInServer server, String value) {
        return value.isEmpty() || value.contains("://") ? value : server.baseUrl() + value;
    }

    private static String value(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String failure(String message) {
        return Reply.resultEntity(1, message, null);
    }

    private static String wxError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", message);
        return error.toString();
    }
}
