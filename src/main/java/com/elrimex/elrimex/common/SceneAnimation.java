/*
 * Loops an ImageView's background through a list of drawable resources on a Handler, wrapping back
 * to the first frame until stopped. playConstant stores the frame index in currentFrameNo and
 * posts frameRunnable, which shows that frame and calls playConstant with the next index, so the
 * pair keeps rescheduling itself.
 */
package com.elrimex.elrimex.common;

import android.os.Handler;
import android.widget.ImageView;

public class SceneAnimation {
    public Handler handler=new Handler();

    private int[] mDurations;
    private int currentFrameNo;

    private final int[] mFrameRess;
    private final int mDuration;
    private final int mLastFrameNo;
    private final ImageView mImageView;
    private final long mBreakDelay;

    public SceneAnimation(final ImageView pImageView, final int[] pFrameRess, final int pDuration, final long pBreakDelay) {
        mImageView = pImageView;
        mFrameRess = pFrameRess;

        mDuration = pDuration;
        mLastFrameNo = pFrameRess.length - 1;
        mBreakDelay = pBreakDelay;
    }

    /**
     * With 3 frames, 100 ms duration and 500 ms break, frames appear at 100, 200, 700 and 800 ms,
     * so the pause is spent before the last frame is shown.
     */
    public void playConstant(final int pFrameNo) {
        this.currentFrameNo = pFrameNo;

        // The last frame waits for the break delay, if one is set
        handler.postDelayed(frameRunnable, (this.currentFrameNo == this.mLastFrameNo && this.mBreakDelay > 0) ? this.mBreakDelay : this.mDuration);
    }

    public Runnable frameRunnable=new Runnable() {
        @Override
        public void run() {
            mImageView.setBackgroundResource(mFrameRess[currentFrameNo]);

            if (currentFrameNo == mLastFrameNo) {
                playConstant(0);
            } else {
                playConstant(currentFrameNo + 1);
            }
        }
    };

    public void stopPlay(){
        handler.removeCallbacks(frameRunnable);
        // Resource id 0 removes the background.
        mImageView.setBackgroundResource(0);
        System.gc();
    }
}
