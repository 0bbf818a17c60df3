/*
 * Starts a phone call to the number held in the clicked view's tag, or shows a toast when that tag
 * is null or empty.
 */
package com.selranix.tini_live.activity.order.buything;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.selranix.tini_live.net.ToastUtil;

class CallSellerClickListener implements View.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    CallSellerClickListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The tag must be non-null and non-empty before it is used, so a bare "tel:" URI with no
        // number is never started.
        if (v.getTag() != null && !v.getTag().equals("")) {
            // With CALL_PHONE granted, ACTION_CALL places the call directly; otherwise ACTION_DIAL
            // opens the dialer with the number filled in, which needs no permission.
            Intent phoneIntent = new Intent(activity.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED ? "android.intent.action.CALL" : Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + v.getTag()));
            activity.startActivity(phoneIntent);
        } else {
            ToastUtil.showToast(activity.context, "商家未设置联系方式无法通话");
        }
    }
}
