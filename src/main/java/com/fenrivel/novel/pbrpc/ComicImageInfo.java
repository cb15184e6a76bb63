/*
 * Holds an immutable protobuf message describing an image by its URL and its width and height as
 * 32-bit integers, under tags 1, 2 and 3, plus any unrecognised fields kept as raw bytes. New
 * instances come from the Builder, and newBuilder copies every field and the raw bytes so a
 * message can be edited and rebuilt. The nested adapter computes the size, encodes in tag order
 * and decodes back through a Builder. equals and hashCode cover all three fields and the raw
 * bytes.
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

public final class ComicImageInfo extends Message<ComicImageInfo, ComicImageInfo.Builder> {
  public static final ProtoAdapter<ComicImageInfo> ADAPTER = new ProtoAdapter_ComicImageInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  /**
   * These defaults are not applied by the constructor or the builder; an unset width or height
   * stays null and is left out of the encoding.
   */
  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  /**
   * 图片url
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String url;

  /**
   * 宽度
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer width;

  /**
   * 高度
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer height;

  public ComicImageInfo(String url, Integer width, Integer height) {
    this(url, width, height, ByteString.EMPTY);
  }

  public ComicImageInfo(String url, Integer width, Integer height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.width = width;
    this.height = height;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.width = width;
    builder.height = height;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ComicImageInfo)) return false;
    ComicImageInfo o = (ComicImageInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Computed once and cached; each step multiplies by 37 before adding the next field's hash,
    // with null counting as 0, so the order of the fields changes the result.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped; each entry starts with the two-character separator that the 0-to-2
    // range passed to the helper accounts for.
    if (url != null) builder.append(", url=").append(url);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ComicImageInfo{", '}');
  }

  public static final class Builder extends Message.Builder<ComicImageInfo, Builder> {
    public String url;

    public Integer width;

    public Integer height;

    public Builder() {
    }

    /**
     * 图片url
     */
    public Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * 宽度
     */
    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    /**
     * 高度
     */
    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public ComicImageInfo build() {
      return new ComicImageInfo(url, width, height, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ComicImageInfo extends ProtoAdapter<ComicImageInfo> {
    public ProtoAdapter_ComicImageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ComicImageInfo.class);
    }

    @Override
    public int encodedSize(ComicImageInfo value) {
      // Example: url "ab", width 300, height 0 gives 4 bytes for the url (tag, length, two
      // characters), 3 for the width (tag plus a two-byte varint for 300) and 2 for the height, 9
      // in all; a negative width or height takes a ten-byte varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.height)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ComicImageInfo value) throws IOException {
      // Fields go out in ascending tag order with the raw unknown bytes last, and the bytes
      // written must match what encodedSize counted.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ComicImageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A field seen twice keeps its last value; unrecognised tags are read and gathered into the
      // unknown-field bytes attached after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ComicImageInfo redact(ComicImageInfo value) {
      // Only the unknown fields are removed, as none of the three fields is marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
