/*
 * Defines an immutable protobuf message with nine optional fields (five doubles, two strings, two
 * 64-bit integers) plus any unrecognized wire bytes. Values are gathered in the mutable Builder
 * and frozen by build(), and newBuilder() copies them back out for editing. ProtoAdapter_LatLng
 * converts between the message and protobuf bytes. Decoding reads each tag into a Builder.
 * Encoding writes the nine fields in tag order, then the kept unknown bytes. Since no field is
 * required, any of them may be null.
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

public final class LatLng extends Message<LatLng, LatLng.Builder> {
  /**
   * Single shared adapter, passed to Message by the constructor, so serializing any instance goes
   * through ProtoAdapter_LatLng.
   */
  public static final ProtoAdapter<LatLng> ADAPTER = new ProtoAdapter_LatLng();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values for each field. The constructors and build() keep an unset field null
   * rather than substituting these.
   */
  public static final Double DEFAULT_ACCURACY = 0.0d;

  public static final Double DEFAULT_ALTITUDE = 0.0d;

  public static final Double DEFAULT_ALTITUDE_ACCURACY = 0.0d;

  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final Double DEFAULT_LONGITUDE = 0.0d;

  public static final String DEFAULT_PROVIDER = "";

  public static final String DEFAULT_COORDINATE = "";

  public static final Long DEFAULT_SOURCE = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Each tag number here must match the one used in encodedSize, encode and decode; changing one
   * without the others would misread stored or transmitted bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double accuracy;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double altitude;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double altitude_accuracy;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double latitude;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double longitude;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String provider;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coordinate;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long source;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  public LatLng(Double accuracy, Double altitude, Double altitude_accuracy, Double latitude,
      Double longitude, String provider, String coordinate, Long source, Long timestamp) {
    // Convenience constructor for a newly built message, which carries no unknown fields.
    this(accuracy, altitude, altitude_accuracy, latitude, longitude, provider, coordinate, source, timestamp, ByteString.EMPTY);
  }

  public LatLng(Double accuracy, Double altitude, Double altitude_accuracy, Double latitude,
      Double longitude, String provider, String coordinate, Long source, Long timestamp,
      ByteString unknownFields) {
    // unknownFields holds tags this class does not recognize, so they survive a decode-then-encode
    // round trip.
    super(ADAPTER, unknownFields);
    this.accuracy = accuracy;
    this.altitude = altitude;
    this.altitude_accuracy = altitude_accuracy;
    this.latitude = latitude;
    this.longitude = longitude;
    this.provider = provider;
    this.coordinate = coordinate;
    this.source = source;
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.accuracy = accuracy;
    builder.altitude = altitude;
    builder.altitude_accuracy = altitude_accuracy;
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.provider = provider;
    builder.coordinate = coordinate;
    builder.source = source;
    builder.timestamp = timestamp;
    // Copying the unknown bytes keeps them in a rebuilt message; redact() clears them after this
    // copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LatLng)) return false;
    LatLng o = (LatLng) other;
    // Unknown bytes take part in the comparison, so two messages with equal known fields but
    // different unrecognized bytes are not equal. Internal.equals treats two nulls as equal.
    // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(accuracy, o.accuracy)
        && Internal.equals(altitude, o.altitude)
        && Internal.equals(altitude_accuracy, o.altitude_accuracy)
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(provider, o.provider)
        && Internal.equals(coordinate, o.coordinate)
        && Internal.equals(source, o.source)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash works out to 0 is recomputed on each call. Caching is sound because every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
      result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
      result = result * 37 + (altitude_accuracy != null ? altitude_accuracy.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (provider != null ? provider.hashCode() : 0);
      result = result * 37 + (coordinate != null ? coordinate.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are listed, each prefixed by ", "; the 0 and 2 passed below span the
    // leading separator of the first listed entry.
    if (accuracy != null) builder.append(", accuracy=").append(accuracy);
    if (altitude != null) builder.append(", altitude=").append(altitude);
    if (altitude_accuracy != null) builder.append(", altitude_accuracy=").append(altitude_accuracy);
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (provider != null) builder.append(", provider=").append(provider);
    if (coordinate != null) builder.append(", coordinate=").append(coordinate);
    if (source != null) builder.append(", source=").append(source);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "LatLng{", '}');
  }

  /**
   * Mutable, unsynchronized accumulator whose setters return this for chaining. build() accepts
   * any mix of nulls since no field is required.
   */
  public static final class Builder extends Message.Builder<LatLng, Builder> {
    public Double accuracy;

    public Double altitude;

    public Double altitude_accuracy;

    public Double latitude;

    public Double longitude;

    public String provider;

    public String coordinate;

    public Long source;

    public Long timestamp;

    public Builder accuracy(Double accuracy) {
      this.accuracy = accuracy;
      return this;
    }

    public Builder altitude(Double altitude) {
      this.altitude = altitude;
      return this;
    }

    public Builder altitude_accuracy(Double altitude_accuracy) {
      this.altitude_accuracy = altitude_accuracy;
      return this;
    }

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder provider(String provider) {
      this.provider = provider;
      return this;
    }

    public Builder coordinate(String coordinate) {
      this.coordinate = coordinate;
      return this;
    }

    public Builder source(Long source) {
      this.source = source;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public LatLng build() {
      // buildUnknownFields() gives the bytes gathered through addUnknownFields, for example by
      // decode or newBuilder().
      return new LatLng(accuracy, altitude, altitude_accuracy, latitude, longitude, provider, coordinate, source, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LatLng extends ProtoAdapter<LatLng> {
    public ProtoAdapter_LatLng() {
      // LENGTH_DELIMITED is how this type is framed when it is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, LatLng.class);
    }

    @Override
    public int encodedSize(LatLng value) {
      // Null fields contribute 0 bytes. Example: with only latitude and a timestamp of 300 set,
      // latitude costs 1 tag byte plus 8 fixed bytes and timestamp costs 1 tag byte plus 2 varint
      // bytes, 12 bytes in all; a negative INT64 always takes 10 varint bytes.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.accuracy)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.altitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitude_accuracy)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.longitude)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.provider)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.coordinate)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.source)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.timestamp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LatLng value) throws IOException {
      // Fields are written in ascending tag order and null ones are skipped; the bytes written
      // must agree with encodedSize.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.accuracy);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.altitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude_accuracy);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.provider);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.coordinate);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.source);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.timestamp);
      // Unknown bytes are appended unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LatLng decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close this
      // nested message and collect its unknown fields.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice overwrites the
      // earlier value, since each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.accuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.altitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.altitude_accuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.provider(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.coordinate(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.source(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognized tags are skipped here but buffered by the reader, not discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LatLng redact(LatLng value) {
      // Strips only the unknown fields. No field is marked redacted, so all nine known values are
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
