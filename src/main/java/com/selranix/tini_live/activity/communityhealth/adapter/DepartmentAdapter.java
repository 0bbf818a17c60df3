/*
 * Lists departments grouped by sort letter, showing a letter header only above the first
 * department of each group. The SectionIndexer methods work on character codes.
 * getSectionForPosition returns a row's first sort-letter char as an int, and
 * getPositionForSection scans for the first row with that letter. getView compares the two results
 * to decide whether a row gets the header. The adapter never sorts, so the grouping depends on the
 * list already being ordered by sort letter.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.DepartmentInfo;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter implements SectionIndexer{
	
	private List<DepartmentInfo> departments;
	private LayoutInflater inflater;
	private Context context;
	
	public DepartmentAdapter(Context ctx, List<DepartmentInfo> data){
		this.departments = data;
		this.context = ctx;
		inflater = LayoutInflater.from(context);
	}
	
	public void setDepartments(List<DepartmentInfo> departments) {
		this.departments = departments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	// 根据字母位置获取其首字母的位置
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// The section is a char code; for example, 'B' is 66, so a department whose letter is
			// "b" upper-cases to 'B' and matches section 66.
			if (departments.get(i).getSortLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		// Returns -1 when no department starts with that letter, which includes an empty list.
		return -1;
	}

	@Override
	 // 获取listview中指定位置上的Item的类别变量，一般Item的类别变量对应实例中访问得到的List数据中列表项的顺序变量
	public int getSectionForPosition(int position) {
		return 	departments != null && departments.get(position).getSortLetter() != null? 
				departments.get(position).getSortLetter().charAt(0) : -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepartmentViewHolder holder ;
		DepartmentInfo department = departments.get(position);
		if(convertView == null){
			holder = new DepartmentViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_department, null);
			holder.layout = (RelativeLayout)convertView.findViewById(R.id.layout_catalog_name);
			holder.catalogText = (TextView)convertView.findViewById(R.id.tv_catalog_name);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_department_name);
			convertView.setTag(holder);
		}else{
			holder = (DepartmentViewHolder)convertView.getTag();
		}
		
		// Example: rows with letters A, A, B give sections 65, 65, 66. Rows 0 and 2 are the first
		// for their section and show the header, while row 1 hides it.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			holder.layout.setVisibility(View.VISIBLE);
			holder.catalogText.setText(department.getSortLetter());
		} else {
			holder.layout.setVisibility(View.GONE);
		}
		
		holder.nameText.setText(department.getDEPT_NAME());
		// Keeps the department on the row view under tag_first, alongside the holder stored in the
		// default tag.
		convertView.setTag(R.id.tag_first, departments.get(position)); 
		return convertView;
	}
	
	
}
