/*
 * Holds an immutable place-query message and converts it to and from the protobuf wire format
 * through the Wire library. The message has a required longitude and latitude and seven optional
 * settings: extension, POI type, radius, strategy, AOI distance type and two search counts.
 * Callers fill a Builder, and its build call checks the two coordinates before it creates the
 * message; newBuilder goes the other way, so a message can be copied with changes. The nested
 * adapter writes each field under its tag, 1 to 9, followed by any unknown bytes. It reads them
 * back through a fresh Builder, so decoding ends in the same required-field check.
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

public final class ReqPlace extends Message<ReqPlace, ReqPlace.Builder> {
  /**
   * Neither the Builder nor decode substitutes any of these DEFAULT_ values. An optional field
   * that was never set or never received stays null, and code that reads it must handle null
   * itself.
   */
  public static final String DEFAULT_POITYPE = "";

  private static final long serialVersionUID = 0L;

  /**
   * This is the shared adapter that each constructor hands to the Message base, and the entry
   * point callers use to encode or decode this type.
   */
  public static final ProtoAdapter<ReqPlace> ADAPTER = new ProtoAdapter_ReqPlace();

  public static final Double DEFAULT_LONGITUDE = 0.0d;

  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final ExtensionType DEFAULT_EXTENSIONS = ExtensionType.Base;

  public static final Double DEFAULT_RADIUS = 0.0d;

  public static final StrategyType DEFAULT_STRATEGYTYPE = StrategyType.Distance;

  public static final AOIDistanceType DEFAULT_AOI_DISTANCE_TYPE = AOIDistanceType.Inaccurate;

  public static final Integer DEFAULT_AOI_SEARCH_NUM = 0;

  public static final Integer DEFAULT_POI_SEARCH_NUM = 0;

  /**
   * Tags 1 and 2 are required. build, and therefore decode, throw unless both are set, and equals,
   * hashCode and toString use them without null checks.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Double longitude;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Double latitude;

  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.ExtensionType#ADAPTER",
      tag = 3
  )
  public final ExtensionType extensions;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String poitype;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 5
  )
  public final Double radius;

  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.StrategyType#ADAPTER",
      tag = 6
  )
  public final StrategyType strategytype;

  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.AOIDistanceType#ADAPTER",
      tag = 7
  )
  public final AOIDistanceType aoi_distance_type;

  /**
   * The two counts are INT32 varints, so a negative value sign-extends and takes ten bytes on the
   * wire instead of one or two.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 8
  )
  public final Integer aoi_search_num;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 9
  )
  public final Integer poi_search_num;

  public ReqPlace(Double longitude, Double latitude, ExtensionType extensions, String poitype,
      Double radius, StrategyType strategytype, AOIDistanceType aoi_distance_type,
      Integer aoi_search_num, Integer poi_search_num) {
    // This form starts with no unknown fields and suits messages made in code rather than decoded.
    this(longitude, latitude, extensions, poitype, radius, strategytype, aoi_distance_type, aoi_search_num, poi_search_num, ByteString.EMPTY);
  }

  public ReqPlace(Double longitude, Double latitude, ExtensionType extensions, String poitype,
      Double radius, StrategyType strategytype, AOIDistanceType aoi_distance_type,
      Integer aoi_search_num, Integer poi_search_num, ByteString unknownFields) {
    // The base keeps the adapter and the unknown bytes, which back unknownFields() and the encoded
    // size.
    super(ADAPTER, unknownFields);
    this.longitude = longitude;
    this.latitude = latitude;
    this.extensions = extensions;
    this.poitype = poitype;
    this.radius = radius;
    this.strategytype = strategytype;
    this.aoi_distance_type = aoi_distance_type;
    this.aoi_search_num = aoi_search_num;
    this.poi_search_num = poi_search_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.longitude = longitude;
    builder.latitude = latitude;
    builder.extensions = extensions;
    builder.poitype = poitype;
    builder.radius = radius;
    builder.strategytype = strategytype;
    builder.aoi_distance_type = aoi_distance_type;
    builder.aoi_search_num = aoi_search_num;
    builder.poi_search_num = poi_search_num;
    // Copying the unknown bytes keeps fields this class has no member for, so a message rebuilt
    // from this Builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReqPlace)) return false;
    ReqPlace o = (ReqPlace) other;
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different extra tags are not equal. The optional fields go through Internal.equals, which
    // accepts null on either side.
    return unknownFields().equals(o.unknownFields())
        && longitude.equals(o.longitude)
        && latitude.equals(o.latitude)
        && Internal.equals(extensions, o.extensions)
        && Internal.equals(poitype, o.poitype)
        && Internal.equals(radius, o.radius)
        && Internal.equals(strategytype, o.strategytype)
        && Internal.equals(aoi_distance_type, o.aoi_distance_type)
        && Internal.equals(aoi_search_num, o.aoi_search_num)
        && Internal.equals(poi_search_num, o.poi_search_num);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. This
    // is valid because every field is final, though a message whose hash really is 0 recomputes it
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + longitude.hashCode();
      result = result * 37 + latitude.hashCode();
      result = result * 37 + (extensions != null ? extensions.hashCode() : 0);
      result = result * 37 + (poitype != null ? poitype.hashCode() : 0);
      result = result * 37 + (radius != null ? radius.hashCode() : 0);
      result = result * 37 + (strategytype != null ? strategytype.hashCode() : 0);
      result = result * 37 + (aoi_distance_type != null ? aoi_distance_type.hashCode() : 0);
      result = result * 37 + (aoi_search_num != null ? aoi_search_num.hashCode() : 0);
      result = result * 37 + (poi_search_num != null ? poi_search_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The first text, ", longitude=", opens with the same two-character separator that each later
    // entry uses.
    StringBuilder builder = AppUtils.newBuilderWithText(", longitude=");
    builder.append(longitude);
    builder.append(", latitude=");
    builder.append(latitude);
    if (extensions != null) {
      builder.append(", extensions=");
      builder.append(extensions);
    }
    if (poitype != null) {
      builder.append(", poitype=");
      builder.append(poitype);
    }
    if (radius != null) {
      builder.append(", radius=");
      builder.append(radius);
    }
    if (strategytype != null) {
      builder.append(", strategytype=");
      builder.append(strategytype);
    }
    if (aoi_distance_type != null) {
      builder.append(", aoi_distance_type=");
      builder.append(aoi_distance_type);
    }
    if (aoi_search_num != null) {
      builder.append(", aoi_search_num=");
      builder.append(aoi_search_num);
    }
    if (poi_search_num != null) {
      builder.append(", poi_search_num=");
      builder.append(poi_search_num);
    }
    // The range 0 to 2 given here covers that leading ", " of the first entry, and the class name
    // and closing brace are passed alongside it.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ReqPlace{", '}');
  }

  /**
   * The Builder is a mutable, unsynchronized staging area whose public fields can also be set
   * directly. Each setter returns this for chaining, and each build call makes a new message from
   * the current values.
   */
  public static final class Builder extends Message.Builder<ReqPlace, Builder> {
    public Double longitude;

    public Double latitude;

    public ExtensionType extensions;

    public String poitype;

    public Double radius;

    public StrategyType strategytype;

    public AOIDistanceType aoi_distance_type;

    public Integer aoi_search_num;

    public Integer poi_search_num;

    public Builder() {
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder extensions(ExtensionType extensions) {
      this.extensions = extensions;
      return this;
    }

    public Builder poitype(String poitype) {
      this.poitype = poitype;
      return this;
    }

    public Builder radius(Double radius) {
      this.radius = radius;
      return this;
    }

    public Builder strategytype(StrategyType strategytype) {
      this.strategytype = strategytype;
      return this;
    }

    public Builder aoi_distance_type(AOIDistanceType aoi_distance_type) {
      this.aoi_distance_type = aoi_distance_type;
      return this;
    }

    public Builder aoi_search_num(Integer aoi_search_num) {
      this.aoi_search_num = aoi_search_num;
      return this;
    }

    public Builder poi_search_num(Integer poi_search_num) {
      this.poi_search_num = poi_search_num;
      return this;
    }

    @Override
    public ReqPlace build() {
      // For example, a Builder with only longitude set throws here, and the exception reports
      // latitude as missing.
      if (longitude == null || latitude == null) {
        throw Internal.missingRequiredFields(longitude, "longitude", latitude, "latitude");
      }
      return new ReqPlace(longitude, latitude, extensions, poitype, radius, strategytype, aoi_distance_type, aoi_search_num, poi_search_num, super.buildUnknownFields());
    }
  }

  /**
   * The adapter is LENGTH_DELIMITED because a message nested in another is written as a
   * length-prefixed byte run.
   */
  public static final class ProtoAdapter_ReqPlace extends ProtoAdapter<ReqPlace> {
    public ProtoAdapter_ReqPlace() {
      super(FieldEncoding.LENGTH_DELIMITED, ReqPlace.class);
    }

    @Override
    public int encodedSize(ReqPlace value) {
      // This must equal the bytes encode writes, and a null field adds 0. A set double costs one
      // key byte plus eight value bytes, so a message holding only the two coordinates and no
      // unknown fields measures 18.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.longitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.latitude)
          + ExtensionType.ADAPTER.encodedSizeWithTag(3, value.extensions)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.poitype)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.radius)
          + StrategyType.ADAPTER.encodedSizeWithTag(6, value.strategytype)
          + AOIDistanceType.ADAPTER.encodedSizeWithTag(7, value.aoi_distance_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.aoi_search_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.poi_search_num)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReqPlace value) throws IOException {
      // Fields are written in ascending tag order and null ones are skipped. The stored unknown
      // bytes are then appended as-is, already tagged.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.longitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.latitude);
      ExtensionType.ADAPTER.encodeWithTag(writer, 3, value.extensions);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.poitype);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.radius);
      StrategyType.ADAPTER.encodeWithTag(writer, 6, value.strategytype);
      AOIDistanceType.ADAPTER.encodeWithTag(writer, 7, value.aoi_distance_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.aoi_search_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.poi_search_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReqPlace decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so the
      // reader can close this nested message's length boundary.
      long token = reader.beginMessage();
      int tag;
      // If a tag repeats, its setter runs again and the last value read wins.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          // An enum number with no matching constant throws EnumConstantNotFoundException. Storing
          // the raw number as a VARINT unknown field under the same tag leaves the enum member
          // null but keeps the number, so re-encoding writes it back.
          case 3: {
            try {
              builder.extensions(ExtensionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.poitype(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.radius(ProtoAdapter.DOUBLE.decode(reader)); break;
          // Unmatched strategy numbers are kept the same way as tag 3.
          case 6: {
            try {
              builder.strategytype(StrategyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            try {
              builder.aoi_distance_type(AOIDistanceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.aoi_search_num(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.poi_search_num(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is consumed here and its bytes are recorded by the reader until
            // endMessage returns them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build throws when tag 1 or tag 2 never arrived, so a payload carrying only a radius fails
      // to decode.
      return builder.build();
    }

    @Override
    public ReqPlace redact(ReqPlace value) {
      // Redaction only drops unknown bytes. No field here is marked redacted, so every known value
      // survives.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
