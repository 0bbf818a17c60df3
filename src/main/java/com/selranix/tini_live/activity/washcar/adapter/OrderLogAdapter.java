/*
 * Shows an order's timeline. Each row shows a log's creation date, an operation line and, when the
 * log has images, a grid of thumbnails backed by an OrderImageAdapter. A log whose text contains
 * the order-accepted marker or the heading-to-wash marker is rewritten to name the washer and
 * phone number given to the constructor. Any other text is shown as it is. imageBaseUrl is
 * package-visible so OrderImageAdapter can build image URLs from relative paths.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.car.OrderLog;

import java.util.List;

public class OrderLogAdapter extends BaseListAdapter {
	
	private List<OrderLog> logs;
	private String operatorName;
	private String operatorPhone;
	String imageBaseUrl;

	public OrderLogAdapter(BaseApplication appState, Context context, List<?> list,
			String imageBaseUrl, String operatorName, String operatorPhone) {
		super(appState, context, list);
		// Unchecked cast: every element must be an OrderLog, or getView throws when it reads the
		// element.
		this.logs = (List<OrderLog>) list;
		this.imageBaseUrl = imageBaseUrl;
		this.operatorName = operatorName;
		this.operatorPhone = operatorPhone;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderLogViewHolder holder;
		if (view == null) {
			holder = new OrderLogViewHolder(this);
			
			view = inflater.inflate(R.layout.listitem_washcar_timeline, null);
			holder.timeText = (TextView) view.findViewById(R.id.tv_time);
			holder.operationText = (TextView) view.findViewById(R.id.tv_operation);
			holder.imageGrid = (GridView) view.findViewById(R.id.gv_image);
			
			view.setTag(holder);
		} else {
			holder = (OrderLogViewHolder) view.getTag();
		}
		
		OrderLog log = this.logs.get(position);
		
		holder.timeText.setText(log.getCreateDate());
		
		// getCvalue must not be null. Text that contains both markers takes this first branch.
		if (log.getCvalue().contains("确认接单")) {
			// With operatorName N and operatorPhone P, the line reads 洗车师傅(N)接单,电话: P.
			holder.operationText.setText("洗车师傅(" + this.operatorName + ")接单," + "电话: " + this.operatorPhone);
		} else if (log.getCvalue().contains("前往洗车")) {
			holder.operationText.setText("洗车师傅(" + this.operatorName + ")接单正在前往您的停车地点");
		} else {
			holder.operationText.setText(log.getCvalue());
		}
		
		if (log.getImgInfo() != null && log.getImgInfo().size() > 0) {
			// A new image adapter and click listener are created on every bind, so each grid shows
			// only this log's images.
			OrderImageAdapter imageAdapter = new OrderImageAdapter(this, log.getImgInfo());
			holder.imageGrid.setAdapter(imageAdapter);
			holder.imageGrid.setOnItemClickListener(new OrderImageClickListener(this));
		} else {
			// a recycled row must not keep the images of another log
			holder.imageGrid.setAdapter(null);
		}
		
		return view;
	}
	
}
