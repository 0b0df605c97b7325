/*
 * Shows a user's circle list through a QuanziFragment built for the given uid. The title depends
 * on whether the list is the signed-in user's own and, if not, on the owner's gender. start packs
 * gender, isMine and hisUid into the intent that findView reads back.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.QuanziFragment;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

public class HisQuanActivity extends BaseFragmentActivity {
    private TitleBar mTitleBar;
    private String mGender = "";
    private int isMine = 0;
    private long hisUid = 0;

    private void findView() {
        mGender = getIntent().getStringExtra("gender");
        // A missing isMine extra defaults to 1, which selects the own-list title, so only a caller
        // passing another value gets a gender-based title.
        isMine = getIntent().getIntExtra("isMine", 1);
        hisUid = getIntent().getLongExtra("hisUid", 0);

        mTitleBar = findViewById(R.id.title_bar);

        if (isMine == 1) {
            mTitleBar.setTitleText("我的圈圈");
        } else {
            // gender must be non-null when isMine is not 1, because equals is called on it. Any
            // value other than male or female falls through to the neutral title.
            if(mGender.equals("male")){
                mTitleBar.setTitleText("他的圈圈");
            }else if(mGender.equals("female")){
                mTitleBar.setTitleText("她的圈圈");
            }else{
                mTitleBar.setTitleText("Ta的圈圈");
            }

        }
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "");
    }

    private void initView(){
        // A restored fragment has lost hisUid, so it is replaced rather than kept or stacked on.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new QuanziFragment(hisUid)).commit();
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, nothing else happens; otherwise the
        // activity finishes and the default handling runs.
        if (VideoUtil.onBackPressed(this)) {
            return;
        }

        finish();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myquan_layout);
        findView();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * isMine is only compared with 1, so any other number is treated as someone else's list.
     * hisUid is passed to the fragment without a range check.
     */
    public static void start(Context context,String gender,int isMine,long hisUid){
        Intent intent = new Intent();
        intent.setClass(context, HisQuanActivity.class);
        intent.putExtra("gender",gender);
        intent.putExtra("isMine",isMine);
        intent.putExtra("hisUid",hisUid);
        context.startActivity(intent);
    }

}
