/*
 * Separates one-off purchase (1) from subscription (2) product codes; Gson writes the quoted code,
 * and findByValue maps the int back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum ProductType {
  @SerializedName("1")
  PRODUCT_PURCHASE(1),
  @SerializedName("2")
  PRODUCT_SUBSCRIBE(2);

  ProductType(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Any int other than 1 or 2, for example 0, gives null.
   */
  public static ProductType findByValue(int value) {
    switch (value) {
      case 1: {
        return ProductType.PRODUCT_PURCHASE;
      }
      case 2: {
        return ProductType.PRODUCT_SUBSCRIBE;
      }
      default: {
        return null;
      }
    }
  }

}
