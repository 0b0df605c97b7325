/*
 * Shows a full-screen registration guide with an endlessly scrolling background list and one
 * button that opens a web page in WebviewLoadUtil. Which page opens depends on an integer flag,
 * threadPrivate. The flag comes from the launching intent or, when none is passed, from
 * GetLoveUserInfoTask for the logged-in user. Integer.MIN_VALUE marks the flag as unknown, and the
 * button does nothing until a real value arrives.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ScollLinearLayoutManager;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.databinding.ActivityLoveRegisterGuideBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.GetLoveUserInfoTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoveRegisterGuideActivity extends BaseFragmentActivity {

    /**
     * Leaves the flag unknown, so onCreate has to fetch it from the server before the button will
     * respond.
     */
    @Deprecated
    public static void start(Context context) {
        start(context, Integer.MIN_VALUE);
    }

    /**
     * A threadPrivate of 1 makes the button open the close page; any other value except
     * Integer.MIN_VALUE opens the join page.
     */
    public static void start(Context context, int threadPrivate) {
        Intent starter = new Intent(context, LoveRegisterGuideActivity.class);
        starter.putExtra(PARAM_PRIVATE, threadPrivate);
        context.startActivity(starter);
    }

    private static final String PARAM_PRIVATE = "threadPrivate";

    /**
     * Integer.MIN_VALUE is the unknown state: it is set here, read as the intent default, and
     * checked both on click and before fetching.
     */
    private int threadPrivate = Integer.MIN_VALUE;

    public int getStatusBarHeight() {
        return CommonUtil.getStatusBarHeight(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen returning result code 1 for request code 200 closes this guide as well
        // and reports RESULT_OK to its caller.
        if (requestCode == 200 && resultCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Layout-fullscreen plus the transparent colour lets the content draw beneath the status
        // bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

        ClickLimitUtil.cleanClickTime();

        Intent intent = getIntent();
        threadPrivate = intent.getIntExtra(PARAM_PRIVATE, Integer.MIN_VALUE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_love_register_guide);
        binding.setModeView(this);

        binding.recyclerView.setLayoutManager(new ScollLinearLayoutManager(this));
        // Endless list of background items that keeps scrolling behind the content
        binding.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // Reporting Integer.MAX_VALUE items makes the list effectively endless; every item
                // is the same background view and nothing is bound per position.
                return Integer.MAX_VALUE;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.love_register_bg_item, parent, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            class ViewHolder extends RecyclerView.ViewHolder {
                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                }
            }
        });
        // Scrolling toward the last of those positions keeps the background moving for as long as
        // the screen is shown.
        binding.recyclerView.smoothScrollToPosition(Integer.MAX_VALUE);

        binding.btn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The guards run in order: logged in, flag known, then the 1000 click limit. Only
                // a click that passes all three records statistic 460011.
                if (!ActivityStartTools.isLogin(LoveRegisterGuideActivity.this)) {
                    return;
                }
                if (threadPrivate == Integer.MIN_VALUE) {
                    return;
                }

                if (!ClickLimitUtil.isClickable(1000)) {
                    return;
                }

                setStatistics("460011");

                // For example, threadPrivate 1 loads the close URL and 0 loads the join URL, each
                // on the host returned by CommonUtil.getCityToDomin().
                WebviewLoadUtil.globalLoadUrl(
                        LoveRegisterGuideActivity.this,
                        String.format(threadPrivate == 1 ? "https://%s/valueApp/loveluckynum/wap/close" :
                                        "https://%s/valueApp/loveluckynum/wap/join",
                                CommonUtil.getCityToDomin()));
            }
        });

        setStatistics("460010");

        // The lookup runs only when no flag was passed. A null response leaves the flag unknown,
        // and errors are only logged, so in either case the button stays inert. AutoDispose ends
        // the subscription with the activity lifecycle.
        if (threadPrivate == Integer.MIN_VALUE) {
            new GetLoveUserInfoTask().getData(LoginUser.getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(loveUserInfoResponseData -> {
                        if (loveUserInfoResponseData != null) {
                            threadPrivate = loveUserInfoResponseData.getThread_private();
                        }
                    }, LoggerUtil::error);
        }
    }

    /**
     * Assigned in onCreate by DataBindingUtil, so it is null before that call.
     */
    public ActivityLoveRegisterGuideBinding binding;
}
