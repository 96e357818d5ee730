/*
 * Defines product identifier strings as public constants for four coin tiers, four gem tiers and
 * one bazooka item, with no methods or state.
 */
package com.torsaria.android.billing;

/**
 * 商品ID管理クラスです<br>
 **/
public class ProductID {
  /** Product IDs COINS **/
  public static final String PRODUCTID_COINS_LV1 = "fishmandefence_coins_lv1";
  /**
   * Each tier differs only in its numeric suffix, and each value is an exact string, so changing
   * any character gives a different identifier.
   */
  public static final String PRODUCTID_COINS_LV2 = "fishmandefence_coins_lv2";
  public static final String PRODUCTID_COINS_LV3 = "fishmandefence_coins_lv3";
  public static final String PRODUCTID_COINS_LV4 = "fishmandefence_coins_lv4";

  /** Product IDs GEMS **/
  public static final String PRODUCTID_GEMS_LV1 = "fishmandefence_gems_lv1";
  public static final String PRODUCTID_GEMS_LV2 = "fishmandefense_gems_lv2";
  public static final String PRODUCTID_GEMS_LV3 = "fishmandefense_gems_lv3";
  public static final String PRODUCTID_GEMS_LV4 = "fishmandefense_gems_lv4";

  /** Product IDs BAZOOKA **/
  public static final String PRODUCTID_BAZOOKA = "fishmandefence_bazooka";
}
