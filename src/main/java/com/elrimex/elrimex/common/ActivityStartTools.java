/*
 * Static helpers that open the app's screens. Each helper builds an Intent with the extras its
 * target reads, or hands off to that screen's own start method or to WebviewLoadUtil. Every helper
 * that takes a context or activity does nothing when that is null. gotoDetailActivity and
 * gotoBoardOrForum add NEW_TASK when started from a non-Activity context. isLogin(Context) serves
 * as a gate that opens sign-in as a side effect.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.activity.RenzhenActivity;
import com.elrimex.elrimex.activity.SearchActivity;
import com.elrimex.elrimex.activity.SecondlouActivity;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.CircleParam;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.HomeHotTag;
import com.elrimex.elrimex.model.ImageDetailParams;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class ActivityStartTools {

    /**
     * Only asks; never opens the sign-in screen.
     */
    public static boolean isLogin() {
        return LoginUser.isLogin();
    }

    /** Signed in; otherwise the sign-in screen opens and false comes back. */
    public static boolean isLogin(Context context) {
        if (LoginUser.isLogin()) {
            return true;
        }
        // With a null context the answer is still false, but no screen opens.
        if (context != null) {
            LoginActivity.start(context);
        }
        return false;
    }

    /** A thread: its picture view when asked for, else the detail page. */
    public static void gotoDetailActivity(Context context, DetailParam param) {
        if (context == null || param == null) return;
        Intent intent = new Intent();
        // The two targets read different keys and types. The picture view gets "cityName" and pid
        // as a String. The detail page gets "cname" and pid as a long.
        if (param.isPicType()) {
            intent.setClass(context, ImageDetailsActivity.class);
            intent.putExtra("fid", param.getFid());
            intent.putExtra("tid", param.getTid());
            intent.putExtra("pid", param.getPid());
            intent.putExtra("cityName", param.getCityname());
        } else {
            intent.setClass(context, ThreadDetailActivity.class);
            intent.putExtra("fid", param.getFid());
            intent.putExtra("tid", param.getTid());
            intent.putExtra("cname", param.getCityname());
            // pid is added only when numeric: "123" becomes 123L, while "" or "abc" add no pid
            // extra at all.
            if (CommonUtil.isNumeric(param.getPid())) {
                intent.putExtra("pid", Long.parseLong(param.getPid()));
            }
            intent.putExtra("isReply", param.isShowKeyboard());
            // A board id is passed twice, as "fid" and as "bid".
            if (CommonUtil.isBoard(param.getFid())) {
                intent.putExtra("bid", param.getFid());
            }
        }
        // Starting a screen from a non-Activity context such as the application or a service
        // requires NEW_TASK. From an Activity, the current task is kept.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The pictures of a thread, opened at the one tapped. */
    public static void gotoImageDetail(Activity activity, ImageDetailParams params) {
        // Nothing opens when params.verify() fails.
        if (activity == null || params == null || !params.verify()) return;
        Intent intent = new Intent(activity, ImageDetailsActivity.class);
        intent.putExtra("position", params.getPosition());
        intent.putExtra("tid", params.getTid());
        intent.putExtra("fid", params.getFid());
        // pid goes as a String here, as in the picture branch of gotoDetailActivity.
        intent.putExtra("pid", String.valueOf(params.getPid()));
        intent.putExtra("url", params.getUrl());
        intent.putExtra("isShowTuijian", params.isShowTuijian());
        intent.putExtra("category", params.getCategory());
        intent.putExtra("title", params.getTitle());
        intent.putExtra("content", params.getContent());
        intent.putExtra("imageUrl", params.getImageUrl());
        intent.putExtra("threadAutorIco", params.getThreadAutorIco());
        intent.putExtra("threadAutorName", params.getThreadAutorName());
        intent.putExtra("threadAutorUid", params.getThreadAutorUid());
        intent.putExtra("threadTitle", params.getThreadTitle());
        intent.putExtra("cityName", params.getCityName());
        intent.putStringArrayListExtra("surl", params.getSurl());
        activity.startActivity(intent);
    }

    /** Phone verification, needed before posting. */
    public static void gotoRenzhen(Context context) {
        if (context != null) {
            RenzhenActivity.start(context);
        }
    }

    /** A board (business boards have type 8) or a forum, by its id. */
    public static void gotoBoardOrForum(Context context, CircleParam param) {
        if (context == null || param == null) return;
        Intent intent = new Intent();
        // An empty city falls back to the app's current city, for both boards and forums.
        String cityName = CommonUtil.isEmpty(param.getCityname()) ? AppContent.getCityName() : param.getCityname();
        // Boards open one of two list screens, chosen by board type. Anything else opens the forum
        // list, which also gets the forum name.
        if (CommonUtil.isBoard(param.getBidfid())) {
            intent.setClass(context, param.getBoardType() == 8
                    ? BusinessGroupThreadListActivity.class : InterestGroupThreadListActivity.class);
            intent.putExtra("bid", param.getBidfid());
        } else {
            intent.setClass(context, ForumThreadsListActivity.class);
            intent.putExtra("fid", param.getBidfid());
            intent.putExtra("forumName", param.getfName());
        }
        intent.putExtra("cityName", cityName);
        // fromAddress is added only when set, so the target sees no extra instead of a null one.
        if (param.getFrom() != null) {
            intent.putExtra("fromAddress", param.getFrom());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoHisHome(Activity activity, long uid, String cityName) {
        if (activity != null) {
            HisHomeActivity.start(activity, uid, cityName);
        }
    }

    /** A tab of the main screen. */
    public static void gotoHomePage(Activity activity, int tab) {
        if (activity == null) return;
        Intent intent = new Intent(activity, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", tab);
        // If the main screen is already in the back stack, the screens above it are closed. The
        // existing instance then receives the tab through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Threads of the dating boards open on the dating pages; true when it was one of those (the
     * caller then opens nothing else).
     */
    public static boolean gotoLoveCityThread(Context context, long fid, long tid, String cityName) {
        // Also false for a null context, so the caller then opens its own screen.
        if (context == null || !BaseConfigUtil.isLoveThread(fid, cityName)) {
            return false;
        }
        // The host comes from the city's domain. fid and tid go into the query as decimal numbers,
        // e.g. fid=5&tid=9.
        WebviewLoadUtil.globalLoadUrl(context, String.format("https://%s/valueApp/loveluckynum/wap/thread?fid=%d&tid=%d",
                CommonUtil.getCityToDomin(context, cityName), fid, tid));
        return true;
    }

    public static void gotoMyPost(Context context) {
        if (context != null) {
            MyPostActivity.start(context);
        }
    }

    /** My posts, opened on the given tab. */
    public static void gotoMyPost(Context context, int index) {
        if (context == null) return;
        Intent intent = new Intent(context, MyPostActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /** A second-level channel page by its id. */
    public static void gotoSecondLou(Context context, String secName, Integer requestCode, Integer flag) {
        if (context != null) {
            SecondlouActivity.start(context, secName, requestCode, flag);
        }
    }

    /** A topic: its own page when it has a link, else its tag's thread list. */
    public static void gotoTopic(Activity activity, HomeHotTag tag, BaseAdapter adapter) {
        if (activity == null || tag == null) return;
        // The tag is marked clicked and the adapter refreshed before navigating, so the list
        // redraws the tag in its clicked state.
        tag.setClick(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (CommonUtil.isNotEmpty(tag.getUrl())) {
            // The tag's link is completed by CommonUtil.completingUrl before loading. Otherwise
            // the tag list opens with 0 and the tag's city, falling back to the current city.
            WebviewLoadUtil.globalLoadUrl(activity, CommonUtil.completingUrl(tag.getUrl()));
        } else {
            TagListActivity.start(activity, tag.getTag(), 0,
                    CommonUtil.isEmpty(tag.getCity_name()) ? AppContent.getCityName() : tag.getCity_name());
        }
    }

    /** The merchant search, on the tab of the given kind. */
    public static void gotoLookForBusiness(Activity activity, int type) {
        if (activity != null) {
            // The kind is passed as its decimal string, with null as the third argument.
            SearchActivity.start(activity, String.valueOf(type), null);
        }
    }

    /** An education organisation's page. */
    public static void gotoOrganization(Activity activity, String id) {
        if (activity == null || CommonUtil.isEmpty(id)) return;
        // The id is substituted into the org_url string resource with String.format.
        WebviewLoadUtil.globalLoadUrl(activity, String.format(activity.getString(R.string.org_url), id));
    }
}
