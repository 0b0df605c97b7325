/*
 * Runs the screen for creating a circle. On start it shows a loading dialog and loads the user's
 * board count in the background, then closes the screen through a confirm dialog when that count
 * is 3 or more. The name field is checked against a character pattern and then by the server
 * whenever it loses focus, and the outcome sets the prompt row and the nameValid flag. The right
 * title button is enabled only when the agree box is checked, nameValid is true and a type is
 * picked. Submitting sends the name, description, uploaded photo URL and optional location and
 * type, then opens the new board's thread list; when the server reports an unjoined board with
 * that name, that board can be opened or joined from the prompt row.
 */
package com.elrimex.elrimex.circle.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.AppGlobals;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.circle.base.ui.CicleMediaBaseActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddCircleResponseData;
import com.elrimex.elrimex.communication.data.CheckBoardNameRequestData;
import com.elrimex.elrimex.communication.data.CheckBoardNameResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetHomeAddBoardListResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.task.CreateCircleTask;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.task.LoadBoardListTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.UploadPhotoTask;
import com.elrimex.elrimex.model.CircleType;
import com.elrimex.elrimex.model.LocationData;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.regex.Pattern;

/** 
 * 类描述：
 * 创建圈子
 * 
 */

public class CreateCircleActivity extends CicleMediaBaseActivity implements
		DialogInterface.OnClickListener, View.OnClickListener {

	// 请求码
	static final int REQUEST_LOCATION = 0x20;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult, so they must
	 * stay distinct.
	 */
	static final int REQUEST_CIRCLE_TYPE = 0x21;
	
	/**
	 * Intent extra read in loadInitialData; if the created circle's type name equals it, RESULT_OK
	 * is set for the caller.
	 */
	public static final String EXTRA_CIRCLE_TYPE = "circle_type";

	// 整个父页面
	ScrollView scrollView;
	// 标题组件
	TitleBar titleBar;
	// 圈子名称输入框
	EditText nameEdit;
	// 圈子描述输入框
	EditText descriptionEdit;
	// 圈子照片
	ImageView circlePhoto;
	// 圈子类型
	TextView typeText;
	// 圈子地址
	TextView locationText;
	// 阅读并同意
	CheckBox agreeCheckBox;
	// 创建规则
	View ruleView;
	// 同意按钮所在的那行
	View agreeView;
	// 提示箭头
	View promptTriangle;
	// 提示线
	View promptLine;
	// 提示所在的那行
	View promptLayout;
	// 推荐圈子所在
	View hotItem;

	// 整个内容控件
	View contentLayout;
	/**
	 * Shown in the recommended row only when the existing board's bid is "0".
	 */
	View hotBbsImage;

	// 提示图标
	ImageView promptImage;
	// 推荐圈子图标
	ImageView circleIcon;
	// 推荐圈子加入
	ImageView joinButton;

	// 用于判断名称检查的结果
	private enum CheckResult {
		/**
		 * Name check outcomes used by showPromptState: GONE hides the whole prompt and icon,
		 * SUCCESS hides the prompt but shows the check icon, and every other value shows the error
		 * prompt, with EXIST_JOIN also filling the recommended row.
		 */
		GONE, EXIST, EXIST_JOIN, SENSITIVE, ONLY_WORD, NO_NAME, SUCCESS
	}

	// 提示信息
	TextView promptText;
	// 推荐圈子:圈子名称
	TextView nameText;
	// 推荐圈子:圈子详细信息
	TextView detailText;

	// 照片Drawable
	BitmapDrawable photoDrawable;
	// 照片AID
	String photoAid;
	// 照片地址
	String photoUrl;

	/**
	 * Shared instance from ImageLoader.getInstance(), used here only to show the existing board's
	 * cover.
	 */
	protected ImageLoader imageLoader;

	// 暂时无用的数据。
	int reservedIntU;
	int reservedIntV;
	int reservedIntZ;
	/**
	 * Stays null until the type picker returns one, which keeps the submit button disabled; its
	 * typeName is sent with the creation request.
	 */
	CircleType selectedType;
	int reservedIntAa;
	/**
	 * Type name passed in through EXTRA_CIRCLE_TYPE, compared with selectedType after a successful
	 * create.
	 */
	private String initialCircleType;
	/**
	 * Read from the "advThread" extra (default false); when true, goBack opens the menu activity
	 * before finishing.
	 */
	private boolean fromAdvThread;
	// 添加的地址
	LocationData selectedLocation;
	// 原有的圈子
	private CircleBBsItemResponseData existingBoard = null;
	// 名称是否合法
	private boolean nameValid = false;
	// 是否显示键盘
	boolean keyboardShown = false;
	boolean reservedFlagX = false;
	boolean reservedFlagY = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews looks up its views; loadInitialData starts the
		// board count request before the views are wired.
		setContentView(R.layout.circle_create_view);
		// 初始化图片加载器
		imageLoader = ImageLoader.getInstance();
		loadInitialData();
		initViews();

	}

	// 加载初始数据
	private void loadInitialData() {
		// 显示一个正在加载的框，用于判断创建圈子的限制
		showLoadingDialog(R.string.app_name, R.string.mobile_loading);
		// Read here so goBack can branch on it later.
		fromAdvThread = getIntent().getBooleanExtra("advThread", false);
		// 加载当期的圈子数量
		new LoadBoardListTask(new ResultCallback() {
			public void onResult(Object result) {
				onLoadBoardCountResult(result);
			}
		}).execute();
		// 传入的圈子类型
		initialCircleType = getIntent().getStringExtra(EXTRA_CIRCLE_TYPE);
	}

	// 隐藏输入法
	private void hideKeyboard() {
		// Acts only when keyboardShown is true; that flag is kept by showKeyboard and the name
		// focus listener rather than read from the input method, and hiding uses the token of the
		// currently focused view.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (keyboardShown) {
			keyboardShown = !keyboardShown;
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 显示输入法
	private void showKeyboard() {
		// The flag is set first so a later hideKeyboard call will act; toggleSoftInput flips the
		// keyboard's visibility rather than forcing it on.
		keyboardShown = true;
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// 初始化页面元素
	private void initViews() {

		scrollView = (ScrollView) findViewById(R.id.sv_main);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		circlePhoto = (ImageView) findViewById(R.id.img_cricle_photo);
		nameEdit = (EditText) findViewById(R.id.edt_cricle_name);
		descriptionEdit = (EditText) findViewById(R.id.edt_circle_decript);
		typeText = (TextView) findViewById(R.id.edt_cricle_type);
		locationText = (TextView) findViewById(R.id.edt_cricle_location);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
		promptTriangle = findViewById(R.id.prompt_triangle);
		promptLine = findViewById(R.id.prompt_line);
		promptLayout = findViewById(R.id.prompt_layout);
		hotItem = findViewById(R.id.hot_item);
		contentLayout = findViewById(R.id.layout);
		hotBbsImage = findViewById(R.id.img_circle_hot_bbs);
		promptText = (TextView) findViewById(R.id.prompt_tv);
		nameText = (TextView) findViewById(R.id.tv_name);
		detailText = (TextView) findViewById(R.id.tv_detail);
		promptImage = (ImageView) findViewById(R.id.prompt_img);
		circleIcon = (ImageView) findViewById(R.id.img_circle_icon);
		joinButton = (ImageView) findViewById(R.id.img_circle_join_in);

		agreeView = findViewById(R.id.agree);
		ruleView = findViewById(R.id.circle_rule);

		scrollView.setLongClickable(true);
		// Any drag hides the keyboard, and every touch moves focus to the scroll view so the name
		// field loses focus and its check runs; returning false lets scrolling carry on.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_MOVE == event.getAction()) {
					hideKeyboard();
				}
				scrollView.setFocusable(true);
				scrollView.setFocusableInTouchMode(true);
				scrollView.requestFocus();
				return false;
			}
		});

		titleBar.setTitleText(getResources().getString(R.string.circle_create), getResources().getColor(R.color.title_base_txt));
		titleBar.setTitleBackVisiblity(View.GONE);
		titleBar.setLeftTextCoror(getResources().getColor(R.color.title_base_txt));
		titleBar.setLeftTextPadding(10, 0, 0, 0);
		// Cancel goes through goBack, the same path as the back key.
		titleBar.setLeftButton(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				goBack();
			}
		}, "取消");
		titleBar.setRightButton("确定", new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				setStatistics("770025");
				// Moving focus to the title bar also fires nameFocusListener, which starts its own
				// check with needsSubmit false; the explicit call with true is the one that
				// submits once the server accepts the name.
				if (nameEdit.isFocused()) {
					titleBar.setFocusable(true);
					titleBar.setFocusableInTouchMode(true);
					titleBar.requestFocus();
					checkName(nameEdit.getText().toString(), true);
				} else {
					submitCreate();
				}
			}
		});
		titleBar.setRightTextPadding(0, 0, 10, 0);
		// The button starts disabled; only refreshSubmitButton enables it.
		titleBar.setRightTextIsClick(false);
		titleBar.setRightTextCoror(getResources().getColor(R.color.color_left));
		
		// 推荐的圈子名称最大不能超过多少。
		nameText.setMaxWidth(CommonUtils2.dip2px(this, 150.0F));

		// 设置点击事件。
		circlePhoto.setOnClickListener(this);
		ruleView.setOnClickListener(this);
		agreeView.setOnClickListener(this);
		locationText.setOnClickListener(this);
		typeText.setOnClickListener(this);
		descriptionEdit.setOnClickListener(this);
		hotItem.setOnClickListener(this);
		joinButton.setOnClickListener(this);

		// Losing focus here starts the name check; the watcher below updates the button as the
		// user types.
		nameEdit.setOnFocusChangeListener(nameFocusListener);
		descriptionEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_MULTI_LINE);

		nameEdit.addTextChangedListener(nameWatcher);
		agreeCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						refreshSubmitButton();
					}
				});
		// Tapping blank content or the root layout takes focus away from the name field, which
		// triggers its check.
		contentLayout.setOnTouchListener(touchFocusListener);
		findViewById(R.id.rl_full).setOnTouchListener(touchFocusListener);
	}

	/*
	 * 点击时先让控件获取焦点
	 */
	@Override
	public void onClick(View v) {

		// Each clicked view takes focus first, so tapping any field pulls focus from the name
		// field and runs its check before the click action.
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		switch (v.getId()) {

		// 添加照片
		case R.id.img_cricle_photo:
			openPhotoPicker();
			break;
		case R.id.edt_circle_decript:
			setStatistics("770027");
			break;
		// 添加圈子类型
		case R.id.edt_cricle_type:
			openTypePicker();
			break;
		// 添加位置
		case R.id.edt_cricle_location:
			openLocationPicker();
			break;
		// 同意框
		case R.id.agree:
			// Toggling the box fires its change listener, which refreshes the submit button.
			agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
			break;
		// 打开的圈子规则
		case R.id.circle_rule:
			openRules();
			break;
		case R.id.hot_item:
			// existingBoard is set only on the EXIST_JOIN path, the only case where this row is
			// visible.
			openBoard(existingBoard);
			break;
		case R.id.img_circle_join_in:
			joinBoard(existingBoard);
			break;
		default:
			break;
		}
	}

	/**
	 * 打开规则
	 */
	private void openRules() {
		UrlOpener.open(this, "https://www.community.example/forum-464900-thread-18211455499701087-1-1.html");
	}

	/**
	 * 打开定位选择
	 */
	private void openLocationPicker() {
		setStatistics("770028");
		// The current location name, or "" when none is chosen, is passed so the picker can show
		// it.
		Intent intent = new Intent(this, LocationActivity.class);
		intent.putExtra("location_add",
				selectedLocation == null ? "" : selectedLocation.name);
		startActivityForResult(intent, REQUEST_LOCATION);
	}

	/*
	 * 打开圈子类型选择。
	 */
	private void openTypePicker() {
		setStatistics("770029");
		Intent intent = new Intent(this, CircleTypeActivity.class);
		// A type is preselected only when one has already been chosen.
		if (selectedType != null) {
			intent.putExtra("d_type",
					selectedType.typeName);
		}
		startActivityForResult(intent, REQUEST_CIRCLE_TYPE);
	}

	// 根据名称检查结果显示提示
	private void showPromptState(CheckResult state) {

		// GONE and SUCCESS share the hidden prompt and differ only in the icon; GONE is used while
		// the name field has focus.
		if (state == CheckResult.GONE || state == CheckResult.SUCCESS) {
			promptLayout.setVisibility(View.GONE);
			promptLine.setVisibility(View.GONE);
			promptTriangle.setVisibility(View.GONE);
			if (state == CheckResult.GONE) {
				promptImage.setVisibility(View.GONE);
			} else {
				promptImage.setVisibility(View.VISIBLE);
				promptImage.setImageResource(R.drawable.circle_create_checked);
			}
		} else {
			promptImage.setVisibility(View.VISIBLE);
			promptLayout.setVisibility(View.VISIBLE);
			promptLine.setVisibility(View.VISIBLE);
			promptTriangle.setVisibility(View.VISIBLE);
			promptText.setVisibility(View.VISIBLE);
			promptImage.setImageResource(R.drawable.circle_create_check_err);

			if (state == CheckResult.EXIST_JOIN) {
				hotItem.setVisibility(View.VISIBLE);
				promptText
						.setText(getText(R.string.circle_create_exist_join));
				// existingBoard is assigned in onCheckResult just before EXIST_JOIN is shown, so
				// it is set here.
				nameText.setText(existingBoard.getName());
				detailText.setText("帖子："
						+ CommonUtils2
								.formatCount(existingBoard.getTotal_tid_num())
						+ getString(R.string.space) + "成员："
						+ CommonUtils2.formatCount(existingBoard.getSubscribe_num()));
				hotBbsImage.setVisibility(View.GONE);
				// A bid of "0" marks the board that gets the extra image; the same value sends
				// openBoard down its fid route.
				if ("0".equals(existingBoard.getBid())) {
					hotBbsImage.setVisibility(View.VISIBLE);
				}

				if (existingBoard.isSubscribe()) {
					joinButton.setImageResource(R.drawable.circle_bbs_joined);
				} else {
					joinButton.setImageResource(R.drawable.index_circle_join);
				}

				// A placeholder icon is set first so an empty cover still shows an image.
				circleIcon.setImageResource(R.drawable.draft_icon);

				if (CommonUtils2.isNotEmpty(existingBoard.getCover())) {
					imageLoader.displayImage(existingBoard.getCover(),
							circleIcon);
				}
				setStatistics("400951");
			} else {
				hotItem.setVisibility(View.GONE);
				if (state == CheckResult.EXIST) {
					promptText.setText(getText(R.string.circle_create_exist));
					setStatistics("400954");
				} else if (state == CheckResult.ONLY_WORD) {
					promptText
							.setText(getText(R.string.circle_create_only_support));
				} else if (state == CheckResult.NO_NAME) {
					promptText
							.setText(getText(R.string.circle_create_no_name));
				} else if (state == CheckResult.SENSITIVE) {
					promptText
							.setText(getText(R.string.circle_create_sensitive));
				}
			}
		}
	}

	// 判断是否有效的圈子名称
	private boolean isValidCircleName(String name) {
		// Matches one or more ASCII letters, digits, underscores or CJK ideographs from U+4E00 to
		// U+9FA5; for example "abc_中文1" passes, while "a b" fails on the space and "" fails
		// because at least one character is required.
		String regex = "^[a-zA-Z0-9\u4E00-\u9FA5_]+$";
		return Pattern.compile(regex).matcher(name).matches();
	}

	// 刷新确定按钮的状态
	private void refreshSubmitButton() {
		// All three conditions are needed; if any one is missing, the button is greyed out and
		// disabled.
		if (agreeCheckBox.isChecked() && nameValid && selectedType != null) {
			titleBar.setRightTextIsClick(true);
			titleBar.setRightTextCoror(getResources().getColor(
					R.color.title_base_txt));
		} else {
			titleBar.setRightTextCoror(getResources().getColor(
					R.color.color_left));
			titleBar.setRightTextIsClick(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null data, as when a picker is closed without a result, leaves the previous selection as
		// it was.
		if (data != null) {
			switch (requestCode) {
			case REQUEST_LOCATION:
				selectedLocation = (LocationData) data
						.getSerializableExtra("FROM_LOCATION");
				// A latitude of exactly 0.0 counts as no location, so the hint text is shown
				// again.
				if (selectedLocation == null || 0.0 == selectedLocation.lat) {
					locationText
							.setText(getString(R.string.bbs_location_hint));
					locationText.setTextColor(getResources().getColorStateList(
							R.color.login_bind_hint));
				} else {
					locationText.setText(selectedLocation.name);
					locationText.setTextColor(getResources()
							.getColorStateList(R.color.business_def_txt));
				}
				break;
			case REQUEST_CIRCLE_TYPE:
				selectedType = (CircleType) data
						.getSerializableExtra("FROM_TYPE");
				// Clearing the type restores the hint and disables the submit button.
				if (selectedType == null) {
					typeText.setText(getString(R.string.bbs_type_hint));
					typeText.setTextColor(getResources().getColorStateList(
							R.color.login_bind_hint));
					refreshSubmitButton();
				} else {
					typeText.setText(selectedType.typeName);
					typeText.setTextColor(getResources().getColorStateList(
							R.color.business_def_txt));
					// 更新发送按钮
					refreshSubmitButton();
				}
				break;

			default:
				break;
			}
		}
	}

	// 提交创建圈子
	private void submitCreate() {
		// Both fields are trimmed, so only inner spaces reach the pattern, which rejects them.
		String name = nameEdit.getText().toString().trim();
		String decription = descriptionEdit.getText().toString().trim();
		if (isValidCircleName(name)) {
			// Length counts UTF-16 chars: a 15-character name is sent, a 16-character one gets the
			// over-length dialog.
			if (name.length() <= 15) {
				CreateCircleTask task = new CreateCircleTask(name, decription,
						photoUrl, new ResultCallback() {
							public void onResult(Object result) {
								onCreateResult(result);
							}
						});
				if (selectedLocation != null) {
					// Latitude and longitude are turned into strings by concatenation, such as ""
					// + 31.2 giving "31.2".
					task.setLocation(selectedLocation.address, ""
							+ selectedLocation.lat, ""
							+ selectedLocation.lon);
				}
				if (selectedType != null) {
					task.setType(selectedType.typeName);
				}
				task.execute();
				// Dismissed in onCreateResult once the task reports back.
				showLoadingDialog(R.string.app_name, R.string.wait_loading);
			} else {
				showMessageDialog(R.string.app_name, R.string.circle_creater_name_over);
			}
		} else {
			Toast.makeText(this, "圈子名称只能包含汉字、字母和、数字和下划线。",
					Toast.LENGTH_SHORT).show();
		}
	}

	// 打开选图片
	private void openPhotoPicker() {
		setStatistics("770026");
		showPhotoSourceDialog("操作", "拍照", "照片");
	}

	/**
	 * 加载圈子数量的回调，数量达到上限时提示无法继续创建，确认后关闭页面
	 */
	private void onLoadBoardCountResult(Object result) {
		// The loading dialog from loadInitialData is closed first; a null result leaves creation
		// allowed.
		dismissLoadingDialog();
		// 圈子数量达到3个时，显示一个提示框信息。
		if (result != null
				&& ((GetHomeAddBoardListResponseData) result).total_count >= 3) {
			// This activity is the dialog listener, so a press runs onClick(DialogInterface, int)
			// and closes the screen.
			showConfirmDialog(R.string.app_name,
					R.string.circle_creater_over_totle, this, false);
		}
	}

	// 创建圈子的回调方法
	private void onCreateResult(Object result) {
		dismissLoadingDialog();
		if (result != null) {
			AddCircleResponseData response = (AddCircleResponseData) result;
			// Code 1 is the only success value; any other response shows the failure dialog.
			if (response != null && response.getCode() == 1) {
				ToastHelper.show(this,
						getString(R.string.circle_create_succ));
				if (initialCircleType != null
						&& initialCircleType.equals(selectedType.typeName)) {
					setResult(RESULT_OK);
				}
				// Marks the board list as changed in the app-wide content so other screens can
				// reload it.
				AppGlobals.mAppContent.setBoardListChanged(true);
				Intent it = new Intent(this,
						InterestGroupThreadListActivity.class);
				// The new board's bid is parsed to a long for the thread list screen.
				it.putExtra("bid", Long.parseLong(response.getBoard().getBid()));
				startActivity(it);
				finish();
			} else {
				showMessageDialog(R.string.app_name,
						R.string.circle_create_failed);
			}
		}
	}

	// 上传照片回调方法
	private void onUploadPhotoResult(Object result) {
		// Closes the dialog opened in onPhotoSelected; on success it stores the file's aid and
		// original URL, and only then shows the chosen drawable in the photo view.
		dismissLoadingDialog();
		if (result != null) {
			UpdateUserInfoResponseData response = (UpdateUserInfoResponseData) result;
			if (response != null && response.getCode() == 1) {
				this.photoAid = response.getFile().getAid();
				this.photoUrl = response.getFile().getOrig_url();
				circlePhoto.setImageDrawable(photoDrawable);
			}
		}
	}

	// 选好图片后上传
	@Override
	public void onPhotoSelected(BitmapDrawable drawable, File file) {
		// The drawable is kept so the preview is shown only after the upload succeeds.
		showLoadingDialog(R.string.app_name,
				R.string.my_update_photo);
		UploadPhotoTask task = new UploadPhotoTask(file, "thread",
				new ResultCallback() {
					public void onResult(Object result) {
						onUploadPhotoResult(result);
					}
				});
		task.execute();
		photoDrawable = drawable;
	}

	// 对话框关闭结束
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored: any button on the limit dialog closes the screen.
		finish();
	}

	// 加入圈子
	protected void joinBoard(CircleBBsItemResponseData bbsItemResponseData) {
		// Needs a board and a passed login check; a subscribed board is opened, otherwise it is
		// joined by bid when the bid is positive, else by fid with city name when the fid is
		// positive, and the chosen id is used for the statistics event.
		if (bbsItemResponseData != null && checkLogin(11)) {
			if (bbsItemResponseData.isSubscribe()) {
				openBoard(bbsItemResponseData);
			} else {
				String bid = "";
				if (!"".equals(bbsItemResponseData.getBid())
						&& Long.parseLong(bbsItemResponseData.getBid()) > 0) {
					bid = bbsItemResponseData.getBid();
					JoinBoardTask task = new JoinBoardTask(
							Long.parseLong(bbsItemResponseData.getBid()),
							new ResultCallback() {
								public void onResult(Object result) {
									onSubscribeResult((Boolean) result);
								}
							});
					task.execute();
				} else if (!"".equals(bbsItemResponseData.getFid())
						&& bbsItemResponseData.getFid() > 0) {
					bid = String.valueOf(bbsItemResponseData.getFid());
					JoinBoardTask task = new JoinBoardTask(
							bbsItemResponseData.getFid(),
							bbsItemResponseData.getCity_name(),
							new ResultCallback() {
								public void onResult(Object result) {
									onSubscribeResult((Boolean) result);
								}
							});
					task.execute();
				}
				if (CommonUtils2.isNotEmpty(bid)) {
					setStatistics("400953_" + bid);
				}
			}
		}
	}

	/**
	 * On true, marks existingBoard as subscribed, flags the board list as changed and switches the
	 * join icon; false changes nothing.
	 */
	protected void onSubscribeResult(Boolean result) {

		if (result) {
			AppGlobals.mAppContent.setBoardListChanged(true);
			existingBoard.setSubscribe(true);
			joinButton.setImageResource(R.drawable.circle_bbs_joined);
		}

	}

	/**
	 * Chooses the screen: board type 8 opens the business list by bid, a bid other than "" or "0"
	 * opens the interest group list, fid 164 opens a fixed web page, and any other fid opens the
	 * forum list with its city name; the statistics id is the fid, or the bid when the fid is 0.
	 */
	protected void openBoard(CircleBBsItemResponseData bbsItemResponseData) {
		if (bbsItemResponseData != null) {
			Intent intent;
			if (bbsItemResponseData.getBoard_type() == 8) {
				intent = new Intent(this, BusinessGroupThreadListActivity.class);
				intent.putExtra("bid",
						Long.parseLong(bbsItemResponseData.getBid()));
				startActivity(intent);
			} else if (!"".equals(bbsItemResponseData.getBid())
					&& !"0".equals(bbsItemResponseData.getBid())) {
				intent = new Intent(this, InterestGroupThreadListActivity.class);
				intent.putExtra("bid",
						Long.parseLong(bbsItemResponseData.getBid()));
				startActivity(intent);
			} else {
				if (164 == bbsItemResponseData.getFid()) {
					UrlOpener.open(this, "https://www.community.example/wap/love/list-164-1.html");
				} else {
					intent = new Intent(this, ForumThreadsListActivity.class);
					intent.putExtra("fid", bbsItemResponseData.getFid());
					intent.putExtra("cityName",
							bbsItemResponseData.getCity_name());
					startActivity(intent);
				}
			}
			setStatistics(("400952_" + (bbsItemResponseData.getFid() == 0 ? bbsItemResponseData
					.getBid() : bbsItemResponseData.getFid())));
		}
	}

	/*
	 * 检查圈子名称是否可用，needsSubmit 为 true 时检查通过后直接提交创建
	 */
	class CheckBoardNameTask extends
			AsyncTask<Integer, Object, CheckBoardNameResponseData> {

		private String boardName;

		private boolean needsSubmit = false;

		public CheckBoardNameTask(String boardName, boolean needsSubmit) {
			super();
			this.boardName = boardName;
			this.needsSubmit = needsSubmit;
		}

		@Override
		protected CheckBoardNameResponseData doInBackground(Integer... params) {
			// Runs off the main thread with a silent sender; the response goes to onPostExecute on
			// the main thread.
			RequestSender sender = new RequestSender(
					CreateCircleActivity.this, false);
			sender.setSilent(true);
			CheckBoardNameRequestData request = new CheckBoardNameRequestData();
			request.setName(boardName);
			CheckBoardNameResponseData response = (CheckBoardNameResponseData) sender
					.send(request);
			return response;
		}

		@Override
		protected void onPostExecute(CheckBoardNameResponseData result) {
			onCheckResult(result);
		}

		protected void onCheckResult(CheckBoardNameResponseData response) {
			// Only -1 and 2050101 are let through; any other error shows its message as a toast
			// and drops the response, so the prompt is left as it was.
			if (response != null && response.getError() != -1
					&& response.getError() != 2050101) {
				Toast.makeText(
						CreateCircleActivity.this.context,
						CommonUtils2.getErrorMessage(CreateCircleActivity.this,
								String.valueOf(response.getError())),
						Toast.LENGTH_SHORT).show();
				response = null;
			}
			if (response != null) {
				// 2050101 is shown as the sensitive-name prompt.
				if (response.getError() == 2050101) {
					showPromptState(CheckResult.SENSITIVE);
				} else if (response.is_exist()) {
					// An existing name becomes EXIST_JOIN only when a recommended board comes back
					// with status 0 and is not subscribed; otherwise the plain EXIST prompt is
					// shown.
					if (response.getRec_board() != null
							&& response.getRec_board().getStatus() == 0
							&& !response.getRec_board().isSubscribe()) {
						existingBoard = response.getRec_board();
						showPromptState(CheckResult.EXIST_JOIN);
					} else {
						showPromptState(CheckResult.EXIST);
					}
				} else {
					showPromptState(CheckResult.SUCCESS);
					// This is the only place nameValid becomes true; checkName sets it false
					// before every check.
					nameValid = true;
					// 针对用户输入的提交，进行判断
					if (needsSubmit) {
						submitCreate();
					}
				}
			}
			// Runs on every outcome, including a dropped response, so the button follows
			// nameValid.
			refreshSubmitButton();
		}
	}
	// 名称输入框获得焦点时隐藏提示，失去焦点时检查名称
	View.OnFocusChangeListener nameFocusListener = new View.OnFocusChangeListener() {

		// Gaining focus marks the keyboard as shown and hides the prompt; losing focus checks the
		// name without submitting.
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				keyboardShown = true;
			} else {
				checkName(nameEdit.getText().toString(), false);
			}
			if (hasFocus) {
				showPromptState(CheckResult.GONE);
			}
		}
	};
	// 触摸时让控件获取焦点
	View.OnTouchListener touchFocusListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false lets the touch go on to the view's own handling after focus moves.
			v.setFocusable(true);
			v.setFocusableInTouchMode(true);
			v.requestFocus();
			return false;
		}
	};
	// 名称输入变化时更新确定按钮
	TextWatcher nameWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void beforeTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void afterTextChanged(Editable s) {
			// Blank or whitespace-only text disables the button directly; typing does not reset
			// nameValid, which only changes when the next check runs.
			if (CommonUtils2.isEmpty(s.toString().trim())) {
				titleBar.setRightTextIsClick(false);
				titleBar.setRightTextCoror(getResources().getColor(
						R.color.color_left));
			} else {
				refreshSubmitButton();
			}
		}
	};

	// 起一个合法性检查作用。
	private void checkName(String name, boolean needsSubmit) {
		// Resets nameValid, then runs the cheap local checks in order: empty gives NO_NAME, a
		// pattern mismatch gives ONLY_WORD, and only a passing name is sent to the server.
		nameValid = false;
		if (CommonUtils2.isEmpty(name)) {
			showPromptState(CheckResult.NO_NAME);
		} else if (!name.matches("[a-zA-Z0-9\u4E00-\u9FA5_]+")) {
			showPromptState(CheckResult.ONLY_WORD);
		} else {
			new CheckBoardNameTask(name, needsSubmit).execute();
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	public void goBack() {
		// When the screen was opened with the advThread flag, the menu activity is started at
		// index 0 before this screen finishes.
		if (fromAdvThread) {
			Intent intent = new Intent();
			// 设置要启动的Activity
			intent.setClass(this, MenuFragmentActivity.class);
			intent.putExtra("INTENT_SELECT_MENU", 0);
			startActivity(intent);
		}
		finish();
	}
}
