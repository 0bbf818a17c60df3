/*
 * Lets the buyer pick a courier and enter a tracking number for a return. initView fills the
 * spinner from courier rows stored locally through LitePal. When none are stored, it shows a
 * progress dialog and asks ShowApiRequest for the courier list, handing this activity to
 * ExpressCompanyCallback. initData then attaches SubmitReturnGoodsListener to the confirm button.
 */
package com.selranix.tini_live.activity.order.buything;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.ShowApiRequest;
import com.selranix.tini_live.entity.express.ExpressInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

public class WriteReturnGoodsActivity extends BaseActivity {
	Spinner expressSpinner;
	EditText expressNumberInput;
	private Button confirmButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_return_goods);
		setActionBarTitle("填写快递信息", true);
		this.initView();
		this.initData();
	}

	String [] expressNames;

	@Override
	protected void initView() {
		expressSpinner = (Spinner) findViewById(R.id.sp_express_name);
		expressNumberInput = (EditText) findViewById(R.id.et_express_number);
		confirmButton = (Button) findViewById(R.id.bt_confirm);
		// findAll reads every stored ExpressInfo row, and the null check also guards against an
		// empty table.
		List<ExpressInfo> expressInfoList = DataSupport.findAll(ExpressInfo.class);
		if (expressInfoList!=null && expressInfoList.size()>0){
			int len = expressInfoList.size();
			// Slot 0 holds a prompt, so spinner position i maps to list entry i-1. For example,
			// three stored couriers give a four-entry array.
			expressNames = new String[len+1];
			expressNames[0]="请选择快递公司";
			for (int i=1;i<=len;i++){
				 expressNames[i]=expressInfoList.get(i-1).getExpName();
			}
			expressSpinner.setAdapter(new ArrayAdapter<String>(WriteReturnGoodsActivity.this,R.layout.support_simple_spinner_dropdown_item,expressNames));
		}else{
			// On this path expressNames and the spinner adapter are not set here; the progress
			// dialog opened below is left to the callback.
			ShowApiRequest showApiRequest = new ShowApiRequest();
			showProgressDialog("加载中...");
			showApiRequest.queryRoute20(new ExpressCompanyCallback(this));
		}
	}



	@Override
	protected void initData() {
		confirmButton.setOnClickListener(new SubmitReturnGoodsListener(this));
	}
}
