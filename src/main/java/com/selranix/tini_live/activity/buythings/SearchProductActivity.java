/*
 * Product search screen with a keyword box, a back area and a pinned-section list of product
 * classes. initData attaches the listeners and fetches every product class. buildProductTypeList
 * turns that flat list into rows grouped under their parents.
 */
package com.selranix.tini_live.activity.buythings;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.buyThings.ProductClassInfo;
import com.selranix.tini_live.views.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product search: a keyword box, and the product classes grouped under their parent class.
 */
public class SearchProductActivity extends BaseActivity {
    EditText searchEdit;
    PinnedSectionListView productTypeView;
    private LinearLayout breakLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        searchEdit = (EditText) findViewById(R.id.et_search);
        productTypeView = (PinnedSectionListView) findViewById(R.id.lv_product_type);
        breakLayout = (LinearLayout) findViewById(R.id.layout_break);
    }

    @Override
    protected void initData() {
        breakLayout.setOnClickListener(new SearchBackClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Empty parameters fetch all classes; ProductClassCallback handles the reply.
        SalesApi.getAllProductClass(context, new HashMap<String, Object>(), new ProductClassCallback(this));
    }

    /**
     * Keeps the second-level classes, each under the name of its parent (PCFatherId 0 marks a
     * parent), in the parents' order, so that the rows of one parent stay together.
     */
    static List<ProductClassInfo> buildProductTypeList(SearchProductActivity host, List<ProductClassInfo> classes) {
        // For classes A (id 1, parent 0), B (id 2, parent 0), c (parent 1), d (parent 2) and e
        // (parent 1), the result is c, e, d. Children follow their parents' order, then their own
        // order in the input.
        List<ProductClassInfo> productTypes = new ArrayList<>();
        // Null input gives an empty list rather than null.
        if (classes == null) {
            return productTypes;
        }
        for (ProductClassInfo father : classes) {
            if (father.getPCFatherId() != 0) {
                continue;
            }
            // Each parent scans the whole list, so n classes cost n*n checks. A child whose parent
            // is missing from the list is left out.
            for (ProductClassInfo child : classes) {
                if (child.getPCFatherId() == father.getKeyId()) {
                    child.setFatherName(father.getPCName());
                    // Adds to the parent's childItem on every call, so the rows for one fetched
                    // list should be built only once.
                    father.getChildItem().add(child);
                    productTypes.add(child);
                }
            }
        }
        return productTypes;
    }
}
