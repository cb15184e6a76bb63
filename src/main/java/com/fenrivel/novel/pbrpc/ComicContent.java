/*
 * Holds an immutable protobuf message whose only known field is a string key under tag 2, plus any
 * unrecognised fields kept as raw bytes. Changes go through newBuilder, the setters and build,
 * which carry those raw bytes along. The nested adapter sizes, writes and reads the message.
 * equals and hashCode cover both the key and the raw bytes.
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

public final class ComicContent extends Message<ComicContent, ComicContent.Builder> {
  public static final ProtoAdapter<ComicContent> ADAPTER = new ProtoAdapter_ComicContent();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String key;

  public ComicContent(String key) {
    this(key, ByteString.EMPTY);
  }

  public ComicContent(String key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ComicContent)) return false;
    ComicContent o = (ComicContent) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key);
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed; the hash is built once as unknownHash*37 + keyHash, with
    // 0 for a null key, and cached, so a true result of 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null key is left out; each entry starts with a two-character separator, which matches the
    // 0-to-2 range handed to the helper with the class-name prefix and closing brace.
    if (key != null) builder.append(", key=").append(key);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ComicContent{", '}');
  }

  public static final class Builder extends Message.Builder<ComicContent, Builder> {
    public String key;

    public Builder() {
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    @Override
    public ComicContent build() {
      return new ComicContent(key, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ComicContent extends ProtoAdapter<ComicContent> {
    public ProtoAdapter_ComicContent() {
      super(FieldEncoding.LENGTH_DELIMITED, ComicContent.class);
    }

    @Override
    public int encodedSize(ComicContent value) {
      // A null key counts as zero bytes; a key "ab" costs one tag byte, one length byte and two
      // data bytes, 4 in all, before the raw unknown bytes are added.
      return ProtoAdapter.STRING.encodedSizeWithTag(2, value.key) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ComicContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ComicContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message; a repeated tag 2 overwrites the key so the
      // last one wins, and any other tag is kept as unknown bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 2: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ComicContent redact(ComicContent value) {
      // Only the unknown fields are dropped, since the key is not marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
