/*
 * Shows a full-width dialog at the bottom of the screen that lists a doctor's on-duty time slots
 * for one day. The constructor stores the name, list and listener, configures the window, then
 * fills the views and binds the handlers. DoctorItemClickListener and DoctorCancelListener read
 * the package-visible doctors and listener fields to report a choice and close the dialog.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.OndutyTimeAdapter;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;

import java.util.List;

/**
 * @desc 医生当天坐诊时间段选择对话框
 */
public class DoctorOndutyDialog extends GenericDialog {
    private String doctorName;
    /**
     * Package-visible so DoctorItemClickListener can look up the clicked entry by list position.
     */
    List<DoctorOndutyInfo> doctors;
    private TextView dateText;
    private ListView listView;
    private Button cancelButton;
    private OndutyTimeAdapter adapter;
    OnDoctorSelectedListener listener;

    public DoctorOndutyDialog(Context context,String doctorName,List<DoctorOndutyInfo> doctors,OnDoctorSelectedListener listener) {
        super(context);
        this.context=context;
        this.doctorName=doctorName;
        this.doctors=doctors;
        this.listener=listener;
        // The content view must be set before initViews runs, since findViewById searches it.
        setContentView(R.layout.dialog_doctor_onduty);
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = display.getWidth(); // 宽度为屏幕全宽
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM); // 显示在底部
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        bindListeners();
    }

    private void initViews() {
        dateText=(TextView)findViewById(R.id.tv_date);
        cancelButton=(Button)findViewById(R.id.btn_appoint_cancle);
        listView=(ListView)findViewById(R.id.lv_doctor_onduty);
        
        // The header date comes from the first entry, so the list must hold at least one doctor.
        dateText.setText(doctors.get(0).getHB_DATE());
        adapter=new OndutyTimeAdapter(context,doctorName,doctors);
        listView.setAdapter(adapter);
    }
    
    private void bindListeners() {
        listView.setOnItemClickListener(new DoctorItemClickListener(this));
        cancelButton.setOnClickListener(new DoctorCancelListener(this));
    }

}
