/*
 * Shows the logged-in user's contacts from the local LitePal database as a list grouped and sorted
 * by the first pinyin letter, with a header row for friend requests and friend search. The view is
 * inflated once and kept in rootView; it is filled at once only if the "AppIsLogin" flag is set,
 * otherwise lazyLoad fills it later. initView finds the views, adds the header and calls
 * loadContacts, which queries the database, sorts the result and installs a fresh RosterAdapter.
 * The package-level listeners receive this fragment and read its context, adapter and contactList
 * fields, and filterRosters narrows the shown list from the full rosters list.
 */
package com.selranix.tini_live.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseFragment;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.RosterAdapter;
import com.selranix.tini_live.activity.chat.adapter.RosterSortComparator;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.CharacterParser;
import com.selranix.tini_live.views.ClearEditText;
import com.selranix.tini_live.views.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FragmentContactsViewPager extends BaseFragment {

    /**
     * Package-private so the click listeners can build intents with it; it is set in onCreate, so
     * it is null before that.
     */
    Context context;
    private View rootView;// 缓存Fragment view
    /**
     * Null until onCreateView sets it; after that, true means the views are built, and lazyLoad
     * reads it to choose between building and reloading.
     */
    private Boolean isInitialized;

    private View headerView;
    private SideBar sideBar;
    private ClearEditText filterEdit;
    private TextView letterDialog;
    /**
     * Package-private so SideBarTouchListener can move the selection.
     */
    ListView contactList;
    /**
     * Replaced on every loadContacts, so listeners read this field each time instead of keeping
     * their own copy.
     */
    RosterAdapter adapter;

    private UserInfo userInfo;
    private CharacterParser characterParser;
    /**
     * Full sorted list from the last loadContacts; filterRosters always filters from this list,
     * not from what the adapter is showing.
     */
    private List<RosterInfo> rosters = new ArrayList<>();
    private RosterSortComparator pinyinComparator;

    /**
     * Created only by initHeaderView, and only when pending requests exist at that moment;
     * loadContacts just shows, hides or recounts it.
     */
    private com.jauker.widget.BadgeView badgeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // This user's name is the key in both database queries, so it must be loaded before
        // initView runs.
        userInfo = UserPrefs.getInstance(context).loadUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_contacts, null);
        // When the flag is false, the empty rootView is returned and lazyLoad builds the list
        // later.
        isInitialized = PrefsHelper.getInstance(getActivity()).getBoolean("AppIsLogin", false);
        if (isInitialized) {
            initView(rootView);
            initData();
        }
        return rootView;
    }

    /**
     * 根据拼音首字母设置分组并排序
     */
    private List<RosterInfo> sortRosters(List<RosterInfo> sequestionList) {
        // Each entry gets a sort letter from the pinyin of its remark name, or of its nickname
        // when the remark is null or empty. The entries are updated in place; the returned list is
        // new but holds the same objects.
        List<RosterInfo> mSortList = new ArrayList<>();

        for (int i = 0; i < sequestionList.size(); i++) {
            RosterInfo mRosterInfo = new RosterInfo();
            mRosterInfo = sequestionList.get(i);
            String pinyin = null;
            if (sequestionList.get(i).getRemarkName() == null || sequestionList.get(i).getRemarkName().equals("")) {
                pinyin = characterParser.toPinyin(sequestionList.get(i).getFriendNickName());
            } else {
                pinyin = characterParser.toPinyin(sequestionList.get(i).getRemarkName());
            }

            // Only the first pinyin character counts, so "zhang" gives "Z". An empty pinyin leaves
            // sortString empty, which fails the A-Z test below and becomes "#", as does a digit or
            // symbol such as "1".
            String sortString = "";
            if (pinyin.length() > 0) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }

            if (sortString.matches("[A-Z]")) {
                mRosterInfo.setSortLetters(sortString.toUpperCase());
            } else {
                mRosterInfo.setSortLetters("#");
            }

            mSortList.add(mRosterInfo);
        }

        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    void filterRosters(String filterStr) {
        // An empty or null filter shows everything: filterList is then rosters itself, so the sort
        // below reorders rosters in place.
        List<RosterInfo> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterList = rosters;
        } else {
            filterList.clear();
            for (RosterInfo rosterInfo : rosters) {
                String nickName = rosterInfo.getFriendNickName() == null ? "" : rosterInfo.getFriendNickName();
                String remarkName = rosterInfo.getRemarkName() == null ? "" : rosterInfo.getRemarkName();

                // A contact matches when the text appears anywhere in its nickname, or when the
                // nickname's pinyin starts with it; the remark name is tried the same way. Both
                // tests are case-sensitive, and the else-if stops a contact that matches twice
                // from being added twice.
                if (nickName.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(nickName).startsWith(filterStr.toString())) {
                    filterList.add(rosterInfo);
                } else if (remarkName.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(remarkName).startsWith(filterStr.toString())) {
                    filterList.add(rosterInfo);
                }
            }
        }

        Collections.sort(filterList, pinyinComparator);
        adapter.setRosters(filterList);
    }

    private void loadContacts() {
        // Counts friend rows with state "1" created by the current user; that count drives the
        // badge on the new-friend header row.
        List<FriendInfo> newFriends = DataSupport.where("state=? and createUser=?", "1", userInfo.getCUserName()).find(FriendInfo.class);
        if (newFriends != null && newFriends.size() > 0) {
            if (badgeView != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadgeCount(newFriends.size());
            }
        } else {
            if (badgeView != null) {
                badgeView.setVisibility(View.GONE);
            }
        }

        // An empty or null result goes to the else branch, so the list still gets an adapter and
        // SideBarTouchListener and filterRosters have one to use.
        rosters = DataSupport.where("myUsername=? and relation=?", userInfo.getCUserName(), "5").find(RosterInfo.class);
        if (rosters != null && rosters.size() != 0) {
            rosters = sortRosters(rosters);
            if (rosters == null)
                rosters = new ArrayList<>();
            // A new adapter replaces the old one each time, so the whole list reloads after
            // onActivityResult or lazyLoad.
            adapter = new RosterAdapter(context, rosters);
            contactList.setAdapter(adapter);
        } else {
            rosters = new ArrayList<>();
            adapter = new RosterAdapter(context, rosters);
            contactList.setAdapter(adapter);
        }
    }

    @Override
    protected void initView(View rootView) {
        // The parser and comparator must exist before loadContacts runs, because sortRosters uses
        // both.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new RosterSortComparator();

        sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
        letterDialog = (TextView) rootView.findViewById(R.id.dialog);
        sideBar.setLetterDialog(letterDialog);

        // contactList is looked up before initHeaderView, which adds the header to it. The header
        // also goes in before loadContacts sets the adapter, the order older ListView versions
        // require.
        contactList = (ListView) rootView.findViewById(R.id.lv_friend);
        filterEdit = (ClearEditText) rootView.findViewById(R.id.filter_edit);
        initHeaderView();
        loadContacts();

    }

    public void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.list_friendheader, null);
        TextView newFriendNotify = (TextView) headerView.findViewById(R.id.title);
        LinearLayout findFriendLy = (LinearLayout) headerView.findViewById(R.id.layout_search_friend);
        LinearLayout newFriendLy = (LinearLayout) headerView.findViewById(R.id.layout_new_friend);

        // The same query as in loadContacts; the badge is made only if rows exist now, and its
        // count is refreshed later by loadContacts.
        List<FriendInfo> newFriends = DataSupport.where("state=? and createUser=?", "1", userInfo.getCUserName()).find(FriendInfo.class);
        if (newFriends != null && newFriends.size() > 0) {
            badgeView = new com.jauker.widget.BadgeView(context);
            badgeView.setTargetView(newFriendNotify);
            badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            badgeView.setBadgeMargin(0, 0, 20, 0);
            badgeView.setBadgeCount(newFriends.size());
        }

        // The request row starts its screen for a result, which onActivityResult uses to reload
        // the contacts.
        newFriendLy.setOnClickListener(new RequestFriendClickListener(this));
        findFriendLy.setOnClickListener(new FindFriendClickListener(this));
        // The header takes list position 0, so adapter positions are shifted by
        // getHeaderViewsCount, which SideBarTouchListener adds back.
        contactList.addHeaderView(headerView);
    }

    /** A friend accepted in the request list (9999) shows in the contacts. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            loadContacts();
        }
    }

    @Override
    protected void initData() {
        // Must follow initView, because it attaches listeners to the views initView looked up.
        // Calling it twice would add a second text watcher, since addTextChangedListener adds
        // rather than replaces.
        contactList.setOnItemClickListener(new RosterItemClickListener(this));

        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));

        filterEdit.addTextChangedListener(new SubmitCarInfoListener(this));
    }

    /**
     * Builds the view once when the fragment becomes visible, and reloads the contacts each later
     * time. The isInitialized guard stops listeners and the header from being attached twice.
     */
    public synchronized void lazyLoad() {
        if (!isInitialized) {
            isInitialized = true;
            // userInfo is read again here, so the queries use the user stored at this moment
            // rather than the one loaded at onCreate.
            userInfo = UserPrefs.getInstance(context).loadUser();
            initView(rootView);
            initData();
        } else {
            loadContacts();
        }
    }

}
