/*
 * Immutable Wire protobuf message wrapping one optional nested IpInfo plus any unrecognized field
 * bytes. No field is required, so build always succeeds and ip_info may be null. Encoding,
 * decoding and redaction hand the nested value to IpInfo.ADAPTER under tag 1. Redaction also
 * redacts the nested IpInfo instead of only dropping this message's unknown bytes.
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

public final class GetIpInfoResponse extends Message<GetIpInfoResponse, GetIpInfoResponse.Builder> {
  public static final ProtoAdapter<GetIpInfoResponse> ADAPTER = new ProtoAdapter_GetIpInfoResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.IpInfo#ADAPTER"
  )
  public final IpInfo ip_info;

  public GetIpInfoResponse(IpInfo ip_info) {
    this(ip_info, ByteString.EMPTY);
  }

  public GetIpInfoResponse(IpInfo ip_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ip_info = ip_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ip_info = ip_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetIpInfoResponse)) return false;
    GetIpInfoResponse getIpInfoResponse = (GetIpInfoResponse) other;
    // Internal.equals accepts null on either side, so two responses that both lack ip_info compare
    // equal.
    return unknownFields().equals(getIpInfoResponse.unknownFields())
        && Internal.equals(ip_info, getIpInfoResponse.ip_info);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      int result = unknownFields().hashCode();
      // An absent ip_info contributes 0, so the hash is just the unknown-field hash times 37.
      hash = (result * 37) + ((ip_info != null ? ip_info.hashCode() : 0));
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // When ip_info is null, nothing about it is appended and the field is left out of the text.
    if (ip_info != null) sb.append(", ip_info=").append(ip_info);
    return AppUtils.replaceRangeAppend(sb, 0, 2, "GetIpInfoResponse{", '}');
  }

  public static final class Builder extends Message.Builder<GetIpInfoResponse, Builder> {
    public IpInfo ip_info;

    public Builder ip_info(IpInfo ip_info) {
      this.ip_info = ip_info;
      return this;
    }

    @Override
    public GetIpInfoResponse build() {
      // No required-field check here, so a decoded response without tag 1 yields a null ip_info.
      return new GetIpInfoResponse(ip_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetIpInfoResponse extends ProtoAdapter<GetIpInfoResponse> {
    public ProtoAdapter_GetIpInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetIpInfoResponse.class);
    }

    @Override
    public int encodedSize(GetIpInfoResponse value) {
      // encodedSizeWithTag returns 0 for a null value, so an absent ip_info adds nothing.
      // Otherwise it counts the key, the length prefix and the nested IpInfo size.
      return IpInfo.ADAPTER.encodedSizeWithTag(1, value.ip_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetIpInfoResponse value) throws IOException {
      IpInfo.ADAPTER.encodeWithTag(writer, 1, value.ip_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetIpInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long selfPos = reader.beginMessage();
      for (int nextTag; (nextTag = reader.nextTag()) != -1; ) {
        switch (nextTag) {
        // IpInfo.ADAPTER reads the length-delimited sub-message. A second tag 1 replaces the first
        // result instead of merging with it.
        case 1: builder.ip_info(IpInfo.ADAPTER.decode(reader)); break;
        default: reader.readUnknownField(nextTag); break;
        }
      };
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(selfPos));
      return builder.build();
    }

    @Override
    public GetIpInfoResponse redact(GetIpInfoResponse value) {
      Builder builder = value.newBuilder();
      // The null check is needed because ip_info is optional. The nested redact strips whatever
      // IpInfo treats as sensitive, and this message's unknown bytes are cleared next.
      if (builder.ip_info != null) builder.ip_info = IpInfo.ADAPTER.redact(builder.ip_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
