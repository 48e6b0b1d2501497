package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.console.console_util.DynamicViewsServerConfig;
import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.DynamicViewMenuableOptions;
import com.hp.ov.dynamicViews.gui.core.EmptyTableException;
import com.hp.ov.dynamicViews.gui.core.TableView;

import org.w3c.dom.Element;

/**
 *
 * Title:       DupIPViewGui
 * Description: Creates DupIPData and DupIPTable for the DupIP feature
 *
 * Displays the Dup IP View Menu Name and Icon on the toolbar menu<br>
 * Creates unique Dup IP Table View Data and Table objects
 *
 */
public class DupIPViewGui extends ExtTopoGuiBase {
  private DupIPData dupIPData = null;
  private TableView dupIPView = null;
  /**
   * Constructor<BR>
   * <BR>
   * Dup IP  Menu action <br>
   * Localized dup ip menu name<br>
   * button icon<br>
   *
   */
  public DupIPViewGui () {
    super(new DynamicViewMenuableOptions(
					 "dupipView",
					 "f.dupipView",
					 "dupipview",
					 40,
					 false,   /* View Details */
					 false,   /* Select Net Node */
					 false,   /* Select Row */
					 true,    /* Select All */

					 true,    /* DRIF Domains */
					 false   /* Summary View */
					 ),
	  2,
	  "Overlapping Address Domain View",
	  21,
	  "A tabular representation of the Overlapping Address Domains in your network (often called Duplicate IP)." );
  }

  /**
   * Creates the data and table for this view<BR>
   * <BR>
   * @param xmlElement DOMElement
   * @throws EmptyTableException
   * @return TableView
   */
  public TableView createTableView( DynamicView dynamicView,
				Element     xmlElement )
    throws EmptyTableException {
    // Kept in a field because later status events need its row map; dupIPData stays null until
    // this runs.
    dupIPData = new DupIPData(xmlElement);
    // For this view the default grouping should be Address Domain, so group
    // by that column.
    dupIPView = new DupIPTable(dynamicView, dupIPData);
    // Column 0 is the address domain name.
    dupIPView.groupByColumn(0);
    return dupIPView;
  }

  /**
   * This method enable the Dup IP View<BR>
   * <BR>
   * @param config DynamicViewsServerConfig
   * @return boolean
   */
  public boolean isViewEnabled(DynamicViewsServerConfig config) {
    // Overrides the base check, so this view follows the DupIP flag instead of the extended
    // topology flag.
    return config.getIsDupIpEnabled();
  }

  /**
   * Trigger Status Change For nodes in the Dup IP View<BR>
   * <BR>
   * @param entityId String
   * @param status String
   */
  public void processTopoStatusChangeEvent(String entityId, 
                                           String status, 
                                           int entityType) {

    // Type 1 is a node; no other entity type has a status column in this table.
    if (  entityType != 1) {
      // For DupIPView, only nodes have status.
      return;
    }

    Integer rowsAffected = dupIPData.getRowsForNodes(entityId);
    
    if (rowsAffected == null) {
      // The node is not shown in this view.
      return;
    }

    // Column 5 is the Status column filled by DupIPData.
    dupIPData.setNewStatus(dupIPView,rowsAffected,5,status);
  }

}
