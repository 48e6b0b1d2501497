package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.console.console_util.DynamicViewsServerConfig;
import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.DynamicViewMenuableOptions;
import com.hp.ov.dynamicViews.gui.core.EmptyTableException;
import com.hp.ov.dynamicViews.gui.core.RowCount;
import com.hp.ov.dynamicViews.gui.core.TableView;

import org.w3c.dom.Element;

/**<br>
 * <div class="Titre">Title: HSRPViewGui</div>
 * <br>
 * <basefont size="-1">Description: Creates a tool bar menu item and button for HSRP View.</basefont>
 * <br>
 *
 * Displays the HSRP Menu Name and Icon on the toolbar menu<br>
 * Creates unique HSRP Table View Data and Table objects
 *
 */

public class HSRPViewGui extends ExtTopoGuiBase
{

    /**
     * Constructor<BR>
     * <BR>
     */
    public HSRPViewGui()
    {
        super(new DynamicViewMenuableOptions(
						 "hsrpView",
						 "f.hsrpView",
						 "hsrpview",
						 55,
						 false,   /* View Details */
						 false,   /* Select Net Node */
						 false,   /* Select Row */					
						 true,    /* Select All */
					
						 true,    /* DRIF Domains */
						 true,    /* Summary View */
						 true,
						 true
						 ),
	      4,
	      "HSRP View",
	      5,
	      "A graphical representation of all the Hot Standby Routing Protocol (HSRP) groups in your network.  HSRP is a Cisco IOS feature used to enable redundant routers.");
    }

    /**
     * Creates the data and table for this view<BR>
     * <BR>
     * @param xmlElement DOMElement
     * @throws EmptyTableException
     * @return TableView
     */
    public TableView createTableView(DynamicView dynamicView,
                                     Element xmlElement) throws EmptyTableException
    {
	String groupIP = null;
	// groupIP stays null when the attribute is absent; an empty value is handled the same way
	// below.
	if (xmlElement.hasAttribute("groupIPAddr"))
	    {
		groupIP = xmlElement.getAttribute("groupIPAddr");
	    }

	// Stored in fields because the event handlers use them; both are null until this runs.
	hsrpData = new HSRPData(xmlElement);
	hsrpTable = new HSRPTable(dynamicView, hsrpData);
	// Column 1 is the group status and column 0 the virtual IP.
	if ( groupIP == null || groupIP.length() <= 0)
	    {
		// Without a group IP, group by column 1, then column 0.
		hsrpTable.groupByColumn(1, 0);
	    }
	else
	    hsrpTable.groupByColumn(0); // For an IP view, group by column 0 only.

	return hsrpTable;
    }

    /**
     * This method enable the HSRP View<BR>
     * <BR>
     * @param config DynamicViewsServerConfig
     * @return boolean
     */
    public boolean isViewEnabled(DynamicViewsServerConfig config) {
        return config.getIsHsrpEnabled();
    }
    
    /**
     * Trigger Status Change For HSRP rows<BR>
     * <BR>
     * @param entityId String
     * @param status String
     */
    public void processTopoStatusChangeEvent(String entityId, 
                                             String status, 
                                             int entityType)
    {
	int column = 0;
	// This method overrides the superclass method
        switch (entityType) {

        case 1:
            // Nothing to be done for nodes.
            return;

        case 2:
            // A type 2 id must be one that HSRPData stored, or getColumn throws
            // NullPointerException.
            column = hsrpData.getColumn(entityId);
            break;
        
        case 11:
            // Type 11 updates column 1, the group status.
            column=1;
            break;

        default:
            // Any other type throws, so each new entity type needs a case here.
            throw new IllegalStateException("Invalid entityType:"+ 
                                            entityType);
        }


	// For every accepted type, the rows are looked up with entityId treated as a group uuid.
	RowCount rowsForGroup = hsrpData.getRowsForGroup(entityId);
	hsrpData.setNewStatusForRows(hsrpTable,rowsForGroup,column,status);
    }
    
    public void processTopoAttributeChangeEvent(String entityId,
                                                int entityType,
                                                int attrType,
                                                int newVal,
                                                String addressId) {

        // Attribute type 1 is ignored by this view.
        if (attrType == 1) {
            return;
        }

      // The key must match HSRPData's: group uuid followed by address id, with no separator.
      RowCount rowsForGroupAndIF = 
          hsrpData.getRowsForGroupAndIF(entityId+addressId);      
        
      if (rowsForGroupAndIF == null ) {
          // A missing entry is logged and ignored rather than thrown.
          System.err.println( "HSRPViewGui:processTopoStatusChangeEvent::" + 
                              "No rowcount for uuid " + entityId 
                              + " and addressId " + addressId);
          return;
      }
        

        // attrType 0 sets the HSRP state (column 5) and 6 sets the priority (column 6); any other
        // type except 1 throws.
        if (attrType == 0) {
            String newStateStr = getStateFromAttrInt(newVal);
            hsrpData.setNewStatusForRows(hsrpTable,rowsForGroupAndIF,5,newStateStr);
        } else
        if (attrType == 6) {
            hsrpData.setNewIntForRows(hsrpTable,rowsForGroupAndIF,6,newVal);
        } else {
            throw new IllegalStateException("Unsupported attrType:" + attrType);            
        }
        
        return;
    }
    
    public void processTopoStatusChangeEventFromNNM(String ovwId,
                                                    String status) {
        
        RowCount interfaceRows = null;
        RowCount trackedIFRows = null;        
        // Integer.decode accepts decimal, 0x hex and leading-zero octal, and throws
        // NumberFormatException for other text. A null or zero ovwId falls back to the uuid maps,
        // looked up with the same string.
        if ( ovwId != null && Integer.decode(ovwId).intValue() != 0) {
            interfaceRows = hsrpData.getRowsForHSRPIFWithOvwId(ovwId);   
            trackedIFRows = hsrpData.getRowsForTrackedIFWithOvwId(ovwId);
        } else {
            interfaceRows = hsrpData.getRowsForHSRPIFWithUuid(ovwId);               
            trackedIFRows = hsrpData.getRowsForTrackedIFWithUuid(ovwId);            
        }
        
        // Set the status in both the row and tracked IF columns
        hsrpData.setNewStatusForRows(hsrpTable,interfaceRows,4,status);                
        // Column 4 is the interface status and column 8 the tracked IF status.
        hsrpData.setNewStatusForRows(hsrpTable,trackedIFRows,8,status);                        
    }

    // Maps the attribute value of an event to the status code shown in the table.
    private String getStateFromAttrInt(int newVal) {

        String newState = null;
        
        // The result is a decimal string, e.g. 5 gives "12"; both 8 and 9 give "17", and anything
        // outside 1 to 9 throws.
        switch(newVal) {
        case 1:
            newState = String.valueOf(13);
            break;
        case 2:
            newState = String.valueOf(14);
            break;
        case 3:
            newState = String.valueOf(15);
            break;
        case 4:
            newState = String.valueOf(16);
            break;
        case 5:
            newState = String.valueOf(12);
            break;
        case 6:
            newState = String.valueOf(11);
            break;
        case 7:
            newState = String.valueOf(18);
            break;
        case 8:
            newState = String.valueOf(17);
            break;
        case 9:
            newState = String.valueOf(17);
            break;            
        default:
            throw new IllegalArgumentException("Invalid attrInt:" + newVal);
        }

        return newState;
    }

    /**
     * Both stay null until createTableView runs.
     */
    private HSRPData hsrpData = null;
    private TableView hsrpTable = null;
}
