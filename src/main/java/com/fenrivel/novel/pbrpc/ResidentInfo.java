/*
 * Holds an immutable protobuf message with three required values and converts it to and from wire
 * format through the Wire library. The required values are a latitude, a longitude and a 64-bit
 * city_id, and there is also an optional double named per. A Builder collects the values, and its
 * build refuses to create a message unless all three required ones are set. The nested adapter
 * decodes through the same Builder, so a payload missing any of tags 1 to 3 fails to decode.
 * Unknown tags are kept as raw bytes and written back after the known fields.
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

public final class ResidentInfo extends Message<ResidentInfo, ResidentInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResidentInfo> ADAPTER = new ProtoAdapter_ResidentInfo();

  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final Double DEFAULT_LONGITUDE = 0.0d;

  /**
   * Nothing here applies these defaults, so an unset per stays null.
   */
  public static final Long DEFAULT_CITY_ID = 0L;

  public static final Double DEFAULT_PER = 0.0d;

  /**
   * Latitude is tag 1 and longitude tag 2 here, the reverse of ReqPlace. Swapping them would
   * silently exchange the coordinates of already-encoded data.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Double latitude;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Double longitude;

  /**
   * city_id is an INT64 varint, so small positive ids take one or two bytes and any negative id
   * takes ten.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Long city_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 4
  )
  public final Double per;

  /**
   * This form starts the message with no unknown fields.
   */
  public ResidentInfo(Double latitude, Double longitude, Long city_id, Double per) {
    this(latitude, longitude, city_id, per, ByteString.EMPTY);
  }

  public ResidentInfo(Double latitude, Double longitude, Long city_id, Double per,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
    this.city_id = city_id;
    this.per = per;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.city_id = city_id;
    builder.per = per;
    // Copying the unknown bytes lets a rebuilt copy re-encode fields this class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResidentInfo)) return false;
    ResidentInfo o = (ResidentInfo) other;
    // Double.equals treats NaN as equal to NaN but 0.0 as unequal to -0.0. Two messages that
    // differ only in the sign of a zero coordinate are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && latitude.equals(o.latitude)
        && longitude.equals(o.longitude)
        && city_id.equals(o.city_id)
        && Internal.equals(per, o.per);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 as the not-yet-computed marker, which
    // works because all fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + latitude.hashCode();
      result = result * 37 + longitude.hashCode();
      result = result * 37 + city_id.hashCode();
      result = result * 37 + (per != null ? per.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The three required values are appended unconditionally, and per only when it is set.
    StringBuilder builder = AppUtils.newBuilderWithText(", latitude=");
    builder.append(latitude);
    builder.append(", longitude=");
    builder.append(longitude);
    builder.append(", city_id=");
    builder.append(city_id);
    if (per != null) {
      builder.append(", per=");
      builder.append(per);
    }
    // The range 0 to 2 given here covers the leading ", " of the first entry, and the class name
    // and closing brace are passed alongside it.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ResidentInfo{", '}');
  }

  public static final class Builder extends Message.Builder<ResidentInfo, Builder> {
    public Double latitude;

    public Double longitude;

    public Long city_id;

    public Double per;

    public Builder() {
    }

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder city_id(Long city_id) {
      this.city_id = city_id;
      return this;
    }

    public Builder per(Double per) {
      this.per = per;
      return this;
    }

    @Override
    public ResidentInfo build() {
      // For example, latitude and longitude set but city_id null makes this throw, with city_id
      // reported as missing.
      if (latitude == null || longitude == null || city_id == null) {
        throw Internal.missingRequiredFields(latitude, "latitude", longitude, "longitude", city_id, "city_id");
      }
      return new ResidentInfo(latitude, longitude, city_id, per, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ResidentInfo extends ProtoAdapter<ResidentInfo> {
    public ProtoAdapter_ResidentInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ResidentInfo.class);
    }

    @Override
    public int encodedSize(ResidentInfo value) {
      // With per unset, no unknown bytes and city_id 1, the total is 9 + 9 + 2 = 20: each double
      // is one key byte plus eight, and the id is one key byte plus one varint byte.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.city_id)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.per)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResidentInfo value) throws IOException {
      // Fields are written in tag order, and the null per is skipped.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.city_id);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.per);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResidentInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // A repeated tag overwrites the earlier value, and unknown tags are consumed and collected
      // by the reader.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.city_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.per(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build throws if any of tags 1 to 3 was absent from the input.
      return builder.build();
    }

    @Override
    public ResidentInfo redact(ResidentInfo value) {
      // Redaction drops only the unknown bytes, and all four declared values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
