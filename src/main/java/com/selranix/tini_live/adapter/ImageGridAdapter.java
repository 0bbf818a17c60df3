/*
 * Shows a grid of image addresses as fixed 160 by 160 centre-cropped tiles. With the prefix
 * option, each address is rebuilt to point at a thumbnail: its parent path, then
 * FileDownloadHelper's thumbnail prefix, then its last segment. Without it, the address is loaded
 * as given.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selranix.tini_live.activity.chat.im.FileDownloadHelper;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private boolean withPrefix;

	public ImageGridAdapter(Context ctx, List<String> items, boolean withPrefix) {
		this.context = ctx;
		this.items = items;
		this.withPrefix = withPrefix;
	}

	/**
	 * Arrays.asList yields a fixed-size list backed by the array, so this list cannot grow.
	 */
	public ImageGridAdapter(Context ctx, String[] items, boolean withPrefix) {
		this.context = ctx;
		this.withPrefix = withPrefix;
		this.items = Arrays.asList(items);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh ImageView is built on each call, and convertView is never reused.
		ImageView view = new ImageView(context);
		// These sizes are raw pixels, not density-scaled units.
		view.setLayoutParams(new AbsListView.LayoutParams(160, 160));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (withPrefix) {
			String path = HttpHelper.parentPath(items.get(position));
			String name = FileDownloadHelper.thumbPrefix + HttpHelper.lastSegment(items.get(position));
			ImageLoader.getInstance(context).display(path + name, view);
		} else {
			ImageLoader.getInstance(context).display(items.get(position), view);
		}
		return view;
	}
}
