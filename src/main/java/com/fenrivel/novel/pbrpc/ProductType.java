/*
 * Maps the two product kinds, single purchase and subscription, to the protobuf numbers 1 and 2,
 * and back again through fromValue. The nested adapter lets Wire read and write the enum using
 * that mapping.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ProductType implements WireEnum {
  /**
   * 单次购买
   */
  PRODUCT_PURCHASE(1),

  /**
   * 订阅
   */
  PRODUCT_SUBSCRIBE(2);

  public static final ProtoAdapter<ProductType> ADAPTER = new ProtoAdapter_ProductType();

  private final int value;

  ProductType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ProductType fromValue(int value) {
    switch (value) {
      case 1: return PRODUCT_PURCHASE;
      case 2: return PRODUCT_SUBSCRIBE;
      // Any other number, 0 included, yields null, so callers must handle an unmatched value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_ProductType extends EnumAdapter<ProductType> {
    public ProtoAdapter_ProductType() {
      super(ProductType.class);
    }

    @Override
    public ProductType fromValue(int value) {
      return ProductType.fromValue(value);
    }
  }
}
