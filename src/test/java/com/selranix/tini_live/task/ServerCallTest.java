package com.selranix.tini_live.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.entity.AreaInfo;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ServerSetting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.StandInServer;

/** Both SOAP back ends, through the app's own api calls, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.setting(0));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void citiesAndCouponsComeFromTheStandInData() throws Exception {
        final List<Object> heard = new ArrayList<Object>();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("strType", "1");
        params.put("strCode", "330000");
        TiniApi.getAreaInfo(RuntimeEnvironment.getApplication(), params, new ResultListener() {
            public void onResult(WebServiceResult result, int requestCode) {
                heard.add(result);
            }

            public void onFailed(int requestCode) {
                heard.add("end " + requestCode);
            }

            public void onStateChanged(int requestCode) {
                heard.add("start " + requestCode);
            }
        }, 1);
        awaitSize(heard, 3);
        List<AreaInfo> cities = new Gson().fromJson(((WebServiceResult) heard.get(1)).getJsonSet(),
                new TypeToken<List<AreaInfo>>() { }.getType());
        List<Object> seen = new ArrayList<Object>();
        seen.add(heard.get(0));
        for (AreaInfo city : cities) {
            seen.add(city.getName() + " " + city.getCode());
        }
        seen.add(heard.get(2));
        assertEquals(Arrays.asList("start 1", "杭州市 330100", "宁波市 330200", "end 1"), seen);

        final List<Object> coupons = new ArrayList<Object>();
        params = new HashMap<String, Object>();
        params.put("CId", "1001");
        params.put("RollType", "1001");
        params.put("ServiceType", "1002");
        TiniBaseApi.getListCustomerRoll(params, new EntityCallback<List<CouponInfo>>() {
            public void onSuccess(WebServiceResultEntity<List<CouponInfo>> entity) {
                coupons.addAll(entity.getResult());
                coupons.add("end");
            }
        });
        awaitSize(coupons, 5);
        assertEquals("洗车抵用券 10", ((CouponInfo) coupons.get(0)).getCRName() + " "
                + ((CouponInfo) coupons.get(0)).getC_RollValue());
    }

    private static void awaitSize(List<Object> heard, int size) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, heard.size());
    }
}
