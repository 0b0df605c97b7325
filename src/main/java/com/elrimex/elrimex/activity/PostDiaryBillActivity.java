/*
 * Shows an editable list of stage cost entries handed in as a JSON string, and hands the list back
 * as JSON when the user leaves. initView parses the extra into mDiaryCostList, which the adapter,
 * the click listener, onActivityResult and doDelete all read and change. goCostActivity stores the
 * target row in mPosition before opening PostDiaryCostActivity with request code 102.
 * onActivityResult then uses that position to append, replace or remove an entry. goBack
 * serializes the list and finishes with RESULT_OK, adding the entry count.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.BaseItemProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.model.DiaryCostEntity;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SlideRecyclerView;
import com.elrimex.elrimex.view.TitleBar;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class PostDiaryBillActivity extends com.elrimex.elrimex.activity.BaseFragmentActivity {
    private TitleBar mTitleBar;
    private SlideRecyclerView mRecycleView;
    private MultiTypeAdapter mAdapter;
    private View mNodataView;//无数据
    /**
     * Chooses the price colour: 1 selects the wedding colour, any other value the confirm colour.
     */
    private int categoryId;
    private int colorPrice;

    /**
     * Holds the caller's JSON on entry and is overwritten in goBack with the JSON that is
     * returned.
     */
    private String mDiaryCostJSONStr = null;
    private List<DiaryCostEntity> mDiaryCostList = null;
    private Serializable mCategoryList = null;
    /**
     * Holds -1 when the editor was opened to add an entry, otherwise the index being edited;
     * onActivityResult reads it.
     */
    private int mPosition = -1;

    private int mPublishType = 2;
    private boolean isPost = true;
    /**
     * When true on entry, the add screen opens at once; the flag goes to the first editor launch
     * only and is then cleared.
     */
    private boolean isAdd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_diary_bill);
        initView();
    }

    private void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mRecycleView = (SlideRecyclerView) findViewById(R.id.recycleview);
        mNodataView = findViewById(R.id.nodata);

        isAdd = getIntent().getBooleanExtra("isAdd", false);
        mDiaryCostJSONStr = getIntent().getStringExtra("diaryCostStr");
        mCategoryList = getIntent().getSerializableExtra("list");
        mPublishType = getIntent().getIntExtra("publishType", 2);
        isPost = getIntent().getBooleanExtra("isPost", true);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        colorPrice = ContextCompat.getColor(this, categoryId == 1 ? R.color.color_diary_wedding : R.color.color_confirm);
        // If parsing fails, the error is logged and the list stays null, so the no-data view is
        // shown.
        if(CommonUtil.isNotEmpty(mDiaryCostJSONStr)){
            try{
                Type type = new TypeToken<List<DiaryCostEntity>>(){}.getType();
                mDiaryCostList = GsonUtil.getGson().fromJson(mDiaryCostJSONStr, type);
            }catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        mTitleBar.setTitleText("阶段花费清单");
        mTitleBar.setOnBackClickListener(mListener, "返回");
        mTitleBar.setOnRightTextClickListener("新增", mListener, 10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(DiaryCostEntity.class, new CostItemProvider());
        mRecycleView.setAdapter(mAdapter);
        if(mDiaryCostList != null){
            mAdapter.setItems(mDiaryCostList);
            mAdapter.notifyDataSetChanged();
            mNodataView.setVisibility(View.GONE);
        }else{
            mNodataView.setVisibility(View.VISIBLE);
        }
        // Goes straight to the add editor when the caller asked for it, so the list is briefly
        // visible underneath.
        if(getIntent().getBooleanExtra("isAdd", false)){
            gotoAddDiarybill();
        }
    }

    /**
     * Shared by the title bar buttons and every row. Rows fall into the last branch, where the
     * view tag holds the position set in onBindViewHolder.
     */
    private final OnSingleClickListener mListener = new OnSingleClickListener() {

        @Override
        public void doOnClick(View view) {
            int id = view.getId();
            if (id == R.id.title_left_layout){
                goBack();
            }else if(id == R.id.title_right_txt){
                gotoAddDiarybill();
            }else {
                setStatistics("401170");
                goCostActivity(((int) view.getTag()));
                // Closes any open slide menu so the row is not left swiped open when the editor
                // returns.
                mRecycleView.closeMenuNow();
            }
        }
    };

    /**
     * 新增
     */
    private void gotoAddDiarybill() {
        setStatistics("401168");
        goCostActivity(-1);
    }

    private void goCostActivity(int position) {
        // The cap of 10 applies only to adding: with 10 entries and position -1, a toast is shown
        // and nothing opens, but editing any existing row still works.
        if(position < 0 && mDiaryCostList != null && mDiaryCostList.size() >= 10){
            ToastShow.show(this, "最多添加10条花费");
            return;
        }
        Intent intent = new Intent(this, PostDiaryCostActivity.class);
        intent.putExtra("list", mCategoryList);
        intent.putExtra("isPost", isPost);
        intent.putExtra("publishType", mPublishType);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("categoryId", categoryId);
        if(position>=0){
            // Passes the entity object itself as a serializable extra; onActivityResult reads the
            // edited copy back under the same key.
            intent.putExtra("costEntityStr", mDiaryCostList.get(position));
        }
        // Recorded before launch so the result can be applied to the right row; isAdd is cleared
        // so later launches do not look like the initial add.
        mPosition = position;
        isAdd = false;
        startActivityForResult(intent, 102);
    }

    private void goBack() {
        // A null or empty list is returned as a null string rather than an empty JSON array.
        if(mDiaryCostList == null || mDiaryCostList.size() == 0){
            mDiaryCostJSONStr = null;
        }else{
            mDiaryCostJSONStr = GsonUtil.getGson().toJson(mDiaryCostList);
        }
        Intent intent = new Intent();
        intent.putExtra("diaryCostStr", mDiaryCostJSONStr);
        intent.putExtra("size",  mDiaryCostList == null ? 0 : mDiaryCostList.size());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Routes the system back key through goBack so edits are returned instead of dropped.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the editor was cancelled and reports isAdd, this screen closes too without setting a
        // result. The second block is then skipped because resultCode is not RESULT_OK.
        if (resultCode == RESULT_CANCELED && data != null
                && data.hasExtra("isAdd") && data.getBooleanExtra("isAdd", false)) {
            finish();
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            try{
                DiaryCostEntity diaryCostEntity = (DiaryCostEntity) data.getSerializableExtra("costEntityStr");
                // A delete flag removes the row at mPosition; for example, mPosition 2 removes the
                // third entry. It is ignored when adding (mPosition -1).
                if(data.getBooleanExtra("isDel", false) && mPosition >= 0){
                    mDiaryCostList.remove(mPosition);
                }else if(diaryCostEntity != null){
                    if(mDiaryCostList == null){
                        mDiaryCostList = new ArrayList<>();
                    }
                    // A negative position appends the entry. Otherwise remove plus add at the same
                    // index replaces it in place, keeping the order.
                    if(mPosition < 0){
                        mDiaryCostList.add(diaryCostEntity);
                    }else {
                        mDiaryCostList.remove(mPosition);
                        mDiaryCostList.add(mPosition, diaryCostEntity);
                    }
                }
                mAdapter.setItems(mDiaryCostList);
                mAdapter.notifyDataSetChanged();
                if(mDiaryCostList != null && mDiaryCostList.size() != 0){
                    mNodataView.setVisibility(View.GONE);
                }else{
                    mNodataView.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * Binds each DiaryCostEntity to a row showing goods name, shop name and formatted price, with
     * a delete button and a divider.
     */
    public class CostItemProvider extends BaseItemProvider<DiaryCostEntity, CostItemProvider.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {
            public static TextView getBizName(ViewHolder holder) {
                return holder.bizName;
            }

            public static View getDel(ViewHolder holder) {
                return holder.del;
            }

            public static TextView getGoodsName(ViewHolder holder) {
                return holder.goodsName;
            }

            public static View getLayout(ViewHolder holder) {
                return holder.layout;
            }

            public static View getLine(ViewHolder holder) {
                return holder.line;
            }

            public static TextView getPrice(ViewHolder holder) {
                return holder.price;
            }

            private final TextView goodsName, bizName, price;//商品名称 购物地点 单价
            private final View del, line, layout;// 删除 底部的line

            private ViewHolder(@NonNull View itemView) {
                super(itemView);
                goodsName = itemView.findViewById(R.id.goods_name);
                bizName = itemView.findViewById(R.id.biz_name);
                price = itemView.findViewById(R.id.price);
                del = itemView.findViewById(R.id.ll_del);
                line = itemView.findViewById(R.id.v_line);
                // The whole row view is kept as the click target that opens the editor.
                layout = itemView;
            }
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
            // Inflated without a parent, so the root layout params from the XML are not applied.
            View view = inflater.inflate(R.layout.diary_cost_bill_item,null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull DiaryCostEntity item) {
            if (item == null){
                return;
            }
            ViewHolder.getPrice(holder).setTextColor(colorPrice);
            ViewHolder.getPrice(holder).setText(getMillon(item.getPrice()));
            ViewHolder.getBizName(holder).setText(item.getShop_name());
            ViewHolder.getGoodsName(holder).setText(item.getGoods_name());
            ViewHolder.getLayout(holder).setOnClickListener(mListener);
            // The tag carries the row index that mListener later passes to goCostActivity.
            ViewHolder.getLayout(holder).setTag(holder.getLayoutPosition());
            ViewHolder.getDel(holder).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after earlier rows are removed.
                    doDelete(holder.getLayoutPosition());
                }
            });
            // Hides the divider on the last row only; with 3 entries, row 2 gets an invisible
            // line.
            if(holder.getLayoutPosition() == mDiaryCostList.size() - 1){
                ViewHolder.getLine(holder).setVisibility(View.INVISIBLE);
            }else{
                ViewHolder.getLine(holder).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 删除
     * @param position 当前的position
     */
    private void doDelete(int position) {
        // notifyDataSetChanged runs after the removal notice so every row is rebound, refreshing
        // the stored tags and the last-row divider.
        mDiaryCostList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyDataSetChanged();
        if(mDiaryCostList != null && mDiaryCostList.size() != 0){
            mNodataView.setVisibility(View.GONE);
        }else{
            mNodataView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Prices longer than four characters are shown in units of 万 with one digit after the point.
     * For example, "123456" has length 6, so millionIndex is 2 and the result is "￥ 12.3万".
     * Further digits are dropped, not rounded, and "5000" stays "￥ 5000". An empty price gives "".
     */
    public static String getMillon(String price){
        if(CommonUtil.isEmpty(price)){
            return "";
        }
        if(price.length() > 4){
            int millionIndex = price.length() - 4;
            price = new StringBuilder(price.substring(0, millionIndex)).append(".").append(price.charAt(millionIndex)).append("万").toString();
        }
        return "￥ "+price;

    }
}
