/*
 * Wraps a did (int64, tag 1) and a product_id (int32, tag 2) as an immutable Wire protobuf
 * message, with both fields required. Values flow from the wire through
 * ProtoAdapter_GetInstallationByProductIdRequest.decode into a Builder, whose build() rejects a
 * request missing either field. encode writes did, then product_id, then the preserved unknown
 * bytes, and encodedSize must add up to the same count. equals and hashCode cover the two fields
 * and the unknown bytes, and redact() strips only the unknown bytes.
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

public final class GetInstallationByProductIdRequest extends Message<GetInstallationByProductIdRequest, GetInstallationByProductIdRequest.Builder> {
   public static final ProtoAdapter<GetInstallationByProductIdRequest> ADAPTER = new GetInstallationByProductIdRequest.ProtoAdapter_GetInstallationByProductIdRequest();
   public static final Long DEFAULT_DID = 0L;
   public static final Integer DEFAULT_PRODUCT_ID = 0;
   private static final long serialVersionUID = 0L;
   /**
    * Required, so a message from build() or decode always has a value here; the field still holds
    * a boxed Long because the builder uses null to mean "not set yet".
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long did;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Integer product_id;

   /**
    * Starts with ByteString.EMPTY as the unknown fields and, unlike build(), does not check that
    * did and product_id are non-null.
    */
   public GetInstallationByProductIdRequest(Long did, Integer product_id) {
      this(did, product_id, ByteString.EMPTY);
   }

   public GetInstallationByProductIdRequest(Long did, Integer product_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.did = did;
      this.product_id = product_id;
   }

   public GetInstallationByProductIdRequest.Builder newBuilder() {
      GetInstallationByProductIdRequest.Builder builder = new GetInstallationByProductIdRequest.Builder();
      builder.did = this.did;
      builder.product_id = this.product_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof GetInstallationByProductIdRequest)) {
         return false;
      } else {
         GetInstallationByProductIdRequest other = (GetInstallationByProductIdRequest) o;
         // Calls equals on did and product_id directly, relying on both being set as build()
         // enforces; the unknown bytes must also match for two requests to be equal.
         return !this.unknownFields().equals(other.unknownFields()) || !this.did.equals(other.did) || !this.product_id.equals(other.product_id)?false:true;
      }
   }

   public int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      if(cached == 0) {
         int unknownHash = this.unknownFields().hashCode();
         int didHash = this.did.hashCode();
         int productIdHash = this.product_id.hashCode();
         // For did 7L (whose Long hash is 7), product_id 2 and unknown-field hash u, this gives
         // (u*37+7)*37+2 = u*1369+261, which is stored in the inherited cache field unless it is
         // 0.
         result = (unknownHash * 37 + didHash) * 37 + productIdHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      // Both values are appended without null checks since both are required, and the first
      // entry's leading ", " is what the range 0 to 2 below covers.
      StringBuilder builder = AppUtils.newBuilderWithText(", did=");
      builder.append(this.did);
      builder.append(", product_id=");
      builder.append(this.product_id);
      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetInstallationByProductIdRequest{", '}');
   }

   public static final class ProtoAdapter_GetInstallationByProductIdRequest extends ProtoAdapter<GetInstallationByProductIdRequest> {
      public ProtoAdapter_GetInstallationByProductIdRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetInstallationByProductIdRequest.class);
      }

      public GetInstallationByProductIdRequest decode(ProtoReader reader) throws IOException {
         GetInstallationByProductIdRequest.Builder builder = new GetInstallationByProductIdRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               // Calls build(), which throws when tag 1 or tag 2 was never read, so an incomplete
               // payload raises an error instead of producing a request.
               return builder.build();
            }

            // Tag 1 sets did, tag 2 sets product_id, and everything else is skipped into the
            // unknown fields; a tag seen twice keeps its last value.
            if(tag != 1) {
               if(tag != 2) {
                  reader.readUnknownField(tag);
               } else {
                  builder.product_id(ProtoAdapter.INT32.decode(reader));
               }
            } else {
               builder.did(ProtoAdapter.INT64.decode(reader));
            }
         }
      }

      public void encode(ProtoWriter writer, GetInstallationByProductIdRequest request) throws IOException {
         // Written in tag order, did before product_id, with the unknown bytes appended after both
         // so they survive a decode and encode round trip.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, request.did);
         ProtoAdapter.INT32.encodeWithTag(writer, 2, request.product_id);
         writer.writeBytes(request.unknownFields());
      }

      public int encodedSize(GetInstallationByProductIdRequest request) {
         int didSize = ProtoAdapter.INT64.encodedSizeWithTag(1, request.did);
         int productIdSize = ProtoAdapter.INT32.encodedSizeWithTag(2, request.product_id);
         return request.unknownFields().size() + (didSize + productIdSize);
      }

      /**
       * Neither field is marked as redacted, so the copy keeps did and product_id and loses only
       * the unknown bytes; build() re-checks both required fields.
       */
      public GetInstallationByProductIdRequest redact(GetInstallationByProductIdRequest request) {
         GetInstallationByProductIdRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetInstallationByProductIdRequest, GetInstallationByProductIdRequest.Builder> {
      public Long did;
      public Integer product_id;

      public GetInstallationByProductIdRequest build() {
         Long did = this.did;
         // Throws the exception from Internal.missingRequiredFields, which lists each field that
         // is still null, for example "product_id" when only did was supplied.
         if(did == null || this.product_id == null) {
            throw Internal.missingRequiredFields(did, "did", this.product_id, "product_id");
         }
         return new GetInstallationByProductIdRequest(this.did, this.product_id, super.buildUnknownFields());
      }

      public GetInstallationByProductIdRequest.Builder did(Long did) {
         this.did = did;
         return this;
      }

      public GetInstallationByProductIdRequest.Builder product_id(Integer product_id) {
         this.product_id = product_id;
         return this;
      }
   }
}
