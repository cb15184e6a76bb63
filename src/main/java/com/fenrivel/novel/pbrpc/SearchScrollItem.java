/*
 * Groups a list of words, a 64-bit interval, an order enum and a list of embedded SearchInfo
 * messages into one Wire protobuf message under tags 1 to 4. The two lists are final and stored as
 * unmodifiable copies by the constructor, while the Builder keeps mutable lists that decode
 * appends to once per tag occurrence. Each SearchInfo element is decoded, encoded and sized
 * through SearchInfo.ADAPTER, and redact recurses into those elements. Unknown tags and unmappable
 * enum numbers end up as unknown-field bytes written after the known fields.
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
import java.util.List;

import okio.ByteString;

public final class SearchScrollItem extends Message<SearchScrollItem, SearchScrollItem.Builder> {
   public static final ProtoAdapter<SearchScrollItem> ADAPTER = new SearchScrollItem.ProtoAdapter_SearchScrollItem();
   private static final long serialVersionUID = 0L;
   public static final NovelContentSelectType DEFAULT_SCROLL_ORDER = NovelContentSelectType.RANDOM;
   /**
    * Neither default is applied; a missing interval or order decodes to null.
    */
   public static final Long DEFAULT_SCROLL_INTERVAL = 0L;
   /**
    * Repeated field that is empty rather than null when no tag 1 entries were read.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
   )
   public final List<String> scroll_words;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long scroll_interval;
   @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.NovelContentSelectType#ADAPTER"
   )
   public final NovelContentSelectType scroll_order;
   @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.SearchInfo#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<SearchInfo> search_infos;

   public SearchScrollItem(List<String> scroll_words, Long scroll_interval, NovelContentSelectType scroll_order, List<SearchInfo> search_infos) {
      this(scroll_words, scroll_interval, scroll_order, search_infos, ByteString.EMPTY);
   }

   public SearchScrollItem(List<String> scroll_words, Long scroll_interval, NovelContentSelectType scroll_order, List<SearchInfo> search_infos, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's or Builder's
      // list do not reach the message.
      this.scroll_words = Internal.immutableCopyOf("scroll_words", scroll_words);
      this.scroll_interval = scroll_interval;
      this.scroll_order = scroll_order;
      this.search_infos = Internal.immutableCopyOf("search_infos", search_infos);
   }

   @Override
   public Builder newBuilder() {
      SearchScrollItem.Builder builder = new SearchScrollItem.Builder();
      // Internal.copyOf gives the Builder mutable copies, so adding or redacting elements there
      // leaves this message's lists untouched.
      builder.scroll_words = Internal.copyOf(this.scroll_words);
      builder.scroll_interval = this.scroll_interval;
      builder.scroll_order = this.scroll_order;
      builder.search_infos = Internal.copyOf(this.search_infos);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SearchScrollItem)) {
         return false;
      } else {
         SearchScrollItem o = (SearchScrollItem)other;
         // The lists are compared with List.equals, so element order matters, and no null check is
         // needed for them since the constructor always stores a list.
         return !this.unknownFields().equals(o.unknownFields())
            ? false
            : (
               !this.scroll_words.equals(o.scroll_words)
                  ? false
                  : (
                     !Internal.equals(this.scroll_interval, o.scroll_interval)
                        ? false
                        : (Internal.equals(this.scroll_order, o.scroll_order) ? this.search_infos.equals(o.search_infos) : false)
                  )
            );
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         // Here 37 is applied after each addition, the word list is folded in through
         // AppUtils.accumulateHash, and search_infos contributes List.hashCode, which draws on
         // each SearchInfo's own cached hash.
         result = 37 * this.unknownFields().hashCode();
         result = AppUtils.accumulateHash(this.scroll_words, result, 37);
         result = 37 * (result + (this.scroll_interval != null ? this.scroll_interval.hashCode() : 0));
         result = 37 * (result + (this.scroll_order != null ? this.scroll_order.hashCode() : 0)) + this.search_infos.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Lists are shown only when non-empty and scalars only when non-null.
      if (!this.scroll_words.isEmpty()) {
         builder.append(", scroll_words=").append(this.scroll_words);
      }

      if (this.scroll_interval != null) {
         builder.append(", scroll_interval=").append(this.scroll_interval);
      }

      if (this.scroll_order != null) {
         builder.append(", scroll_order=").append(this.scroll_order);
      }

      if (!this.search_infos.isEmpty()) {
         builder.append(", search_infos=").append(this.search_infos);
      }

      return AppUtils.replaceRangeAppend(builder, 0, 2, "SearchScrollItem{", '}').toString();
   }

   public static final class ProtoAdapter_SearchScrollItem extends ProtoAdapter<SearchScrollItem> {
      public ProtoAdapter_SearchScrollItem() {
         super(FieldEncoding.LENGTH_DELIMITED, SearchScrollItem.class);
      }

      @Override
      public SearchScrollItem decode(ProtoReader reader) throws IOException {
         long token = reader.beginMessage();
         SearchScrollItem.Builder builder = new SearchScrollItem.Builder();

         while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch (nextTag) {
               case 1:
                  // Repeated strings are never packed, so each element arrives as its own tag 1
                  // entry and is appended in wire order; the words "a" and "b" arrive as two
                  // entries.
                  builder.scroll_words.add(ProtoAdapter.STRING.decode(reader));
                  break;
               case 2:
                  builder.scroll_interval(ProtoAdapter.INT64.decode(reader));
                  break;
               case 3:
                  // Enum values this build doesn't know are kept as unknown varint fields.
                  try {
                     builder.scroll_order(NovelContentSelectType.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long)e.value);
                  }
                  break;
               case 4:
                  // Each tag 4 entry is one length-delimited SearchInfo, decoded within its own
                  // nested message span and appended in wire order.
                  builder.search_infos.add(SearchInfo.ADAPTER.decode(reader));
                  break;
               default:
                  reader.readUnknownField(nextTag);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, SearchScrollItem value) throws IOException {
         // asRepeated writes one tag-prefixed entry per element and nothing for an empty list; the
         // interval is a plain varint, so 300 takes a 1-byte key plus 2 bytes.
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.scroll_words);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, value.scroll_interval);
         NovelContentSelectType.ADAPTER.encodeWithTag(writer, 3, value.scroll_order);
         SearchInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.search_infos);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(SearchScrollItem value) {
         // Words "ab" and "c" cost (1+1+2) + (1+1+1) = 7 bytes; each SearchInfo adds a key byte, a
         // length varint and that message's own encodedSize.
         return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.scroll_words)
            + ProtoAdapter.INT64.encodedSizeWithTag(2, value.scroll_interval)
            + NovelContentSelectType.ADAPTER.encodedSizeWithTag(3, value.scroll_order)
            + SearchInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.search_infos)
            + value.unknownFields().size();
      }

      @Override
      public SearchScrollItem redact(SearchScrollItem value) {
         Builder builder = value.newBuilder();
         // redactElements replaces each SearchInfo in the Builder's copied list with its redacted
         // form, so nested unknown fields are dropped too.
         Internal.redactElements(builder.search_infos, SearchInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<SearchScrollItem, Builder> {
      /**
       * The lists start empty and mutable so decode can call add on them directly.
       */
      public List<String> scroll_words = Internal.newMutableList();
      public List<SearchInfo> search_infos = Internal.newMutableList();
      public Long scroll_interval;
      public NovelContentSelectType scroll_order;

      public Builder scroll_interval(Long scroll_interval) {
         this.scroll_interval = scroll_interval;
         return this;
      }

      public Builder scroll_order(NovelContentSelectType scroll_order) {
         this.scroll_order = scroll_order;
         return this;
      }

      /**
       * Rejects null elements, then keeps the caller's list itself rather than a copy; build
       * copies it later.
       */
      public Builder scroll_words(List<String> scroll_words) {
         Internal.checkElementsNotNull(scroll_words);
         this.scroll_words = scroll_words;
         return this;
      }

      public Builder search_infos(List<SearchInfo> search_infos) {
         Internal.checkElementsNotNull(search_infos);
         this.search_infos = search_infos;
         return this;
      }

      @Override
      public SearchScrollItem build() {
         // The constructor copies both lists, so this Builder can be changed or reused after build
         // without affecting the built message.
         return new SearchScrollItem(this.scroll_words, this.scroll_interval, this.scroll_order, this.search_infos, this.buildUnknownFields());
      }
   }
}
