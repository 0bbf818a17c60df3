/*
 * Lets a buyer request a refund for one product of an order. It reads the order and product from
 * the launching intent, fills a reason spinner, and lets the user take up to three voucher photos.
 * On submit it checks the inputs, then sends the photos and form fields in one upload call whose
 * result goes to RefundRequestCallback. initView must run before initData. Between launching the
 * camera and onActivityResult, the photo path is kept both in a field and in settings.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.ImagePathAdapter;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.util.CameraLauncher;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 申请退款activity
 *
 */
public class RequestRefundActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Index 0 is a prompt rather than a reason, and onClick refuses to submit while it is
	 * selected.
	 */
	public static final String[] refundReasons = {"请选择退货退款原因", "收到商品被损坏", "商品漏发",
			"收到商品与描述不符", "商品质量有问题", "商品未按时发货", "七天无理由退货", "其他"};

	private Spinner	 reasonSpinner;

	private LinearLayout	 cameraLayout;
	private String	         cameraPath;
	private LinearLayout	 voucherImageLayout;
	private GridView	     voucherImageGrid;
	private Button	         applyRefundButton;

	private ScrollView	     scrollView;
	private BuyThingOrderInfo orderInfo;
	BuyThingsProductInfo productInfo;
	/** The most that can be refunded: the product's count times its price. */
	private BigDecimal	     maxRefund;

	private List<String>	     imagePaths;
	private ImagePathAdapter	 imagePathAdapter	= null;

	private EditText	         refundExplainEdit;
	private Spinner reasonSpinnerAlt;
	private EditText	         refundPriceEdit;
	private RadioGroup	         refundTypeGroup;
	private RadioButton	         refundType01Button;
	private RadioButton	         refundType02Button;
	/**
	 * Accepts up to ten integer digits, an optional point and up to two decimals. The lookahead
	 * demands at least one digit, so "12.5" and ".5" match, while "12.345" and "." do not.
	 */
	private Pattern	             pattern	         = Pattern.compile("(?=.*[0-9])[0-9]{0,10}[.]{0,1}[0-9]{0,2}");
	/**
	 * Stays null until something else assigns it. Submit is refused while it is null or empty, and
	 * its value is sent as ReturnType.
	 */
	String returnType = null;
	Handler handler = new Handler();

	public RequestRefundActivity() {
		this.imagePaths = new ArrayList<>();
	}

	@Override
	protected void initView() {
		this.orderInfo = (BuyThingOrderInfo) getIntent().getSerializableExtra("OrderInfo");
		this.productInfo = (BuyThingsProductInfo) getIntent().getSerializableExtra("ProductInfo");
		this.reasonSpinner = (Spinner) findViewById(R.id.sp_refund_reason);
		this.cameraLayout = (LinearLayout) findViewById(R.id.layout_camera);
		this.voucherImageGrid = (GridView) findViewById(R.id.gv_voucher_image);
		this.voucherImageLayout = (LinearLayout) findViewById(R.id.layout_voucher_image);
		this.applyRefundButton = (Button) findViewById(R.id.bt_apply_refund);
		this.scrollView = (ScrollView) findViewById(R.id.scrollView);
		this.refundExplainEdit = (EditText) findViewById(R.id.et_refund_explain);
		this.reasonSpinnerAlt = (Spinner) findViewById(R.id.sp_refund_reason);
		this.refundTypeGroup = (RadioGroup) findViewById(R.id.rg_refund_type);
		this.refundType01Button = (RadioButton) findViewById(R.id.rb_refund_type_01);
		this.refundType02Button = (RadioButton) findViewById(R.id.rb_refund_type_02);
		this.refundPriceEdit = (EditText) findViewById(R.id.et_refund_price);
		// String.valueOf hands BigDecimal the printed digits of the price. For example, a price of
		// 19.9 and a count of 3 give 59.7, which also appears in the hint and in the over-limit
		// message.
		this.maxRefund = new BigDecimal(String.valueOf(productInfo.getPrices())).multiply(new BigDecimal(productInfo.getCount()));
		this.refundPriceEdit.setHint("请输入退款金额(最多可退"+maxRefund + "元");
	}

	@Override
	protected void initData() {
		// The second refund type is offered only when the product's state type is not "1002".
		if(productInfo.getStateType().equals("1002")){
			refundType02Button.setVisibility(View.GONE);
		} else {
			refundType02Button.setVisibility(View.VISIBLE);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item,
		        refundReasons);
		this.reasonSpinner.setAdapter(adapter);
		this.imagePathAdapter = new ImagePathAdapter(context, imagePaths);
		voucherImageGrid.setAdapter(imagePathAdapter);

		// set click listener
		cameraLayout.setOnClickListener(this);
		applyRefundButton.setOnClickListener(this);
		this.refundTypeGroup.setOnCheckedChangeListener(new RefundTypeChangeListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 0) {

		} else if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 9001: // take-photo request
				// The field normally holds the path set in onClick. If it is null or empty, the
				// copy saved in settings under CameraPathTemp is used instead.
				if (cameraPath != null && !cameraPath.equals("")) {
					// The captured file goes through BitmapUtils.compressImageFile before its path
					// joins the list that onClick uploads.
					BitmapUtils.compressImageFile(new File(cameraPath), this);
					imagePathAdapter.addPath(cameraPath);
				}else {
					cameraPath = settings.getString("CameraPathTemp", "");
					BitmapUtils.compressImageFile(new File(cameraPath), this);
					imagePathAdapter.addPath(cameraPath);
				}
				// The voucher area becomes visible with the first photo.
				if (voucherImageLayout.getVisibility() == View.GONE) {
					voucherImageLayout.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_camera) {
			// 拍照
			if (imagePathAdapter.getCount() < 3) {
				// Only reached with fewer than three photos, so at most three are added. Each shot
				// gets a fresh UUID file name in the resource cache directory.
				cameraPath = StoragePaths.resCacheDir + File.separator + UUID.randomUUID().toString() + ".jpg";
				// Saved before the camera starts, so onActivityResult can still find the path if
				// the field is empty by then.
				settings.putString("CameraPathTemp", cameraPath);
				CameraLauncher.takePhoto(cameraPath, this);
			} else {
				ToastUtil.showToast(context, "凭证照片已达上限");
			}
		} else if (v.getId() == R.id.bt_apply_refund) {
			// 申请退款
			if (returnType == null || returnType.equals("")){
				ToastUtil.showToast(context, "请选择退款类型");
			} else if (reasonSpinner.getSelectedItem() == null || reasonSpinner.getSelectedItem().equals("") || reasonSpinner.getSelectedItem().equals(refundReasons[0])){
				ToastUtil.showToast(context, "请选择退款原因");
			}  else if (refundPriceEdit.getText().toString().trim().equals("")){
				ToastUtil.showToast(context, "请输入退款金额");
			} else if (!pattern.matcher(refundPriceEdit.getText().toString().trim()).matches()){
				ToastUtil.showToast(context, "输入的退款金额格式不正确");
			} else if (new BigDecimal(refundPriceEdit.getText().toString().trim()).compareTo(maxRefund) > 0){
				ToastUtil.showToast(context, "输入的退款金额不得超过"+maxRefund + "元");
			} else {
				showProgressDialog("提交中...");
				List<String>	imagePaths = imagePathAdapter.getPaths();
				// values and files are parallel arrays, and every file is sent under the field
				// name "image". With no photos, both arrays are empty.
				String[] values = new String[imagePaths.size()];
				File[] files = new File[imagePaths.size()];
				for (int i = 0; i < imagePaths.size(); i++) {
					values[i] = "image";
					files[i] = new File(imagePaths.get(i));
				}
				// ApplyMoney is sent as the trimmed text the user typed, not the parsed
				// BigDecimal. Reason is the selected spinner text itself.
				HttpHelper.uploads().upload("http://m1.shop-service.example:81/ReturnMoneyAPI.aspx", values, files,
						new NameValuePair[] {
				                new NameValuePair("CId", userInfo.getId()),
								new NameValuePair("ReturnType", returnType),
								new NameValuePair("CRealName", orderInfo.getCRealName()),
								new NameValuePair("CMobile", orderInfo.getCMobile()),
								new NameValuePair("ShopId", orderInfo.getShopId()),
								new NameValuePair("ProductId", productInfo.getProductId() + ""),
								new NameValuePair("ApplyMoney", refundPriceEdit.getText().toString().trim()),
								new NameValuePair("OrderId", orderInfo.getCodeId() + ""),
								new NameValuePair("OrderCode", orderInfo.getCodeNum() + ""),
								new NameValuePair("Reason", (String) reasonSpinner.getSelectedItem()),
								new NameValuePair("Description", refundExplainEdit.getText().toString())
                        },
						new RefundRequestCallback(this), this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_refund);
		setActionBarTitle("申请退款", true);
		// initView reads the intent extras and finds the views that initData then configures, so
		// this order must hold.
		initView();
		initData();
	}
}
