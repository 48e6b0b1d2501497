package com.hp.ov.dynamicViews.gui.core;

import com.hp.ov.console.console_util.DynamicViewsServerConfig;
import com.hp.ov.dynamicViews.gui.extendedtopology.MsgHandler;

import java.util.ResourceBundle;

import javax.swing.JComponent;

import org.w3c.dom.Element;

/**
 * Title: DynamicViewMenuImpl<BR>
 * Description: The base of a view: its localized name and description, its tool bar action,
 * its table and controls, and its handlers of the server's status events.
 */
public abstract class DynamicViewMenuImpl {
  private DynamicViewMenuableOptions options;
  private ResourceBundle resourceBundle;
  private String name;
  private String description;

  /**
   * Constructor<BR>
   * <BR>
   * @param bundle ResourceBundle, or null for English
   * @param viewId String the view the panel requests
   * @param nameCode int key of the name
   * @param nameLabel String English name
   * @param helpCode String
   * @param iconCode int
   * @param desc String
   * @param descCode int key of the description
   * @param tooltip String English description, the button's tool tip
   */
  public DynamicViewMenuImpl(ResourceBundle bundle, String viewId, int nameCode, String nameLabel,
                             String helpCode, int iconCode, String desc, int descCode,
                             String tooltip) {
    this(new DynamicViewMenuableOptions(viewId, null, helpCode, iconCode, false), bundle,
         nameCode, nameLabel, descCode, tooltip);
  }

  /**
   * Constructor<BR>
   * <BR>
   * @param options DynamicViewMenuableOptions
   * @param bundle ResourceBundle, or null for English
   * @param nameId int key of the name
   * @param nameLabel String English name
   * @param descId int key of the description
   * @param desc String English description
   */
  public DynamicViewMenuImpl(DynamicViewMenuableOptions options, ResourceBundle bundle,
                             int nameId, String nameLabel, int descId, String desc) {
    this.options = options;
    this.resourceBundle = bundle;
    this.name = MsgHandler.getString(bundle, nameId, nameLabel);
    this.description = MsgHandler.getString(bundle, descId, desc);
  }

  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  public String getViewId() {
    return options.getViewId();
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  /**
   * The action of the view's tool bar button<BR>
   * @param dynamicView DynamicView
   * @return MenuAction
   */
  public MenuAction getMenuAction(DynamicView dynamicView) {
    return new MenuAction(dynamicView, this);
  }

  public boolean isViewEnabled(DynamicViewsServerConfig config) {
    return true;
  }

  /**
   * Creates the table of the server's document for this view<BR>
   * @throws EmptyTableException when the document has no rows
   */
  public abstract TableView createTableView(DynamicView dynamicView, Element xmlElement)
    throws EmptyTableException;

  /**
   * @return the view's controls, or null when it has none; then the panel requests the view
   */
  public JComponent getViewControls(ViewControlParms parms,
                                    DynamicViewSelectionList dynamicViewSelectionList) {
    return null;
  }

  /**
   * The status of an entity changed<BR>
   */
  public void processTopoStatusChangeEvent(String entityId, String status, int entityType) {
  }

  /**
   * An attribute of an entity changed<BR>
   */
  public void processTopoAttributeChangeEvent(String entityId, int entityType, int attrType,
                                              int newVal, String addressId) {
  }

  /**
   * The status of an interface, known by its ovwId, changed<BR>
   */
  public void processTopoStatusChangeEventFromNNM(String ovwId, String status) {
  }
}
