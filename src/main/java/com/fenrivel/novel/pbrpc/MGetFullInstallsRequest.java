/*
 * Carries a list of 64-bit iids as a Wire protobuf request, written as one packed field with tag
 * 1. An immutable copy lives in the message, while the Builder works on a mutable list. Decode
 * appends to that list one value at a time, and build then copies and freezes it. Unrecognised
 * tags are kept as unknown fields and written back after the ids, so they survive a decode and
 * re-encode.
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

public final class MGetFullInstallsRequest extends Message<MGetFullInstallsRequest, MGetFullInstallsRequest.Builder> {
  public static final ProtoAdapter<MGetFullInstallsRequest> ADAPTER = new ProtoAdapter_MGetFullInstallsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Always non-null after construction, since immutableCopyOf rejects a null list. Each id is a
   * varint, so values 0 to 127 take one byte and any negative id takes ten.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
  )
  public final List<Long> iids;

  public MGetFullInstallsRequest(List<Long> iids) {
    this(iids, ByteString.EMPTY);
  }

  public MGetFullInstallsRequest(List<Long> iids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here detaches the message from the caller's list, so later edits to that list do not
    // change it.
    this.iids = Internal.immutableCopyOf("iids", iids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.iids = Internal.copyOf(iids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MGetFullInstallsRequest)) return false;
    MGetFullInstallsRequest o = (MGetFullInstallsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && iids.equals(o.iids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + iids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!iids.isEmpty()) builder.append(", iids=").append(iids);
    // Swaps the leading ", " for the type name and closes the brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MGetFullInstallsRequest{", '}')
        .toString();
  }

  public static final class Builder extends Message.Builder<MGetFullInstallsRequest, Builder> {
    public List<Long> iids;

    public Builder() {
      // An empty mutable list rather than null, so decode can call add without a check.
      iids = Internal.newMutableList();
    }

    public Builder iids(List<Long> iids) {
      // Fails on a null list or any null element. The list is then stored by reference, and build
      // makes the frozen copy.
      Internal.checkElementsNotNull(iids);
      this.iids = iids;
      return this;
    }

    @Override
    public MGetFullInstallsRequest build() {
      return new MGetFullInstallsRequest(iids, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MGetFullInstallsRequest extends ProtoAdapter<MGetFullInstallsRequest> {
    public ProtoAdapter_MGetFullInstallsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, MGetFullInstallsRequest.class);
    }

    @Override
    public int encodedSize(MGetFullInstallsRequest value) {
      // Packed encoding costs one key, one length prefix and the varints. For example, iids [5]
      // give 1 + 1 + 1 = 3 bytes and iids [-1] give 1 + 1 + 10 = 12, while an empty list writes
      // nothing.
      return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.iids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MGetFullInstallsRequest value) throws IOException {
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.iids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MGetFullInstallsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each pass adds exactly one id, because the reader reports tag 1 once per element of a
          // packed run as well as for each unpacked field.
          case 1: builder.iids.add(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MGetFullInstallsRequest redact(MGetFullInstallsRequest value) {
      // Only the unknown fields are cleared, and the iids pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
