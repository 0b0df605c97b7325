/*
 * Hosts an EduHomeFragment in R.id.container below a title bar titled "教育", whose back button
 * closes the activity and whose search button records a statistic and opens SearchActivity.
 * initView reuses a fragment the FragmentManager already holds in the container, so a recreated
 * activity does not add a second one. start is the entry point for callers, and back presses are
 * offered to VideoUtil first.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.EduHomeFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

/**
 * 教育首页。
 */
public class EduHomeActivity extends BaseFragmentActivity {

    private TitleBar mTitleBar;
    private EduHomeFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_home);
        initView();
    }



    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitleText("教育");
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButton(R.drawable.search_black, new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                String cityName = AppContent.getCityName();
                // The statistic key puts the current city name from AppContent between a fixed
                // prefix and suffix.
                setStatistics("401133_" + cityName + "_edu2");
                SearchActivity.start(EduHomeActivity.this,SecondlouActivity.class.getSimpleName(),null);
            }
        });
        fragment = (EduHomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.setFragmentVisible(true);
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment = EduHomeFragment.getInstance();
        fragment.setFragmentVisible(true);
        fragmentTransaction.add(R.id.container,fragment);
        // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
        // cost of the add being missing if that saved state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void start(Context context,Integer requsetCode,Integer flags){
        Intent intent = new Intent(context,EduHomeActivity.class);
        if(flags != null)intent.setFlags(flags);
        // The request code takes effect only when context is an Activity; otherwise it is dropped
        // and a plain startActivity is used.
        if(requsetCode != null && context instanceof Activity)((Activity)context).startActivityForResult(intent,requsetCode);
        else context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If VideoUtil.onBackPressed returns true it has handled the press, and the activity stays
        // open.
        if(VideoUtil.onBackPressed(this))return;
        super.onBackPressed();
    }
}
