/*
 * Composes a post. A three-column image grid starts with the image passed in plus a trailing "add"
 * entry, the location row opens PublishLocationActivity, and the publish button hands off to
 * PublishTopicClickListener. onActivityResult adds a camera photo for request 9001 and stores the
 * picked location for 9999 as both text and view tags that the publish listener reads.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.PublishMessageImageAdapter;
import com.selranix.tini_live.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishMessageActivity extends BaseActivity {

	
	/**
	 * Passed to the adapter at construction; the literal "add" appended in initView marks a
	 * non-photo entry, which PublishTopicClickListener drops before uploading.
	 */
	private List<String> photoPaths = new ArrayList<String>();
	
	PublishMessageImageAdapter imageAdapter;
	
	private RecyclerView imageGrid;
	
	TextView contentText;
	
	private FloatingActionButton publishButton;
	
	private LinearLayout locationLayout;
	
	TextView locationText;
	
	private void initImageGrid() {
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		imageGrid.setLayoutManager(layoutManager);
		imageAdapter = new PublishMessageImageAdapter(this, photoPaths);
		imageGrid.setAdapter(imageAdapter);
	}
	
	@Override
	protected void initView() {
		// A missing ImagePath extra adds null as the first entry.
		photoPaths.add(getIntent().getStringExtra("ImagePath"));
		photoPaths.add("add");
		imageGrid = (RecyclerView) findViewById(R.id.rv_image_content);
		contentText = (TextView) findViewById(R.id.tv_publish_msg);
		publishButton = (FloatingActionButton) findViewById(R.id.fab);
		locationLayout = (LinearLayout) findViewById(R.id.layout_location);
		locationText = (TextView) findViewById(R.id.tv_curr_location);
		
		// Needs imageGrid, so it runs after the findViewById calls.
		initImageGrid();
	}

	@Override
	protected void initData() {
		publishButton.setOnClickListener(new PublishTopicClickListener(this));
		locationLayout.setOnClickListener(new OpenLocationClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_message);
		
		setActionBarTitle("发布说说", true);
		initView();
		initData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A cancelled camera or location pick changes nothing.
		if (resultCode == RESULT_CANCELED) {return;}
		
		if (resultCode == RESULT_OK) {
			if (requestCode == 9001) {
		        // The camera photo's path is read from settings under CameraPathTemp, where the
		        // code that started the camera must have stored it.
		        String photoPathTemp = settings.getString("CameraPathTemp","");
		        // The file is compressed before its path is added to the grid.
		        BitmapUtils.compressImageFile(new File(photoPathTemp),this);
		        imageAdapter.addPhoto(photoPathTemp);
		    } else if (requestCode == 9999) {
		    	// Keys "result" and "currPoint" match those LocationDoneClickListener puts.
		    	Bundle extras = data.getExtras();
		    	String locationDesc = extras.getString("result");
		    	String currPoint = extras.getString("currPoint");
		    	
		    	locationText.setText(locationDesc);
		    	// The tags carry the description and the "lat,lng" string to
		    	// PublishTopicClickListener, which sends empty strings when they are unset.
		    	locationText.setTag(R.id.tag_first, locationDesc);
		    	locationText.setTag(R.id.tag_second, currPoint);
		    }
		}
		
	}
	
}
