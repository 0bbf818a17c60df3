package com.selranix.tini_live.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.net.ToastUtil;

/**
 * Reports image load progress for ImageBrowserAdapter through that adapter's progress bar. The bar
 * becomes visible on start and is set to GONE on success, failure or cancellation. On failure a
 * "failed to load image" toast is raised with the container's context.
 */
class ImageBrowserLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener{

	/**
	 * The progress bar belongs to this adapter and is shared, so every listener made for it
	 * toggles that single bar.
	 */
	final ImageBrowserAdapter adapter;
	
	final ViewGroup container;
	
	ImageBrowserLoadingListener(ImageBrowserAdapter adapter, ViewGroup container) {
		
		this.adapter = adapter;
		this.container = container;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
        adapter.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
        adapter.progressBar.setVisibility(View.GONE);	
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		
		adapter.progressBar.setVisibility(View.GONE);
		ToastUtil.showToast(container.getContext(), "加载图片失败");
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
		adapter.progressBar.setVisibility(View.GONE);
	}

}
