/*
 * Describes a search entry's source and target as a Wire protobuf message with five optional
 * fields: a WordType enum at tag 1, three strings for source id, source book id and jump schema at
 * tags 2 to 4, and an I18nNovelGenre enum at tag 5. Decoding runs tag by tag into a Builder,
 * keeping unknown tags and unmappable enum numbers as unknown-field bytes, and build() turns the
 * Builder into a message. Encoding writes tags 1 to 5 in order followed by those unknown bytes, so
 * a decode then encode keeps data this class does not model. SearchScrollItem embeds these
 * messages as a repeated field.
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

public final class SearchInfo extends Message<SearchInfo, SearchInfo.Builder> {
   public static final ProtoAdapter<SearchInfo> ADAPTER = new SearchInfo.ProtoAdapter_SearchInfo();
   private static final long serialVersionUID = 0L;
   /**
    * The DEFAULT_ constants are not substituted by the constructors or by decode; a field missing
    * from the wire stays null.
    */
   public static final WordType DEFAULT_WORD_TYPE = WordType.Text;
   public static final String DEFAULT_SEARCH_SOURCE_ID = "";
   public static final String DEFAULT_SEARCH_SOURCE_BOOK_ID = "";
   public static final String DEFAULT_SEARCH_JUMP_SCHEMA = "";
   public static final I18nNovelGenre DEFAULT_SEARCH_SOURCE_BOOK_GENRE = I18nNovelGenre.NOVEL;
   /**
    * Sent as a varint; a number with no WordType constant never reaches this field and is held in
    * the unknown fields instead.
    */
   @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.WordType#ADAPTER"
   )
   public WordType word_type;
   /**
    * Tags 2 to 4 are plain optional strings where null means absent.
    */
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String search_source_id;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String search_source_book_id;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String search_jump_schema;
   @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER"
   )
   public I18nNovelGenre search_source_book_genre;

   public SearchInfo(WordType word_type, String search_source_id, String search_source_book_id, String search_jump_schema, I18nNovelGenre search_source_book_genre) {
      this(word_type, search_source_id, search_source_book_id, search_jump_schema, search_source_book_genre, ByteString.EMPTY);
   }

   /**
    * Full constructor used by Builder.build; unknownFields goes to the base class and is what
    * unknownFields() later returns.
    */
   public SearchInfo(WordType word_type, String search_source_id, String search_source_book_id, String search_jump_schema, I18nNovelGenre search_source_book_genre, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.word_type = word_type;
      this.search_source_id = search_source_id;
      this.search_source_book_id = search_source_book_id;
      this.search_jump_schema = search_jump_schema;
      this.search_source_book_genre = search_source_book_genre;
   }

   /**
    * Leaves all five fields null and attaches no unknown fields.
    */
   public SearchInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   @Override
   public Builder newBuilder() {
      SearchInfo.Builder builder = new SearchInfo.Builder();
      builder.word_type = this.word_type;
      builder.search_source_id = this.search_source_id;
      builder.search_source_book_id = this.search_source_book_id;
      builder.search_jump_schema = this.search_jump_schema;
      builder.search_source_book_genre = this.search_source_book_genre;
      // Copying the unknown bytes keeps unmodelled tags and unmapped enum numbers through an edit
      // and rebuild.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SearchInfo)) {
         return false;
      } else {
         SearchInfo o = (SearchInfo)other;
         // Compares unknown bytes first, then the five fields in tag order, stopping at the first
         // mismatch; Internal.equals treats two nulls as equal.
         return !this.unknownFields().equals(o.unknownFields())
            ? false
            : (
               !Internal.equals(this.word_type, o.word_type)
                  ? false
                  : (
                     !Internal.equals(this.search_source_id, o.search_source_id)
                        ? false
                        : (
                           !Internal.equals(this.search_source_book_id, o.search_source_book_id)
                              ? false
                              : (
                                 !Internal.equals(this.search_jump_schema, o.search_jump_schema)
                                    ? false
                                    : Internal.equals(this.search_source_book_genre, o.search_source_book_genre)
                              )
                        )
                  )
            );
      }
   }

   @Override
   public int hashCode() {
      // Folds the unknown-fields hash, then each field in tag order, multiplying by 37 before
      // adding and counting null as 0; with all five null the result is the unknown-fields hash
      // times 37^5 = 69,343,957, wrapping on int overflow.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = 37 * result + (this.word_type != null ? this.word_type.hashCode() : 0);
         result = 37 * result + (this.search_source_id != null ? this.search_source_id.hashCode() : 0);
         result = 37 * result + (this.search_source_book_id != null ? this.search_source_book_id.hashCode() : 0);
         result = 37 * result + (this.search_jump_schema != null ? this.search_jump_schema.hashCode() : 0);
         result = 37 * result + (this.search_source_book_genre != null ? this.search_source_book_genre.hashCode() : 0);
         // Cached here, so later calls skip the computation unless the result came out 0.
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.word_type != null) {
         builder.append(", word_type=").append(this.word_type);
      }

      if (this.search_source_id != null) {
         builder.append(", search_source_id=").append(this.search_source_id);
      }

      if (this.search_source_book_id != null) {
         builder.append(", search_source_book_id=").append(this.search_source_book_id);
      }

      if (this.search_jump_schema != null) {
         builder.append(", search_jump_schema=").append(this.search_jump_schema);
      }

      if (this.search_source_book_genre != null) {
         builder.append(", search_source_book_genre=").append(this.search_source_book_genre);
      }

      // Only non-null fields are listed, each behind a ", " separator whose two characters are the
      // 0 to 2 range passed with the prefix and closing brace.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "SearchInfo{", '}').toString();
   }

   public static final class ProtoAdapter_SearchInfo extends ProtoAdapter<SearchInfo> {
      public ProtoAdapter_SearchInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, SearchInfo.class);
      }

      @Override
      public SearchInfo decode(ProtoReader reader) throws IOException {
         // The token marks where this message began, so endMessageAndGetUnknownFields can close it
         // and return only this message's unknown bytes.
         long token = reader.beginMessage();
         SearchInfo.Builder builder = new SearchInfo.Builder();

         while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Enum values this build doesn't know are kept as unknown varint fields.
            switch (nextTag) {
               case 1:
                  try {
                     builder.word_type(WordType.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     // e.value is the raw number read; storing it under the same tag as a VARINT
                     // unknown field means encode writes it back out, though after the known
                     // fields.
                     builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long)e.value);
                  }
                  break;
               case 2:
                  builder.search_source_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  builder.search_source_book_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 4:
                  builder.search_jump_schema(ProtoAdapter.STRING.decode(reader));
                  break;
               case 5:
                  try {
                     builder.search_source_book_genre(I18nNovelGenre.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long)e.value);
                  }
                  break;
               default:
                  // Any tag above 5 or otherwise unmatched is buffered as an unknown field, not
                  // skipped.
                  reader.readUnknownField(nextTag);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, SearchInfo value) throws IOException {
         // Fields go out in tag order 1 to 5, each skipped when null, then the saved unknown
         // bytes, which also hold any retained unknown enum numbers.
         WordType.ADAPTER.encodeWithTag(writer, 1, value.word_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.search_source_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.search_source_book_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.search_jump_schema);
         I18nNovelGenre.ADAPTER.encodeWithTag(writer, 5, value.search_source_book_genre);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(SearchInfo value) {
         // Must equal the byte count encode produces; search_source_id "x" adds 1 key byte + 1
         // length byte + 1 data byte = 3, and each enum adds 1 key byte plus its number's varint
         // size.
         return WordType.ADAPTER.encodedSizeWithTag(1, value.word_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.search_source_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.search_source_book_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.search_jump_schema)
            + I18nNovelGenre.ADAPTER.encodedSizeWithTag(5, value.search_source_book_genre)
            + value.unknownFields().size();
      }

      @Override
      public SearchInfo redact(SearchInfo value) {
         // No field is marked redacted, so only the unknown fields are dropped.
         Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable holder filled by decode or by the setters, each of which returns this for chaining;
    * its fields are public so newBuilder can assign them directly.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<SearchInfo, Builder> {
      public WordType word_type;
      public String search_source_id;
      public String search_source_book_id;
      public String search_jump_schema;
      public I18nNovelGenre search_source_book_genre;

      public Builder() {
         super();
      }

      @Override
      public SearchInfo build() {
         // No field is required; build passes the values unchecked along with the collected
         // unknown fields.
         return new SearchInfo(this.word_type, this.search_source_id, this.search_source_book_id, this.search_jump_schema, this.search_source_book_genre, this.buildUnknownFields());
      }

      public Builder search_jump_schema(String search_jump_schema) {
         this.search_jump_schema = search_jump_schema;
         return this;
      }

      public Builder search_source_book_genre(I18nNovelGenre search_source_book_genre) {
         this.search_source_book_genre = search_source_book_genre;
         return this;
      }

      public Builder search_source_book_id(String search_source_book_id) {
         this.search_source_book_id = search_source_book_id;
         return this;
      }

      public Builder search_source_id(String search_source_id) {
         this.search_source_id = search_source_id;
         return this;
      }

      public Builder word_type(WordType word_type) {
         this.word_type = word_type;
         return this;
      }
   }
}
