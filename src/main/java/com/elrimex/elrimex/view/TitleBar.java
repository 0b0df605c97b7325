/*
 * Builds a title bar by inflating R.layout.title_bar into this FrameLayout and keeping references
 * to its children: a centre title text and title image, a left block with a back button and text,
 * a right image button, a right text, a background image and an underline. Each constructor that
 * receives attributes reads an optional itemStyle attribute into type before init runs. init then
 * applies one of four preset colour schemes through initViews. After construction, callers use the
 * public setters to fill in text, images, padding and click listeners, and many of those setters
 * also make the child they touch visible.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.util.LoggerUtil;

public class TitleBar extends FrameLayout {
	
	private TextView mTitleText;
	private TextView mTitleTextLeftName;
	private TextView mTitleTextRight;
	private TextView mUnderline;
	private ImageButton mTitleBack, mTitleRight;
	private ImageView mTitleImage;
	private ImageView mTitleBackground;
	private LinearLayout mTitleLayout;

	/**
	 * Style preset read from the itemStyle attribute in setAttrs: 0 skips styling, 1 to 4 each
	 * pick a colour scheme in initViews, and any other value hides the left back block; the
	 * constructor without attributes keeps 1.
	 */
	private int type = 1;//默认 1

	public TitleBar(Context context) {
		super(context);
		init();
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// setAttrs must run before init, because init reads type to choose the preset.
		setAttrs(attrs);
		init();
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttrs(attrs);
		init();
	}

	private void init() {
		// Inflating with this as root attaches the layout's children directly to the bar and
		// returns the bar itself, so the findViewById calls on titlebar and the later one on this
		// search the same tree.
		View titlebar = LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this);
		mTitleText = (TextView) titlebar.findViewById(R.id.title_text);//普通title
		mTitleTextRight = (TextView) titlebar.findViewById(R.id.title_right_txt);//右文字标题
		mTitleBack = (ImageButton) titlebar.findViewById(R.id.title_left);
		mTitleRight = (ImageButton) titlebar.findViewById(R.id.title_right);//右边按钮
		mTitleImage = (ImageView) titlebar.findViewById(R.id.title_image);//图片title
		mTitleBackground = (ImageView) titlebar.findViewById(R.id.title_bg);//背景图片bg
		mTitleTextLeftName = (TextView) titlebar.findViewById(R.id.title_left_txt);//左文字标题
		mTitleLayout = (LinearLayout)titlebar.findViewById(R.id.title_left_layout);//左back和文字整体布局
		mUnderline = (TextView) findViewById(R.id.title_underline);
		// The back image button itself is disabled; back clicks are wired to mTitleLayout instead,
		// which holds both the back button and the left text.
		mTitleBack.setEnabled(false);
		if (type != 0) {
			initViews(type);
		}

	}

	/**
	 * Shows the background, centre title and left block, then sets colours and the back icon for
	 * the preset: 1 and 2 differ only in underline colour, 3 leaves the right text colour
	 * untouched, and 4 uses the black text selector, a different back icon and hides the
	 * underline.
	 */
	private void initViews(int type) {
		mTitleBackground.setVisibility(View.VISIBLE);
		mTitleText.setVisibility(View.VISIBLE);
		mTitleLayout.setVisibility(View.VISIBLE);
		ColorStateList csl = null;
		XmlResourceParser xrp = null;
		switch (type) {
			case 1:
				// The left text colour is a ColorStateList parsed from an XML resource; if parsing
				// throws, the error is logged and csl is still null when passed to setTextColor.
				xrp = getResources().getXml(R.drawable.textview_setwhite);
				try {
					csl = ColorStateList.createFromXml(getResources(), xrp);
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
				mTitleBackground.setImageResource(R.color.color_white);
				mTitleText.setTextColor(getResources().getColor(R.color.font_on));
				mTitleTextLeftName.setTextColor(csl);
				mTitleBack.setImageResource(R.drawable.login_back);
				mUnderline.setTextColor(getResources().getColor(R.color.color_my));
				mTitleTextRight.setTextColor(getResources().getColor(R.color.font_on));
				break;
			case 2:
				xrp = getResources().getXml(R.drawable.textview_setwhite);
				try {
					csl = ColorStateList.createFromXml(getResources(), xrp);
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
				mTitleBackground.setImageResource(R.color.color_white);
				mTitleText.setTextColor(getResources().getColor(R.color.font_on));
				mTitleTextLeftName.setTextColor(csl);
				mTitleBack.setImageResource(R.drawable.login_back);
				mUnderline.setTextColor(getResources().getColor(R.color.color_white));
				mTitleTextRight.setTextColor(getResources().getColor(R.color.font_on));
				break;
			case 3:
				xrp = getResources().getXml(R.drawable.textview_setwhite);
				try {
					csl = ColorStateList.createFromXml(getResources(), xrp);
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
				mTitleBackground.setImageResource(R.color.color_white);
				mTitleText.setTextColor(getResources().getColor(R.color.font_on));
				mTitleTextLeftName.setTextColor(csl);
				mTitleBack.setImageResource(R.drawable.login_back);
				mUnderline.setTextColor(getResources().getColor(R.color.color_my));
				break;
			case 4:
				xrp = getResources().getXml(R.drawable.textview_setblack);
				try {
					csl = ColorStateList.createFromXml(getResources(), xrp);
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
				mTitleBackground.setImageResource(R.color.color_white);
				mTitleText.setTextColor(getResources().getColor(R.color.font_on));
				mTitleTextLeftName.setTextColor(csl);
				mTitleBack.setImageResource(R.drawable.back_video);
				mUnderline.setVisibility(GONE);
				mTitleTextRight.setTextColor(getResources().getColor(R.color.font_on));
				break;
			default:
				// An undefined preset hides the left block that was made visible above, while the
				// background and centre title stay visible.
				mTitleLayout.setVisibility(GONE);
				break;
		}
		// The parser is closed only after the switch, once the case has finished with it; the
		// default case never opens one, hence the null check.
		if (xrp != null) {
			xrp.close();
		}
	}

	private void setAttrs(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
		// A missing itemStyle falls back to 1; after recycle the TypedArray must not be read
		// again.
		type = typedArray.getInt(R.styleable.TitleBar_itemStyle, 1);
		typedArray.recycle();
	}

	/***
	 * 获取右边按钮
	 *
	 * @return
	 */
	public ImageButton getTitleRight() {
		// Returns the right image button, not the right text view, so callers can configure it
		// directly.
		return mTitleRight;
	}

	/***
	 * 设置背景
	 *
	 * @param _resid
	 */
	public void setBackground(int _resid) {
		// The image goes on the background ImageView rather than on the FrameLayout's own
		// background, and the argument is a drawable or colour resource id.
		mTitleBackground.setImageResource(_resid);
		mTitleBackground.setVisibility(VISIBLE);
	}

	/*设置左侧文字标题颜色*/
	public void setLeftTextCoror(int _resid) {
		// The int is handed to setTextColor as a colour value, not looked up as a resource id.
		mTitleTextLeftName.setTextColor(_resid);
	}

	/***
	 * dp单位
	 */
	public void setLeftTextPadding(int left, int top, int right, int bottom) {
		// Each side is converted from dp to pixels with DensityUtil.dp2px before being applied.
		mTitleTextLeftName.setPadding(DensityUtil.dp2px(getContext(), left), DensityUtil.dp2px(getContext(), top),
				DensityUtil.dp2px(getContext(), right), DensityUtil.dp2px(getContext(), bottom));
	}

	/*左侧文字标题是否隐藏*/
	public void setLeftTextVisibility(int _resid) {
		// Expects a View visibility constant such as VISIBLE or GONE.
		mTitleTextLeftName.setVisibility(_resid);
	}

	/*设置左侧文字和图片back的监听*/
	public void setOnBackClickListener(int _resid, OnSingleClickListener _listener) {
		// Replaces the back icon, then puts the listener on the whole left block, so taps on the
		// icon or the left text both trigger it; the block is made visible in case the style hid
		// it.
		mTitleBack.setImageResource(_resid);
		mTitleLayout.setOnClickListener(_listener);
		mTitleLayout.setVisibility(View.VISIBLE);
	}

	public void setOnBackClickListener(OnSingleClickListener _listener) {
		mTitleLayout.setOnClickListener(_listener);
		mTitleLayout.setVisibility(View.VISIBLE);
	}

	public void setOnBackClickListener(OnSingleClickListener _listener,String _text) {
		// Also sets the left text, then wires the listener to the same left block.
		mTitleTextLeftName.setText(_text);
		mTitleLayout.setOnClickListener(_listener);
		mTitleLayout.setVisibility(View.VISIBLE);
	}

	/***
	 * 设置右边文字监听
	 * @param _listener
	 * @param margin
	 */
	public void setOnRightTextClickListener(String _text,OnSingleClickListener _listener,int margin) {
		// Only the right padding is set, from margin in dp, and the other three are reset to 0;
		// for example margin 12 gives padding (0, 0, dp2px(12), 0).
		mTitleTextRight.setOnClickListener(_listener);
		mTitleTextRight.setVisibility(View.VISIBLE);
		mTitleTextRight.setText(_text);
		mTitleTextRight.setPadding(0,0,DensityUtil.dp2px(getContext(),margin),0);
	}

	public void setOnRightTextClickListener(String _text,OnSingleClickListener _listener) {
		mTitleTextRight.setOnClickListener(_listener);
		mTitleTextRight.setVisibility(View.VISIBLE);
		mTitleTextRight.setText(_text);
	}

	/**
	 * 设置空白处双击的监听
	 *
	 * @param _listener
	 */
	public void setOnTitleBlankDoubleClickListener(OnDoubleClickListener _listener) {
		// The listener goes on the bar itself, so it fires only for taps that no clickable child
		// takes; OnDoubleClickListener is passed to setOnClickListener, so it must be a
		// View.OnClickListener.
		setOnClickListener(_listener);
	}

	/**
	 * 设置中间文字监听
	 *
	 * @param _listener
	 */
	public void setOnTitleClickListener(OnSingleClickListener _listener) {
		mTitleText.setOnClickListener(_listener);
		mTitleText.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置右边图片
	 *
	 * @param _resid
	 */
	public void setRightImage(int _resid) {
		// Only the icon changes; visibility and listener stay as they are, unlike
		// setRightButton(int, OnSingleClickListener).
		mTitleRight.setImageResource(_resid);
	}

	/***
	 * 设置右边文字
	 */
	public void setRightText(String _text) {
		mTitleTextRight.setVisibility(View.VISIBLE);
		mTitleTextRight.setText(_text);
	}

	/***
	 * 设置右边文字颜色
	 */
	public void setRightTextCoror(int _resid) {
		// The int is a colour value passed straight to setTextColor.
		mTitleTextRight.setTextColor(_resid);
	}
	/*是否可点击*/
	public void setRightTextIsClick(boolean clickFlag){
		// Only clickability changes; a listener set earlier stays attached but does not fire while
		// clickFlag is false.
		if (mTitleTextRight != null){
			mTitleTextRight.setClickable(clickFlag);
		}
	}


	/***
	 * 标题文字padding，单位dp
	 */
	public void setTitlePadding(int left, int top, int right, int bottom) {
		mTitleText.setPadding(DensityUtil.dp2px(getContext(), left), DensityUtil.dp2px(getContext(), top),
				DensityUtil.dp2px(getContext(), right), DensityUtil.dp2px(getContext(), bottom));
	}

	/***
	 * 设置padding单位dp
	 */
	public void setRightTextPadding(int left, int top, int right, int bottom) {
		mTitleTextRight.setPadding(DensityUtil.dp2px(getContext(), left), DensityUtil.dp2px(getContext(), top),
				DensityUtil.dp2px(getContext(), right), DensityUtil.dp2px(getContext(), bottom));
	}

	/***
	 * 设置右边文字字体
	 */
	public void setRightTextSize(float _textSize) {
		// The value is treated as sp, converted to pixels and applied in px units; 0 leaves the
		// current size unchanged.
		if (_textSize != 0.0f)
			mTitleTextRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(getContext(), _textSize));
	}

	/***
	 * sp 单位
	 * @param _textSize
	 */
	public void setRightTextSize_sp(float _textSize) {
		// setTextSize(float) already reads the value as sp, so no conversion is done here; 0 is
		// skipped.
		if (_textSize != 0.0f)
			mTitleTextRight.setTextSize(_textSize);
	}

	public void setRightTextVISIBLE() {
		mTitleTextRight.setVisibility(View.VISIBLE);
	}

	public void setRightTextGone() {
		mTitleTextRight.setVisibility(View.GONE);
	}
	/*设置title返回按钮是否显示*/
	public void setTitleBackVisiblity(int visiblity) {
		// Hides or shows only the back icon; the left text and the block's listener are
		// unaffected.
		mTitleBack.setVisibility(visiblity);
	}

	/**
	 * 设置图片标题
	 */
	public void setTitleImage(int _resid) {
		mTitleImage.setImageResource(_resid);
		mTitleImage.setVisibility(VISIBLE);
	}

	public void setTitleText(CharSequence _text) {
		mTitleText.setText(_text);
		mTitleText.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置文字标题
	 *
	 * @param _text
	 * @param color
	 */
	public void setTitleText(CharSequence _text, int color) {
		mTitleText.setText(_text);
		// color is a colour value, not a resource id.
		mTitleText.setTextColor(color);
		mTitleText.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置文字标题，资源
	 *
	 * @param _resid
	 */
	public void setTitleText(int _resid) {
		mTitleText.setText(_resid);
		mTitleText.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置下划线的颜色
	 *
	 * @param resColorId 颜色资源id
	 */
	public void setUnderLineColor(int resColorId) {
		// The argument is used as a resource id for the underline's background, whereas the
		// presets set the underline's text colour.
		mUnderline.setBackgroundResource(resColorId);
	}

	/**
	 * 设置下滑线消失
	 */
	public void setUnderLineGone() {
		mUnderline.setVisibility(View.GONE);
	}

	/**
	 * 设置下划线高度
	 *
	 * @param heightPx px
	 */
	public void setUnderLineHeight(int heightPx) {
		// Only the layout params change; no layout is requested here, so the new height shows once
		// a layout pass next runs.
		mUnderline.getLayoutParams().height = heightPx;
	}

	/* Older-version names of the setters above, still called by many screens. */
	public void setTitle(CharSequence _text, int color) {
		setTitleText(_text, color);
	}

	public void setLeftButton(OnSingleClickListener _listener, String _text) {
		setOnBackClickListener(_listener, _text);
	}

	public void setLeftButton(int _resid, OnSingleClickListener _listener) {
		setOnBackClickListener(_resid, _listener);
	}

	public void setRightButton(String _text, OnSingleClickListener _listener) {
		setOnRightTextClickListener(_text, _listener);
	}

	public void setRightButtonPadding(int left, int top, int right, int bottom) {
		setRightTextPadding(left, top, right, bottom);
	}

	/**
	 * Unlike the other right-side setters, this one targets the right image button, setting its
	 * icon and listener and making it visible.
	 */
	public void setRightButton(int _resid, OnSingleClickListener _listener) {
		setRightImage(_resid);
		mTitleRight.setOnClickListener(_listener);
		mTitleRight.setVisibility(View.VISIBLE);
	}
}
