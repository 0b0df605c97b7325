/*
 * Lets the user pick a report reason from a radio group and send it to the server. The "type"
 * extra decides whether it goes as a post report or as a private-message report. initViews reads
 * the intent extras into fields once at creation. The radio listener fills the reason field, and
 * the submit button does nothing while that field is empty. Each submit runs an AsyncTask:
 * onPreExecute shows the shared progressDialog, the background step sends a request through
 * RequestSender, and onPostExecute dismisses that dialog and finishes the activity on success.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.ChatReportRequestData;
import com.elrimex.elrimex.communication.data.ChatReportResponseData;
import com.elrimex.elrimex.communication.data.ReportBoardRequestData;
import com.elrimex.elrimex.communication.data.ReportForumRequestData;
import com.elrimex.elrimex.communication.data.ReportRequestData;
import com.elrimex.elrimex.communication.data.ReportResponseData;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportActivity extends BaseFragmentActivity {
	private TitleBar titleBar;
	private RadioGroup radioGroup;
	private Button reportButton;
	private long targetId;
	private long authorUid;
	private String cityName = "";
	private String reason = "";
	private ProgressDialog progressDialog;
	private String message;
	private String date;
	private int reportType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_layout);
		initViews();
	}
	
	private void initViews() {
		// A missing "fid" leaves -1, which is below the threshold in submitReport and so produces
		// a forum request.
		targetId = getIntent().getLongExtra("fid",-1);
		cityName = getIntent().getStringExtra("cname");
		// Both a null and an empty "cname" fall back to the fixed default city.
		if (cityName == null || "".equals(cityName)) {
			cityName = "hangzhou";
		}
		
		// Type 0, which is also the default when the extra is absent, selects the post report path
		// on submit; any other value selects the chat report path.
		reportType = getIntent().getIntExtra("type", 0);
		authorUid = getIntent().getLongExtra("authorUid", 0);
		message = getIntent().getStringExtra("message");
		date = getIntent().getStringExtra("date");
		
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		radioGroup = (RadioGroup)findViewById(R.id.radio_group);
		reportButton = (Button)findViewById(R.id.report_btn);
		
		titleBar.setTitleText(getString(R.string.report));
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
			
		}, getString(R.string.back));
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The checked button's label text itself becomes the reason sent to the server;
				// the submit button's background is changed here and is not reset anywhere in this
				// class.
				RadioButton radioButton = (RadioButton)findViewById(checkedId);
				reason = radioButton.getText().toString();
				reportButton.setBackgroundResource(R.drawable.report_btn_able);
			}
		});
		reportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!reason.isEmpty()) {
					// The statistics event is recorded before the task starts, so it is counted
					// even if the submission later fails.
					statisticsData.content = "400722";
					LoadData.getInstance().statisticsDate(statisticsData, true);
					if (reportType == 0) {
						new SubmitReportTask().execute();					
					} else {
						new SubmitChatReportTask().execute();
					}
				}
			}
		});
	}
	
	private class SubmitReportTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(ReportActivity.this,
					getString(R.string.app_name), getString(R.string.dialog_submiting));
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			return submitReport();
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			handleResult(result);
		}
		
		/**
		 * Runs on the background thread; returns true when the server answers code 1 or error
		 * 2060021, so both outcomes show the success toast and close the screen.
		 */
		protected Boolean submitReport() {
			ReportRequestData requestData;
			// ids below 100000000 are forums, the rest are boards
			if (targetId < 100000000) {
				requestData = new ReportForumRequestData();
				((ReportForumRequestData)requestData).setFid(targetId);
			} else {
				requestData = new ReportBoardRequestData();
				((ReportBoardRequestData)requestData).setBid(targetId);
			}
			// tid and pid are read from the intent here rather than in initViews; a missing tid is
			// sent as -1.
			requestData.setTid(getIntent().getLongExtra("tid", -1));
			requestData.setPid(getIntent().getStringExtra("pid"));
			requestData.setReason(reason);
			requestData.setDominCity(cityName);
			
			RequestSender requestSender = new RequestSender(ReportActivity.this, 1);
			ReportResponseData responseData = (ReportResponseData)requestSender.send(requestData);
			
			// A null response counts as failure.
			if (responseData != null) {
				if (responseData.getCode() == 1 || responseData.getError() == 2060021) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * On false the dialog is closed and the activity stays open with no message.
		 */
		protected void handleResult(Boolean result) {
			progressDialog.dismiss();
			if (result) {
				Toast.makeText(ReportActivity.this, getString(R.string.report_success_toast), Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	private class SubmitChatReportTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(ReportActivity.this,
					getString(R.string.app_name), getString(R.string.dialog_submiting));
		}
		
		@Override
		protected Integer doInBackground(Void... params) {
			return submitChatReport();
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			handleChatResult(result);
		}
		
		/**
		 * Maps the response to 1 for code 1, 2 when error 2060021 comes with the exact description
		 * "post report already", and 3 for anything else, including a null response.
		 */
		protected Integer submitChatReport() {
			ChatReportRequestData requestData = new ChatReportRequestData();

			requestData.setAuthorUid(authorUid);
			requestData.setMessage(message);
			requestData.setReason(reason);
			// authorUid is written in decimal through %s; if the "date" extra was absent,
			// String.format writes the text "null" in its place.
			requestData.setReportUrl(String.format("http://www.forum.example/admin/monitor/message/countaudit/view?uid=%s&date=%s", authorUid, date));
			requestData.setSource("私信");
			
			RequestSender requestSender = new RequestSender(ReportActivity.this, 1);
			ChatReportResponseData responseData = (ChatReportResponseData)requestSender.send(requestData);
			
			if (responseData != null) {
				if (responseData.getCode() == 1) {
					return 1;
				} else if (responseData.getError() == 2060021 && "post report already".equals(responseData.getError_description())) {
					return 2;
				} else {
					return 3;
				}
			} else {
				return 3;
			}
		}
		
		/**
		 * Result 3 only dismisses the dialog, leaving the screen open without a message.
		 */
		protected void handleChatResult(Integer result) {
			progressDialog.dismiss();
			if (result == 1) {
				Toast.makeText(ReportActivity.this, getString(R.string.report_success_toast), Toast.LENGTH_SHORT).show();
				finish();
			} else if (result == 2) {
				Toast.makeText(ReportActivity.this, "已经举报过了，积极处理中...", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	private void setCurrentDate() {
		long current = System.currentTimeMillis();
		Date current_date = new Date(current);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		date = formatter.format(current_date);
	}
	
}
