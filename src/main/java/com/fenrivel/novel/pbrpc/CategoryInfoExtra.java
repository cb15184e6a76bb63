/*
 * Defines an immutable Wire protobuf message with three string fields tagged 1 to 3, each of which
 * may be null, and it keeps any unknown fields. Instances are made directly through the
 * constructors or through the nested Builder, whose build() passes its values and the collected
 * unknown bytes to the four-argument constructor; newBuilder() copies them back out so a message
 * can be edited. The nested adapter sizes and writes the fields that are set, in tag order,
 * followed by the unknown bytes. It decodes fields in any order back into a Builder. Its redact()
 * only removes the unknown fields, because no field here is marked as redacted.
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

public final class CategoryInfoExtra extends Message<CategoryInfoExtra, CategoryInfoExtra.Builder> {
  public static final ProtoAdapter<CategoryInfoExtra> ADAPTER = new ProtoAdapter_CategoryInfoExtra();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never substitute these empty-string defaults for null, so a field that is not
   * set stays null on the message.
   */
  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_BACK_IMAGE = "";

  public static final String DEFAULT_LARGE_ICON = "";

  /**
   * 分类标签图标（小icon）
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  /**
   * 分类标签衬底
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String back_image;

  /**
   * 分类标签图标 (大图标)
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String large_icon;

  public CategoryInfoExtra(String icon, String back_image, String large_icon) {
    // This form is for new messages that carry no unknown fields.
    this(icon, back_image, large_icon, ByteString.EMPTY);
  }

  public CategoryInfoExtra(String icon, String back_image, String large_icon,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.icon = icon;
    this.back_image = back_image;
    this.large_icon = large_icon;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.icon = icon;
    builder.back_image = back_image;
    builder.large_icon = large_icon;
    // Unknown fields are carried into the builder, so a rebuilt message keeps bytes that this
    // class does not interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CategoryInfoExtra)) return false;
    CategoryInfoExtra o = (CategoryInfoExtra) other;
    // Unknown bytes take part in equality along with the three strings, and Internal.equals treats
    // two null strings as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(icon, o.icon)
        && Internal.equals(back_image, o.back_image)
        && Internal.equals(large_icon, o.large_icon);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the cached hash has not been computed yet, so a result that really equals 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0, and each step multiplies the running result by 37 before
      // adding the next field.
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (back_image != null ? back_image.hashCode() : 0);
      result = result * 37 + (large_icon != null ? large_icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped completely; with only icon "a" set, the builder holds ", icon=a"
    // before replaceRangeAppend is given the range 0..2, the class-name prefix and the closing
    // brace.
    if (icon != null) builder.append(", icon=").append(icon);
    if (back_image != null) builder.append(", back_image=").append(back_image);
    if (large_icon != null) builder.append(", large_icon=").append(large_icon);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CategoryInfoExtra{", '}');
  }

  public static final class Builder extends Message.Builder<CategoryInfoExtra, Builder> {
    public String icon;

    public String back_image;

    public String large_icon;

    /**
     * A new builder starts with all three fields null, which build() keeps as null.
     */
    public Builder() {
    }

    /**
     * 分类标签图标（小icon）
     */
    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    /**
     * 分类标签衬底
     */
    public Builder back_image(String back_image) {
      this.back_image = back_image;
      return this;
    }

    /**
     * 分类标签图标 (大图标)
     */
    public Builder large_icon(String large_icon) {
      this.large_icon = large_icon;
      return this;
    }

    @Override
    public CategoryInfoExtra build() {
      return new CategoryInfoExtra(icon, back_image, large_icon, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CategoryInfoExtra extends ProtoAdapter<CategoryInfoExtra> {
    public ProtoAdapter_CategoryInfoExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, CategoryInfoExtra.class);
    }

    @Override
    public int encodedSize(CategoryInfoExtra value) {
      // The size has to equal the bytes that encode() writes, and each null string adds nothing to
      // it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.back_image)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.large_icon)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CategoryInfoExtra value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.back_image);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.large_icon);
      // Unknown bytes are written after the known fields, exactly as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CategoryInfoExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields can arrive in any order, and a repeated tag keeps its last value because each
      // setter overwrites the one before.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.icon(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.back_image(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.large_icon(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields with the token from beginMessage().
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CategoryInfoExtra redact(CategoryInfoExtra value) {
      Builder builder = value.newBuilder();
      // With no redacted fields here, redaction only clears the unknown bytes and keeps all three
      // strings.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
