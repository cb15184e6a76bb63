/*
 * Defines a protobuf request message with no declared fields, built on the Wire runtime. Its only
 * content is the unknown-field bytes it carries. Encoding writes those bytes unchanged, decoding
 * collects every tag into them, and equality and hashing depend on them alone.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetDeviceKeysRequest extends Message<GetDeviceKeysRequest, GetDeviceKeysRequest.Builder> {
  /**
   * One shared adapter instance, passed to super by every constructor.
   */
  public static final ProtoAdapter<GetDeviceKeysRequest> ADAPTER = new ProtoAdapter_GetDeviceKeysRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An empty request with no bytes, which encodes to zero bytes.
   */
  public GetDeviceKeysRequest() {
    this(ByteString.EMPTY);
  }

  public GetDeviceKeysRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The unknown bytes are the only state, so copying them is enough for build() to return an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDeviceKeysRequest)) return false;
    GetDeviceKeysRequest o = (GetDeviceKeysRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // This hash is not cached in the inherited field; it is recomputed from the unknown bytes on
    // each call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replacing the range 0..2 simply inserts the prefix. The result is
    // always "GetDeviceKeysRequest{}", no matter what unknown bytes are held.
    return builder.replace(0, 2, "GetDeviceKeysRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDeviceKeysRequest, Builder> {
    @Override
    public GetDeviceKeysRequest build() {
      return new GetDeviceKeysRequest(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetDeviceKeysRequest extends ProtoAdapter<GetDeviceKeysRequest> {
    public ProtoAdapter_GetDeviceKeysRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDeviceKeysRequest.class);
    }

    @Override
    public int encodedSize(GetDeviceKeysRequest value) {
      // The encoded size is exactly the number of kept unknown bytes, which is 0 for a new
      // request.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDeviceKeysRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDeviceKeysRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls through to readUnknownField, so all of the content is kept as unknown
      // bytes until nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDeviceKeysRequest redact(GetDeviceKeysRequest value) {
      // Clearing the unknown fields removes all of the state, so a redacted request always equals
      // new GetDeviceKeysRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
