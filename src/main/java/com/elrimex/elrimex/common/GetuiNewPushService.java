/*
 * Extends the push SDK's PushService but adds or overrides nothing, so it behaves as the base
 * service.
 */
package com.elrimex.elrimex.common;

import com.igexin.sdk.PushService;

public class GetuiNewPushService extends PushService {

}
