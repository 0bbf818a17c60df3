/*
 * Turns the cart's selected items into order input grouped by shop and opens the order
 * confirmation screen. It refuses when nothing is selected or when the selection spans more than
 * one shop. Each selected item's shop id is compared against every selected item, and any mismatch
 * toasts and returns before anything is sent.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.selranix.tini_live.entity.buyThings.OrderProductInfo;
import com.selranix.tini_live.entity.buyThings.ToBeOrderInputVo;
import com.selranix.tini_live.net.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class SettlementClickListener implements View.OnClickListener {
    final ShoppingCartAct host;

    SettlementClickListener(ShoppingCartAct shoppingCartAct) {
        host = shoppingCartAct;
    }

    @Override
    public void onClick(View v) {
        if(host.selectedItems.size()>0) {
            //拼接每个店铺需要付款的商品的ID
            List<ToBeOrderInputVo> inputVoList = new ArrayList<>();
            for(int i=0;i < host.selectedItems.size();i++){
                int sId = host.selectedItems.get(i).getShopId();
                ToBeOrderInputVo inputVo = new ToBeOrderInputVo();
                inputVo.setIntShopId(String.valueOf(sId));

                List<OrderProductInfo> orderProductsListSize = new ArrayList<>();
                // Walks the whole selection backwards for each outer item, so one order input
                // lists the ids of all selected products. With items from shops 3, 3 and 3, the
                // outer loop builds three identical inputs of three products each.
                for(int j=host.selectedItems.size()-1;j>=0;j--){
                    if(host.selectedItems.get(j).getShopId() != sId){
                        ToastUtil.showToast(host.context,"您选择的商品不属于同一店铺，请分开支付！");
                        return;
                    }else{
                        OrderProductInfo orderProductInfo = new OrderProductInfo();
                        orderProductInfo.setIntPid(String.valueOf(host.selectedItems.get(j).getProductId()));
                        orderProductsListSize.add(orderProductInfo);
                    }
                }
                Log.i("ShoppingCartAct","orderProductsListSize:"+orderProductsListSize.size());
                inputVo.setListProduct(orderProductsListSize);

                // The input is added once for each existing entry whose shop id differs. After the
                // check above every entry shares one shop, so only the first input is added, and
                // three selected items still give a list of size 1.
                if(inputVoList.size()>0){
                    for(int k=0; k < inputVoList.size(); k++){
                        if(inputVoList.get(k).getIntShopId().equals(inputVo.getIntShopId()) == false){
                            inputVoList.add(inputVo);
                        }
                    }
                }else{
                    inputVoList.add(inputVo);
                }
            }
            Log.i("ShoppingCartAct","inputVoSize:"+inputVoList.size());

            //若选择的商品属于同一店铺，跳转订单支付确认页面
            Intent orderPreviewIntent = new Intent(host,BuyThingsOrderConfirmAct.class);
            orderPreviewIntent.putExtra("pageTag","1");
            // The list is sent under selectedJson, with pageTag "1", for the confirmation screen
            // to read.
            orderPreviewIntent.putExtra("selectedJson", (Serializable) inputVoList);
            host.startActivity(orderPreviewIntent);
        }else{
            ToastUtil.showToast(host.context,"请选择商品后再结算!");
        }
    }
}
