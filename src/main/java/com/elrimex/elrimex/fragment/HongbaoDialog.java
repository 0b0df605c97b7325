/*
 * Shows a red-packet dialog for one post id, lets the user try to open it, and swaps the card
 * contents to show the result. getInstance packs the id, a link, a greeting text and an initial
 * state into arguments. onCreateView reads them back, inflates the bound layout and picks the
 * starting view for that state. Clicks come in through onClickAction. For the open action, doOpen
 * starts a wobble animation, sends the open request and reacts to the returned status on the main
 * thread, either by flipping to the amount card or by showing a message.
 */
package com.elrimex.elrimex.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.RedPackageOpenResponseData;
import com.elrimex.elrimex.databinding.HongbaoDialogBinding;
import com.elrimex.elrimex.util.HongbaoHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The dialog can't be cancelled by back or by touching outside, so action 2 in onClickAction is
 * the way it closes.
 */
public class HongbaoDialog extends DialogFragment{
    private HongbaoDialogBinding binding;
    /**
     * Stays 0 when no arguments were set, and doOpen then does nothing.
     */
    private long tid;
    public String url;
    public String txt;
    private int type;//0表示可以打开红包， 1表示已领取，2表示已被抢完，3表示已结束

    /**
     * Only runs when the open button is tapped (action 1). The button stays disabled until the
     * request succeeds or fails, so repeated taps can't send duplicate requests.
     */
    private void doOpen(){
        if(tid == 0 || getContext() == null) {
            return;
        }
        CommonUtil.setStatistics("990011_open");

        binding.open.setEnabled(false);
        final AnimatorSet animatorSet = doOpenAnimator();
        // The subscription is tied to the context's lifecycle and disposed at ON_DESTROY. The
        // context must therefore be a LifecycleOwner, or the cast throws ClassCastException.
        HongbaoHelper.open(tid).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getContext(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe((RedPackageOpenResponseData redPackageOpenResponseData) -> {
                    binding.open.setEnabled(true);
                    // Error 20015 sends the user to gotoRenzhen and skips the status handling.
                    if(redPackageOpenResponseData.getErrorId() == 20015){
                        ActivityStartTools.gotoRenzhen(getContext());
                        return;
                    }
                    // Any other non-zero error, or a missing data payload, is ignored and only
                    // re-enables the button.
                    if(redPackageOpenResponseData.getErrorId() != 0 || redPackageOpenResponseData.getData() == null) {
                        return;
                    }
                    switch (redPackageOpenResponseData.getData().getStatus()){
                        case 0://成功，领取红包
                            // Stops the wobble only on success. For the other statuses the
                            // 1.4-second wobble runs to its end.
                            animatorSet.cancel();
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.card1, "scaleX", 1, 0).setDuration(100);
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.card1, "scaleY", 1, 0).setDuration(100);
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.card2, "alpha", 0, 1).setDuration(300);
                            ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(binding.card2, "scaleX", 0, 1).setDuration(300);
                            ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(binding.card2, "scaleY", 0, 1).setDuration(300);
                            AnimatorSet set = new AnimatorSet();
                            // card1 shrinks to nothing in 100 ms, starting at time 0.
                            set.play(scaleX).with(scaleY);
                            // after(1000) delays card2's 300 ms fade and grow to begin at 1000 ms,
                            // so the whole flip ends at 1300 ms.
                            set.play(alpha).with(scaleX2).with(scaleY2).after(1000);
                            set.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // card2 is made visible but transparent when the set starts.
                                    // It stays hidden during the one-second gap until its fade-in
                                    // begins.
                                    binding.card2.setAlpha(0);
                                    binding.card2.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // card1 is removed only after card2 has fully appeared.
                                    binding.card1.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            set.start();
                            binding.money.setText(redPackageOpenResponseData.getData().getAmount());
                            break;
                        // The cases from 106 on repeat the layouts that onCreateView uses for
                        // types 1 to 3, so a late state is shown the same way as one known up
                        // front.
                        case 106:
                            binding.tv1.setText("您已领取了该红包");
                            binding.tv2.setText("去钱包查看");
                            binding.tv2.setVisibility(View.VISIBLE);
                            binding.img1.setVisibility(View.VISIBLE);
                            binding.open.setVisibility(View.GONE);
                            break;
                        case 107:
                            // Statuses 107, 100 and 101 only show a toast and leave the open
                            // button usable for another try.
                            ToastShow.show(getContext(), "在规定时间内回复帖子才能领红包哦");
                            break;
                        case 100:
                            ToastShow.show(getContext(), "红包还未开始");
                            break;
                        case 101:
                            ToastShow.show(getContext(), "非领取该红包的时间，请准时前来回复打开哦");
                            break;
                        case 102:
                        case 103:
                            binding.tv1.setText("红包已结束");
                            binding.tv2.setText("下次早点来哦");
                            binding.tv2.setVisibility(View.VISIBLE);
                            binding.open.setVisibility(View.GONE);
                            break;
                        // Any status not listed is shown as "all grabbed", the same layout as type
                        // 2.
                        default:
                            binding.tv1.setText("红包已经被抢完了");
                            binding.tv2.setText("下次早点来哦");
                            binding.tv2.setVisibility(View.VISIBLE);
                            binding.open.setVisibility(View.GONE);
                            break;
                    }
                }, throwable -> {
                    // On a failed request the button is re-enabled and nothing else changes.
                    binding.open.setEnabled(true);
                });
    }

    /**
     * Builds two identical 700 ms squeeze cycles on the open button and starts them at once. The
     * caller can then cancel the returned set.
     */
    private AnimatorSet doOpenAnimator(){
        ObjectAnimator rotationLeft1 = ObjectAnimator.ofFloat(binding.open, "scaleX", 1, 0.2f).setDuration(300);
        // Animates alpha from 1 to 1, so it changes nothing visible. It only adds a 100 ms hold
        // between the squeeze and the release.
        ObjectAnimator rotationLeftKeep1 = ObjectAnimator.ofFloat(binding.open, "alpha", 1, 1).setDuration(100);
        ObjectAnimator rotationRight1 = ObjectAnimator.ofFloat(binding.open, "scaleX", 0.2f, 1).setDuration(300);

        ObjectAnimator rotationLeft2 = ObjectAnimator.ofFloat(binding.open, "scaleX", 1, 0.2f).setDuration(300);
        ObjectAnimator rotationLeftKeep2 = ObjectAnimator.ofFloat(binding.open, "alpha", 1, 1).setDuration(100);
        ObjectAnimator rotationRight2 = ObjectAnimator.ofFloat(binding.open, "scaleX", 0.2f, 1).setDuration(300);

        // Chained with after() so the six parts run one after another: 300 + 100 + 300 + 300 + 100
        // + 300 = 1400 ms in total.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationLeft1);
        animatorSet.play(rotationLeftKeep1).after(rotationLeft1);
        animatorSet.play(rotationRight1).after(rotationLeftKeep1);
        animatorSet.play(rotationLeft2).after(rotationRight1);
        animatorSet.play(rotationLeftKeep2).after(rotationLeft2);
        animatorSet.play(rotationRight2).after(rotationLeftKeep2);
        animatorSet.start();

        return animatorSet;
    }

    /**
     * Arguments survive fragment re-creation. The fields are filled from them in onCreateView, not
     * here.
     */
    public static HongbaoDialog getInstance(long tid, String url, String txt, int type){
        HongbaoDialog dialog = new HongbaoDialog();
        Bundle bundle = new Bundle();
        // The primitives are autoboxed to Long and Integer, which getLong and getInt read back
        // under the same keys.
        bundle.putSerializable("tid", tid);
        bundle.putSerializable("url", url);
        bundle.putSerializable("txt", txt);
        bundle.putSerializable("type", type);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup is skipped when no dialog exists, for example when the fragment is embedded
        // as a plain view.
        if(getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if(window != null) {
                window.setGravity(Gravity.CENTER);
                // A fully transparent background lets the layout's own card shape show without the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            }

            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }

        if(getArguments() != null){
            tid = getArguments().getLong("tid");
            url = getArguments().getString("url");
            txt = getArguments().getString("txt");
            type = getArguments().getInt("type");
        }
        // Falls back to a default greeting when no text was passed or it was empty. Only type 0
        // shows this text.
        if(TextUtils.isEmpty(txt)){
            txt = "恭喜发财，大吉大利";
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.hongbao_dialog, container, false);
        // The binding receives this fragment as its model, so the layout can reach the public
        // fields and onClickAction.
        binding.setModelView(this);

        // Type values other than 0 to 3 leave the layout as inflated.
        switch (type){
            case 0:
                // Counts an exposure only when the packet can still be opened.
                CommonUtil.setStatistics("990011_exp");
                binding.tv1.setText(txt);
                break;
            case 1:
                binding.tv1.setText("您已领取了该红包");
                binding.tv2.setText("去钱包查看");
                binding.tv2.setVisibility(View.VISIBLE);
                binding.img1.setVisibility(View.VISIBLE);
                binding.open.setVisibility(View.GONE);
                break;
            case 2:
                binding.tv1.setText("红包已经被抢完了");
                binding.tv2.setText("下次早点来哦");
                binding.tv2.setVisibility(View.VISIBLE);
                binding.open.setVisibility(View.GONE);
                break;
            case 3:
                binding.tv1.setText("红包已结束");
                binding.tv2.setText("下次早点来哦");
                binding.tv2.setVisibility(View.VISIBLE);
                binding.open.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return binding.getRoot();
    }

    /**
     * Action ids come from the bound layout. Ids other than 0 to 3 are ignored.
     */
    public void onClickAction(int actionId){
        switch (actionId){
            case 0:
                // Action 0 opens the wallet only when the second line reads "去钱包查看". That text is
                // set only for type 1 or status 106, so the line does nothing in the other states.
                if("去钱包查看".equals(binding.tv2.getText().toString().trim())){
                    WebviewLoadUtil.globalLoadUrl(getContext(), "https://www.forum.example/app/wallet.html");
                }
                break;
            case 1:
                doOpen();
                break;
            case 2:
                CommonUtil.setStatistics("990011_close");
                dismiss();
                break;
            // Action 3 opens the same wallet page as action 0, but without checking any text.
            case 3:
                WebviewLoadUtil.globalLoadUrl(getContext(), "https://www.forum.example/app/wallet.html");
                break;
        }
    }
}
