/*
 * Alert dialog fragment built from strings kept in its arguments bundle and from click listeners
 * kept in plain fields. The factory methods fill both. onCreateDialog reads the strings back and
 * adds only the buttons that have non-empty labels. When setBackCancelable(false) was called, it
 * also blocks outside touches and installs DialogKeyListener to swallow the back key.
 */
package com.selranix.tini_live.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * 
 * @description 使用Compat的对话框
 * 重写 onSaveInstanceState()方法, 在方法什么也不写, 不保存状态.
 */
public class FragmentDialog extends DialogFragment{
	
	/**
	 * Listeners live only in these fields, not in the arguments bundle.
	 */
	private DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnClickListener positiveListener;
	private boolean cancelable=true;//是否可以取消
	
	/**
	 * No negativeButton key is stored here, so getNegativeButton returns null and the dialog shows
	 * only the positive button.
	 */
	public static FragmentDialog newInstance(String title, String message,
			String positiveButton,DialogInterface.OnClickListener positiveListener) {
		FragmentDialog fragment=new FragmentDialog();
		Bundle bundle=new Bundle();
		bundle.putString("title", title);
		bundle.putString("message", message);
		bundle.putString("positiveButton", positiveButton);
		fragment.setArguments(bundle);
		fragment.positiveListener=positiveListener;
		return fragment;
	}

	public static FragmentDialog newInstanceWithNegative(String title, String message,
			String positiveButton, DialogInterface.OnClickListener positiveListener,
			String negativeButton, DialogInterface.OnClickListener negativeListener) {
		FragmentDialog fragment=new FragmentDialog();
		Bundle bundle=new Bundle();
		bundle.putString("title", title);
		bundle.putString("message", message);
		bundle.putString("positiveButton", positiveButton);
		bundle.putString("negativeButton", negativeButton);
		fragment.setArguments(bundle);
		fragment.positiveListener=positiveListener;
		fragment.negativeListener=negativeListener;
		return fragment;
	}
	
	private String getNegativeButton() {
		return getArguments().getString("negativeButton");
	}

	private String getPositiveButton() {
		return getArguments().getString("positiveButton");
	}

	private String getTitle() {
		return getArguments().getString("title");
	}

	private String getMessage() {
		return getArguments().getString("message");
	}
	
	/**
	 * 设置是否可以回退取消
	 */
	public void setBackCancelable(boolean cancelable) {
		// Read in onCreateDialog, so this must be set before the dialog is created.
		this.cancelable=cancelable;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(getTitle())
				.setMessage(getMessage());
		// A null or empty label skips the button; for example, passing "" as negativeButton gives
		// a dialog with no negative button.
		if (getNegativeButton() != null&&!getNegativeButton().equals("")) {
			builder.setNegativeButton(getNegativeButton(), negativeListener);
		}
		if (getPositiveButton() != null&&!getPositiveButton().equals("")) {
			builder.setPositiveButton(getPositiveButton(), positiveListener);
		}
		Dialog dialog=builder.create();
		// Only the non-cancelable case changes the dialog's defaults.
		if(!cancelable){
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnKeyListener(new DialogKeyListener(this));
		}
		return dialog;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		//重写 onSaveInstanceState()方法使其不执行任何事
	}
}
