/*
 * Dialog fragment that lets the user send a "super love" to one user, shown through the top
 * activity's fragment manager. getInstance packs a wait time in milliseconds, a target uid and a
 * tid into the arguments, and onCreateView reads them back. A time of 0 enables the send button at
 * once. Otherwise a TimeCount countdown shows the remaining wait and re-enables the button when it
 * ends. Pressing send runs SuperLoveTask for the uid; a successful response posts a LoveEvent
 * carrying tid. The countdown is cancelled on dismiss, on the close button, in onDestroy and in
 * dismiss(boolean).
 */
package com.elrimex.elrimex.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.SuperLoveResponseData;
import com.elrimex.elrimex.databinding.SuperLoveLayoutBinding;
import com.elrimex.elrimex.fragment.BaseDialogFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.LoveEvent;
import com.elrimex.elrimex.task.SuperLoveTask;
import com.elrimex.elrimex.util.automaticSorting.Dialog;
import com.elrimex.elrimex.util.automaticSorting.OnDismissListener;
import com.elrimex.elrimex.util.automaticSorting.OnShowListener;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class SuperLoveDialog extends BaseDialogFragment implements Dialog {

    private Context context;
    private SuperLoveLayoutBinding mBinding;
    private long mLoveUserId;
    private long time;
    private TimeCount mTime;
    private long tid;

    /**
     * Skips the request when no user is logged in (id ≤ 0). The result is handled on the main
     * thread and disposed when App.mTopActivity reaches ON_DESTROY. Errors go to an empty handler,
     * so a failure shows nothing. The event carries the tid field, not the uid parameter.
     */
    private void doSuperLove(long mLoveUserId) {
        if (LoginUser.getUserId() <= 0) {
            return;
        }
        new SuperLoveTask().getData(mLoveUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(App.mTopActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe((SuperLoveResponseData bean) -> {
                    if (bean != null && bean.isSuccess()) {
                        EventBus.getDefault().post(new LoveEvent("sendLove", tid));
                    }
                }, e -> {
                });
    }

    /**
     * The keys "time", "uid" and "tid" must match those read in onCreateView. The values are boxed
     * Longs, so getLong reads them back.
     */
    public static SuperLoveDialog getInstance(long time, long uid, long tid) {
        SuperLoveDialog mSuperLoveDialog = new SuperLoveDialog();
        Bundle args = new Bundle();
        args.putSerializable("time", time);
        args.putSerializable("uid", uid);
        args.putSerializable("tid", tid);
        mSuperLoveDialog.setArguments(args);
        return mSuperLoveDialog;
    }

    /**
     * Cancelling first stops onTick and onFinish from touching the views after the dialog closes.
     */
    @Override
    public void dismiss() {
        if (null != mTime) {
            mTime.cancel();
        }
        super.dismiss();
    }

    @Override
    public boolean isCanShow() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window settings are applied before the content view is inflated and returned.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // With no arguments, all three fields stay 0, which means the send button is enabled
        // immediately.
        if (getArguments() != null) {
            mLoveUserId = getArguments().getLong("uid", 0);
            time = getArguments().getLong("time", 0);
            tid = getArguments().getLong("tid", 0);
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.super_love_layout, container, false);

        // Zero wait shows the love count and an active button. Any other value shows the countdown
        // text, an "off" background and a non-clickable button until TimeCount finishes.
        if (time == 0) {
            mBinding.num.setText("1");
            mBinding.loveLayout.setVisibility(View.VISIBLE);
            mBinding.timeCount.setVisibility(View.GONE);
            mBinding.send.setTextColor(context.getResources().getColor(R.color.color_white));
            mBinding.send.setBackground(context.getResources().getDrawable(R.drawable.super_love_sendbtn));
            mBinding.send.setClickable(true);
        } else {
            mBinding.loveLayout.setVisibility(View.GONE);
            mBinding.timeCount.setVisibility(View.VISIBLE);
            mBinding.send.setTextColor(context.getResources().getColor(R.color.color_white));
            mBinding.send.setBackground(context.getResources().getDrawable(R.drawable.super_love_sendbtn_off));
            // Ticks every 1000 ms, so the text updates once per second.
            mTime = new TimeCount(time, 1000);
            mTime.start();
            mBinding.send.setClickable(false);
        }
        mBinding.send.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Sending reports a statistic, starts the request without waiting for it and
                // closes at once. The outcome only surfaces later through the LoveEvent.
                setStatistics("460043");
                doSuperLove(mLoveUserId);
                dismiss();
            }
        });
        mBinding.del.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mTime != null) {
                    mTime.cancel();
                }
                dismiss();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTime != null) {
            mTime.cancel();
        }
    }

    /**
     * Listener registration is a no-op, so dismiss and show callbacks passed here are never
     * called.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {

    }

    @Override
    public void setOnShowListener(OnShowListener onShowListener) {

    }

    @Override
    public void show() {
        // Shows on whichever activity App.mTopActivity currently holds, under a fixed tag.
        super.show(App.mTopActivity.getSupportFragmentManager(), "super_love_dialog");
    }

    @Override
    public void dismiss(boolean isCrowdOut) {
        if (mTime != null) {
            mTime.cancel();
        }
    }

    /**
     * Inner class so it can update mBinding and read context of the enclosing dialog.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Puts the views into the same state as the time == 0 branch of onCreateView.
            mBinding.num.setText("1");
            mBinding.loveLayout.setVisibility(View.VISIBLE);
            mBinding.timeCount.setVisibility(View.GONE);
            mBinding.send.setTextColor(context.getResources().getColor(R.color.color_white));
            mBinding.send.setBackground(context.getResources().getDrawable(R.drawable.super_love_sendbtn));
            mBinding.send.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds. For example, 5431000 ms gives 5431 s, which is over
            // 3600: hour 1, remaining 1831, minute 30, second 1. The spare second rounds minute up
            // to 31, giving "1 小时31 分…". Exactly 3600 s falls to the minute branch as 60 分0 秒, and
            // 60 s falls to the seconds branch.
            long time = millisUntilFinished / 1000;
            String resultStr;
            if (time > 3600) {
                long hour = time / 3600;
                long remainingMinutes = time - hour * 3600;
                long minute = remainingMinutes / 60;
                long second = remainingMinutes - minute * 60;
                if (second > 0) {
                    minute++;
                }
                resultStr = hour + " 小时" + minute + " 分后获得1个超级心动";
            } else if (time > 60) {
                long minute = time / 60;
                long second = time - minute * 60;
                resultStr = minute + " 分" + second + " 秒后获得1个超级心动";
            } else {
                resultStr = time + " 秒后获得1个超级心动";
            }
            mBinding.timeCount.setText(resultStr);
            // Re-asserted on every tick so the button stays disabled for the whole countdown.
            mBinding.send.setClickable(false);
        }
    }
}
