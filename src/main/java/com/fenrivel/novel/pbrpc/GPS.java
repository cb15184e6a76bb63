/*
 * Holds one immutable location reading as a protobuf message with ten optional fields, where a
 * null field means the tag was absent, plus any bytes the decoder did not recognise. Instances are
 * made through the nested Builder, and newBuilder copies an instance back into a Builder for
 * edits. ProtoAdapter_GPS is the codec: encodedSize and encode walk tags 1 to 10 in the same order
 * and then append the preserved unknown bytes, while decode fills a Builder tag by tag. The
 * provider and source fields use the GPSProvider and Source adapters, and unrecognised enum
 * numbers are kept as unknown fields rather than dropped.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GPS extends Message<GPS, GPS.Builder> {
  /**
   * Static codec handed to every instance through super(ADAPTER, ...) in the constructor.
   */
  public static final ProtoAdapter<GPS> ADAPTER = new ProtoAdapter_GPS();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants record schema defaults only; decode below does not substitute them, so
   * a missing tag leaves the field null and a caller wanting a number must fall back to these
   * values itself.
   */
  public static final Double DEFAULT_ACCURACY = 0.0d;

  public static final Double DEFAULT_ALTITUDE = 0.0d;

  public static final Double DEFAULT_ALTITUDE_ACCURARY = 0.0d;

  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final Double DEFAULT_LONGITUDE = 0.0d;

  public static final Double DEFAULT_TIMESTAMP = 0.0d;

  public static final String DEFAULT_COORDINATE_SYSTEM = "";

  /**
   * The default provider is the constant with wire number 1. Like the numeric defaults, it is
   * never written into a decoded message.
   */
  public static final GPSProvider DEFAULT_PROVIDER = GPSProvider.AMap;

  public static final Source DEFAULT_SOURCE = Source.Source_GPS;

  public static final Double DEFAULT_IMPR_TIME = 0.0d;

  /**
   * 定位精度
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double accuracy;

  /**
   * 海拔高度
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double altitude;

  /**
   * 海拔高度精度
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double altitude_accurary;

  /**
   * 纬度
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double latitude;

  /**
   * 经度
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double longitude;

  /**
   * Tag 6 holds a double sent as a fixed 64-bit value, so it costs 9 bytes when set and nothing
   * when null.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double timestamp;

  /**
   * 坐标系统
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coordinate_system;

  /**
   * Tag 8 is written as a varint of GPSProvider.getValue(). On decode, a number outside 1 to 5
   * never lands here but goes to unknownFields instead.
   */
  @WireField(
      tag = 8,
      adapter = "com.fenrivel.novel.pbrpc.GPSProvider#ADAPTER"
  )
  public final GPSProvider provider;

  /**
   * Tag 9 is decoded with the same unknown-number fallback as provider.
   */
  @WireField(
      tag = 9,
      adapter = "com.fenrivel.novel.pbrpc.Source#ADAPTER"
  )
  public final Source source;

  /**
   * The key byte is (10 << 3) | 1 = 81, still a single byte, so this field also costs 9 bytes when
   * set.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double impr_time;

  /**
   * Convenience constructor for a new message that carries no unknown bytes.
   */
  public GPS(Double accuracy, Double altitude, Double altitude_accurary, Double latitude,
      Double longitude, Double timestamp, String coordinate_system, GPSProvider provider,
      Source source, Double impr_time) {
    this(accuracy, altitude, altitude_accurary, latitude, longitude, timestamp, coordinate_system, provider, source, impr_time, ByteString.EMPTY);
  }

  public GPS(Double accuracy, Double altitude, Double altitude_accurary, Double latitude,
      Double longitude, Double timestamp, String coordinate_system, GPSProvider provider,
      Source source, Double impr_time, ByteString unknownFields) {
    // The superclass stores the adapter and the unknown bytes, which unknownFields(), hashCode()
    // and encode read later.
    super(ADAPTER, unknownFields);
    this.accuracy = accuracy;
    this.altitude = altitude;
    this.altitude_accurary = altitude_accurary;
    this.latitude = latitude;
    this.longitude = longitude;
    this.timestamp = timestamp;
    this.coordinate_system = coordinate_system;
    this.provider = provider;
    this.source = source;
    this.impr_time = impr_time;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() on the untouched Builder yields
    // a message equal to this one.
    Builder builder = new Builder();
    builder.accuracy = accuracy;
    builder.altitude = altitude;
    builder.altitude_accurary = altitude_accurary;
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.timestamp = timestamp;
    builder.coordinate_system = coordinate_system;
    builder.provider = provider;
    builder.source = source;
    builder.impr_time = impr_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GPS)) return false;
    GPS o = (GPS) other;
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognised tags are unequal. Internal.equals handles null on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(accuracy, o.accuracy)
        && Internal.equals(altitude, o.altitude)
        && Internal.equals(altitude_accurary, o.altitude_accurary)
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(coordinate_system, o.coordinate_system)
        && Internal.equals(provider, o.provider)
        && Internal.equals(source, o.source)
        && Internal.equals(impr_time, o.impr_time);
  }

  @Override
  public int hashCode() {
    // hashCode is the superclass cache field, and 0 means not yet computed, so a message whose
    // hash really is 0 recomputes on every call. Each step is result * 37 plus the field hash,
    // with a null field adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
      result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
      result = result * 37 + (altitude_accurary != null ? altitude_accurary.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (coordinate_system != null ? coordinate_system.hashCode() : 0);
      result = result * 37 + (provider != null ? provider.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (impr_time != null ? impr_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (accuracy != null) builder.append(", accuracy=").append(accuracy);
    if (altitude != null) builder.append(", altitude=").append(altitude);
    if (altitude_accurary != null) builder.append(", altitude_accurary=").append(altitude_accurary);
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (coordinate_system != null) builder.append(", coordinate_system=").append(coordinate_system);
    if (provider != null) builder.append(", provider=").append(provider);
    if (source != null) builder.append(", source=").append(source);
    if (impr_time != null) builder.append(", impr_time=").append(impr_time);
    // replace(0, 2, ...) swaps the leading ", " for "GPS{". For example, latitude=30.5 alone gives
    // ", latitude=30.5" and then "GPS{latitude=30.5}". With every field null the buffer is empty,
    // replace clamps its end to 0, and the result is "GPS{}".
    return builder.replace(0, 2, "GPS{").append('}').toString();
  }

  /**
   * Mutable staging area whose public fields and chained setters accept any value, including null,
   * with no range check on coordinates. build() snapshots the fields into a new immutable GPS.
   */
  public static final class Builder extends Message.Builder<GPS, Builder> {
    public Double accuracy;

    public Double altitude;

    public Double altitude_accurary;

    public Double latitude;

    public Double longitude;

    public Double timestamp;

    public String coordinate_system;

    public GPSProvider provider;

    public Source source;

    public Double impr_time;

    /**
     * 定位精度
     */
    public Builder accuracy(Double accuracy) {
      this.accuracy = accuracy;
      return this;
    }

    /**
     * 海拔高度
     */
    public Builder altitude(Double altitude) {
      this.altitude = altitude;
      return this;
    }

    /**
     * 海拔高度精度
     */
    public Builder altitude_accurary(Double altitude_accurary) {
      this.altitude_accurary = altitude_accurary;
      return this;
    }

    /**
     * 纬度
     */
    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    /**
     * 经度
     */
    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder timestamp(Double timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * 坐标系统
     */
    public Builder coordinate_system(String coordinate_system) {
      this.coordinate_system = coordinate_system;
      return this;
    }

    public Builder provider(GPSProvider provider) {
      this.provider = provider;
      return this;
    }

    public Builder source(Source source) {
      this.source = source;
      return this;
    }

    public Builder impr_time(Double impr_time) {
      this.impr_time = impr_time;
      return this;
    }

    @Override
    public GPS build() {
      // buildUnknownFields() returns the bytes gathered through addUnknownField and
      // addUnknownFields, so enum numbers that decode could not map survive into the message.
      return new GPS(accuracy, altitude, altitude_accurary, latitude, longitude, timestamp, coordinate_system, provider, source, impr_time, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED tells Wire that an embedded GPS is written as a length prefix followed by the
   * output of encode.
   */
  public static final class ProtoAdapter_GPS extends ProtoAdapter<GPS> {
    public ProtoAdapter_GPS() {
      super(FieldEncoding.LENGTH_DELIMITED, GPS.class);
    }

    @Override
    public int encodedSize(GPS value) {
      // This sum must mirror encode tag for tag, because Wire sizes the length prefix from it.
      // Null fields add 0, each set double adds 9, and a set enum with a number from 1 to 5 adds
      // 2. A string adds a key byte, a length and its UTF-8 bytes, so a 5-character ASCII string
      // adds 7. With only latitude and longitude set, the total is 18.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.accuracy)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.altitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitude_accurary)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.longitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.timestamp)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.coordinate_system)
          + GPSProvider.ADAPTER.encodedSizeWithTag(8, value.provider)
          + Source.ADAPTER.encodedSizeWithTag(9, value.source)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.impr_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GPS value) throws IOException {
      // Fields are written in tag order, and encodeWithTag skips null ones. The unknown bytes
      // already carry their own tags and go last, so re-encoding a decoded message keeps them.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.accuracy);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.altitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude_accurary);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.timestamp);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.coordinate_system);
      GPSProvider.ADAPTER.encodeWithTag(writer, 8, value.provider);
      Source.ADAPTER.encodeWithTag(writer, 9, value.source);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.impr_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GPS decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds; endMessageAndGetUnknownFields needs it to close the
      // same message, and nextTag returns -1 when the bounds are reached.
      long token = reader.beginMessage();
      // A repeated tag goes through the setter again, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.accuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.altitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.altitude_accurary(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.timestamp(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 7: builder.coordinate_system(ProtoAdapter.STRING.decode(reader)); break;
          case 8: {
            try {
              builder.provider(GPSProvider.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The enum adapter throws when fromValue returns null. The raw number is then stored
              // as a varint unknown field under the same tag, so encode re-emits it while provider
              // stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: {
            try {
              builder.source(Source.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.impr_time(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here and recorded by the reader, which hands them back
            // in endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // These are appended after any enum fallbacks added inside the loop, so the fallbacks come
      // first in the unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GPS redact(GPS value) {
      // Redaction only drops the unknown bytes; no field is marked as redacted, so coordinates and
      // every other known field remain.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
