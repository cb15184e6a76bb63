/*
 * Holds a boolean, four 32-bit integers and an optional nested PositionV2 as an immutable Wire
 * protobuf message under tags 1 to 6, and converts it to and from the protobuf wire format.
 * Instances come from the constructors, from the Builder, or from the nested adapter's decode,
 * which fills a Builder field by field and then builds. Size calculation, encoding, decoding and
 * redaction of the nested PositionV2 are delegated to PositionV2.ADAPTER. Unknown tags read during
 * decode are kept and written back out on encode.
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

public final class ReaderSentencePart extends Message<ReaderSentencePart, ReaderSentencePart.Builder> {
  /**
   * Both constructors pass this adapter to the superclass, so it must be set before any instance
   * is created.
   */
  public static final ProtoAdapter<ReaderSentencePart> ADAPTER = new ProtoAdapter_ReaderSentencePart();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_IS_TITLE = false;

  public static final Integer DEFAULT_START_PARA = 0;

  public static final Integer DEFAULT_START_PARA_OFF = 0;

  public static final Integer DEFAULT_END_PARA = 0;

  public static final Integer DEFAULT_END_PARA_OFF = 0;

  /**
   * Encoded as a varint 0 or 1 after key byte 0x08. A null value means the tag was absent, and
   * nothing is written for it.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 1
  )
  public final Boolean is_title;

  /**
   * Tags 2 to 5 are plain int32 varints whose key byte is (tag << 3) | 0. For example, tag 4 uses
   * key byte 0x20.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer start_para;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer start_para_off;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public final Integer end_para;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 5
  )
  public final Integer end_para_off;

  /**
   * Written as a nested length-delimited message: key byte (6 << 3) | 2 = 0x32, then a varint
   * length, then PositionV2's own encoding.
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.PositionV2#ADAPTER",
      tag = 6
  )
  public final PositionV2 position_v2;

  public ReaderSentencePart(Boolean is_title, Integer start_para, Integer start_para_off,
      Integer end_para, Integer end_para_off, PositionV2 position_v2) {
    // A hand-built part starts with no unknown fields.
    this(is_title, start_para, start_para_off, end_para, end_para_off, position_v2, ByteString.EMPTY);
  }

  public ReaderSentencePart(Boolean is_title, Integer start_para, Integer start_para_off,
      Integer end_para, Integer end_para_off, PositionV2 position_v2, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_title = is_title;
    this.start_para = start_para;
    this.start_para_off = start_para_off;
    this.end_para = end_para;
    this.end_para_off = end_para_off;
    this.position_v2 = position_v2;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_title = is_title;
    builder.start_para = start_para;
    builder.start_para_off = start_para_off;
    builder.end_para = end_para;
    builder.end_para_off = end_para_off;
    builder.position_v2 = position_v2;
    // Carrying the unknown fields over keeps tags this class does not know when the builder is
    // used to make a modified copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReaderSentencePart)) return false;
    ReaderSentencePart o = (ReaderSentencePart) other;
    // Unknown bytes are compared first. The nested PositionV2 is compared with its own equals
    // through Internal.equals, which also treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_title, o.is_title)
        && Internal.equals(start_para, o.start_para)
        && Internal.equals(start_para_off, o.start_para_off)
        && Internal.equals(end_para, o.end_para)
        && Internal.equals(end_para_off, o.end_para_off)
        && Internal.equals(position_v2, o.position_v2);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, where 0 means not yet computed. The nested
    // PositionV2 hash is folded in last, after five multiply-by-37 steps.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_title != null ? is_title.hashCode() : 0);
      result = result * 37 + (start_para != null ? start_para.hashCode() : 0);
      result = result * 37 + (start_para_off != null ? start_para_off.hashCode() : 0);
      result = result * 37 + (end_para != null ? end_para.hashCode() : 0);
      result = result * 37 + (end_para_off != null ? end_para_off.hashCode() : 0);
      result = result * 37 + (position_v2 != null ? position_v2.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, and the nested position is printed with its own toString.
    // The range 0 to 2 given to AppUtils.replaceRangeAppend covers the two-character separator in
    // front of the first listed field.
    StringBuilder builder = new StringBuilder();
    if (is_title != null) builder.append(", is_title=").append(is_title);
    if (start_para != null) builder.append(", start_para=").append(start_para);
    if (start_para_off != null) builder.append(", start_para_off=").append(start_para_off);
    if (end_para != null) builder.append(", end_para=").append(end_para);
    if (end_para_off != null) builder.append(", end_para_off=").append(end_para_off);
    if (position_v2 != null) builder.append(", position_v2=").append(position_v2);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ReaderSentencePart{", '}');
  }

  /**
   * Builder fields are public and unchecked. build() accepts any combination, including all null,
   * and nothing here compares the start values with the end values.
   */
  public static final class Builder extends Message.Builder<ReaderSentencePart, Builder> {
    public Boolean is_title;

    public Integer start_para;

    public Integer start_para_off;

    public Integer end_para;

    public Integer end_para_off;

    public PositionV2 position_v2;

    public Builder() {
    }

    public Builder is_title(Boolean is_title) {
      this.is_title = is_title;
      return this;
    }

    public Builder start_para(Integer start_para) {
      this.start_para = start_para;
      return this;
    }

    public Builder start_para_off(Integer start_para_off) {
      this.start_para_off = start_para_off;
      return this;
    }

    public Builder end_para(Integer end_para) {
      this.end_para = end_para;
      return this;
    }

    public Builder end_para_off(Integer end_para_off) {
      this.end_para_off = end_para_off;
      return this;
    }

    public Builder position_v2(PositionV2 position_v2) {
      this.position_v2 = position_v2;
      return this;
    }

    @Override
    public ReaderSentencePart build() {
      // The nested PositionV2 is passed as is, so the built message and the builder refer to the
      // same object.
      return new ReaderSentencePart(is_title, start_para, start_para_off, end_para, end_para_off, position_v2, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ReaderSentencePart extends ProtoAdapter<ReaderSentencePart> {
    public ProtoAdapter_ReaderSentencePart() {
      // LENGTH_DELIMITED means that when this message is nested elsewhere, it is written as a
      // length prefix followed by its body.
      super(FieldEncoding.LENGTH_DELIMITED, ReaderSentencePart.class);
    }

    @Override
    public int encodedSize(ReaderSentencePart value) {
      // Null fields add 0. Example: is_title true and start_para 3, with everything else null and
      // no unknown fields, gives 2 + 2 = 4 bytes. A position_v2 whose body is 4 bytes adds 1 key
      // byte, 1 length byte and 4 body bytes, 6 in total.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_title)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_para)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_para_off)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.end_para)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_para_off)
          + PositionV2.ADAPTER.encodedSizeWithTag(6, value.position_v2)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReaderSentencePart value) throws IOException {
      // Fields are written in tag order with the unknown bytes last, matching encodedSize.
      // PositionV2.ADAPTER writes the nested length prefix before the body.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_title);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_para);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_para_off);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.end_para);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_para_off);
      PositionV2.ADAPTER.encodeWithTag(writer, 6, value.position_v2);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReaderSentencePart decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts. nextTag returns -1 at its end, and the same
      // token is needed to close the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value. A second tag 6 replaces the first
          // PositionV2 rather than merging into it.
          case 1: builder.is_title(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.start_para(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.start_para_off(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.end_para(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.end_para_off(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.position_v2(PositionV2.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are consumed and kept by the reader, so re-encoding reproduces them.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closing the message with the same token returns the unknown bytes gathered since
      // beginMessage.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReaderSentencePart redact(ReaderSentencePart value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter, so its rules apply inside this
      // one. A null position is left null.
      if (builder.position_v2 != null) builder.position_v2 = PositionV2.ADAPTER.redact(builder.position_v2);
      // Unknown fields are dropped because no adapter here can tell what they hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
