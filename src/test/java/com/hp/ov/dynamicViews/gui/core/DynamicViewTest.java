/*
 * Drives the DynamicView panel end to end against files copied from stubs/server into a fresh
 * temporary folder for each test. Each test may rewrite some of those files, then builds a panel
 * with DynamicView.create and the folder path. It then presses buttons, double-clicks rows or
 * appends lines to events.txt, and checks the shown rows, model cells and message label. Swing
 * work runs through onEventThread, which waits twice so that work queued by the first runnable has
 * finished before any assertion reads the panel.
 */
package com.hp.ov.dynamicViews.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the program, through the panel that its start builds, on a copy of the server's
 * stand-in in stubs/server.
 */
public class DynamicViewTest {
  /**
   * TemporaryFolder makes a new folder before each test and deletes it afterwards, so files
   * rewritten by one test never reach another.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set in copyServer before every test; its path is always the first argument given to
   * DynamicView.create.
   */
  private File server;

  @Before
  public void copyServer() throws IOException {
    server = folder.newFolder("server");
    File[] files = new File("stubs/server").listFiles();
    for (int i = 0; i < files.length; i++) {
      Files.copy(files[i].toPath(), new File(server, files[i].getName()).toPath());
    }
  }

  /**
   * With append false the file is replaced whole, as the properties and view documents are. With
   * append true the text is added after earlier lines, as event does for events.txt.
   */
  private void write(String name, String text, boolean append) throws IOException {
    OutputStream out = new FileOutputStream(new File(server, name), append);
    out.write(text.getBytes("UTF-8"));
    out.close();
  }

  /**
   * A null parameter passes only the folder path; otherwise the second argument, such as
   * "node=sw2", follows it.
   */
  private DynamicView start(String parameter) {
    return DynamicView.create(parameter == null ? new String[] {server.getPath()}
                                                : new String[] {server.getPath(), parameter});
  }

  /**
   * SwingUtilities.invokeAndWait throws an Error when called on the event thread, so this helper
   * may only be called from the test thread.
   */
  private static void onEventThread(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
    // Runs what the runnable asked for later, such as loading a view.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
  }

  /**
   * Depth-first search that returns the first button, in component order, whose text equals the
   * given text exactly, or null. A button that does not match is searched as a container too,
   * because AbstractButton extends Container.
   */
  private static AbstractButton button(Container container, String text) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof AbstractButton
          && text.equals(((AbstractButton) children[i]).getText())) {
        return (AbstractButton) children[i];
      }
      AbstractButton found = children[i] instanceof Container
          ? button((Container) children[i], text) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void press(final DynamicView view, final String text) throws Exception {
    onEventThread(new Runnable() {
      public void run() {
        // If no button matches, the NullPointerException raised here reaches the test wrapped in
        // an InvocationTargetException from invokeAndWait.
        button(view, text).doClick();
      }
    });
  }

  /**
   * Returns the same view it was given, so calls can be chained, as in message(open("HSRP View",
   * view)).
   */
  private static DynamicView open(String text, DynamicView view) throws Exception {
    press(view, text);
    return view;
  }

  /** The shown rows, their cells joined by | */
  private static List rows(DynamicView view) {
    List rows = new ArrayList();
    TableView table = view.getTableView();
    for (int row = 0; row < table.getRowCount(); row++) {
      StringBuffer text = new StringBuffer();
      for (int column = 0; column < table.getColumnCount(); column++) {
        Object value = table.getValueAt(row, column);
        text.append(column == 0 ? "" : "|").append(value == null ? "" : value.toString());
      }
      rows.add(text.toString());
    }
    return rows;
  }

  private static void click(final DynamicView view, final int row) throws Exception {
    onEventThread(new Runnable() {
      public void run() {
        TableView table = view.getTableView();
        // Sends a double click (click count 2) at x 0 and y = row * rowHeight + 2, two pixels into
        // the row. For row 1 with a 16-pixel row height, y is 18. This relies on every row having
        // the same height, and dispatchEvent delivers the event straight to the table without
        // going through the queue.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 2,
            row * table.getRowHeight() + 2, 1, false));
      }
    });
  }

  private static String message(DynamicView view) {
    // Assumes the view's third child is the message JLabel; any other component there fails with
    // ClassCastException.
    return ((JLabel) view.getComponent(2)).getText();
  }

  private static String cell(DynamicView view, int row, int column) {
    // Reads through the model that getModel returns for TableData.class, not through the shown
    // rows. String.valueOf turns a null cell into "null".
    TableModel data = view.getTableView().getModel(TableData.class);
    return String.valueOf(data.getValueAt(row, column));
  }

  private void event(final DynamicView view, String line) throws Exception {
    // The newline keeps each appended event on its own line, and readEvents runs only after the
    // line has been written.
    write("events.txt", line + "\n", true);
    onEventThread(new Runnable() {
      public void run() {
        view.readEvents();
      }
    });
  }

  @Test
  public void buttonsFollowTheServersFlags() throws Exception {
    DynamicView view = start(null);
    AbstractButton hsrp = button(view, "HSRP View");
    assertTrue(button(view, "Overlapping Address Domain View").isEnabled());
    assertTrue(hsrp.isEnabled() && button(view, "VLAN View").isEnabled());
    assertTrue(hsrp.getToolTipText().startsWith("A graphical representation of all the Hot"));

    // dupIpEnabled=false is expected to disable only the Overlapping Address Domain button.
    write("dynamicViews.properties", "extTopoEnabled=true\ndupIpEnabled=false\nhsrpEnabled=true\n", false);
    view = start(null);
    assertFalse(button(view, "Overlapping Address Domain View").isEnabled());
    assertTrue(button(view, "HSRP View").isEnabled() && button(view, "VLAN View").isEnabled());

    // With extTopoEnabled=false the HSRP and VLAN buttons are expected to be disabled, even though
    // hsrpEnabled stays true.
    write("dynamicViews.properties", "extTopoEnabled=false\ndupIpEnabled=true\nhsrpEnabled=true\n", false);
    view = start(null);
    assertFalse(button(view, "Overlapping Address Domain View").isEnabled());
    assertFalse(button(view, "HSRP View").isEnabled() || button(view, "VLAN View").isEnabled());
  }

  @Test
  public void overlappingAddressDomainViewGroupsNodesByDomain() throws Exception {
    DynamicView view = open("Overlapping Address Domain View", start(null));
    assertEquals("[+ Branch-East||||||, + Branch-West||||||]", rows(view).toString());
    // Row 1 is Branch-West. Its two member rows follow it, making four rows: two groups and two
    // members.
    click(view, 1);
    assertEquals("|Branch-West|65000:2|west-rtr1|192.0.2.21|198.51.100.1|Critical",
        rows(view).get(2));
    assertEquals(4, rows(view).size());
  }

  @Test
  public void hsrpViewGroupsByStatusThenVirtualIp() throws Exception {
    DynamicView view = open("HSRP View", start(null));
    assertEquals("[+ Normal|||||||||, + Major|||||||||]", rows(view).toString());
    click(view, 0);
    // After row 0 opens Normal, row 1 is its first nested virtual-IP group, shown indented and
    // opened by this second click.
    click(view, 1);
    assertEquals("    - 203.0.113.1|||||||||", rows(view).get(1));
    assertEquals("|203.0.113.1|Normal|core2|203.0.113.3|Normal|11|100|Gi0/2|Normal",
        rows(view).get(3));

    // Adding groupIPAddr to the root element is expected to make virtual IPs the top-level groups.
    write("hsrpView.xml", new String(Files.readAllBytes(new File(server, "hsrpView.xml").toPath()),
        "UTF-8").replace("<hsrpView>", "<hsrpView groupIPAddr=\"203.0.113.1\">"), false);
    view = open("HSRP View", start(null));
    assertEquals("[+ 203.0.113.1|||||||||, + 203.0.113.65|||||||||]", rows(view).toString());
  }

  @Test
  public void vlanViewGroupsByVlanOrByTheStartingSwitch() throws Exception {
    DynamicView view = open("VLAN View", start(null));
    assertEquals("[+ Engineering|||, + Sales|||]", rows(view).toString());

    view = open("VLAN View", start("node=sw2"));
    assertEquals("[+ sw1|||, - sw2|||, |Engineering|sw2|2/1-2/8, |Sales|sw2|2/9-2/16, + sw3|||]",
        rows(view).toString());
    assertEquals("", message(view));

    // An unknown switch is expected to leave every switch group closed and to set the message
    // label instead.
    view = open("VLAN View", start("node=sw9"));
    assertEquals("[+ sw1|||, + sw2|||, + sw3|||]", rows(view).toString());
    assertEquals("Switch sw9 does not host any VLANs.", message(view));
  }

  @Test
  public void vlanViewStartsFromTheSelectedNode() throws Exception {
    final DynamicView view = open("VLAN View", start(null));
    // Opens Sales, so row 3 becomes its sw3 member. Selecting that row before reopening the view
    // is expected to start the view from sw3.
    click(view, 1);
    onEventThread(new Runnable() {
      public void run() {
        view.getTableView().setRowSelectionInterval(3, 3);
      }
    });
    open("VLAN View", view);
    assertEquals("[+ sw1|||, + sw2|||, - sw3|||, |Sales|sw3|1/1-1/24]", rows(view).toString());
  }

  @Test
  public void vlanControlsRegroupTheTable() throws Exception {
    DynamicView view = open("VLAN View", start(null));
    press(view, "Group by Switch");
    assertEquals("[+ sw1|||, + sw2|||, + sw3|||]", rows(view).toString());
    press(view, "Group by VLAN");
    assertEquals("[+ Engineering|||, + Sales|||]", rows(view).toString());
  }

  @Test
  public void aClickOpensAndClosesAGroup() throws Exception {
    DynamicView view = open("VLAN View", start(null));
    click(view, 1);
    assertEquals("[+ Engineering|||, - Sales|||, |Sales|sw2|2/9-2/16, |Sales|sw3|1/1-1/24]",
        rows(view).toString());
    // Row 2 is a member row, so clicking it is expected to leave the row count unchanged at four.
    click(view, 2);
    assertEquals(4, rows(view).size());
    click(view, 1);
    assertEquals("[+ Engineering|||, + Sales|||]", rows(view).toString());
  }

  @Test
  public void emptyOrUnreadableDocumentsShowAMessageAndNoTable() throws Exception {
    // Root elements with no children are expected to give a message and a null table, and a
    // deleted document a message naming the file.
    write("dupipView.xml", "<dupipView/>", false);
    write("hsrpView.xml", "<hsrpView/>", false);
    write("vlanView.xml", "<vlanView/>", false);
    DynamicView view = open("Overlapping Address Domain View", start(null));
    assertEquals("No Overlapping Addresses in topology", message(view));
    assertNull(view.getTableView());
    assertEquals("No HSRP Groups in topology", message(open("HSRP View", view)));
    assertEquals("No VLANs in topology", message(open("VLAN View", view)));

    new File(server, "vlanView.xml").delete();
    view = open("VLAN View", start(null));
    assertTrue(message(view).indexOf("vlanView.xml") >= 0);
    assertNull(view.getTableView());
  }

  @Test
  public void localeBundlesReplaceTheEnglishTexts() throws Exception {
    Locale english = Locale.getDefault();
    try {
      Locale.setDefault(Locale.JAPAN);
      DynamicView view = open("重複アドレスドメイン・ビュー", start(null));
      assertEquals("重複アドレスドメイン", view.getTableView().getColumnName(1));
      Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
      view = open("VLAN 视图", start(null));
      assertEquals("交换机", view.getTableView().getColumnName(2));
    } finally {
      // The default locale is restored in finally, so a failing assertion cannot leave later tests
      // running with Japanese or Chinese texts.
      Locale.setDefault(english);
    }
  }

  @Test
  public void nodeStatusEventsUpdateTheOverlappingAddressDomainView() throws Exception {
    DynamicView view = start(null);
    // Written straight to events.txt before the view is opened, so it is read together with the
    // node-w2 line that event appends.
    write("events.txt", "status node-w1 Warning 1\n", true);
    event(open("Overlapping Address Domain View", view), "status node-w2 Major 1");
    assertEquals("Critical", cell(view, 2, 5));
    assertEquals("Major", cell(view, 3, 5));
    click(view, 1);
    event(view, "status node-w1 Normal 1");
    event(view, "status node-x9 Minor 1");
    event(view, "status node-e1 Minor 4");
    assertEquals("|Branch-West|65000:2|west-rtr1|192.0.2.21|198.51.100.1|Normal",
        rows(view).get(2));
    assertEquals("Normal", cell(view, 0, 5));
  }

  @Test
  public void hsrpGroupStatusEventsMoveTheGroup() throws Exception {
    DynamicView view = open("HSRP View", start(null));
    // Changing grp-1 to Critical is expected to update both of its rows and to move it out of the
    // Normal group.
    event(view, "status grp-1 Critical 11");
    assertEquals("Critical", cell(view, 0, 1));
    assertEquals("Critical", cell(view, 1, 1));
    assertEquals("Major", cell(view, 2, 1));
    assertEquals("[+ Critical|||||||||, + Major|||||||||]", rows(view).toString());
  }

  @Test
  public void interfaceStatusEventsUpdateInterfaceAndTrackedInterfaceCells() throws Exception {
    DynamicView view = open("HSRP View", start(null));
    event(view, "interface 201 Minor");
    event(view, "interface 301 Critical");
    assertEquals("Minor", cell(view, 0, 4));
    assertEquals("Normal", cell(view, 1, 4));
    assertEquals("Critical", cell(view, 0, 8));
    assertEquals("Critical", cell(view, 2, 8));
    assertEquals("Warning", cell(view, 3, 8));

    // An interface without ids keeps the rows of the interface before it apart from its own.
    write("hsrpView.xml", new String(Files.readAllBytes(new File(server, "hsrpView.xml").toPath()),
        "UTF-8").replace(" ovwId=\"202\" addressId=\"addr-202\"", ""), false);
    view = open("HSRP View", start(null));
    event(view, "interface 201 Minor");
    event(view, "attribute grp-1 2 6 95 addr-201");
    assertEquals("Minor|95", cell(view, 0, 4) + "|" + cell(view, 0, 6));
    assertEquals("Normal|100", cell(view, 1, 4) + "|" + cell(view, 1, 6));
  }

  @Test
  public void attributeEventsChangeHsrpStateAndPriority() throws Exception {
    DynamicView view = open("HSRP View", start(null));
    event(view, "attribute grp-2 2 0 6 addr-203");
    event(view, "attribute grp-2 2 6 95 addr-204");
    event(view, "attribute grp-1 2 6 95 addr-204");
    event(view, "attribute grp-2 2 1 7 addr-203");
    assertEquals("11", cell(view, 2, 5));
    assertEquals("90", cell(view, 2, 6));
    assertEquals("95", cell(view, 3, 6));
    assertEquals("110", cell(view, 0, 6));
    assertEquals("12", cell(view, 0, 5));
  }

  @Test
  public void aFailingEventLineIsPassedOver() throws Exception {
    DynamicView view = open("HSRP View", start(null));
    // Expected to fail or be ignored, along with the next line; the later status line must still
    // apply, turning row 0 Minor.
    event(view, "status grp-1 Critical 7");
    event(view, "attribute grp-1 2 0 42 addr-201");
    event(view, "status grp-1 Minor 11");
    assertEquals("Minor", cell(view, 0, 1));
    assertEquals("12", cell(view, 0, 5));
  }
}
