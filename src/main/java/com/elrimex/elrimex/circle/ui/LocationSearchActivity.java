/*
 * Lets the user search places by keyword and returns the one they pick. The search key sends the
 * trimmed keyword to PoiSearchManager for the current city and shows a progress dialog. The
 * manager answers through the two listener callbacks, which close the dialog and rebuild the
 * results. Tapping a row returns that row's place and closes the screen. The manager is released
 * when the screen is destroyed.
 */
package com.elrimex.elrimex.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.base.ui.CicleBaseActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.manager.PoiSearchManager;
import com.elrimex.elrimex.model.LocationData;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places in the current city by name for LocationActivity. The chosen place goes back
 * as FROM_LOCATION, the same extra LocationActivity returns.
 */
public class LocationSearchActivity extends CicleBaseActivity implements PoiSearchManager.PoiSearchListener {

    private PoiSearchManager poiSearch;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter: row i shows the name of locations.get(i). The item click
     * depends on this, so both lists must be cleared and filled together.
     */
    private final List<LocationData> locations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_location_search_view);
        poiSearch = PoiSearchManager.getInstance(getApplicationContext());
        // Results come back through onPoiSearchResult and onPoiSearchFailed on this activity.
        poiSearch.setSearchListener(this);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(getString(R.string.circle_location));

        ListView listView = findViewById(R.id.lv_msg);
        // The adapter gets its own empty list and is filled only by onPoiSearchResult.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The row position indexes locations directly. This works because the adapter holds
            // exactly one name per entry in the same order.
            intent.putExtra("FROM_LOCATION", locations.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        EditText searchEdit = findViewById(R.id.et_location_search);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Both the keyboard's search action and a hardware Enter key start a search. For the
            // keyboard action the event can be null, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String keyword = v.getText().toString().trim();
                // An empty or all-blank keyword starts no search and shows no dialog. The action
                // is still consumed by returning true below.
                if (!TextUtils.isEmpty(keyword)) {
                    showProgressDialog(R.string.app_name, R.string.wait_loading);
                    // The city is read from AppContent each time a search starts.
                    poiSearch.searchInCity(AppContent.getCityName(), keyword);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onPoiSearchResult(List<PoiInfo> data) {
        dismissProgressDialog();
        // Old results are replaced, not appended to.
        locations.clear();
        adapter.clear();
        for (PoiInfo poiInfo : data) {
            LocationData locationData = new LocationData();
            locationData.name = poiInfo.name;
            locationData.address = poiInfo.address;
            locationData.lat = poiInfo.location.latitude;
            locationData.lon = poiInfo.location.longitude;
            locations.add(locationData);
            adapter.add(poiInfo.name);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiSearchFailed() {
        // A failed search empties the list, so rows from an earlier search can no longer be
        // picked.
        dismissProgressDialog();
        locations.clear();
        adapter.clear();
    }

    @Override
    protected void onDestroy() {
        poiSearch.release();
        super.onDestroy();
    }
}
