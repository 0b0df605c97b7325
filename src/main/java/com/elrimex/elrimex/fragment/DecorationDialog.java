/*
 * Shows a medal notice as a data-bound dialog whose layout uses this fragment as its model.
 * getInstance stores a type and a Medal in the arguments. onAttach keeps the Context that the text
 * builders and click handling need. onCreateView strips the title, centres the window and makes
 * its background transparent, then calls init to load the arguments before it inflates and binds
 * the layout. That order matters because the bound methods read the medal that init fills in.
 * Click actions write preferences, record statistics and may open another activity.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MedalDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.databinding.DecorationDialogLayoutBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

public class DecorationDialog extends BaseDialogFragment {

    private static final String TYPE = "type";

    private static final String DATA = "data";

    /**
     * Tracks the tick box state; the binding observes it, and action 0 flips it.
     */
    public ObservableBoolean isSelect = new ObservableBoolean(false);

    public int type;

    public Medal medal;

    private Context context;

    public static DecorationDialog getInstance(int type, Medal medal) {

        DecorationDialog decorationDialog = new DecorationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(DATA, medal);
        decorationDialog.setArguments(bundle);
        return decorationDialog;

    }

    /**
     * A missing Medal is replaced by an empty one, so later getName, getDescription and getId
     * calls do not run on null.
     */
    private void init() {
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            medal = (Medal) getArguments().getSerializable(DATA);
            if (medal == null) {
                medal = new Medal();
            }
            // For a posted medal, the stored POST_DECORATION_DATA preference is cleared by writing
            // an empty string.
            if (medal.isPost()) {
                SpUtil.editor().putString("POST_DECORATION_DATA", "").apply();
            }
        }
    }

    /**
     * Type 0 builds three font runs, with the medal name in the bg_main colour between two runs in
     * color_text; any other type yields one color_text run. It needs the Context set in onAttach.
     */
    public Spanned getDecoration(int type) {
        if (type == 0) {
            return Html.fromHtml("<font color=" + context.getResources().getColor(R.color.color_text) + ">恭喜你获得「</font>"
                    + "<font color=" + context.getResources().getColor(R.color.bg_main) + ">" + medal.getName() + "</font>"
                    + "<font color=" + context.getResources().getColor(R.color.color_text) + ">」勋章！</font>");
        } else {
            return Html.fromHtml("<font color=" + context.getResources().getColor(R.color.color_text) + ">目前已经帮您佩戴最新的勋章</font>");
        }
    }

    /**
     * Puts the medal description in bg_main between two color_text runs, in the same way as
     * getDecoration.
     */
    public Spanned getText() {
        return Html.fromHtml("<font color=" + context.getResources().getColor(R.color.color_text) + ">恭喜完成“</font>"
                + "<font color=" + context.getResources().getColor(R.color.bg_main) + ">" + medal.getDescription() + "</font>"
                + "<font color=" + context.getResources().getColor(R.color.color_text) + ">”</font>");
    }

    /**
     * Keeps the text before the first space, so "12 34" gives "12"; null or empty input gives "",
     * and input without a space comes back unchanged.
     */
    public String updateTime(String updateAt) {
        if (TextUtils.isEmpty(updateAt)) {
            return "";
        }
        if (updateAt.contains(" ")) {
            return updateAt.split(" ")[0];
        } else {
            return updateAt;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
        DecorationDialogLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.decoration_dialog_layout, container, false);
        binding.setModelView(this);
        return binding.getRoot();
    }

    /**
     * 0 toggles the reminder box, 1 and 3 record a statistic and close, and 2 records one and then
     * opens the login screen or the medal detail page.
     */
    public void onClickAction(int action) {
        switch (action) {
            case 0:
                isSelect.set(!isSelect.get());
                // Ticking stores the first ten characters of CommonUtil.currentTime() under a key
                // prefixed with the user id, and unticking stores "". This needs currentTime to
                // return at least ten characters.
                SpUtil.editor().putString(LoginUser.getUserId() + "_NO_MORE_REMINDERS_TODAY", isSelect.get() ? CommonUtil.currentTime().substring(0, 10) : "").apply();
                break;
            case 1:
                setStatistics("410391");
                dismiss();
                break;
            case 2:
                setStatistics("410390");
                // An empty token together with user id 0 counts as logged out. The login screen
                // gets flag 1, ids 118 and the class name of its own component as the destination.
                // The dialog stays open.
                if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("ids", 118);
                    intent.putExtra("INTENT_DEST_ACTIVITY", intent.getComponent().getClassName());
                    context.startActivity(intent);
                    return;
                }
                // For a logged-in user the dialog opens the medal page but is not dismissed here.
                MedalDetailActivity.start(context, medal.getGroup_id(), Integer.valueOf(medal.getId()));
                break;
            case 3:
                setStatistics("410392");
                dismiss();
                break;
            default:
                break;
        }
    }
}
