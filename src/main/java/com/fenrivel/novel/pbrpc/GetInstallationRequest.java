/*
 * Immutable Wire protobuf message with one required 64-bit value, iid, plus the raw bytes of any
 * fields this schema does not define. newBuilder copies an instance into a mutable Builder, and
 * Builder.build is the one place where iid is checked. The nested adapter writes iid as tag 1
 * followed by the preserved unknown bytes. It reads by collecting tags into a Builder, so input
 * without tag 1 fails in build instead of producing a null iid.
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

public final class GetInstallationRequest extends Message<GetInstallationRequest, GetInstallationRequest.Builder> {
  public static final ProtoAdapter<GetInstallationRequest> ADAPTER = new ProtoAdapter_GetInstallationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for iid. The builder never falls back to it, so an unset iid still throws in
   * build.
   */
  public static final Long DEFAULT_IID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long iid;

  public GetInstallationRequest(Long iid) {
    this(iid, ByteString.EMPTY);
  }

  public GetInstallationRequest(Long iid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.iid = iid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.iid = iid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInstallationRequest)) return false;
    GetInstallationRequest getInstallationRequest = (GetInstallationRequest) other;
    return unknownFields().equals(getInstallationRequest.unknownFields())
        && iid.equals(getInstallationRequest.iid);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field inherited from Message, and 0 means not yet computed. A hash
    // that really works out to 0 is therefore recomputed on every call.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + iid.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    // The leading ", " separator is two characters long, which matches the 0..2 range handed to
    // replaceRangeAppend with the class-name prefix and the closing brace.
    StringBuilder sb = AppUtils.newBuilderWithText(", iid=");
    sb.append(iid);
    return AppUtils.replaceRangeAppend(sb, 0, 2, "GetInstallationRequest{", '}');
  }

  public static final class Builder extends Message.Builder<GetInstallationRequest, Builder> {
    public Long iid;

    public Builder iid(Long iid) {
      this.iid = iid;
      return this;
    }

    @Override
    public GetInstallationRequest build() {
      if (iid == null) {
        throw Internal.missingRequiredFields(iid, "iid");
      }
      return new GetInstallationRequest(iid, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetInstallationRequest extends ProtoAdapter<GetInstallationRequest> {
    public ProtoAdapter_GetInstallationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInstallationRequest.class);
    }

    @Override
    public int encodedSize(GetInstallationRequest value
    ) {
      // Worked size: iid = 300 needs a one-byte key plus a two-byte varint, 3 bytes in all. A
      // negative iid such as -1 is sign-extended by INT64 to a ten-byte varint, 11 bytes, before
      // the unknown bytes are added.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        GetInstallationRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInstallationRequest decode(ProtoReader reader
    ) throws IOException {
      Builder builder = new Builder();
      long selfPos = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. A repeated tag 1 overwrites the
      // earlier value, and any other tag is buffered so endMessageAndGetUnknownFields can return
      // it for re-encoding.
      for (int nextTag; (nextTag = reader.nextTag()) != -1; ) {
        switch (nextTag) {
        case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
        default: reader.readUnknownField(nextTag); break;
        }
      };
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(selfPos));
      return builder.build();
    }

    @Override
    public GetInstallationRequest redact(GetInstallationRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only drops the unknown fields; iid is kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
