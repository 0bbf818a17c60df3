/*
 * Binds the home page fragment's layout. It gives typed fields for the pager, page points, menu
 * grid, four advert images and three layouts, and binds one variable, the fragment, which drives
 * the click listeners of the left and right layouts. setFragment ORs bit 0x1 into the dirty flags
 * and markDirty assigns bit 0x2. executeBindings rebinds both listeners when either bit lies in
 * its 0x3 mask, reusing cached listener objects.
 */
package com.selranix.tini_live.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selranix.tini_live.R;
import com.selranix.tini_live.ui.homepage.HomeViewFragment;

public class FragmentMianHomepagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 are absent from this table. mapBindings fills them from binding tags on the
     * root and on the two clickable layouts, whose tags the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final GridView homeMenuGrid;
    public final ImageView advertProduct01Image;
    public final ImageView advertProduct02Image;
    public final ImageView advertProduct03Image;
    public final ImageView advertProduct04Image;
    public final RelativeLayout leftLayout;
    public final LinearLayout pointLayout;
    public final RelativeLayout rightLayout;
    public final RelativeLayout extraLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    /**
     * Listener instances are kept between rebinds, so each rebind repoints an existing object
     * instead of allocating a new one.
     */
    private HomeFragmentClickListener fragmentClickListener;
    private HomeViewFragment fragment;
    private HomeClickListener fragmentNavClickListener;

    static {
        sViewsWithIds.put(R.id.layout_viewpager, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.layout_point, 5);
        sViewsWithIds.put(R.id.gv_home_menu, 6);
        sViewsWithIds.put(R.id.iv_advert_product01, 7);
        sViewsWithIds.put(R.id.iv_advert_product02, 8);
        sViewsWithIds.put(R.id.iv_advert_product03, 9);
        sViewsWithIds.put(R.id.iv_advert_product04, 10);
    }

    public FragmentMianHomepagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        homeMenuGrid = (GridView) bindings[6];
        advertProduct01Image = (ImageView) bindings[7];
        advertProduct02Image = (ImageView) bindings[8];
        advertProduct03Image = (ImageView) bindings[9];
        advertProduct04Image = (ImageView) bindings[10];
        leftLayout = (RelativeLayout) bindings[2];
        leftLayout.setTag(null);
        pointLayout = (LinearLayout) bindings[5];
        rightLayout = (RelativeLayout) bindings[1];
        rightLayout.setTag(null);
        extraLayout = (RelativeLayout) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        markDirty();
    }

    public static FragmentMianHomepagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_mian_homepager_0".equals(view.getTag())) {
            return new FragmentMianHomepagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" +
                view.getTag());
    }

    public void setFragment(HomeViewFragment fragment) {
        // The field is written before bit 0x1 is ORed in, so the rebind this call requests reads
        // the new fragment. ORing keeps a pending 0x2 from markDirty.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewFragment fragment = this.fragment;
        View.OnClickListener fragmentClickListenerAndroidViewViewOnClickListener = null;
        HomeFragmentClickListener fragmentClickListener = null;
        HomeClickListener fragmentNavClickListener = null;

        // Listeners are cached and only rebound while a fragment is set
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            if (this.fragmentClickListener == null) {
                fragmentClickListener = new HomeFragmentClickListener();
                this.fragmentClickListener = fragmentClickListener;
            } else {
                fragmentClickListener = this.fragmentClickListener;
            }
            // With a non-null fragment, HomeFragmentClickListener.setFragment returns the listener
            // itself, so the local holds an installable listener.
            fragmentClickListenerAndroidViewViewOnClickListener = fragmentClickListener.setFragment(fragment);
            if (this.fragmentNavClickListener == null) {
                fragmentNavClickListener = new HomeClickListener();
                this.fragmentNavClickListener = fragmentNavClickListener;
            } else {
                fragmentNavClickListener = this.fragmentNavClickListener;
            }
            // The result of setFragment replaces the local, and it is that result, not the cached
            // field, that is installed on the right layout.
            fragmentNavClickListener = fragmentNavClickListener.setFragment(fragment);
        }
        // This runs even when the fragment is null, because the locals are then still null and
        // both layouts lose their listeners. Example: setFragment(null) leaves the flags at 0x1,
        // 0x1 & 0x3 is nonzero, the branch above is skipped, and setOnClickListener(null) is
        // applied twice.
        if ((dirtyFlags & 0x3L) != 0) {
            leftLayout.setOnClickListener(fragmentClickListenerAndroidViewViewOnClickListener);
            rightLayout.setOnClickListener(fragmentNavClickListener);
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
        // Variable id 1 is the fragment, and any other id is refused with false.
        if (variableId == 1) {
            setFragment((HomeViewFragment) variable);
            return true;
        }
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
            // The assignment replaces a pending 0x1 bit, which still triggers both listener
            // updates because the mask in executeBindings covers 0x2 as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
