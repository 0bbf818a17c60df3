/*
 * Shows the shopping home list. When its view is created, it sets a linear layout manager and
 * requests the home adverts, which AdvertListCallback turns into a ShoppingHomeAdapter. Scrolling
 * to the footer calls loadMoreProducts, and its ProductListCallback appends product rows and
 * stores the next lastSmallIndex. While registered, the fragment is also the chat MessageListener
 * and forwards each added message to the host given to newInstance. The helper classes in this
 * package read and write its package-private fields directly.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.buythings.shoppingadapter.ShoppingHomeAdapter;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.callback.MessageListener;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.api.TiniSalesApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class PrecisionShoppingFragment extends Fragment implements MessageListener{
    RecyclerView recyclerView;
    private FloatingActionButton searchButton;
    SmoothProgressBar progressBar;
    LinearLayoutManager layoutManager;
    ShoppingHomeAdapter adapter;
    /**
     * This is set only in newInstance and is not saved in the arguments bundle, so it is null on
     * any instance built another way.
     */
    private com.selranix.tini_live.activity.MessageListener host;
    /**
     * Paging cursor sent as intSmallIndex. It starts at "-1" for the first page and is replaced by
     * the smallIndex from each successful load-more reply.
     */
    String lastSmallIndex="-1";
    private void setupRecyclerView() {
        // The layout manager must exist before the first scroll event, because
        // LoadMoreScrollListener reads its last completely visible position.
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        loadProducts();
    }
    public static PrecisionShoppingFragment newInstance(com.selranix.tini_live.activity.MessageListener host){
        PrecisionShoppingFragment fragment = new PrecisionShoppingFragment();
        fragment.host=host;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_precision_shopping, null);
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_product_list);
        searchButton=(FloatingActionButton)v.findViewById(R.id.fab_search);
        progressBar = (SmoothProgressBar) v.findViewById(R.id.progress);
        setupRecyclerView();
        setupListeners();
        return v;
    }
    private void setupListeners() {
        // The scroll listener uses the adapter that the advert reply sets, so load-more works only
        // after that reply has built one.
        recyclerView.setOnScrollListener(new LoadMoreScrollListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    public void registerListener() {
        // Chat events reach onMessageAdded only between this call and unregisterListener, which
        // passes null to the same static setter.
        ChatEventHandler.setChatMessageListener(this);
    }

    @Override
    public void onMessageAdded(MessageInfo message) {
        // Each added message goes straight to the host, so the host must have been set through
        // newInstance.
        host.onMessage(message);
    }

    /**
     * Only added messages are acted on; the other listener callbacks do nothing.
     */
    @Override
    public void onMessagesLoaded(List<MessageInfo> messageInfos) {

    }

    public void unregisterListener() {
        ChatEventHandler.setChatMessageListener(null);
    }

    @Override
    public void onMessageSent(String id) {

    }

    @Override
    public void onMessageFailed(String id) {

    }

    @Override
    public void onMessageRead(String reader) {

    }

    /**
     * 处理精选商城为题
     */
    public void loadProducts()
    {
        HashMap<String, Object> params = new HashMap<>();
        // Home adverts are requested with a fixed strType parameter, and the reply goes to
        // AdvertListCallback.
        params.put("strType","1000");
        TiniSalesApi.getMobileIndexAdviceNew(params, new AdvertListCallback(this));
    }
    /**
     * 处理加载更多
     */
    public void loadMoreProducts()
    {
        HashMap<String, Object> params = new HashMap<>();
        // Each page asks for up to 20 products with an empty search text, starting from the stored
        // cursor.
        params.put("intTop","20");
        params.put("strSearch","");
        params.put("intSmallIndex",this.lastSmallIndex);
        SalesApi.getNoPushProduct(params, new ProductListCallback(this));
    }
}
