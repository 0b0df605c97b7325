/*
 * A form-field view for an image field that works in one of two modes, chosen from the field's
 * stored value: a grid of locally picked images (up to 10), or a single typed URL checked against
 * a list of allowed domain fragments. getLayoutId parses the value and picks the mode, and
 * initView builds the matching UI from the fields it set, so getLayoutId has to run first. Picked
 * images come back through setDataToModel, and detail-screen deletions come back through
 * deleteBigImg. checkTip, getCallBackData and isChange then validate, export and compare whichever
 * mode is active.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.NewPicPickActivity;
import com.elrimex.elrimex.activity.PostImgDetailActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.databinding.LayoutTypeimaBinding;
import com.elrimex.elrimex.databinding.LayoutTypeimaUrlBinding;
import com.elrimex.elrimex.databinding.TypimaItemBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.TypeImaItem;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPIMAValueEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * In local mode, imgList keeps a trailing placeholder item (isAdd true) whenever it holds fewer
 * than 10 real images, so an entry count of 1 means no real images yet.
 */
public class TYPIMAPostModelView extends BasePostModelView {

    public ObservableInt picNum = new ObservableInt(0);
    /**
     * Created in getLayoutId and exposed to the layout through setModelView. It is true only while
     * the list holds just the placeholder.
     */
    public ObservableBoolean showTip;
    /**
     * Typed copy of the field's value, shared by both modes: imgList for local images, url for the
     * typed link.
     */
    private TYPIMAValueEntity typimaValueEntity;
    private LayoutTypeimaBinding imaBinding;
    private TypimaItemBinding binding;
    /**
     * Local-mode dirty flag, set by deletions and by setDataToModel when type is 1. URL mode
     * compares text with initialUrl instead.
     */
    private boolean isChanged=false;
    private SimpleItemAdapter showImgAdapter;
    private LayoutTypeimaUrlBinding urlBinding;
    /**
     * Allowed domain fragments parsed from getImaalo. A URL passes if it contains any one of them.
     */
    private List<String> whiteUrl;
    private boolean uploadLocalImg;
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
    private final BaseFragmentActivity activity;
    /**
     * URL text as shown right after initView fills the field, so isChange can detect edits.
     */
    private String initialUrl="";

    /**
     * The context must be a BaseFragmentActivity, because it is used to start activities for
     * results.
     */
    public TYPIMAPostModelView(Context context, FieldMappingsEntity fieldMappingsEntity) {
        super(context, fieldMappingsEntity);
        activity = (BaseFragmentActivity) context;
    }


    @Override
    public int getLayoutId() {
        if (entity != null) {
            showTip=new ObservableBoolean(true);
            // The raw value is serialized to JSON and parsed back, which turns whatever object it
            // holds into a TYPIMAValueEntity.
            String s = GsonUtil.getGson().toJson(entity.getField().getValue());
            typimaValueEntity = GsonUtil.getGson().fromJson(s, TYPIMAValueEntity.class);
            // Only the exact string "0" selects local upload; any other value, null included,
            // selects URL mode.
            uploadLocalImg ="0".equals(typimaValueEntity.getImaurl());
            if (uploadLocalImg)
                return R.layout.layout_typeima;
            else
                return R.layout.layout_typeima_url;
        } else
            return 0;
    }

    /**
     * Does nothing when entity is null, matching getLayoutId returning 0 in that case.
     */
    @Override
    public void initView() {
        if (entity == null)
            return;
        if (uploadLocalImg) {
            imaBinding = (LayoutTypeimaBinding) getBind();
            imaBinding.setModelView(this);
            // Any imgList from the parsed value is replaced by a list holding only the
            // placeholder, so the grid always starts empty.
            typimaValueEntity.imgList=new ArrayList<>();
            typimaValueEntity.imgList.add(new TypeImaItem(true,""));

            showImgAdapter = new SimpleItemAdapter<TypeImaItem>(R.layout.typima_item, typimaValueEntity.imgList) {
                @Override
                public void convert(ModelViewHolder helper, final TypeImaItem item) {
                    super.convert(helper, item);
                    // Overwritten on every bind, so this field only refers to the most recently
                    // bound row.
                    binding = (TypimaItemBinding) helper.getBinding();
                    binding.setEntity(item);
                    // Captured at bind time; the click handlers use it, and notifyDataSetChanged
                    // rebinds rows so the captured positions stay current.
                    final int layoutPosition = helper.getLayoutPosition();

                    // Counts real images by dropping the trailing placeholder. For example, 4
                    // entries ending in a placeholder show "3/10", and 10 real images with no
                    // placeholder show "10/10".
                    binding.num.setText((typimaValueEntity.imgList.size() - (typimaValueEntity.imgList.get(typimaValueEntity.imgList.size() - 1).isAdd() ? 1 : 0)) + "/10");
                    binding.icon.setScaleType(item.isAdd()?ImageView.ScaleType.CENTER_INSIDE:ImageView.ScaleType.CENTER_CROP);

                    binding.icon.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            boolean add = item.isAdd();
                            if (add) {
                                showUpImg();
                            } else {
                                // Remembers which entry was opened, so deleteBigImg can remove it
                                // later. The detail screen gets a one-element list, so its own
                                // position is always 0.
                                toDetailNum = layoutPosition;
                                Intent intent = new Intent(mContext, PostImgDetailActivity.class);
                                ArrayList<String> data = new ArrayList<>();
                                data.add(item.getUrl());
                                intent.putExtra("imgList", data);
                                intent.putExtra("position", 0);
                                activity.startActivityForResult(intent, 101);
                            }
                        }
                    });
                    binding.delete.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            // A list size of exactly 9 after removal means it had 10 entries. If
                            // those were 10 real images, there is no placeholder, so one is
                            // appended. For example, 10 real images become 9 plus a placeholder,
                            // while 9 real plus a placeholder become just 9 real, already ending
                            // in the placeholder.
                            typimaValueEntity.imgList.remove(layoutPosition);
                            if (typimaValueEntity.imgList.size() == 9) {
                                if (!typimaValueEntity.imgList.get(typimaValueEntity.imgList.size()-1).isAdd())
                                    typimaValueEntity.imgList.add(new TypeImaItem(true,""));
                            }
                            notifyDataSetChanged();
                            // Re-evaluated after each removal, so the tip returns once the last
                            // real image is gone.
                            showTip.set(typimaValueEntity.imgList.size()==1);
                            isChanged =true;
                        }
                    });
                }
            };
            // Four-column grid of images.
            imaBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            imaBinding.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);  // item position
                }
            });
            imaBinding.mRecyclerView.setAdapter(showImgAdapter);
        }else {
            // URL mode: the required marker, title, hint and any saved URL are filled from the
            // entity and the parsed value.
            whiteUrl=new ArrayList<>();
            urlBinding= (LayoutTypeimaUrlBinding) getBind();
            if (!entity.isRequired()) {
                urlBinding.required.setVisibility(View.GONE );
            } else {
                urlBinding.required.setVisibility(View.VISIBLE);
            }
            urlBinding.txtTitle.setText( entity.getTitle());
            urlBinding.txtContent.setHint(typimaValueEntity.getImahin());
            if (!TextUtils.isEmpty(typimaValueEntity.url)) {
                urlBinding.txtContent.setText(typimaValueEntity.url);
            }

            // Read back from the view after any saved URL is applied, so it matches exactly what
            // the user starts with.
            initialUrl=urlBinding.txtContent.getText().toString();
            if(TextUtils.isEmpty(initialUrl)){
                initialUrl="";
            }

            if (!TextUtils.isEmpty(typimaValueEntity.getImaalo())){
                // split takes a regex, so the pipe is escaped. For example, "a.com|b.cn" yields
                // two fragments, while a value without a pipe is kept whole as one fragment.
                if (typimaValueEntity.getImaalo().contains("|")){
                    String[] urls = typimaValueEntity.getImaalo().split("\\|");
                    for (int i = 0; i < urls.length; i++) {
                        whiteUrl.add(urls[i]);
                    }
                } else {
                    whiteUrl.add(typimaValueEntity.getImaalo());
                }
            }


            // Checked when focus leaves the field: the first fragment contained in the text
            // restores normal colors. If none match, a toast is shown. Empty text or an empty
            // allow-list skips the check.
            urlBinding.txtContent.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (whiteUrl!=null&&whiteUrl.size()>0&&!TextUtils.isEmpty(urlBinding.txtContent.getText().toString())) {
                        for (int i = 0; i < whiteUrl.size(); i++) {
                            if (urlBinding.txtContent.getText().toString().contains(whiteUrl.get(i))) {
                                urlBinding.txtContent.setHintTextColor(activity.getResources().getColor(R.color.color_text));
                                urlBinding.txtContent.setTextColor(activity.getResources().getColor(R.color.color_text));
                                urlBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text));
                                return;
                            }
                        }
                        ToastShow.show(activity,"链接域名不符合");
                    }
                }
            });

        }
    }
    /**
     * In URL mode with a non-empty text and allow-list, the domain check runs before the required
     * check, so even an optional field gets a fail state and red colors on a mismatch.
     */
    @Override
    public void checkTip(int checktype) {
        boolean domainOk=true;
        if (!uploadLocalImg){
            if (whiteUrl!=null&&whiteUrl.size()>0&&!TextUtils.isEmpty(urlBinding.txtContent.getText().toString())) {
                boolean canSign=false;
                for (int i = 0; i < whiteUrl.size(); i++) {
                    if (urlBinding.txtContent.getText().toString().contains(whiteUrl.get(i))) {
                        canSign=true;
                        break;
                    }
                }
                entity.setChangeState(canSign?FieldMappingsEntity.CHANGE_STATE_SUCCESS:FieldMappingsEntity.CHANGE_STATE_FAIL);
                domainOk=canSign;
                if (canSign){
                    urlBinding.txtContent.setHintTextColor(activity.getResources().getColor(R.color.color_text));
                    urlBinding.txtContent.setTextColor(activity.getResources().getColor(R.color.color_text));
                    urlBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text));
                }else {
                    urlBinding.txtContent.setHintTextColor(activity.getResources().getColor(R.color.color_red_hint));
                    urlBinding.txtContent.setTextColor(activity.getResources().getColor(R.color.color_red_hint));
                    urlBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                }
            }
        }
        // Optional fields stop here, keeping whatever state the domain check set.
        if ((entity != null && !entity.isRequired()) || entity == null)
            return;
        // An empty required URL fails. A non-empty one passes only if the domain check passed;
        // otherwise the red state set above is left as is.
        if (!uploadLocalImg){
            if (TextUtils.isEmpty(urlBinding.txtContent.getText().toString())) {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_FAIL);
                urlBinding.txtContent.setHintTextColor(activity.getResources().getColor(R.color.color_red_hint));
                urlBinding.txtContent.setTextColor(activity.getResources().getColor(R.color.color_red_hint));
                urlBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_red_hint));
            } else if (domainOk) {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
                urlBinding.txtContent.setHintTextColor(activity.getResources().getColor(R.color.color_text));
                urlBinding.txtContent.setTextColor(activity.getResources().getColor(R.color.color_text));
                urlBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text));
            }
        }else {
            // A size of 1 means only the placeholder is present, so a required local field has no
            // images yet.
            if (typimaValueEntity.imgList.size()==1){
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_FAIL);
                imaBinding.tip.setTextColor(activity.getResources().getColor(R.color.color_red_hint));

            } else {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
                imaBinding.tip.setTextColor(activity.getResources().getColor(R.color.color_text));
            }
        }
    }
    /**
     * Makes sure the temp picture folders exist, then configures the picker: up to 10 images,
     * camera enabled, editing allowed.
     */
    private CameraSdkParameterInfo createCameraLocal() {
        createPath();
        CameraSdkParameterInfo info = new CameraSdkParameterInfo();
        info.setMax_image(10);
        info.setShow_camera(true);
        info.setCanEdit(true);
        return info;
    }

    private void startLocationPic(CameraSdkParameterInfo info) {
        Intent intent = new Intent(activity, NewPicPickActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", info);
        intent.putExtras(bundle);
        // Number of images already chosen, assuming the placeholder is present. For example, 3
        // real images plus the placeholder gives 3.
        intent.putExtra("picNum",typimaValueEntity.imgList.size()-1);
        intent.putExtra("notGif",true);
        // The picker is started with request code 200; the chosen images are expected back through
        // setDataToModel.
        activity.startActivityForResult(intent,200);
    }

    /**
     * mkdirs also creates missing parent folders; folders that already exist are left alone.
     */
    private void createPath(){
        File tempPath = new File(AppPath.POST_PICTURE_TEMP);
        File smallTempPath = new File(AppPath.SMALL_PICTURE_TEMP);
        if (!tempPath.exists()) {
            tempPath.mkdirs();
        }
        if (!smallTempPath.exists()) {
            smallTempPath.mkdirs();
        }
    }

    /**
     * The picker is launched from inside the storage-permission callback, so it opens only after
     * the permission request returns.
     */
    @SuppressLint("CheckResult")
    public void showUpImg() {
        XXPermissions.with(activity).permissions(PermissionUtil.INSTANCE.getStorage())
                .request((OnPermissionCallbackTip) (list, granted) -> {
                    mCameraSdkParameterInfo = createCameraLocal();
                    startLocationPic(mCameraSdkParameterInfo);
                });
    }

    /**
     * Position recorded when an image was opened in the detail screen (request code 101).
     */
    private int toDetailNum;

    /**
     * Removes the entry recorded in toDetailNum, then applies the same placeholder rule as the
     * grid's delete button. It does nothing in URL mode.
     */
    public void deleteBigImg(){
        if (!uploadLocalImg)
            return;
        typimaValueEntity.imgList.remove(toDetailNum);
        if (typimaValueEntity.imgList.size() == 9) {
            if (!typimaValueEntity.imgList.get(typimaValueEntity.imgList.size()-1).isAdd())
                typimaValueEntity.imgList.add(new TypeImaItem(true,""));
        }
        showImgAdapter.notifyDataSetChanged();
        showTip.set(typimaValueEntity.imgList.size()==1);
        isChanged=true;
    }

    /**
     * Saves the typed value back into the field before building the result, so the entity matches
     * what is returned.
     */
    @Override
    public PostModelCallBackData getCallBackData() {
        if (uploadLocalImg){
            entity.getField().setValue(typimaValueEntity);
            ArrayList<TypeImaItem> imgList= new ArrayList<>();
            // Placeholders are filtered out, so only real images reach the result. For example, 3
            // real images plus a placeholder produce a list of 3.
            for (int i = 0; i < typimaValueEntity.imgList.size(); i++) {
                if (!typimaValueEntity.imgList.get(i).isAdd())
                    imgList.add((TypeImaItem) typimaValueEntity.imgList.get(i));
            }
            return new PostModelCallBackData(position,new ModelFieldEntity(entity.getId(),imgList));
        }else {
            // URL mode sends the raw text, whether or not it passed the domain check.
            typimaValueEntity.url=urlBinding.txtContent.getText().toString();
            entity.getField().setValue(typimaValueEntity);
            return new PostModelCallBackData(position,new ModelFieldEntity(entity.getId(),typimaValueEntity.url));
        }
    }

    @Override
    public boolean isChange() {
        if (uploadLocalImg)
            return isChanged;
        else
            return !initialUrl.equals(urlBinding.txtContent.getText().toString());
    }

    /**
     * Merges newly picked images into the local list; a null or empty list, or URL mode, changes
     * nothing. The placeholder is removed, the new items are appended, and a placeholder is
     * re-added only below 10 entries. For example, 3 real images, the placeholder and 2 picks give
     * 6 entries, while 8 real images and 2 picks give 10 with no placeholder.
     */
    @Override
    public void setDataToModel(Object data,int type) {
        if (uploadLocalImg){
            ArrayList list = (ArrayList<TypeImaItem>) data;
                if (list != null && list.size() != 0) {
                    if (typimaValueEntity.imgList.get(typimaValueEntity.imgList.size()-1).isAdd()){
                        typimaValueEntity.imgList.remove(typimaValueEntity.imgList.size()-1);
                    }
                    typimaValueEntity.imgList.addAll(list);
                    if (typimaValueEntity.imgList.size()<10&&!typimaValueEntity.imgList.get(typimaValueEntity.imgList.size()-1).isAdd())
                        typimaValueEntity.imgList.add(new TypeImaItem(true,""));
                    showImgAdapter.notifyDataSetChanged();
                    showTip.set(typimaValueEntity.imgList.size()==1);
                    // Only type 1 marks the field as changed, so other types can refill the list
                    // without counting as an edit.
                    if (type==1)
                        isChanged =true;
                }
        }
    }
}
