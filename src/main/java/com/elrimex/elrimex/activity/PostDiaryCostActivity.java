/*
 * A form screen for adding or editing one cost entry, returned to the caller as an activity
 * result. Intent extras supply a category list, an optional existing DiaryCostEntity to edit, and
 * a category id that is passed on to the shop search. The goods-name, price and rating listeners
 * each call checkSubmitButton, which enables submit only when all four inputs are filled. The shop
 * name arrives through a SearchShopCircleEvent posted on the EventBus. Submitting, deleting and
 * leaving each finish the screen with a different result, and leaving asks for confirmation when
 * the form differs from its starting values.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.Category;
import com.elrimex.elrimex.model.DiaryCostEntity;
import com.elrimex.elrimex.model.eventbus.SearchShopCircleEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.RatingBarView;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDiaryCostActivity extends BaseFragmentActivity {

    private TitleBar mTitleBar;

    private View mAllLayout;
    private TextView mType;
    private EditText mGoodsName;
    private TextView mBizName;
    private EditText mPrice;
    private RatingBarView mRate;
    private View mSubmit;
    private View mDelete;
    /**
     * Built on first use in showTypeDialog and reused afterwards, so its item names are fixed from
     * the list as it stood at that moment.
     */
    private AlertDialog mTypeDialog = null;
    /**
     * Stays -1 until a category is picked or matched from the edited entity, and is written into
     * the entity unchanged, so an unpicked category is saved as -1.
     */
    private int mTypeId = -1;
    private DiaryCostEntity mDiaryCostEntity = null;
    private ArrayList<Category> mCategoryList = null;
    /**
     * Set only from the edited entity or from a SearchShopCircleEvent, because the shop name view
     * is a TextView that opens the search screen rather than taking typed input.
     */
    private String mShopId;
    private int categoryId;
    private int mPublishType = 2;
    private boolean isPost = true;

    /**
     * Shared by every clickable view; the submit button gets it only while checkSubmitButton finds
     * the form complete.
     */
    private final OnSingleClickListener mListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            int id = v.getId();
            if (id == R.id.type) {
                showTypeDialog();
            } else if (id == R.id.submit) {
                doSubmit();
            } else if (id == R.id.delete) {
                doDelete();
            } else if (id == R.id.title_left_layout) {
                goBack();
            } else if (id == R.id.biz_name) {
                SearchCompanyActivity.start(PostDiaryCostActivity.this, 0, categoryId);
            }
        }
    };

    private void initValue() {
        mCategoryList = (ArrayList<Category>) getIntent().getSerializableExtra("list");
        mDiaryCostEntity = (DiaryCostEntity) getIntent().getSerializableExtra("costEntityStr");
        mPublishType = getIntent().getIntExtra("publishType", 2);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        isPost = getIntent().getBooleanExtra("isPost", true);
        if (mCategoryList != null) {
            // Removes every null element so the matching loop and showTypeDialog can call
            // getCategoryName on each entry without null checks.
            mCategoryList.removeAll(Collections.singleton(null));
        }

        mTitleBar.setOnBackClickListener(mListener, "返回");
        mTitleBar.setUnderLineColor(R.color.bbs_divider);
        mTitleBar.setUnderLineHeight(2);
        if (mDiaryCostEntity == null) {
            mTitleBar.setTitleText("添加花费");
            mDelete.setVisibility(View.GONE);
        } else {
            setStatistics("401172");
            mTitleBar.setTitleText("编辑花费");
            mDelete.setVisibility(View.VISIBLE);
            mGoodsName.setText(mDiaryCostEntity.getGoods_name());
            mBizName.setText(mDiaryCostEntity.getShop_name());
            mShopId = mDiaryCostEntity.getShop_id();
            // mPriceWatcher is already attached by initView, so this setText runs through it and a
            // stored "35" is shown as "￥ 35"; this is why initView must run before initValue.
            mPrice.setText(mDiaryCostEntity.getPrice());
            mRate.setStar(mDiaryCostEntity.getRate());
            // The category name appears only when the stored id matches an entry; on no match
            // mType stays blank and mTypeId stays -1.
            if (mDiaryCostEntity.getTypeId() > -1 && mCategoryList != null && mCategoryList.size() > 0) {
                for (Category category : mCategoryList) {
                    if (category.getId() == mDiaryCostEntity.getTypeId()) {
                        mType.setText(category.getCategoryName());
                        mTypeId = mDiaryCostEntity.getTypeId();
                        break;
                    }
                }
            }
            if (CommonUtil.isNotEmpty(mDiaryCostEntity.getGoods_name())) {
                mGoodsName.setSelection(mDiaryCostEntity.getGoods_name().length());
            }
            // Recomputes the button state from the loaded values, including the rating set through
            // setStar, so an already complete entry can be submitted at once.
            checkSubmitButton();
        }
    }

    private void initView() {
        mAllLayout = findViewById(R.id.layout);
        mTitleBar = findViewById(R.id.title_bar);
        mType = (TextView) findViewById(R.id.type);
        mGoodsName = (EditText) findViewById(R.id.goods_name);
        mBizName = (TextView) findViewById(R.id.biz_name);
        mPrice = (EditText) findViewById(R.id.price);
        mRate = (RatingBarView) findViewById(R.id.stars);
        mSubmit = findViewById(R.id.submit);
        mDelete = findViewById(R.id.delete);

        mRate.setmClickable(true);

        mType.setOnClickListener(mListener);
        mDelete.setOnClickListener(mListener);
        mBizName.setOnClickListener(mListener);
        mPrice.addTextChangedListener(mPriceWatcher);
        mGoodsName.addTextChangedListener(mContentTextWatch);
        mGoodsName.setOnEditorActionListener(editorActionListener);
        mRate.setOnRatingListener(mRatingListener);
    }

    private void showTypeDialog() {
        if (mCategoryList == null || mCategoryList.size() == 0) {
            return;
        }
        if (mTypeDialog == null) {
            String[] categoryNames = new String[mCategoryList.size()];
            for (int i = 0; i < mCategoryList.size(); i++) {
                categoryNames[i] = mCategoryList.get(i).getCategoryName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(categoryNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Checks the index against the current list size before using it, because the
                    // item names were captured when the dialog was built.
                    if (which < mCategoryList.size()) {
                        mType.setText(mCategoryList.get(which).getCategoryName());
                        mTypeId = mCategoryList.get(which).getId();
                        checkSubmitButton();
                    }
                }
            });
            builder.setNegativeButton("取消", null);
            mTypeDialog = builder.create();
        }
        mTypeDialog.show();
    }

    private void checkSubmitButton() {
        // The category is not part of this check, so a form without a picked category can still be
        // submitted.
        if (mRate.getStarNow() == 0
                || CommonUtil.isEmpty(mPrice.getText().toString())
                || CommonUtil.isEmpty(mBizName.getText().toString())
                || CommonUtil.isEmpty(mGoodsName.getText().toString())) {
            mSubmit.setBackgroundResource(R.drawable.diary_cost_submit_gary);
            // Dropping the listener makes the greyed button ignore taps instead of disabling it.
            mSubmit.setOnClickListener(null);
        } else {
            mSubmit.setBackgroundResource(R.drawable.diary_cost_submit_selector);
            mSubmit.setOnClickListener(mListener);
        }
    }

    private void doDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除该条花费吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            setStatistics("401171");
            Intent intent = new Intent();
            intent.putExtra("isDel", true);
            setResult(RESULT_OK, intent);
            hideInputKeyboard();
            finish();
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void doSubmit() {
        setStatistics("401169");
        String goods_name = mGoodsName.getText().toString().trim();
        String shop_name = mBizName.getText().toString().trim();
        String price = mPrice.getText().toString().trim();
        // Strips the two-character "￥ " prefix that mPriceWatcher adds, so "￥ 35" becomes "35";
        // any text of two characters or fewer holds no digits and becomes empty.
        if (price.length() > 2) {
            price = price.substring(2);
        } else {
            price = "";
        }
        int rate = mRate.getStarNow();
        // A new entry is built from the inputs, while an edited entry is updated in place so the
        // caller gets back the same object it sent.
        if (mDiaryCostEntity == null) {
            mDiaryCostEntity = new DiaryCostEntity(mTypeId, goods_name, shop_name, mShopId, price, rate);
        } else {
            mDiaryCostEntity.setShop_name(shop_name);
            mDiaryCostEntity.setShop_id(mShopId);
            mDiaryCostEntity.setGoods_name(goods_name);
            mDiaryCostEntity.setPrice(price);
            mDiaryCostEntity.setTypeId(mTypeId);
            mDiaryCostEntity.setRate(rate);
        }
        Intent intent = new Intent();
        intent.putExtra("costEntityStr", mDiaryCostEntity);
        setResult(RESULT_OK, intent);
        hideInputKeyboard();
        finish();
    }

    /**
     * Returning true consumes a hardware Enter press in the goods-name field; IME actions return
     * false and keep their default handling.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME actions deliver no key event
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        }
    };

    private final TextWatcher mContentTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkSubmitButton();
        }
    };

    private final TextWatcher mPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the characters after the edited span so the cursor can keep the same distance
            // from the end after reformatting; typing "5" at the end of "￥ 12" gives length 5,
            // start 4, count 1, so end is 0 and the cursor stays at the end.
            int end = s.length() - start - count;
            if (end < 0) {
                end = 0;
            }
            if (s.length() > 0) {
                // Detached during the rewrite so that the setText below does not call this method
                // again recursively.
                mPrice.removeTextChangedListener(mPriceWatcher);
                String price = s.toString().replaceAll(" ","").replaceAll("￥","");
                // Strips leading zeros, so "007" becomes "7" and a lone "0" becomes empty, which
                // clears the field because the prefix is added only to non-empty text.
                while (price != null && price.startsWith("0")) {
                    price = price.substring(1);
                }
                if (CommonUtil.isNotEmpty(price)) {
                    price = "￥ " + price;
                }
                mPrice.setText(price);
                int pos = price.length() - end;
                // Sets the cursor only when the computed position falls inside the rewritten text;
                // this can fail when the rewrite shortens the text, for example after stripping a
                // lone zero.
                if (pos >= 0 && pos <= price.length()) {
                    mPrice.setSelection(price.length() - end);
                }
                mPrice.addTextChangedListener(mPriceWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkSubmitButton();
        }
    };

    private final RatingBarView.OnRatingListener mRatingListener = new RatingBarView.OnRatingListener() {
        @Override
        public void onRating(Object obj, int rating) {
            checkSubmitButton();
        }
    };

    private void goBack() {
        String goods_name = mGoodsName.getText().toString().trim();
        String shop_name = mBizName.getText().toString().trim();
        String price = mPrice.getText().toString().trim();
        if (price.length() > 2) {
            price = price.substring(2);
        } else {
            price = "";
        }
        int rate = mRate.getStarNow();
        // A new entry counts as unchanged when every field is empty and the rating is 0; an edited
        // one counts as unchanged when the four fields equal the entity's values.
        boolean isNoModify = false;
        if (mDiaryCostEntity == null) {
            if (CommonUtil.isEmpty(goods_name)
                    && CommonUtil.isEmpty(shop_name)
                    && CommonUtil.isEmpty(price)
                    && rate == 0) {
                isNoModify = true;
            }
        } else {
            // Price is compared after the same prefix stripping as in doSubmit, because the entity
            // stores the bare number; the category and shop id are not compared.
            if (goods_name.equals(mDiaryCostEntity.getGoods_name())
                    && shop_name.equals(mDiaryCostEntity.getShop_name())
                    && price.equals(mDiaryCostEntity.getPrice())
                    && rate == mDiaryCostEntity.getRate()) {
                isNoModify = true;
            }
        }
        if (isNoModify) {
            // Both cancel paths hand back the launching intent itself as the result data.
            setResult(RESULT_CANCELED, getIntent());
            hideInputKeyboard();
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("放弃提交？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = getIntent();
                    setResult(RESULT_CANCELED, intent);
                    hideInputKeyboard();
                    finish();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }
    }

    private void hideInputKeyboard() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Treats the window as shortened, meaning the soft keyboard is showing, when the visible
        // frame's top plus the layout height is below the screen height.
        if (r.top + mAllLayout.getHeight() < screenHeight) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput would open a hidden keyboard, which is why it is called only after
            // the check above.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before setContentView means an event could arrive before initView, which is
        // why onEvent checks mBizName for null.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_post_diary_spend);
        initView();
        initValue();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchShopCircleEvent event) {
        // Both the displayed name and mShopId are taken from the selected shop, then the button
        // state is recomputed since the shop name is one of the required fields.
        if (event != null && mBizName != null) {
            mBizName.setText(event.getSelectShop().getShop_name());
            mShopId = event.getSelectShop().getShop_id();
            checkSubmitButton();
        }
    }
}
