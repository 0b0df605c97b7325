package com.elrimex.elrimex.util;

import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;

/**
 * The signed-in user's profile as last loaded; null when it must be loaded again (after the
 * account changed).
 */
public class UserSession {

    public static GetMyInfoResponseData current;
}
