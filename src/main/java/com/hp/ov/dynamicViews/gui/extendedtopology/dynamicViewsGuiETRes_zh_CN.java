/*
 * Simplified Chinese bundle covering keys "1" to "20", the same keys as the Japanese bundles. The
 * trailing comma after the last entry is legal in a Java array initializer.
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import java.util.ListResourceBundle;

public class dynamicViewsGuiETRes_zh_CN extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1",  "地址域重叠" },
    { "2",  "重叠地址域视图" },
    { "3",  "虚拟 IP 地址" },
    { "4",  "HSRP 视图" },
    { "5",  "网络中所有 Hot Standby Routing Protocol (HSRP) 组的图形化表示形式。HSRP 是一种 Cisco IOS 功能，用于启用冗余路由器。" },
    { "6",  "VLAN 名称" },
    { "7",  "VLAN 视图" },
    { "8",  "节点名称" },
    { "9",  "管理 IP 地址" },
    { "10", "专用 IP 地址" },
    { "11", "状态" },
    { "12", "路由器" },
    { "13", "IP 接口" },
    { "14", "接口状态" },
    { "15", "HSRP 状态" },
    { "16", "优先级" },
    { "17", "跟踪接口" },
    { "18", "跟踪接口状态" },
    { "19", "交换机" },
    { "20", "卡/端口列表" },
  };

  /**
   * Hands back the static table unchanged, and ListResourceBundle builds its key lookup from it.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
