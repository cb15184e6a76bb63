/*
 * Carries a did (int64, tag 1) and an app_id (int32, tag 2) as an immutable Wire protobuf message
 * in which both fields are required. Builder.build() throws when either is missing, and decode
 * ends by calling build(), so a payload lacking either tag fails to decode. The adapter writes
 * did, then app_id, then any unknown bytes, and encodedSize adds up the same parts. redact()
 * removes only the unknown fields.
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

public final class GetInstallationByAppIdRequest extends Message<GetInstallationByAppIdRequest, GetInstallationByAppIdRequest.Builder> {
   public static final ProtoAdapter<GetInstallationByAppIdRequest> ADAPTER = new GetInstallationByAppIdRequest.ProtoAdapter_GetInstallationByAppIdRequest();
   public static final Integer DEFAULT_APP_ID = 0;
   public static final Long DEFAULT_DID = 0L;
   private static final long serialVersionUID = 0L;
   /**
    * Declared before did but carries tag 2; encode and decode follow tag numbers, not declaration
    * order.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Integer app_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long did;

   /**
    * Arguments come in tag order with did first, unlike the field declarations, and unknown fields
    * start empty.
    */
   public GetInstallationByAppIdRequest(Long did, Integer app_id) {
      this(did, app_id, ByteString.EMPTY);
   }

   public GetInstallationByAppIdRequest(Long did, Integer app_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.did = did;
      this.app_id = app_id;
   }

   public GetInstallationByAppIdRequest.Builder newBuilder() {
      GetInstallationByAppIdRequest.Builder builder = new GetInstallationByAppIdRequest.Builder();
      builder.did = this.did;
      builder.app_id = this.app_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof GetInstallationByAppIdRequest)) {
         return false;
      } else {
         GetInstallationByAppIdRequest other = (GetInstallationByAppIdRequest) o;
         // Compares did and app_id with their own equals, which presumes both are set, as build()
         // requires for messages from the builder or from decode.
         return !this.unknownFields().equals(other.unknownFields()) || !this.did.equals(other.did) || !this.app_id.equals(other.app_id)?false:true;
      }
   }

   public int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      if(cached == 0) {
         int unknownHash = this.unknownFields().hashCode();
         int didHash = this.did.hashCode();
         int appIdHash = this.app_id.hashCode();
         // With did 5L (whose Long hash is 5), app_id 3 and unknown-field hash u, the result is
         // (u*37+5)*37+3 = u*1369+188; a result of 0 is indistinguishable from the not-yet-cached
         // marker.
         result = (unknownHash * 37 + didHash) * 37 + appIdHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      // Both fields are printed unconditionally because neither may be absent; the starting text
      // opens with the two-character ", " that the range 0 to 2 below covers.
      StringBuilder builder = AppUtils.newBuilderWithText(", did=");
      builder.append(this.did);
      builder.append(", app_id=");
      builder.append(this.app_id);
      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetInstallationByAppIdRequest{", '}');
   }

   public static final class ProtoAdapter_GetInstallationByAppIdRequest extends ProtoAdapter<GetInstallationByAppIdRequest> {
      public ProtoAdapter_GetInstallationByAppIdRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetInstallationByAppIdRequest.class);
      }

      public GetInstallationByAppIdRequest decode(ProtoReader reader) throws IOException {
         GetInstallationByAppIdRequest.Builder builder = new GetInstallationByAppIdRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               // build() throws here if tag 1 or tag 2 never appeared, so decoding fails instead
               // of returning a partial request.
               return builder.build();
            }

            // Tag 1 goes to did, tag 2 goes to app_id, and any other tag is kept as an unknown
            // field; a repeated tag overwrites the earlier value.
            if(tag != 1) {
               if(tag != 2) {
                  reader.readUnknownField(tag);
               } else {
                  builder.app_id(ProtoAdapter.INT32.decode(reader));
               }
            } else {
               builder.did(ProtoAdapter.INT64.decode(reader));
            }
         }
      }

      public void encode(ProtoWriter writer, GetInstallationByAppIdRequest request) throws IOException {
         // Both values are expected to be present, so both tags are always written in a message
         // produced by build(), followed by the unknown bytes.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, request.did);
         ProtoAdapter.INT32.encodeWithTag(writer, 2, request.app_id);
         writer.writeBytes(request.unknownFields());
      }

      public int encodedSize(GetInstallationByAppIdRequest request) {
         int didSize = ProtoAdapter.INT64.encodedSizeWithTag(1, request.did);
         int appIdSize = ProtoAdapter.INT32.encodedSizeWithTag(2, request.app_id);
         return request.unknownFields().size() + (didSize + appIdSize);
      }

      /**
       * Neither field is marked as redacted, so only the unknown fields are dropped and did and
       * app_id pass through unchanged.
       */
      public GetInstallationByAppIdRequest redact(GetInstallationByAppIdRequest request) {
         GetInstallationByAppIdRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetInstallationByAppIdRequest, GetInstallationByAppIdRequest.Builder> {
      public Integer app_id;
      public Long did;

      public GetInstallationByAppIdRequest.Builder app_id(Integer app_id) {
         this.app_id = app_id;
         return this;
      }

      public GetInstallationByAppIdRequest build() {
         Long did = this.did;
         // Both fields must be set; Internal.missingRequiredFields builds an exception that names
         // each null field, for example only "did" when just app_id was supplied.
         if(did == null || this.app_id == null) {
            throw Internal.missingRequiredFields(did, "did", this.app_id, "app_id");
         }
         return new GetInstallationByAppIdRequest(this.did, this.app_id, super.buildUnknownFields());
      }

      public GetInstallationByAppIdRequest.Builder did(Long did) {
         this.did = did;
         return this;
      }
   }
}
