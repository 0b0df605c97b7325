/*
 * Binds institution cards: the cover is a local drawable picked by type and sized to a third of
 * the screen width. Below it come the name, the summary and a row of age tags, rebuilt as
 * TextViews on each bind. The cover carries the item as its tag and gets the shared single-click
 * listener.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.ChoiceFilterItem;
import com.elrimex.elrimex.model.EduOrganizationItem;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class ChoiceNormalProvider extends BaseItemProvider<EduOrganizationItem, ChoiceNormalProvider.ViewHolder> {
    private final Activity activity;
    /**
     * Computed once in the constructor by integer division; a 1080-pixel-wide screen gives 360,
     * and 1081 also gives 360.
     */
    private final int mHeight;
    private final OnSingleClickListener onSingleClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.choice_normal_layout, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EduOrganizationItem item) {
        holder.setData(item);
    }

    public ChoiceNormalProvider(Activity activity, OnSingleClickListener onSingleClickListener) {
        this.activity = activity;
        this.onSingleClickListener = onSingleClickListener;
        mHeight = CommonUtil.getScreen(activity).s_width / 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TextView organizationName;
        public TextView describeText;
        public LinearLayout ageTagLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = (ImageView) itemView.findViewById(R.id.choice_normal_image);
            organizationName = (TextView) itemView.findViewById(R.id.organization);
            describeText = (TextView) itemView.findViewById(R.id.describe);
            ageTagLayout = (LinearLayout) itemView.findViewById(R.id.age);
        }

        /**
         * Maps types 0 to 3 onto four drawables (0 uses organization4, 1 to 3 use the matching
         * number); any other type leaves the image the view already shows.
         */
        private void loadImg(int type) {
            switch (type) {
                case 0: {
                    coverImage.setImageResource(R.drawable.organization4);
                    break;
                }
                case 1: {
                    coverImage.setImageResource(R.drawable.organization1);
                    break;
                }
                case 2: {
                    coverImage.setImageResource(R.drawable.organization2);
                    break;
                }
                case 3: {
                    coverImage.setImageResource(R.drawable.organization3);
                }
            }
        }

        public void setData(EduOrganizationItem pEduOrganizationItem) {
            // Bottom padding of 5dp (via dp2px) is added only when the course page has no items;
            // with items the row has top padding alone.
            if (pEduOrganizationItem.getCourse_page().getItems() == null || pEduOrganizationItem.getCourse_page().getItems().size() == 0) {
                rootView.setPadding(0, CommonUtil.dp2px(activity, 5), 0, CommonUtil.dp2px(activity, 5));
            } else {
                rootView.setPadding(0, CommonUtil.dp2px(activity, 5), 0,0);
            }
            // Holders are recycled, so the old tags must be cleared or each bind would append
            // another set.
            ageTagLayout.removeAllViews();
            for (int i = 0; i < pEduOrganizationItem.getAge_tag_list().size(); i++) {
                TextView ageText = new TextView(activity);
                // Height is 15dp via dp2px, while the left margin of 10 and the padding are raw
                // pixels; the text size is 10sp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtil.dp2px(activity, 15));
                layoutParams.setMargins(10, 0, 0, 0);
                ageText.setGravity(Gravity.CENTER);
                ageText.setBackgroundResource(R.drawable.organization_age);
                ageText.setTextColor(activity.getResources().getColor(android.R.color.white));
                ageText.setLayoutParams(layoutParams);
                ageText.setPadding(10, 1, 10, 1);
                ageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                // Each entry of the age tag list must be a ChoiceFilterItem; its name becomes the
                // tag text.
                ageText.setText(((ChoiceFilterItem) pEduOrganizationItem.getAge_tag_list().get(i)).getName());
                ageTagLayout.addView(ageText);
            }
            // Changes the existing params object rather than setting new ones, so the cover takes
            // the fixed height at its next layout.
            coverImage.getLayoutParams().height = mHeight;
            loadImg(pEduOrganizationItem.getType());
            organizationName.setText(pEduOrganizationItem.getName());
            describeText.setText(pEduOrganizationItem.getSummary());
            // The tag lets the shared listener find the tapped institution.
            coverImage.setTag(pEduOrganizationItem);
            coverImage.setOnClickListener(onSingleClickListener);
        }

        /**
         * Applies the margins only when the view's layout params support margins; otherwise
         * nothing changes. requestLayout makes the new margins take effect.
         */
        public void setMargins(View v, int l, int t, int r, int b) {
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                p.setMargins(l, t, r, b);
                v.requestLayout();
            }
        }
    }
}
