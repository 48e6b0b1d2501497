package com.hp.ov.ui.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Title: OVTableGroupModel<BR>
 * Description: Shows the rows of a table model in groups. Column 0 is the group column and data
 * column c is shown as column c + 1. Grouping by one or two columns makes a group row for each
 * distinct value, in order of first appearance; a group starts collapsed, and once expanded shows
 * its rows, or its subgroups. Not grouped, every data row is shown in order.
 */
public class OVTableGroupModel extends AbstractTableModel implements TableModelListener {
  private TableModel data;
  private int[] groupColumns = new int[0];
  /** The top level GroupData */
  private ArrayList groups = new ArrayList();
  /** What the table shows: a GroupData for a group row, an Integer for a data row */
  private ArrayList shownRows = new ArrayList();

  public OVTableGroupModel(TableModel data) {
    this.data = data;
    data.addTableModelListener(this);
    setGroupColumns(new int[0]);
  }

  /**
   * Groups the rows by these data columns, outermost first; all groups start collapsed<BR>
   * @param columns int[]
   */
  public void setGroupColumns(int[] columns) {
    groupColumns = columns;
    groups = makeGroups(allRows(), new String[0], false);
    refresh();
  }

  /**
   * A value of the data changed: group again, keeping the groups that are open open
   */
  public void tableChanged(TableModelEvent e) {
    groups = makeGroups(allRows(), new String[0], true);
    refresh();
  }

  private ArrayList allRows() {
    ArrayList rows = new ArrayList();
    for (int row = 0; row < data.getRowCount(); row++) {
      rows.add(new Integer(row));
    }
    return rows;
  }

  /**
   * Makes the groups of these rows below the parent path, by the next group column
   */
  private ArrayList makeGroups(ArrayList rows, String[] parentPath, boolean keepExpanded) {
    int level = parentPath.length;
    if (level >= groupColumns.length) {
      return null;
    }
    LinkedHashMap byKey = new LinkedHashMap();
    for (Iterator i = rows.iterator(); i.hasNext();) {
      Integer row = (Integer) i.next();
      String key = String.valueOf(data.getValueAt(row.intValue(), groupColumns[level]));
      GroupData group = (GroupData) byKey.get(key);
      if (group == null) {
        String[] path = new String[level + 1];
        System.arraycopy(parentPath, 0, path, 0, level);
        path[level] = key;
        group = new GroupData(path);
        // findGroup still looks at the groups made before this change.
        GroupData before = keepExpanded ? findGroup(path) : null;
        group.expanded = before != null && before.expanded;
        byKey.put(key, group);
      }
      group.rows.add(row);
    }
    for (Iterator i = byKey.values().iterator(); i.hasNext();) {
      GroupData group = (GroupData) i.next();
      group.subgroups = makeGroups(group.rows, group.path, keepExpanded);
    }
    return new ArrayList(byKey.values());
  }

  private void refresh() {
    shownRows = new ArrayList();
    if (groupColumns.length == 0) {
      shownRows.addAll(allRows());
    } else {
      addShownRows(groups);
    }
    fireTableDataChanged();
  }

  private void addShownRows(ArrayList groupList) {
    for (Iterator i = groupList.iterator(); i.hasNext();) {
      GroupData group = (GroupData) i.next();
      shownRows.add(group);
      if (group.expanded && group.subgroups == null) {
        shownRows.addAll(group.rows);
      } else if (group.expanded) {
        addShownRows(group.subgroups);
      }
    }
  }

  /**
   * Finds a group by its keys, outermost first<BR>
   * @param path String[]
   * @return the GroupData, or null when there is none
   */
  public GroupData findGroup(String[] path) {
    GroupData found = null;
    ArrayList level = groups;
    for (int i = 0; i < path.length; i++) {
      found = null;
      for (int g = 0; level != null && g < level.size(); g++) {
        if (((GroupData) level.get(g)).path[i].equals(path[i])) {
          found = (GroupData) level.get(g);
        }
      }
      if (found == null) {
        return null;
      }
      level = found.subgroups;
    }
    return found;
  }

  /**
   * @return the group of a shown row, or null for a data row
   */
  public GroupData getGroupAt(int row) {
    Object shown = shownRows.get(row);
    return shown instanceof GroupData ? (GroupData) shown : null;
  }

  /**
   * @return the data row of a shown row, or -1 for a group row
   */
  public int getDataRow(int row) {
    Object shown = shownRows.get(row);
    return shown instanceof Integer ? ((Integer) shown).intValue() : -1;
  }

  public int getRowCount() {
    return shownRows.size();
  }

  public int getColumnCount() {
    return data.getColumnCount() + 1;
  }

  public String getColumnName(int column) {
    return column == 0 ? "" : data.getColumnName(column - 1);
  }

  public Object getValueAt(int row, int column) {
    Object shown = shownRows.get(row);
    if (shown instanceof GroupData) {
      return column == 0 ? shown.toString() : null;
    }
    return column == 0 ? null : data.getValueAt(((Integer) shown).intValue(), column - 1);
  }

  /**
   * Title: GroupData<BR>
   * Description: A group: its keys from the outermost, its rows and its subgroups.
   */
  public class GroupData {
    private String[] path;
    private boolean expanded = false;
    private ArrayList rows = new ArrayList();
    /** null in the innermost level */
    private ArrayList subgroups = null;

    GroupData(String[] path) {
      this.path = path;
    }

    public boolean isExpanded() {
      return expanded;
    }

    public void setExpanded(boolean expanded) {
      this.expanded = expanded;
      refresh();
    }

    /**
     * The key, with + when collapsed and - when expanded, indented by level
     */
    public String toString() {
      StringBuffer text = new StringBuffer();
      for (int i = 1; i < path.length; i++) {
        text.append("    ");
      }
      return text.append(expanded ? "- " : "+ ").append(path[path.length - 1]).toString();
    }
  }
}
