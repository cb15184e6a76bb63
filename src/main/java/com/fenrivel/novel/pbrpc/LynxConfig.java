/*
 * Holds two optional strings, a URL and extra data, as a protobuf message on the Wire runtime. An
 * instance comes from one of three places: a constructor, Builder.build, or ADAPTER.decode. Decode
 * reads tags 1 and 2 into a Builder and keeps any other tags as unknown fields. Encode writes the
 * two strings and then appends those unknown-field bytes. newBuilder copies an instance into a
 * fresh Builder, so an edit produces a new message. equals and hashCode use the same two fields
 * plus the unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class LynxConfig extends Message<LynxConfig, LynxConfig.Builder> {
  public static final ProtoAdapter<LynxConfig> ADAPTER = new ProtoAdapter_LynxConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_EXTRA_DATA = "";

  /**
   * Either string may be null, meaning absent: the adapter then writes nothing for that tag, and
   * toString leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String extra_data;

  public LynxConfig(String url, String extra_data) {
    this(url, extra_data, ByteString.EMPTY);
  }

  public LynxConfig(String url, String extra_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.extra_data = extra_data;
  }

  public LynxConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.extra_data = extra_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LynxConfig)) return false;
    LynxConfig o = (LynxConfig) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(extra_data, o.extra_data);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // value that really hashes to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (extra_data != null ? extra_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    if (extra_data != null) builder.append(", extra_data=").append(extra_data);
    // Swaps the leading ", " for the type name and closes the brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "LynxConfig{", '}').toString();
  }

  public static final class Builder extends Message.Builder<LynxConfig, Builder> {
    public String url;

    public String extra_data;

    public Builder() {
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder extra_data(String extra_data) {
      this.extra_data = extra_data;
      return this;
    }

    @Override
    public LynxConfig build() {
      return new LynxConfig(url, extra_data, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LynxConfig extends ProtoAdapter<LynxConfig> {
    public ProtoAdapter_LynxConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, LynxConfig.class);
    }

    @Override
    public int encodedSize(LynxConfig value) {
      // A null string adds 0. A present one adds a one-byte key, a length prefix and its UTF-8
      // bytes, so url "abc" costs 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.extra_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LynxConfig value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extra_data);
      // Unknown fields kept from decoding are written after the known ones, so a decode and
      // re-encode keeps tags this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LynxConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs this call with endMessageAndGetUnknownFields below, and that call hands
      // back whatever readUnknownField collected in between.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If tag 1 or 2 appears more than once, the
      // later value overwrites the earlier one, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.extra_data(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LynxConfig redact(LynxConfig value) {
      // Neither string is marked for redaction, so redacting only drops the unknown fields and
      // keeps url and extra_data as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
