/*
 * RecyclerView adapter for group-buy cards. Each card has an image, a name, a countdown timer and
 * a progress bar. A card that has not begun counts down to its start time, and when that timer
 * ends the adapter marks it begun and rebinds all rows. From then on it counts down to its end
 * time. Taps go to GroupBuyItemClickListener, which decides whether the detail screen allows
 * buying.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.groupbuy.GroupBuyDetail;
import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.TimerListener;
import com.selranix.tini_live.views.TimerTextView;

import java.math.BigDecimal;
import java.util.List;

public class GroupBuyAdapter extends RecyclerView.Adapter<GroupBuyViewHolder> implements
        TimerListener {

    Context context;
    private List<GroupBuyInfo> groupBuyInfos;

    public GroupBuyAdapter(Context context, List<GroupBuyInfo> groupBuyInfos) {
        this.context = context;
        this.groupBuyInfos = groupBuyInfos;
    }

    @Override
    public GroupBuyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView =
                LayoutInflater.from(context).inflate(R.layout.listitem_groupbuy, viewGroup, false);
        return new GroupBuyViewHolder(this, itemView);
    }

    public void onBindViewHolder(GroupBuyViewHolder viewHolder, int position) {

        GroupBuyInfo mComplex = groupBuyInfos.get(position);

        ImageLoader.getInstance(context).display(mComplex.getCAImg(), viewHolder.imageView);
        viewHolder.nameText.setText(mComplex.getCAName());

        // The timer's fill uses the progress bar's colour so both parts of the card match.
        viewHolder.timerText.setFillColor(viewHolder.progressBar.getColor());

        // Not started yet: count down to the start time and refresh the list once it begins
        if (mComplex.getGrouponIsBegin().equalsIgnoreCase("false")) {
            viewHolder.timerText.setPrefix("");
            viewHolder.timerText.setSuffix("");
            // The payload comes back as the tag in onTimerFinished, which identifies the item
            // whose countdown ended.
            viewHolder.timerText.setPayload(mComplex);
            viewHolder.timerText.setEndListener(this);
            // Dates must follow "yyyy/MM/dd HH:mm:ss", for example "2020/01/02 08:00:00".
            viewHolder.timerText.setEndTime(DateUtils.parseToMillis(mComplex.getDateStart(),
                    "yyyy/MM/dd HH:mm:ss"));
        } else {
            viewHolder.timerText.setPrefix("");
            viewHolder.timerText.setSuffix("");
            // Clearing the listener stops a recycled row from a not-yet-begun item still
            // triggering a refresh.
            viewHolder.timerText.setEndListener(null);
            viewHolder.timerText.setEndTime(DateUtils.parseToMillis(mComplex.getDateEnd(),
                    "yyyy/MM/dd HH:mm:ss"));
        }

        // The progress bar's maximum is the largest count among the details
        int maxMinute = 0;
        for (int i = 0;i < mComplex.getDetail().size();i++){
            // RCount is parsed with BigDecimal and truncated by intValue, so "3.7" counts as 3.
            // Text that is not a number throws NumberFormatException. An empty detail list leaves
            // the maximum at 0.
            int nowMinute = new BigDecimal(((GroupBuyDetail) mComplex.getDetail().get(i)).getRCount()).intValue();
            if (nowMinute > maxMinute)
                maxMinute = nowMinute;
        }
        viewHolder.progressBar.setMaxNumber(maxMinute);
        // The current value is the item's P_Already count, truncated in the same way.
        viewHolder.progressBar.setCurrNumber(new BigDecimal(mComplex.getP_Already()).intValue());
        viewHolder.progressBar.setDetails(mComplex.getDetail());

        // A new listener per bind ties the click to this holder's current timer text and item.
        viewHolder.itemView.setOnClickListener(new GroupBuyItemClickListener(this, viewHolder,
                mComplex));
    }

    /**
     * Nothing is done when the timer is nearly finished.
     */
    @Override
    public void onAlmostFinished() {

    }

    @Override
    public void onTimerFinished(TimerTextView tv, Object tag) {
        final GroupBuyInfo complex = (GroupBuyInfo) tag;

        // The check makes a second end event for the same item do nothing.
        if (complex.getGrouponIsBegin().equalsIgnoreCase("false")) {

            complex.setGrouponIsBegin("true");

            // A full rebind sends the item through the begun branch of onBindViewHolder, which
            // starts its countdown to the end time.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.groupBuyInfos.size();
    }

}
