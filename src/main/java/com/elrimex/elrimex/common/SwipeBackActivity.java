/*
 * Base activity that adds a swipe-back gesture to its subclasses and bundles helpers they share.
 * onCreate builds a SwipeBackActivityHelper that later lifecycle calls, view lookup and the swipe
 * methods all delegate to, so none of those can be used before onCreate runs. The other methods
 * work on their own: byte counting, an index search, loading a comma-separated URL list from
 * preferences, choosing a forum or group screen by id length, reporting statistics, reading the
 * user's gold from the database, caching screen size and saving a remote image through Glide.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.communication.data.GetGoodReplyResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SwipeBackActivity extends BaseFragmentActivity implements SwipeBackActivityBase {

    public SharedPreferences sp;

    public String connected = "";

    public int screenWidth = 0;

    public Screen screen;

    /**
     * Returns 0 for null or empty input.
     */
    public int getStringBytes(String letters) {
        int actual_length = 0;
        if (letters == null || letters.length() == 0) {
            return actual_length;
        }
        //不超过2个字符时逐个判断，中文按2个字节计算
        if (letters.length() <= 2) {
            for (int i = 0; i < letters.length(); i++) {
                String tmp_char = String.valueOf(letters.charAt(i));
                if (tmp_char.getBytes().length >= 2) {
                    //中文
                    actual_length += 2;
                } else {
                    //英文
                    actual_length += 1;
                }
            }

        } else {
            actual_length = letters.getBytes().length;

        }
        return actual_length;
    }

    /**
     * Linear search that returns the first index whose pid equals pids, or -1 if none matches;
     * pids must be non-null.
     */
    public int getDiantiIndex(String pids, List<GetGoodReplyResponseData.ReplyListResponseData> diantiList) {
        for (int i = 0; i < diantiList.size(); i++) {
            if (pids.equals(diantiList.get(i).getPid())) {
                return i;
            }
        }
        return -1;
    }


    public String[] writeUrl;
    public String write_url;
    public List<String> writeUrlList;

    /**
     * Rebuilds writeUrlList from the "writeUrl" preference and leaves it empty when the value is
     * empty. For ".a.com/,b.com/" the list becomes ["a.com", "b.com"].
     */
    public void getWhiteUrl() {
        sp = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        writeUrlList = new ArrayList<String>();
        write_url = sp.getString("writeUrl", "");

        if (!"".equals(write_url)) {
            if (write_url.contains(",")) {
                writeUrl = write_url.split(",");

                // Every comma-separated entry loses its last character, and a leading dot too, so
                // each entry needs at least one character (two if it starts with a dot) for
                // substring to succeed.
                for (int i = 0; i < writeUrl.length; i++) {
                    //如果.开头
                    if (writeUrl[i].startsWith(".")) {
                        //去掉开头的.号和最后一个字符
                        writeUrlList.add(writeUrl[i].substring(1, writeUrl[i].length() - 1));
                    } else {
                        //去掉最后一个字符
                        writeUrlList.add(writeUrl[i].substring(0, writeUrl[i].length() - 1));
                    }

                }

            } else {

                //如果.开头
                if (write_url.startsWith(".")) {
                    //去掉开头的.号和最后一个字符
                    writeUrlList.add(write_url.substring(1, write_url.length() - 1));
                } else {

                    // A lone entry without a leading dot is kept whole, unlike entries split from
                    // a list.
                    writeUrlList.add(write_url);


                }

            }
        }

    }


    /**
     * Ids with fewer than 10 digits open a forum list, and longer ids open a group list; -1 marks
     * an absent id. The Intent is built with context but started from this activity.
     */
    public void gotoBBS(Context context, int tid, long fid, long fip,String cityName) {

        // Example: fip = -1 and fid = 123 takes this branch and passes fid 123.
        if ((fip != -1 && String.valueOf(fip).length() < 10) || (fid != -1 && String.valueOf(fid).length() < 10)) {

            Intent intent = new Intent(context, ForumThreadsListActivity.class);
            if (fip != -1 && String.valueOf(fip).length() < 10) {
                intent.putExtra("fid", fip);
            } else {
                intent.putExtra("fid", fid);
            }
            intent.putExtra("cityName", cityName);
            intent.putExtra("fromAddress", "返回");
            startActivity(intent);

        } else {
            Intent intent = new Intent();
            // A tid of 8 opens the business group list; any other tid opens the interest group
            // list.
            if (tid == 8) {
                intent = new Intent(context, BusinessGroupThreadListActivity.class);

            } else {
                intent = new Intent(context, InterestGroupThreadListActivity.class);
            }
            // fip wins as bid when it is present and has 10 or more digits; otherwise fid is used
            // even if it is short or -1.
            if (fip != -1 && String.valueOf(fip).length() >= 10) {
                intent.putExtra("bid", fip);
            } else {
                intent.putExtra("bid", fid);
            }
            intent.putExtra("fromAddress", "返回");
            startActivity(intent);
        }
    }

    @Override
    public void setStatistics(String content) {
        // Wraps the content in a Statistics record and hands it to the LoadData singleton, with
        // true passed as the second argument.
        Statistics mStatistics = new Statistics();
        mStatistics.content = content;
        LoadData mLoadData = LoadData.getInstance();
        mLoadData.statisticsDate(mStatistics, true);
    }


    /**
     * Returns -1 when no user is logged in (user id 0), and 0 if the query throws SQLException.
     */
    public int getUserGoldForDB() {
        if (0 == LoginUser.getUserId()) {
            return -1;
        }
        int gold = 0;
        try {
            MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(getHelper());
            gold = myInfoResponseDataDao.uid_query(String.valueOf(LoginUser.getUserId())).getGold();
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        return gold;
    }
    public void setMetrics() {
        // Caches both the Screen object and the default display's pixel width, so screenWidth
        // stays 0 until this is called.
        screen = CommonUtil.getScreen(SwipeBackActivity.this);
        DisplayMetrics dm = new DisplayMetrics();
        SwipeBackActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    //全局保存大图
    public String saveImgUrl = "";

    /**
     * saveImgUrl must be set before calling. The URL is passed through changeImgSize before
     * loading.
     */
    public void saveImg() {
        String saveImgSize = CommonUtil.changeImgSize(saveImgUrl);
        Glide.with(this)
            .load(saveImgSize)
            .into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource == null) return;
                    // GIFs are saved from their raw buffer so the animation is kept; other
                    // drawables that are not bitmaps are ignored.
                    if (resource instanceof GifDrawable) {
                        byte[] gifData = ByteBufferUtil.toBytes(((GifDrawable) resource).getBuffer());
                        android.net.Uri path = ImgUtils.saveGifToPublic(gifData);
                        // The toast appears only when the save returns a Uri.
                        if (path != null) ToastShow.show(SwipeBackActivity.this,"保存成功");
                    } else if (resource instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        android.net.Uri path = ImgUtils.saveImgToPublic(bitmap);
                        if (path != null) ToastShow.show(SwipeBackActivity.this,"保存成功");
                    }
                }
            });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created after super.onCreate and is needed by onPostCreate, findViewById
        // and every swipe method.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        // Falls back to the helper's views when the normal lookup finds nothing; mHelper is still
        // null during any lookup made before it is assigned.
        if (v == null && mHelper != null)
            return (T) mHelper.findViewById(id);
        return v;
    }

    private SwipeBackActivityHelper mHelper;

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Turns the edge-swipe gesture on or off without affecting scrollToFinishActivity.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }

}
