package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.EmptyTableException;
import com.hp.ov.dynamicViews.gui.core.IpAddressValue;
import com.hp.ov.dynamicViews.gui.core.RowCount;
import com.hp.ov.dynamicViews.gui.core.StatusValue;
import com.hp.ov.dynamicViews.gui.core.TableData;
import com.hp.ov.dynamicViews.gui.core.TableLink;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *
 * Title:       HSRPData
 * Description: Represents HSRP data in tabular form
 *
 */
class HSRPData extends TableData {
    /**
     * Keyed by group uuid; groupAndIFToRowsMap is keyed by group uuid plus address id with no
     * separator, e.g. "g1" + "a7" gives "g1a7".
     */
    private HashMap groupToRowsMap        = null;
    private HashMap groupAndIFToRowsMap      = null;

    /**
     * Interface rows are kept by ovwId and by address id. The tracked IF maps below hold a tracked
     * interface's rows, which can span several groups.
     */
    private HashMap HSRPIFOvwIdToRowsMap  = null;
    private HashMap HSRPIFUuidToRowsMap   = null;

    private HashMap trackedIFOvwIdToRowsMap  = null;
    private HashMap trackedIFUuidToRowsMap   = null;

    /**
     * Maps an interface id to the column its status goes in, for events that carry only the id.
     */
    private HashMap idToColumnMap   = null;
 
  /**
   * Constructor for HSRPData
   *
   * @param hsrpInfo the DOM representation of the HSRP Groups and their interfaces.
   *                 It is assumed that the HSRP Tracked IF is 1-to-1 with groups and IFs - 
   *                 i.e. each row has only one tracked IF.
   */
  protected HSRPData(Element hsrpInfo)
    throws EmptyTableException {

    // Rows equal the trackedIF elements, so an interface without a tracked IF adds no row.
    // Example: one group with two routers, each with one interface that has one tracked IF, gives
    // two rows, and both go into the group's RowCount.
    super( MsgHandler.getResourceBundle(Locale.getDefault()),
           hsrpInfo.getElementsByTagName("trackedIF").getLength(), // One row per tracked IF.
           26,
           "No HSRP Groups in topology",
           getLocalizedColumnNames(),
           SELECTION_COLUMN);

      // row is the current row in the table.
      int row = 0;
    
    NodeList hsrpList = hsrpInfo.getElementsByTagName("hsrpGroup");
    Element hsrpDetails;

    String uuid = null;
    RowCount thisRow = null;    
    String addressId = null;
    
    groupToRowsMap = new HashMap();
    groupAndIFToRowsMap = new HashMap();
    HSRPIFOvwIdToRowsMap  = new HashMap();
    HSRPIFUuidToRowsMap   = new HashMap();
    trackedIFOvwIdToRowsMap = new HashMap();
    trackedIFUuidToRowsMap  = new HashMap();
    idToColumnMap           = new HashMap();
    String ovwId = null;
    
    // Scan through each group
    for (int hsrpIndex=0; hsrpIndex<hsrpList.getLength(); hsrpIndex++) {

        // Row Counter for rows mapped to by Group
        thisRow =  new RowCount();    

        hsrpDetails = (Element) hsrpList.item(hsrpIndex);
        
        uuid = hsrpDetails.getAttribute("uuid");
         String virtualIP = hsrpDetails.getAttribute("virtualIP");
        String status = hsrpDetails.getAttribute("groupStatus");

      NodeList routerList = hsrpDetails.getElementsByTagName("router");
      
      // and for each router.
      for (int routerIndex=0; routerIndex<routerList.getLength(); routerIndex++) {
        
        Element thisRouter = (Element) routerList.item(routerIndex);
        String routerName = thisRouter.getAttribute("routerName");
        
        Element urlElement  = (Element) thisRouter.getElementsByTagName("nodeDetailUrl").item(0);
        String  url  = urlElement.getAttribute("url");
        String urlDisplay = urlElement.getAttribute("display");
        // getAttribute returns "" for a missing attribute, so parseInt throws
        // NumberFormatException unless nodeDetailUrl has a numeric ovwId.
        int ovwIdNode = Integer.parseInt(urlElement.getAttribute("ovwId"));
        String nodeUuid = urlElement.getAttribute("uuid");
        // and for each interface in that router.
        NodeList ipList = thisRouter.getElementsByTagName("ipInterface");
        
        for (int ipIndex=0; ipIndex<ipList.getLength(); ipIndex++) {
          
          Element thisIf  = (Element) ipList.item(ipIndex);
          String ipName = thisIf.getAttribute("ipAddr");

          // Store any appropriate Id (ovwID or Address ID) in the HashMap 
          // to get column once we have the appropriate info.
          int tmpOvwId = 0;
          ovwId = null;
          addressId = null;
          // ovwId and addressId both point to column 4, the interface status.
          if (thisIf.hasAttribute("ovwId") ) {
              ovwId = thisIf.getAttribute("ovwId");
              idToColumnMap.put(ovwId, new Integer(4)); // 4 is the column of the HSRP IF.
              tmpOvwId = Integer.parseInt(ovwId);
          }
          
          if (thisIf.hasAttribute("addressId") ) {
              addressId = thisIf.getAttribute("addressId");
              idToColumnMap.put(addressId, new Integer(4)); // 4 is the column of the HSRP IF.
          }
          
          String ifStatus = thisIf.getAttribute("ifStatus");
          String hsrpState = thisIf.getAttribute("hsrpState");
          String priority = thisIf.getAttribute("priority");

          NodeList trackedIfList = thisIf.getElementsByTagName("trackedIF");

          RowCount thisGroupAndIfRows = null;
            
          String trackedIf = null;
          RowCount thisTrackedIFAddressRow = null;            
          RowCount thisTrackedIFOvwRow = null;
          String trackedIfOvwId = null; // Only needed to populate the HashMaps.
          String trackedIfAddrId = null;   // Only needed to populate the HashMaps.
                          
          // Rows of this interface, keyed later by ovwId and by address id
          RowCount thisIfOvwRow  =  new RowCount();
          RowCount thisIfUuidRow =  new RowCount();                                      
                                       
      	  // One row per tracked IF; the group, router and interface values repeat on each row.
      	  for (int trackedIndex=0; trackedIndex<trackedIfList.getLength(); trackedIndex++) {
              
              // With one tracked IF per interface, as the constructor doc assumes, this holds that
              // interface's single row.
              thisGroupAndIfRows = new RowCount();

              Element thisTrackedIF  = (Element) trackedIfList.item(trackedIndex);
              trackedIf = thisTrackedIF.getAttribute("label");

              if (thisTrackedIF.hasAttribute("trackedOvwId")) {
                  trackedIfOvwId = thisTrackedIF.getAttribute("trackedOvwId");
                  // We can also store the column data for the tracked IF.
                  idToColumnMap.put(trackedIfOvwId, new Integer(8)); // 8 is the tracked IF column.
              }
              
              if (thisTrackedIF.hasAttribute("trackedAddrId")) {
                  trackedIfAddrId = thisTrackedIF.getAttribute("trackedAddrId");
                  // We can also store the column data for the tracked IF.
                  idToColumnMap.put(trackedIfAddrId, new Integer(8)); // 8 is the tracked IF column.
              }

              String trackedIFStatus = thisTrackedIF.getAttribute("trackedIFStatus");

              // The column order here must match getLocalizedColumnNames.
              setValueAt(new IpAddressValue(virtualIP), row, 0); // Column 0 is virtual IP address
              setValueAt(new StatusValue(getResourceBundle(), status), row, 1); // Column 1 is Status
              // Column 2 is the table link - It requires a display name, an ovwId, an IP address to use as a link and an
              // UUID.
              setValueAt(new TableLink(urlDisplay, ovwIdNode, ipName, nodeUuid, null, 1L), row, 2);
              setValueAt(new IpAddressValue(ipName), row, 3);
              setValueAt(new StatusValue(getResourceBundle(), ifStatus), row, 4);
              setValueAt(new StatusValue(getResourceBundle(), hsrpState), row, 5);
              // new Integer throws NumberFormatException when priority is missing or not a decimal
              // integer.
              setValueAt(new Integer(priority),   row, 6);
              setValueAt(trackedIf, row, 7);
              setValueAt(new StatusValue(getResourceBundle(), trackedIFStatus), row, 8);
              // Put row and column data into the HashMaps.
              thisRow.add(row);
              thisGroupAndIfRows.add(row);
              thisIfOvwRow.add(row);
              thisIfUuidRow.add(row);
    
              // In order to get the rows for the Tracked IF, we must look in the HashMap.
              if (  trackedIFOvwIdToRowsMap.containsKey(trackedIfOvwId) ) {
                  // There is already a map from this row. Get it back, add our row, then 
                  // use it again.
                  thisTrackedIFOvwRow = (RowCount) trackedIFOvwIdToRowsMap.get(trackedIfOvwId);
                  thisTrackedIFOvwRow.add(row);
              } else {
                  // NO map from this row, just create a new one and store it in the map.
                  thisTrackedIFOvwRow = new RowCount();
                  thisTrackedIFOvwRow.add(row);
              }
  
              if (  trackedIFUuidToRowsMap.containsKey(trackedIfAddrId) ) {
                  // There is already a map from this row. Get it back, add our row, then 
                  // use it again.
                  thisTrackedIFAddressRow = (RowCount) trackedIFUuidToRowsMap.get(trackedIfAddrId);
                  thisTrackedIFAddressRow.add(row);
              } else {
                  // NO map from this row, just create a new one and store it in the map.
                  thisTrackedIFAddressRow = new RowCount();
                  thisTrackedIFAddressRow.add(row);
              }
              row++; // increment the row number for next time.
          }
              // Store the map in the hashmap for next time, so we don't lose that list of rows.
              // We have to store it even though we already have it, because we may have added things
              // to the map.
              trackedIFOvwIdToRowsMap.put(trackedIfOvwId,thisTrackedIFOvwRow);
              trackedIFUuidToRowsMap.put(trackedIfAddrId, thisTrackedIFAddressRow);

              // store which rows map to this OvwId, so that we can efficiently get them later.
              HSRPIFUuidToRowsMap.put(addressId,thisIfUuidRow);
              HSRPIFOvwIdToRowsMap.put(ovwId,thisIfOvwRow);
              // HSRPViewGui.processTopoAttributeChangeEvent must build its lookup key with the
              // same concatenation.
              groupAndIFToRowsMap.put(uuid+addressId, thisGroupAndIfRows);
        }
      } // End looking at all the info for one router.

        // Grab the rows mapped to this group and store them for later use, as we will likely
        // want to detect status changes for that group alone. 
        groupToRowsMap.put(uuid,thisRow);
    }
  }

    /**
     * Each of these getters returns null for an id not seen during construction.
     */
    public RowCount getRowsForHSRPIFWithOvwId(String OvwId) {
        return (RowCount) (HSRPIFOvwIdToRowsMap.get(OvwId));
    }

    public RowCount getRowsForTrackedIFWithOvwId(String OvwId) {
        return (RowCount) (trackedIFOvwIdToRowsMap.get(OvwId));
    }

    public RowCount getRowsForHSRPIFWithUuid(String uuid) {
        return (RowCount) (HSRPIFUuidToRowsMap.get(uuid));
    }

    public RowCount getRowsForTrackedIFWithUuid(String uuid) {
        return (RowCount) (trackedIFUuidToRowsMap.get(uuid));
    }

    /**
     * Return the column that a given Id should be stored in, if it is only
     * available at runtime, not during creation
     *
     * @param id String
     * @return column int
     */

    public int getColumn(String id) {

        // An id never stored in idToColumnMap unboxes null and throws NullPointerException.
        return ((Integer)(idToColumnMap.get(id))).intValue();

    }
    
    /**
   * Look up the Row(s) for a group. For the HSRP table, a group is not unique - ifs and tracked IF
   * are needed to uniquely identify a row. This method exists for group-wide status changes
   * 
   * @param groupId String
   * @return the row(s) for that group.
   */
    public RowCount getRowsForGroup(String groupId) {
        // Returns null when groupId is not a group uuid from the document.
        return (RowCount) (groupToRowsMap.get(groupId));
    }

    /**
     * Look up the Row(s) for a group and IF. For the HSRP table, each row is uniquely 
     * specified by the group uuid and IF Addresss ID
     * 
     * @param groupandIFId group uuid + IF address id as a string
     * @return the row for that group and if pair
     */
    public RowCount getRowsForGroupAndIF(String groupandIFId) {
        return (RowCount) (groupAndIFToRowsMap.get(groupandIFId));
    }

  /**
   * Create the appropriately localized strings for the column names.
   * @return a String[] populated with the localized strings.
   */
  private static String[] getLocalizedColumnNames() {
    ResourceBundle rb = MsgHandler.getResourceBundle(Locale.getDefault());
    // This order fixes columns 0 to 8, which HSRPViewGui uses by number (1, 4, 5, 6, 8).
    return new String[] {
      MsgHandler.getString(rb,  3, "Virtual IP Address"),
      MsgHandler.getString(rb,  0, "Group Status"),
      MsgHandler.getString(rb, 12, "Router"),
      MsgHandler.getString(rb, 13, "IP Interface"),
      MsgHandler.getString(rb, 14, "Interface status"),
      MsgHandler.getString(rb, 15, "HSRP State"),
      MsgHandler.getString(rb, 16, "Priority"),
      MsgHandler.getString(rb, 17, "Tracked IF"),
      MsgHandler.getString(rb, 18, "Tracked IF Status"),
    };
    
    }
    
    /**
     * Column 2 holds the router TableLink.
     */
    private static final int SELECTION_COLUMN = 2;
}
