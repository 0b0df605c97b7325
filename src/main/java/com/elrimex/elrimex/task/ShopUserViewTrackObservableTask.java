/*
 * Records a user's visit to a shop or post page as a footprint sent to the server. send bails out
 * for a logged-out user, fills in a missing item id or thread id by parsing the page URL depending
 * on threadType, maps threadType to a category code and description, then fires the request
 * through an Observable on the io scheduler. Results and errors are both ignored, and parsing
 * failures in the helpers are logged and fall back to "" or -1.
 */
package com.elrimex.elrimex.task;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ShopUserViewTrackRequestData;
import com.elrimex.elrimex.communication.data.ShopUserViewTrackResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户脚印打点
 */
public class ShopUserViewTrackObservableTask {

    public static final String TAG = "ShopUserViewTrackObservableTask";
    /**
     * 查找商品id
     *
     * @param url
     * @return
     */
    private static String findItemID(String url) {
        // Returns "" when nothing matches. A null url, or a url that ends right at a prefix so the
        // split has no second element, throws and is caught, and the result is also "".
        String itemId = "";
        try {
            if (url.startsWith("http://life.site.example/item/")) {
                // For an item URL the id is the text after the prefix up to the first "/" or,
                // failing that, the first "?". For example, a tail of "123/detail" or "123?x=1"
                // gives "123", and "123" alone gives "123".
                String itemUrl = url.split("http://life.site.example/item/")[1];
                if (itemUrl.contains("/")) {
                    itemId = itemUrl.split("/")[0];
                } else if (itemUrl.contains("?")) {
                    itemId = itemUrl.split("\\?")[0];
                } else {
                    itemId = itemUrl;
                }
            } else if (url.contains("pic/view-")) {
                // Here the second dash-separated segment after "pic/view-" is taken, e.g.
                // "pic/view-5-678-1" gives "678". A tail without any "-" leaves the result "".
                String itemUrl = url.split("pic/view-")[1];
                if (itemUrl.contains("-")) {
                    itemId = itemUrl.split("-")[1];
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return itemId;
    }

    /**
     * 查看tid
     *
     * @param url 链接
     * @return
     */
    private static long findTid(String url) {
        // -1 means not found and matches the sentinel that send checks for before calling this.
        long tid = -1;
        try {
            if (url.contains("-thread-")) {
                // The tid is the number between "-thread-" and the next "-", e.g.
                // "x-thread-123-1-1.html" gives 123. A non-numeric segment throws
                // NumberFormatException, which is caught, so the result stays -1.
                String itemUrl = url.split("-thread-")[1];
                if (itemUrl.contains("-")) {
                    tid = Long.parseLong(itemUrl.split("-")[0]);
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return tid;
    }

    /**
     * 获取描述和分类的常量
     *
     * @param threadType 帖子类型
     * @param isDesc     是否是描述
     * @return 描述和分类常量
     */
    private static String getDesAndCategory(final int threadType, boolean isDesc) {
        String des;
        String category;
        // Both outputs come from one switch so that a threadType always maps to a matching
        // category and description. Any type not listed here, including 3 and 6, falls into the
        // default post-detail pair.
        switch (threadType) {
            case -1:
                category = "app_sjq_index";
                des = "app商家圈首页";
                break;
            case 4:
                category = "app_diary_detail";
                des = "app日记贴详情页";
                break;
            case 7:
                category = "app_yht_detai";
                des = "app宴会厅详情页";
                break;
            case 8:
                category = "app_hycd_detail";
                des = "app婚宴菜单详情页";
                break;
            default:
                category = "app_detail";
                des = "app帖子详情页";
                break;
        }
        if (isDesc) {
            return des;
        } else {
            return category;
        }
    }

    /**
     * 用户进入商品页面打点
     *
     * @param bid        版块id
     * @param shopId     店铺id
     * @param itemId     商品id
     * @param url        地址
     * @param threadType 帖子类型
     * @param tid        帖子id
     */
    @SuppressLint({"CheckResult", "LongLogTag", "DefaultLocale"})
    public static void send(long bid, String shopId, String itemId,
                            String url, final int threadType, long tid) {
        //如果用户未登录,不打点
        if (0 == LoginUser.getUserId()) {
            return;
        }
        String mItemId = itemId;
        // Only thread types 3 and 6 try to recover a missing item id from the URL. Other types
        // keep whatever itemId was passed, empty or not.
        if (threadType == 3 || threadType == 6) {
            if (TextUtils.isEmpty(mItemId)) {
                mItemId = findItemID(url);
            }
        }
        //是否是宴会厅
        boolean isB = threadType == 7 || threadType == 8;
        // A tid of -1 from the caller means unknown, and only the types 7 and 8 branch tries to
        // parse it from the URL.
        if (isB && tid == -1) {
            tid = findTid(url);
        }
        //脚印打点
        String category = getDesAndCategory(threadType, false);
        String des = getDesAndCategory(threadType, true);
        // Both handlers are empty, so success and failure are silently dropped. Supplying an error
        // consumer also keeps RxJava from treating an unhandled error as fatal.
        shopUserViewTrack(String.valueOf(bid), shopId,
                mItemId, url, category, des)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        shopUserViewTrackResponseData -> {

                        }, throwable -> {
                        });
    }
    private static Observable<ShopUserViewTrackResponseData> shopUserViewTrack(final String bid,
                                                                               final String shopId, final String itemId,
                                                                               final String url, final String category,
                                                                               final String des) {
        // Running the request inside map defers the network call until subscription, so it
        // executes on the io scheduler chosen in send. A null response from execute would fail map
        // and reach the ignored error handler.
        return Observable.just("")
                .map(s -> shopUserViewTrackResponseData(bid, shopId, itemId, url, category, des));
    }

    /**
     * 脚印打点
     *
     * @param bid      版块id
     * @param shopId   店铺id
     * @param itemId   商品id
     * @param url      入口地址
     * @param category 分类
     * @param des      描述
     * @return
     */
    private static ShopUserViewTrackResponseData shopUserViewTrackResponseData(String bid, String shopId,
                                                                               String itemId, String url,
                                                                               String category, String des) {
        Accessor accessor = ApiAccessor.getSilenceAccessor();
        ShopUserViewTrackRequestData requestData = new ShopUserViewTrackRequestData();
        requestData.setBid(bid);
        requestData.setShopId(shopId);
        // itemId is only set when non-empty, so the request carries no item id for pages where
        // none was passed or parsed.
        if (!TextUtils.isEmpty(itemId)) {
            requestData.setItemId(itemId);
        }
        requestData.setUrl(url);
        requestData.setCategory(category);
        requestData.setDesc(des);
        return (ShopUserViewTrackResponseData) accessor.execute(requestData);
    }

}
