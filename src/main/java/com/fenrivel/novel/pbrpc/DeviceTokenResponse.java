/*
 * Wraps at most one DeviceToken as field 1 of a response message, with a Builder and a
 * ProtoAdapter built the same way as DeviceToken's. Size, encoding, decoding and redaction of the
 * nested value are all handed to DeviceToken.ADAPTER, so the token is written length-delimited
 * inside this message. Unknown fields are kept next to the token, compared in equals and hashCode,
 * and written again by encode.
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

public final class DeviceTokenResponse extends Message<DeviceTokenResponse, DeviceTokenResponse.Builder> {
   public static final ProtoAdapter<DeviceTokenResponse> ADAPTER = new DeviceTokenResponse.ProtoAdapter_DeviceTokenResponse();

   private static final long serialVersionUID = 0L;

   /**
    * Null when the response carries no token; the adapter string names DeviceToken.ADAPTER as the
    * codec for this field.
    */
   @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.DeviceToken#ADAPTER"
   )
   public final DeviceToken token;

   public DeviceTokenResponse(DeviceToken token) {
      this(token, ByteString.EMPTY);
   }

   public DeviceTokenResponse(DeviceToken token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
   }

   public DeviceTokenResponse.Builder newBuilder() {
      DeviceTokenResponse.Builder builder = new DeviceTokenResponse.Builder();
      builder.token = this.token;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DeviceTokenResponse)) {
         return false;
      } else {
         DeviceTokenResponse o = (DeviceTokenResponse)other;
         // Unknown bytes are compared first, then the nested tokens through DeviceToken.equals, so
         // differences in the token's own unknown fields also make the responses unequal.
         return !this.unknownFields().equals(o.unknownFields())
            ? false
            : Internal.equals(this.token, o.token);
      }
   }

   public int hashCode() {
      // Same caching as DeviceToken, with 0 meaning not computed; the nested token's hash comes
      // from its own cache.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37
            + (
               this.token != null
                  ? this.token.hashCode()
                  : 0
            );
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.token != null) {
         builder.append(", token=").append(this.token);
      }

      return AppUtils.replaceRangeAppend(builder, 0, 2, "DeviceTokenResponse{", '}');
   }

   public static final class Builder extends Message.Builder<DeviceTokenResponse, DeviceTokenResponse.Builder> {
      public DeviceToken token;

      public DeviceTokenResponse.Builder token(DeviceToken token) {
         this.token = token;
         return this;
      }

      public DeviceTokenResponse build() {
         return new DeviceTokenResponse(this.token, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_DeviceTokenResponse extends ProtoAdapter<DeviceTokenResponse> {
      public ProtoAdapter_DeviceTokenResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, DeviceTokenResponse.class);
      }

      public int encodedSize(DeviceTokenResponse value) {
         // A null token adds 0 bytes; otherwise the size covers the key, the length prefix and the
         // token's encodedSize.
         return DeviceToken.ADAPTER.encodedSizeWithTag(1, value.token)
                 + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, DeviceTokenResponse value) throws IOException {
         DeviceToken.ADAPTER.encodeWithTag(writer, 1, value.token);
         writer.writeBytes(value.unknownFields());
      }

      public DeviceTokenResponse decode(ProtoReader reader) throws IOException {
         DeviceTokenResponse.Builder builder = new DeviceTokenResponse.Builder();
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Any tag other than 1 is kept as an unknown field; a repeated tag 1 replaces the
            // earlier token instead of merging into it.
            if (tag != 1) {
               reader.readUnknownField(tag);
            } else {
               builder.token(DeviceToken.ADAPTER.decode(reader));
            }
         }
      }

      public DeviceTokenResponse redact(DeviceTokenResponse value) {
         DeviceTokenResponse.Builder builder = value.newBuilder();
         // The nested token is redacted as well, which removes its unknown fields; a null token
         // stays null.
         if (builder.token != null) {
            builder.token = DeviceToken.ADAPTER.redact(builder.token);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
