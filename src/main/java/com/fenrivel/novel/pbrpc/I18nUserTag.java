/*
 * Holds a user tag, made of an I18nUserTagType and a name, as a Wire protobuf message, with a
 * Builder, equals, hashCode and toString. The adapter decodes tag by tag into a Builder and
 * encodes fields 1 and 2 followed by the unknown-field bytes. When decoding meets an enum number
 * with no constant, it keeps that number as an unknown varint on tag 1 instead of failing, so
 * re-encoding writes it back.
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

/**
 * 用户标签
 */
public final class I18nUserTag extends Message<I18nUserTag, I18nUserTag.Builder> {
  public static final ProtoAdapter<I18nUserTag> ADAPTER = new ProtoAdapter_I18nUserTag();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply this default; an absent tag_type stays null.
   */
  public static final I18nUserTagType DEFAULT_TAG_TYPE = I18nUserTagType.I18nUserTagType_Author;

  public static final String DEFAULT_TAG_NAME = "";

  /**
   * 标签类型
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.I18nUserTagType#ADAPTER"
  )
  public I18nUserTagType tag_type;

  /**
   * 标签内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag_name;

  /**
   * Starts with no unknown fields.
   */
  public I18nUserTag(I18nUserTagType tag_type, String tag_name) {
    this(tag_type, tag_name, ByteString.EMPTY);
  }

  /**
   * Canonical constructor used by Builder.build; the unknown fields passed here may include a
   * preserved tag_type number.
   */
  public I18nUserTag(I18nUserTagType tag_type, String tag_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tag_type = tag_type;
    this.tag_name = tag_name;
  }

  public I18nUserTag() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tag_type = tag_type;
    builder.tag_name = tag_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof I18nUserTag)) return false;
    I18nUserTag o = (I18nUserTag) other;
    // Unknown fields count, so a message holding a preserved unrecognised enum number differs from
    // one without it, even when tag_type matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tag_type, o.tag_type)
        && Internal.equals(tag_name, o.tag_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u, enum hash t and name hash n, the result is (u*37+t)*37+n, and a
      // null field contributes 0. An enum constant's hash is its identity hash, so the value can
      // differ between JVM runs.
      result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
      result = result * 37 + (tag_name != null ? tag_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out, and each present field brings a leading ", " that the range 0 to 2
    // below covers.
    if (tag_type != null) builder.append(", tag_type=").append(tag_type);
    if (tag_name != null) builder.append(", tag_name=").append(tag_name);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "I18nUserTag{", '}');
  }

  public static final class Builder extends Message.Builder<I18nUserTag, Builder> {
    public I18nUserTagType tag_type;

    public String tag_name;

    public Builder() {
    }

    /**
     * 标签类型
     */
    public Builder tag_type(I18nUserTagType tag_type) {
      this.tag_type = tag_type;
      return this;
    }

    /**
     * 标签内容
     */
    public Builder tag_name(String tag_name) {
      this.tag_name = tag_name;
      return this;
    }

    @Override
    public I18nUserTag build() {
      return new I18nUserTag(tag_type, tag_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_I18nUserTag extends ProtoAdapter<I18nUserTag> {
    public ProtoAdapter_I18nUserTag() {
      super(FieldEncoding.LENGTH_DELIMITED, I18nUserTag.class);
    }

    @Override
    public int encodedSize(I18nUserTag value) {
      // Kept in step with encode: the same two fields plus the unknown-field bytes.
      return I18nUserTagType.ADAPTER.encodedSizeWithTag(1, value.tag_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tag_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, I18nUserTag value) throws IOException {
      I18nUserTagType.ADAPTER.encodeWithTag(writer, 1, value.tag_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public I18nUserTag decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // ADAPTER.decode throws EnumConstantNotFoundException when the number has no constant;
            // catching it lets the rest of the message decode.
            try {
              builder.tag_type(I18nUserTagType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number goes back under tag 1 as a VARINT unknown field. tag_type keeps
              // whatever it held before, which is null if tag 1 had not been seen earlier.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.tag_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the fields skipped by readUnknownField. Together with any enum fallback added above,
      // these are written after tag 2 on encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public I18nUserTag redact(I18nUserTag value) {
      // Both fields are kept. Only the unknown fields are dropped, including a preserved
      // unrecognised tag_type number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
