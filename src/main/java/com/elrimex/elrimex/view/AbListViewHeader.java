/*
 * Drives a pull-to-refresh header. It inflates a layout with an arrow image, a progress bar and a
 * label. It measures itself once to record its natural height, then hides the content with a
 * negative top padding of that height. setState animates the arrow: it flips up on entering the
 * ready state, flips back when returning to normal from ready, and spins while refreshing. The
 * progress bar is set invisible in every state. A caller reveals the header by resizing the inner
 * layout with setVisiableHeight and can compare against getHeaderHeight.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrimex.elrimex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AbListViewHeader extends LinearLayout {
	 //初始状态
	 public final static int STATE_NORMAL = 0;
	 //释放刷新
	 public final static int STATE_READY = 1;
	 //刷新中...
	 public final static int STATE_REFRESHING = 2;

	 //上方的箭头图片
	 private ImageView arrowImage;
	 //上方的进度
	 private ProgressBar progressBar;
	 //上方的状态文字
	 private TextView statusText;
	 private LinearLayout headerLayout;

	 private Animation rotateUp;
	 private Animation rotateDown;

	 //实际的高度
	 private int measuredHeight;
	 //默认状态
	 private int state = -1;
	 //旋转动画时间
	 private final int rotateDuration = 180;
	 //最后更新时间
	 private String lastUpdateTime = null;

	 public AbListViewHeader(Context context) {
	   super(context);
	   initView(context);
	 }

	 public AbListViewHeader(Context context, AttributeSet attrs) {
	   super(context, attrs);
	   initView(context);
	 }

	 private void initView(Context context) {
	    //从xml导入布局
	    headerLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.waterfall_refresh_header, this, false);
	    arrowImage = (ImageView)headerLayout.findViewById(R.id.pull_to_refresh_image);
	    statusText = (TextView)headerLayout.findViewById(R.id.pull_to_refresh_text);
	    progressBar = (ProgressBar)headerLayout.findViewById(R.id.pull_to_refresh_progress);
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    lp.gravity = Gravity.BOTTOM;
	    addView(headerLayout, lp);
	   
	    // Measuring happens before the view is attached, so measuredHeight is the content's
	    // natural height. For example, if it is 80 px, a top padding of -80 pushes all of it out
	    // of sight.
	    measureView(this);
	    measuredHeight = getMeasuredHeight();
	    //用负的上内边距把头部隐藏起来
	    headerLayout.setPadding(0, measuredHeight * (-1), 0, 0);

	    // The animation pivots on the image centre. fillAfter keeps the arrow turned -180° after
	    // it ends, until rotateDown turns it back.
	    rotateUp = new RotateAnimation(0, -180,
	    		Animation.RELATIVE_TO_SELF, 0.5f,
	    		Animation.RELATIVE_TO_SELF, 0.5f);
	    rotateUp.setDuration(rotateDuration);
	    rotateUp.setFillAfter(true);

	    rotateDown = new RotateAnimation(-180, 0,
	    		Animation.RELATIVE_TO_SELF, 0.5f,
	    		Animation.RELATIVE_TO_SELF, 0.5f);
	    rotateDown.setDuration(rotateDuration);
	    rotateDown.setFillAfter(true);
	    this.setState(STATE_NORMAL);
	  }
	
	  public void measureView(View view){
	    // Both specs are UNSPECIFIED with size 0, so the view takes whatever size its content asks
	    // for.
	    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	    		View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	  }
	  
	  /**
	   * 设置刷新时间
	   */
	  public void setRefreshTime(String time) {
	  }
	  
	  /**
	   * 设置状态
	   * @param state
	   */
	  public void setState(int state) {
	    // Repeating the current state does nothing, so the arrow animations are not restarted on
	    // every move event.
	    if (state == this.state) return;
	    
	    if (state == STATE_REFRESHING) {
	      arrowImage.clearAnimation();
	      arrowImage.setVisibility(View.VISIBLE);
	      progressBar.setVisibility(View.INVISIBLE);
	    } else {
	      // 显示箭头图片
	      arrowImage.setVisibility(View.VISIBLE);
	      progressBar.setVisibility(View.INVISIBLE);
	    }

	    switch(state){
		    case STATE_READY:
			    if (this.state != STATE_READY) {
				     arrowImage.clearAnimation();
				     arrowImage.startAnimation(rotateUp);
				     statusText.setText("松开立即刷新...");
				     arrowImage.setImageResource(R.drawable.pull_press_to_load);
				     // The time is recorded as a "yyyy-MM-dd HH:mm:ss" string each time the ready
				     // state is entered.
				     lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			    }
			    break;
		    case STATE_REFRESHING:
			    statusText.setText("努力刷新中...");
			    arrowImage.setImageResource(R.drawable.pull_loading);
			    // The rotation is loaded fresh on each refresh. The linear interpolator keeps the
			    // spin at a constant speed.
			    Animation rotateAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.load_rotate);
			    rotateAnim.setInterpolator(new LinearInterpolator());
			    arrowImage.startAnimation(rotateAnim);
			    break;
		    case STATE_NORMAL:
			    // The arrow animates back only when coming from the ready state. Coming from
			    // refreshing, the spin is just stopped.
			    if (this.state == STATE_READY) {
				    arrowImage.startAnimation(rotateDown);
			    }
			    if (this.state == STATE_REFRESHING) {
			    	arrowImage.clearAnimation();
			    }
			    statusText.setText("下拉可以刷新...");
			    arrowImage.setImageResource(R.drawable.pull_press_to_load);
			    // Here the timestamp is set only if none exists yet, so it fills on the first
			    // normal state and is not overwritten later.
			    if (lastUpdateTime == null) {
			    	lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			    }
			    break;
		    
	    }
	    this.state = state;
	  }

	  /**
	   * 设置header可视高度
	   * @param height
	   */
	  public void setVisiableHeight(int height) {
	    // Negative heights, such as those from an upward drag delta, clamp to 0, which fully
	    // collapses the header.
	    if (height < 0)
	      height = 0;
	    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
	    lp.height = height;
	    headerLayout.setLayoutParams(lp);
	  }

	  /**
	   * 获取 可视高度
	   * @return
	   */
	  public int getVisiableHeight() {
	    // Before any setVisiableHeight call this returns WRAP_CONTENT (-2), the height given when
	    // the layout was added in initView, not a pixel count.
	    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
	    return lp.height;
	  }

	  public LinearLayout getHeaderView() {
		return headerLayout;
	  }
	  
	  /**
	   * 获取Header高度
	   * @return
	   */
	  public int getHeaderHeight() {
	    return measuredHeight;
	  }
}
