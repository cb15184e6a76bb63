/*
 * Holds one location record as a protobuf message on the Wire runtime: a string code, a 64-bit
 * integer at tag 2, two name strings, a string at tag 5, a double at tag 6 and an optional nested
 * LngLat. The fields are final, so a changed record is made by newBuilder, setting values on the
 * Builder, and build. ProtoAdapter_District sizes and writes tags 1 to 7 in order and then the
 * kept unknown-field bytes. decode reads each tag into a Builder, so encodedSize, encode and
 * decode must stay in step whenever a field is added.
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
 * District 地址结构
 */
public final class District extends Message<District, District.Builder> {
  public static final ProtoAdapter<District> ADAPTER = new ProtoAdapter_District();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CODE = "";

  /**
   * The DEFAULT_ constants are declared only; the constructors keep whatever is passed, including
   * null.
   */
  public static final Long DEFAULT_GEO_NAME_I_D = 0L;

  public static final String DEFAULT_A_S_C_I_NAME = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_LOCAL_I_D = "";

  public static final Double DEFAULT_CONFIDENCE = 0.0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  /**
   * 地址的唯一标识
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geo_name_i_d;

  /**
   * 地址的ASCII 名称
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String a_s_c_i_name;

  /**
   * 地址名称
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_i_d;

  /**
   * A double is written as a fixed 8-byte value, whatever its size.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double confidence;

  /**
   * 精确经纬度
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER"
  )
  public final LngLat lng_lat;

  public District(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
      String local_i_d, Double confidence, LngLat lng_lat) {
    // No unknown bytes are attached when a caller builds a record directly.
    this(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, ByteString.EMPTY);
  }

  public District(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
      String local_i_d, Double confidence, LngLat lng_lat, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored as given: no defaults are substituted and any of them may be null, which
    // leaves that tag out on the wire.
    this.code = code;
    this.geo_name_i_d = geo_name_i_d;
    this.a_s_c_i_name = a_s_c_i_name;
    this.name = name;
    this.local_i_d = local_i_d;
    this.confidence = confidence;
    this.lng_lat = lng_lat;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.geo_name_i_d = geo_name_i_d;
    builder.a_s_c_i_name = a_s_c_i_name;
    builder.name = name;
    builder.local_i_d = local_i_d;
    builder.confidence = confidence;
    builder.lng_lat = lng_lat;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof District)) return false;
    District o = (District) other;
    // Internal.equals treats two nulls as equal. Unknown bytes are compared too, so records that
    // differ only in unrecognised fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(geo_name_i_d, o.geo_name_i_d)
        && Internal.equals(a_s_c_i_name, o.a_s_c_i_name)
        && Internal.equals(name, o.name)
        && Internal.equals(local_i_d, o.local_i_d)
        && Internal.equals(confidence, o.confidence)
        && Internal.equals(lng_lat, o.lng_lat);
  }

  @Override
  public int hashCode() {
    // The cached value lives in the inherited hashCode field, and 0 means not yet computed, so a
    // true hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
      result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (local_i_d != null ? local_i_d.hashCode() : 0);
      // Double hashing uses the bit pattern, so 0.0 and -0.0 hash differently, matching
      // Double.equals, which also tells them apart.
      result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
      result = result * 37 + (lng_lat != null ? lng_lat.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
    if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
    if (name != null) builder.append(", name=").append(name);
    if (local_i_d != null) builder.append(", local_i_d=").append(local_i_d);
    if (confidence != null) builder.append(", confidence=").append(confidence);
    if (lng_lat != null) builder.append(", lng_lat=").append(lng_lat);
    // Each present field added a leading ", ", so the range 0 to 2 covers the first separator
    // whenever any field was appended.
    return AppUtils.replaceRangeAppend(builder,0, 2, "District{", '}');
  }

  public static final class ProtoAdapter_District extends ProtoAdapter<District> {
    public ProtoAdapter_District() {
      super(FieldEncoding.LENGTH_DELIMITED, District.class);
    }

    @Override
    public int encodedSize(District value) {
      // Size example: code "AB" takes 1 key byte, 1 length byte and 2 data bytes, 4 in all; a set
      // confidence takes 1 key byte plus 8, 9 in all; a null field adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.geo_name_i_d)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.a_s_c_i_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.local_i_d)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.confidence)
          + LngLat.ADAPTER.encodedSizeWithTag(7, value.lng_lat)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, District value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
      // INT64 is a plain varint, so 300 takes 2 bytes after the key and any negative value takes
      // 10.
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.local_i_d);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.confidence);
      // The nested record is written with its own tag, length prefix and body.
      LngLat.ADAPTER.encodeWithTag(writer, 7, value.lng_lat);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public District decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.local_i_d(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          // If tag 7 appears twice, the second decoded value replaces the first in the builder.
          case 7: builder.lng_lat(LngLat.ADAPTER.decode(reader)); break;
          default: {
            // Skipped fields are kept by the reader and come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public District redact(District value) {
      Builder builder = value.newBuilder();
      // The nested record is redacted through its own adapter, and a null one is skipped. The
      // scalar fields are kept.
      if (builder.lng_lat != null) builder.lng_lat = LngLat.ADAPTER.redact(builder.lng_lat);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<District, Builder> {
    public String code;

    public Long geo_name_i_d;

    public String a_s_c_i_name;

    public String name;

    public String local_i_d;

    public Double confidence;

    public LngLat lng_lat;

    /**
     * Every field starts null, so only values that are set reach the built record.
     */
    public Builder() {
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder geo_name_i_d(Long geo_name_i_d) {
      this.geo_name_i_d = geo_name_i_d;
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

    public Builder local_i_d(String local_i_d) {
      this.local_i_d = local_i_d;
      return this;
    }

    public Builder confidence(Double confidence) {
      this.confidence = confidence;
      return this;
    }

    public Builder lng_lat(LngLat lng_lat) {
      this.lng_lat = lng_lat;
      return this;
    }

    @Override
    public District build() {
      // Unknown bytes collected on the builder, from decode or from newBuilder, go into the new
      // record.
      return new District(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, super.buildUnknownFields());
    }
  }
}
