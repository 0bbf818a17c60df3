/*
 * Opens a help web page for each of the first five rows of the explain list on the settings
 * screen, passing the page address to WebViewActivity under the "URL" extra. Rows are matched by
 * position, so the order of the setup_item_explain array decides which page each row opens, and
 * any other position does nothing.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.activity.WebViewActivity;

/**
 * 帮助项点击监听类
 */

class HelpItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentSetUpViewPager pager;

    HelpItemClickListener(FragmentSetUpViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The five cases differ only in the page address. A row added to the resource array
        // without a matching case here opens nothing when tapped.
        switch (i) {
            case 0:
                Intent intent0 = new Intent(pager.context, WebViewActivity.class);
                intent0.putExtra("URL", "http://docs.example/help/1zhifubangzhu.html");
                pager.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(pager.context, WebViewActivity.class);
                intent1.putExtra("URL", "http://docs.example/help/2chuangye.html");
                pager.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(pager.context, WebViewActivity.class);
                intent2.putExtra("URL", "http://docs.example/help/3guanyu.html");
                pager.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(pager.context, WebViewActivity.class);
                intent3.putExtra("URL", "http://docs.example/help/4zhaoxian.html");
                pager.startActivity(intent3);
                break;
            case 4:
                Intent intent5 = new Intent(pager.context, WebViewActivity.class);
                intent5.putExtra("URL", "http://docs.example/help/5guanwang.html");
                pager.startActivity(intent5);
                break;
            default:
                break;
        }
    }
}
