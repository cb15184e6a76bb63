/*
 * Holds a protobuf request with a single required user_ip string under tag 1 and converts it to
 * and from wire bytes with the Wire library. Encoding writes the string and then any unknown
 * fields kept from decoding. Decoding collects tag 1 into a Builder whose build() throws if
 * user_ip never arrived. equals and hashCode call methods on user_ip without a null check, so they
 * rely on it being set, which build() guarantees.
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

public final class GetGeoIp2InfoRequest extends Message<GetGeoIp2InfoRequest, GetGeoIp2InfoRequest.Builder> {
   public static final ProtoAdapter<GetGeoIp2InfoRequest> ADAPTER = new GetGeoIp2InfoRequest.ProtoAdapter_GetGeoIp2InfoRequest();
   private static final long serialVersionUID = 0L;
   /**
    * An absent user_ip never falls back to this empty string: decode leaves it null and build()
    * rejects it.
    */
   public static final String DEFAULT_USER_IP = "";
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final String user_ip;

   public GetGeoIp2InfoRequest(String user_ip) {
      // Starts with no unknown fields, as for a message built from scratch.
      this(user_ip, ByteString.EMPTY);
   }

   public GetGeoIp2InfoRequest(String user_ip, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.user_ip = user_ip;
   }

   @Override
   public GetGeoIp2InfoRequest.Builder newBuilder() {
      GetGeoIp2InfoRequest.Builder builder = new GetGeoIp2InfoRequest.Builder();
      builder.user_ip = this.user_ip;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetGeoIp2InfoRequest)) {
         return false;
      } else {
         GetGeoIp2InfoRequest o = (GetGeoIp2InfoRequest)other;
         // Unknown fields take part in equality, so the same user_ip with different extra bytes
         // compares unequal.
         return this.unknownFields().equals(o.unknownFields()) && this.user_ip.equals(o.user_ip);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // For example, if the unknown fields hash to u, the cached result is u*37 +
         // user_ip.hashCode(); a result of 0 is treated as not yet computed and is recomputed on
         // each call.
         result = result * 37 + this.user_ip.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // user_ip is printed every time, even when it is an empty string.
      StringBuilder builder = AppUtils.newBuilderWithText(", user_ip=");
      builder.append(this.user_ip);
      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetGeoIp2InfoRequest{", '}');
   }

   public static final class ProtoAdapter_GetGeoIp2InfoRequest extends ProtoAdapter<GetGeoIp2InfoRequest> {
      public ProtoAdapter_GetGeoIp2InfoRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetGeoIp2InfoRequest.class);
      }

      @Override
      public int encodedSize(GetGeoIp2InfoRequest value) {
         // Must agree byte for byte with encode(): the tag, length prefix and encoded string, then
         // the raw unknown fields.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_ip) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GetGeoIp2InfoRequest value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_ip);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public GetGeoIp2InfoRequest decode(ProtoReader reader) throws IOException {
         GetGeoIp2InfoRequest.Builder builder = new GetGeoIp2InfoRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 marks the end of this message; build() then throws if no tag 1 was seen.
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            if (tag == 1) {
               builder.user_ip(ProtoAdapter.STRING.decode(reader));
            } else {
               // Other tags are kept as unknown fields so that re-encoding preserves them.
               reader.readUnknownField(tag);
            }
         }
      }

      @Override
      public GetGeoIp2InfoRequest redact(GetGeoIp2InfoRequest value) {
         GetGeoIp2InfoRequest.Builder builder = value.newBuilder();
         // user_ip is not marked redacted, so redaction only strips the unknown fields.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetGeoIp2InfoRequest, GetGeoIp2InfoRequest.Builder> {
      public String user_ip;

      public GetGeoIp2InfoRequest.Builder user_ip(String user_ip) {
         this.user_ip = user_ip;
         return this;
      }

      @Override
      public GetGeoIp2InfoRequest build() {
         // A decoded payload without tag 1 ends up here, and the exception names user_ip.
         if (this.user_ip == null) {
            throw Internal.missingRequiredFields(this.user_ip, "user_ip");
         } else {
            return new GetGeoIp2InfoRequest(this.user_ip, super.buildUnknownFields());
         }
      }
   }
}
