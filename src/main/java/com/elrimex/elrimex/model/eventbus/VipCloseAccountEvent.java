/*
 * A field-less event whose posting alone signals that the account was closed.
 */
package com.elrimex.elrimex.model.eventbus;

/**
 * 销户成功
 *
 */
public class VipCloseAccountEvent {
    public VipCloseAccountEvent() {
    }
}
