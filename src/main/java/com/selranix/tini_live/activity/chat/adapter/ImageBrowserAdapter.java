/*
 * Pager adapter that shows images full screen in PhotoView pages, each page being its own key
 * object. The type string picks the loading route: album paths through the shared ImageLoader,
 * photo paths decoded from local files, or a local file shown first and then replaced by a network
 * image. With more than one image, positions wrap so swiping goes on in either direction.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.selranix.tini_live.views.photo.PhotoView;
import com.selranix.tini_live.util.ImageLoader;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserAdapter extends PagerAdapter {

	/**
	 * Defaults to an empty list, so a null argument to any constructor gives a page count of 0.
	 */
	private List<String> imagePaths = new ArrayList<>();
	private List<String> networkPaths = new ArrayList<>();
	SmoothProgressBar progressBar;
	private String type;
	
	
	
	public ImageBrowserAdapter(List<String> imagePaths,SmoothProgressBar progress,String type) {
		if (imagePaths != null) {
			this.imagePaths = imagePaths;
		}
		this.progressBar = progress;
		this.type = type;
	}
	public ImageBrowserAdapter(List<String> imagePaths,String type) {
		if (imagePaths != null) {
			this.imagePaths = imagePaths;
		}
		this.type = type;
	}
	public ImageBrowserAdapter(List<String> imagePaths,List<String> networkPaths,SmoothProgressBar progress,String type) {
		if (imagePaths != null) {
			this.imagePaths = imagePaths;
		}
		this.networkPaths = networkPaths;
		this.progressBar = progress;
		this.type = type;
	}

	@Override
	public int getCount() {
		// With 2 or more images the count is Integer.MAX_VALUE so the pager never reaches an end;
		// 0 or 1 images give the real count, and with 0 no page is requested, so the modulo below
		// is not reached.
		if (imagePaths.size() > 1) {
			return Integer.MAX_VALUE;
		}
		return imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are keyed by their own view, as instantiateItem returns the PhotoView.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	public View createPage(final ViewGroup container, int position) {
		final PhotoView image = new PhotoView(container.getContext());
		// Each branch wraps the position with a modulo; for example, with 3 paths,
		// position 7 shows path 1.
		if ("image_album".equals(this.type)) {
			final ImageLoader loader = ImageLoader.getInstance(container.getContext());
			loader.getImageLoader().displayImage(imagePaths.get(position % imagePaths.size()), image, loader.getDisplayOptions(),new  ImageBrowserLoadingListener(this, container));
		}else if("image_photo".equals(this.type)){
			// This branch wraps the position as well, so it stays in range while getCount
			// returns Integer.MAX_VALUE.
			Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position % imagePaths.size()));
			image.setImageBitmap(bitmap);
		}else if("image_temp_network_photo".equals(this.type)){
			Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position % imagePaths.size()));
			image.setImageBitmap(bitmap);
			final ImageLoader loader = ImageLoader.getInstance(container.getContext());
			// The network list is indexed with the imagePaths size, so it needs at least as many
			// entries as imagePaths.
			loader.getImageLoader().displayImage(networkPaths.get(position % imagePaths.size()), image, loader.getDisplayOptions(),new  ImageBrowserLoadingCallback(this, container));
		}
		// An unrecognised type still adds an empty PhotoView page.
		container.addView(image, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		return image;
	}
	
	
	

	
}
