/*
 * Gives the password recovery screen typed references to username, new-password and
 * verification-code edit fields, a code button, a done button and a toast text. The static id
 * table maps those six views into a seven-slot array from mapBindings, and the constructor casts
 * the slots into public final fields. With nothing bound, the flag methods just drive an empty
 * rebind.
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

public class ActivityUserFindPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 6 because slot 0 is the root. Each field is cast from one of these
     * exact slots, so reordering here means reordering the casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button doneButton;
    public final Button verificationCodeButton;
    public final MaterialEditText newPasswordEdit;
    public final MaterialEditText usernameEdit;
    public final MaterialEditText verificationCodeEdit;
    public final TextView toastText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.met_username, 1);
        sViewsWithIds.put(R.id.met_new_password, 2);
        sViewsWithIds.put(R.id.met_verification_code, 3);
        sViewsWithIds.put(R.id.mbt_verification_code, 4);
        sViewsWithIds.put(R.id.mtv_toast, 5);
        sViewsWithIds.put(R.id.mbt_done, 6);
    }

    public ActivityUserFindPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        doneButton = (Button) bindings[6];
        verificationCodeButton = (Button) bindings[4];
        newPasswordEdit = (MaterialEditText) bindings[2];
        usernameEdit = (MaterialEditText) bindings[1];
        verificationCodeEdit = (MaterialEditText) bindings[3];
        toastText = (TextView) bindings[5];
        setRootTag(root);
        markDirty();
    }

    public static ActivityUserFindPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs, null included, with an exception naming the tag
        // found.
        if ("layout/activity_user_find_password_0".equals(view.getTag())) {
            return new ActivityUserFindPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags together under the lock keeps a concurrent markDirty from
        // slipping between them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, starting with the initial -1.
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
            // The assignment replaces any pending bits with this single one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
