/*
 * Full-screen pager for viewing images, with a page counter, whose mode comes from the
 * "image_type" intent extra. Album mode pages through a list of paths and starts deep in the pager
 * so the user can swipe in both directions. The other two modes show one local image, or one local
 * image with a network URL. onPageSelected keeps the counter in step with the pager.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.ImageBrowserAdapter;
import com.selranix.tini_live.views.PhotoTextView;
import com.selranix.tini_live.views.ScrollViewPager;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ScrollViewPager imagePager;
	private PhotoTextView pageIndicator;
	private ImageView downloadButton;
	private ImageBrowserAdapter browserAdapter;
	private SmoothProgressBar progressBar;

	private List<String> imagePaths;
	private String imageType;
	private int currentIndex;
	private int imageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagebrowser);
		initView();
		initData();
		loadImages();
	}	

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void initView() {
		imagePager = (ScrollViewPager) this.findViewById(R.id.imagebrowser_svp_pager);
		pageIndicator = (PhotoTextView) this.findViewById(R.id.imagebrowser_ptv_page);
		downloadButton = (ImageView) this.findViewById(R.id.imagebrowser_iv_download);
		progressBar = (SmoothProgressBar) this.findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		imagePager.setOnPageChangeListener(this);
		downloadButton.setOnClickListener(this);
	}

	private void loadImages() {
		downloadButton.setVisibility(View.GONE);
		// An unknown or missing type leaves the pager with no adapter and the counter unset.
		imageType = this.getIntent().getStringExtra("image_type");
		if ("image_album".equals(imageType)) {
			currentIndex = this.getIntent().getIntExtra("position", 0);
			imagePaths = this.getIntent().getStringArrayListExtra("images");
			imageCount = imagePaths.size();
			// A start position past the end is clamped to the last image.
			if (currentIndex > imageCount) {
				currentIndex = imageCount - 1;
			}
			if (imageCount > 0) {
				// start far into the pager so it can be swiped in both directions
				currentIndex = currentIndex + imageCount * 1000;
				// For example, 3 images opened at position 1 start at 3001, and 3001 % 3 + 1 shows
				// "2/3".
				pageIndicator.setText(currentIndex % imageCount + 1 + "/" + imageCount);
				browserAdapter = new ImageBrowserAdapter(imagePaths, progressBar, imageType);
				imagePager.setAdapter(browserAdapter);
				imagePager.setCurrentItem(currentIndex, false);
			}
		} else if ("image_photo".equals(imageType)) {
			String path = this.getIntent().getStringExtra("path");
			// This local list shadows the field, so the imagePaths field stays null in the
			// single-image modes.
			List<String> imagePaths = new ArrayList<String>();
			imagePaths.add(path);
			pageIndicator.setText(1 + "/" + 1);
			// This constructor gets no progress bar, so the local photo shows no loading
			// indicator.
			browserAdapter = new ImageBrowserAdapter(imagePaths, imageType);
			imagePager.setAdapter(browserAdapter);
		} else if ("image_temp_network_photo".equals(imageType)) {
			String path = this.getIntent().getStringExtra("path");
			String urlPath = this.getIntent().getStringExtra("urlPath");
			List<String> imagePaths = new ArrayList<String>();
			imagePaths.add(path);
			List<String> urlPaths = new ArrayList<String>();
			urlPaths.add(urlPath);
			pageIndicator.setText(1 + "/" + 1);
			// The local path and the URL are passed as one-item parallel lists together with the
			// progress bar.
			browserAdapter = new ImageBrowserAdapter(imagePaths, urlPaths, progressBar, imageType);
			imagePager.setAdapter(browserAdapter);
		}
	}

	@Override
	public void onClick(View v) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// Maps the pager position back to a 1-based index with the same modulo as loadImages; for
		// example, 3002 with 3 images shows "3/3".
		currentIndex = position;
		pageIndicator.setText(currentIndex % imageCount + 1 + "/" + imageCount);
	}

	@Override
	public void onPageScrollStateChanged(int state) {}
}
