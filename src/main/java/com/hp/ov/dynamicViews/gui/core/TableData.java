package com.hp.ov.dynamicViews.gui.core;

import com.hp.ov.dynamicViews.gui.extendedtopology.MsgHandler;

import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * Title: TableData<BR>
 * Description: The rows and columns of a view, filled by the view's data class from the server's
 * document; a TableView shows them grouped.
 */
public class TableData extends AbstractTableModel {
  private ResourceBundle resourceBundle;
  private String[] columnNames;
  private Object[][] values;
  private int selectionColumn;

  /**
   * Constructor<BR>
   * <BR>
   * @param bundle ResourceBundle of the view, or null for English
   * @param rows int
   * @param emptyMessageId int key of the message when there are no rows
   * @param emptyMessage String English message when there are no rows
   * @param columnNames String[]
   * @param selectionColumn int column of the TableLink that selecting a row selects
   * @throws EmptyTableException when rows is 0
   */
  public TableData(ResourceBundle bundle, int rows, int emptyMessageId, String emptyMessage,
                   String[] columnNames, int selectionColumn)
    throws EmptyTableException {
    if (rows == 0) {
      throw new EmptyTableException(MsgHandler.getString(bundle, emptyMessageId, emptyMessage));
    }
    this.resourceBundle = bundle;
    this.columnNames = columnNames;
    this.values = new Object[rows][columnNames.length];
    this.selectionColumn = selectionColumn;
  }

  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  public int getSelectionColumn() {
    return selectionColumn;
  }

  public int getRowCount() {
    return values.length;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public String getColumnName(int column) {
    return columnNames[column];
  }

  public Object getValueAt(int row, int column) {
    return values[row][column];
  }

  /**
   * Puts a value into a cell and tells the listeners (the group model, and so the table)
   */
  public void setValueAt(Object value, int row, int column) {
    values[row][column] = value;
    fireTableCellUpdated(row, column);
  }

  /**
   * Sets a new status in one cell<BR>
   * <BR>
   * @param table TableView showing this data; it follows the data through its model
   * @param row Integer
   * @param column int
   * @param status String
   */
  public void setNewStatus(TableView table, Integer row, int column, String status) {
    setValueAt(new StatusValue(resourceBundle, status), row.intValue(), column);
  }

  /**
   * Sets a new status in one column of several rows; null rows means nothing to do<BR>
   */
  public void setNewStatusForRows(TableView table, RowCount rows, int column, String status) {
    for (int i = 0; rows != null && i < rows.size(); i++) {
      setNewStatus(table, new Integer(rows.get(i)), column, status);
    }
  }

  /**
   * Sets a new number in one column of several rows; null rows means nothing to do<BR>
   */
  public void setNewIntForRows(TableView table, RowCount rows, int column, int value) {
    for (int i = 0; rows != null && i < rows.size(); i++) {
      setValueAt(new Integer(value), rows.get(i), column);
    }
  }
}
