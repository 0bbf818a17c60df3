/*
 * Part of the server stand-in (see StandInServer): the reply envelopes the app reads.
 * result: entity.WebServiceResult (appapi, salesapi: task.SoapTask), its JsonSet JSON text.
 * entity: entity.WebServiceResultEntity (the other .asmx services: task.ServiceRequestTask), its Result JSON text.
 * resultEntity: modle.ResultEntity (the CustomerAPI/SystemAPI form posts).
 * A String payload is sent as it is; anything else as its JSON.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class Reply {

    static final Gson GSON = new Gson();

    private Reply() {
    }

    public static String result(Object jsonSet, String smallIndex, String serverUrl) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", true);
        reply.addProperty("Message", "");
        reply.addProperty("JsonSet", text(jsonSet));
        reply.addProperty("SmallIndex", smallIndex);
        reply.addProperty("ServerUrl", serverUrl);
        return reply.toString();
    }

    public static String entity(Object result, String msgInfo, String obj) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", true);
        reply.addProperty("MsgInfo", msgInfo);
        reply.addProperty("Result", text(result));
        reply.addProperty("Obj", obj);
        return reply.toString();
    }

    /** An unsuccessful reply of either SOAP envelope. */
    public static String failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", false);
        reply.addProperty("Message", message);
        reply.addProperty("MsgInfo", message);
        return reply.toString();
    }

    public static String resultEntity(int code, String message, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Message", message);
        reply.addProperty("Encrypt", false);
        reply.add("Result", GSON.toJsonTree(result));
        return reply.toString();
    }

    private static String text(Object payload) {
        return payload == null || payload instanceof String ? (String) payload : GSON.toJson(payload);
    }
}
