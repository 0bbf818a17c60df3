/*
 * Maps data-binding layouts to their generated binding classes. getLayoutId turns the tag on an
 * inflated root view into a layout id. getDataBinder turns that id and the view into the matching
 * binding by calling that class's bind method. A layout outside the table gives 0 and null.
 * convertBrIdToString maps variable ids back to their names.
 */
package android.databinding;

import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.binding.ActivityBindPhoneNumBinding;
import com.selranix.tini_live.binding.ActivityClothingHomeBinding;
import com.selranix.tini_live.binding.ActivityCreateUsercardBinding;
import com.selranix.tini_live.binding.ActivityFindTbaoPayPasswordBinding;
import com.selranix.tini_live.binding.ActivityPerfectInformationBinding;
import com.selranix.tini_live.binding.ActivityUserFindPasswordBinding;
import com.selranix.tini_live.binding.ActivityUserHeadLogoBinding;
import com.selranix.tini_live.binding.ActivityUserLoginBinding;
import com.selranix.tini_live.binding.ActivityUserRegisterBinding;
import com.selranix.tini_live.binding.ActivityWxloginPerfectInfoBinding;
import com.selranix.tini_live.binding.FragmentMianHomepagerBinding;

/**
 * Maps each data-binding layout of the app to its binding class, for DataBindingUtil. The
 * data-binding compiler generates this class for each app; it is written here by hand.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; from 14 on, ViewDataBinding keeps each binding under R.id.dataBinding. */
    static final int TARGET_MIN_SDK = 16;

    /**
     * The mapper keeps no state, so every instance gives the same answers.
     */
    public DataBinderMapper() {
    }

    /**
     * Each case passes the same component on to bind, so the binding gets whatever adapters that
     * component provides.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_bind_phone_num:
                return ActivityBindPhoneNumBinding.bind(view, bindingComponent);
            case R.layout.activity_clothing_home:
                return ActivityClothingHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_create_usercard:
                return ActivityCreateUsercardBinding.bind(view, bindingComponent);
            case R.layout.activity_find_tbao_pay_password:
                return ActivityFindTbaoPayPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_perfect_information:
                return ActivityPerfectInformationBinding.bind(view, bindingComponent);
            case R.layout.activity_user_find_password:
                return ActivityUserFindPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_user_head_logo:
                return ActivityUserHeadLogoBinding.bind(view, bindingComponent);
            case R.layout.activity_user_login:
                return ActivityUserLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_user_register:
                return ActivityUserRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_wxlogin_perfect_info:
                return ActivityWxloginPerfectInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_mian_homepager:
                return FragmentMianHomepagerBinding.bind(view, bindingComponent);
        }
        // A layout id that is not in the switch, such as one from a layout with no data-binding
        // tag, gets no binding here.
        return null;
    }

    /** For layouts whose root is a merge; the app has none. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Any merge-root layout inflated through data binding would get null here.
        return null;
    }

    int getLayoutId(String tag) {
        // A view from a plain layout has no tag. Returning 0 here comes before the switch, because
        // switching on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_bind_phone_num_0":
                return R.layout.activity_bind_phone_num;
            case "layout/activity_clothing_home_0":
                return R.layout.activity_clothing_home;
            case "layout/activity_create_usercard_0":
                return R.layout.activity_create_usercard;
            case "layout/activity_find_tbao_pay_password_0":
                return R.layout.activity_find_tbao_pay_password;
            case "layout/activity_perfect_information_0":
                return R.layout.activity_perfect_information;
            case "layout/activity_user_find_password_0":
                return R.layout.activity_user_find_password;
            case "layout/activity_user_head_logo_0":
                return R.layout.activity_user_head_logo;
            case "layout/activity_user_login_0":
                return R.layout.activity_user_login;
            case "layout/activity_user_register_0":
                return R.layout.activity_user_register;
            case "layout/activity_wxlogin_perfect_info_0":
                return R.layout.activity_wxlogin_perfect_info;
            case "layout/fragment_mian_homepager_0":
                return R.layout.fragment_mian_homepager;
        }
        // 0 is never a valid resource id, so callers read it as "not a data-binding layout".
        return 0;
    }

    /** The variable names, by their BR ids: 0 is every variable, and 1 the homepage's fragment. */
    String convertBrIdToString(int id) {
        // Any other id has no name. For example, 2 gives null.
        return id == 0 ? "_all" : id == 1 ? "fragment" : null;
    }
}
