/*
 * Defines a one-field protobuf request carrying a 64-bit device_id, with a Builder for
 * construction and a nested adapter that sizes, writes, reads and redacts it. Decoding goes
 * through the Builder and keeps unrecognised tags as unknown bytes, which encoding appends after
 * tag 1, so a decode and re-encode round trip keeps every byte it read.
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

public final class GenerateCaidRequest extends Message<GenerateCaidRequest, GenerateCaidRequest.Builder> {
  public static final ProtoAdapter<GenerateCaidRequest> ADAPTER = new ProtoAdapter_GenerateCaidRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This is a schema default only; decode does not apply it, so an absent tag leaves device_id
   * null.
   */
  public static final Long DEFAULT_DEVICE_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long device_id;

  public GenerateCaidRequest(Long device_id) {
    this(device_id, ByteString.EMPTY);
  }

  public GenerateCaidRequest(Long device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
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
    if (!(other instanceof GenerateCaidRequest)) return false;
    GenerateCaidRequest o = (GenerateCaidRequest) other;
    // Unknown bytes take part in equality, so two requests with the same device_id can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // Uses the cache field inherited from the superclass, where 0 triggers recomputation as the
    // unknown-bytes hash times 37 plus the Long hash (0 for null).
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // With device_id null the buffer is empty, and the result is "GenerateCaidRequest{}".
    return builder.replace(0, 2, "GenerateCaidRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GenerateCaidRequest, Builder> {
    public Long device_id;

    public Builder device_id(Long device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public GenerateCaidRequest build() {
      // Carries over any unknown bytes added to the Builder, including those from decode or
      // newBuilder.
      return new GenerateCaidRequest(device_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GenerateCaidRequest extends ProtoAdapter<GenerateCaidRequest> {
    public ProtoAdapter_GenerateCaidRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateCaidRequest.class);
    }

    @Override
    public int encodedSize(GenerateCaidRequest value) {
      // INT64 is a varint. For example, device_id 300 costs 1 key byte (0x08) plus 2 value bytes,
      // 3 in all. Any negative id takes 10 value bytes, and null costs 0.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.device_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateCaidRequest value) throws IOException {
      // The unknown bytes follow tag 1, matching the order encodedSize counts.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateCaidRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.device_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GenerateCaidRequest redact(GenerateCaidRequest value) {
      // Keeps device_id and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
