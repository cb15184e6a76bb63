/*
 * Defines a Wire protobuf message with six optional fields: int32 app_id and scene, int64 user_id,
 * identity_id and amount, and a string reason. The nested adapter decodes by filling a Builder tag
 * by tag, keeping unrecognized tags as unknown fields, and encodes the fields in tag order 1 to 6
 * followed by those unknown bytes, so encode and encodedSize must stay in step. The Builder does
 * no validation, so any mix of null fields yields a message.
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

public final class RollBackWithdrawIncomeRecord extends Message<RollBackWithdrawIncomeRecord, RollBackWithdrawIncomeRecord.Builder> {
   /**
    * Single codec instance, passed to the Message superclass by every constructor call and used
    * for all wire reads and writes of this type.
    */
   public static final ProtoAdapter<RollBackWithdrawIncomeRecord> ADAPTER = new RollBackWithdrawIncomeRecord.ProtoAdapter_RollBackWithdrawIncomeRecord();
   /**
    * These defaults are not applied anywhere in this class: unset fields stay null in both the
    * Builder and the message.
    */
   public static final Integer DEFAULT_APP_ID;
   public static final Long DEFAULT_USER_ID;
   public static final Integer DEFAULT_SCENE;
   public static final Long DEFAULT_IDENTITY_ID;
   public static final Long DEFAULT_AMOUNT;
   public static final String DEFAULT_REASON= "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
   )
   public final Integer app_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
   )
   public final Long user_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
   )
   public final Integer scene;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
   )
   public final Long identity_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 5
   )
   public final Long amount;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
   )
   public final String reason;

   /**
    * Convenience form for a message with no unknown fields; it delegates with ByteString.EMPTY.
    */
   public RollBackWithdrawIncomeRecord(Integer app_id, Long user_id, Integer scene, Long identity_id, Long amount, String reason) {
      this(app_id, user_id, scene, identity_id, amount, reason, ByteString.EMPTY);
   }

   /**
    * Stores every argument as given; any of them may be null.
    */
   public RollBackWithdrawIncomeRecord(final Integer app_id, final Long user_id, final Integer scene, final Long identity_id, final Long amount, final String reason, final ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.app_id = app_id;
      this.user_id = user_id;
      this.scene = scene;
      this.identity_id = identity_id;
      this.amount = amount;
      this.reason = reason;
   }

   @Override
   public Builder newBuilder() {
      // Copies every field and the unknown fields, so build() on the returned builder yields an
      // equal message until something is changed.
      Builder builder = new Builder();
      builder.app_id = this.app_id;
      builder.user_id = this.user_id;
      builder.scene = this.scene;
      builder.identity_id = this.identity_id;
      builder.amount = this.amount;
      builder.reason = this.reason;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RollBackWithdrawIncomeRecord)) {
         return false;
      } else {
         RollBackWithdrawIncomeRecord that = (RollBackWithdrawIncomeRecord)other;
         // Unknown fields are compared first, then each field null-safely through Internal.equals
         // in declaration order, stopping at the first difference.
         return !this.unknownFields().equals(that.unknownFields()) ? false : (!Internal.equals(this.app_id, that.app_id) ? false : (!Internal.equals(this.user_id, that.user_id) ? false : (!Internal.equals(this.scene, that.scene) ? false : (!Internal.equals(this.identity_id, that.identity_id) ? false : (!Internal.equals(this.amount, that.amount) ? false : Internal.equals(this.reason, that.reason))))));
      }
   }

   @Override
   public int hashCode() {
      // The computed hash is cached in the inherited hashCode field; 0 means not yet computed, so
      // a message whose hash really is 0 is recomputed on every call.
      int result = this.hashCode;
      if (result != 0) {
         return result;
      } else {
         int hash = this.unknownFields().hashCode();
         Integer intValue = this.app_id;
         // Each field's hash (0 when null) is added and then multiplied by 37, wrapping on int
         // overflow; with every field null and unknown-fields hash u, the result is u*37^6, since
         // there are six multiplications and reason adds nothing.
         hash = (hash * 37 + (intValue != null ? intValue.hashCode() : 0)) * 37;
         Long longValue = this.user_id;
         hash = (hash + (longValue != null ? longValue.hashCode() : 0)) * 37;
         intValue = this.scene;
         hash = (hash + (intValue != null ? intValue.hashCode() : 0)) * 37;
         longValue = this.identity_id;
         hash = (hash + (longValue != null ? longValue.hashCode() : 0)) * 37;
         longValue = this.amount;
         hash = (hash + (longValue != null ? longValue.hashCode() : 0)) * 37;
         String reason = this.reason;
         result = hash + (reason != null ? reason.hashCode() : 0);
         this.hashCode = result;
         return result;
      }
   }

   @Override
   public String toString() {
      // Only non-null fields appear, each after a ", name=" separator; a message with every field
      // null leaves the builder empty.
      StringBuilder builder = new StringBuilder();
      if (this.app_id != null) {
         builder.append(", app_id=");
         builder.append(this.app_id);
      }

      if (this.user_id != null) {
         builder.append(", user_id=");
         builder.append(this.user_id);
      }

      if (this.scene != null) {
         builder.append(", scene=");
         builder.append(this.scene);
      }

      if (this.identity_id != null) {
         builder.append(", identity_id=");
         builder.append(this.identity_id);
      }

      if (this.amount != null) {
         builder.append(", amount=");
         builder.append(this.amount);
      }

      if (this.reason != null) {
         builder.append(", reason=");
         builder.append(this.reason);
      }

      // The range 0 to 2 passed here spans the two characters of the ", " separator.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "RollBackWithdrawIncomeRecord{", '}');
   }

   static {
      // DEFAULT_SCENE reuses DEFAULT_APP_ID, and the identity and amount defaults chain from
      // DEFAULT_USER_ID, so all numeric defaults are 0.
      DEFAULT_APP_ID = 0;
      DEFAULT_USER_ID = 0L;
      DEFAULT_SCENE = DEFAULT_APP_ID;
      DEFAULT_IDENTITY_ID = DEFAULT_USER_ID;
      DEFAULT_AMOUNT = DEFAULT_IDENTITY_ID;
   }

   public static final class ProtoAdapter_RollBackWithdrawIncomeRecord extends ProtoAdapter<RollBackWithdrawIncomeRecord> {
      public ProtoAdapter_RollBackWithdrawIncomeRecord() {
         // Codec using LENGTH_DELIMITED encoding, as embedded protobuf messages do.
         super(FieldEncoding.LENGTH_DELIMITED, RollBackWithdrawIncomeRecord.class);
      }

      @Override
      public RollBackWithdrawIncomeRecord decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // At the end of this message the collected unknown fields are attached and the builder
            // is built; no field is required, so this step has no missing-field check.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            // A repeated tag overwrites the earlier value through the setter, so the last
            // occurrence wins.
            case 1:
               builder.app_id(ProtoAdapter.INT32.decode(reader));
               break;
            case 2:
               builder.user_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 3:
               builder.scene(ProtoAdapter.INT32.decode(reader));
               break;
            case 4:
               builder.identity_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 5:
               builder.amount(ProtoAdapter.INT64.decode(reader));
               break;
            case 6:
               builder.reason(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // Unrecognized tags go into the reader's unknown-field buffer, which is collected
               // at the end-of-message step.
               reader.readUnknownField(tag);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, RollBackWithdrawIncomeRecord value) throws IOException {
         // Adapters are held in locals and reused for fields of the same type; fields go out in
         // tag order, and encodeWithTag writes nothing for a null value.
         ProtoAdapter<Integer> intAdapter = ProtoAdapter.INT32;
         intAdapter.encodeWithTag(writer, 1, value.app_id);
         ProtoAdapter<Long> longAdapter = ProtoAdapter.INT64;
         longAdapter.encodeWithTag(writer, 2, value.user_id);
         intAdapter.encodeWithTag(writer, 3, value.scene);
         longAdapter.encodeWithTag(writer, 4, value.identity_id);
         longAdapter.encodeWithTag(writer, 5, value.amount);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, value.reason);
         // Unknown fields kept from decoding are written back unchanged after the known ones.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(RollBackWithdrawIncomeRecord value) {
         ProtoAdapter<Integer> intAdapter = ProtoAdapter.INT32;
         int appIdSize = intAdapter.encodedSizeWithTag(1, value.app_id);
         ProtoAdapter<Long> longAdapter = ProtoAdapter.INT64;
         // Sum of each field's tagged size plus the raw unknown-field byte count, matching what
         // encode writes.
         return appIdSize + longAdapter.encodedSizeWithTag(2, value.user_id) + intAdapter.encodedSizeWithTag(3, value.scene) + longAdapter.encodedSizeWithTag(4, value.identity_id) + longAdapter.encodedSizeWithTag(5, value.amount) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.reason) + value.unknownFields().size();
      }

      @Override
      public RollBackWithdrawIncomeRecord redact(RollBackWithdrawIncomeRecord value) {
         // No field is marked for redaction, so redaction only drops the unknown fields from a
         // builder copy, leaving the original message unchanged.
         Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Public fields with chainable setters; with no explicit constructor every field starts null.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<RollBackWithdrawIncomeRecord, Builder> {
      public Integer app_id;
      public Long user_id;
      public Integer scene;
      public Long identity_id;
      public Long amount;
      public String reason;

      public Builder app_id(Integer app_id) {
         this.app_id = app_id;
         return this;
      }

      public Builder user_id(Long user_id) {
         this.user_id = user_id;
         return this;
      }

      public Builder scene(Integer scene) {
         this.scene = scene;
         return this;
      }

      public Builder identity_id(Long identity_id) {
         this.identity_id = identity_id;
         return this;
      }

      public Builder amount(Long amount) {
         this.amount = amount;
         return this;
      }

      public Builder reason(String reason) {
         this.reason = reason;
         return this;
      }

      @Override
      public RollBackWithdrawIncomeRecord build() {
         // Builds from whatever is set, plus the unknown fields gathered through addUnknownFields.
         return new RollBackWithdrawIncomeRecord(this.app_id, this.user_id, this.scene, this.identity_id, this.amount, this.reason, this.buildUnknownFields());
      }
   }
}
