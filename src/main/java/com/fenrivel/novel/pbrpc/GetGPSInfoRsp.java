/*
 * Wraps an optional Location message under tag 1 as a protobuf response and serializes it through
 * its nested Wire adapter. Encoding hands the nested bytes to Location.ADAPTER and appends the
 * unknown fields kept from decoding. Decoding fills a Builder and builds it, and since there is no
 * required field to check, this step cannot fail on missing data. Redaction descends into the
 * location so that Location's own redaction rules apply.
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

public final class GetGPSInfoRsp extends Message<GetGPSInfoRsp, GetGPSInfoRsp.Builder> {
   public static final ProtoAdapter<GetGPSInfoRsp> ADAPTER = new GetGPSInfoRsp.ProtoAdapter_GetGPSInfoRsp();
   private static final long serialVersionUID = 0L;
   /**
    * Optional: null means the response carries no location, and nothing is then written for tag 1.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 1
   )
   public final Location location;

   public GetGPSInfoRsp(Location location) {
      this(location, ByteString.EMPTY);
   }

   public GetGPSInfoRsp(Location location, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.location = location;
   }

   @Override
   public GetGPSInfoRsp.Builder newBuilder() {
      GetGPSInfoRsp.Builder builder = new GetGPSInfoRsp.Builder();
      builder.location = this.location;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetGPSInfoRsp)) {
         return false;
      } else {
         GetGPSInfoRsp o = (GetGPSInfoRsp)other;
         // Location equality is delegated to Location.equals via the null-safe Internal.equals,
         // and the unknown field bytes must match as well.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.location, o.location);
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in the inherited hashCode field, with 0 marking it as uncomputed; when
      // location is null the result is just the unknown fields' hash times 37.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.location != null ? this.location.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // The builder starts empty because the only field is optional and may add nothing.
      StringBuilder builder = new StringBuilder();
      if (this.location != null) {
         builder.append(", location=").append(this.location);
      }

      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetGPSInfoRsp{", '}');
   }

   public static final class ProtoAdapter_GetGPSInfoRsp extends ProtoAdapter<GetGPSInfoRsp> {
      public ProtoAdapter_GetGPSInfoRsp() {
         super(FieldEncoding.LENGTH_DELIMITED, GetGPSInfoRsp.class);
      }

      @Override
      public int encodedSize(GetGPSInfoRsp value) {
         // Location.ADAPTER sizes the nested message including its tag and length prefix, and a
         // null location adds 0.
         return Location.ADAPTER.encodedSizeWithTag(1, value.location) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GetGPSInfoRsp value) throws IOException {
         Location.ADAPTER.encodeWithTag(writer, 1, value.location);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public GetGPSInfoRsp decode(ProtoReader reader) throws IOException {
         GetGPSInfoRsp.Builder builder = new GetGPSInfoRsp.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Tag 1 is decoded as a nested Location; a repeated tag 1 replaces the earlier value
            // rather than merging with it.
            if (tag == 1) {
               builder.location(Location.ADAPTER.decode(reader));
            } else {
               reader.readUnknownField(tag);
            }
         }
      }

      @Override
      public GetGPSInfoRsp redact(GetGPSInfoRsp value) {
         GetGPSInfoRsp.Builder builder = value.newBuilder();
         // Redaction is applied only to a present location, and the redacted copy replaces it in
         // the builder, so the final field of the original message is left untouched.
         if (builder.location != null) {
            builder.location = Location.ADAPTER.redact(builder.location);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetGPSInfoRsp, GetGPSInfoRsp.Builder> {
      public Location location;

      public GetGPSInfoRsp.Builder location(Location location) {
         this.location = location;
         return this;
      }

      @Override
      public GetGPSInfoRsp build() {
         // With no required fields, build() never throws for missing data, and an empty builder
         // gives a response whose location is null.
         return new GetGPSInfoRsp(this.location, super.buildUnknownFields());
      }
   }
}
