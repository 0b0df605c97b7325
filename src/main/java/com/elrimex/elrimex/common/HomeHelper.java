/*
 * Helpers for the home feed. They bind a thread's recommended tags into a one-row tag layout whose
 * look follows the stored AB_TEST value, and send a tag tap either to the thread or to the tag's
 * list. They also wrap a blocking follow request in an io-scheduled Single and time four image
 * downloads in parallel before reporting the timings. The timing path shares the static
 * tmpCdnTestFiles string: cdnTestByLoadImg seeds it from preferences, each loadImg appends its
 * file path under a class lock, and the zip combiner writes it back once all four loads succeed.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAttentionRequestData;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.CdnTestRequestData;
import com.elrimex.elrimex.communication.data.CdnTestResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class HomeHelper
{
    /**
     * Preference key under which the comma-joined paths of downloaded test images are kept between
     * runs.
     */
    public static String Key_tmpCdnTestFiles = "Key_tmpCdnTestFiles";
    /**
     * Paths of downloaded test images, each prefixed by a comma, so two files read ",/p1,/p2";
     * appended from io threads by loadImg.
     */
    public static String tmpCdnTestFiles = "";

    /**
     * Shows the tags of data in flowLayout, or hides the layout when there are none; sId only goes
     * into the click statistics. A null layout is ignored, but data must not be null because its
     * tag list is read at once.
     */
    public static void setTopics(final TagFlowLayout flowLayout, final ThreadNormalData data, final String sId)
    {

        if (flowLayout == null)
        {
            return;
        }
        if (data.getRecommend_list_tag() == null || data.getRecommend_list_tag().size() == 0)
        {
            flowLayout.setVisibility(View.GONE);
        }
        else
        {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.maxLine = 1;

            final ArrayList<ThreadTag> recommend_list_tag = data.getRecommend_list_tag();
            final TagAdapter<ThreadTag> tagAdapter = new TagAdapter<ThreadTag>(recommend_list_tag)
            {
                @Override
                public View getView(FlowLayout parent, final int position,
                                    final ThreadTag threadTag)
                {
                    // The layout is chosen again for every tag from the current AB_TEST value, so
                    // a changed value takes effect on the next bind.
                    final View inflate = LayoutInflater.from(parent.getContext()).inflate
                            (getTagLayoutId(), parent, false);
                    if (inflate != null)
                    {
                        final TextView tv = inflate.findViewById(R.id.tv);
                        tv.setText(threadTag.getName());
                        tv.setOnClickListener(new OnSingleClickListener()
                        {
                            @Override
                            public void doOnClick(View view)
                            {
                                CommonUtil.setStatistics("401011_%s_%s_%s_%s_%s",data.getCityname(),
                                        sId,data.getFid(),data.getTid(), SpUtil.get("AB_TEST", "0"));
                                // With the teenage setting on, a tag tap opens the thread itself
                                // instead of the tag list.
                                final boolean open = TeenageSetting.isOpen();
                                if (open)
                                    gotoDetail(data, flowLayout.getContext());
                                else
                                    TagListActivity.start(flowLayout.getContext()
                                            , threadTag.getName()
                                            , threadTag.getId()
                                            , data.getCityname());
                            }
                        });
                    }
                    return inflate;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
    }

    public static int getTagLayoutId()
    {
        return getLayout();
    }

    /**
     * Maps the stored AB_TEST value to a tag layout: "1" gives tag_type_1, "2" gives tag_type_2,
     * and anything else, including the default "0", gives tag_type_0.
     */
    private static int getLayout()
    {
        String value = SpUtil.get("AB_TEST", "0");
        if ("1".equals(value))
        {
            return R.layout.tag_type_1;
        }
        else if ("2".equals(value))
        {
            return R.layout.tag_type_2;
        }
        return R.layout.tag_type_0;
    }

    /**
     * A thread with a url opens in the web view with the url trimmed; otherwise the native detail
     * screen opens with fid, tid, city and pid, and picType false.
     */
    public static void gotoDetail(ThreadNormalData dataEntity, Context context)
    {

        if (!CommonUtil.isEmpty(dataEntity.getUrl()))
        {
            WebviewLoadUtil.globalLoadUrl(context, dataEntity.getUrl().trim());
            return;
        }
        ActivityStartTools.gotoDetailActivity(context, new DetailParam(dataEntity.getFid(), dataEntity
                .getTid(), dataEntity.getCityname())
                .setPid(dataEntity.getPid())
                .setPicType(false));
    }


    public static Single<AddAttentionResponseData> attention(final String uid, String dominCity)
    {
        // The request blocks, so it runs on the io scheduler; a null response becomes an empty
        // AddAttentionResponseData because a Single cannot emit null.
        return Single.create((SingleEmitter<AddAttentionResponseData> emitter) ->
        {
            AddAttentionResponseData responseData = getAddAttentionResponseData(uid, dominCity);
            emitter.onSuccess(responseData == null ? new AddAttentionResponseData() : responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Runs synchronously on the calling thread; a null or empty cityName falls back to
     * AppContent.getCityName() as the domain city, and the cast result of execute may be null.
     */
    public static AddAttentionResponseData getAddAttentionResponseData(String uid,
                                                                       String cityName)
    {
        String domain;
        if (TextUtils.isEmpty(cityName))
        {
            domain = AppContent.getCityName();
        }
        else
        {
            domain = cityName;
        }
        AddAttentionRequestData addAttentionRequestData = new AddAttentionRequestData();
        addAttentionRequestData.setUids(uid);
        addAttentionRequestData.setDominCity(domain);
        ApiAccessor accessor = new ApiAccessor(App.instance);
        AddAttentionResponseData addAttentionResponseData = (AddAttentionResponseData) accessor
                .execute(addAttentionRequestData);
        return addAttentionResponseData;
    }

    /**
     * 测量各CDN节点加载测试图片的耗时并上报
     */
    public static Single<CdnTestResponseData> cdnTestByLoadImg()
    {
        tmpCdnTestFiles = SpUtil.get(Key_tmpCdnTestFiles);
        if (!tmpCdnTestFiles.isEmpty())
        {
            // Entries are stored as ",path", so the leading comma is dropped before splitting:
            // ",/a,/b" becomes ["/a", "/b"].
            String[] split = tmpCdnTestFiles.replaceFirst(",", "").split(",");
            for (int i = 0; i < split.length; i++)
            {
                String first = split[i];
                // deleteOnExit only schedules removal for when the process exits.
                new File(first).deleteOnExit();
            }
        }
        // The stored list is cleared here and written again only from the combiner, so a run in
        // which any load fails leaves it empty.
        SpUtil.editor().putString(Key_tmpCdnTestFiles, "").apply();
        // zip calls the combiner only after all four timed downloads succeed; one failure turns
        // the whole Single into that error and no report is sent.
        return Single.zip(loadImg("https://att2.cdn.example/10k.jpg"),
                loadImg("https://topic.portal.example/10k.jpg"), loadImg("https://img2.cdn.example/10k.jpg"),
                loadImg("https://js2.cdn.example/10k.jpg"),
                (idc1, idc2, idc3, idc4) ->
        {
            CdnTestRequestData cdnTestRequestData = new CdnTestRequestData();
            ApiAccessor accessor = new ApiAccessor(App.instance);
            accessor.setHideAllMsg();
            cdnTestRequestData.setIdc1(idc1);
            cdnTestRequestData.setIdc2(idc2);
            cdnTestRequestData.setIdc3(idc3);
            cdnTestRequestData.setIdc4(idc4);
            SpUtil.editor().putString(Key_tmpCdnTestFiles, tmpCdnTestFiles).apply();
           return (CdnTestResponseData) accessor.execute(cdnTestRequestData);
        });
    }

    public static Single<Long> loadImg(String url)
    {
        return Single.create((SingleEmitter<Long> emitter) ->
        {
            try
            {
                long time = System.currentTimeMillis();
                // Integer.MIN_VALUE is Glide's original-size value, so the image is fetched
                // without resizing; get() blocks until the file is ready, which is why the io
                // scheduler is used.
                File file = Glide.with(App.instance).load(url).downloadOnly(Integer.MIN_VALUE,
                        Integer
                        .MIN_VALUE).get();
                long nowTime = System.currentTimeMillis() - time;

                // The four loads finish on different io threads, so the check-and-append on the
                // shared string is locked to keep appends from being lost.
                synchronized (HomeHelper.class)
                {
                    // The substring check stops a path that is already listed from being added a
                    // second time.
                    if (!tmpCdnTestFiles.contains(file.getAbsolutePath()))
                        tmpCdnTestFiles = tmpCdnTestFiles.concat(",").concat(file.getAbsolutePath());
                }

                emitter.onSuccess(nowTime);
            } catch (Exception e)
            {
                // Any failure, including an interrupted get(), is reported as a plain "load fail"
                // error without the original cause.
                emitter.onError(new Throwable("load fail"));
            }
        }).subscribeOn(Schedulers.io());
    }
}
