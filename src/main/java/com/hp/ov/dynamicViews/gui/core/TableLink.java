package com.hp.ov.dynamicViews.gui.core;

/**
 * Title: TableLink<BR>
 * Description: A cell value that links to a node; shown as its display name. The ids identify
 * the node to the server's node details, which this program does not open.
 */
public class TableLink {
  private String display;

  public TableLink(String display, int ovwId, String ipAddress, String uuid, long entityType) {
    this.display = display;
  }

  public TableLink(String display, int ovwId, String ipAddress, String uuid, String url,
                   long entityType) {
    this(display, ovwId, ipAddress, uuid, entityType);
  }

  public String toString() {
    return display;
  }
}
