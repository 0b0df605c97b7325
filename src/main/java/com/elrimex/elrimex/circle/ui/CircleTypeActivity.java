/*
 * Lets the user pick a circle category from a list read from "json.txt" and returns the chosen
 * CircleType as "FROM_TYPE" with RESULT_OK. The category named in EXTRA_TYPE is highlighted when
 * the screen opens. If no category has that name, a custom type holding only the name is kept.
 */
package com.elrimex.elrimex.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.CircleTypeAdapter;
import com.elrimex.elrimex.circle.base.ui.CicleBaseActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.model.CircleType;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleTypeActivity extends CicleBaseActivity {

	public static final String EXTRA_TYPE = "d_type";

	private TitleBar titleBar;

	private ListView listView;

	private CircleTypeAdapter adapter;

	private ArrayList<CircleType> types = new ArrayList<CircleType>();

	private String selectedTypeName = "";

	CircleType selectedType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_listview);
		loadTypes();
		initViews();
	}

	/**
	 * Every element of category_list must have "id" and "name". A JSONException stops parsing but
	 * keeps the types added so far. Empty content leaves the list empty. The preselected name is
	 * read whatever the parse outcome and may be null.
	 */
	private void loadTypes() {
		try {
			String content = CommonUtils2.readFile(this, "json.txt");
			if (!"".equals(content)) {
				JSONObject jsonObject = new JSONObject(content);
				JSONArray jsonArray = jsonObject.getJSONArray("category_list");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						CircleType type = new CircleType();
						type.typeId = object.getString("id");
						type.typeName = object.getString("name");
						types.add(type);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		selectedTypeName = getIntent().getStringExtra(EXTRA_TYPE);
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getString(R.string.circle_type));
		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}, getString(R.string.back));
		listView = (ListView) findViewById(R.id.lv_msg);
		adapter = new CircleTypeAdapter(this);
		listView.setAdapter(adapter);
		adapter.setList(types);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
				selectedType = types.get(position);
				Intent intent = new Intent();
				intent.putExtra("FROM_TYPE", selectedType);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		// The first type whose name equals selectedTypeName wins. Only a row tap sends a result
		// back, so this preselection just sets the highlight and selectedType.
		if (CommonUtils2.isNotEmpty(selectedTypeName)) {
			for (int i = 0; i < types.size(); i++) {
				CircleType type = types.get(i);
				if (selectedTypeName.equals(type.typeName)) {
					adapter.setSelectedPosition(i);
					adapter.notifyDataSetChanged();
					selectedType = type;
					break;
				}
			}
			// 自定义
			if (selectedType == null) {
				// Custom type: it has the given name but no id.
				selectedType = new CircleType();
				selectedType.typeName = selectedTypeName;
			}
		}
	}
}
