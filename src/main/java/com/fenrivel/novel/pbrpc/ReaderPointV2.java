/*
 * Holds three optional 32-bit integers as an immutable Wire protobuf message and converts it to
 * and from the protobuf wire format under tags 1 to 3. Instances come from the constructors, from
 * Builder.build, or from the nested adapter's decode, which fills a Builder tag by tag and then
 * builds. Both constructors pass the static ADAPTER to the superclass, so encoding and size
 * calculation go through ProtoAdapter_ReaderPointV2. That adapter also keeps unknown tag bytes, so
 * they survive a decode and re-encode.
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

public final class ReaderPointV2 extends Message<ReaderPointV2, ReaderPointV2.Builder> {
  /**
   * Both constructors hand this adapter to the superclass, so it must be initialised before any
   * instance is created; it is the first static field for that reason.
   */
  public static final ProtoAdapter<ReaderPointV2> ADAPTER = new ProtoAdapter_ReaderPointV2();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_START_CONTAINER_INDEX = 0;

  public static final Integer DEFAULT_START_ELEMENT_INDEX = 0;

  public static final Integer DEFAULT_START_ELEMENT_OFFSET = 0;

  /**
   * Each of the three fields may be null, meaning the tag was absent, and the encoder writes
   * nothing for a null field. Example: a value of 5 under tag 1 encodes as key byte 0x08, which is
   * (1 << 3) | varint type 0, followed by 0x05.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer start_container_index;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer start_element_index;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer start_element_offset;

  public ReaderPointV2(Integer start_container_index, Integer start_element_index,
      Integer start_element_offset) {
    // A hand-built point starts with no unknown fields.
    this(start_container_index, start_element_index, start_element_offset, ByteString.EMPTY);
  }

  public ReaderPointV2(Integer start_container_index, Integer start_element_index,
                       Integer start_element_offset, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_container_index = start_container_index;
    this.start_element_index = start_element_index;
    this.start_element_offset = start_element_offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_container_index = start_container_index;
    builder.start_element_index = start_element_index;
    builder.start_element_offset = start_element_offset;
    // Copying the unknown fields keeps tags this class does not know when a modified copy is built
    // from the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReaderPointV2)) return false;
    ReaderPointV2 o = (ReaderPointV2) other;
    // Unknown fields take part in equality, so two points with the same three values but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_container_index, o.start_container_index)
        && Internal.equals(start_element_index, o.start_element_index)
        && Internal.equals(start_element_offset, o.start_element_offset);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, where 0 means not yet computed. A message whose
    // hash really is 0 is recomputed on each call, which gives the same result because the three
    // fields are final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, and the running value is multiplied by 37 before each addition, so
      // field order affects the result.
      result = result * 37 + (start_container_index != null ? start_container_index.hashCode() : 0);
      result = result * 37 + (start_element_index != null ? start_element_index.hashCode() : 0);
      result = result * 37 + (start_element_offset != null ? start_element_offset.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are listed, each behind a two-character separator. The range 0 to 2
    // passed to AppUtils.replaceRangeAppend covers the separator in front of the first listed
    // field.
    if (start_container_index != null) builder.append(", start_container_index=").append(start_container_index);
    if (start_element_index != null) builder.append(", start_element_index=").append(start_element_index);
    if (start_element_offset != null) builder.append(", start_element_offset=").append(start_element_offset);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ReaderPointV2{", '}');
  }

  /**
   * Mutable counterpart of the message. Its public fields can be set directly or through the
   * chaining setters, nothing is validated, and any field may stay null.
   */
  public static final class Builder extends Message.Builder<ReaderPointV2, Builder> {
    public Integer start_container_index;

    public Integer start_element_index;

    public Integer start_element_offset;

    public Builder() {
    }

    public Builder start_container_index(Integer start_container_index) {
      this.start_container_index = start_container_index;
      return this;
    }

    public Builder start_element_index(Integer start_element_index) {
      this.start_element_index = start_element_index;
      return this;
    }

    public Builder start_element_offset(Integer start_element_offset) {
      this.start_element_offset = start_element_offset;
      return this;
    }

    @Override
    public ReaderPointV2 build() {
      // buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
      // collected by decode.
      return new ReaderPointV2(start_container_index, start_element_index, start_element_offset, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ReaderPointV2 extends ProtoAdapter<ReaderPointV2> {
    public ProtoAdapter_ReaderPointV2() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by its encoded body.
      super(FieldEncoding.LENGTH_DELIMITED, ReaderPointV2.class);
    }

    @Override
    public int encodedSize(ReaderPointV2 value) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so only present fields count.
      // Example: with only start_container_index set to 5 and no unknown fields, the size is 2
      // bytes. A negative int32 is sign-extended and takes 10 varint bytes plus the key byte.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_container_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_element_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_element_offset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReaderPointV2 value) throws IOException {
      // Fields are written in ascending tag order with the unknown bytes last, matching the sizes
      // summed in encodedSize.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_container_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_element_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_element_offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReaderPointV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts. nextTag returns -1 once the message's end is
      // reached, and the same token is needed to close the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.start_container_index(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.start_element_index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.start_element_offset(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unknown tags are consumed and kept by the reader rather than dropped, so re-encoding
            // reproduces them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReaderPointV2 redact(ReaderPointV2 value) {
      // None of the three fields is marked for redaction, so only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
