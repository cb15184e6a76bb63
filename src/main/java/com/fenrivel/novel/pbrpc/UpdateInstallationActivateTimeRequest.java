/*
 * Carries two required 64-bit values, iid and activate_time, as a Wire protobuf message. The
 * Builder refuses to build unless both are set, and the nested adapter decodes tags 1 and 2 into a
 * Builder, so an instance from either path has both non-null. Encoding writes tag 1, then tag 2,
 * then the unknown bytes kept from decoding, which equals, hashCode and newBuilder also carry.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class UpdateInstallationActivateTimeRequest extends Message<UpdateInstallationActivateTimeRequest, UpdateInstallationActivateTimeRequest.Builder> {
  public static final ProtoAdapter<UpdateInstallationActivateTimeRequest> ADAPTER = new ProtoAdapter_UpdateInstallationActivateTimeRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_IID = 0L;

  public static final Long DEFAULT_ACTIVATE_TIME = 0L;

  /**
   * 设备的iid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long iid;

  /**
   * 激活时间戳
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long activate_time;

  /**
   * Skips the Builder check, so the caller must pass both values non-null, since equals and
   * hashCode call methods on them directly.
   */
  public UpdateInstallationActivateTimeRequest(Long iid, Long activate_time) {
    this(iid, activate_time, ByteString.EMPTY);
  }

  public UpdateInstallationActivateTimeRequest(Long iid, Long activate_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.iid = iid;
    this.activate_time = activate_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.iid = iid;
    builder.activate_time = activate_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateInstallationActivateTimeRequest)) return false;
    UpdateInstallationActivateTimeRequest o = (UpdateInstallationActivateTimeRequest) other;
    // Both fields are compared with equals directly, relying on them being non-null; unknown bytes
    // also count.
    return unknownFields().equals(o.unknownFields())
        && iid.equals(o.iid)
        && activate_time.equals(o.activate_time);
  }

  @Override
  public int hashCode() {
    // Cached in the base class field, with 0 meaning not computed; each field adds 37 times the
    // running result plus its own hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + iid.hashCode();
      result = result * 37 + activate_time.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", iid=").append(iid);
    builder.append(", activate_time=").append(activate_time);
    // Both fields are always printed; replace swaps the leading ", " for the class name, e.g.
    // UpdateInstallationActivateTimeRequest{iid=7, activate_time=100}.
    return builder.replace(0, 2, "UpdateInstallationActivateTimeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateInstallationActivateTimeRequest, Builder> {
    public Long iid;

    public Long activate_time;

    public Builder() {
    }

    /**
     * 设备的iid
     */
    public Builder iid(Long iid) {
      this.iid = iid;
      return this;
    }

    /**
     * 激活时间戳
     */
    public Builder activate_time(Long activate_time) {
      this.activate_time = activate_time;
      return this;
    }

    @Override
    public UpdateInstallationActivateTimeRequest build() {
      // Either missing value fails the build, with the exception built from the value-name pairs,
      // so decoding data that lacks tag 1 or 2 throws here.
      if (iid == null
          || activate_time == null) {
        throw Internal.missingRequiredFields(iid, "iid",
            activate_time, "activate_time");
      }
      return new UpdateInstallationActivateTimeRequest(iid, activate_time, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateInstallationActivateTimeRequest extends ProtoAdapter<UpdateInstallationActivateTimeRequest> {
    public ProtoAdapter_UpdateInstallationActivateTimeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationActivateTimeRequest.class);
    }

    @Override
    public int encodedSize(UpdateInstallationActivateTimeRequest value) {
      // A value of 0 still costs bytes, because encodedSizeWithTag only skips null; with both
      // fields set, the size is two tagged varints plus the unknown bytes.
      return  ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid)
          +ProtoAdapter.INT64.encodedSizeWithTag(2, value.activate_time)
          +value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateInstallationActivateTimeRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.activate_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateInstallationActivateTimeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag gives -1; a repeated tag keeps its last value, and other tags are
      // recorded as unknown fields via readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.activate_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateInstallationActivateTimeRequest redact(UpdateInstallationActivateTimeRequest value) {
      // Neither field is redacted, so only the unknown bytes are dropped; both required values
      // remain, so build cannot throw here.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
