/*
 * Shows a dialog for a code taken from the clipboard, in one of two modes chosen by the factory
 * method used. In recent-view mode, the content, picture and url come from the arguments, and the
 * confirm button can open the url at once. In lookup mode, only a code is passed. getUrl resolves
 * the code on a background thread and fills the dialog, or turns the confirm button into a retry.
 * The flags isRecentView and isFinished, both shared with the click handlers, decide which
 * statistics code each button logs and what confirm does.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ShorturlRequestData;
import com.elrimex.elrimex.communication.data.ShorturlResponseData;
import com.elrimex.elrimex.databinding.CommandDialogLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.automaticSorting.Dialog;
import com.elrimex.elrimex.util.automaticSorting.OnDismissListener;
import com.elrimex.elrimex.util.automaticSorting.OnShowListener;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommandDialog extends BaseDialogFragment implements Dialog {
    private CommandDialogLayoutBinding binding;
    private String url;
    private String data;
    private Context context;
    /**
     * Set only when a url argument is present; while true, both buttons take their recent-view
     * branch whatever isFinished holds.
     */
    private boolean isRecentView = false;
    /**
     * True once a target url is known, from the arguments or from a successful lookup; it decides
     * whether confirm opens the url or retries the lookup.
     */
    private boolean isFinished = false;
    public CommandDialog() {
    }


    /**
     * Recent-view mode: the strings go under the keys content, pic and url. A non-empty url makes
     * onCreateView fill the dialog directly, with no lookup.
     */
    public static CommandDialog getInstance(String data,String pic,String url) {
        CommandDialog cd = new CommandDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", data);
        bundle.putSerializable("pic", pic);
        bundle.putSerializable("url", url);
        cd.setArguments(bundle);
        return cd;
    }

    /**
     * Lookup mode: only the code under the key data is stored, so url stays null and onCreateView
     * resolves the code through getUrl.
     */
    public static CommandDialog getInstance(String data) {
        CommandDialog cd = new CommandDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        cd.setArguments(bundle);
        return cd;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for opening the url and clearing the clipboard from click and network callbacks,
        // which run after the view is built.
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the centered
        // inflated layout is visible.
        if(getDialog()!=null){
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.command_dialog_layout, container, false);
        // The logged code depends on state: recent view is checked first, then whether a url was
        // resolved, then the unresolved case.
        binding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if(isRecentView){
                    setStatistics("401039");
                }else if(isFinished){
                    setStatistics("400764");
                }else{
                    setStatistics("400766");
                }
                dismiss();
            }
        });
        // In recent view or after resolution, confirm opens the url in the web view and closes the
        // dialog. Before resolution it is a retry that disables itself, so repeated taps cannot
        // start parallel lookups; the lookup result enables it again.
        binding.complete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if(isRecentView){
                    setStatistics("401038");
                    WebviewLoadUtil.globalLoadUrl(context, url);
                    dismiss();
                }else if(!isFinished){
                    setStatistics("400765");
                    binding.complete.setEnabled(false);
                    getUrl();
                }else{
                    setStatistics("400763");
                    WebviewLoadUtil.globalLoadUrl(context, url);
                    dismiss();
                }
            }
        });
        // The button stays disabled until a url is known or a lookup fails. With neither a url nor
        // a code, it stays disabled and only cancel works.
        binding.complete.setEnabled(false);
        if (TextUtils.isEmpty(url)) {
            if (getArguments() != null) {
                data = getArguments().getString("data");
            }
            if (!TextUtils.isEmpty(data)) {
                getUrl();
            }
        } else {
            isRecentView = true;
            setStatistics("401035");
            String pic = "";
            String txt = "";
            if (getArguments() != null) {
                url = getArguments().getString("url");
                txt = getArguments().getString("content");
                pic = getArguments().getString("pic");
            }
            binding.text.setText(txt);
            NearByHelper.loadImage(binding.img, pic);
            isFinished = true;
            binding.complete.setBackgroundResource(R.drawable.kouling_1);
            binding.complete.setEnabled(true);
            binding.complete.setText("立即打开");
            binding.title.setText("最近浏览");
        }
        // The clipboard is set to an empty string on every view creation, in both modes.
        CmdUtils.setClipData(getContext(),"");
        return binding.getRoot();
    }

    private void getUrl() {
        // The blocking request runs on the io scheduler and the result is handled on the main
        // thread. The subscription is disposed at ON_DESTROY. Inside this lambda, data is the
        // field holding the code; in the subscriber below, data is the response parameter that
        // hides the field.
        Single.create((SingleOnSubscribe<ShorturlResponseData>) emitter -> {
            ApiAccessor apiAccessor = ApiAccessor.getAccessor();
            apiAccessor.setReturnError(true);
            ShorturlRequestData shorturlRequestData = new ShorturlRequestData();
            shorturlRequestData.setShortcode(data);
            ShorturlResponseData shorturlResponseData = (ShorturlResponseData) apiAccessor.execute(shorturlRequestData);
            // A Single cannot emit null, so a missing response is replaced by an empty object. The
            // subscriber then judges it by its url and error fields.
            if (shorturlResponseData == null) {
                shorturlResponseData = new ShorturlResponseData();
            }
            emitter.onSuccess(shorturlResponseData);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider
                                .from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data == null) {
                       isNotFinished();
                    } else if (!TextUtils.isEmpty(data.getUrl())) {
                        isFinished = true;
                        binding.text.setText(data.getContent());
                        NearByHelper.loadImage(binding.img, data.getPic());
                        binding.complete.setBackgroundResource(R.drawable.kouling_1);
                        binding.complete.setEnabled(true);
                        binding.complete.setText("立即打开");
                        url = data.getUrl();
                        CmdUtils.setClipData(context,"");
                        CmdUtils.setLocalData("");
                    } else if ("shorturl code not exist".equals(data.getError_description())) {
                        CmdUtils.setClipData(context,"");
                        CmdUtils.setLocalData("");
                        dismissAllowingStateLoss();
                    } else {
                        isNotFinished();
                    }

                }, throwable -> {
                    isNotFinished();
                });

    }

    /**
     * Shared failure display for other errors and for thrown exceptions. It re-enables confirm as
     * a retry, which calls getUrl again because isFinished is still false.
     */
    private void isNotFinished(){
        setStatistics("400762");
        binding.text.setText("口令加载失败!");
        binding.complete.setBackgroundResource(R.drawable.kouling_1);
        binding.complete.setText("重新加载");
        binding.complete.setEnabled(true);
    }

    @Override
    public void dismiss(boolean allowCrowdOut) {

    }

    @Override
    public void show() {
        // Shown through the fragment manager of App.mTopActivity under the tag command_dialog,
        // rather than through a manager given by the caller.
        super.show(App.mTopActivity.getSupportFragmentManager(), "command_dialog");

    }

    @Override
    public void setOnShowListener(OnShowListener onShowListener) {
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {

    }

    @Override
    public boolean isCanShow() {
        // Always reports the dialog as ready to show.
        return true;
    }
}
