/*
 * Defines an immutable protobuf request message with three required fields (device_id, app_id,
 * user_feature) and two optional ones (user_id, key_type), together with its Builder and its Wire
 * ProtoAdapter. Callers fill a Builder, whose build() rejects a missing required field. The
 * adapter decodes bytes by reading tags into a Builder and then calling the same build(). Encoding
 * writes fields in tag order 1 to 5, then any unknown-field bytes kept from decoding, so fields
 * this schema does not know survive a round trip. Instances cache their hash in the inherited
 * hashCode field.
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

public final class GetUserFeatureReq extends Message<GetUserFeatureReq, GetUserFeatureReq.Builder> {
  /**
   * The constructor passes this adapter to the superclass, and callers use it to encode, decode,
   * size and redact instances.
   */
  public static final ProtoAdapter<GetUserFeatureReq> ADAPTER = new ProtoAdapter_GetUserFeatureReq();

  private static final long serialVersionUID = 0L;

  /**
   * These are schema defaults only: build() does not substitute them, so an unset optional field
   * stays null instead of taking these values.
   */
  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;

  public static final Long DEFAULT_USER_FEATURE = 0L;

  /**
   * Tags 1, 2 and 5 are REQUIRED, and build() throws if any of them is null. Tags 3 and 4 may be
   * null and are then left out of the encoded bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String app_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER"
  )
  public final KeyType key_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_feature;

  /**
   * Use this constructor for instances with no unknown fields, such as messages built in code
   * rather than decoded.
   */
  public GetUserFeatureReq(String device_id, String app_id, String user_id, KeyType key_type,
      Long user_feature) {
    this(device_id, app_id, user_id, key_type, user_feature, ByteString.EMPTY);
  }

  public GetUserFeatureReq(String device_id, String app_id, String user_id, KeyType key_type,
      Long user_feature, ByteString unknownFields) {
    // The superclass keeps the unknown bytes and returns them from unknownFields(), which equals,
    // hashCode, toString callers and encode all rely on.
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.app_id = app_id;
    this.user_id = user_id;
    this.key_type = key_type;
    this.user_feature = user_feature;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.key_type = key_type;
    builder.user_feature = user_feature;
    // Carrying the unknown fields over means a copy edited through the builder does not lose data
    // that this schema cannot read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserFeatureReq)) return false;
    GetUserFeatureReq o = (GetUserFeatureReq) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different extra bytes are unequal. Required fields use plain equals, and optional ones use
    // the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && device_id.equals(o.device_id)
        && app_id.equals(o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(key_type, o.key_type)
        && user_feature.equals(o.user_feature);
  }

  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed yet. A message whose hash really works out
    // to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37;
      result = AppUtils.accumulateHash(device_id, result, 37);
      result = AppUtils.accumulateHash(app_id, result, 37);
      // A null optional field adds 0, and multiplying by 37 after each field makes the result
      // depend on field order.
      result = (result + (user_id != null ? user_id.hashCode() : 0)) * 37;
      result = (result + (key_type != null ? key_type.hashCode() : 0)) * 37 + user_feature.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = AppUtils.newBuilderWithText(", device_id=");
    builder.append(device_id);
    builder.append(", app_id=");
    builder.append(app_id);
    // Optional fields are printed only when set. Required fields are always printed, as null if
    // the public constructor was given null.
    if (user_id != null) {
      builder.append(", user_id=");
      builder.append(user_id);
    }
    if (key_type != null) {
      builder.append(", key_type=");
      builder.append(key_type);
    }
    builder.append(", user_feature=");
    builder.append(user_feature);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "GetUserFeatureReq{", '}');
  }

  public static final class Builder extends Message.Builder<GetUserFeatureReq, Builder> {
    public String device_id;

    public String app_id;

    public String user_id;

    public KeyType key_type;

    public Long user_feature;

    public Builder() {
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder key_type(KeyType key_type) {
      this.key_type = key_type;
      return this;
    }

    public Builder user_feature(Long user_feature) {
      this.user_feature = user_feature;
      return this;
    }

    @Override
    public GetUserFeatureReq build() {
      // All three required fields are checked together so that the error can name every missing
      // one at once. Internal.missingRequiredFields returns the exception rather than throwing it,
      // which is why a throw is needed here.
      if (device_id == null
          || app_id == null
          || user_feature == null) {
        throw Internal.missingRequiredFields(device_id, "device_id",
            app_id, "app_id",
            user_feature, "user_feature");
      }
      // buildUnknownFields() gathers the bytes added through addUnknownFields and addUnknownField,
      // including enum numbers that decode could not map.
      return new GetUserFeatureReq(device_id, app_id, user_id, key_type, user_feature, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetUserFeatureReq extends ProtoAdapter<GetUserFeatureReq> {
    public ProtoAdapter_GetUserFeatureReq() {
      // LENGTH_DELIMITED means the message is written with a length prefix when it is nested
      // inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetUserFeatureReq.class);
    }

    @Override
    public int encodedSize(GetUserFeatureReq value) {
      // Each encodedSizeWithTag returns 0 for a null value, which matches encode writing nothing
      // for null. The unknown bytes are counted at their raw size because encode copies them as
      // they are.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
          + KeyType.ADAPTER.encodedSizeWithTag(4, value.key_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.user_feature)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserFeatureReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      KeyType.ADAPTER.encodeWithTag(writer, 4, value.key_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.user_feature);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserFeatureReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes. If a tag appears more than once,
      // the later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            // A number with no matching KeyType constant is stored as a varint unknown field under
            // tag 4 instead of failing, so re-encoding keeps it. In that case key_type stays null.
            try {
              builder.key_type(KeyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.user_feature(ProtoAdapter.INT64.decode(reader)); break;
          // Unrecognised tags are skipped here; endMessageAndGetUnknownFields below returns their
          // bytes.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Input that lacks tag 1, 2 or 5 makes build() throw, so decoding fails on an incomplete
      // payload instead of returning a partial message.
      return builder.build();
    }

    @Override
    public GetUserFeatureReq redact(GetUserFeatureReq value) {
      // No field is marked as redacted, so redaction only drops the unknown fields and keeps every
      // known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
