/*
 * Abstract base for the app's activities. onCreate loads the shared settings, the login flag, the
 * cached user and the screen size, then registers the activity with the shared ActivityManager,
 * and onDestroy unregisters it. Subclasses supply initView and initData and use the show* helpers,
 * most of which do nothing once this activity is finishing. The location controller is created
 * lazily, asked for a location again in onResume and released in onDestroy. onRestart reloads the
 * user when the stored login flag has turned true while the activity was stopped.
 */
package com.selranix.tini_live;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.controller.LocationController;
import com.selranix.tini_live.dialog.FragmentCouponDialog;
import com.selranix.tini_live.dialog.FragmentDialog;
import com.selranix.tini_live.dialog.FragmentImageDialog;
import com.selranix.tini_live.dialog.FragmentProgressDialog;
import com.selranix.tini_live.dialog.PayPasswordDialog;
import com.selranix.tini_live.dialog.PayWayDialog;
import com.selranix.tini_live.dialog.ShareDialog;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ActivityManager;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.prefs.UserPrefs;

public abstract class BaseActivity extends AppCompatActivity{

    public BaseApplication application;
    public int screenWidth;			// 屏幕宽度
    public int screenHeight;		// 屏幕高度
    public Context context;			// 上下文
    public UserInfo userInfo;
    public RosterDao chatHelper;
    public ActivityManager activityManager;
    /**
     * Static, so each activity's onCreate reassigns this one shared helper for the TINI_SETTING
     * store; onRestart reads through it.
     */
    public static PrefsHelper settings = null;
    /**
     * Login flag cached in onCreate. Only onRestart changes it, and only from false to true.
     */
    private boolean loggedIn = false;

    private LocationController locationController;
    /**
     * Builds a new controller and starts a request when there is none or the current one reports
     * started as false. The location proxy is fetched once and reused on every rebuild.
     */
    public LocationController getLocationController() {
        if (locationController == null
                || !locationController.started) {
            if (locationManager == null) {
                locationManager = LocationManagerProxy.getInstance(this);
            }
            locationController = new LocationController(locationManager);
            locationController.requestLocation();
        }

        return locationController;
    }

    private LocationManagerProxy locationManager;
    public void showImageDialog(Bitmap bitmap, String title,
                                DialogInterface.OnClickListener listener) {
        if (!isFinishing()){
            FragmentImageDialog.newInstance(bitmap, title, listener).show(
                    getFragmentManager(), "imageDialog");
        }
    }

    public PayWayDialog buttonDialog;

    public void showButtonDialog(View.OnClickListener laterListener,View.OnClickListener confirmListener) {
        if (!isFinishing()){
            // Uses the context field, which is set only in onCreate. Each call replaces
            // buttonDialog, so the field holds only the latest dialog.
            buttonDialog=new PayWayDialog(context);
            buttonDialog.setLaterListener(laterListener);
            buttonDialog.setConfirmListener(confirmListener);
            buttonDialog.setOnKeyListener(new BackKeyListener(this));
            buttonDialog.show();
        }
    }

    public void showCouponDialog(BaseAdapter adapter){
        // Checks and shows the dialog on the activity the manager reports as current, which need
        // not be this one. The manager must therefore have a current activity.
        Activity activity=activityManager.getCurrentActivity();
        if (!activity.isFinishing()){
            FragmentCouponDialog couponDialog=new FragmentCouponDialog(activity);
            couponDialog.setCouponAdapter(adapter);
            couponDialog.show();
        }
    }

    protected FragmentProgressDialog progressDialog;
    public void showProgressDialog(String title) {
        if (!isFinishing()){
            // Each call replaces progressDialog, so dismissProgressDialog reaches only the most
            // recently shown one.
            progressDialog=FragmentProgressDialog.newInstance(title);
            progressDialog.show(
                    getFragmentManager(), "progressDialog");
        }
    }

    public PayPasswordDialog messageDialog;
    /**
     * The title text goes to the dialog's price line. The caller supplies the Back handling, for
     * example a BackKeyListener to block Back.
     */
    public void showMessageDialog(String title, View.OnClickListener listener,DialogInterface.OnKeyListener backKeyListener) {
        if (!isFinishing()){
            messageDialog=new PayPasswordDialog(this);
            messageDialog.setPrice(title);
            messageDialog.setPayClickListener(listener);
            messageDialog.setOnKeyListener(backKeyListener);
            messageDialog.show();
        }
    }

    public void showDialog(String title, String message,
                           String okText, DialogInterface.OnClickListener listener) {
        if (!isFinishing()){
            FragmentDialog.newInstance(title, message, okText, listener).show(
                    getFragmentManager(), "dialog");
        }
    }

    public void showCancelableDialog(boolean cancelable,String title, String message,
                           String okText, DialogInterface.OnClickListener listener) {
        if (!isFinishing()){
            FragmentDialog fragmentDialog=FragmentDialog.newInstance(title, message, okText, listener);
            // cancelable decides whether Back may dismiss this fragment dialog.
            fragmentDialog.setBackCancelable(cancelable);
            fragmentDialog.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * 弹出两个按钮的对话框
     * @param title 标题
     * @param message 内容
     * @param positiveButton 确定按钮的文字
     * @param positiveListener 确定按钮事件监听器
     * @param negativeButton 取消按钮的文字
     * @param negativeListener 取消按钮事件监听器
     */
    public void showDialogWithButtons(String title,String message,String positiveButton,
                                      final DialogInterface.OnClickListener positiveListener,final String negativeButton,
                                      final DialogInterface.OnClickListener negativeListener){
        if (!isFinishing()){
            FragmentDialog.newInstanceWithNegative(title, message, negativeButton,negativeListener,positiveButton,
                    positiveListener).show(
                    getFragmentManager(), "dialog");

        }
    }

    public void showBytesDialog(String text, String imageUrl, String infoId, byte[] picturesByteArray) {
        if (!isFinishing()){
            ShareDialog shareDialog=new ShareDialog(context);
            shareDialog.setShareData(text, imageUrl, infoId, picturesByteArray);
            shareDialog.show();
        }
    }

    protected Toolbar toolbar;
    /**
     * The toolbar is looked up and installed as the support action bar only on the first call, so
     * the layout must contain R.id.toolBar. Every call inflates a new centred title view and
     * replaces the custom view. upFlag true turns the up arrow on, but a later call with false
     * never turns it off.
     */
    public void setActionBarTitle(String title,boolean upFlag){
        if (toolbar==null){
            toolbar = (Toolbar) findViewById(R.id.toolBar);
            toolbar.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar);
        }
        toolbar.setBackgroundResource(R.color.md_pink_400);
        View customNav = getLayoutInflater().inflate(R.layout.action_bar_display_options_custom, null);
        TextView titleView =(TextView)customNav;
        titleView.setText(title); // set your own title
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; // gravity of the title
        getSupportActionBar().setCustomView(titleView, layoutParams);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        if (upFlag){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_break_normal);
        }
    }


    public void showSingleChoiceDialog(String title,String[] items,int checkedItem,
            DialogInterface.OnClickListener itemsClickListener,String positiveButton,DialogInterface.OnClickListener positiveListener){
        if (!isFinishing()){
            // Built directly with the support AlertDialog builder and the context field, not as a
            // fragment like showDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setSingleChoiceItems(items, checkedItem, itemsClickListener);
            builder.setPositiveButton(positiveButton, positiveListener);
            builder.show();
        }
    }

    protected abstract void initView();
    protected abstract void initData();

    /**
     * Acts only when some view has focus, since its window token names the window. HIDE_NOT_ALWAYS
     * leaves a keyboard up if it was shown forced.
     */
    public void hideKeyboard() {
        InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView=getCurrentFocus();
        if (focusView!=null){
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void dismissProgressDialog() {
        // Skipped while finishing, so a dialog shown earlier is not dismissed during finish.
        if (progressDialog!=null&&!isFinishing()){
            progressDialog .dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before UserPrefs is read because loadUser receives that field.
        // Registering makes this activity known to the shared ActivityManager, which
        // showCouponDialog later queries.
        super.onCreate(savedInstanceState);
        application= (BaseApplication) getApplication();
        context=this;
        settings = PrefsHelper.getInstanceForName(this,"TINI_SETTING");
        loggedIn=settings.getBoolean("AppIsLogin",false);
        userInfo=  UserPrefs.getInstance(context).loadUser();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        chatHelper=new RosterDao();
        activityManager=ActivityManager.getInstance();
        activityManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationController != null) {
            locationController.release();
        }
        // Pairs with the register call in onCreate.
        ActivityManager.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press calls finish and still passes to super, which also handles Back.
        // Repeated key events are only passed on.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a location again only for activities that already asked for the controller;
        // onPause does nothing to stop updates.
        if (locationController != null) {
            locationController.requestLocation();
        }
    }

    @Override
    protected void onRestart() {
        // Example: the activity opened logged out (loggedIn false), the user then logged in
        // elsewhere and AppIsLogin became true; on return, both the flag and the user are
        // reloaded. Once loggedIn is true this block never runs again, so a later logout is not
        // read here.
        if (!loggedIn){
            if (loggedIn!=settings.getBoolean("AppIsLogin",false)){
                loggedIn=settings.getBoolean("AppIsLogin",false);
                userInfo=  UserPrefs.getInstance(context).loadUser();
            }
        }
        super.onRestart();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes the activity, and returning true reports the navigation as handled.
        finish();
        return true;
    }
}
