/*
 * Gives the user-card creation screen typed references to seven views: phone, verification-code
 * and pay-password edit fields, a verification-code button, a done button and two text views.
 * mapBindings fills an eight-slot array from the static id table, and the constructor casts the
 * slots into public fields while keeping the root private. With no bound variables, the flag
 * methods only run empty rebinds.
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

public class ActivityCreateUsercardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the seven ids take slots 1 to 7. Adding a view means a new slot here,
     * a larger count in the constructor and a new cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button doneButton;
    public final Button verificationCodeButton;
    public final MaterialEditText payPasswordEdit;
    public final MaterialEditText phoneEdit;
    public final MaterialEditText verificationCodeEdit;
    public final TextView leakText;
    public final TextView toastText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.met_phone, 1);
        sViewsWithIds.put(R.id.met_verification_code, 2);
        sViewsWithIds.put(R.id.mbt_verification_code, 3);
        sViewsWithIds.put(R.id.mtv_toast, 4);
        sViewsWithIds.put(R.id.met_paypassword, 5);
        sViewsWithIds.put(R.id.mbt_done, 6);
        sViewsWithIds.put(R.id.mtv_leak, 7);
    }

    public ActivityCreateUsercardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        doneButton = (Button) bindings[6];
        verificationCodeButton = (Button) bindings[3];
        payPasswordEdit = (MaterialEditText) bindings[5];
        phoneEdit = (MaterialEditText) bindings[1];
        verificationCodeEdit = (MaterialEditText) bindings[2];
        leakText = (TextView) bindings[7];
        toastText = (TextView) bindings[4];
        setRootTag(root);
        markDirty();
    }

    public static ActivityCreateUsercardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, was not inflated from this layout and is rejected
        // with an exception naming the tag.
        if ("layout/activity_create_usercard_0".equals(view.getTag())) {
            return new ActivityCreateUsercardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with markDirty, so the read and the reset of the flags happen as one
        // step.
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
            // Overwrites the flags with a single nonzero bit rather than adding to them, then
            // schedules a rebind outside the lock.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
