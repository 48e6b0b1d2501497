package com.hp.ov.dynamicViews.gui.extendedtopology;

import java.util.Locale;
import java.util.ResourceBundle;

/** <br>
<div class="Titre">Title: MsgHandler</div>
<br><basefont size="-1">Description: Messages for the extended topology views.
</basefont>
*
* Manages resource bundle
*/
public final class MsgHandler {

  /**<br>
   *
   * Retrieve Message for help and error message
   * @param bundle ResourceBundle of locale
   * @param stringMessageId int
   * @param defaultString String
   * @return String
   */
  public static String getString(ResourceBundle bundle,
                                 int            stringMessageId,
                                 String         defaultString) {
    // Any failure, including a missing key, returns defaultString, so callers fall back to their
    // English text.
    try {
      if (bundle == null) {
        return defaultString;
      }

      // Keys are the message id in decimal, e.g. 25 becomes "25".
      return bundle.getString(stringMessageId+"");

    } catch (Exception e) {
      return defaultString;
    }
  }


  /**
   * Create the resource bundle for error messages
   * @param locale Locale
   * @return ResourceBundle
   */
  public static ResourceBundle getResourceBundle(Locale locale) {

    if (locale == null) {
      // Set default locale.
      locale = Locale.getDefault();
    }

    String lang = locale.getLanguage();
    // English gets no bundle, so every getString call returns its default text.
    if (lang.equals("en")) {
      return null;
    }

    try {
      return ResourceBundle.getBundle(
                                      "com.hp.ov.dynamicViews.gui.extendedtopology.dynamicViewsGuiETRes",
                                      locale);
    }
    catch (Exception e) {
      // A bundle that cannot be loaded also yields null, with the same effect as English.
      return null;
    }
  }
}
