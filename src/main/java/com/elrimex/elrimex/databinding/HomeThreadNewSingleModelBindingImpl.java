/*
 * binds a thread entity, a provider, an image string and an integer type to a single-item row.
 * Each setter sets one bit in mDirtyFlags and requests a rebind, and executeBindings later takes
 * and clears those bits, derives texts and visibilities only for the inputs that changed, and
 * writes them into the views. Only the entity is registered for observation, so a whole-object
 * change notified by it marks bit 0 again through onFieldChange. Type 3 shows the original-thread
 * line and hides the image and play button; any other type hides the line and decides the image
 * and play button from the image string and the entity's video flag.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeNewSingleImgOrVideoThreadProvider;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.ThreadNormalData;

public class HomeThreadNewSingleModelBindingImpl extends HomeThreadNewSingleModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * maps the ids of views with no binding expression to slots 7-13 of the binding array, so
     * mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crown, 7);
        sViewsWithIds.put(R.id.medal, 8);
        sViewsWithIds.put(R.id.tip1, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tip2, 11);
        sViewsWithIds.put(R.id.v_blank, 12);
        sViewsWithIds.put(R.id.v_bottom_line, 13);
    }

    /**
     * mapBindings walks the root and fills a 14-slot array: slots 0-6 are the bound views found by
     * tag, slots 7-13 come from sViewsWithIds.
     */
    public HomeThreadNewSingleModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeThreadNewSingleModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the 1 is the number of observable local fields, matching the single registration slot
        // that setEntity uses.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.elrimex.elrimex.view.MedalListItemView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (com.elrimex.elrimex.view.SpannableTextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
        );
        // clears the tags that mapBindings used to locate the bound views; the id-mapped views are
        // not touched.
        this.allLayout.setTag(null);
        this.avatar.setTag(null);
        this.fav.setTag(null);
        this.ivImg.setTag(null);
        this.orgThread.setTag(null);
        this.playBtn.setTag(null);
        this.username.setTag(null);
        // invalidateAll comes last so the first pass runs with bit 4 set and every branch in
        // executeBindings fires once.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // every mask tested in executeBindings includes 0x10, so this bit alone forces all
            // views to be written.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // any bit, whether from a setter, an entity change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ThreadNormalData) variable);
        } else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HomeNewSingleImgOrVideoThreadProvider) variable);
        } else if (25 == variableId) {
            setImg((java.lang.String) variable);
        } else if (80 == variableId) {
            // setType takes an int, so a null variable throws NullPointerException when the
            // Integer is unboxed.
            setType((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ThreadNormalData Entity) {
        // updateRegistration with slot 0 moves the observer from the previous entity to this one,
        // so onFieldChange only hears from the current entity.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // together end in one pass.
        super.requestRebind();
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HomeNewSingleImgOrVideoThreadProvider ModeView) {
        this.modeView = ModeView;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setImg(@Nullable java.lang.String Img) {
        this.img = Img;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setType(int Type) {
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // slot 0 is the entity registered in setEntity; no other slot is used, so every
                // other id returns false.
                return onChangeEntity((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(com.elrimex.elrimex.model.ThreadNormalData Entity, int fieldId) {
        // only field id 0, a change of the whole object, marks the entity dirty; a notification
        // for a single property returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // taking and zeroing the flags inside the lock means a setter running during this pass
            // sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadNormalData entity = this.entity;
        HomeNewSingleImgOrVideoThreadProvider modeView = this.modeView;
        String img = this.img;
        int type = this.type;
        // starts true so that type 3 keeps the image hidden without reading img.
        boolean hideImg = true;
        // visibilities default to 0, which is View.VISIBLE, and only the branches below turn them
        // to GONE.
        int ivImgVisibility = 0;
        Author entityAuthor = null;
        Drawable modeViewGetFavBgEntityAuthor = null;
        int modeViewGetAttentionBtnVisibleEntityInt = 0;
        String entityAuthorAvatar = null;
        String threadSubject = null;
        boolean threadSubjectEmpty = false;
        boolean entityAuthorNull = false;
        boolean typeInt3 = false;
        int orgThreadVisibility = 0;

        // 0x13 is entity, provider or full rebind; 0x11 is entity or full rebind. Bits 0x20 and
        // above are set only in this local copy to record which side of a condition was taken, so
        // later blocks compute just the value that side needs.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (entity != null) {
                    threadSubject = entity.getThreadSubject();
                }
                // TextUtils.isEmpty counts null as empty, so a null entity or subject picks 0x400
                // and never builds the prefixed text.
                threadSubjectEmpty = TextUtils.isEmpty(threadSubject);
                if (threadSubjectEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (entity != null) {
                entityAuthor = entity.getAuthor();
            }
            // the provider receives the entity even when it is null; with no provider the fav view
            // gets a null background and visibility 0, which is visible.
            if (modeView != null) {
                modeViewGetAttentionBtnVisibleEntityInt = modeView.getAttentionBtnVisible(entity);
                modeViewGetFavBgEntityAuthor = modeView.getFavBg(entityAuthor);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (entityAuthor != null) {
                    entityAuthorAvatar = entityAuthor.getAvatar();
                }
                // a null author leaves the avatar null and records 0x100, which later turns the
                // username into an empty string.
                entityAuthorNull = entityAuthor == null;
                if (entityAuthorNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // on a full rebind, type 3 records 0x40, 0x10000 and 0x40000, while type 2 records
            // 0x20, 0x8000 and 0x20000, which enable the video check and the image-empty check.
            typeInt3 = type == 3;
            if ((dirtyFlags & 0x18L) != 0) {
                if (typeInt3) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (typeInt3) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (typeInt3) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // the original thread line is only shown for type 3
            if ((dirtyFlags & 0x18L) != 0 && !typeInt3) {
                orgThreadVisibility = View.GONE;
            }
        }

        boolean hidePlayBtn = false;
        if ((dirtyFlags & 0x8000L) != 0) {
            // reached only for types other than 3: the play button is hidden unless a non-null
            // entity holds video, so isHoldVideo false gives GONE.
            hidePlayBtn = !(entity != null && entity.isHoldVideo());
        }
        String originalText = null;
        if ((dirtyFlags & 0x200L) != 0) {
            // a non-empty subject gets a fixed label prefix; the empty case never concatenates, so
            // a null subject cannot become the label followed by null.
            originalText = "原文：" + threadSubject;
        }
        boolean imgEmpty = false;
        if ((dirtyFlags & 0x20000L) != 0) {
            imgEmpty = TextUtils.isEmpty(img);
        }
        String entityAuthorUser_name = null;
        if ((dirtyFlags & 0x80L) != 0 && entityAuthor != null) {
            entityAuthorUser_name = entityAuthor.getUser_name();
        }
        String fromThreadContent = null;
        String usernameText = null;
        if ((dirtyFlags & 0x11L) != 0) {
            // a missing subject or author becomes an empty string, so orgThread and username get
            // empty text.
            fromThreadContent = threadSubjectEmpty ? "" : originalText;
            usernameText = entityAuthorNull ? "" : entityAuthorUser_name;
        }

        int playBtnVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // type 3 overrides the video check made earlier, which only applies to other types.
            if (typeInt3) {
                hidePlayBtn = true;
            }
            dirtyFlags |= hidePlayBtn ? 0x1000L : 0x800L;
            if (hidePlayBtn) {
                playBtnVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (!typeInt3) {
                // for other types the image is hidden only when img is null or empty; type 1 with
                // img "" gives GONE, and type 1 with a non-empty string stays visible.
                hideImg = imgEmpty;
            }
            dirtyFlags |= hideImg ? 0x4000L : 0x2000L;
            if (hideImg) {
                ivImgVisibility = View.GONE;
            }
        }

        // each write uses the same mask as the values it needs, so a view is touched only when one
        // of its inputs changed or on a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            NearByHelper.loadAvatar(this.avatar, entityAuthorAvatar);
            TextViewBindingAdapter.setText(this.orgThread, fromThreadContent);
            TextViewBindingAdapter.setText(this.username, usernameText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.fav, modeViewGetFavBgEntityAuthor);
            this.fav.setVisibility(modeViewGetAttentionBtnVisibleEntityInt);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // the image is reloaded only when img changes or on a full rebind, while its
            // visibility also follows type, so changing type alone toggles visibility without a
            // reload.
            NearByHelper.loadImage3RCorners(this.ivImg, img);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.ivImg.setVisibility(ivImgVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.orgThread.setVisibility(orgThreadVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.playBtn.setVisibility(playBtnVisibility);
        }
    }

    // bits 0-3: entity, modeView, img, type; bit 4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
