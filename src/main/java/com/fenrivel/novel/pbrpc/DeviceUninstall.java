/*
 * Defines an immutable protobuf message with twelve scalar fields (ids, app details, token,
 * language, region, status, creation time, accuracy) and the Wire adapter that moves it to and
 * from the wire format. Messages are made through the nested Builder, either from scratch or from
 * newBuilder on an existing message, and decode fills a Builder tag by tag before calling build.
 * Encoding writes the known fields in tag order and then replays any unknown field bytes that were
 * kept on the message, so fields this class does not know about survive a decode and re-encode
 * round trip. The static ADAPTER instance is shared by every message and is what the superclass
 * constructor receives.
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

public final class DeviceUninstall extends Message<DeviceUninstall, DeviceUninstall.Builder> {
   /**
    * Single adapter handed to every instance through the superclass constructor; callers encode
    * and decode through it.
    */
   public static final ProtoAdapter<DeviceUninstall> ADAPTER = new DeviceUninstall.ProtoAdapter_DeviceUninstall();
   private static final long serialVersionUID = 0L;
   /**
    * Default values for each field in proto terms; the constructors, build and decode shown here
    * do not read them, so an absent field stays null rather than taking one of these values.
    */
   public static final Long DEFAULT_ID = 0L;
   public static final Long DEFAULT_USER_ID = 0L;
   public static final Long DEFAULT_DEVICE_ID = 0L;
   public static final Integer DEFAULT_APP_ID = 0;
   public static final Integer DEFAULT_APP_VERSION = 0;
   public static final String DEFAULT_APP_PLATFORM = "";
   public static final String DEFAULT_TOKEN = "";
   public static final String DEFAULT_LANGUAGE = "";
   public static final String DEFAULT_REGION = "";
   /**
    * Unlike the other numeric defaults, status defaults to 1.
    */
   public static final Integer DEFAULT_STATUS = 1;
   public static final Integer DEFAULT_CREATE_TIME = 0;
   public static final Integer DEFAULT_ACCURACY = 0;

   /**
    * Each field's tag and adapter must match the tag numbers used in decode, encode and
    * encodedSize below; a change in one place without the others breaks round trips.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long id;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long user_id;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long device_id;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer app_id;
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer app_version;
   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String app_platform;
   @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String token;
   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String language;
   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String region;
   @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer status;
   @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer create_time;
   @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer accuracy;

   /**
    * Convenience constructor for callers that have no unknown fields to carry.
    */
   public DeviceUninstall(Long id, Long user_id, Long device_id, Integer app_id, Integer app_version, String app_platform, String token, String language, String region, Integer status, Integer create_time, Integer accuracy) {
      // Builds a message with no unknown fields by passing ByteString.EMPTY.
      this(id, user_id, device_id, app_id, app_version, app_platform, token, language, region, status, create_time, accuracy, ByteString.EMPTY);
   }

   /**
    * Stores every value as given with no validation, so any field may be null, meaning absent;
    * unknownFields holds raw bytes of tags this class does not declare and is later written back
    * by encode.
    */
   public DeviceUninstall(Long id, Long user_id, Long device_id, Integer app_id, Integer app_version, String app_platform, String token, String language, String region, Integer status, Integer create_time, Integer accuracy, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.user_id = user_id;
      this.device_id = device_id;
      this.app_id = app_id;
      this.app_version = app_version;
      this.app_platform = app_platform;
      this.token = token;
      this.language = language;
      this.region = region;
      this.status = status;
      this.create_time = create_time;
      this.accuracy = accuracy;
   }

   /**
    * Copies every field plus the unknown field bytes into a fresh Builder, so build on an
    * unmodified copy yields a message equal to this one; changes on the Builder never touch this
    * instance.
    */
   public DeviceUninstall.Builder newBuilder() {
      DeviceUninstall.Builder builder = new DeviceUninstall.Builder();
      builder.id = this.id;
      builder.user_id = this.user_id;
      builder.device_id = this.device_id;
      builder.app_id = this.app_id;
      builder.app_version = this.app_version;
      builder.app_platform = this.app_platform;
      builder.token = this.token;
      builder.language = this.language;
      builder.region = this.region;
      builder.status = this.status;
      builder.create_time = this.create_time;
      builder.accuracy = this.accuracy;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Two messages are equal only if their unknown field bytes match as well as all twelve fields,
    * so messages decoded from inputs differing only in unrecognised tags compare unequal.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof DeviceUninstall)) {
         return false;
      } else {
         DeviceUninstall uninstall = (DeviceUninstall)other;
         // Internal.equals treats two nulls as equal and a null against a non-null as unequal, so
         // an absent field differs from one explicitly set to zero or an empty string.
         if (!this.unknownFields().equals(uninstall.unknownFields())
            || !Internal.equals(this.id, uninstall.id)
            || !Internal.equals(this.user_id, uninstall.user_id)
            || !Internal.equals(this.device_id, uninstall.device_id)
            || !Internal.equals(this.app_id, uninstall.app_id)
            || !Internal.equals(this.app_version, uninstall.app_version)
            || !Internal.equals(this.app_platform, uninstall.app_platform)
            || !Internal.equals(this.token, uninstall.token)
            || !Internal.equals(this.language, uninstall.language)
            || !Internal.equals(this.region, uninstall.region)
            || !Internal.equals(this.status, uninstall.status)
            || !Internal.equals(this.create_time, uninstall.create_time)
            || !Internal.equals(this.accuracy, uninstall.accuracy)) {
            result = false;
         }

         return result;
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited hashCode field; 0 means not yet computed, so a message
      // whose real hash comes out as 0 is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         // Combines the unknown field hash and each field in tag order as result = (result +
         // fieldHash) * 37, with null fields adding 0; for example with an unknown field hash u
         // and id 5 the value after id is (u * 37 + 5) * 37. Integer overflow wraps silently,
         // which is harmless for a hash.
         result = this.unknownFields().hashCode() * 37;
         Long longField = this.id;
         int fieldHash;
         if (longField != null) {
            fieldHash = longField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         longField = this.user_id;
         if (longField != null) {
            fieldHash = longField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         longField = this.device_id;
         if (longField != null) {
            fieldHash = longField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         Integer intField = this.app_id;
         if (intField != null) {
            fieldHash = intField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         intField = this.app_version;
         if (intField != null) {
            fieldHash = intField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         String stringField = this.app_platform;
         if (stringField != null) {
            fieldHash = stringField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         stringField = this.token;
         if (stringField != null) {
            fieldHash = stringField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         stringField = this.language;
         if (stringField != null) {
            fieldHash = stringField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         stringField = this.region;
         if (stringField != null) {
            fieldHash = stringField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         intField = this.status;
         if (intField != null) {
            fieldHash = intField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         intField = this.create_time;
         if (intField != null) {
            fieldHash = intField.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         intField = this.accuracy;
         if (intField != null) {
            fieldHash = intField.hashCode();
         } else {
            fieldHash = 0;
         }

         // The last field is added without the trailing multiply, so accuracy contributes its raw
         // hash.
         result += fieldHash;
         // Caching is safe to repeat because all fields are final and of immutable types, so a
         // racing thread computes the same value.
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      // Only non-null fields are listed, each preceded by a two-character separator.
      StringBuilder builder = new StringBuilder();
      if (this.id != null) {
         builder.append(", id=");
         builder.append(this.id);
      }

      if (this.user_id != null) {
         builder.append(", user_id=");
         builder.append(this.user_id);
      }

      if (this.device_id != null) {
         builder.append(", device_id=");
         builder.append(this.device_id);
      }

      if (this.app_id != null) {
         builder.append(", app_id=");
         builder.append(this.app_id);
      }

      if (this.app_version != null) {
         builder.append(", app_version=");
         builder.append(this.app_version);
      }

      if (this.app_platform != null) {
         builder.append(", app_platform=");
         builder.append(this.app_platform);
      }

      if (this.token != null) {
         builder.append(", token=");
         builder.append(this.token);
      }

      if (this.language != null) {
         builder.append(", language=");
         builder.append(this.language);
      }

      if (this.region != null) {
         builder.append(", region=");
         builder.append(this.region);
      }

      if (this.status != null) {
         builder.append(", status=");
         builder.append(this.status);
      }

      if (this.create_time != null) {
         builder.append(", create_time=");
         builder.append(this.create_time);
      }

      if (this.accuracy != null) {
         builder.append(", accuracy=");
         builder.append(this.accuracy);
      }

      // The first separator occupies positions 0 to 2 of the buffer, and that range is passed
      // along with the class-name prefix and closing brace to build the final text; note that the
      // token field is included in plain text.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "DeviceUninstall{", '}');
   }

   /**
    * LENGTH_DELIMITED means that when this message is nested inside another it is written as a
    * length prefix followed by its bytes.
    */
   public static final class ProtoAdapter_DeviceUninstall extends ProtoAdapter<DeviceUninstall> {
      public ProtoAdapter_DeviceUninstall() {
         super(FieldEncoding.LENGTH_DELIMITED, DeviceUninstall.class);
      }

      /**
       * Reads tags until nextTag returns -1 at the end of this message, then attaches the
       * collected unknown fields and builds; fields whose tags never appear stay null.
       */
      public DeviceUninstall decode(ProtoReader reader) throws IOException {
         DeviceUninstall.Builder builder = new DeviceUninstall.Builder();
         // The value from beginMessage must be passed back to endMessageAndGetUnknownFields so the
         // reader closes the same nesting level it opened.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Tags may arrive in any order; if a tag repeats, the later value overwrites the
            // earlier one through the builder setter.
            switch(tag) {
            case 1:
               builder.id(ProtoAdapter.INT64.decode(reader));
               break;
            case 2:
               builder.user_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 3:
               builder.device_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 4:
               builder.app_id(ProtoAdapter.INT32.decode(reader));
               break;
            case 5:
               builder.app_version(ProtoAdapter.INT32.decode(reader));
               break;
            case 6:
               builder.app_platform(ProtoAdapter.STRING.decode(reader));
               break;
            case 7:
               builder.token(ProtoAdapter.STRING.decode(reader));
               break;
            case 8:
               builder.language(ProtoAdapter.STRING.decode(reader));
               break;
            case 9:
               builder.region(ProtoAdapter.STRING.decode(reader));
               break;
            case 10:
               builder.status(ProtoAdapter.INT32.decode(reader));
               break;
            case 11:
               builder.create_time(ProtoAdapter.INT32.decode(reader));
               break;
            case 12:
               builder.accuracy(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               // Unrecognised tags are kept by the reader rather than dropped, and come back out
               // at end of message for re-encoding.
               reader.readUnknownField(tag);
            }
         }
      }

      /**
       * Writes fields in fixed tag order 1 to 12; Wire's encodeWithTag writes nothing for a null
       * value, so absent fields cost no bytes.
       */
      public void encode(ProtoWriter writer, DeviceUninstall uninstall) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, uninstall.id);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, uninstall.user_id);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, uninstall.device_id);
         ProtoAdapter.INT32.encodeWithTag(writer, 4, uninstall.app_id);
         ProtoAdapter.INT32.encodeWithTag(writer, 5, uninstall.app_version);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, uninstall.app_platform);
         ProtoAdapter.STRING.encodeWithTag(writer, 7, uninstall.token);
         ProtoAdapter.STRING.encodeWithTag(writer, 8, uninstall.language);
         ProtoAdapter.STRING.encodeWithTag(writer, 9, uninstall.region);
         ProtoAdapter.INT32.encodeWithTag(writer, 10, uninstall.status);
         ProtoAdapter.INT32.encodeWithTag(writer, 11, uninstall.create_time);
         ProtoAdapter.INT32.encodeWithTag(writer, 12, uninstall.accuracy);
         // Unknown field bytes are copied verbatim after the known fields, preserving data from a
         // newer schema.
         writer.writeBytes(uninstall.unknownFields());
      }

      /**
       * Must count exactly the bytes encode writes, field for field, because the size is used for
       * the length prefix when nested; adding a field to encode without adding it here corrupts
       * the output.
       */
      public int encodedSize(DeviceUninstall uninstall) {
         return ProtoAdapter.INT64.encodedSizeWithTag(1, uninstall.id)
            + ProtoAdapter.INT64.encodedSizeWithTag(2, uninstall.user_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(3, uninstall.device_id)
            + ProtoAdapter.INT32.encodedSizeWithTag(4, uninstall.app_id)
            + ProtoAdapter.INT32.encodedSizeWithTag(5, uninstall.app_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, uninstall.app_platform)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, uninstall.token)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, uninstall.language)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, uninstall.region)
            + ProtoAdapter.INT32.encodedSizeWithTag(10, uninstall.status)
            + ProtoAdapter.INT32.encodedSizeWithTag(11, uninstall.create_time)
            + ProtoAdapter.INT32.encodedSizeWithTag(12, uninstall.accuracy)
            + uninstall.unknownFields().size();
      }

      /**
       * Only strips unknown fields; none of the twelve declared fields is altered, so token and
       * ids remain in the redacted copy.
       */
      public DeviceUninstall redact(DeviceUninstall uninstall) {
         DeviceUninstall.Builder builder = uninstall.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable holder used by decode and by callers; fields are public and may be set directly or
    * through the chaining setters, and nothing is required before build.
    */
   public static final class Builder extends Message.Builder<DeviceUninstall, DeviceUninstall.Builder> {
      public Integer accuracy;
      public Integer app_id;
      public String app_platform;
      public Integer app_version;
      public Integer create_time;
      public Long device_id;
      public Long id;
      public String language;
      public String region;
      public Integer status;
      public String token;
      public Long user_id;

      /**
       * Each setter stores the value as given, null included, and returns this so calls can be
       * chained.
       */
      public DeviceUninstall.Builder accuracy(Integer accuracy) {
         this.accuracy = accuracy;
         return this;
      }

      public DeviceUninstall.Builder app_id(Integer app_id) {
         this.app_id = app_id;
         return this;
      }

      public DeviceUninstall.Builder app_platform(String app_platform) {
         this.app_platform = app_platform;
         return this;
      }

      public DeviceUninstall.Builder app_version(Integer app_version) {
         this.app_version = app_version;
         return this;
      }

      /**
       * Creates a new immutable message from the current values; the Builder can be reused or
       * changed afterwards without affecting messages already built.
       */
      public DeviceUninstall build() {
         return new DeviceUninstall(
            this.id,
            this.user_id,
            this.device_id,
            this.app_id,
            this.app_version,
            this.app_platform,
            this.token,
            this.language,
            this.region,
            this.status,
            this.create_time,
            this.accuracy,
            super.buildUnknownFields()
         );
      }

      public DeviceUninstall.Builder create_time(Integer create_time) {
         this.create_time = create_time;
         return this;
      }

      public DeviceUninstall.Builder device_id(Long device_id) {
         this.device_id = device_id;
         return this;
      }

      public DeviceUninstall.Builder id(Long id) {
         this.id = id;
         return this;
      }

      public DeviceUninstall.Builder language(String language) {
         this.language = language;
         return this;
      }

      public DeviceUninstall.Builder region(String region) {
         this.region = region;
         return this;
      }

      public DeviceUninstall.Builder status(Integer status) {
         this.status = status;
         return this;
      }

      public DeviceUninstall.Builder token(String token) {
         this.token = token;
         return this;
      }

      public DeviceUninstall.Builder user_id(Long user_id) {
         this.user_id = user_id;
         return this;
      }
   }
}
