/*
 * Decides what the user must do before posting and sends the answer as a PostEvent through
 * EventBus instead of returning it. A logged-out user gets GOTO_LOGIN, and a muted user or one
 * with gid 50 or 60 gets OTHER. Anyone else triggers an asynchronous real-name check whose reply
 * maps to NO_NETWORK, GOTO_AUTHENTICATION or GOTO_POST.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.PostEvent;
import com.elrimex.elrimex.task.MustDoRealNameTask;

import org.greenrobot.eventbus.EventBus;

public class CommentPostVerify {
    public static final String GOTO_LOGIN = "GOTO_LOGIN"; // 去登陆
    public static final String OTHER = "OTHER";  // 其他
    public static final String GOTO_POST = "GOTO_POST";   // 去发帖
    public static final String GOTO_AUTHENTICATION = "GOTO_AUTHENTICATION";
    public static final String NO_NETWORK = "NO_NETWORK";

    public static void isHasPermissions() {
        // A user counts as logged in when the token is non-empty or the user id is non-zero.
        if (!"".equals(LoginUser.getToken()) || LoginUser.getUserId() != 0) {
            // 禁言
            if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel()) || "50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
                EventBus.getDefault().post(new PostEvent(OTHER));
            } else {
                // The answer arrives later through this callback, so callers must subscribe to
                // PostEvent; a successful reply means authentication is still required, and any
                // other non-null reply allows posting.
                new MustDoRealNameTask(respData -> {
                    if(respData == null){
                        EventBus.getDefault().post(new PostEvent(NO_NETWORK));
                    }else if (((MustDoRealNameResponseData)respData).isSuccess()){
                        // 去完成认证
                        EventBus.getDefault().post(new PostEvent(GOTO_AUTHENTICATION));
                    }else {
                        EventBus.getDefault().post(new PostEvent(GOTO_POST));
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } else {
           EventBus.getDefault().post(new PostEvent(GOTO_LOGIN));
        }
    }
}
