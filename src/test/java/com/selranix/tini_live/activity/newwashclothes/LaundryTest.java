package com.selranix.tini_live.activity.newwashclothes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.washclothes.MyOrderFragment;
import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;
import com.selranix.tini_live.activity.washclothes.LaundryInformationListActivity;
import com.selranix.tini_live.activity.washclothes.NearStoreActivity;
import com.selranix.tini_live.net.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

import static com.selranix.tini_live.activity.washcar.CarWashTest.row;
import static com.selranix.tini_live.activity.washcar.CarWashTest.start;

@RunWith(RobolectricTestRunner.class)
public class LaundryTest {

    @Test
    public void anOfferWithAFlawGoesIntoTheBasket() throws Exception {
        Phone phone = start("item gv_home_menu 3", "item laundry_activities_lv 0", "click laundry_add_btn",
                "click laundry_add_xici_btn", "click laundry_flaws_btn", "click laundry_clothes_flaws_submit",
                "click btn_laundry_add_clothes");
        assertEquals(LaundryHomeAct.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("￥ 8.00"));
        String basket = PrefsHelper.getInstanceForName(phone.activity(), "TINI_SETTING").getString("clothesOrderList", "");
        assertTrue(basket, basket.contains("\"strDefectNames\":\"破洞\""));
    }

    @Test
    public void theBasketIsOrderedWithTheCouponAndPaidFromTheWallet() throws Exception {
        Phone phone = start("item gv_home_menu 3", "item laundry_activities_lv 1", "click laundry_add_btn",
                "click laundry_add_btn", "click btn_laundry_add_clothes", "click btn_balance", "click bt_pay",
                "click bt_confirm_pay", "type et_tbao_password 123456", "click bt_pay");
        assertEquals(NewWashClothesOrderAct.class, phone.activity().getClass());
        List<JsonObject> orders = phone.server.table("laundryNetOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("35.00", StandInServer.text(order, "MoneyY"));
        assertEquals("1002", StandInServer.text(order, "IsStateType"));
        assertEquals("465.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertEquals("1002", StandInServer.text(row(phone, "customerRolls", "CCR_Id", "2"), "C_RollType"));
    }

    @Test
    public void theNearbyStoresShowOnTheMap() throws Exception {
        Phone phone = start("item gv_home_menu 3", "click laundry_location_layout");
        assertEquals(NearStoreActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("和平洗衣店"));
        assertEquals(3, ((ViewGroup) phone.activity().findViewById(R.id.mapview)).getChildCount());
    }

    @Test
    public void theLaundryOrdersShowTheirItemsAndWashingSteps() throws Exception {
        Phone phone = start("click tabs", "item lv_order_items 1", "click bt_left");
        assertEquals(NetLaundryInfoListAct.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("羽绒服(9折)"));
        phone.act("back");
        ((ViewPager) phone.activity().findViewById(R.id.viewpager)).setCurrentItem(1);
        phone.settle();
        for (Fragment tab : ((FragmentActivity) phone.activity()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyOrderFragment) {
                tab.getView().findViewById(R.id.bt_left).performClick();
            }
        }
        phone.settle();
        assertEquals(LaundryInformationListActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("西装外套"));
        phone.act("item lv_clothes_list 0");
        assertTrue(phone.screenText().contains("清洗完成"));
    }
}
