/*
 * Fixed set of four intent-source values; NONE marks having none.
 */
package com.elrimex.elrimex.activity.zxing;

enum IntentSource {

    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE

}
