/*
 * Lets the user pick a gender, sends it to the server with the rest of the stored profile, and
 * then moves to the next screen. Tapping a tile only changes the highlight and sets mGender. The
 * confirm button starts UpdateUserTask on App.LIMITED_TASK_EXECUTOR, but only once a gender has
 * been chosen. If the server accepts, the task copies the gender into LoginUser and into the
 * cached profile row. Its post-execute step then sets a per-user preference flag and calls toNext,
 * which either closes the flow with an event or forwards the same intent on.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.databinding.ChooseSexLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.sql.SQLException;

import org.greenrobot.eventbus.EventBus;

public class ChooseSexActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ChooseSexLayoutBinding mBinding;
    /**
     * Null until a tile is tapped, then "male" or "female". The background task reads it when it
     * builds the request.
     */
    private String mGender;
    /**
     * Created lazily inside doInBackground on the first successful update and reused on later
     * runs.
     */
    private MyInfoResponseDataDao dao = null;

    /**
     * Empty; every click on this screen goes through singleClickListener instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * A non-static inner class, so it reads mGender and dao straight from the enclosing activity.
     */
    public class UpdateUserTask extends AsyncTask<Integer, Void, UpdateModUserInfoResponseData> {

        @Override
        public UpdateModUserInfoResponseData doInBackground(Integer... params) {
            // The request carries the whole editable profile. Birthday, life stage and signature
            // come from LoginUser, so they are resent with their current values next to the new
            // gender.
            final UpdateModUserInfoRequestData requestData = new UpdateModUserInfoRequestData();
            requestData.setGender(mGender);
            LoginUser instance = LoginUser.INSTANCE;
            requestData.setBirthday(instance.getBirthday());
            requestData.setLifeStage(instance.getLifestage());
            // An empty signature is sent as a single space. Any other signature goes through
            // EmojiConverter first.
            if ("".equals(instance.getSign())) {
                requestData.setUserSign(" ");
            } else {
                requestData.setUserSign(EmojiConverter.EMoji2String(
                        instance.getSign(),
                        ChooseSexActivity.this));
            }

            ApiAccessor apiAccessor = new ApiAccessor(ChooseSexActivity.this);
            final UpdateModUserInfoResponseData responseData = (UpdateModUserInfoResponseData) apiAccessor.execute(requestData);
            if (responseData != null) {
                // Only code 1 updates local state. A null response or any other code leaves
                // LoginUser and the database unchanged.
                if (responseData.getCode() == 1) {
                    instance.setGender(mGender);
                    try {
                        if (dao == null) {
                            dao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                        }
                        // Looks up the cached profile by the current user id in string form. If
                        // there is no row, nothing is written. A SQLException is only logged, so
                        // the server change stands even when the local copy stays old.
                        GetMyInfoResponseData myinfo = dao.uid_query(String.valueOf(LoginUser.getUserId()));
                        if (myinfo != null) {
                            myinfo.setGender(mGender);
                            dao.update(myinfo);
                        }

                    } catch (SQLException e) {
                        LoggerUtil.error(e);
                    }
                }
            }

            return responseData;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(UpdateModUserInfoResponseData result) {
            try {
                SpUtil.editor().putInt("SETSEX_" + LoginUser.getUserId(), 1).apply();
                toNext();

            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    private final OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            final int id = v.getId();
            // The tile and its selection marker pick the same gender.
            if (id == R.id.boy || id == R.id.boy_sel) {
                doBoyChoose();
            } else if (id == R.id.girl || id == R.id.girl_sel) {
                doGirlChoose();
            } else if (id == R.id.login_btn) {
                // The statistic is logged on every confirm tap. Before any choice mGender is null,
                // so the string ends in "null". No task starts in that case, so the tap does
                // nothing else.
                setStatistics("460007_" + LoginUser.getUserId() + "_" + mGender);
                if (!TextUtils.isEmpty(mGender)) {
                    new UpdateUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            }
        }
    };

    /**
     * Highlights the boy marker, clears the girl marker, and gives the confirm button its active
     * background before storing the value.
     */
    private void doBoyChoose() {
        mBinding.boySel.setBackgroundResource(R.drawable.sex_select);
        mBinding.girlSel.setBackgroundResource(R.drawable.sex_unselect);
        mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_on);
        mGender = "male";
    }

    private void doGirlChoose() {
        mBinding.boySel.setBackgroundResource(R.drawable.sex_unselect);
        mBinding.girlSel.setBackgroundResource(R.drawable.sex_select);
        mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_on);
        mGender = "female";
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setClickListener runs, because that method reaches views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(
                this,
                R.layout.choose_sex_layout);
        setStatistics("460006_" + LoginUser.getUserId());
        setClickListener();
    }

    public void setClickListener() {
        mBinding.titleBar.setUnderLineGone();
        // The back handler's body is empty, so the title-bar back button does nothing on this
        // screen.
        mBinding.titleBar.setOnBackClickListener(0,
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {

                    }
                });
        mBinding.boy.setOnClickListener(singleClickListener);
        mBinding.boySel.setOnClickListener(singleClickListener);
        mBinding.girl.setOnClickListener(singleClickListener);
        mBinding.girlSel.setOnClickListener(singleClickListener);
        mBinding.loginBtn.setOnClickListener(singleClickListener);
    }

    public void toNext() {
        // The flag is cleared before finishing so a later login does not take this branch. The
        // "uniAppClose" event goes to whatever subscribers are registered.
        if (AppContent.isUniAppLogin){
            AppContent.isUniAppLogin = false;
            EventBus.getDefault().post(new MessageEvent("uniAppClose"));
            finish();
        } else {
            // Reuses the incoming intent, so extras such as "from" pass on to LouHelperActivity.
            Intent intent = getIntent();
            intent.setClass(ChooseSexActivity.this, LouHelperActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Adds a "from" extra; the overload below starts the screen without one.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseSexActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseSexActivity.class);
        context.startActivity(intent);
    }
}
