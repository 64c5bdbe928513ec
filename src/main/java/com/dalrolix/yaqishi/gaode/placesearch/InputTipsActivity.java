/*
 * Lets the user look up places within one city and returns the choice to the calling activity.
 * Each change of the search text sends an asynchronous input-tips query limited to the city, and
 * the results fill the list. Picking a tip returns it with result code 101, and submitting the
 * text returns the keyword with result code 102. The city defaults to a constant unless the
 * launching intent carries a "CITY" extra. The callbacks share the latest tip list and its
 * adapter.
 */
package com.dalrolix.yaqishi.gaode.placesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.utlis.MyLog;

import java.util.ArrayList;
import java.util.List;

import com.dalrolix.yaqishi.adapter.InputTipsAdapter;
import com.dalrolix.yaqishi.gaode.util.Constants;
import com.dalrolix.yaqishi.gaode.util.ErrorUtil;

public class InputTipsActivity extends Activity
	implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnClickListener {
	public ListView tipsList;
	public SearchView searchView;
	public InputTipsAdapter adapter;
	public ImageView backButton;
	/**
	 * Replaced in onCreate when the intent has a non-null "CITY" extra, and passed to every query.
	 */
	public String city = Constants.DEFAULT_CITY; 
	/**
	 * Holds the latest successful result and stays null until one arrives, so item clicks do
	 * nothing before that.
	 */
	public List<Tip> tips;
	
	/**
	 * Whitespace-only text counts as empty; for example "  " gives true, so blank input clears the
	 * list instead of sending a query.
	 */
	public static boolean IsEmptyOrNullString(String s) {
	    return (s == null) || (s.trim().length() == 0);
	}
	
	public final void initSearchView() {
		searchView = (SearchView) findViewById(R.id.searchViews);
		searchView.setOnQueryTextListener(this);// 设置监听
		searchView.setIconified(false);// 展开搜索框
		searchView.onActionViewExpanded();
		searchView.setIconifiedByDefault(true);// 设置默认为缩小图标
		searchView.setSubmitButtonEnabled(false);// 隐藏提交按钮
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_tips_activirty);
		initSearchView();
		if(getIntent() != null){
			if(getIntent().getStringExtra("CITY")!= null){
				city = getIntent().getStringExtra("CITY");
			}
		}
		tipsList = (ListView) findViewById(R.id.tip_list);
		tipsList.setOnItemClickListener(this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		// 1000 is the success code of the search service
		if (rCode == 1000) {
			tips = tipList;
			List<String> listString = new ArrayList<String>();
			for (int i = 0; i < tipList.size(); i++) {
				listString.add(tipList.get(i).getName());
			}
			// A new adapter is built for each result set rather than refilling the old one.
			adapter =  
			new InputTipsAdapter(getApplicationContext(), tips);
			tipsList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			ErrorUtil.showError(this, rCode);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		if(tips != null){
			// The item comes from the list's adapter, so the cast needs that adapter to hold Tip
			// objects.
			Tip	tip = (Tip) arg0.getItemAtPosition(position);
			MyLog.d("LOG", tip.toString() + ",Point = " + String.valueOf(tip.getPoint()) + ",Address = " + tip.getAddress() + ",TypeCode = " + tip.getTypeCode() + "tip.getDistrict()  = " + tip.getDistrict() + "  all   = >" +  tip.toString() ); 
			Intent intent = new Intent();
			intent.putExtra("ExtraTip",tip);
			// Code 101 tells the caller that "ExtraTip" holds the chosen Tip, as opposed to 102
			// for a typed keyword.
			setResult(101, intent);
			finish();
		}
	}

	@Override
	public boolean onQueryTextChange(String arg0) {
		if (!IsEmptyOrNullString(arg0)) {
			InputtipsQuery newInputQuery = new InputtipsQuery(arg0, city);
			// Suggestions outside the given city are left out.
			newInputQuery.setCityLimit(true);
			Inputtips inputTips = new Inputtips(getApplicationContext(),
					newInputQuery);
			inputTips.setInputtipsListener(this);
			inputTips.requestInputtipsAsyn();
		} else {
			if (adapter != null && tips != null) {
				// Empties the list that was handed to the adapter, then asks the adapter to
				// redraw.
				tips.clear();
				adapter.notifyDataSetChanged();
			}
		}
		// Returning false lets the SearchView carry out its default handling as well.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String arg0) {
		Intent intent = new Intent();
		intent.putExtra("KeyWord",arg0);
		setResult(102, intent);
		finish();
		return false;
	}
}
