/*
 * Connects the VLAN view to the dynamic-view framework. getViewControls builds the grouping
 * controls and stores the node parameter in startingSwitch. createTableView reads that field when
 * it builds the VLAN table, so a starting switch takes effect only if getViewControls ran first.
 * With a starting switch the table is grouped by switch and that switch's group is expanded, or an
 * information message is shown if it has none. Otherwise the table is grouped by VLAN.
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.DynamicViewMenuableOptions;
import com.hp.ov.dynamicViews.gui.core.DynamicViewSelectionList;
import com.hp.ov.dynamicViews.gui.core.EmptyTableException;
import com.hp.ov.dynamicViews.gui.core.TableView;
import com.hp.ov.dynamicViews.gui.core.ViewControlParms;
import com.hp.ov.ui.table.OVTableGroupModel;

import java.text.MessageFormat;

import javax.swing.JComponent;

import org.w3c.dom.Element;

public class VLANViewGui extends ExtTopoGuiBase
{
    /**
     * Constructor
     */
    public VLANViewGui()
    {
        super(new DynamicViewMenuableOptions("vlanView", "f.vlanView", "vlanview", 65, false),
             7, "VLAN View", 0,
             "A table that lists all the Virtual Local Area Networks (VLANs) in your network environment." +
             "  A VLAN is a way of separating traffic on a LAN, e.g. between different departments within a company.");
    }

    public JComponent getViewControls(ViewControlParms parms, DynamicViewSelectionList dynamicViewSelectionList)
    {
        VLANViewControls vlanViewControls = new VLANViewControls(parms, dynamicViewSelectionList);

        // Get the starting switch if it was passed. Null is ok.
        startingSwitch = vlanViewControls.getNodeParameter(dynamicViewSelectionList);

        return vlanViewControls;
    }


    public TableView createTableView(DynamicView dynamicView, Element viewElement)
            throws EmptyTableException
    {
        VLANData vlData = new VLANData(viewElement);
        VLANTable table = new VLANTable(dynamicView, vlData);

        if(startingSwitch != null && startingSwitch.length() > 0)
        {
            // If we received a starting switch parameter,
            //  group by switch and expand the group of that switch
            table.groupByColumn(1);

            // A one-element path looks up the top-level group keyed by the switch name, which
            // exists only because the table was just grouped by column 1.
            String groupPath[] = {startingSwitch};
            OVTableGroupModel.GroupData groupData = ((OVTableGroupModel)table.getModel(OVTableGroupModel.class)).findGroup(groupPath);
            if(groupData != null)    // Guard it
            {
                groupData.setExpanded(true);
            }
            else
            {
                // The {0} placeholder takes startingSwitch, so with the default text "sw1" yields
                // "Switch sw1 does not host any VLANs." The table is still returned, grouped by
                // switch with nothing expanded.
                MessageFormat mf = new MessageFormat(MsgHandler.getString(getResourceBundle(),
                        23, "Switch {0} does not host any VLANs."));
                dynamicView.displayInformationMessage(mf.format(new Object[] {startingSwitch}));
            }
        }
        else
        {
            // Without a starting switch, group the table by VLAN.
            table.groupByColumn(0);
        }

        return table;
    }

    /**
     * Stays null until getViewControls runs. Null and empty both mean there is no starting switch.
     */
    private String startingSwitch = null;

}
