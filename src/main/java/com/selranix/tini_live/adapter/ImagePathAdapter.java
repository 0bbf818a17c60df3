/*
 * Shows image files, given by path, as 160 by 160 pixel center-cropped thumbnails. getView builds
 * a new ImageView on each call and decodes the file at half width and height. addPath appends a
 * path and refreshes the list.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ImagePathAdapter extends BaseAdapter {
	private List<String> paths;
	private Context context;

	public ImagePathAdapter(Context context, List<String> paths) {
		this.context=context;
		this.paths = paths;
	}
	/**
	 * Returns the adapter's own list, so changes made through it show only after
	 * notifyDataSetChanged.
	 */
	public List<String> getPaths() {
		return paths;
	}

	public void addPath(String path) {
		this.paths.add(path);
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new AbsListView.LayoutParams(160, 160));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		FileInputStream fs = null;

		try {
			fs = new FileInputStream(paths.get(position));

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inTempStorage = new byte[100 * 1024];
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		// A sample size of 2 halves each dimension, so a 2000 by 1500 file decodes to 1000 by 750,
		// a quarter of the pixels. RGB_565 uses two bytes per pixel and has no alpha.
		options.inSampleSize = 2;

		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeStream(fs, null, options);
		// The stream is closed right after decoding, since the finished bitmap no longer reads
		// from it.
		if (fs != null) {
			try {
				fs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		imageView.setImageBitmap(bitmap);
		return imageView;
	}

}
