package com.hp.ov.dynamicViews.gui.core;

import com.hp.ov.ui.table.OVTableGroupModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Title: TableView<BR>
 * Description: Shows a view's TableData in groups through an OVTableGroupModel. A click on
 * column 0 of a group row opens or closes it; the selected rows' nodes go into the panel's
 * DynamicViewSelectionList.
 */
public class TableView extends JTable {
  private TableData tableData;
  private OVTableGroupModel groupModel;

  /** The colours of the server's statuses */
  private static final Map STATUS_COLORS = new HashMap();
  static {
    STATUS_COLORS.put("Normal", Color.green);
    STATUS_COLORS.put("Warning", Color.cyan);
    STATUS_COLORS.put("Minor", Color.yellow);
    STATUS_COLORS.put("Major", Color.orange);
    STATUS_COLORS.put("Critical", Color.red);
    STATUS_COLORS.put("Unknown", Color.blue);
  }

  /** The font attribute of a link */
  private static final Map UNDERLINE = new HashMap();
  static {
    UNDERLINE.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
  }

  public TableView(final DynamicView dynamicView, TableData data) {
    tableData = data;
    groupModel = new OVTableGroupModel(data);
    setModel(groupModel);

    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        if (row < 0 || convertColumnIndexToModel(columnAtPoint(e.getPoint())) != 0) {
          return;
        }
        OVTableGroupModel.GroupData group = groupModel.getGroupAt(row);
        if (group != null) {
          group.setExpanded(!group.isExpanded());
        }
      }
    });

    getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        ArrayList nodes = new ArrayList();
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
          int dataRow = groupModel.getDataRow(rows[i]);
          Object node = dataRow < 0 ? null
              : tableData.getValueAt(dataRow, tableData.getSelectionColumn());
          if (node instanceof TableLink) {
            nodes.add(node);
          }
        }
        dynamicView.getSelectionList().setNodes(nodes);
      }
    });
  }

  /**
   * Groups the table by one data column<BR>
   * @param column int
   */
  public void groupByColumn(int column) {
    groupModel.setGroupColumns(new int[] {column});
  }

  /**
   * Groups the table by a data column, then by another within each group<BR>
   */
  public void groupByColumn(int column, int subColumn) {
    groupModel.setGroupColumns(new int[] {column, subColumn});
  }

  /**
   * @param modelClass Class
   * @return the group model or the data, whichever is of that class, else null
   */
  public TableModel getModel(Class modelClass) {
    if (modelClass.isInstance(groupModel)) {
      return groupModel;
    }
    return modelClass.isInstance(tableData) ? tableData : null;
  }

  /**
   * Shows a TableLink column as a link: its display, blue and underlined<BR>
   * @param column int shown column
   */
  public void setUrlRenderer(int column) {
    getColumnModel().getColumn(column).setCellRenderer(new DefaultTableCellRenderer() {
      public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int col) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        setFont(getFont().deriveFont(UNDERLINE));
        setForeground(isSelected ? table.getSelectionForeground() : Color.blue);
        return this;
      }
    });
  }

  /**
   * Shows a status column on the colour of the server's status<BR>
   * @param column int shown column
   */
  public void setStatusRenderer(int column) {
    getColumnModel().getColumn(column).setCellRenderer(new DefaultTableCellRenderer() {
      public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int col) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        Color color = (Color) STATUS_COLORS.get(String.valueOf(value));
        if (!isSelected) {
          setBackground(color != null ? color : table.getBackground());
        }
        return this;
      }
    });
  }

  /**
   * Shows an IdBasedName column as the name, with the id as tool tip<BR>
   * @param column int shown column
   */
  public void setIdBasedNameRenderer(int column) {
    getColumnModel().getColumn(column).setCellRenderer(new DefaultTableCellRenderer() {
      public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int col) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        setToolTipText(value instanceof IdBasedName ? ((IdBasedName) value).getId() : null);
        return this;
      }
    });
  }
}
