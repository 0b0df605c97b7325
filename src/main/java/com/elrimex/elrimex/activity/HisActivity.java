/*
 * Shows a read-only profile of another user, built entirely from intent extras. onCreate sets up
 * the title bar with the username extra, initViews looks up the views, and bindIntentData then
 * maps extras to display text and backgrounds. It covers verification level, medal, prestige,
 * grade, gender, birthday, life stage and city. The verification checks run in a fixed order, so a
 * later positive level overwrites the text and icon set by an earlier one. A tap on the kk layout
 * opens a thread detail screen.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

public class HisActivity extends BaseFragmentActivity {
	/**
	 * Display labels. defaultLabel and secretGenderLabel hold the same text, as do citizenLabel
	 * and verifiedCitizenLabel.
	 */
	private static final String maleLabel = "男";
	private static final String femaleLabel = "女";
	private static final String secretGenderLabel = "保密";
	private static final String defaultLabel = "保密";
	private static final String singleLabel = "单身";
	private static final String inLoveLabel = "恋爱";
	private static final String newcomerLabel = "准新人";
	private static final String newlywedLabel = "新婚";
	private static final String parentsLabel = "准爸准妈";
	private static final String childParentsLabel = "孩爸孩妈";
	private static final String citizenLabel = "认证市民";
	private static final String notObtainedLabel = "未获得";
	private static final String verifiedCitizenLabel = "认证市民";
	private static final String highVerifyLabel = "高级认证";
	private static final String talentVerifyLabel = "达人认证";

	private TitleBar titleBar;
	private TextView usernameView, sexView, birthdayView, cityView,
			lifeStageView;
	private TextView authenticationView, authenticationSetView, authImageView,
			authTextView;
	private TextView gradeView, decorationView, prestigeView;
	private String lifeStage = "", gender = "";

	private RelativeLayout kkLayout;

	private String emptyText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hishome_info_layout);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// The title is the "username" extra followed by a fixed suffix, drawn in white.
		titleBar.setTitle(getIntent().getStringExtra("username") + " 的资料",
				getResources().getColor(R.color.color_white));
		titleBar.setLeftButton(R.drawable.back_login, new ViewClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setRightButton("保存", new ViewClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		initViews();
		bindIntentData();
	}

	public void initViews() {
		authenticationView = (TextView) findViewById(R.id.authentication);
		authenticationSetView = (TextView) findViewById(R.id.setAuthentication);
		authImageView = (TextView) findViewById(R.id.setImgAuthentication);
		authTextView = (TextView) findViewById(R.id.setTextAuthentication);
		gradeView = (TextView) findViewById(R.id.setPrestige);
		prestigeView = (TextView) findViewById(R.id.setPrestigeNum);
		decorationView = (TextView) findViewById(R.id.setDecoration);
		usernameView = (TextView) findViewById(R.id.his_username);
		sexView = (TextView) findViewById(R.id.setSex);
		birthdayView = (TextView) findViewById(R.id.setBirthday);
		cityView = (TextView) findViewById(R.id.setCity);
		lifeStageView = (TextView) findViewById(R.id.setStage);
		kkLayout = (RelativeLayout) findViewById(R.id.kk_layout);
	}

	/**
	 * 拿到intent上的值来显示
	 */
	private void bindIntentData() {
		// A verify value of 0, which is also the default when the extra is missing, and a value of
		// -1 both show the same not-obtained state.
		if (getIntent().getIntExtra("verify", 0) == 0) {
			authenticationView.setText(verifiedCitizenLabel);
			authTextView.setText(notObtainedLabel);
			authTextView.setTextColor(getResources().getColor(
					R.color.grey_color));
			authImageView
					.setBackgroundResource(R.drawable.authentication_info_no);
			authTextView.setClickable(false);
		} else if (-1 == getIntent().getIntExtra("verify", 0)) {
			authenticationView.setText(verifiedCitizenLabel);
			authTextView.setText(notObtainedLabel);
			authTextView.setTextColor(getResources().getColor(
					R.color.grey_color));
			authImageView
					.setBackgroundResource(R.drawable.authentication_info_no);
			authTextView.setClickable(false);
		}
		// Any positive verify value shows the verified citizen label and icon.
		if (getIntent().getIntExtra("verify", 0) > 0) {
			authenticationView.setText(verifiedCitizenLabel);
			authTextView.setText(verifiedCitizenLabel);
			authImageView
					.setBackgroundResource(R.drawable.authentication_info_n);
			authTextView.setClickable(false);
		}
		// highVerify and then honourVerify are checked after the basic level and overwrite its
		// text and icon, so when all three are positive the talent label wins. Their description
		// extras are trimmed, so they must be present whenever the matching flag is positive.
		if (getIntent().getIntExtra("highVerify", 0) > 0) {
			authenticationView.setText(highVerifyLabel);
			authTextView.setText(getIntent().getStringExtra("highDesc").trim());
			authImageView
					.setBackgroundResource(R.drawable.authentication_info_f);
			authTextView.setClickable(false);
		}
		if (getIntent().getIntExtra("honourVerify", 0) > 0) {
			authenticationView.setText(talentVerifyLabel);
			authTextView
					.setText(getIntent().getStringExtra("honouDesc").trim());
			authImageView
					.setBackgroundResource(R.drawable.authentication_info_h);
			authTextView.setClickable(false);
		}
		String medalIds[] = getIntent().getStringArrayExtra("medalId");
		if (medalIds != null && medalIds.length > 0) {
			// The first id in the array that matches one of the three listed values picks the
			// background and ends the loop. If no id matches, the decoration view keeps its layout
			// background.
			for (int i = 0; i < medalIds.length; i++) {

				if ("12398".equals(medalIds[i])) {
					decorationView
							.setBackgroundResource(R.drawable.control_group_blue_big);
					break;
				}
				if ("12397".equals(medalIds[i])) {
					decorationView
							.setBackgroundResource(R.drawable.control_group_green_big);
					break;
				}
				if ("12396".equals(medalIds[i])) {
					decorationView
							.setBackgroundResource(R.drawable.control_group_red_big);
					break;
				}
			}
		}

		prestigeView.setText(getIntent().getStringExtra("prestige"));
		gradeView.setText(getClass(getIntent().getStringExtra("grade")));
		// 性别
		gender = getIntent().getStringExtra("gender");
		// Any gender value other than "male" or "female", including a missing one, shows the
		// secret label.
		if ("male".equals(gender)) {
			sexView.setText(maleLabel);
		} else if ("female".equals(gender)) {
			sexView.setText(femaleLabel);
		} else {
			sexView.setText(secretGenderLabel);
		}

		// 生日

		if (getIntent().getStringExtra("birth") != null
				&& getIntent().getStringExtra("birth").length() > 0) {
			// Only the first 10 characters of the birth extra are shown, so a non-empty value must
			// be at least 10 characters long.
			birthdayView.setText(getIntent().getStringExtra("birth").substring(
					0, 10));
		}

		// 生活阶段
		lifeStage = getIntent().getStringExtra("lifestage");
		// Codes "0" to "6" map to life-stage labels. Any other value, including null, leaves the
		// view's existing text in place.
		if ("0".equals(lifeStage)) {
			lifeStageView.setText(defaultLabel);
		} else if ("1".equals(lifeStage)) {
			lifeStageView.setText(singleLabel);
		} else if ("2".equals(lifeStage)) {
			lifeStageView.setText(inLoveLabel);
		} else if ("3".equals(lifeStage)) {
			lifeStageView.setText(newcomerLabel);
		} else if ("4".equals(lifeStage)) {
			lifeStageView.setText(newlywedLabel);
		} else if ("5".equals(lifeStage)) {
			lifeStageView.setText(parentsLabel);
		} else if ("6".equals(lifeStage)) {
			lifeStageView.setText(childParentsLabel);
		}
		cityView.setText(getIntent().getStringExtra("city"));

		// Opens one fixed thread through hard-coded tid, fid and cname extras, whatever user is
		// shown.
		kkLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HisActivity.this,
						ThreadDetailActivity.class);
				intent.putExtra("tid", 13501352873987159L);
				intent.putExtra("fid", 13L);
				intent.putExtra("cname", "hangzhou");
				startActivity(intent);
			}
		});
	}
}
