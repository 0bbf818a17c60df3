package com.selranix.tini_live.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.net.ToastUtil;

/**
 * Loading callback that shows the adapter's progress bar while an image loads and hides it on
 * completion, failure or cancel; a failure also shows a toast.
 */
class ImageBrowserLoadingListener implements com.d.a.b.f.a_2{

	final ImageBrowserAdapter adapter;
	
	final ViewGroup container;
	
	ImageBrowserLoadingListener(ImageBrowserAdapter adapter, ViewGroup container) {
		
		this.adapter = adapter;
		this.container = container;
	}

	@Override
	public void a(String imageUri, View view) {
		
        adapter.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		
        adapter.progressBar.setVisibility(View.GONE);	
	}

	@Override
	public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
		
		adapter.progressBar.setVisibility(View.GONE);
		ToastUtil.showToast(container.getContext(), "加载图片失败");
	}

	@Override
	public void b(String imageUri, View view) {
		
		adapter.progressBar.setVisibility(View.GONE);
	}

}
