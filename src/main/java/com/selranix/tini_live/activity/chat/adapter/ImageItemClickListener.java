/*
 * Opens the image browser when an item in an image adapter view is tapped. It passes the browser
 * every URL in imageUrls, the tapped position and a fixed "image_album" type.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.activity.chat.ImageBrowserActivity;

import java.util.ArrayList;
import java.util.Arrays;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final ReleaseStateAdapter adapter;
    final String[] imageUrls;

    ImageItemClickListener(ReleaseStateAdapter releaseStateAdapter, String[] strArr) {
        this.adapter = releaseStateAdapter;
        this.imageUrls = strArr;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(adapter.context, ImageBrowserActivity.class);
        intent.putExtra("image_type", "image_album");
        intent.putExtra("position", i);
        // putStringArrayListExtra accepts only an ArrayList, so the URL array is copied into one.
        // The position i is sent unchanged alongside the list.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(imageUrls));
        intent.putStringArrayListExtra("images", arrayList);
        adapter.context.startActivity(intent);
    }
}
