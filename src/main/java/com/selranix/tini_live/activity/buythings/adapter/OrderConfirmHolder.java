/*
 * Holds the views of one order confirmation row, so OrderConfirmAdapter looks them up once per
 * inflated row and reuses them when the row is recycled.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.views.MyListView;

/**
* @explain
* 订单商品holder
*/
public class OrderConfirmHolder
{
    final OrderConfirmAdapter adapter;
    
    public OrderConfirmHolder(OrderConfirmAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView nameView;//店铺名称
    EditText messageInput;//买家留言
    MyListView productList;//商品
    TextView countView;//商品数量
    TextView priceView;//邮费
    TextView totalView;//合计
}
