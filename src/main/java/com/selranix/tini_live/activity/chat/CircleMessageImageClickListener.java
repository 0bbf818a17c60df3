/*
 * Opens the tapped picture of a circle message in the image browser. It passes the full picture
 * list plus the tapped index, so the browser can start at that picture and page through the rest.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;

class CircleMessageImageClickListener implements AdapterView.OnItemClickListener {
    final CircleMessageInfoActivity activity;
    /**
     * Image paths in grid order; the click position indexes into this array.
     */
    final String[] images;


    CircleMessageImageClickListener(CircleMessageInfoActivity activity, String[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ImageBrowserActivity.class);
        intent.putExtra("image_type", "image_album");
        intent.putExtra("position", position);
        // Copied into an ArrayList because putStringArrayListExtra accepts only ArrayList, not an
        // array.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.addAll(Arrays.asList(images));
        intent.putStringArrayListExtra("images", imageList);
        activity.startActivity(intent);
    }
}
