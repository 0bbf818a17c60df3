/*
 * Shows a full-width dialog at the bottom of the screen with two cyclic wheels: one for ten dates
 * and one for fourteen one-hour slots from 07:00 to 21:00. The constructor configures the window,
 * fills the wheels and binds the buttons. On confirm, TimePickConfirmListener reads
 * getSelectedTime, passes it to the package-visible listener, then closes the dialog.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.views.wheel.ListWheelAdapter;
import com.selranix.tini_live.views.wheel.WheelChangedListener;
import com.selranix.tini_live.views.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 时间选择轮子框
 */
public class WheelTimePickerDialog extends GenericDialog {
    private WheelView dateWheel;
    private WheelView timeWheel;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Package-visible so TimePickConfirmListener can report the choice.
     */
    OnTimeSelectedListener listener;

    public WheelTimePickerDialog(Context context, OnTimeSelectedListener listener) {
        super(context);
        this.listener=listener;
        setContentView(R.layout.dialog_wheel_style);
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
        dateWheel=(WheelView)findViewById(R.id.wheel_date);
        timeWheel=(WheelView)findViewById(R.id.wheel_time);
        cancelButton=(Button)findViewById(R.id.btn_time_pick_cancle);
        confirmButton=(Button)findViewById(R.id.btn_time_pick);
        
        List<String> dates=new ArrayList<String>();
        // Offsets 0 through 9 passed to DateUtils.formatDateOffset give ten date entries, and
        // offset 0 is preselected.
        for(int i=0;i<10;i++){
            dates.add(DateUtils.formatDateOffset(i));
        }
        dateWheel.setAdapter(new ListWheelAdapter(dates));
        dateWheel.setCyclic(true);
        dateWheel.setCurrentItem(0);
        dateWheel.addChangingListener(new WheelChangedListener());
        
        List<String> times=buildTimeSlots();
        timeWheel.setAdapter(new ListWheelAdapter(times));
        timeWheel.setCyclic(true);
        Date date=new Date();
        SimpleDateFormat format=new SimpleDateFormat("HH");
        String hour=format.format(date);
        // The hour text becomes, for example, "09:00" for any time from 9:00 to 9:59.
        hour=hour+":00";
        //默认选中当前整点之后的时间段，超出范围则选第一项
        int index=0;
        // The first slot containing that text wins. For "09:00" that is index 1 ("08:00 ~ 09:00"),
        // so index becomes 3, "10:00 ~ 11:00". For "07:00" it is index 0, giving "09:00 ~ 10:00".
        for(int i=0;i<times.size();i++){
            if(times.get(i).contains(hour)){
                index=i+2;
                break;
            }
        }
        // Hours 20 and 21 push the index to 14 or 15, past the last slot. Hours with no matching
        // slot leave index at 0. Both cases select the first item.
        if(index>=times.size()){
            timeWheel.setCurrentItem(0);
        }else{
            timeWheel.setCurrentItem(index);
        }
        
        timeWheel.addChangingListener(new WheelChangedListener());
    }
    
    private void bindListeners(){
        cancelButton.setOnClickListener(new TimePickCancelListener(this));
        confirmButton.setOnClickListener(new TimePickConfirmListener(this));
    }

    /**
     * Fixed list of fourteen one-hour slots; the default-selection search depends on the "HH:00"
     * text in each entry.
     */
    private List<String> buildTimeSlots() {
        List<String> times=new ArrayList<String>();
        times.add("07:00 ~ 08:00");
        times.add("08:00 ~ 09:00");
        times.add("09:00 ~ 10:00");
        times.add("10:00 ~ 11:00");
        times.add("11:00 ~ 12:00");
        times.add("12:00 ~ 13:00");
        times.add("13:00 ~ 14:00");
        times.add("14:00 ~ 15:00");
        times.add("15:00 ~ 16:00");
        times.add("16:00 ~ 17:00");
        times.add("17:00 ~ 18:00");
        times.add("18:00 ~ 19:00");
        times.add("19:00 ~ 20:00");
        times.add("20:00 ~ 21:00");
        return times;
    }
    
    /**
     * Joins the two wheels' current texts with one space, for example the chosen date followed by
     * "10:00 ~ 11:00".
     */
    final String getSelectedTime(){
        String date=dateWheel.getCurrentText();
        String time=timeWheel.getCurrentText();
        return date+" "+time;
    }
    
}
