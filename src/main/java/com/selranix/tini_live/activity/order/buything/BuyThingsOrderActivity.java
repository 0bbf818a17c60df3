/*
 * Hosts five BuyThingsFragment tabs in a ViewPager, one per order-state filter. It may also show a
 * red envelope tip dialog from the openInfo extra. Activity results reaching this activity are
 * passed by hand to the fragment on the current page. If that instance from fragments[] is not
 * attached, for example after the system recreated the fragments, the attached one whose
 * user-visible hint is set is used instead.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.ViewPagerAdapter;
import com.selranix.tini_live.dialog.CouponTipDialog;
import com.selranix.tini_live.entity.buyThings.OpenRedLuckBagInfo;

import java.util.List;

/**
 * BaseActivity子类，订单.用于显示不同状态的订单列表
 */
public class BuyThingsOrderActivity extends BaseActivity {
    private ViewPager viewPager;

    /**
     * Kept in page order, so viewPager.getCurrentItem() indexes the tab being shown.
     */
    BuyThingsFragment[] fragments=new BuyThingsFragment[5];

    private void setupPages(ViewPager viewPager) {
        viewPager.removeAllViews( );
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each string becomes that tab's intType. -1 lists all states, and each of the others
        // matches one order state.
        fragments[0]=BuyThingsFragment.newInstance("-1");
        fragments[1]=BuyThingsFragment.newInstance("1001");
        fragments[2]=BuyThingsFragment.newInstance("1002");
        fragments[3]=BuyThingsFragment.newInstance("1007");
        fragments[4]=BuyThingsFragment.newInstance("1010");
        adapter.addFragment(fragments[0], "全部");
        adapter.addFragment(fragments[1], "待付款");
        adapter.addFragment(fragments[2], "待发货");
        adapter.addFragment(fragments[3], "待收货");
        adapter.addFragment(fragments[4], "待评价");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initView() {

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager treats a limit below 1 as 1, so the tabs next to the current one are still
        // created. Their orders load only once they become visible.
        viewPager.setOffscreenPageLimit(0);
        setupPages(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        OpenRedLuckBagInfo openRedLuckBagInfo=(OpenRedLuckBagInfo)getIntent().getSerializableExtra("openInfo");
        // Style type 1001 shows the amount followed by 元, and 3001 shows it followed by MB. Any
        // other style type shows no dialog.
        if(openRedLuckBagInfo!=null&&!openRedLuckBagInfo.equals("")) {
            if(openRedLuckBagInfo.getRedStyleType().equals("1001")){
                CouponTipDialog couponTipDialog=new CouponTipDialog(this);
                couponTipDialog.setTipText("恭喜获得红包"+openRedLuckBagInfo.getRedSellMoney()+"元");
                couponTipDialog.show();
            }else if(openRedLuckBagInfo.getRedStyleType().equals("3001")){
                CouponTipDialog couponTipDialog=new CouponTipDialog(this);
                couponTipDialog.setTipText("恭喜获得红包"+openRedLuckBagInfo.getRedSellMoney()+"MB");
                couponTipDialog.show();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // fragments[] is filled by setupPages, which runs from initView inside onCreate.
        BuyThingsFragment target = fragments[viewPager.getCurrentItem()];
        if (!target.isAdded()) {
            // getFragments may return null, and that case is checked. The first attached
            // BuyThingsFragment with a true user-visible hint is taken. If none qualifies, the
            // call still goes to the fragment from fragments[].
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null) {
                for (Fragment f : restored) {
                    if (f instanceof BuyThingsFragment && f.isAdded() && f.getUserVisibleHint()) {
                        target = (BuyThingsFragment) f;
                        break;
                    }
                }
            }
        }
        target.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buythings_order);
        setActionBarTitle("购物订单", true);
        initView();
        initData();
    }

}
