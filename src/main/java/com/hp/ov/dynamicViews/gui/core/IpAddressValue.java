package com.hp.ov.dynamicViews.gui.core;

/**
 * Title: IpAddressValue<BR>
 * Description: A cell value holding an IP address; shown as the address.
 */
public class IpAddressValue {
  private String address;

  public IpAddressValue(String address) {
    this.address = address;
  }

  public String toString() {
    return address;
  }
}
