/*
 * Holds the reply to a cell-change request as an immutable protobuf message and converts it to and
 * from the wire format. The payload sits at tag 1 and four status fields sit at tags 251 to 254.
 * Instances come from the constructors or from Builder, whose build() passes any collected unknown
 * fields to the full constructor. The nested adapter writes the fields in tag order followed by
 * the raw unknown bytes, reads them back through a Builder, and makes redacted copies. Any field
 * may be null, since the constructors do not apply the DEFAULT_ constants.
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

public final class GetCellChangeResponse extends Message<GetCellChangeResponse, GetCellChangeResponse.Builder> {
   /**
    * Created during class initialization and passed to every instance through super, so Message
    * can use it for serialization.
    */
   public static final ProtoAdapter<GetCellChangeResponse> ADAPTER = new GetCellChangeResponse.ProtoAdapter_GetCellChangeResponse();

   private static final long serialVersionUID = 0L;
   public static final String DEFAULT_MESSAGE = "";
   public static final String DEFAULT_LOG_ID = "";
   /**
    * Assigned ApiErrorCode.SUCCESS in the static block at the end of the class rather than inline.
    */
   public static final ApiErrorCode DEFAULT_CODE;
   public static final String DEFAULT_TT_STABLE = "";
   @WireField(
           tag = 1,
           adapter = "com.fenrivel.novel.pbrpc.CellChangeData#ADAPTER"
   )
   public final CellChangeData data;
   /**
    * These tag numbers must match the ones used in the adapter's encodedSize, encode and decode.
    */
   @WireField(
           tag = 251,
           adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String tt_stable;
   @WireField(
           tag = 252,
           adapter = "com.fenrivel.novel.pbrpc.ApiErrorCode#ADAPTER"
   )
   public final ApiErrorCode code;
   @WireField(
           tag = 253,
           adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String message;
   @WireField(
           tag = 254,
           adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String log_id;

   public GetCellChangeResponse(CellChangeData data, String tt_stable, ApiErrorCode code, String message, String log_id) {
      // Passes ByteString.EMPTY so that callers who have no preserved unknown data still get a
      // non-null unknownFields().
      this(data, tt_stable, code, message, log_id, ByteString.EMPTY);
   }

   public GetCellChangeResponse(CellChangeData data, String tt_stable, ApiErrorCode code, String message, String log_id, ByteString unknownFields) {
      // Message keeps the adapter and the unknown bytes, which encode writes back out and equals
      // compares.
      super(ADAPTER, unknownFields);
      this.data = data;
      this.tt_stable = tt_stable;
      this.code = code;
      this.message = message;
      this.log_id = log_id;
   }

   /**
    * Copies every field plus the unknown bytes, so calling build() on an unchanged copy yields an
    * equal message; redact depends on this.
    */
   public GetCellChangeResponse.Builder newBuilder() {
      GetCellChangeResponse.Builder builder = new GetCellChangeResponse.Builder();
      builder.data = this.data;
      builder.tt_stable = this.tt_stable;
      builder.code = this.code;
      builder.message = this.message;
      builder.log_id = this.log_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetCellChangeResponse)) {
         return false;
      } else {
         GetCellChangeResponse o = (GetCellChangeResponse)other;
         // Unknown fields are compared first, so two messages with identical known fields but
         // different retained unknown bytes are not equal; Internal.equals treats two nulls as
         // equal.
         return !this.unknownFields().equals(o.unknownFields())?false:(!Internal.equals(this.data, o.data)?false:(!Internal.equals(this.tt_stable, o.tt_stable)?false:(!Internal.equals(this.code, o.code)?false:(!Internal.equals(this.message, o.message)?false:Internal.equals(this.log_id, o.log_id)))));
      }
   }

   public int hashCode() {
      // Caches the hash in the hashCode field inherited from Message, with 0 meaning not yet
      // computed; a hash that truly comes out as 0 is simply recomputed on each call. The cache
      // stays valid because every field is final.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Each step multiplies by 37 and adds the field's hash, counting null as 0, so the order
         // of the fields affects the result.
         result = result * 37 + (this.data != null?this.data.hashCode():0);
         result = result * 37 + (this.tt_stable != null?this.tt_stable.hashCode():0);
         result = result * 37 + (this.code != null?this.code.hashCode():0);
         result = result * 37 + (this.message != null?this.message.hashCode():0);
         result = result * 37 + (this.log_id != null?this.log_id.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each present field is prefixed with ", " and null fields are left out entirely.
      if(this.data != null) {
         builder.append(", data=");
         builder.append(this.data);
      }

      if(this.tt_stable != null) {
         builder.append(", tt_stable=");
         builder.append(this.tt_stable);
      }

      if(this.code != null) {
         builder.append(", code=");
         builder.append(this.code);
      }

      if(this.message != null) {
         builder.append(", message=");
         builder.append(this.message);
      }

      if(this.log_id != null) {
         builder.append(", log_id=");
         builder.append(this.log_id);
      }

      // The first field's leading ", " occupies positions 0 to 2, the range passed here along with
      // the class-name prefix and the closing brace. For example, with data and code set, the
      // result reads GetCellChangeResponse{data=..., code=SUCCESS}.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetCellChangeResponse{", '}');
   }

   static {
      DEFAULT_CODE = ApiErrorCode.SUCCESS;
   }

   /**
    * Mutable counterpart of the message whose fields start as null; each setter returns this for
    * chaining.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GetCellChangeResponse, GetCellChangeResponse.Builder> {
      public CellChangeData data;
      public String tt_stable;
      public ApiErrorCode code;
      public String message;
      public String log_id;

      public GetCellChangeResponse.Builder data(CellChangeData data) {
         this.data = data;
         return this;
      }

      public GetCellChangeResponse.Builder tt_stable(String tt_stable) {
         this.tt_stable = tt_stable;
         return this;
      }

      public GetCellChangeResponse.Builder code(ApiErrorCode code) {
         this.code = code;
         return this;
      }

      public GetCellChangeResponse.Builder message(String message) {
         this.message = message;
         return this;
      }

      public GetCellChangeResponse.Builder log_id(String log_id) {
         this.log_id = log_id;
         return this;
      }

      public GetCellChangeResponse build() {
         // The unknown fields come from those collected through addUnknownFields or
         // addUnknownField.
         return new GetCellChangeResponse(this.data, this.tt_stable, this.code, this.message, this.log_id, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_GetCellChangeResponse extends ProtoAdapter<GetCellChangeResponse> {
      public ProtoAdapter_GetCellChangeResponse() {
         // LENGTH_DELIMITED is the encoding used when this message is nested as a field inside
         // another message.
         super(FieldEncoding.LENGTH_DELIMITED, GetCellChangeResponse.class);
      }

      public int encodedSize(GetCellChangeResponse value) {
         // Must add up exactly what encode writes; Wire's encodedSizeWithTag returns 0 for a null
         // value, so absent fields add nothing.
         return CellChangeData.ADAPTER.encodedSizeWithTag(1, value.data) + ProtoAdapter.STRING.encodedSizeWithTag(251, value.tt_stable) + ApiErrorCode.ADAPTER.encodedSizeWithTag(252, value.code) + ProtoAdapter.STRING.encodedSizeWithTag(253, value.message) + ProtoAdapter.STRING.encodedSizeWithTag(254, value.log_id) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, GetCellChangeResponse value) throws IOException {
         CellChangeData.ADAPTER.encodeWithTag(writer, 1, value.data);
         ProtoAdapter.STRING.encodeWithTag(writer, 251, value.tt_stable);
         ApiErrorCode.ADAPTER.encodeWithTag(writer, 252, value.code);
         ProtoAdapter.STRING.encodeWithTag(writer, 253, value.message);
         ProtoAdapter.STRING.encodeWithTag(writer, 254, value.log_id);
         // Unknown bytes go after the known fields, so fields unknown to this schema survive a
         // decode and re-encode.
         writer.writeBytes(value.unknownFields());
      }

      public GetCellChangeResponse decode(ProtoReader reader) throws IOException {
         GetCellChangeResponse.Builder builder = new GetCellChangeResponse.Builder();
         // The token must be handed back to endMessageAndGetUnknownFields once nextTag reports the
         // end of the message with -1.
         long token = reader.beginMessage();

         while(true) {
            while(true) {
               int tag = reader.nextTag();
               if(tag == -1) {
                  builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                  return builder.build();
               }

               switch(tag) {
               case 1:
                  // If tag 1 appears more than once, the setter overwrites the earlier value
                  // instead of merging it.
                  builder.data(CellChangeData.ADAPTER.decode(reader));
                  break;
               case 251:
                  builder.tt_stable(ProtoAdapter.STRING.decode(reader));
                  break;
               case 252:
                  // An enum number that ApiErrorCode does not define is kept as an unknown varint
                  // field under tag 252, so code stays null but re-encoding writes the number
                  // back.
                  try {
                     builder.code(ApiErrorCode.ADAPTER.decode(reader));
                  } catch (EnumConstantNotFoundException e) {
                     builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long)e.value));
                  }
                  break;
               case 253:
                  builder.message(ProtoAdapter.STRING.decode(reader));
                  break;
               case 254:
                  builder.log_id(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Unrecognized tags are buffered by the reader and returned later by
                  // endMessageAndGetUnknownFields.
                  reader.readUnknownField(tag);
               }
            }
         }
      }

      public GetCellChangeResponse redact(GetCellChangeResponse value) {
         GetCellChangeResponse.Builder builder = value.newBuilder();
         // Only the nested payload goes through its own adapter's redact; the strings and code are
         // kept as they are, while the unknown fields are dropped entirely.
         if(builder.data != null) {
            builder.data = CellChangeData.ADAPTER.redact(builder.data);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
