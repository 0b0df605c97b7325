/*
 * A GridView whose items can be dragged to reorder them. A drag starts in one of two ways: a long
 * press, through a listener that onInterceptTouchEvent installs on every ACTION_DOWN, or a plain
 * touch-down in onTouchEvent once the adapter is in edit mode. Either way the pressed item is
 * hidden and a snapshot of it floats in a WindowManager overlay that follows the finger. On each
 * move, the items between the drag position and the hovered position slide one slot with translate
 * animations. When the hovered item's animation ends, the adapter's moveItem commits the move.
 * Positions below changeStartPosition can neither be dragged nor dropped on, and on release the
 * overlay is removed and the adapter redraws.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.GridEditAdapter;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

public class DragGrid extends GridView {
	/**
	 * Holds the toString of the animation started on the hover item, so that onAnimationEnd lets
	 * only that one animation commit the move.
	 */
	private String lastAnimationTag;
	/*
	 * 屏幕上按点的X,Y
	 */
	public int pressX;
	public int pressY;
	/**
	 * Press point in view coordinates; subtracting the item's left and top from it gives the grip
	 * offset stored in dragOffsetX and dragOffsetY.
	 */
	public int startX;
	public int startY;
	/*
	 * 窗口管理
	 */
	private WindowManager windowManager = null; // windows窗口控制类
	/**
	 * Created fresh in showDragView and then reused by updateDragView on every move.
	 */
	private WindowManager.LayoutParams dragLayoutParams = null; // 用于控制拖拽项的显示的参数

	private Vibrator vibrator; // 震动器
	/*
	 * 每个Item中间的间隔,以及GridView的列数
	 */
	private int horizontalSpacing = 15; // 每个item横向间距
	private int verticalSpacing = 15; // 每个item纵向间距
	private int numColumns = 4; // 每行的列数
	/*
	 * 确定不可以拖拽的Item位置, 默认前两项不可以拖拽
	 */
	private int changeStartPosition = 2; // 可拖拽Item的起始位置
	/*
	 * 拖拽相关变量
	 */
	public int dragPosition; // 正在拖拽的position
	/**
	 * Adapter position the dragged item occupies now; after each committed move it becomes
	 * hoverPosition, so the next move is measured from the new slot.
	 */
	private int downPosition; // 按下时的位置
	/**
	 * Raw (screen) coordinate minus local coordinate of the press, which is where the grid's
	 * origin sits on screen.
	 */
	int windowOffsetX; // 当前窗口的拖拽偏移量
	int windowOffsetY; // 当前窗口的拖拽偏移量
	/**
	 * Finger position inside the grabbed item. Example: a press at (130,80) on an item whose
	 * left/top is (100,60) gives (30,20), so a raw touch at (400,500) places the overlay at
	 * (370,480).
	 */
	private int dragOffsetX; // 拖动按实际偏移量
	private int dragOffsetY; // 拖动按实际偏移量
	private View dragView = null; // 正在拖拽的视图
	private ViewGroup dragItem = null; // 正在拖拽的项
	/**
	 * Set true in onAnimationStart and false when the hover item's animation ends; while true,
	 * MOVE events skip reorderItems and a release keeps the previous hoverPosition.
	 */
	private boolean animating = false; // 标记，指明一个交换动画是否在执行
	private int hoverPosition; // 交换的目标位置
	private int itemHeight;
	private int itemWidth;
	/**
	 * The row count is the ceiling of itemCount / numColumns. Example: 10 items in 4 columns give
	 * 2 full rows with a remainder of 2, so rowCount becomes 3.
	 */
	private int itemCount;
	private int rowCount;
	/* 最后一行Item的个数 */
	private int lastRowRemainder;
	/**
	 * The overlay window is this factor times the snapshot size, so a 100x50 bitmap is shown at
	 * 120x60.
	 */
	private double scaleFactor = 1.2; // 拖动Item显示的比例值
	private int animIndex; //移动动画的索引
	private EditListener editListener;
	private Statistics statistics = new Statistics();	

	public DragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragGrid(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Converts the spacing fields from dp to px. Every constructor calls this, so calling it a
	 * second time would scale values that are already in pixels.
	 */
	public void init(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		horizontalSpacing = DensityUtil.dipToPx(context, horizontalSpacing); // 转换成像素
		verticalSpacing = DensityUtil.dipToPx(context, verticalSpacing); // 转换成像素
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Fires on every touch-down, so the long-click listener always captures the coordinates of
		// the latest press.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			pressX = (int) ev.getX();
			pressY = (int) ev.getY();
			startX = (int) ev.getX();
			startY = (int) ev.getY();
			setOnItemClickListener(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragView != null && dragPosition != INVALID_POSITION) { // dragView不为空,代表拖拽已经初始化,则进行拖拽操作
			// GridView still sees every event during a drag, which keeps its own touch state in
			// step.
			super.onTouchEvent(ev);
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			/*
			 * 按下动作
			 */
			case MotionEvent.ACTION_DOWN:
				pressX = (int) ev.getX();
				startX = (int) ev.getX();
				pressY = (int) ev.getY();
				startY = (int) ev.getY();
				break;
			/*
			 * 滑动动作
			 */
			case MotionEvent.ACTION_MOVE:
				// The overlay tracks raw screen coordinates, while reordering uses grid-local
				// ones.
				updateDragView(x, y, (int) ev.getRawX(), (int) ev.getRawY());	
				/*
				 * 判断是否正在移动动画，如果是，则忽略该位置
				 */
				if (!animating) {
						reorderItems(x, y); // 交换显示视图以外的，其他视图的位置
					}
				if (pointToPosition(x, y) != AdapterView.INVALID_POSITION) {
				}
				break;
			/*
			 * 释放动作
			 */
			case MotionEvent.ACTION_CANCEL:
			// Cancel and up are handled the same way: the overlay goes first, then the drop target
			// is taken, then parents may intercept again.
			case MotionEvent.ACTION_UP:
				removeDragView();
				updateDropTarget(x, y); // 更新拖拽目的项
				requestDisallowInterceptTouchEvent(false);
				break;
			}
		} else { // dragView为空
			switch (ev.getAction()) {
			/*
			 * 按下动作
			 */
			case MotionEvent.ACTION_DOWN:
				pressX = (int) ev.getX();
				startX = (int) ev.getX();
				pressY = (int) ev.getY();
				startY = (int) ev.getY();				
				int x1 = (int) ev.getX();
				int y1 = (int) ev.getY();
				/*
				 * 按点定位，获取位置
				 */
				dragPosition = downPosition = pointToPosition(x1, y1);
				/*
				 * 如果点中的位置在不可以拖拽的情况下,则保持原来的按钮单击事件
				 */
				if (downPosition < changeStartPosition) {
					break;
				}
				/*
				 * 适配器未处于编辑模式时为true
				 */
				boolean isEditMode = !((GridEditAdapter) getAdapter())
						.isEditMode() ? true : false;
				/*
				 * 未处于编辑模式时交给默认处理
				 */
				if (isEditMode) {
					break;
				}

				// getChildAt indexes visible children only, so the adapter position is shifted by
				// the first visible position.
				ViewGroup newView = (ViewGroup) getChildAt(dragPosition
						- getFirstVisiblePosition()); // 获取我们点中的项
				TextView updateTextView = (TextView) newView
						.findViewById(R.id.text_item);
				// While held, the item's label is marked selected and disabled.
				updateTextView.setSelected(true);
				updateTextView.setEnabled(false);
				
				View copyView = null;
				if (isEditMode) {
					copyView = LayoutInflater.from(getContext()).inflate(
							R.layout.subscribe_category_item, null);
					TextView mTextView = (TextView) copyView.findViewById(R.id.text_item);
					mTextView.setText(updateTextView.getText());
				}

				itemHeight = newView.getHeight();
				itemWidth = newView.getWidth();
				
				/* 计算Item总数和行数 */
				itemCount = getCount();
				rowCount = itemCount / numColumns; // 只适合每行有4项的
				/* 如果Item个数不能填满最后一行 */
				lastRowRemainder = itemCount % numColumns;
				if (lastRowRemainder != 0) // 并不是每行拖动Item都有4个
				{
					rowCount++;
				}

				if (dragPosition != INVALID_POSITION) { // 如果点中了项
					dragOffsetX = startX - newView.getLeft();
					dragOffsetY = startY - newView.getTop();
					/*
					 * 获取视图在屏幕上的偏移量
					 */
					windowOffsetX = (int) (ev.getRawX() - x1);
					windowOffsetY = (int) (ev.getRawY() - y1);
					/*
					 * 记录拖拽项
					 */
					dragItem = newView;
					/*
					 * 获取可绘制视图
					 */
					newView.destroyDrawingCache();
					// The drawing cache is rebuilt so the snapshot shows the item's current state.
					newView.setDrawingCacheEnabled(true);
					/*
					 * 获取拖拽Item截图
					 */
					Bitmap bm = null;
					if (isEditMode) {
						bm = Bitmap.createBitmap(createViewBitmap(copyView));
					} else {
						bm = Bitmap.createBitmap(newView.getDrawingCache());
					}
					vibrator.vibrate(50);
					// The overlay appears at the raw press point minus the grip offset, matching
					// where the item already sits under the finger.
					showDragView(bm, (int)ev.getRawX(), (int)ev.getRawY());
					
					endEditMode();		
					// The real cell is hidden so that only the floating copy is visible.
					newView.setVisibility(View.INVISIBLE); // 隐蔽拖拽项
					animating = false;

					requestDisallowInterceptTouchEvent(true);
					// Consuming the down event routes the following MOVE and UP events here, and
					// the disallow flag keeps parents from taking them.
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void updateDragView(int x, int y, int rawX, int rawY) {
		if (dragView != null) { // 是否存在拖拽项
			// The overlay is dimmed to 60% opacity and its top-left is kept at the finger minus
			// the grip offset.
			dragLayoutParams.alpha = 0.6f;
			dragLayoutParams.x = rawX - dragOffsetX;
			dragLayoutParams.y = rawY - dragOffsetY;
			windowManager.updateViewLayout(dragView, dragLayoutParams);
		}
	}

	/**
	 * 下坠到某一个项上
	 * 
	 * @param x
	 * @param y
	 */
	private void updateDropTarget(int x, int y) {
		if (!animating) {
			// Uses the release point only when no swap animation is pending; otherwise the hover
			// target set by reorderItems stands.
			hoverPosition = pointToPosition(x, y);
		}
		GridEditAdapter adapter = (GridEditAdapter) getAdapter();
		// Sets the adapter's dragging flag and rebinds all cells.
		adapter.setDragging(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 长按监听器
	 */
	public void setOnItemClickListener(MotionEvent downEvent) {
		final float downX = downEvent.getX();
		final float downY = downEvent.getY();
		final float downRawX = downEvent.getRawX();
		final float downRawY = downEvent.getRawY();
		// The callback receives no touch data, so the down event's local and raw coordinates are
		// captured as finals here.
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					View itemView, int position, long id) {				
				int x1 = (int) downX;
				int y1 = (int) downY;
				/*
				 * 按点定位，获取位置
				 */
				downPosition = position;
				/*
				 * 获得拖拽项
				 */
				dragPosition = position;
				/*
				 * 如果长按的是不可拖拽的位置，则返回false
				 */
				if (downPosition < changeStartPosition) {
					/* 如果没有为编辑模式，进入编辑模式而且震动一下 */
					if (!((GridEditAdapter) getAdapter()).isEditMode()) {
						vibrator.vibrate(50);
						((GridEditAdapter) getAdapter()).setEditMode(true);
						((GridEditAdapter) getAdapter()).notifyDataSetChanged();
						// setmEditListener must have been called before any long press reaches
						// this point.
						editListener.onEditModeChanged();
					}
					return false;
				}
				/*
				 * 适配器未处于编辑模式时为true
				 */
				boolean isEditMode = !((GridEditAdapter) getAdapter()).isEditMode() ? true
						: false;

				// Here true means edit mode was off; it is switched on, and the snapshot comes
				// from a freshly inflated copy of the item layout instead of the on-screen cell.
				if (isEditMode) {
					vibrator.vibrate(50);
						// 进入编辑模式
					((GridEditAdapter) getAdapter()).setEditMode(true);
					((GridEditAdapter) getAdapter()).notifyDataSetChanged();
					editListener.onEditModeChanged();
				}
					
				ViewGroup newView = (ViewGroup) getChildAt(dragPosition
						- getFirstVisiblePosition()); // 获取我们点中的项
				TextView updateTextView = (TextView) newView.findViewById(R.id.text_item);
				updateTextView.setSelected(true);
				updateTextView.setEnabled(false);

				View copyView = null;
				if (isEditMode) {
					copyView = LayoutInflater.from(getContext()).inflate(
							R.layout.subscribe_category_item, null);
					TextView mTextView = (TextView) copyView
							.findViewById(R.id.text_item);
					mTextView.setText(updateTextView.getText());
				}

				itemHeight = newView.getHeight();
				itemWidth = newView.getWidth();
				
				/* 计算Item总数和行数 */
				itemCount = getCount();
				rowCount = itemCount / numColumns; // 只适合每行有4项的
				/* 如果Item个数不能填满最后一行 */
				lastRowRemainder = itemCount % numColumns;
				if (lastRowRemainder != 0) // 并不是每行拖动Item都有4个
				{
					rowCount++;
				}

				/*
				 * 获得被选中的位置
				 */
				if (dragPosition != INVALID_POSITION) { // 如果点中了项
					dragOffsetX = startX - newView.getLeft();
					dragOffsetY = startY - newView.getTop();
					/*
					 * 获取视图在屏幕上的偏移量
					 */
					windowOffsetX = (int) (downRawX - x1);
					windowOffsetY = (int) (downRawY - y1);
					/*
					 * 记录拖拽项
					 */
					dragItem = newView;
					/*
					 * 获取可绘制视图
					 */
					newView.destroyDrawingCache();
					newView.setDrawingCacheEnabled(true);
					/*
					 * 获取拖拽Item截图
					 */
					Bitmap bm = null;
					if (isEditMode) {
						bm = Bitmap.createBitmap(createViewBitmap(copyView));		
					} else {
						bm = Bitmap.createBitmap(newView.getDrawingCache());						
					}
					// 设置震动
					vibrator.vibrate(50);
					showDragView(bm, (int) downRawX, (int) downRawY);
					endEditMode();
					newView.setVisibility(View.INVISIBLE); // 隐蔽拖拽项
					animating = false;

					requestDisallowInterceptTouchEvent(true);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * 初始化
	 * 
	 * @param bm
	 *            将要显示的试图的截图
	 * @param x
	 *            触屏x轴绝对位置
	 * @param y
	 *            触屏y轴绝对位置
	 */
	public void showDragView(Bitmap bm, int x, int y) {
		// Records a statistics event through LoadData each time a drag overlay is shown.
		statistics.content = "200107";
		LoadData.getInstance().statisticsDate(statistics, false);
		// Removes any earlier overlay so that at most one exists.
		removeDragView();
		/*
		 * 获得窗口对应的布局参数
		 */
		dragLayoutParams = new WindowManager.LayoutParams();
		dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		dragLayoutParams.x = x - dragOffsetX;
		dragLayoutParams.y = y - dragOffsetY;

		dragLayoutParams.width = (int) (scaleFactor * bm.getWidth());
		dragLayoutParams.height = (int) (scaleFactor * bm.getHeight());

		// The overlay is not focusable and not touchable, so touches fall through to the grid and
		// it keeps receiving MOVE events; it also keeps the screen on and lays out in raw screen
		// coordinates.
		dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		dragLayoutParams.format = PixelFormat.TRANSLUCENT;
		dragLayoutParams.windowAnimations = 0;

		/*
		 * 设置拖拽对象视图
		 */
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bm);
		// removeDragView uses this manager only while dragView is set, and dragView is assigned
		// after this line.
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(imageView, dragLayoutParams);
		dragView = imageView;
	}

	/**
	 * 移除拖拽项
	 */
	private void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures height as AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec
		// can carry, so the grid takes the full height of all its rows instead of scrolling in a
		// bounded one.
		int measureMode = MeasureSpec.AT_MOST;
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				measureMode);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * 结束编辑模式
	 */
	private void endEditMode() {
		((GridEditAdapter) getAdapter()).setDragging(false);
	}

	/**
	 * 此函数主要实现位置变化动画
	 * 
	 * @param toXDelta
	 *            动画结束的点离当前View X坐标上的差值
	 * @param toYDelta
	 *            动画结束的点离当前View Y坐标上的差值
	 */
	public Animation createMoveAnimation(float toXDelta, float toYDelta) {
		// Deltas are relative to the view itself, so 1.0 moves exactly one item width or height;
		// fill-after holds the end position for the 300 ms run.
		TranslateAnimation moveAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, toXDelta,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, toYDelta);

		moveAnimation.setFillAfter(true);
		moveAnimation.setDuration(300);
		return moveAnimation;
	}

	/**
	 * 重排序项,当我们移动一个项到一个新的位置的时候,如果这个位置当前被占用,则要互相交换
	 * 
	 * @param x
	 *            有效落点
	 * @param y
	 *            有效落点
	 */
	public void reorderItems(int x, int y) {
		int position = pointToPosition(x, y);
		/*
		 * 如果落点在无效区域，不作操作
		 */
		if (position < changeStartPosition || position == AdapterView.INVALID_POSITION) {
			return;
		}
		
		if (position != dragPosition) {
			hoverPosition = position;
			if (dragPosition != downPosition) {
				// Moves are always measured from downPosition. Example: dragging from 5 over
				// position 2 gives offset -3, so items 4, 3 and 2 each slide one slot forward.
				dragPosition = downPosition;
			}
			int offset;
			if (dragPosition == downPosition || dragPosition != hoverPosition) {
				offset = hoverPosition - dragPosition;
			} else {
				offset = 0;
			}
			if (offset != 0) {
				int count = Math.abs(offset);
				if (position != dragPosition) {					
					ViewGroup mRemoveView = (ViewGroup) getChildAt(dragPosition);
					mRemoveView.setVisibility(View.INVISIBLE);
					// One slot as a fraction of item size. Example: 30 px spacing on a 150 px item
					// gives 1.2, the item width plus the gap.
					float horizontalOffsetX = ((float) horizontalSpacing / itemWidth + 1);
					float verticalOffsetY = ((float) verticalSpacing /itemHeight + 1);

					for (int i = 0; i < count; i++) {
						float offsetX;
						float offsetY;
						if (offset > 0) {
							animIndex = dragPosition + i + 1;
							// For forward drags, each item after the drag position moves back one
							// slot. Example with 4 columns, dragging 2 over 5: item 3 shifts left;
							// item 4, first in its row, jumps three slots right and one row up;
							// item 5 shifts left.
							if (dragPosition / numColumns == animIndex / numColumns) { // 同一行
								offsetX = -horizontalOffsetX;
								offsetY = 0f;
							} else { // 不同行
								// The 3 here equals numColumns - 1 only for four columns.
								if (animIndex % numColumns == 0) { // 行首
									offsetX = 3F * horizontalOffsetX;
									offsetY = -verticalOffsetY;
								} else { // 行中间,行尾
									offsetX = -horizontalOffsetX;
									offsetY = 0f;
								}
							}
						} else {
							animIndex = dragPosition - i - 1;
							if (dragPosition / numColumns == animIndex / numColumns) { // 同一行
								offsetX = horizontalOffsetX;
								offsetY = 0f;
							} else { // 不同行
								// In backward drags, the last item of a row wraps to the first
								// slot of the next row: three slots left and one row down.
								if ((animIndex+1) % numColumns == 0) { // 行末
									offsetX = -3 * horizontalOffsetX;
									offsetY = verticalOffsetY;
								} else { // 行中间
									offsetX = horizontalOffsetX;
									offsetY = 0f;
								}
							}
						}
						ViewGroup moveView = (ViewGroup) getChildAt(animIndex);
						Animation moveAnimation = createMoveAnimation(offsetX, offsetY);
						moveView.startAnimation(moveAnimation);
						// Only the hover item's animation is tagged, so the move is committed once
						// per reorder rather than once per animated item.
						if (animIndex == hoverPosition) {
							/*
							 * 获取动画ID号
							 */
							lastAnimationTag = moveAnimation.toString();
						}
						moveAnimation
								.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
										animating = true;
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										/*
										 * 如果ID号相同，代表两个视图已经交换完毕，这里只是处理一次交换
										 */
										if (animation.toString().equalsIgnoreCase(
														lastAnimationTag)) {
											GridEditAdapter mAdapter = (GridEditAdapter) getAdapter();
											if (hoverPosition == AdapterView.INVALID_POSITION) {
												animating = false;
											} else {
												statistics.content = "200109";
												LoadData.getInstance().statisticsDate(statistics,
														false);
												// Commits the move in the adapter, then moves both
												// the drag and down positions to the new slot for
												// the next reorder.
												mAdapter.moveItem(downPosition, hoverPosition);
												downPosition = hoverPosition;
												dragPosition = hoverPosition;
												animating = false;
											}
										}

									}
								});
					}
				}
			}
		}
	}

	/**
	 * 将view转换成bitmap。获得的bitmap用于设置浮动层
	 * 
	 * @param view
	 * @return
	 */
	public static Bitmap createViewBitmap(View view) {
		/*
		 * 给TextView设置布局参数，真实显示
		 */
		view.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		/*
		 * 按View的真实大小。宽和高
		 */
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// The view is measured unconstrained and laid out at its natural size, so a detached
		// inflated view can render to a bitmap.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		/*
		 * 准备构建bitmap
		 */
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	/**
	 * 取得拖拽起始转态位置
	 * 
	 * @return 拖拽起始位置
	 */
	public int getChangeStartPosition() {
		return changeStartPosition;
	}

	/**
	 * 设置拖拽起始位置
	 * 
	 * @param changeStartPosition
	 *            拖拽起始位置
	 */
	public void setChangeStartPosition(int changeStartPosition) {
		this.changeStartPosition = changeStartPosition;
	}

	public interface EditListener {
		public void onEditModeChanged();
	}

	public EditListener getmEditListener() {
		return editListener;
	}

	public void setmEditListener(EditListener mEditListener) {
		this.editListener = mEditListener;
	}
}
