/*
 * Runs a three-step province, city and district picker inside ManagementAreaActivity. Each tap
 * reads the area code and name stored as view tags and records them on the activity. At the first
 * two levels it then requests the areas of the next level. At the last level it broadcasts the
 * three chosen names and closes the activity. The activity's currentLevel string picks the step;
 * this listener reads it but never changes it.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final ManagementAreaActivity activity;

    AreaItemClickListener(ManagementAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Level "0" is the province list and "1" the city list. Any other value is handled as the
        // district level.
        if (activity.currentLevel.equals("0")) {
            // point to city
            activity.provinceCode = (String) view.getTag(R.id.tag_first);
            activity.provinceName = (String) view.getTag(R.id.tag_second);
            activity.tvShowArea.setText(activity.provinceName);
            HashMap dataMap = new HashMap<>();
            // The level number becomes a string by concatenation. The same level is also passed as
            // getAreaInfo's final argument along with the callback activity.
            dataMap.put("strType", activity.levelCity + "");
            dataMap.put("strCode", activity.provinceCode);
            TiniApi.getAreaInfo(activity.context, dataMap, activity, activity.levelCity);
        } else if (activity.currentLevel.equals("1")) {
            // point to district
            activity.cityCode = (String) view.getTag(R.id.tag_first);
            activity.cityName = (String) view.getTag(R.id.tag_second);
            // The names are joined with no separator, so the label reads province name directly
            // followed by city name.
            activity.tvShowArea.setText(activity.provinceName + activity.cityName);
            HashMap dataMap = new HashMap<>();
            dataMap.put("strType", activity.levelDistrict + "");
            dataMap.put("strCode", activity.cityCode);
            TiniApi.getAreaInfo(activity.context, dataMap, activity, activity.levelDistrict);
        } else {
            activity.districtCode = (String) view.getTag(R.id.tag_first);
            activity.districtName = (String) view.getTag(R.id.tag_second);
            // 发广播出去，控制关闭返回
            Intent intent = new Intent("com.selranix.tini_live.addarea");
            Bundle bundle = new Bundle();
            bundle.putString("PName", activity.provinceName);
            bundle.putString("CName", activity.cityName);
            bundle.putString("TName", activity.districtName);
            intent.putExtras(bundle);
            activity.sendBroadcast(intent);

            // The broadcast is sent first so the address screen gets the names before this picker
            // closes.
            activity.finish();
        }
    }
}
