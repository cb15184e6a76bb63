/*
 * Holds one subdivision record as an immutable Wire protobuf message with seven optional fields
 * (six scalars and a nested LngLat) plus any unrecognised wire bytes. Instances come from Builder
 * or from ADAPTER.decode. decode fills a Builder tag by tag and then calls build(), while
 * newBuilder() goes the other way so that a copy can be edited. ADAPTER writes the fields in tag
 * order 1 to 7 and then appends the kept unknown bytes, so extra fields read from the wire survive
 * re-encoding. equals, hashCode and toString all cover the same seven fields, and equals and
 * hashCode also cover the unknown bytes.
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

public final class Subdivisions extends Message<Subdivisions, Subdivisions.Builder> {
  /**
   * Shared codec for this type; the constructor hands it to Message, so every instance is
   * serialized through it.
   */
  public static final ProtoAdapter<Subdivisions> ADAPTER = new ProtoAdapter_Subdivisions();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values; nothing in this class substitutes them for null, so an absent field
   * stays null after decoding or building.
   */
  public static final Long DEFAULT_GEO_NAME_I_D = 0L;

  public static final String DEFAULT_A_S_C_I_NAME = "";

  public static final String DEFAULT_CODE = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_LOCAL_I_D = "";

  public static final Double DEFAULT_CONFIDENCE = 0D;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  /**
   * geonameID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geo_name_i_d;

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
   * 本地 id
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_i_d;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double confidence;

  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER"
  )
  public final LngLat lng_lat;

  public Subdivisions(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
      String local_i_d, Double confidence, LngLat lng_lat) {
    // Convenience form with no unknown fields, for messages assembled in code rather than read
    // from bytes.
    this(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, ByteString.EMPTY);
  }

  public Subdivisions(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
      String local_i_d, Double confidence, LngLat lng_lat, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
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
    // Unknown fields are copied too, so calling build() on the returned builder reproduces an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subdivisions)) return false;
    Subdivisions o = (Subdivisions) other;
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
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
    // The hash is cached in Message's hashCode field, where 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on each call. Each step folds in one field as result *
    // 37 + fieldHash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
      result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (local_i_d != null ? local_i_d.hashCode() : 0);
      result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
      result = result * 37 + (lng_lat != null ? lng_lat.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and null fields are left out; the range 0 to 2
    // passed to AppUtils.replaceRangeAppend spans the separator in front of the first field.
    if (code != null) builder.append(", code=").append(code);
    if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
    if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
    if (name != null) builder.append(", name=").append(name);
    if (local_i_d != null) builder.append(", local_i_d=").append(local_i_d);
    if (confidence != null) builder.append(", confidence=").append(confidence);
    if (lng_lat != null) builder.append(", lng_lat=").append(lng_lat);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "Subdivisions{", '}');
  }

  /**
   * Mutable staging area; every setter returns this for chaining and accepts null, meaning the
   * field is absent.
   */
  public static final class Builder extends Message.Builder<Subdivisions, Builder> {
    public String code;

    public Long geo_name_i_d;

    public String a_s_c_i_name;

    public String name;

    public String local_i_d;

    public Double confidence;

    public LngLat lng_lat;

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

    /**
     * 地名
     */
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
    public Subdivisions build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, such as those
      // gathered during decode.
      return new Subdivisions(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Subdivisions extends ProtoAdapter<Subdivisions> {
    public ProtoAdapter_Subdivisions() {
      // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Subdivisions.class);
    }

    @Override
    public int encodedSize(Subdivisions value) {
      // Must stay in step with encode: a null field adds 0 bytes here and is skipped there. The
      // unknown bytes are counted at their raw size because encode copies them verbatim.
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
    public void encode(ProtoWriter writer, Subdivisions value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.local_i_d);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.confidence);
      LngLat.ADAPTER.encodeWithTag(writer, 7, value.lng_lat);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subdivisions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the later value
      // overwrites the earlier one; for tag 7 the nested LngLat is replaced, not merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.local_i_d(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 7: builder.lng_lat(LngLat.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by the reader and handed back by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subdivisions redact(Subdivisions value) {
      Builder builder = value.newBuilder();
      // Only the nested LngLat is redacted, through its own adapter; the scalar fields are copied
      // unchanged, and the unknown bytes are cleared so the result carries known fields only.
      if (builder.lng_lat != null) builder.lng_lat = LngLat.ADAPTER.redact(builder.lng_lat);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
