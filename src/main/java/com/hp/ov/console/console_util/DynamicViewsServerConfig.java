/*
 * Answers which views the server enables from its loaded properties; each getter is true only when
 * its key's value is exactly "true", so a missing key or "TRUE" gives false.
 */
package com.hp.ov.console.console_util;

import java.util.Properties;

/**
 * Title: DynamicViewsServerConfig<BR>
 * Description: Which views the server enables, from its dynamicViews.properties.
 */
public class DynamicViewsServerConfig {
  /**
   * Kept by reference, so each getter reads the current value on every call.
   */
  private Properties properties;

  public DynamicViewsServerConfig(Properties properties) {
    this.properties = properties;
  }

  public boolean getIsExtTopoEnabled() {
    return "true".equals(properties.getProperty("extTopoEnabled"));
  }

  public boolean getIsDupIpEnabled() {
    return "true".equals(properties.getProperty("dupIpEnabled"));
  }

  public boolean getIsHsrpEnabled() {
    return "true".equals(properties.getProperty("hsrpEnabled"));
  }
}
