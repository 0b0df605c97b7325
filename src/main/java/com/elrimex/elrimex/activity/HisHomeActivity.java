/*
 * Hosts one user's home page inside the bound layout's container, built from a user id and an
 * optional city name taken from the intent. After recreation it reuses the MyHomePageFragment that
 * the FragmentManager restored. A back press goes first to the video player, then to the
 * fragment's onBack, and only then closes the activity. The static start methods build the
 * launching intent.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.MyhomeLayoutBinding;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

public class HisHomeActivity extends BaseFragmentActivity {

    public long hisUid = 0;
    /**
     * This default is captured when the activity is constructed. initView replaces it only with a
     * non-empty mCityName extra, so starting without a city keeps it.
     */
    public String mCityName = AppContent.getCityName();
    private MyHomePageFragment hisHomeFragment;
    public MyhomeLayoutBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.myhome_layout);
        initView();
    }

    private void initView() {
        hisUid = getIntent().getLongExtra("hisUid", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mCityName"))) {
            mCityName = getIntent().getStringExtra("mCityName");
        }
        // After recreation the FragmentManager has already re-added the fragment, so a new one is
        // added only when none is found; this prevents two stacked pages.
        hisHomeFragment = (MyHomePageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (hisHomeFragment == null) {
            hisHomeFragment = MyHomePageFragment.newInstance(hisUid,mCityName,0,false);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, hisHomeFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // When VideoUtil reports that it handled the press, the activity stays open and the
        // fragment is not told.
        if (VideoUtil.onBackPressed(this)) {
            return;
        }
        hisHomeFragment.onBack();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context, Long hisUid) {
        start(context, hisUid, null);
    }

    public static void start(Context context, Long hisUid, String cityName) {
        // hisUid is unboxed here, so it must not be null; an id of 0 or below starts nothing.
        if (hisUid <= 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, HisHomeActivity.class);
        intent.putExtra("hisUid", hisUid);
        intent.putExtra("mCityName", cityName);
        context.startActivity(intent);
    }

}
