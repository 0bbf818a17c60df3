/*
 * Gives the profile-completion screen typed references to its real-name, nickname and phone-number
 * edit fields, a sex radio group with its two radio buttons, and a submit button. mapBindings
 * fills eight slots from the static id table, and the constructor casts each slot into a field. No
 * variable is bound, so the flag methods only mark and clear an empty rebind.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.selranix.tini_live.R;

public class ActivityPerfectInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 7. The radio group sits in slot 4 and its
     * buttons in slots 5 and 6, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final MaterialEditText nicknameEdit;
    public final MaterialEditText phoneNumberEdit;
    public final MaterialEditText realNameEdit;
    public final RadioButton manRadioButton;
    public final RadioButton womenRadioButton;
    public final RadioGroup sexRadioGroup;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so pending work is reported before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_realname, 1);
        sViewsWithIds.put(R.id.et_nickname, 2);
        sViewsWithIds.put(R.id.et_phone_number, 3);
        sViewsWithIds.put(R.id.rg_sex, 4);
        sViewsWithIds.put(R.id.rb_sex_man, 5);
        sViewsWithIds.put(R.id.rb_sex_women, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }

    public ActivityPerfectInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        submitButton = (Button) bindings[7];
        nicknameEdit = (MaterialEditText) bindings[2];
        phoneNumberEdit = (MaterialEditText) bindings[3];
        realNameEdit = (MaterialEditText) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        manRadioButton = (RadioButton) bindings[5];
        womenRadioButton = (RadioButton) bindings[6];
        sexRadioGroup = (RadioGroup) bindings[4];
        setRootTag(root);
        markDirty();
    }

    public static ActivityPerfectInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout's tag is bound. Otherwise the exception reports
        // the tag found, null included.
        if ("layout/activity_perfect_information_0".equals(view.getTag())) {
            return new ActivityPerfectInformationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the reset one step with respect to markDirty.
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
            // Replaces the flags instead of ORing them, then requests a rebind after leaving the
            // lock.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
