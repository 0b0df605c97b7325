/*
 * Keeps a fetched profile in two places that do not depend on each other: setSpUserInfo writes
 * fields through LoginUser's setters plus four keys through SpUtil's editor, and createUserDao
 * inserts or updates the profile's row through a DAO built over App.mDatabaseHelper. A caller that
 * needs both stores calls both. With null info, both methods return at once and nothing stored
 * changes.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.sql.SQLException;

/**
 * Keeps the signed-in user's profile: in the preferences (LoginUser) and in the user table.
 */
public class DaoUtil {

    /** Copies the profile fields the app reads from the preferences. */
    public static void setSpUserInfo(GetMyInfoResponseData info) {
        if (info == null) return;
        // An empty or missing user name keeps the name already stored, while the three fields
        // below are overwritten with "" when the server sends null.
        if (CommonUtil.isNotEmpty(info.getUser_name())) {
            LoginUser.setUserName(info.getUser_name());
        }
        LoginUser.setAvatar(info.getAvatar() == null ? "" : info.getAvatar());
        LoginUser.setMobile(info.getMobile() == null ? "" : info.getMobile());
        LoginUser.setGid(info.getGid() == null ? "" : info.getGid());
        // The sign is stored as "" both when it is null and when it equals the fixed text in this
        // line.
        LoginUser.INSTANCE.setSign("该简介已被屏蔽".equals(info.getSign()) || info.getSign() == null ? "" : info.getSign());
        LoginUser.INSTANCE.setGender(info.getGender());
        LoginUser.INSTANCE.setLifestage(info.getLife_stage());
        LoginUser.INSTANCE.setMobileBind(info.getMobile_bind());
        LoginUser.INSTANCE.setGenderPrivate(info.getGender_private());
        // apply() queues the write and returns at once, so a read right after this call may not
        // see the new values yet.
        SpUtil.editor()
                .putString("ISMAINID", String.valueOf(info.getIs_main_id()))
                .putString("INFOPROGRESS", info.getInfo_progress())
                .putString("PREF_KEY_OLDUSERNAME", info.getOld_user_name())
                .putString("PREF_KEY_EMAIL", info.getEmail())
                .apply();
    }

    /** Stores (or replaces) the profile row of this user. */
    public static void createUserDao(GetMyInfoResponseData info) {
        if (info == null) return;
        try {
            // A new DAO is built on every call. A SQLException is only logged, so the caller
            // cannot tell whether the row was saved.
            new MyInfoResponseDataDao(App.mDatabaseHelper).createOrUpdate(info);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }
}
