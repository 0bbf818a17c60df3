/*
 * Wraps calls to the sales web service. Every public static method builds a new SoapTask aimed at
 * the one address in URL, names a single remote operation, hands over the caller's map, then
 * starts the task with execute(). Methods taking a ResultCallback use the four-argument task
 * constructor. Methods taking a ResultListener also pass the Context and an int type straight
 * through to the task. Nothing is returned and no state is kept between calls apart from the
 * constant URL, so outcomes come back only through the callback passed in.
 */
package com.selranix.tini_live.api;

import android.content.Context;

import com.selranix.tini_live.task.SoapTask;

import java.util.HashMap;

public class SalesApi extends BaseApi {
	/**
	 * Shared by every method in this class. Each call picks its remote operation by the
	 * method-name string, not by the address, so all of them target the same service.
	 */
	private static final String URL = "http://open1.service.example:81/salesapi.asmx";

	public static void getCustomerAddress(Context context,
			HashMap<String, Object> mMap, ResultCallback callback) {
		// A new task is built on every call, so separate calls never share a task object.
		SoapTask task = new SoapTask(URL, mMap, "GetCustomerAddress", callback);
		task.execute();
	}

	public static void payFor(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		// This uses the six-argument constructor, which forwards Context and type to the task
		// unchanged. The map is sent as given with no field rewritten, unlike TiniApi.payFor,
		// which replaces strPayPassword before sending.
		SoapTask task = new SoapTask(URL, property,
				"TBaoPayFor", callback, context, type);
		task.execute();
	}

	public static void getAccountInfo(HashMap<String, Object> mMap,
			ResultCallback callback) {
		SoapTask task = new SoapTask(URL, mMap, "GetAccountInfo", callback);
		task.execute();
	}

	public static void insertCustomerAddress(Context context,
			HashMap<String, Object> mMap, ResultCallback callback) {
		SoapTask task = new SoapTask(URL, mMap, "InsertCustomerAddress", callback);
		task.execute();
	}

	public static void getProductUser(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		// type is whatever the caller supplies; this class gives it no meaning and does not check
		// its value.
		SoapTask task = new SoapTask(URL, property, "GetProductUser",
				callback, context, type);
		task.execute();
	}

	public static void cancelOrders(HashMap<String, Object> mMap,
			ResultCallback callback) {
		SoapTask task = new SoapTask(URL, mMap, "CancelOrders", callback);
		task.execute();
	}
	
	public static void updateCustomerAddress(Context context,
			HashMap<String, Object> mMap, ResultCallback callback) {
		// The string argument is the remote operation name and is sent as written. It need not
		// match the Java method name: here updateCustomerAddress sends UpdateCustomerAddress1.
		SoapTask task = new SoapTask(URL, mMap, "UpdateCustomerAddress1", callback);
		task.execute();
	}

	public static void getProductUserClass(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property,
				"GetProductUserClass", callback, context, type);
		task.execute();
	}

	public static void getNoPushProduct(HashMap<String, Object> mMap,
			ResultCallback callback) {
		SoapTask task = new SoapTask(URL, mMap,"GetNoPushProduct", callback);
		task.execute();
	}
	
	public static void deleteCustomerAddress(Context context,
			HashMap<String, Object> mMap, ResultCallback callback) {
		// DeleateCustomerAddress is the operation name exactly as sent; it is spelled differently
		// from the Java method name, so a search for one will not find the other.
		SoapTask task = new SoapTask(URL, mMap,"DeleateCustomerAddress", callback);
		task.execute();
	}

	public static void getProductOrderList(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		// This follows the same ResultListener path as getProductUser: Context and type go to the
		// task without inspection.
		SoapTask task = new SoapTask(URL, property, "GetProductOrderList",callback, context, type);
		task.execute();
	}

	public static void getProductAccount(HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"GetProductAccount", callback);
		task.execute();
	}
	
	public static void insertEvaluation(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"InsertEvaluation", callback);
		task.execute();
	}

	public static void applyOrder(HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"ApplyOrder", callback);
		task.execute();
	}
	public static void insertEvaluationList(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"InsertEvaluationList", callback);
		task.execute();
	}
	
	public static void getApplyReturnMoney(HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"GetApplyReturnMoney", callback);
		task.execute();
	}

	public static void deleteModels(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"DeleteModels", callback);
		task.execute();
	}
	
	public static void confirmOrders(HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"ConfirmOrders", callback);
		task.execute();
	}
	
	public static void getProductCarList(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"GetProductCarList", callback);
		task.execute();
	}

	public static void sendMsgToShopEmployee(HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"SendMsgToShopEmployee", callback);
		task.execute();
	}

	public static void getAllProductClass(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		// The remote name is GetALLProductClass, capitalised differently from the Java method
		// name, and is sent as written.
		SoapTask task = new SoapTask(URL, mMap,"GetALLProductClass", callback);
		task.execute();
	}


	public static void addLongTimes(HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"AddLongTimes", callback);
		task.execute();
	}

	public static void updateModels(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"UpdateModels", callback);
		task.execute();
	}


	public static void getProductSize(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"GetProductSize", callback);
		task.execute();
	}

	
	public static void updateSize(Context context,HashMap<String, Object> mMap,ResultCallback callback){
		SoapTask task = new SoapTask(URL, mMap,"UpdateSize", callback);
		task.execute();
	}

}
