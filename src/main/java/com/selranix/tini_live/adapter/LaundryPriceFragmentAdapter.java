/*
 * Pages through clothing types, building a LaundryPriceFragment for each type with the shared
 * source string and progress bar, and titles each tab with the type's name. getItem creates a new
 * fragment on every call, because FragmentStatePagerAdapter may destroy pages and ask for them
 * again.
 */
package com.selranix.tini_live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selranix.tini_live.activity.washclothes.LaundryPriceFragment;
import com.selranix.tini_live.entity.ClothingType;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

public class LaundryPriceFragmentAdapter extends FragmentStatePagerAdapter{
    private int count=0;
    private List<ClothingType> clothingTypes;
    private String source;
    private SmoothProgressBar progressBar;
    public LaundryPriceFragmentAdapter(FragmentManager fragmentManager,List<ClothingType> clothingTypes,String source,SmoothProgressBar progressBar) {
        super(fragmentManager);
        // The page count is fixed here, so items added to or removed from the list later do not
        // change getCount.
        this.count=clothingTypes.size();
        this.clothingTypes=clothingTypes;
        this.source=source;
        this.progressBar=progressBar;
    }
    @Override
    public int getCount() {
        return count;
    }
    @Override
    public Fragment getItem(int position) {
        return LaundryPriceFragment.newInstance(clothingTypes.get(position),source,progressBar);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the list: with three types, position 4 maps to index
        // 1.
        int index=position%clothingTypes.size();
        return clothingTypes.get(index).getTypeName();
    }
}
