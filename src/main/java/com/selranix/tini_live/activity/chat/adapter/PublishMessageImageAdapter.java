/*
 * Grid of chosen photos for a new post, each cell a square one third of the screen wide. The list
 * holds file paths plus an entry equal to add, which shows an add image wired to the camera
 * listener instead of a photo. addPhoto inserts before the last entry and drops that last entry
 * once the list reaches four.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.util.CameraLauncher;

import java.util.List;

public class PublishMessageImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Activity activity;
	List<String> photoPaths;
	private final int itemSize;
	/**
	 * Highest position bound so far, starting at -1.
	 */
	private int lastPosition = -1;

	public PublishMessageImageAdapter(Activity activity, List<String> photoPaths) {
		this.activity = activity;
		this.photoPaths = photoPaths;
		itemSize = CameraLauncher.getScreenWidth(activity) / 3;
	}

	private void bindPhoto(PhotoViewHolder holder, int position) {
		if (photoPaths.get(position).equals("add")) {
			holder.photoView.setImageResource(R.drawable.draw_image_add);
			holder.photoView.setOnClickListener(new CameraClickListener(this));
		}
		else {
			holder.photoView.setImageDrawable(BitmapDrawable.createFromPath(photoPaths.get(position)));
			holder.photoView.setOnClickListener(new ImageClickListener(this, position));
		}

		if (lastPosition < position) {
			lastPosition = position;
		}
	}

	public List<String> getPhotoPaths() {
		return photoPaths;
	}

	public void addPhoto(String videoPath) {

		// The list must be non-empty, since insertion is at size-1. From [add]: adding A and B
		// gives [A, B, add]; adding C gives four entries, so the trailing add is removed, leaving
		// [A, B, C].
		photoPaths.add(photoPaths.size() - 1, videoPath);
		if (photoPaths.size() == 4) {
			photoPaths.remove(photoPaths.size() - 1);
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return photoPaths.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPhoto((PhotoViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false);

		// The cast requires the RecyclerView to use a StaggeredGridLayoutManager, which supplies
		// these layout params when inflating with the parent.
		StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
		layoutParams.height = itemSize;
		layoutParams.width = itemSize;
		layoutParams.setFullSpan(false);
		view.setLayoutParams(layoutParams);

		return new PhotoViewHolder(view);
	}

}
