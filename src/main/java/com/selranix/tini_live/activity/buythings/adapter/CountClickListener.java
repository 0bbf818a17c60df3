/*
 * Handles the count buttons of a cart row: op "0" lowers the shown count but not below 1, and op
 * "1" raises it by one. The new count goes into the row's TextView and the adapter's countMap. It
 * is then reported through CartListener.onCountChanged and sent to the server with
 * SalesApi.updateModels, so the screen changes before the server answers.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.view.View;
import android.widget.TextView;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

public class CountClickListener implements View.OnClickListener
{
    final ProductsCartAdapter owner;
    int position;
    String op;
    TextView countView;
    int keyId;
    String countText;//数量

    public CountClickListener(ProductsCartAdapter owner,int position,String op,TextView v,int keyId){
        this.owner = owner;
        this.position = position;
        this.op = op;
        this.countView = v;
        this.keyId = keyId;
    }

    @Override
    public void onClick(View v)
    {
        countText = countView.getText().toString();

        if (op.equals("0"))
        {
            // Example: text "3" gives 3.0 - 1 = 2.0, stored as "2". At "1" the text is kept, and
            // that unchanged count is still stored, reported and sent.
            if (Double.parseDouble(countView.getText().toString()) > 1)
            {
                countText = String.valueOf(Double
                                .valueOf(Double.parseDouble(
                                        countView.getText().toString()) - 1).intValue());

            }
        }else if(op.equals("1")){
            countText = String.valueOf(Double
                            .valueOf(Double.parseDouble(
                                    countView.getText().toString()) + 1).intValue());
        }

        countView.setText(countText);
        owner.countMap.put(keyId,Integer.parseInt(countText));
        owner.listener.onCountChanged(owner.countMap, owner.cartProducts.getShopId());
        
        // The key id and the count both go to the server as strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("intKid", String.valueOf(keyId));
        map.put("intCount", countText);
        SalesApi.updateModels(owner.activity, map,new ProductCountCallback(this));
    }

    
}
