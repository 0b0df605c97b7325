/*
 * Builds a list footer entirely in code. An inner horizontal row holds a small progress spinner
 * followed by a bold status label, and that row sits inside this outer layout. setState picks
 * which of the two children show and what the label says. The margin and height methods all edit
 * the inner row's layout params, so initView must run before any of them; both constructors call
 * it first. The one-argument constructor skips setState, so the label stays visible with no text
 * until a state is set.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrimex.elrimex.R;

public class AbListViewFooter extends LinearLayout {
	  //空闲状态
	  public final static int STATE_IDLE = 0;
	  //准备状态
	  public final static int STATE_READY = 1;
	  //加载状态
	  public final static int STATE_LOADING = 2;
	  //无更多提示
	  public final static int STATE_NO_MORE = 3;
	  //无数据 不显示任何提示
	  public final static int STATE_NO_DATA = 4;
	  
	  private Context context;

	  private LinearLayout footerLayout;
	  private TextView statusText;
	  private ProgressBar progressBar;

	  public AbListViewFooter(Context context) {
	    super(context);
	    initView(context);
	  }

	  public AbListViewFooter(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initView(context);
	    this.setState(STATE_IDLE);
	  }


	  /**
	   * 设置状态
	   * @param state
	   */
	  public void setState(int state) {
		// The row is made visible for every call. A value outside the five constants changes
		// nothing else, leaving the children as they were.
		footerLayout.setVisibility(View.VISIBLE);
	    if (state == STATE_READY) {
		  statusText.setVisibility(View.VISIBLE);
		  progressBar.setVisibility(View.GONE);
	      statusText.setText("松开后加载");
	    } else if (state == STATE_LOADING) {
		  statusText.setVisibility(View.VISIBLE);
		  progressBar.setVisibility(View.VISIBLE);
		  statusText.setText("正在加载...");
	    } else if (state == STATE_IDLE) {
		  // The idle state and the no-data state both hide both children. The row stays visible
		  // but shows nothing, and the text set here is not seen.
		  statusText.setVisibility(View.GONE);
		  progressBar.setVisibility(View.GONE);
		  statusText.setText("松开后加载");
	    } else if (state == STATE_NO_MORE) {
		  statusText.setVisibility(View.VISIBLE);
		  progressBar.setVisibility(View.GONE);
		  statusText.setText("没有更多了");
	    } else if (state == STATE_NO_DATA) {
		  statusText.setVisibility(View.GONE);
		  progressBar.setVisibility(View.GONE);
		  statusText.setText("没有数据");
	    }
	  }

	  /**
	   * 设置底部高度
	   * @param height
	   */
	  public void setBottomMargin(int height) {
	    // Negative heights are ignored and the old margin is kept; the header clamps them to 0
	    // instead.
	    if (height < 0)
	      return;
	    // This cast holds because initView adds the row with LinearLayout.LayoutParams.
	    LayoutParams lp = (LayoutParams) footerLayout.getLayoutParams();
	    lp.bottomMargin = height;
	    footerLayout.setLayoutParams(lp);
	  }

	  /**
	   * 获取底部的高度
	   * @return
	   */
	  public int getBottomMargin() {
	    LayoutParams lp = (LayoutParams) footerLayout.getLayoutParams();
	    return lp.bottomMargin;
	  }

	  /**
	   * 隐藏
	   */
	  public void collapse() {
	    LayoutParams layoutParams =  (LayoutParams) footerLayout.getLayoutParams();
	    // A height of 0 hides the footer without touching visibility, so setState alone does not
	    // bring it back; expand restores wrap-content.
	    layoutParams.height = 0;
	    footerLayout.setLayoutParams(layoutParams);
	  }

	  /**
	   * 显示
	   */
	  public void expand() {
	    LayoutParams layoutParams =  (LayoutParams) footerLayout.getLayoutParams();
	    layoutParams.height = LayoutParams.WRAP_CONTENT;
	    footerLayout.setLayoutParams(layoutParams);
	  }

	  /**
	   * 初始化
	   * @param context
	   */
	  private void initView(Context context) {
		this.context = context;
		footerLayout = new LinearLayout(context);
		footerLayout.setOrientation(LinearLayout.HORIZONTAL);
		footerLayout.setGravity(Gravity.CENTER);
		footerLayout.setBackgroundResource(R.color.transparent);
		
		//上拉加载more...
		statusText = new TextView(context);
		statusText.setGravity(Gravity.CENTER_VERTICAL);
		ColorStateList textColor = context.getResources().getColorStateList(R.color.text_gray);
		if (textColor != null) {
			statusText.setTextColor(textColor);
		}
		// Fake bold draws the regular typeface thicker instead of loading a bold font.
		statusText.getPaint().setFakeBoldText(true);
		// The size is in scaled pixels, while setMinimumHeight below takes raw pixels, so the
		// label is at least 60 px tall at any density.
		statusText.setTextSize(15);
		statusText.setMinimumHeight(60);
		//进度条
	    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
	    progressBar.setVisibility(View.GONE);
	    
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    lp.gravity = Gravity.CENTER;
	    lp.rightMargin = 10;
	    // The spinner is added before the label, so it sits to the label's left, 10 px away.
	    footerLayout.addView(progressBar, lp);
	    
	    LayoutParams statusTextLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    statusTextLayout.gravity = Gravity.CENTER;
	    statusTextLayout.rightMargin = 10;
	    statusTextLayout.leftMargin = 10;
	    footerLayout.addView(statusText, statusTextLayout);
	    
	    // The row fills the footer's width and wraps its height, so collapse and expand only
	    // change the height.
	    LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    addView(footerLayout, params);

	  }
}
