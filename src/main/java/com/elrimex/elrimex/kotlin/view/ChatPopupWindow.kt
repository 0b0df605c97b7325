/*
 * Builds and positions a popup menu of actions for one chat message. The init block sets the
 * per-item cell size, then assigns contentView from the view getter. That getter inflates the
 * binding, adds menu items chosen by sender and message type, counts them in num and sizes the
 * window. show() then places the window over an anchor view, and does nothing when no item was
 * added. Each item's click handler copies, recalls or reports the message and dismisses the
 * window.
 */
package com.elrimex.elrimex.kotlin.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.ChatActivity
import com.elrimex.elrimex.activity.NewReportActivity
import com.elrimex.elrimex.common.CmdUtils
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.communication.data.ChatLog
import com.elrimex.elrimex.databinding.ChatPopupWindowBinding
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.util.LoggerUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.LazyThreadSafetyMode

class ChatPopupWindow(var item: ChatLog, var activity: Activity) : PopupWindow() {
    /**
     * 菜单的个数
     */
    var num = 0
    /**
     * 弹出窗口的长款和宽度
     */
    var windowWidth: Int
    var windowHeight: Int

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DataBindingUtil.inflate<ChatPopupWindowBinding>(
            LayoutInflater.from(activity), R.layout.chat_popup_window, null, false
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateStr: String): Long {
        // Parses a yyyy-MM-dd HH:mm:ss string in the default time zone to epoch milliseconds;
        // empty or unparseable input gives 0, which makes the recall age check fail.
        return if (TextUtils.isEmpty(dateStr)) {
            0
        } else try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = sdf.parse(dateStr)
            Date(date.time).time
        } catch (e: Exception) {
            LoggerUtil.error(e)
            0
        }
    }

    fun createView(name: String, show: Boolean): View {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.chat_popup_window_item, binding.container, false
        )
        val tv = view.findViewById<TextView>(R.id.tv)!!
        tv.text = name
        val line = view.findViewById<View>(R.id.line)!!
        // The divider is shown only when the caller says another item follows this one.
        line.visibility = if (!show) View.GONE else View.VISIBLE
        view.setOnClickListener {
            when (name) {
                "复制" -> {
                    CmdUtils.setClipData(activity, item.content)
                    ToastShow.show(activity, "已复制到剪切板")
                    this@ChatPopupWindow.dismiss()
                }
                "撤回" -> {
                    val currentActivity = activity
                    // Recall is delegated only when the host is a ChatActivity; the window is
                    // dismissed either way.
                    if (currentActivity is ChatActivity) {
                        currentActivity.revertMsg(item)
                    }
                    this@ChatPopupWindow.dismiss()
                }
                "举报" -> {
                    CommonUtil.setStatistics("400817")
                    val intent = Intent(
                        activity, NewReportActivity::class.java
                    )
                    intent.putExtra("authorUid", item.thisUid)
                    intent.putExtra("date", item.createAt)
                    intent.putExtra("message", item.content + "\n" + item.createAt)
                    intent.putExtra("type", 1)
                    activity.startActivity(intent)
                    this@ChatPopupWindow.dismiss()
                }
            }
        }
        return view
    }

    val view: View
        get() {
            // For the current user's own messages, copy appears for itemType 0, and recall appears
            // within 120000 ms of createAt when dialogId and contentId are both positive. For
            // example, a text sent 90 s ago gives canRevert true, so the "复制" divider shows before
            // "撤回".
            if (item.thisUid == LoginUser.userId) {
                // 自己的聊天记录
                val canRevert =
                    (System.currentTimeMillis() - formatDate(item.createAt) < 2 * 60 * 1000 && item.dialogId > 0 && item.contentId > 0
                            )
                if (item.itemType == 0) {
                    // 显示”复制“菜单
                    binding.container.addView(createView("复制", canRevert))
                    num++
                }
                // 显示”撤回“菜单
                if (canRevert) {
                    binding.container.addView(createView("撤回", false))
                    num++
                }
            } else {
                // 别人的聊天记录
                val canReport = !(item.itemType != 1 && item.itemType != 5)

                // 显示”复制“菜单
                if (item.itemType == 1) {
                    binding.container.addView(createView("复制", canReport))
                    num++
                }

                // 显示举报菜单
                if (canReport) {
                    binding.container.addView(createView("举报", false))
                    num++
                }
            }
            // Each item takes windowWidth, so two items give a 116dp wide window.
            width = windowWidth * num
            height = windowHeight
            return binding.root
        }

    fun show(view: View) {
        if (num == 0) {
            return
        }
        // 根据控件位置决定在其上方或下方显示
        val mRect = Rect()
        view.getGlobalVisibleRect(mRect)
        var yoff = 0
        // Anchors whose visible top is more than 100dp down get the window above them, with the
        // bottom arrow.
        if (mRect.top > CommonUtil.dp2px(activity, 100f)) {
            // 上半屏
            binding.aTop.visibility = View.GONE
            binding.aBottom.visibility = View.VISIBLE
            // showAsDropDown places the window below the anchor, so shifting up by the window and
            // anchor heights moves it above.
            yoff = -windowHeight - view.height
        } else {
            // 下半屏
            binding.aTop.visibility = View.VISIBLE
            binding.aBottom.visibility = View.GONE
        }
        // 显示
        showAsDropDown(view, view.width / 2 - width / 2, yoff)
    }

    /**
     * 构造函数
     */
    init {
        windowWidth = CommonUtil.dp2px(activity, 58f)
        windowHeight = CommonUtil.dp2px(activity, 60f)
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must follow the size assignments, because the view getter reads windowWidth and
        // windowHeight.
        contentView = view
    }
}
