/*
 * Shows a customer-service menu whose rows each open another screen: the advice form, the user's
 * own suggestion list, a fixed forum board and a questionnaire page. Clicks on the first three
 * rows send a statistics event before starting their screen. The advice row is also gated by a
 * three-minute wait since the last advice time kept in the app content. The incoming "flag" and
 * "fromAddress" extras are read once in initViews and used for forwarding and for the back label.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;

/**
 * 找客服
 * 
 */
public class KefuActivity extends BaseFragmentActivity
{
	private TitleBar titleBar;
	private RelativeLayout settingAdviseLayout,mySuggestionLayout,questionnaireLayout,sendLayout;
	/**
	 * Value of the "flag" extra, -1 when the caller did not supply one; it is only forwarded
	 * unchanged to the advice screen.
	 */
	private int flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kefu_layout);

		{
			initViews();
			initData();
			setListeners();
		}
	}

	private void initViews()
	{
		settingAdviseLayout = (RelativeLayout) findViewById(R.id.setting_advise);	
		mySuggestionLayout = (RelativeLayout) findViewById(R.id.mysuggestion_layout);
		questionnaireLayout =  (RelativeLayout) findViewById(R.id.wenjuan_layout);
		sendLayout = (RelativeLayout) findViewById(R.id.send_layout);
		// The board row is shown only when the app name resource equals one specific forum name;
		// in any other build it is GONE, so its click listener can never fire.
		if (ElrimexApplication.getInstance().application.getResources().getString(R.string.app_name).equals("示例论坛")) {
			sendLayout.setVisibility(View.VISIBLE);
		} else {
			sendLayout.setVisibility(View.GONE);
		}

		flag = getIntent().getIntExtra("flag", -1);
		String fromAddress = getIntent().getStringExtra("fromAddress");
		// Without a caller-supplied label the back button reads "返回".
		if (fromAddress == null) {
			fromAddress = "返回";
		}
		titleBar = (TitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitleText(getResources().getString(R.string.setting_advice),getResources().getColor(R.color.color_myon));
		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				finish();
			}
		}, fromAddress);
	}
 

	private void initData()
	{
	}

	private void setListeners() {

		settingAdviseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checked on each click, so the block lifts by itself once three minutes have
				// passed; inside that window the toast below is shown instead of opening the form.
				if(canSubmitAgain()) {
					// The same statistics code is sent from both the advice entry and the
					// my-suggestion entry. The code is set on the shared statistics object right
					// before each send.
					statistics.content = "800106";
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(KefuActivity.this,
							AdviceActivity.class);
					intent.putExtra("fromAddress", "找客服");
					intent.putExtra("flag", flag);
					startActivity(intent);
				}
				else
				{
					Toast.makeText(KefuActivity.this,"您的意见我们已经收到，客服会尽快答复您。" +
							"请不要重复发哟~",Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		mySuggestionLayout.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				statistics.content = "800106";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(KefuActivity.this,
						AdviceListActivity.class);
				startActivity(intent);
			}
		});
		
		sendLayout.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				// Board visits use their own statistics code rather than the one shared by the two
				// advice rows.
				statistics.content = "400924";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(KefuActivity.this,
						InterestGroupThreadListActivity.class);
				// Fixed board id, passed as a long extra.
				intent.putExtra("bid", 49211454479396586l);
				intent.putExtra("fromAddress", "找客服");
				startActivity(intent);
			}
		});
		
		questionnaireLayout.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				Intent intent = new Intent(KefuActivity.this,
						LifeMuseumThreadActivity.class);
			    intent.putExtra("WebUrl", "https://www.wenjuan.com/s/FRBNJz/");
			    intent.putExtra("title", "问卷");
			    intent.putExtra("fromAddress", "找客服");
				startActivity(intent);
			}
		});
	}

	// 距上次提交意见超过 3 分钟才允许再次提交
	private boolean canSubmitAgain() {
		// Compares elapsed milliseconds with 180000 (3 × 60 × 1000). Example: last advice at
		// 1,000,000 ms and now 1,170,000 ms gives 170,000, so false; at 1,181,000 ms it gives
		// 181,000, so true. Exactly 180000 still returns false.
		return  (System.currentTimeMillis() - (mApp.mAppContent.getLastAdviceTime())>180000l);
	}
}
