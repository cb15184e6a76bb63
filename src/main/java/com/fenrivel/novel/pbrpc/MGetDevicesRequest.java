/*
 * Carries a list of 64-bit dids as a Wire protobuf request, written as one packed field with tag
 * 1. The constructor freezes an immutable copy of the list. The Builder instead holds a mutable
 * list, which decode fills one value at a time and build then copies. Tags other than 1 survive as
 * unknown fields and are re-emitted after the ids on encode. newBuilder gives back a mutable copy
 * for making an edited request.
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
import java.util.List;

import okio.ByteString;

public final class MGetDevicesRequest extends Message<MGetDevicesRequest, MGetDevicesRequest.Builder> {
  public static final ProtoAdapter<MGetDevicesRequest> ADAPTER = new ProtoAdapter_MGetDevicesRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Never null once constructed, because immutableCopyOf rejects a null list. An empty list
   * contributes no bytes at all to the encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
  )
  public final List<Long> dids;

  public MGetDevicesRequest(List<Long> dids) {
    this(dids, ByteString.EMPTY);
  }

  public MGetDevicesRequest(List<Long> dids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Because the list is copied, later changes to the caller's list or to a Builder's list do not
    // reach this message.
    this.dids = Internal.immutableCopyOf("dids", dids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dids = Internal.copyOf(dids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MGetDevicesRequest)) return false;
    MGetDevicesRequest o = (MGetDevicesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && dids.equals(o.dids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + dids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!dids.isEmpty()) builder.append(", dids=").append(dids);
    // Swaps the leading ", " for the type name and closes the brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MGetDevicesRequest{", '}')
        .toString();
  }

  public static final class Builder extends Message.Builder<MGetDevicesRequest, Builder> {
    public List<Long> dids;

    public Builder() {
      // Starts empty rather than null, so decode can append to it straight away.
      dids = Internal.newMutableList();
    }

    public Builder dids(List<Long> dids) {
      // Rejects a null list or a null element before storing it. The list itself is kept, not
      // copied, so changes made to it before build still show up in the built message.
      Internal.checkElementsNotNull(dids);
      this.dids = dids;
      return this;
    }

    @Override
    public MGetDevicesRequest build() {
      return new MGetDevicesRequest(dids, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MGetDevicesRequest extends ProtoAdapter<MGetDevicesRequest> {
    public ProtoAdapter_MGetDevicesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, MGetDevicesRequest.class);
    }

    @Override
    public int encodedSize(MGetDevicesRequest value) {
      // A packed list costs one key, one length prefix and the varints. For example, dids [1, 300]
      // give 1 + 1 + (1 + 2) = 5 bytes, while an empty list counts 0.
      return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.dids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MGetDevicesRequest value) throws IOException {
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.dids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MGetDevicesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The reader returns tag 1 once per element, whether the ids arrived packed or one per
          // field, so each pass through the loop adds a single value.
          case 1: builder.dids.add(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MGetDevicesRequest redact(MGetDevicesRequest value) {
      // No element here has its own redaction, so only the unknown fields are dropped and the ids
      // are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
