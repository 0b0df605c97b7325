/*
 * Shows a centered dialog for editing a user's remark name, pre-filled with the current alias, and
 * submits the new name through UpdateDisplayNameTask. A length rule counts ASCII characters as
 * half and others as one; above 8 the tip row is shown and confirm does nothing. On a valid
 * confirm it records a statistics code picked by type, starts the task on
 * App.LIMITED_TASK_EXECUTOR and hides the keyboard; the task callback posts refreshMarkName with
 * the alias the server returned and then dismisses. Cancel hides the keyboard and dismisses at
 * once.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.UpdateDisplayNameResponseData;
import com.elrimex.elrimex.databinding.MarkLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.UpdateDisplayNameTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import org.greenrobot.eventbus.EventBus;

public class MarkDialog {
    private final long uid;
    /**
     * 0 picks the 410453 statistics prefix on confirm and any other value the 410454 prefix;
     * nothing else reads it.
     */
    private final int type;
    private Dialog mDialog;
    private final Context mContext;
    private final String aliasname;

    public MarkDialog(Context mContext,long uid,String aliasname,int type){
        this.mContext = mContext;
        this.uid = uid;
        this.aliasname = aliasname;
        this.type = type;
        initView();
    }

    /**
     * 初始化弹出框
     */
    public void initView(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewRoot = layoutInflater.inflate(R.layout.mark_layout,null);
        final MarkLayoutBinding mBinding = MarkLayoutBinding.bind(viewRoot);
        if(mBinding == null){
            return;
        }
        mDialog.setContentView(viewRoot);
        mBinding.markName.requestFocus();
        if(!TextUtils.isEmpty(aliasname)){
            mBinding.markName.setText(aliasname);
            // Puts the cursor after the last character so typing appends to the existing alias; an
            // alias already over the limit shows the tip before any edit.
            mBinding.markName.setSelection(aliasname.length());
            if (calculateLength(aliasname) > 8) {
                mBinding.llTip.setVisibility(View.VISIBLE);
            }
        }
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        mBinding.markName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so the tip hides again once the text is cut back
                // to 8 or less.
                mBinding.llTip.setVisibility((calculateLength(s) > 8) ? View.VISIBLE : View.GONE);
            }
        });

        mBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Example: 16 ASCII letters count 8.0 and pass, 17 count 8.5 and are refused, and
                // 9 CJK characters count 9 and are refused; a refused press leaves the dialog
                // open.
                if (calculateLength(mBinding.markName.getText()) > 8) {
                    return;
                }
                if(type == 0){
                    setStatistics("410453_" + LoginUser.getUserId());
                }else {
                    setStatistics("410454_" + LoginUser.getUserId());
                }
                // The dialog is not dismissed here; it closes from the task callback, so it stays
                // up until the request finishes.
                submitMarkName(uid, mBinding.markName.getText().toString());

                hideKeyBoard(mBinding);
            }
        });
        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                hideKeyBoard(mBinding);
                mDialog.dismiss();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard(MarkLayoutBinding mBinding){
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.markName.getWindowToken(), 0);
        }
    }

    public void setStatistics(String codeContent) {
        Statistics statistics = new Statistics();
        statistics.content = codeContent;
        LoadData.getInstance().statisticsDate(statistics,false);
    }

    /**
     * 提交备注名称
     */
    private void submitMarkName(long uid, final String markName) {
        // The callback dismisses in every case, but a null result or one without a fan skips the
        // refresh event.
        UpdateDisplayNameTask updateDisplayNameTask = new UpdateDisplayNameTask(uid, markName, o -> {
            if (o != null) {
                UpdateDisplayNameResponseData data = (UpdateDisplayNameResponseData) o;
                if (data.getFan() != null) {
                    String aliasname = data.getFan().getAlias_name();
                    EventBus.getDefault().post(new MessageEvent("refreshMarkName", aliasname));
                }
            }
            mDialog.dismiss();
        });
        updateDisplayNameTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Integer[0]);
    }

    /**
     * 计算长度，ASCII 字符按半个计
     */
    private double calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            // Char 0 and chars from 127 up count as 1, so DEL and every non-ASCII UTF-16 unit,
            // including each half of a surrogate pair, count as whole characters.
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return len;
    }
}
