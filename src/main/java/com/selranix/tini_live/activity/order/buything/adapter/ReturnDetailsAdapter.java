/*
 * Renders the messages of a return as a two-sided conversation: items whose role type is "left"
 * use a layout with a picture grid, all others a layout that can carry an action button.
 * getItemViewType applies the same test as getView, so each layout is recycled only into rows of
 * its own side. The button opens WriteReturnGoodsActivity and appears only for a
 * process-return-goods item while the return state is "-1".
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.ImageGridAdapter;
import com.selranix.tini_live.entity.buyThings.ReturnDetailsItem;
import com.selranix.tini_live.entity.buyThings.ReturnOrderInfo;

import java.util.List;

/**
 * 退货详情列表适配器，包括左边带图片的对话，以及右边可带退货操作的对话。
 * 
 *
 */
public class ReturnDetailsAdapter extends BaseAdapter {

	Activity activity;
	private BaseApplication application;
	private LayoutInflater inflater;
	/**
	 * Shared with WriteReturnClickListener, which reads its return money id; its return state also
	 * gates the action button.
	 */
	ReturnOrderInfo returnInfo;

	private List<ReturnDetailsItem> items;

	public ReturnDetailsAdapter(BaseApplication application, Activity activity,ReturnOrderInfo returnInfo,
			List<ReturnDetailsItem> items) {
		this.activity = activity;
		this.application = application;
		this.returnInfo = returnInfo;
		this.items = items;
		inflater = LayoutInflater.from(activity);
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
	public int getViewTypeCount() {
		// Two layouts, left and right; every value from getItemViewType must stay below this
		// count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Any role type other than exactly "left", including a different case, counts as right; a
		// null role type throws.
		return items.get(position).getRoleType().equals("left") ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReturnDetailsItem item = items.get(position);
		if (item.getRoleType().equals("left")) {
			LeftDialogViewHolder LVH;
			if (convertView == null) {
				LVH = new LeftDialogViewHolder(this);
				convertView = inflater.inflate(R.layout.listitem_left_dialog,
						null);
				LVH.titleView = (TextView) convertView
						.findViewById(R.id.tv_title);
				LVH.timeView = (TextView) convertView
						.findViewById(R.id.tv_create_time);
				LVH.contentView = (TextView) convertView
						.findViewById(R.id.tv_content);
				LVH.picturesGrid = (GridView) convertView
						.findViewById(R.id.gv_voucher_image);
				convertView.setTag(LVH);
			} else {
				// getItemViewType separates the layouts, so a recycled view has a left holder.
				LVH = (LeftDialogViewHolder) convertView.getTag();
			}
			LVH.titleView.setText(item.getTitle());
			// Html.fromHtml interprets markup in the description, so tags become formatting rather
			// than visible text.
			LVH.contentView.setText(Html.fromHtml(item.getDesc()));
			// Null and empty times both hide the view; a set time makes it visible again, since a
			// recycled view may have it hidden.
			if (item.getItemCreateTime() != null
					&& !item.getItemCreateTime().equals("")) {
				LVH.timeView.setText(item.getItemCreateTime());
				LVH.timeView.setVisibility(View.VISIBLE);
			} else {
				LVH.timeView.setVisibility(View.GONE);
			}
			// 消息带有图片时，显示相关图片
			if (item.getPicUrlList() != null && item.getPicUrlList().size() > 0) {
				LVH.picturesGrid.setVisibility(View.VISIBLE);
				// A fresh grid adapter is made on each bind with this item's picture URLs.
				ImageGridAdapter gridAdapter = new ImageGridAdapter(activity,
						item.getPicUrlList(), false);
				LVH.picturesGrid.setAdapter(gridAdapter);
			} else {
				// Clearing the adapter drops pictures a recycled view showed for an earlier item.
				LVH.picturesGrid.setAdapter(null);
				LVH.picturesGrid.setVisibility(View.GONE);
			}
		} else {
			RightDialogViewHolder RVH;
			if (convertView == null) {
				RVH = new RightDialogViewHolder(this);
				convertView = inflater.inflate(R.layout.listitem_right_dialog,
						null);
				RVH.titleView = (TextView) convertView
						.findViewById(R.id.tv_title);
				RVH.timeView = (TextView) convertView
						.findViewById(R.id.tv_create_time);
				RVH.contentView = (TextView) convertView
						.findViewById(R.id.tv_content);
				RVH.operationLayout = (LinearLayout) convertView
						.findViewById(R.id.layout_operation);
				RVH.operationButton = (Button) convertView
						.findViewById(R.id.bt_operation);
				convertView.setTag(RVH);
			} else {
				RVH = (RightDialogViewHolder) convertView.getTag();
			}
			RVH.titleView.setText(item.getTitle());
			RVH.contentView.setText(Html.fromHtml(item.getDesc()));
			if (item.getItemCreateTime() != null
					&& !item.getItemCreateTime().equals("")) {
				RVH.timeView.setText(item.getItemCreateTime());
				RVH.timeView.setVisibility(View.VISIBLE);
			} else {
				RVH.timeView.setVisibility(View.GONE);
			}
			// Both checks must pass: the item is the process-return-goods step and the return
			// state is "-1"; the return state must be non-null.
			if (item.getItemState() == ReturnDetailsItem.ITEM_STATE_PROCESS_RETURN_GOODS && returnInfo.getReturnState().equals("-1")) {
				RVH.operationLayout.setVisibility(View.VISIBLE);
				// The listener needs only the adapter's return info, so it is the same for every
				// row that shows the button.
				RVH.operationButton
						.setOnClickListener(new WriteReturnClickListener(this));
			} else {
				RVH.operationLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
