/*
 * Shows the refund or return progress of one order item as a timeline list. onCreate binds the
 * list view, then requests the application record using the OrderNum and ProductId extras and
 * hands this activity to ReturnDetailsCallback. buildItems turns a ReturnOrderInfo into ordered
 * steps; each step comes from one helper that sets its title, HTML-tagged description, side, time
 * and state constant. An OK result from request code 9999 closes this screen and passes an OK
 * result back.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.buyThings.ReturnDetailsItem;
import com.selranix.tini_live.entity.buyThings.ReturnOrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReturnDetailsActivity extends BaseActivity {
	ListView detailsList ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_details);
		setActionBarTitle("退款/退货", true);
		this.initView();
		this.initData();
		loadDetails();
	}

	@Override
	protected void initView() {
		detailsList = (ListView) findViewById(R.id.lv_details);

	}

	@Override
	protected void initData() {
	}

	/**
	 * 下载流程details，设置adapter
	 */
	private void loadDetails() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("strCodeNum", this.getIntent().getStringExtra("OrderNum"));
		// ProductId is read here as a string extra and is also parsed to an int in
		// onActivityResult, so that path needs it to hold digits.
		map.put("intPid",this.getIntent().getStringExtra("ProductId"));

		SalesApi.getApplyReturnMoney(map,new ReturnDetailsCallback(this));
	}



	/**
	 * 构建beans
	 */
	List<ReturnDetailsItem> buildItems(ReturnOrderInfo info){
		// Steps pile up in timeline order, and each branch rebuilds the full prefix of earlier
		// steps. A returnType, applyState or returnState code not matched below leaves the list
		// empty. Example: returnType 1002, applyState 1002 and returnState 1001 give four items:
		// apply, wait, agree-return and returning.
		List<ReturnDetailsItem> beans = new ArrayList<ReturnDetailsItem>();
		// 1001：只退款不退货，1002：先退货后退款
		if (info.getReturnType().equals("1001")) {
			if (info.getApplyState().equals("1001")) {
				beans.add(buildApplyItem(info));
				beans.add(buildWaitItem(info));
			} else if (info.getApplyState().equals("1002")) {
				beans.add(buildApplyItem(info));
				beans.add(buildWaitItem(info));
				beans.add(buildAgreeRefundItem(info));
			}
		} else if (info.getReturnType().equals("1002")) {
			if (info.getApplyState().equals("1001")) {
				beans.add(buildApplyItem(info));
				beans.add(buildWaitItem(info));
			} else if (info.getApplyState().equals("1002")) {
				// For return-goods requests, returnState decides how far past the seller's
				// agreement the timeline runs. A value of -1 stops at the agreement, 1001 adds the
				// buyer's shipment, and 1002 also adds the refund.
				if (info.getReturnState().equals("-1")) {
					beans.add(buildApplyItem(info));
					beans.add(buildWaitItem(info));
					beans.add(buildAgreeReturnItem(info));

				} else if (info.getReturnState().equals("1001")) {
					beans.add(buildApplyItem(info));
					beans.add(buildWaitItem(info));
					beans.add(buildAgreeReturnItem(info));
					beans.add(buildReturningItem(info));
				} else if (info.getReturnState().equals("1002")) {
					beans.add(buildApplyItem(info));
					beans.add(buildWaitItem(info));
					beans.add(buildAgreeReturnItem(info));
					beans.add(buildReturningItem(info));
					beans.add(buildAgreeRefundItem(info));
				}
			}
		}
		return beans;
	}
	
	/**
	 * Builds the buyer-side step, placed on the left. Its title and first description line depend
	 * on the return type; for any other type both are skipped, which leaves only the amount and
	 * reason line.
	 */
	private ReturnDetailsItem buildApplyItem(ReturnOrderInfo info){
		ReturnDetailsItem item = new ReturnDetailsItem();
		StringBuilder builder = new StringBuilder();
		if(info.getReturnType().equals("1001")){
			item.setTitle("创建退款申请");
			builder.append("买家申请：<font color=red>只退款不退货</font><br/>");
		}else if((info.getReturnType().equals("1002"))){
			item.setTitle("创建退货退款申请");
			builder.append("买家申请：<font color=red>先退货后退款</font><br/>");
		}
		builder.append("退款金额："+info.getApplyMoney()+"元，退款原因："+info.getReason());
		// The explanation is appended only when it is non-null and non-empty, joined by a comma.
		if(info.getDescription()!=null&& !info.getDescription().equals("")){
			builder.append(",退款说明："+info.getDescription());
		}
		item.setDesc(builder.toString());
		item.setRoleType("left");
		item.setItemCreateTime(info.getApplyTime());
		item.setItemState(ReturnDetailsItem.ITEM_STATE_APPLY_REFUND);

		// Up to three picture URLs are added in pic1, pic2, pic3 order, skipping null or empty
		// ones; for example, only pic2 set gives a one-entry list.
		if(info.getPic1()!=null&& !info.getPic1().equals("")){
			item.getPicUrlList().add(info.getPic1());
		}
		if(info.getPic2()!=null&& !info.getPic2().equals("")){
			item.getPicUrlList().add(info.getPic2());
		}
		if(info.getPic3()!=null&& !info.getPic3().equals("")){
			item.getPicUrlList().add(info.getPic3());
		}
		return item;
	}
	
	private ReturnDetailsItem buildWaitItem(ReturnOrderInfo info){
		// Builds a seller-side step with the same text for every order. It ignores info and sets
		// no creation time.
		ReturnDetailsItem item = new ReturnDetailsItem();
		item.setTitle("等待卖家处理");
		StringBuilder show = new StringBuilder();
		show.append("如卖家同意，请按照给出的退货地址退货<br/>");
		show.append("如卖家拒绝，请您修改申请后再次发起，卖家会重新处理<br/>");
		show.append("如卖家在<font color=red>02</font>天<font color=red>15</font>小时<font color=red>57</font>分内未处理，申请将自动达成，请按系统给出的地址退货");

		item.setDesc(show.toString());
		item.setRoleType("right");
		item.setItemState(ReturnDetailsItem.ITEM_STATE_WAIT_PROCESS);
		return item;
	}
	
	private ReturnDetailsItem buildAgreeRefundItem(ReturnOrderInfo info){
		ReturnDetailsItem item = new ReturnDetailsItem();
		item.setTitle("卖家已同意退款");
		item.setDesc("卖家已同意退款，7日内您申请退款的金额将原路返回给您");
		item.setRoleType("right");
		item.setItemCreateTime(info.getConfirmTime());
		item.setItemState(ReturnDetailsItem.ITEM_STATE_PROCESS_REFUND);
		return item;
	}
	private ReturnDetailsItem buildAgreeReturnItem(ReturnOrderInfo info){
		// Like the agree-refund step, it uses the seller's confirmation time. The return address
		// goes after a line break in the description.
		ReturnDetailsItem item = new ReturnDetailsItem();
		item.setTitle("卖家已同意退货");
		item.setItemCreateTime(info.getConfirmTime());

		StringBuilder builder = new StringBuilder();
		builder.append("退货地址："+info.getReturnAddress());
		item.setDesc("卖家已同意退货，请您尽快退回货物<br/>"+builder.toString());
		item.setRoleType("right");
		item.setItemState(ReturnDetailsItem.ITEM_STATE_PROCESS_RETURN_GOODS);
		return item;
	}
	private ReturnDetailsItem buildReturningItem(ReturnOrderInfo info){
		// Reads getReturnInfo() for the courier name, tracking number and time, so that object
		// must be non-null. buildItems calls this only when returnState is 1001 or 1002.
		ReturnDetailsItem item = new ReturnDetailsItem();
		item.setTitle("买家退货中");
		StringBuilder builder1 = new StringBuilder();
		builder1.append("快递名称："+info.getReturnInfo().getReturnExpressName()+"<br/>");
		builder1.append("快递单号："+info.getReturnInfo().getReturnExpressNum());
		item.setDesc("您已经提交退货<br/>"+builder1.toString());
		item.setItemCreateTime(info.getReturnInfo().getReturnTime());
		item.setRoleType("left");
		item.setItemState(ReturnDetailsItem.ITEM_STATE_USER_PROCESS_RETURN_GOODS);
		return item;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request code 9999 is handled. It returns ProductId as an int under
		// ProductCode, together with Type 1013, and finishes this screen.
		if (resultCode==RESULT_OK && requestCode==9999){
			Intent intent = new Intent();
			// Integer.parseInt throws NumberFormatException when ProductId is missing or not a
			// decimal integer.
			intent.putExtra("ProductCode",Integer.parseInt(getIntent().getStringExtra("ProductId")));
			intent.putExtra("Type","1013");
			setResult(RESULT_OK,intent);
			this.finish();
		}
	}
}
