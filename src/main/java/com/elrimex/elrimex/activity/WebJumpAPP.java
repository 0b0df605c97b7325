/*
 * Handles a deep-link URI from outside the app and turns its query into a navigation to one in-app
 * screen or a browser. onCreate records statistics, prepares city, device-id, URL-whitelist and
 * SDK state, and then calls gotoDetailPage. gotoDetailPage reads the query as positional
 * &-separated values rather than named pairs, fills the public fields, and switches on jumpType to
 * start the target. Targets opened with request code 1 report back through onActivityResult, which
 * either opens the main menu or finishes this activity.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Encrypt;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.permission.AppLaunchPermissionCheck;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.getUrlWhiteTask;
import com.elrimex.elrimex.util.InitSdkUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import org.json.JSONObject;

/**
 * 网页跳转app详情页面
 */
public class WebJumpAPP extends BaseFragmentActivity {
    /**
     * Defaults stay in effect for any value that is missing or fails to parse, so a bad link still
     * navigates with these values.
     */
    public long fid = 0;
    public long tid = 0;
    public String pid = "0";

    /**
     * 1 opens a post detail page unless the link sets another type.
     */
    public int jumpType = 1;
    public String cityName = "hangzhou";
    public String url = "", uriString = "";
    public String fromTag = "";

    /**
     * 解析uri中以&分隔的参数并跳转到对应页面
     *
     * @param uri 外部传入的uri
     */
    private void gotoDetailPage(Uri uri) {
        // With no "?" nothing happens and this activity stays open; a null URI becomes the text
        // "null" and takes the same path.
        if (uriString.contains("?")) {
            String paramer = "";
            int index = String.valueOf(uri).indexOf("?");
            paramer = (String) String.valueOf(uri).subSequence(index + 1,
                    String.valueOf(uri).length());
            // Values are read by position: fid, tid, city, url, jumpType, then optional pid and
            // fromTag. For example "?12&345&hangzhou&&1" splits into 5 values, giving fid 12, tid
            // 345, city hangzhou, an empty url and type 1.
            String[] pams = paramer.split("&");
            // Fewer than 5 values means no navigation at all; String.split drops trailing empty
            // values, so a query ending in empty fields can fall below this count.
            if (pams.length > 4) {
                try {
                    if (!"".equals(pams[0])) {
                        fid = Long.parseLong(pams[0]);
                    }
                    if (!"".equals(pams[1])) {
                        tid = Long.parseLong(pams[1]);
                    }
                    cityName = pams[2];
                    url = pams[3];
                    if (!"".equals(pams[4])) {
                        jumpType = Integer.parseInt(pams[4].trim());
                    }
                    if(pams.length>5 && !"".equals(pams[5]))
                        pid = pams[5];
                    if (pams.length > 6 && !"".equals(pams[6]))
                        fromTag = pams[6];
                } catch (Exception e) {
                    // Fields parsed before the failing one keep their new values and later ones
                    // keep their defaults, and navigation below still runs.
                    LoggerUtil.error(e);
                }
                Intent intent = new Intent();
                setStatistics("100002_" + fromTag);
                // A jumpType outside 1 to 15 starts nothing, and this activity is neither finished
                // nor moved on.
                switch (jumpType) {
                    // 1为帖子详情页面，需要参数fid,cityName,tid
                    case 1:
                        setStatistics("170000_1_" + cityName + "_" + fid + "_" + tid);
                        intent.setClass(this, ThreadDetailActivity.class);
                        intent.putExtra("tid", tid);
                        intent.putExtra("fid", fid);
                        intent.putExtra("pid", pid);
                        intent.putExtra("cname", cityName);
                        // advThread is true unless the URI carries the from marker checked here.
                        intent.putExtra("advThread", !uriString.contains("from=baidu_applink"));
                        startActivityForResult(intent, 1);
                        return;
                        // 2为论坛帖子列表页面，需要参数fid,cityName
                    case 2:
                        setStatistics("170000_2_" + cityName + "_" + fid);
                        intent.setClass(this, ForumThreadsListActivity.class);
                        intent.putExtra("cityName",cityName);
                        intent.putExtra("showToast",false);
                        intent.putExtra("forumName","圈圈");
                        intent.putExtra("advThread", true);
                        intent.putExtra("fid", fid);
                        startActivityForResult(intent, 1);
                        return;
                        // 3为网络地址请求,即内嵌应用，需要参数url
                    case 3:
                        // Case 3 has no return and falls into case 4, so both open the same
                        // screen; only type 4 records its own statistic there.
                        setStatistics("170000_3");
                    case 4:
                        Intent intent1;
                        if (jumpType == 4)
                            setStatistics("170000_4");
                        intent.setClass(this,LifeMuseumThreadActivity.class);
                        intent.putExtra("WebUrl", url);
                        intent.putExtra("fromapp", "19lou_life");
                        intent.putExtra("advThread", true);
                        startActivityForResult(intent, 1);
                        return;
                        // 5为帖子详情页面，需要参数fid,cityName,tid
                    case 5:
                        setStatistics("170000_5" + cityName + "_" + fid + "_" + tid);
                        intent.setClass(this, ThreadDetailActivity.class);
                        intent.putExtra("tid", tid);
                        intent.putExtra("fid", fid);
                        intent.putExtra("cname", cityName);
                        startActivityForResult(intent, 1);
                        return;
                    // 跳转到我的
                    case 6:
                        // Without a token the user is sent to login instead of the "mine" tab,
                        // which is menu index 3.
                        if (LoginUser.getToken() == null
                                || "".equals(LoginUser.getToken())) {
                            intent.setClass(this, LoginActivity.class);
                            intent.putExtra("flag", 2);
                            startActivity(intent);
                            return;
                        } else {
                            intent.setClass(this, MenuFragmentActivity.class);
                            intent.putExtra("INTENT_SELECT_MENU", 3);
                            startActivity(intent);
                            return;
                        }
                        // 跳转到圈子列表
                    case 7:
                        // The same fid goes to a different list screen, under a different extra
                        // name, depending on whether CommonUtil treats it as a board.
                        if(CommonUtil.isBoard(fid)) {
                            intent.setClass(this, InterestGroupThreadListActivity.class);
                            intent.putExtra("bid",fid);
                            intent.putExtra("fromAddress","返回");
                            intent.putExtra("advThread", true);
                            startActivity(intent);
                        }else{
                            intent.setClass(this, ForumThreadsListActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("cityName",cityName);
                            intent.putExtra("fromAddress","返回");
                            intent.putExtra("advThread", true);
                            startActivity(intent);
                        }
                        return;
                    // 签到
                    case 8:
                        intent.setClass(this, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 1);
                        startActivity(intent);
                        finish();
                        return;
                    // 跳转到创建兴趣圈
                    case 9:
                        // A user id of 0 means no one is logged in, so login opens with an action
                        // extra naming what to do afterwards.
                        if (LoginUser.getUserId() == 0) {
                            intent1 = new Intent();
                            intent1.putExtra("action", "createCircle");
                            intent1.setClass(this,
                                    LoginActivity.class);
                            startActivity(intent1);

                        } else {
                            Intent menuIntent = new Intent();
                            menuIntent.setClass(this,
                                    MenuFragmentActivity.class);// 第二个参数是第二个Activity
                            menuIntent.putExtra("action", "createCircle");
                            startActivity(menuIntent);
                        }
                        finish();
                        return;
                    // 跳转到消息中心
                    case 10:
                        if (LoginUser.getUserId() == 0) {
                            intent1 = new Intent();
                            intent1.putExtra("action", "gotoMsg");
                            intent1.setClass(this,
                                    LoginActivity.class);
                            startActivity(intent1);

                        } else {
                            Intent menuIntent = new Intent();
                            menuIntent.setClass(this,MenuFragmentActivity.class);// 第二个参数是第二个Activity
                            menuIntent.putExtra("INTENT_SELECT_MENU", 2);
                            startActivity(menuIntent);
                        }
                        finish();
                        return;
                        // 跳转到商家列表
                    case 11:
                        intent1= new Intent();
                        intent1.setClass(this, BusinessGroupThreadListActivity.class);
                        intent1.putExtra("bid",fid);
                        intent1.putExtra("fromAddress","返回");
                        intent1.putExtra("advThread", true);
                        startActivity(intent1);
                        return;
                    // 跳转好友邀请
                    case 12:
                        String output = "";
                        try {
                            // The part of url after its first 30 characters is decrypted and
                            // parsed; failures are only logged, and the result does not affect the
                            // address opened below.
                            output = Encrypt.decryptDES(url.substring(30), "YOUR_DES_KEY");
                            JSONObject object = new JSONObject(output);
                            object.getString("uid");
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }

                        String resultUrl = url;
                        // The registration address depends only on the app package and the current
                        // user id, not on url.
                        if (CommonUtil.isElrimexPackage()) {
                            resultUrl
                                    = "https://www.portal-a.example/wap/phone/register?invite="+LoginUser.getUserId()+"&type=app&r=aHR0cHM6Ly9tLjE5bG91LmNvbQ==";
                        } else {
                            resultUrl
                                    = "https://go.portal-b.example/wap/phone/register?invite="+LoginUser.getUserId()+"&type=app&r=aHR0cHM6Ly9nby5jcW1tZ28uY29tL2FwcA==";
                        }


                        // Opens the address in an outside app through ACTION_VIEW rather than in
                        // this app.
                        Intent browser = new Intent();
                        browser.setAction(Intent.ACTION_VIEW);
                        browser.setData(Uri.parse(resultUrl));
                        startActivity(browser);
                        return;
                    case 13:
                        MoreBidNewsActivity.open(this,fid,null,"往期焦点");
                        return;
                    // 跳转到发现页
                    case 14:
                        Intent menuIntent = new Intent();
                        menuIntent.setClass(this, MenuFragmentActivity.class);// 第二个参数是第二个Activity
                        menuIntent.putExtra("INTENT_SELECT_MENU", 0);
                        startActivity(menuIntent);
                        finish();
                        // break leaves the switch at the end of the method, so it acts the same as
                        // return here.
                        break;
                    // 网页加载url
                    case 15:
                        // Loads the trimmed url through the shared web helper, then closes this
                        // activity.
                        WebviewLoadUtil.globalLoadUrl(this,url.trim());
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When a target opened with code 1 returns OK and the main menu is not already open, the
        // menu opens on tab 0 and this activity stays on the stack; every other result finishes
        // it.
        if (requestCode == 1 && resultCode == RESULT_OK && !AppContent.interMenu) {
            Intent menuIntent = new Intent(this, MenuFragmentActivity.class);
            menuIntent.putExtra("INTENT_SELECT_MENU", 0);
            startActivity(menuIntent);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri uri = this.getIntent().getData();
        // Kept as a field because gotoDetailPage checks this text, not the Uri, for the "?" and
        // the from marker.
        uriString = String.valueOf(uri);
        setStatistics("100001");
        if (TextUtils.isEmpty(AppContent.getCityName())) {
            AppContent.initCity();
        }
        //预加载设备id
        AppLaunchPermissionCheck.grantedDeviceID();
        //更新白名单
        getUrlWhiteTask task = new getUrlWhiteTask();
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        InitSdkUtil.init();
        // Navigation runs last, after city, device-id, whitelist and SDK setup have been started.
        gotoDetailPage(uri);
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume so it is already true while the base class
        // resumes.
        AppContent.INSTANCE.setJumpFromOther(true);
        super.onResume();
    }

}
