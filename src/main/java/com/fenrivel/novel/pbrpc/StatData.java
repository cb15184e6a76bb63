/*
 * Defines a protobuf message that pairs an enum stat type under tag 1 with a string value under
 * tag 2, together with its builder and wire adapter. Unlike ShowCreationStatusV2 and StatusInfo,
 * its fields are public and non-final, and a no-argument constructor leaves both null, so
 * instances can be filled in after construction. The adapter decodes through the Builder and
 * build(), and encodes the fields in tag order followed by any retained unknown bytes. equals and
 * hashCode both include those unknown bytes.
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

public final class StatData extends Message<StatData, StatData.Builder> {

  public static final ProtoAdapter<StatData> ADAPTER = new ProtoAdapter_StatData();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies this default, so an unset stat_type stays null.
   */
  public static final NovelCellInfoElement DEFAULT_STAT_TYPE = NovelCellInfoElement.ABSTRACT;

  public static final String DEFAULT_STAT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelCellInfoElement#ADAPTER"
  )
  public NovelCellInfoElement stat_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String stat_value;

  public StatData(NovelCellInfoElement stat_type, String stat_value) {
    this(stat_type, stat_value, ByteString.EMPTY);
  }

  public StatData(NovelCellInfoElement stat_type, String stat_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stat_type = stat_type;
    this.stat_value = stat_value;
  }

  /**
   * Leaves both fields null and unknownFields empty, so callers are expected to assign the public
   * fields afterwards.
   */
  public StatData() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stat_type = stat_type;
    builder.stat_value = stat_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StatData)) return false;
    StatData o = (StatData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stat_type, o.stat_type)
        && Internal.equals(stat_value, o.stat_value);
  }

  @Override
  public int hashCode() {
    // The fields are public and may be reassigned, so the hash is recomputed on every call.
    int result = unknownFields().hashCode();
    result = result * 37 + (stat_type != null ? stat_type.hashCode() : 0);
    result = result * 37 + (stat_value != null ? stat_value.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out. Each entry carries a leading ", " that matches the range 0 to 2
    // passed to AppUtils.
    if (stat_type != null) builder.append(", stat_type=").append(stat_type);
    if (stat_value != null) builder.append(", stat_value=").append(stat_value);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "StatData{", '}');
  }

  public static final class Builder extends Message.Builder<StatData, Builder> {
    public NovelCellInfoElement stat_type;

    public String stat_value;

    public Builder() {
    }

    public Builder stat_type(NovelCellInfoElement stat_type) {
      this.stat_type = stat_type;
      return this;
    }

    public Builder stat_value(String stat_value) {
      this.stat_value = stat_value;
      return this;
    }

    @Override
    public StatData build() {
      return new StatData(stat_type, stat_value, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_StatData extends ProtoAdapter<StatData> {
    public ProtoAdapter_StatData() {
      super(FieldEncoding.LENGTH_DELIMITED, StatData.class);
    }

    @Override
    public int encodedSize(StatData value) {
      // A null field contributes 0 bytes, so an instance built with the no-argument constructor
      // has a size equal to its unknown bytes alone.
      return NovelCellInfoElement.ADAPTER.encodedSizeWithTag(1, value.stat_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.stat_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StatData value) throws IOException {
      NovelCellInfoElement.ADAPTER.encodeWithTag(writer, 1, value.stat_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stat_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number with no NovelCellInfoElement constant is not dropped. It is stored as an
            // unknown varint under tag 1, so encode writes the same number back while stat_type
            // stays null.
            try {
              builder.stat_type(NovelCellInfoElement.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.stat_value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token returned by beginMessage closes this message and yields the bytes that
      // readUnknownField collected in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StatData redact(StatData value) {
      // newBuilder copies both fields, so redaction removes only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
