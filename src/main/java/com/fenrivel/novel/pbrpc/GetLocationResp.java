/*
 * Defines the location-lookup response as an immutable Wire protobuf message with an optional
 * nested Location and two optional boolean flags, none of them required. The Builder accepts any
 * combination of values, including all null, and its build() never throws. newBuilder() copies a
 * message back into a Builder for editing. The nested adapter writes fields in tag order 1 to 3
 * with preserved unknown bytes last, and reads them back, delegating the nested message to
 * Location.ADAPTER in both directions.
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

public final class GetLocationResp extends Message<GetLocationResp, GetLocationResp.Builder> {
  public static final ProtoAdapter<GetLocationResp> ADAPTER = new ProtoAdapter_GetLocationResp();

  /**
   * These are proto defaults for the two flags, but decode and build() never apply them. An absent
   * flag stays null, so callers must treat null as the default themselves.
   */
  public static final Boolean DEFAULT_ENABLE_PERMISSION = Boolean.FALSE;

  public static final Boolean DEFAULT_ENABLE_LOCATION_MODE = Boolean.FALSE;

  private static final long serialVersionUID = 0L;

  /**
   * 定位相关信息，可能为空
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  /**
   * 是否启用定位权限
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_permission;

  /**
   * 是否启用定位模式
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_location_mode;

  public GetLocationResp(Location location, Boolean enable_permission,
      Boolean enable_location_mode) {
    this(location, enable_permission, enable_location_mode, ByteString.EMPTY);
  }

  public GetLocationResp(Location location, Boolean enable_permission,
      Boolean enable_location_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location = location;
    this.enable_permission = enable_permission;
    this.enable_location_mode = enable_location_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location = location;
    builder.enable_permission = enable_permission;
    builder.enable_location_mode = enable_location_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLocationResp)) return false;
    GetLocationResp o = (GetLocationResp) other;
    // Unknown fields count toward equality. location is compared through Location's own equals,
    // and Internal.equals lets any field be null on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location)
        && Internal.equals(enable_permission, o.enable_permission)
        && Internal.equals(enable_location_mode, o.enable_location_mode);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; caching
    // holds because all three fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (enable_permission != null ? enable_permission.hashCode() : 0);
      result = result * 37 + (enable_location_mode != null ? enable_location_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every field is optional, so each one adds its ", name=value" segment only when non-null
    // before the builder goes to AppUtils.replaceRangeAppend with the prefix and closing brace.
    StringBuilder builder = new StringBuilder();
    if (location != null) builder.append(", location=").append(location);
    if (enable_permission != null) builder.append(", enable_permission=").append(enable_permission);
    if (enable_location_mode != null) builder.append(", enable_location_mode=").append(enable_location_mode);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "GetLocationResp{", '}');
  }

  public static final class ProtoAdapter_GetLocationResp extends ProtoAdapter<GetLocationResp> {
    public ProtoAdapter_GetLocationResp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLocationResp.class);
    }

    @Override
    public int encodedSize(GetLocationResp value) {
      // Location.ADAPTER sizes the nested message including its tag and length prefix, and each
      // null field adds 0. This sum must match what encode writes.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_permission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_location_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLocationResp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_permission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_location_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLocationResp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested Location is decoded by its own adapter from the same reader. A repeated tag
          // 1 replaces the earlier Location through the setter rather than merging with it.
          case 1: builder.location(Location.ADAPTER.decode(reader)); break;
          case 2: builder.enable_permission(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.enable_location_mode(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLocationResp redact(GetLocationResp value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested Location so that its own redaction rules apply. The two
      // flags are left as they are, and the unknown bytes are dropped.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetLocationResp, Builder> {
    public Location location;

    public Boolean enable_permission;

    public Boolean enable_location_mode;

    public Builder() {
    }

    /**
     * 定位相关信息，可能为空
     */
    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    /**
     * 是否启用定位权限
     */
    public Builder enable_permission(Boolean enable_permission) {
      this.enable_permission = enable_permission;
      return this;
    }

    /**
     * 是否启用定位模式
     */
    public Builder enable_location_mode(Boolean enable_location_mode) {
      this.enable_location_mode = enable_location_mode;
      return this;
    }

    @Override
    public GetLocationResp build() {
      // No field is required, so build() never throws here. Unknown fields added to the Builder
      // are packed into the message through buildUnknownFields.
      return new GetLocationResp(location, enable_permission, enable_location_mode, super.buildUnknownFields());
    }
  }
}
