/*
 * Holds one village record as an immutable Wire protobuf message with seven optional fields, tags
 * 1 to 7, plus any unknown fields read from the wire. Instances come from the constructors or from
 * Builder.build(), and newBuilder() copies an instance back into a mutable Builder for edits.
 * ProtoAdapter_Village, shared through the static ADAPTER, turns instances into bytes and back:
 * encodedSize and encode walk the fields in tag order, and decode fills a Builder tag by tag. Any
 * field may be null, and equals, hashCode and toString each treat null as absent.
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
 * 乡，村
 */
public final class Village extends Message<Village, Village.Builder> {
  /**
   * Single shared adapter; the superclass constructor call in each Village constructor hands it to
   * Message, so it must be initialised before any instance is built.
   */
  public static final ProtoAdapter<Village> ADAPTER = new ProtoAdapter_Village();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CODE = "";

  public static final Long DEFAULT_GEO_NAME_I_D = 0L;

  public static final String DEFAULT_A_S_C_I_NAME = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_LOCAL_I_D = "";

  public static final Double DEFAULT_CONFIDENCE = 0.0d;

  /**
   * 编号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  /**
   * 地名ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geo_name_i_d;

  /**
   * 英文拉丁名
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String a_s_c_i_name;

  /**
   * 地名
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 本地ID
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_i_d;

  /**
   * 置信度
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double confidence;

  /**
   * 经纬度信息
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER"
  )
  public final LngLat lng_lat;

  /**
   * Delegates with ByteString.EMPTY, so a Village built this way carries no unknown fields.
   */
  public Village(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
      String local_i_d, Double confidence, LngLat lng_lat) {
    this(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, ByteString.EMPTY);
  }

  public Village(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
      String local_i_d, Double confidence, LngLat lng_lat, ByteString unknownFields) {
    // The unknown fields are stored by Message and come back through unknownFields() in equals,
    // hashCode, encode and newBuilder.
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
    // Copying the unknown fields as well means builder.build() yields a message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Village)) return false;
    Village o = (Village) other;
    // Unknown fields are compared first, so two villages with identical known fields but different
    // extra tags are not equal; Internal.equals lets a null field match only another null.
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
    // hashCode is a field inherited from Message and caches the result; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // every field null the result is the unknown-fields hash times 37 to the seventh power.
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
      result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (local_i_d != null ? local_i_d.hashCode() : 0);
      result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
      result = result * 37 + (lng_lat != null ? lng_lat.hashCode() : 0);
      // If the computed hash happens to be 0, nothing is cached in effect and it is recomputed on
      // every call.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields appear, each prefixed with ", "; the first two characters and the
    // prefix are then passed to AppUtils.replaceRangeAppend together with the closing brace.
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
    if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
    if (name != null) builder.append(", name=").append(name);
    if (local_i_d != null) builder.append(", local_i_d=").append(local_i_d);
    if (confidence != null) builder.append(", confidence=").append(confidence);
    if (lng_lat != null) builder.append(", lng_lat=").append(lng_lat);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "Village{", '}');
  }

  /**
   * Mutable, public-field counterpart of Village; setters return this so calls can be chained, and
   * no field is checked before build().
   */
  public static final class Builder extends Message.Builder<Village, Builder> {
    public String code;

    public Long geo_name_i_d;

    public String a_s_c_i_name;

    public String name;

    public String local_i_d;

    public Double confidence;

    public LngLat lng_lat;

    public Builder() {
    }

    /**
     * 编号
     */
    public Builder code(String code) {
      this.code = code;
      return this;
    }

    /**
     * 地名ID
     */
    public Builder geo_name_i_d(Long geo_name_i_d) {
      this.geo_name_i_d = geo_name_i_d;
      return this;
    }

    /**
     * 英文拉丁名
     */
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

    /**
     * 本地ID
     */
    public Builder local_i_d(String local_i_d) {
      this.local_i_d = local_i_d;
      return this;
    }

    /**
     * 置信度
     */
    public Builder confidence(Double confidence) {
      this.confidence = confidence;
      return this;
    }

    /**
     * 经纬度信息
     */
    public Builder lng_lat(LngLat lng_lat) {
      this.lng_lat = lng_lat;
      return this;
    }

    @Override
    public Village build() {
      // buildUnknownFields() attaches whatever unknown fields were added through addUnknownFields,
      // as in newBuilder and decode.
      return new Village(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Village extends ProtoAdapter<Village> {
    public ProtoAdapter_Village() {
      // LENGTH_DELIMITED makes a Village travel as a length-prefixed embedded message when it is a
      // field of another message.
      super(FieldEncoding.LENGTH_DELIMITED, Village.class);
    }

    @Override
    public int encodedSize(Village value) {
      // Must list the same fields, tags and adapters as encode, since the size it reports is used
      // as the length prefix for the bytes encode writes.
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
    public void encode(ProtoWriter writer, Village value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.local_i_d);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.confidence);
      LngLat.ADAPTER.encodeWithTag(writer, 7, value.lng_lat);
      // Unknown fields are written back verbatim after the known tags, so data from newer senders
      // survives a decode-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Village decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields below to close
      // this message and collect the skipped tags.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message, ending the loop; tags may arrive in any
      // order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A tag that appears twice simply replaces the earlier value through the setter.
            builder.code(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 3: {
            builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.local_i_d(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 6: {
            builder.confidence(ProtoAdapter.DOUBLE.decode(reader));
            break;
          }
          case 7: {
            // A repeated tag 7 replaces the earlier LngLat rather than merging with it.
            builder.lng_lat(LngLat.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are skipped here and kept by the reader, then added to the builder
            // after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Village redact(Village value) {
      Builder builder = value.newBuilder();
      // lng_lat is the only nested message, so it alone is passed through its adapter's redact;
      // the scalar fields keep their values.
      if (builder.lng_lat != null) builder.lng_lat = LngLat.ADAPTER.redact(builder.lng_lat);
      // Redaction drops every unknown field, since their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
