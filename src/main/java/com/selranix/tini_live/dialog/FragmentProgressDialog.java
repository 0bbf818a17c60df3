/*
 * Dialog fragment wrapping a ProgressDialog whose message travels in the arguments bundle under
 * "message": newInstance stores it and onCreateDialog reads it back. Outside touches do not
 * dismiss the dialog, and no instance state is saved.
 */
package com.selranix.tini_live.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * 
 * @description ProgressDialog
 */
public class FragmentProgressDialog extends DialogFragment {

	public static FragmentProgressDialog newInstance(String message) {
		FragmentProgressDialog frag = new FragmentProgressDialog();
		Bundle args = new Bundle();
		args.putString("message", message);
		frag.setArguments(args);
		return frag;
	}

	private String getMessage() {
		return getArguments().getString("message");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(getMessage());
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 不保存状态
	}
}
