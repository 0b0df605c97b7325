/*
 * Loads one page of a user's posts, or of the posts that user has liked (赞), on an IO thread and
 * prepares them for display. getDatas picks which list to load. Each loader builds its request,
 * runs it synchronously through ApiAccessor and passes the result to handleDatas. It then hands
 * any non-empty list to IsZanGetsTask.addZanDatas before emitting it. handleDatas edits the
 * response list in place: it filters entries by status, stamps month marker dates, normalises URL
 * and subject, and copies fields from the parsed extra data.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyPostRequestData;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.communication.data.GetMyRateThreadRequestData;
import com.elrimex.elrimex.communication.data.GetMyRateThreadResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.DateTool;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Iterator;

public class GetHisZanTask {
	/**
	 * type 1 is the liked list and any other value is the posted list; isHim is only checked when
	 * type is not 1. lastTime seeds the month comparison, so a caller can pass the timestamp that
	 * ended the previous page to keep month markers continuous.
	 */
	private void handleDatas(int type, String lastTime, GetMyPostResponseData data, boolean isHim){
		if(data==null || data.getMy_thread_list() == null || data.getMy_thread_list().isEmpty()){
			return;
		}
		Date lastDate = null;
		if(lastTime != null){
			lastDate = DateTool.getDateForString(lastTime);
		}
		// An explicit Iterator lets entries be removed during the loop; removal changes the
		// response's own list.
		Iterator<UserPostData> iter = data.getMy_thread_list().iterator();
		while(iter.hasNext()){
			UserPostData postData = iter.next();
			String status = postData.getStatus();
			// On the liked list, only entries with status -1, -2 or -3 are dropped; every other
			// status is kept.
			if(type == 1){//我赞过的
				if("-1".equals(status) || "-2".equals(status) || "-3".equals(status)){
					iter.remove();
					continue;
				}
			}else if(isHim){
				// On one's own posted list, only the listed statuses survive; any other status,
				// including null, is removed.
				if(!"0".equals(status)
						&&!"-1".equals(status) && !"-2".equals(status) && !"-3".equals(status) && !"-4".equals(status)
						&& !"-5".equals(status) && !"-12".equals(status) && !"-14".equals(status)){
					iter.remove();
					continue;
				}
			}
			
			// A date is set only on the entry that opens a new month relative to the last marker,
			// so the list can show one header per month. For example, with lastTime null and three
			// entries in one month, that month, then the next, only the first and third get a
			// date.
			if(CommonUtil.isNotEmpty(postData.getCreated_at())){
				if(lastDate == null){
					lastDate = DateTool.getDateForString(postData.getCreated_at());
					
					//设置日期
					postData.setDate(lastDate);
				}else{
					Date nowDate = DateTool.getDateForString(postData.getCreated_at());
					// Only year and month are compared, so days within one month never start a new
					// marker; an unparsable created_at leaves the entry unmarked.
					if(nowDate != null && (nowDate.getYear() != lastDate.getYear() || nowDate.getMonth()!= lastDate.getMonth())){
						//设置日期
						postData.setDate(nowDate);
						lastDate = nowDate;
					}
				}
			}
			
			postData.setUrl(StringUtil.getWholeUrlDefaltHangzhou(postData.getUrl(), postData.getCityname()));
			postData.setSubject(StringUtil.getSubjectStr(postData.getSubject()));
			// When extra parses, video fields are filled only if missing, while zan count, images,
			// summary and picture count are always overwritten.
			ExtraEntity extraEntity = ExtraEntity.createExtraEntity(postData.getExtra());
			if(extraEntity!=null){
				//设置是否为视频和视频链接
				if(!postData.isHoldVideo()){
					postData.setHoldVideo(extraEntity.getHoldVideo());
				}
				if(CommonUtil.isEmpty(postData.getVideoUrl())){
					postData.setVideoUrl(extraEntity.getVideoUrl());
				}
				//设置点赞数
				postData.setZanNum(extraEntity.getRatePlusNumber());
				//设置图片链接
				postData.setImgUrls(extraEntity.getImageUrlList());
				//设置摘要
				postData.setSummary((extraEntity.getSummary()!=null ? extraEntity.getSummary().trim() : ""));
				//设置图片数
				postData.setPicNum(String.valueOf(extraEntity.getPicNum()));
				
				//若标题为空、原内容是空白标题、带有zcid或标题取自内容，则隐藏标题
				postData.setHideSubject(CommonUtil.isEmpty(postData.getSubject())||extraEntity.isBlankSubject()|| CommonUtil.isNotEmpty(extraEntity.getZcid()) || StringUtil.isSubjectFromContent(postData.getSubject(), extraEntity.getSummary()));
			}
		}
	}

	/**
	 * isOnlyTopMe only affects the posted list.
	 */
	public Single<GetMyPostResponseData> getDatas(String lastTime, int pageIndex, long viewUid, boolean isZanData, boolean isOnlyTopMe){
		if(isZanData){
			return getHisZanDatas(lastTime, pageIndex, viewUid);
		}else{
			return getMyPostDatas(lastTime, pageIndex, viewUid, isOnlyTopMe);
		}
	}
	
	public Single<GetMyPostResponseData> getHisZanDatas(String lastTime, int pageIndex, long viewUid){
		// The body runs on subscription on an IO thread, since apiAccessor.execute returns the
		// response synchronously.
		return Single.create((SingleEmitter<GetMyPostResponseData> e) -> {
			GetMyRateThreadRequestData requestData = new GetMyRateThreadRequestData();
			requestData.setUid(viewUid);
			requestData.setPage(pageIndex);
			// Liked pages hold 20 items and posted pages 30; pageIndex is sent unchanged.
			requestData.setPerPage(20);
			requestData.setDominCity(AppContent.getCityName());
			ApiAccessor apiAccessor = new ApiAccessor(App.instance);
			GetMyRateThreadResponseData responseData = (GetMyRateThreadResponseData) apiAccessor.execute(requestData);
			GetMyPostResponseData myPostResponseData = null;
			if(responseData != null){
				// Converts the rate-thread response into the posted-list shape, so both paths
				// share handleDatas and one return type.
				myPostResponseData = new GetMyPostResponseData().setValue(responseData);
			}
			handleDatas(1, lastTime, myPostResponseData, false);
			if(myPostResponseData.getMy_thread_list().size()>0) {
				//加入赞表
				IsZanGetsTask.addZanDatas(myPostResponseData.getMy_thread_list());
			}
			e.onSuccess(myPostResponseData);
		}).subscribeOn(Schedulers.io());
	}
	
	public Single<GetMyPostResponseData> getMyPostDatas(String lastTime, int pageIndex, long viewUid, boolean isOnlyTopMe){
		return Single.create((SingleEmitter<GetMyPostResponseData> e) -> {
			GetMyPostRequestData requestData = new GetMyPostRequestData();
			// When viewing one's own posts, uid 0 is sent, and isMe is passed as isHim, so the
			// status filter in handleDatas applies only to the logged-in user's list.
			boolean isMe = viewUid == LoginUser.getUserId();
			if(isMe) {
				requestData.setUid(0l);
			}else {
				requestData.setUid(viewUid);
			}
			if(isOnlyTopMe) {
				requestData.setSortByStick(1);
			}else {
				requestData.setSortByStick(0);
			}
			requestData.setPage(pageIndex);
			requestData.setPerPage(30);
			// city is fixed to "allCity" while dominCity carries the current city.
			requestData.setCity("allCity");
			requestData.setDominCity(AppContent.getCityName());
			ApiAccessor apiAccessor = new ApiAccessor(App.instance);
			GetMyPostResponseData responseData = (GetMyPostResponseData) apiAccessor.execute(requestData);
			handleDatas(0, lastTime, responseData, isMe);
			if(responseData.getMy_thread_list().size()>0) {
				//加入赞表
				IsZanGetsTask.addZanDatas(responseData.getMy_thread_list());
			}
			e.onSuccess(responseData);
		}).subscribeOn(Schedulers.io());
	}
}
