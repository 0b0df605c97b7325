/*
 * Shows picker images full screen in a pager, with a check mark, a selection-order badge and a
 * horizontal strip of thumbnails, and returns the chosen paths to the caller. The images come from
 * NewPicPickActivity.mImages and the selection from the "mSelectedImages" extra. mSelectedImages
 * holds the selected paths in order, mEditImages holds the matching ImageInfo objects for the
 * strip, and initPosition is the imageList index of the page on screen. In preview mode the pager
 * pages over mEditImages, and page indexes are mapped back through ImageInfo.position. Edits
 * arrive as a TutuStickerEvent on the event bus or as PicEditActivity's result code 10002.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dravovo.camerasdk.model.ImageInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.TutuStickerEvent;
import com.elrimex.elrimex.view.HackyViewPager;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图预览
 */
@SuppressLint({"Recycle", "InflateParams", "UseSparseArrays", "ResourceAsColor"})
@SuppressWarnings("deprecation")
public class PicDetailActivity extends BaseFragmentActivity{

    private LayoutInflater inflater;
    private ImageView back,checkmark;
    private TextView editPic;
    private HackyViewPager mViewPager;
    // Assigned the very list object held in NewPicPickActivity.mImages when that is non-null, so
    // path and editPath changes made here are visible through that list too.
    private ArrayList<ImageInfo> imageList = new ArrayList<>();
    private View pos_top_layout;
    private TextView pic_top_pos, button_complete;
    // Index into imageList of the page on screen. It starts from the "position" extra and each
    // page change updates it, already mapped out of preview indexes.
    private int initPosition = 0;
    private String fileTmp;
    private RecyclerView smallRecycleView;
    // Selected paths in selection order; the badge shows index + 1. getIntentValue replaces this
    // initial list with the extra.
    private ArrayList<String> mSelectedImages = new ArrayList<>();
    // ImageInfo objects shown in the thumbnail strip, and in preview mode also the pager's pages.
    // initView fills it in selection order; outside preview each check or uncheck grows or shrinks
    // it.
    private final ArrayList<ImageInfo> mEditImages = new ArrayList<>();
    private View bottom;
    // Every path produced by a sticker edit on this screen; used to put a path back into
    // stickerList when it is selected again.
    private ArrayList<String> allList;
    private boolean isPreViewModel = false;
    // MaxNum is the count at which new selections are refused, while max_num_all is only the
    // number printed in the limit toast. picNum is the caller's count, moved by one per select or
    // deselect and returned on back.
    private int MaxNum , max_num_all , picNum = 0;
    private boolean isFromPost = false , isAvatar = false;
    private SmallPicAdapter smallPicAdapter ;

    // Sticker-edited paths that are currently selected; returned to the caller.
    private ArrayList<String> stickerList;//涂图的集合

    // Order matters: intent values and views must exist before init reads the selection. initView
    // builds smallPicAdapter before any page change or event uses it, and getDatas sets the pager
    // adapter last so setCurrentItem has pages to move to.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        // Paired with the unregister in onDestroy, so onTutuStickerEvent receives sticker results
        // only while this screen exists.
        EventBus.getDefault().register(this);
        getIntentValue();
        findViewById();
        init(initPosition);
        setClick();
        initView();
        getDatas();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through doBack so the caller gets the current selection with
        // RESULT_OK; other keys return false and are not consumed here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                doBack();
                return true;
            default:
                return false;
        }
    }

    // Reads the launch extras: MaxNum and max_num_all default to 20, position and picNum to 0, and
    // the mode flags to false.
    private void getIntentValue() {
        initPosition = getIntent().getIntExtra("position", 0);
        picNum = getIntent().getIntExtra("picNum", 0);
        isPreViewModel = getIntent().getBooleanExtra("isPreViewModel", false);
        MaxNum = getIntent().getIntExtra("MaxNum", 20);
        max_num_all = getIntent().getIntExtra("max_num_all", 20);
        isFromPost = getIntent().getBooleanExtra("isFromPost", false);
        // The image list comes from a static field of the picker rather than from the intent; when
        // it is null, imageList stays empty and init finishes the screen.
        ArrayList<ImageInfo> all = NewPicPickActivity.mImages;
        if (all != null) {
            this.imageList = all;
        }
        mSelectedImages = getIntent().getStringArrayListExtra("mSelectedImages");


        // Both lists start empty on each launch; only edits made on this screen fill them.
        stickerList = new ArrayList<>();
        allList = new ArrayList<>();


        isAvatar = getIntent().getBooleanExtra("isAvatar", false);
    }

    // Sizes the top spacer to the status bar height and hides controls by mode: the bottom bar and
    // strip when opened from a post, and the edit button for an avatar.
    private void findViewById() {

        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.v_top_blank).getLayoutParams();
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();

        inflater = this.getLayoutInflater();
        back = findViewById(R.id.back);
        checkmark = findViewById(R.id.checkmark);
        editPic = findViewById(R.id.edit);
        pos_top_layout = findViewById(R.id.pos_top_layout);
        pic_top_pos = findViewById(R.id.pic_top_pos);
        button_complete = findViewById(R.id.button_complate);
        mViewPager = findViewById(R.id.viewPager);
        smallRecycleView = findViewById(R.id.pics_small);
        bottom = findViewById(R.id.bottom);

        if (isFromPost) {
            bottom.setVisibility(View.GONE);
            smallRecycleView.setVisibility(View.GONE);
        }

        if (isAvatar) {
            editPic.setVisibility(View.GONE);
        }
    }


    //获取天图涂图的编辑路径
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutuStickerEvent(TutuStickerEvent tutuStickerEvent) {
        if (tutuStickerEvent == null) {
            return;
        }
        // fileTmp becomes the new path of the image on screen. For example, selection [a, b, c]
        // with b on screen becomes [a, new, c], so b's badge number 2 is kept.
        fileTmp = tutuStickerEvent.getImagePath();
        // Replaces the edited image's old path at the same index to keep the selection order.
        // Otherwise the new file is selected and counted when the limit allows.
        if (mSelectedImages.contains(imageList.get(initPosition).path)) {
            int start = mSelectedImages.indexOf(imageList.get(initPosition).path);
            stickerList.remove(imageList.get(initPosition).path);
            mSelectedImages.remove(start);
            mSelectedImages.add(start, fileTmp);
        } else {
            // With MaxNum already selected, the event is dropped after the toast, so the image
            // keeps its old path and neither sticker list records it.
            if(MaxNum == mSelectedImages.size()) {
                ToastShow.show(PicDetailActivity.this,String.format("最多能选%s张哦～",max_num_all));
                return;
            }
            mSelectedImages.add(fileTmp);
            picNum++;
            checkmark.setBackgroundResource(R.drawable.checkbox_check);
            if(!isPreViewModel) {
                // Outside preview the strip gains the image; in preview mEditImages is the pager's
                // data and is left as it is.
                mEditImages.add(imageList.get(initPosition));
            }
        }

        if (imageList.size() > initPosition) {
            // Written into the shared ImageInfo, so after the refresh the pager, the strip and the
            // picker's list all use the edited file.
            imageList.get(initPosition).path = fileTmp;
            adapter.notifyDataSetChanged();
        }
        // Recorded in both lists: stickerList for the result, and allList so a later reselect can
        // restore the path to stickerList.
        stickerList.add(fileTmp);
        allList.add(fileTmp);
        // Refreshes the check, badge and complete button from the changed selection.
        init(initPosition);
        smallPicAdapter.notifyDataSetChanged();
    }

    // Creates the pager adapter. Outside preview it opens at the launch position; in preview it
    // opens at page 0 when anything is selected.
    private void getDatas() {
        adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        if(!isPreViewModel){
            mViewPager.setCurrentItem(initPosition);
        }else {
                if(mSelectedImages.size() > 0){
                    mViewPager.setCurrentItem(0);
                }
        }
    }

    // Syncs the top controls with the selection state of imageList[position]. A selected image
    // shows the badge with its 1-based order and hides the check; otherwise the empty check shows.
    // An empty imageList closes the screen.
    private void init(int position) {
        if (imageList != null && !imageList.isEmpty()) {
            // 判断图片是否已被选择
            if (mSelectedImages.contains(imageList.get(position).path)) {
                int pos = mSelectedImages.indexOf(imageList.get(position).path);
                checkmark.setVisibility(View.GONE);
                pos_top_layout.setVisibility(View.VISIBLE);
                pic_top_pos.setText("" + (pos + 1));
                // Scrolls the strip only when the order index is also a valid strip index.
                if(pos >= 0 && pos < mEditImages.size()){
                    smallRecycleView.scrollToPosition(pos);
                }
                checkmark.setBackgroundResource(R.drawable.checkbox_check);
            } else {
                checkmark.setVisibility(View.VISIBLE);
                pos_top_layout.setVisibility(View.GONE);
                checkmark.setBackgroundResource(R.drawable.checkbox_normal);
            }
            // The complete button shows the selected count, for example three selected gives
            // 使用(3), and is hidden when nothing is selected.
            if (mSelectedImages.isEmpty()) {
                button_complete.setVisibility(View.GONE);
            } else {
                button_complete.setVisibility(View.VISIBLE);
                button_complete.setText(String.format("使用(%s)", mSelectedImages.size()));
            }
        } else {
            this.finish();
        }
    }

    private void initView() {

        // Builds mEditImages in selection order by matching each selected path against imageList.
        // Each match's imageList index is stored in ImageInfo.position for the preview page
        // mapping; a path matching several entries adds each of them.
        for (int i = 0; i < mSelectedImages.size(); i++) {
                String path = mSelectedImages.get(i);
                for (int j = 0; j < imageList.size(); j++) {
                    ImageInfo imageInfo = imageList.get(j);
                    if (imageInfo.path.equals(path)) {
                        imageInfo.position = j;
                        mEditImages.add(imageInfo);
                    }
                }
          }
        // The horizontal strip is backed by the mEditImages list itself, so later adds and removes
        // need only notifyDataSetChanged.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PicDetailActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        smallRecycleView.setItemAnimator(new DefaultItemAnimator());
        smallRecycleView.setLayoutManager(linearLayoutManager);
        smallPicAdapter = new SmallPicAdapter(mEditImages) ;
        smallRecycleView.setAdapter(smallPicAdapter);
    }


    private void setClick() {
        back.setOnClickListener(v->doBack());

        // Opens PicEditActivity with the current ImageInfo and index under request 10001.
        // onActivityResult reacts only to result code 10002 and takes the index from the returned
        // data.
        editPic.setOnClickListener(view -> {
            Intent intent = new Intent(PicDetailActivity.this,PicEditActivity.class);
            intent.putExtra("data", imageList.get(initPosition));
            intent.putExtra("position", initPosition);
            startActivityForResult(intent, 10001);
        });

        // Returns code 102 with action photoPicInsert. The loop then swaps each strip item's
        // original path in mSelectedImages for its non-empty editPath at the same index; for
        // example [a, b] with b edited to b2 becomes [a, b2].
        button_complete.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction("photoPicInsert");
            intent.putExtra("stickerList",stickerList);
            intent.putExtra("mSelectedImages", mSelectedImages);
            for (ImageInfo editImageInfo : mEditImages) {
                if (mSelectedImages.contains(editImageInfo.path)){
                    int i = mSelectedImages.indexOf(editImageInfo.path);
                    if(editImageInfo.editPath != null && !"".equals(editImageInfo.editPath)){
                        mSelectedImages.remove(i);
                        mSelectedImages.add(i, editImageInfo.editPath);
                    }
                }
            }
            setResult(102, intent);
            finish();
        });

        // Both the check mark and the order badge toggle the selection of the image on screen.
        checkmark.setOnClickListener(singleClickListener);
        pos_top_layout.setOnClickListener(singleClickListener);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // In preview the pager index points into mEditImages, so it is mapped to
                        // that image's imageList index before init and initPosition use it. For
                        // example, page 1 whose image sits at imageList index 7 sets initPosition
                        // to 7.
                        if(isPreViewModel) {
                             position = mEditImages.get(position).position;
                        }
                        init(position);
                        initPosition = position;
                        // Rebinds the strip so the border moves to the thumbnail of the new page.
                        smallPicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });
    }

    // Toggles selection of the image on screen and keeps picNum, stickerList, the strip and the
    // complete button in step. When opened from a post, every toggle also leaves through doBack.
    public OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            int start = 0;
            // Deselecting removes the path by value. Outside preview the strip entry is removed
            // too, and the strip scrolls to the previous thumbnail when there is one.
            if (mSelectedImages.contains(imageList.get(initPosition).path)) {
                mSelectedImages.remove(imageList.get(initPosition).path);
                picNum--;
                if(!isPreViewModel) {
                    int indexOf = mEditImages.indexOf(imageList.get(initPosition));
                    mEditImages.remove(imageList.get(initPosition));
                    smallPicAdapter.notifyDataSetChanged();
                    if(mEditImages.size() >= 1){
                        if(indexOf > 0) {
                            smallRecycleView.scrollToPosition(indexOf - 1);
                        }
                    }
                }
                smallPicAdapter.notifyDataSetChanged();
                pos_top_layout.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
                checkmark.setBackgroundResource(R.drawable.checkbox_normal);
                stickerList.remove(imageList.get(initPosition).path);

            } else {
                // At MaxNum the toggle stops after the toast, before any state changes.
                if(MaxNum == mSelectedImages.size()) {
                    ToastShow.show(PicDetailActivity.this,String.format("最多能选%s张哦～",max_num_all));
                    return;
                }
                // In preview the strip order is fixed, so the path is reinserted at its strip
                // index to restore its old order. Example: strip [a, b, c], selection [a, c], b
                // reselected gives i = 1, selection [a, b, c] and badge 2. A shorter selection
                // appends instead; with no strip match nothing is added and start stays 0.
                if( isPreViewModel ){
                    for(int i = 0 ; i < mEditImages.size() ; i++){
                        if(mEditImages.get(i).path.equals(imageList.get(initPosition).path)){
                            if(mSelectedImages.size() > i){
                                mSelectedImages.add(i,imageList.get(initPosition).path);
                                start = i+1;
                            }else {
                                mSelectedImages.add(imageList.get(initPosition).path);
                                start = mSelectedImages.size();
                            }
                            break;
                        }
                    }
                }else {
                    // Outside preview the path is appended, and its badge number is the new size.
                    mSelectedImages.add(imageList.get(initPosition).path);
                    start = mSelectedImages.size();
                }
                if(!isPreViewModel) {
                    mEditImages.add(imageList.get(initPosition));
                    smallPicAdapter.notifyDataSetChanged();
                    if(mEditImages.size() >= 1){
                        smallRecycleView.scrollToPosition(mEditImages.size() - 1);
                    }
                }
                smallPicAdapter.notifyDataSetChanged();
                pos_top_layout.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.GONE);
                pic_top_pos.setText("" + start);
                picNum++;
                // Only paths recorded as sticker edits return to stickerList when reselected.
                if(allList.contains(imageList.get(initPosition).path)){
                    stickerList.add(imageList.get(initPosition).path);
                }
                checkmark.setBackgroundResource(R.drawable.checkbox_check);
            }
            if (mSelectedImages.isEmpty()) {
                button_complete.setVisibility(View.GONE);
            } else {
                button_complete.setVisibility(View.VISIBLE);
                button_complete.setText(String.format("使用(%s)", mSelectedImages.size()));
            }
            if(isFromPost){
                doBack();
            }
        }
    };

    // Returns RESULT_OK with the current selection, sticker paths and picNum. Used by the back
    // button, the back key and post-mode toggles.
    private void doBack(){

        Intent intent = new Intent();
        intent.putExtra("stickerList",stickerList);
        intent.putExtra("picNum",picNum);
        intent.putExtra("mSelectedImages", mSelectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For editor result 10002, the image on screen is first selected if it is not already.
        // This repeats the check-mark steps (limit, preview reinsertion, strip, badge, stickers),
        // and the edit itself is copied below.
        if(resultCode == 10002){
            if(!mSelectedImages.contains(imageList.get(initPosition).path)
                    && MaxNum == mSelectedImages.size()) {
                // At the limit the image stays unselected; its edit is still copied below.
                ToastShow.show(PicDetailActivity.this,String.format("最多能选%s张哦～",max_num_all));
            } else if(!mSelectedImages.contains(imageList.get(initPosition).path)) {
                int start = 0;
                if( isPreViewModel ){
                    for(int i = 0 ; i < mEditImages.size() ; i++){
                        if(mEditImages.get(i).path.equals(imageList.get(initPosition).path)){
                            if(mSelectedImages.size() > i){
                                mSelectedImages.add(i,imageList.get(initPosition).path);
                                start = i+1;
                            }else {
                                mSelectedImages.add(imageList.get(initPosition).path);
                                start = mSelectedImages.size();
                            }
                            break;
                        }
                    }
                }else {
                    mSelectedImages.add(imageList.get(initPosition).path);
                    start = mSelectedImages.size();
                }
                if(!isPreViewModel) {
                    mEditImages.add(imageList.get(initPosition));
                    smallPicAdapter.notifyDataSetChanged();
                    if(mEditImages.size() >= 1){
                        smallRecycleView.scrollToPosition(mEditImages.size() - 1);
                    }
                }
                smallPicAdapter.notifyDataSetChanged();
                pos_top_layout.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.GONE);
                pic_top_pos.setText("" + start);
                picNum++;
                if(allList.contains(imageList.get(initPosition).path)){
                    stickerList.add(imageList.get(initPosition).path);
                }
                checkmark.setBackgroundResource(R.drawable.checkbox_check);
                if (mSelectedImages.isEmpty()) {
                    button_complete.setVisibility(View.GONE);
                } else {
                    button_complete.setVisibility(View.VISIBLE);
                    button_complete.setText(String.format("使用(%s)", mSelectedImages.size()));
                }
            }
        }
        // Copies editPath and isEdit onto imageList at the returned position, which defaults to 0.
        // An empty editPath leaves the item unchanged; pager and strip then prefer the non-empty
        // editPath over path.
        if (resultCode == 10002) {
            if (data != null) {
                ImageInfo editImgInfo = (ImageInfo) data.getSerializableExtra("editImgInfo");
                int position = data.getIntExtra("position", 0);
                if (editImgInfo != null && !"".equals(editImgInfo.editPath)) {
                    imageList.get(position).editPath = editImgInfo.editPath;
                    imageList.get(position).isEdit = editImgInfo.isEdit;
                    adapter.notifyDataSetChanged();
                    smallPicAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private ViewPagerAdapter adapter;
    // Pages over mEditImages in preview and over imageList otherwise. Each page shows editPath
    // when it is non-empty, else path.
    public class ViewPagerAdapter extends PagerAdapter {
        private ViewPagerAdapter() {
        }
        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so edited
            // paths appear at once.
            return POSITION_NONE;
        }
        @Override
        public int getCount() {
            if(isPreViewModel) {
                return mEditImages.size();
            }
            return imageList.size();
        }
        @Override
        public Object instantiateItem( @NonNull View view, int position) {
            // Inflated without a parent, then inserted at index 0 of the pager.
            View imageLayout = inflater.inflate(R.layout.viewpager_item, null);
            final PhotoView imageView = imageLayout.findViewById(R.id.imageView1);

            View ll_bg = imageLayout.findViewById(R.id.viewpager_bg);
            ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            String imagePath = isPreViewModel ? (mEditImages.get(position).editPath != null && !"".equals(mEditImages.get(position).editPath) ? mEditImages.get(position).editPath : mEditImages.get(position).path) : (imageList.get(position).editPath != null && !"".equals(imageList.get(position).editPath) ? imageList.get(position).editPath : imageList.get(position).path);
            NearByHelper.loadImageDef(imageView, imagePath);
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }
        @Override
        public boolean isViewFromObject(View v, @NonNull Object obj) {
            return v.equals(obj);
        }
        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    // Thumbnail strip over the list it is given, which here is mEditImages; tapping a thumbnail
    // moves the pager to that image.
    public class SmallPicAdapter extends RecyclerView.Adapter<SmallPicAdapter.VH> {
        public List<ImageInfo> items;
        public SmallPicAdapter(List<ImageInfo> items) {
            this.items = items;
        }
        @Override
        public int getItemCount() {
            return items.size() ;
        }
        @SuppressLint({"ResourceAsColor", "CheckResult"})
        @Override
        public void onBindViewHolder(final VH holder, final int pos) {
            String path = items.get(pos).editPath != null && !"".equals(items.get(pos).editPath) ? items.get(pos).editPath : items.get(pos).path;
            Glide.with(PicDetailActivity.this).load(path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.img);
            // The border marks the thumbnail whose original path equals the path of the image on
            // screen.
            if(initPosition >= 0 && initPosition < imageList.size()){
                if(imageList.get(initPosition).path.equals(items.get(pos).path)){
                    holder.parent.setBackgroundResource(R.drawable.bg_border_pic);
                }else {
                    holder.parent.setBackgroundColor(ContextCompat.getColor(PicDetailActivity.this, android.R.color.transparent));
                }
            }
            // In preview the mask covers strip items that are no longer selected; outside preview
            // the mask is always hidden.
            if(isPreViewModel) {
                Boolean isContains = mSelectedImages.contains(items.get(pos).path);
                if (isContains) {
                    holder.imgMask.setVisibility(View.GONE);
                } else {
                    holder.imgMask.setVisibility(View.VISIBLE);
                }
            }else {
                holder.imgMask.setVisibility(View.GONE);
            }

            // The edit badge marks items with a non-empty editPath.
            if(items.get(pos).editPath != null && !"".equals(items.get(pos).editPath)) {
                holder.editStatus.setVisibility(View.VISIBLE);
            }else {
                holder.editStatus.setVisibility(View.GONE);
            }
            // In preview the strip index equals the pager index, since both use mEditImages.
            // Otherwise the pager index is found by scanning imageList for the item's original
            // path. pos is the position captured at bind time.
            holder.parent.setOnClickListener(v -> {
                String originalPath = items.get(pos).path;
                if (originalPath != null && !"".equals(originalPath)){
                    if(isPreViewModel){
                        mViewPager.setCurrentItem(pos);
                    }else {
                        for ( int i = 0 ; i < imageList.size() ; i++){
                            if(originalPath.equals(imageList.get(i).path)){
                                mViewPager.setCurrentItem(i);
                                break;
                            }
                        }
                    }
                }
            });
        }
        @NonNull
        @Override
        public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new VH(LayoutInflater.from(PicDetailActivity.this).inflate(R.layout.img_edit_item, parent, false));
        }
        /**
         * Holds the item container (border and click target), the thumbnail, the edit badge and
         * the deselect mask.
         */
        public class VH extends RecyclerView.ViewHolder{
            public final View parent;
            public final ImageView img;
            public final ImageView editStatus;
            public final View imgMask;
            public VH(View itemView) {
                super(itemView);
                parent = itemView.findViewById(R.id.parent);
                img = itemView.findViewById(R.id.img);
                imgMask = itemView.findViewById(R.id.img_mask);
                editStatus = itemView.findViewById(R.id.edit_status);
            }
        }
    }

}
