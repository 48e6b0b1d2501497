package com.hp.ov.dynamicViews.gui.core;

/**
 * Title: IdBasedName<BR>
 * Description: A cell value with a name to show and the id behind it (the tool tip).
 */
public class IdBasedName {
  private String name;
  private String id;

  public IdBasedName(String name, String id) {
    this.name = name;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String toString() {
    return name;
  }
}
