package com.hp.ov.dynamicViews.gui.core;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Title: MenuAction<BR>
 * Description: Opens a view in the panel; enabled where the server enables the view.
 */
public class MenuAction extends AbstractAction {
  private DynamicView dynamicView;
  private DynamicViewMenuImpl view;

  public MenuAction(DynamicView dynamicView, DynamicViewMenuImpl view) {
    super(view.getName());
    this.dynamicView = dynamicView;
    this.view = view;
    putValue(SHORT_DESCRIPTION, view.getDescription());
    setEnabled(view.isViewEnabled(dynamicView.getServerConfig()));
  }

  /**
   * Turns the action off where the server has no extended topology
   */
  public void onForExtTopoOnly() {
    if (!dynamicView.getServerConfig().getIsExtTopoEnabled()) {
      setEnabled(false);
    }
  }

  public void actionPerformed(ActionEvent e) {
    dynamicView.openView(view);
  }
}
