/*
 * Static wrappers that each send one named operation to the same service endpoint. Each method
 * creates a ServiceRequestTask from the endpoint, a parameter map, a fixed operation name and the
 * callback, then calls execute(). Two methods take no map and pass null in its place. The rest
 * forward the caller's map unchanged.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.task.ServiceRequestTask;

import java.util.HashMap;

/**
 * The class has no fields or instances, and every method is static.
 */
public class TiniHospitalApi extends BaseApi {

    /**
     * 医院信息查询接口
     */
    public static void getHospital(final EntityCallback callback) {
        // There is no parameter map here: null is handed to the task in its place, so callers
        // supply only the callback.
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", null, "GetHospital", callback).execute();
    }

    /**
     * 个人信息查询接口
     */
    public static void getPersonalInfo(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "GetPersonalInfo", callback).execute();
    }

    /**
     * 进入就诊人界面
     */
    public static void initCustomerCardPage(final EntityCallback callback) {
        // Also passes null instead of a map, like getHospital.
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", null, "InitCustomerCardPage", callback).execute();
    }

    /**
     * 获取预约
     */
    public static void getBespokeList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "GetBespokeList", callback).execute();
    }

    /**
     * 获取排班信息
     */
    public static void getOnDutyInfo(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "GetOnDutyInfo", callback).execute();
    }

    /**
     * 挂号操作提交接口
     */
    public static void registrationOperate(HashMap<String, Object> params, final EntityCallback callback) {
        // Nothing here requires GetOnDutyInfo before RegistrationOperate. Callers are responsible
        // for any sequence.
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "RegistrationOperate", callback).execute();
    }

    /**
     * The lookup companion of the add and delete card calls below. All three pass the caller's map
     * unchanged.
     */
    public static void getCustomerCard(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "GetCustomerCard", callback).execute();
    }

    /**
     * 新增就诊人
     */
    public static void addCustomerCard(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "AddCustomerCard", callback).execute();
    }

    /**
     * 删除就诊人
     */
    public static void deleteCustomerCard(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "DeleteCustomerCard", callback).execute();
    }

    /**
     * 获取报告列表
     */
    public static void getLisList(HashMap<String, Object> params, final EntityCallback callback) {
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "GetLisList", callback).execute();
    }

    /**
     * 获取报告详情
     */
    public static void getLisDetailInfo(HashMap<String, Object> params, final EntityCallback callback) {
        // GetLisList and GetLisDetailInfo are independent requests. Any key linking a list entry
        // to its detail is carried only in the caller's map.
        new ServiceRequestTask("http://open1.service.example:81/TiniHospitalAPI.asmx", params, "GetLisDetailInfo", callback).execute();
    }
}
