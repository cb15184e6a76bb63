/*
 * Defines a protobuf message, handled by the Wire runtime, that pairs a required resident-type
 * enum with an optional primary Location, four optional double confidences, an optional int32
 * count and a string-keyed map of further Location values. Messages are immutable and are made
 * through the nested Builder, either by hand or by the nested adapter, whose decode loop fills a
 * Builder tag by tag and then calls build(). The adapter's encode and encodedSize walk the same
 * tags 1 to 8 in the same order and then add the unknown-field bytes, so the two must be changed
 * together. redact() works on a builder copy.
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
import java.util.Map;

public final class ResidentLocation extends Message<ResidentLocation, ResidentLocation.Builder> {
   /**
    * Single codec instance, passed to the Message superclass by every constructor call and used
    * for all wire reads and writes of this type.
    */
   public static final ProtoAdapter<ResidentLocation> ADAPTER = new ResidentLocation.ProtoAdapter_ResidentLocation();
   /**
    * The DEFAULT_ constants are set in the static block and are not applied by the constructor or
    * the Builder, so an unset field stays null rather than taking these values.
    */
   public static final ResidentType DEFAULT_RESIDENT_TYPE;
   public static final Double DEFAULT_CONFIDENCE;
   public static final Double DEFAULT_COUNTRY_CONFIDENCE;
   public static final Double DEFAULT_SUBDIVISIONS_CONFIDENCE;
   public static final Double DEFAULT_CITY_CONFIDENCE;
   public static final Integer DEFAULT_LOG_NUM;
   private static final long serialVersionUID = 0L;
   /**
    * Required: Builder.build() throws when it is null, and equals and hashCode call methods on it
    * with no null check.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.ResidentType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final ResidentType resident_type;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 2
   )
   public final Location location;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 3
   )
   public final Double confidence;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 4
   )
   public final Double country_confidence;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 5
   )
   public final Double subdivisions_confidence;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 6
   )
   public final Double city_confidence;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 7
   )
   public final Integer log_num;
   /**
    * Encoded on tag 8 as map entries; equals, hashCode and toString call methods on it directly,
    * so after construction it is expected to be non-null, an empty map when there are no entries.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
   )
   public final Map<String, Location> locations;

   /**
    * Convenience form for a message with no unknown fields; it delegates with ByteString.EMPTY.
    */
   public ResidentLocation(ResidentType resident_type, Location location, Double confidence, Double country_confidence, Double subdivisions_confidence, Double city_confidence, Integer log_num, Map<String, Location> locations) {
      this(resident_type, location, confidence, country_confidence, subdivisions_confidence, city_confidence, log_num, locations, ByteString.EMPTY);
   }

   public ResidentLocation(final ResidentType resident_type, final Location location, final Double confidence, final Double country_confidence, final Double subdivisions_confidence, final Double city_confidence, final Integer log_num, final Map<String, Location> locations, final ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.resident_type = resident_type;
      this.location = location;
      this.confidence = confidence;
      this.country_confidence = country_confidence;
      this.subdivisions_confidence = subdivisions_confidence;
      this.city_confidence = city_confidence;
      this.log_num = log_num;
      // The map goes through Internal.immutableCopyOf, so the message holds its own unmodifiable
      // map and later edits to a Builder's map do not reach it.
      this.locations = Internal.immutableCopyOf("locations", locations);
   }

   @Override
   public Builder newBuilder() {
      Builder builder = new Builder();
      builder.resident_type = this.resident_type;
      builder.location = this.location;
      builder.confidence = this.confidence;
      builder.country_confidence = this.country_confidence;
      builder.subdivisions_confidence = this.subdivisions_confidence;
      builder.city_confidence = this.city_confidence;
      builder.log_num = this.log_num;
      // The builder gets a mutable copy of the map, so putting entries into it leaves this message
      // unchanged; the other fields are shared as references.
      builder.locations = Internal.copyOf(this.locations);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ResidentLocation)) {
         return false;
      } else {
         ResidentLocation that = (ResidentLocation)other;
         // Unknown fields are compared first, then each field in declaration order, stopping at
         // the first difference; nullable fields use Internal.equals, while resident_type and
         // locations are compared directly because they are expected to be non-null.
         return !this.unknownFields().equals(that.unknownFields()) ? false : (!this.resident_type.equals(that.resident_type) ? false : (!Internal.equals(this.location, that.location) ? false : (!Internal.equals(this.confidence, that.confidence) ? false : (!Internal.equals(this.country_confidence, that.country_confidence) ? false : (!Internal.equals(this.subdivisions_confidence, that.subdivisions_confidence) ? false : (!Internal.equals(this.city_confidence, that.city_confidence) ? false : (!Internal.equals(this.log_num, that.log_num) ? false : this.locations.equals(that.locations))))))));
      }
   }

   @Override
   public int hashCode() {
      // The computed hash is cached in the inherited hashCode field; 0 means not yet computed, so
      // a message whose hash really comes out as 0 is recomputed on every call.
      int result = this.hashCode;
      if (result != 0) {
         return result;
      } else {
         int hash = this.unknownFields().hashCode();
         // Each step adds one field's hash (0 for null) and multiplies by 37, in int arithmetic
         // that wraps on overflow; with unknown-fields hash u, resident_type hash r and location
         // null, the value after the location step is (u*37+r)*37*37.
         hash = (hash * 37 + this.resident_type.hashCode()) * 37;
         Location location = this.location;
         int logNumHash = 0;
         hash = (hash + (location != null ? location.hashCode() : 0)) * 37;
         Double value = this.confidence;
         hash = (hash + (value != null ? value.hashCode() : 0)) * 37;
         value = this.country_confidence;
         hash = (hash + (value != null ? value.hashCode() : 0)) * 37;
         value = this.subdivisions_confidence;
         hash = (hash + (value != null ? value.hashCode() : 0)) * 37;
         value = this.city_confidence;
         hash = (hash + (value != null ? value.hashCode() : 0)) * 37;
         Integer logNum = this.log_num;
         if (logNum != null) {
            logNumHash = logNum.hashCode();
         }

         // The map's hash is added last with no trailing multiply; logNumHash stays 0 when log_num
         // is null.
         hash = (hash + logNumHash) * 37 + this.locations.hashCode();
         this.hashCode = hash;
         return hash;
      }
   }

   @Override
   public String toString() {
      // resident_type is always written because it is required; every other field appears only
      // when set, and locations only when non-empty, each after a ", name=" separator.
      StringBuilder builder = AppUtils.newBuilderWithText(", resident_type=");
      builder.append(this.resident_type);
      if (this.location != null) {
         builder.append(", location=");
         builder.append(this.location);
      }

      if (this.confidence != null) {
         builder.append(", confidence=");
         builder.append(this.confidence);
      }

      if (this.country_confidence != null) {
         builder.append(", country_confidence=");
         builder.append(this.country_confidence);
      }

      if (this.subdivisions_confidence != null) {
         builder.append(", subdivisions_confidence=");
         builder.append(this.subdivisions_confidence);
      }

      if (this.city_confidence != null) {
         builder.append(", city_confidence=");
         builder.append(this.city_confidence);
      }

      if (this.log_num != null) {
         builder.append(", log_num=");
         builder.append(this.log_num);
      }

      if (!this.locations.isEmpty()) {
         builder.append(", locations=");
         builder.append(this.locations);
      }

      // The range 0 to 2 passed here spans the two characters of the ", " separator.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "ResidentLocation{", '}');
   }

   static {
      // Each confidence default copies the one before it, so all four are 0.0; DEFAULT_LOG_NUM is
      // 0.
      DEFAULT_RESIDENT_TYPE = ResidentType.Main;
      DEFAULT_CONFIDENCE = 0.0;
      DEFAULT_COUNTRY_CONFIDENCE = DEFAULT_CONFIDENCE;
      DEFAULT_SUBDIVISIONS_CONFIDENCE = DEFAULT_COUNTRY_CONFIDENCE;
      DEFAULT_CITY_CONFIDENCE = DEFAULT_SUBDIVISIONS_CONFIDENCE;
      DEFAULT_LOG_NUM = 0;
   }

   /**
    * Codec using LENGTH_DELIMITED encoding, as embedded protobuf messages do.
    */
   public static final class ProtoAdapter_ResidentLocation extends ProtoAdapter<ResidentLocation> {
      private final ProtoAdapter<Map<String, Location>> locations;

      public ProtoAdapter_ResidentLocation() {
         super(FieldEncoding.LENGTH_DELIMITED, ResidentLocation.class);
         // Map adapter for tag 8 with string keys and Location values, built once per codec
         // instance.
         this.locations = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Location.ADAPTER);
      }

      @Override
      public ResidentLocation decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
         // nesting level and collect the skipped fields.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message; build() then runs, so input with no
            // recognized resident_type fails here with the missing-required-field error.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            // A repeated scalar tag overwrites the earlier value through the setter, so the last
            // one read wins.
            case 1:
               try {
                  builder.resident_type(ResidentType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 2:
               builder.location(Location.ADAPTER.decode(reader));
               break;
            case 3:
               builder.confidence(ProtoAdapter.DOUBLE.decode(reader));
               break;
            case 4:
               builder.country_confidence(ProtoAdapter.DOUBLE.decode(reader));
               break;
            case 5:
               builder.subdivisions_confidence(ProtoAdapter.DOUBLE.decode(reader));
               break;
            case 6:
               builder.city_confidence(ProtoAdapter.DOUBLE.decode(reader));
               break;
            case 7:
               builder.log_num(ProtoAdapter.INT32.decode(reader));
               break;
            case 8:
               // Each tag-8 record decodes to a one-entry map that is merged into the builder's
               // map, so a key seen twice keeps the value read last.
               builder.locations.putAll(this.locations.decode(reader));
               break;
            default:
               // Unrecognized tags go into the reader's unknown-field buffer, which is collected
               // at the end-of-message step.
               reader.readUnknownField(tag);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, ResidentLocation value) throws IOException {
         // Fields are written in tag order; encodeWithTag writes nothing for a null value, so
         // unset optional fields take no bytes.
         ResidentType.ADAPTER.encodeWithTag(writer, 1, value.resident_type);
         Location.ADAPTER.encodeWithTag(writer, 2, value.location);
         ProtoAdapter<Double> adapter = ProtoAdapter.DOUBLE;
         adapter.encodeWithTag(writer, 3, value.confidence);
         adapter.encodeWithTag(writer, 4, value.country_confidence);
         adapter.encodeWithTag(writer, 5, value.subdivisions_confidence);
         adapter.encodeWithTag(writer, 6, value.city_confidence);
         ProtoAdapter.INT32.encodeWithTag(writer, 7, value.log_num);
         this.locations.encodeWithTag(writer, 8, value.locations);
         // Unknown fields kept from decoding are written back unchanged after the known ones.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(ResidentLocation value) {
         // Must equal exactly what encode writes: the same adapters and tags plus the
         // unknown-field byte count.
         int size = ResidentType.ADAPTER.encodedSizeWithTag(1, value.resident_type);
         int locationSize = Location.ADAPTER.encodedSizeWithTag(2, value.location);
         ProtoAdapter<Double> adapter = ProtoAdapter.DOUBLE;
         size = adapter.encodedSizeWithTag(3, value.confidence) + size + locationSize + adapter.encodedSizeWithTag(4, value.country_confidence) + adapter.encodedSizeWithTag(5, value.subdivisions_confidence) + adapter.encodedSizeWithTag(6, value.city_confidence) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.log_num) + this.locations.encodedSizeWithTag(8, value.locations) + value.unknownFields().size();
         return size;
      }

      @Override
      public ResidentLocation redact(ResidentLocation value) {
         // Redaction works on a builder copy, so the original message is unchanged; resident_type
         // and the scalar fields are kept as they are.
         Builder builder = value.newBuilder();
         Location location = builder.location;
         if (location != null) {
            builder.location = Location.ADAPTER.redact(location);
         }

         // Each map value is replaced by its Location-redacted form, and unknown fields are
         // dropped since their content is not described by the schema.
         Internal.redactElements(builder.locations, Location.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable staging object with public fields and chainable setters; build() checks the required
    * field and hands everything to the full constructor.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<ResidentLocation, Builder> {
      public ResidentType resident_type;
      public Location location;
      public Double confidence;
      public Double country_confidence;
      public Double subdivisions_confidence;
      public Double city_confidence;
      public Integer log_num;
      public Map<String, Location> locations;

      public Builder() {
         // Starts with an empty mutable map so decode can putAll into it without a null check.
         this.locations = Internal.newMutableMap();
      }

      public Builder resident_type(ResidentType resident_type) {
         this.resident_type = resident_type;
         return this;
      }

      public Builder location(Location location) {
         this.location = location;
         return this;
      }

      public Builder confidence(Double confidence) {
         this.confidence = confidence;
         return this;
      }

      public Builder country_confidence(Double country_confidence) {
         this.country_confidence = country_confidence;
         return this;
      }

      public Builder subdivisions_confidence(Double subdivisions_confidence) {
         this.subdivisions_confidence = subdivisions_confidence;
         return this;
      }

      public Builder city_confidence(Double city_confidence) {
         this.city_confidence = city_confidence;
         return this;
      }

      public Builder log_num(Integer log_num) {
         this.log_num = log_num;
         return this;
      }

      public Builder locations(Map<String, Location> locations) {
         // Rejects a map holding null keys or values; the map is stored as given and copied only
         // when build() constructs the message.
         Internal.checkElementsNotNull(locations);
         this.locations = locations;
         return this;
      }

      @Override
      public ResidentLocation build() {
         ResidentType residentType = this.resident_type;
         // Only resident_type is checked; every other field may be null, and locations is whatever
         // map the builder holds.
         if (residentType == null) {
            String fieldName = "resident_type";
            throw Internal.missingRequiredFields(residentType, fieldName);
         } else {
            return new ResidentLocation(residentType, this.location, this.confidence, this.country_confidence, this.subdivisions_confidence, this.city_confidence, this.log_num, this.locations, this.buildUnknownFields());
         }
      }
   }
}
