/*
 * Static wrappers that each send one named operation to the same service endpoint. Each method
 * builds a ServiceRequestTask from the endpoint address, the caller's parameter map, a fixed
 * operation name and the callback, then calls execute() on it. No state is shared between calls,
 * and nothing here validates the map. The endpoint string is repeated in every method, so moving
 * the service means editing each line.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.task.ServiceRequestTask;

import java.util.HashMap;

/**
 * The class has no fields, and every method is static, so it is never instantiated here.
 */
public class LogCabinApi extends BaseApi {

    /**
     * The caller's map is passed on unchanged as the parameters of GetProductClass. Nothing is
     * added, copied or checked here.
     */
    public static void getProductClass(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetProductClass", callback).execute();
    }

    /**
     * 确认蔬果宝订单
     */
    public static void confirmVegtablesOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "ConfirmVegtablesOrder", callback).execute();
    }

    /**
     * 退单蔬果宝订单
     */
    public static void returnVegtablesOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "ReturnVegtablesOrder", callback).execute();
    }

    /**
     * 蔬果宝订单列表
     */
    public static void getVegtablesOrderList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetVegtablesOrderList", callback).execute();
    }

    /**
     * 蔬果宝商品列表
     */
    public static void getVegtablesProduct(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetVegtablesProduct", callback).execute();
    }

    /**
     * Nothing in this class enforces an order among the breakfast calls (build list, add details,
     * confirm, pay, return). Any sequencing must come from callers.
     */
    public static void addBreakfastOrderDetails(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "AddBreakfastOrderDetails", callback).execute();
    }

    public static void confirmBreakfastOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "ConfirmBreakfastOrder", callback).execute();
    }

    /**
     * The operation string spells SMS in upper case, unlike the Java name. The string as written
     * is what the task receives, so renaming the method does not change what is sent.
     */
    public static void payForSmsOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "PayForSMSOrder", callback).execute();
    }

    /**
     * This call also uses the upper-case SMS spelling inside its operation string.
     */
    public static void builderSmsItemOrders(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "BuilderSMSItemOrders", callback).execute();
    }

    /**
     * GetSMSItemsList returns items, while GetSMSOrdersList further down lists orders. These are
     * separate operations that differ by one word.
     */
    public static void getSmsItemsList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetSMSItemsList", callback).execute();
    }

    /**
     * 用户退单早餐
     */
    public static void returnBreakfastOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "ReturnBreakfastOrder", callback).execute();
    }

    public static void getBreakfastOrderList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetBreakfastOrderList", callback).execute();
    }

    public static void payForBreakfastOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "PayForBreakfastOrder", callback).execute();
    }

    public static void builderBreakfastOrderList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "BuilderBreakfastOrderList", callback).execute();
    }

    /**
     * The Java name ends in Wd, but the operation string ends in WD. Only the string reaches the
     * task.
     */
    public static void getFastProductByWd(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetFastProductByWD", callback).execute();
    }

    /**
     * The map goes through exactly as the caller built it. This method adds no defaults.
     */
    public static void getVillages(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetVillages", callback).execute();
    }

    /**
     * As with breakfast, nothing here orders the vegetable calls (build list, confirm, pay,
     * return). Each method sends only its own operation.
     */
    public static void builderVegtablesOrderList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "BuilderVegtablesOrderList", callback).execute();
    }

    /**
     * 蔬果宝订单支付
     */
    public static void payForVegtablesOrder(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "PayForVegtablesOrder", callback).execute();
    }

    /**
     * This call uses the upper-case SMS spelling, like the other SMS operations above.
     */
    public static void getSmsOrdersList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/LogCabinAPI.asmx", params, "GetSMSOrdersList", callback).execute();
    }
}
