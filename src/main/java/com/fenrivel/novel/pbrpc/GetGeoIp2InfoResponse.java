/*
 * Wraps an optional GeoIp2Info message under tag 1 as a protobuf response, encoded and decoded by
 * its nested Wire adapter. The nested bytes are sized, written and read by GeoIp2Info.ADAPTER, and
 * the unknown fields kept from decoding are written after them. Decoding goes through a Builder
 * that has no required field to enforce, so an empty payload yields a response whose geo_ip_2_info
 * is null. Redaction runs GeoIp2Info's own redaction on the nested value and drops the unknown
 * fields.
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

public final class GetGeoIp2InfoResponse extends Message<GetGeoIp2InfoResponse, GetGeoIp2InfoResponse.Builder> {
   public static final ProtoAdapter<GetGeoIp2InfoResponse> ADAPTER = new GetGeoIp2InfoResponse.ProtoAdapter_GetGeoIp2InfoResponse();
   private static final long serialVersionUID = 0L;
   /**
    * Null means absent: encode then writes nothing for tag 1, and toString leaves the field out.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.GeoIp2Info#ADAPTER",
      tag = 1
   )
   public final GeoIp2Info geo_ip_2_info;

   public GetGeoIp2InfoResponse(GeoIp2Info geo_ip_2_info) {
      this(geo_ip_2_info, ByteString.EMPTY);
   }

   public GetGeoIp2InfoResponse(GeoIp2Info geo_ip_2_info, ByteString unknownFields) {
      // The unknown field bytes are stored so that encode() can write them back after the known
      // field.
      super(ADAPTER, unknownFields);
      this.geo_ip_2_info = geo_ip_2_info;
   }

   @Override
   public GetGeoIp2InfoResponse.Builder newBuilder() {
      GetGeoIp2InfoResponse.Builder builder = new GetGeoIp2InfoResponse.Builder();
      // The copy refers to the same GeoIp2Info instance, and the unknown fields are carried over
      // so build() reproduces them.
      builder.geo_ip_2_info = this.geo_ip_2_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetGeoIp2InfoResponse)) {
         return false;
      } else {
         GetGeoIp2InfoResponse o = (GetGeoIp2InfoResponse)other;
         // Null-safe comparison, so two responses both lacking geo_ip_2_info are equal when their
         // unknown bytes match.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.geo_ip_2_info, o.geo_ip_2_info);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
      // null nested value contributes 0 after the multiply by 37.
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.geo_ip_2_info != null ? this.geo_ip_2_info.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only a present geo_ip_2_info is printed, so a null value leaves the builder empty.
      if (this.geo_ip_2_info != null) {
         builder.append(", geo_ip_2_info=").append(this.geo_ip_2_info);
      }

      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetGeoIp2InfoResponse{", '}');
   }

   public static final class ProtoAdapter_GetGeoIp2InfoResponse extends ProtoAdapter<GetGeoIp2InfoResponse> {
      public ProtoAdapter_GetGeoIp2InfoResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, GetGeoIp2InfoResponse.class);
      }

      @Override
      public int encodedSize(GetGeoIp2InfoResponse value) {
         // A null nested message contributes 0 bytes, matching encode(), which writes nothing for
         // it.
         return GeoIp2Info.ADAPTER.encodedSizeWithTag(1, value.geo_ip_2_info) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GetGeoIp2InfoResponse value) throws IOException {
         GeoIp2Info.ADAPTER.encodeWithTag(writer, 1, value.geo_ip_2_info);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public GetGeoIp2InfoResponse decode(ProtoReader reader) throws IOException {
         GetGeoIp2InfoResponse.Builder builder = new GetGeoIp2InfoResponse.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 ends this message; the buffered unknown fields are attached before build(), which
            // cannot fail here.
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // A repeated tag 1 replaces the earlier nested value rather than merging the two.
            if (tag == 1) {
               builder.geo_ip_2_info(GeoIp2Info.ADAPTER.decode(reader));
            } else {
               reader.readUnknownField(tag);
            }
         }
      }

      @Override
      public GetGeoIp2InfoResponse redact(GetGeoIp2InfoResponse value) {
         GetGeoIp2InfoResponse.Builder builder = value.newBuilder();
         // Redaction is applied only to a present value, and the redacted result replaces it in
         // the builder, leaving the original message's field untouched.
         if (builder.geo_ip_2_info != null) {
            builder.geo_ip_2_info = GeoIp2Info.ADAPTER.redact(builder.geo_ip_2_info);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetGeoIp2InfoResponse, GetGeoIp2InfoResponse.Builder> {
      public GeoIp2Info geo_ip_2_info;

      public GetGeoIp2InfoResponse.Builder geo_ip_2_info(GeoIp2Info geo_ip_2_info) {
         this.geo_ip_2_info = geo_ip_2_info;
         return this;
      }

      @Override
      public GetGeoIp2InfoResponse build() {
         // With no required fields, build() never throws for missing data.
         return new GetGeoIp2InfoResponse(this.geo_ip_2_info, super.buildUnknownFields());
      }
   }
}
