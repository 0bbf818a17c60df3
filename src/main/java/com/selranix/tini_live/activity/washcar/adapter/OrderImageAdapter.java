/*
 * Supplies the thumbnails of one order log entry to its grid. Every call builds a new 200 by 200
 * ImageView instead of reusing convertView, then loads the picture through ImageLoader. A path
 * that starts with "http" is used as it is. Any other path has the parent OrderLogAdapter's
 * imageBaseUrl put in front of it.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selranix.tini_live.entity.car.CarImage;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

class OrderImageAdapter extends BaseAdapter {
	
	final OrderLogAdapter parent;
	List<CarImage> images;
	
	public OrderImageAdapter(OrderLogAdapter parent, List images) {
		this.parent = parent;
		// Unchecked cast of a raw list: every element must be a CarImage, or getView throws.
		this.images = (List<CarImage>) images;
	}

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public Object getItem(int position) {
		return this.images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(this.parent.context);
		// AbsListView.LayoutParams takes pixels, so each cell is 200 by 200 pixels whatever the
		// screen density.
		imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
		if (images.get(position).getCaPath().startsWith("http")) {
			ImageLoader.getInstance(this.parent.context).display(
					images.get(position).getCaPath(), imageView);
		} else {
			ImageLoader.getInstance(this.parent.context).display(this.parent.imageBaseUrl +
					images.get(position).getCaPath(), imageView);
		}
		
		return imageView;
	}
	
}
