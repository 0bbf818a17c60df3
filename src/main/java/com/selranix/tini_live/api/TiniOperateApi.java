/*
 * Static wrappers that each send one named operation to the same service endpoint. Each method
 * builds a ServiceRequestTask from the endpoint, the caller's map, a fixed operation name and the
 * callback, then calls execute(). No checks or state are kept here.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.task.ServiceRequestTask;

import java.util.HashMap;

public class TiniOperateApi extends BaseApi {

    /**
     * The map is handed over as is. This class neither copies nor validates it.
     */
    public static void getListActivitiesGroup(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniOperateAPI.asmx", params, "GetListActivitiesGroup", callback).execute();
    }

    public static void insertCustomerActivitiesGroup(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniOperateAPI.asmx", params, "InsertCustomerActivitiesGroup", callback).execute();
    }

    /**
     * 拼盟订单支付
     */
    public static void payForAGroupOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniOperateAPI.asmx", params, "PayForAGroupOrder", callback).execute();
    }

    /**
     * 参与的拼盟列表
     */
    public static void getListCustomerActivitiesGroup(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniOperateAPI.asmx", params, "GetListCustomerActivitiesGroup", callback).execute();
    }

    /**
     * Nothing here ties this call to an earlier PayForAGroupOrder. Callers decide whether there is
     * an order to return.
     */
    public static void returnAGroupOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniOperateAPI.asmx", params, "ReturnAGroupOrder", callback).execute();
    }
}
