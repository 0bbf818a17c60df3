/*
 * Opens the screen for the tapped entry of the community health menu, matching list positions to
 * the order built in CommunityHealthHomeActivity.buildMenuItems.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.activity.communityhealth.hospitalAppointment.HospitalAppointmentActivity;
import com.selranix.tini_live.activity.communityhealth.inquireReport.GetHospitalsListActivity;

/**
 * 首页条目点击事件
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {

    final CommunityHealthHomeActivity homeActivity;

    HomeItemClickListener(CommunityHealthHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens HospitalAppointmentActivity and position 1 opens
        // GetHospitalsListActivity. Reordering the menu items without changing these cases would
        // open the wrong screen, and any other position does nothing.
        switch (position) {
            case 0: //挂号预约
                Intent appmentDoc = new Intent(homeActivity, HospitalAppointmentActivity.class);
                homeActivity.startActivity(appmentDoc);
                break;
            case 1: //报告单查询
                Intent yyOrder = new Intent(homeActivity, GetHospitalsListActivity.class);
                homeActivity.startActivity(yyOrder);
                break;
            default:
                break;
        }
    }
}
