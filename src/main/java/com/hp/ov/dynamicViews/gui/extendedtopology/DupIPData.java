/*
 * Builds the overlapping-address table from a DOM element, with one row for each "Node" element
 * found anywhere under it. The constructor walks each "RD" element and each "Node" inside it, and
 * fills six columns: domain name, domain id, a node link, two IP addresses and status. It also
 * records each node uuid against its row, so that getRowsForNodes can later find the row whose
 * status needs updating.
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.EmptyTableException;
import com.hp.ov.dynamicViews.gui.core.IpAddressValue;
import com.hp.ov.dynamicViews.gui.core.StatusValue;
import com.hp.ov.dynamicViews.gui.core.TableData;
import com.hp.ov.dynamicViews.gui.core.TableLink;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class DupIPData extends TableData {
  /**
   * Maps a node uuid to its row as an Integer. It is filled only by the constructor. If a uuid
   * appears twice, HashMap.put keeps the later row.
   */
  private HashMap nodesToRowsMap = null;

  /**
   * The node-link column, passed to TableData as the selection column.
   */
  private static final int SELECTION_COLUMN = 2;

  protected DupIPData(Element dupIPInfo)
    throws EmptyTableException {

    super( MsgHandler.getResourceBundle(Locale.getDefault()),
           dupIPInfo.getElementsByTagName("Node").getLength(),
           24,
           "No Overlapping Addresses in topology",
           getLocalizedColumnNames(),
           SELECTION_COLUMN);

    // The row counter is shared across all RDs, so rows stay consecutive. For example, if the
    // first RD has two nodes they take rows 0 and 1, and the next RD's first node takes row 2.
    int row = 0;
    nodesToRowsMap = new HashMap();
        
    NodeList addressDomainList = dupIPInfo.getElementsByTagName("RD");
        
    // Scan through address domains (RDs)
    for (int adIndex=0; adIndex < addressDomainList.getLength(); adIndex++) {                
      Element addressDomain = (Element) addressDomainList.item(adIndex);

      String addressDomainName = addressDomain.getAttribute( "RDName");
      String addressDomainId = addressDomain.getAttribute( "RDId");              
                    
      NodeList node = addressDomain.getElementsByTagName("Node");
            
      // and through each node in that address domain
      for (int nodeIndex=0; nodeIndex < node.getLength(); nodeIndex++) {

        Element thisNode = (Element) node.item(nodeIndex);
        String uuid = thisNode.getAttribute("uuid");
        String name = thisNode.getAttribute("name");
        String stationAddress = thisNode.getAttribute("publicAddr");
        String privateAddress = thisNode.getAttribute("privateAddr");
        String status = thisNode.getAttribute("status");
        
        // Pull out the display to use for the URLValue
        Element urlInfo = (Element) thisNode.getElementsByTagName(
                                                                 "nodeDetailUrl").item(0);
        // Only the first nodeDetailUrl child is read. If a node has none, item(0) is null and
        // getAttribute throws NullPointerException.
        String display = urlInfo.getAttribute("display");
            
        setValueAt(addressDomainName, row, 0);     
        setValueAt(addressDomainId,   row, 1);            
            
        // Here we create the TableLink object to handle the click
        TableLink tmpTableLink = new TableLink( display,
                                                0,  // ovwId
                                                null,  // IP Address
                                                uuid,  // Node Id
                                                1L);
        setValueAt(tmpTableLink, row, 2);
        setValueAt(new IpAddressValue(stationAddress),    row, 3);        
        setValueAt(new IpAddressValue(privateAddress),    row, 4);
        // Column 5 is the column DupIPViewGui rewrites through setNewStatus when a node's status
        // changes.
        setValueAt(new StatusValue(getResourceBundle(), status), row, 5);
            
        // Example: the third node read overall is stored as uuid -> 2.
        nodesToRowsMap.put(uuid,new Integer(row));
        row++;
      }
    }
  }

  /**
   * Provide a map between node uuid and the rows for that element.
   * @param uuid is the unique identifier for the node in the topo.
   * @return an Integer Object containing the relevant row.
   */
  public Integer getRowsForNodes(String uuid) {
    // Returns null for a uuid that was not in the table; DupIPViewGui checks for this before
    // updating.
    return (Integer) (nodesToRowsMap.get(uuid));
  }

  /**
   * The order of these names must match the column indices 0 to 5 used in the constructor. When
   * the bundle is null, which is the case for English, each name falls back to its default string.
   */
  private static String [] getLocalizedColumnNames() {
    ResourceBundle rb = MsgHandler.getResourceBundle(Locale.getDefault());
    return new String[] {
      MsgHandler.getString(rb, 1,  "Overlapping Address Domain"),
      MsgHandler.getString(rb, 25, "Route Distinguisher"),
      MsgHandler.getString(rb, 8,  "Node Name"),
      MsgHandler.getString(rb, 9,  "Management IP Address"),
      MsgHandler.getString(rb, 10, "Private IP Address"),
      MsgHandler.getString(rb, 11, "Status")
    };

  }
}
