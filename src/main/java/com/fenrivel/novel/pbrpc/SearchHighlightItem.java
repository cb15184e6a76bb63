/*
 * Models one search highlight as a protobuf message on the Wire runtime, with two optional
 * strings: text under tag 1 and rich_text under tag 2. The nested adapter reads wire bytes into a
 * Builder and builds a message from it, and writes a message back out field by field. Any tag
 * other than 1 or 2 is carried along as unknown-field bytes and appended after the known fields
 * when re-encoding. newBuilder and Builder.build move values both ways, so a message can be copied
 * and edited without losing those bytes.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SearchHighlightItem extends Message<SearchHighlightItem, SearchHighlightItem.Builder> {
   /**
    * Single adapter instance passed to every constructor's super call; the Message base class uses
    * it to serialize the message.
    */
   public static final ProtoAdapter<SearchHighlightItem> ADAPTER = new SearchHighlightItem.ProtoAdapter_SearchHighlightItem();
   private static final long serialVersionUID = 0L;
   public static final String DEFAULT_TEXT = "";
   public static final String DEFAULT_RICH_TEXT = "";
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String text;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String rich_text;

   public SearchHighlightItem(String text, String rich_text) {
      this(text, rich_text, ByteString.EMPTY);
   }

   public SearchHighlightItem(String text, String rich_text, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.text = text;
      this.rich_text = rich_text;
   }

   /**
    * Leaves both fields null, which encode treats as absent.
    */
   public SearchHighlightItem() {
      super(ADAPTER, ByteString.EMPTY);
   }

   @Override
   public Builder newBuilder() {
      Builder builder = new Builder();
      builder.text = this.text;
      builder.rich_text = this.rich_text;
      // Copying the unknown bytes means a decode, edit and build cycle keeps tags this class does
      // not model.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SearchHighlightItem)) {
         return false;
      } else {
         SearchHighlightItem o = (SearchHighlightItem)other;
         // Unknown fields are compared first, so items with equal text and rich_text but different
         // unrecognised bytes are not equal; Internal.equals lets null match null.
         return !this.unknownFields().equals(o.unknownFields())
            ? false
            : (
               !Internal.equals(this.text, o.text)
                  ? false
                  : Internal.equals(this.rich_text, o.rich_text)
            );
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in the base-class field, where 0 means not yet computed, so a message
      // whose hash really is 0 recomputes it on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = 37 * result + (this.text != null ? this.text.hashCode() : 0);
         result = 37 * result + (this.rich_text != null ? this.rich_text.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.text != null) {
         builder.append(", text=").append(this.text);
      }

      if (this.rich_text != null) {
         builder.append(", rich_text=").append(this.rich_text);
      }

      // Every appended segment starts with the two-character ", " separator, hence the 0 to 2
      // range handed over together with the class-name prefix and the closing brace.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "SearchHighlightItem{", '}').toString();
   }

   public static final class ProtoAdapter_SearchHighlightItem extends ProtoAdapter<SearchHighlightItem> {
      public ProtoAdapter_SearchHighlightItem() {
         super(FieldEncoding.LENGTH_DELIMITED, SearchHighlightItem.class);
      }

      @Override
      public SearchHighlightItem decode(ProtoReader reader) throws IOException {
         long token = reader.beginMessage();
         SearchHighlightItem.Builder builder = new SearchHighlightItem.Builder();

         while(true) {
            // nextTag returns -1 once this message's bytes are used up; only then are the
            // collected unknown fields attached and the message built.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            if (nextTag != 1) {
               if (nextTag != 2) {
                  // Other tags are read into the reader's unknown-field buffer rather than
                  // dropped, and come back from endMessageAndGetUnknownFields.
                  reader.readUnknownField(nextTag);
               } else {
                  builder.rich_text(ProtoAdapter.STRING.decode(reader));
               }
            } else {
               builder.text(ProtoAdapter.STRING.decode(reader));
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, SearchHighlightItem value) throws IOException {
         // encodeWithTag writes nothing for a null value, so unset fields take no bytes.
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rich_text);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(SearchHighlightItem value) {
         // Each present string costs one key byte, a varint length and its UTF-8 bytes; text "ab"
         // alone gives 1 + 1 + 2 = 4, plus the unknown-field length.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.rich_text)
            + value.unknownFields().size();
      }

      @Override
      public SearchHighlightItem redact(SearchHighlightItem value) {
         // No field is marked redacted, so redaction only strips the unknown fields.
         Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<SearchHighlightItem, Builder> {
      public String text;
      public String rich_text;

      @Override
      public SearchHighlightItem build() {
         return new SearchHighlightItem(this.text, this.rich_text, this.buildUnknownFields());
      }

      public Builder rich_text(String rich_text) {
         this.rich_text = rich_text;
         return this;
      }

      public Builder text(String text) {
         this.text = text;
         return this;
      }
   }
}
