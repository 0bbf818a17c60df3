/*
 * Holds chat-server servlet addresses and posts an order-location system message. The addresses
 * are derived once from serverBaseUrl when the class initializes. sendLocationOrderMessage packs
 * coordinates and an order id into a JSON string, wraps it with message fields in a form map, and
 * posts it through HttpHelper with a callback that discards the reply.
 */
package com.selranix.tini_live.api;

import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.tini_live.net.ServerSetting;
import com.selranix.tini_live.util.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatApi {
    /**
     * Reassigning this later leaves the addresses below unchanged, because they are built from it
     * only once, when the class initializes.
     */
    public static String serverBaseUrl = ServerSetting.url("http://203.0.113.10:5555/ichat-server");

    public static final String chatUrl = serverBaseUrl + "/ChatMessageServlet";
    public static final String topicUrl = serverBaseUrl + "/TopicServlet";
    public static final String randomFriendUrl = serverBaseUrl + "/RandomFriendServlet";

    public static final String sendSystemMsgUrl = serverBaseUrl + "/SendSystemMsgToAll";

    public static final String findFriendUrl = serverBaseUrl + "/FindFriendServlet";
    public static final String settingRemarkNameUrl = serverBaseUrl + "/SettingRemarkNameServlet";

    public static final String rosterUrl = serverBaseUrl + "/RosterServlet";
    public static final String appLogUrl = serverBaseUrl + "/APPLogServlet";

    public static void sendLocationOrderMessage(String latLng, String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject contenJsonObject = new JSONObject();
        try {
            // The value must have exactly two comma-separated parts. For example, "30.5,114.3"
            // gives lat "30.5" and lng "114.3". Null, "30.5" or "30.5," (split drops the trailing
            // empty part) give "0" for both.
            if (latLng != null && latLng.split(",").length == 2) {
                contenJsonObject.put("lat", latLng.split(",")[0]);
                contenJsonObject.put("lng", latLng.split(",")[1]);
            } else {
                contenJsonObject.put("lat", "0");
                contenJsonObject.put("lng", "0");
            }
            contenJsonObject.put("ordernumber", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("content", contenJsonObject.toString());
        map.put("title", "系统消息");
        map.put("format", "txt");
        map.put("action", "");
        map.put("roleType", CIMConstant.PlatformCode.PLATFORM_XCSHD);
        HttpHelper.postMap(sendSystemMsgUrl, map, new StringCallback());
    }
}
