/*
 * Gives the clothing home screen typed references to four views: a video view, a view pager, the
 * layout around the pager and a layout of page points. mapBindings fills a five-slot array using
 * the static id table, and the constructor casts each slot into a field. The flag methods keep the
 * rebind cycle consistent even though nothing is bound.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.selranix.tini_live.R;

public class ActivityClothingHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 4 because slot 0 holds the root, which is why mapBindings is asked
     * for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout pointLayout;
    public final RelativeLayout viewPagerLayout;
    public final VideoView videoView;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_viewpager, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.layout_point, 3);
        sViewsWithIds.put(R.id.video_view, 4);
    }

    public ActivityClothingHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        pointLayout = (LinearLayout) bindings[3];
        viewPagerLayout = (RelativeLayout) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        videoView = (VideoView) bindings[4];
        viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        markDirty();
    }

    public static ActivityClothingHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout tag is accepted. Anything else, null included, throws with the tag
        // that was found.
        if ("layout/activity_clothing_home_0".equals(view.getTag())) {
            return new ActivityClothingHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // The value only needs to be nonzero, because executeBindings never tests individual
            // bits here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
