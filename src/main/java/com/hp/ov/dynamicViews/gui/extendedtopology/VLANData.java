package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.EmptyTableException;
import com.hp.ov.dynamicViews.gui.core.IdBasedName;
import com.hp.ov.dynamicViews.gui.core.TableData;
import com.hp.ov.dynamicViews.gui.core.TableLink;

import java.util.Locale;
import java.util.ResourceBundle;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** <br>
<div class="Titre">Title:VLANData</div>
<br><basefont size="-1">Description: Represents VLAN data in tabular form
</basefont>
*/


class VLANData extends TableData {
  protected VLANData(Element vlanInfo)
    throws EmptyTableException {

    // The row count is every switch descendant; the walk below fills one row per switch element
    // sibling, so the two must agree.
    super( MsgHandler.getResourceBundle(Locale.getDefault()),
           vlanInfo.getElementsByTagName("switch").getLength(), // One row per Switch.
           27,
           "No VLANs in topology",
           getLocalizedColumnNames(),
           SELECTION_COLUMN);

    // row is the current row in the table.
    int row = 0;

    // docVlan is the DOM vlan node; its element siblings are the other vlans.
    for (Node docVlan = vlanInfo.getElementsByTagName("vlan").item(0);
         docVlan != null;
         docVlan = docVlan.getNextSibling()) {

      // Text and whitespace siblings are skipped; every element sibling of the first vlan is read
      // as a vlan, whatever its tag.
      if (docVlan.getNodeType() == Node.ELEMENT_NODE) {
        Element vlanElement  = (Element) docVlan;
        String vlanName = vlanElement.getAttribute("vlanName");
        String vlanUuid = vlanElement.getAttribute("vlanUuid");

        // ws is a switch of this vlan; its element siblings are the other switches.
        for (Node ws = vlanElement.getElementsByTagName("switch").item(0);
             ws != null;
             ws = ws.getNextSibling()) {

          // Same filter for switches; for a vlan with no switch, the walk starts at null and adds
          // no rows.
          if (ws.getNodeType() == Node.ELEMENT_NODE) {
            // Process each switch here.
            setValueAt(new IdBasedName(vlanName,vlanUuid), row,0);

            Element switchElement  =(Element)ws;
            String switchName = switchElement.getAttribute("display");
            String switchUUID = switchElement.getAttribute("uuid");
            String switchBplList = switchElement.getAttribute("bpl");

            // ovwId 0 and no IP address: the switch is linked by uuid only.
            setValueAt(new TableLink(switchName,0,null,switchUUID, 1L), row, 1);
            setValueAt(switchBplList, row,2);

            // We increment the row - where this switch goes in the table after we handle it.
            row++;
          }
        }
      }
    }
  } // end method VLANData().


  private static String [] getLocalizedColumnNames() {
    ResourceBundle rb = MsgHandler.getResourceBundle(Locale.getDefault());
    return new String[] {
      MsgHandler.getString(rb,  6, "VLAN Name"),
      MsgHandler.getString(rb, 19, "Switch"),
      MsgHandler.getString(rb, 20, "Board/Port List"),
    };

  }
  /**
   * Column 1 holds the switch link.
   */
  private static final int SELECTION_COLUMN = 1;

}
