/*
 * Shows a fixed-size, non-cancelable image dialog whose content comes from a JSON string that Gson
 * parses into a DialogDataBean. The factory stores the JSON and a show count in the arguments and
 * sets the dialog style. onCreateView sizes the window, parses the data and wires the image and
 * close buttons. It also stores an updated show count in preferences and reports a "show" event.
 * If the data is empty or cannot be parsed, it dismisses and returns no view. The class implements
 * the automaticSorting Dialog interface, and show() attaches it to the top activity.
 */
package com.elrimex.elrimex.fragment;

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
import androidx.fragment.app.DialogFragment;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DialogDataBean;
import com.elrimex.elrimex.databinding.DirectionalDialogBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.automaticSorting.Dialog;
import com.elrimex.elrimex.util.automaticSorting.OnDismissListener;
import com.elrimex.elrimex.util.automaticSorting.OnShowListener;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class DirectionalDialog extends BaseDialogFragment implements Dialog {

    private DirectionalDialogBinding binding;
    private String data;
    private int num;

    public static DirectionalDialog getInstance(String data, int num) {
        DirectionalDialog dialogFragment = new DirectionalDialog();
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
        dialogFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        // The int is boxed to an Integer here, so reading it back with getInt still works.
        bundle.putSerializable("num", num);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup is skipped when no dialog exists yet. The window is 295 by 450 dp, with a
        // transparent background so the layout's own shape shows.
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(CommonUtil.dp2px(getContext(), 295), CommonUtil.dp2px(getContext(), 450));
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (getArguments() != null) {
            data = getArguments().getString("data");
            num = getArguments().getInt("num");
        }
        // Without data there is nothing to render: the dialog closes and no view is returned.
        if (TextUtils.isEmpty(data)) {
            dismiss();
            return null;
        }
        // Gson returns null for empty JSON or a JSON null, and that case is also closed without a
        // view. Malformed JSON throws instead of reaching this check.
        DialogDataBean dialogBean = GsonUtil.getGson().fromJson(data, DialogDataBean.class);
        if (null == dialogBean) {
            dismiss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.directional_dialog, container, false);
        NearByHelper.loadImageNoDef(binding.img, dialogBean.getTaskImg());
        binding.img.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // An image without a link only closes the dialog, and no click event is recorded.
                if (TextUtils.isEmpty(dialogBean.getTaskHref())) {
                    dismiss();
                    return;
                }
                // Each event has the form 100002_<location>_<action>_<id>, with "show", "click" or
                // "close" as the action.
                CommonUtil.setStatistics("100002_%s_%s_%s", getLocationId(dialogBean), "click", dialogBean.getId());
                WebviewLoadUtil.globalLoadUrl(getContext(), dialogBean.getTaskHref());
                dismiss();
            }
        });
        binding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("100002_%s_%s_%s", getLocationId(dialogBean), "close", dialogBean.getId());
                dismiss();
            }
        });
        // The pre-increment stores the incremented count. With num 2, the value is the first ten
        // characters of currentTime, then "_3", under DIRECTIONAL_DIALOG_ plus the user id.
        SpUtil.editor().putString("DIRECTIONAL_DIALOG_" + LoginUser.getUserId(), new StringBuilder(CommonUtil.currentTime().substring(0, 10)).append("_").append(++num).toString()).apply();
        CommonUtil.setStatistics("100002_%s_%s_%s", getLocationId(dialogBean), "show", dialogBean.getId());
        return binding.getRoot();
    }

    /**
     * Position type 6 uses the bean's sId, 2 uses "300001" and 5 uses its forumKind. Any other
     * type keeps "200000".
     */
    private String getLocationId(DialogDataBean dialogBean) {
        String locationId = "200000";
        switch (dialogBean.getPositionType()) {
            case 6:
                locationId = dialogBean.getsId();
                break;
            case 2:
                locationId = "300001";
                break;
            case 5:
                locationId = dialogBean.getForumKind();
                break;
            default:
                break;
        }
        return locationId;
    }

    @Override
    public void setOnShowListener(OnShowListener onShowListener) {

    }

    @Override
    public boolean isCanShow() {
        return true;
    }

    @Override
    public void dismiss(boolean isCrowdOut) {

    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {

    }

    /**
     * If the fragment is already added, calling show again dismisses it rather than adding a
     * second copy. Otherwise it is added under the tag "directional_dialog", which requires
     * App.mTopActivity to be set.
     */
    @Override
    public void show() {
        if (isAdded()) {
            dismiss();
            return;
        }
        super.show(App.mTopActivity.getSupportFragmentManager(), "directional_dialog");
    }
}
