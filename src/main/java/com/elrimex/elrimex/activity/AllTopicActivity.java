/*
 * Shows a ranked list of topic tags passed in through the launching intent, under a header image.
 * onCreate binds the views, sets up the title bar, then initData reads the serialized tag list and
 * an optional background URL. When tags exist, getZan joins one key per tag and runs a background
 * request, and onPostExecute writes each tag's count and clicked flag before doData attaches the
 * adapter. An empty or missing list shows the no-data text instead, and no adapter is ever set.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ZanGetsRequestData;
import com.elrimex.elrimex.communication.data.ZanGetsResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.HomeHotTag;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class AllTopicActivity extends BaseFragmentActivity {
    private TitleBar mTitleBar;
    private TextView mNotxt;
    private ListView mlistv;
    private ImageView mTopicBg;
    /**
     * Stays null until doData runs after the request, and is also handed to gotoTopic when a row
     * is clicked.
     */
    private TopicAdapter mTopicAdapter = null;
    /**
     * Replaced in initData by the intent's list, which may be null; the adapter keeps this same
     * list instance rather than a copy.
     */
    private List<HomeHotTag> tags = new ArrayList<>();
    /**
     * Written by getZan and read by the background task; it is only appended to or overwritten,
     * never cleared.
     */
    private String objectIds = "";
    private String mTagBgUrl = "";

    /**
     * Caches the three text views of a row so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        public TextView topicId;
        public TextView topicName;
        public TextView topicNum;
    }

    private void doData() {
        mTopicAdapter = new TopicAdapter(this, tags);
        mlistv.setAdapter(mTopicAdapter);
    }

    public class TopicAdapter extends BaseAdapter {
        private final Context context;
        private final List<HomeHotTag> tagList;

        public TopicAdapter(Context mContext, List<HomeHotTag> list) {
            context = mContext;
            this.tagList = list;
        }

        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = AllTopicActivity.this.getLayoutInflater().inflate(R.layout.alltopic_layout_item, null);
                holder.topicId = (TextView) convertView.findViewById(R.id.topic_id);
                holder.topicName = (TextView) convertView.findViewById(R.id.topic_name);
                holder.topicNum = (TextView) convertView.findViewById(R.id.tv_care_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The rank is 1-based, so position 0 shows "1".
            holder.topicId.setText(String.valueOf(position + 1));
            holder.topicName.setText(tagList.get(position).getTag());
            // getNum holds the total that onPostExecute computed for this tag.
            holder.topicNum.setText(String.valueOf(tagList.get(position).getNum()));

            // The listener is set again on every bind, so a recycled row opens the topic for its
            // current position, not the one it showed before.
            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    ActivityStartTools.gotoTopic(AllTopicActivity.this, tagList.get(position), mTopicAdapter);
                }
            });

            return convertView;

        }

    }

    /**
     * The list goes into the intent as a Serializable under "data", which is the key initData
     * reads back.
     */
    public static void start(Context context, ArrayList<HomeHotTag> datas) {
        Intent i = new Intent(context, AllTopicActivity.class);
        i.putExtra("data", datas);
        context.startActivity(i);
    }

    /**
     * Same as the other start method, but also passes a header image URL under "topicBg"; without
     * one, initData shows the bundled drawable.
     */
    public static void start(Context context, ArrayList<HomeHotTag> datas, String topicBg) {
        Intent i = new Intent(context, AllTopicActivity.class);
        i.putExtra("data", datas);
        i.putExtra("topicBg", topicBg);
        context.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Must run after setContentView, because the views are looked up in the inflated layout.
     */
    public void findViewById() {
        mTitleBar = (TitleBar) this.findViewById(R.id.title_bar);
        mNotxt = (TextView) this.findViewById(R.id.noTxt);
        mlistv = (ListView) this.findViewById(R.id.list);
        mTopicBg = (ImageView) this.findViewById(R.id.topic_bg);
    }

    /**
     * Leaves the title empty and makes the title bar's back button close the screen.
     */
    public void init() {
        mTitleBar.setTitleText("");
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_topic_layout);
        // The order matters: init and initData use the fields that findViewById fills in.
        findViewById();
        init();
        initData();
    }

    private void initData() {
        // Unchecked cast; the result is null when the launching intent has no "data" extra.
        tags = (List<HomeHotTag>) getIntent().getSerializableExtra("data");
        mTagBgUrl = getIntent().getStringExtra("topicBg");
        if (!TextUtils.isEmpty(mTagBgUrl)) {
            loadImage(mTagBgUrl, mTopicBg);
        } else {
            mTopicBg.setImageResource(R.drawable.topic_bg);
        }
        // A null or empty list sends no request, so the list stays hidden and only the empty-text
        // view is shown.
        if (tags != null && tags.size() > 0) {
            getZan();
        } else {
            mlistv.setVisibility(View.GONE);
            mNotxt.setVisibility(View.VISIBLE);
        }
    }

    // Builds a comma-separated list of MD5 hashes of the tag names and requests their like counts
    private void getZan() {
        if (tags.size() > 0) {
            // With two tags "a" and "b", the loop builds ",A,B" (A and B being their MD5Low keys),
            // and substring(1) removes the leading comma to give "A,B".
            if (tags.size() > 1) {
                for (int i = 0; i < tags.size(); i++) {
                    objectIds += "," + CommonUtil.MD5Low(tags.get(i).getTag());
                }
                objectIds = objectIds.substring(1);
            } else {
                // A single tag produces its key alone, with no separator.
                objectIds = CommonUtil.MD5Low(tags.get(0).getTag());
            }
            // Runs on the app's shared limited executor instead of AsyncTask's default serial one.
            new getZanTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class getZanTask extends AsyncTask<Object, Void, ZanGetsResponseData> {

        public getZanTask() {

        }

        @Override
        public ZanGetsResponseData doInBackground(Object... params) {
            ZanGetsRequestData zanGetsRequestData = new ZanGetsRequestData();
            zanGetsRequestData.setCategory(4);
            zanGetsRequestData.setObjectIds(objectIds);
            // The accessor's result is cast to the response type; onPostExecute handles a null
            // result.
            ZanGetsResponseData zanGetsResponseData = (ZanGetsResponseData) new ApiAccessor(App.instance).execute(zanGetsRequestData);
            return zanGetsResponseData;
        }

        @Override
        public void onPostExecute(ZanGetsResponseData response) {
            // With a null response, no tag is updated, but the adapter is still created below.
            if (response != null) {
                HashMap<String, Integer> zanCount = response.getCount();
                HashMap<String, Boolean> zaned = response.getZaned();
                for (int i = 0; i < tags.size(); i++) {
                    if (zanCount != null) {
                        // The fetched count is added to getIc: a count of 5 with getIc 2 gives 7,
                        // and a missing key counts as 0, giving 2.
                        Integer num = zanCount.get(CommonUtil.MD5Low(tags.get(i).getTag()));
                        tags.get(i).setNum((num != null ? num : 0) + tags.get(i).getIc());
                    } else {
                        tags.get(i).setNum(tags.get(i).getIc());
                    }
                    if (zaned != null) {
                        Boolean isZan = zaned.get(CommonUtil.MD5Low(tags.get(i).getTag()));
                        // Boolean.TRUE.equals treats a missing or null entry as not clicked.
                        tags.get(i).setClick(Boolean.TRUE.equals(isZan));
                    } else {
                        tags.get(i).setClick(false);
                    }

                }
            }
            // The adapter is created after the request finishes, whether or not it returned data.
            doData();
        }

    }

    /**
     * An empty URL clears the image; otherwise Glide shows the placeholder until the image loads,
     * and uses the application context so the load is not tied to this activity.
     */
    public void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getApplicationContext()).load(url).placeholder(R.drawable.default_img_wide).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        } else {
            imageView.setImageBitmap(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
