/*
 * Screen for changing the user's avatar. onCreate shows the current head image, lists the
 * presenter's photo options and attaches ModifyUserHeadItemClickListener to them. onActivityResult
 * then handles what comes back: a camera shot is compressed and sent to CameraLauncher.crop, while
 * the other two request codes hand their data to the presenter for upload.
 */
package com.selranix.tini_live.ui.consumer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonListAdapter;
import com.selranix.tini_live.binding.ActivityUserHeadLogoBinding;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.ModifyUserHeadComponentImpl;
import com.selranix.tini_live.ui.consumer.di.ModifyUserHeadModule;
import com.selranix.tini_live.ui.consumer.presenter.ModifyUserHeadPresenter;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.util.CameraLauncher;
import com.selranix.tini_live.util.ImageLoader;

import java.io.File;

/**
 *	修改头像界面
 */
public class ModifyUserHeadActivity extends BaseActivity {

	ModifyUserHeadPresenter presenter;
	public ActivityUserHeadLogoBinding binding;

	@Override
	protected void inject(AppComponent appComponent) {
		ModifyUserHeadComponentImpl.builder()
        .appComponent(appComponent)
        .module(new ModifyUserHeadModule(this))
        .build()
        .inject(this);
	}

	/**
	 * 照相返回结果处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A canceled result of any request code stops here, before the switch.
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_CANCELED) // 取消操作
			return;
		switch (requestCode) {
		case 9001:
			if (resultCode == RESULT_OK) {

				// The camera image path comes from settings under CameraPathTemp rather than from
				// the result intent.
				String CameraPathTemp = settings.getString("CameraPathTemp","");
				if (CameraPathTemp == null
						|| CameraPathTemp.equals("")) {
					CameraPathTemp = settings.getString("CameraPathTemp","");
				}
				File cameraFile = new File(CameraPathTemp);
				// Compression runs on the file before cropping starts from the same path.
				BitmapUtils.compressImageFile(cameraFile, this);
				CameraLauncher.crop(Uri.fromFile(new File(CameraPathTemp)),this);
			}
			break;
		case 9002:
			if (resultCode == RESULT_OK) {
				// Both 9002 and 9003 pass the raw result intent to uploadHead; other codes match
				// no case and are ignored.
				presenter.uploadHead(data);
			}
			break;
		case 9003:
			if (resultCode == RESULT_OK) {
				presenter.uploadHead(data);// 获取用户设置图像数据
			}
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_user_head_logo);
		
        ImageLoader.getInstance(context).display(settings.getString("HeadPath", ""), binding.userImage);

		// The presenter must already be injected here, since its photo options fill the list.
		CommonListAdapter userHeadAdapter = new CommonListAdapter(context,
				presenter.getPhotoOptions());
		binding.functionItemList.setAdapter(userHeadAdapter);

		binding.functionItemList
				.setOnItemClickListener(new ModifyUserHeadItemClickListener(this));
	}

}
