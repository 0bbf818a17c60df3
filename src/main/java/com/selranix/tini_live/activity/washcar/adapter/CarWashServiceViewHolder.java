/*
 * Holds the image, name, content and price views of one CarWashServiceAdapter row.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CarWashServiceViewHolder {
	ImageView image;
	TextView serviceName;
	TextView content;
	TextView price;
}
