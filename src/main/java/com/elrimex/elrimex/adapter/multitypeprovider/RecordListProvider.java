/*
 * Binds listing rows of three categories, chosen by catType 1 to 3, into a multi-type RecyclerView
 * list. Each row shows an image loaded with Glide, a title with a leading image when stuck,
 * region, community, price or pay, refresh time and a one-line tag strip. Tapping a row reads the
 * trimmed detail URL from the row's tag and hands it to WebviewLoadUtil. App.mTopActivity serves
 * as the context for loading images, title images and opening details, so it must be set whenever
 * rows are bound or tapped.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.RecordListResponseData;
import com.elrimex.elrimex.databinding.RecordTagItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.TextViewHelper;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordListProvider extends BaseItemProvider<RecordListResponseData.DataBean.ItemsBean, RecordListProvider.ViewHolder> {
    /**
     * Created once in the constructor and shared by all rows; only clicks on a view with id
     * R.id.view are handled.
     */
    private OnSingleClickListener clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public SpannableTextView subject;
        public TextView area;
        public TextView address;
        public TextView mPrice;
        public TextView mPriceDesc;
        public TextView time;
        public TextView desc;
        public View contentView;
        public TagFlowLayout tag;

        public ViewHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.yeka_image);
            subject = (SpannableTextView) itemView.findViewById(R.id.subject);
            area = (TextView) itemView.findViewById(R.id.area);
            address = (TextView) itemView.findViewById(R.id.address);
            mPrice = (TextView) itemView.findViewById(R.id.price);
            mPriceDesc = (TextView) itemView.findViewById(R.id.price_desc);
            time = (TextView) itemView.findViewById(R.id.date);
            desc = (TextView) itemView.findViewById(R.id.desc);
            contentView = (View) itemView.findViewById(R.id.view);
            tag = (TagFlowLayout) itemView.findViewById(R.id.tag);
        }
    }

    public RecordListProvider() {
        initClickListener();
    }

    /**
     * An empty URL is ignored, so rows without a detail link do nothing on tap.
     */
    private void gotoDetail(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Opens the detail URL against whichever activity is currently on top, not one held by the
        // provider.
        WebviewLoadUtil.addWebviewLoadJS(App.mTopActivity, url);
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (view.getId() == R.id.view) {
                    gotoDetail((String)view.getTag(R.id.view));
                }
            }
        };
    }

    /**
     * The title is set here for every row. For catType 3 it is set again below with the area name,
     * so the later assignment wins.
     */
    private void setData(ViewHolder holder, RecordListResponseData.DataBean.ItemsBean item) {
        loadImage(item.getMainImgUrl(), holder.img);

        if (item.getStick() == 1) {
            holder.subject.setText(TextViewHelper.setLeftJianImage(App.mTopActivity, item.getTitle()));
        } else {
            holder.subject.setText(item.getTitle());
        }

        holder.area.setText(item.getRegion());
        holder.address.setText(item.getCommunity());
        // Labels the row's category from catType; other values leave the desc text as it is.
        if (item.getCatType() == 1) {
            holder.desc.setText("房屋租赁");
        } else if (item.getCatType() == 2) {
            holder.desc.setText("闲置转让");
        } else if (item.getCatType() == 3) {
            holder.desc.setText("人才招聘");
        }

        // Precondition: getJobRecord() is non-null for catType 3. Job rows show the record's pay
        // text instead of a price and hide the unit. The area name is appended to the title as "
        // (area) " when present; the stuck branch appends it whenever it is non-null.
        if (item.getCatType() == 3) {
            holder.mPrice.setText(item.getJobRecord().getShowPay());
            holder.mPriceDesc.setVisibility(View.GONE);

            if (item.getStick() == 1) {
                String areaName = item.getJobRecord().getAreaName();
                holder.subject.setText(TextViewHelper
                        .setLeftJianImage(App.mTopActivity, areaName == null ? item.getTitle() : item.getTitle().concat(" (".concat(areaName).concat(") "))));
            } else if (!TextUtils.isEmpty(item.getJobRecord().getAreaName())) {
                holder.subject.setText(item.getTitle().concat(" (".concat(item.getJobRecord().getAreaName()).concat(") ")));
            } else {
                holder.subject.setText(item.getTitle());
            }
        } else {
            // For catType 2 the price is divided by 100 with integer division, so 12345 shows
            // "123" and the remainder is dropped. All other non-job rows show the raw price with a
            // per-month unit.
            if (item.getCatType() == 2) {
                holder.mPrice.setText(String.valueOf(item.getPrice()/ (long)100));
                holder.mPriceDesc.setVisibility(View.VISIBLE);
                holder.mPriceDesc.setText("元");
            } else {
                holder.mPrice.setText(String.valueOf(item.getPrice()));
                holder.mPriceDesc.setVisibility(View.VISIBLE);
                holder.mPriceDesc.setText("元/月");
            }
        }

        // Shows the refresh time relative to now, as formatted by DateUtil.MsgTimeToNow.
        holder.time.setText(DateUtil.MsgTimeToNow(item.getRefreshAt()));

        // Requires getDetailUrl() to be non-null, since it is trimmed here. The trimmed URL is
        // what gotoDetail later receives.
        holder.itemView.setTag(R.id.view, item.getDetailUrl().trim());
        holder.itemView.setOnClickListener(clickListener);

        // Builds the tag strip only when there is tag text; otherwise the strip is hidden so a
        // recycled row does not keep old tags.
        if (!TextUtils.isEmpty(item.getShowTag())) {
            setTopics(holder.tag, item);
        } else if (holder.tag != null) {
            holder.tag.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the comma-separated tag text into ThreadTag entries whose ids are their positions, so
     * "a,b" gives two tags with ids 0 and 1. String.split drops trailing empty pieces, so a text
     * of just "," yields no tags, and the strip is hidden by the size check below.
     */
    public static void setTopics(TagFlowLayout tagLayout, RecordListResponseData.DataBean.ItemsBean data) {
        if (tagLayout == null || data.getShowTag() == null) {
            return;
        }

        List<ThreadTag> testDatas = new ArrayList<>();

        String[] tags = data.getShowTag().split(",");
        for (int i = 0; i < tags.length; ++i) {
            ThreadTag threadTag = new ThreadTag();
            threadTag.id = i;
            threadTag.name = tags[i];
            testDatas.add(threadTag);
        }

        if (data.getShowTag() == null || testDatas.size() == 0) {
            tagLayout.setVisibility(View.GONE);
            return;
        }

        tagLayout.setVisibility(View.VISIBLE);
        // Limits the strip to a single line of tags.
        tagLayout.maxLine = 1;

        tagLayout.setAdapter(new TagAdapter<ThreadTag>(testDatas) {

            @Override
            public View getView(FlowLayout parent, int position, ThreadTag threadTag) {
                // Inflates one record_tag_item per tag and fills its text through data binding. If
                // binding fails, the view is returned without text.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_tag_item, parent, false);
                RecordTagItemBinding binding = DataBindingUtil.bind(view);
                if (null != binding) {
                    binding.tv.setText(threadTag.getName());
                    binding.tv.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View view) {
                        }
                    });
                }

                return view;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecordListProvider.ViewHolder holder, @NonNull RecordListResponseData.DataBean.ItemsBean data) {
        setData(holder, data);
    }

    @NonNull
    @Override
    public RecordListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.record_item, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Returns without touching the ImageView once the top activity is destroyed. An empty URL or
     * the literal string "null" clears the image. Otherwise Glide loads the image with the
     * application context, shows the wide placeholder while loading and lets Glide choose the disk
     * caching.
     */
    public void loadImage(String imgUrl, ImageView imageView) {
        if (App.mTopActivity.isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)||"null".equals(imgUrl)) {
            imageView.setImageBitmap(null);
            return;
        }

        Glide.with(App.mTopActivity.getApplicationContext())
                .load(imgUrl)
                .placeholder(R.drawable.default_img_wide)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }
}
