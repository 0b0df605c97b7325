/*
 * Binds listing rows of three kinds, told apart by catType and labelled 房屋租赁, 闲置转让 and 人才招聘 for
 * values 1, 2 and 3. setData fills the image, title, region, community, price and refresh time. It
 * stores the trimmed detail URL as a tag on the row and attaches one listener that all rows share.
 * Tapping a row reads that tag and, if it is non-empty, opens the URL through WebviewLoadUtil in
 * the top activity. Comma-separated showTag text becomes a one-line tag strip via setTopics.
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
import com.elrimex.elrimex.communication.data.RecordUseInfoListResponseData;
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

public class RecordUseInfoListProvider extends BaseItemProvider<RecordUseInfoListResponseData.DataBean.ItemsBean, RecordUseInfoListProvider.ViewHolder> {
    /**
     * Created once in the constructor and reused for every bound row; the per-row URL travels in
     * the row's tag, not in the listener.
     */
    private OnSingleClickListener clickListener;

    public RecordUseInfoListProvider() {
        super();
        initClickListener();
    }

    /**
     * Static entry point that forwards to the private gotoDetail of the given provider.
     */
    public static void openDetail(RecordUseInfoListProvider bean, String url) {
        bean.gotoDetail(url);
    }

    private void gotoDetail(String url) {
        // Rows without a detail URL store a null tag, so a tap on them ends here without opening
        // anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebviewLoadUtil.addWebviewLoadJS(App.mTopActivity, url);
    }

    private void initClickListener() {
        this.clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Acts only when the clicked view's id is R.id.view, and reads the URL from that
                // view's tag under the same key that setData writes with.
                if (view.getId() == R.id.view) {
                    String url = (String) view.getTag(R.id.view);
                    openDetail(RecordUseInfoListProvider.this, url);
                }

            }
        };
    }


    @Override
    public void onBindViewHolder(@NonNull RecordUseInfoListProvider.ViewHolder holder, @NonNull RecordUseInfoListResponseData.DataBean.ItemsBean item) {
        setData(holder, item);
    }

    @NonNull
    @Override
    public RecordUseInfoListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.record_item, viewGroup, false);
        return new RecordUseInfoListProvider.ViewHolder(view);
    }


    /**
     * Looks up every row view once; setData and setTopics both allow tag to be null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public SpannableTextView subject;
        public TextView area, address;
        public TextView mPrice, mPriceDesc;
        public TextView time, desc;
        public View clickTarget;
        public TagFlowLayout tag;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.yeka_image);
            subject = itemView.findViewById(R.id.subject);
            area = itemView.findViewById(R.id.area);
            address = itemView.findViewById(R.id.address);
            mPrice = itemView.findViewById(R.id.price);
            mPriceDesc = itemView.findViewById(R.id.price_desc);
            time = itemView.findViewById(R.id.date);
            desc = itemView.findViewById(R.id.desc);
            clickTarget = itemView.findViewById(R.id.view);
            tag = itemView.findViewById(R.id.tag);

        }
    }

    private void setData(ViewHolder viewHolder, RecordUseInfoListResponseData.DataBean.ItemsBean ycContent) {
        loadImage(ycContent.getMainImgUrl(), viewHolder.img);
        // Pinned items (stick == 1) get the title with an image prepended by TextViewHelper;
        // catType 3 rebuilds the subject again further down.
        if (ycContent.getStick() == 1) {
            viewHolder.subject.setText(TextViewHelper.setLeftJianImage(App.mTopActivity, ycContent.getTitle()));
        } else {
            viewHolder.subject.setText(ycContent.getTitle());
        }
        viewHolder.area.setText(ycContent.getRegion());
        viewHolder.address.setText(ycContent.getCommunity());
        // A catType outside 1 to 3 leaves desc as it is.
        if (ycContent.getCatType() == 1) {
            viewHolder.desc.setText("房屋租赁");
        } else if (ycContent.getCatType() == 2) {
            viewHolder.desc.setText("闲置转让");
        } else if (ycContent.getCatType() == 3) {
            viewHolder.desc.setText("人才招聘");
        }


        // Recruit rows show the job record's pay text, hide the unit and append the area name in
        // parentheses: title "Cook" with area "West" becomes "Cook (West) ". A pinned row always
        // adds the brackets, with empty text inside when the area is null. An unpinned row drops
        // the brackets when the area is empty.
        if (ycContent.getCatType() == 3) {
            viewHolder.mPrice.setText(ycContent.getJobRecord().getShowPay());
            viewHolder.mPriceDesc.setVisibility(View.GONE);
            if (ycContent.getStick() == 1) {
                viewHolder.subject.setText(TextViewHelper.setLeftJianImage(App.mTopActivity, ycContent.getTitle().concat(" (").concat(ycContent.getJobRecord().getAreaName() == null ? "" : ycContent.getJobRecord().getAreaName()).concat(") ")));
            } else {
                if (!TextUtils.isEmpty(ycContent.getJobRecord().getAreaName())) {
                    viewHolder.subject.setText(ycContent.getTitle().concat(" (").concat(ycContent.getJobRecord().getAreaName()).concat(") "));
                } else {
                    viewHolder.subject.setText(ycContent.getTitle());
                }
            }

        } else if (ycContent.getCatType() == 2) {
            // Transfer prices are divided by 100 before display with the 元 unit; every other
            // non-recruit row shows the raw price with 元/月.
            viewHolder.mPrice.setText(String.valueOf(ycContent.getPrice() / 100L));
            viewHolder.mPriceDesc.setVisibility(View.VISIBLE);
            viewHolder.mPriceDesc.setText("元");
        } else {
            viewHolder.mPrice.setText(String.valueOf(ycContent.getPrice()));
            viewHolder.mPriceDesc.setVisibility(View.VISIBLE);
            viewHolder.mPriceDesc.setText("元/月");
        }
        viewHolder.time.setText(DateUtil.MsgTimeToNow(ycContent.getRefreshAt()));
        // The tag is reset to null when the URL is empty, because holders are reused and would
        // otherwise keep the previous row's link.
        if (!TextUtils.isEmpty(ycContent.getDetailUrl())) {
            viewHolder.itemView.setTag(R.id.view, ycContent.getDetailUrl().trim());
        } else {
            viewHolder.itemView.setTag(R.id.view, null);
        }

        viewHolder.itemView.setOnClickListener(clickListener);
        // With no showTag the strip is hidden here; otherwise setTopics decides whether it is
        // visible.
        if (!TextUtils.isEmpty(ycContent.getShowTag())) {
            setTopics(viewHolder.tag, ycContent);
        } else if (viewHolder.tag != null) {
            viewHolder.tag.setVisibility(View.GONE);
        }

    }

    /**
     * Skips loading when the top activity is destroyed. An empty URL or the literal text "null"
     * clears the image instead of showing the placeholder. Glide is given the application context,
     * not the activity.
     */
    public void loadImage(String url, ImageView imageView) {
        if (App.mTopActivity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            imageView.setImageBitmap(null);
        } else {
            Glide.with(App.mTopActivity.getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.default_img_wide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        }
    }

    public static void setTopics(TagFlowLayout tag, RecordUseInfoListResponseData.DataBean.ItemsBean param) {
        if (tag == null) {
            return;
        }
        if (param.getShowTag() == null)
            return;
        ArrayList<ThreadTag> tags = new ArrayList<>();
        // Splitting gives one tag per comma-separated piece, with id set to its index: "a,b"
        // yields a with id 0 and b with id 1.
        String[] dataSery = param.getShowTag().split(",");
        for (int i = 0; i < dataSery.length; i++) {
            ThreadTag threadTag = new ThreadTag();
            threadTag.id = i;
            threadTag.name = dataSery[i];
            tags.add(threadTag);
        }
        if (param.getShowTag() == null || tags.size() == 0) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.maxLine = 1;
            // Each tag view is inflated from record_tag_item per position and its text is set
            // through data binding. If binding returns null, the bare inflated view is still
            // returned.
            tag.setAdapter(new TagAdapter<ThreadTag>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, ThreadTag data) {

                    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_tag_item, parent, false);
                    RecordTagItemBinding binding = DataBindingUtil.bind(inflate);
                    if (binding != null) {
                        binding.tv.setText(data.getName());
                        binding.tv.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {
                            }
                        });
                    }

                    return inflate;
                }
            });
        }
    }


}
