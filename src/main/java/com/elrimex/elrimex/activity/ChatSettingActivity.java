/*
 * Shows the settings screen of a group chat: a grid of the group's members loaded in the
 * background, and a toggle that sends a do-not-disturb change for the dialog to the server.
 * onCreate binds the views, reads the intent extras, starts the member fetch and then wires the
 * toggle. The member list is filled by GetMemberListTask on the main thread and read by
 * GroupListAdapter. The disturb string starts from the intent, is updated by DisturbDialogTask
 * only when the server accepts a change, and is returned to the caller as the result extra when
 * the screen closes.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DisturbDialogRequestData;
import com.elrimex.elrimex.communication.data.DisturbDialogResponseData;
import com.elrimex.elrimex.communication.data.GroupMemberListRequestData;
import com.elrimex.elrimex.communication.data.GroupMemberListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingActivity extends BaseFragmentActivity {
	 
	private TitleBar titleBar;
	private GroupListAdapter mAdapter;
	private GetMemberListTask task;
	private TextView chatNum;
	private ToggleButton sixin;
	private GridView gridviewGroupChat;
    /**
     * Appended to only in GetMemberListTask.onPostExecute and never cleared here; the adapter
     * reads it directly, so it must only change on the main thread.
     */
    private final List<GroupMemberListResponseData.Member> list = new ArrayList<>();
    private long dialogId;
    /**
     * Holds "true" or "false" after a successful toggle, or whatever the intent carried, which may
     * be null.
     */
    private String disturb;
    private long groupId;
    private DisturbDialogTask disturbDialogTask;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_setting);
		findViewById();
		// initData must run before onClick, because onClick reads disturb, which initData sets
		// from the intent.
		initData();
        onClick();
	}

	@Override
	public void onResume() {
		super.onResume();
 	}

	private void findViewById() {
	    WindowUtil.setStatusBarFontDark(this, true);
        View topBlank = findViewById(R.id.v_top_blank);
        topBlank.getLayoutParams().height = DensityUtil.INSTANCE.getStatusBarHeight();
		titleBar = findViewById(R.id.title_bar);
		chatNum = findViewById(R.id.chat_num);
		sixin = findViewById(R.id.sixin);
		gridviewGroupChat = findViewById(R.id.gridview_group_chat);
	}

	private void initData() {
	    // Both ids default to -1 when the extra is absent, and that value is sent to the server as
	    // it is.
	    groupId = getIntent().getLongExtra("groupId",-1L);
		dialogId = getIntent().getLongExtra("dialogId",-1L);
		disturb = getIntent().getStringExtra("disturb");
	    mAdapter = new GroupListAdapter();
        gridviewGroupChat.setAdapter(mAdapter);
		titleBar.setTitleText("设置");
        titleBar.setOnBackClickListener(new OnSingleClickListener(){
            @Override
            public void doOnClick(View v) {
                onBack();
            }
        },"返回");
		task = new GetMemberListTask();
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	private void onBack() {
        Intent intent = new Intent();
        // The result is always RESULT_OK, even when disturb never changed or is still null.
        intent.putExtra("disturb",disturb);
        setResult(RESULT_OK, intent);
        finish();
	}

	private static class ViewHolder {
		public ImageView avatar;
		public TextView name;
	}

    private void onClick() {
        // The toggle is checked before its listener is attached, so restoring the saved state does
        // not send a request. "true".equals also copes with a null disturb.
        if ("true".equals(disturb)){
            sixin.setChecked(true);
        }
        sixin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Cancelling a running task stops its onPostExecute from running, so a late reply from
            // an earlier tap cannot overwrite disturb after a newer tap.
            if (disturbDialogTask != null
                && disturbDialogTask.getStatus() == AsyncTask.Status.RUNNING) {
                disturbDialogTask.cancel(true);
            }
            // The new checked state becomes the task's target state, so each tap sends exactly the
            // state the toggle now shows.
            if (isChecked) {
                disturbDialogTask = new DisturbDialogTask(true);
                disturbDialogTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else  {
                disturbDialogTask = new DisturbDialogTask(false);
                disturbDialogTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
    }

    public class GroupListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are just positions, so they are not stable across changes to the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    GroupMemberListResponseData.Member member = (GroupMemberListResponseData.Member)getItem(position);
			ViewHolder holder;
			// New rows inflate the layout and cache their child views in the tag; recycled rows
			// reuse the cached holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.member_list_item, parent, false);
				holder.avatar = convertView.findViewById(R.id.avatar);
				holder.name = convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// An empty avatar shows the default image. The Glide clear stops a load still pending
			// from the row's earlier member from replacing that image.
			if (member != null && !member.getAvatar().equals("")) {
				NearByHelper.loadAvatar(holder.avatar, member.getAvatar());
			} else {
				Glide.with(ChatSettingActivity.this).clear(holder.avatar);
				holder.avatar.setImageResource(R.drawable.default_img);
			}
			if (member != null){
                UserHelper.setUserName(holder.name, member.getUser_name());
                // The click listener is set again on every bind, so a recycled row always opens
                // the member it currently shows.
                setInterUserInfoEvent(holder.avatar,member.getUid());
            }
			return convertView;
		}
 	}

 	private void setInterUserInfoEvent(View v, final long uid1) {
        v.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ChatSettingActivity.this, HisHomeActivity.class);
                // The member id is passed under the key "hisUid".
                intent.putExtra("hisUid",uid1);
                startActivity(intent);
            }
        });
    }
	
	public class GetMemberListTask extends AsyncTask<Void, Void, Boolean> {
		public GroupMemberListRequestData request;
		public GroupMemberListResponseData response;
		
		@Override
		public Boolean doInBackground(Void... params) {
			request = new GroupMemberListRequestData();
			request.setGroupId(groupId);
            ApiAccessor accessor = new ApiAccessor(ChatSettingActivity.this);
            response = (GroupMemberListResponseData)accessor.execute(request);
            if (response != null) {
				return true;
			}
			return false;
		}
		
		@Override
		public void onPostExecute(Boolean result) {
			if (result) {
                // For example, 12 returned members make the count read "12人". The adapter is
                // refreshed after the list grows.
                list.addAll(response.getMember_list());
			    chatNum.setText(list.size()+"人");
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	public class DisturbDialogTask extends AsyncTask<Boolean, Void, Boolean> {
        /**
         * The do-not-disturb state to send; it is fixed at construction, and the execute arguments
         * are not used.
         */
        private final boolean type;

        public DisturbDialogTask(boolean type) {
            super();
            this.type = type;
        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            DisturbDialogRequestData request = new DisturbDialogRequestData();
            request.setDialogId(dialogId);
            request.setEnabled(type);
            DisturbDialogResponseData response = null;
            ApiAccessor accessor = new ApiAccessor(ChatSettingActivity.this);
            response = (DisturbDialogResponseData) accessor.execute(request);
            // A change counts as accepted only when a response exists and its code is 1; anything
            // else leaves disturb unchanged.
            if (response != null && response.getCode() == 1) {
                return true;
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {

                // disturb follows the state that was sent once the server accepts it, and onBack
                // hands it back to the caller.
                if (!result) {
                    return;
                }
                // Each direction records its own statistics code, and only after a successful
                // request.
                if(type){
                    disturb = "true";
                    setStatistics("401015");
                } else {
                    disturb = "false";
                    setStatistics("401016");
                }
        }
    }
}
