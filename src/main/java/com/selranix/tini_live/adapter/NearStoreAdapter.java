/*
 * Lists nearby stores from GDPoint entries, showing a rounded photo, the store name and a
 * distance. Rows reuse a NearStoreHolder kept as the view's tag. Each bind also stores the GDPoint
 * under tag_first, so code holding only the row view can get the store back.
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
import com.selranix.tini_live.util.BitmapUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 列表
 *
 */
@SuppressWarnings("ConstantConditions")
public class NearStoreAdapter extends BaseListAdapter {
    private List<GDPoint> points;
    private Context context;

    /**
     * 列表数据
     *
     * @param application 程序
     * @param context     上下文
     * @param dataList    全部数据
     */
    public NearStoreAdapter(BaseApplication application, Context context,
                            List<?> dataList) {
        super(application, context, dataList);
        // Unchecked cast: dataList must hold GDPoint items, or reading an element as a GDPoint
        // fails later.
        points = (List<GDPoint>) dataList;
        this.context = context;
    }

    public List<GDPoint> getPoints() {
        return points;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        View tempView = arg1;
        NearStoreHolder holder;
        if (tempView == null) {
            tempView = inflater.inflate(R.layout.list_near_store_itme_h, null);
            holder = new NearStoreHolder(this);
            holder.photoView = (ImageView) tempView
                    .findViewById(R.id.miv_store_photo);
            holder.nameView = (TextView) tempView
                    .findViewById(R.id.mtv_store_name);
            holder.distanceView = (TextView) tempView
                    .findViewById(R.id.mtv_distance);
            tempView.setTag(holder);
        } else {
            holder = (NearStoreHolder) tempView.getTag();
        }

        // Every row gets the same bundled head image, decoded and rounded again on each bind.
        holder.photoView.setImageBitmap(BitmapUtils.makeRounded(BitmapFactory.decodeResource(application.getResources(), R.drawable.icon_myself_head_image), 2.0F));
        holder.nameView.setText(points.get(arg0).getSName());
        // Below 1000 the raw distance is shown with "m". Otherwise it is divided by 1000 and
        // formatted to one decimal place. So 1234 gives 1.234 and shows as "1.2km", while 2000
        // formats as "2" and Float prints it back as "2.0km".
        if (points.get(arg0).getDistance() < 1000) {
            holder.distanceView.setText(points.get(arg0).getDistance() + "m");
        } else {
            // Locale.US fixes the decimal separator as a period, so Float.valueOf can parse the
            // formatted text whatever the default locale is.
            Float distanceNum = Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(points.get(arg0).getDistance() / 1000f));
            String distanceStr = distanceNum + "km";
            holder.distanceView.setText(distanceStr);
        }
        tempView.setTag(R.id.tag_first, points.get(arg0));

        return tempView;
    }
}
