package com.elrimex.elrimex.core.enums;

/**
 * Request fail reasons.
 */
public enum FailReason {
    DB_ERROR, NET_ERROR, UNKNOWN, IS_EMPTY
}
