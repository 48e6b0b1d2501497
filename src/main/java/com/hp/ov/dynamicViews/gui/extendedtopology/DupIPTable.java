/*
 * Shows a DupIPData table; each renderer index here is one above its data column (link 2, status
 * 5).
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.TableView;

public class DupIPTable extends TableView {

  protected DupIPTable( DynamicView dynamicView, DupIPData data) {
    super( dynamicView, data);

    setUrlRenderer(3);
    setStatusRenderer(6);
  }
}
