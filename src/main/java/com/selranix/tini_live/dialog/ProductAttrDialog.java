/*
 * Full-width bottom dialog for changing the size or spec of one cart entry. The constructor stores
 * its inputs, sizes and places the window, and fills the header from the cart entry: an image from
 * prefix plus path, the name and the price. It lists the specs through ProductDetailsAdapter,
 * which reports the chosen size back through onSizeSelected. Cancel only closes the dialog. Submit
 * sends the entry's key id and the latest size to the server, and on success writes that size into
 * the cart text view passed in.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.buythings.adapter.ProductDetailsAdapter;
import com.selranix.tini_live.activity.buythings.adapter.SizeSelectListener;
import com.selranix.tini_live.entity.buyThings.ProductDetailsInfo;
import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class ProductAttrDialog extends GenericDialog implements SizeSelectListener {
	
	private ImageView productImage;
	private TextView productNameView;
	private TextView priceView;
	private Button submitButton;
	private ImageButton cancelButton;
	private ListView attrList;

	/**
	 * The package-private fields here are read by the submit listener and its callback, so they
	 * are state shared across those classes.
	 */
	Context hostContext;
	private String imageUrlPrefix;
	private List<ProductDetailsInfo> products;
	ProductsCartInfo cartInfo;
	TextView cartCountView;

	/**
	 * Stays null until the adapter reports a selection; submitting before that puts null into the
	 * request parameters.
	 */
	String sizeInfo;//大小信息
	
	/**
	 * 规格属性选择框
	 * @param context
	 * @param products 规格列表
	 * @param cartInfo 当前修改项
	 */
	public ProductAttrDialog(Context context,List<ProductDetailsInfo> products,ProductsCartInfo cartInfo,
			TextView cartCountView,String imageUrlPrefix){
		super(context);
		this.hostContext = context;
		this.products = products;
		this.cartInfo = cartInfo;
		this.cartCountView = cartCountView;
		this.imageUrlPrefix = imageUrlPrefix;
		
		// The content view must be set before initViews looks up views, and initViews must run
		// before bindListeners, which uses the buttons it finds.
		setContentView(R.layout.activity_shopcart_popupwindow);
		
		Display d = getWindow().getWindowManager().getDefaultDisplay();

		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = d.getWidth();
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setWindowAnimations(R.style.PayWayDialogAnim);
		this.setCanceledOnTouchOutside(false);
		
		initViews();
		bindListeners();
	}
	
	private void initViews() {
		productImage=(ImageView)findViewById(R.id.iv_product_image);
		productNameView=(TextView)findViewById(R.id.tv_product_name);
		priceView=(TextView)findViewById(R.id.tv_product_price);
		cancelButton=(ImageButton)findViewById(R.id.bt_cancel);
		submitButton=(Button)findViewById(R.id.bt_submit);
		attrList=(ListView)findViewById(R.id.lv_product_attr);
		
		// The URL is plain concatenation with no separator added, e.g. prefix "p/" and path
		// "a.jpg" give "p/a.jpg".
		ImageLoader.getInstance(hostContext).display(imageUrlPrefix+cartInfo.getImages(), productImage);
		Log.i("getImages", imageUrlPrefix+cartInfo.getImages());
		productNameView.setText(cartInfo.getProductName());
		// The yuan sign is prepended to the price as returned, with no number formatting.
		priceView.setText("￥"+cartInfo.getTPrice());
		
		// The dialog itself is passed as the SizeSelectListener, so the adapter's selections land
		// in onSizeSelected.
		ProductDetailsAdapter detailsAdapter = new ProductDetailsAdapter(products, hostContext,ProductAttrDialog.this);
		attrList.setAdapter(detailsAdapter);
	}
	
	private void bindListeners() {
		cancelButton.setOnClickListener(new ProductCancelListener(this));
		submitButton.setOnClickListener(new ProductSubmitListener(this));
	}


	@Override
	public void onSizeSelected(String size) {
		sizeInfo = size;
	}

}
