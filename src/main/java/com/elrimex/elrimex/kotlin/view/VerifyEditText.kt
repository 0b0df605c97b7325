/*
 * Shows a verification code as a row of boxes, while the typing itself goes into one hidden 1x1
 * EditText. The TextWatcher on that field copies each character into its box through inputText,
 * switches box backgrounds, masks password characters after a delay, and notifies the complete and
 * uncomplete listeners. After every change, afterTextChanged moves the blinking cursor to the box
 * at the current text length. mTextViewList, mRelativeLayouts and, when cursors are shown,
 * mCursorViews are filled side by side in init, so index i in each refers to the same box.
 * Clicking the row or calling show focuses the hidden field and asks for the soft keyboard.
 */
package com.elrimex.elrimex.kotlin.view

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elrimex.elrimex.R

/**
 * Horizontal LinearLayout whose first child is the hidden EditText, followed by one RelativeLayout
 * per box.
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set on boxes that are empty or cleared; a null drawable leaves the box background as it was.
     */
    private var drawableNormal : Drawable? = null
    /**
     * Set on each box as soon as a character is placed in it.
     */
    private var drawableSelected : Drawable? = null
    /**
     * Read only by showSoftKeyBoard to look up the InputMethodManager.
     */
    private var mContext: Context? = null
    /**
     * 验证码输入个数
     */
    private var mItemCount: Int = 0
    /**
     * 文本list
     */
    private val mTextViewList: MutableList<TextView> = ArrayList()
    /**
     * 文本背景布局list
     */
    private val mRelativeLayouts: MutableList<RelativeLayout> = ArrayList()
    /**
     * 光标list
     */
    private val mCursorViews: MutableList<View> = ArrayList()
    /**
     * 光标颜色
     */
    private var mCursorColor = Color.parseColor("#FFFFFF")
    /**
     * 是否显示光标
     */
    private var mShowCursor: Boolean = false
    /**
     * 光标闪烁动画
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * 输入框
     */
    private var mEditText: EditText? = null
    /**
     * 输入完成监听
     */
    private var mInputCompleteListener: InputCompleteListener? = null

    /**
     * Called after any change that leaves the text length different from the box count, and once
     * on registration if the text is already incomplete.
     */
    private var mInputUnCompleteListener: InputUnCompleteListener? = null

    init {
        init(context, attrs)
    }

    /**
     * The attribute reads must finish before the boxes are built, since count, sizes, colours and
     * cursor settings all come from them. The text size attribute is read in px and turned back
     * into sp, because the TextView.textSize setter takes sp: 14sp at scaledDensity 2 is 28px,
     * which converts back to 14.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.verify_EditText)
        drawableNormal = typedArray.getDrawable(R.styleable.verify_EditText_verify_background_normal)
        drawableSelected = typedArray.getDrawable(R.styleable.verify_EditText_verify_background_selected)
        val textColor = typedArray.getColor(R.styleable.verify_EditText_verify_textColor, ContextCompat.getColor(context, android.R.color.black))
        mItemCount = typedArray.getInt(R.styleable.verify_EditText_verify_count, DEFAULT_ITEM_COUNT)
        val inputType = typedArray.getInt(R.styleable.verify_EditText_verify_inputType, InputType.TYPE_CLASS_NUMBER)
        val passwordVisibleTime = typedArray.getInt(R.styleable.verify_EditText_verify_password_visible_time,
                DEFAULT_PASSWORD_VISIBLE_TIME)
        val itemWidth = typedArray.getDimension(R.styleable.verify_EditText_verify_width, DEFAULT_ITEM_WIDTH.toFloat()).toInt()
        val itemHeight = typedArray.getDimension(R.styleable.verify_EditText_verify_height, 0f).toInt()
        val cursorWidth = typedArray.getDimension(R.styleable.verify_EditText_cursor_width, 1f).toInt()
        mCursorColor = typedArray.getColor(R.styleable.verify_EditText_cursor_color, ContextCompat.getColor(context, android.R.color.black))
        mShowCursor = typedArray.getBoolean(R.styleable.verify_EditText_show_cursor, false)
        val cursorHeight = typedArray.getDimension(R.styleable.verify_EditText_cursor_height, 20f).toInt()
        val mItemMargin = typedArray.getDimension(R.styleable.verify_EditText_verify_margin, DEFAULT_ITEM_MARGIN.toFloat()).toInt()
        val textSize = px2sp(context, typedArray.getDimension(R.styleable.verify_EditText_verify_textSize, sp2px(context, DEFAULT_ITEM_TEXT_SIZE.toFloat()).toFloat()))
        val password = typedArray.getBoolean(R.styleable.verify_EditText_verify_password, false)
        typedArray.recycle()
        // A count below 2 from XML, including zero or a negative value, is raised to 2.
        if (mItemCount < 2) {
            mItemCount = 2
        }
        mEditText = EditText(context)
        mEditText?.inputType = inputType
        // A 1x1 px field with no cursor and no background can still take focus and keyboard input
        // while staying practically invisible.
        mEditText?.layoutParams = LinearLayout.LayoutParams(1, 1)
        mEditText?.setCursorVisible(false)
        mEditText?.background = null
        // The LengthFilter keeps the text from growing beyond the number of boxes, so a longer
        // paste keeps only what fits.
        mEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mItemCount))
        mEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only pure insertions that stay within the box count are mirrored into boxes; any
                // deletion or replacement (before > 0) falls through to redrawing the boxes from
                // start.
                if (before == 0 && start + count <= mItemCount) {
                    // A paste or other multi-character insertion is split so each character lands
                    // in its own box; pasting "1234" at start 0 gives count 4 and fills boxes 0 to
                    // 3.
                    if (count > 1) {
                        val end = start + count
                        var trueStart = start
                        while (trueStart < end) {
                            val unit = s.subSequence(trueStart, trueStart + 1)
                            inputText(trueStart, password, passwordVisibleTime, unit.toString())

                            trueStart++
                        }
                    } else {
                        // When one character is typed at the end, start equals s.length - 1, so
                        // sub is that character alone; typing the third digit gives start 2 and
                        // puts s[2] into box 2.
                        val sub = s.subSequence(start, s.length)
                        inputText(start, password, passwordVisibleTime, sub.toString())
                    }
                } else {
                    // On deletion, start is the index of the first removed character. Deleting the
                    // last of three digits gives start 2, so box 2 onward is emptied and refilled.
                    for (i in start until mItemCount) {
                        val textView = mTextViewList[i]
                        textView.text = ""
                        setTextViewBackground(textView, drawableNormal)
                    }
                    // Refills the boxes from start up to the end of the remaining text, capped at
                    // the box count.
                    for (i in start until Math.min(s.length, mItemCount)) {
                        inputText(i, password, passwordVisibleTime, s[i].toString())
                    }
                }
                //监听数字输入
                if (mInputCompleteListener != null && s.length == mTextViewList.size) {
                    mInputCompleteListener?.complete(s.toString())
                }
                if (mInputUnCompleteListener != null && s.length != mTextViewList.size) {
                    mInputUnCompleteListener?.unComplete()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs after every edit, so the cursor follows inserts and deletes alike.
            override fun afterTextChanged(s: Editable) {
                setCursorColor()
            }
        })
        addView(mEditText)

        // Tapping anywhere on the row routes focus to the hidden field, because the boxes
        // themselves are plain TextViews that cannot edit.
        setOnClickListener(OnClickListener { focusAndShowKeyboard(it) })
        // Each box is a RelativeLayout holding a TextView that fills it and, if cursors are
        // enabled, a thin cursor View placed over its start edge.
        for (i in 0..mItemCount - 1) {
            val rl = RelativeLayout(context)
            rl.layoutParams = getRelativeLayoutParams(i, mItemMargin, itemWidth, itemHeight)
            mRelativeLayouts.add(rl)
            val textView = TextView(context)
            textView.textSize = textSize.toFloat()
            textView.setMaxEms(1)
            textView.setMaxLines(1)
            textView.setTextColor(textColor)
            initTextView(textView)
            setTextViewBackground(textView, drawableNormal)
            rl.addView(textView)
            mTextViewList.add(textView)
            if (mShowCursor) {
                val cursorView = View(context)
                initCursorView(cursorView, cursorWidth, cursorHeight)
                rl.addView(cursorView)
                mCursorViews.add(cursorView)
            }
            // This black fill sits behind the TextView, whose own background drawable is drawn
            // over it.
            rl.setBackgroundColor(Color.BLACK)
            addView(rl)
        }
        setCursorColor()
    }

    /**
     * @param context
     * @param pxValue
     * @return ps单位的字体大小
     */
    private fun px2sp(context: Context, pxValue: Float): Int {
        // Divides by scaledDensity and rounds half up by adding 0.5 before truncating; 28px at 2.0
        // gives 14.5, which becomes 14.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * @param context
     * @param spValue
     * @return px单位的字体大小
     */
    private fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Multiplies by scaledDensity with the same rounding; 14sp at 1.5 gives 21.5, which
        // becomes 21.
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 获取 relativelayout 布局参数

     *
     * @param i
     * @return
     */
    private fun getRelativeLayoutParams(i: Int, mItemMargin: Int, itemWidth: Int, itemHeight: Int): LinearLayout.LayoutParams {
        // A height of 0, the default when the attribute is absent, means WRAP_CONTENT.
        val params = LinearLayout.LayoutParams(itemWidth,
                if (itemHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else itemHeight)
        // The first box gets a left margin of -1 and every later box gets mItemMargin, so the
        // margin only appears between boxes.
        if (i == 0) {
            params.leftMargin = -1
            return params
        }
        params.leftMargin = mItemMargin
        return params
    }

    /**
     * 初始化光标

     *
     * @param view
     */
    private fun initCursorView(view: View, cursorWidth: Int, cursorHeight: Int) {
        // The cursor is pinned to the start edge, centred vertically and inset 6px from the start.
        val layoutParams = RelativeLayout.LayoutParams(cursorWidth, cursorHeight)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        //添加一个margin
        layoutParams.setMarginStart(6)
        view.layoutParams = layoutParams
    }
    /**
     * 设置光标颜色为透明
     */
    private fun setCursorColor() {
        // Without cursors mCursorViews is empty, so returning here avoids indexing into it.
        if (!mShowCursor) {
            return
        }
        val animator = valueAnimator
        // The old animator is cancelled before all cursors are cleared, otherwise it would keep
        // writing colours into the previous box.
        animator?.cancel()
        for (i in 0..mItemCount - 1) {
            mCursorViews[i].setBackgroundColor(Color.TRANSPARENT)
        }

        var length = 0
        if (mEditText != null && mEditText?.text != null) {
            length = mEditText?.text ?.length?:0
        }
        // A full field shows no cursor; with 4 boxes and 2 characters the cursor blinks in box 2.
        if (length < mItemCount) {
            setCursorView(mCursorViews[length])
        }
    }
    /**
     * 设置ViewAnimator
     */
    private fun setCursorView(view: View) {
        //光标透明和原始颜色间切换
        valueAnimator = ObjectAnimator.ofInt(view, "backgroundColor", mCursorColor, android.R.color.transparent)
        if (valueAnimator != null) {
            valueAnimator!!.duration = 1500
            valueAnimator!!.repeatCount = ValueAnimator.INFINITE
            valueAnimator!!.repeatMode = ValueAnimator.RESTART
            // A step evaluator rather than a blend: the first half of each 1500 ms cycle shows the
            // start value and the second half shows the end value, which gives an on/off blink.
            valueAnimator!!.setEvaluator(TypeEvaluator<Int> { fraction, startValue, endValue ->
                // 对于整形属性，可以直接使用这种方法进行取值，而FloatEvaluator不能直接返回结果
                // 对于浮点属性而言，这个代码是无效的，需要自行处理
                (if (fraction <= 0.5) startValue else endValue) as Int
            })
            valueAnimator!!.start()
        }
    }
    /**
     * 初始化控件

     *
     * @param textView
     */
    private fun initTextView(textView: TextView) {
        // The TextView fills its box, so centre gravity places the character in the middle of the
        // box.
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = params

    }
    /**
     * 设置控件显示的文字

     *
     * @param i
     * @param password
     * @param passwordVisibleTime
     * @param input
     */
    private fun inputText(i: Int, password: Boolean, passwordVisibleTime: Int, input: String) {
        // In password mode the character is first shown plain and then masked passwordVisibleTime
        // ms later through a post on the TextView (200 ms by default).
        val textView = mTextViewList[i]
        textView.text = input
        if (password) {
            textView.transformationMethod = HideReturnsTransformationMethod
                    .getInstance()
            textView.postDelayed({ maskTextView(textView) }, passwordVisibleTime.toLong())
        }
        setTextViewBackground(textView, drawableSelected)
    }


    /**
     * @param textView
     * 以密码形式显示文字
     */
    private fun maskTextView(textView: TextView) {
        textView.transformationMethod = PasswordTransformationMethod
                .getInstance()

    }

    /**
     * @param textView
     * @param res
     * 设置TextView背景

     * 背景，为空时不变
     */
    private fun setTextViewBackground(textView: TextView, res: Drawable?) {
        if (res != null) {
            textView.background = res
        }
    }


    /**
     * 获取输入文本内容

     * @return
     */
    fun getContent(): String {
        // Returns "" both when the field is empty and when mEditText is null, since
        // TextUtils.isEmpty treats null as empty.
        val content = mEditText?.text
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        return content.toString()
    }

    /**
     * 添加输入监听

     *
     * @param listener
     */
    fun addInputCompleteListener(listener: InputCompleteListener) {
        // If the text already fills every box, the new listener gets complete at once instead of
        // waiting for the next edit.
        this.mInputCompleteListener = listener
        //省略onTextChange()的返回调用
        val s = mEditText?.text
        if (!TextUtils.isEmpty(s) && s.toString().length == mTextViewList.size) {
            mInputCompleteListener ?.complete(s.toString())
        }
    }

    /**
     * 添加输入未完成监听

     *
     * @param listener
     */
    fun addInputUnCompleteListener(listener: InputUnCompleteListener) {
        // Reports unComplete at once when the current length differs from the box count, matching
        // what the watcher would report.
        this.mInputUnCompleteListener = listener
        //省略onTextChange()的返回调用
        val spl = mEditText?.text.toString().length
        if (spl != mTextViewList.size) {
            mInputUnCompleteListener?.unComplete()
        }
    }

    /**
     * 点击时获取焦点并弹出键盘

     *
     * @param view
     */
    private fun focusAndShowKeyboard(view: View) {
        // Focus must move to the hidden field before the keyboard is requested, so that typed
        // input reaches it.
        mEditText?.requestFocus()
        showSoftKeyBoard()
    }

    /**
     * 弹出键盘

     */
    private fun showSoftKeyBoard() {
        // SHOW_FORCED asks for the keyboard for mEditText even if it would not normally open on
        // its own.
        val inputManager = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //未显示软键盘时, 显示软键盘
        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks for the keyboard half a second after attaching, without requesting focus first.
        mEditText?.postDelayed({ showSoftKeyBoard() }, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite blink animator so it does not keep running on a detached view.
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
        }
    }

    /**
     * 外部调用显示键盘

     */
    fun show() {
        mEditText?.requestFocus()
        showSoftKeyBoard()
    }

    /**
     * 清空输入内容
     */
    fun clearContent() {
        // setText("") reports a single deletion starting at 0, which clears the boxes in the
        // watcher. This loop clears them again.
        mEditText?.setText("")
        // Resets every box text and background no matter what the watcher did.
        val size = mTextViewList.size
        for (i in 0..size - 1) {
            val textView = mTextViewList[i]
            textView.text = ""
            setTextViewBackground(textView, drawableNormal)
        }
    }

    /**
     * 设置默认输入值
     *
     * @param defaultContent
     */
    fun setDefaultContent(defaultContent: String) {
        // The complete listener is detached while setText runs so the watcher does not fire it;
        // the uncomplete listener stays attached and may still fire.
        val completeListener = mInputCompleteListener
        mInputCompleteListener = null
        mEditText?.setText(defaultContent)
        mInputCompleteListener = completeListener
        mEditText?.requestFocus()
        // The boxes are filled from the given string rather than from the filtered field text.
        // With 4 boxes and "123456", boxes 0 to 3 show "1234" and complete receives "1234".
        val chars = defaultContent.toCharArray()
        val length = Math.min(chars.size, mTextViewList.size)
        for (i in 0..length - 1) {
            val s = chars[i].toString()
            val textView = mTextViewList[i]
            textView.text = s
            setTextViewBackground(textView, drawableSelected)
        }
        // Fires complete once, after the boxes are filled, and only when the string covers every
        // box.
        if (mInputCompleteListener != null && length == mTextViewList.size) {
            mInputCompleteListener?.complete(defaultContent.substring(0, length))
        }
    }

    /**
     * 监听输入变化

     */
    interface InputCompleteListener {
        /**
         * Receives the whole text once its length equals the box count.
         */
        fun complete(content: String)
    }

    /**
     * 监听输入未完成

     */
    interface InputUnCompleteListener {
        /**
         * Receives no argument; callers read the text with getContent if they need it.
         */
        fun unComplete()
    }

    /**
     * Fallbacks used when an attribute is absent: width and margin are in px, text size in sp, and
     * password visible time in ms.
     */
    companion object {

        /**
         * ITEM默认数量
         */
        private val DEFAULT_ITEM_COUNT = 4
        /**
         * 默认文本大小sp
         */
        private val DEFAULT_ITEM_TEXT_SIZE = 14
        /**
         * ITEM默认宽度px
         */
        private val DEFAULT_ITEM_WIDTH = 100
        /**
         * ITEM默认左右margin
         */
        private val DEFAULT_ITEM_MARGIN = 50
        /**
         * 密码类型时长显示时间
         */
        private val DEFAULT_PASSWORD_VISIBLE_TIME = 200
    }
}
