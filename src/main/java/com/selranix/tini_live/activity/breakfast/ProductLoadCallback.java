/*
 * Handles one breakfast product request for a day tab. An empty tab tag marks the first load: it
 * runs without a progress dialog, takes the server's week day as the editable day and selects the
 * matching tab. A successful non-empty result is cached per day and shown through a new adapter,
 * editable only for the selected day; an empty result clears the list and shows a toast.
 */
package com.selranix.tini_live.activity.breakfast;

import com.selranix.tini_live.activity.breakfast.adapter.BreakfastProductAdapter;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.washclothes.BreakfastAndWeekDay;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class ProductLoadCallback extends EntityCallback<BreakfastAndWeekDay> {

    final BreakfastProtocolActivity activity;
    /**
     * Day code the request was made for; the empty string means the initial load, made before any
     * day is chosen.
     */
    final String tabTag;

    ProductLoadCallback(BreakfastProtocolActivity activity, String tag) {
        this.activity = activity;
        this.tabTag = tag;
    }

    @Override
    public void onStart() {
        // The initial load shows no progress dialog, and onFinish applies the same test, so the
        // dialog is only dismissed when it was shown.
        if (!tabTag.equals("")) {
            activity.showProgressDialog("加载中...");
        }
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        BreakfastAndWeekDay bawd = (BreakfastAndWeekDay) result.getResult();
        List<SiteProductInfo> products = bawd.getPorduct();
        if (tabTag.equals("")) {
            // Only the first load's day, the server's current day, is editable.
            activity.selectedDay = bawd.getWeekDay();
            int index = -1;
            // Linear search of weekDayCodes for the server's day; index stays -1 when it is
            // missing, and then no tab is selected.
            for (int i = 0; i < activity.weekDayCodes.length; i++) {
                if (activity.weekDayCodes[i].equals(bawd.getWeekDay())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // selectedDay is set before this selection, so any tab listener it triggers
                // already sees the editable day.
                activity.tabs.getTabAt(index).select();
            }
        }

        // 显示选择产品
        if (products != null && products.size() > 0) {
            // The first load is cached under the day the server named.
            activity.addDayProducts(tabTag.equals("") ? activity.selectedDay : tabTag, products);
            // Editable when the request was for the selected day or was the first load.
            activity.adapter = new BreakfastProductAdapter(activity.context, products,
                    activity, activity, activity.selectedDay.equals(tabTag) || tabTag.equals(""));
            activity.listView.setAdapter(activity.adapter);
        } else {
            ToastUtil.showToast(activity.context, "暂无早餐提供！");
            // A null adapter empties the list, so the previous day's products don't stay visible.
            activity.listView.setAdapter(null);
        }
    }

    @Override
    public void onFailure(String failureString) {
        // Failure only shows a toast; nothing is cached, so choosing the tab again retries the
        // load.
        ToastUtil.showToast(activity.context, failureString);
    }

    @Override
    public void onFinish() {
        if (!tabTag.equals("")) {
            activity.dismissProgressDialog();
        }
    }
}
