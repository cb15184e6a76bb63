/*
 * Immutable Wire protobuf request carrying one required string, device_id, and any unrecognized
 * field bytes. Builder.build throws when device_id is null, and the decoder relies on that to
 * reject input without tag 1. Encoding writes device_id as tag 1 and then the preserved unknown
 * bytes. Redaction keeps device_id and drops the unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLocDataBackupReq extends Message<GetLocDataBackupReq, GetLocDataBackupReq.Builder> {
  public static final ProtoAdapter<GetLocDataBackupReq> ADAPTER = new ProtoAdapter_GetLocDataBackupReq();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default only. The builder does not substitute it, so leaving device_id unset fails in
   * build.
   */
  public static final String DEFAULT_DEVICE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  public GetLocDataBackupReq(String deviceId) {
    this(deviceId, ByteString.EMPTY);
  }

  public GetLocDataBackupReq(String deviceId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = deviceId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLocDataBackupReq)) return false;
    GetLocDataBackupReq getLocDataBackupReq = (GetLocDataBackupReq) other;
    // Equality also compares the preserved unknown bytes, not just device_id.
    return unknownFields().equals(getLocDataBackupReq.unknownFields())
        && device_id.equals(getLocDataBackupReq.device_id);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      // Computed lazily and stored in the inherited hashCode field, where 0 means not yet cached.
      hash = hash * 37 + device_id.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = AppUtils.newBuilderWithText(", device_id=");
    sb.append(device_id);
    // The text is built as ", device_id=" plus the value. replaceRangeAppend receives the 0..2
    // range covering the two-character separator, the class-name prefix and '}'.
    return AppUtils.replaceRangeAppend(sb, 0, 2, "GetLocDataBackupReq{", '}');
  }

  public static final class Builder extends Message.Builder<GetLocDataBackupReq, Builder> {
    public String device_id;

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public GetLocDataBackupReq build() {
      if (device_id == null) {
        // The exception from Internal.missingRequiredFields names device_id, whether the builder
        // was filled by a caller or by decode.
        throw Internal.missingRequiredFields(device_id, "device_id");
      }
      return new GetLocDataBackupReq(device_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetLocDataBackupReq extends ProtoAdapter<GetLocDataBackupReq> {
    public ProtoAdapter_GetLocDataBackupReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLocDataBackupReq.class);
    }

    @Override
    public int encodedSize(GetLocDataBackupReq value) {
      // Worked size for a 20-character ASCII device_id: a 1-byte key, a 1-byte length prefix and
      // 20 bytes, 22 in all, plus any unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLocDataBackupReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLocDataBackupReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long selfPos = reader.beginMessage();
      // nextTag returns -1 once this length-delimited message is exhausted. Repeated tag 1 values
      // overwrite one another, so the last wins.
      for (int nextTag; (nextTag = reader.nextTag()) != -1; ) {
        switch (nextTag) {
        case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
        default: reader.readUnknownField(nextTag); break;
        }
      };
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(selfPos));
      return builder.build();
    }

    @Override
    public GetLocDataBackupReq redact(GetLocDataBackupReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed. device_id stays, so build cannot fail here.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
