/*
 * Fills a profile details view from a UserInfoEntity and keeps it current through EventBus
 * messages. onCreateView inflates the binding once and renders it with initData, and later views
 * reuse that same binding. The fragment registers for events while its view exists and unregisters
 * in onDestroyView. A MessageEvent toggles whether the birthday is shown and re-renders, while a
 * RefreshEvent replaces the intro text in both the view and the entity. isShowBirth and userEntity
 * are the shared state that initData reads on every render.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.database.entity.UserInfoEntity;
import com.elrimex.elrimex.databinding.HisPersonalIntroBinding;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SimpleDateFormat")
public class HisInfoFragment extends BaseFragment {

    private HisPersonalIntroBinding binding;

    /**
     * Defaults to an empty entity so initData has something to read when the no-argument
     * constructor is used; the other constructor may store null, which initData and the refresh
     * handler both check.
     */
    public UserInfoEntity userEntity = new UserInfoEntity();
    private static final String STAGE_1 = "单身";
    private static final String STAGE_2 = "恋爱";
    private static final String STAGE_3 = "准新人";
    private static final String STAGE_4 = "新婚";
    private static final String STAGE_5 = "准爸准妈";
    private static final String STAGE_6 = "孩爸孩妈";

    /**
     * Starts false, so a birthday shows the placeholder text until an "openBirth" message arrives.
     */
    private boolean isShowBirth = false;

    public HisInfoFragment() {
    }

    @SuppressLint("ValidFragment")
    public HisInfoFragment(UserInfoEntity userEntity) {
        this.userEntity = userEntity;
    }

    /**
     * Some views are cleared when their source is null (life stage, city, registration time), but
     * others are left untouched (intro, sex, birthday), so a re-render can keep older text in
     * those.
     */
    public void initData(UserInfoEntity userEntity) {
        if (userEntity != null) {
            if (userEntity.getBirthday() != null && userEntity.getBirthday().length() > 0) {
                // Keeps at most the first 10 characters, so "1990-05-01 00:00:00" becomes
                // "1990-05-01", while a shorter string is kept whole.
                String birthday = userEntity.getBirthday().substring(0, Math.min(10, userEntity.getBirthday().length()));
                // This exact date is handled like a missing birthday, so nothing is written to the
                // view.
                if ("0002-11-30".equals(birthday) || TextUtils.isEmpty(birthday)) {
                    birthday = "";
                }

                if (!TextUtils.isEmpty(birthday)) {
                    // The real date is shown only while isShowBirth is true; otherwise the
                    // placeholder text is shown.
                    birthday = isShowBirth ? birthday : "保密";
                    binding.hisBirthday.setText(birthday);
                }
            }
            // A value outside "1" to "6" matches no branch and leaves the previous text in place.
            if (userEntity.getLifestage() != null) {
                if ("1".equals(userEntity.getLifestage())) {
                    binding.hisLifestage.setText(STAGE_1);
                } else if ("2".equals(userEntity.getLifestage())) {
                    binding.hisLifestage.setText(STAGE_2);
                } else if ("3".equals(userEntity.getLifestage())) {
                    binding.hisLifestage.setText(STAGE_3);
                } else if ("4".equals(userEntity.getLifestage())) {
                    binding.hisLifestage.setText(STAGE_4);
                } else if ("5".equals(userEntity.getLifestage())) {
                    binding.hisLifestage.setText(STAGE_5);
                } else if ("6".equals(userEntity.getLifestage())) {
                    binding.hisLifestage.setText(STAGE_6);
                }
            } else {
                binding.hisLifestage.setText("");
            }

            if (userEntity.getHis_intro() != null) {
                binding.hisIntro.setText(userEntity.getHis_intro());
            }
            if (userEntity.getLive_city() != null) {
                binding.liveCity.setText(userEntity.getLive_city());
            } else {
                binding.liveCity.setText("");
            }
            // Requires more than 10 characters, so a value exactly 10 long such as "2020-01-01" is
            // cleared rather than shown.
            if (userEntity.getReg_time() != null && userEntity.getReg_time().length() > 10) {
                binding.regTime.setText(userEntity.getReg_time().substring(0, 10));
            } else {
                binding.regTime.setText("");
            }
            // Any non-null value other than "male" or "female" shows the placeholder, while null
            // leaves the view unchanged.
            if (userEntity.getSex() != null) {
                if ("male".equals(userEntity.getSex())) {
                    binding.sex.setText("男");
                } else if ("female".equals(userEntity.getSex())) {
                    binding.sex.setText("女");
                } else {
                    binding.sex.setText("保密");
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives onDestroyView, so data is loaded only on first creation; later
        // views show whatever the event handlers have since written.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.his_personal_intro, container, false);
            initData(userEntity);
        }
        // Re-register on every view creation, since onDestroyView unregisters
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Because the root view is reused, it may still be attached to the previous container, and
        // adding a view that already has a parent would throw.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so no events arrive while no view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageEvent(MessageEvent event) {
        if (event != null) {
            if (event.getMessage().equals("closeBirth")) {
                isShowBirth = false;
            } else if (event.getMessage().equals("openBirth")) {
                isShowBirth = true;
            }
            initData(userEntity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshEvent(RefreshEvent event) {
        // The new intro comes from getTotalNum and is also stored in the entity, so a later
        // initData triggered by a MessageEvent keeps it instead of restoring the old text.
        if (event != null && event.getMessage().equals("changeSign")) {
            binding.hisIntro.setText(event.getTotalNum());
            if (userEntity != null) {
                userEntity.setHis_intro(event.getTotalNum());
            }
        }
    }

}
