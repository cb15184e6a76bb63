/*
 * Holds a place record as an immutable Wire protobuf message: a string code under tag 1, a 64-bit
 * geo_name_i_d under tag 2, an a_s_c_i_name under tag 3 and a name under tag 4. The constructors
 * take code before geo_name_i_d, following tag order rather than the order the fields are
 * declared. The nested adapter decodes tags into a Builder and builds the message; encoding writes
 * tags 1 to 4 in order and then the preserved unknown bytes. Redaction keeps every field and only
 * clears unknown bytes.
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

public final class MetroDivision extends Message<MetroDivision, MetroDivision.Builder> {
  public static final ProtoAdapter<MetroDivision> ADAPTER = new ProtoAdapter_MetroDivision();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are exposed for callers, but nothing here applies them, so a field that was never set
   * or decoded stays null rather than 0 or "".
   */
  public static final Long DEFAULT_GEO_NAME_I_D = 0L;

  public static final String DEFAULT_CODE = "";

  public static final String DEFAULT_A_S_C_I_NAME = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Declared first but carries tag 2; encoding order comes from the tags, not from declaration
   * order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geo_name_i_d;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String a_s_c_i_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Argument order is code, then geo_name_i_d, which differs from the order the fields are
   * declared.
   */
  public MetroDivision(String code, Long geo_name_i_d, String a_s_c_i_name, String name) {
    this(code, geo_name_i_d, a_s_c_i_name, name, ByteString.EMPTY);
  }

  public MetroDivision(String code, Long geo_name_i_d, String a_s_c_i_name, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.geo_name_i_d = geo_name_i_d;
    this.a_s_c_i_name = a_s_c_i_name;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.geo_name_i_d = geo_name_i_d;
    builder.a_s_c_i_name = a_s_c_i_name;
    builder.name = name;
    // Copies the unknown bytes so an edited and rebuilt copy still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MetroDivision)) return false;
    MetroDivision o = (MetroDivision) other;
    // Internal.equals treats two nulls as equal, so fields absent on both sides match; unknown
    // bytes must also be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(geo_name_i_d, o.geo_name_i_d)
        && Internal.equals(a_s_c_i_name, o.a_s_c_i_name)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Example: with
    // unknown-field hash u and only name set to hash n, the three null fields each multiply by 37,
    // giving u·37⁴ + n, with int overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
      result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are omitted; each present field starts with ", ", and the range 0 to 2 passed
    // below covers the first of these prefixes.
    if (code != null) builder.append(", code=").append(code);
    if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
    if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
    if (name != null) builder.append(", name=").append(name);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MetroDivision{", '}');
  }

  public static final class Builder extends Message.Builder<MetroDivision, Builder> {
    public Long geo_name_i_d;

    public String code;

    public String a_s_c_i_name;

    public String name;

    public Builder() {
    }

    public Builder geo_name_i_d(Long geo_name_i_d) {
      this.geo_name_i_d = geo_name_i_d;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder a_s_c_i_name(String a_s_c_i_name) {
      this.a_s_c_i_name = a_s_c_i_name;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public MetroDivision build() {
      // buildUnknownFields() supplies the unknown bytes gathered during decoding or copied by
      // newBuilder.
      return new MetroDivision(code, geo_name_i_d, a_s_c_i_name, name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MetroDivision extends ProtoAdapter<MetroDivision> {
    public ProtoAdapter_MetroDivision() {
      super(FieldEncoding.LENGTH_DELIMITED, MetroDivision.class);
    }

    @Override
    public int encodedSize(MetroDivision value) {
      // INT64 writes geo_name_i_d as a varint, so a negative value takes the full 10 bytes plus
      // its tag; null fields add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.geo_name_i_d)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.a_s_c_i_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MetroDivision value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MetroDivision decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed to endMessageAndGetUnknownFields to close this message and
      // collect any skipped tags.
      long token = reader.beginMessage();
      // Runs until nextTag returns -1; a repeated tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are stored by the reader and attached to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MetroDivision redact(MetroDivision value) {
      // No declared field is redacted here; only unknown bytes are cleared, so a message without
      // unknown bytes comes back equal to the input.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
