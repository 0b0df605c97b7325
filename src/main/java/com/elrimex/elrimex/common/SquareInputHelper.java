/*
 * Drives a comment input bar bound through ItemSquareInputBinding, switching between the soft
 * keyboard and an emoji face page and mirroring whether the bar is expanded in the observable
 * mInputLayoutShow. The host feeds it keyboard changes through inputSizeChangedListener, plus
 * touches (onDisTouch), activity results (doActivityResult), PostEvents (onEvent) and resume
 * (showInput). comment() stores the adapter, thread and reply target; tapping send only runs a
 * permission check, while the post itself goes through reply() via replyByLocData(), which onEvent
 * calls on GOTO_REPLY. The binding's Context is cast to Activity and LifecycleOwner, so it must be
 * both.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PostAtActivity;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.databinding.ItemSquareInputBinding;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.LouCircleReplySimpeData;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.eventbus.PostEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.mention.DefaultKeyEventProxy;
import com.elrimex.elrimex.view.mention.SpXEditableFactory;
import com.elrimex.elrimex.view.mention.SpanChangedWatcher;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SquareInputHelper {

    /**
     * Bound to the layout in the constructor; true while the input bar should stay expanded.
     */
    public ObservableBoolean mInputLayoutShow = new ObservableBoolean(false);
    /**
     * Written only by inputSizeChangedListener; the other methods use it to choose between hiding
     * the keyboard and toggling the face page directly.
     */
    private boolean mSoftKeyBoardShow = false;
    /**
     * Whether the face page should be visible once the keyboard is down; toggled by showEmojiPage
     * and cleared by editClick, recover and onDisTouch.
     */
    private boolean mShowFace = false;

    private ItemSquareInputBinding inputBinding;
    /**
     * Reply context stored by comment() and replayed by replyByLocData().
     */
    private BaseQuickAdapter mReplayAdapter;
    private ThreadNormalData mReplayData;
    private LouCircleReplySimpeData mReplayTarget;

    private final DefaultKeyEventProxy mKeyEventProxy;
    /**
     * While the keyboard is up the bar is forced open and the face page hidden; when it goes down,
     * both stay visible only if mShowFace is set, which is how showEmojiPage ends with the face
     * page shown after it hides the keyboard.
     */
    public KeyBoardVisiableHelper.OnStateChangeListener inputSizeChangedListener = softKeyBoardShow -> {
        mSoftKeyBoardShow = softKeyBoardShow;
        if (inputBinding == null) return;
        if (softKeyBoardShow) {
            mInputLayoutShow.set(true);
            inputBinding.facePage.setVisibility(View.GONE);
        } else {
            inputBinding.facePage.setVisibility(mShowFace ? View.VISIBLE : View.GONE);
            mInputLayoutShow.set(this.mShowFace);
        }
    };
    /**
     * Set after the mention picker returns, so the next showInput() reopens the keyboard.
     */
    private boolean mShowKeyBoardOnResume = false;
    private Fragment fragment;
    private final Context context;

    public SquareInputHelper(ItemSquareInputBinding binding) {
        // The context comes from the bound view; later casts to Activity and LifecycleOwner rely
        // on it being one.
        context = binding.getRoot().getContext();
        this.inputBinding = binding;
        binding.setInputLayoutShow(mInputLayoutShow);
        binding.facePage.setShowFaceType(EmojiInputView.FaceType.New, EmojiInputView.FaceType.Emoji);
        binding.facePage.setOnFaceItemClickListener(faceItemClickListener);
        binding.facePage.setTargetEditText(binding.inputEdit);
        binding.send.setOnClickListener(listener);
        binding.emoji.setOnClickListener(listener);
        binding.inputEdit.setOnClickListener(listener);
        binding.at.setOnClickListener(listener);
        binding.inputEdit.addTextChangedListener(textWatcher);
        mKeyEventProxy = new DefaultKeyEventProxy();
        // Key events on the input are passed to the proxy along with the current Editable.
        binding.inputEdit.setOnKeyListener((v, keyCode, event) -> mKeyEventProxy.onKeyEvent(event, binding.inputEdit.getEditableText()));


        // The input's Editable is created by SpXEditableFactory with a SpanChangedWatcher in its
        // span list.
        List<NoCopySpan> list = new ArrayList<>();
        list.add(new SpanChangedWatcher());
        binding.inputEdit.setEditableFactory(new SpXEditableFactory(list));
    }

    /**
     * Upper limit on @ mentions in one comment; atClick refuses to open the picker once it is
     * reached.
     */
    private final int atMaxCount = 20;

    private void atClick() {
        if( inputBinding == null) return;

        // Counts mentions already in the text; with 20 present a toast reports the limit and the
        // picker is not opened.
        ArrayList<AttentionResponseData> atData = SeedingPostUtils.getAtData(inputBinding.inputEdit.getText());
        if (atData != null && atData.size() >= atMaxCount) {
            ToastShow.show(context, String.format("只能@%s个好友", atMaxCount));
            return;
        }
        // recover() closes the keyboard or face page first; the picker starts 100 ms later on the
        // main handler.
        recover();
        new Handler().postDelayed(() -> {
            // Falls back to a fixed default city string when no thread is stored or its city name
            // is empty.
            String mPostCity = mReplayData != null ? mReplayData.getCityname() : null;
            if (CommonUtil.isEmpty(mPostCity)) {
                mPostCity = "hangzhou";
            }
            Intent intent = new Intent(context, PostAtActivity.class);
            intent.putExtra("mPostCity", mPostCity);
            // Launching through the fragment when one is set routes the result to it;
            // doActivityResult expects both request and result code 109.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 109);
            } else {
                ((Activity) context).startActivityForResult(intent, 109);
            }
        }, 100);
    }

    /**
     * Returns false after showing an alert; any content that passes returns true.
     */
    private boolean contentVerify(String content) {
        if ((CommonUtil.isEmpty(content))) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.err_comment_empty)
                    .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> dialog.dismiss()).show();
            return false;
        } else if ((content.length() < 2 || content.length() > 2000)) {
            int bytesLength = content.getBytes().length;
            if (bytesLength < 2 || bytesLength > 10000) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.err_comment_size_error)
                        .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> dialog.dismiss()).show();
                return false;
            }
        }

        return true;
    }

    private void editClick() {
        if (inputBinding != null) {
            if(mShowFace){
                mShowFace = false;
                inputBinding.facePage.setVisibility(View.GONE);
            }
            if(!mSoftKeyBoardShow){
                InputDisplayUtil.showInput(context,inputBinding.inputEdit);
            }
        }
    }

    private final EmojiInputView.OnFaceItemClickListener faceItemClickListener = new EmojiInputView.OnFaceItemClickListener() {
        @Override
        public void onSelected(int type, int position, String content, int resId) {
            if (inputBinding == null) return;
            // Type 1 inserts converted emoji text over the selection; the swap keeps start <= end,
            // since a backward selection can report start 5 and end 2.
            if (type == 1) {
                Editable editable = inputBinding.inputEdit.getText();
                if (editable != null) {
                    int start = Selection.getSelectionStart(editable);
                    int end = Selection.getSelectionEnd(editable);
                    if (end < start) {
                        int temp = end;
                        end = start;
                        start = temp;
                    }
                    editable.replace(start, end, EmojiConverter.String2EMoji(content, context));
                }
            } else {
                // Other types insert an image expression at the cursor position t; the span covers
                // from the first '[' to the first ']', e.g. "ab[x]" gives 2..5, and the cursor
                // moves past the inserted text.
                int t = inputBinding.inputEdit.getSelectionStart();
                inputBinding.inputEdit.requestFocus();
                ImageSpan span = ExpressionAdapter.getImageSpan(context, resId);
                if (span != null) {
                    int start;
                    int end;
                    if (content != null && content.indexOf('[') != -1 && content.indexOf(']') != -1) {
                        SpannableString spannableString = new SpannableString(content);
                        start = content.indexOf('[');
                        end = content.indexOf(']') + 1;
                        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputBinding.inputEdit.getText().insert(t, spannableString);
                        inputBinding.inputEdit.setSelection(t + content.length());
                    } else {
                        inputBinding.inputEdit.setSelection(t);
                    }
                }
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputBinding == null) return;
            int id;
            // Grey only for empty text or a single one-byte char; e.g. "a" stays grey while "ab"
            // or one CJK char turns the send button to the primary color.
            if ((s.length() <= 1) && ((s.length() != 1) || (s.toString().getBytes().length <= 1))) {
                id = R.color.color_text_secondary;
            } else {
                id = R.color.color_primary;
            }
            inputBinding.send.setTextColor(context.getResources().getColor(id));
        }
    };

    private final OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            if (inputBinding == null) return;
            int id = v.getId();
            // Send does not post directly; with a stored thread it only runs the permission check
            // with true.
            if (id == R.id.send) {
                if (mReplayData != null) {
                    new CommentReplySimpleVerify(context, mReplayData.getFid(), mReplayData.getCityname()).isHasPermissions(true);
                }
            } else if (id == R.id.emoji) {
                showEmojiPage();
            } else if (id == R.id.input_edit) {
                editClick();
            } else if (id == R.id.at) {
                atClick();
            }
        }
    };

    /**
     * Posts the input's text as a reply to replyDara, or to replyTarget when given, and updates
     * the adapter's item on success.
     */
    private void reply(BaseQuickAdapter adapter, ThreadNormalData replyDara, LouCircleReplySimpeData replyTarget) {
        if( inputBinding == null) return;

        if (adapter == null || replyDara == null) {
            ToastShow.show(context, "请点击回复对象");
            return;
        }
        String content = inputBinding.inputEdit.getText().toString();
        if (contentVerify(content)) {
            // Send is disabled and a progress dialog shown until either subscribe callback runs,
            // so a second tap cannot start a parallel request.
            inputBinding.send.setClickable(false);
            replyProgressShow(true);

            ArrayList<AttentionResponseData> atData = SeedingPostUtils.getAtData(inputBinding.inputEdit.getText());

            // Mention spans and link spans in the Editable are rewritten into the plain text that
            // is sent.
            String sendContent = SeedingPostUtils.replaceAt(content, atData);
            sendContent = SeedingPostUtils.replaceLink(sendContent, SeedingPostUtils.getLinkData(inputBinding.inputEdit.getText()), context);

            long tid = replyDara.getTid();
            // A pid of "0" is sent when replying to the thread itself rather than a reply.
            String pid = replyTarget == null ? "0" : replyTarget.getPid();
            FindHelper.send(sendContent, tid, pid, FindHelper.getAtUids(atData), replyDara.getCityname())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(data -> {
                        replyProgressShow(false);
                        inputBinding.send.setClickable(true);
                        // An error of -1 is the success branch: the draft is cleared and the bar
                        // collapsed before the list is updated.
                        if (data.getError() == -1L) {
                            inputBinding.inputEdit.setText(null);
                            recover();
                            ToastShow.show(context, R.string.reply_success);
                            BaseTLItem item = FindHelper.getCurrentItem(adapter, replyDara);
                            if (item != null) {
                                // Builds the new reply locally so the item updates without
                                // reloading the thread.
                                LouCircleReplySimpeData soeData = new LouCircleReplySimpeData();
                                if (replyTarget != null) {
                                    soeData.setReply_user_name(replyTarget.getAuthor_user_name());
                                    soeData.setReply_uid(replyTarget.getAuthor_uid());
                                }

                                if (data.getPost() != null) {
                                    // Any exception while reading the returned post is logged, and
                                    // the partly filled entry is still added.
                                    try {
                                        soeData.setAuthor_user_name(data.getPost().getAuthor().user_name);
                                        soeData.setPid(data.getPost().getPid());
                                        soeData.setAuthor_uid(data.getPost().getAuthor().getUid());
                                        soeData.setMessageAtTransform(data.getPost().getMessage());
                                    } catch (Exception e) {
                                        LoggerUtil.error(e);
                                    }
                                }
                                if (replyDara.getReply_list() == null) {
                                    replyDara.setReply_list(new ArrayList<>());
                                }
                                replyDara.getReply_list().add(soeData);
                                // Keeps at most four replies, e.g. adding a fifth drops the oldest
                                // at index 0; the reply count below still grows by one.
                                if (replyDara.getReply_list().size() > 4) {
                                    replyDara.getReply_list().remove(0);
                                }
                                replyDara.setReplies(replyDara.getReplies() + 1);
                                item.setItemEntity(replyDara);
                                adapter.notifyDataSetChanged();
                            }
                            SeedingPostUtils.showDecorationDialog(data.getMedal());
                        } else {
                            ToastShow.show(context, R.string.reply_fail);
                        }
                    }, throwable -> {
                        replyProgressShow(false);
                        inputBinding.send.setClickable(true);
                        ToastShow.show(context, R.string.reply_fail);
                    });
        }
    }

    private ProgressDialog mProgressDialog;

    /**
     * A new dialog is created only if none is showing, and is dismissed only when one is.
     */
    private void replyProgressShow(boolean show) {
        if( inputBinding == null) return;
        Dialog dialog = mProgressDialog;
        if (show) {
            if (dialog == null || !dialog.isShowing()) {
                mProgressDialog = ProgressDialog.show(context, context.getText(R.string.app_name), context.getText(R.string.dialog_sending));
            }
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showEmojiPage() {
        if( inputBinding == null) return;

        // Toggles mShowFace first, so the keyboard listener sees the new value: opening with the
        // keyboard up hides the keyboard and the listener then shows the page; closing with it
        // down opens the keyboard and the listener hides the page.
        boolean showFace = mShowFace;
        mShowFace = !showFace;
        if (!showFace) {
            if (mSoftKeyBoardShow) {
                InputDisplayUtil.hideInput((Activity) context);
            } else {
                inputBinding.facePage.setVisibility(View.VISIBLE);
            }
        } else {
            if (!mSoftKeyBoardShow) {
                InputDisplayUtil.showInput(context, inputBinding.inputEdit);
            } else {
                inputBinding.facePage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the bar should be open with the keyboard but the input method is not active, reopens
     * the keyboard after 600 ms.
     */
    public void checkClickInput() {
        if( inputBinding == null) return;
        if(mInputLayoutShow.get() && mSoftKeyBoardShow){
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean show = manager.isActive();
            if (!show) {
                inputBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputDisplayUtil.showInput(context, inputBinding.inputEdit);
                    }
                }, 600);
            }
        }
    }

    /**
     * The tag holds the current reply target, compared by identity: a different thread or reply
     * clears the draft, while the same target keeps it.
     */
    public void comment(BaseQuickAdapter adapter, ThreadNormalData replyDara, LouCircleReplySimpeData replyTarget) {
        if (inputBinding == null || adapter == null || replyDara == null) return;
        mReplayAdapter = adapter;
        mReplayData = replyDara;
        mReplayTarget = replyTarget;
        String hint = replyTarget == null ? "回复楼主..." : "回复@".concat(replyTarget.getAuthor_user_name());
        inputBinding.inputEdit.setHint(hint);
        if (inputBinding.inputEdit.getTag() != (replyTarget == null ? replyDara : replyTarget)) {
            inputBinding.inputEdit.setText(null);
            inputBinding.inputEdit.setTag(replyTarget == null ? replyDara : replyTarget);
        }
        // Runs the permission check with false here, versus true from the send button.
        new CommentReplySimpleVerify(context, replyDara.getFid(), replyDara.getCityname()).isHasPermissions(false);
    }


    /**
     * The result Intent carries the picked users under "atList"; each is inserted into the input,
     * and the keyboard is reopened on the next showInput().
     */
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        if(inputBinding == null) return;
        if (requestCode == 109 && resultCode == 109 && context != null) {
            ArrayList<AttentionResponseData> list = (ArrayList<AttentionResponseData>) data.getSerializableExtra("atList");
            for (int i = 0; i < list.size(); i++) {
                SeedingPostUtils.replace(inputBinding.inputEdit, list.get(i), context);
            }
            mShowKeyBoardOnResume = true;
        }
    }

    /**
     * With the keyboard up, the touch is passed on so it can hide the keyboard; with only the face
     * page up, a touch for which touchEffective returns true collapses the bar.
     */
    public void onDisTouch(MotionEvent motionEvent) {
        if( inputBinding == null) return;
        if (mSoftKeyBoardShow) {
            InputDisplayUtil.hideInputWidthInvalidTouch((Activity) context, motionEvent, inputBinding.inputLayout);
        } else if (mShowFace) {
            if (InputDisplayUtil.touchEffective(motionEvent, inputBinding.inputLayout)) {
                mInputLayoutShow.set(false);
                inputBinding.facePage.setVisibility(View.GONE);
                mShowFace = false;
            }
        }
    }

    /**
     * Only the four listed messages act; any other message is ignored.
     */
    public void onEvent(PostEvent event) {
        if( inputBinding == null || context == null || event == null) return;

        switch (event.getMessage()) {
            case "GOTO_LOGIN":
                ActivityStartTools.isLogin(context);
                break;
            case "GOTO_AUTHENTICATION":
                ActivityStartTools.gotoRenzhen(context);
                break;
            case "GOTO_REPLY":
                replyByLocData();
                break;
            case "SHOW_REPLY":
                InputDisplayUtil.showInput(context, inputBinding.inputEdit);
                break;
        }
    }

    /**
     * With the keyboard up only the keyboard is hidden, and the listener then collapses the bar
     * because mShowFace is now false; with only the face page up, it is closed here.
     */
    public void recover() {
        if( inputBinding == null) return;
        if (mSoftKeyBoardShow) {
            mShowFace = false;
            InputDisplayUtil.hideInput((Activity) context);
        } else if (mShowFace) {
            mShowFace = false;
            mInputLayoutShow.set(false);
            inputBinding.facePage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public SquareInputHelper setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public void replyByLocData() {
        reply(mReplayAdapter, mReplayData, mReplayTarget);
    }

    /**
     * After returning from the mention picker, reopens the keyboard 100 ms later; otherwise only
     * checkClickInput() runs.
     */
    public void showInput() {
        if( inputBinding == null) return;
        if (mShowKeyBoardOnResume) {
            mShowKeyBoardOnResume = false;
            ((Activity)context).getWindow().getDecorView().postDelayed(() -> InputDisplayUtil.showInput(context, inputBinding.inputEdit), 100);
        } else {
            checkClickInput();
        }
    }

}
