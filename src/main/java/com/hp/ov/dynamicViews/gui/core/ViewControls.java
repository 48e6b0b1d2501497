package com.hp.ov.dynamicViews.gui.core;

import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * Title: ViewControls<BR>
 * Description: The base of a view's controls, shown in the panel above the view's table.
 */
public abstract class ViewControls extends JPanel implements ActionListener {
  private ViewControlParms parms;

  public ViewControls(ViewControlParms parms) {
    this.parms = parms;
  }

  public ResourceBundle getResourceBundle() {
    return parms.getResourceBundle();
  }

  /**
   * @param name String
   * @return the named parameter of the start, or "" when it was not given
   */
  public String getNamedParameter(String name) {
    String value = (String) parms.getNamedParameters().get(name);
    return value == null ? "" : value;
  }

  /**
   * The node to start from: the node parameter, else the first selected node<BR>
   * @param selectionList DynamicViewSelectionList
   * @return the node's name, or null when there is none
   */
  public String getNodeParameter(DynamicViewSelectionList selectionList) {
    if (getNamedParameter("node").length() > 0) {
      return getNamedParameter("node");
    }
    TableLink node = selectionList.getFirstNode();
    return node == null ? null : node.toString();
  }

  /**
   * Asks the panel to load a view<BR>
   * @param viewId String
   * @param parameter String
   */
  public void requestNewView(String viewId, String parameter) {
    parms.getDynamicView().requestNewView(viewId, parameter);
  }

  /**
   * Groups the open table by a data column<BR>
   * @param column int
   */
  public void groupByColumn(int column) {
    TableView table = parms.getDynamicView().getTableView();
    if (table != null) {
      table.groupByColumn(column);
    }
  }
}
