/*
 * Lets the user choose a city, either from a bundled list or by locating the device and resolving
 * the place through a server lookup. The list comes from the site_list array in json.txt and is
 * sorted by the first letter of each short name. A side bar jumps to a letter, and a header pinned
 * over the list follows the section being scrolled. Picking or locating a city stores the city
 * code and display name in AppContent, refreshes ad data and finishes with RESULT_OK. The isBack
 * flag, set on every exit path, stops a lookup that finishes late from changing anything.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.LoadingHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetCityInfoRequestData;
import com.elrimex.elrimex.communication.data.GetCityInfoResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.LocationUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.kotlin.utils.StrUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SideBar;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.statisticssdk.core.LoadData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseCityActivity extends BaseFragmentActivity implements
		SectionIndexer {
	private ListView sortListView;
	private SideBar sideBar;
	private SortGroupMemberAdapter adapter;
	private LinearLayout titleLayout;
	private TextView title;
	private ImageView GPS_DW;
	private TextView GPS_DW_result;

	/**
	 * Sorted city rows; the same list object is handed to the adapter and read by the activity's
	 * own section methods, so the two never disagree.
	 */
	private List<CityModel> SourceDateList;
	/**
	 * Latest server lookup; a running one is cancelled before it is replaced or when the user
	 * leaves.
	 */
	private GetCityTask gCityNameTask;

	private TitleBar mTitleBar;
	/**
	 * City code at creation; doWhenBack saves a choice only if it differs from this.
	 */
	private String beofore_dingwei_cityname = "";
	private String after_dingwei_cityname = ""; // 拼音
	private String after_dingwei_cityname_c = ""; // 汉字

	/**
	 * Text shown before locating started, put back if locating fails; null when the old text was
	 * the placeholder.
	 */
	private String DWCityBefore = null;

	/**
	 * Starts at -1 so the first onScroll call always sets the pinned header.
	 */
	private int lastFirstVisibleItem = -1;

	/**
	 * Once true, a finished GetCityTask ignores its result.
	 */
	private boolean isBack = false;

	/**
	 * These three hold the place and coordinates of the last successful lookup.
	 */
	private String mDingWeiCity = "";
	private String mLat = "0";
	private String mLon = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list);
		beofore_dingwei_cityname = AppContent.getCityName();
		init();
		initData();
		setListener();
	}

	/**
	 * Fetches ad configuration and preloads it only when it carries an ad list; the subscription
	 * is not kept.
	 */
	@SuppressLint({"AutoDispose", "CheckResult"})
	private void doAdvTask() {
		LoadingHelper.getLoadingAdv()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(t -> {
					if (t != null && t.getAdv_list() != null) {
						LoadingHelper.preLoadAdvData(this, t);
					}
				});
	}

	public void init() {
		titleLayout = findViewById(R.id.title_layout);
		title = findViewById(R.id.title_layout_catalog);
		GPS_DW = findViewById(R.id.gps_dingwei);
		GPS_DW_result = findViewById(R.id.dingwei_city);
		sideBar = findViewById(R.id.sidrbar);
		TextView dialog = findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		mTitleBar = findViewById(R.id.title_bar);
		mTitleBar.setTitleText(getResources().getString(
				R.string.setting_choose_city));
	}

	/**
	 * Shows the stored location city minus its last character, e.g. "杭州市" becomes "杭州", then
	 * replaces it with a district name when the stored city code is one of three Hangzhou
	 * districts.
	 */
	public void initData() {
		String locationCity = AppContent.INSTANCE.getLocationCity();
		int from = getIntent().getIntExtra("from", 0);
		// Callers passing from=1 get no locate row.
		if (from == 1) {
			findViewById(R.id.locate_layout).setVisibility(View.GONE);
		}
		if (!locationCity.equals("") && locationCity.length() > 1) {
			GPS_DW_result.setText(locationCity.substring(0, locationCity.length() - 1));
		} else {
			GPS_DW_result.setText(locationCity);
		}
		if (locationCity.contains("杭州")) {
			if ("xiaoshan".equals(AppContent.getCityName())) {
				GPS_DW_result.setText("萧山");
			} else if ("linan".equals(AppContent.getCityName())) {
				GPS_DW_result.setText("临安");
			} else if ("yuhang".equals(AppContent.getCityName())) {
				GPS_DW_result.setText("余杭");
			}
		}
		SourceDateList = getCityNames();
		Collections.sort(SourceDateList, new PinyinComparator());

		sortListView = findViewById(R.id.country_lvcountry);
		adapter = new SortGroupMemberAdapter(ChooseCityActivity.this,
				SourceDateList);
		sortListView.setAdapter(adapter);
	}

	/**
	 * Each site_list entry becomes one CityModel of site_id, display_name and short_name; on any
	 * read or parse failure the error is logged and the rows built so far are returned, possibly
	 * none.
	 */
	private ArrayList<CityModel> getCityNames() {
		ArrayList<CityModel> cList = new ArrayList<CityModel>();
		try {
			String data = readFile("json.txt");
			JSONObject root = new JSONObject(data);
			JSONArray siteList = root.getJSONArray("site_list");

			for (int i = 0; i < siteList.length(); i++) {
				JSONObject site = siteList.getJSONObject(i);
				cList.add(new CityModel(site.getString("site_id"), site
						.getString("display_name"), site.getString("short_name")));
			}

		} catch (Exception e) {
			LoggerUtil.error(e);
		}
		return cList;
	}

	public void setListener() {
		// Maps the touched letter to the first row of that section by its character code; -1 means
		// no city starts with it, so the list stays put.
		sideBar.setOnTouchingLetterChangedListener(s -> {
			int position = adapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				sortListView.setSelection(position);
			}

		});

		// isBack is set first so a lookup still running cannot overwrite this choice. The city
		// code becomes the single push tag, with the current time as the serial number. Ad data is
		// cleared before doWhenBack saves the new city, and doAdvTask then fetches ads again.
		sortListView.setOnItemClickListener((parent, view, position, id) -> {
			isBack = true;
			after_dingwei_cityname = ((CityModel) adapter.getItem(position))
					.getCityEName();
			after_dingwei_cityname_c = ((CityModel) adapter.getItem(position))
					.getCityName();

			GPS_DW_result.setText(after_dingwei_cityname_c);
			Tag[] tags = new Tag[1];
			tags[0] = new Tag();
			tags[0].setName(after_dingwei_cityname);
			PushManager.getInstance().setTag(
					ChooseCityActivity.this,
					tags,
					System.currentTimeMillis()+"");
			LoadingHelper.clearAdvData();
			doWhenBack();
			doAdvTask();
			setResult(RESULT_OK);
			finish();
		});

		sortListView
				.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						int section = getSectionForPosition(firstVisibleItem);
						// This looks one row past the first visible one and may pass the end of
						// the list; the activity's getSectionForPosition returns 0 there, which
						// only a row with an empty sort key matches, so the push-up branch is
						// skipped.
						int nextSection = getSectionForPosition(firstVisibleItem + 1);
						int nextSecPosition = getPositionForSection(nextSection);
						// The header text and margins are reset only when the first visible row
						// changed since the last call.
						if (firstVisibleItem != lastFirstVisibleItem) {
							if (SourceDateList.size() > 0) {
								ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
										.getLayoutParams();
								params.topMargin = 0;
								params.rightMargin = DensityUtil.dp2px(20f);
								titleLayout.setLayoutParams(params);
								title.setText(SourceDateList.get(
										getPositionForSection(section))
										.getNameSort());
							}
						}
						// When the next row opens a new section, the header is pushed up by the
						// amount the first row's bottom sits inside it: a 40px header and a
						// first-row bottom at 25px give topMargin -15.
						if (nextSecPosition == firstVisibleItem + 1) {
							View childView = view.getChildAt(0);
							if (childView != null) {
								int titleHeight = titleLayout.getHeight();
								int bottom = childView.getBottom();
								ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
										.getLayoutParams();
								if (bottom < titleHeight) {
									float pushedDistance = bottom - titleHeight;
									params.topMargin = (int) pushedDistance;
									titleLayout.setLayoutParams(params);
								} else {
									if (params.topMargin != 0) {
										params.topMargin = 0;
										titleLayout.setLayoutParams(params);
									}
								}
							}
						}
						lastFirstVisibleItem = firstVisibleItem;
					}

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}
				});

		// Back from the title bar follows the same exit path as the back key.
		mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				isBack = true;
				if (gCityNameTask != null
						&& gCityNameTask.getStatus() == AsyncTask.Status.RUNNING) {
					gCityNameTask.cancel(true);
				}
				doWhenBack();
				setResult(RESULT_OK);
				finish();
			}
		}, "");

		// Runs only after location permission is granted. The placeholder "定位中" is never saved as
		// the text to restore, so tapping again while locating keeps the earlier city.
		GPS_DW.setOnClickListener(v -> {
            PermissionUtil.getPermissionWithExplain(ChooseCityActivity.this, PermissionUtil.INSTANCE.getLocation(), t -> {
                if (t) {
                    String dingweiText = GPS_DW_result.getText().toString();
                    if ("定位中".equals(dingweiText)) {
                        DWCityBefore = null;
                    } else {
                        DWCityBefore = dingweiText;
                    }

                    GPS_DW_result.setText("定位中");
                    getAddress();
                }
                return null;
            });
        });
	}

	/**
	 * The callback reads coordinates, city and locality from LocationUtils.Companion. A non-empty
	 * city stores the location time and "lon,lat", cancels any running lookup and starts a new
	 * one. Inside Hangzhou, a locality naming one of the three districts is looked up instead of
	 * the city. An empty city restores the earlier text, shows a toast and sets the location city
	 * to "杭州市".
	 */
	private void getAddress() {
		try {
			new LocationUtils().getAddress(this, () -> {
				LocationUtils.Companion location = LocationUtils.Companion;
				double temlon = location.getLon();
				double temlat = location.getLat();
				String tempCity = location.getCity();
				String locality = location.getLocality();
				if (!TextUtils.isEmpty(tempCity)) {
					SpUtil.editor()
							.putString("APPDATA_LOCATION_TIME",
									DateUtil.ms2Date())
							.apply();
					SpUtil.editor()
							.putString("APPDATA_LOCATION",
									temlon + ","
											+ temlat)
							.apply();

					if (gCityNameTask != null
							&& gCityNameTask.getStatus() == AsyncTask.Status.RUNNING) {
						gCityNameTask.cancel(true);
					}

					if (tempCity.contains("杭州")) {
						if (locality.contains("临安") || locality.contains("萧山")
								|| locality.contains("余杭")) {
							gCityNameTask = new GetCityTask(locality, temlon,
									temlat);
							gCityNameTask.execute(locality);
						} else {
							gCityNameTask = new GetCityTask(tempCity, temlon,
									temlat);
							gCityNameTask.execute(tempCity);
						}
					} else {
						gCityNameTask = new GetCityTask(tempCity, temlon,
								temlat);
						gCityNameTask.execute(tempCity);
					}
				} else {
					if (!StrUtil.isEmpty(DWCityBefore)) {
						GPS_DW_result.setText(DWCityBefore);
					}
					ToastShow.toastShortMessage("定位失败");
					AppContent.INSTANCE.setLocationCity("杭州市");
				}
				return null;
			});
		} catch (Exception exception) {
			LoggerUtil.error(exception);
		}
	}

	/**
	 * Returns the character code of a row's sort letter, e.g. "H" gives 72; positions past the end
	 * give 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		if (SourceDateList != null
				&& SourceDateList.size() > position
				&& SourceDateList.get(position).getNameSort() != null) {
			return sectionOf(SourceDateList.get(position).getNameSort());
		}
		return 0;
	}

	/**
	 * Linear scan for the first row in a section, comparing the upper-cased sort letter; returns
	 * -1 if none matches.
	 */
	@Override
	public int getPositionForSection(int sec) {
		for (int i = 0; i < SourceDateList.size(); i++) {
			if (sectionOf(SourceDateList.get(i).getNameSort()
					.toUpperCase(Locale.getDefault())) == sec) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * An empty sort key maps to section 0, which no letter can produce.
	 */
	private int sectionOf(String sort) {
		return sort.isEmpty() ? 0 : sort.charAt(0);
	}

	/**
	 * Feeds the list rows and answers section queries from its own list reference; updateListView
	 * swaps that list and redraws.
	 */
	public class SortGroupMemberAdapter extends BaseAdapter implements
			SectionIndexer {
		private List<CityModel> list = null;
		private final Context mContext;

		public SortGroupMemberAdapter(Context mContext, List<CityModel> list) {
			this.mContext = mContext;
			this.list = list;
		}

		public void updateListView(List<CityModel> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row through its ViewHolder tag. The letter header shows only on the
		 * first row of a section: with rows "B","H","H", rows 0 and 1 show a header and row 2
		 * hides it.
		 */
		@Override
		public View getView(final int position, View view, ViewGroup arg2) {
			ViewHolder viewHolder;
			final CityModel mContent = list.get(position);
			if (view == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.choose_city_item, null);
				viewHolder.titleText = view.findViewById(R.id.title);
				viewHolder.catalogText = view
						.findViewById(R.id.catalog);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			// 根据position获取分类的首字母的Char ascii值
			int section = getSectionForPosition(position);
			// 如果当前位置等于该分类首字母的Char的位置,显示首字母
			if (position == getPositionForSection(section)) {
				viewHolder.catalogText.setVisibility(View.VISIBLE);
				viewHolder.catalogText.setText(mContent.getNameSort());
			} else {
				viewHolder.catalogText.setVisibility(View.GONE);
			}
			viewHolder.titleText.setText(this.list.get(position).getCityName());
			view.setBackgroundColor(getResources().getColor(
					R.color.color_white));
			return view;
		}

		public final class ViewHolder {
			public TextView catalogText;
			public TextView titleText;
		}

		@Override
		public int getPositionForSection(int sec) {
			for (int i = 0; i < getCount(); i++) {
				if (sectionOf(list.get(i).getNameSort()
						.toUpperCase(Locale.getDefault())) == sec) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		/**
		 * Unlike the activity's version, this has no range check.
		 */
		@Override
		public int getSectionForPosition(int position) {
			return sectionOf(list.get(position).getNameSort());
		}

	}

	/**
	 * One city: id, display name, short name and the upper-cased first letter of the short name
	 * used for sorting and sections, left "" when the short name is empty.
	 */
	public class CityModel {
		public CityModel(String id, String citys, String NamePinyin) {
			this.id = id;
			this.CityName = citys;
			if (NamePinyin != "" && NamePinyin.length() > 0) {
				this.NameSort = NamePinyin.substring(0, 1).toUpperCase(
						Locale.getDefault());
			}
			this.CityEName = NamePinyin;
		}

		private String id;
		private String CityName;
		private String NameSort = "";
		private String CityEName = "";

		public String getCityEName() {
			return CityEName;
		}

		public String getCityName() {
			return CityName;
		}

		public String getId() {
			return id;
		}

		public String getNameSort() {
			return NameSort;
		}

		public void setCityEName(String cityEName) {
			CityEName = cityEName;
		}

		public void setCityName(String cityName) {
			CityName = cityName;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setNameSort(String nameSort) {
			NameSort = nameSort;
		}
	}

	/**
	 * Puts "@" rows first and "#" rows last; the rest order by their sort letter. Collections.sort
	 * is stable, so cities sharing a letter keep their file order.
	 */
	public class PinyinComparator implements Comparator<CityModel> {

		@Override
		public int compare(CityModel o1, CityModel o2) {
			if (o1.getNameSort().equals("@") || o2.getNameSort().equals("#")) {
				return -1;
			} else if (o1.getNameSort().equals("#")
					|| o2.getNameSort().equals("@")) {
				return 1;
			} else {
				return o1.getNameSort().compareTo(o2.getNameSort());
			}
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Cancels a running lookup and saves the choice before finishing; the key event is still
	 * passed to the superclass afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isBack = true;
			if (gCityNameTask != null
					&& gCityNameTask.getStatus() == AsyncTask.Status.RUNNING) {
				gCityNameTask.cancel(true);
			}
			doWhenBack();
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Always records the statistics event. A city is saved only when one was chosen and differs
	 * from the code at creation; its display name gets "市" appended when missing, e.g. "萧山"
	 * becomes "萧山市".
	 */
	public void doWhenBack() {
		statisticsData.content = "200101";
		LoadData.getInstance().statisticsDate(statisticsData, false);
		if (!after_dingwei_cityname.equals("")
				&& !after_dingwei_cityname.equals(beofore_dingwei_cityname)) {
			AppContent.setCityName(after_dingwei_cityname);
			if (!after_dingwei_cityname_c.contains("市"))
				after_dingwei_cityname_c += "市";
			AppContent.INSTANCE.setLocationCity(after_dingwei_cityname_c);
			App.Companion.setStatisticsConfiguration();
		}
	}

	/**
	 * One city lookup; the place name and coordinates are captured as strings so onPostExecute can
	 * store them.
	 */
	public class GetCityTask extends
			AsyncTask<String, String, GetCityInfoResponseData> {

		private final String gCity;
		private final String gLon;
		private final String gLat;

		public GetCityTask(String city, double lon, double lat) {
			gCity = city;
			gLon = String.valueOf(lon);
			gLat = String.valueOf(lat);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public GetCityInfoResponseData doInBackground(String... params) {
            GetCityInfoRequestData gGetCityInfoRequestData = new GetCityInfoRequestData();
            gGetCityInfoRequestData.setAddress(params[0]);
            ApiAccessor apiAccessor = new ApiAccessor(ChooseCityActivity.this, true);
            return (GetCityInfoResponseData) apiAccessor.execute(gGetCityInfoRequestData);
		}

		@Override
		public void onPostExecute(GetCityInfoResponseData result) {
            // A result counts only when present, when the user has not left, and when its error
            // field is -1. The located place becomes the location city, and the server's city_name
            // becomes the city code. The label drops the last character or shows a Hangzhou
            // district. Ads are refetched before the screen closes.
            if (result != null && !isBack && result.getError() == -1L) {
                SpUtil.editor().putBoolean("ISVALID", result.isIs_valid()).apply();
                mDingWeiCity = gCity;
                AppContent.INSTANCE.setLocationCity(mDingWeiCity);
                after_dingwei_cityname_c = mDingWeiCity;
                mLon = gLon;
                mLat = gLat;
                LoadingHelper.clearAdvData();
                after_dingwei_cityname = result.getCity_name();
                AppContent.setCityName(result.getCity_name());
                if (!mDingWeiCity.equals("")) {
                    int le = mDingWeiCity.length();
                    if (le > 1) {
                        GPS_DW_result.setText(mDingWeiCity.substring(0,
                                mDingWeiCity.length() - 1));

                    } else {
                        GPS_DW_result.setText(mDingWeiCity);
                    }
                    if (mDingWeiCity.contains("杭州")) {
                        if ("xiaoshan"
                                .equals(AppContent.getCityName())) {
                            GPS_DW_result.setText("萧山");
                        } else if ("linan"
                                .equals(AppContent.getCityName())) {
                            GPS_DW_result.setText("临安");
                        } else if ("yuhang"
                                .equals(AppContent.getCityName())) {
                            GPS_DW_result.setText("余杭");
                        }
                    }
                }
                doAdvTask();
                ChooseCityActivity.this.setResult(RESULT_OK);
                ChooseCityActivity.this.finish();
            }
		}
	}

}
