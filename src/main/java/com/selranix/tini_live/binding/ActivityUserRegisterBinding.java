/*
 * Gives the registration screen typed references to username, password and verification-code edit
 * fields, plus a verification-code button and a register button. The static id table lets
 * mapBindings place those five views in a six-slot array, and the constructor casts them into
 * public final fields. Nothing is bound, so the flag methods cycle an empty rebind.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.selranix.tini_live.R;

public class ActivityUserRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the five ids and slot 0 holds the root. The count of 6 below follows from
     * that.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button registerButton;
    public final Button verificationCodeButton;
    public final MaterialEditText passwordEdit;
    public final MaterialEditText usernameEdit;
    public final MaterialEditText verificationCodeEdit;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.met_username, 1);
        sViewsWithIds.put(R.id.met_password, 2);
        sViewsWithIds.put(R.id.met_verification_code, 3);
        sViewsWithIds.put(R.id.mbt_verification_code, 4);
        sViewsWithIds.put(R.id.mbt_register, 5);
    }

    public ActivityUserRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        registerButton = (Button) bindings[5];
        verificationCodeButton = (Button) bindings[4];
        passwordEdit = (MaterialEditText) bindings[2];
        usernameEdit = (MaterialEditText) bindings[1];
        verificationCodeEdit = (MaterialEditText) bindings[3];
        setRootTag(root);
        markDirty();
    }

    public static ActivityUserRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for exactly this layout is accepted. Other or null tags throw, with
        // the tag in the message.
        if ("layout/activity_user_register_0".equals(view.getTag())) {
            return new ActivityUserRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so no markDirty is lost between them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending whenever any bit is set.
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
            // Replaces rather than adds bits, then requests a rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
