/*
 * Wraps the clothing-wash service. Each public static method builds a new ServiceRequestTask from
 * four things: the service address written inline, the caller's property map, one remote operation
 * name and an EntityCallback. It then starts the task with execute(). All seven methods use the
 * identical address and differ only in the operation name, so moving the service means editing
 * every call. Nothing is returned and no state is shared between calls.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.task.ServiceRequestTask;
import com.selranix.tini_live.net.EntityCallback;

import java.util.HashMap;

public class WashClothingApi extends BaseApi {

	public static void getActivityList(HashMap<String, Object> properties,
			EntityCallback entityCallback) {
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"GetActivityList", entityCallback);
		task.execute();
	}

	/**
	 * method - GetDefectInfo
	 */

	public static void getDefectInfo(HashMap<String, Object> properties,
			EntityCallback entityCallback) {
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"GetDefectInfo", entityCallback);
		task.execute();
	}

	/**
	 * method - BuilderWashClothingOrderList
	 */
	public static void builderWashClothingOrderList(
			HashMap<String, Object> properties, EntityCallback entityCallback) {
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"BuilderWashClothingOrderList", entityCallback);
		task.execute();
	}

	/**
	 * method - PayForWashClothingOrder
	 */
	public static void payForWashClothingOrder(
			HashMap<String, Object> properties, EntityCallback entityCallback) {
		// The map goes to the task as given; unlike TiniApi.payFor, no field is encrypted here
		// before sending.
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"PayForWashClothingOrder", entityCallback);
		task.execute();
	}

	/**
	 * method - GetWashClothingOrderList
	 */
	public static void getWashClothingOrderList(
			HashMap<String, Object> properties, EntityCallback entityCallback) {
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"GetWashClothingOrderList", entityCallback);
		task.execute();
	}

	/**
	 * method - GetWashClothingOrderDetailList
	 */
	public static void getWashClothingOrderDetailList(
			HashMap<String, Object> properties, EntityCallback entityCallback) {
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"GetWashClothingOrderDetailList", entityCallback);
		task.execute();
	}

	public static void returnWashClothingOrder(
			HashMap<String, Object> properties, EntityCallback entityCallback) {
		// This uses the same address literal as the other six methods; the only difference is the
		// ReturnWashClothingOrder operation name.
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/WashClothing.asmx", properties,
				"ReturnWashClothingOrder", entityCallback);
		task.execute();
	}
}
