/*
 * Japan-specific bundle with the same entries as the ja bundle. A ja_JP locale resolves to this
 * class before the plain ja one, so a text change must be made in both files.
 */
package com.hp.ov.dynamicViews.gui.extendedtopology;

import java.util.ListResourceBundle;

public class dynamicViewsGuiETRes_ja_JP extends ListResourceBundle
{
  static final Object[][] contents =
  {
    // JP: Update the right hand side
    { "1",  "重複アドレスドメイン" },
    { "2",  "重複アドレスドメイン・ビュー" },
    { "3",  "仮想IPアドレス" },
    { "4",  "HSRP ビュー" },
    { "5",  "ネットワーク内のすべての HSRP (ホットスタンバイ ルーティングプロトコル) グループをグラフィカルに表示します。" +
            " HSRP とは、Cisco IOS の機能で、冗長ルータを有効にするために使われます。" },
    { "6",  "VLAN 名" },
    { "7",  "VLAN ビュー" },
    { "8",  "ノード名" },
    { "9",  "管理 IPアドレス" },
    { "10", "プライベート IPアドレス" },
    { "11", "ステータス" },
    { "12", "ルータ" },
    { "13", "IP インタフェース" },
    { "14", "インタフェース・ステータス" },
    { "15", "HSRP の状態" },
    { "16", "優先度" },
    { "17", "追跡されたインタフェース" },
    { "18", "追跡されたインタフェース・ステータス" },
    { "19", "スイッチ" },
    { "20", "ボード/ポート・リスト" }
  };

  /**
   * Returns the shared static array directly, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
