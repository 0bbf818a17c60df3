/*
 * Opens the personal information screen when the user summary area of the settings fragment is
 * tapped, building an explicit intent from the fragment's package-level context field.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.myself.PersonalInformationActivity;

/**
 * 个人资料点击监听类
 */

class PersonalInfoClickListener implements View.OnClickListener {

    final FragmentSetUpViewPager pager;

    PersonalInfoClickListener(FragmentSetUpViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(pager.context, PersonalInformationActivity.class);
        pager.startActivity(intent);
    }
}
