package com.hp.ov.dynamicViews.gui.core;

import java.util.ArrayList;

/**
 * Title: RowCount<BR>
 * Description: The table rows that one id (a group, an interface, ...) maps to.
 */
public class RowCount {
  private ArrayList rows = new ArrayList();

  /**
   * Adds a row<BR>
   * @param row int
   */
  public void add(int row) {
    rows.add(new Integer(row));
  }

  public int size() {
    return rows.size();
  }

  public int get(int index) {
    return ((Integer) rows.get(index)).intValue();
  }
}
