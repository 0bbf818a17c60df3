/*
 * Process-wide setup. It installs MultiDex, builds the app-wide UI component, fills the static
 * emoji tables, registers the WeChat API and registers a chat event handler. The emoji key list,
 * the two per-family name lists and the key-to-drawable map are static state written here and read
 * elsewhere.
 */
package com.selranix.tini_live;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.presenter.PresenterModule;
import com.selranix.tini_live.customer.EmojiAdapterFactory;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.UiBuilder;
import com.selranix.tini_live.ui.UiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication{

	private static BaseApplication instance;
	private ChatEventHandler chatInitializer;
	public static List<String> emojiKeys=new ArrayList<>();
	public static Map<String, Integer> emojiResIds=new HashMap<>();
	public static List<String> zemNames=new ArrayList<>();
	public static List<String> zemojiNames=new ArrayList<>();

	public static IWXAPI wxApi;

	/**
	 * Works from any Context by casting its application context, which must be this class.
	 */
	public static BaseApplication getInstance(Context context) {
		BaseApplication mainApplication = (BaseApplication) context . getApplicationContext ();
		return mainApplication;
	}

	private AppComponent uiManager;
	public AppComponent getUiManager() {
		return uiManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		android.support.multidex.MultiDex.install(this);
		instance = this;
		initialize(instance);
		uiManager = UiBuilder.builder()
						.setUiCallback(new UiCallback(this))
						.setEmojiAdapterFactory(new EmojiAdapterFactory())
						.setPresenterModule(new PresenterModule())
						.build();

		// Adds 63 keys, [zem1] to [zem63], each mapped to drawable zem<i>; getIdentifier gives 0
		// when no such drawable exists.
		for (int i=1;i<64;i++){
			String zem ="[zem"+i+"]";
			int resId=getResources().getIdentifier( "zem"+i, "drawable",getPackageName());
			emojiKeys.add(zem);
			zemNames.add(zem);
			emojiResIds.put(zem,resId);
		}

		// Adds 58 keys, [zemoji1] to [zemoji58], mapped to drawables zemoji_e<i>. emojiKeys then
		// holds 121 keys, with the zem ones first.
		for (int i=1;i<59;i++){
			String zem ="[zemoji"+i+"]";
			int resId=getResources().getIdentifier( "zemoji_e"+i, "drawable",getPackageName());
			emojiKeys.add(zem);
			zemojiNames.add(zem);
			emojiResIds.put(zem,resId);
		}

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		// 将应用的appId注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		chatInitializer=new ChatEventHandler(this);
		chatInitializer.register();
	}
}
