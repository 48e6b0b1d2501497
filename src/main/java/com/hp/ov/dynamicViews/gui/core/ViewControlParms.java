package com.hp.ov.dynamicViews.gui.core;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * Title: ViewControlParms<BR>
 * Description: What a view's controls get from the panel: the panel, the view's bundle and the
 * named parameters of the start.
 */
public class ViewControlParms {
  private DynamicView dynamicView;
  private ResourceBundle resourceBundle;
  private Map namedParameters;

  public ViewControlParms(DynamicView dynamicView, ResourceBundle bundle, Map namedParameters) {
    this.dynamicView = dynamicView;
    this.resourceBundle = bundle;
    this.namedParameters = namedParameters;
  }

  public DynamicView getDynamicView() {
    return dynamicView;
  }

  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  public Map getNamedParameters() {
    return namedParameters;
  }
}
