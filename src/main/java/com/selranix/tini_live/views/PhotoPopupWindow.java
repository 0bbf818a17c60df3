/*
 * Builds a full-width popup from layout_popview with take-photo, pick-photo and cancel buttons.
 * The caller's listener handles both photo buttons, so it must tell them apart by the clicked
 * view; cancel, and a touch released above the pop_layout region, dismiss the popup. contentView
 * is package-visible so the outside-touch listener can look up that region.
 */
package com.selranix.tini_live.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selranix.tini_live.R;

/**
 * 照片选择弹出菜单
 */
public class PhotoPopupWindow extends PopupWindow{
    private Button pickPhotoButton,takePhotoButton,cancelButton;
    View contentView;


    public PhotoPopupWindow(Activity context, View.OnClickListener listener) {
        super(context);

        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_popview, null);

        takePhotoButton = (Button) contentView.findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) contentView.findViewById(R.id.btn_pick_photo);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancle);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popupwindowAnimation);
        // A translucent black background with alpha 0xb0 fills the area around the buttons.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        takePhotoButton.setOnClickListener(listener);
        pickPhotoButton.setOnClickListener(listener);
        // Cancel only dismisses; the caller's listener is not told about it.
        cancelButton.setOnClickListener(new PopupCancelClickListener(this));
        contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
    }
}
