// Stand-in for Weex (com.taobao.weex): the mini-program engine is not here; its checked exception.
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
