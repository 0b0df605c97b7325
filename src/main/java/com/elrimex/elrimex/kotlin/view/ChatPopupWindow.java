/*
 * Builds a small horizontal popup menu for one chat message and runs the chosen action. During
 * construction, getView picks the labels that apply: copy and revert for the user's own messages,
 * copy and report for others'. It adds one item view per label to the lazily inflated binding's
 * container and sizes the window as one fixed width per item. Each item's click goes through
 * handleMenuAction, which copies text, opens the report screen or asks a ChatActivity to revert,
 * then dismisses the window. show centers the window on an anchor view, above or below it
 * depending on how far the anchor is from the top of the screen.
 */
package com.elrimex.elrimex.kotlin.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.NewReportActivity;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.databinding.ChatPopupWindowBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.LoggerUtil;

import java.text.SimpleDateFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ChatPopupWindow extends PopupWindow {

	@NotNull
	private Activity activity;

	@NotNull
	private final Lazy binding$delegate;

	@NotNull
	private ChatLog item;

	/**
	 * Number of menu items added by getView; show does nothing while it is zero, and the window
	 * width is windowWidth times this count.
	 */
	private int num;

	/**
	 * Width of one menu item and height of the whole window, in pixels converted from 58dp and
	 * 60dp; they are applied only inside getView, so changing them later through the setters does
	 * not resize a window already built.
	 */
	private int windowWidth;
	private int windowHeight;

	public ChatPopupWindow(@NotNull ChatLog item, @NotNull Activity activity) {
		super();
		this.item = item;
		this.activity = activity;
		// The binding is inflated on first use, which is the getView call during construction;
		// SYNCHRONIZED mode means concurrent first reads inflate it only once.
		this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<ChatPopupWindowBinding>() {
			@Override
			public ChatPopupWindowBinding invoke() {
				return ChatPopupWindow.inflateBinding(ChatPopupWindow.this);
			}
		});
		this.windowWidth = CommonUtil.dp2px(this.activity, 58.0F);
		this.windowHeight = CommonUtil.dp2px(this.activity, 60.0F);
		super.setFocusable(true);
		super.setOutsideTouchable(false);
		super.setBackgroundDrawable(new ColorDrawable(0));
		// setContentView runs getView here, so the menu items and the window size are fixed when
		// the constructor returns; running getView again would append a second set of items and
		// grow num.
		super.setContentView(this.getView());
	}

	/**
	 * Inflates the popup layout with no parent and without attaching, so the root can be handed to
	 * setContentView; it reads window.activity, which the constructor sets before the lazy value
	 * is first read.
	 */
	public static ChatPopupWindowBinding inflateBinding(ChatPopupWindow window) {
		return (ChatPopupWindowBinding) DataBindingUtil.inflate(LayoutInflater.from(window.activity), R.layout.chat_popup_window, null,
				false);
	}

	@SuppressLint("SimpleDateFormat")
	private final long formatDate(String createAt) {
		if (!TextUtils.isEmpty(createAt)) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				return format.parse(createAt).getTime();
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
		}

		return 0L;
	}

	/**
	 * Runs the action for a menu label. The switch branches on the label's hash code and each case
	 * still compares the exact string, since different strings can share a hash; a label with no
	 * match does nothing and leaves the window open.
	 */
	public static void handleMenuAction(final String name, final ChatPopupWindow outer, View it) {

		switch (name.hashCode()) {
			case 646183:
				if (name.equals("举报")) {
					CommonUtil.setStatistics("400817");

					// The report screen receives the author's uid, the creation time, a message
					// made of the content, a newline and the time, and type 1.
					Intent intent = new Intent(outer.activity, NewReportActivity.class);
					intent.putExtra("authorUid", outer.item.getThisUid());
					intent.putExtra("date", outer.item.getCreateAt());
					intent.putExtra("message", outer.item.getContent() + "\n" + outer.item.getCreateAt());
					intent.putExtra("type", 1);
					outer.activity.startActivity(intent);
					outer.dismiss();
				}
				break;
			case 727753:
				if (name.equals("复制")) {
					CmdUtils.setClipData(outer.activity, outer.item.getContent());
					ToastShow.show(outer.activity, "已复制到剪切板");
					outer.dismiss();
				}
				break;
			case 820922:
				if (name.equals("撤回")) {
					// Revert is forwarded only when the popup belongs to a ChatActivity; the
					// window is dismissed either way.
					Activity activity = outer.activity;
					if (activity instanceof ChatActivity) {
						((ChatActivity) activity).revertMsg(outer.item);
					}

					outer.dismiss();
				}
				break;
			default:
		}
	}

	@NotNull
	public final View createView(@NotNull final String name, boolean showLine) {
		// The container is passed only so the item gets matching layout params; attachToRoot is
		// false, so the caller adds the view itself.
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.chat_popup_window_item, getBinding().container, false);
		((TextView) view.findViewById(R.id.tv)).setText(name);
		View line = view.findViewById(R.id.line);
		// The divider after an item is shown only when another item follows it, which getView
		// signals through showLine.
		line.setVisibility(showLine ? View.VISIBLE : View.GONE);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View it) {
				ChatPopupWindow.handleMenuAction(name, ChatPopupWindow.this, it);
			}
		});
		return view;
	}

	@NotNull
	public final Activity getActivity() {
		return this.activity;
	}

	@NotNull
	public final ChatPopupWindowBinding getBinding() {
		return (ChatPopupWindowBinding) this.binding$delegate.getValue();
	}

	@NotNull
	public final ChatLog getItem() {
		return this.item;
	}

	public final int getNum() {
		return this.num;
	}

	@NotNull
	public final View getView() {
		// Messages whose thisUid equals the logged-in user's id count as the user's own.
		if (this.item.getThisUid() == LoginUser.getUserId()) {
			long now = System.currentTimeMillis();
			String createAt = this.item.getCreateAt();
			// 自己发送的消息在两分钟内可撤回
			boolean canRevert = now - this.formatDate(createAt) < 120000L && this.item.getDialogId() > 0L && this.item.getContentId() > 0L;
			// On own messages copy is offered only for itemType 0, and its divider shows when a
			// revert item follows.
			if (this.item.getItemType() == 0) {
				View copyView = this.createView("复制", canRevert);
				this.getBinding().container.addView(copyView);
				++this.num;
			}

			if (canRevert) {
				View revertView = this.createView("撤回", false);
				this.getBinding().container.addView(revertView);
				++this.num;
			}
		} else {
			boolean canReport;
			// On others' messages report is offered for itemType 1 or 5, and copy only for
			// itemType 1.
			if (this.item.getItemType() != 1 && this.item.getItemType() != 5) {
				canReport = false;
			} else {
				canReport = true;
			}

			if (this.item.getItemType() == 1) {
				View copyView = this.createView("复制", canReport);
				this.getBinding().container.addView(copyView);
				++this.num;
			}

			if (canReport) {
				View reportView = this.createView("举报", false);
				this.getBinding().container.addView(reportView);
				++this.num;
			}
		}

		// Example: with copy and report both added, num is 2 and the window is two item widths
		// wide, 116dp in pixels; with no items its width is 0.
		super.setWidth(this.windowWidth * this.num);
		super.setHeight(this.windowHeight);
		return this.getBinding().getRoot();
	}

	public final int getWindowHeight() {
		return this.windowHeight;
	}

	public final int getWindowWidth() {
		return this.windowWidth;
	}

	public final void setActivity(@NotNull Activity activity) {
		this.activity = activity;
	}

	/**
	 * Replacing the item does not rebuild the menu, which was built from the item passed to the
	 * constructor.
	 */
	public final void setItem(@NotNull ChatLog item) {
		this.item = item;
	}

	public final void setNum(int num) {
		this.num = num;
	}

	public final void setWindowHeight(int windowHeight) {
		this.windowHeight = windowHeight;
	}

	public final void setWindowWidth(int windowWidth) {
		this.windowWidth = windowWidth;
	}

	public final void show(@NotNull final View view) {
		if (this.num != 0) {
			int y = 0;
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			// When the anchor's top is more than 100dp below the top of the screen, the popup
			// moves above it. showAsDropDown places it under the anchor, so a y of minus window
			// height minus anchor height lifts it by both. In that case aBottom is shown instead
			// of aTop.
			if (rect.top > CommonUtil.dp2px(this.activity, 100.0F)) {
				this.getBinding().aTop.setVisibility(View.GONE);
				this.getBinding().aBottom.setVisibility(View.VISIBLE);
				y = -this.windowHeight - view.getHeight();
			} else {
				this.getBinding().aTop.setVisibility(View.VISIBLE);
				this.getBinding().aBottom.setVisibility(View.GONE);
			}

			// The x offset centers the popup on the anchor. Example: a 200px anchor and a 300px
			// popup give 100 - 150 = -50.
			this.showAsDropDown(view, view.getWidth() / 2 - this.getWidth() / 2, y);
		}
	}


}
