/*
 * Shows the device's images in a grid so the user can pick one or several, browse them by folder,
 * preview or edit them in a detail screen, or take a new photo, and then hands the chosen file
 * paths back. onCreate reads the intent extras, builds the views, wires the listeners and starts a
 * MediaStore cursor loader when storage access is known. The loader callbacks fill the static
 * mImages list and the folder list. Grid taps go through selectImageFromGrid, which keeps the
 * ordered path list resultList in step with the adapter's own selection. The complete button hands
 * resultList to selectComplete, and onActivityResult merges what the detail, next-step and crop
 * screens send back.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.dravovo.camerasdk.adapter.FolderAdapter;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.dravovo.camerasdk.model.ImageInfo;
import com.dravovo.camerasdk.model.NewFolderInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.ActivityNewPicPickBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.eventbus.LoveUploadEvent;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片选择界面
 */
public class NewPicPickActivity extends BaseFragmentActivity {
    
    /**
     * Loader id that makes mLoaderCallback query every external image. The folder popup's first
     * row restarts this same id.
     */
    private final static int LOADER_ALL = 0;
    /**
     * Loader id that makes mLoaderCallback filter rows by a "path" string read from the args
     * bundle, so a restart with this id needs a non-null bundle.
     */
    private final static int LOADER_CATEGORY = 1;
    
    private GridView mGridView;
    
    /**
     * Options read from the "extra_camerasdk_parameter" extra in initExtra. Almost every method
     * dereferences it, and its image list carries the final paths back out.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo;
    
    private ImageView title_down;
    
    private TextView preview;
    
    private RelativeLayout dropdown;
    
    /**
     * Built on the first showPopupFolder call and reused on every later one.
     */
    private PopupWindow mpopupWindow;
    
    private TextView button_complete;
    
    private TextView mCategoryText;
    
    /**
     * Chosen file paths in the order they were tapped. The detail screen's result replaces this
     * list outright, and the complete button swaps edited copies in at the same indexes.
     */
    private ArrayList<String> resultList = new ArrayList<String>();
    
    /**
     * Lower-cased absolute directories already counted. Two directories that share a folder name
     * therefore add their file counts only once each.
     */
    private final HashSet<String> dirPaths = new HashSet<String>();
    
    /**
     * Folder names already seen, so folders are grouped by name rather than by full path.
     */
    private final HashSet<String> namePaths = new HashSet<String>();
    
    private FolderAdapter mFolderAdapter;
    
    /**
     * Folder entries handed to the popup's FolderAdapter, built only during the first full scan.
     */
    private final ArrayList<NewFolderInfo> mResultFolder = new ArrayList<NewFolderInfo>();
    
    /**
     * Set after the first full scan so later LOADER_ALL reloads skip folder building; onVideoEvent
     * clears it to force a rebuild.
     */
    private boolean hasFolderGened = false;
    
    private ImageGridAdapter mImageAdapter;
    
    /**
     * Static, so every instance of this screen shares one list. The adapter's setData replaces or
     * clears it, and onDestroy empties it.
     */
    public static ArrayList<ImageInfo> mImages = new ArrayList<ImageInfo>();
    
    /**
     * Count of images chosen so far. It starts from the "picNum" extra, goes up and down with grid
     * taps and is sent to the detail screen.
     */
    private int picNum = 0;
    
    /**
     * Selected paths that the detail screen reported in its "stickerList" extra; this list is
     * returned alongside the result.
     */
    private final ArrayList<String> stickerList = new ArrayList<String>();
    
    /**
     * Every path the detail screen has ever reported as a sticker. It lets a deselected and then
     * reselected path return to stickerList.
     */
    private final ArrayList<String> allList = new ArrayList<String>();
    
    /**
     * Slots left to fill, set once in initExtra as max_image minus picNum. For example, a maximum
     * of 9 with 3 already chosen gives 6.
     */
    private int MaxNum;
    
    private String toastMsg;
    
    /**
     * Set to true by every onActivityResult call. While it is true, both loader callbacks throw
     * away their results so a grid just restored from the detail screen is not reset; picking a
     * folder or receiving a video event clears it.
     */
    private boolean isFromDetail = false;
    
    /**
     * Bucket display name of the folder chosen in the popup, used as the only argument of
     * singleCallback's query.
     */
    private String singlePath = "";
    
    /**
     * When true, taps on files ending in "gif" or "GIF" only show a toast; initExtra forces it on
     * for avatars.
     */
    private boolean notGif = false;
    
    private boolean isFromPost = false;
    
    private boolean isAvatar = false;
    
    /**
     * True for post and avatar flows, where the complete button reads "下一步" with the selected
     * count instead of "完成".
     */
    private boolean showNext = false;
    
    /**
     * Starts from the "hasPermission" extra and can flip to true in onResume once storage read
     * access is granted.
     */
    private boolean hasPermission = false;
    
    private ActivityNewPicPickBinding binding;
    
    /**
     * 图片网格适配器，首项可为拍照入口
     */
    public class ImageGridAdapter extends BaseAdapter {
        
        /**
         * The camera tile type, used only for position 0 while showCamera is on.
         */
        private static final int TYPE_CAMERA = 0;
        
        private static final int TYPE_NORMAL = 1;
        
        private final LayoutInflater mInflater;
        
        /**
         * While true, every adapter position is one ahead of its index in mImages because of the
         * camera tile.
         */
        private boolean showCamera = true;
        
        /**
         * In single mode, bind takes the checked state from resultList; otherwise it uses
         * mSelectedImages with a numbered badge.
         */
        private final boolean mode_single;
        
        /**
         * Square tile edge in pixels. It stays 0 until the grid's layout listener calls
         * setItemSize, and bind skips image loading while it is 0.
         */
        private int mItemSize;
        
        /**
         * Layout params for the camera tile. setItemSize replaces them with a tile 3 px narrower
         * than it is tall.
         */
        private AbsListView.LayoutParams mItemLayoutParams;
        
        public ImageGridAdapter(final Context context, final boolean showCamera, final boolean mode_single) {
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.showCamera = showCamera;
            this.mode_single = mode_single;
            this.mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        }
        
        /**
         * Selected ImageInfo objects in tap order; index plus one is the number shown on the tile.
         * Entries come from mImages through getImageByPath or through grid taps, so they are the
         * same objects the grid binds.
         */
        private final ArrayList<ImageInfo> mSelectedImages = new ArrayList<ImageInfo>();
        
        /**
         * Linear scan of mImages that returns the first image whose path matches, ignoring case,
         * or null when nothing matches or the list is empty.
         */
        private ImageInfo getImageByPath(final String path) {
            if (mImages != null && !mImages.isEmpty()) {
                for (ImageInfo image : mImages) {
                    if (image.path.equalsIgnoreCase(path)) {
                        return image;
                    }
                }
            }
            return null;
        }
        
        @Override
        public int getCount() {
            // With the camera tile on, 20 images give 21 cells.
            return showCamera ? mImages.size() + 1 : mImages.size();
        }
        
        @Override
        public ImageInfo getItem(final int i) {
            // The camera slot yields null, and any out-of-range index is caught and also yields
            // null, so every caller null-checks the result.
            try {
                if (showCamera) {
                    if (i == 0) {
                        return null;
                    }
                    return mImages.get(i - 1);
                } else {
                    return mImages.get(i);
                }
            } catch (Exception e) {
                return null;
            }
        }
        
        @Override
        public long getItemId(final int i) {
            return i;
        }
        
        @Override
        public int getViewTypeCount() {
            return 2;
        }
        
        @Override
        public int getItemViewType(final int position) {
            return showCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
        }
        
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // The camera tile is inflated anew on every call and tagged with 1 rather than a
            // ViewHolder. A normal cell reuses convertView through its ViewHolder tag, and the
            // split into two view types keeps a camera view from being handed back as a normal
            // one. All click listeners are set again on every bind so they capture the current
            // position.
            final int type = getItemViewType(position);
            ViewHolder holder;
            if (type == TYPE_CAMERA) {
                convertView = mInflater.inflate(com.elrimex.general.sdk.R.layout.camerasdk_list_item_camera1, parent, false);
                convertView.setTag(1);
                ((ImageView)convertView.findViewById(R.id.image)).setImageResource(com.elrimex.general.sdk.R.drawable.camerasdk_icon_camera);
                ((TextView)convertView.findViewById(R.id.text)).setText("拍照");
                // Swaps in the sized params only when the inflated tile does not already match
                // mItemSize in both directions.
                final AbsListView.LayoutParams tempLayoutParams = (AbsListView.LayoutParams)convertView.getLayoutParams();
                if (tempLayoutParams.height != mItemSize || tempLayoutParams.width != mItemSize) {
                    convertView.setLayoutParams(mItemLayoutParams);
                }
                convertView.setOnClickListener(new OnSingleClickListener() {
                    
                    @Override
                    public void doOnClick(View view) {
                        setStatistics("401247");
                        // The camera is refused once every remaining slot is filled; for example,
                        // with MaxNum 6 and six paths chosen, it shows toastMsg instead.
                        if (MaxNum == resultList.size()) {
                            ToastShow.show(NewPicPickActivity.this, toastMsg);
                            return;
                        } else {
                            showCameraAction();
                        }
                    }
                });
            } else if (type == TYPE_NORMAL) {
                if (convertView == null) {
                    convertView = mInflater.inflate(com.elrimex.general.sdk.R.layout.camerasdk_list_item_image1, parent, false);
                    holder = new ViewHolder(convertView);
                } else {
                    holder = (ViewHolder)convertView.getTag();
                }
                if (holder != null) {
                    // Tapping the checkbox or the number badge toggles selection. Both listeners
                    // run the same gif check before selectImageFromGrid.
                    holder.img.setOnClickListener(view -> {
                        ImageInfo imageInfo = getItem(position);
                        if (imageInfo == null) {
                            return;
                        }
                        if (notGif && (imageInfo.path.endsWith("gif") || imageInfo.path.endsWith("GIF"))) {
                            ToastShow.show(NewPicPickActivity.this, "图片类型不支持");
                            return;
                        }
                        selectImageFromGrid(imageInfo);
                    });
                    holder.posTopLayout.setOnClickListener(view -> {
                        ImageInfo imageInfo = getItem(position);
                        if (imageInfo == null) {
                            return;
                        }
                        if (notGif && (imageInfo.path.endsWith("gif") || imageInfo.path.endsWith("GIF"))) {
                            ToastShow.show(NewPicPickActivity.this, "图片类型不支持");
                            return;
                        }
                        selectImageFromGrid(imageInfo);
                    });
                    // Tapping the picture itself opens the detail screen, except in QR-code mode,
                    // where it selects the image directly.
                    holder.image.setOnClickListener(view -> {
                        final ImageInfo image = getItem(position);
                        if (image == null) {
                            return;
                        }
                        if (notGif && (image.path.endsWith("gif") || image.path.endsWith("GIF"))) {
                            ToastShow.show(NewPicPickActivity.this, "图片类型不支持");
                            return;
                        }
                        if (mCameraSdkParameterInfo.isQRCode()) {
                            selectImageFromGrid(image);
                            return;
                        }
                        if (mImages == null || mImages.isEmpty()) {
                            return;
                        }
                        final Intent intent = new Intent(NewPicPickActivity.this, PicDetailActivity.class);
                        intent.putExtra("mSelectedImages", resultList);
                        // The camera offset is removed so the detail screen gets an index into
                        // mImages; for example, cell 5 becomes 4.
                        if (showCamera) {
                            intent.putExtra("position", position - 1);
                        } else {
                            intent.putExtra("position", position);
                        }
                        intent.putExtra("picNum", picNum);
                        intent.putExtra("MaxNum", MaxNum);
                        intent.putExtra("max_num_all", mCameraSdkParameterInfo.getMax_image());
                        intent.putExtra("isFromPost", isFromPost);
                        intent.putExtra("isAvatar", isAvatar);
                        // Request 101 is read back in onActivityResult, which adopts the detail
                        // screen's selection.
                        startActivityForResult(intent, 101);
                    });
                    holder.bind(getItem(position));
                }
            }
            return convertView;
        }
        
        public boolean isShowCamera() {
            return showCamera;
        }
        
        /**
         * An unknown path gives null, and removing null leaves the list unchanged, but the grid
         * still redraws.
         */
        public void removeOne(final String path) {
            ImageInfo imageInfo = getImageByPath(path);
            mSelectedImages.remove(imageInfo);
            notifyDataSetChanged();
        }
        
        /**
         * Toggles by list membership, so the badge numbers of later selections shift down by one
         * when an earlier one is removed.
         */
        public void select(final ImageInfo ImageInfo) {
            if (mSelectedImages.contains(ImageInfo)) {
                mSelectedImages.remove(ImageInfo);
            } else {
                mSelectedImages.add(ImageInfo);
            }
            notifyDataSetChanged();
        }
        
        /**
         * Always clears the selection. A non-empty list becomes mImages itself, not a copy, while
         * a null or empty one empties the existing mImages. Callers that want the selection kept
         * must call setSelectedList afterwards.
         */
        public void setData(final ArrayList<ImageInfo> ImageInfos) {
            mSelectedImages.clear();
            
            if (ImageInfos != null && !ImageInfos.isEmpty()) {
                mImages = ImageInfos;
            } else {
                mImages.clear();
            }
            notifyDataSetChanged();
        }
        
        /**
         * The early return avoids a redraw on repeated layouts; each new size also rebuilds the
         * camera tile's params.
         */
        public void setItemSize(final int columnWidth) {
            if (mItemSize == columnWidth) {
                return;
            }
            mItemSize = columnWidth;
            mItemLayoutParams = new AbsListView.LayoutParams(mItemSize - 3, mItemSize);
            
            notifyDataSetChanged();
        }
        
        /**
         * Appends without clearing, so callers first clear through setData. Paths absent from the
         * current mImages, such as ones from another folder, are skipped, and the grid redraws
         * only if something ended up selected.
         */
        public void setSelectedList(final ArrayList<String> ImageInfos) {
            for (String path : ImageInfos) {
                ImageInfo image = getImageByPath(path);
                if (image != null) {
                    mSelectedImages.add(image);
                }
            }
            if (!mSelectedImages.isEmpty()) {
                notifyDataSetChanged();
            }
        }
        
        public void setShowCamera(final boolean show) {
            if (showCamera == show) {
                return;
            }
            
            showCamera = show;
            notifyDataSetChanged();
        }
        
        /**
         * Changes the camera flag without redrawing, for use just before a reload whose setData
         * call will redraw.
         */
        public void setShowCameraWithoutRedraw(final boolean show) {
            if (showCamera == show) {
                return;
            }
            
            showCamera = show;
        }
        
        public class ViewHolder {
            
            public ImageView image;
            
            public ImageView check;
            
            public ImageView img;
            
            public ImageView gifMark;
            
            public ImageView editMark;
            
            public View posTopLayout;
            
            public TextView picTopPos;
            
            public View mask;
            
            /**
             * Stores itself as the view's tag, which getView reads back when it reuses
             * convertView.
             */
            public ViewHolder(final View view) {
                image = view.findViewById(com.elrimex.general.sdk.R.id.image);
                check = view.findViewById(com.elrimex.general.sdk.R.id.check);
                img = view.findViewById(com.elrimex.general.sdk.R.id.img);
                gifMark = view.findViewById(com.elrimex.general.sdk.R.id.gif_mark);
                editMark = view.findViewById(com.elrimex.general.sdk.R.id.edit_mark);
                posTopLayout = view.findViewById(com.elrimex.general.sdk.R.id.pos_top_layout);
                picTopPos = view.findViewById(com.elrimex.general.sdk.R.id.pic_top_pos);
                mask = view.findViewById(com.elrimex.general.sdk.R.id.mask);
                view.setTag(this);
            }
            
            /**
             * A null item, as for the camera slot, leaves the view untouched. The picture and the
             * mask are both forced to the current tile size.
             */
            public void bind(final ImageInfo data) {
                if (data == null) {
                    return;
                }
                
                final ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.height = mItemSize;
                layoutParams.width = mItemSize;
                ViewGroup.LayoutParams maskLayoutParams = mask.getLayoutParams();
                maskLayoutParams.height = mItemSize;
                maskLayoutParams.width = mItemSize;
                
                // A selected image is masked, its checkbox hidden and, when editing is allowed,
                // its position badge shown; for example, the third image tapped shows "3".
                if (!mode_single) {
                    if (mSelectedImages.contains(data)) {
                        mask.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                        if (mCameraSdkParameterInfo.isCanEdit()) {
                            posTopLayout.setVisibility(View.VISIBLE);
                        } else {
                            posTopLayout.setVisibility(View.GONE);
                        }
                        int position = mSelectedImages.indexOf(data) + 1;
                        picTopPos.setText(String.valueOf(position));
                        img.setImageResource(com.elrimex.general.sdk.R.drawable.checkbox_check);
                    } else {
                        img.setVisibility(View.VISIBLE);
                        posTopLayout.setVisibility(View.GONE);
                        mask.setVisibility(View.GONE);
                        img.setImageResource(com.elrimex.general.sdk.R.drawable.checkbox_normal);
                    }
                } else {
                    posTopLayout.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    if (resultList.contains(data.path)) {
                        mask.setVisibility(View.VISIBLE);
                        img.setImageResource(com.elrimex.general.sdk.R.drawable.checkbox_check);
                    } else {
                        mask.setVisibility(View.GONE);
                        img.setImageResource(com.elrimex.general.sdk.R.drawable.checkbox_normal);
                    }
                }
                // Shows the edited copy when one exists, otherwise the original file. The edit
                // mark appears only for a non-empty editPath, and the gif mark for a path ending
                // in "gif" or "GIF".
                if (mItemSize > 0) {
                    String imagePath = TextUtils.isEmpty(data.editPath) ? data.path : data.editPath;
                    NearByHelper.loadImageDef(image, imagePath);
                    editMark.setVisibility(data.editPath != null && !data.editPath.isEmpty() ? View.VISIBLE : View.GONE);
                    editMark.setImageResource(R.drawable.pic_edit_status);
                    if (data.path.endsWith("gif") || data.path.endsWith("GIF")) {
                        gifMark.setBackgroundResource(com.elrimex.general.sdk.R.drawable.pic_gif);
                        gifMark.setVisibility(View.VISIBLE);
                    } else {
                        gifMark.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    
    private final LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        
        // Column 0 is the file path, 1 the display name and 2 the modified date, which serves both
        // as the sort key and as the ImageInfo timestamp.
        private final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                                   MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media._ID,
                                                   MediaStore.Images.Media.SIZE};
        
        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Every external image, newest first.
            if (id == LOADER_ALL) {
                return new CursorLoader(NewPicPickActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null,
                    null,
                    IMAGE_PROJECTION[2] + " DESC");
            } else if (id == LOADER_CATEGORY) {
                // Images whose path contains the "path" argument anywhere, newest first.
                return new CursorLoader(NewPicPickActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    IMAGE_PROJECTION[0] + " like ?",
                    new String[] {"%" + args.getString("path") + "%"},
                    IMAGE_PROJECTION[2] + " DESC");
            }
            
            // Any other id returns null.
            return null;
        }
        
        @Override
        public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor data) {
            // A cursor with no rows leaves the grid and folders as they are; rows with an empty
            // path are skipped.
            if (data == null) {
                return;
            }
            final ArrayList<ImageInfo> tempImages = new ArrayList<ImageInfo>();
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    final String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    final String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    final long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    final ImageInfo image = new ImageInfo(path, name, dateTime);
                    tempImages.add(image);
                    // Folders are built only during the first scan. The first time a folder name
                    // appears, its entry takes the current, newest, image as cover, and its count
                    // is the number of files in that directory on disk ending in lower-case .jpg,
                    // .png, .jpeg or .gif. A folder with a count of 0 is left out.
                    if (!hasFolderGened) {
                        final File folderFile = new File(path).getParentFile();
                        if (folderFile == null) {
                            continue;
                        }
                        final String dirPath = folderFile.getAbsolutePath();
                        
                        if (!namePaths.contains(folderFile.getName())) {
                            namePaths.add(folderFile.getName());
                            dirPaths.add(dirPath.toLowerCase());
                            final NewFolderInfo folder = new NewFolderInfo();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover1 = image.path;
                            final String[] fileNames = folderFile.list(
                                (dir, filename) -> filename.endsWith(".jpg") || filename.endsWith(".png")
                                    || filename.endsWith(".jpeg") || filename.endsWith(".gif"));
                            
                            int num = (fileNames == null) ? 0 : fileNames.length;
                            folder.num = num;
                            if (!mResultFolder.contains(folder) && num > 0) {
                                mResultFolder.add(folder);
                            }
                        } else {
                            // A directory sharing an already-seen name adds its own disk count to
                            // that entry once. For example, two "Camera" directories holding 10
                            // and 4 matching files show 14.
                            if (!dirPaths.contains(dirPath.toLowerCase())) {
                                dirPaths.add(dirPath.toLowerCase());
                                for (int i = 0; i < mResultFolder.size(); i++) {
                                    if (folderFile.getName().equals(mResultFolder.get(i).name)) {
                                        final String[] fileNames = folderFile.list(
                                            (dir, filename) -> filename.endsWith(".jpg")
                                                || filename.endsWith(".png")
                                                || filename.endsWith(".jpeg")
                                                || filename.endsWith(".gif"));
                                        int num = (fileNames == null) ? 0 : fileNames.length;
                                        mResultFolder.get(i).num = mResultFolder.get(i).num + num;
                                    }
                                }
                            }
                        }
                    }
                } while (data.moveToNext());
                
                // Results are dropped while isFromDetail is set, which also leaves hasFolderGened
                // unchanged.
                if (isFromDetail) {
                    return;
                }
                // Replaces the grid contents, re-applies the surviving selection and pushes the
                // folder list to the popup adapter.
                mImageAdapter.setData(tempImages);
                if (resultList != null && !resultList.isEmpty()) {
                    mImageAdapter.setSelectedList(resultList);
                }
                mFolderAdapter.setData(mResultFolder);
                hasFolderGened = true;
            }
        }
        
        @Override
        public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        }
    };
    
    private final LoaderManager.LoaderCallbacks<Cursor> singleCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        
        private final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                                   MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media._ID,
                                                   MediaStore.Images.Media.SIZE};
        
        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Ignores the id and args and matches images whose bucket display name equals
            // singlePath exactly; showPopupFolder starts it with id 2.
            String selection = "bucket_display_name" + " = ? ";
            return new CursorLoader(NewPicPickActivity.this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                selection,
                new String[] {singlePath},
                IMAGE_PROJECTION[2] + " DESC");
        }
        
        @Override
        public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor data) {
            if (data == null) {
                return;
            }
            // Same row handling as mLoaderCallback but with no folder building. It also discards
            // its results while isFromDetail is set.
            final ArrayList<ImageInfo> tempImages = new ArrayList<ImageInfo>();
            
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    final String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    final String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    final long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    final ImageInfo image = new ImageInfo(path, name, dateTime);
                    tempImages.add(image);
                } while (data.moveToNext());
                if (isFromDetail) {
                    return;
                }
                mImageAdapter.setData(tempImages);
                if (resultList != null && !resultList.isEmpty()) {
                    mImageAdapter.setSelectedList(resultList);
                }
            }
        }
        
        @Override
        public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        }
    };
    
    /**
     * Deletes every edited copy still on disk and removes it from the album; the close buttons and
     * the back key run this before finishing.
     */
    private void deleteAllEditPics() {
        for (ImageInfo imageInfo : mImages) {
            if (imageInfo.editPath != null && !imageInfo.editPath.isEmpty()) {
                File file = new File(imageInfo.editPath);
                if (file.exists()) {
                    file.delete();
                    ImageUtil.deleteToAlbum(this, imageInfo.editPath);
                }
            }
        }
    }
    
    /**
     * Undoes the complete button's substitution, putting each original path back where its edited
     * copy stands in resultList. It runs when a later step fails, is cancelled or is denied
     * permission.
     */
    private void restoreOriginalPaths() {
        for (ImageInfo image : mImages) {
            if (image.editPath != null && !image.editPath.isEmpty()) {
                int i = resultList.indexOf(image.editPath);
                if (i >= 0) {
                    resultList.set(i, image.path);
                }
            }
        }
    }
    
    private void initEvent() {
        // Registration here is paired with the unregister call in onDestroy and is what delivers
        // onVideoEvent.
        EventBus.getDefault().register(this);
        dropdown.setOnClickListener(view -> showPopupFolder());
        button_complete.setOnClickListener(new OnSingleClickListener() {
            
            @Override
            public void doOnClick(View view) {
                // The button is disabled at once to block repeat taps; the failure paths in
                // selectComplete and onActivityResult enable it again. Each selected original that
                // has an edited copy is replaced at the same index, so [a, b] with b edited
                // becomes [a, b'].
                if (!resultList.isEmpty()) {
                    button_complete.setEnabled(false);
                    setStatistics("410452_" + LoginUser.getUserId());
                    for (ImageInfo image : mImages) {
                        for (int i = 0; i < resultList.size(); i++) {
                            if (image.path.equals(resultList.get(i)) && image.editPath != null
                                && !image.editPath.isEmpty()) {
                                resultList.remove(i);
                                resultList.add(i, image.editPath);
                            }
                        }
                    }
                    selectComplete();
                }
            }
        });
        
        // Opens the detail screen in preview mode at the first selected path's index in mImages,
        // or at 0 when it is not in the current list.
        preview.setOnClickListener(view -> {
            if (resultList.isEmpty() || mImages == null || mImages.isEmpty()) {
                return;
            }
            setStatistics("401113_preview");
            String previewPath = resultList.get(0);
            final Intent intent = new Intent(this, PicDetailActivity.class);
            int position = 0;
            for (int i = 0; i < mImages.size(); i++) {
                if (previewPath.equals(mImages.get(i).path)) {
                    position = i;
                    break;
                }
            }
            intent.putExtra("mSelectedImages", resultList);// 已选择的图片
            intent.putExtra("position", position);// 点击预览的位置
            intent.putExtra("picNum", picNum);// 已经选择的图片个数
            intent.putExtra("MaxNum", MaxNum);// 还需要选择的图片个数
            intent.putExtra("isPreViewModel", true);
            intent.putExtra("max_num_all", mCameraSdkParameterInfo.getMax_image());
            intent.putExtra("isFromPost", isFromPost);
            intent.putExtra("isAvatar", isAvatar);
            startActivityForResult(intent, 101);
        });
        
        // Runs once and then removes itself. Column width is the grid width minus five spacings,
        // divided by four; for example, a width of 1080 with a spacing of 10 gives (1080 - 50) / 4
        // = 257.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
                final int width = mGridView.getWidth();
                final int desiredWidth = getResources().getDimensionPixelOffset(com.elrimex.general.sdk.R.dimen.space_size);
                final int columnNum = 5;
                final int columnSpace = desiredWidth * columnNum;
                int columnWidth = (width - columnSpace) / (columnNum - 1);
                mImageAdapter.setItemSize(columnWidth);
                mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Sends the user to the system settings page for this app so storage access can be
        // granted; onResume then loads the images.
        binding.toSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                CommonUtil.jumpToAppDetailPage(NewPicPickActivity.this);
            }
        });
    }
    
    /**
     * Must run before initViews, which dereferences mCameraSdkParameterInfo. The toast text
     * depends only on whether "fromType" equals 5.
     */
    private void initExtra() {
        final Intent intent = getIntent();
        picNum = intent.getIntExtra("picNum", 0);
        mCameraSdkParameterInfo = (CameraSdkParameterInfo)intent.getSerializableExtra("extra_camerasdk_parameter");
        MaxNum = mCameraSdkParameterInfo.getMax_image() - picNum;
        notGif = intent.getBooleanExtra("notGif", false);
        isFromPost = intent.getBooleanExtra("isFromPost", false);
        hasPermission = getIntent().getBooleanExtra("hasPermission", false);
        int type = intent.getIntExtra("fromType", 0);
        if (type == 5) {
            toastMsg = String.format("最多只能选择%s张图片哦~", mCameraSdkParameterInfo.getMax_image());
        } else {
            toastMsg = String.format("最多能选%s张哦～", mCameraSdkParameterInfo.getMax_image());
        }
        isAvatar = getIntent().getBooleanExtra("isAvatar", false);
        showNext = isFromPost || isAvatar;
        if (isAvatar) {
            notGif = true;
        }
    }
    
    /**
     * Called from onCreate, and again from onResume once access is granted. restartLoader drops
     * any earlier load with the same id, and without access the grid is emptied and the
     * no-permission view shown.
     */
    private void initImg() {
        if (hasPermission) {
            LoaderManager.getInstance(this).restartLoader(LOADER_ALL, null, mLoaderCallback);
            binding.noPermission.setVisibility(View.GONE);
        } else {
            mImageAdapter.setData(new ArrayList<>());
            binding.noPermission.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 
     * @Title: initViews
     * @Description: 初始化视图
     */
    private void initViews() {
        // Hides the right-hand text when the camera tile is shown. Both title buttons delete
        // edited copies and close with a slide-down animation.
        RelativeLayout rlytLeft = (RelativeLayout)findViewById(com.elrimex.general.sdk.R.id.camerasdk_title_rlyt_left);
        TextView txvRightText = (TextView)findViewById(com.elrimex.general.sdk.R.id.camerasdk_title_txv_right_text);
        if (mCameraSdkParameterInfo.isShow_camera()) {
            txvRightText.setVisibility(View.GONE);
        }
        rlytLeft.setVisibility(View.VISIBLE);
        rlytLeft.setOnClickListener(view -> {
            deleteAllEditPics();
            finish();
            overridePendingTransition(0, R.anim.post_push_down);
        });
        txvRightText.setOnClickListener(view -> {
            deleteAllEditPics();
            finish();
            overridePendingTransition(0, R.anim.post_push_down);
        });
        mCategoryText = (TextView)findViewById(com.elrimex.general.sdk.R.id.camerasdk_actionbar_title);
        dropdown = findViewById(R.id.dropdown);
        button_complete = findViewById(R.id.button_complate);
        title_down = findViewById(R.id.title_down);
        preview = findViewById(R.id.preview);
        if (mCameraSdkParameterInfo.isCanEdit()) {
            preview.setVisibility(View.VISIBLE);
        } else {
            preview.setVisibility(View.GONE);
        }
        // At creation resultList is still empty, so this always takes the disabled branch; the
        // same two-state block is repeated wherever the selection changes.
        if (resultList.isEmpty()) {
            button_complete.setTextColor(Color.parseColor("#676C70"));
            button_complete.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            button_complete.setEnabled(false);
            preview.setTextColor(Color.parseColor("#676C70"));
            preview.setEnabled(false);
            button_complete.setText(showNext ? "下一步" : "完成");
        } else {
            button_complete.setTextColor(getResources().getColor(R.color.color_white));
            button_complete.setBackgroundResource(R.drawable.theme_pic_edit_btn);
            button_complete.setEnabled(true);
            preview.setTextColor(getResources().getColor(R.color.color_white));
            preview.setEnabled(true);
            button_complete.setText(showNext ? "下一步(" + resultList.size() + ")" : "完成");
        }
        mGridView = (GridView)findViewById(R.id.gv_list);
        // The adapter must exist before initEvent's layout listener and initImg, which both call
        // it.
        mImageAdapter = new ImageGridAdapter(this,
            mCameraSdkParameterInfo.isShow_camera(),
            mCameraSdkParameterInfo.isSingle_mode());
        mGridView.setAdapter(mImageAdapter);
        mFolderAdapter = new FolderAdapter(this);
    }
    
    /**
     * Has three outcomes. The post flow compresses and opens the next screen. The avatar flow asks
     * for storage access and then crops. Every other flow returns resultList and stickerList
     * straight to the caller.
     */
    private void selectComplete() {
        if (isFromPost) {
            binding.loading.setVisibility(View.VISIBLE);
            // Compression runs on an IO thread over a copy of resultList, so main-thread changes
            // cannot disturb the loop. AutoDispose drops the subscription when the screen is
            // destroyed.
            Single.create(emitter -> {
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> temp = new ArrayList<>(resultList);
                for (int i = 0; i < temp.size(); i++) {
                    String filePath = SeedingPostUtils.compressPic(temp.get(i), this);
                    list.add(filePath);
                }
                mCameraSdkParameterInfo.setImage_list(list);
                emitter.onSuccess(true);
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                    Lifecycle.Event.ON_DESTROY)))
                .subscribe(aBoolean -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
                    Intent intent = new Intent(this, SelectPicNextActivity.class);
                    intent.putExtras(bundle);
                    // Request 111 is handled in onActivityResult. The button and spinner are reset
                    // 500 ms after the next screen starts.
                    startActivityForResult(intent, 111);
                    new Handler().postDelayed(() -> {
                        button_complete.setEnabled(true);
                        binding.loading.setVisibility(View.GONE);
                    }, 500);
                }, e -> {
                    binding.loading.setVisibility(View.GONE);
                    restoreOriginalPaths();
                    button_complete.setEnabled(true);
                    ToastShow.show(this, "图片处理失败");
                });
        } else {
            // Denied storage access undoes the edited-path swap and enables the button again.
            if (isAvatar) {
                PermissionUtil.getPermissionWithExplain(NewPicPickActivity.this,
                    PermissionUtil.INSTANCE.getStorage(),
                    granted -> {
                        if (granted) {
                            startCrop();
                        } else {
                            restoreOriginalPaths();
                            button_complete.setEnabled(true);
                        }
                        return null;
                    });
            } else {
                mCameraSdkParameterInfo.setImage_list(resultList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.putExtra("stickerList", stickerList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
    
    /**
     * 
     * @Title: selectImageFromGrid
     * @Description: 图片选择效果处理
     * @param ImageInfo
     */
    private void selectImageFromGrid(final ImageInfo ImageInfo) {
        // A null item or a file missing from disk changes nothing, but the button state below is
        // still refreshed.
        if (null == ImageInfo || !new File(ImageInfo.path).exists()) {
        
        } else {
            final boolean mode_single = mCameraSdkParameterInfo.isSingle_mode();
            if (!mode_single) {
                // Deselecting also lowers picNum and drops the path from stickerList. Selecting is
                // refused once resultList holds MaxNum paths.
                if (resultList.contains(ImageInfo.path)) {
                    resultList.remove(ImageInfo.path);
                    picNum--;
                    stickerList.remove(ImageInfo.path);
                } else {
                    if (MaxNum == resultList.size()) {
                        ToastShow.show(NewPicPickActivity.this, toastMsg);
                        return;
                    }
                    picNum++;
                    // A path that the detail screen once reported as a sticker goes back into
                    // stickerList when it is reselected.
                    if (allList.contains(ImageInfo.path)) {
                        stickerList.add(ImageInfo.path);
                    }
                    resultList.add(ImageInfo.path);
                }
                mImageAdapter.select(ImageInfo);
            } else {
                // Single mode replaces the one selection and redraws so bind re-reads resultList.
                resultList.clear();
                resultList.add(ImageInfo.path);
                mImageAdapter.notifyDataSetChanged();
            }
            
        }
        if (resultList.isEmpty()) {
            button_complete.setTextColor(Color.parseColor("#676C70"));
            button_complete.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            button_complete.setEnabled(false);
            preview.setTextColor(Color.parseColor("#676C70"));
            preview.setEnabled(false);
            button_complete.setText(showNext ? "下一步" : "完成");
        } else {
            button_complete.setTextColor(getResources().getColor(R.color.color_white));
            button_complete.setBackgroundResource(R.drawable.theme_pic_edit_btn);
            button_complete.setEnabled(true);
            preview.setTextColor(getResources().getColor(R.color.color_white));
            preview.setEnabled(true);
            button_complete.setText(showNext ? "下一步(" + resultList.size() + ")" : "完成");
        }
    }
    
    /**
     * 按系统版本计算弹窗高度，并显示在锚点视图下方
     */
    private void setPopupWindow(View anchorView) {
        // Above Android N, the height is the window's visible bottom minus the anchor's bottom, so
        // the popup fills the space below the bar; for example, 2200 - 200 gives 2000. On N it
        // uses the screen height instead, and below N it keeps the MATCH_PARENT height set at
        // creation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            Activity activity = (Activity)anchorView.getContext();
            Rect frame = new Rect();
            activity.getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(frame);
            int bottomOffset = frame.bottom - visibleFrame.bottom;
            mpopupWindow.setHeight(bottomOffset);
            mpopupWindow.showAsDropDown(anchorView, 0, 0);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int bottomOffset = anchorView.getResources()
                .getDisplayMetrics()
                .heightPixels - visibleFrame.bottom;
            mpopupWindow.setHeight(bottomOffset);
            mpopupWindow.showAsDropDown(anchorView, 0, 0);
        } else {
            mpopupWindow.showAsDropDown(anchorView, 0, 0);
        }
        // The arrow flips up here and flips back down through the dismiss listener.
        title_down.setImageResource(R.drawable.dropup);
    }
    
    /**
     * Checks only that some camera app can handle a capture intent, then asks for camera access
     * and opens the in-app recorder. startActivity is used without a request code, so nothing
     * comes back through onActivityResult; onVideoEvent handles an event that carries a file.
     */
    private void showCameraAction() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            PermissionUtil.getPermissionWithExplain(NewPicPickActivity.this,
                new IPermission[] {PermissionLists.getCameraPermission()},
                success -> {
                    if (success) {
                        Intent openVideoIntent = new Intent(NewPicPickActivity.this, RecordVideoActivity.class);
                        openVideoIntent.putExtra("type", 1);
                        openVideoIntent.putExtra("describe", "轻触拍摄");
                        openVideoIntent.putExtra("avatar_type", isAvatar ? 1 : 0);
                        startActivity(openVideoIntent);
                    }
                    return null;
                });
        } else {
            ToastShow.show(this, com.elrimex.general.sdk.R.string.camerasdk_msg_no_camera);
        }
    }
    
    /**
     * 弹出文件夹分组弹窗
     */
    private void showPopupFolder() {
        // Built once. A tap anywhere on the popup's root view dismisses it, and focus plus
        // outside-touch let back and outside taps close it too.
        if (mpopupWindow == null) {
            final View popupView = getLayoutInflater().inflate(com.elrimex.general.sdk.R.layout.camerasdk_popup_folder, null);
            final LinearLayout llPopupBg = popupView.findViewById(com.elrimex.general.sdk.R.id.ll_popup);
            llPopupBg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                com.elrimex.general.sdk.R.anim.camerasdk_push_up_in));
            final ListView lsvFolder = popupView.findViewById(com.elrimex.general.sdk.R.id.lsv_folder);
            lsvFolder.setAdapter(mFolderAdapter);
            mpopupWindow = new PopupWindow(this);
            mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);
            mpopupWindow.setOnDismissListener(() -> title_down.setImageResource(R.drawable.dropdown));
            popupView.setOnClickListener(view1 -> mpopupWindow.dismiss());
            // Row 0 reloads all images and restores the camera tile. Any other row loads that
            // folder by name through loader id 2 with the camera tile turned off. Either way,
            // isFromDetail is cleared first so the new results are shown.
            lsvFolder.setOnItemClickListener((adapterView, view, i, l) -> {
                isFromDetail = false;
                mFolderAdapter.setSelectIndex(i);
                new Handler().postDelayed(() -> {
                    mpopupWindow.dismiss();
                    if (i == 0) {
                        LoaderManager.getInstance(this).restartLoader(LOADER_ALL, null, mLoaderCallback);
                        mCategoryText.setText("全部图片");
                        mImageAdapter.setShowCamera(mCameraSdkParameterInfo.isShow_camera());
                    } else {
                        final NewFolderInfo folder = mFolderAdapter.getItem(i);
                        if (null != folder) {
                            mCategoryText.setText(folder.name);
                            singlePath = folder.name;
                            mImageAdapter.setShowCameraWithoutRedraw(false);
                            LoaderManager.getInstance(this).restartLoader(2, null, singleCallback);
                        }
                    }
                }, 100);
            });
            mpopupWindow.setContentView(popupView);
            // Semi-transparent black fills the area around the folder list.
            final ColorDrawable alpha = new ColorDrawable(0xB0000000);
            mpopupWindow.setBackgroundDrawable(alpha);
        }
        
        setPopupWindow(findViewById(R.id.layout_actionbar_root));
    }
    
    /**
     * Crops only the first selected path into a file named from the current time, matching
     * yyyy_MM_dd_HH_mm_ss with a .jpg suffix, in the temporary post folder, which is created if
     * absent. The outcome returns with UCrop.REQUEST_CROP.
     */
    @SuppressLint("SimpleDateFormat")
    private void startCrop() {
        if (resultList.isEmpty()) {
            return;
        }
        String sourcePath = resultList.get(0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String nowTime = sdf.format(new Date());
        nowTime += ".jpg";
        String fileName = "sampleapp_crop_" + nowTime;
        File file = new File(AppPath.POST_PICTURE_TEMP);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(AppPath.POST_PICTURE_TEMP, fileName);
        advancedConfig(UCrop.of(Uri.parse("file://" + sourcePath), Uri.fromFile(file2))).start(this);
    }
    
    /**
     * Fixed-frame cropping with only the scale gesture allowed in each of UCrop's three tabs.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(false);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE, UCropActivity.SCALE);
        return uCrop.withOptions(options);
    }
    
    /**
     * 处理剪切成功的返回值
     * 
     * @param result
     */
    private void handleCropResult(Intent result) {
        // The cropped file is added to the album and announced on the event bus as a JSON list,
        // with 0 for avatars and 1 otherwise, before the single path is returned to the caller.
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            String resultPath = resultUri.getPath();
            ImageUtil.insertToAlbum(this, new File(resultPath));
            ArrayList<String> list = new ArrayList<>();
            list.add(resultPath);
            EventBus.getDefault()
                .post(new LoveUploadEvent(GsonUtil.getGson().toJson(list), isAvatar ? 0 : 1));
            resultList.clear();
            resultList.add(resultPath);
            mCameraSdkParameterInfo.setImage_list(resultList);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
            final Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }
    
    /**
     * 处理剪切失败的返回值
     * 
     * @param result
     */
    private void handleCropError(Intent result) {
        // Shows the crop library's error message when there is one, and a generic toast otherwise.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastShow.show(this, cropError.getMessage(), Toast.LENGTH_LONG);
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for every result, so any loader still running discards its rows until a folder is
        // picked or a video event arrives.
        isFromDetail = true;
        if (requestCode == 101 && null != data) {
            if (resultCode == RESULT_OK) {
                // Adopts the detail screen's list object as the new selection. setData on the same
                // mImages clears the adapter's selection and setSelectedList rebuilds it in the
                // new order.
                resultList = data.getStringArrayListExtra("mSelectedImages");
                stickerList.addAll(data.getStringArrayListExtra("stickerList"));
                allList.addAll(data.getStringArrayListExtra("stickerList"));
                picNum = data.getIntExtra("picNum", 0);
                mImageAdapter.setData(mImages);
                if (resultList != null) {
                    mImageAdapter.setSelectedList(resultList);
                    if (resultList.isEmpty()) {
                        button_complete.setTextColor(Color.parseColor("#676C70"));
                        button_complete.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        button_complete.setEnabled(false);
                        preview.setTextColor(Color.parseColor("#676C70"));
                        preview.setEnabled(false);
                        button_complete.setText(showNext ? "下一步" : "完成");
                    } else {
                        button_complete.setTextColor(getResources().getColor(R.color.color_white));
                        button_complete.setBackgroundResource(R.drawable.theme_pic_edit_btn);
                        button_complete.setEnabled(true);
                        preview.setTextColor(getResources().getColor(R.color.color_white));
                        preview.setEnabled(true);
                        button_complete.setText(showNext ? "下一步(" + resultList.size() + ")" : "完成");
                    }
                    
                }
                
            }
            // Result code 102 from the detail screen skips the grid and goes straight to
            // completion with the returned selection.
            if (resultCode == 102) {
                resultList = data.getStringArrayListExtra("mSelectedImages");
                stickerList.addAll(data.getStringArrayListExtra("stickerList"));
                allList.addAll(data.getStringArrayListExtra("stickerList"));
                selectComplete();
            }
        }
        // The next step succeeded: the final paths are announced on the event bus and returned to
        // the caller.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            resultList = data.getStringArrayListExtra("mSelectedImages");
            EventBus.getDefault()
                .post(new LoveUploadEvent(GsonUtil.getGson().toJson(resultList),
                    isAvatar ? 0 : 1));
            mCameraSdkParameterInfo.setImage_list(resultList);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
            final Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        // The next step was left without success, so the original paths are put back.
        if (requestCode == 111 && resultCode != RESULT_OK) {
            restoreOriginalPaths();
        }
        // A cancel or an error both restore the paths and enable the button again; an error also
        // shows the crop message.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            } else {
                restoreOriginalPaths();
                button_complete.setEnabled(true);
            }
            if (resultCode == UCrop.RESULT_ERROR) {
                handleCropError(data);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras, then views, then listeners, then images: each step uses state the one before
        // sets up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_pic_pick);
        initExtra();
        initViews();
        initEvent();
        initImg();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static list so no later screen sees stale images.
        mImages.clear();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Runs for the back key: edited copies are deleted and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            deleteAllEditPics();
            finish();
            overridePendingTransition(0, R.anim.post_push_down);
        }
        // The key still goes to the base class after the screen has been told to finish.
        return super.onKeyDown(keyCode, event);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent videoEvent) {
        // Only events whose video data is empty are handled; their file is added as a selected
        // path with the complete button enabled.
        if (videoEvent == null) {
            return;
        }
        isFromDetail = false;
        if (TextUtils.isEmpty(videoEvent.getVideoData())) {
            String videoFile = videoEvent.getVideoFile();
            resultList.add(videoFile);
            picNum++;
            button_complete.setTextColor(getResources().getColor(R.color.color_white));
            button_complete.setBackgroundResource(R.drawable.theme_pic_edit_btn);
            button_complete.setEnabled(true);
            preview.setTextColor(getResources().getColor(R.color.color_white));
            preview.setEnabled(true);
            button_complete.setText(showNext ? "下一步(" + resultList.size() + ")" : "完成");
            // If the event reports no access, selection finishes at once. Otherwise the whole
            // library is rescanned with folder building switched back on so the new photo appears.
            if (!videoEvent.hasPermission()) {
                selectComplete();
            } else {
                hasFolderGened = false;
                LoaderManager.getInstance(this).restartLoader(LOADER_ALL, null, mLoaderCallback);
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Loads the images the first time storage read access is found granted after the screen
        // was opened without it, such as after a return from settings.
        if (!hasPermission && XXPermissions.isGrantedPermission(this, PermissionLists.getReadExternalStoragePermission()) && !hasPermission) {
            hasPermission = true;
            initImg();
        }
    }
}
