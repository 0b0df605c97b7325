/*
 * Full-screen player for one video address, started through the static playVideo helpers, which
 * put the address and an optional thumbnail in the intent. onCreate reads them, sets up the
 * JZVideoPlayer, loads the thumbnail with Glide and starts playback right away. Back first goes to
 * the player, and onPause releases every player.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.VideoPlayerLayoutBinding;

public class VideoPlayerActivity extends Activity {
    public VideoPlayerLayoutBinding binding;
    public static final String EXTRA_URL_KEY = "KEY_URL";
    public static final String EXTRA_THUMB_KEY = "KEY_THUMB_IMAGE";
    public String videoUrl;
    public String thumbImageUrl;

    /**
     * Starts the player with a thumbnail. Both overloads use the same extra keys that onCreate
     * reads.
     */
    public static void playVideo(Context context, String mVideoUrl, String thumbImage) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL_KEY, mVideoUrl);
        intent.putExtra(EXTRA_THUMB_KEY, thumbImage);
        context.startActivity(intent);
    }

    public static void playVideo(Context context, String mVideoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL_KEY, mVideoUrl);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Lets the player consume back, for example to leave its own full-screen mode, before the
        // activity closes.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.video_player_layout);
        videoUrl = getIntent().getStringExtra(EXTRA_URL_KEY);
        thumbImageUrl = getIntent().getStringExtra(EXTRA_THUMB_KEY);
        // With no address, the screen shows a message and stays open without a player.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastShow.show(this, "播放地址不对");
            return;
        }

        binding.videoPlayer.setUp(videoUrl, 0, "");
        binding.videoPlayer.bottomProgressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.jz_bottom_progress));
        if (!TextUtils.isEmpty(thumbImageUrl)) {
            Glide.with(this).load(thumbImageUrl).into(binding.videoPlayer.thumbImageView);
        }
        binding.videoPlayer.startVideo();
        // The layout's finish listener closes the screen with a custom exit animation.
        binding.layout_2.setOnFinishListener(() -> {
            finish();
            overridePendingTransition(0, R.anim.thred_detail_out);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all players when the screen is paused, so audio does not keep playing in the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }
}
