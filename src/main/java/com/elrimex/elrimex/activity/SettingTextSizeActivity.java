/*
 * Lets the user pick one of five font-scale levels through a seek bar and a row of clickable
 * labels, which changeFontSize keeps in step. On open, the stored "TEXT_SIZE" scale is snapped to
 * a level by getTextLevel and then turned into a seek-bar progress. Progress runs from 0 to 100
 * and levels from 0 to 4, converted with a step of 25 and rounding. Confirming writes the chosen
 * scale back, posts a RecreateEvent and, after 500 ms, opens MenuFragmentActivity and finishes.
 * getShowFontSize and getShowFontSizeWeb scale a base size by the chosen level's factor.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.databinding.ActivitySettingTextSizeBinding;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.RecreateEvent;
import com.elrimex.elrimex.view.magicindicator.BlodTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 *设置字体大小
 */
public class SettingTextSizeActivity extends BaseFragmentActivity {
    //字号
    public static final float[] FONT_SCALE = {0.9375f, 1.0f, 1.0625f, 1.1875f, 1.3125f};
    /**
     * Matches FONT_SCALE index by index, because the same level indexes both arrays, so the two
     * must keep the same length.
     */
    private final float[] WEB_FONT_SCALE = {0.945f, 1.00f, 1.055f, 1.167f, 1.278f};
    public String[] SCALE_NAME = {"小","标准","大","特大","超大"};

    public ActivitySettingTextSizeBinding binding;
    //打开界面的时候，默认字号
    private float mFontScaleInitial;

    /**
     * 获取设置字体大小和等级
     */
    public static int getTextLevel(float fontScale){
        // Snaps any scale to the nearest level: it finds the first entry at or above fontScale,
        // then keeps it or steps down one, whichever is closer. Example: 1.1 first meets 1.1875 at
        // i=3; the gap 0.0875 is not below the half-step (1.1875-1.0625)/2=0.0625, so the result
        // is 2. Scales under 0.9375 give 0 and scales over 1.3125 give 4.
        for (int i = 0; i < FONT_SCALE.length; i++) {
            if(fontScale <= FONT_SCALE[i]){
                if( i == 0){
                    return 0;
                }
                return FONT_SCALE[i] - fontScale < (FONT_SCALE[i] -  FONT_SCALE[i -1])/2.0f ? i : (i-1);
            }
        }
        return FONT_SCALE.length - 1;
    }
    public int getProgressStep(){
        // Rounded division of 100 by the number of intervals: with 5 entries, max=4 and
        // (100+2)/4=25. FONT_SCALE needs at least two entries, or this divides by zero.
        int max = FONT_SCALE.length - 1;
        return (100 + max/2)/max;
    }
    private void init() {
        WindowUtil.setStatusBarFontDark(this,true);
        binding.vTopBlank.getLayoutParams().height = DensityUtil.getStatusBarHeight();
        // Falls back to 1.0, the standard level 1, when nothing is stored.
        mFontScaleInitial = SpUtil.get("TEXT_SIZE",1.0f);
        ClickLimitUtil.cleanClickTime();
        binding.setSelected(true);
        binding.setModeView(this);
        binding.setLevel(getTextLevel(mFontScaleInitial));
        binding.titleBar.setTitleText("字体大小预览");
        binding.titleBar.setDividerType(0);
        // 设置标题栏
        binding.titleBar.setTextBack("取消", view -> finish());
        binding.titleBar.setRightText("确定", R.color.post_hint_color, v -> {
            // The saved scale is recomputed from the bar's progress through FONT_SCALE, so only
            // the five table values are ever written.
            SpUtil.editor().putFloat("TEXT_SIZE",getfontScaleFromProcess(binding.seekBar.getProgress())).apply();
            EventBus.getDefault().post(new RecreateEvent());
            binding.getRoot().postDelayed(() -> {
                startActivity(new Intent(SettingTextSizeActivity.this, MenuFragmentActivity.class));
                finish();
            },500);
            // Disables confirm at once so that more taps during the 500 ms delay cannot save and
            // post again.
            binding.titleBar.setmRightTextClickable(false, R.color.color_text);
        });
        binding.seekBar.setPadding(DensityUtil.dp2px(6f),binding.seekBar.getPaddingTop(),DensityUtil.dp2px(6f),binding.seekBar.getPaddingBottom());
        // Places the bar on its level's exact position, e.g. 1.0 gives level 1 and progress
        // 1*25=25.
        binding.seekBar.setProgress(getProcessfromScale(mFontScaleInitial));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            // Only the release of a drag is handled. The free progress is rounded to a level and
            // changeFontSize snaps the bar onto it, e.g. a release at 60 gives 60*4/100=2.4, so
            // level 2 and progress 50.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 获取seek bar的当前位置值
               int level = getLevelFromProgress(seekBar.getProgress());
                //应用新的字体大小到 TextView
               changeFontSize(level);
            }
        });
        binding.indicator.setBackgroundResource(R.color.transparent);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return SCALE_NAME.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BlodTextView titleText = new BlodTextView(context);
                titleText.setSelectedColor(getResources().getColor(R.color.color_text));
                titleText.setNormalColor(getResources().getColor(R.color.color_text_other));
                titleText.setText(SCALE_NAME[index]);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                titleText.setTextColor(getResources().getColor(R.color.color_text_other));
                int padding = DensityUtil.dp2px(7f);
                titleText.setPadding(0,padding,0,padding);
                titleText.setOnClickListener(view -> {
                    // A label's index is used directly as a level, which relies on SCALE_NAME
                    // lining up with FONT_SCALE.
                    if (ClickLimitUtil.isClickable()) {
                        changeFontSize(index);
                    }
                });
                return titleText;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected label shows only through its title colors.
                return null;
            }
        });
        binding.indicator.setNavigator(navigator);
        // Highlights the label of the level that was stored on open.
        binding.indicator.onPageSelected(getTextLevel(mFontScaleInitial));
    }

    /**
     *修改字体大小
     */
    public void changeFontSize(int level) {
        //应用新的字体大小到 TextView
        int process = getProgressFromLevel(level);
        binding.seekBar.setProgress(process,true);
        binding.indicator.onPageSelected(level);
        // Confirm is enabled only when the picked scale differs from the one read on open, so
        // going back to the initial level disables it again.
        boolean isNewVale = getfontScaleFromProcess(process) !=  mFontScaleInitial;
        binding.titleBar.setmRightTextClickable(isNewVale, isNewVale? R.color.color_text:R.color.color_text_secondary);
        binding.setLevel(getLevelFromProgress(process));
    }

    /**
     *  进度条的seekBar上的百分比转换为list的position
     */
    public int getLevelFromProgress(int process) {
        // Rounds to the nearest of the 5 positions: progress 0–12 gives 0, 13–37 gives 1, 38–62
        // gives 2, 63–87 gives 3 and 88–100 gives 4.
        return (int) Math.round(process * (FONT_SCALE.length - 1) / 100.0);
    }

    public int getProgressFromLevel(int level){
         // The last level is pinned to 100 so the bar always reaches its end. With a step of 25
         // this equals 4*25 anyway.
         return level >= FONT_SCALE.length -1 ? 100:(level * getProgressStep());
    }
    public int getProcessfromScale(float fontScale){
        return getTextLevel(fontScale) * getProgressStep();
    }
     /**
    *  根据seekBar的进度获取对应的字号比例
    */
    public float getfontScaleFromProcess(int process) {
        // Uses the same rounding as getLevelFromProgress before the table lookup, so progress
        // outside 0–100 would index outside FONT_SCALE.
        return FONT_SCALE[(int) Math.round(process * (FONT_SCALE.length - 1) / 100.0)];
    }

    /**
     * 获取字体大小set进textview
     */
    public float getShowFontSize(int fontSize, int level) {
        // Scales the base size in dp before converting it to pixels, e.g. 16 at level 3 gives
        // 16*1.1875=19 dp.
        return DensityUtil.dp2px(fontSize * FONT_SCALE[level]);
    }
    public float getShowFontSizeWeb(int fontSize, int level) {
        return DensityUtil.dp2px(fontSize * WEB_FONT_SCALE[level]);
    }
    /**
     *获取indicator的width
     */
    public int getIndicatorWidth(){
        // Integer arithmetic: it multiplies by 5 before dividing by 4, so less precision is lost.
        return (DensityUtil.getScreenWidth() - DensityUtil.dp2px(92f)) * 5 / 4;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init reads and writes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_text_size);
        init();
    }

    public void pageSelect(boolean pageSelect){
        binding.setSelected(pageSelect);
    }
}
