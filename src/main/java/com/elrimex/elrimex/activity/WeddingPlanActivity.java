/*
 * Lets the user choose which of nine fixed wedding-preparation stages to plan, shown as a
 * two-column grid of toggleable tiles, and keeps the choice per user in shared preferences.
 * onCreate builds the views and adapter first and then restores the saved list, because the
 * adapter constructor is what fills the items list. Tile clicks flip an item and update the "n/9"
 * counter and the start-button colors. The back paths save the comma-joined names, while the start
 * button, once any stage is checked, posts the plan to the server and opens the next screen with
 * result code 103.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.task.JsonPostTask;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeddingPlanActivity extends BaseFragmentActivity {
	private TitleBar titleBar;
	private GridView gridView;
	private ImageView startButton;
	private TextView stepText;
	private TextView prepareText;
	/**
	 * One StageItem per entry of stageNames, in the same order. It is created by the StageAdapter
	 * constructor, so it is null until initViews runs.
	 */
	private List<StageItem> items;
	int[] itemIndexes;
	private String requestJson;
	private int screenWidth;
	StageAdapter adapter;
	/**
	 * Count shown as "n/9". The click handler and restoreSelections keep it in step; it is not
	 * recomputed from items.
	 */
	int selectedCount = 0;
	StageItem currentItem;
	private String userId;
	int year;
	private String secondaryName;
	int month;
	/**
	 * Checked names joined by commas. saveSelections rebuilds it with a trailing comma and
	 * submitPlan without one.
	 */
	private String stageList;
	private String[] selectedStages;
	private String[] stageNames = new String[]{"订婚宴", "拍婚照", "找婚庆", "挑婚纱", "买西服", "选钻戒", "淘婚品", "订四大金刚", "订蜜月"};
	private int reserved;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wedding_plan);

		initViews();
		// Must follow initViews, since it writes into items and into the adapter created there.
		restoreSelections();

		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onClick(View v) {
				saveSelections();
				Intent intent = new Intent(WeddingPlanActivity.this, WeddingDayActivity.class);
				intent.putExtra("stage", stageList);
				// The caller receives RESULT_OK with the saved list, trailing comma included, as
				// the "stage" extra.
				WeddingPlanActivity.this.setResult(Activity.RESULT_OK, intent);				
				WeddingPlanActivity.this.finish();
			}		
		});		
		setupStartButton();
	}	
	/**
	 * Reads "weddingplan:<user id>" from PrefsFile (mode 0 is private) and marks each saved name
	 * checked at its stageNames index. String.split drops trailing empty strings, so a stored
	 * "a,b," yields two names, not three.
	 */
	private void restoreSelections() {
		SharedPreferences settings = getSharedPreferences(
				"PrefsFile", 0);
		String s = settings.getString("weddingplan:" + AppGlobals.mAppContent.getUserId(), "");
		if(!s.equals("")){
			selectedStages = s.split(",");
			// The button is shown active and the counter is taken from the entry count only when
			// the first entry is non-empty.
			if(selectedStages.length > 0 && !selectedStages[0].equals("")){
				startButton.setBackgroundResource(R.drawable.riqi_redline);
				prepareText.setTextColor(getResources().getColor(R.color.color_white));
				selectedCount = selectedStages.length;
				}
			for(int i = 0; i< selectedStages.length; i++ ){
				for(int j = 0; j< stageNames.length; j++){
					if(selectedStages[i].equals(stageNames[j])){
						currentItem = new StageItem(stageNames[j], true);
						items.set(j, currentItem);
						stepText.setText(selectedStages.length+"/9");
						adapter.notifyDataSetChanged();
					}
				}
				
			}
		}
	}
	/**
	 * Joins the checked names in grid order, each followed by a comma; with the first and third
	 * checked this gives "A,C,". An empty string is stored when nothing is checked. It opens the
	 * same PrefsFile through the application context, and commit writes synchronously.
	 */
	private void saveSelections() {		
		stageList = "";
		for(int j = 0; j< items.size(); j++){
			if(items.get(j).isChecked()){
				stageList += items.get(j).getName();
				stageList += ",";
			}
		}
		
		SharedPreferences settings = ElrimexApplication.getInstance()
				.getApplication()
				.getSharedPreferences("PrefsFile",
						Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("weddingplan:" + AppGlobals.mAppContent.getUserId(), stageList);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		// Unlike the title-bar back path, this saves but sets no result, so the caller gets no
		// "stage" extra.
		super.onBackPressed();
		saveSelections();
	};

	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		Intent intent = getIntent();
		year = intent.getIntExtra("year", 0);
		month = intent.getIntExtra("month", 0);
		secondaryName = intent.getStringExtra("secName");
		userId = AppGlobals.mAppContent.getUserId() + "";
		titleBar = (TitleBar) findViewById(R.id.wedding_plan_title_bar);
		titleBar.setTitle("大婚日", getResources().getColor(R.color.color_myon));
		startButton = (ImageView) findViewById(R.id.start_btn);
		prepareText = (TextView) findViewById(R.id.choubei);
		gridView = (GridView) findViewById(R.id.GridView1);
		// Takes 90 pixels of the row for spacing and splits the rest into two columns, e.g. a
		// width of 1080 gives (1080-90)/2 = 495.
		gridView.setColumnWidth((screenWidth-30-30-30)/2);
		stepText = (TextView) findViewById(R.id.wedding_step);
		adapter = new StageAdapter(stageNames, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// A new StageItem replaces the old one rather than the old one being changed. Its
				// name always comes from stageNames at the same position.
				if (items.get(position).isChecked() == false) {
					currentItem = new StageItem(stageNames[position], true);
					selectedCount++;					
				} else {
					currentItem = new StageItem(stageNames[position], false);
					selectedCount--;
				}
				stepText.setText(selectedCount + "/9");
				// At zero selections the start button and its label go back to the inactive look.
				if (selectedCount <= 0) {
					startButton.setBackgroundResource(R.drawable.riqi_gline);
					prepareText.setTextColor(getResources().getColor(
							R.color.color_text_base));
				} else {
					startButton.setBackgroundResource(R.drawable.riqi_redline);
					prepareText.setTextColor(getResources().getColor(
							R.color.color_white));
				}
				items.set(position, currentItem);
				adapter.notifyDataSetChanged();
			}

		});
	}

	/**
	 * The click recounts the checked items instead of relying on selectedCount, and does nothing
	 * when none are checked.
	 */
	private void setupStartButton() {
		startButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				int count = 0;
				for(int j = 0; j< items.size(); j++){
					if(items.get(j).isChecked()){
						count++;
					}
				}
				if(count>0){
					WeddingPlanActivity.this.submitPlan();
					Intent intent = new Intent(WeddingPlanActivity.this,
							SecondlouActivity.class);
					intent.putExtra("secName", secondaryName);
					WeddingPlanActivity.this.startActivity(intent);
					// finish follows startActivity, so this screen leaves the back stack and its
					// caller receives 103 rather than RESULT_OK.
					WeddingPlanActivity.this.setResult(103);
					WeddingPlanActivity.this.finish();							
				}
			}
		});
	}
	/**
	 * Sends the chosen stages through JsonPostTask as an addUserMeta request. Nothing is sent when
	 * no stage is checked.
	 */
	private void submitPlan() {
		JSONObject json = new JSONObject();
		JSONObject api_json = new JSONObject();
		// The month is not zero-padded, so month 5 gives "<year>-5".
		String time = year + "-" + month;
		stageList = "";
		for(int j = 0; j< items.size(); j++){
			if(items.get(j).isChecked()){
				stageList += items.get(j).getName();
				stageList += ",";
			}
		}
		if(!stageList.equals("")){
			// Drops the final comma, so "A,C," becomes "A,C".
			stageList = stageList.substring(0, stageList.length()-1);
		try {
			api_json.put("time", time);
			api_json.put("stage", stageList);			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			json.put("requestClass", "userInfoService");
			json.put("requestType", "addUserMeta");
			json.put("uid", userId);
			json.put("industry", "0");
			// Concatenation serializes api_json, so datas is a JSON string nested inside the
			// request rather than an object.
			json.put("datas", api_json + "");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		requestJson = json.toString();
		new JsonPostTask(requestJson).execute();
		}
	}
	/**
	 * Draws the fixed nine tiles from the activity's items list. The activity changes items and
	 * calls notifyDataSetChanged to redraw.
	 */
	class StageAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public StageAdapter(String[] stageNames,Context context) {
			// Fills the outer activity's items field, not a field of the adapter, with every stage
			// unchecked.
			items = new ArrayList<StageItem>();
			inflater = LayoutInflater.from(context);
			for (int i = 0; i < 9; i++) {
				currentItem = new StageItem(stageNames[i], false);
				items.add(currentItem);
			}
		}

		@Override
		public int getCount() {
			// Fixed at nine to match stageNames. Adding a stage means changing this, the
			// constructor loop and the "/9" labels.
			return 9;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			StageViewHolder holder = null;
			// Recycled rows reuse the holder stored as the tag, so findViewById runs once per
			// inflated row.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.wedding_item, null);
				holder = new StageViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.image);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.title);
				convertView.setTag(holder);
			} else {
				holder = (StageViewHolder) convertView.getTag();
			}
			// isChecked returns a Boolean that is unboxed here, so items made with the no-argument
			// constructor, whose checked is null, must not reach this line.
			if (items.get(position).isChecked() == false) {
				holder.imageView.setImageResource(R.drawable.riqi_gjieduan);
				holder.titleView.setTextColor(getResources().getColor(
						R.color.color_text_base));
			} else {
				holder.imageView.setImageResource(R.drawable.riqi_rjieduan);
				holder.titleView.setTextColor(getResources().getColor(
						R.color.color_white));
			}
			holder.titleView.setText(items.get(position).getName());		
			return convertView;
		}
	}

	class StageViewHolder {
		private ImageView imageView;
		private TextView titleView;
	}
	class StageItem{
		public StageItem() {
			super();
		}
		public StageItem(String name, Boolean checked) {
			super();
			this.name = name;
			this.checked = checked;
		}
		private String name;
		private Boolean checked; //状态(true 表示选中; false表示未被选中)
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setChecked(Boolean checked) {
			this.checked = checked;
		}
		
		public Boolean isChecked() {
			return checked;
		}
	}
}
