package com.hp.ov.dynamicViews.gui.core;

import com.hp.ov.console.console_util.DynamicViewsServerConfig;
import com.hp.ov.dynamicViews.gui.extendedtopology.DupIPViewGui;
import com.hp.ov.dynamicViews.gui.extendedtopology.HSRPViewGui;
import com.hp.ov.dynamicViews.gui.extendedtopology.VLANViewGui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Title: DynamicView<BR>
 * Description: The program's window content: a tool bar with a button for each view, the open
 * view's controls, its table and a message line. The views' documents come from the server.
 */
public class DynamicView extends JPanel {
  private URL server;
  private Map namedParameters;
  private DynamicViewsServerConfig serverConfig;
  private DynamicViewSelectionList selectionList = new DynamicViewSelectionList();
  private JPanel controlsRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
  private JScrollPane tablePane = new JScrollPane();
  private JLabel messageLine = new JLabel();
  private DynamicViewMenuImpl currentView = null;
  private TableView tableView = null;
  /** The complete lines of the server's events.txt read so far */
  private int eventLinesRead = 0;

  /**
   * Constructor<BR>
   * <BR>
   * @param server String URL or folder of the server's files
   * @param namedParameters Map of the start's name=value parameters
   * @param views DynamicViewMenuImpl[] one tool bar button each
   */
  DynamicView(String server, Map namedParameters, DynamicViewMenuImpl[] views) {
    super(new BorderLayout());
    this.server = serverUrl(server);
    this.namedParameters = namedParameters;

    Properties properties = new Properties();
    try {
      InputStream in = openServerFile("dynamicViews.properties");
      properties.load(in);
      in.close();
    } catch (IOException e) {
      displayInformationMessage(e.getMessage());
    }
    serverConfig = new DynamicViewsServerConfig(properties);

    JToolBar toolBar = new JToolBar();
    for (int i = 0; i < views.length; i++) {
      toolBar.add(new JButton(views[i].getMenuAction(this)));
    }
    JPanel top = new JPanel(new BorderLayout());
    top.add(toolBar, BorderLayout.NORTH);
    top.add(controlsRow, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(tablePane, BorderLayout.CENTER);
    add(messageLine, BorderLayout.SOUTH);

    // No table is shown yet, so the events there at start are passed over.
    readEvents();
    new Timer(2000, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        readEvents();
      }
    }).start();
  }

  /**
   * Builds the panel as the start does<BR>
   * @param args String[] the server (a URL or a folder), then name=value parameters
   * @return DynamicView with the three extended topology views
   */
  public static DynamicView create(String[] args) {
    Map namedParameters = new HashMap();
    for (int i = 1; i < args.length; i++) {
      int equals = args[i].indexOf('=');
      if (equals > 0) {
        namedParameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
      }
    }
    return new DynamicView(args[0], namedParameters, new DynamicViewMenuImpl[] {
        new DupIPViewGui(), new HSRPViewGui(), new VLANViewGui() });
  }

  public static void main(final String[] args) {
    if (args.length == 0) {
      System.err.println("Usage: java -jar dynamic-views.jar <server URL or folder> [name=value ...]");
      System.exit(2);
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        JFrame frame = new JFrame("Dynamic Views");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(create(args));
        frame.setSize(1000, 600);
        frame.setVisible(true);
      }
    });
  }

  private static URL serverUrl(String server) {
    try {
      return new URL(server.endsWith("/") ? server : server + "/");
    } catch (MalformedURLException notAUrl) {
      try {
        return new File(server).toURI().toURL();
      } catch (MalformedURLException e) {
        throw new IllegalArgumentException(server);
      }
    }
  }

  private InputStream openServerFile(String name) throws IOException {
    URLConnection connection = new URL(server, name).openConnection();
    connection.setUseCaches(false);
    return connection.getInputStream();
  }

  public DynamicViewsServerConfig getServerConfig() {
    return serverConfig;
  }

  public DynamicViewSelectionList getSelectionList() {
    return selectionList;
  }

  /**
   * @return the table shown, or null
   */
  public TableView getTableView() {
    return tableView;
  }

  public void displayInformationMessage(String message) {
    messageLine.setText(message);
  }

  /**
   * Opens a view: shows its controls, which request its table, or requests it directly<BR>
   * @param view DynamicViewMenuImpl
   */
  void openView(DynamicViewMenuImpl view) {
    currentView = view;
    showTable(null);
    displayInformationMessage("");
    controlsRow.removeAll();
    JComponent controls = view.getViewControls(
        new ViewControlParms(this, view.getResourceBundle(), namedParameters), selectionList);
    if (controls != null) {
      controlsRow.add(controls);
    } else {
      requestNewView(view.getViewId(), null);
    }
    controlsRow.revalidate();
    controlsRow.repaint();
  }

  /**
   * Loads the open view's table from the server, later on the event thread<BR>
   * @param viewId String the server's document is viewId.xml
   * @param parameter String
   */
  public void requestNewView(final String viewId, String parameter) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        loadView(viewId);
      }
    });
  }

  private void loadView(String viewId) {
    // The view's controls have read the selection of the table before.
    selectionList.setNodes(new ArrayList());
    showTable(null);
    // The events that came before the table are passed over.
    readEvents();
    try {
      InputStream in = openServerFile(viewId + ".xml");
      Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
          .getDocumentElement();
      in.close();
      showTable(currentView.createTableView(this, element));
    } catch (EmptyTableException e) {
      displayInformationMessage(e.getMessage());
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // The server's file can't be read or parsed.
      displayInformationMessage(e.getMessage());
    }
  }

  /**
   * Hands each line added to the server's events.txt since the last read to the open view, once
   * its table is shown<BR>
   */
  void readEvents() {
    String text = "";
    try {
      InputStream in = openServerFile("events.txt");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
        bytes.write(buffer, 0, n);
      }
      in.close();
      text = bytes.toString("UTF-8");
    } catch (IOException e) {
      // No events file: no events.
    }
    // The last is a line still being written, or "".
    String[] lines = text.split("\n", -1);
    for (int i = eventLinesRead; tableView != null && i < lines.length - 1; i++) {
      try {
        handleEvent(lines[i].trim().split("\\s+"));
      } catch (RuntimeException e) {
        System.err.println("Event \"" + lines[i].trim() + "\" failed: " + e);
      }
    }
    eventLinesRead = lines.length - 1;
  }

  private void handleEvent(String[] words) {
    if (words[0].equals("status")) {
      currentView.processTopoStatusChangeEvent(words[1], words[2], Integer.parseInt(words[3]));
    } else if (words[0].equals("attribute")) {
      currentView.processTopoAttributeChangeEvent(words[1], Integer.parseInt(words[2]),
          Integer.parseInt(words[3]), Integer.parseInt(words[4]), words[5]);
    } else if (words[0].equals("interface")) {
      currentView.processTopoStatusChangeEventFromNNM(words[1], words[2]);
    } else if (words[0].length() > 0 && !words[0].startsWith("#")) {
      throw new IllegalArgumentException("unknown event " + words[0]);
    }
  }

  private void showTable(TableView table) {
    tableView = table;
    tablePane.setViewportView(table);
  }
}
