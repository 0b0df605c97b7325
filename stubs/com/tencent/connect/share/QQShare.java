// Stand-in for the QQ open SDK (com.tencent.connect): only the type of an unused field.
package com.tencent.connect.share;

public class QQShare {
}
