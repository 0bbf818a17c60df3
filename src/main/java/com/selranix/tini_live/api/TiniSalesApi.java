/*
 * Static wrappers that each send one named operation to one service endpoint. Every method passes
 * that endpoint, the caller's map, a fixed operation name and the callback to a new
 * ServiceRequestTask and calls execute(). No state is shared, and nothing is checked, between
 * calls.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.task.ServiceRequestTask;

import java.util.HashMap;

public class TiniSalesApi extends BaseApi {

    public static void getMobileIndexAdviceNew(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "GetMobileIndexAdviceNew", callback).execute();

    }

    public static void getNoPushSpecialProductList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "GetNoPushSpecialProductList", callback).execute();
    }

    /**
     * WaitPayOrderList and WaitOrderList, in the next method, are separate operations whose names
     * differ only by Pay. Choose the string carefully when adding calls.
     */
    public static void waitPayOrderList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "WaitPayOrderList", callback).execute();
    }

    public static void waitOrderList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "WaitOrderList", callback).execute();
    }

    /**
     * PayForSalesOrder and PayWaitOrder, below, are two distinct operations. Each method sends
     * only its own name.
     */
    public static void payForSalesOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "PayForSalesOrder", callback).execute();
    }

    public static void getRequestOtherId(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "GetRequestOtherId", callback).execute();
    }

    public static void payWaitOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "PayWaitOrder", callback).execute();
    }


    /**
     * Like every method here, this one returns void, so the caller hears of the outcome only
     * through the callback it passed.
     */
    public static void redBagLuck(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniSales.asmx", params, "RedBagLuck", callback).execute();
    }


}
