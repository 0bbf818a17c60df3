/*
 * Wraps the app service operations. Each public static method builds a new SoapTask with the
 * address in URL, one remote operation name, the caller's property map, a ResultListener and the
 * Context, then starts it with execute(). Methods with an int type parameter pass that value
 * through unchanged; the rest pass -1 in its place. payFor is the only method that changes the map
 * before sending: it replaces the pay password with the result of DesCipher.encryptDes using
 * DesCipher.KEY. No state is kept between calls apart from the constant URL.
 */
package com.selranix.tini_live.api;

import android.content.Context;

import com.selranix.tini_live.task.SoapTask;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

public class TiniApi extends BaseApi {
	/**
	 * This is a different address from the one in SalesApi, so an operation name used in both
	 * classes, such as TBaoPayFor, reaches two different services.
	 */
	private static final String URL = "http://open1.service.example:81/appapi.asmx";

	public static void getAdvinces(Context context,
			HashMap<String, Object> properties, ResultListener callback) {
		// No type parameter is taken here; -1 is passed in its place, as in every fixed-type
		// method in this class.
		SoapTask task = new SoapTask(URL, properties, "GetAdvinces", callback,
				context, -1);
		task.execute();
	}

	public static void sendCodeToCustomer(Context context,
			HashMap<String, Object> properties, ResultListener callback,
			int type) {
		SoapTask task = new SoapTask(URL, properties, "SendCodeToCustomer",
				callback, context, type);
		task.execute();
	}

	public static void customerCardRegister(Context context,
			HashMap<String, Object> properties, ResultListener callback) {
		SoapTask task = new SoapTask(URL, properties, "CustomerCardRegister",
				callback, context, -1);
		task.execute();
	}

	public static void updateCustomerPwd(Context context,
			HashMap<String, Object> properties, ResultListener callback, int type) {
		
		SoapTask task = new SoapTask(URL, properties, "UpdateCustomerPwd",
				callback, context, type);
		task.execute();
	}

	public static void updateCustomerAddress(Context context,
			HashMap<String, Object> properties, ResultListener callback) {
		// This sends UpdateCustomerAddress to this service. SalesApi.updateCustomerAddress sends
		// UpdateCustomerAddress1 to the sales service, so the two differ in both name and
		// endpoint.
		SoapTask task = new SoapTask(URL, properties,
				"UpdateCustomerAddress", callback, context, -1);
		task.execute();
	}

	public static void getAreaInfo(Context context, HashMap<String, Object> properties, ResultListener resultListener, int type) {
		SoapTask task = new SoapTask(URL, properties,
				"GetAreaInfo", resultListener, context,type);
		task.execute();
	}

	public static void updateCustomerNickName(Context context,
			HashMap<String, Object> properties, ResultListener callback) {
		SoapTask task = new SoapTask(URL, properties,
				"UpdateCustomerNickName", callback, context, -1);
		task.execute();
	      }

	public static void transferIntoWashCardMoney(Context context,
			HashMap<String, Object> properties, ResultListener callback, int type) {
		// The Java name and the remote operation name differ: this method sends
		// TBaoIntoWashCardMoney.
		SoapTask task = new SoapTask(URL, properties,
				"TBaoIntoWashCardMoney", callback, context, type);
		task.execute();
	}

	public static void getCustomerMoneys(Context context,
			HashMap<String, Object> properties, ResultListener callback) {
		SoapTask task = new SoapTask(URL, properties,
				"GetCustomerMoneys", callback, context, -1);
		task.execute();
	}

	public static void getClothingType(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		// This is a single-line form of the same six-argument call. Its argument order is address,
		// map, operation, listener, context, type, matching every other wrapper here.
		SoapTask task = new SoapTask(URL, property, "GetClothingType", callback, context, type);
		task.execute();
	}

	public static void getCustomerOrderDetail(Context context,
			HashMap<String, Object> property, ResultListener callback) {
		SoapTask task = new SoapTask(URL, property,
				"GetCustomerOrderDetail", callback, context, -1);
		task.execute();
	}

	public static void getClothingInfo(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "GetClothingInfo",
				callback, context, type);
		task.execute();
	}

	public static void getStoreInfo(Context context,
			HashMap<String, Object> property, ResultListener callback) {
		SoapTask task = new SoapTask(URL, property, "GetStoreInfo", callback,
				context, -1);
		task.execute();
	}

	public static void insertCustomerRechanged(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property,
				"InsertCustomerRechanged", callback, context, type);
		task.execute();
	}

	public static void insertSuggest(Context context,
			HashMap<String, Object> property, ResultListener callback) {
		SoapTask task = new SoapTask(URL, property, "InsertSuggest",
				callback, context, -1);
		task.execute();
	}

	public static void getMyOrder(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "GetMyOrder", callback,
				context, type);
		task.execute();
	}

	public static void updateCustomer5Info(Context context,
			HashMap<String, Object> property, ResultListener callback) {
		SoapTask task = new SoapTask(URL, property,
				"UpdateCustomer5Info", callback, context, -1);
		task.execute();
	}

	public static void insertCarInfo(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "InsertCarInfo",
				callback, context, type);
		task.execute();
	}

	public static void getCarBranderInfo(Context context,
			HashMap<String, Object> property, ResultListener callback) {
		SoapTask task = new SoapTask(URL, property, "GetCarBranderInfo",
				callback, context, -1);
		task.execute();
	}

	public static void getCarInfo(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "GetCarInfo", callback,
				context, type);
		task.execute();
	}

	public static void insertCarToEmployeeEvaluate(Context context,
			HashMap<String, Object> property, ResultListener callback) {
		SoapTask task = new SoapTask(URL, property,
				"InsertCarToEmployeeEvaluate", callback, context, -1);
		task.execute();
	}

	public static void getCarWashInfo(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "GetCarWashInfo",
				callback, context, type);
		task.execute();
	}

	public static void insertCarOrder(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "InsertCarOrder",
				callback, context, type);
		task.execute();
	}
	
	/**
	 * The method encrypts one field before sending. strPayPassword is read with a String cast, so
	 * a value of any other type under that key throws ClassCastException and no task is started.
	 */
	public static void payFor(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		// the pay password is sent encrypted
		String strPayPassword=(String) property.get("strPayPassword");
		strPayPassword=DesCipher.encryptDes(strPayPassword,DesCipher.KEY);
		// This overwrites the entry in the caller's own map, so afterwards the caller holds the
		// encrypted value. Passing the same map to payFor again would encrypt that value a second
		// time.
		property.put("strPayPassword", strPayPassword);
		// The task is built only after the map is updated, so TBaoPayFor receives the encrypted
		// password and never the plain one from this path.
		SoapTask task = new SoapTask(URL, property, "TBaoPayFor",
				callback, context, type);
		task.execute();
	}
	
	public static void getCarOrder(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "GetCarOrder",
				callback, context, type);
		task.execute();
	}

	public static void deleteCarOrder(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		SoapTask task = new SoapTask(URL, property, "DeleteCarOrder",
				callback, context, type);
		task.execute();
	}
	
	public static void getCarLogs(Context context,
			HashMap<String, Object> property, ResultListener callback, int type) {
		// As in the other type-taking wrappers, the caller's type goes to the task unchanged.
		SoapTask task = new SoapTask(URL, property, "GetCarLogs",
				callback, context, type);
		task.execute();
	}
}
