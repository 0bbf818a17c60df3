/*
 * Lists one category of the user's coupons. newInstance stores the roll-type code in the
 * arguments, and onCreate reads it back along with the saved user. onCreateView builds the list
 * views and starts the request. CouponListCallback later fills the list or shows the empty layout,
 * then hides the progress bar.
 */
package com.selranix.tini_live.activity.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selranix.tini_live.R;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.prefs.UserPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

public class CouponFragment extends Fragment {


    RecyclerView recyclerView;
    LinearLayout noCouponLayout;
    private LinearLayoutManager layoutManager;
    CouponRecyclerAdapter adapter;
    SmoothProgressBar progressBar;
    String rollType;

    private UserInfo userInfo;

    /**
     * The code also goes into the arguments bundle because a fragment recreated by the system
     * keeps only its arguments, not fields set here.
     */
    public static CouponFragment newInstance(String rollType) {
        CouponFragment fragment = new CouponFragment();
        fragment.rollType = rollType;
        Bundle args = new Bundle();
        args.putString("rollType", rollType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs userInfo from onCreate and the views from onCreateView. The callback writes into
     * adapter, recyclerView and noCouponLayout. ServiceType is sent empty.
     */
    private void loadCoupons() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CId", userInfo.getId());
        params.put("RollType", rollType);
        params.put("ServiceType", "");
        TiniBaseApi.getListCustomerRoll(params, new CouponListCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = UserPrefs.getInstance(getActivity()).loadUser();
        if (getArguments() != null) {
            rollType = getArguments().getString("rollType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_content, null);
        progressBar = (SmoothProgressBar) view.findViewById(R.id.progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        noCouponLayout = (LinearLayout) view.findViewById(R.id.layout_no_coupon);

        // Runs on every view creation, so a rebuilt view issues a fresh request.
        loadCoupons();

        return view;
    }
}
