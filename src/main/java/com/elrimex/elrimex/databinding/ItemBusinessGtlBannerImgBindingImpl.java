/*
 * Concrete binding for item_business_gtl_banner_img that shows a BannerBean's image and toggles
 * the video player. executeBindings resizes the bean's imageurl through CommonUtil.imgToAtt3Size
 * and hands the result to NearByHelper.loadImageCorners. It makes the player visible only when
 * subject equals "video". setEntity sets bit 0x1 and invalidateAll sets bit 0x2; either bit
 * triggers the whole update, and the bits are read and cleared under the object's lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.view.videoplaysimple.SimpleVideoStandard;

public class ItemBusinessGtlBannerImgBindingImpl extends ItemBusinessGtlBannerImgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // cv and v_blank have ids but no binding expressions, so they are registered at indices 3 and
    // 4 for mapBindings to find by id. Indices 0 to 2 belong to the tagged cl, image and player
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv, 3);
    sViewsWithIds.put(R.id.v_blank, 4);
  }
  // views
  @NonNull
  private final ImageView mboundView1;

  public ItemBusinessGtlBannerImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots: 0 is cl, 1 the image, 2 the player, 3 cv and 4 vBlank.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemBusinessGtlBannerImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[3]
        , (View) bindings[4]
        , (SimpleVideoStandard) bindings[2]
        );
    // Only the tagged views need their marker tags cleared; cv and vBlank were found by id.
    this.cl.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.videoplayer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just 0x2, which lies in the 0x3 mask, so the next executeBindings redoes every
        // view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 19 is the only accepted variable; other ids return false, and a non-BannerBean value
    // makes the cast throw.
    if (19 == variableId) {
      setEntity((BannerBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable BannerBean Entity) {
    this.mEntity = Entity;
    // The lock keeps this bit from being lost when executeBindings resets the flags on another
    // thread.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset together; later setter calls set new bits and request another rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String entitySubject = null;
    BannerBean entity = mEntity;
    boolean entitySubjectVideo = false;
    String imgToAtt3SizeEntityImageurlM640x = null;
    int videoplayerAndroidVisibilityVISIBLEVideoplayerAndroidVisibilityGONE = 0;
    String entityImageurl = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // If entity is null, subject and imageurl both stay null; the image call still
                // runs, receiving whatever imgToAtt3Size returns for null.
                if (entity != null) {
                    // read entity.subject
                    entitySubject = entity.getSubject();
                    // read entity.imageurl
                    entityImageurl = entity.getImageurl();
                }

                // read ("video") . equals (entity.subject)
                entitySubjectVideo = ("video") .equals (entitySubject);
            if((dirtyFlags & 0x3L) != 0) {
                if(entitySubjectVideo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read CommonUtil.imgToAtt3Size(entity.imageurl, "m640x")
                imgToAtt3SizeEntityImageurlM640x = CommonUtil.imgToAtt3Size(entityImageurl, "m640x");
                // read ("video") . equals (entity.subject) ? View.VISIBLE : View.GONE
                videoplayerAndroidVisibilityVISIBLEVideoplayerAndroidVisibilityGONE = ((entitySubjectVideo) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: subject "video" gives View.VISIBLE; "Video", any other text or null gives
    // View.GONE, because equals is called on the literal and compares case-sensitively.
    if ((dirtyFlags & 0x3L) != 0) {
        // The size string and the 0x5 argument are passed on unchanged with the resized url.
        NearByHelper.loadImageCorners(this.mboundView1, imgToAtt3SizeEntityImageurlM640x, 0x5);
        this.videoplayer.setVisibility(videoplayerAndroidVisibilityVISIBLEVideoplayerAndroidVisibilityGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Entity
      flag 1 (0x2L): null
      flag 2 (0x4L): ("video") . equals (entity.subject) ? View.VISIBLE : View.GONE
      flag 3 (0x8L): ("video") . equals (entity.subject) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
