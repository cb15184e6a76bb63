/*
 * Defines an immutable protobuf message with required latitude and longitude doubles, an optional
 * accuracy double, and any unrecognized wire bytes. The Builder enforces the two required fields
 * in build(). ProtoAdapter_LngLat decodes through that Builder, so decoding bytes that lack tag 1
 * or tag 2 throws rather than yielding a partial message.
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

public final class LngLat extends Message<LngLat, LngLat.Builder> {
  public static final ProtoAdapter<LngLat> ADAPTER = new ProtoAdapter_LngLat();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values; an unset accuracy stays null rather than taking DEFAULT_ACCURACY.
   */
  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final Double DEFAULT_LONGITUDE = 0.0d;

  public static final Double DEFAULT_ACCURACY = 0.0d;

  /**
   * REQUIRED: build() throws when this field or longitude is null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double latitude;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double longitude;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double accuracy;

  public LngLat(Double latitude, Double longitude, Double accuracy) {
    this(latitude, longitude, accuracy, ByteString.EMPTY);
  }

  public LngLat(Double latitude, Double longitude, Double accuracy, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.accuracy = accuracy;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LngLat)) return false;
    LngLat o = (LngLat) other;
    // latitude and longitude are dereferenced without null checks, relying on the non-null values
    // build() ensures. accuracy may be null and goes through Internal.equals. Unknown bytes also
    // count toward equality.
    return unknownFields().equals(o.unknownFields())
        && latitude.equals(o.latitude)
        && longitude.equals(o.longitude)
        && Internal.equals(accuracy, o.accuracy);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + latitude.hashCode();
      result = result * 37 + longitude.hashCode();
      result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The two required fields are always printed and accuracy only when set, so the latitude entry
    // comes first; the 0 and 2 passed below span its leading ", ".
    StringBuilder builder = AppUtils.newBuilderWithText(", latitude=");
    builder.append(latitude);
    builder.append(", longitude=");
    builder.append(longitude);
    if (accuracy != null) builder.append(", accuracy=").append(accuracy);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "LngLat{", '}');
  }

  public static final class Builder extends Message.Builder<LngLat, Builder> {
    public Double latitude;

    public Double longitude;

    public Double accuracy;

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder accuracy(Double accuracy) {
      this.accuracy = accuracy;
      return this;
    }

    @Override
    public LngLat build() {
      // Both required fields are checked before construction. missingRequiredFields builds an
      // exception naming whichever of them is null, for example "longitude" when only latitude was
      // set.
      if (latitude == null || longitude == null) {
        throw Internal.missingRequiredFields(latitude, "latitude", longitude, "longitude");
      }
      return new LngLat(latitude, longitude, accuracy, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LngLat extends ProtoAdapter<LngLat> {
    public ProtoAdapter_LngLat() {
      super(FieldEncoding.LENGTH_DELIMITED, LngLat.class);
    }

    @Override
    public int encodedSize(LngLat value) {
      // Example: with latitude and longitude set and no accuracy or unknown bytes, each double
      // costs 1 tag byte plus 8 fixed bytes, so 9 + 9 + 0 + 0 = 18 bytes.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.accuracy)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LngLat value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LngLat decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          // A missing tag 1 or 2 is not noticed inside the loop; it surfaces only when build()
          // runs after it.
          case 3: builder.accuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LngLat redact(LngLat value) {
      Builder builder = value.newBuilder();
      // Only unknown bytes are cleared; the required fields are copied over, so this build()
      // cannot fail on them.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
