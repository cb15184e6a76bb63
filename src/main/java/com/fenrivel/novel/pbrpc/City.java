/*
 * Defines a protobuf message describing a city, with string codes and names, 64-bit ids, a double
 * confidence value and a nested LngLat message, along with its Wire adapter for binary encoding.
 * decode reads tags into a Builder and then calls build(). Encoding walks the fields in tag order
 * and delegates tag 8 to LngLat.ADAPTER. newBuilder() copies a message back into a Builder for
 * editing. Unrecognised tags are kept as unknown-field bytes, re-emitted on encode and dropped by
 * redact, which also redacts the nested LngLat.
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
 * All fields are final and set once in the constructor, so edits go through newBuilder() and
 * build().
 */
public final class City extends Message<City, City.Builder> {
  public static final ProtoAdapter<City> ADAPTER = new ProtoAdapter_City();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are not applied by the constructors, the Builder or decode, so a field
   * missing from the wire stays null.
   */
  public static final String DEFAULT_CODE = "";

  public static final Long DEFAULT_GEO_NAME_I_D = 0L;

  public static final String DEFAULT_A_S_C_I_NAME = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_LOCAL_I_D = "";

  public static final Long DEFAULT_METROPOLITAN_CODE = 0L;

  public static final Double DEFAULT_CONFIDENCE = 0.0d;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  /**
   * 城市的id号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geo_name_i_d;

  /**
   * 城市的ASC码
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String a_s_c_i_name;

  /**
   * 城市的名字
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Tag 5, carried as a string on the wire.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_i_d;

  /**
   * Tag 6, encoded as an INT64 varint.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long metropolitan_code;

  /**
   * 该城市的匹配准确率
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double confidence;

  /**
   * 经纬度
   */
  @WireField(
      tag = 8,
      adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER"
  )
  public final LngLat lng_lat;

  public City(String code, Long geo_name_i_d, String a_s_c_i_name, String name, String local_i_d,
      Long metropolitan_code, Double confidence, LngLat lng_lat) {
    // Uses empty unknown-field bytes, for a city built directly in code.
    this(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, metropolitan_code, confidence, lng_lat, ByteString.EMPTY);
  }

  public City(String code, Long geo_name_i_d, String a_s_c_i_name, String name, String local_i_d,
      Long metropolitan_code, Double confidence, LngLat lng_lat, ByteString unknownFields) {
    // The adapter passed up here is the one used when this instance is encoded; the unknown fields
    // come from decode or from the builder.
    super(ADAPTER, unknownFields);
    this.code = code;
    this.geo_name_i_d = geo_name_i_d;
    this.a_s_c_i_name = a_s_c_i_name;
    this.name = name;
    this.local_i_d = local_i_d;
    this.metropolitan_code = metropolitan_code;
    this.confidence = confidence;
    // The LngLat reference is stored as given, not copied.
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
    builder.metropolitan_code = metropolitan_code;
    builder.confidence = confidence;
    // The nested LngLat is shared with the builder, not copied.
    builder.lng_lat = lng_lat;
    // Copying the unknown fields means a decoded city that is edited and rebuilt still re-emits
    // its unrecognised tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof City)) return false;
    City o = (City) other;
    // Unknown-field bytes take part in the comparison, so a city decoded with an extra tag is not
    // equal to one built in code with the same known fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(geo_name_i_d, o.geo_name_i_d)
        && Internal.equals(a_s_c_i_name, o.a_s_c_i_name)
        && Internal.equals(name, o.name)
        && Internal.equals(local_i_d, o.local_i_d)
        && Internal.equals(metropolitan_code, o.metropolitan_code)
        && Internal.equals(confidence, o.confidence)
        && Internal.equals(lng_lat, o.lng_lat);
  }

  @Override
  public int hashCode() {
    // A zero value in the inherited hashCode field means the hash has not been computed yet; the
    // result is stored after the first computation.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, using 0 for null; starting from
      // h, a code hash c and all other fields null gives (h*37+c)*37^7.
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
      result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (local_i_d != null ? local_i_d.hashCode() : 0);
      result = result * 37 + (metropolitan_code != null ? metropolitan_code.hashCode() : 0);
      result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
      result = result * 37 + (lng_lat != null ? lng_lat.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, each with a leading ", " separator of two characters,
    // which is the range 0 to 2 given with the "City{" prefix and closing brace.
    if (code != null) builder.append(", code=").append(code);
    if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
    if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
    if (name != null) builder.append(", name=").append(name);
    if (local_i_d != null) builder.append(", local_i_d=").append(local_i_d);
    if (metropolitan_code != null) builder.append(", metropolitan_code=").append(metropolitan_code);
    if (confidence != null) builder.append(", confidence=").append(confidence);
    if (lng_lat != null) builder.append(", lng_lat=").append(lng_lat);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "City{", '}');
  }

  public static final class Builder extends Message.Builder<City, Builder> {
    public String code;

    public Long geo_name_i_d;

    public String a_s_c_i_name;

    public String name;

    public String local_i_d;

    public Long metropolitan_code;

    public Double confidence;

    public LngLat lng_lat;

    /**
     * Every field starts as null, so an unset field is simply left out when encoded.
     */
    public Builder() {
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    /**
     * 城市的id号
     */
    public Builder geo_name_i_d(Long geo_name_i_d) {
      this.geo_name_i_d = geo_name_i_d;
      return this;
    }

    /**
     * 城市的ASC码
     */
    public Builder a_s_c_i_name(String a_s_c_i_name) {
      this.a_s_c_i_name = a_s_c_i_name;
      return this;
    }

    /**
     * 城市的名字
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder local_i_d(String local_i_d) {
      this.local_i_d = local_i_d;
      return this;
    }

    public Builder metropolitan_code(Long metropolitan_code) {
      this.metropolitan_code = metropolitan_code;
      return this;
    }

    /**
     * 该城市的匹配准确率
     */
    public Builder confidence(Double confidence) {
      this.confidence = confidence;
      return this;
    }

    /**
     * 经纬度
     */
    public Builder lng_lat(LngLat lng_lat) {
      this.lng_lat = lng_lat;
      return this;
    }

    @Override
    public City build() {
      // The unknown-field bytes gathered through addUnknownFields are passed on into the built
      // city.
      return new City(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, metropolitan_code, confidence, lng_lat, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_City extends ProtoAdapter<City> {
    public ProtoAdapter_City() {
      // Length-delimited, so when a City is nested inside another message it is written as a
      // length followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, City.class);
    }

    @Override
    public int encodedSize(City value) {
      // A null field contributes 0. A confidence value costs 1 tag byte plus a fixed 8 bytes,
      // which is 9 bytes; lng_lat costs a tag byte, a length varint and LngLat's own encoded size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.geo_name_i_d)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.a_s_c_i_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.local_i_d)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.metropolitan_code)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.confidence)
          + LngLat.ADAPTER.encodedSizeWithTag(8, value.lng_lat)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, City value) throws IOException {
      // Fields are written in ascending tag order, and null fields are skipped.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.local_i_d);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.metropolitan_code);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.confidence);
      // The nested message is encoded with LngLat's own adapter, with a length prefix because it
      // is a length-delimited message.
      LngLat.ADAPTER.encodeWithTag(writer, 8, value.lng_lat);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public City decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields after the loop, and
      // the calls must stay paired in this order.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.local_i_d(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.metropolitan_code(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          // A second tag-8 record replaces the first LngLat rather than merging with it, so the
          // last one on the wire wins, as it does for the scalar tags.
          case 8: builder.lng_lat(LngLat.ADAPTER.decode(reader)); break;
          default: {
            // Skips over an unknown tag's value so that the following tags are read from the right
            // position; its bytes are collected after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public City redact(City value) {
      Builder builder = value.newBuilder();
      // The nested LngLat is passed through LngLat's own redact so that its rules apply too; a
      // null lng_lat stays null.
      if (builder.lng_lat != null) builder.lng_lat = LngLat.ADAPTER.redact(builder.lng_lat);
      // Unknown fields are dropped, so the redacted city holds only the known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
