/*
 * Lets the signed-in user view and edit their own profile: avatar, gender with a privacy flag,
 * birthday with a visibility setting, life stage and intro text, plus opening the name screens and
 * copying the account id. initData fills the screen and the his* fields from the LoginUser
 * singleton. Each picker or dialog writes into those fields and starts UpdateUserTask, which sends
 * all of them to the server in one request and, on success, copies them back into LoginUser and
 * the local MyInfoResponseData row. An avatar change is two chained tasks: the picked file comes
 * back on request 200, UpdateUserInfoTask uploads it and stores aid and avatarUrl, then
 * UpdateUserAvatarTask submits that aid. The static accessors give the listeners and inner tasks
 * access to the private fields, and EventBus delivers name changes between onCreate and onDestroy.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.contrarywind.view.WheelView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.databinding.EditUserinfoLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.SetHomePrivateTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.io.File;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditHisInfoActivity extends BaseFragmentActivity {
    /**
     * Display labels for life-stage codes "1" to "6", in code order; the dialog in onClickListener
     * lists the same labels in the same order, so its item index plus one gives the code.
     */
    private static final String STAGE_1 = "单身";
    private static final String STAGE_2 = "恋爱";
    private static final String STAGE_3 = "准新人";
    private static final String STAGE_4 = "新婚";
    private static final String STAGE_5 = "准爸准妈";
    private static final String STAGE_6 = "孩爸孩妈";
    private EditUserinfoLayoutBinding mBinding;
    /**
     * Birthday as "yyyy-MM-dd", or empty when unset; initTimePicker parses it to choose the
     * wheel's starting date.
     */
    private String mBirthday = "";
    private String mAvatar = "";
    private String mSign = "";
    /**
     * Life-stage code read from LoginUser; "0" is shown as the unset label, and it stays "0" when
     * LoginUser returns an empty value.
     */
    private String mLifestage = "0";
    private String mGender = "";
    /**
     * The his* fields hold the values UpdateUserTask sends. Each save sends all of them together,
     * so changing one field resends the others exactly as they were last loaded or edited.
     */
    private String hisSexString = "";
    private String hisBirthdayString = "";
    private String hisStageString = "";
    /**
     * Current intro text; doBack returns it to the caller, and UpdateUserTask sends it as the user
     * sign.
     */
    private String newSgin = "";
    private String avatarUrl = "";
    /**
     * aid and avatarUrl are written by UpdateUserInfoTask on its background thread, then read in
     * its onPostExecute to show the new avatar and start UpdateUserAvatarTask.
     */
    private String aid = "";
    private int mScreenWidth;
    /**
     * Created lazily by whichever task first needs the local profile row; it stays null until
     * then.
     */
    private MyInfoResponseDataDao dao = null;
    /**
     * showUpImg replaces this with a one-image picker configuration, and onActivityResult replaces
     * it again with the configuration returned by the picker.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
    /**
     * Shared by UpdateUserTask and UpdateUserInfoTask; each task's onPreExecute creates a new
     * dialog here, and its onPostExecute dismisses whatever dialog this field holds at that
     * moment.
     */
    private ProgressDialog progressDialog = null;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    /**
     * False when the "isVisible" extra is 2. It controls the birthday secret badge and whether the
     * time picker's second button hides or shows the birthday.
     */
    private boolean mShowBirth = true;
    private int mVisibleValue = 0;
    private String mTag = "";
    private final ArrayList<String> entity = new ArrayList<>();
    /**
     * Wheel index preselected by the sex picker: 0 for "male", 1 for "female". Only initData sets
     * it, so the picker always opens at the gender loaded at start.
     */
    private int mItem = 0;
    /**
     * 1 means the gender is private and the secretSex badge is shown; 0 means public.
     * UpdateUserTask sends it as genderPrivate.
     */
    private int mSexOpen = 0;
    /**
     * Width available to the intro text, used to measure how many lines it takes.
     */
    private int mSubjectWidth = 0;
    /**
     * These static accessors read and write the instance's fields directly, with no copying or
     * synchronization. The inner tasks also call them from doInBackground, off the main thread.
     */
    public static String getNewSgin(final EditHisInfoActivity activity) {
        return activity.newSgin;
    }

    public static ProgressDialog getProgressDialog(final EditHisInfoActivity activity) {
        return activity.progressDialog;
    }

    public static OptionsPickerView getPvOptions(final EditHisInfoActivity activity) {
        return activity.pvOptions;
    }

    public static TimePickerView getPvTime(final EditHisInfoActivity activity) {
        return activity.pvTime;
    }

    public static void setAid(final EditHisInfoActivity activity, final String aid) {
        activity.aid = aid;
    }

    public static void setAvatarUrl(final EditHisInfoActivity activity, final String avatarUrl) {
        activity.avatarUrl = avatarUrl;
    }

    public static void setDao(final EditHisInfoActivity activity, final MyInfoResponseDataDao dao) {
        activity.dao = dao;
    }

    public static void setHisBirthdayString(final EditHisInfoActivity activity, final String hisBirthdayString) {
        activity.hisBirthdayString = hisBirthdayString;
    }

    public static void setHisSexString(final EditHisInfoActivity activity, final String hisSexString) {
        activity.hisSexString = hisSexString;
    }

    public static void setHisStageString(final EditHisInfoActivity activity, final String hisStageString) {
        activity.hisStageString = hisStageString;
    }

    public static void setBirthday(final EditHisInfoActivity activity, final String birthday) {
        activity.mBirthday = birthday;
    }

    public static void setSexOpen(final EditHisInfoActivity activity, final int sexOpen) {
        activity.mSexOpen = sexOpen;
    }

    public static void setShowBirth(final EditHisInfoActivity activity, final boolean showBirth) {
        activity.mShowBirth = showBirth;
    }

    public static void setProgressDialog(final EditHisInfoActivity activity, final ProgressDialog progressDialog) {
        activity.progressDialog = progressDialog;
    }

    public static void handleBack(final EditHisInfoActivity activity) {
        activity.doBack();
    }

    public static void callPrivateSetting(final EditHisInfoActivity activity, final int privated) {
        activity.doPrivateSetting(privated);
    }

    public static String formatTime(final EditHisInfoActivity activity, final Date date) {
        return activity.getTime(date);
    }

    public static void callInitSexOption(final EditHisInfoActivity activity) {
        activity.initSexOption();
    }

    public static void prepareTimePicker(final EditHisInfoActivity activity) {
        activity.initTimePicker();
    }

    /**
     * The title-bar back button uses this to return the current intro under "sign" with RESULT_OK.
     * onBackPressed goes only to super and sets no result.
     */
    private void doBack() {
        Intent intent = new Intent();
        intent.putExtra("sign", newSgin);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static String getAid2(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.aid;
    }

    public static String getAvatarUrl(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.avatarUrl;
    }

    public static EditUserinfoLayoutBinding getBinding(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.mBinding;
    }

    public static String getBirthday(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.mBirthday;
    }
    /**
     * Starts a visibility update on the limited executor without waiting for it. The callback
     * ignores its data, so the badge and label the caller already changed stay as they are
     * whatever the outcome.
     */
    private void doPrivateSetting(final int privateValue) {
        new SetHomePrivateTask(privateValue, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object obj) {
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
    }

    /**
     * Makes a new formatter on each call, using the default locale and time zone. For example, a
     * Date of 5 March 1990 becomes "1990-03-05", the same form initTimePicker parses back.
     */
    private String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static int getSexOpen(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.mSexOpen;
    }

    /**
     * Must run after the binding is set in onCreate. It reads every displayed value from LoginUser
     * and sets the his* fields to those starting values, so later saves resend unchanged fields as
     * loaded.
     */
    private void initData() {
        this.mScreenWidth = CommonUtil.getScreen(this).s_width;
        // Screen width minus 140dp. For example, a 1080px screen at density 3 gives 1080 - 420 =
        // 660px.
        this.mSubjectWidth = this.mScreenWidth - CommonUtil.dip2px(this, 140.0f);
        // Height of one line of size-14 text at that width; it is the divisor that turns the
        // measured intro height into a line count.
        lineHeight = CommonUtil.measureTextViewHeight(this,this.mSubjectWidth,14,CommonUtil.dip2px(this,0.0f));
        mTag = getIntent().getStringExtra("tag");
        // Defaults to 0 when the extra is missing, which leaves the birthday shown as visible.
        mVisibleValue = getIntent().getIntExtra("isVisible", 0);
        mBinding.titleBar.setTitleText(getResources().getString(R.string.title_editinfo));
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                handleBack(EditHisInfoActivity.this);
            }
        }, "");
        mAvatar = LoginUser.getAvatar();

        if (!TextUtils.isEmpty(mAvatar)) {
            NearByHelper.loadAvatar(mBinding.avatar, mAvatar);
        }

        mBinding.name.setText(LoginUser.getUserName());
        // Only "male" and "female" map to picker indices. Any other non-empty value shows the
        // unset label and keeps mItem at 0. An empty gender leaves both hisSexString and the label
        // as they started.
        String gender = LoginUser.INSTANCE.getGender();
        if (!TextUtils.isEmpty(gender)) {
            mGender = gender;
            this.hisSexString = mGender;
            if ("male".equals(mGender)) {
                mItem = 0;
                mBinding.sex.setText("男");
                mBinding.sex.setTextColor(getResources().getColor(R.color.font_on));
            } else {
                if ("female".equals(mGender)) {
                    mItem = 1;
                    mBinding.sex.setText("女");
                    mBinding.sex.setTextColor(getResources().getColor(R.color.font_on));
                } else {
                    mBinding.sex.setText("未设置");
                    mBinding.sex.setTextColor(getResources().getColor(R.color.color_male));
                }
            }
        }

        int genderPrivate = LoginUser.INSTANCE.getGenderPrivate();
        // A genderPrivate of 1 marks the gender as hidden; every other value is treated as public.
        if (1 == genderPrivate) {
            this.mBinding.secretSex.setVisibility(View.VISIBLE);
            mSexOpen = 1;
        } else {
            this.mBinding.secretSex.setVisibility(View.GONE);
            mSexOpen = 0;
        }
        // Removes a midnight time suffix, e.g. "1990-03-05 00:00:00" becomes "1990-03-05". Any
        // value containing the "0002-11-30" date is treated as unset, the same as an empty one.
        mBirthday = LoginUser.INSTANCE.getBirthday().replace(" 00:00:00", "");
        if (mBirthday.contains("0002-11-30") || TextUtils.isEmpty(mBirthday)) {
            mBirthday = "";
        }
        this.hisBirthdayString = mBirthday;
        mShowBirth = mVisibleValue == 2 ? false : true;
        // The secret badge appears only when a birthday exists and mShowBirth is false. With no
        // birthday it is hidden whatever isVisible says.
        if (TextUtils.isEmpty(hisBirthdayString)) {
            mBinding.birthday.setText("未设置");
            mBinding.birthday.setTextColor(getResources().getColor(R.color.color_male));
            mBinding.secret.setVisibility(View.GONE);
        } else {
            mBinding.birthday.setText(mBirthday);
            if (mShowBirth) {
                mBinding.secret.setVisibility(View.GONE);
            } else {
                mBinding.secret.setVisibility(View.VISIBLE);
            }

            mBinding.birthday.setTextColor(getResources().getColor(R.color.font_on));
        }

        String lifestage = LoginUser.INSTANCE.getLifestage();
        if (!TextUtils.isEmpty(lifestage)) {
            mLifestage = lifestage;
            this.hisStageString = mLifestage;
            // Codes "1" to "6" pick a STAGE label, while "0" shows the unset text. Any other code
            // keeps the layout's default text but still gets the set color.
            if ("0".equals(mLifestage)) {
                mBinding.lifestage.setText("未设置");
                mBinding.lifestage.setTextColor(getResources().getColor(R.color.color_male));
            } else {
                if ("1".equals(mLifestage)) {
                    mBinding.lifestage.setText(STAGE_1);
                } else if ("2".equals(mLifestage)) {
                    mBinding.lifestage.setText(STAGE_2);
                } else if ("3".equals(mLifestage)) {
                    mBinding.lifestage.setText(STAGE_3);
                } else if ("4".equals(mLifestage)) {
                    mBinding.lifestage.setText(STAGE_4);
                } else if ("5".equals(mLifestage)) {
                    mBinding.lifestage.setText(STAGE_5);
                } else if ("6".equals(mLifestage)) {
                    mBinding.lifestage.setText(STAGE_6);
                }
                mBinding.lifestage.setTextColor(getResources().getColor(R.color.font_on));
            }
        }
        mSign = LoginUser.INSTANCE.getSign();
        // Null or empty becomes "", so later checks and the "sign" result never deal with null.
        if (TextUtils.isEmpty(mSign)) {
            mSign = "";
        }
        newSgin = mSign;

        if (TextUtils.isEmpty(newSgin)) {
            mBinding.personIntro.setText("编辑简介，展示你的个性");
            mBinding.personIntro.setTextColor(getResources().getColor(R.color.color_male));
        } else {
            mBinding.personIntro.setText(mSign);
            mBinding.personIntro.setTextColor(getResources().getColor(R.color.font_on));
        }
        // Line count is ceil(height / lineHeight), in floating point because lineHeight is a
        // double. For example, a height of 120 with a lineHeight of 40 gives 3 lines, and the
        // intro tip is no longer centered.
        heightnow = CommonUtil.measureTextViewHeight(this,mBinding.personIntro,mSubjectWidth);
        subLines = (int) Math.ceil(heightnow / lineHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.intoTip.getLayoutParams();
        // The tip is centered vertically only when the intro fits on one line; the rule is removed
        // otherwise, so an earlier centering does not linger after remeasuring.
        if (subLines == 1) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        mBinding.accountId.setText(String.valueOf(LoginUser.getUserId()));
        // Picker options: index 0 maps to "male" and index 1 to "female" in onOptionsSelect.
        // initData runs once per onCreate, so the list is filled once.
        entity.add("男");
        entity.add("女");
    }

    /**
     * A new picker is built each time the sex row is tapped, so the second button's label always
     * reflects the genderPrivate value most recently saved to LoginUser.
     */
    private void initSexOption() {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this,

                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = entity.get(options1);
                        // Index 0 becomes "male" and every other index becomes "female", matching
                        // the order of entity.
                        if (options1 == 0) {
                            hisSexString = "male";
                        } else {
                            hisSexString = "female";
                        }
                        mBinding.sex.setText(tx);
                        mBinding.sex.setTextColor(getResources().getColor(R.color.font_on));
                        // Each selection is saved right away by sending the full profile snapshot.
                        new EditHisInfoActivity.UpdateUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Integer[0]);
                    }
                })
                .setLayoutRes(R.layout.layout_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView submit = (TextView) v.findViewById(R.id.submit);
                        final TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        // The label is chosen from the saved LoginUser flag, not from mSexOpen.
                        // "保密" is shown while the gender is public and offers to hide it.
                        if (LoginUser.INSTANCE.getGenderPrivate() == 0){
                            cancel.setText("保密");
                        }else{
                            cancel.setText("公开");
                        }
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current choice to
                                // onOptionsSelect, which updates the label and starts a save; the
                                // picker is then closed.
                                getPvOptions(EditHisInfoActivity.this).returnData();
                                getPvOptions(EditHisInfoActivity.this).dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second button also applies the wheel choice through
                                // returnData, and then flips the privacy flag and badge according
                                // to its label.
                                getPvOptions(EditHisInfoActivity.this).returnData();
                                // A "保密" label means the gender is public now, so pressing it
                                // makes the gender private: the badge is shown and mSexOpen
                                // becomes 1.
                                boolean isPriv = cancel.getText().equals("保密");
                                if (isPriv) {
                                    getBinding(EditHisInfoActivity.this).secretSex.setVisibility(View.VISIBLE);
                                    setSexOpen(EditHisInfoActivity.this, 1);
                                } else {
                                    getBinding(EditHisInfoActivity.this).secretSex.setVisibility(View.GONE);
                                    setSexOpen(EditHisInfoActivity.this, 0);
                                }
                                getPvOptions(EditHisInfoActivity.this).dismiss();
                            }
                            });
                    }
                })
        		.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
					@Override
					public void onOptionsSelectChanged(int options1, int options2, int options3) {

					}
				})
        		.setContentTextSize(18)
        		.setTextColorOut(getResources().getColor(R.color.hint))
        		.setSelectOptions(mItem)
        		.setTextColorCenter(getResources().getColor(R.color.color_text))
        		.setDividerColor(getResources().getColor(R.color.bg_main))
        		.setDividerType(WheelView.DividerType.FILL)
        		.setLineSpacingMultiplier(3.0f)
        		.setOutSideCancelable(true)
        		.build();

        // Attaches the options list and keeps the picker in pvOptions, where the button listeners
        // look it up when clicked.
        optionsPickerView.setPicker(entity);
        this.pvOptions = optionsPickerView;
    }

    /**
     * Builds and shows a new date picker on each tap. It starts at the stored birthday, or today
     * when none is set, and limits choices to 1 January 1920 through the current date.
     */
    private void initTimePicker() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = null;
        try {
            // Empty means unset, so the wheel starts at today; otherwise the "yyyy-MM-dd" string
            // is parsed.
            if (!"".equals(mBirthday)) {
                Date birthDate = dateFormat.parse(mBirthday);
                selectedDate = Calendar.getInstance();
                selectedDate.setTime(birthDate);
            } else {
                selectedDate = Calendar.getInstance();
            }
        } catch (ParseException e) {
            LoggerUtil.error(e);
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1920, 0, 1) is 1 January 1920; the other fields keep the
        // current time of day.
        startDate.set(1920, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView timePickerView =
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Both fields are updated so the next picker opens at the new date and the
                        // save sends it; the save starts before the label changes.
                        hisBirthdayString = getTime(date);
                        mBirthday = hisBirthdayString;
                        new EditHisInfoActivity.UpdateUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Integer[0]);
                        getBinding(EditHisInfoActivity.this).birthday.setText(getTime(date));
                        getBinding(EditHisInfoActivity.this).birthday.setTextColor(getResources().getColor(R.color.font_on));
                    }
                })
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLayoutRes(R.layout.pickerview_birth_layout, new CustomListener() {
                            @Override
                            public void customLayout(final View v) {
                                final TextView submit = (TextView) v.findViewById(R.id.tv_finish);
                                final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                                // When the birthday is hidden the button offers "公开" (show it);
                                // otherwise it offers "保密" (hide it).
                                if (!isShowBirth(EditHisInfoActivity.this)){
                                    cancel.setText("公开");
                                }else{
                                    cancel.setText("保密");
                                }
                                submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getPvTime(EditHisInfoActivity.this).returnData();
                                        getPvTime(EditHisInfoActivity.this).dismiss();
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData applies the selected date and starts a save
                                        // first. The visibility toggle then sends 2 to hide or 0
                                        // to show, matching initData, where isVisible 2 means
                                        // hidden.
                                        getPvTime(EditHisInfoActivity.this).returnData();
                                        boolean isPriv = cancel.getText().toString().equals("保密");
                                        if (isPriv) {
                                            callPrivateSetting(EditHisInfoActivity.this,2);
                                            // mBirthday was just updated by onTimeSelect through
                                            // returnData, so the label shows the newly applied
                                            // date.
                                            getBinding(EditHisInfoActivity.this).birthday
                                                    .setText(getBirthday(EditHisInfoActivity.this));
                                            setShowBirth(EditHisInfoActivity.this, false);
                                            // The label flips so that the next press on this
                                            // picker reverses the change just made.
                                            cancel.setText("公开");
                                            getBinding(EditHisInfoActivity.this).secret.setVisibility(View.VISIBLE);
                                        } else {
                                            callPrivateSetting(EditHisInfoActivity.this,0);
                                            getBinding(EditHisInfoActivity.this).birthday
                                                    .setText(getBirthday(EditHisInfoActivity.this));
                                            setShowBirth(EditHisInfoActivity.this, true);
                                            cancel.setText("保密");
                                            getBinding(EditHisInfoActivity.this).secret.setVisibility(View.GONE);
                                        }
                                        getPvTime(EditHisInfoActivity.this).dismiss();
                                    }
                                });
                            }
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isCenterLabel(false)
                        .setDividerColor(getResources().getColor(R.color.bg_main))
                        .build();
        // The button listeners look up pvTime only when clicked, so assigning it after show still
        // gives them this picker.
        timePickerView.show();
        this.pvTime = timePickerView;
    }

    private void onClickListener() {
        mBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatistics("800201");
                showUpImg();
            }
        });
        mBinding.introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro editor starts with the current text; its result comes back on request
                // 106 in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("sign", newSgin);
                intent.setClass(EditHisInfoActivity.this, EditHisIntroActivity.class);
                startActivityForResult(intent, 106);
            }
        });
        mBinding.birthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareTimePicker(EditHisInfoActivity.this);
            }
        });
        mBinding.lifeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatistics("800203");
                // Item 0 maps to code "1", so for example choosing the third item stores "3". Only
                // hisStageString changes; mLifestage keeps the value loaded at start.
                final CharSequence[] charSequenceArr = {"单身", "恋爱", "准新人", "新婚", "准爸准妈", "孩爸孩妈"};
                new AlertDialog.Builder(EditHisInfoActivity.this).setTitle(R.string.choose_life_stage).setItems(charSequenceArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        mBinding.lifestage.setText(charSequenceArr[item]);
                        hisStageString = String.valueOf(item + 1);
                        mBinding.lifestage.setTextColor(getResources().getColor(R.color.font_on));
                        new EditHisInfoActivity.UpdateUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Integer[0]);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
            }
        });
        mBinding.sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatistics("800203");
                // The picker is rebuilt before each show so that its label and preselection are
                // set up again.
                callInitSexOption(EditHisInfoActivity.this);
                getPvOptions(EditHisInfoActivity.this).show();
            }
        });
        mBinding.erweiCopy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("800014");
                Intent intent = new Intent(EditHisInfoActivity.this, MyCodeActivity.class);
                intent.putExtra("mLogo", LoginUser.getAvatar());
                intent.putExtra("mUsername", LoginUser.getUserName());
                intent.putExtra("mQuanUrl", "https://m.community.example/d");
                startActivity(intent);
            }
        });
        mBinding.nameLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // The first name screen opens when no old user name is stored under
                // PREF_KEY_OLDUSERNAME; otherwise the change screen opens directly. Both use
                // request 111, which onActivityResult does not handle; the new name arrives
                // through the "changeUserName" event.
                if (TextUtils.isEmpty(SpUtil.get("PREF_KEY_OLDUSERNAME"))) {
                    Intent intent = new Intent();
                    intent.setClass(EditHisInfoActivity.this, PreChangeNameActivity.class);
                    startActivityForResult(intent, 111);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(EditHisInfoActivity.this, ChangeUserNameActivity.class);
                    startActivityForResult(intent, 111);
                }
            }
        });
        mBinding.accountCopy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setStatistics("800013");
                // Copies the numeric user id as text and confirms with a toast.
                CmdUtils.setClipData(EditHisInfoActivity.this, String.valueOf(LoginUser.getUserId()));
                ToastShow.show(EditHisInfoActivity.this, "复制成功");
            }
        });
    }

    public static ArrayList getEntity(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.entity;
    }

    public static String getHisBirthdayString(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.hisBirthdayString;
    }

    public static MyInfoResponseDataDao getDao(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.dao;
    }

    public static boolean isShowBirth(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.mShowBirth;
    }

    public static String getHisStageString(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.hisStageString;
    }

    public static String getHisSexString(EditHisInfoActivity editHisinfoActivity) {
        return editHisinfoActivity.hisSexString;
    }

    /**
     * An empty or null URL clears the image. Otherwise Glide loads it with a placeholder and
     * automatic disk caching, using the application context so the request is not tied to this
     * activity.
     */
    public void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getApplicationContext()).load(url).placeholder(R.drawable.default_img_wide).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        } else {
            imageView.setImageBitmap(null);
        }
    }
    /**
     * heightnow and subLines hold the last intro measurement; lineHeight is the per-line height
     * from initData.
     */
    private int heightnow = 0;
    private int subLines = 0;
    public double lineHeight = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200 && intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The picker returns its configuration, with the chosen paths, under the same key
                // showUpImg used to send it.
                this.mCameraSdkParameterInfo = (CameraSdkParameterInfo) extras.getSerializable("extra_camerasdk_parameter");
                if (mCameraSdkParameterInfo != null) {
                    ArrayList<String> imageList = mCameraSdkParameterInfo.getImage_list();
                    if (imageList != null && imageList.size() > 0) {
                        // Only the first path is uploaded, and showUpImg allows one image. This
                        // task runs on AsyncTask's default serial executor, while the profile
                        // saves use LIMITED_TASK_EXECUTOR.
                        new EditHisInfoActivity.UpdateUserInfoTask().execute(new File(imageList.get(0)));
                    }
                }
            }
        }

        if (requestCode == 106 && resultCode == RESULT_OK) {
            // The new intro is saved with the full profile snapshot, and other screens get the
            // trimmed text through a "changeSign" RefreshEvent.
            this.newSgin = intent.getStringExtra("sign");
            new UpdateUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Integer[0]);
            EventBus.getDefault().post(new RefreshEvent("changeSign", newSgin.trim()));
            if (TextUtils.isEmpty(newSgin)) {
                mBinding.personIntro.setText("编辑简介，展示你的个性");
                mBinding.personIntro.setTextColor(getResources().getColor(R.color.color_male));
            } else {
                mBinding.personIntro.setText(newSgin);
                mBinding.personIntro.setTextColor(getResources().getColor(R.color.font_on));
            }
            // Remeasures with the new text, so the tip centering follows the same one-line rule as
            // in initData.
            heightnow = CommonUtil.measureTextViewHeight(this,mBinding.personIntro,mSubjectWidth);
            subLines = (int) Math.ceil(heightnow / lineHeight);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.intoTip.getLayoutParams();
            if (subLines == 1) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initData and onClickListener touch its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.edit_userinfo_layout);
        // Registered here and unregistered in onDestroy, so name events reach only a live
        // instance.
        EventBus.getDefault().register(this);
        initData();
        onClickListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null && messageEvent.getMessage() != null) {
            if (messageEvent.getMessage().equals("changeUserName")) {
                String newName = (String) messageEvent.getExtra();
                mBinding.name.setText(newName);
            }
        }

    }

    /**
     * Second step of an avatar change: it submits the aid returned by the upload. Unlike the other
     * tasks, it keeps its progress dialog in its own field.
     */
    public class UpdateUserAvatarTask extends AsyncTask<String, Void, UpdateUserAvatarResponseData> {
        private ProgressDialog mProgressDialog;
        private UpdateUserAvatarResponseData updateUserAvatarResponseData;

        public UpdateUserAvatarTask() {
        }

        
        @Override
        public UpdateUserAvatarResponseData doInBackground(String... strArr) {
            UpdateUserAvatarRequestData updateuseravatarrequestdata = new UpdateUserAvatarRequestData();
            Accessor<IRequestData, IResponseData> apiaccessor = new ApiAccessor(EditHisInfoActivity.this,1);
            updateuseravatarrequestdata.setAid(strArr[0]);
            updateUserAvatarResponseData = (UpdateUserAvatarResponseData) apiaccessor.execute(updateuseravatarrequestdata);
            return updateUserAvatarResponseData;
        }

        @Override
        public void onPostExecute(UpdateUserAvatarResponseData updateuseravatarresponsedata) {
            if (!EditHisInfoActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            // A non-null response posts "refreshAvatar" and shows any medal dialog; a null
            // response shows the update-failed alert.
            if (updateuseravatarresponsedata != null) {
                EventBus.getDefault().post(new MessageEvent("refreshAvatar"));
                SeedingPostUtils.showDecorationDialog(updateuseravatarresponsedata.getMedal());
            } else {
                new AlertDialog.Builder(EditHisInfoActivity.this).setCancelable(true).setTitle(R.string.app_name).
                        setMessage(EditHisInfoActivity.this.getResources().getText(R.string.my_update_fail)).setPositiveButton(R.string.dialog_confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
            }
        }

        @Override
        public void onPreExecute() {
            if (!EditHisInfoActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(EditHisInfoActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(EditHisInfoActivity.this.getText(R.string.avatar_loading));
                mProgressDialog.show();
            }
        }
    }

    /**
     * Sends gender, birthday, life stage, sign and the gender privacy flag together. It is started
     * after every single-field edit, with no debouncing, so rapid edits give several overlapping
     * saves.
     */
    public class UpdateUserTask extends AsyncTask<Integer, Void, UpdateModUserInfoResponseData> {
        private UpdateUserTask() {
        }
        
        @Override
        public UpdateModUserInfoResponseData doInBackground(Integer... numArr) {
            UpdateModUserInfoRequestData requestData = new UpdateModUserInfoRequestData();
            requestData.setGender(getHisSexString(EditHisInfoActivity.this));
            requestData.setBirthday(getHisBirthdayString(EditHisInfoActivity.this));
            requestData.setLifeStage(getHisStageString(EditHisInfoActivity.this));
            // An empty sign is sent as a single space; a non-empty one is passed through
            // EmojiConverter first.
            if ("".equals(getNewSgin(EditHisInfoActivity.this))) {
                requestData.setUserSign(" ");
            } else {
                requestData.setUserSign(EmojiConverter.EMoji2String(getNewSgin(EditHisInfoActivity.this), EditHisInfoActivity.this));
            }
            requestData.setGenderPrivate(getSexOpen(EditHisInfoActivity.this));
            UpdateModUserInfoResponseData updateModUserInfoResponseData = (UpdateModUserInfoResponseData) new ApiAccessor(EditHisInfoActivity.this).execute(requestData);
            if (updateModUserInfoResponseData != null) {
                // Only code 1 updates LoginUser and the local row. Any other non-null response is
                // still returned, so onPostExecute shows the medal dialog and posts "editHisinfo"
                // instead of the failure dialog.
                if (updateModUserInfoResponseData.getCode() == 1) {
                    LoginUser.INSTANCE.setGender(getHisSexString(EditHisInfoActivity.this));
                    LoginUser.INSTANCE.setLifestage(getHisStageString(EditHisInfoActivity.this));
                    LoginUser.INSTANCE.setSign(getNewSgin(EditHisInfoActivity.this));
                    LoginUser.INSTANCE.setBirthday(getHisBirthdayString(EditHisInfoActivity.this));
                    LoginUser.INSTANCE.setGenderPrivate(getSexOpen(EditHisInfoActivity.this));
                    try {
                        // The DAO is created lazily on this background thread when no earlier task
                        // has made one.
                        if (getDao(EditHisInfoActivity.this) == null) {
                            setDao(EditHisInfoActivity.this,new MyInfoResponseDataDao(App.mDatabaseHelper));
                        }
                        // The local row is looked up by user id; when no row exists, only
                        // LoginUser is updated.
                        GetMyInfoResponseData queryForId = getDao(EditHisInfoActivity.this).uid_query(String.valueOf(LoginUser.getUserId()));
                        if (queryForId != null) {
                            queryForId.setBirthday(getHisBirthdayString(EditHisInfoActivity.this));
                            queryForId.setLife_stage(getHisStageString(EditHisInfoActivity.this));
                            queryForId.setGender(getHisSexString(EditHisInfoActivity.this));
                            queryForId.setSign(getNewSgin(EditHisInfoActivity.this));
                            getDao(EditHisInfoActivity.this).update(queryForId);
                        }
                    } catch (SQLException e) {
                        LoggerUtil.error(e);
                    }
                }
                return updateModUserInfoResponseData;
            }
            return null;
        }

        @Override
        public void onPostExecute(UpdateModUserInfoResponseData updateModUserInfoResponseData) {
            // A save with no response shows the failure dialog; other failures here are only
            // logged.
            try {
                if (!EditHisInfoActivity.this.isFinishing()) {
                    getProgressDialog(EditHisInfoActivity.this).dismiss();
                }
                if (updateModUserInfoResponseData == null) {
                    new AlertDialog.Builder(EditHisInfoActivity.this).setCancelable(true).setTitle(R.string.app_name).
                            setMessage(R.string.update_info_wrong).setPositiveButton(R.string.dialog_confirm,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).show();
                    return;
                }
                SeedingPostUtils.showDecorationDialog(updateModUserInfoResponseData.getMedal());
                EventBus.getDefault().post(new MessageEvent("editHisinfo"));
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }

        /**
         * Replaces the shared dialog. A save started while an earlier one is still running leaves
         * the older dialog unreachable through this field.
         */
        @Override
        public void onPreExecute() {
            if (!EditHisInfoActivity.this.isFinishing()) {
                setProgressDialog(EditHisInfoActivity.this, new ProgressDialog(EditHisInfoActivity.this));
                getProgressDialog(EditHisInfoActivity.this).setTitle(R.string.app_name);
                getProgressDialog(EditHisInfoActivity.this).setMessage(EditHisInfoActivity.this.getResources().getString(R.string.info_saving));
                getProgressDialog(EditHisInfoActivity.this).show();
            }
        }
    }

    /**
     * Uploads the picked image with file type "avatar". It returns code 1 on success and null for
     * a missing response or any other code.
     */
    public class UpdateUserInfoTask extends AsyncTask<File, Void, Long> {
        private BitmapDrawable bmDrawable;

        public UpdateUserInfoTask(BitmapDrawable bmDrawable2) {
            this.bmDrawable = bmDrawable2;
        }

        public UpdateUserInfoTask() {
        }

        
        @Override
        public Long doInBackground(File... fileArr) {
            UpdateUserInfoRequestData updatouserinforequestdata = new UpdateUserInfoRequestData();
            updatouserinforequestdata.setFile(fileArr[0]);
            updatouserinforequestdata.setFileType("avatar");
            UpdateUserInfoResponseData updateuserinforesponsedata = (UpdateUserInfoResponseData) new ApiAccessor(EditHisInfoActivity.this,1).execute(updatouserinforequestdata);
            if (updateuserinforesponsedata == null || updateuserinforesponsedata.getCode() != 1) {
                return null;
            }
            // These fields are read in onPostExecute to show the image and pass the aid to
            // UpdateUserAvatarTask.
            setAid(EditHisInfoActivity.this, updateuserinforesponsedata.getFile().getAid());
            setAvatarUrl(EditHisInfoActivity.this, updateuserinforesponsedata.getFile().getOrig_url());
            try {
                if (getDao(EditHisInfoActivity.this) == null) {
                    setDao(EditHisInfoActivity.this, new MyInfoResponseDataDao(App.mDatabaseHelper));
                }
                GetMyInfoResponseData queryForId = getDao(EditHisInfoActivity.this).uid_query(String.valueOf(LoginUser.getUserId()));
                // LoginUser's avatar changes only when a local row exists; otherwise the new URL
                // is shown but not stored.
                if (queryForId != null) {
                    LoginUser.setAvatar(updateuserinforesponsedata.getFile().getOrig_url());
                    queryForId.setAvatar(updateuserinforesponsedata.getFile().getOrig_url());
                    getDao(EditHisInfoActivity.this).update(queryForId);
                }
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
            return updateuserinforesponsedata.getCode();
        }
        

        @Override
        public void onPostExecute(Long l) {
            if (!EditHisInfoActivity.this.isFinishing()) {
                getProgressDialog(EditHisInfoActivity.this).dismiss();
            }
            // The boxed Long is null-checked before comparing with 1. On success the new image is
            // shown at once, and the aid is submitted as the second step.
            if (l != null && l == 1) {
                if (!TextUtils.isEmpty(getAvatarUrl(EditHisInfoActivity.this))) {
                    NearByHelper.loadAvatar(getBinding(EditHisInfoActivity.this).avatar, getAvatarUrl(EditHisInfoActivity.this));
                }
                new UpdateUserAvatarTask().execute(getAid2(EditHisInfoActivity.this));
            }
        }

        @Override
        public void onPreExecute() {
            if (!EditHisInfoActivity.this.isFinishing()) {
                setProgressDialog(EditHisInfoActivity.this, new ProgressDialog(EditHisInfoActivity.this));
                getProgressDialog(EditHisInfoActivity.this).setTitle(R.string.app_name);
                getProgressDialog(EditHisInfoActivity.this).setMessage(EditHisInfoActivity.this.getText(R.string.my_update_photo));
                getProgressDialog(EditHisInfoActivity.this).show();
            }
        }
    }

    /**
     * 开启个人相册,选择一张图片作为头像
     */

    @SuppressLint("AutoDispose")
    public void showUpImg() {
        // The callback receives the permission result b and passes it on as "hasPermission". It
        // opens the picker whatever b is, and its result returns on request 200.
        PermissionUtil.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(),
                b -> {
                    createPath();
                    Intent intent = new Intent(EditHisInfoActivity.this, NewPicPickActivity.class);
                    Bundle bundle = new Bundle();
                    // A fresh configuration: camera allowed, editing on, at most one image, and
                    // "isAvatar" set so the picker knows the image is for an avatar.
                    mCameraSdkParameterInfo = new CameraSdkParameterInfo();
                    mCameraSdkParameterInfo.setShow_camera(true);
                    mCameraSdkParameterInfo.setCanEdit(true);
                    mCameraSdkParameterInfo.setMax_image(1);
                    intent.putExtra("isAvatar", true);
                    bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
                    intent.putExtras(bundle);
                    intent.putExtra("hasPermission", b);
                    startActivityForResult(intent, 200);
                    return null;
                });
    }

}
