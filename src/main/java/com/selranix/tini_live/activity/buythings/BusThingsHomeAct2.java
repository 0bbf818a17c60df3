/*
 * Hosts two fragments in a ViewPager tied to a TabLayout and passes the activity's lifecycle to
 * whichever page is current. On resume, the mall page registers its listener or the message page
 * starts loading; on pause both unregister. The mall page is built with this activity as its
 * MessageListener, and each message it passes up raises the unread count in the message tab's
 * title. The title bar opens the cart and the scanner, and the scan result returns as request
 * 9001.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.MessageListener;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.activity.buythings.fragment.PrecisionShoppingFragment;
import com.selranix.tini_live.activity.buythings.fragment.ShopMessageFragment;
import com.selranix.tini_live.adapter.ViewPagerAdapter;
import com.selranix.tini_live.entity.chat.MessageInfo;

/**
 * 替你买首页: tab 0 精选商城, tab 1 店铺消息; the cart and the code scanner sit in the title bar.
 */
public class BusThingsHomeAct2 extends BaseActivity implements MessageListener {
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Index of the shown tab, read in onResume; it starts at 0.
     */
    int currentTab = 0;
    PrecisionShoppingFragment firstPage;
    ShopMessageFragment secondPage;
    /**
     * In this class the count only ever goes up; nothing here resets it.
     */
    private int unreadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_things_home);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // newInstance receives this activity, which is how onMessage gets called.
        firstPage = PrecisionShoppingFragment.newInstance(this);
        secondPage = new ShopMessageFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(firstPage, "精选商城");
        adapter.addFragment(secondPage, "店铺消息");
        viewPager.setAdapter(adapter);
        // The tab titles come from the adapter's page titles, and swipes and tab taps stay in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        ((LinearLayout) findViewById(R.id.layout_break)).setOnClickListener(new HomeBackClickListener(this));
        ((LinearLayout) findViewById(R.id.layout_shopping_buy)).setOnClickListener(new GoToCartClickListener(this));
        ((ImageView) findViewById(R.id.iv_scan)).setOnClickListener(new ScanClickListener(this));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the current page is started, so the hidden one neither listens nor loads.
        if (currentTab == 0) {
            firstPage.registerListener();
        } else if (currentTab == 1) {
            secondPage.startLoading();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both pages are unregistered whatever the tab, since either may have been started.
        firstPage.unregisterListener();
        secondPage.unregisterListener();
    }

    /**
     * A chat message that arrives while the mall page is shown is counted on the message tab.
     */
    @Override
    public void onMessage(MessageInfo message) {
        unreadCount++;
        // Example: three messages give 店铺消息(3).
        tabLayout.getTabAt(1).setText("店铺消息(" + unreadCount + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001: the scanner's text; a link opens as a product page, anything else is shown as is.
        if (requestCode == 9001 && resultCode == RESULT_OK) {
            // The scanner hands back its text under the "result" extra.
            String scanResult = data.getExtras().getString("result");
            // Patterns.WEB_URL must match the whole text, so a link with other words around it
            // goes to the dialog.
            if (Patterns.WEB_URL.matcher(scanResult).matches()) {
                Intent intent = new Intent(context, ShopWebViewActivity.class);
                intent.putExtra("URL", scanResult);
                startActivity(intent);
            } else {
                showDialog("结果", scanResult, "确定", null);
            }
        }
    }
}
