/*
 * Holds permission name strings as constants so code can refer to them by field instead of
 * repeating the literals.
 */
package com.elrimex.elrimex;

public final class Manifest {
  public static final class permission {
    public static final String FLASHLIGHT="android.permission.FLASHLIGHT";
    public static final String elrimex="getui.permission.GetuiService.com.elrimex.elrimex";
  }
}
