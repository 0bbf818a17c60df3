package com.selranix.tini_live;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The base of the app's list adapters: it holds the list and counts and hands out its items;
 * subclasses make the rows with inflater.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseApplication application;
	protected Context context;
	protected Context mContext;
	protected LayoutInflater inflater;
	protected List datas;

	public BaseListAdapter(BaseApplication application, Context context, List<?> datas) {
		this.application = application;
		this.context = context;
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	public List getData() {
		return datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
