/*
 * Fills one love/visit list item from an entity, a blur flag and an adapter that supplies display
 * strings and flags. Each setter stores its value, ORs in one dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the object lock and updates only the views
 * those bits affect. The bits are 0x1 entity, 0x2 blur, 0x4 mode view and 0x8 full invalidate.
 * Entity-only views follow 0x9, adapter-derived views follow 0xd, and the photo follows any of
 * 0xf. Bits above 0x8 exist only inside executeBindings and record which side of each condition
 * was taken.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.LoveAndVisitorAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.model.LoveUserInfo;

public class LoveVisitItemBindingImpl extends LoveVisitItemBinding {

    /**
     * Both are null, so there are no included layouts and no id-only views; mapBindings finds all
     * 14 views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Guarded by synchronized(this). It starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * The view at bindings index 5 is not exposed as a public field; its visibility tracks super
     * love.
     */
    @NonNull
    private final View mboundView5;

    public LoveVisitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array indexed by each view's tag number, and the private
        // constructor maps it to super's parameter order. For example, index 0 is the root
        // ShadowLayout, index 8 becomes age and index 13 becomes textBlur.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoveVisitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings has already read these tags to locate the views, so they are cleared here.
        this.age.setTag(null);
        this.avatar.setTag(null);
        this.btnLove.setTag(null);
        this.detailTip.setTag(null);
        this.height.setTag(null);
        this.location.setTag(null);
        this.lock.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.photo.setTag(null);
        this.shadow.setTag(null);
        this.tagNophoto.setTag(null);
        this.textBlur.setTag(null);
        this.visitTime.setTag(null);
        // setRootTag stores this binding on the root so a later bind on the same view can find it.
        // invalidateAll makes the first executeBindings fill every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone passes every mask tested later (0x9,
                // 0xd, 0xf, 0x8), so all views are rebound, including the backgrounds that are
                // built only under 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids matched here are the same ones each setter passes to notifyPropertyChanged. Any
        // other id changes nothing and returns false, so the caller knows the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.LoveUserInfo) variable);
        }
        else if (5 == variableId) {
            setBlur((boolean) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.LoveAndVisitorAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.elrimex.elrimex.model.LoveUserInfo Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The setters OR their bits, so several calls made before the next frame merge into a
            // single executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setBlur(boolean Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.LoveAndVisitorAdapter ModeView) {
        this.mMode_view = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0). Changes made inside a
        // LoveUserInfo therefore show only after setEntity is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // adds a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoveUserInfo entity = mEntity;
        boolean blur = mBlur;
        LoveAndVisitorAdapter modeView = mMode_view;
        int visitTimeVisibility;
        String btnLoveText;
        Drawable btnLoveDrawableLeft;
        int superLoveVisibility;
        int detailTipVisibility;
        boolean female;
        Drawable ageDrawableLeft;
        boolean noPhotoTgVisible;
        String entityHomeTownCity;
        Drawable photoPlaceholder;
        String timeStr;
        boolean superLove;
        String modeViewPhoto;
        int entityStatus;
        String ageStr;
        int ageVisibility;
        String entityUsername;
        boolean homeTownCityEmpty;
        int tagNophotoVisibility;
        int heightVisible;
        String heightStr;
        String detailErrTip;
        int lockVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                String entityUpdatedAt;
                int entitySuperLove;
                // A null entity gives superLove false, status 0, sex 0 and null texts.
                if (entity != null) {
                    entityHomeTownCity = entity.getHome_town_city();
                    entityUpdatedAt = entity.getUpdated_at();
                    entitySuperLove = entity.getSuperLove();
                    entityStatus = entity.getStatus();
                    entityUsername = entity.getUsername();
                }
                else {
                    entitySuperLove = 0;
                    entityStatus = 0;
                    entityHomeTownCity = null;
                    entityUpdatedAt = null;
                    entityUsername = null;
                }
                homeTownCityEmpty = CommonUtil.isEmpty(entityHomeTownCity);
                boolean updatedAtEmpty = CommonUtil.isEmpty(entityUpdatedAt);
                superLove = entitySuperLove == 1;
                boolean statusZero = entityStatus == 0;
                // These bits record the branch taken. For example, superLove true ORs 0x80000A220,
                // which includes 0x2000 and later selects love_DC69FF. superLove false ORs
                // 0x400005110, which includes 0x10 (read getLoveEach) and 0x1000 (love_ff7369).
                dirtyFlags |= homeTownCityEmpty ? 0x80000000L : 0x40000000L;
                dirtyFlags |= updatedAtEmpty ? 0x800000L : 0x400000L;
                dirtyFlags |= superLove ? 0x80000A220L : 0x400005110L;
                dirtyFlags |= statusZero ? 0x200000800L : 0x100000400L;
                // With status 0 the age is VISIBLE and the detail tip is GONE. With any other
                // status the age becomes INVISIBLE but keeps its space, and the detail tip is
                // VISIBLE.
                visitTimeVisibility = updatedAtEmpty ? View.GONE : View.VISIBLE;
                btnLoveText = btnLove.getResources().getString(superLove ? R.string.love_super : R.string.love_each);
                btnLoveDrawableLeft = AppCompatResources.getDrawable(btnLove.getContext(),
                        superLove ? R.drawable.super_love_item_icon : R.drawable.like_each_item_icon);
                superLoveVisibility = superLove ? View.VISIBLE : View.GONE;
                detailTipVisibility = statusZero ? View.GONE : View.VISIBLE;
                ageVisibility = statusZero ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                // When only blur or the mode view changed, these defaults never reach the views,
                // because every view set from them sits under the 0x9 check.
                superLove = false;
                entityStatus = 0;
                visitTimeVisibility = 0;
                superLoveVisibility = 0;
                detailTipVisibility = 0;
                ageVisibility = 0;
                homeTownCityEmpty = false;
                btnLoveText = null;
                btnLoveDrawableLeft = null;
                entityHomeTownCity = null;
                entityUsername = null;
            }
            // Sex and the photo url are computed on any change because the photo reload at the end
            // depends on all of the variables.
            int entitySex = entity != null ? entity.getSex() : 0;
            if (modeView != null) {
                modeViewPhoto = modeView.getPhoto(entity);
            }
            else {
                modeViewPhoto = null;
            }
            // sex 0 is shown as female
            female = entitySex == 0;
            dirtyFlags |= female ? 0x80000L : 0x40000L;
            if ((dirtyFlags & 0x9L) != 0) {
                // Set only when the entity section will apply. 0x2200000 includes 0x200000, which
                // picks love_female; 0x1100000 includes 0x100000, which picks love_male.
                dirtyFlags |= female ? 0x2200000L : 0x1100000L;
            }
            photoPlaceholder = AppCompatResources.getDrawable(photo.getContext(),
                    female ? R.drawable.love_female_photo_default : R.drawable.love_male_avatar_default);
            if ((dirtyFlags & 0x9L) != 0) {
                ageDrawableLeft = AppCompatResources.getDrawable(age.getContext(),
                        female ? R.drawable.icon_female_white : R.drawable.icon_male_white);
            }
            else {
                ageDrawableLeft = null;
            }
            // These values depend on both the entity and the adapter. A null modeView gives null
            // strings and false flags, and heightVisible 0, which equals View.VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean itemLock;
                if (modeView != null) {
                    ageStr = modeView.getAgeStr(entity);
                    detailErrTip = modeView.getDetailErrTip(entity);
                    noPhotoTgVisible = modeView.noPhotoTgVisible(entity);
                    heightStr = modeView.getHeightStr(entity);
                    itemLock = modeView.isItemLock(entity);
                    heightVisible = modeView.heightVisible(entity);
                    timeStr = modeView.getTimeStr(entity);
                }
                else {
                    noPhotoTgVisible = false;
                    itemLock = false;
                    heightVisible = 0;
                    timeStr = null;
                    ageStr = null;
                    detailErrTip = null;
                    heightStr = null;
                }
                // A true noPhotoTgVisible sets 0x20000, and only then is the entity avatar read
                // further down.
                dirtyFlags |= noPhotoTgVisible ? 0x20080L : 0x10040L;
                dirtyFlags |= itemLock ? 0x20000000L : 0x10000000L;
                tagNophotoVisibility = noPhotoTgVisible ? View.VISIBLE : View.GONE;
                lockVisibility = itemLock ? View.VISIBLE : View.GONE;
            }
            else {
                heightVisible = 0;
                tagNophotoVisibility = 0;
                noPhotoTgVisible = false;
                detailErrTip = null;
                heightStr = null;
                ageStr = null;
                timeStr = null;
                lockVisibility = 0;
            }
        }
        else {
            ageVisibility = 0;
            heightVisible = 0;
            lockVisibility = 0;
            visitTimeVisibility = 0;
            superLoveVisibility = 0;
            detailTipVisibility = 0;
            tagNophotoVisibility = 0;
            homeTownCityEmpty = false;
            female = false;
            superLove = false;
            entityStatus = 0;
            noPhotoTgVisible = false;
            entityHomeTownCity = null;
            entityUsername = null;
            ageDrawableLeft = null;
            detailErrTip = null;
            heightStr = null;
            ageStr = null;
            btnLoveText = null;
            btnLoveDrawableLeft = null;
            photoPlaceholder = null;
            modeViewPhoto = null;
            timeStr = null;
        }

        Drawable locationBackground;
        Drawable heightBackground;
        // These backgrounds depend on no variable, so they are built only on a full invalidate,
        // for example once after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            locationBackground = ShapeUtil.getRoundedRectangle(R.color.love_location, 3.0F);
            heightBackground = ShapeUtil.getRoundedRectangle(R.color.love_height, 3.0F);
        }
        else {
            heightBackground = null;
            locationBackground = null;
        }

        // Each value is read only if its branch bit is set, and otherwise takes a zero or null
        // default. For example, hideLocation starts true only when the city is non-empty
        // (0x40000000) and the status is not 0.
        String entityAvatar = (dirtyFlags & 0x20000L) != 0 && entity != null ? entity.getAvatar() : null;
        int femaleColor = (dirtyFlags & 0x200000L) != 0 ? R.color.love_female : 0;
        int superLoveColor = (dirtyFlags & 0x2000L) != 0 ? R.color.love_DC69FF : 0;
        boolean loveEach = (dirtyFlags & 0x10L) != 0 && (entity != null ? entity.getLoveEach() : 0) == 1;
        int loveEachColor = (dirtyFlags & 0x1000L) != 0 ? R.color.love_ff7369 : 0;
        boolean hideLocation = (dirtyFlags & 0x40000000L) != 0 && entityStatus != 0;
        int maleColor = (dirtyFlags & 0x100000L) != 0 ? R.color.love_male : 0;

        Drawable btnLoveBackground;
        Drawable ageBackground;
        int locationVisibility;
        int btnLoveVisibility;
        // Example: city "X" with status 3 hides the location through 0x40000000, and an empty city
        // hides it whatever the status. superLove forces the button to show even when getLoveEach
        // is not 1.
        if ((dirtyFlags & 0x9L) != 0) {
            // a super love always shows the love button
            if (superLove) {
                loveEach = true;
            }
            int btnLoveColor = superLove ? superLoveColor : loveEachColor;
            int sexColor = female ? femaleColor : maleColor;
            if (homeTownCityEmpty) {
                hideLocation = true;
            }
            dirtyFlags |= loveEach ? 0x2000000000L : 0x1000000000L;
            dirtyFlags |= hideLocation ? 0x8000000L : 0x4000000L;
            btnLoveVisibility = loveEach ? View.VISIBLE : View.GONE;
            // The button uses a 12.5F radius in love_DC69FF for super love, or love_ff7369
            // otherwise. The age badge uses 3.0F in its sex color.
            btnLoveBackground = ShapeUtil.getRoundedRectangle(btnLoveColor, 12.5F);
            ageBackground = ShapeUtil.getRoundedRectangle(sexColor, 3.0F);
            locationVisibility = hideLocation ? View.GONE : View.VISIBLE;
        }
        else {
            locationVisibility = 0;
            btnLoveBackground = null;
            ageBackground = null;
            btnLoveVisibility = 0;
        }

        String avatarUrl;
        if ((dirtyFlags & 0xdL) != 0) {
            // The avatar url is passed only while the no-photo tag shows; otherwise loadAvatar
            // receives null.
            avatarUrl = noPhotoTgVisible ? entityAvatar : null;
        }
        else {
            avatarUrl = null;
        }

        // Each apply block uses the same mask as the block that computed its values, so no view
        // receives a default left over from a skipped branch.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.age, ageBackground);
            TextViewBindingAdapter.setDrawableLeft(this.age, ageDrawableLeft);
            this.age.setVisibility(ageVisibility);
            ViewBindingAdapter.setBackground(this.btnLove, btnLoveBackground);
            TextViewBindingAdapter.setDrawableLeft(this.btnLove, btnLoveDrawableLeft);
            TextViewBindingAdapter.setText(this.btnLove, btnLoveText);
            this.btnLove.setVisibility(btnLoveVisibility);
            this.detailTip.setVisibility(detailTipVisibility);
            TextViewBindingAdapter.setText(this.location, entityHomeTownCity);
            this.location.setVisibility(locationVisibility);
            this.mboundView5.setVisibility(superLoveVisibility);
            TextViewBindingAdapter.setText(this.name, entityUsername);
            this.visitTime.setVisibility(visitTimeVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.age, ageStr);
            NearByHelper.loadAvatar(this.avatar, avatarUrl);
            TextViewBindingAdapter.setText(this.detailTip, detailErrTip);
            TextViewBindingAdapter.setText(this.height, heightStr);
            this.height.setVisibility(heightVisible);
            this.lock.setVisibility(lockVisibility);
            this.tagNophoto.setVisibility(tagNophotoVisibility);
            // textBlur shares lockVisibility with lock, so the two always show or hide together.
            this.textBlur.setVisibility(lockVisibility);
            TextViewBindingAdapter.setText(this.visitTime, timeStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setBackground(this.height, heightBackground);
            ViewBindingAdapter.setBackground(this.location, locationBackground);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any of the four bits. A setBlur call alone (0x2) reaches only this call,
            // which reloads the photo with the current url, placeholder and blur flag.
            NearByHelper.loadImg(this.photo, modeViewPhoto, photoPlaceholder, null, blur);
        }
    }

}
