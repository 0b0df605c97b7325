/*
 * Confirms forwarding a ShareChatData item into a chat. init reads the item from the "data" extra
 * and binds it, and wires the cancel and send buttons only when the item is present. Send opens
 * ChatActivity with the chat target's fields and the item itself. Every button path ends by
 * finishing this screen. getShowText chooses which text of the item is shown.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.databinding.ActivityShareChatBinding;
import com.elrimex.elrimex.model.ShareChatData;
import com.elrimex.elrimex.view.OnSingleClickListener;

/**
 * 需求描述:
 * 转发到私信界面
 */
public class ShareChatActivity extends BaseFragmentActivity {

    private ActivityShareChatBinding binding;
    private ShareChatData shareChatData;
    /**
     * One listener serves both buttons and dispatches on the view id; any other id simply
     * finishes.
     */
    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            if(v.getId() == R.id.cancel){
                setStatistics("401431");
                finish();
            }else if(v.getId() == R.id.send){
                setStatistics("401432");
                Intent intent = new Intent(ShareChatActivity.this, ChatActivity.class);
                intent.putExtra("from", "share");
                // A group chat is recognised by the avatar field being "qunliao", which gives
                // chatType 1; anything else gives 0.
                intent.putExtra("chatType", "qunliao".equals(shareChatData.getAvatar()) ? 1 : 0);
                intent.putExtra("toUid",shareChatData.getUid());
                intent.putExtra("dialogId",shareChatData.getDialog_id());
                intent.putExtra("groupId",shareChatData.getGroup_id());
                intent.putExtra("chatName",shareChatData.getUsername());
                intent.putExtra("ShareChatData",shareChatData);
                startActivity(intent);
                finish();
            }else {
                finish();
            }
        }
    };

    private void init(){
        shareChatData = (ShareChatData) getIntent().getSerializableExtra("data");
        // If the extra is missing, nothing is bound and both buttons are left without listeners.
        if(shareChatData != null){
            binding.setData(shareChatData);
            binding.setModelView(this);
            binding.cancel.setOnClickListener(clickListener);
            binding.send.setOnClickListener(clickListener);
        }
    }

    /**
     * Null data gives "". Shares that are not "thread" show their content. Thread shares show
     * their title, unless the URL passes StringUtil.isLouThread, in which case they show their
     * content.
     */
    public String getShowText(ShareChatData shareChatData){
        if(shareChatData == null){
            return "";
        }
        if(!"thread".equals(shareChatData.getShareType())){
            return shareChatData.getContent();
        }
        if(shareChatData.getUrl() == null || !StringUtil.isLouThread(shareChatData.getUrl())){
            return shareChatData.getTitle();
        }
        return shareChatData.getContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_chat);
        init();
    }
}
