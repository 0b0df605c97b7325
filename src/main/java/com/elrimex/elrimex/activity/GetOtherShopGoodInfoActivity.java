/*
 * Lets the user type or paste a link to an item in another shop, resolves it through SupperHelper,
 * and hands the first result back through EventBus. start puts the goods id and city name into the
 * intent. onCreate reads them, falling back to AppContent's city, and wires up the fetch button. A
 * successful lookup posts an OtherShopGoodsEvent that carries the goods id and closes the screen.
 * A failed lookup leaves the screen open.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.SupperHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.GetMaterialResponseData;
import com.elrimex.elrimex.databinding.ActivityGetOtherShopGoodInfoBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.OtherShopGoodsInfo;
import com.elrimex.elrimex.model.eventbus.OtherShopGoodsEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.dialog.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 链接获取
 */
public class GetOtherShopGoodInfoActivity extends BaseFragmentActivity {
    /**
     * Read from the "id" extra, defaulting to 0, and copied unchanged into the posted event.
     */
    public long goodsId;
    public ActivityGetOtherShopGoodInfoBinding binding;
    public String cityName;
    /**
     * A new dialog is created on each fetch. While it is showing, back presses do nothing.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onBackPressed() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            return;
        }
        super.onBackPressed();
    }

    public static void start(Context contexts, long currentStageId,String cityName){
        Intent intent = new Intent();
        intent.putExtra("id",currentStageId);
        intent.putExtra("cityName",cityName);
        intent.setClass(contexts, GetOtherShopGoodInfoActivity.class);
        contexts.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getLongExtra("id",0);
        cityName = getIntent().getStringExtra("cityName");
        // A missing or empty city extra falls back to the app's current city.
        if (TextUtils.isEmpty(cityName)){
            cityName = AppContent.getCityName();
        }
        binding = DataBindingUtil.setContentView(this,R.layout.activity_get_other_shop_good_info);
        binding.titleBar.setTitleText("添加商品");
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        binding.dealGet.setOnClickListener(v -> {
            // Typed text wins. The first clipboard item is used only when the field is empty after
            // trimming.
            String text = binding.edit.getText().toString().trim();
            if (TextUtils.isEmpty(text)){
                text = CmdUtils.getClipFirstContent(this);
                if (TextUtils.isEmpty(text)){
                    ToastShow.show(this,"粘贴板为空");
                    return;
                }
            }
            // Writes the chosen text back into the field, so a value taken from the clipboard
            // becomes visible.
            binding.edit.setText(text);
            loadingDialog = new LoadingDialog(this);
            // Results arrive on the main thread, and AutoDispose ties the subscription to this
            // activity's lifecycle, so callbacks stop once the activity is destroyed.
            SupperHelper.getOtherShopGoodGoodsInfo(text , cityName).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe((GetMaterialResponseData data) -> {
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                                if (data == null) return;
                                // Only the first material is used, even when several are returned.
                                if (data.getMeterial_list() != null && data.getMeterial_list().size() > 0) {
                                    EventBus.getDefault().post(new OtherShopGoodsEvent(goodsId, (OtherShopGoodsInfo) data.getMeterial_list().get(0)));
                                    finish();
                                    return;
                                }
                                // Each of the three known error codes gets its own message. Any
                                // other result without materials shows a generic parse-failure
                                // toast.
                                if (data.getError() == 2100101) {
                                    ToastShow.show(this, "未查找到商品");
                                    return;
                                }
                                if (data.getError() == 2100102) {
                                    ToastShow.show(this, "请输入正确的商品链接");
                                    return;
                                }
                                if (data.getError() == 2100103) {
                                    ToastShow.show(this, "当前站点未配置购物分享");
                                    return;
                                }
                                ToastShow.show(this, "解析失败");
                            }
                            , e -> {
                                // On error the dialog is dismissed, and the screen stays open with
                                // no message.
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            });
        });
    }

}
