package com.hp.ov.dynamicViews.gui.core;

/**
 * Title: EmptyTableException<BR>
 * Description: Thrown when a view's document holds no rows; the message says so in the user's
 * language and is shown on the message line instead of a table.
 */
public class EmptyTableException extends Exception {

  public EmptyTableException(String message) {
    super(message);
  }
}
