/*
 * Runs blocking API calls through the silence accessor inside RxJava Singles subscribed on the io
 * scheduler, and provides data-binding adapters for user badges and names. Each Single turns a
 * missing response into a fallback value instead of an error. The one exception is
 * getUserInfoByUid, which fails when a non-empty user map lacks the requested uid.
 */
package com.elrimex.elrimex.common;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMyLastThreadForumRequestData;
import com.elrimex.elrimex.communication.data.GetMyLastThreadForumResponseData;
import com.elrimex.elrimex.communication.data.GetMyPostRequestData;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

public class UserHelper {

  /**
   * Emitted by getLastThreadTime when the request returns no response, so callers can tell a
   * failed call from an empty thread list, which yields "".
   */
  public static final String apiFailTag = "apiFailTag";

  public static Single<GetHisInfoResponseData.Hisuid> getUserInfoByUid(String uid) {
    // Emits the user entry for uid. A null or empty user map calls onSuccess with null, and a
    // non-empty map without uid fails with a NoSuchElementException carrying the uid.
    return Single.create((SingleOnSubscribe<GetHisInfoResponseData.Hisuid>) emitter -> {
      GetHisInfoRequestData requestData = new GetHisInfoRequestData();
      requestData.setSimple(false);
      requestData.setUids(uid);
      requestData.setWithLouNewsNum(true);
      GetHisInfoResponseData response = (GetHisInfoResponseData) ApiAccessor.getSilenceAccessor().execute(requestData);
      if (response != null && response.getUsers() != null && response.getUsers().size() > 0) {
        if (response.getUsers().containsKey(uid)) {
          GetHisInfoResponseData.Hisuid hisuid = response.getUsers().get(uid);
          emitter.onSuccess(hisuid);
        } else {
          emitter.onError(new NoSuchElementException(uid));
        }
      } else {
        emitter.onSuccess(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Requests the first page of six of the user's own threads and emits one created_at chosen from
   * the leading entries.
   */
  public static Single<String> getLastThreadTime() {
    return Single.create((SingleOnSubscribe<String>) emitter -> {
      GetMyPostRequestData requestData = new GetMyPostRequestData();
      requestData.setPage(1);
      requestData.setPerPage(6);
      GetMyPostResponseData response = (GetMyPostResponseData) ApiAccessor.getSilenceAccessor().execute(requestData);
      if (response != null) {
        if (response.getMy_thread_list() != null && (response.getMy_thread_list().size() > 0)) {
          String createAt = "";
          // Scans entries while they are stuck (stick_time > 0) and also takes the first unstuck
          // one, then stops. For example, with stuck A, stuck B, normal C and normal D, it
          // compares A, B and C. createAt is replaced whenever DateUtil.compareTime returns true
          // for the new value against the current one.
          for (int j = 0; j < response.getMy_thread_list().size(); j++) {
            UserPostData userPost = response.getMy_thread_list().get(j);
            if (TextUtils.isEmpty(createAt)) {
              createAt = userPost.getCreated_at();
            } else {
              if (DateUtil.compareTime(userPost.getCreated_at(), createAt)) {
                createAt = userPost.getCreated_at();
              }
            }
            if (userPost.getStick_time() > 0) {
              continue;
            } else {
              break;
            }
          }

          emitter.onSuccess(createAt);
        } else {
          emitter.onSuccess("");
        }
      } else {
        emitter.onSuccess(apiFailTag);
      }

    }).subscribeOn(Schedulers.io());
  }

  /**
   * Never emits null: a missing response becomes a new, empty GetMyLastThreadForumResponseData.
   */
  public static Single<GetMyLastThreadForumResponseData> getMyLastThreadForum() {
    return Single.create((SingleOnSubscribe<GetMyLastThreadForumResponseData>) emitter -> {
      GetMyLastThreadForumRequestData requestData = new GetMyLastThreadForumRequestData();
      GetMyLastThreadForumResponseData response = (GetMyLastThreadForumResponseData) ApiAccessor.getSilenceAccessor()
          .execute(requestData);
      if (response != null) {
        emitter.onSuccess(response);
      } else {
        emitter.onSuccess(new GetMyLastThreadForumResponseData());
      }

    }).subscribeOn(Schedulers.io());
  }

  /**
   * "female" and "male" pick their own backgrounds; any other value, including null, gets the
   * neutral background. A null view is ignored.
   */
  @BindingAdapter("lvBySex")
  public static void lvBySex(TextView lv, String lvBySex) {
    if (lv == null) {
      return;
    }
    int backgroundResource;
    if ("female".equals(lvBySex)) {
      backgroundResource = R.drawable.item_lv_by_sex_woman_bg;
    } else if ("male".equals(lvBySex)) {
      backgroundResource = R.drawable.item_lv_by_sex_man_bg;

    } else {
      backgroundResource = R.drawable.item_lv_by_sex_none_bg;

    }
    lv.setBackgroundResource(backgroundResource);
  }

  @BindingAdapter("lvByGid")
  public static void lvByGid(ImageView lv, String lvByGid) {
    int backgroundResource;
    if (lv == null) {
      return;
    }
    // "20" and "10" pick their own drawables; any other gid, including null, falls to the third
    // drawable.
    if ("20".equals(lvByGid)) {
      backgroundResource = R.drawable.my_banzhu;
    } else if ("10".equals(lvByGid)) {
      backgroundResource = R.drawable.my_chaoban;
    } else {
      backgroundResource = R.drawable.my_renzhenshangjia;
    }
    lv.setBackgroundResource(backgroundResource);
  }

  /**
   * Sets the text through CommonUtil.renderName; a null view is ignored.
   */
  @BindingAdapter("setUserName")
  public static void setUserName(TextView userName, String userNameStr) {
    if (userName == null) {
      return;
    }
    userName.setText(CommonUtil.renderName(userNameStr));
  }
}
