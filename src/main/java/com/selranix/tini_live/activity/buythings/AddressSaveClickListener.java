/*
 * Validates the ModifyAddressAct address form when save is tapped. Depending on the activity's
 * mode, it either builds a new SchedulePerson or updates the activity's existing one from the form
 * fields. The person is serialized to JSON with Gson and sent under the key strCustomerAddress
 * through SalesApi. AddAddressCallback handles the insert reply and AddressUpdateCallback handles
 * the update reply. All form values and the person are read from and written to the activity's
 * fields.
 */
package com.selranix.tini_live.activity.buythings;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.selranix.tini_live.entity.SchedulePerson;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.SalesApi;

import java.lang.reflect.Type;
import java.util.HashMap;

class AddressSaveClickListener implements View.OnClickListener{
    final ModifyAddressAct activity;

    AddressSaveClickListener(ModifyAddressAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//根据模式保存收货地址
        // The trimmed phone is stored first because the empty and validity checks below read
        // activity.contactPhone.
        activity.contactPhone = activity.phoneInput.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so one tap shows at most one
        // toast; input of only spaces counts as empty.
        if (activity.areaText.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请选择所在地区!");
        } else if (activity.addressView.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请输入详细地址!");
        } else if (activity.nameView.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请输入收货人姓名!");
        } else if (activity.contactPhone.equals("")) {
            ToastUtil.showToast(activity.context, "请输入收货人联系方式!");
        } else if (!ModifyAddressAct.isValidContact(activity.contactPhone)) {
            ToastUtil.showToast(activity.context, "收货人联系方式不合法，请重新填写!");
        } else {
            // mode is compared as text; a value other than "1" or "2" passes validation but sends
            // nothing.
            if (activity.mode.equals("1")) {//新增模式
                activity.person = new SchedulePerson();
                activity.person.setCid(activity.userInfo.getId());   //用户id
                activity.person.setCRealName(activity.nameView.getText().toString().trim()); //设置收货人姓名
                activity.person.setCMobile(activity.phoneInput.getText().toString().trim());  //电话
                activity.person.setAddress(activity.addressView.getText().toString().trim());   //详情地址
                activity.person.setProvinceName(activity.provinceName);  //省名
                activity.person.setCityName(activity.cityName);   //市名
                activity.person.setTownName(activity.townName);   //区名
                activity.person.setServiceType(activity.serviceType); //服务类型
                //新增一份地址
                HashMap<String, Object> params = new HashMap<String, Object>();
                Gson gson = new Gson();
                // The TypeToken subclass gives Gson SchedulePerson as the declared type to
                // serialize against.
                Type type = new NewAddressTypeToken(this).getType();
                String json = gson.toJson(activity.person, type);
                Log.i("ModifyAddressAct", "新增收货地址json:" + json);
                // The whole address travels as one JSON string under strCustomerAddress, not as
                // separate parameters.
                params.put("strCustomerAddress", json);
                SalesApi.insertCustomerAddress(activity.context, params, new AddAddressCallback(this));
            } else if (activity.mode.equals("2")) {//修改模式
                // Edit mode needs activity.person to already hold the address being changed;
                // createTime is blanked before sending, and serviceType is kept as loaded rather
                // than reset from the activity.
                activity.person.setCreateTime("");
                activity.person.setCid(activity.userInfo.getId());   //用户id
                activity.person.setCRealName(activity.nameView.getText().toString().trim()); //设置收货人姓名
                activity.person.setCMobile(activity.phoneInput.getText().toString().trim());  //电话
                activity.person.setAddress(activity.addressView.getText().toString().trim());   //详情地址
                activity.person.setProvinceName(activity.provinceName);  //省名
                activity.person.setCityName(activity.cityName);   //市名
                activity.person.setTownName(activity.townName);   //区名
                //修改地址
                HashMap<String, Object> params = new HashMap<String, Object>();
                Gson gson = new Gson();
                Type type = new EditAddressTypeToken(this).getType();
                params.put("strCustomerAddress", gson.toJson(activity.person, type));
                SalesApi.updateCustomerAddress(activity.context, params, new AddressUpdateCallback(this));
            }
        }
    }
}
