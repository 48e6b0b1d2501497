package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.TableView;

/**<br>
<div class="Titre">Title: HSRPTable</div>
<br><basefont size="-1">Description: Handles the creation of a HSRP table. The majority of the functionality is in the TableView superclass.
</basefont>
*/
public class HSRPTable extends TableView {

  protected HSRPTable( DynamicView dynamicView, HSRPData data) {
    super( dynamicView, data);

    // Indices run one above the HSRPData columns: the router link at 2 becomes 3, and the statuses
    // at 1, 4, 5 and 8 become 2, 5, 6 and 9.
    setUrlRenderer(3);
    setStatusRenderer(2);
    setStatusRenderer(5);
    setStatusRenderer(6);
    setStatusRenderer(9);
  }
}
