/*
 * Lists the user's hospital cards, each with a masked identity number and a delete button. The
 * one-argument constructor only stores the static OnCardsChangedListener, which DeleteCardCallback
 * calls after a successful delete, so it must run before any delete completes. The two-argument
 * constructor sets the cards, activity, stored health info and user that the rows and the delete
 * request rely on.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.HealthInfoPrefs;
import com.selranix.tini_live.prefs.UserPrefs;

import java.util.List;

/**
 * 个人信息业务--就诊卡--适配器
 * 
 */
public class PatientCardAdapter2 extends BaseAdapter {
	// 卡片数据集
	List<PatientCardInfo> cards;
	// 当前Activity
	BaseActivity activity;
	// 当前用户
	UserInfo user;
	// 卡信息更改监听
	static OnCardsChangedListener listener;
	// 健康信息存储
	private HealthInfoPrefs userSession;

	private LayoutInflater inflater;

	public PatientCardAdapter2(OnCardsChangedListener listener) {
		PatientCardAdapter2.listener = listener;
	}
	
	/**
	 * 构造
	 * 
	 * @param cards    卡片列表
	 * @param activity 当前Activity
	 */
	public PatientCardAdapter2(List<PatientCardInfo> cards, BaseActivity activity) {
		this.cards = cards;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		userSession = HealthInfoPrefs.getInstance(activity);
		// The loaded user supplies the customer id that DeleteCardClickListener sends.
		user = UserPrefs.getInstance(activity).loadUser();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarItemHolder holder = null;
		if (convertView == null) {
			holder = new CalendarItemHolder(this);
			convertView = inflater.inflate(R.layout.listitem_hospital_card, null);
			
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_hospital_card_num);      // 卡号
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_hospital_name);         // 名字
			holder.actionButton = (Button) convertView.findViewById(R.id.btn_hospital_card_delete); // 删除

			convertView.setTag(holder);
		} else {
			holder = (CalendarItemHolder) convertView.getTag();
		}
		
		final PatientCardInfo card = cards.get(position);
		// 设置卡号
		String allCardNum = card.getHosCardNum();
		// Drops the first and last character, so a stored value like "[123456]" shows as 123456;
		// the value needs at least two characters.
		allCardNum = allCardNum.substring(1, allCardNum.length() - 1);
		holder.dateView.setText("卡号: " + allCardNum);
		// 计算卡中名字及身份证号码
		String name = userSession.loadHealthInfo().getUserName();
		String idCard = userSession.loadHealthInfo().getCardNo();
		// Keeps the first six and last four characters with four asterisks between them, so an
		// 18-character number shows as 6 + 4 + 4 = 14 characters. A number shorter than six
		// characters throws here.
		String idCardNum = idCard.substring(0, 6) + "****" + idCard.substring(idCard.length() - 4, idCard.length());
		// 名字
		holder.titleView.setText(name + "   " + idCardNum);
		// 删除
		holder.actionButton.setOnClickListener(new DeleteCardClickListener(this, card, position));
		return convertView;
	}

}
