/*
 * Lets the user choose a location for a circle and returns it as a LocationData under
 * "FROM_LOCATION" with RESULT_OK. The list starts with the addresses passed in EXTRA_PO_LIST. When
 * PoiSearchManager reports results, the list is replaced with them, and a progress dialog stays up
 * until that callback. A header row offers "no location", and a search screen's result is passed
 * straight back to the caller.
 */
package com.elrimex.elrimex.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.elrimex.elrimex.AppGlobals;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.LocationAdapter;
import com.elrimex.elrimex.circle.base.ui.CicleBaseActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.communication.data.AddressData;
import com.elrimex.elrimex.manager.PoiSearchManager;
import com.elrimex.elrimex.model.LocationData;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends CicleBaseActivity implements View.OnClickListener, PoiSearchManager.PoiSearchListener {

	private TitleBar titleBar;

	private ListView listView;

	private LocationAdapter adapter;

	PoiSearchManager poiSearch;

	LinearLayout searchLayout;

	public static final String EXTRA_PO_LIST = "poList";

	TextView selectIcon;
	TextView cityText;
	TextView noShowText;
	LinearLayout noLocationLayout;
	View headerView;
	
	/**
	 * Taken from the launching intent; null when the extra is absent.
	 */
	ArrayList<AddressData> addresses;

	private ArrayList<LocationData> locations = new ArrayList<LocationData>();

	/**
	 * Name chosen earlier, used to highlight the matching row. Empty, or the no-location label,
	 * marks the header as selected instead.
	 */
	private String currentAddress = "";

	static final int REQUEST_SEARCH = 16;

	/**
	 * An empty LocationData until the user chooses. The back button returns it as it is.
	 */
	LocationData selectedLocation = new LocationData();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_location_view);
		readIntent();
		initViews();
	}

	/**
	 * The listener is registered before any search result can arrive. The launching intent must
	 * carry extras.
	 */
	private void readIntent() {
		// The progress dialog is dismissed by onPoiSearchResult or onPoiSearchFailed.
		showProgressDialog(R.string.app_name, R.string.wait_loading);
		poiSearch = PoiSearchManager.getInstance(getApplicationContext());
		poiSearch.setSearchListener(this);
		currentAddress = getIntent().getStringExtra("location_add");
		addresses = getIntent().getExtras().getParcelableArrayList(EXTRA_PO_LIST);
	}

	@Override
	protected void onDestroy() {
		// Lets go of the search manager's listener and resources when the screen is destroyed.
		poiSearch.release();
		super.onDestroy();
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getString(R.string.circle_location));
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View view) {
				// The back button also reports RESULT_OK, so the caller gets selectedLocation even
				// if nothing was picked.
				Intent intent = new Intent();
				intent.putExtra("FROM_LOCATION", selectedLocation);
				setResult(RESULT_OK, intent);
				finish();
			}
		}, getString(R.string.back));
		searchLayout = (LinearLayout) findViewById(R.id.ll_search_location);
		searchLayout.setVisibility(View.VISIBLE);
		searchLayout.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_msg);
		initHeader();
		listView.addHeaderView(headerView);
		adapter = new LocationAdapter(this);
		listView.setAdapter(adapter);
		if (addresses != null) {
			LocationData locationData = new LocationData();
			for (AddressData addressData : addresses) {
				locationData = new LocationData();
				locationData.name = addressData.getName();
				locationData.address = addressData.getAddress();
				locationData.lat = addressData.getLat();
				locationData.lon = addressData.getLon();
				locations.add(locationData);
			}
			// The earlier choice is highlighted only when addresses were passed in.
			adapter.setSelectedName(currentAddress);
		}
		adapter.setList(locations);
		// The header tick shows when there is no earlier location or it is the no-location label.
		if (CommonUtils2.isEmpty(currentAddress) || "不显示位置".equals(currentAddress)) {
			selectIcon.setVisibility(View.VISIBLE);
			noShowText.setTextColor(getResources().getColor(R.color.color_refresh));
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions include the header. The ListView's wrapping adapter returns null for a
				// header added without data, so header taps are skipped here. The header's own
				// click listener handles them instead.
				selectedLocation = (LocationData) parent.getAdapter().getItem(position);
				if (selectedLocation != null) {

					selectIcon.setVisibility(View.GONE);
					noShowText.setTextColor(getResources().getColor(R.color.hishome_color));
					adapter.setSelectedName(selectedLocation.name);
					adapter.notifyDataSetChanged();
					Intent intent = new Intent();
					intent.putExtra("FROM_LOCATION", selectedLocation);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	private void initHeader() {
		headerView = LayoutInflater.from(mContext).inflate(R.layout.circle_location_head_view, null);
		noShowText = (TextView) headerView.findViewById(R.id.tv_noshowadd);
		selectIcon = (TextView) headerView.findViewById(R.id.tv_select);
		cityText = (TextView) headerView.findViewById(R.id.tv_location_city);
		noLocationLayout = (LinearLayout) headerView.findViewById(R.id.ll_no_location);
		cityText.setText(AppGlobals.mAppContent.getCityName());
		noLocationLayout.setOnClickListener(this);
	}

	@Override
	public void onPoiSearchFailed() {
		dismissProgressDialog();
	}

	@Override
	public void onPoiSearchResult(List<PoiInfo> data) {
		dismissProgressDialog();
		// Search results replace the whole list, and the earlier choice is highlighted again by
		// name.
		locations.clear();
		LocationData locationData = new LocationData();
		for (PoiInfo poiInfo : data) {
			locationData = new LocationData();
			locationData.name = poiInfo.name;
			locationData.address = poiInfo.address;
			locationData.lat = poiInfo.location.latitude;
			locationData.lon = poiInfo.location.longitude;
			locations.add(locationData);
		}
		adapter.setList(locations);
		adapter.setSelectedName(currentAddress);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_no_location:
			selectNoLocation();
			break;
		case R.id.ll_search_location:
			openSearch();
			break;

		default:
			break;
		}
	}

	/**
	 * The result carries only a name, the same label initViews compares against to show the header
	 * tick when the screen is reopened.
	 */
	private void selectNoLocation() {
		setStatistics("400104");
		selectIcon.setVisibility(View.VISIBLE);
		noShowText.setTextColor(getResources().getColor(R.color.title_base_txt));
		selectedLocation = new LocationData();
		selectedLocation.name = "不显示位置";
		adapter.setSelectedName("");
		// 刷新列表
		adapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.putExtra("FROM_LOCATION", selectedLocation);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void openSearch() {
		startActivityForResult(new Intent(this, LocationSearchActivity.class), REQUEST_SEARCH);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The search screen's data is forwarded unchanged as this screen's result, and resultCode
		// is not checked. Null data keeps this screen open.
		if (requestCode == REQUEST_SEARCH && data != null) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

}
