/*
 * Popup card for one store, shown below an anchor view. The constructor shows it at once and fills
 * in the name, distance, fixed hours, address and phone. It also checks a local LitePal table to
 * show whether the store is already saved. One onClick handles four views by id: it toggles the
 * saved row, asks the route controller for a driving route from the current position, calls the
 * store's phone, or opens the laundry price screen. Navigation, dialing and the price screen
 * dismiss the popup when they go ahead; toggling the saved state leaves it open.
 */
package com.selranix.tini_live.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.washclothes.LaundryPriceActivity;
import com.selranix.tini_live.controller.RouteMapController;
import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.entity.NearStoreCollectionInfo;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class StoreInfoPopup implements View.OnClickListener {
	private Context context;
	private PopupWindow popupWindow;
	/**
	 * Reference height from which the popup height is derived in showPopup.
	 */
	private int height;
	private GDPoint store;
	private TextView collectText;
	private View anchorView;
    private RouteMapController routeController;
	
	public StoreInfoPopup(Context context , int  height , GDPoint store, View anchorView , RouteMapController routeController) {
		this.context = context;
		this.height = height;
		this.store = store;
		this.anchorView = anchorView;
		this.routeController = routeController;

		showPopup();
	}
	
	@SuppressLint("InflateParams") 
	private void showPopup(){
		View view = LayoutInflater.from(context).inflate(R.layout.pop_window_store, null);
		// The cast truncates the popup height, e.g. 1920 / 2.5 = 768 and 1001 / 2.5 = 400.4 gives
		// 400.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height/2.5), true);
		popupWindow.setOutsideTouchable(true); 
		popupWindow.setFocusable(true); 
		// A non-null background, here fully transparent, lets the popup react to outside touches
		// without drawing any fill.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// The popup is shown before its views are filled; the filling below updates the same
		// inflated view, so the text still appears.
		popupWindow.showAsDropDown(anchorView);
		
		TextView storeNameText 		= (TextView) view.findViewById(R.id.mtv_store_name);
		TextView distanceText  		= (TextView) view.findViewById(R.id.mtv_distance);
		TextView businessHoursText 	= (TextView) view.findViewById(R.id.mtv_store_hours);
		TextView addressText 		= (TextView) view.findViewById(R.id.mtv_store_loction);
		TextView phoneText			= (TextView) view.findViewById(R.id.mtv_store_phone);
		TextView dialButton 		= (TextView) view.findViewById(R.id.mbt_dial);
		TextView navigationButton 	= (TextView) view.findViewById(R.id.mbt_navigation);
		LinearLayout priceLayout 	= (LinearLayout) view.findViewById(R.id.mlayout_launday_price);
		collectText 		= (TextView) view.findViewById(R.id.mtv_collection);
		
		// Saved state is matched by store name alone. With no row found, the label keeps the
		// layout's text.
		List<NearStoreCollectionInfo> storeCollects = DataSupport.where("StoreName=?",store.getSName()).find(NearStoreCollectionInfo.class);;
		if(storeCollects != null && !storeCollects.isEmpty() && storeCollects.size() > 0)
			collectText.setText("已收藏");
		
		storeNameText.setText(store.getSName() == null ? "" : store.getSName());
		// Distance is shown as given with a metres unit, e.g. 350 gives "(350米)".
		distanceText.setText( "(" + store.getDistance() + "米)");
		// Business hours are fixed text, not read from the store.
		businessHoursText.setText("8:00-21:30");
		addressText.setText(store.getSAddress() == null ? "" : store.getSAddress());
		phoneText.setText(store.getSTel() == null ? "" : store.getSTel());
		
		dialButton.setOnClickListener(this);
		navigationButton.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		collectText.setOnClickListener(this);
	}
	public void dismissPopup(){
		if(popupWindow != null)
			popupWindow.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mtv_collection:
			// The action follows the label text: only the exact text "收藏" saves a new row, and any
			// other text takes the delete branch.
			if(collectText.getText().equals("收藏")){
				NearStoreCollectionInfo collection = new NearStoreCollectionInfo();
				collection.setStoreName(store.getSName());
				// save returns false when LitePal cannot store the row; the label changes only on
				// success.
				boolean flag = collection.save();
				if(flag){
					collectText.setText("已收藏");
					ToastUtil.showToast(context, "收藏成功");
				}
				else
					ToastUtil.showToast(context, "收藏失败");
			}else{
				// Removes every row with this store name; a count of zero is reported as failure
				// and the label stays as it was.
				int delete = DataSupport.deleteAll(NearStoreCollectionInfo.class, "StoreName = ?", store.getSName());//删除收藏
				if(delete > 0){
					collectText.setText("收藏");
					ToastUtil.showToast(context, "取消收藏成功");
				}
				else
					ToastUtil.showToast(context, "取消收藏失败");
			}
			break;
		case R.id.mbt_navigation:
            // Needs both the store's coordinates and a current position from the controller;
            // otherwise only a toast is shown and the popup stays open.
            if (store.getLatlng() != null && routeController.getCurrentLatLng() != null){
                routeController.searchDriveRoute(
                        new LatLonPoint(routeController.getCurrentLatLng().latitude, routeController.getCurrentLatLng().longitude),
                        new LatLonPoint(store.getLatlng().latitude, store.getLatlng().longitude));
                dismissPopup();
            }
            else
                ToastUtil.showToast(context, "获取门店信息失败");
			break;
		case R.id.mbt_dial:
			if(store.getSTel() != null && store.getSTel().length() > 0){
				// ACTION_CALL dials directly and needs the CALL_PHONE permission; without it the
				// number opens in the dialer.
				Intent intent = new Intent(context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
						== PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
				// Trimming keeps surrounding spaces out of the URI, e.g. " 12345 " gives
				// "tel:12345".
				String tel = "tel:" + store.getSTel().trim();
				intent.setData(Uri.parse(tel));
				context.startActivity(intent);
				dismissPopup();
			}else
				ToastUtil.showToast(context, "没有电话信息，无法拨号");
			break;
		case R.id.mlayout_launday_price:
			// Opens the price screen with no extras, so it is the same for every store.
			Intent intent = new Intent();
			intent.setClass(context, LaundryPriceActivity.class);
			context.startActivity(intent);
			dismissPopup();
			break;
		}
	}
}
