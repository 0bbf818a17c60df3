/*
 * Turns a tap in the order services list into the matching order screen, sending users who are not
 * logged in to the login screen instead. Positions 0 to 5 each map to one order activity, in the
 * same order as the fragment's itemIcons, and other positions are ignored. Intents use
 * pager.getActivity() because the fragment's context field is private.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.activity.order.breakfast.BreakfastOrderActivity;
import com.selranix.tini_live.activity.order.buything.BuyThingsOrderActivity;
import com.selranix.tini_live.activity.order.groupbuy.GroupBuyOrderActivity;
import com.selranix.tini_live.activity.order.vegetables.VegetablesOrderActivity;
import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;
import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.consumer.LoginActivity;

/**
 * 服务点击监听类
 */

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentOrderViewPager pager;

    OrderItemClickListener(FragmentOrderViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Every order list needs login; a logged-out tap goes to login.
        if (!UserPrefs.getInstance(pager.getActivity()).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(pager.getActivity(), LoginActivity.class);
            pager.startActivity(intent);
            // Returning here skips the switch, so a logged-out tap never opens an order screen.
            return;
        }
        // Positions map as 0 buy things, 1 wash clothes, 2 breakfast, 3 vegetables, 4 wash car and
        // 5 group buy. Reordering itemIcons without changing this switch would open the wrong
        // screens.
        switch (i) {
            case 0:
                Intent intent0 = new Intent();
                intent0.setClass(pager.getActivity(), BuyThingsOrderActivity.class);
                pager.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(pager.getActivity(), NewWashClothesOrderAct.class);
                pager.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(pager.getActivity(), BreakfastOrderActivity.class);
                pager.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(pager.getActivity(), VegetablesOrderActivity.class);
                pager.startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent();
                intent4.setClass(pager.getActivity(), WashCarOrderActivity.class);
                pager.startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent();
                intent5.setClass(pager.getActivity(), GroupBuyOrderActivity.class);
                pager.startActivity(intent5);
                break;
            // Positions past 5 land here and open nothing.
            default:
                break;
        }
    }
}
