/*
 * Holds one device token as an immutable protobuf message with nine optional fields, together with
 * a Builder to assemble it and a ProtoAdapter that turns it into wire bytes and back. Decoding
 * reads tags into a Builder and calls build(). Encoding writes each non-null field by its tag and
 * then the unrecognised bytes. newBuilder copies a message back into a Builder so a changed copy
 * can be made. Unknown fields are stored next to the known ones and count in equals, hashCode,
 * encoding and size. The hash is computed once and then kept in the inherited hashCode field.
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

public final class DeviceToken extends Message<DeviceToken, DeviceToken.Builder> {
   /**
    * Every instance uses this one codec: the constructor passes it to the base Message, and
    * DeviceTokenResponse calls it for its nested field 1.
    */
   public static final ProtoAdapter<DeviceToken> ADAPTER = new DeviceToken.ProtoAdapter_DeviceToken();

   private static final long serialVersionUID = 0L;

   /**
    * The builder, constructor and adapter here never read the DEFAULT_ constants, so a field that
    * is missing from decoded input stays null and does not take these values.
    */
   public static final Long DEFAULT_ID = 0L;

   public static final Long DEFAULT_DEVICE_ID = 0L;

   public static final Integer DEFAULT_APP_ID = 0;

   public static final Integer DEFAULT_TOKEN_TYPE = 0;

   public static final String DEFAULT_TOKEN_VALUE = "";

   public static final Boolean DEFAULT_TOKEN_ENABLED = true;

   public static final Boolean DEFAULT_TOKEN_DEBUG_ENABLED = true;

   public static final Integer DEFAULT_CREATE_TIME = 0;

   public static final Integer DEFAULT_MODIFY_TIME = 0;

   /**
    * Each field's tag and adapter must match the tag that encode, encodedSize and decode use
    * below; the fields are boxed so that null can stand for an absent value.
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
   public final Long device_id;

   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer app_id;

   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer token_type;

   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String token_value;

   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean token_enabled;

   @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean token_debug_enabled;

   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer create_time;

   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer modify_time;

   /**
    * Used for messages built in code: it passes ByteString.EMPTY, so the message has no unknown
    * fields.
    */
   public DeviceToken(
      Long id,
      Long device_id,
      Integer app_id,
      Integer token_type,
      String token_value,
      Boolean token_enabled,
      Boolean token_debug_enabled,
      Integer create_time,
      Integer modify_time
   ) {
      this(id, device_id, app_id, token_type, token_value, token_enabled, token_debug_enabled, create_time, modify_time, ByteString.EMPTY);
   }

   public DeviceToken(
      Long id,
      Long device_id,
      Integer app_id,
      Integer token_type,
      String token_value,
      Boolean token_enabled,
      Boolean token_debug_enabled,
      Integer create_time,
      Integer modify_time,
      ByteString unknownFields
   ) {
      // The adapter and the unknown bytes go to the base class first; unknownFields() later
      // returns these bytes for equals, hashCode, encode and newBuilder.
      super(ADAPTER, unknownFields);
      this.id = id;
      this.device_id = device_id;
      this.app_id = app_id;
      this.token_type = token_type;
      this.token_value = token_value;
      this.token_enabled = token_enabled;
      this.token_debug_enabled = token_debug_enabled;
      this.create_time = create_time;
      this.modify_time = modify_time;
   }

   /**
    * Copies each field reference and the unknown bytes into a new Builder, so calling build() on
    * an unchanged builder gives a message equal to this one.
    */
   public DeviceToken.Builder newBuilder() {
      DeviceToken.Builder builder = new DeviceToken.Builder();
      builder.id = this.id;
      builder.device_id = this.device_id;
      builder.app_id = this.app_id;
      builder.token_type = this.token_type;
      builder.token_value = this.token_value;
      builder.token_enabled = this.token_enabled;
      builder.token_debug_enabled = this.token_debug_enabled;
      builder.create_time = this.create_time;
      builder.modify_time = this.modify_time;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DeviceToken)) {
         return false;
      } else {
         DeviceToken o = (DeviceToken)other;
         // Unknown fields are compared first, so two tokens with the same known fields but
         // different unrecognised bytes are not equal; Internal.equals counts two nulls as equal.
         return !this.unknownFields().equals(o.unknownFields())
            ? false
            : Internal.equals(this.id, o.id) && Internal.equals(this.device_id, o.device_id) && Internal.equals(this.app_id, o.app_id) && Internal.equals(
                  this.token_type, o.token_type
               )
               ? Internal.equals(this.token_value, o.token_value)
                  && Internal.equals(this.token_enabled, o.token_enabled)
                  && Internal.equals(this.token_debug_enabled, o.token_debug_enabled)
                  && Internal.equals(this.create_time, o.create_time)
                  && Internal.equals(this.modify_time, o.modify_time)
               : false;
      }
   }

   public int hashCode() {
      // The hash is kept in the inherited hashCode field, where 0 means not yet computed; a
      // message whose hash really is 0 is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null,
         // so position matters: swapping the values of app_id and token_type changes the result.
         result = result * 37
            + (
               this.id != null
                  ? this.id.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.device_id != null
                  ? this.device_id.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.app_id != null
                  ? this.app_id.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.token_type != null
                  ? this.token_type.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.token_value != null
                  ? this.token_value.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.token_enabled != null
                  ? this.token_enabled.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.token_debug_enabled != null
                  ? this.token_debug_enabled.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.create_time != null
                  ? this.create_time.hashCode()
                  : 0
            );
         result = result * 37
            + (
               this.modify_time != null
                  ? this.modify_time.hashCode()
                  : 0
            );
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only non-null fields are listed, each with a leading comma and space; for example, id=7
      // and app_id=3 give ", id=7, app_id=3".
      if (this.id != null) {
         builder.append(", id=").append(this.id);
      }

      if (this.device_id != null) {
         builder.append(", device_id=").append(this.device_id);
      }

      if (this.app_id != null) {
         builder.append(", app_id=").append(this.app_id);
      }

      if (this.token_type != null) {
         builder.append(", token_type=").append(this.token_type);
      }

      if (this.token_value != null) {
         builder.append(", token_value=").append(this.token_value);
      }

      if (this.token_enabled != null) {
         builder.append(", token_enabled=").append(this.token_enabled);
      }

      if (this.token_debug_enabled != null) {
         builder.append(", token_debug_enabled=").append(this.token_debug_enabled);
      }

      if (this.create_time != null) {
         builder.append(", create_time=").append(this.create_time);
      }

      if (this.modify_time != null) {
         builder.append(", modify_time=").append(this.modify_time);
      }

      // The range 0 to 2 covers the leading comma and space of the first entry; the helper
      // receives that range together with the class-name prefix and the closing brace.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "DeviceToken{", '}');
   }

   /**
    * Mutable and not synchronised; each setter returns this so calls can be chained, and build()
    * can be called more than once to make separate messages.
    */
   public static final class Builder extends Message.Builder<DeviceToken, DeviceToken.Builder> {
      public Long id;

      public Long device_id;

      public Integer app_id;

      public Integer token_type;

      public String token_value;

      public Boolean token_enabled;

      public Boolean token_debug_enabled;

      public Integer create_time;

      public Integer modify_time;

      public DeviceToken.Builder id(Long id) {
         this.id = id;
         return this;
      }

      public DeviceToken.Builder device_id(Long device_id) {
         this.device_id = device_id;
         return this;
      }

      public DeviceToken.Builder app_id(Integer app_id) {
         this.app_id = app_id;
         return this;
      }

      public DeviceToken.Builder token_type(Integer token_type) {
         this.token_type = token_type;
         return this;
      }

      public DeviceToken.Builder token_value(String token_value) {
         this.token_value = token_value;
         return this;
      }

      public DeviceToken.Builder token_enabled(Boolean token_enabled) {
         this.token_enabled = token_enabled;
         return this;
      }

      public DeviceToken.Builder token_debug_enabled(Boolean token_debug_enabled) {
         this.token_debug_enabled = token_debug_enabled;
         return this;
      }

      public DeviceToken.Builder create_time(Integer create_time) {
         this.create_time = create_time;
         return this;
      }

      public DeviceToken.Builder modify_time(Integer modify_time) {
         this.modify_time = modify_time;
         return this;
      }

      /**
       * buildUnknownFields() returns the bytes collected through addUnknownFields, which is how
       * decode and newBuilder bring unrecognised fields into the new message.
       */
      public DeviceToken build() {
         return new DeviceToken(
            this.id,
            this.device_id,
            this.app_id,
            this.token_type,
            this.token_value,
            this.token_enabled,
            this.token_debug_enabled,
            this.create_time,
            this.modify_time,
            super.buildUnknownFields()
         );
      }
   }

   /**
    * Length-delimited encoding means that an enclosing message writes this one as a byte length
    * followed by the bytes that encode produces.
    */
   public static final class ProtoAdapter_DeviceToken extends ProtoAdapter<DeviceToken> {
      public ProtoAdapter_DeviceToken() {
         super(FieldEncoding.LENGTH_DELIMITED, DeviceToken.class);
      }

      public int encodedSize(DeviceToken value) {
         // This sum must match what encode writes, or an enclosing message's length prefix would
         // be wrong. Null fields add 0 bytes. For example, id=1 costs 2 bytes (one key byte and
         // one varint byte), token_value "abc" costs 5 (key, length and three bytes), and
         // create_time=-1 costs 11, because a negative INT32 is sign-extended to a ten-byte
         // varint.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                 + ProtoAdapter.INT64.encodedSizeWithTag(2, value.device_id)
                 + ProtoAdapter.INT32.encodedSizeWithTag(3, value.app_id)
                 + ProtoAdapter.INT32.encodedSizeWithTag(4, value.token_type)
                 + ProtoAdapter.STRING.encodedSizeWithTag(5, value.token_value)
                 + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.token_enabled)
                 + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.token_debug_enabled)
                 + ProtoAdapter.INT32.encodedSizeWithTag(8, value.create_time)
                 + ProtoAdapter.INT32.encodedSizeWithTag(9, value.modify_time)
                 + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, DeviceToken value) throws IOException {
         // Fields are written in tag order and nulls are skipped, then the unknown bytes are
         // written unchanged, so unrecognised fields read by decode come through a round trip.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_id);
         ProtoAdapter.INT32.encodeWithTag(writer, 3, value.app_id);
         ProtoAdapter.INT32.encodeWithTag(writer, 4, value.token_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token_value);
         ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.token_enabled);
         ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.token_debug_enabled);
         ProtoAdapter.INT32.encodeWithTag(writer, 8, value.create_time);
         ProtoAdapter.INT32.encodeWithTag(writer, 9, value.modify_time);
         writer.writeBytes(value.unknownFields());
      }

      public DeviceToken decode(ProtoReader reader) throws IOException {
         DeviceToken.Builder builder = new DeviceToken.Builder();
         // The token returned by beginMessage must be passed back to
         // endMessageAndGetUnknownFields, which closes this message's bounds and collects the
         // skipped fields.
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the message's bytes run out, and only then is the builder
            // completed, so empty input gives a token with every field null.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // When a tag repeats, its later value overwrites the earlier one because each setter
            // just assigns, so the last occurrence wins.
            switch (tag) {
               case 1:
                  builder.id(ProtoAdapter.INT64.decode(reader));
                  break;
               case 2:
                  builder.device_id(ProtoAdapter.INT64.decode(reader));
                  break;
               case 3:
                  builder.app_id(ProtoAdapter.INT32.decode(reader));
                  break;
               case 4:
                  builder.token_type(ProtoAdapter.INT32.decode(reader));
                  break;
               case 5:
                  builder.token_value(ProtoAdapter.STRING.decode(reader));
                  break;
               case 6:
                  builder.token_enabled(ProtoAdapter.BOOL.decode(reader));
                  break;
               case 7:
                  builder.token_debug_enabled(ProtoAdapter.BOOL.decode(reader));
                  break;
               case 8:
                  builder.create_time(ProtoAdapter.INT32.decode(reader));
                  break;
               case 9:
                  builder.modify_time(ProtoAdapter.INT32.decode(reader));
                  break;
               default:
                  // Tags outside 1 to 9 are read and kept, not rejected; they are attached when -1
                  // is reached and written again by encode.
                  reader.readUnknownField(tag);
            }
         }
      }

      public DeviceToken redact(DeviceToken value) {
         // Redaction here only drops unknown fields; every known field is copied as it is.
         DeviceToken.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
