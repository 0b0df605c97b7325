/*
 * Holds test-environment constants and a URL hook; changeURlToTest returns its argument unchanged.
 */
package com.elrimex.elrimex.common;

public class TestEnvironmentConfigure {
  /**
   * 是否开启测试环境配置
   */
  public static final boolean isOpenTestEnvironment = false;

  private static final int TestSwitchEnv = 0;

  private static final String TEST_DOMAIN_S6 = "s6.imagecdn.example";
  private static final String TEST_DOMAIN_S7 = "s7.imagecdn.example";

  public static String changeURlToTest(String urls) {
    return urls;
  }
}
