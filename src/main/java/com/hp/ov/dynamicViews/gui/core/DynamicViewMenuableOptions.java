package com.hp.ov.dynamicViews.gui.core;

/**
 * Title: DynamicViewMenuableOptions<BR>
 * Description: How a view appears in the menus: its view id, function name, help id, icon number
 * and flags. The view id is what the panel requests from the server; the other values serve the
 * console's menus, which this program does not have.
 */
public class DynamicViewMenuableOptions {
  private String viewId;

  public DynamicViewMenuableOptions(String viewId, String functionName, String helpId, int icon,
                                    boolean viewDetails) {
    this.viewId = viewId;
  }

  public DynamicViewMenuableOptions(String viewId, String functionName, String helpId, int icon,
                                    boolean viewDetails, boolean selectNetNode, boolean selectRow,
                                    boolean selectAll, boolean drifDomains, boolean summaryView) {
    this(viewId, functionName, helpId, icon, viewDetails);
  }

  public DynamicViewMenuableOptions(String viewId, String functionName, String helpId, int icon,
                                    boolean viewDetails, boolean selectNetNode, boolean selectRow,
                                    boolean selectAll, boolean drifDomains, boolean summaryView,
                                    boolean flag11, boolean flag12) {
    this(viewId, functionName, helpId, icon, viewDetails);
  }

  public String getViewId() {
    return viewId;
  }
}
