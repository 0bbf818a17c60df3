/*
 * Renders the home page and routes its taps. After injection supplies the HomePresenter,
 * onCreateView inflates the data-bound layout, creates the view-pager controller and asks the
 * presenter to load home data. The public show methods draw activity lists into the popup pager
 * and the three banner slots, and draw button lists into the menu grid. Banner views carry their
 * ActivityInfo as a tag and open its advert URL in a web view. Menu items carry a
 * DynamicButtonInfo whose number picks the feature screen. The sign, traffic and menu handlers
 * send logged-out users to the login screen.
 */
package com.selranix.tini_live.ui.homepage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.breakfast.BreakfastProtocolActivity;
import com.selranix.tini_live.activity.buythings.BusThingsHomeAct2;
import com.selranix.tini_live.activity.freshVegetables.VegetablesProtocolActivity;
import com.selranix.tini_live.activity.groupbuy.GroupBuyHomeActivity;
import com.selranix.tini_live.activity.internet_traffic.MobileTrafficAct;
import com.selranix.tini_live.activity.newwashclothes.LaundryHomeAct;
import com.selranix.tini_live.activity.sign.SignActivity;
import com.selranix.tini_live.activity.washcar.ScheduleWashCarOrderActivity;
import com.selranix.tini_live.adapter.HomeMenuAdapter;
import com.selranix.tini_live.binding.FragmentMianHomepagerBinding;
import com.selranix.tini_live.controller.ViewPagerController;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseFragment;
import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.homepage.a.HomeViewComponentImpl;
import com.selranix.tini_live.ui.homepage.b.HomeViewModule;
import com.selranix.tini_live.ui.homepage.c.HomePresenter;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.modle.system.ActivityInfo;
import com.selranix.tini_live.modle.system.DynamicButtonInfo;

import java.util.List;

public class HomeViewFragment
        extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Set in onCreateView; every show method and click handler reads views from it, so none of
     * them may run before the view exists.
     */
    FragmentMianHomepagerBinding binding;
    /**
     * Public so the members injector can assign it; onCreateView dereferences it, so injection
     * must already have happened.
     */
    public HomePresenter presenter;
    /**
     * Obtained in onCreate and used for the login check before any gated screen is opened.
     */
    private UserPrefs loginManager;
    private ViewPagerController viewPagerController;


    /**
     * A logged-out user is sent to LoginActivity instead of SignActivity.
     */
    public void onSignClick(View v)
    {
        if (!this.loginManager.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(getActivity(), SignActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void injectDependencies(AppComponent appComponent)
    {
        // Builds the home component from the app component and a module built around this
        // fragment, then injects into this fragment; the presenter field is filled this way.
        HomeViewModule homeViewModule = new HomeViewModule(this);

        HomeViewComponentImpl.builder().appComponent(appComponent)
                .homeViewModule(homeViewModule)
                .build()
                .inject(this);
    }


    public void showPopupActivities(List<ActivityInfo> activityInfos)
    {
        // The presenter narrows the list to the popup type code, and the result goes to the view
        // pager even when it is empty.
        List<ActivityInfo> popupActivityInfo = this.presenter.filterByTypeId(activityInfos, "1029");

        this.viewPagerController.setActivityAdapter("", popupActivityInfo, binding.getRoot());
    }


    public void onTrafficClick(View v)
    {
        if (!this.loginManager.isLoggedIn()) {
            Intent loginIntent = new Intent();
            loginIntent.setClass(getActivity(), LoginActivity.class);
            startActivity(loginIntent);
        }
        else {
            Intent intent = new Intent(getActivity(), MobileTrafficAct.class);
            startActivity(intent);
        }
    }


    public void showBannerActivities(List<ActivityInfo> activityInfos)
    {
        // Each of the three banner slots takes the first activity of its own type code. A slot
        // with no match keeps whatever image and tag it had before.
        List<ActivityInfo> adv01ActivityInfos = this.presenter.filterByTypeId(activityInfos, "1031");

        if (adv01ActivityInfos.size() > 0) {
            ImageLoader.getInstance(getActivity()).display(((ActivityInfo)adv01ActivityInfos.get(0)).getImages(), binding.advertProduct01Image);

            // onClick reads this tag to find the advert URL, so the image and the tag must be set
            // together.
            binding.advertProduct01Image.setTag(adv01ActivityInfos.get(0));
        }

        List<ActivityInfo> adv02ActivityInfos = this.presenter.filterByTypeId(activityInfos, "1032");

        if (adv02ActivityInfos.size() > 0) {
            ImageLoader.getInstance(getActivity()).display(((ActivityInfo)adv02ActivityInfos.get(0)).getImages(), binding.advertProduct02Image);

            binding.advertProduct02Image.setTag(adv02ActivityInfos.get(0));
        }

        List<ActivityInfo> adv03ActivityInfos = this.presenter.filterByTypeId(activityInfos, "1033");

        if (adv03ActivityInfos.size() > 0) {
            ImageLoader.getInstance(getActivity()).display(((ActivityInfo)adv03ActivityInfos.get(0)).getImages(), binding.advertProduct03Image);

            binding.advertProduct03Image.setTag(adv03ActivityInfos.get(0));
        }

        // Listeners are attached even to empty slots; onClick ignores a view whose tag is null or
        // has no URL.
        binding.advertProduct01Image.setOnClickListener(this);
        binding.advertProduct02Image.setOnClickListener(this);
        binding.advertProduct03Image.setOnClickListener(this);
    }


    public void showButtons(List<DynamicButtonInfo> buttons)
    {
        // Each call replaces the adapter. onItemClick reads a DynamicButtonInfo from the clicked
        // view's tag, so item views must carry one.
        binding.homeMenuGrid.setAdapter(new HomeMenuAdapter(buttons, getActivity()));

        binding.homeMenuGrid.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View view)
    {
        // The cast relies on this listener being set only on the three banner views.
        ActivityInfo info = (ActivityInfo)view.getTag();

        // A missing tag, a null URL or an empty URL makes the tap do nothing.
        if ((info != null) && (info.getAdvUrl() != null) &&
                (!info.getAdvUrl().equals(""))) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);

            intent.putExtra("URL", info.getAdvUrl());
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fetched in onCreate, so the login check is ready before any view callback fires.
        this.loginManager = UserPrefs.getInstance(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        this.binding = ((FragmentMianHomepagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mian_homepager, container, false));

        this.viewPagerController = new ViewPagerController(inflater, this.binding.viewPager, getActivity());

        // Gives the layout's binding variable this fragment, so layout expressions can refer to
        // it.
        this.binding.setFragment(this);

        // Called only after binding and viewPagerController are assigned, since the show methods
        // that display loaded data use both.
        this.presenter.loadHomeData();

        return this.binding.getRoot();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Every menu item is gated on login, including ones that only show a toast.
        if (!this.loginManager.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
        else {
            DynamicButtonInfo buttonInfo = (DynamicButtonInfo)view.getTag();

            // Dispatch compares the button number as a string. For example, 1002 opens the
            // breakfast protocol only when the saved site info has a non-empty site number;
            // otherwise it toasts a request to choose a community.
            if (buttonInfo.getBTNum().equals("1001")) {
                // This entry asks the presenter to check the personal info instead of opening a
                // screen directly.
                this.presenter.checkPersonalInfo();
            }
            else if (buttonInfo.getBTNum().equals("1002")) {
                if (SiteInfoPrefs.getInstance(getActivity()).loadSiteInfo().getVNum().equals("")) {
                    ToastUtil.showToast(getActivity(), "未定位到小区，请在左上角选择");
                }
                else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BreakfastProtocolActivity.class);
                    startActivity(intent);
                }
            }
            else if (buttonInfo.getBTNum().equals("1003")) {
                // Like 1002, this entry and 1007 need a non-empty site number from the saved site
                // info before they navigate.
                if (SiteInfoPrefs.getInstance(getActivity()).loadSiteInfo().getVNum().equals("")) {
                    ToastUtil.showToast(getActivity(), "未定位到小区，请在左上角选择");
                }
                else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), VegetablesProtocolActivity.class);
                    startActivity(intent);
                }
            }
            else if (buttonInfo.getBTNum().equals("1004")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LaundryHomeAct.class);
                startActivity(intent);
            }
            else if (buttonInfo.getBTNum().equals("1005")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ScheduleWashCarOrderActivity.class);
                startActivity(intent);
            }
            else if (buttonInfo.getBTNum().equals("1006")) {
                Intent intent = new Intent(getActivity(), BusThingsHomeAct2.class);
                startActivity(intent);
            }
            else if (buttonInfo.getBTNum().equals("1007")) {
                if (SiteInfoPrefs.getInstance(getActivity()).loadSiteInfo().getVNum().equals("")) {
                    ToastUtil.showToast(getActivity(), "未定位到小区，请在左上角选择");
                }
                else {
                    Intent intent = new Intent(getActivity(), GroupBuyHomeActivity.class);
                    startActivity(intent);
                }
            }
            else if (buttonInfo.getBTNum().equals("1008")) {
                // A known number that only toasts an under-development message.
                ToastUtil.showToast(getActivity(), "正在努力开发中...");
            }
            else {
                // Any unrecognised number falls through to an undefined-module toast.
                ToastUtil.showToast(getActivity(), "未定义模块");
            }
        }
    }
}
