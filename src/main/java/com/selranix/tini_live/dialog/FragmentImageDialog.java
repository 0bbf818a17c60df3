/*
 * Dialog fragment that shows a bitmap in an ImageView as the alert dialog's custom view, with a
 * single negative button. The factory writes the bitmap, label and listener straight into fields
 * rather than into the arguments bundle, and onSaveInstanceState is left empty so no state is
 * saved.
 */
package com.selranix.tini_live.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 
 * @description 显示图片
 */
public class FragmentImageDialog extends DialogFragment {
	private DialogInterface.OnClickListener negativeListener;
	/**
	 * Set only by newInstance; onCreateDialog displays it as given.
	 */
	private Bitmap image;
	private String negativeText;

	public static FragmentImageDialog newInstance(Bitmap image, String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		FragmentImageDialog frag = new FragmentImageDialog();
		frag.image = image;
		frag.negativeListener = negativeListener;
		frag.negativeText = negativeText;
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		ImageView imageView = new ImageView(getActivity());
		LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are left 0, top 20, right 20 and bottom 0, with the image centred.
		layParam.setMargins(0, 20, 20, 0);
		layParam.gravity = Gravity.CENTER;
		imageView.setLayoutParams(layParam);
		imageView.setImageBitmap(image);
		builder.setView(imageView);
        builder.setNegativeButton(negativeText, negativeListener);
		return builder.create();
	}
	
	@Override
    public void onSaveInstanceState(Bundle bundle) {
        // 不保存状态
    }
}
