/*
 * Holds the request for creating a non-isolated device as an immutable Wire protobuf message with
 * five optional fields: a nested Device, nested transaction metadata, two strings and an int32.
 * The Builder collects field values, and build() fixes them together with any unknown fields;
 * newBuilder() copies an instance back into a Builder.
 * ProtoAdapter_CreateNonIsolatedDeviceRequest, shared through ADAPTER, writes instances as bytes
 * in tag order 1 to 5 followed by preserved unknown fields, reads them back through the Builder,
 * and makes redacted copies. equals, hashCode and toString treat a null field as absent.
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

public final class CreateNonIsolatedDeviceRequest extends Message<CreateNonIsolatedDeviceRequest, CreateNonIsolatedDeviceRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * A single adapter instance is passed to every constructor call as super(ADAPTER, ...), so all
   * instances encode and decode through it.
   */
  public static final ProtoAdapter<CreateNonIsolatedDeviceRequest> ADAPTER = new ProtoAdapter_CreateNonIsolatedDeviceRequest();

  /**
   * The constructors and build() do not fill in these defaults: an unset field stays null and is
   * left out of encoding.
   */
  public static final Integer DEFAULT_APP_ID = 0;

  public static final String DEFAULT_CHANNEL = "";

  public static final String DEFAULT_RULE_VERSION = "";

  /**
   * Fields are declared in name order, but the tag numbers fix the wire order; the constructor
   * parameters follow tag order 1 to 5.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
  )
  public final Device device;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.NonIsolatedDeviceTransactionMetaData#ADAPTER"
  )
  public final NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rule_version;

  public CreateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data, String channel, String rule_version, Integer app_id) {
    // Starts with no unknown fields, so a message made this way encodes only its known fields.
    this(device, non_isolated_device_transaction_meta_data, channel, rule_version, app_id, ByteString.EMPTY);
  }

  public CreateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data, String channel, String rule_version, Integer app_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device = device;
    this.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
    this.channel = channel;
    this.rule_version = rule_version;
    this.app_id = app_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device = device;
    builder.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
    builder.channel = channel;
    builder.rule_version = rule_version;
    builder.app_id = app_id;
    // Carrying the unknown fields over keeps tags this schema does not know when a copy is rebuilt
    // and encoded again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateNonIsolatedDeviceRequest)) return false;
    CreateNonIsolatedDeviceRequest o = (CreateNonIsolatedDeviceRequest) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device, o.device)
        && Internal.equals(non_isolated_device_transaction_meta_data, o.non_isolated_device_transaction_meta_data)
        && Internal.equals(channel, o.channel)
        && Internal.equals(rule_version, o.rule_version)
        && Internal.equals(app_id, o.app_id);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to exactly 0 is recomputed on every call; the caching relies on every
    // field being final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash, with null counting as 0, so reordering
      // these lines changes every hash value.
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (non_isolated_device_transaction_meta_data != null ? non_isolated_device_transaction_meta_data.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (rule_version != null ? rule_version.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is appended with a two-character ', ' prefix, which is why the call
    // below is given the range 0 to 2 along with the type-name prefix and the closing brace.
    if (device != null) builder.append(", device=").append(device);
    if (non_isolated_device_transaction_meta_data != null) builder.append(", non_isolated_device_transaction_meta_data=").append(non_isolated_device_transaction_meta_data);
    if (channel != null) builder.append(", channel=").append(channel);
    if (rule_version != null) builder.append(", rule_version=").append(rule_version);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CreateNonIsolatedDeviceRequest{", '}');
  }

  public static final class Builder extends Message.Builder<CreateNonIsolatedDeviceRequest, Builder> {
    public Integer app_id;

    public String channel;

    public Device device;

    public NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

    public String rule_version;

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    public Builder non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data) {
      this.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
      return this;
    }

    public Builder rule_version(String rule_version) {
      this.rule_version = rule_version;
      return this;
    }

    @Override
    public CreateNonIsolatedDeviceRequest build() {
      // buildUnknownFields() collects whatever was added through addUnknownFields, as decode and
      // newBuilder do.
      return new CreateNonIsolatedDeviceRequest(device, non_isolated_device_transaction_meta_data, channel, rule_version, app_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CreateNonIsolatedDeviceRequest extends ProtoAdapter<CreateNonIsolatedDeviceRequest> {
    public ProtoAdapter_CreateNonIsolatedDeviceRequest() {
      // LENGTH_DELIMITED because, when nested inside another message, this one is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedDeviceRequest.class);
    }

    @Override
    public int encodedSize(CreateNonIsolatedDeviceRequest value) {
      // The total must match exactly what encode writes, since an enclosing message takes its
      // length prefix from it. Each null field adds 0. For example, app_id = 300 adds one key byte
      // (tag 5, varint type) plus two varint bytes, 3 in all. channel "abc" adds a key byte, a
      // length byte and 3 bytes, 5 in all.
      int size = 0;
      size += Device.ADAPTER.encodedSizeWithTag(1, value.device);
      size += NonIsolatedDeviceTransactionMetaData.ADAPTER.encodedSizeWithTag(2, value.non_isolated_device_transaction_meta_data);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.channel);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rule_version);
      size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.app_id);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, CreateNonIsolatedDeviceRequest value) throws IOException {
      // Writes fields in ascending tag order and skips null ones; unknown fields come last as raw
      // bytes.
      Device.ADAPTER.encodeWithTag(writer, 1, value.device);
      NonIsolatedDeviceTransactionMetaData.ADAPTER.encodeWithTag(writer, 2, value.non_isolated_device_transaction_meta_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rule_version);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.app_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateNonIsolatedDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A tag seen twice goes through
      // its setter again, so the later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device(Device.ADAPTER.decode(reader)); break;
          case 2: builder.non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData.ADAPTER.decode(reader)); break;
          case 3: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.rule_version(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The reader keeps unrecognised tags instead of dropping them and hands them back at
            // the end, so they survive a decode followed by an encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message and collect its
      // unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateNonIsolatedDeviceRequest redact(CreateNonIsolatedDeviceRequest value) {
      // Works on a copy from newBuilder, so the value passed in is left unchanged.
      CreateNonIsolatedDeviceRequest.Builder builder = value.newBuilder();
      // Only the nested messages go through their own adapters' redact; channel, rule_version and
      // app_id are copied as they are.
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      if (builder.non_isolated_device_transaction_meta_data != null) builder.non_isolated_device_transaction_meta_data = NonIsolatedDeviceTransactionMetaData.ADAPTER.redact(builder.non_isolated_device_transaction_meta_data);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
