/*
 * Lets the user search tags on the server by text and return one of them, or a new tag name, to
 * the calling activity through setResult with the "tagName" extra. The search button's visible
 * text acts as its mode: empty input shows cancel, which closes the screen, and non-empty input
 * shows search. submitSearch checks the trimmed input's weighted length, cancels any running
 * FetchTagsTask and starts a new one. That task clears the list, fetches tags and refills the
 * shared tags array read by TagListAdapter. It shows the create-tag row only when no returned tag
 * equals the query exactly.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.SearchTagRequestData;
import com.elrimex.elrimex.communication.data.SearchTagResponseData;

public class SearchTagActivity extends BaseFragmentActivity {
	private ListView tagListView;																// 标签列表
	private AutoCompleteTextView searchInput;										// 搜索框 autocomplete
	private Button searchButton;														// 搜索或者取消按钮
	private ImageButton clearButton;																// x按钮 
	private View divider;
	private ProgressBar progressBar;
	private LinearLayout createTagLayout;
	private TextView createTagHint;
	private String createTagPrefix = "创建新标签:  ";																		// 创建标签提示前缀
	/**
	 * Shared between FetchTagsTask and TagListAdapter; it is null until the first response arrives
	 * and is set to a non-null array before the adapter is created, since getCount reads its
	 * length.
	 */
	private String[] tags;																		// 标签数组
	private TagListAdapter tagAdapter;															// 标签列表 adapter
	/**
	 * Kept so a new search can cancel the previous one while it is still running.
	 */
	private FetchTagsTask searchTask;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_tag_layout);	
		bindViews();
		initSearchBox();
		setListeners();
	}
	
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			Rect viewRect = new Rect();
			searchInput.getGlobalVisibleRect(viewRect);
            final float y = ev.getY();
            if(y < viewRect.top || y > viewRect.bottom){
                searchInput.clearFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
	
	private void bindViews() {
		tagListView = (ListView)findViewById(R.id.listView1);
		searchInput = (AutoCompleteTextView)findViewById(R.id.findsearch_text);
		searchButton = (Button)findViewById(R.id.findsearch_button);
		searchButton.setText("搜索");
		clearButton = (ImageButton)findViewById(R.id.findsearch_clear);
		createTagHint = (TextView)findViewById(R.id.textView1);
		divider = findViewById(R.id.line);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		createTagLayout = (LinearLayout)findViewById(R.id.createLyt);
	}
	
	private void initSearchBox() {
		searchInput.setHint("搜索标签");
		// The button starts in cancel mode because the box starts empty; the text watcher switches
		// it later.
		searchButton.setText(getText(R.string.cancel));
		/* 自动弹出软键盘代码 */
		searchInput.requestFocus();
	}
	
	private void setListeners() {
		
		// 键盘完成键消息
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				boolean flag = false;
				
				// The Done key only searches when the button is in search mode; otherwise false is
				// returned and the event is left unhandled.
				if(actionId == EditorInfo.IME_ACTION_DONE && "搜索".equals(String.valueOf((searchButton.getText())))){
					submitSearch();
					flag = true;
				}
				return flag;
			}
		});
		
		// 点击标签后回传数据
		tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// position indexes tags directly, matching getItem and getItemId, which both
				// return the position.
				intent.putExtra("tagName", tags[position]);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
		// 创建新标签
		createTagLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The trimmed query itself is returned as the new tag name; this row is only made
				// visible after a search with no exact match.
				intent.putExtra("tagName", searchInput.getText().toString().trim());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
		// 搜索 or 取消
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel mode hides the keyboard and returns ResultCode.returnActivity with no
				// intent, so the caller receives no tagName.
				if("取消".equals(String.valueOf(searchButton.getText()))) {
					InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm1.hideSoftInputFromWindow(tagListView.getWindowToken(), 0);
					searchInput.clearFocus();
					setResult(ResultCode.returnActivity);
					finish();
				} else if("搜索".equals(String.valueOf(searchButton.getText()))) {
					submitSearch();
				}
			}
		});
		
		// 清空
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text also fires onTextChanged, which already switches to cancel
				// mode and hides this button.
				searchInput.setText("");
				searchButton.setText(getText(R.string.cancel));
			}
		});
		
		//　监听文本输入框文本改变
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit, so button mode and clear-button visibility follow whether
				// the box is empty.
				if(searchInput.getText().length()==0)
				{
					searchButton.setText(getText(R.string.cancel));
					clearButton.setVisibility(View.GONE);
				}
				else
				{
					searchButton.setText("搜索");
					clearButton.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		//　监听文本输入框焦点
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Both branches set clear-button visibility the same way; only losing focus
				// restores the hint.
				if(!hasFocus)
				{
					if(searchInput.getText().length()==0)
					{
						clearButton.setVisibility(View.GONE);
					}
					else
					{
						clearButton.setVisibility(View.VISIBLE);
					}
					searchInput.setHint("搜索标签");
				}
				else
				{
					if(searchInput.getText().length()==0)
					{
						clearButton.setVisibility(View.GONE);
					}
					else
					{
						clearButton.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		
	}
	
	//　中文算两个字长度，英文算一个长度
	private long measureTagLength(CharSequence tag,int rule)
	{
		// Characters with codes 1 to 126 add 0.5 and all others add 1, so "ab中" measures 2. Rule 0
		// floors the sum and any other rule rounds it: "abc" gives 1.5, floored to 1 or rounded to
		// 2.
		double length=0;
		for(int i = 0; i < tag.length(); i++) 
		{
			if((tag.charAt(i) > 0) && (tag.charAt(i) < 127))
			{
				length+=0.5;
			}
			else
			{
				length++;
			}
		}
		if(rule == 0)
		{
			return (long)Math.floor(length);
		}
		else
		{
			return Math.round(length);
		}
	}
	
	// 标签adapter
	private class TagListAdapter extends BaseAdapter {
		public int getCount() {
			// Relies on tags being non-null; the adapter is created only after updateTagList has
			// set it.
			return tags.length;
		}
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			TagViewHolder viewHolder;
			// Rows are recycled: a new row is inflated only when convertView is null, and its
			// holder is stored as the view tag for reuse.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.tag_item_layout, null);
				viewHolder = new TagViewHolder();
				viewHolder.tagNameView = (TextView) convertView.findViewById(R.id.tagName);
		
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (TagViewHolder) convertView.getTag();
			}
			// Concatenating "" turns a null entry into the text "null" instead of passing null.
			viewHolder.tagNameView.setText(tags[position]+"");
			return convertView;
		}
	}
	
	private class TagViewHolder {
		public TextView tagNameView;
	}
	
	private void submitSearch()
	{
		// The weighted length is rounded, so 16 ASCII letters (8.0) pass, while 17 (8.5, rounded
		// to 9) or nine Chinese characters (9) are refused.
		if(searchInput.getText().toString().trim().length()>0&&measureTagLength(searchInput.getText().toString().trim(),1)<=8)
		{
			//　隐藏软键盘，搜索文本框不获得焦点
			InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm1.hideSoftInputFromWindow(tagListView.getWindowToken(), 0);
			searchInput.clearFocus();
			searchInput.setHint("搜索标签");
			// Only a RUNNING task is cancelled; a cancelled AsyncTask does not call onPostExecute,
			// so its older result cannot overwrite the new one.
			if(searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING){
				searchTask.cancel(true);
			}
			searchTask = new FetchTagsTask(searchInput.getText().toString().trim());
			searchTask.execute();
		}
		else
		{
			if(searchInput.getText().toString().trim().length()==0)
			{
				Toast.makeText(SearchTagActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(SearchTagActivity.this, "标签不能超过8个字", Toast.LENGTH_SHORT).show();
			}
		}
		// Reached on both valid and invalid input, so the button returns to cancel mode even
		// though the text remains.
		searchButton.setText(getText(R.string.cancel));
	}
	
	/**
	 * 获取标签数据的例程
	 *
	 */
	private class FetchTagsTask extends AsyncTask<Void, Void, SearchTagResponseData> {

		private String key;
		public FetchTagsTask(String key) {
			this.key = key;
		}
		
		@Override
		protected void onPreExecute() {
			// Old results are cleared before the request only once an adapter exists; before the
			// first search there is no adapter to refresh.
			if(tagAdapter != null){
				tags = new String[0];
				tagAdapter.notifyDataSetChanged();
			}
			progressBar.setVisibility(View.VISIBLE);
			createTagLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}

		@Override
		protected SearchTagResponseData doInBackground(Void... params) {
			return fetchTags();
		}
		
		@Override
		protected void onPostExecute(SearchTagResponseData result) {
			updateTagList(result);
		}
		
		protected SearchTagResponseData fetchTags() {
			// This sender is built with an explicit "gbk" encoding argument in addition to the two
			// used elsewhere in this document.
			RequestSender requestSender = new RequestSender(SearchTagActivity.this, 1, "gbk");
			SearchTagRequestData requestData = new SearchTagRequestData();
			requestData.setTagsInput(key);
			SearchTagResponseData responseData = (SearchTagResponseData)requestSender.send(requestData);
			if(null == responseData) {
				return null;
			}
			return responseData;
		}
		
		protected void updateTagList(SearchTagResponseData responseData) {
			// A null response leaves the list as onPreExecute cleared it and the create row
			// hidden; only the progress bar is removed.
			if (null != responseData) {
				tags = responseData.getTag_list();
				if(tags == null){
					tags = new String[0];
				}
				if(tags.length>0)
				{
					// The create row is shown only when the loop reaches the last index without an
					// exact, case-sensitive match; a match at any index hides it and stops the
					// loop. For key "java" and tags {"javascript","java"}, the second entry
					// matches and the row stays hidden.
					for(int i = 0; i < tags.length; i++)
					{
						if(key.equals(tags[i]))
						{
							// 隐藏标签创建
							createTagLayout.setVisibility(View.GONE);
							divider.setVisibility(View.GONE);
							break;
						}
						if(i == tags.length - 1)
						{
							// 开启标签创建
							createTagLayout.setVisibility(View.VISIBLE);
							divider.setVisibility(View.VISIBLE);
							createTagHint.setText(createTagPrefix+key);
						}
					}
				}
				else
				{
					createTagLayout.setVisibility(View.VISIBLE);
					divider.setVisibility(View.VISIBLE);
					createTagHint.setText(createTagPrefix+key);
				}
				// The adapter is built on the first non-null response and reused afterwards.
				if(tagAdapter != null){
					tagAdapter.notifyDataSetChanged();
				}else{
					tagAdapter = new TagListAdapter();
					tagListView.setAdapter(tagAdapter);
				}
			}
			progressBar.setVisibility(View.GONE);
		}
	}
}
