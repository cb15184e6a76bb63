/*
 * Carries a response whose only field is a nested Location under tag 1, and converts it to and
 * from protobuf bytes through the Wire runtime. The Builder collects that field, and ADAPTER
 * encodes and decodes it while keeping unrecognised tags as unknown-field bytes. newBuilder copies
 * an instance back so that redact can return a copy with a redacted location and no unknown
 * fields.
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

public final class SetUserLocationRsp extends Message<SetUserLocationRsp, SetUserLocationRsp.Builder> {
  public static final ProtoAdapter<SetUserLocationRsp> ADAPTER = new ProtoAdapter_SetUserLocationRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  public SetUserLocationRsp(Location location) {
    this(location, ByteString.EMPTY);
  }

  /**
   * The superclass keeps the unknown bytes, which then count in equals, hashCode and encoding.
   */
  public SetUserLocationRsp(Location location, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location = location;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location = location;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserLocationRsp)) return false;
    SetUserLocationRsp o = (SetUserLocationRsp) other;
    // Responses that differ only in unknown bytes compare unequal; a null location on both sides
    // counts as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location);
  }

  @Override
  public int hashCode() {
    // Zero marks an uncomputed cache, so the hash is built once as unknown-bytes hash times 37
    // plus the location hash, or 0 when location is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (location != null ? location.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (location != null) builder.append(", location=").append(location);
    // The range 0 to 2 covers the ", " in front of the location entry and is passed with the
    // prefix and closing brace to AppUtils.replaceRangeAppend.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "SetUserLocationRsp{", '}');
  }

  public static final class Builder extends Message.Builder<SetUserLocationRsp, Builder> {
    public Location location;

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    @Override
    public SetUserLocationRsp build() {
      return new SetUserLocationRsp(location, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SetUserLocationRsp extends ProtoAdapter<SetUserLocationRsp> {
    public ProtoAdapter_SetUserLocationRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserLocationRsp.class);
    }

    @Override
    public int encodedSize(SetUserLocationRsp value) {
      // Must match what encode writes: the tagged location plus the unknown bytes.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserLocationRsp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      // Appending unknown bytes after the location keeps unrecognised fields through a
      // decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserLocationRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier location, so the last one wins.
          case 1: builder.location(Location.ADAPTER.decode(reader)); break;
          default: {
            // The reader keeps this field so that endMessageAndGetUnknownFields can hand it to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetUserLocationRsp redact(SetUserLocationRsp value) {
      Builder builder = value.newBuilder();
      // The location is redacted by its own adapter; unknown bytes are cleared next because their
      // content cannot be checked.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
