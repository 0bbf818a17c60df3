/*
 * Shows the paged recharge history. Each record gets its amount, a relative date, its payment
 * state and the item detail. A month header appears above the first record of each yyyy-MM. While
 * more pages may exist, a footer row of view type 1 follows the records. The scroll listener reads
 * the loading and hasMore flags, and the records callback sets them.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.internet_traffic.TrafficRecordsInfo;
import com.selranix.tini_live.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值历史记录适配器
 *
 */
public class TrafficRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    private List<TrafficRecordsInfo> records;

    /**
     * Maps the yyyy-MM prefix of PayDate to the first position holding that month. Binding shows a
     * month header only at that position.
     */
    private Map<String, Integer> monthIndex = new HashMap<String, Integer>();

    private boolean loading = false;

    private boolean hasMore = true;

    /**
     * Used by updateHasMore: a page with fewer records than this ends paging.
     */
    public static int PAGE_SIZE = 15;

    public TrafficRecordsAdapter(Context context, List<TrafficRecordsInfo> records) {
        this.context = context;
        this.records = records;
        indexMonths(this.records);
    }

    /**
     * Parses a date that starts with yyyy-MM-dd and returns 周 followed by the weekday character;
     * parse ignores trailing text such as a time. If parsing fails, the exception is printed and
     * the calendar keeps the current time. Today's weekday is then returned.
     */
    private String weekdayOf(String date) {
        String weekStr = "周";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(simpleDateFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so case 1 maps to 日.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekStr += "日";
                break;
            case 2:
                weekStr += "一";
                break;
            case 3:
                weekStr += "二";
                break;
            case 4:
                weekStr += "三";
                break;
            case 5:
                weekStr += "四";
                break;
            case 6:
                weekStr += "五";
                break;
            case 7:
                weekStr += "六";
                break;
        }
        return weekStr;
    }

    /**
     * Rebuilds the index from scratch and keeps only the first position per month. For months A,
     * A, B the map holds A → 0 and B → 2. Every PayDate needs at least 7 characters.
     */
    private void indexMonths(List<TrafficRecordsInfo> records) {
        monthIndex = new HashMap<String, Integer>();
        for (int i = 0; i < records.size(); i++) {
            if (!monthIndex.containsKey(records.get(i).getPayDate().substring(0, 7))) {
                monthIndex.put(records.get(i).getPayDate().substring(0, 7), i);
            }
        }
    }

    /**
     * Only ever switches hasMore off. Once a short page arrives, the footer is gone for the life
     * of this adapter.
     */
    public void updateHasMore(int size) {
        if (size < PAGE_SIZE) {
            hasMore = false;
        }
    }

    /**
     * Adds to the list given to the constructor, then re-indexes, so a month continued from the
     * previous page keeps a single header.
     */
    public void appendRecords(List<TrafficRecordsInfo> records) {
        this.records.addAll(records);
        indexMonths(this.records);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is a record row. Any other type, here the footer type 1, gets the loading footer
        // layout.
        if (viewType == 0) {
            View layout = LayoutInflater.from(context).inflate(R.layout.listitem_traffic_record, parent, false);
            viewHolder = new ItemViewHolder(this, layout);
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer, parent, false);
            viewHolder = new LoadingViewHolder(this, layout);
        }
        return viewHolder;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer: with 15 records and hasMore true, the count is 16.
        return hasMore ? (records.size() + 1) : records.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while hasMore is true.
        return hasMore && (position + 1 == getItemCount()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            TrafficRecordsInfo record = records.get(position);
            String year = "";
            String date = "";
            String time = "";

            // PayDate is read by fixed offsets as yyyy-MM-dd HH:mm. The checks only match when
            // DateUtils returns the year, month and day as the same text. Here year holds the
            // label for dateText, date the text for timeText, and time the month header.
            if (record.getPayDate().substring(0, 4).equals(DateUtils.currentYear())) { // 今年的
                if (record.getPayDate().substring(5, 7).equals(DateUtils.currentMonth())) {// 本月的
                    if (record.getPayDate().substring(0, 10).equals(DateUtils.today())) {// 今天的
                        date = record.getPayDate().substring(11, 16);
                        time = "本月";
                        year = "今天";
                    } else {
                        year = weekdayOf(record.getPayDate());
                        date = record.getPayDate().substring(5, 10);
                        time = "本月";
                    }
                } else {
                    time = record.getPayDate().substring(5, 7) + "月";
                    year = weekdayOf(record.getPayDate());
                    date = record.getPayDate().substring(5, 10);
                }
            } else {
                //年月日格式转换
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                // Records from another year get a year-and-month header, parsed by sdf1 and
                // formatted by sdf2. On a parse error, time stays empty.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                try {
                    time = sdf2.format(sdf1.parse(record.getPayDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                year = weekdayOf(record.getPayDate());
                date = record.getPayDate().substring(5, 10);
            }

            // The Integer from monthIndex is unboxed for the comparison. Hiding the header
            // elsewhere also resets reused holders.
            if (monthIndex.get(records.get(position).getPayDate().substring(0, 7)) == position) {
                viewHolder.monthLayout.setVisibility(View.VISIBLE);
                viewHolder.monthText.setText(time);
            } else {
                // 月份是否显示
                viewHolder.monthLayout.setVisibility(View.GONE);
            }

            viewHolder.moneyText.setText(record.getPayMoney() + "元");
            viewHolder.dateText.setText(year);
            viewHolder.timeText.setText(date);

            // 支付状态处理
            if (record.getIFWait().equals("")) {
                // With an empty IFWait, type 1001 shows the waiting text and any other type the
                // success text. With IFWait "true", 1001 shows processing and other types clear
                // the text.
                if (record.getPayMentType().equals("1001")) {
                    viewHolder.stateText.setText("等待支付");
                } else {
                    viewHolder.stateText.setText("支付成功");
                }
            } else if (record.getIFWait().equals("false")) {
                viewHolder.stateText.setText("等待支付");
            } else if (record.getIFWait().equals("true")) {
                if (record.getPayMentType().equals("1001")) {
                    viewHolder.stateText.setText("支付处理中");
                } else {
                    viewHolder.stateText.setText("");
                }
            }

            viewHolder.detailText.setText(record.getSMSItemsName() + " — " + record.getCMobile());
            // A new listener is made on every bind, so it refers to the record now at this
            // position.
            RecordClickListener listener = new RecordClickListener(this, viewHolder, record);
            viewHolder.itemView.setOnClickListener(listener);

        }
    }

    /**
     * 适配器数据项
     *
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TrafficRecordsAdapter owner;

        RelativeLayout monthLayout;

        TextView monthText;

        TextView dateText;

        TextView timeText;

        TextView moneyText;

        TextView stateText;

        TextView detailText;

        public ItemViewHolder(TrafficRecordsAdapter owner, View itemView) {
            super(itemView);
            this.owner = owner;
            monthLayout = (RelativeLayout) itemView.findViewById(R.id.layout_record_month);
            monthText = (TextView) itemView.findViewById(R.id.tv_record_month);
            dateText = (TextView) itemView.findViewById(R.id.tv_record_date);
            timeText = (TextView) itemView.findViewById(R.id.tv_record_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_recharge_money);
            stateText = (TextView) itemView.findViewById(R.id.tv_recharge_state);
            detailText = (TextView) itemView.findViewById(R.id.tv_recharge_detail);
        }
    }
}
