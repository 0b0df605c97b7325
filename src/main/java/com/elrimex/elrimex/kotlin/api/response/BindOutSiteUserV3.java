package com.elrimex.elrimex.kotlin.api.response;

import com.elrimex.elrimex.kotlin.base.BaseResult;

import org.jetbrains.annotations.Nullable;

public final class BindOutSiteUserV3 extends BaseResult {
    @Nullable
    private final String nickname;

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    /**
     * nickname may be null. The base fields keep BaseResult's defaults.
     */
    public BindOutSiteUserV3(@Nullable String str) {
        super();
        this.nickname = str;
    }
}
