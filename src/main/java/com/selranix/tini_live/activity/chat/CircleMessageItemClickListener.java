/*
 * Opens the detail screen for the tapped circle message, passing the comment at that list position
 * as a serializable extra.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class CircleMessageItemClickListener implements AdapterView.OnItemClickListener {
    final CircleMessageActivity activity;

    CircleMessageItemClickListener(CircleMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, CircleMessageInfoActivity.class);
        // The position indexes activity.comments directly, so that list must line up with the
        // adapter's rows, and each element must be Serializable for the cast.
        intent.putExtra("IMTopicComment",(Serializable)activity.comments.get(position));
        activity.startActivity(intent);
    }
}
