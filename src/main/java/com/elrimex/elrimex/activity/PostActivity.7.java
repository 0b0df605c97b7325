package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.GetBoardPublishFidResponseData;
import com.elrimex.elrimex.communication.data.GetForumBoardByPublishCategoryResponseData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.task.GetPublishPermTask;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class PostActivity extends BaseFragmentActivity {
	private  String title;
	
	private  String subject;
	private  String localName;
	private  String content;
	private  String theme;
	private  long mFid;
	private  long tid;
	private long mBid;
	private  String pid;
	private int boardType;
	private int publishType;

	private View postto;

	private boolean isEdit;
	private  int type;
	private int categoryId;
	private int picNum;
	
	private String delay;

	private List<EditAttachment> attachmentList;
	
	private SimpleItemAdapter mAdapter;
	private final ArrayList<Tags> leftList;
	private  CameraSdkParameterInfo mCameraSdkParameterInfo;
	private  RelativeLayout cost_layout,faceLyt;
	private WebView mWebView;
	private boolean isPost;
	private boolean isEditThread;
	private boolean isDiary;
	private boolean isChanged;
	private boolean isFromShare;
	private boolean isExperienceShare;
	private boolean mExperienceTurn;
	private String mPostCity;
	private boolean isFirst;
	private boolean showFace;
	private int expRate;
	private String refTid;
	private String refBid;
	private String expShareOpen;
	private String mBandCname;
	private boolean isKeyboardShow;
	private boolean isGroupThread;
	private String mStage;
	private int modelId;
	private int stageId;
	private String mDiaryCostJSONStr;
	private String mDiaryPostData;
	private String sId;
	private boolean isClose;
	
	private int videoNum;
	private int videoType;
	private String videoPrompt;
	private FileData videoData;
	private String videoFile;
	private String draftVersion;

    private boolean showBandList;
    private PostDraft mDraft;
    private List<String> topicList;
    private ArrayList<String> uidList;
    private ArrayList<AttentionResponseData> atList;
    
    private String toPostFid ;
    private int MaxNum;
    private String toAtCityName;
	private String postDraftPath;
	/**
	 * 根据当前编辑内容生成草稿，保存在mDraft中
	 * @param fid 版块id
	 * @param content 正文
	 * @param title 标题
	 */
	private void insertDB(long fid, String content, String title) {
		PostDraft mPostDraft = new PostDraft();
	    content = EmojiConverter.EMoji2String(content, this);
		mPostDraft.setContent(content);

        mPostDraft.setDelay(TextUtils.isEmpty(delay) ? "" : delay);
        // The title is converted to emoji text and stripped of [ej=...] tags before its length is
        // checked, so tags never count toward the 30-character cap.
        String temp = EmojiConverter.EMoji2String(title, this).replaceAll("\\[ej=.*?]","");
        if (!TextUtils.isEmpty(temp)) {
            if (temp.length() > 30) {
                temp = temp.substring(0, 30);
            }
            mPostDraft.setSubject(temp);
        } else {
            // With no usable title, the filtered subject is used and capped at 20 characters. If
            // that is empty too, the subject becomes "......".
            temp = EmojiConverter.EMoji2String(StringFilter(subject), this).replaceAll("\\[ej=.*?]","");
            if (TextUtils.isEmpty(temp)) {
                temp = "......";
                mPostDraft.setSubject(temp);
            } else {
                if (temp.length() > 20) {
                    temp = temp.substring(0, 20);
                }
                mPostDraft.setSubject(temp);
            }
        }
        if (TextUtils.isEmpty(subject)) {
            // An empty subject falls back to the subject already stored in the draft.
            mPostDraft.setSubjectWithoutTag(mPostDraft.getSubject());
        } else {
            mPostDraft.setSubjectWithoutTag(subject);
        }
	    
		mPostDraft.setFid(fid+"");
		mPostDraft.setFlag(2);
		mPostDraft.setPath(postDraftPath);
		mPostDraft.setTime(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date()));
		// Group threads of publish type 2 or 5 always store "hangzhou" as their city.
		if ((publishType == 2 || publishType == 5) && isGroupThread) {
			mPostDraft.setCity("hangzhou");
		} else {
			mPostDraft.setCity(mPostCity);
		}
		mPostDraft.setState(1);
		mPostDraft.setPostTag("");
		mPostDraft.setEdit(isEdit);
		if (attachmentList!=null && attachmentList.size()>0) {
			mPostDraft.setAttachment(GsonUtil.getGson().toJson(attachmentList));
		} else {
			mPostDraft.setAttachment("");
		}
		// postDraftPath must be non-null here. A non-empty path marks file type 2, otherwise 1.
		mPostDraft.setFileType(postDraftPath.length() > 0 ? 2 : 1);
		mPostDraft.setGroupThreadTag(isGroupThread ? 1 : 0);
		mPostDraft.setBid(mBid);
		// Null band name and theme are replaced by "" in the fields too, so later code reads ""
		// rather than null.
		if (mBandCname != null) {
			mPostDraft.setBandName(mBandCname);
		} else {
			mBandCname = "";
			mPostDraft.setBandName(mBandCname);
		}
		if (theme != null) {
			mPostDraft.setFname(theme);
		} else {
			theme = "";
			mPostDraft.setFname(theme);
		}
		mPostDraft.settExp(mExperienceTurn ? 1 : 0);
		mPostDraft.setmTid(tid);
		mPostDraft.setmPid(pid);
		// Rating and reference ids are stored only for experience shares. Otherwise they stay
		// unset on the draft.
		if (isExperienceShare) {
			
			mPostDraft.setAssess(String.valueOf(expRate));
			mPostDraft.setRefTid(refTid);
			mPostDraft.setRefBid(refBid);
			
		}
		if (isDiary) {
			
			mPostDraft.setModelId(modelId);
			mPostDraft.setStageId(stageId);
			mPostDraft.setStageName(mStage);
			mPostDraft.setCategoryId(categoryId);
			if (!TextUtils.isEmpty(mDiaryCostJSONStr)) {
				mPostDraft.setmDiaryCostJSONStr(mDiaryCostJSONStr);
			} else {
				mPostDraft.setmDiaryCostJSONStr("");
			}
			if (!TextUtils.isEmpty(mDiaryPostData)) {
				mPostDraft.setDiaryPostData(mDiaryPostData);
			}
		}
		
		// A draft without video still gets an empty FileData rather than null. hasVideo depends
		// only on videoFile.
		if (videoData == null) {
			mPostDraft.setFileData(new FileData());
		} else {
			mPostDraft.setFileData(videoData);
		}
		
		if (TextUtils.isEmpty(videoFile)) {
			mPostDraft.setHasVideo(0);
		} else {
			mPostDraft.setHasVideo(1);
		}
		
		mPostDraft.setVideoFile(videoFile);
		mPostDraft.setVideoType(videoType);
		
		// Attention uids come from uidList when draftVersion is "1.0" and from atList when it is
		// null or empty. Any other version leaves them unset. Ids are joined with single spaces,
		// e.g. [12, 34] gives "12 34".
		if ("1.0".equals(draftVersion)) {
			if (uidList!=null && uidList.size()>0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < uidList.size(); i++) {
					sb.append(uidList.get(i));
					if (i!=uidList.size()-1) {
						sb.append(" ");
					}
				}
				mPostDraft.setAttentionUids(sb.toString());
			} else {
				mPostDraft.setAttentionUids("");
			}
			
		} else if (TextUtils.isEmpty(draftVersion))  {
			if (atList!=null && atList.size()>0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < atList.size(); i++) {
					sb.append(atList.get(i).getUser().getUid());
					if (i!=atList.size()-1) {
						sb.append(" ");
					}
				}
				mPostDraft.setAttentionUids(sb.toString());
			} else {
				mPostDraft.setAttentionUids("");
			}
		}
		
		// Topics are space-joined like the uids. None gives "".
		if (topicList!=null && topicList.size()>0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < topicList.size(); i++) {
				sb.append(topicList.get(i));
				if (i!=topicList.size()-1) {
					sb.append(" ");
				}
			}
			mPostDraft.setTagsInput(sb.toString());
		} else {
			mPostDraft.setTagsInput("");
		}
		
		mPostDraft.setDraftVersion(draftVersion);
		if (TextUtils.isEmpty(toPostFid)) {
			mPostDraft.setToPostFid("");
		} else {
			mPostDraft.setToPostFid(toPostFid);
		}
		mPostDraft.setsId(sId);
		mDraft = mPostDraft;
	}
	
	/**
	 * 判断是否编辑过文章
	 */
	private boolean isChanged(JSONObject obj) {
		boolean bool = true;
		try {
			// Returns false only when the title is empty and content, theme, expRate and
			// expShareOpen all match obj. Any exception, such as a missing key, a non-Integer
			// expRate or a null obj, counts as changed.
			if (obj.get("title").equals("")&&obj.get("content").equals(content)
					&& obj.get("theme").equals(theme) && expRate == ((Integer)obj.get("expRate")).intValue()
							&& obj.get("expShareOpen").equals(expShareOpen)) {
				bool = false;
			}
		} catch (Exception e) {
			bool = true;
		}
		return bool;
	}
	
	public static boolean isDiary(PostActivity postActivity) {
		 return postActivity.isDiary;
	}

	public static boolean isEdit(PostActivity postActivity) {
		return postActivity.isEdit;
	}

	public static void setType(PostActivity postActivity, int type) {
		postActivity.type = type;
	}

	public static void setTitle(PostActivity postActivity, String title) {
		postActivity.title = title;
	}
	
	public static boolean isClose(PostActivity postActivity) {
		return postActivity.isClose;
	}
	
	public static boolean isEditThread(PostActivity postActivity) {
		return postActivity.isEditThread;
	}
	
	public static boolean isFirst(PostActivity postActivity) {
		return postActivity.isFirst;
	}
	
	public static boolean isFromShare(PostActivity postActivity) {
		return postActivity.isFromShare;
	}
	
	public static int getVideoType(PostActivity postActivity) {
		return postActivity.videoType;
	}

	public static FileData getVideoData(PostActivity postActivity) {
		return postActivity.videoData;
	}
	
	public static int getVideoNum(PostActivity postActivity) {
		return postActivity.videoNum;
	}
	
	public static String getVideoPrompt(PostActivity postActivity) {
		return postActivity.videoPrompt;
	}

	public static String getVideoFile(PostActivity postActivity) {
		return postActivity.videoFile;
	}
	
	public static void setUidList(PostActivity postActivity,
                                   ArrayList uidList) {
		postActivity.uidList = uidList;
	}
	public static void setTopicList(PostActivity postActivity, List topicList) {
		postActivity.topicList = topicList;
	}
	/**
	 * 108 is sent both as an extra and as the request code, so the result arrives under 108.
	 */
	private void startAtActivity() {
		Intent atIntent = new Intent(PostActivity.this, PostAtActivity.class);
		atIntent.putExtra("atMaxNum", MaxNum);
		atIntent.putExtra("atList", atList);
		atIntent.putExtra("mPostCity", toAtCityName);
		atIntent.putExtra("requestCode", 108);
		startActivityForResult(atIntent, 108);
	}
	public static void setToAtCityName(PostActivity postActivity,
			String hangzhou) {
		postActivity.toAtCityName = hangzhou;
	}
	public static void setMaxNum2(PostActivity postActivity, int maxNum) {
		postActivity.MaxNum = maxNum;
	}
	
	public static void setVideoData(PostActivity postActivity,
			FileData videoData) {
		postActivity.videoData = videoData;
	}

	private void onPublishPermChecked(GetBoardPublishFidResponseData tempObj, Object result) {
		if (result!=null) {
			GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) result;
			HashMap<String, Boolean> ret_map = getPublishPermResponseData.getRet_map();
			// Permitted path: more selected @ users than the board allows shows a toast and
			// returns without saving or posting. Every other path saves and then posts.
			if (ret_map!=null && ret_map.get(tempObj.getPublish_fid()) ) {
				if (uidList.size() > getPublishPermResponseData.getAt_num()) {
					ToastShow.show(PostActivity.this, String.format("该版块最多可以@%s个用户", getPublishPermResponseData.getAt_num()));
					return;
				}
				
				// doSave runs before mFid, toPostFid, mPostCity, isGroupThread and MaxNum are
				// switched to the publish board. toPostFid is assigned first and then parsed, so a
				// non-numeric fid throws here.
				doSave(1);
				mFid = Long.valueOf(toPostFid = tempObj.getPublish_fid());
				mPostCity = tempObj.getCity_name();
				isGroupThread = false;
				MaxNum = getPublishPermResponseData.getAt_num();
				
			} else {
				
				doSave(1);
				
			}
			toPost();
	        
		} else {
			
			doSave(1);
			
			toPost();
			
		}
	}

	private void requestPublishPerm(final Object result) {
		// No fid lookup result, or no publish fid, skips the permission check: the draft is saved
		// and posted directly.
		if (result == null) {
			doSave(1);
			toPost();
			return;
		}
		GetBoardPublishFidResponseData tempObj = (GetBoardPublishFidResponseData) result;
		if(TextUtils.isEmpty(tempObj.getPublish_fid())) {
			doSave(1);
			toPost();
			return;
		}
		
		// The check runs asynchronously, and onPublishPermChecked handles the outcome on
		// completion.
		new GetPublishPermTask(tempObj.getPublish_fid(), tempObj.getCity_name(),
				permResult -> onPublishPermChecked(tempObj, permResult)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}


	private void onPublishPermResult(Object result) {
		if (result != null) {
			GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) result;
			// uidList must be non-null. A null result skips the @ limit check and keeps the
			// current MaxNum, but still saves and posts.
			if (uidList.size() > getPublishPermResponseData.getAt_num()) {
				ToastShow.show(PostActivity.this, String.format("该版块最多可以@%s个用户", getPublishPermResponseData.getAt_num()));
				return;
			}
			MaxNum = getPublishPermResponseData.getAt_num();
			
		} 
		doSave(1);
		toPost();
	}

	private void onFavBoardForumLoaded(final ArrayList<Tags> tagList, Object result) {
		if (result==null) {
			return;
		}
		GetForumBoardByPublishCategoryResponseData getForumBoardByPublishCategoryResponseData = (GetForumBoardByPublishCategoryResponseData) result;
		for (int i = 0; i < getForumBoardByPublishCategoryResponseData.getReturn_list()
				.size(); i++) {
			
			CircleBBsItemResponseData circleBBsItemResponseData = getForumBoardByPublishCategoryResponseData
					.getReturn_list().get(i);
			// Only boards with status 0 or 3 that allow new threads are listed.
			if (circleBBsItemResponseData.getStatus() != 0&&circleBBsItemResponseData.getStatus() != 3) {
				continue;
			}
			if (!circleBBsItemResponseData.isCan_publish_thread()) {
				continue;
			}
			Tags t = new Tags();
			t.setName(circleBBsItemResponseData.getName());
			t.setId(-2L);
			t.setTheme(circleBBsItemResponseData.getName());
			// A fid of 0 marks a board addressed by bid: bid is parsed to a long, fid becomes -1,
			// city is "hangzhou" and at most 20 users can be @-ed.
			t.setmBid(circleBBsItemResponseData.getFid() == 0 ? Long.parseLong(circleBBsItemResponseData.getBid()) : 0);
			t.setmFid(circleBBsItemResponseData.getFid() == 0 ? -1 : circleBBsItemResponseData.getFid());
			t.setmPostCity(circleBBsItemResponseData.getFid() == 0 ? "hangzhou" : circleBBsItemResponseData.getCity_name());
			t.setBoardType(circleBBsItemResponseData.getBoard_type());
			t.setGroupThread(circleBBsItemResponseData.getFid() == 0);
			t.setMaxNum(circleBBsItemResponseData.getFid() == 0 ? 20 : circleBBsItemResponseData.getAt_num());
			tagList.add(t);
		}
		// Inserted at the front of leftList, keeping response order.
		leftList.addAll(0, tagList);
		
		mAdapter.notifyDataSetChanged();
		
	}

	private void onForumBoardByPublishCategoryLoaded(int tag, Object result) {
		if (result==null) {
			return;
		}
		// Only the first qualifying board is used because of the break. If none qualifies, the
		// entry at tag receives whatever the fields hold after clearData.
		clearData();
		GetForumBoardByPublishCategoryResponseData getForumBoardByPublishCategoryResponseData = (GetForumBoardByPublishCategoryResponseData) result;
		for (int i = 0; i < getForumBoardByPublishCategoryResponseData.getReturn_list()
				.size(); i++) {
			
			CircleBBsItemResponseData circleBBsItemResponseData = getForumBoardByPublishCategoryResponseData
					.getReturn_list().get(i);
			if (circleBBsItemResponseData.getStatus() != 0&&circleBBsItemResponseData.getStatus() != 3) {
				continue;
			}
			if (!circleBBsItemResponseData.isCan_publish_thread()) {
				continue;
			}
			localName = theme = circleBBsItemResponseData.getName();
			mBid = circleBBsItemResponseData.getFid() == 0 ? Long.parseLong(circleBBsItemResponseData.getBid()) : 0;
			mFid = circleBBsItemResponseData.getFid() == 0 ? -1 : circleBBsItemResponseData.getFid();
			// Statistic key uses bid for bid boards and fid otherwise, e.g. bid 123 gives
			// "401097_123".
			setStatistics("401097_"+(mBid == 0 ? mFid : mBid));
			mPostCity = (circleBBsItemResponseData.getFid() == 0 )? "hangzhou" : circleBBsItemResponseData.getCity_name();
			boardType = circleBBsItemResponseData.getBoard_type();
			isGroupThread = (circleBBsItemResponseData.getFid() == 0);
			MaxNum = (circleBBsItemResponseData.getFid() == 0) ? 20 : circleBBsItemResponseData.getAt_num();
			
			// Diary config is loaded only for fid boards. For bid boards the diary stage and cost
			// views are turned off.
			if (mFid!=-1) {
				
				new getDiaryBaseConfigTask(false).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				
			} else {
				isDiary = false;
				mWebView.loadUrl("javascript:editor.callback.showStage(false)");
				cost_layout.setVisibility(View.GONE);;
			}
			break;
		}
		// tag must be a valid index into leftList.
		leftList.get(tag).setTheme(theme);
		leftList.get(tag).setmBid(mBid);
		leftList.get(tag).setmFid(mFid);
		leftList.get(tag).setmPostCity(mPostCity);
		leftList.get(tag).setBoardType(boardType);
		leftList.get(tag).setGroupThread(isGroupThread);
		leftList.get(tag).setMaxNum(MaxNum);
	}

	private void onKeyboardVisibilityChanged(boolean visible, int widthPx, int heightPx) {
		// Showing the keyboard closes the emoji panel and clears showFace, so it does not reappear
		// when the keyboard hides.
		if (visible) {
			faceLyt.setVisibility(View.GONE);
			showFace = false;
			isKeyboardShow = true;
			postto.setVisibility(View.GONE);
		} else {
			if (showFace) {
				faceLyt.setVisibility(View.VISIBLE);
				postto.setVisibility(View.GONE);
			} else {
				faceLyt.setVisibility(View.GONE);
                // The board picker returns only for new posts, not edits, and only when
                // showBandList is set.
                if(showBandList && !isEdit && isPost) {
                    postto.setVisibility(View.VISIBLE);
                }
			}
			isKeyboardShow = false;
		}
	}
	
	private void onDeleteContentClick(View v) {
		mWebView.loadUrl("javascript:editor.callback.delectContent()");
	}

	private void openPicPicker() {
		Intent intent = new Intent(PostActivity.this,NewPicPickActivity.class);
		
		Bundle bundle = new Bundle();
		mCameraSdkParameterInfo = new CameraSdkParameterInfo();
		mCameraSdkParameterInfo.setShow_camera(true);
		mCameraSdkParameterInfo.setCanEdit(true);
		// At most 20 images per pick. picNum tells the picker how many are already chosen, and
		// results return under request code 200.
		mCameraSdkParameterInfo.setMax_image(20);
		
		bundle.putSerializable("extra_camerasdk_parameter",mCameraSdkParameterInfo);
		
		intent.putExtras(bundle);
		intent.putExtra("picNum", picNum);
		startActivityForResult(intent, 200);
	}

	private void onUpImgPermissionGranted(List<String> perms, boolean isAllGranted) {
		recover();
		// The picker opens 100 ms after recover(), on a later pass of the message loop.
		new Handler().postDelayed(() -> openPicPicker(), 100);
	}

	private void openVideoPicker() {
		Intent intent = new Intent(PostActivity.this,NewVideoPickActivity.class);
		intent.putExtra("showRecord", true);
		// Started without a request code, so no result comes back to this activity.
		startActivity(intent);
	}

	private void onVideoPermissionGranted(List<String> perms, boolean isAllGranted) {
		recover();
		new Handler().postDelayed(() -> openVideoPicker(), 100);
	}
}
