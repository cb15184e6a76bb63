/*
 * Defines a protobuf response message whose only field maps string keys to LocateRsp results,
 * encoded with Wire as map entries under tag 1. The Builder holds a mutable map, and build()
 * freezes a copy of it into the immutable message. The nested adapter handles size, encode, decode
 * and redaction, and carries unrecognised tags as unknown fields so they are written back out
 * unchanged.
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
import java.util.Map;

public final class MultiLocateRsp extends Message<MultiLocateRsp, MultiLocateRsp.Builder> {
  public static final ProtoAdapter<MultiLocateRsp> ADAPTER = new ProtoAdapter_MultiLocateRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.fenrivel.novel.pbrpc.LocateRsp#ADAPTER"
  )
  public final Map<String, LocateRsp> location_kv;

  public MultiLocateRsp(Map<String, LocateRsp> location_kv) {
    this(location_kv, ByteString.EMPTY);
  }

  public MultiLocateRsp(Map<String, LocateRsp> location_kv, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The caller's map is copied and frozen, so the message cannot change after construction.
    this.location_kv = Internal.immutableCopyOf("location_kv", location_kv);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location_kv = Internal.copyOf(location_kv);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiLocateRsp)) return false;
    MultiLocateRsp o = (MultiLocateRsp) other;
    return unknownFields().equals(o.unknownFields())
        && location_kv.equals(o.location_kv);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The unknown-field hash and the map hash are combined with a factor of 37, and the result
      // is cached. Because 0 means not yet computed, a true hash of 0 is recomputed on each call.
      result = result * 37 + location_kv.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty map appends nothing, so the helper is given an empty builder along with the prefix
    // and brace.
    if (!location_kv.isEmpty()) builder.append(", location_kv=").append(location_kv);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MultiLocateRsp{", '}');
  }

  public static final class Builder extends Message.Builder<MultiLocateRsp, Builder> {
    public Map<String, LocateRsp> location_kv;

    public Builder() {
      location_kv = Internal.newMutableMap();
    }

    public Builder location_kv(Map<String, LocateRsp> location_kv) {
      // The map is checked for null keys or values. It is then kept by reference until build()
      // copies it.
      Internal.checkElementsNotNull(location_kv);
      this.location_kv = location_kv;
      return this;
    }

    @Override
    public MultiLocateRsp build() {
      return new MultiLocateRsp(location_kv, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MultiLocateRsp extends ProtoAdapter<MultiLocateRsp> {
    /**
     * This adapter is built once per adapter instance. Protobuf encodes a map as repeated entry
     * messages, each with the key at field 1 and the value at field 2, and this adapter reads and
     * writes those entries.
     */
    private final ProtoAdapter<Map<String, LocateRsp>> location_kv = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LocateRsp.ADAPTER);

    public ProtoAdapter_MultiLocateRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiLocateRsp.class);
    }

    @Override
    public int encodedSize(MultiLocateRsp value) {
      // The map adapter sizes one tagged entry per pair, so an empty map contributes 0 bytes
      // beyond the unknown fields.
      return location_kv.encodedSizeWithTag(1, value.location_kv)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiLocateRsp value) throws IOException {
      location_kv.encodeWithTag(writer, 1, value.location_kv);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiLocateRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry decodes to a map with one pair, which is merged in. If a key repeats,
          // the later entry overwrites the earlier one; for example, two entries with key "a"
          // leave only the second value.
          case 1: builder.location_kv.putAll(location_kv.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MultiLocateRsp redact(MultiLocateRsp value) {
      Builder builder = value.newBuilder();
      // Every LocateRsp value in the copied map is redacted and unknown fields are dropped, while
      // the keys are left as they are.
      Internal.redactElements(builder.location_kv, LocateRsp.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
