/*
 * Lets the user choose a hot topic or type their own, and returns it to the caller as the "topic"
 * extra with result code 107. onCreate binds the views, and init wires the listeners and creates
 * the adapter and lists. Only then does getData start, because its asynchronous callback fills
 * those lists from a JSON array of entries with a "tag" field. While the search box is empty the
 * fetched list is shown; once text is typed, the list is hidden and a single entry echoing the
 * text appears. Picking the entry or a list item hides the keyboard and finishes.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.TopicItemProvider;
import com.elrimex.elrimex.communication.data.GetPublishContentResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.task.GetPublishContentTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @describe 选择热门话题
 */

public class PostTopicActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar mTitleBar;
    private EditText editText;
    private ImageView delete;
    private TextView entry;
    private TextView text;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshView;

    private MultiTypeAdapter mAdapter;
    private Items items;
    /**
     * Tag names parsed from the response, appended to items after parsing.
     */
    private ArrayList<String> list;
    private LinearLayoutManager mRecyclerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_topic);

        findViewById();

        init();

        getData();
    }

    private void findViewById() {
        mTitleBar = findViewById(R.id.title_bar);
        editText = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);
        entry = findViewById(R.id.entry);
        text = findViewById(R.id.text);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        refreshView = findViewById(R.id.refreshView);
    }

    private void getData() {

        // The callback runs after the task completes and relies on list, items and mAdapter
        // already being created by init.
        new GetPublishContentTask(2312250, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object o) {
                if (o == null) {
                    return;
                }

                try{
                    // The response content is itself a JSON array string, and objects without a
                    // "tag" key are skipped, so [{"tag":"a"},{"x":1}] yields only a.
                    JSONArray jsonArray = new JSONArray(((GetPublishContentResponseData)o).getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("tag")) {
                            list.add(jsonObject.getString("tag"));
                        }
                    }
                    items.addAll(list);
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    LoggerUtil.error(e);
                }

            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void init() {
        mTitleBar.setTitleText("请选择热门话题");
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {

                // The keyboard is hidden before finishing because the search box takes focus when
                // the screen opens.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                finish();
            }
        });

        // The pull-to-refresh gesture is switched off; the list is loaded only once, from
        // onCreate.
        refreshView.setEnabled(false);

        delete.setOnClickListener(this);
        entry.setOnClickListener(this);

        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed text hides the fetched list and the hint text and shows the custom
                // entry instead; clearing the text restores the list.
                if (s.toString().length() > 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    entry.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    entry.setVisibility(View.GONE);
                    text.setVisibility(View.VISIBLE);
                }

                // The tag holds the raw text that onClick returns, while the label adds markers,
                // so typing abc shows # abc # but returns abc.
                entry.setTag(s.toString());
                entry.setText("# " + s + " #");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRecyclerManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRecyclerManager);

        mAdapter = new MultiTypeAdapter();
        // String items are rendered by TopicItemProvider, which receives this activity.
        mAdapter.register(String.class, new TopicItemProvider(this));
        mRecyclerView.setAdapter(mAdapter);

        items = new Items();
        list = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Clearing the text also fires onTextChanged, which applies the same visibility
                // again.
                editText.setText("");
                mRecyclerView.setVisibility(View.VISIBLE);
                entry.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                break;

            case R.id.entry:
            case R.id.tv:
                // The topic comes from the clicked view's tag; for the entry, this is the raw
                // typed text.
                String name = (String) v.getTag();
                Intent intent = new Intent();
                intent.putExtra("topic", name);
                setResult(107, intent);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                finish();
                break;

            default:
                break;
        }
    }

}
