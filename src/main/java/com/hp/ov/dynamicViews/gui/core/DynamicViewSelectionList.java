package com.hp.ov.dynamicViews.gui.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: DynamicViewSelectionList<BR>
 * Description: The nodes (TableLinks) selected in the open table.
 */
public class DynamicViewSelectionList {
  private List nodes = new ArrayList();

  void setNodes(List nodes) {
    this.nodes = nodes;
  }

  /**
   * @return the first selected node, or null when none is selected
   */
  public TableLink getFirstNode() {
    return nodes.isEmpty() ? null : (TableLink) nodes.get(0);
  }
}
