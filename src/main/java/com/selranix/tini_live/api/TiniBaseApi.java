/*
 * Static wrappers that each send one named operation to a single shared service endpoint. Every
 * method hands a ServiceRequestTask the endpoint, the caller's map, a fixed operation name and the
 * callback, then calls execute(). No state or validation lives here. Method names mostly mirror
 * the operation string with a lower-case first letter, but capitalisation inside the string can
 * differ.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.task.ServiceRequestTask;

import java.util.HashMap;

/*基础接口*/
public class TiniBaseApi extends BaseApi {

    /**
     * InsertCustomerRoll and GetListCustomerRoll, two methods down, share the CustomerRoll stem.
     * The insert call passes the caller's map as is.
     */
    public static void insertCustomerRoll(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "InsertCustomerRoll", callback).execute();
    }

    public static void getCardTrade(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "GetCardTrade", callback).execute();
    }

    public static void getListCustomerRoll(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "GetListCustomerRoll", callback).execute();
    }

    /**
     * The operation string is spelled Tbao here but TBao in GetTBaoInfo and TBaoTransfers. Each
     * string is sent exactly as written.
     */
    public static void getTbaoTrade(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "GetTbaoTrade", callback).execute();
    }

    /**
     * Shares the WaitPay stem with TiniSalesApi's order methods, but it goes to this class's
     * endpoint, not theirs.
     */
    public static void waitPayFor(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "WaitPayFor", callback).execute();
    }

    public static void getModelCRed(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "GetModelCRed", callback).execute();
    }
    public static void yiPayPayAfterVidatePassword(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "YiPayPayAfterVidatePassword", callback).execute();
    }
    /**
     * The operation string uses upper-case HB where the Java name has Hb.
     */
    public static void flowHbRecharge(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "FlowHBRecharge", callback).execute();
    }
    /**
     * GetCustomerSignIn and CustomerSignIn, below, are separate operations. The two methods differ
     * only in which name they send.
     */
    public static void getCustomerSignIn(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "GetCustomerSignIn", callback).execute();
    }
    public static void customerSignIn(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "CustomerSignIn", callback).execute();
    }

    public static void getTBaoInfo(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "GetTBaoInfo", callback).execute();
    }

    /**
     * The operation string starts with TBao, while the Java name lowers only its first letter.
     */
    public static void tBaoTransfers(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniBaseAPI.asmx", params, "TBaoTransfers", callback).execute();
    }

}
