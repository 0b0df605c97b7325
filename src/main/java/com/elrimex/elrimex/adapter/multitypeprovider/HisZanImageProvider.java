/*
 * Binds an image post into a data-bound row and passes itself to the layout as modeView, so the
 * layout can call gotoDetial and showPicNum. A context is captured when a holder is created, and
 * navigation needs it. Video posts open a fullscreen player, posts with a URL open a web view, and
 * all others open the detail screen.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.communication.data.UserPostDataImage;
import com.elrimex.elrimex.databinding.HisZanImgItemBinding;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;

import java.util.ArrayList;

public class HisZanImageProvider extends BaseBindingItemProvider<UserPostDataImage> {

    /**
     * Context of the most recently created holder; it is set in onViewHolderCreated, which must
     * run before gotoDetial.
     */
    private Context context;

    public HisZanImageProvider() {
        super(R.layout.his_zan_img_item);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        context = holder.getBinding().getRoot().getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull UserPostDataImage userPostDataImage) {
        HisZanImgItemBinding binding = (HisZanImgItemBinding) viewHolder.getBinding();
        binding.setEntity(userPostDataImage.get());
        binding.setModeView(this);

    }

    /**
     * Only a post that holds a video and has a non-empty video URL opens the player, as a
     * one-entry list starting at position 0; a post flagged as video with no URL falls through to
     * the web or detail branch.
     */
    public void gotoDetial(UserPostData data) {
        if (data.isHoldVideo() && CommonUtil.isNotEmpty(data.getVideoUrl())) {
            ArrayList<OpenVideoEntity> list = new ArrayList<>();
            OpenVideoEntity openVideoEntity = new OpenVideoEntity(data, 0, false);
            list.add(openVideoEntity);
            ListVideoPlayerStadard.firstOpenWithFullscreen(context, list);

        } else {
            if (!TextUtils.isEmpty(data.getUrl())) {
                WebviewLoadUtil.globalLoadUrl(context, data.getUrl());
            } else {
                ActivityStartTools.gotoDetailActivity(
                        context,
                        new DetailParam(
                                data.getFid(),
                                data.getTid(),
                                data.getCityname()
                        )
                );
            }

        }
    }

    /**
     * The picture-count badge shows only for non-video posts whose picNum is non-empty and neither
     * "1" nor "0". For example, "3" gives VISIBLE, while "1" or any video post gives GONE.
     */
    public int showPicNum(UserPostData data) {
        if (!data.isHoldVideo() && CommonUtil.isNotEmpty(data.getPicNum()) && !"1".equals(data.getPicNum()) && !"0".equals(data.getPicNum())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
