/*
 * Extends ListView with a pull-down refresh header and a footer that loads the next page
 * automatically. Touch events move pullState through 0 (hidden), 1 (pulled less than the header
 * height), 2 (pulled past it) and 3 (refreshing), and updateHeaderView renders each state. When
 * scrolling stops with the footer visible, loadMore runs once. It cannot run again until
 * finishLoadMore, and setResultSize decides whether more pages remain. The image loader is paused
 * while the list moves, and an optional scroll-to-top layout appears once the list has scrolled
 * down.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.ImageLoader;

/**
 * @Description  自定义下拉显示更多
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener
{
	
	private  View footerView;
	private  View headerView;
	private  TextView loadFullText;
	private  TextView noDataText;
	private  TextView moreText;
	private  LoadingDrawable footerDrawable;
	private  LoadingDrawable headerDrawable;
	private  ImageView arrowImage;
	private  ImageView loadingImage;
	private  TextView tipText;
	private  TextView lastUpdateText;
	private  ImageView refreshingImage;
	private  RotateAnimation rotateUp;
	private  RotateAnimation rotateDown;
	private  LayoutInflater inflater;
	private  LinearLayout scrollTopLayout;
	private  com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	
	/**
	 * Both flags are final and true, so the header and footer are always built.
	 */
	private final  boolean headerEnabled = true;
	private final  boolean footerEnabled = true;
	
	/**
	 * Updated in onScroll and read in onTouchEvent, so a pull can only begin at the top of the
	 * list.
	 */
	private int firstVisibleItem;
	private int pullState;
	/**
	 * The header's own top padding, restored while refreshing so the header shows in full.
	 */
	private int headerPaddingTop;
	/**
	 * Measured once in initView; it is the threshold between pull states 1 and 2.
	 */
	private int headerHeight;
	/**
	 * A value of -1 means no pull is being tracked for the current gesture.
	 */
	private int startY = -1;
	
	private boolean loadEnabled = true;
	/**
	 * Set by setResultSize; while true, reaching the footer does not load.
	 */
	private boolean noMoreData;
	/**
	 * Set after loadMore fires and cleared only by finishLoadMore, so a page is not requested
	 * twice.
	 */
	private boolean loading;
	
	/**
	 * A page is considered full when setResultSize reports exactly this many items.
	 */
	private int pageSize = 15;
	
	private RefreshListener refreshListener;
	private Performable loadMoreListener;
	private int scrollState;
	

	public AutoListView(Context context)
	{
		super(context);
		initView(context);
	}

	public AutoListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	public AutoListView(Context context, AttributeSet attrs,
						int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context)
	{
		// This loader is paused and resumed as the scroll state changes.
		imageLoader =  ImageLoader.getInstance(context).getImageLoader();
		// Flips the arrow from 0 to -180 degrees around its center in 100 ms. fillAfter keeps it
		// flipped after the animation ends; rotateDown reverses it.
		rotateUp = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration((long) (100));
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration((long) (100));
		rotateDown.setFillAfter(true);

		inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.listview_footer, null);
		loadFullText = (TextView) footerView.findViewById(R.id.loadFull);
		noDataText = (TextView) footerView.findViewById(R.id.noData);
		moreText = (TextView) footerView.findViewById(R.id.more);
		loadingImage = (ImageView) footerView.findViewById(R.id.loading);
		footerDrawable = new LoadingDrawable(Color.parseColor("#666666"),3.0f);
		loadingImage.setBackgroundDrawable(footerDrawable);
		footerDrawable.start();
		if (headerEnabled)
		{
			headerView = inflater.inflate(R.layout.pull_to_refresh_header,
					null);
			arrowImage = (ImageView) headerView
					.findViewById(R.id.arrow);
			tipText = (TextView) headerView.findViewById(R.id.tip);
			lastUpdateText = (TextView) headerView
					.findViewById(R.id.lastUpdate);
			refreshingImage = (ImageView) headerView
					.findViewById(R.id.refreshing);
			headerDrawable = new LoadingDrawable(Color.parseColor("#666666"),3.0f);
			refreshingImage.setBackgroundDrawable(headerDrawable);
			// Captured before the padding is changed to hide the header.
			headerPaddingTop = headerView.getPaddingTop();
			// The header has not been laid out yet, so it is measured by hand. A negative top
			// padding equal to its height then hides it above the list; for example, an 80 px
			// header gets -80.
			measureView(headerView);
			headerHeight = headerView.getMeasuredHeight();
			setHeaderPadding(-headerHeight);
			addHeaderView(headerView);
		}
		if (footerEnabled)
		{
			addFooterView(footerView);
		}
		// The list listens to its own scroll events to track position and trigger loads.
		setOnScrollListener(this);
	}
	
	public int getFirstVisibleItem(){
		return firstVisibleItem;
	}
	public int getPageSize(){
		return pageSize;
	}

	/**
	 * Measures a view that has no parent yet. The width comes from an unspecified parent spec, and
	 * the height is exact for a positive layout height or unspecified otherwise, so the view
	 * reports its natural height.
	 */
	private void measureView(View view)
	{
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null)
		{
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
				0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0)
		{
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		}
		else
		{
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 滚动时调用
	 * 
	 * @param firstVisibleItem
	 *            第一个可视的item位置
	 * @param visibleItemCount
	 *            可视item总数
	 * @param totalItemCount
	 *            item总数
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		if (scrollTopLayout != null) {
			// The header occupies adapter position 0, so the control appears once position 2 or
			// later is at the top.
			if (firstVisibleItem >= 2) {
				scrollTopLayout.setVisibility(View.VISIBLE);
			} else {
				scrollTopLayout.setVisibility(View.GONE);
			}
		}
	}
 
	/**
	 * 滚动状态改变时回调
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Pausing image loads during touch scrolling and flinging keeps scrolling smooth; loads
		// resume when the list is idle.
		switch (scrollState) {
		// 当停止滚动时
		case OnScrollListener.SCROLL_STATE_IDLE:
			imageLoader.resume();
			break;
		// 滚动时
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			imageLoader.pause();
			break;
		// 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
		case OnScrollListener.SCROLL_STATE_FLING:
			imageLoader.pause();
			break;
		}
		this.scrollState = scrollState;
		// Runs on every state change, but checkAutoLoad acts only on idle.
		checkAutoLoad(view, scrollState);
	}
 
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// A pull starts only with the list at its top.
		case MotionEvent.ACTION_DOWN:
			// A pull is also disabled when no refresh listener is set, because startY stays -1.
			startY = firstVisibleItem == 0 && refreshListener != null ? (int) ev.getY() : -1;
			break;
		// The header follows the finger: pulled less than its height is state 1, more is state 2.
		case MotionEvent.ACTION_MOVE:
			// Moves are ignored while refreshing, so the header stays fixed until
			// onRefreshComplete.
			if (startY >= 0 && pullState != 3) {
				int space = (int) ev.getY() - startY;
				// With a header 80 px tall, moving 50 px gives state 1 and a padding of -30, while
				// moving 120 px gives state 2 and a padding of 40.
				int state = space <= 0 ? 0 : space < headerHeight ? 1 : 2;
				// The header is redrawn only on a state change, which keeps arrow animations from
				// restarting on every move.
				if (state != pullState) {
					pullState = state;
					updateHeaderView();
				}
				if (state > 0) {
					setHeaderPadding(space - headerHeight);
				}
			}
			break;
		// Released in state 2 it refreshes; released in state 1 it hides again.
		case MotionEvent.ACTION_UP:
			if (pullState == 2) {
				pullState = 3;
				updateHeaderView();
				// The listener is not null here, because state 2 is reachable only after
				// ACTION_DOWN found a listener.
				refreshListener.onRefresh();
			} else if (pullState == 1) {
				pullState = 0;
				updateHeaderView();
			}
			startY = -1;
			break;
		}
		// Always passes the event on, so the list still scrolls normally under the pull logic.
		return super.onTouchEvent(ev);
	}
 
	/**
	 * The footer is removed for either value; nothing in this class adds it back.
	 */
	public void setLoadEnable(boolean loadEnable) {
		this.loadEnabled = loadEnable;
		this.removeFooterView(footerView);
	}
 
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
 
	/**
	 * Expects the size of the page just loaded. With pageSize 15, a result of 0 or 7 ends loading
	 * and hides the footer contents, while exactly 15 keeps the spinner and the more text. Sizes
	 * above pageSize or below zero change nothing.
	 */
	public void setResultSize(int resultSize) {
		if (resultSize == 0) {
			noMoreData = true;
			loadFullText.setVisibility(View.GONE);
			footerDrawable.stop();
			loadingImage.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
			noDataText.setVisibility(View.GONE);
		} else if (resultSize > 0 && resultSize < pageSize) {
			noMoreData = true;
			loadFullText.setVisibility(View.GONE);
			footerDrawable.stop();
			loadingImage.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
			noDataText.setVisibility(View.GONE);
		} else if (resultSize == pageSize) {
			noMoreData = false;
			loadFullText.setVisibility(View.GONE);
			footerDrawable.start();
			loadingImage.setVisibility(View.VISIBLE);
			moreText.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
		}
	}
 
	/**
	 * Loads only when scrolling has stopped, no load is pending, more data exists and the footer
	 * is the last visible row. Any exception from the position lookup skips this attempt.
	 */
	private void checkAutoLoad(AbsListView view, int scrollState) {
		if (!loadEnabled) {
			return;
		}
 
		if (scrollState == SCROLL_STATE_IDLE) {
			try {
				if (!loading
						&& view.getLastVisiblePosition() == view
								.getPositionForView(footerView) && !noMoreData) {
					loadMore();
					// Set after loadMore returns; the caller must call finishLoadMore to allow the
					// next page.
					loading = true;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Changes only the top padding. Negative values hide that many pixels of the header above the
	 * list.
	 */
	private void setHeaderPadding(int top)
	{
		headerView.setPadding(headerView.getPaddingLeft(), top,
				headerView.getPaddingRight(),
				headerView.getPaddingBottom());
		headerView.invalidate();
	}

	private void updateHeaderView()
	{
		switch (pullState)
		{
			// Hides the header again and resets the arrow to its resting image.
			case 0:
				setHeaderPadding(-headerHeight);
				tipText.setText(R.string.pull_to_refresh);
				headerDrawable.stop();
				refreshingImage.setVisibility(View.GONE);
				arrowImage.clearAnimation();
				arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
				break;
			// Turns the arrow back down with rotateDown, in case the user pulled past the
			// threshold and then back.
			case 1:
				arrowImage.setVisibility(View.VISIBLE);
				tipText.setVisibility(View.VISIBLE);
				lastUpdateText.setVisibility(View.VISIBLE);
				headerDrawable.stop();
				refreshingImage.setVisibility(View.GONE);
				tipText.setText(R.string.pull_to_refresh);
				arrowImage.clearAnimation();
				arrowImage.setAnimation(rotateDown);
				break;
			// The tip ends on the release-to-refresh text, and the arrow flips up.
			case 2:
				arrowImage.setVisibility(View.VISIBLE);
				tipText.setVisibility(View.VISIBLE);
				lastUpdateText.setVisibility(View.VISIBLE);
				headerDrawable.stop();
				refreshingImage.setVisibility(View.GONE);

				tipText.setText(R.string.pull_to_refresh);
				tipText.setText(R.string.release_to_refresh);
				arrowImage.clearAnimation();
				arrowImage.setAnimation(rotateUp);
				break;
			// Restores the original padding so the whole header shows, and replaces the arrow and
			// text with the spinner.
			case 3:
				setHeaderPadding(headerPaddingTop);
				headerDrawable.start();
				refreshingImage.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
				tipText.setVisibility(View.GONE);
				lastUpdateText.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Public and unguarded; calling it directly neither checks nor sets loading.
	 */
	public void loadMore()
	{
		if (loadMoreListener != null)
		{
			loadMoreListener.perform();
		}
	}
	public void setScrollTopLayout(LinearLayout scrollToTopButton){
		this.scrollTopLayout = scrollToTopButton;
	}
	public void setOnLoadMoreListener(Performable loadMoreListener)
	{
		// Re-enables loading but does not re-add a footer removed by setLoadEnable.
		this.loadEnabled = true;
		this.loadMoreListener = loadMoreListener;
	}

	public void setOnRefreshListener(RefreshListener refreshListener)
	{
		this.refreshListener = refreshListener;
	}

	/**
	 * Writes the last-update line with DateUtils.nowWithTime(), then returns to state 0, which
	 * hides the header.
	 */
	public void onRefreshComplete(String updateTime)
	{
		lastUpdateText.setText(getContext().getString(
				R.string.lastUpdateTime, DateUtils.nowWithTime()));
		pullState = 0;
		updateHeaderView();
	}
	public void finishRefresh(){
		onRefreshComplete(DateUtils.nowWithTime());
	}
	/**
	 * Must be called after each page finishes, or auto-load never fires again.
	 */
	public void finishLoadMore()
	{
		loading = false;
	}
}
