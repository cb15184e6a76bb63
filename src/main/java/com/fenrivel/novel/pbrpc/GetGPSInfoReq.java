/*
 * Holds a protobuf request made of a required device_id string (tag 1) and two optional strings,
 * app_id (tag 2) and iso_language (tag 3), and converts it to and from wire bytes through the Wire
 * library. The nested adapter sizes and writes the three fields in tag order, followed by any
 * unknown fields kept from decoding. It reads by filling a Builder tag by tag and then calling
 * build(). build() is the single point that rejects a missing device_id, whether the values came
 * from decoding or from setter calls. newBuilder() copies an instance back into a Builder for
 * edits.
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

public final class GetGPSInfoReq extends Message<GetGPSInfoReq, GetGPSInfoReq.Builder> {
   /**
    * Shared codec passed to the Message superclass by each constructor; callers encode and decode
    * instances through it.
    */
   public static final ProtoAdapter<GetGPSInfoReq> ADAPTER = new GetGPSInfoReq.ProtoAdapter_GetGPSInfoReq();
   private static final long serialVersionUID = 0L;
   /**
    * An absent field decodes as null, not as these empty strings, because decode only sets builder
    * fields for tags it actually reads.
    */
   public static final String DEFAULT_DEVICE_ID = "";
   public static final String DEFAULT_APP_ID = "";
   public static final String DEFAULT_ISO_LANGUAGE = "";
   /**
    * Required: build() throws when this is null, so every instance produced by build() or decode
    * carries a device_id.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final String device_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String app_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public final String iso_language;

   public GetGPSInfoReq(String device_id, String app_id, String iso_language) {
      this(device_id, app_id, iso_language, ByteString.EMPTY);
   }

   /**
    * The unknownFields bytes are kept and written back after the known fields on encode, so tags
    * this class does not know survive a decode and encode round trip.
    */
   public GetGPSInfoReq(String device_id, String app_id, String iso_language, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.device_id = device_id;
      this.app_id = app_id;
      this.iso_language = iso_language;
   }

   @Override
   public GetGPSInfoReq.Builder newBuilder() {
      GetGPSInfoReq.Builder builder = new GetGPSInfoReq.Builder();
      builder.device_id = this.device_id;
      builder.app_id = this.app_id;
      builder.iso_language = this.iso_language;
      // Carries the unknown fields over so that build() on the copy reproduces them.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetGPSInfoReq)) {
         return false;
      } else {
         GetGPSInfoReq o = (GetGPSInfoReq)other;
         // device_id is compared with plain equals while the optional fields use the null-safe
         // Internal.equals; unknown fields count too, so two messages with the same three strings
         // but different unknown bytes are unequal.
         return this.unknownFields().equals(o.unknownFields()) && this.device_id.equals(o.device_id) && Internal.equals(this.app_id, o.app_id) && Internal.equals(this.iso_language, o.iso_language);
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
      // hash that happens to come out as 0 is recomputed on each call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = AppUtils.accumulateHash(this.device_id, result * 37, 37);
         // A null optional field contributes 0, and the trailing multiply by 37 makes room for
         // iso_language, which is then added without a further multiply.
         result = (result + (this.app_id != null ? this.app_id.hashCode() : 0)) * 37;
         result = result + (this.iso_language != null ? this.iso_language.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // device_id is written whether or not it is set, while null optional fields are left out of
      // the text.
      StringBuilder builder = AppUtils.newBuilderWithText(", device_id=");
      builder.append(this.device_id);
      if (this.app_id != null) {
         builder.append(", app_id=").append(this.app_id);
      }

      if (this.iso_language != null) {
         builder.append(", iso_language=").append(this.iso_language);
      }

      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetGPSInfoReq{", '}');
   }

   public static final class ProtoAdapter_GetGPSInfoReq extends ProtoAdapter<GetGPSInfoReq> {
      public ProtoAdapter_GetGPSInfoReq() {
         super(FieldEncoding.LENGTH_DELIMITED, GetGPSInfoReq.class);
      }

      @Override
      public int encodedSize(GetGPSInfoReq value) {
         // In Wire, encodedSizeWithTag returns 0 for a null value, so absent optional fields add
         // nothing; the total must match exactly what encode() writes.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iso_language) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GetGPSInfoReq value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iso_language);
         // Unknown fields go last, after tags 1 to 3, as the raw bytes they were read as.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public GetGPSInfoReq decode(ProtoReader reader) throws IOException {
         GetGPSInfoReq.Builder builder = new GetGPSInfoReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            // nextTag() returns -1 at the end of this message, which is when the buffered unknown
            // fields are attached and build() enforces device_id, so a payload lacking tag 1 fails
            // at this point.
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // A repeated tag overwrites the earlier value through the setter, so the last
            // occurrence wins.
            switch(tag) {
            case 1:
               builder.device_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.app_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.iso_language(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // readUnknownField buffers the field so endMessageAndGetUnknownFields can return it
               // at the end.
               reader.readUnknownField(tag);
            }
         }
      }

      @Override
      public GetGPSInfoReq redact(GetGPSInfoReq value) {
         // No field is marked redacted, so redaction keeps all three strings and only drops the
         // unknown fields.
         GetGPSInfoReq.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetGPSInfoReq, GetGPSInfoReq.Builder> {
      public String device_id;
      public String app_id;
      public String iso_language;

      public GetGPSInfoReq.Builder device_id(String device_id) {
         this.device_id = device_id;
         return this;
      }

      public GetGPSInfoReq.Builder app_id(String app_id) {
         this.app_id = app_id;
         return this;
      }

      public GetGPSInfoReq.Builder iso_language(String iso_language) {
         this.iso_language = iso_language;
         return this;
      }

      @Override
      public GetGPSInfoReq build() {
         // Internal.missingRequiredFields builds the exception naming device_id; app_id and
         // iso_language may stay null.
         if (this.device_id == null) {
            throw Internal.missingRequiredFields(this.device_id, "device_id");
         } else {
            return new GetGPSInfoReq(this.device_id, this.app_id, this.iso_language, super.buildUnknownFields());
         }
      }
   }
}
