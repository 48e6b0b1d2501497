/*
 * Builds the two radio buttons that switch the VLAN table between grouping by switch and grouping
 * by VLAN. By-switch is preselected when the node parameter is non-empty. The constructor then
 * requests the vlanView view, and each click regroups the table.
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.DynamicViewSelectionList;
import com.hp.ov.dynamicViews.gui.core.ViewControlParms;
import com.hp.ov.dynamicViews.gui.core.ViewControls;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

final class VLANViewControls extends ViewControls {
    private final JRadioButton[] radioButton = new JRadioButton[2];

    private static final int BY_SWITCH = 0;
    private static final int BY_VLAN = 1;

    VLANViewControls(ViewControlParms parms, DynamicViewSelectionList dynamicViewSelectionList) {
        super(parms);

        ButtonGroup rbGroup = new ButtonGroup();
        radioButton[BY_SWITCH] = new JRadioButton(MsgHandler.getString(getResourceBundle(), 28,
                "Group by Switch"));

        radioButton[BY_VLAN] = new JRadioButton(MsgHandler.getString(getResourceBundle(), 29,
                "Group by VLAN"));

        // Which button should be default?
        boolean sw = getNamedParameter("node").length() > 0;
        // Listeners are attached only in the loop below, so this preselection does not regroup the
        // table by itself.
        radioButton[sw ? BY_SWITCH : BY_VLAN].setSelected(true);

        for (int i = 0; i < radioButton.length; i++) {
            rbGroup.add(radioButton[i]);
            add(radioButton[i]);
            radioButton[i].addActionListener(this);
        }
        refreshView();
    }

    public void refreshView() {
        requestNewView("vlanView", null);
    }

    public void actionPerformed(ActionEvent e) {
        // Switch grouping uses column 1 and VLAN grouping uses column 0, the same columns
        // VLANViewGui.createTableView uses. Any source other than the switch button takes the VLAN
        // branch.
        if (e.getSource() == radioButton[BY_SWITCH]) {
            groupByColumn(1);
        }
        else { // BY_VLAN
            groupByColumn(0);
        }
    }

}
