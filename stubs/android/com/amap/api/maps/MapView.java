/*
 * Stand-in for AMap's MapView (the AMap SDK is served by no registry; its renderer can't be had
 * here): a plain view that holds an AMap and shows its markers as clickable images where the
 * camera puts them. It draws no map tiles.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    /* The stand-in holds no renderer to start, stop or save. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    void showMarkers() {
        removeAllViews();
        for (final Marker marker : map.markers) {
            ImageView image = new ImageView(getContext());
            int icon = marker.getIconResourceId();
            image.setImageResource(icon != 0 ? icon : android.R.drawable.ic_menu_mylocation);
            image.setContentDescription(marker.getTitle());
            image.setOnClickListener((View v) -> map.clickMarker(marker));
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; map != null && i < getChildCount() && i < map.markers.size(); i++) {
            View image = getChildAt(i);
            Point p = map.getProjection().toScreenLocation(map.markers.get(i).getPosition());
            image.setX(p.x - image.getWidth() / 2f);
            image.setY(p.y - image.getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getMap().touch(event);
        return true;
    }
}
