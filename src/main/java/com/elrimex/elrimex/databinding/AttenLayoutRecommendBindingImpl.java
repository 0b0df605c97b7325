/*
 * Binds an AttentionModel to a recommendation row. The row has an avatar, a user name, a brief
 * line, a description, a follow button with its label and text colour, an indicator image, a
 * background tint and a bottom divider. setEntity records a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits, derives every view value from the entity,
 * and writes all views in one pass. The brief shows the alias name, else the sign, else the user
 * description. A null entity binds the unfollowed label and styling, no text, and hides the brief,
 * description, image and divider.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.model.AttentionModel;
import com.elrimex.elrimex.view.MedalListItemView;

public class AttenLayoutRecommendBindingImpl extends AttenLayoutRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions (layout and medal), mapped to slots 9 and 10
     * of the bindings array so mapBindings collects them too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View bottomLine;
    /**
     * Pending-change bits: 1 means the entity was set and 2 means invalidateAll. executeBindings
     * only writes views when one of these two is present. Higher bits are ORed in during a pass to
     * record which branch each condition took.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.medal, 10);
    }

    /**
     * Slots 0 to 8 of bindings hold views with binding expressions: the root is slot 0 and the
     * divider is slot 8. Slots 9 and 10 hold the id-only views. The superclass receives the public
     * view fields.
     */
    private AttenLayoutRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[4], (ImageView)bindings[7], (ConstraintLayout)bindings[9], (MedalListItemView)bindings[10], (TextView)bindings[2], (TextView)bindings[6]);
        // Starts with every bit dirty; invalidateAll below narrows this to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate each view, so the views keep no
        // leftover tag.
        this.attention.setTag((Object)null);
        this.avatar.setTag((Object)null);
        this.brief.setTag((Object)null);
        this.desc.setTag((Object)null);
        this.img.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.bottomLine = (View)bindings[8];
        this.bottomLine.setTag((Object)null);
        this.name.setTag((Object)null);
        this.tv.setTag((Object)null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot-and-clear under the lock: a setter that runs during this pass re-marks its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AttentionModel entity = this.entity;
        // Nonzero when the entity changed or a full rebind was requested; every view write below
        // depends on this.
        long entityFlags = dirtyFlags & 3L;
        int briefVisibility = 0;
        String entityAvatar;
        String aliasName;
        Drawable attentionBackground;
        boolean notConcern;
        int imgVisibility;
        int rootBackgroundColor;
        int bottomLineVisibility;
        int tvTextColor;
        boolean hasAliasName;
        String entityUserName;
        String userDesc;
        if (entityFlags != 0L) {
            boolean concern;
            boolean special;
            boolean showBottomLine;
            if (entity != null) {
                entityAvatar = entity.getAvatar();
                concern = entity.isConcern();
                aliasName = entity.getAlias_name();
                entityUserName = entity.getUser_name();
                special = entity.isSpecial();
                userDesc = entity.getUser_desc();
                showBottomLine = entity.isShow_bottom_line();
            } else {
                concern = false;
                special = false;
                showBottomLine = false;
                entityAvatar = null;
                aliasName = null;
                entityUserName = null;
                userDesc = null;
            }

            // The ORed bits let later blocks decide which values to compute. For example, the
            // mutual-follow lookup runs only when 0x40000 was set for a followed entity.
            if (entityFlags != 0L) {
                if (concern) {
                    dirtyFlags |= 2105344L;
                } else {
                    dirtyFlags |= 1052672L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (special) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showBottomLine) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }

            attentionBackground = concern
                    ? AppCompatResources.getDrawable(this.attention.getContext(), R.drawable.attention_btn_background_on)
                    : AppCompatResources.getDrawable(this.attention.getContext(), R.drawable.attention_btn_background_off);
            notConcern = !concern;
            imgVisibility = concern ? View.VISIBLE : View.GONE;
            boolean aliasNameEmpty = TextUtils.isEmpty(aliasName);
            // Special entries get the msg_touch tint; all others get white.
            rootBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, special ? R.color.msg_touch : R.color.color_white);
            bottomLineVisibility = showBottomLine ? View.VISIBLE : View.GONE;
            // Followed sets 0x40000, which enables the isAttention lookup below. Not followed sets
            // 0x80000 instead.
            if ((dirtyFlags & 3L) != 0L) {
                if (!concern) {
                    dirtyFlags |= 524296L;
                } else {
                    dirtyFlags |= 262148L;
                }
            }

            // Unfollowed rows use white label text; followed rows use font_off.
            tvTextColor = ViewDataBinding.getColorFromResource(this.tv, !concern ? R.color.color_white : R.color.font_off);
            hasAliasName = !aliasNameEmpty;
            // An empty alias sets 0x100 and 0x40, which gate reading the sign below. When an alias
            // exists, the sign is never read.
            if ((dirtyFlags & 3L) != 0L) {
                if (!aliasNameEmpty) {
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }
        } else {
            notConcern = false;
            rootBackgroundColor = 0;
            bottomLineVisibility = 0;
            imgVisibility = 0;
            tvTextColor = 0;
            hasAliasName = false;
            attentionBackground = null;
            entityAvatar = null;
            entityUserName = null;
            aliasName = null;
            userDesc = null;
        }

        String followText;
        String briefText;
        boolean hasSign;
        // Runs for a followed entity (0x40000) or when the alias is empty (0x100/0x40).
        if ((dirtyFlags & 0x40140L) != 0L) {
            long attentionFlags = dirtyFlags & 0x40000L;
            if (attentionFlags != 0L) {
                boolean mutualAttention;
                if (entity != null) {
                    mutualAttention = entity.isAttention();
                } else {
                    mutualAttention = false;
                }

                if (attentionFlags != 0L) {
                    if (mutualAttention) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // A followed user gets huxiangguanzhu when the follow is mutual, otherwise
                // yiguanzhu.
                followText = this.tv.getResources().getString(mutualAttention ? R.string.huxiangguanzhu : R.string.yiguanzhu);
            } else {
                followText = null;
            }

            if ((dirtyFlags & 0x140L) != 0L) {
                if (entity != null) {
                    briefText = entity.getSign();
                } else {
                    briefText = null;
                }
                // An empty sign sets 0x10, which makes the block below read the user description.
                boolean signEmpty = TextUtils.isEmpty(briefText);
                hasSign = !signEmpty;
                if ((dirtyFlags & 0x100L) != 0L) {
                    if (!signEmpty) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            } else {
                hasSign = false;
                briefText = null;
            }
        } else {
            hasSign = false;
            followText = null;
            briefText = null;
        }

        long briefFlags = dirtyFlags & 3L;
        // The brief is visible by default and is hidden only when there is no alias, no sign and
        // no user description.
        boolean showBrief = true;
        boolean hasAliasOrSign;
        if (briefFlags != 0L) {
            if (hasAliasName) {
                hasAliasOrSign = true;
            } else {
                hasAliasOrSign = hasSign;
            }

            // An unfollowed entity overrides the label with guanzhu. The followed branch above
            // only runs when followed, so exactly one of the three labels results.
            if (notConcern) {
                followText = this.tv.getResources().getString(R.string.guanzhu);
            }

            if (briefFlags != 0L) {
                // Either outcome sets a bit in 0x408000, so hasUserDesc is always evaluated on a
                // binding pass.
                if (hasAliasOrSign) {
                    dirtyFlags |= 8421376L;
                } else {
                    dirtyFlags |= 4210688L;
                }
            }
        } else {
            hasAliasOrSign = false;
            followText = null;
        }

        boolean hasUserDesc;
        if ((dirtyFlags & 0x408010L) != 0L) {
            if (entity != null) {
                userDesc = entity.getUser_desc();
            }

            if ((dirtyFlags & 0x408000L) != 0L) {
                hasUserDesc = !TextUtils.isEmpty(userDesc);
            } else {
                hasUserDesc = false;
            }
        } else {
            hasUserDesc = false;
        }

        // the brief falls back from the sign to the user description
        if ((dirtyFlags & 0x100L) != 0L) {
            if (!hasSign) {
                briefText = userDesc;
            }
        } else {
            // With an alias present, briefText is reset here and replaced by the alias below.
            briefText = null;
        }

        long visibilityFlags = dirtyFlags & 3L;
        int descVisibility;
        // Worked cases. Empty alias, sign "hi", description "x": brief shows "hi" and the
        // description is visible. Alias and sign empty, description "x": brief shows "x" and the
        // description is GONE, so "x" is not shown twice. All three empty: both views are GONE.
        if (visibilityFlags != 0L) {
            boolean showDesc;
            if (hasAliasOrSign) {
                showDesc = hasUserDesc;
            } else {
                showDesc = false;
            }

            if (!hasAliasOrSign) {
                showBrief = hasUserDesc;
            }

            if (visibilityFlags != 0L) {
                if (showDesc) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showBrief) {
                    dirtyFlags |= 536870912L;
                } else {
                    dirtyFlags |= 268435456L;
                }
            }

            descVisibility = showDesc ? View.VISIBLE : View.GONE;
            briefVisibility = showBrief ? View.VISIBLE : View.GONE;
        } else {
            // Unused value: views are only written under the same condition that sets the real
            // visibility.
            descVisibility = 0;
        }

        long bindFlags = dirtyFlags & 3L;
        // an alias name takes precedence over the sign in the brief
        if (bindFlags != 0L) {
            if (hasAliasName) {
                briefText = aliasName;
            }
        } else {
            briefText = null;
        }

        // All view writes happen together. The description text is set even when its view is
        // hidden.
        if (bindFlags != 0L) {
            ViewBindingAdapter.setBackground(this.attention, attentionBackground);
            NearByHelper.loadAvatar(this.avatar, entityAvatar);
            TextViewBindingAdapter.setText(this.brief, briefText);
            this.brief.setVisibility(briefVisibility);
            TextViewBindingAdapter.setText(this.desc, userDesc);
            this.desc.setVisibility(descVisibility);
            this.img.setVisibility(imgVisibility);
            // The resolved colour int is wrapped as a ColorDrawable for the root background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            this.bottomLine.setVisibility(bottomLineVisibility);
            UserHelper.setUserName(this.name, entityUserName);
            TextViewBindingAdapter.setText(this.tv, followText);
            this.tv.setTextColor(tvTextColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 2, which executeBindings treats like an entity change, so
            // every value is recomputed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEntity(@Nullable AttentionModel entity) {
        this.entity = entity;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 19 is accepted and is cast to AttentionModel; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (19 == variableId) {
            this.setEntity((AttentionModel)variable);
            return true;
        }
        return false;
    }

    public AttenLayoutRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array matching the indices used by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
}
