/*
 * Single-method callback interface; code that holds one calls closeWebView to ask the implementer
 * to close its web view.
 */
package com.elrimex.elrimex.model;

public interface SecondWebCloseLisenter {
    
    void closeWebView();
}
