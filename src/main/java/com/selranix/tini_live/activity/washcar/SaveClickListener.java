/*
 * Checks the plate, brand and colour, then submits a new car record to the server with the
 * activity as callback under request code 1001.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.View;

import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.net.ToastUtil;

import java.util.HashMap;

class SaveClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    SaveClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first blank (trimmed) field, so only one toast
        // shows per click.
        if(activity.carCardInput.getText().toString().trim().equals("")){
            ToastUtil.showToast(activity.context,"请输入车牌号");
        }else if(activity.brandView.getText().toString().trim().equals("")){
            ToastUtil.showToast(activity.context,"请选择车辆品牌");
        }else if(activity.carColorInput.getText().toString().trim().equals("")){
            ToastUtil.showToast(activity.context,"请选择车辆颜色");
        }else{
            HashMap params=new HashMap();
            params.put("intCid",activity.userInfo.getId());
            params.put("strCarNum",activity.carCardInput.getText().toString());
            // The brand id is read from brandView's tag, and String.valueOf turns a tag that was
            // never set into the text "null".
            params.put("intBrandId",String.valueOf(activity.brandView.getTag()));
            params.put("strColorName",activity.carColorInput.getText().toString());
            // New cars are always sent as not being the default.
            params.put("boolIfDefault","false");
            TiniApi.insertCarInfo(activity.context, params, activity,1001);
        }
    }
}
