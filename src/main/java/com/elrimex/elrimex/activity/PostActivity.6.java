package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.SpareDomainWebViewClient;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class PostActivity extends BaseFragmentActivity {
	
	public FacePageAdapter firstFacePageAdapter;		//表情适配器
	public FacePageAdapter secondFacePageAdapter;		//表情适配器

	private WebView mWebView;

    private String show;

	/** 草稿箱版本 */
	private String draftVersion;

	private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        String ua = mWebView.getSettings().getUserAgentString();
        if (CommonUtil.isElrimexPackage()) {
			mWebView.getSettings().setUserAgentString(ua + " elrimex/" +
					getResources().getString(R.string.version_name));
		} else {
			mWebView.getSettings().setUserAgentString(ua + "cqmmgo_elrimex/" +
					getResources().getString(R.string.version_name));
		}
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);//禁止横向滚动条  
        mWebView.setVerticalScrollBarEnabled(false);

		getDraftVersion();
		if ("1.0".equals(draftVersion)) {
			WebviewLoadUtil.webviewLoadfile(mWebView, "editor8_6.html");
		} else if (TextUtils.isEmpty(draftVersion)) {
			WebviewLoadUtil.webviewLoadfile(mWebView, "editorNew.html");
		}

		mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.addJavascriptInterface(new Object(){

			@JavascriptInterface
			public void deleteAllVideo(final String videoImgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除当前视频和文字信息？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								setStatistics("401200");
								if (PostActivity.getVideoType(PostActivity.this) == 0) {
									CommonUtil.deleteFileSafely(new File(PostActivity.getVideoFile(PostActivity.this)));
								}
								PostActivity.setVideoFile(PostActivity.this, "");
								PostActivity.setFilterConfig(PostActivity.this, null);
								PostActivity.setVideoNum(PostActivity.this, 0);
								PostActivity.setVideoData(PostActivity.this, null);

								if (PostActivity.isEdit(PostActivity.this)
										&& PostActivity.getAttachmentList(PostActivity.this) != null
										&& PostActivity.getAttachmentList(PostActivity.this).size() > 0) {
									for (int i = 0; i < PostActivity.getAttachmentList(PostActivity.this).size(); i ++) {
										if (PostActivity.getAttachmentList(PostActivity.this).get(i).getOrig_url().endsWith(".mp4")) {
											PostActivity.getAttachmentList(PostActivity.this).remove(i);
											break;
										}
									}
								}

								Message msg = new Message();
								msg.what = 15;
								PostActivity.getHandler(PostActivity.this).sendMessage(msg);
							}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
			}

			@JavascriptInterface
			public void deleteVideo(final String videoImgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除该视频")
						.setPositiveButton("确定", (dialogInterface, i) -> {
							setStatistics("401200");
							if (PostActivity.getVideoType(PostActivity.this) == 0) {
								CommonUtil.deleteFileSafely(new File(PostActivity.getVideoFile(PostActivity.this)));
							}
							PostActivity.setVideoFile(PostActivity.this, "");
							PostActivity.setFilterConfig(PostActivity.this, null);
							PostActivity.setVideoNum(PostActivity.this, 0);
							PostActivity.setVideoData(PostActivity.this, null);
							if (PostActivity.isEdit(PostActivity.this)
									&& PostActivity.getAttachmentList(PostActivity.this) != null
									&& PostActivity.getAttachmentList(PostActivity.this).size() > 0) {
								for (int j = 0; j < PostActivity.getAttachmentList(PostActivity.this).size(); j ++) {
									if (PostActivity.getAttachmentList(PostActivity.this).get(j).getOrig_url().endsWith(".mp4")) {
										PostActivity.getAttachmentList(PostActivity.this).remove(j);
										break;
									}
								}
							}
							Message msg = new Message();
							msg.what = 9;
							PostActivity.getHandler(PostActivity.this).sendMessage(msg);
						}).setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
						}).show();
			}

			@JavascriptInterface
			public void deleteImg(final String imgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除当前图文信息")
						.setPositiveButton("确定", (dialog, whichButton) -> {
							setStatistics("401111");
							if (!"".equals(imgSrc) && !"undefined".equals(imgSrc)) {
								PostActivity.setPicNum(PostActivity.this, PostActivity.getPicNum2(PostActivity.this) - 1);
								PostActivity.getStickerList(PostActivity.this).remove(imgSrc);
								if (PostActivity.isEdit(PostActivity.this)
										&& PostActivity.getAttachmentList(PostActivity.this) != null
										&& PostActivity.getAttachmentList(PostActivity.this).size() > 0) {
									for (int j = 0; j < PostActivity.getAttachmentList(PostActivity.this).size(); j ++) {
										if (imgSrc.contains(PostActivity.getAttachmentList(PostActivity.this).get(j).getFile_name())) {
											PostActivity.getAttachmentList(PostActivity.this).remove(j);
											break;
										}
									}
								}
							}
							Message msg = new Message();
							msg.what = 4;
							PostActivity.getHandler(PostActivity.this).sendMessage(msg);
						})
						.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
						}).show();
			}

			@JavascriptInterface
			public void delectOnlyImg(final String imgSrc) {
				new AlertDialog.Builder(PostActivity.this).setMessage("确定移除该图片")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								setStatistics("401111");
								PostActivity.setPicNum(PostActivity.this, PostActivity.getPicNum2(PostActivity.this) - 1);
								PostActivity.getStickerList(PostActivity.this).remove(imgSrc);
								if (PostActivity.isEdit(PostActivity.this)
										&& PostActivity.getAttachmentList(PostActivity.this) != null
										&& PostActivity.getAttachmentList(PostActivity.this).size() > 0) {
									for (int j = 0; j < PostActivity.getAttachmentList(PostActivity.this).size(); j ++) {
										if (imgSrc.contains(PostActivity.getAttachmentList(PostActivity.this).get(j).getFile_name())) {
											PostActivity.getAttachmentList(PostActivity.this).remove(j);
											break;
										}
									}
								}
								Message msg = new Message();
								msg.what = 14;
								PostActivity.getHandler(PostActivity.this).sendMessage(msg);
							}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).show();
			}

			@JavascriptInterface
			public void showSmile(String show) {
				Observable.just(1).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(integer -> {
							if ("true".equals(show)) {
								if (PostActivity.isKeyboardShow(PostActivity.this)) {
									PostActivity.invokeHideKeyBoard(PostActivity.this);
									// 第一次默认分页
									if (firstFacePageAdapter == null && secondFacePageAdapter == null) {
										PostActivity.invokeInitFacePage(PostActivity.this,
												PostActivity.getCurrentFaceType(PostActivity.this));
                                    }
                                    PostActivity.setShowFace(PostActivity.this, true);
                                } else {
									if (!PostActivity.isShowFace(PostActivity.this)) {
										PostActivity.invokeInitFacePage(PostActivity.this,
												PostActivity.getCurrentFaceType(PostActivity.this));
										PostActivity.setShowFace(PostActivity.this, true);
										PostActivity.getFaceLyt(PostActivity.this).setVisibility(View.VISIBLE);
									} else {
										((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
												0, InputMethodManager.HIDE_NOT_ALWAYS);
										PostActivity.getFaceLyt(PostActivity.this).setVisibility(View.GONE);
										PostActivity.setShowFace(PostActivity.this, false);
										PostActivity.getWebView(PostActivity.this).loadUrl("javascript:editor.callback.hideSmile()");
									}
								}
                            } else {
                            	if (!PostActivity.isShowFace(PostActivity.this)) {
									ToastShow.show(PostActivity.this, "请先点击编辑区域");
								}
                            }
						}, LoggerUtil::error);
            }
            
            @JavascriptInterface
            public void commonPopupView(String jsonStr) {
            	String modelUrl = "";
                try {
                	if (!TextUtils.isEmpty(jsonStr)) {
    					JSONObject json = new JSONObject(jsonStr);
    					if (json.has("modelUrl")) {
    						modelUrl = json.getString("modelUrl");
    					}
    				}
				} catch (JSONException e) {
                	LoggerUtil.error(e);
				}
        		Message msg = new Message();
        		Bundle data = new Bundle();
        		data.putString("modelUrl", modelUrl);
				msg.what = 12;
				msg.setData(data);
				PostActivity.getHandler(PostActivity.this).sendMessage(msg);
            }
            
			@JavascriptInterface 
			public void getAllContent(String jsonStr) {
				try {
					PostActivity.setJson(PostActivity.this, new JSONObject(jsonStr));

					PostActivity.setChanged(PostActivity.this,
							PostActivity.invokeIsChanged(PostActivity.this, PostActivity.getJson(PostActivity.this)));

					PostActivity.setTitle(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("title"));
					PostActivity.setContent(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("content"));
					if (PostActivity.getPublishType(PostActivity.this) == 2 || PostActivity.getPublishType(PostActivity.this) == 5) {
						PostActivity.setLocalName(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("theme"));
                        if ((PostActivity.getTheme(PostActivity.this) == null)
                                || "".equals(PostActivity.getTheme(PostActivity.this))) {
                            PostActivity.setTheme2(PostActivity.this, PostActivity.getLocalName(PostActivity.this));
                        }
					}
					PostActivity.setSubject(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("abstract"));
					PostActivity.setImgs(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("imgs"));
					PostActivity.setPicNum(PostActivity.this,
							PostActivity.invokeGetPicNum(PostActivity.this, PostActivity.getImgs(PostActivity.this)));
					PostActivity.setExpRate(PostActivity.this, PostActivity.getJson(PostActivity.this).getInt("expRate"));
					PostActivity.setExpShareOpen(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("expShareOpen"));
					PostActivity.setMExperienceTurn(PostActivity.this, "true".equals(PostActivity.getExpShareOpen(PostActivity.this)));

					if ("1.0".equals(PostActivity.getDraftVersion2(PostActivity.this))) {
						PostActivity.getTopicList(PostActivity.this).clear();
						String topic = PostActivity.getJson(PostActivity.this).getString("topicList");
						try {
							Type resultType = new TypeToken<ArrayList<String>>() {
							}.getType();
							PostActivity.setTopicList(PostActivity.this, GsonUtil.getGson().fromJson(topic, resultType));
						} catch (Exception e) {
							LoggerUtil.error(e);
						}
						PostActivity.getUidList(PostActivity.this).clear();
						String uid = PostActivity.getJson(PostActivity.this).getString("atUsers");
						try {
							Type resultType = new TypeToken<ArrayList<String>>() {
							}.getType();
							PostActivity.setUidList(PostActivity.this, GsonUtil.getGson().fromJson(uid, resultType));
						} catch (Exception e) {
							LoggerUtil.error(e);
						}
						PostActivity.setVideoImg(PostActivity.this, PostActivity.getJson(PostActivity.this).getString("videoImg"));
					}

					if (PostActivity.getType2(PostActivity.this) == 0) {
						PostActivity.invokePostThread(PostActivity.this);
					} else if (PostActivity.getType2(PostActivity.this) == 1) {
                        if (PostActivity.getPicNum2(PostActivity.this) == 0
                                && "".equals(PostActivity.getSubject(PostActivity.this).trim())
                                && "".equals(PostActivity.getTitle(PostActivity.this).trim())
                                && !CommonUtil.isNotEmpty(PostActivity.getDiaryCostJsonStr(PostActivity.this))
                                && TextUtils.isEmpty(PostActivity.getVideoFile(PostActivity.this))) {
							if (!TextUtils.isEmpty(PostActivity.getLocalName(PostActivity.this))) {
								ToastShow.show(PostActivity.this, "什么都没有输入哦");
							}
                            return;
                        }
                        if (PostActivity.isEditThread(PostActivity.this)) {
                            PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getEditDataId(PostActivity.this));
                        } else if (PostActivity.isEdit(PostActivity.this) && PostActivity.getEditDataId(PostActivity.this) != 0) {
                            PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getEditDataId(PostActivity.this));
                            PostActivity.setIsFirst(PostActivity.this, false);
                        } else {
                            if (PostActivity.isFirst(PostActivity.this)) {
                                // 新帖保存草稿箱
                                PostActivity.invokeSaveEditData(PostActivity.this, false, 0L);
                                PostActivity.invokeGetDraftId(PostActivity.this);
                                PostActivity.setIsFirst(PostActivity.this, false);
                            } else {
                                PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getEditDataId(PostActivity.this));
                            }
                        }
                        PostActivity.invokeShowSaveEditDialog(PostActivity.this);
                    } else if (PostActivity.getType2(PostActivity.this) == 2) {
						Message msg = new Message();
						msg.what = 2;
						PostActivity.getHandler(PostActivity.this).sendMessage(msg);
					} else if (PostActivity.getType2(PostActivity.this) == 3) {
						PostActivity.runBackBtnClick(PostActivity.this);
					} else if (PostActivity.getType2(PostActivity.this) == 4) {
					    if (PostActivity.invokeValidate(PostActivity.this)) {
                            PostActivity.invokeSaveEditData(PostActivity.this, PostActivity.getEditDataId(PostActivity.this) > 0,
                                    PostActivity.getEditDataId(PostActivity.this));
                            if (PostActivity.isGroupThread(PostActivity.this)) {
                                new QuanziPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } else {
                                new LuntanPestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                        }
					} else if (PostActivity.getType2(PostActivity.this) == 5) {
						Message msg = new Message();
						msg.what = 7;
						PostActivity.getHandler(PostActivity.this).sendMessage(msg);
					} else if (PostActivity.getType2(PostActivity.this) == 6) {
						Message msg = new Message();
						msg.what = 8;
						PostActivity.getHandler(PostActivity.this).sendMessage(msg);
					}  else if (PostActivity.getType2(PostActivity.this) == 7) {
						if (PostActivity.invokeValidate(PostActivity.this)) {
							PostActivity.invokeDoPost(PostActivity.this);
						}
					}
				} catch (JSONException e) {
					LoggerUtil.error(e);
				}
			}

			@JavascriptInterface
			public void gotoAt() {
				PostActivity.invokeRecover(PostActivity.this);
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					Intent intent = new Intent(PostActivity.this, PostAtActivity.class);
					intent.putExtra("atList", PostActivity.getAtList(PostActivity.this));
					intent.putExtra("atMaxNum", PostActivity.getMaxNum(PostActivity.this));
					intent.putExtra("mPostCity", PostActivity.isGroupThread(PostActivity.this)
							? AppContent.getCityName() : PostActivity.getPostCity(PostActivity.this));
					intent.putExtra("requestCode", 108);
					startActivityForResult(intent, 108);
				}, 100);
			}

			@JavascriptInterface
			public void getAtUsers(String show) {
				try {
					if (!TextUtils.isEmpty(show)) {
						JSONObject json = new JSONObject(show);
						String isShow = json.getString("isShow");
						String users = json.getString("users");
						if ("true".equals(isShow)) {
							Message msg = new Message();
							msg.what = 21;
							PostActivity.getHandler(PostActivity.this).sendMessage(msg);
                            PostActivity.getUidList(PostActivity.this).clear();
                            if (!TextUtils.isEmpty(users)) {
                                try {
                                    Type resultType = new TypeToken<ArrayList<String>>() {
                                    }.getType();
                                    PostActivity.setUidList(PostActivity.this, GsonUtil.getGson().fromJson(users, resultType));
                                } catch (Exception e) {
                                    LoggerUtil.error(e);
                                }
								if (PostActivity.getUidList(PostActivity.this).size() >= PostActivity.getMaxNum(PostActivity.this)) {
									ToastShow.show(PostActivity.this,
											String.format("只能@%s个好友", PostActivity.getMaxNum(PostActivity.this)));
									return;
								}
                            }
							PostActivity.invokeRecover(PostActivity.this);
							Handler handler = new Handler();
							handler.postDelayed(() -> {
								Intent intent = new Intent(PostActivity.this, PostAtActivity.class);
								intent.putExtra("mPostCity", PostActivity.getToAtCityName(PostActivity.this));
								startActivityForResult(intent, 109);
							}, 100);
						} else {
							ToastShow.show(PostActivity.this, "请先点击编辑区域");
						}
					}
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
			}

			@JavascriptInterface
			public void addImg() {
				Message msg = new Message();
				msg.what = 19;
				PostActivity.getHandler(PostActivity.this).sendMessage(msg);
			}

			@JavascriptInterface
			public void addVideo() {
				Message msg = new Message();
				msg.what = 20;
				PostActivity.getHandler(PostActivity.this).sendMessage(msg);
			}

			@JavascriptInterface
			public void postThemeSelect() {
				setStatistics("401097");
				PostActivity.invokeRecover(PostActivity.this);
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					Intent intent = new Intent(
							PostActivity.this,
							PosttoActivity.class);
					intent.putExtra("theme", PostActivity.getLocalName(PostActivity.this));
					if (PostActivity.isGroupThread(PostActivity.this)) {
						intent.putExtra("fid", PostActivity.getBid(PostActivity.this));
					} else {
						intent.putExtra("fid", PostActivity.getFid(PostActivity.this));
					}
					intent.putExtra("mPostCity", PostActivity.getFirstCityName(PostActivity.this));
					startActivityForResult(intent, 103);
				}, 100);
			}

			@JavascriptInterface
			public void stageThemeSelect() {
				setStatistics("401166");
				PostActivity.invokeShowTypeDialog(PostActivity.this);
			}

			@JavascriptInterface
			public void gotoPic() {
				Message msg = new Message();
				msg.what = 18;
				PostActivity.getHandler(PostActivity.this).sendMessage(msg);
			}

			@JavascriptInterface
			public void addOnlyImg() {
				Message msg = new Message();
				msg.what = 17;
				PostActivity.getHandler(PostActivity.this).sendMessage(msg);
			}

			@JavascriptInterface
			public void gotoPostDiaryBill() {
				PostActivity.invokeRecover(PostActivity.this);
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					Intent intent = new Intent();
					intent.putExtra("diaryCostStr", PostActivity.getDiaryCostJsonStr(PostActivity.this));
					intent.putExtra("list", PostActivity.getCategoryList(PostActivity.this));
					intent.putExtra("publishType", PostActivity.getPublishType(PostActivity.this));
					intent.putExtra("isPost", PostActivity.isPost(PostActivity.this));
					intent.putExtra("categoryId", PostActivity.getCategoryId(PostActivity.this));
                    intent.putExtra("isAdd", PostActivity.getCostNum(PostActivity.this) == 0);
					intent.setClass(PostActivity.this, PostDiaryBillActivity.class);
					startActivityForResult(intent, 105);
				}, 100);
			}

			@JavascriptInterface
			public void imgBigClick(final String img) {
				if (!TextUtils.isEmpty(img)) {
					PostActivity.invokeRecover(PostActivity.this);
					Handler handler = new Handler();
					handler.postDelayed(() -> {
						Intent intent = new Intent(PostActivity.this, PostImgDetailActivity.class);
						ArrayList<String> list = new ArrayList<>();
						list.add(img);
						intent.putExtra("imgList", list);
						intent.putExtra("position", 0);
						startActivityForResult(intent, 106);
					}, 100);
				}
			}

			@JavascriptInterface
			public void getInsertImgId(String temp) {
				// 保存插入图片的id
				PostActivity.setImgId(PostActivity.this, temp);
			}

			@JavascriptInterface
			public void uploadFileAgain() {
				String videoMd5 = CommonUtil.getFileMd5(new File(PostActivity.getVideoFile(PostActivity.this)));
				PostActivity.invokeStartUploadVideoTask(PostActivity.this, PostActivity.getVideoFile(PostActivity.this),
						1, 1, "", videoMd5);
			}

			@JavascriptInterface
			public void threadInJump(String json) {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", json);
				msg.what = 16;
				msg.setData(data);
				PostActivity.getHandler(PostActivity.this).sendMessage(msg);
			}

			@JavascriptInterface
			public void clickExpShareBtn() {
				if (PostActivity.isFirstCilck(PostActivity.this)) {
					new GetExpSignTask(result -> {
						if (result != null && (Boolean) result) {
							Message msg = new Message();
							msg.what = 3;
							PostActivity.getHandler(PostActivity.this).sendMessage(msg);
							PostActivity.setPostExperience(PostActivity.this, true);
						} else {
							ToastShow.show(PostActivity.this, "你没有权限，我也很无奈啊…");
							PostActivity.setPostExperience(PostActivity.this, false);
						}
						PostActivity.setFirstCilck(PostActivity.this, false);
					}).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				} else {
					if (PostActivity.isPostExperience(PostActivity.this)) {
						Message msg = new Message();
						msg.what = 3;
						PostActivity.getHandler(PostActivity.this).sendMessage(msg);
					} else {
						ToastShow.show(PostActivity.this, "你没有权限，我也很无奈啊…");
					}
				}
			}
		}, "webOpenJSBridge");
        mWebView.setWebViewClient(new SpareDomainWebViewClient(mWebView.getSettings().getUserAgentString()) {
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
			
			@Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
			
			@Override
            public void onPageFinished(WebView view, String url) {
                if (PostActivity.isEditThread(PostActivity.this)) {
                    PostActivity.invokeRecoverEditData(PostActivity.this, PostActivity.getEditDataId(PostActivity.this));
                    PostActivity.invokePageInit(PostActivity.this);
                } else {
					PostActivity.invokePageInit(PostActivity.this);
					if (PostActivity.isShowBandList(PostActivity.this) && !PostActivity.isEdit(PostActivity.this)
							&& PostActivity.isPost(PostActivity.this)) {
						PostActivity.invokeGetFavBoardForum(PostActivity.this);
					}
				}
            }
        });
	}
}
