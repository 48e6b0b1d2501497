/*
 * Base for the extended-topology view menu entries. Both constructors get message text from the
 * MsgHandler bundle for the default locale. That bundle is null for English or if it fails to
 * load, so the superclass then sees no bundle. Subclasses inherit getMenuAction, which takes the
 * superclass action and applies onForExtTopoOnly. They also inherit a default isViewEnabled, which
 * DupIPViewGui and HSRPViewGui override with their own flags.
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import com.hp.ov.console.console_util.DynamicViewsServerConfig;
import com.hp.ov.dynamicViews.gui.core.DynamicView;
import com.hp.ov.dynamicViews.gui.core.DynamicViewMenuImpl;
import com.hp.ov.dynamicViews.gui.core.DynamicViewMenuableOptions;
import com.hp.ov.dynamicViews.gui.core.MenuAction;

import java.util.Locale;

/**
 *
 * Title: ExtTopoGuiBase.java 
 * Description: Handles localization with appropriate resource bundle
 */
abstract class ExtTopoGuiBase 
    extends DynamicViewMenuImpl 
{
    public ExtTopoGuiBase( String  viewId,
                           int     nameCode, 
                           String  nameLabel, 
                           String  helpCode, 
                           int     iconCode, 
                           String  desc, 
                           int     descCode, 
                           String  tooltip )
    {
        // The bundle is looked up when each instance is built, so a later change of the default
        // locale does not affect an object that already exists.
        super( MsgHandler.getResourceBundle( Locale.getDefault() ),
                                             viewId,
                                             nameCode, 
                                             nameLabel, 
                                             helpCode, 
                                             iconCode, 
                                             desc, 
                                             descCode, 
                                             tooltip );
    }

    /**
     * DupIPViewGui and HSRPViewGui use this form, passing their DynamicViewMenuableOptions
     * together with their view, help, icon and tooltip codes.
     */
    public ExtTopoGuiBase( DynamicViewMenuableOptions viewOptions,
                           int     viewCode, 
                           String  helpCode, 
                           int     iconCode,
                           String  toolTipCode )
    {
        super( viewOptions,
               MsgHandler.getResourceBundle( Locale.getDefault() ),
                                             viewCode, 
                                             helpCode, 
                                             iconCode,
                                             toolTipCode );
    }


    /**
     * Get ready for Menu Actions for ExtTopoGuiBase
     * @param dynamicView
     */
     public MenuAction getMenuAction(DynamicView dynamicView ) {
       // The superclass builds the action first; this method only adjusts it.
       MenuAction menuAction = super.getMenuAction( dynamicView );
       
       // Every menu action from a subclass gets this call unless the subclass overrides
       // getMenuAction.
       menuAction.onForExtTopoOnly();            
       return menuAction;
    }

    /**
     * This method enable the View<BR>
     * <BR>
     * @param config DynamicViewsServerConfig
     * @return boolean
     */
    public boolean isViewEnabled(DynamicViewsServerConfig config) {
        // Used only by subclasses that do not override this method; the DupIP and HSRP views check
        // their own configuration flags instead.
        return config.getIsExtTopoEnabled();
    }

}
