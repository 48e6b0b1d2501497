package com.hp.ov.dynamicViews.gui.core;

import java.util.ResourceBundle;

/**
 * Title: StatusValue<BR>
 * Description: A cell value holding a status as the server gives it (Normal, Major, ... or a
 * state code); the table shows it as given.
 */
public class StatusValue {
  private String status;

  /**
   * @param bundle ResourceBundle of the view; the server's statuses are shown untranslated
   * @param status String
   */
  public StatusValue(ResourceBundle bundle, String status) {
    this.status = status;
  }

  public String toString() {
    return status;
  }
}
