/*
 * Fills one row from an AttentionModel. setEntity or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind; executeBindings later reads the model once, derives colors, drawables, texts
 * and visibilities, and pushes them to the views. The constructor maps the nine views of the
 * inflated layout by index, stores them in the superclass fields, and calls invalidateAll so that
 * the first pass runs with whatever entity is set by then. After construction, every read and
 * write of mDirtyFlags happens inside synchronized(this). A null entity leaves every model value
 * at its default, so the row shows the unfollowed, unhighlighted state.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.model.AttentionModel;

@SuppressWarnings({"unchecked","deprecation"})
public class AttenLayoutAttentionBindingImpl extends AttenLayoutAttentionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Medal has an id but no bound expression, so mapBindings places it in slot 8 by id; the other
    // views are found by their layout tags.
    sViewsWithIds.put(R.id.medal, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView7;
  // dirty flag bits
  private long mDirtyFlags = -1L;

  public AttenLayoutAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 9 covers slots 0 to 8, in the order used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AttenLayoutAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots: 0 root, 1 avatar, 2 name, 3 brief, 4 attention, 5 tv, 6 img, 7 bottom line view, 8
    // medal. The local field count is 0 because no observable fields are watched.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (com.elrimex.elrimex.view.MedalListItemView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag of each mapped view once the lookup is done.
    this.attention.setTag(null);
    this.avatar.setTag(null);
    this.brief.setTag(null);
    this.img.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.name.setTag(null);
    this.tv.setTag(null);
    setRootTag(root);
    // Queues the first binding pass; until that pass runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19, the same id that setEntity notifies, is accepted; any other id returns
    // false and leaves the binding unchanged.
    if (19 == variableId) {
      setEntity((com.elrimex.elrimex.model.AttentionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.elrimex.elrimex.model.AttentionModel Entity) {
    // The model is stored before bit 0x1 is set, so a pass that picks up the bit also reads this
    // model.
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear happen under the lock; a setEntity call made during the pass sets fresh
    // bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AttentionModel entity = mEntity;
    String entityAvatar = null;
    String entityUserName = null;
    String entitySign = null;
    String entityAliasName = null;
    boolean entitySpecial = false;
    boolean entityIsConcern = false;
    boolean entityIsSearch = false;
    boolean entityIsShow_bottom_line = false;
    boolean entityAttentionIsAttention = false;
    int mboundView0BackgroundColor = 0;
    int tvTextColor = 0;
    Drawable attentionBackground = null;
    boolean notConcern = false;
    boolean hasSign = false;
    boolean hasAliasName = false;
    boolean briefVisible = false;
    int attentionVisibility = 0;
    int imgVisibility = 0;
    int bottomLineVisibility = 0;
    int briefVisibility = 0;
    String briefText = null;
    String tvText = null;

    // Either bit 0x1 or bit 0x2 recomputes everything from the model. With a null entity all
    // values keep the defaults above: not special, not followed, not search, no bottom line, no
    // sign or alias.
    if ((dirtyFlags & 0x3L) != 0) {
        if (entity != null) {
            // read entity.avatar
            entityAvatar = entity.getAvatar();
            // read entity.user_name
            entityUserName = entity.getUser_name();
            // read entity.isSpecial
            entitySpecial = entity.isSpecial();
            // read entity.sign
            entitySign = entity.getSign();
            // read entity.isConcern
            entityIsConcern = entity.isConcern();
            // read entity.isSearch
            entityIsSearch = entity.isSearch();
            // read entity.isShow_bottom_line()
            entityIsShow_bottom_line = entity.isShow_bottom_line();
            // read entity.alias_name
            entityAliasName = entity.getAlias_name();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Bits above 0x3 only record which branch each condition took in this local copy; of
            // them, only 0x40 is read again below.
            dirtyFlags |= entitySpecial ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= entityIsConcern ? 0x800800L : 0x400400L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= entityIsSearch ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= entityIsShow_bottom_line ? 0x20000L : 0x10000L;
        }
        // read entity.isSpecial ? @color/msg_touch : @color/color_white
        mboundView0BackgroundColor = getColorFromResource(mboundView0, entitySpecial ? R.color.msg_touch : R.color.color_white);
        // TextUtils.isEmpty treats null and empty strings alike.
        hasSign = !TextUtils.isEmpty(entitySign);
        // read entity.isConcern ? View.VISIBLE : View.GONE
        imgVisibility = entityIsConcern ? View.VISIBLE : View.GONE;
        // read entity.isConcern ? @drawable/attention_btn_background_on : @drawable/attention_btn_background_off
        attentionBackground = AppCompatResources.getDrawable(attention.getContext(), entityIsConcern ? R.drawable.attention_btn_background_on : R.drawable.attention_btn_background_off);
        notConcern = !entityIsConcern;
        // read entity.isSearch ? View.GONE : View.VISIBLE
        attentionVisibility = entityIsSearch ? View.GONE : View.VISIBLE;
        // read entity.isShow_bottom_line() ? View.VISIBLE : View.GONE
        bottomLineVisibility = entityIsShow_bottom_line ? View.VISIBLE : View.GONE;
        hasAliasName = !TextUtils.isEmpty(entityAliasName);
        if ((dirtyFlags & 0x3L) != 0) {
            // When the row is followed, notConcern is false and 0x140 is added, which sets bit
            // 0x40 and enables the follow state text below; when it is not followed, 0x280 leaves
            // 0x40 clear.
            dirtyFlags |= notConcern ? 0x280L : 0x140L;
        }
        // read !entity.isConcern ? @color/color_white : @color/font_off
        tvTextColor = getColorFromResource(tv, notConcern ? R.color.color_white : R.color.font_off);
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= hasSign ? 0x8000L : 0x4000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= hasAliasName ? 0x200000L : 0x100000L;
        }
    }
    // the follow state text is only needed when the entity is followed
    if ((dirtyFlags & 0x40L) != 0) {
        if (entity != null) {
            // read entity.isAttention()
            entityAttentionIsAttention = entity.isAttention();
        }
        // Example: a followed row with isAttention true picks R.string.huxiangguanzhu; with false
        // it picks R.string.yiguanzhu.
        if ((dirtyFlags & 0x40L) != 0) {
            dirtyFlags |= entityAttentionIsAttention ? 0x80000L : 0x40000L;
        }
        // read entity.isAttention() ? @string/huxiangguanzhu : @string/yiguanzhu
        tvText = entityAttentionIsAttention ? tv.getResources().getString(R.string.huxiangguanzhu) : tv.getResources().getString(R.string.yiguanzhu);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Brief shows when either alias or sign is non-empty, and the alias wins. Alias A with
        // sign S shows A; an empty alias with sign S shows S; both empty hides the view.
        briefVisible = hasSign || hasAliasName;
        // read !TextUtils.isEmpty(entity.alias_name) ? entity.alias_name : entity.sign
        briefText = hasAliasName ? entityAliasName : entitySign;
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= briefVisible ? 0x20L : 0x10L;
        }
        briefVisibility = briefVisible ? View.VISIBLE : View.GONE;
    }
    // An unfollowed row overrides tvText with R.string.guanzhu; a followed row keeps the text
    // picked from isAttention.
    if ((dirtyFlags & 0x3L) != 0) {
        // read !entity.isConcern ? @string/guanzhu : tvText
        if (notConcern) {
            tvText = tv.getResources().getString(R.string.guanzhu);
        }
    }
    else {
        // No model change in this pass, so tvText is cleared; it is never applied, because the
        // view updates below share the same 0x3 guard.
        tvText = null;
    }
    // Pushes every derived value only when bit 0x1 or 0x2 was set; NearByHelper and UserHelper
    // receive null for the avatar and name when the entity is null.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapter.setBackground(this.attention, attentionBackground);
        this.attention.setVisibility(attentionVisibility);
        NearByHelper.loadAvatar(this.avatar, entityAvatar);
        TextViewBindingAdapter.setText(this.brief, briefText);
        this.brief.setVisibility(briefVisibility);
        this.img.setVisibility(imgVisibility);
        // The root background is a solid color drawable: msg_touch for special rows and
        // color_white otherwise.
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
        this.mboundView7.setVisibility(bottomLineVisibility);
        UserHelper.setUserName(this.name, entityUserName);
        TextViewBindingAdapter.setText(this.tv, tvText);
        this.tv.setTextColor(tvTextColor);
    }
  }
}
