/*
 * Defines a protobuf message made of two required booleans, enable_permission under tag 1 and
 * enable_location_mode under tag 2, together with its builder and wire adapter. Builder.build()
 * enforces the required rule by throwing when either value is missing. Because decode always ends
 * in build(), bytes that lack either tag fail to decode instead of producing a partial message.
 * The other methods treat both Booleans as present: equals and hashCode call them directly, and
 * toString prints both without a null check.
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

public final class StatusInfo extends Message<StatusInfo, StatusInfo.Builder> {
  public static final ProtoAdapter<StatusInfo> ADAPTER = new ProtoAdapter_StatusInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The Builder does not apply these defaults, so a missing value makes build() throw rather than
   * fall back to false.
   */
  public static final Boolean DEFAULT_ENABLE_PERMISSION = false;

  public static final Boolean DEFAULT_ENABLE_LOCATION_MODE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean enable_permission;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean enable_location_mode;

  public StatusInfo(Boolean enable_permission, Boolean enable_location_mode) {
    this(enable_permission, enable_location_mode, ByteString.EMPTY);
  }

  public StatusInfo(Boolean enable_permission, Boolean enable_location_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_permission = enable_permission;
    this.enable_location_mode = enable_location_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_permission = enable_permission;
    builder.enable_location_mode = enable_location_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StatusInfo)) return false;
    StatusInfo o = (StatusInfo) other;
    // The fields are called on directly, which relies on both being non-null, as build() ensures.
    return unknownFields().equals(o.unknownFields())
        && enable_permission.equals(o.enable_permission)
        && enable_location_mode.equals(o.enable_location_mode);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed.
    // Boolean.hashCode gives 1231 for true, so with unknown-field hash h and both flags true the
    // result is (h*37+1231)*37+1231.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + enable_permission.hashCode();
      result = result * 37 + enable_location_mode.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Both fields are always printed because they are required. The text begins with ", ", which
    // matches the range 0 to 2 passed to AppUtils.
    return AppUtils.replaceRangeAppend(AppUtils.newBuilderWithText(", enable_permission=").append(enable_permission)
        .append(", enable_location_mode=").append(enable_location_mode), 0, 2, "StatusInfo{", '}');
  }

  public static final class Builder extends Message.Builder<StatusInfo, Builder> {
    public Boolean enable_permission;

    public Boolean enable_location_mode;

    public Builder() {
    }

    public Builder enable_permission(Boolean enable_permission) {
      this.enable_permission = enable_permission;
      return this;
    }

    public Builder enable_location_mode(Boolean enable_location_mode) {
      this.enable_location_mode = enable_location_mode;
      return this;
    }

    @Override
    public StatusInfo build() {
      if (enable_permission == null
          || enable_location_mode == null) {
        // Each value is passed paired with its field name, so the exception can name whichever
        // ones are null.
        throw Internal.missingRequiredFields(enable_permission, "enable_permission",
            enable_location_mode, "enable_location_mode");
      }
      return new StatusInfo(enable_permission, enable_location_mode, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_StatusInfo extends ProtoAdapter<StatusInfo> {
    public ProtoAdapter_StatusInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StatusInfo.class);
    }

    @Override
    public int encodedSize(StatusInfo value) {
      // Each BOOL costs one tag byte plus one value byte, so a message with no unknown fields
      // encodes to 4 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_permission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_location_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StatusInfo value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_permission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_location_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatusInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.enable_permission(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.enable_location_mode(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This has to follow the loop, because the token closes this message and returns the bytes
      // collected by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StatusInfo redact(StatusInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are dropped, and both flags are kept and checked again by build().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
