/*
 * Wraps one system-service operation, PushSendAPP, by building a new ServiceRequestTask with an
 * inline address and an EntityCallback, then starting it.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.task.ServiceRequestTask;
import com.selranix.tini_live.net.EntityCallback;

import java.util.HashMap;

public class SystemApi extends BaseApi {

	public static void PushSendApp(HashMap<String, Object> mMap,
			EntityCallback entityCallback) {
		ServiceRequestTask task = new ServiceRequestTask(
				"http://open1.service.example:81/SystemAPI.asmx",mMap,
				"PushSendAPP",entityCallback);
		task.execute();
	}

}
