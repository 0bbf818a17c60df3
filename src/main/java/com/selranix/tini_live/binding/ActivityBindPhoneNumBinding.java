/*
 * Gives the phone-number binding screen typed references to its five id-bearing views: two edit
 * fields, two buttons and a toast text. The static id table places each view in the array
 * mapBindings fills, and the constructor casts those slots into final fields. No variable is
 * bound, so the dirty flags only drive an empty rebind.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.selranix.tini_live.R;

public class ActivityBindPhoneNumBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to an array slot. Slot 0 is the root, so the ids use slots 1 to 5 and the
     * array length given to mapBindings must be 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button doneButton;
    public final Button verificationCodeButton;
    public final MaterialEditText phoneNumEdit;
    public final MaterialEditText verificationCodeEdit;
    public final TextView toastText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.met_phone_num, 1);
        sViewsWithIds.put(R.id.met_verification_code, 2);
        sViewsWithIds.put(R.id.mbt_verification_code, 3);
        sViewsWithIds.put(R.id.mtv_toast, 4);
        sViewsWithIds.put(R.id.mbt_done, 5);
    }

    public ActivityBindPhoneNumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        doneButton = (Button) bindings[5];
        verificationCodeButton = (Button) bindings[3];
        phoneNumEdit = (MaterialEditText) bindings[1];
        verificationCodeEdit = (MaterialEditText) bindings[2];
        toastText = (TextView) bindings[4];
        setRootTag(root);
        markDirty();
    }

    public static ActivityBindPhoneNumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, means the view was not inflated from this layout, and the
        // exception message shows the tag actually found.
        if ("layout/activity_bind_phone_num_0".equals(view.getTag())) {
            return new ActivityBindPhoneNumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a concurrent markDirty cannot land
        // between the read and the reset.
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
            // Assigns rather than ORs, replacing any pending bits with this one before a rebind is
            // requested.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
