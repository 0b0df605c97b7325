// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): only the type of three unused fields.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
