/*
 * Gives the login screen typed references to a user image, a content layout, username and password
 * edit fields, a login button and the image button held in loginForWxButton. mapBindings fills
 * seven slots from the static id table, and the constructor casts them into public final fields.
 * Nothing is bound, so the dirty flags only schedule an empty rebind.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.selranix.tini_live.R;
import com.selranix.tini_live.views.CircleImageView;

public class ActivityUserLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the six ids take slots 1 to 6. Each cast in the constructor reads the
     * slot given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton loginForWxButton;
    public final LinearLayout contentLayout;
    public final Button loginButton;
    public final CircleImageView userImage;
    public final MaterialEditText passwordEdit;
    public final MaterialEditText usernameEdit;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at construction, so a rebind counts as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment_my_image_user, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.met_username, 3);
        sViewsWithIds.put(R.id.met_password, 4);
        sViewsWithIds.put(R.id.mbt_login, 5);
        sViewsWithIds.put(R.id.ib_login_for_wx, 6);
    }

    public ActivityUserLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        userImage = (CircleImageView) bindings[1];
        loginForWxButton = (ImageButton) bindings[6];
        contentLayout = (LinearLayout) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        loginButton = (Button) bindings[5];
        passwordEdit = (MaterialEditText) bindings[4];
        usernameEdit = (MaterialEditText) bindings[3];
        setRootTag(root);
        markDirty();
    }

    public static ActivityUserLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with another tag, or none, is refused with an exception showing the tag found.
        if ("layout/activity_user_login_0".equals(view.getTag())) {
            return new ActivityUserLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Sharing the lock with markDirty makes the read and the reset a single step.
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
            // Overwrites any earlier bits with this one and requests a rebind outside the lock.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
