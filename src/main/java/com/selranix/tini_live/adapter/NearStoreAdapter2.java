/*
 * Lists nearby stores, each row showing a placeholder photo, name, distance, phone, address and a
 * collect toggle. Each bind queries LitePal for a NearStoreCollectionInfo carrying the store's
 * name to set the label and flag. CollectClickListener flips the per-position flag in
 * collectedFlags, writes or deletes that record and asks for a rebind. The holder field keeps the
 * holder bound last, which the listener uses for the label.
 */
package com.selranix.tini_live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.entity.NearStoreCollectionInfo;
import com.selranix.tini_live.util.BitmapUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class NearStoreAdapter2 extends BaseListAdapter {
	List<GDPoint> stores;
	Context context;
	/**
	 * Collected state by list position, seeded false for each store present at construction.
	 */
	Map<Integer, Boolean> collectedFlags;

	@SuppressLint("UseSparseArrays")
	public NearStoreAdapter2(BaseApplication application, Context c, List<?> objects) {
		super(application, c, objects);
		// Unchecked cast: the list passed in must hold GDPoint items.
		stores = (List<GDPoint>) objects;
		context = c;

		collectedFlags = new HashMap<Integer, Boolean>();
		for (int i = 0; i < stores.size(); i++) {
			collectedFlags.put(i, false);
		}
	}

	/**
	 * Overwritten on every getView call, so it refers to the row bound last.
	 */
	NearStoreViewHolder holder = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_near_store_itme_v, null);
			holder = new NearStoreViewHolder(this);
			holder.photoView = (ImageView) convertView.findViewById(R.id.miv_store_photo);
			holder.nameView = (TextView) convertView.findViewById(R.id.mtv_store_name);
			holder.distanceView = (TextView) convertView.findViewById(R.id.mtv_distance);
			holder.phoneView = (TextView) convertView.findViewById(R.id.mtv_store_phone);
			holder.locationView = (TextView) convertView.findViewById(R.id.mtv_store_loction);
			holder.collectView = (TextView) convertView.findViewById(R.id.mtv_collection);
			convertView.setTag(holder);
		} else {
			holder = (NearStoreViewHolder) convertView.getTag();
		}

		holder.photoView
				.setImageBitmap(BitmapUtils.makeRounded(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_myself_head_image), 2f));
		holder.nameView.setText(stores.get(position).getSName());

		if (stores.get(position).getDistance() < 1000) {
			holder.distanceView.setText(stores.get(position).getDistance() + "m");
		} else {
			// Converts to kilometres with one decimal, using US symbols so the dot parses back as
			// a Float; for example 1234 gives "1.2" and then "1.2km".
			DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
			Float mDistance = new Float(df.format((float) stores.get(position).getDistance() / 1000));
			holder.distanceView.setText(mDistance + "km");
		}

		holder.phoneView.setText(stores.get(position).getSTel() == null ? "" : stores.get(position).getSTel());
		holder.locationView.setText(stores.get(position).getSAddress() == null ? "" : stores.get(position).getSAddress());

		// A record matching the store name marks the row collected. Rows without a match keep
		// whatever flag they had, because this branch never sets it false.
		List<NearStoreCollectionInfo> list = DataSupport.where("StoreName=?", stores.get(position).getSName()).find(NearStoreCollectionInfo.class);
		if (list != null && !list.isEmpty() && list.size() > 0) {
			holder.collectView.setText("已收藏");
			collectedFlags.put(position, true);
		} else {
			holder.collectView.setText("收藏");
		}
		holder.collectView.setOnClickListener(new CollectClickListener(this, position, holder));
		// The whole store object goes into a keyed tag so item click handlers can read it.
		convertView.setTag(R.id.tag_first, stores.get(position));
		return convertView;
	}
}
