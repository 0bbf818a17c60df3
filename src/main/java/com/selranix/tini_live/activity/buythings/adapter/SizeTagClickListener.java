/*
 * Selects the clicked option tag of one spec row and clears its siblings. It records the choice
 * under the row's category name and reports all chosen options joined by commas.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
* @explain
* 标签点击事件
*/
class SizeTagClickListener implements View.OnClickListener
{

    final ProductDetailsAdapter owner;
    final List views;
    final int position;

    SizeTagClickListener(ProductDetailsAdapter o,List v,int p){
        owner = o;
        views = v;
        position = p;
    }

    @Override
    public void onClick(View v)
    {
        TextView view = (TextView) v;

        // Every other tag in the row is deselected, and the clicked one is selected after the
        // loop.
        for (int k = 0; k < views.size(); k++)
        {
            if (view.getTag() != ((TextView) views.get(k)).getTag())
            {
                ((TextView) views.get(k)).setSelected(false);

            }

        }
        view.setSelected(true);

        String smallSizeId = owner.details.get(position).getBSizeName();
        String smallSizeName = view.getText().toString();
        owner.selectedSizes.put(smallSizeId, smallSizeName);
        String skuInfo = "";


        // selectedSizes is a HashMap, so the options follow no fixed category order: choosing
        // "Red" and then "L" may give "L,Red".
        for(Map.Entry<String, String> m:owner.selectedSizes.entrySet()){
            String state = m.getKey();
            skuInfo += owner.selectedSizes.get(state) + ",";
        }
        // Drops the trailing comma; the map is not empty here, because an entry was just put.
        skuInfo = skuInfo.substring(0,skuInfo.length()-1);

        owner.listener.onSizeSelected(skuInfo);
    }

}
