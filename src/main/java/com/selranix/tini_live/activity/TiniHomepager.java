package com.selranix.tini_live.activity;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.fragment.FragmentContactsViewPager;
import com.selranix.tini_live.activity.fragment.FragmentOrderViewPager;
import com.selranix.tini_live.activity.fragment.FragmentSetUpViewPager;
import com.selranix.tini_live.adapter.ViewPagerAdapter;
import com.selranix.tini_live.appupdate.UpdateChecker;
import com.selranix.tini_live.appupdate.UpdateInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.homepage.HomeViewFragment;

import java.io.File;

/**
 * Home shell: the home, orders, contacts and me tabs. The contacts and me tabs build their views
 * only for a logged-in user, through lazyLoad when they are shown. At start it checks for a newer
 * version of the app and offers to download it.
 */
public class TiniHomepager extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String[] TITLES = {"首页", "订单", "联系人", "我的"};
    /** The version file of the update check (the server setting points its host at this machine). */
    private static final String VERSION_URL = "http://open1.service.example:81/appupdate/version.json";

    private ViewPager viewPager;
    private FragmentContactsViewPager contactsFragment;
    private FragmentSetUpViewPager setUpFragment;

    @Override
    protected void initView() {
        contactsFragment = new FragmentContactsViewPager();
        setUpFragment = new FragmentSetUpViewPager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeViewFragment(), TITLES[0]);
        adapter.addFragment(new FragmentOrderViewPager(), TITLES[1]);
        adapter.addFragment(contactsFragment, TITLES[2]);
        adapter.addFragment(setUpFragment, TITLES[3]);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // All four tabs stay created, so lazyLoad always finds its view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Loads the contacts or me tab when the user is logged in; otherwise a tap on it opens login.
     */
    private void loadTab(int position, boolean openLogin) {
        if (position < 2) {
            return;
        }
        if (UserPrefs.getInstance(this).isLoggedIn()) {
            if (position == 2) {
                contactsFragment.lazyLoad();
            } else {
                setUpFragment.lazyLoad();
            }
        } else if (openLogin) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onPageSelected(int position) {
        setActionBarTitle(TITLES[position], false);
        loadTab(position, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tini_homepager);
        setActionBarTitle(TITLES[0], false);
        initView();
        initData();
        checkUpdate();
    }

    /**
     * Fetches the version file off the main thread; a newer version is offered in a dialog that a
     * coercive update does not let the user dismiss.
     */
    private void checkUpdate() {
        final UpdateChecker checker = new UpdateChecker(VERSION_URL, this);
        new Thread() {
            @Override
            public void run() {
                if (checker.checkUpdate()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final UpdateInfo info = checker.getUpdateInfo();
                            showCancelableDialog(!"true".equals(info.getCoercive()), "发现新版本", info.getDescription(),
                                    "下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            downloadUpdate(info);
                                        }
                                    });
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Downloads the new version into the download directory and records it under DL_ID and
     * DL_FileName, where AppDownloadBroadcastReceiver finds it to install once it is complete.
     */
    private void downloadUpdate(UpdateInfo info) {
        // Only the file name's last part is taken, so the file stays in the download directory.
        String fileName = new File(info.getFileName()).getName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getUrl()));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        PrefsHelper prefs = PrefsHelper.getInstanceForName(this, "TINI_SETTING");
        prefs.putLong("DL_ID", id);
        prefs.putString("DL_FileName", fileName);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadTab(viewPager.getCurrentItem(), false);
    }
}
