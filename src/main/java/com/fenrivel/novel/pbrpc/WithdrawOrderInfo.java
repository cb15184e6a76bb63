/*
 * A Wire protobuf message for one withdrawal order with eight optional scalar fields (tags 1 to 8)
 * and any unrecognised tags kept as raw bytes. Instances are immutable. The Builder collects
 * values and build() creates an instance. The nested ProtoAdapter, shared through ADAPTER, turns
 * instances into wire bytes and back by tag number. Absent fields stay null throughout rather than
 * being replaced by defaults, and equals, hashCode and toString all treat null as "not set".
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

/**
 * 提现订单的详细信息
 */
public final class WithdrawOrderInfo extends Message<WithdrawOrderInfo, WithdrawOrderInfo.Builder> {
  /**
   * Every instance passes this adapter to super, so Message's encode and decode helpers route
   * through ProtoAdapter_WithdrawOrderInfo below.
   */
  public static final ProtoAdapter<WithdrawOrderInfo> ADAPTER = new ProtoAdapter_WithdrawOrderInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_APP_ID = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Long DEFAULT_ORDER_ID = 0L;

  public static final Long DEFAULT_AMOUNT = 0L;

  public static final String DEFAULT_EXTRA = "";

  public static final Integer DEFAULT_STATUS = 0;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_MODIFY_TIME = 0L;

  /**
   * The tag numbers in these annotations and in the adapter identify fields on the wire, so
   * changing one breaks reading of data already encoded with the old number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long amount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extra;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long modify_time;

  public WithdrawOrderInfo(Integer app_id, Long user_id, Long order_id, Long amount, String extra,
      Integer status, Long create_time, Long modify_time) {
    // Convenience form for callers with no unknown fields to carry over.
    this(app_id, user_id, order_id, amount, extra, status, create_time, modify_time, ByteString.EMPTY);
  }

  public WithdrawOrderInfo(Integer app_id, Long user_id, Long order_id, Long amount, String extra,
      Integer status, Long create_time, Long modify_time, ByteString unknownFields) {
    // Keeping the unknown bytes lets a decode-then-encode round trip write back tags this class
    // does not declare.
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.user_id = user_id;
    this.order_id = order_id;
    this.amount = amount;
    this.extra = extra;
    this.status = status;
    this.create_time = create_time;
    this.modify_time = modify_time;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so a changed copy can be built while this
    // immutable instance stays as it is.
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.order_id = order_id;
    builder.amount = amount;
    builder.extra = extra;
    builder.status = status;
    builder.create_time = create_time;
    builder.modify_time = modify_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WithdrawOrderInfo)) return false;
    WithdrawOrderInfo o = (WithdrawOrderInfo) other;
    // Unknown bytes take part in equality, so two messages with identical declared fields but
    // different unknown tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(amount, o.amount)
        && Internal.equals(extra, o.extra)
        && Internal.equals(status, o.status)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(modify_time, o.modify_time);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 means "not yet computed";
    // a hash that really comes out as 0 is simply recomputed on each call. Each step is result*37
    // plus the field hash, with 0 for null; for example, with result u and app_id 1 the next value
    // is u*37+1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields add a ", name=value" piece, so unset fields do not appear; the pieces,
    // the range 0 to 2, the class-name prefix and the closing brace are then handed to
    // AppUtils.replaceRangeAppend.
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (order_id != null) builder.append(", order_id=").append(order_id);
    if (amount != null) builder.append(", amount=").append(amount);
    if (extra != null) builder.append(", extra=").append(extra);
    if (status != null) builder.append(", status=").append(status);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "WithdrawOrderInfo{", '}');
  }

  /**
   * A mutable builder with public fields and chaining setters; build() does no validation, so any
   * field may be left null.
   */
  public static final class Builder extends Message.Builder<WithdrawOrderInfo, Builder> {
    public Integer app_id;

    public Long user_id;

    public Long order_id;

    public Long amount;

    public String extra;

    public Integer status;

    public Long create_time;

    public Long modify_time;

    public Builder() {
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder order_id(Long order_id) {
      this.order_id = order_id;
      return this;
    }

    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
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

    @Override
    public WithdrawOrderInfo build() {
      // buildUnknownFields returns whatever was added through addUnknownFields, for example by
      // newBuilder or decode.
      return new WithdrawOrderInfo(app_id, user_id, order_id, amount, extra, status, create_time, modify_time, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_WithdrawOrderInfo extends ProtoAdapter<WithdrawOrderInfo> {
    public ProtoAdapter_WithdrawOrderInfo() {
      // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, WithdrawOrderInfo.class);
    }

    @Override
    public int encodedSize(WithdrawOrderInfo value) {
      // Must agree byte for byte with encode, because a writer uses this size for the length
      // prefix. Wire's encodedSizeWithTag yields 0 for a null value, so unset fields cost nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.order_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.status)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.create_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.modify_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WithdrawOrderInfo value) throws IOException {
      // Fields are written in ascending tag order, and null values are skipped by encodeWithTag;
      // the unknown bytes are appended raw after all declared fields.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.order_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.create_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.modify_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WithdrawOrderInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields once
      // nextTag reports -1, the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears more than once simply overwrites the earlier value through the
          // setter, so the last occurrence wins.
          case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.order_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here and buffered by the reader, which then returns
            // them at endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WithdrawOrderInfo redact(WithdrawOrderInfo value) {
      // No field is marked redacted, so redaction keeps all eight values and drops only the
      // unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
