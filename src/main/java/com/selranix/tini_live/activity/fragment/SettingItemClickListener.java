/*
 * Sends taps in the settings list to the account, coupon or feedback screens, or to the service
 * phone line, chosen by row position; rows past 3 do nothing.
 */
package com.selranix.tini_live.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.activity.coupon.CouponActivity;
import com.selranix.tini_live.activity.myself.AccountActivity;
import com.selranix.tini_live.activity.myself.OpinionFeedbackActivity;

/**
 * 设置项点击监听类
 */

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentSetUpViewPager pager;

    SettingItemClickListener(FragmentSetUpViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position has to match the order of itemIcons1. Case 3 calls the service line
        // straight away when the phone-call permission is granted, else opens it in the dialer.
        switch (i) {
            // Case 0 uses the two-argument constructor and the others use setClass; both give the
            // same explicit intent.
            case 0:
                Intent intent0 = new Intent(pager.context, AccountActivity.class);
                pager.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(pager.context, CouponActivity.class);
                pager.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(pager.context, OpinionFeedbackActivity.class);
                pager.startActivity(intent2);
                break;
            case 3:
                // checkCallingOrSelfPermission reports whether this app holds CALL_PHONE.
                // ACTION_CALL needs that permission, while ACTION_DIAL only fills in the number
                // for the user to confirm.
                Intent intent3 = new Intent(pager.context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                // Both actions read the number from this tel: URI.
                intent3.setData(Uri.parse("tel:4000000000"));
                pager.startActivity(intent3);
                break;
            default:
                break;
        }
    }
}
