/*
 * Lists the accounts stored on the device so the user can switch between them, with the logged-in
 * account first and an add-account row after the accounts. onCreate registers for EventBus
 * messages and sets up the RecyclerView in init. It then fills the list with getData, which copies
 * database records into authData, followed by initData, which copies authData into the adapter's
 * items. Delete, cancel, refresh, logout and switch-success messages all arrive through
 * onReFreshMyAccountEvent on the main thread, and delete and cancel rebuild the list through
 * getAccountData, which runs the same two steps again.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.AddAccountProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.UserAccountProvider;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.databinding.MoreAccountLayoutBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号管理
 */
public class MoreAccountActivity extends BaseFragmentActivity implements View.OnClickListener {
    private MoreAccountLayoutBinding mBinding;
    private AppMultiTypeAdapter mAdapter;
    private LinearLayoutManager mRecyclerManager;
    private Items items;

    /**
     * Account rows built from the stored records; getData empties and refills it on every call,
     * and initData copies it into items.
     */
    private final List<Author> authData = new ArrayList<>();

    /**
     * Reloads authData, takes out of the field items every entry the adapter currently reports and
     * refills it, so the row of a deleted account disappears. The local items shadows the field,
     * hence this.items below. If the adapter reports null items, it returns without rebuilding or
     * redrawing.
     */
    private void getAccountData(){
        getData();
        List<?> items=mAdapter.getItems();
        if(items==null){
            return;
        }
        this.items.removeAll(items);
        initData();
        mAdapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MoreAccountActivity.class);
        context.startActivity(intent);
    }

    public void getData() {
        authData.clear();
        // Builds one Author per stored record with its avatar, name, both tokens and uid. Any
        // exception, including a uid that Long.parseLong cannot read, is logged and ends the loop,
        // leaving authData with only the records converted before it.
        try {

            MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(getHelper());
            List<GetMyInfoResponseData> list = myInfoResponseDataDao.queryAllList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Author author = new Author();
                    author.setAvatar(list.get(i).getAvatar());
                    author.setUser_name(list.get(i).getUser_name());
                    author.setToken(list.get(i).getToken());
                    author.setUid(Long.parseLong(list.get(i).getUid()));
                    author.setRefresh_token(list.get(i).getRefresh_token());
                    // Matches records to the logged-in user by numeric uid; e.g. stored uids 7, 3,
                    // 9 with current user 3 leave authData as 3, 7, 9.
                    if (Long.parseLong(list.get(i).getUid()) == LoginUser.INSTANCE.getUserId()) {
                        // 当前用户处于第一位
                        authData.add(0, author);
                    } else {
                        authData.add(author);
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void init() {
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams=mBinding.vTopBlank.getLayoutParams();
        layoutParams.height= DensityUtil.INSTANCE.getStatusBarHeight();
        items = new Items();
        mBinding.titleBar.setTitleText("切换账号");

        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "");

        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.mRecyclerView.setLayoutManager(mRecyclerManager);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        UserAccountProvider userAccountProvider = new UserAccountProvider(this);
        mAdapter.register(Author.class, userAccountProvider);
        mAdapter.register(NormalEmpty.class, new AddAccountProvider(this));
        mBinding.mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Appends the account rows, then one NormalEmpty row, drawn by AddAccountProvider, only while
     * there are fewer than five accounts. For example, 3 accounts give 4 rows, 5 accounts give 5
     * rows and no add row, and no accounts give just the add row. authData is a final field set at
     * construction, so the null check never fails.
     */
    public void initData() {
        if (authData != null && authData.size() > 0) {
            items.addAll(authData);
            if (authData.size() < 5) {
                items.add(new NormalEmpty());
            }
        } else {
            items.add(new NormalEmpty());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.more_account_layout);
        // init has to come first because it creates items and mAdapter, which initData fills.
        init();
        getData();
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach this activity once it is
        // destroyed; it pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshMyAccountEvent(MessageEvent event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        String message = event.getMessage();
        switch (message) {
            case "delUser":
                // The extra must be a boxed Long holding the uid, and this cast sits outside the
                // try. uid_delete returns a record for that uid string, which is passed to delete
                // only when non-null. A database failure is logged and the list is rebuilt anyway.
                long uid = (long) event.getExtra();
                try {
                    MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(BaseFragmentActivity.getHelper());
                    GetMyInfoResponseData requestData = myInfoResponseDataDao.uid_delete(String.valueOf(uid));
                    if (requestData != null) {
                        myInfoResponseDataDao.delete(requestData);
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                getAccountData();
                break;
            case "delUserCancel":
                getAccountData();
                break;
            case "reFreshMyAccount":
                // Redraws the current rows without reading the database again.
                mAdapter.notifyDataSetChanged();
                break;
            case "tokenoutlogin":
                finish();
                break;
            case "switchAccountSuccess":
                // Opens MenuFragmentActivity with menu index 3 and fromLogin set to "yes", without
                // finishing this activity; as the last case it needs no break.
                Intent intent=new Intent();
                intent.setClass(this,MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU",3);
                intent.putExtra("fromLogin","yes");
                startActivity(intent);
        }
    }
}
