/*
 * Binds one SeedingAddItem to a card of eight views: an add image and its caption, an icon, a
 * delete button, a play button and two progress views. setEntity and setStatusHeight each store a
 * value, set a dirty bit under the lock and request a rebind. executeBindings then takes and
 * clears those bits and derives every drawable, caption and visibility from the entity's type,
 * success, status, showDel and feedback values. Intermediate facts pass between its steps as extra
 * bits in the local copy of the flags. A status height change alone only moves the add image's top
 * margin.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.SeedingAddItem;

public class SeedingAddItemBindingImpl extends SeedingAddItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: no layout is included and no view is found by id alone, so all
        // eight views come from the tag-indexed slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SeedingAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an eight-slot array; the private
        // constructor casts each slot to its view type, with slot 0 as the CardView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SeedingAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the entity is not registered for change notices, so only
        // the two setters or invalidateAll lead to a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.elrimex.elrimex.common.RoundProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Each view's lookup tag is cleared once the view is in its slot, and setRootTag then ties
        // the root view to this binding.
        this.addImg.setTag(null);
        this.describe.setTag(null);
        this.icon.setTag(null);
        this.imgDelete.setTag(null);
        this.picLayout.setTag(null);
        this.play.setTag(null);
        this.progressBar.setTag(null);
        this.progressCompress.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit; the checks against 0x5 (entity) and 0x6 (status
                // height) below both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SeedingAddItem) variable);
        }
        else if (74 == variableId) {
            setStatusHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SeedingAddItem Entity) {
        // Bit 0x1 makes executeBindings recompute every entity-driven view.
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setStatusHeight(int StatusHeight) {
        // Bit 0x2 re-applies only the add image's top margin.
        this.statusHeight = StatusHeight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no field changes to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called while binding
            // sets its bit again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeedingAddItem entity = this.entity;
        int statusHeight = this.statusHeight;
        int type;
        boolean success;
        boolean typeNotOne;
        boolean typeIsPic;
        boolean notSuccess;
        int deleteVisibility;
        Drawable playDrawable;
        if ((dirtyFlags & 0x5L) != 0) {
            int showDel;
            // A null entity gives type 0, showDel 0 and success false, so the delete, add, play
            // and progress views all end up GONE.
            if (entity != null) {
                // read entity.showDel
                showDel = entity.getShowDel();
                // read entity.type
                type = entity.getType();
                // read entity.isSuccess()
                success = entity.isSuccess();
            } else {
                showDel = 0;
                type = 0;
                success = false;
            }
            // The bits added here record derived facts: 0x40 or 0x20 success, 0x2000 or 0x4000
            // type is or is not 1, 0x1400000010 or 0xa00000008 picture or not, 0x2000800 or
            // 0x4001000 success or not.
            if (success) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            boolean showDelete = showDel == 1;
            typeNotOne = type != 1;
            typeIsPic = type == 2;
            notSuccess = !success;
            dirtyFlags |= showDelete ? 0x40000000L : 0x20000000L;
            if (typeNotOne) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (typeIsPic) {
                dirtyFlags |= 0x1400000010L;
            } else {
                dirtyFlags |= 0xa00000008L;
            }
            dirtyFlags |= notSuccess ? 0x4001000L : 0x2000800L;
            // Only type 1 can get 0x200000, set when it is successful; that bit later enables the
            // status 3 check for the play button.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (notSuccess) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            deleteVisibility = showDelete ? View.VISIBLE : View.GONE;
            // An item without success shows seeding_upload and a successful one seeding_play;
            // whether the button shows is settled further down.
            playDrawable = AppCompatResources.getDrawable(play.getContext(),
                    notSuccess ? R.drawable.seeding_upload : R.drawable.seeding_play);
        } else {
            playDrawable = null;
            deleteVisibility = 0;
            type = 0;
            success = false;
            typeNotOne = false;
            typeIsPic = false;
            notSuccess = false;
        }
        int status;
        boolean uploading;
        int playVisibility;
        boolean statusIsZero;
        String describeText;
        // Status is read only for successful items, because 0x40, 0x800 and 0x200000 are set only
        // then; feedback is read only for pictures (0x1000000000).
        if ((dirtyFlags & 0x1000200840L) != 0) {
            if ((dirtyFlags & 0x200840L) != 0) {
                if (entity != null) {
                    // read entity.status
                    status = entity.getStatus();
                } else {
                    status = 0;
                }
                // Uploading means successful with status 2; status 3 on the same item leaves the
                // progress bar GONE.
                uploading = (dirtyFlags & 0x40L) != 0 && status == 2;
                if ((dirtyFlags & 0x200000L) != 0) {
                    boolean statusIsThree = status == 3;
                    dirtyFlags |= statusIsThree ? 0x100000L : 0x80000L;
                    playVisibility = statusIsThree ? View.VISIBLE : View.GONE;
                } else {
                    playVisibility = 0;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    statusIsZero = status == 0;
                    if (statusIsZero) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                } else {
                    statusIsZero = false;
                }
            } else {
                status = 0;
                uploading = false;
                playVisibility = 0;
                statusIsZero = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                boolean feedback;
                if (entity != null) {
                    // read entity.isFeedback()
                    feedback = entity.isFeedback();
                } else {
                    feedback = false;
                }
                dirtyFlags |= feedback ? 0x40000L : 0x20000L;
                // For pictures the caption depends on feedback: seeding_add_img_1 when it is true,
                // seeding_add_img otherwise.
                describeText = feedback ? describe.getResources().getString(R.string.seeding_add_img_1)
                        : describe.getResources().getString(R.string.seeding_add_img);
            } else {
                describeText = null;
            }
        } else {
            describeText = null;
            status = 0;
            uploading = false;
            playVisibility = 0;
            statusIsZero = false;
        }
        Drawable typeDrawable;
        boolean videoOrPic;
        String typeText;
        // Non-picture types: type 3 selects the video caption and drawable, and any other type
        // selects the certificate ones.
        if ((dirtyFlags & 0xa00000008L) != 0) {
            // read entity.type==3
            videoOrPic = type == 3;
            if ((dirtyFlags & 0x800000000L) != 0) {
                dirtyFlags |= videoOrPic ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= videoOrPic ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (videoOrPic) {
                    typeText = describe.getResources().getString(R.string.seeding_add_video);
                } else {
                    typeText = describe.getResources().getString(R.string.seeding_add_certificate);
                }
            } else {
                typeText = null;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                typeDrawable = AppCompatResources.getDrawable(addImg.getContext(),
                        videoOrPic ? R.drawable.seeding_add_video : R.drawable.seeding_add_certificate);
            } else {
                typeDrawable = null;
            }
        } else {
            typeText = null;
            typeDrawable = null;
            videoOrPic = false;
        }
        int progressVisibility;
        Drawable addDrawable;
        if ((dirtyFlags & 0x5L) != 0) {
            // A picture sets videoOrPic, so types 2 and 3 share the add view path.
            if (typeIsPic) {
                videoOrPic = true;
            }
            if (!success) {
                uploading = false;
            }
            // A picture uses seeding_add_pic and keeps its feedback caption; other types take the
            // drawable and caption chosen in the step above.
            addDrawable = typeIsPic ? AppCompatResources.getDrawable(addImg.getContext(), R.drawable.seeding_add_pic)
                    : typeDrawable;
            if (!typeIsPic) {
                describeText = typeText;
            }
            if (videoOrPic) {
                dirtyFlags |= 0x4000000000L;
            } else {
                dirtyFlags |= 0x2000000000L;
            }
            dirtyFlags |= uploading ? 0x10000L : 0x8000L;
            progressVisibility = uploading ? View.VISIBLE : View.GONE;
        } else {
            describeText = null;
            addDrawable = null;
            progressVisibility = 0;
            videoOrPic = false;
        }
        // Play visibility by case: for type 1 with success it keeps the status result (status 3
        // VISIBLE, else GONE). For type 1 without success it becomes 0, which is View.VISIBLE, so
        // the upload drawable shows. Any other type becomes GONE in the next check.
        if ((dirtyFlags & 0x2000L) == 0 || notSuccess) {
            playVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (typeNotOne) {
                playVisibility = View.GONE;
            }
        } else {
            playVisibility = 0;
        }
        // The add image and caption show for types 2, 3 and 4 and are GONE for any other type,
        // including type 0 from a null entity.
        boolean showAdd = (dirtyFlags & 0x2000000000L) != 0 && type == 4;
        // The compress view shows when the item is successful with status 0 or 1; e.g. a
        // successful item with status 2 hides it.
        boolean compressing = (dirtyFlags & 0x800000L) != 0 && status == 1;
        int compressVisibility;
        if ((dirtyFlags & 0x800L) != 0) {
            if (statusIsZero) {
                compressing = true;
            }
            dirtyFlags |= compressing ? 0x100000000L : 0x80000000L;
            compressVisibility = compressing ? View.VISIBLE : View.GONE;
        } else {
            compressVisibility = 0;
        }
        int addVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            if (videoOrPic) {
                showAdd = true;
            }
            dirtyFlags |= showAdd ? 0x10000000L : 0x8000000L;
            addVisibility = showAdd ? View.VISIBLE : View.GONE;
        } else {
            addVisibility = 0;
        }
        // Items without success get GONE here, because compressVisibility stays 0 (VISIBLE) when
        // no success bit was set.
        int progressCompressVisibility = (dirtyFlags & 0x5L) != 0 ? (!notSuccess ? compressVisibility : View.GONE) : 0;
        // Runs when the status height changes or on a full invalidate, whether or not the entity
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {
            NearByHelper.setTopMargin(this.addImg, statusHeight);
        }
        // The other views are written only when the entity changed or all is invalidated; what the
        // icon shows is left to NearByHelper.seedingPostAdd.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.addImg, addDrawable);
            this.addImg.setVisibility(addVisibility);
            TextViewBindingAdapter.setText(this.describe, describeText);
            this.describe.setVisibility(addVisibility);
            NearByHelper.seedingPostAdd(this.icon, entity);
            this.imgDelete.setVisibility(deleteVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.play, playDrawable);
            this.play.setVisibility(playVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.progressCompress.setVisibility(progressCompressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
