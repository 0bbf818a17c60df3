/*
 * Shows the laundry service screen, which has no injected dependencies, and plays a remote video
 * in its bound VideoView when playVideo is invoked from the layout.
 */
package com.selranix.tini_live.ui.clothing;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.selranix.tini_live.R;
import com.selranix.tini_live.binding.ActivityClothingHomeBinding;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;

public class ClothingHomeActivity extends BaseActivity {

	ActivityClothingHomeBinding binding;

	/**
	 * No component is built here, so this screen has no presenter.
	 */
	@Override
	protected void inject(AppComponent appComponent) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_clothing_home);
		setActionBarTitle("洁净洗衣", true);
	}

	public void playVideo(View view) {
		// The media controller is attached before the URI is set and playback started, so the user
		// gets play and seek controls.
		binding.videoView.setMediaController(new MediaController(this));
		binding.videoView.setVideoURI(Uri
				.parse("http://183.131.116.44/sohu.vodnew.lxdns.com/sohu/s26h23eab6/170/20/i3F7MfczIfbrKd6AlfEYJ3.mp4?key=VIDEO_KEY_PLACEHOLDER&n=1&a=1009&cip=203.0.113.20&prod=app&wshc_tag=0&wsiphost=ipdbm"));
		binding.videoView.start();
		binding.videoView.requestFocus();
	}
}
