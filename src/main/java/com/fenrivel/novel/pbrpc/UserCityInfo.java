/*
 * Holds one user's location record as an immutable protobuf message: a city name, a code, a
 * last-time value, and geoname IDs at several levels, with subdivisions kept as a packed repeated
 * list under tag 5. Values are gathered on the mutable Builder and frozen by build(), which also
 * carries any unknown fields into the constructor; newBuilder() turns a message back into an
 * editable Builder. The nested adapter writes tags 1 to 9 in order and then the unknown bytes. It
 * reads them back by filling a fresh Builder, so encoding and decoding pass through the same set
 * of fields.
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
import java.util.List;

public final class UserCityInfo extends Message<UserCityInfo, UserCityInfo.Builder> {
  /**
   * Single adapter instance that every message passes to the superclass in its constructor, so all
   * encoding and decoding of this type goes through ProtoAdapter_UserCityInfo.
   */
  public static final ProtoAdapter<UserCityInfo> ADAPTER = new ProtoAdapter_UserCityInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the fields; neither the constructor nor the Builder substitutes them, so a
   * field that was never set stays null.
   */
  public static final String DEFAULT_CITY = "";

  public static final Long DEFAULT_CODE = 0L;

  public static final Long DEFAULT_LAST_TIME = 0L;

  public static final Long DEFAULT_COUNTRY_GEONAME_I_D = 0L;

  public static final Long DEFAULT_CITY_GEONAME_I_D = 0L;

  public static final Long DEFAULT_DISTRICT_GEONAME_I_D = 0L;

  public static final Long DEFAULT_TOWN_GEONAME_I_D = 0L;

  public static final Long DEFAULT_VILLAGE_GEONAME_I_D = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long last_time;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long country_geoname_i_d;

  /**
   * PACKED means all subdivision IDs are written together as one length-delimited run under tag 5,
   * rather than as one tagged entry per ID.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
  )
  public final List<Long> subdivision_geoname_i_d;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long city_geoname_i_d;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long district_geoname_i_d;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long town_geoname_i_d;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long village_geoname_i_d;

  public UserCityInfo(String city, Long code, Long last_time, Long country_geoname_i_d,
      List<Long> subdivision_geoname_i_d, Long city_geoname_i_d, Long district_geoname_i_d,
      Long town_geoname_i_d, Long village_geoname_i_d) {
    // Convenience form for messages built in code, which have no unknown fields to carry.
    this(city, code, last_time, country_geoname_i_d, subdivision_geoname_i_d, city_geoname_i_d, district_geoname_i_d, town_geoname_i_d, village_geoname_i_d, ByteString.EMPTY);
  }

  public UserCityInfo(String city, Long code, Long last_time, Long country_geoname_i_d,
      List<Long> subdivision_geoname_i_d, Long city_geoname_i_d, Long district_geoname_i_d,
      Long town_geoname_i_d, Long village_geoname_i_d, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes; unknownFields() later returns those
    // bytes for equals, hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.city = city;
    this.code = code;
    this.last_time = last_time;
    this.country_geoname_i_d = country_geoname_i_d;
    // Takes an unmodifiable copy, so later changes to the caller's or the Builder's list cannot
    // change this message.
    this.subdivision_geoname_i_d = Internal.immutableCopyOf("subdivision_geoname_i_d", subdivision_geoname_i_d);
    this.city_geoname_i_d = city_geoname_i_d;
    this.district_geoname_i_d = district_geoname_i_d;
    this.town_geoname_i_d = town_geoname_i_d;
    this.village_geoname_i_d = village_geoname_i_d;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.city = city;
    builder.code = code;
    builder.last_time = last_time;
    builder.country_geoname_i_d = country_geoname_i_d;
    // Gives the Builder its own mutable list, so adding subdivision IDs there leaves this
    // message's list untouched.
    builder.subdivision_geoname_i_d = Internal.copyOf(subdivision_geoname_i_d);
    builder.city_geoname_i_d = city_geoname_i_d;
    builder.district_geoname_i_d = district_geoname_i_d;
    builder.town_geoname_i_d = town_geoname_i_d;
    builder.village_geoname_i_d = village_geoname_i_d;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCityInfo)) return false;
    UserCityInfo o = (UserCityInfo) other;
    // Unknown bytes are part of equality, so two messages with identical known fields but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(city, o.city)
        && Internal.equals(code, o.code)
        && Internal.equals(last_time, o.last_time)
        && Internal.equals(country_geoname_i_d, o.country_geoname_i_d)
        && subdivision_geoname_i_d.equals(o.subdivision_geoname_i_d)
        && Internal.equals(city_geoname_i_d, o.city_geoname_i_d)
        && Internal.equals(district_geoname_i_d, o.district_geoname_i_d)
        && Internal.equals(town_geoname_i_d, o.town_geoname_i_d)
        && Internal.equals(village_geoname_i_d, o.village_geoname_i_d);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in the inherited hashCode field, with 0 meaning not yet
    // computed; a result that is itself 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (last_time != null ? last_time.hashCode() : 0);
      result = result * 37 + (country_geoname_i_d != null ? country_geoname_i_d.hashCode() : 0);
      // the helper folds in the list's hash and applies the next multiplier
      result = AppUtils.accumulateHash(subdivision_geoname_i_d, result * 37, 37);
      // Not multiplied again here, because the value returned by the helper already includes the
      // next multiplier.
      result = result + (city_geoname_i_d != null ? city_geoname_i_d.hashCode() : 0);
      result = result * 37 + (district_geoname_i_d != null ? district_geoname_i_d.hashCode() : 0);
      result = result * 37 + (town_geoname_i_d != null ? town_geoname_i_d.hashCode() : 0);
      result = result * 37 + (village_geoname_i_d != null ? village_geoname_i_d.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a ", name=value" entry, and null fields are skipped; for example,
    // city "Oslo" and code 7 give ", city=Oslo, code=7".
    if (city != null) builder.append(", city=").append(city);
    if (code != null) builder.append(", code=").append(code);
    if (last_time != null) builder.append(", last_time=").append(last_time);
    if (country_geoname_i_d != null) builder.append(", country_geoname_i_d=").append(country_geoname_i_d);
    // The list is tested for emptiness instead of null, so an empty subdivision list is left out
    // of the text, just like an unset scalar.
    if (!subdivision_geoname_i_d.isEmpty()) builder.append(", subdivision_geoname_i_d=").append(subdivision_geoname_i_d);
    if (city_geoname_i_d != null) builder.append(", city_geoname_i_d=").append(city_geoname_i_d);
    if (district_geoname_i_d != null) builder.append(", district_geoname_i_d=").append(district_geoname_i_d);
    if (town_geoname_i_d != null) builder.append(", town_geoname_i_d=").append(town_geoname_i_d);
    if (village_geoname_i_d != null) builder.append(", village_geoname_i_d=").append(village_geoname_i_d);
    // Passes characters 0 to 2, which is the ", " that starts the first entry, together with the
    // "UserCityInfo{" prefix and the closing '}'.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "UserCityInfo{", '}');
  }

  public static final class Builder extends Message.Builder<UserCityInfo, Builder> {
    public String city;

    public Long code;

    public Long last_time;

    public Long country_geoname_i_d;

    public List<Long> subdivision_geoname_i_d;

    public Long city_geoname_i_d;

    public Long district_geoname_i_d;

    public Long town_geoname_i_d;

    public Long village_geoname_i_d;

    public Builder() {
      // Starts with a mutable list because decode adds each tag-5 value straight into it rather
      // than going through the setter.
      subdivision_geoname_i_d = Internal.newMutableList();
    }

    public Builder city(String city) {
      this.city = city;
      return this;
    }

    public Builder code(Long code) {
      this.code = code;
      return this;
    }

    public Builder last_time(Long last_time) {
      this.last_time = last_time;
      return this;
    }

    public Builder country_geoname_i_d(Long country_geoname_i_d) {
      this.country_geoname_i_d = country_geoname_i_d;
      return this;
    }

    public Builder subdivision_geoname_i_d(List<Long> subdivision_geoname_i_d) {
      // Checks the elements before the list replaces the current one; the caller's list object
      // itself is kept, not copied, until build() copies it.
      Internal.checkElementsNotNull(subdivision_geoname_i_d);
      this.subdivision_geoname_i_d = subdivision_geoname_i_d;
      return this;
    }

    public Builder city_geoname_i_d(Long city_geoname_i_d) {
      this.city_geoname_i_d = city_geoname_i_d;
      return this;
    }

    public Builder district_geoname_i_d(Long district_geoname_i_d) {
      this.district_geoname_i_d = district_geoname_i_d;
      return this;
    }

    public Builder town_geoname_i_d(Long town_geoname_i_d) {
      this.town_geoname_i_d = town_geoname_i_d;
      return this;
    }

    public Builder village_geoname_i_d(Long village_geoname_i_d) {
      this.village_geoname_i_d = village_geoname_i_d;
      return this;
    }

    @Override
    public UserCityInfo build() {
      // Bundles the unknown fields gathered on this Builder into the new message.
      return new UserCityInfo(city, code, last_time, country_geoname_i_d, subdivision_geoname_i_d, city_geoname_i_d, district_geoname_i_d, town_geoname_i_d, village_geoname_i_d, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserCityInfo extends ProtoAdapter<UserCityInfo> {
    public ProtoAdapter_UserCityInfo() {
      // LENGTH_DELIMITED is the wire type used whenever this message is embedded as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, UserCityInfo.class);
    }

    @Override
    public int encodedSize(UserCityInfo value) {
      // The sum must match what encode writes byte for byte, including the packed list and the
      // trailing unknown bytes, because callers rely on it to size the encoded output.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.city)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.code)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.last_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.country_geoname_i_d)
          + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.subdivision_geoname_i_d)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.city_geoname_i_d)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.district_geoname_i_d)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.town_geoname_i_d)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.village_geoname_i_d)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserCityInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.city);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.code);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.last_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.country_geoname_i_d);
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.subdivision_geoname_i_d);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.city_geoname_i_d);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.district_geoname_i_d);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.town_geoname_i_d);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.village_geoname_i_d);
      // Unknown bytes go last, so data this code does not recognise is re-emitted unchanged after
      // the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserCityInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after the
      // loop, so the reader can close this message and return the unknown fields it skipped.
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A scalar tag that repeats overwrites the earlier value:
      // tag 2 carrying 5 followed by tag 2 carrying 9 leaves code as 9.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.code(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.last_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.country_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
          // Each value is appended, so subdivision IDs accumulate in the order they arrive.
          case 5: builder.subdivision_geoname_i_d.add(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.city_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.district_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.town_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.village_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed rather than rejected, so newer senders with extra
            // fields can still be decoded.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserCityInfo redact(UserCityInfo value) {
      // Only the unknown fields are removed; every known field, the subdivision list included, is
      // copied through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
