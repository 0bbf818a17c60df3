/*
 * Gives the head-logo screen typed references to a circular user image and a list of function
 * items. mapBindings fills a three-slot array from the static id table, and the constructor casts
 * slots 1 and 2 into public fields while keeping the root layout private. Since nothing is bound,
 * the flag methods only cycle an empty rebind.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.views.CircleImageView;

public class ActivityUserHeadLogoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are two ids in slots 1 and 2, with slot 0 being the root, hence the count of 3 given
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView userImage;
    public final ListView functionItemList;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment_my_image_user, 1);
        sViewsWithIds.put(R.id.mlv_function_item, 2);
    }

    public ActivityUserHeadLogoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        userImage = (CircleImageView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        functionItemList = (ListView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    public static ActivityUserHeadLogoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's exact tag is accepted, and any other tag throws.
        if ("layout/activity_user_head_logo_0".equals(view.getTag())) {
            return new ActivityUserHeadLogoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock that markDirty also uses.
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
            // Any nonzero value marks work as pending, and any earlier bits are overwritten.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
