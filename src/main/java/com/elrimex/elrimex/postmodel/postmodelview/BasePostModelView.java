/*
 * Base for one form field's view. The constructor inflates the subclass layout, binds it with data
 * binding and then calls initView, so subclasses can use getBind and the context and entity
 * already set. Each subclass reads its field definition from the shared FieldMappingsEntity,
 * reports its input through getCallBackData, tells through isChange whether that input differs
 * from the stored default, and marks validity through checkTip. Any exception during binding or
 * initialization is logged and swallowed, so a failed field still yields an object whose view or
 * binding may be null.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.util.LoggerUtil;

public abstract class BasePostModelView {

    /**
     * Index of this field within the form; subclasses pass it unchanged into each
     * PostModelCallBackData so the caller can match a result to its field.
     */
    public int position;
    public final String TAG = getClass().getSimpleName();
    public FieldMappingsEntity entity;
    public Context context;
    private View baseView;
    private ViewDataBinding bind;

    /**
     * context and entity are assigned before bindView and initView run because subclass initView
     * reads them. Subclass field initializers run only after this super call returns, so
     * subclasses set up their state inside initView.
     */
    public BasePostModelView(Context context, FieldMappingsEntity entity) {

        this.context = context;
        this.entity = entity;
        try {
            bindView();
            initView();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void bindView() {
        // Inflated with no parent, so the root's layout params are not resolved until the caller
        // attaches getView() to a container.
        baseView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // DataBindingUtil.bind returns the generated binding class of the layout, which subclasses
        // cast getBind() to.
        bind = DataBindingUtil.bind(baseView);
    }

    public ViewDataBinding getBind() {
        return bind;
    }

    public FieldMappingsEntity getEntity() {
        return entity;
    }

    public void setEntity(FieldMappingsEntity entity) {
        this.entity = entity;
    }

    /**
     * 模型视图的布局文件ID
     */
    public abstract int getLayoutId();

    public View getView() {
        return baseView;
    }

    /**
     * 初始化当前视图的ui及数据
     */
    public abstract void initView();

    /**
     * Empty by default; only subclasses that accept pushed data override it.
     */
    public void setDataToModel(Object data, int currentPosition) {

    }

    public void showKeyboard(EditText edt) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt, 0);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void hideSoftInput() {
        try {
            // Casts context to Activity and uses the focused view's window token. If the context
            // is not an Activity or nothing has focus, the exception is logged and the keyboard
            // stays open.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 获取当前模型视图的回调数据对象,包含的数据一般就是当前模型字段的名字和输入值
     */
    public abstract PostModelCallBackData getCallBackData();

    public abstract boolean isChange();

    /**
     * 检查当前模型视图输入内容是否合法
     *
     * @param tipType 0：不做内容合法提示，1：做红色文本提示，2：做Toast提示
     */
    public abstract void checkTip(int tipType);
}
