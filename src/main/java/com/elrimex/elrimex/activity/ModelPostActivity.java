/*
 * Builds a structured posting form from a model description and publishes or drafts it. Intent
 * extras are read first, then the model data comes from one of three places: a local draft row
 * (draftId), the server by thread id (editing), or the server by forum id plus model id (new
 * post). PostModelController renders the model's field mappings into the content container and
 * later checks and collects their values. Submitting either starts verification or posts a
 * NEARBY_COMMENT_POST event that this activity handles itself by publishing. Backing out with
 * edits offers discard or save-to-draft, and the draft stores the whole model data as JSON.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.GetModelResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.databinding.ActivityModelpostBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.TypeImaItem;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.postmodel.CommentPostVerify;
import com.elrimex.elrimex.postmodel.PostModelController;
import com.elrimex.elrimex.postmodel.PostModelPublishHelper;
import com.elrimex.elrimex.postmodel.postmodelview.TYPIMAPostModelView;
import com.elrimex.elrimex.task.GetModelTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyDiaLog;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 框架发布页面
 */
public class ModelPostActivity extends BaseFragmentActivity {

	/**
	 * Created on the first showProgressDialog call and reused after that; it is cancelled on back,
	 * when loading finishes and in onDestroy.
	 */
	private ProgressDialog progressDialog;
	private final boolean isCheckPublishPermission = false;
	private ActivityModelpostBinding mBinding;
	private PostModelController postModelController;
	private String mCityName;
	/**
	 * Read from the KEY_MODEL_ID extra; it is used, together with mFid, only when there is neither
	 * a draft id nor a thread id.
	 */
	private String mModelId;
	/**
	 * 标题
	 */
	private String mTitle = "";
	/**
	 * 帖子id（用于编辑）
	 */
	private long mTid;
	/**
	 * Comes from the intent or from a draft's forum info; it is also passed to CommonUtil.isBoard
	 * when verification is started.
	 */
	private  String mFid;
	/**
	 * When nonzero at start the form is loaded from that draft; after an edit load from the server
	 * it is looked up by tid, so saving overwrites the same row instead of adding one.
	 */
	private long mDraftId;//草稿箱id
	private boolean isEdit;
	/**
	 * Once the publish event sets it true, later submits skip verification and post the publish
	 * event directly.
	 */
	private boolean isPass;//是否验证通过
	/**
	 * Stays null until loading finishes; saveNeedOtherData and saveEditData dereference it, so
	 * saving and publishing need it loaded.
	 */
	private GetModelResponseData getModelResponseData;

	/**
	 * 返回键点击事件
	 */
	private void backBtnClick() {
		dismissProgressDialog();
		// With no edits in the controller the page closes at once, without the save/discard
		// prompt.
		if (!postModelController.checkIsEdit()) {
			doFinish(false);
			return;
		}
		// 编辑信息
		showSheetDialog();
	}

	/**
	 * The result carries a draftId extra only when isHideDraft is true and a draft exists; e.g.
	 * publishing with mDraftId 7 returns draftId=7, while the back and save-draft paths pass false
	 * and return RESULT_OK with no data.
	 */
	private void doFinish(Boolean isHideDraft) {
		if (isHideDraft && mDraftId > 0) {
			Intent intent = new Intent();
			intent.putExtra("draftId", mDraftId);
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_OK);
		}
		finish();
		// The transition is overridden right after finish so this close uses these animations.
		overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
	}

	/**
	 * 获取结构数据（从草稿箱拿到结构数据）
	 * 
	 * @param draftId
	 */
	private GetModelResponseData getModelDataByDraftId(long draftId) {
		ThreadEditDraftData queryItem;
		try {
			ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
			queryItem = threadEditDraftDao.queryItemById(draftId);
			if (queryItem != null) {
				return GsonUtil.getGson().fromJson(queryItem.getModelPostData(), GetModelResponseData.class);
			}
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}
		return null;
	}

	/**
	 * 获取草稿箱中的草稿id
	 *
	 * @return
	 */
	private long getThreadDraftData() {
		List<ThreadEditDraftData> listDrafts;
		try {
			ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
			listDrafts = threadEditDraftDao.queryAllByUid(LoginUser.getUserId());
			for (int i = 0; i < listDrafts.size(); i++) {
				if (listDrafts.get(i).getTid() == mTid && listDrafts.get(i).getIsEdit() == 1) {
					return listDrafts.get(i).getId();
				}
			}
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}
		return 0;
	}

	private void initData() {
		if (mDraftId != 0) {
			getModelResponseData = getModelDataByDraftId(mDraftId);
			if (getModelResponseData != null) {
				mTitle = getModelResponseData.getTitle();
				mTid = getModelResponseData.getTid();
				mCityName = getModelResponseData.getCityName();
				mFid = getModelResponseData.getForum_info().getFid();
				// Recomputed from the draft because a draft of a new post stores tid 0, which
				// keeps the title bar on mTitle instead of the edit title.
				isEdit = (mTid > 0);
				//添加模块
				postModelController.addModelViewByData(mBinding.llPostModelContent, getModelResponseData.getModel().getField_mappings());
				mBinding.titleBar.setTitleText(isEdit ? "编辑" : mTitle);
				mBinding.llPostModelSubmit.setVisibility(View.VISIBLE);
				mBinding.tvPostModelSubmit.setText(getModelResponseData.getModel().getButton_title());
				if (getModelResponseData.getImg() != null) {
					// The image restore runs 500 ms later on the root view, after
					// addModelViewByData has filled postModelViewList; each image module view gets
					// the draft images with mode 0.
					mBinding.getRoot().getRootView().postDelayed(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < postModelController.postModelViewList.size(); i++) {
								if (postModelController.postModelViewList.get(i) instanceof TYPIMAPostModelView) {
									postModelController.postModelViewList.get(i).setDataToModel(getModelResponseData.getImg(), 0);
								}
							}
						}
					}, 500);
				}
			}
		} else {
			// Edit path: loads the structure for an existing thread, then fills its images from
			// the attachment extra.
			if (mTid != 0) {//通过帖子id获取结构数据
				showProgressDialog();
				new GetModelTask(mTid, mCityName, new TaskCallBack() {

					@Override
					public void onTaskDataCallback(Object data) {
						dismissProgressDialog();
						// onDestroy sets mBinding to null, so a response that arrives after the
						// activity is gone changes nothing.
						if (data != null && mBinding != null) {
							// Finds any saved edit draft for this thread so a later save-to-draft
							// updates it.
							mDraftId = getThreadDraftData();
							//模块数据
							getModelResponseData = (GetModelResponseData)data;
							postModelController.addModelViewByData(mBinding.llPostModelContent, getModelResponseData.getModel().getField_mappings());
							mBinding.llPostModelSubmit.setVisibility(View.VISIBLE);
							mBinding.tvPostModelSubmit.setText(getModelResponseData.getModel().getButton_title());

							//配置帖子数据
							String strAttachment = getIntent().getStringExtra("attachment");
							if (!TextUtils.isEmpty(strAttachment)) {
								try {
									Type type1 = new TypeToken<ArrayList<EditAttachment>>() {
									}.getType();
									List<EditAttachment> attachments = GsonUtil.getGson().fromJson(strAttachment, type1);
									List<TypeImaItem> attachmentItems = new ArrayList<TypeImaItem>();
									if (attachments != null && attachments.size() > 0) {
										for (int i = 0; i < attachments.size(); i++) {
											EditAttachment editAttachment = attachments.get(i);
											TypeImaItem typeImaItem = new TypeImaItem(false, editAttachment.getOrig_url());
											FileData fileData = new FileData();
											fileData.setAid(editAttachment.getAid());
											fileData.setDescription(editAttachment.getDescription());
											fileData.setFile_name(editAttachment.getFile_name());
											fileData.setFile_type(editAttachment.getFile_type());
											fileData.setFile_uri(editAttachment.getFile_uri());
											fileData.setFilesize(editAttachment.getFilesize());
											fileData.setOrig_url(editAttachment.getOrig_url());
											fileData.setOrig_file_name(editAttachment.getOrig_file_name());
											typeImaItem.setFileData(fileData);
											attachmentItems.add(typeImaItem);
										}
									}
									// The delayed fill is only scheduled when at least one
									// attachment was converted.
									if (attachmentItems.size() > 0) {// 设置图片数据
										final List<TypeImaItem> attachmentTimaItems = attachmentItems;
										mBinding.getRoot().getRootView().postDelayed(new Runnable() {
											@Override
											public void run() {
												for (int i = 0; i < postModelController.postModelViewList.size(); i++) {
													if (postModelController.postModelViewList.get(i) instanceof TYPIMAPostModelView) {
														postModelController.postModelViewList.get(i).setDataToModel(attachmentTimaItems, 0);
													}
												}
											}
										}, 500);
									}
								} catch (Exception e) {
									LoggerUtil.error(e);
								}
							}
						}
					}
				}).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			} else if (!TextUtils.isEmpty(mFid) && !TextUtils.isEmpty(mModelId)) {//通过版块fid和模型id获取结构数据
				showProgressDialog();
				new GetModelTask(mFid, mModelId, mCityName, new TaskCallBack() {

					@Override
					public void onTaskDataCallback(Object data) {
						dismissProgressDialog();
						if (data != null && mBinding != null) {
							//模块数据
							getModelResponseData = (GetModelResponseData)data;
							postModelController.addModelViewByData(mBinding.llPostModelContent, getModelResponseData.getModel().getField_mappings());
							mBinding.llPostModelSubmit.setVisibility(View.VISIBLE);
							mBinding.tvPostModelSubmit.setText(getModelResponseData.getModel().getButton_title());
						}
					}
				}).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}

	}

	private void initView() {
		// Extras are read before the layout is bound; an empty city name falls back to
		// AppContent's city.
		mDraftId = getIntent().getLongExtra("draftId", 0);
		mCityName = getIntent().getStringExtra("cityName");
		if (TextUtils.isEmpty(mCityName)) {
			mCityName = AppContent.getCityName();
		}
		mTid = getIntent().getLongExtra("tid", 0);
		isEdit = mTid > 0;
		mTitle = getIntent().getStringExtra("title");
		mFid = getIntent().getStringExtra("fid");
		mModelId = getIntent().getStringExtra("KEY_MODEL_ID");
		// The binding and controller must exist before initData runs, because it adds views to
		// llPostModelContent through the controller.
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modelpost);
		postModelController = new PostModelController(this);

		mBinding.titleBar.setTitleText(isEdit ? "编辑" : mTitle);
		mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				backBtnClick();
			}
		});
		mBinding.llPostModelSubmit.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				submit();
			}
		});
	}

	/**
	 * 添加草稿箱数据
	 */
	private void saveEditData(long mDraftId) {
		try {
			saveNeedOtherData();
			ThreadEditDraftData threadEditDraftData = new ThreadEditDraftData();
			threadEditDraftData.setTitle(getModelResponseData.getTitle());
			threadEditDraftData.setSubject(getModelResponseData.getSubject());
			List<TypeImaItem> imgs = getModelResponseData.getImg();
			if (imgs != null && imgs.size() > 0) {
				List<String> list = new ArrayList<>();
				list.add(imgs.get(0).getUrl());
				threadEditDraftData.setImgs(GsonUtil.getGson().toJson(list));
			}
			if (mDraftId > 0) {
				threadEditDraftData.setId(mDraftId);
			}
			if (mTid > 0) {
				threadEditDraftData.setTid(mTid);
			}
			threadEditDraftData.setIsEdit(mTid > 0 ? 1 : 0);
			threadEditDraftData.setUid(LoginUser.getUserId());
			threadEditDraftData.setCreateTime(System.currentTimeMillis());
			//直接设置数据备份
			postModelController.setChangeDataToAll(getModelResponseData);
			threadEditDraftData.setModelPostData(GsonUtil.getGson().toJson(getModelResponseData));
			ThreadEditDraftDao blackDao = new ThreadEditDraftDao(App.mDatabaseHelper);
			blackDao.createOrUpdate(threadEditDraftData);
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}
	}

	/**
	 * Copies the form state into the model data: the title is always mTitle, and the subject is
	 * the controller's title field or, when that is empty, mTitle; e.g. an empty field and mTitle
	 * "A" give subject "A".
	 */
	private void saveNeedOtherData(){
		String resultTitle = postModelController.getTitleByName();
		getModelResponseData.setTitle(mTitle);
		if (TextUtils.isEmpty(resultTitle)) {
			getModelResponseData.setSubject(mTitle);
		} else {
			getModelResponseData.setSubject(resultTitle);
		}
		getModelResponseData.setImg(postModelController.getImg());
		getModelResponseData.setCityName(mCityName);
		getModelResponseData.setTid(mTid);
	}

	/**
	 * Three choices: discard reports a statistics event and closes without saving; save reports a
	 * different event, writes the draft, shows a toast and closes; cancel only dismisses the
	 * dialog.
	 */
	private void showSheetDialog() {
		final MyDiaLog dialog = new MyDiaLog();
		dialog.showSheetDialog(this, "提示", "放弃发布", "保存草稿", "取消", new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				Statistics statistics = new Statistics();
				statistics.content = "410144";
				LoadData.getInstance().statisticsDate(statistics, false);
				dialog.closeDialog();
				doFinish(false);
			}
		}, new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				Statistics statistics = new Statistics();
				statistics.content = "410145";
				LoadData.getInstance().statisticsDate(statistics, false);
				saveEditData(mDraftId);
				ToastShow.show(ModelPostActivity.this, "已保存到草稿箱");
				dialog.closeDialog();
				doFinish(false);
			}
		}, new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				dialog.closeDialog();
			}
		});
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftInput() {
		// getCurrentFocus can return null when no view has focus; the resulting exception is
		// caught and logged.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(ModelPostActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent backdata) {
		super.onActivityResult(requestCode, resultCode, backdata);
		// Cancelled results are ignored for every request code.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// Camera SDK result: each returned image path is converted to a thumbnail path and passed
		// to every image module with mode 1, whereas restored images use mode 0.
		if (requestCode == 200) {
			if (backdata != null && backdata.getExtras() != null) {
				Bundle extras = backdata.getExtras();
				if (extras != null) {
					CameraSdkParameterInfo cameraSdkDemoParameterInfo = (CameraSdkParameterInfo) extras.getSerializable("extra_camerasdk_parameter");
					if (cameraSdkDemoParameterInfo != null) {
						List<TypeImaItem> list = new ArrayList<TypeImaItem>();
						for (int i = 0; i < cameraSdkDemoParameterInfo.getImage_list().size(); i++) {
							String item = ImageUtils.getImageThumbnailPath(this, cameraSdkDemoParameterInfo.getImage_list().get(i));
							TypeImaItem typeImaItem = new TypeImaItem(false, item);
							list.add(typeImaItem);
						}
						for (int i = 0; i < postModelController.postModelViewList.size(); i++) {
							if (postModelController.postModelViewList.get(i) instanceof TYPIMAPostModelView) {
								postModelController.postModelViewList.get(i).setDataToModel(list, 1);
							}
						}
					}
				}
			}
		} else if (requestCode == 101 && resultCode == 106) {
			for (int i = 0; i < postModelController.postModelViewList.size(); i++) {
				if (postModelController.postModelViewList.get(i) instanceof TYPIMAPostModelView) {
					((TYPIMAPostModelView)postModelController.postModelViewList.get(i)).deleteBigImg();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		//返回键弹窗
		backBtnClick();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration comes before initView and initData and is undone in onDestroy, so onEvent
		// only receives events while the activity is alive.
		EventBus.getDefault().register(this);
		initView();
		initData();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		dismissProgressDialog();
		// Clearing the binding makes load callbacks that are still pending skip their UI work.
		mBinding = null;
		super.onDestroy();
	}

	/**
	 * Runs on the main thread for every NEARBY_COMMENT_POST event, including the one submit posts.
	 * It fills the model data, publishes it with the draft id and current field values, then
	 * closes and returns the draft id.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageEvent messageEvent) {
		if (messageEvent != null) {
			if (messageEvent.getMessage().equals("NEARBY_COMMENT_POST")) {
				if (!isPass) {
					isPass = true;
				}
				saveNeedOtherData();
				new PostModelPublishHelper(ModelPostActivity.this, mDraftId, getModelResponseData, postModelController.setChangeDataToAll(getModelResponseData)).doPublish();
				doFinish(true);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 提交
	 */
	public void submit() {
		Statistics statistics = new Statistics();
		statistics.content = "410143";
		LoadData.getInstance().statisticsDate(statistics, false);
		hideSoftInput();
		mBinding.llPostModelSubmit.setEnabled(false);
		if (!NetworkUtil.isNetworkConnected(this)) {
			ToastShow.show(this, getResources().getString(R.string.err_network));
			mBinding.llPostModelSubmit.setEnabled(true);
			return;
		}
		if (postModelController.checkAll()) {
			if (!isPass) {
				CommentPostVerify postVerify = new CommentPostVerify(this, CommonUtil.isBoard(mFid));
				postVerify.isGotoSliderVerify();
			} else {
				mBinding.llPostModelSubmit.setEnabled(true);
				EventBus.getDefault().post(new MessageEvent("NEARBY_COMMENT_POST"));
			}
		} else {
			mBinding.llPostModelSubmit.setEnabled(true);
		}
	}

	/**
	 * Cancels only when a dialog has been created; exceptions are logged instead of thrown.
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.cancel();
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
	}

	/**
	 * The first call creates an indeterminate, cancelable dialog; later calls show the same
	 * instance again.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.pull_to_refresh_footer_refreshing_label), true, true);
			} else {
				progressDialog.show();
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
	}

}
