/*
 * Lists a hospital's departments, with a text filter and an alphabet side bar. onCreate reads the
 * hospital from the "HospitaInfo" extra before initView, because initView immediately calls
 * loadDepartments, which needs the hospital number. DepartmentLoadCallback handles the DeptInfo
 * response. sortDepartments gives each department a pinyin initial and orders the list with
 * DepartmentSortComparator. filterDepartments narrows the full list by keyword and hands the
 * result to departmentAdapter. The listeners attached in initData receive this activity, so they
 * can reach its package-private fields and methods.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.DepartmentAdapter;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.entity.communityhealth.DepartmentInfo;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.util.CharacterParser;
import com.selranix.tini_live.views.ClearEditText;
import com.selranix.tini_live.views.SideBar;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 科室列表
 */
public class DepartmentActivity extends BaseActivity {

	// 进度条
	SmoothProgressBar progressBar;

	// 可选医院（当前选中）,如果存在次信息则视为可进行查询
	AvailableHospitalListInfo hospitalInfo;
	// 科室列表
	ListView listView;
	/**
	 * filterDepartments reads this as the full, unfiltered list, so it must be assigned before the
	 * first filter call.
	 */
	List<DepartmentInfo> departments;
	/**
	 * filterDepartments hands its result to this adapter, so it must also exist before any
	 * filtering.
	 */
	DepartmentAdapter departmentAdapter;
	/**
	 * 控件初始化
	 */
	// 过滤控件
	private ClearEditText filterEdit;
	// 字母表查询控件
	private SideBar sideBar;

	// 汉字转拼音工具
	private CharacterParser pinyinHelper;
	// 按首字母排序
	private DepartmentSortComparator pinyinComparator;

	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		listView = (ListView) findViewById(R.id.lv_department);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		pinyinHelper = CharacterParser.getInstance();
		pinyinComparator = new DepartmentSortComparator(this);
		loadDepartments();
	}

	@Override
	protected void initData() {
		filterEdit.addTextChangedListener(new DepartmentFilterWatcher(this));
		sideBar.setOnTouchingLetterChangedListener(new DepartmentSideBarListener(this));
		listView.setOnItemClickListener(new DepartmentItemClickListener(this));
	}

	/**
	 * 获取医院科室信息
	 */
	public void loadDepartments() {
		// Only the hospital number narrows this request; the department and doctor codes are sent
		// empty.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("RequestType", "DeptInfo");
		params.put("HospitalCode", hospitalInfo.getHosNum());
		params.put("DeptCode", "");
		params.put("DoctorCode", "");
		TiniHospitalApi
				.getOnDutyInfo(params, new DepartmentLoadCallback(this));
	}

	/**
	 * ListView 进行排序的方式
	 * 
	 * 1.分组 <br/>
	 * 2.字母排序<br/>
	 * 
	 * @param departments 未排序的科室列表
	 */
	List<DepartmentInfo> sortDepartments(List<DepartmentInfo> departments) {
		// 初始化排序后List容器
		List<DepartmentInfo> sortedList = new ArrayList<DepartmentInfo>();
		// 1.分组
		for (int i = 0; i < departments.size(); i++) {
			// card ends up as the input element itself, so setSortLetter below changes the
			// caller's objects, and sortedList holds the same instances.
			DepartmentInfo card = new DepartmentInfo();
			card = departments.get(i);
			String pinyin = pinyinHelper.toPinyin(departments.get(i)
					.getDEPT_NAME());// 汉字转拼音
			String sortString = "";

			// 设置分组标签
			if (pinyin.length() > 0) {
				// Takes the first pinyin letter in upper case; for example, pinyin "neike" gives
				// "N".
				sortString = pinyin.substring(0, 1).toUpperCase();
			}
			// 可能是数字
			if (sortString.matches("[A-Z]")) {
				card.setSortLetter(sortString.toUpperCase());

			} else {
				card.setSortLetter("#");
			}
			sortedList.add(card);
		}
		// 2.排序
		Collections.sort(sortedList, pinyinComparator);
		return sortedList;
	}

	/**
	 * 输入框关键字相匹配的列表
	 * 
	 * @param keyword
	 */
	final void filterDepartments(String keyword) {
		List<DepartmentInfo> filterList = new ArrayList<DepartmentInfo>();
		// 根据keyword获取匹配结果集
		if (TextUtils.isEmpty(keyword)) {
			// An empty keyword shows everything. filterList is then the same object as
			// departments, so the sort below reorders departments in place.
			filterList = departments;
		} else {
			filterList.clear();
			for (DepartmentInfo dept : departments) {
				String name = dept.getDEPT_NAME() == null ? "" : dept
						.getDEPT_NAME();
				// A department matches if its name contains the keyword anywhere, or if its pinyin
				// starts with the keyword. For example, "ne" matches a department whose pinyin is
				// "neike".
				if (name.indexOf(keyword.toString()) != -1
						|| pinyinHelper.toPinyin(name).startsWith(
								keyword.toString())) {
					filterList.add(dept);
				}
			}
		}
		// 排序后刷新列表
		Collections.sort(filterList, pinyinComparator);
		departmentAdapter.setDepartments(filterList);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_department);
		setActionBarTitle("科室", true);
		// Must come before initView, because initView starts loadDepartments, which dereferences
		// hospitalInfo.
		hospitalInfo = (AvailableHospitalListInfo) getIntent()
				.getSerializableExtra("HospitaInfo");
		initView();
		initData();
	}

}
