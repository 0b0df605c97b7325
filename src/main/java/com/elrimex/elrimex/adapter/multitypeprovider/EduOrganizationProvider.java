/*
 * Binds one list row for an educational organization: logo, name, summary, up to two course cards,
 * an age-range line and one row of tags cut to the room available, with an ellipsis marker when
 * some tags are left out. onCreateViewHolder inflates the row and attaches one shared click
 * listener to the row and both course images. onBindViewHolder first resets every optional view,
 * then shows only what the item supplies. Clicks read back objects stored as view tags during
 * binding. Tag widths come from one reusable off-screen TextView, so the tag row can be filled
 * before any layout pass.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.ChoiceFilterItem;
import com.elrimex.elrimex.model.CourseItem;
import com.elrimex.elrimex.model.EduOrganizationItem;
import com.elrimex.elrimex.model.EduTagData;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.List;

public class EduOrganizationProvider extends BaseItemProvider<EduOrganizationItem, EduOrganizationProvider.ViewHolder> {
    public Activity mActivity;
    // 标签宽度
    public int tagsLayoutWidth = 0;
    /**
     * Pixels the tags may use: row width minus logo width minus margin. Only the last tag is
     * checked against this limit, because after it no ellipsis is needed.
     */
    public int tagsLayoutWidthMax = 0;
    /**
     * Gap, in pixels, added once per shown tag when tag widths are summed.
     */
    public int dp5;
    /**
     * Created lazily by measureTextViewWidth and reused for every measurement; it is never added
     * to a layout.
     */
    public TextView measureTextView;
    /**
     * One instance shared by all holders; it dispatches on view id, and ids not listed are
     * ignored.
     */
    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            switch (v.getId()) {
                case R.id.img_course1:
                case R.id.img_course2:
                    gotoCourse(v);
                    break;
                case R.id.container:
                    gotoOrganization(v);
                    break;
            }
        }
    };

    /**
     * Both tag limits are computed once from dimension resources. For example, with a row of 300,
     * a logo of 100, a margin of 20 and an ellipsis of 30, the max is 180 and the normal limit is
     * 150.
     */
    public EduOrganizationProvider(Activity activity) {
        mActivity = activity;
        tagsLayoutWidthMax = activity.getResources().getDimensionPixelOffset(R.dimen.edu_ogr_item_width)
                - activity.getResources().getDimensionPixelOffset(R.dimen.edu_ogr_img_width)
                - activity.getResources().getDimensionPixelOffset(R.dimen.edu_ogr_margin);
        tagsLayoutWidth = tagsLayoutWidthMax - activity.getResources().getDimensionPixelOffset(R.dimen.edu_ogr_ellipsis);
        dp5 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_5);
    }

    /**
     * Reads the course stored under R.id.tag during binding; a null slot fails the instanceof
     * check, so nothing opens. The course_url string is formatted with the course id and passed to
     * WebviewLoadUtil.
     */
    private void gotoCourse(View v) {
        if (v.getTag(R.id.tag) instanceof CourseItem) {
            CourseItem courseItem = (CourseItem) v.getTag(R.id.tag);
            String js = mActivity.getString(R.string.course_url);
            WebviewLoadUtil.addWebviewLoadJS(mActivity, String.format(js, courseItem.getId()));
        }
    }

    /**
     * Uses the row's plain tag, which onBindViewHolder sets to the organization item.
     */
    private void gotoOrganization(View v) {
        if (v.getTag() instanceof EduOrganizationItem) {
            EduOrganizationItem item = (EduOrganizationItem) v.getTag();
            ActivityStartTools.gotoOrganization(mActivity, item.getId());
        }
    }

    /**
     * Holders are recycled, so every optional view is reset before binding; otherwise a row would
     * keep cards, age or tags from the previous item. The cards become INVISIBLE and keep their
     * space, while the texts become GONE.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EduOrganizationItem item) {
        // 默认不显示
        ViewHolder.getCard1(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getCard2(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getCourse1Name(holder).setVisibility(View.GONE);
        ViewHolder.getCourse2Name(holder).setVisibility(View.GONE);
        ViewHolder.getAge(holder).setVisibility(View.GONE);
        ViewHolder.getAgeImg(holder).setVisibility(View.GONE);
        ViewHolder.getTagEllipsis(holder).setVisibility(View.GONE);
        // Tag views are hidden, not removed, so the tag loop below can reuse them by index instead
        // of inflating them again.
        if (ViewHolder.getTagLayout(holder).getChildCount() > 0) {
            //循环将已经有的views全部隐藏，后面会判断位置用
            for (int i = 0; i < ViewHolder.getTagLayout(holder).getChildCount(); i++) {
                ViewHolder.getTagLayout(holder).getChildAt(i).setVisibility(View.GONE);
            }
        }
        holder.itemView.setTag(item);
        // Clearing the course slots means a course card left empty by this item cannot open a
        // course from an earlier item.
        ViewHolder.getCourse1Img(holder).setTag(R.id.tag, null);
        ViewHolder.getCourse2Img(holder).setTag(R.id.tag, null);
        // Glide refuses loads for a destroyed activity, so binding is skipped in that case.
        if (!mActivity.isDestroyed()) {
            Glide.with(mActivity).load(item.getLogo_img())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(ViewHolder.getOrganizationImg(holder));
            // The course page or its list may be missing; at most the first two courses are shown.
            List<CourseItem> items = null;
            if (item.getCourse_page() != null) {
                items = item.getCourse_page().getItems();
            }
            if (items != null && items.size() > 0) {
                CourseItem courseItem = items.get(0);
                // A null first entry leaves card 1 hidden, while card 2 can still be shown.
                if (courseItem != null) {
                    ViewHolder.getCard1(holder).setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(courseItem.getCover_img())
                            .error(R.drawable.default_img)
                            .placeholder(R.drawable.default_img)
                            .into(ViewHolder.getCourse1Img(holder));
                    if (CommonUtil.isNotEmpty(courseItem.getName())) {
                        ViewHolder.getCourse1Name(holder).setText(courseItem.getName());
                        ViewHolder.getCourse1Name(holder).setVisibility(View.VISIBLE);
                    }
                    ViewHolder.getCourse1Img(holder).setTag(R.id.tag, courseItem);
                }
                if (items.size() > 1 && items.get(1) != null) {
                    courseItem = items.get(1);
                    ViewHolder.getCard2(holder).setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(courseItem.getCover_img())
                            .error(R.drawable.default_img)
                            .placeholder(R.drawable.default_img)
                            .into(ViewHolder.getCourse2Img(holder));
                    if (CommonUtil.isNotEmpty(courseItem.getName())) {
                        ViewHolder.getCourse2Name(holder).setText(courseItem.getName());
                        ViewHolder.getCourse2Name(holder).setVisibility(View.VISIBLE);
                    }
                    ViewHolder.getCourse2Img(holder).setTag(R.id.tag, courseItem);
                }
            }
            ViewHolder.getOrganizationTitle(holder).setText(item.getName());
            ViewHolder.getOrganizationDesc(holder).setText(item.getSummary());

            // 适应年龄段
            if (item.getAge_tag_list() != null && item.getAge_tag_list().size() > 0) {
                // Names are joined with spaces. A separator is added before each entry once the
                // buffer is non-empty, even when that entry is null or unnamed, so ["3-6", null,
                // "7-9"] gives "3-6  7-9" with two spaces, and ["3-6", null] gives "3-6 ".
                StringBuffer stringBuffer = new StringBuffer();
                for (ChoiceFilterItem choiceFilterItem : item.getAge_tag_list()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(" ");
                    }
                    if (choiceFilterItem != null && CommonUtil.isNotEmpty(choiceFilterItem.getName())) {
                        stringBuffer.append(choiceFilterItem.getName());
                    }
                }
                // The age icon and text are shown only if at least one character was collected.
                if (stringBuffer.length() > 0) {
                    ViewHolder.getAgeImg(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getAge(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getAge(holder).setText(stringBuffer.toString());
                }
            }
            // 标签
            List<EduTagData> tags = item.getSec_tag_list();
            // Tags are added while they fit. Each tag except the last must leave room for the
            // ellipsis (tagsLayoutWidth); the last is checked against tagsLayoutWidthMax. With
            // limits 180/150, a gap of 10 and widths 60, 60, 50: the sums go 70 and 140 (both
            // under 150), then 140+50=190 ≥ 180 stops the loop, so two tags show with the
            // ellipsis.
            if (tags != null && tags.size() > 0) {
                int allTagWidth = 0;
                // 展示的标签个数
                int showTagNum = 0;
                for (int i = 0; i < tags.size(); i++) {
                    //主要部分；
                    //如果小于总宽，就addview；如果大于总宽，则停止循环体；
                    int itemTagWidth = measureTextViewWidth(tags.get(i).getName(), ViewHolder.getTagLayout(holder));
                    if (i == tags.size() - 1) {
                        if (allTagWidth + itemTagWidth >= tagsLayoutWidthMax) {
                            break;
                        }
                    } else {
                        if (allTagWidth + dp5 + itemTagWidth >= tagsLayoutWidth) {
                            break;
                        }
                    }
                    //如果已经有的view大于循环到的i，则不需要新inflate，只需要显示出来即可
                    //如果没有的话则新加一个view
                    allTagWidth +=  dp5 + itemTagWidth;
                    TextView tv;
                    // Tags are shown from index 0 with no gaps, so child i is always the slot for
                    // tag i.
                    if (ViewHolder.getTagLayout(holder).getChildCount() > i) {//这样的话就说明这个view已经存在
                        tv = (TextView) ViewHolder.getTagLayout(holder).getChildAt(i);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv = (TextView)LayoutInflater.from(mActivity).inflate(R.layout.edu_course_tag_layout, ViewHolder.getTagLayout(holder), false);
                        ViewHolder.getTagLayout(holder).addView(tv);
                    }
                    tv.setText(tags.get(i).getName());
                    showTagNum++;
                }
                // 显示 ... 标志
                if (showTagNum < tags.size()) {
                    ViewHolder.getTagEllipsis(holder).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.edu_high_quality_courses_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(clickListener);
        ViewHolder.getCourse1Img(holder).setOnClickListener(clickListener);
        ViewHolder.getCourse2Img(holder).setOnClickListener(clickListener);
        return holder;
    }

    /**
     * 计算文字宽度
     */
    public int measureTextViewWidth(String text,ViewGroup viewGroup) {
        if (measureTextView == null) {
            measureTextView = (TextView)LayoutInflater.from(mActivity).inflate(R.layout.edu_course_tag_layout, viewGroup, false);
        }
        measureTextView.setText(text);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

//调用 measure() 方法，通知视图进行测量
        measureTextView.measure(widthSpec, heightSpec);

//获取视图的实际宽度，单位是像素
        int width = measureTextView.getMeasuredWidth();

        return width;
    }

    /**
     * Looks up the row's views once; the static getters take the holder as an argument.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 机构封面图
        private final ImageView organizationImg;
        // 课程1封面
        private final ImageView course1Img;
        // 课程1名字
        private final TextView course1Name;
        // 课程2封面
        private final ImageView course2Img;
        // 课程2名字
        private final TextView course2Name;
        // 机构标题
        private final TextView organizationTitle;
        // 适应年龄段
        private final TextView age;
        // 适应年龄段图标
        private final View ageImg;
        // 机构描述
        private final TextView organizationDesc;
        // 标签布局
        private final LinearLayout tagLayout;
        // ...标签
        private final View tagEllipsis;
        // 卡片1
        private final View card1;
        // 卡片2
        private final View card2;

        public ViewHolder(View itemView) {
            super(itemView);
            organizationImg = itemView.findViewById(R.id.img_organization);
            course1Img = itemView.findViewById(R.id.img_course1);
            course1Name = itemView.findViewById(R.id.name_course1);
            course2Img = itemView.findViewById(R.id.img_course2);
            course2Name = itemView.findViewById(R.id.name_course2);
            organizationTitle = itemView.findViewById(R.id.title_organization);
            age = itemView.findViewById(R.id.age);
            ageImg = itemView.findViewById(R.id.img_age);
            organizationDesc = itemView.findViewById(R.id.desc_organization);
            tagLayout = itemView.findViewById(R.id.tags_layout);
            tagEllipsis = itemView.findViewById(R.id.ellipsis);
            card1 = itemView.findViewById(R.id.card1);
            card2 = itemView.findViewById(R.id.card2);
        }

        public static TextView getAge(ViewHolder holder) {
            return holder.age;
        }

        public static View getAgeImg(ViewHolder holder) {
            return holder.ageImg;
        }

        public static View getCard1(ViewHolder holder) {
            return holder.card1;
        }

        public static View getCard2(ViewHolder holder) {
            return holder.card2;
        }

        public static ImageView getCourse1Img(ViewHolder holder) {
            return holder.course1Img;
        }

        public static TextView getCourse1Name(ViewHolder holder) {
            return holder.course1Name;
        }

        public static ImageView getCourse2Img(ViewHolder holder) {
            return holder.course2Img;
        }

        public static TextView getCourse2Name(ViewHolder holder) {
            return holder.course2Name;
        }

        public static TextView getOrganizationDesc(ViewHolder holder) {
            return holder.organizationDesc;
        }

        public static ImageView getOrganizationImg(ViewHolder holder) {
            return holder.organizationImg;
        }

        public static TextView getOrganizationTitle(ViewHolder holder) {
            return holder.organizationTitle;
        }

        public static View getTagEllipsis(ViewHolder holder) {
            return holder.tagEllipsis;
        }

        public static LinearLayout getTagLayout(ViewHolder holder) {
            return holder.tagLayout;
        }
    }
}
