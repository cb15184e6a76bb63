/*
 * Holds one recommended-city record as an immutable Wire protobuf message with string and int64
 * fields plus one packed repeated int64 list, keyed by tags 1 to 13. Decoding runs through the
 * nested adapter, which fills a Builder tag by tag and calls build(), which in turn invokes the
 * full constructor. newBuilder() goes the other way, copying a message back into a Builder for
 * edits. Encoding writes the known fields in tag order and then any unknown bytes kept from
 * decoding, and encodedSize has to sum exactly the same pieces.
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

/**
 * Instances are value objects: every field is final and set once in the constructor, which is what
 * lets hashCode cache its result.
 */
public final class RecommendCityInfo extends Message<RecommendCityInfo, RecommendCityInfo.Builder> {
   /**
    * The single shared codec for this type; the constructor passes it to the Message superclass,
    * so each instance carries a reference to it.
    */
   public static final ProtoAdapter<RecommendCityInfo> ADAPTER = new ProtoAdapter_RecommendCityInfo();
   /**
    * None of the constants from here down are applied by the constructors or by build(), so any
    * field never set stays null and readers must handle null rather than expect these values.
    */
   public static final Long DEFAULT_CITY_CODE = 0L;
   public static final Long DEFAULT_CITY_GEONAME_I_D = 0L;
   public static final String DEFAULT_DISTRICT = "";
   public static final Long DEFAULT_DISTRICT_CODE = 0L;
   public static final Long DEFAULT_DISTRICT_GEONAME_I_D = 0L;
   public static final String DEFAULT_LATITUDE = "";
   public static final Long DEFAULT_LAST_TIME = 0L;
   public static final String DEFAULT_LONGITUDE = "";
   public static final Long DEFAULT_TOWN_GEONAME_I_D = 0L;
   public static final Long DEFAULT_VILLAGE_GEONAME_I_D = 0L;
   public static final String DEFAULT_CITY = "";
   public static final Long DEFAULT_COUNTRY_GEONAME_I_D = 0L;
   private static final long serialVersionUID = 0L;
   /**
    * Declaration order differs from tag order (country_geoname_i_d is tag 8 but is declared after
    * tag 10). The tag numbers in the annotations, the decode switch, encode and encodedSize must
    * all agree, so renumbering a field means editing all four together.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public final String city;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
   )
   public final Long city_code;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 10
   )
   public final Long city_geoname_i_d;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 8
   )
   public final Long country_geoname_i_d;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public final String district;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
   )
   public final Long district_code;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 11
   )
   public final Long district_geoname_i_d;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 7
   )
   public final Long last_time;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
   )
   public final String latitude;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
   )
   public final String longitude;
   /**
    * PACKED means the whole list is written as one tag-9 entry holding consecutive varints instead
    * of one tag per value. equals, hashCode and toString call methods on this list with no null
    * check, so unlike the scalars it must be non-null.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 9,
      label = WireField.Label.PACKED
   )
   public final List<Long> subdivision_geoname_i_d;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 12
   )
   public final Long town_geoname_i_d;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 13
   )
   public final Long village_geoname_i_d;

   /**
    * Convenience form for a message with no unknown fields; it passes ByteString.EMPTY so the
    * stored unknown bytes are an empty value, not null.
    */
   public RecommendCityInfo(String city, Long city_code, String district, Long district_code, String latitude, String longitude, Long last_time, Long country_geoname_i_d, List<Long> subdivision_geoname_i_d, Long city_geoname_i_d, Long district_geoname_i_d, Long town_geoname_i_d, Long village_geoname_i_d) {
      this(city, city_code, district, district_code, latitude, longitude, last_time, country_geoname_i_d, subdivision_geoname_i_d, city_geoname_i_d, district_geoname_i_d, town_geoname_i_d, village_geoname_i_d, ByteString.EMPTY);
   }

   /**
    * Scalars are stored as given, nulls included. Only the list goes through
    * Internal.immutableCopyOf, so the message does not share the caller's list and later Builder
    * edits cannot change it.
    */
   public RecommendCityInfo(String city, Long city_code, String district, Long district_code, String latitude, String longitude, Long last_time, Long country_geoname_i_d, List<Long> subdivision_geoname_i_d, Long city_geoname_i_d, Long district_geoname_i_d, Long town_geoname_i_d, Long village_geoname_i_d, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.city = city;
      this.city_code = city_code;
      this.district = district;
      this.district_code = district_code;
      this.latitude = latitude;
      this.longitude = longitude;
      this.last_time = last_time;
      this.country_geoname_i_d = country_geoname_i_d;
      this.subdivision_geoname_i_d = Internal.immutableCopyOf("subdivision_geoname_i_d", subdivision_geoname_i_d);
      this.city_geoname_i_d = city_geoname_i_d;
      this.district_geoname_i_d = district_geoname_i_d;
      this.town_geoname_i_d = town_geoname_i_d;
      this.village_geoname_i_d = village_geoname_i_d;
   }

   /**
    * The Builder gets a mutable copy of the list through Internal.copyOf, so adding to it leaves
    * this message's immutable list untouched. Unknown fields are carried over, so a decode, edit
    * and encode round trip keeps bytes this type does not understand.
    */
   @Override
   public RecommendCityInfo.Builder newBuilder() {
      RecommendCityInfo.Builder builder = new RecommendCityInfo.Builder();
      builder.city = this.city;
      builder.city_code = this.city_code;
      builder.district = this.district;
      builder.district_code = this.district_code;
      builder.latitude = this.latitude;
      builder.longitude = this.longitude;
      builder.last_time = this.last_time;
      builder.country_geoname_i_d = this.country_geoname_i_d;
      builder.subdivision_geoname_i_d = Internal.copyOf(this.subdivision_geoname_i_d);
      builder.city_geoname_i_d = this.city_geoname_i_d;
      builder.district_geoname_i_d = this.district_geoname_i_d;
      builder.town_geoname_i_d = this.town_geoname_i_d;
      builder.village_geoname_i_d = this.village_geoname_i_d;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Two messages are equal only when the unknown bytes and all thirteen fields match.
    * Internal.equals compares the scalars, which may be null, and the list is compared with
    * List.equals, element by element and in order.
    */
   @Override
   public boolean equals(Object obj) {
      boolean result = true;
      if(obj == this) {
         return true;
      } else if(!(obj instanceof RecommendCityInfo)) {
         return false;
      } else {
         RecommendCityInfo other = (RecommendCityInfo)obj;
         // The chain stops at the first mismatch and checks unknown bytes first. Any new field
         // must also be added here, in hashCode and in toString to keep the three consistent.
         if(!this.unknownFields().equals(other.unknownFields()) || !Internal.equals(this.city, other.city) || !Internal.equals(this.city_code, other.city_code) || !Internal.equals(this.district, other.district) || !Internal.equals(this.district_code, other.district_code) || !Internal.equals(this.latitude, other.latitude) || !Internal.equals(this.longitude, other.longitude) || !Internal.equals(this.last_time, other.last_time) || !Internal.equals(this.country_geoname_i_d, other.country_geoname_i_d) || !this.subdivision_geoname_i_d.equals(other.subdivision_geoname_i_d) || !Internal.equals(this.city_geoname_i_d, other.city_geoname_i_d) || !Internal.equals(this.district_geoname_i_d, other.district_geoname_i_d) || !Internal.equals(this.town_geoname_i_d, other.town_geoname_i_d) || !Internal.equals(this.village_geoname_i_d, other.village_geoname_i_d)) {
            result = false;
         }

         return result;
      }
   }

   /**
    * The result is cached in the inherited hashCode field, with 0 meaning not computed yet. A
    * message whose hash really is 0 is recomputed on each call, and each call gives the same value
    * because every input is final.
    */
   @Override
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Each step adds one field's hash (0 for null) and multiplies by 37, so field order
         // matters. Example: if the unknown bytes hash to h, this line gives 37h, and a null city
         // then gives (37h + 0) * 37.
         result = this.unknownFields().hashCode() * 37;
         result = (result + (this.city != null ? this.city.hashCode() : 0)) * 37;
         result = (result + (this.city_code != null ? this.city_code.hashCode() : 0)) * 37;
         result = (result + (this.district != null ? this.district.hashCode() : 0)) * 37;
         result = (result + (this.district_code != null ? this.district_code.hashCode() : 0)) * 37;
         result = (result + (this.latitude != null ? this.latitude.hashCode() : 0)) * 37;
         result = (result + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37;
         result = (result + (this.last_time != null ? this.last_time.hashCode() : 0)) * 37;
         result = (result + (this.country_geoname_i_d != null ? this.country_geoname_i_d.hashCode() : 0)) * 37;
         // The list is handed to AppUtils.accumulateHash together with the running value and the
         // factor 37, and its return value replaces result before the next scalar is added.
         result = AppUtils.accumulateHash(this.subdivision_geoname_i_d, result, 37);
         result = (result + (this.city_geoname_i_d != null ? this.city_geoname_i_d.hashCode() : 0)) * 37;
         result = (result + (this.district_geoname_i_d != null ? this.district_geoname_i_d.hashCode() : 0)) * 37;
         result = (result + (this.town_geoname_i_d != null ? this.town_geoname_i_d.hashCode() : 0)) * 37;
         // The last field is added with no trailing multiply, which ends the chain.
         result = result + (this.village_geoname_i_d != null ? this.village_geoname_i_d.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Only non-null scalars and a non-empty list are printed. Each one is appended with a leading
    * ", " separator, so the buffer begins with two extra characters whenever any field is present.
    * Example: with only city set to "A", the buffer holds ", city=A".
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.city != null) {
         builder.append(", city=");
         builder.append(this.city);
      }

      if(this.city_code != null) {
         builder.append(", city_code=");
         builder.append(this.city_code);
      }

      if(this.district != null) {
         builder.append(", district=");
         builder.append(this.district);
      }

      if(this.district_code != null) {
         builder.append(", district_code=");
         builder.append(this.district_code);
      }

      if(this.latitude != null) {
         builder.append(", latitude=");
         builder.append(this.latitude);
      }

      if(this.longitude != null) {
         builder.append(", longitude=");
         builder.append(this.longitude);
      }

      if(this.last_time != null) {
         builder.append(", last_time=");
         builder.append(this.last_time);
      }

      if(this.country_geoname_i_d != null) {
         builder.append(", country_geoname_i_d=");
         builder.append(this.country_geoname_i_d);
      }

      if(!this.subdivision_geoname_i_d.isEmpty()) {
         builder.append(", subdivision_geoname_i_d=");
         builder.append(this.subdivision_geoname_i_d);
      }

      if(this.city_geoname_i_d != null) {
         builder.append(", city_geoname_i_d=");
         builder.append(this.city_geoname_i_d);
      }

      if(this.district_geoname_i_d != null) {
         builder.append(", district_geoname_i_d=");
         builder.append(this.district_geoname_i_d);
      }

      if(this.town_geoname_i_d != null) {
         builder.append(", town_geoname_i_d=");
         builder.append(this.town_geoname_i_d);
      }

      if(this.village_geoname_i_d != null) {
         builder.append(", village_geoname_i_d=");
         builder.append(this.village_geoname_i_d);
      }

      // The range 0 to 2 given to AppUtils.replaceRangeAppend matches the two-character ", "
      // before the first field. The type-name prefix and the closing brace are passed alongside
      // it. If every field is null and the list is empty, the buffer is still empty at this call.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "RecommendCityInfo{", '}');
   }

   /**
    * The adapter is declared LENGTH_DELIMITED because an embedded message is written as a
    * length-prefixed block of bytes.
    */
   public static final class ProtoAdapter_RecommendCityInfo extends ProtoAdapter<RecommendCityInfo> {
      public ProtoAdapter_RecommendCityInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, RecommendCityInfo.class);
      }

      /**
       * Reads tags until nextTag returns -1, which marks the end of this message. It then attaches
       * the unknown fields gathered since beginMessage and builds. The token returned by
       * beginMessage must be the one passed to endMessageAndGetUnknownFields.
       */
      @Override
      public RecommendCityInfo decode(ProtoReader reader) throws IOException {
         RecommendCityInfo.Builder builder = new RecommendCityInfo.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // A scalar tag seen twice keeps its last value because each setter overwrites. Tag 9
            // appends instead, so repeated entries accumulate in arrival order.
            switch(tag) {
            case 1:
               builder.city(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.city_code(ProtoAdapter.INT64.decode(reader));
               break;
            case 3:
               builder.district(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.district_code(ProtoAdapter.INT64.decode(reader));
               break;
            case 5:
               builder.latitude(ProtoAdapter.STRING.decode(reader));
               break;
            case 6:
               builder.longitude(ProtoAdapter.STRING.decode(reader));
               break;
            case 7:
               builder.last_time(ProtoAdapter.INT64.decode(reader));
               break;
            case 8:
               builder.country_geoname_i_d(ProtoAdapter.INT64.decode(reader));
               break;
            case 9:
               // This adds straight to the Builder's list field instead of calling the list
               // setter, which would replace the whole list. It relies on the field starting as a
               // fresh mutable list.
               builder.subdivision_geoname_i_d.add(ProtoAdapter.INT64.decode(reader));
               break;
            case 10:
               builder.city_geoname_i_d(ProtoAdapter.INT64.decode(reader));
               break;
            case 11:
               builder.district_geoname_i_d(ProtoAdapter.INT64.decode(reader));
               break;
            case 12:
               builder.town_geoname_i_d(ProtoAdapter.INT64.decode(reader));
               break;
            case 13:
               builder.village_geoname_i_d(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               // Unrecognized tags are read through readUnknownField rather than dropped.
               // endMessageAndGetUnknownFields hands them back, so encode can write them out
               // again.
               reader.readUnknownField(tag);
            }
         }
      }

      /**
       * Fields are written in ascending tag order, with the list packed under tag 9, and the raw
       * unknown bytes go last. The tags and adapters here must match encodedSize field for field,
       * because a size that disagrees with the bytes actually written corrupts length-delimited
       * output.
       */
      @Override
      public void encode(ProtoWriter writer, RecommendCityInfo info) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, info.city);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, info.city_code);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, info.district);
         ProtoAdapter.INT64.encodeWithTag(writer, 4, info.district_code);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, info.latitude);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, info.longitude);
         ProtoAdapter.INT64.encodeWithTag(writer, 7, info.last_time);
         ProtoAdapter.INT64.encodeWithTag(writer, 8, info.country_geoname_i_d);
         ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 9, info.subdivision_geoname_i_d);
         ProtoAdapter.INT64.encodeWithTag(writer, 10, info.city_geoname_i_d);
         ProtoAdapter.INT64.encodeWithTag(writer, 11, info.district_geoname_i_d);
         ProtoAdapter.INT64.encodeWithTag(writer, 12, info.town_geoname_i_d);
         ProtoAdapter.INT64.encodeWithTag(writer, 13, info.village_geoname_i_d);
         writer.writeBytes(info.unknownFields());
      }

      /**
       * Sums the same thirteen tagged sizes that encode writes, plus the length of the unknown
       * bytes. The list size uses asPacked() so it matches the packed write.
       */
      @Override
      public int encodedSize(RecommendCityInfo info) {
         int citySize = ProtoAdapter.STRING.encodedSizeWithTag(1, info.city);
         int cityCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(2, info.city_code);
         int districtSize = ProtoAdapter.STRING.encodedSizeWithTag(3, info.district);
         int districtCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(4, info.district_code);
         int latitudeSize = ProtoAdapter.STRING.encodedSizeWithTag(5, info.latitude);
         int longitudeSize = ProtoAdapter.STRING.encodedSizeWithTag(6, info.longitude);
         int lastTimeSize = ProtoAdapter.INT64.encodedSizeWithTag(7, info.last_time);
         int countrySize = ProtoAdapter.INT64.encodedSizeWithTag(8, info.country_geoname_i_d);
         int total = citySize + cityCodeSize + districtSize + districtCodeSize + latitudeSize + longitudeSize + lastTimeSize + countrySize + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(9, info.subdivision_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(10, info.city_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(11, info.district_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(12, info.town_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(13, info.village_geoname_i_d);
         return info.unknownFields().size() + total;
      }

      /**
       * Redaction only drops unknown fields. No field here is marked for redaction, so every known
       * value, coordinates included, survives.
       */
      @Override
      public RecommendCityInfo redact(RecommendCityInfo info) {
         RecommendCityInfo.Builder builder = info.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * A mutable staging area used by decode and by callers. Its public fields can be set directly
    * or through the chainable setters, each of which returns this.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<RecommendCityInfo, RecommendCityInfo.Builder> {
      public String city;
      public Long city_code;
      public Long city_geoname_i_d;
      public Long country_geoname_i_d;
      public String district;
      public Long district_code;
      public Long district_geoname_i_d;
      public Long last_time;
      public String latitude;
      public String longitude;
      public Long town_geoname_i_d;
      /**
       * Starts as a new mutable list so decode can add elements with no setup; the scalar fields
       * start as null.
       */
      public List<Long> subdivision_geoname_i_d = Internal.newMutableList();
      public Long village_geoname_i_d;

      public RecommendCityInfo.Builder city(String city) {
         this.city = city;
         return this;
      }

      public RecommendCityInfo.Builder city_code(Long city_code) {
         this.city_code = city_code;
         return this;
      }

      public RecommendCityInfo.Builder city_geoname_i_d(Long city_geoname_i_d) {
         this.city_geoname_i_d = city_geoname_i_d;
         return this;
      }

      /**
       * Each call creates a new message from the current field values and the unknown fields added
       * through addUnknownFields, so one Builder can produce several messages.
       */
      @Override
      public RecommendCityInfo build() {
         return new RecommendCityInfo(this.city, this.city_code, this.district, this.district_code, this.latitude, this.longitude, this.last_time, this.country_geoname_i_d, this.subdivision_geoname_i_d, this.city_geoname_i_d, this.district_geoname_i_d, this.town_geoname_i_d, this.village_geoname_i_d, super.buildUnknownFields());
      }

      public RecommendCityInfo.Builder country_geoname_i_d(Long country_geoname_i_d) {
         this.country_geoname_i_d = country_geoname_i_d;
         return this;
      }

      public RecommendCityInfo.Builder district(String district) {
         this.district = district;
         return this;
      }

      public RecommendCityInfo.Builder district_code(Long district_code) {
         this.district_code = district_code;
         return this;
      }

      public RecommendCityInfo.Builder district_geoname_i_d(Long district_geoname_i_d) {
         this.district_geoname_i_d = district_geoname_i_d;
         return this;
      }

      public RecommendCityInfo.Builder last_time(Long last_time) {
         this.last_time = last_time;
         return this;
      }

      public RecommendCityInfo.Builder latitude(String latitude) {
         this.latitude = latitude;
         return this;
      }

      public RecommendCityInfo.Builder longitude(String longitude) {
         this.longitude = longitude;
         return this;
      }

      /**
       * Elements are checked by Internal.checkElementsNotNull, but the caller's list object itself
       * is stored, not copied. Later add() calls on this Builder's field therefore modify the
       * caller's list until build() copies it.
       */
      public RecommendCityInfo.Builder subdivision_geoname_i_d(List<Long> subdivision_geoname_i_d) {
         Internal.checkElementsNotNull(subdivision_geoname_i_d);
         this.subdivision_geoname_i_d = subdivision_geoname_i_d;
         return this;
      }

      public RecommendCityInfo.Builder town_geoname_i_d(Long town_geoname_i_d) {
         this.town_geoname_i_d = town_geoname_i_d;
         return this;
      }

      public RecommendCityInfo.Builder village_geoname_i_d(Long village_geoname_i_d) {
         this.village_geoname_i_d = village_geoname_i_d;
         return this;
      }
   }
}
