/*
 * Hosts one content fragment for the section named by the "secName" extra, under a title bar whose
 * back button returns result 103 and whose right button logs a statistics tag and opens search.
 * initView reuses a fragment restored into the container, or else adds a new SecondLouFragment. It
 * then loads directional dialogs off the main thread and shows them through the shared
 * DialogManager. Every touch is first handed to the registered listeners before normal dispatch,
 * and closeWebView is passed on to the fragment.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.fragment.HomeChildFragment;
import com.elrimex.elrimex.fragment.SecondLouFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.MyOnTouchListener;
import com.elrimex.elrimex.model.SecondWebCloseLisenter;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.automaticSorting.DialogManager;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SecondlouActivity extends BaseFragmentActivity implements SecondWebCloseLisenter {
    private TitleBar titlebar;
    private HomeChildFragment fragment;
    private String secondid;
    /**
     * Listeners registered here receive every touch through dispatchTouchEvent; 10 is only the
     * initial capacity.
     */
    private final ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(
            10);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondlou);
        initView();
        setListener();
    }

    private void setListener() {
        titlebar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Result code 103 reaches the caller when this screen was started for a result.
                SecondlouActivity.this.setResult(103);
                SecondlouActivity.this.finish();
            }
        }, "");
    }

    private void initView() {
        Intent intent = getIntent();
        secondid = intent.getStringExtra("secName");
        titlebar = findViewById(R.id.Second_lou_title_bar);
        titlebar.setRightButton(R.drawable.search_black, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String cityName = AppContent.getCityName();
                // The tag joins the city name and the section name with underscores.
                setStatistics("401133_" + cityName + "_" + getSecondId(SecondlouActivity.this));
                SearchActivity.start(SecondlouActivity.this,SecondlouActivity.class.getSimpleName(),null);
            }
        });
        // 10dp is converted to pixels and used as top and bottom padding of the right title
        // button.
        int paddingTopAndBottom = CommonUtil.dip2px(this, 10);
        View titleRight = titlebar.getTitleRight();
        titleRight.setPadding(titleRight.getPaddingLeft(), paddingTopAndBottom, titleRight.getPaddingRight(), paddingTopAndBottom);
        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second one on top.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeChildFragment) {
            fragment = (HomeChildFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            fragment.setFragmentVisible(true);
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = SecondLouFragment.getInstance(secondid);
            fragment.setFragmentVisible(true);
            transaction.add(R.id.container, fragment);
            // commitAllowingStateLoss does not throw if the state has already been saved.
            transaction.commitAllowingStateLoss();
        }

        // Clears the shared DialogManager before dialogs are queued for this screen.
        DialogManager.getInstance().clear();
        // Runs on the io scheduler and shows on the main thread; AutoDispose ends the subscription
        // at ON_DESTROY, and errors go to LoggerUtil.error.
        FirstDialogUtil.doDirectionalDialog(6,secondid, AppContent.getCityName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(t -> DialogManager.getInstance().show(), LoggerUtil::error);

    }

    public static String getSecondId(SecondlouActivity secondlouActivity){
        return secondlouActivity.secondid;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setTitle(String title) {
        titlebar.setTitleText(title);
    }

    /**
     * flag is applied only when non-null, but "love3" replaces any flags with
     * FLAG_ACTIVITY_CLEAR_TOP; requestCode is used only when context is an Activity, otherwise the
     * screen is started without a result.
     */
    public static void start(Context context,String secName,Integer requestCode,Integer flag) {
        Intent intent = new Intent();
        intent.setClass(context, SecondlouActivity.class);
        intent.putExtra("secName", secName);
        if(flag != null) intent.setFlags(flag);
        if("love3".equals(secName)){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if(requestCode != null && context instanceof Activity){
            ((Activity)context).startActivityForResult(intent,requestCode);
        }else {
            context.startActivity(intent);
        }
    }

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    @Override
    public void putCrashReportResume() {
        // Adds the current section name to the crash report.
        putCrashReport("secondid=" + secondid);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see every event before the view hierarchy, whether or not a child later
        // consumes it.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void closeWebView() {
        // Only a SecondLouFragment handles the close; a restored HomeChildFragment of any other
        // type ignores it.
        if (fragment != null) {
            if (fragment instanceof SecondLouFragment) {
                ((SecondLouFragment) fragment).closeWebView();
            }
        }
    }

    public void onBackPressed() {
        // VideoUtil gets the back press first; when it returns true, the press is consumed and the
        // activity stays open.
        if (VideoUtil.onBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }
}
