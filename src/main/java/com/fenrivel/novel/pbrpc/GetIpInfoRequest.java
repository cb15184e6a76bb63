/*
 * Immutable Wire protobuf message holding one required string, user_ip, together with any
 * unrecognized field bytes. Instances are created directly or through Builder, whose build refuses
 * a null user_ip. The nested adapter encodes user_ip under tag 1 and appends the preserved unknown
 * bytes. Decoding feeds each tag into a Builder and ends with build, so a payload lacking tag 1
 * raises an exception.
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

public final class GetIpInfoRequest extends Message<GetIpInfoRequest, GetIpInfoRequest.Builder> {
  public static final ProtoAdapter<GetIpInfoRequest> ADAPTER = new ProtoAdapter_GetIpInfoRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared proto default, not used by build. A missing user_ip throws instead of becoming "".
   */
  public static final String DEFAULT_USER_IP = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_ip;

  public GetIpInfoRequest(String userIp) {
    this(userIp, ByteString.EMPTY);
  }

  public GetIpInfoRequest(String userIp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_ip = userIp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_ip = user_ip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetIpInfoRequest)) return false;
    GetIpInfoRequest getIpInfoRequest = (GetIpInfoRequest) other;
    // Preserved unknown bytes take part in equality. Two requests with the same user_ip but
    // different unknown fields are not equal.
    return unknownFields().equals(getIpInfoRequest.unknownFields())
        && user_ip.equals(getIpInfoRequest.user_ip);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      // Combines the unknown-field hash and the user_ip hash with the multiplier 37, then caches
      // the result in the inherited hashCode field.
      hash = hash * 37 + user_ip.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = AppUtils.newBuilderWithText(", user_ip=");
    sb.append(user_ip);
    return AppUtils.replaceRangeAppend(sb, 0, 2, "GetIpInfoRequest{", '}');
  }

  public static final class Builder extends Message.Builder<GetIpInfoRequest, Builder> {
    public String user_ip;

    public Builder user_ip(String user_ip) {
      this.user_ip = user_ip;
      return this;
    }

    @Override
    public GetIpInfoRequest build() {
      if (user_ip == null) {
        // Internal.missingRequiredFields creates an exception naming user_ip. Throwing it here
        // makes direct building and decoding fail the same way.
        throw Internal.missingRequiredFields(user_ip, "user_ip");
      }
      return new GetIpInfoRequest(user_ip, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetIpInfoRequest extends ProtoAdapter<GetIpInfoRequest> {
    public ProtoAdapter_GetIpInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetIpInfoRequest.class);
    }

    @Override
    public int encodedSize(GetIpInfoRequest value) {
      // Worked size for user_ip "abc": a 1-byte key, a 1-byte length prefix and 3 UTF-8 bytes, 5
      // in all. A string of 128 or more UTF-8 bytes needs a two-byte length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_ip)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetIpInfoRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_ip);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetIpInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long selfPos = reader.beginMessage();
      for (int nextTag; (nextTag = reader.nextTag()) != -1; ) {
        switch (nextTag) {
        // If tag 1 appears more than once, the last value read wins because the setter simply
        // replaces it.
        case 1: builder.user_ip(ProtoAdapter.STRING.decode(reader)); break;
        default: reader.readUnknownField(nextTag); break;
        }
      };
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(selfPos));
      return builder.build();
    }

    @Override
    public GetIpInfoRequest redact(GetIpInfoRequest value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are cleared; user_ip passes through redaction untouched.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
