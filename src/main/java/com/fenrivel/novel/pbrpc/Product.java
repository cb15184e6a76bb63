/*
 * Holds one product record as an immutable protobuf message: an INT32 id, two string names, two
 * INT64 times and an INT32 status, all optional and nullable. ADAPTER decodes bytes into a Builder
 * tag by tag and builds the result. encode writes the non-null fields in tag order, followed by
 * any unknown bytes kept from decoding. newBuilder() copies an instance, unknown bytes included,
 * so edited copies re-encode them. equals and hashCode cover every field plus the unknown bytes,
 * and the hash is cached after its first computation.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class Product extends Message<Product, Product.Builder> {
  public static final ProtoAdapter<Product> ADAPTER = new ProtoAdapter_Product();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply these defaults, status 1 included. An unset status stays null and is
   * omitted on the wire rather than sent as 1.
   */
  public static final Integer DEFAULT_PRODUCT_ID = 0;

  public static final String DEFAULT_PRODUCT_NAME = "";

  public static final String DEFAULT_PRODUCT_CN_NAME = "";

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_MODIFY_TIME = 0L;

  public static final Integer DEFAULT_STATUS = 1;

  /**
   * INT32 is a plain varint. A product_id of 300 costs one key byte and two value bytes, 3 in
   * total, while a negative id is sign-extended to ten value bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer product_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_cn_name;

  /**
   * The time fields are INT64 varints. This class fixes no unit or epoch for them, and larger
   * values take more bytes, up to ten.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long modify_time;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  public Product(Integer product_id, String product_name, String product_cn_name,
      Long create_time, Long modify_time, Integer status) {
    this(product_id, product_name, product_cn_name, create_time, modify_time, status, ByteString.EMPTY);
  }

  public Product(Integer product_id, String product_name, String product_cn_name,
      Long create_time, Long modify_time, Integer status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product_id = product_id;
    this.product_name = product_name;
    this.product_cn_name = product_cn_name;
    this.create_time = create_time;
    this.modify_time = modify_time;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.product_id = product_id;
    builder.product_name = product_name;
    builder.product_cn_name = product_cn_name;
    builder.create_time = create_time;
    builder.modify_time = modify_time;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Product)) return false;
    Product o = (Product) other;
    // Unknown bytes are compared first, so products that differ only in unrecognised decoded data
    // are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(product_name, o.product_name)
        && Internal.equals(product_cn_name, o.product_cn_name)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(modify_time, o.modify_time)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited field, which holds because all fields are final. A
      // computed hash of zero is recomputed on every call because zero marks "not cached".
      result = unknownFields().hashCode();
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (product_name != null ? product_name.hashCode() : 0);
      result = result * 37 + (product_cn_name != null ? product_cn_name.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product_id != null) builder.append(", product_id=").append(product_id);
    if (product_name != null) builder.append(", product_name=").append(product_name);
    if (product_cn_name != null) builder.append(", product_cn_name=").append(product_cn_name);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    if (status != null) builder.append(", status=").append(status);
    // A product with only product_id 7 and status 1 appends ", product_id=7, status=1". The call
    // then receives the range 0 to 2, which covers that leading separator, with the "Product{"
    // prefix and the closing brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "Product{", '}');
  }

  public static final class Builder extends Message.Builder<Product, Builder> {
    public Integer product_id;

    public String product_name;

    public String product_cn_name;

    public Long create_time;

    public Long modify_time;

    public Integer status;

    public Builder() {
    }

    public Builder product_id(Integer product_id) {
      this.product_id = product_id;
      return this;
    }

    public Builder product_name(String product_name) {
      this.product_name = product_name;
      return this;
    }

    public Builder product_cn_name(String product_cn_name) {
      this.product_cn_name = product_cn_name;
      return this;
    }

    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder modify_time(Long modify_time) {
      this.modify_time = modify_time;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public Product build() {
      // Fields are passed as set, so any that were never assigned are null in the result.
      return new Product(product_id, product_name, product_cn_name, create_time, modify_time, status, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Product extends ProtoAdapter<Product> {
    public ProtoAdapter_Product() {
      super(FieldEncoding.LENGTH_DELIMITED, Product.class);
    }

    @Override
    public int encodedSize(Product value) {
      // Each term must use the same adapter and tag as encode. For a product with only product_id
      // 300 and product_name "x", the sum is 3 + 3 = 6 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.product_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_cn_name)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.modify_time)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Product value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.product_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_cn_name);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.modify_time);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status);
      // Unknown bytes kept from decode are written last, after the six known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Product decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. Each case sets through the builder, so a repeated
      // tag overwrites the earlier value. INT32 decodes into Integer and INT64 into Long, matching
      // the field types.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.product_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.product_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.product_cn_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here and their bytes are gathered, then returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Product redact(Product value) {
      // Nothing is marked for redaction, so all six values survive and only the unknown bytes are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
