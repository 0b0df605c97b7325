/*
 * Shows a welcome screen for a helper account. On creation it fetches welcome texts, fills three
 * text views, and stores the helper's user id and name. It then reveals the screen's views one per
 * second, each fading in while scaling up from zero. The fourth text view opens a chat with that
 * user once an id is known. The fifth text view and the back key both move to the menu activity
 * and finish this one. The reveal timer is cancelled when the sequence ends or the activity is
 * destroyed.
 */
package com.elrimex.elrimex.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.GetWelcomMessageResponseData;
import com.elrimex.elrimex.databinding.ActivityLouHelperBinding;
import com.elrimex.elrimex.task.GetWelcomMessageTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;
import java.util.TimerTask;

public class LouHelperActivity extends BaseFragmentActivity {
    private ActivityLouHelperBinding binding;
    private Timer timer;
    /**
     * Index of the next view to reveal. The timer both checks and advances it, and getView maps it
     * to a view.
     */
    private int num;
    /**
     * Stays 0 until a response carries a non-empty uid, and the chat button ignores taps until
     * then.
     */
    private long uid;
    private String username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lou_helper);
        binding.tv4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if(uid == 0){
                    return;
                }
                CommonUtil.setStatistics("800012");
                Intent intent = new Intent(LouHelperActivity.this, ChatActivity.class);
                intent.putExtra("toUid", uid);
                intent.putExtra("chatName", username);
                intent.putExtra("chatType", 0);
                intent.putExtra("from", "小助手");
                LouHelperActivity.this.startActivity(intent);
            }
        });
        binding.tv5.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("800011");
                toMenu();
            }
        });
        getSetting();
    }


    private void getSetting(){
        // The subscription is disposed on ON_DESTROY. The empty error handler leaves the layout's
        // own texts in place and uid at 0 when the request fails.
        new GetWelcomMessageTask().getData().observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((GetWelcomMessageResponseData data) -> {
                    if(data.isSuccess()) {
                        binding.tv1.setText(data.getWelcom_one());
                        binding.tv2.setText(data.getWelcom_two());
                        binding.tv3.setText(data.getWelcom_three());
                        username = data.getUser_name();
                        // An empty uid leaves uid at 0, so the chat button stays inactive.
                        if(!TextUtils.isEmpty(data.getUid())){
                            // The value is parsed as a long into the long field.
                            uid = Long.parseLong(data.getUid());
                            CommonUtil.setStatistics("800017_"+uid);
                        }
                        // The task runs at once and then every 1000 ms on the timer's own thread.
                        // runOnUiThread moves each step to the main thread because views may only
                        // be changed there.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    // Trace: ticks at 0 to 7 seconds reveal the views for num 0 to
                                    // 7, eight views in all. At the 8-second tick num is 8, so the
                                    // timer is cancelled and nothing more is animated.
                                    if(num > 7 && timer != null){
                                        timer.cancel();
                                        timer = null;
                                        return;
                                    }
                                    View view = getView();
                                    setAnimator(view);
                                    num++;
                                });

                            }
                        },0,1000);
                    }
                }, error ->{});
    }

    private View getView(){
        View view;
        // Order: an image, then its text, for each of the three messages, then tv4 and tv5. The
        // default branch covers num 7.
        switch (num){
            case 0:
                view = binding.img1;
                break;
            case 1:
                view = binding.tv1;
                break;
            case 2:
                view = binding.img2;
                break;
            case 3:
                view = binding.tv2;
                break;
            case 4:
                view = binding.img3;
                break;
            case 5:
                view = binding.tv3;
                break;
            case 6:
                view = binding.tv4;
                break;
            default:
                view = binding.tv5;
        }
        return view;
    }

    private void setAnimator(View view){
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        // Alpha and both scale axes run from 0 to 1 together for 500 ms, so each view fades in
        // while growing to full size.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(animatorX).with(animatorY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    private void toMenu(){
        // Reuses the launching intent, so its extras pass on to the menu activity along with the
        // menu selection 0 and the fromLogin flag. finish removes this screen from the back stack.
        Intent intent = getIntent();
        intent.setClass(this, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", 0);
        intent.putExtra("fromLogin", "yes");
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        toMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so no further reveal steps are posted after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
