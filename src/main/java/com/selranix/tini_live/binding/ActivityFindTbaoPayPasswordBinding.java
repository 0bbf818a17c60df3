/*
 * Gives the pay-password recovery screen typed references to six views: username,
 * verification-code, new-password and confirm-password edit fields, plus a code button and a
 * submit button. The static id table tells mapBindings which of seven slots each view fills, and
 * the constructor casts them into final fields. Since nothing is bound, the flag methods only
 * cycle an empty rebind.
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

public class ActivityFindTbaoPayPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 6, with slot 0 kept for the root. The constructor's count of 7 must
     * stay one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button getVerificationCodeButton;
    public final MaterialEditText confirmPasswordEdit;
    public final MaterialEditText renewPasswordEdit;
    public final MaterialEditText usernameEdit;
    public final MaterialEditText verificationCodeEdit;
    public final Button submitButton;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a rebind is pending from construction onward.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.met_username, 1);
        sViewsWithIds.put(R.id.met_verification_code, 2);
        sViewsWithIds.put(R.id.mbt_get_verification_code, 3);
        sViewsWithIds.put(R.id.met_renew_password, 4);
        sViewsWithIds.put(R.id.met_confirm_password, 5);
        sViewsWithIds.put(R.id.submit_btn, 6);
    }

    public ActivityFindTbaoPayPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        getVerificationCodeButton = (Button) bindings[3];
        confirmPasswordEdit = (MaterialEditText) bindings[5];
        renewPasswordEdit = (MaterialEditText) bindings[4];
        usernameEdit = (MaterialEditText) bindings[1];
        verificationCodeEdit = (MaterialEditText) bindings[2];
        submitButton = (Button) bindings[6];
        setRootTag(root);
        markDirty();
    }

    public static ActivityFindTbaoPayPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, and the message carries the tag actually found.
        if ("layout/activity_find_tbao_pay_password_0".equals(view.getTag())) {
            return new ActivityFindTbaoPayPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock that markDirty takes, so the two cannot interleave.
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
            // Any nonzero value would do here. The assignment drops any bits that were pending
            // before.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
