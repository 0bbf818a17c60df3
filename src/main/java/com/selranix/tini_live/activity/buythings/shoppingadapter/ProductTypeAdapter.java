/*
 * Lists product categories grouped by parent name, showing a parent header only on each group's
 * first row. The constructor records where each parent name first appears, and getView compares
 * each row's position with that record to decide header visibility. getView also loads the row
 * image from imageBaseUrl plus the row's path and attaches a ProductTypeClickListener. getItemView
 * builds a fresh row outside any list and returns its first child.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ProductClassInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductTypeAdapter extends BaseAdapter {

	Context context;
	List<ProductClassInfo> productClasses;
	/**
	 * Maps each parent name to the position of its first row; built only in the constructor, so it
	 * reflects the list as it was then.
	 */
	private Map<String, Integer> fatherIndexes;
	private String imageBaseUrl;
	
	public ProductTypeAdapter(Context context, String imageBaseUrl,List<ProductClassInfo> pList){
		this.context = context;
		this.productClasses = pList;
		this.imageBaseUrl = imageBaseUrl;
		buildFatherIndex(pList);
	}
	private void buildFatherIndex(List<ProductClassInfo> pList){
		fatherIndexes = new HashMap<String, Integer>();
		for(int i=0;i<pList.size();i++){
			// Only the first occurrence is kept: for parents [A, A, B] the map is {A=0, B=2}, so
			// rows 0 and 2 show headers and row 1 does not.
			if(!fatherIndexes.containsKey(pList.get(i).getFatherName())){
				fatherIndexes.put(pList.get(i).getFatherName(), i);
			}
		}
	}
	
	public View getItemView(int position,ViewGroup parent){
		// A null convertView forces a newly inflated row, so this never returns a recycled view.
		return ((ViewGroup)this.getView(position, null, parent)).getChildAt(0);
	}
	
	public ProductClassInfo getProductClass(int position){
		return productClasses.get(position);
	}
	
	@Override
	public int getCount() {
		return productClasses.size();
	}

	@Override
	public Object getItem(int position) {
		return getProductClass(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductTypeViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.listitem_product_type, null);
			holder = new ProductTypeViewHolder(this);
			holder.headerText = (TextView) convertView.findViewById(R.id.tv_header);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_content);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_content);
			convertView.setTag(holder);
		} else{
			holder = (ProductTypeViewHolder) convertView.getTag();
		}
		ProductClassInfo productClass = getProductClass(position);
		holder.headerText.setText(productClass.getFatherName());
		// The stored Integer is unboxed for this comparison; it matches only on the group's first
		// row.
		if(fatherIndexes.get(productClass.getFatherName()) == position){
			holder.headerText.setVisibility(View.VISIBLE);
		} else{
			holder.headerText.setVisibility(View.GONE);
		}
		holder.headerText.setTag(Integer.valueOf(position));
		holder.contentText.setText(productClasses.get(position).getPCName());
		// The URL is the plain concatenation of imageBaseUrl and the row's image path, with no
		// separator added.
		ImageLoader.getInstance(context).display(imageBaseUrl + productClasses.get(position).getPCImages(), holder.imageView);
		holder.contentLayout.setOnClickListener(new ProductTypeClickListener(this, position));
		return convertView;
	}

}
