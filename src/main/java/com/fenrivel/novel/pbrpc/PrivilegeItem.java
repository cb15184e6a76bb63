/*
 * Holds one privilege entry as an immutable protobuf message with six optional, nullable string
 * fields, and converts it to and from the wire format through the shared ADAPTER. Callers build
 * instances with Builder or decode bytes with ADAPTER, which fills a Builder tag by tag and then
 * calls build(). newBuilder() goes the other way, so a copy can be edited and rebuilt. Bytes under
 * tags this class does not know are carried in unknownFields from decode to encode, so re-encoding
 * keeps them. encodedSize and encode must list the same tags and adapters.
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
 * 权益实体
 */
public final class PrivilegeItem extends Message<PrivilegeItem, PrivilegeItem.Builder> {
  public static final ProtoAdapter<PrivilegeItem> ADAPTER = new ProtoAdapter_PrivilegeItem();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build() do not apply these defaults. A field that is never set stays null
   * and is left out when encoding, so a caller that wants a default must substitute it.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_STAR_TIME = "";

  public static final String DEFAULT_LEFT_TIME = "";

  public static final String DEFAULT_EXPIRE_TIME = "";

  public static final String DEFAULT_EXTRA = "";

  /**
   * Tag numbers here must match those in encodedSize, encode and decode. Strings are written as
   * UTF-8 length-delimited fields, so id "abc" costs one key byte, one length byte and three data
   * bytes, 5 in all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String star_time;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String left_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String expire_time;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extra;

  public PrivilegeItem(String id, String name, String star_time, String left_time,
      String expire_time, String extra) {
    this(id, name, star_time, left_time, expire_time, extra, ByteString.EMPTY);
  }

  public PrivilegeItem(String id, String name, String star_time, String left_time,
      String expire_time, String extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.star_time = star_time;
    this.left_time = left_time;
    this.expire_time = expire_time;
    this.extra = extra;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.star_time = star_time;
    builder.left_time = left_time;
    builder.expire_time = expire_time;
    builder.extra = extra;
    // Copying the unknown bytes into the builder lets an edited copy still re-encode tags this
    // class does not understand.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PrivilegeItem)) return false;
    PrivilegeItem o = (PrivilegeItem) other;
    // Unknown fields take part in equality, so two items with identical known fields but different
    // extra decoded bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(star_time, o.star_time)
        && Internal.equals(left_time, o.left_time)
        && Internal.equals(expire_time, o.expire_time)
        && Internal.equals(extra, o.extra);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, which holds because
    // every field is final. A computed result of zero looks the same as "not yet computed", so
    // such an item recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (star_time != null ? star_time.hashCode() : 0);
      result = result * 37 + (left_time != null ? left_time.hashCode() : 0);
      result = result * 37 + (expire_time != null ? expire_time.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", " and null fields are skipped. The final
    // call is given the range 0 to 2, which covers the separator of the first entry, together with
    // the type-name prefix and the closing brace.
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (star_time != null) builder.append(", star_time=").append(star_time);
    if (left_time != null) builder.append(", left_time=").append(left_time);
    if (expire_time != null) builder.append(", expire_time=").append(expire_time);
    if (extra != null) builder.append(", extra=").append(extra);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "PrivilegeItem{", '}');
  }

  public static final class Builder extends Message.Builder<PrivilegeItem, Builder> {
    public String id;

    public String name;

    public String star_time;

    public String left_time;

    public String expire_time;

    public String extra;

    public Builder() {
    }

    /**
     * 权益id
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * 名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 开始时间
     */
    public Builder star_time(String star_time) {
      this.star_time = star_time;
      return this;
    }

    /**
     * 剩余时间
     */
    public Builder left_time(String left_time) {
      this.left_time = left_time;
      return this;
    }

    /**
     * 权益到期时间
     */
    public Builder expire_time(String expire_time) {
      this.expire_time = expire_time;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    @Override
    public PrivilegeItem build() {
      // No defaults or required-field checks are applied here, so any field left unset is null in
      // the built message.
      return new PrivilegeItem(id, name, star_time, left_time, expire_time, extra, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PrivilegeItem extends ProtoAdapter<PrivilegeItem> {
    public ProtoAdapter_PrivilegeItem() {
      super(FieldEncoding.LENGTH_DELIMITED, PrivilegeItem.class);
    }

    @Override
    public int encodedSize(PrivilegeItem value) {
      // Null fields add nothing to the total. The sum must equal the bytes that encode writes,
      // because an enclosing message writes it as the length prefix ahead of those bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.star_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.left_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.expire_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PrivilegeItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.star_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.left_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.expire_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra);
      // Unknown bytes go after all known tags, so a decoded message re-encodes with its
      // unrecognised data intact, though possibly in a different order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PrivilegeItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag repeated in the input goes
      // through the same setter again, so the last value wins: id "a" followed by id "b" decodes
      // to id "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.star_time(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.left_time(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.expire_time(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here so that reading stays aligned on the next tag,
            // and their bytes are collected for the token below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Ending with the token from beginMessage returns the collected unknown bytes and closes
      // this message's scope in the reader.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PrivilegeItem redact(PrivilegeItem value) {
      // No field is marked for redaction, so every known value is kept and only the unknown fields
      // are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
