/*
 * Runs an advert carousel on a ViewPager: each set*Adapter method fills the pager from a list,
 * builds one indicator dot per item, and starts an AutoPlayThread when autoScroll is on. Page
 * callbacks keep the dots in step with the selected page and track whether the pager is being
 * dragged. dragging, scrollLock and handler are shared with the auto-play objects, which receive
 * this controller, and onPageScrollStateChanged wakes any thread waiting on scrollLock.
 * setAutoScroll only affects adapters set after it.
 */
package com.selranix.tini_live.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.NativeViewPagerAdapter;
import com.selranix.tini_live.adapter.NetViewPagerAdapter;
import com.selranix.tini_live.adapter.NetViewPagerAdapter01;
import com.selranix.tini_live.modle.system.ActivityInfo;

import java.util.List;

@SuppressLint("HandlerLeak")
public class ViewPagerController implements OnPageChangeListener {

	ViewPager viewPager;
	private LayoutInflater inflater; // 从布局文件获取View对象
	private ImageView[] pointViews;

	private boolean autoScroll = true;
	private AutoPlayThread autoScrollTimer;
	private Context context;

	/**
	 * currentPage is the last selected index; lastPosition is the last valid index, e.g. 4 adverts
	 * give 3.
	 */
	int currentPage = 0, lastPosition;

	public ViewPagerController(LayoutInflater inflater, ViewPager viewPager, Context context) {
		this.inflater = inflater;
		this.viewPager = viewPager;
		this.context = context;
	}

	public View createAdvertView(int layout, int imageResId) {
		// Inflated without a parent; the image is set as the background of miv_advert.
		View adView = inflater.inflate(layout, null);
		ImageView imvAdvert = (ImageView) adView.findViewById(R.id.miv_advert);
		imvAdvert.setBackgroundResource(imageResId);
		return adView;
	}
	/**
	 * 设置广告界面轮播适配器
	 *
	 * @param url
	 * @param adverts
	 *            广告内容集合
	 * @param materialView
	 *            Fragment
	 */
	public void setNetAdapter(String url, List<Object> adverts, View materialView) {

		// An empty or null list hides the pager and leaves the earlier dots and timer as they
		// were.
		if (adverts == null || adverts.size() == 0) {
			viewPager.setVisibility(View.GONE);
			return;
		}

		NetViewPagerAdapter adapter = new NetViewPagerAdapter(url, context, adverts);

		// 设置适配器
		viewPager.setAdapter(adapter);

		// 设置引导图片（小圆点）
		pointViews = new ImageView[adverts.size()];
		LinearLayout layout_point = (LinearLayout) materialView.findViewById(R.id.layout_point); // 展示圆点的布局
		// Old dots are removed and any running timer is told to stop before a new one may start.
		layout_point.removeAllViews();

		if (autoScrollTimer != null) {
			autoScrollTimer.setRunning(false);
		}

		for (int i = 0; i < adverts.size(); i++) {
			ImageView view = new ImageView(materialView.getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			view.setImageResource(R.drawable.login_point);// 每个圆点下面都有一个图片，给图片赋值
			layout_point.addView(view); // 将图片添加到布局中
			pointViews[i] = view; // 将不同的图片赋值给数组
		}

		// Index 0 exists here because the list was checked to be non-empty.
		pointViews[0].setImageResource(R.drawable.login_point_selected); // 0这个位置默认选中状态

		lastPosition = adverts.size() - 1;

		viewPager.setOnPageChangeListener(this); // 添加监听器

		// 广告自动滚动
		if (autoScroll) {
			// A fresh thread is created on each call; the previous one was stopped above.
			autoScrollTimer = new AutoPlayThread(this, true);
			autoScrollTimer.start();
		}
	}

	/**
	 * 设置广告界面适配器
	 *
	 * @param adverts
	 *            广告内容集合
	 * @param materialView
	 *            Fragment
	 */
	public void setNativeAdapter(List<View> adverts, View materialView) {

		if (adverts == null || adverts.size() == 0) {
			viewPager.setVisibility(View.GONE);
			return;
		}

		NativeViewPagerAdapter adapter = new NativeViewPagerAdapter(adverts, context);

		// 设置适配器
		viewPager.setAdapter(adapter);

		// 设置引导图片（小圆点）
		pointViews = new ImageView[adverts.size()];
		// Dots are appended without removing existing children, and an earlier autoScrollTimer is
		// not stopped here.
		LinearLayout layout_point = (LinearLayout) materialView.findViewById(R.id.layout_point); // 展示圆点的布局

		for (int i = 0; i < adverts.size(); i++) {
			ImageView view = new ImageView(materialView.getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			view.setImageResource(R.drawable.login_point);// 每个圆点下面都有一个图片，给图片赋值
			layout_point.addView(view); // 将图片添加到布局中
			pointViews[i] = view; // 将不同的图片赋值给数组
		}

		pointViews[0].setImageResource(R.drawable.login_point_selected); // 0这个位置默认选中状态

		lastPosition = adverts.size() - 1;

		viewPager.setOnPageChangeListener(this); // 添加监听器

		// 广告自动滚动
		if (autoScroll) {
			autoScrollTimer = new AutoPlayThread(this, true);
			autoScrollTimer.start();
		}
	}

	/**
	 * 设置是否自动轮播，需在设置适配器前调用
	 */
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	boolean dragging = false, scrollAllowed = true;
	String scrollLock = "lock";
	Handler handler = new AutoPlayHandler(this);

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Any state change clears dragging under the lock and wakes threads waiting on scrollLock.
		synchronized (scrollLock) {
			dragging = false;
			scrollLock.notifyAll();
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Set without the lock, on each scroll callback.
		dragging = true;

	}

	@Override
	public void onPageSelected(int arg0) {
		// 设置图片滚动指示器背景,
		for (int i = 0; i < pointViews.length; i++) {
			if (arg0 == i) {
				pointViews[i].setImageResource(R.drawable.login_point_selected);
			} else {
				pointViews[i].setImageResource(R.drawable.login_point);
			}
			currentPage = arg0;
		}

	}

	public void setActivityAdapter(String url, List<ActivityInfo> adverts, View materialView) {

		if (adverts == null || adverts.size() == 0) {
			viewPager.setVisibility(View.GONE);
			return;
		}

		// Same flow as setNetAdapter, but the adapter takes ActivityInfo items.
		NetViewPagerAdapter01 adapter = new NetViewPagerAdapter01(url, context, adverts);

		// 设置适配器
		viewPager.setAdapter(adapter);

		// 设置引导图片（小圆点）
		pointViews = new ImageView[adverts.size()];
		LinearLayout layout_point = (LinearLayout) materialView.findViewById(R.id.layout_point); // 展示圆点的布局
		layout_point.removeAllViews();

		if (autoScrollTimer != null) {
			autoScrollTimer.setRunning(false);
		}

		for (int i = 0; i < adverts.size(); i++) {
			ImageView view = new ImageView(materialView.getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			view.setImageResource(R.drawable.login_point);// 每个圆点下面都有一个图片，给图片赋值
			layout_point.addView(view); // 将图片添加到布局中
			pointViews[i] = view; // 将不同的图片赋值给数组
		}

		pointViews[0].setImageResource(R.drawable.login_point_selected); // 0这个位置默认选中状态

		lastPosition = adverts.size() - 1;

		viewPager.setOnPageChangeListener(this); // 添加监听器

		// 广告自动滚动
		if (autoScroll) {
			autoScrollTimer = new AutoPlayThread(this, true);
			autoScrollTimer.start();
		}
	}
	
	

}
