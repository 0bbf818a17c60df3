/*
 * Applies one page of the report-list reply to InspectionReportListActivity. On the first page, a
 * successful reply finishes the refresh and either binds a new InspectionListAdapter or swaps the
 * list for the empty tip. On later pages it finishes the load-more and appends to the existing
 * adapter. Each success reports the result size to the list and advances the activity's page
 * counter. onFinish hides the progress bar only for requests made for page 1.
 */
package com.selranix.tini_live.activity.communityhealth.inquireReport;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.inspection.InspectionListAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.InspectionReportListInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class InspectionReportPageCallback extends EntityCallback<List<InspectionReportListInfo>> {
    final InspectionReportListActivity activity;
    /**
     * The index this request asked for. onFinish uses it, while onSuccess and onFailure check
     * activity.page as it stands when the reply arrives.
     */
    final int pageIndex;
    InspectionReportPageCallback(InspectionReportListActivity activity,int pageIndex){
        this.activity=activity;
        this.pageIndex=pageIndex;
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        List<InspectionReportListInfo> reports=(List<InspectionReportListInfo>) entity.getResult();

        // The branch follows activity.page rather than pageIndex. The two agree when only one
        // request is in flight, since loadReports passes page as pageIndex.
        if(activity.page==1) {
            activity.reportList.finishRefresh();
            // The returned count is reported to the list on both first and later pages, for
            // example 10 on a full page with pageSize 10 or 3 on a shorter one.
            activity.reportList.setResultSize(reports.size());
            if(reports.size()>0) {
                activity.adapter = new InspectionListAdapter(activity, reports,activity.hospital.getHosName());
                activity.reportList.setAdapter(activity.adapter);
            }else{
                activity.reportListLayout.setVisibility(View.GONE);
                activity.noReportTipView.setVisibility(View.VISIBLE);
            }
        }else{
            activity.reportList.finishLoadMore();
            activity.reportList.setResultSize(reports.size());
            // Appending relies on the adapter that an earlier first-page success created.
            activity.adapter.addReports(reports);
        }
        // page advances only on success. After a failed load-more it keeps the same index, so
        // perform requests that page again.
        activity.page++;
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(activity.context,error);
        // A failure is reported to the list as zero results before the refresh or load-more is
        // ended.
        activity.reportList.setResultSize(0);

        // A failure on the first page finishes the refresh, hides the whole list and shows the
        // empty tip; a later page's only ends the load-more.
        if(activity.page==1) {
            activity.reportList.finishRefresh();
            activity.reportListLayout.setVisibility(View.GONE);
            activity.noReportTipView.setVisibility(View.VISIBLE);
        } else {
            activity.reportList.finishLoadMore();
        }
    }

    @Override
    public void onFinish() {
        if(pageIndex==1){
            activity.progressBar.setVisibility(View.GONE);
        }

    }
}
