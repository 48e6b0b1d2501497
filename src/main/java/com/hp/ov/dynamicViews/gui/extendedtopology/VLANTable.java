package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.TableView;

/**<br>
<div class="Titre">Title: VLANTable</div>
<br><basefont size="-1">Description: Handles the creation of a VLAN table. The majority of the functionality is in the TableView superclass.
</basefont>
*/
public class VLANTable extends TableView {

  protected VLANTable( DynamicView dynamicView, VLANData data) {
    super( dynamicView, data);

    // Indices run one above the VLANData columns: the vlan name in column 0 uses 1, and the switch
    // link in column 1 uses 2.
    this.setIdBasedNameRenderer(1);
    this.setUrlRenderer(2);
  }
}
