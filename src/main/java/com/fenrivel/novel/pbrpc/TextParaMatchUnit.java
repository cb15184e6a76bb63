/*
 * Holds seven optional numeric values, five 32-bit and two 64-bit, as an immutable Wire protobuf
 * message and converts them to and from the wire format. Values enter through the constructors or
 * through Builder, whose build() passes them and any collected unknown-field bytes to the full
 * constructor; newBuilder() goes the other way so a copy can be edited. The nested adapter,
 * published as ADAPTER and handed to the superclass by every instance, sizes the message, writes
 * the fields in tag order 1 to 7 and rebuilds instances from a ProtoReader. It keeps unrecognised
 * tags, so they survive a decode-then-encode round trip.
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

public final class TextParaMatchUnit extends Message<TextParaMatchUnit, TextParaMatchUnit.Builder> {
  /**
   * The single adapter used to encode, decode and size this message; every constructor passes it
   * to the superclass.
   */
  public static final ProtoAdapter<TextParaMatchUnit> ADAPTER = new ProtoAdapter_TextParaMatchUnit();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ values is applied anywhere in this class: a field never set, or absent on
   * the wire, stays null rather than becoming 0.
   */
  public static final Integer DEFAULT_PARA = 0;

  public static final Integer DEFAULT_CONTAINER_INDEX = 0;

  public static final Integer DEFAULT_ELEMENT_INDEX = 0;

  public static final Integer DEFAULT_ELEMENT_ORDER = 0;

  public static final Integer DEFAULT_ITEM_IDX = 0;

  public static final Long DEFAULT_START_TIME = 0L;

  public static final Long DEFAULT_ITEM_ID = 0L;

  /**
   * The tag numbers in these annotations must match the case labels in decode and the tags passed
   * in encode and encodedSize; changing one without the others would put values in the wrong
   * fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer para;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer container_index;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer element_index;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer element_order;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer item_idx;

  /**
   * Tags 6 and 7 use INT64 and Long, where tags 1 to 5 use INT32 and Integer.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long start_time;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long item_id;

  public TextParaMatchUnit(Integer para, Integer container_index, Integer element_index,
      Integer element_order, Integer item_idx, Long start_time, Long item_id) {
    // Delegates with an empty unknown-field payload, so a message built this way encodes only its
    // seven tagged fields.
    this(para, container_index, element_index, element_order, item_idx, start_time, item_id, ByteString.EMPTY);
  }

  public TextParaMatchUnit(Integer para, Integer container_index, Integer element_index,
      Integer element_order, Integer item_idx, Long start_time, Long item_id,
      ByteString unknownFields) {
    // Values are stored as given, nulls included; null means absent and encodes to nothing.
    super(ADAPTER, unknownFields);
    this.para = para;
    this.container_index = container_index;
    this.element_index = element_index;
    this.element_order = element_order;
    this.item_idx = item_idx;
    this.start_time = start_time;
    this.item_id = item_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.para = para;
    builder.container_index = container_index;
    builder.element_index = element_index;
    builder.element_order = element_order;
    builder.item_idx = item_idx;
    builder.start_time = start_time;
    builder.item_id = item_id;
    // Carries the unknown bytes over, so a message rebuilt from this builder still re-emits fields
    // this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TextParaMatchUnit)) return false;
    TextParaMatchUnit o = (TextParaMatchUnit) other;
    // Unknown bytes take part in equality, so two messages with identical named values but
    // different unrecognised fields are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(para, o.para)
        && Internal.equals(container_index, o.container_index)
        && Internal.equals(element_index, o.element_index)
        && Internal.equals(element_order, o.element_order)
        && Internal.equals(item_idx, o.item_idx)
        && Internal.equals(start_time, o.start_time)
        && Internal.equals(item_id, o.item_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means it has not been computed
    // yet, so a message whose hash really works out to 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // running value r and para = 5 this gives r * 37 + 5, so the order of these lines fixes the
      // result.
      result = result * 37 + (para != null ? para.hashCode() : 0);
      result = result * 37 + (container_index != null ? container_index.hashCode() : 0);
      result = result * 37 + (element_index != null ? element_index.hashCode() : 0);
      result = result * 37 + (element_order != null ? element_order.hashCode() : 0);
      result = result * 37 + (item_idx != null ? item_idx.hashCode() : 0);
      result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each prefixed with ", "; with only para = 3 set, the
    // builder holds ", para=3" before the final call.
    if (para != null) builder.append(", para=").append(para);
    if (container_index != null) builder.append(", container_index=").append(container_index);
    if (element_index != null) builder.append(", element_index=").append(element_index);
    if (element_order != null) builder.append(", element_order=").append(element_order);
    if (item_idx != null) builder.append(", item_idx=").append(item_idx);
    if (start_time != null) builder.append(", start_time=").append(start_time);
    if (item_id != null) builder.append(", item_id=").append(item_id);
    // The range 0 to 2 covers the leading ", " of the first appended field and is passed together
    // with the class-name prefix and the closing brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "TextParaMatchUnit{", '}');
  }

  /**
   * Mutable counterpart used by newBuilder and decode; its public fields and chained setters do no
   * validation, and build() accepts any field that is still null.
   */
  public static final class Builder extends Message.Builder<TextParaMatchUnit, Builder> {
    public Integer para;

    public Integer container_index;

    public Integer element_index;

    public Integer element_order;

    public Integer item_idx;

    public Long start_time;

    public Long item_id;

    public Builder() {
    }

    public Builder para(Integer para) {
      this.para = para;
      return this;
    }

    public Builder container_index(Integer container_index) {
      this.container_index = container_index;
      return this;
    }

    public Builder element_index(Integer element_index) {
      this.element_index = element_index;
      return this;
    }

    public Builder element_order(Integer element_order) {
      this.element_order = element_order;
      return this;
    }

    public Builder item_idx(Integer item_idx) {
      this.item_idx = item_idx;
      return this;
    }

    public Builder start_time(Long start_time) {
      this.start_time = start_time;
      return this;
    }

    public Builder item_id(Long item_id) {
      this.item_id = item_id;
      return this;
    }

    @Override
    public TextParaMatchUnit build() {
      // super.buildUnknownFields() supplies the bytes gathered through addUnknownFields, whether
      // copied in by newBuilder or collected by decode.
      return new TextParaMatchUnit(para, container_index, element_index, element_order, item_idx, start_time, item_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TextParaMatchUnit extends ProtoAdapter<TextParaMatchUnit> {
    public ProtoAdapter_TextParaMatchUnit() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // byte length followed by its encoded fields.
      super(FieldEncoding.LENGTH_DELIMITED, TextParaMatchUnit.class);
    }

    @Override
    public int encodedSize(TextParaMatchUnit value) {
      // The result must match encode byte for byte, because it supplies the length prefix when the
      // message is nested. A null field adds 0; para = 1 adds 2 bytes, one for the tag-1 key and
      // one for the varint 1, and a negative INT32 value takes 10 value bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.para)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.container_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.element_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.element_order)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.item_idx)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.start_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.item_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TextParaMatchUnit value) throws IOException {
      // encodeWithTag writes nothing for a null value, so absent fields cost no bytes.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.para);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.container_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.element_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.element_order);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.item_idx);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.start_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.item_id);
      // Unknown fields go last as raw bytes, after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TextParaMatchUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds. nextTag returns -1 at its end, and the same token
      // must be handed to endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag occurs more than once, each decode overwrites the earlier value, so the last
          // occurrence wins.
          case 1: {
            builder.para(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.container_index(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 3: {
            builder.element_index(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 4: {
            builder.element_order(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 5: {
            builder.item_idx(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 6: {
            builder.start_time(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 7: {
            builder.item_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are recorded by the reader rather than dropped, and they come back
            // through the token call after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TextParaMatchUnit redact(TextParaMatchUnit value) {
      // No field is marked for redaction, so all seven values are kept and only the unknown fields
      // are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
