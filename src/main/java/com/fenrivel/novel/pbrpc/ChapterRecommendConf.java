/*
 * Defines a protobuf message with five optional 32-bit integer settings and a repeated list of
 * strings, and its Wire adapter, which converts the message to and from protobuf bytes. Decoding
 * feeds each field into a mutable Builder, and build() then freezes the collected values into a
 * message. newBuilder() goes the other way, copying a message back into a Builder so it can be
 * edited and rebuilt. Tags the adapter does not recognise are kept as unknown-field bytes, and
 * encoding writes them out again, so they survive a decode and re-encode.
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
import java.util.Collections;
import java.util.List;

public final class ChapterRecommendConf extends Message<ChapterRecommendConf, ChapterRecommendConf.Builder> {
  /**
   * A single shared adapter instance, which every constructor passes to the superclass, so all
   * encoding and decoding goes through it.
   */
  public static final ProtoAdapter<ChapterRecommendConf> ADAPTER = new ProtoAdapter_ChapterRecommendConf();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the constructors, the Builder or decode, so a
   * field that is absent on the wire stays null rather than becoming 0.
   */
  public static final Integer DEFAULT_NEXT_SHOW_INTERVAL = 0;

  public static final Integer DEFAULT_BOOK_FREQ_LIMIT = 0;

  public static final Integer DEFAULT_USER_FREQ_LIMIT = 0;

  public static final Integer DEFAULT_BEGIN_INSERT_LIMIT = 0;

  public static final Integer DEFAULT_END_INSERT_LIMIT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer next_show_interval;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer book_freq_limit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer user_freq_limit;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer begin_insert_limit;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer end_insert_limit;

  /**
   * Each element is written as its own tag-6 record, so a list of three strings produces three
   * tag-6 entries on the wire.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> recommend_item_list;

  public ChapterRecommendConf(Integer next_show_interval, Integer book_freq_limit,
      Integer user_freq_limit, Integer begin_insert_limit, Integer end_insert_limit,
      List<String> recommend_item_list) {
    // Passes empty unknown-field bytes, for messages built in code rather than decoded.
    this(next_show_interval, book_freq_limit, user_freq_limit, begin_insert_limit, end_insert_limit, recommend_item_list, ByteString.EMPTY);
  }

  public ChapterRecommendConf(Integer next_show_interval, Integer book_freq_limit,
      Integer user_freq_limit, Integer begin_insert_limit, Integer end_insert_limit,
      List<String> recommend_item_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.next_show_interval = next_show_interval;
    this.book_freq_limit = book_freq_limit;
    this.user_freq_limit = user_freq_limit;
    this.begin_insert_limit = begin_insert_limit;
    this.end_insert_limit = end_insert_limit;
    // Internal.immutableCopyOf takes a read-only copy, so later changes to the caller's or
    // builder's list do not reach this message; a null list is rejected.
    this.recommend_item_list = Internal.immutableCopyOf("recommend_item_list", recommend_item_list);
  }

  public ChapterRecommendConf() {
    super(ADAPTER, ByteString.EMPTY);
    // The integer fields are left null and the list is set empty, so equals, hashCode and toString
    // can read the list without a null check.
    this.recommend_item_list = Collections.emptyList();
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.next_show_interval = next_show_interval;
    builder.book_freq_limit = book_freq_limit;
    builder.user_freq_limit = user_freq_limit;
    builder.begin_insert_limit = begin_insert_limit;
    builder.end_insert_limit = end_insert_limit;
    // Internal.copyOf gives the builder its own mutable list, so adding to it does not change this
    // message.
    builder.recommend_item_list = Internal.copyOf(recommend_item_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChapterRecommendConf)) return false;
    ChapterRecommendConf o = (ChapterRecommendConf) other;
    // Unknown-field bytes are part of equality, so two messages with the same known fields but
    // different unrecognised tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(next_show_interval, o.next_show_interval)
        && Internal.equals(book_freq_limit, o.book_freq_limit)
        && Internal.equals(user_freq_limit, o.user_freq_limit)
        && Internal.equals(begin_insert_limit, o.begin_insert_limit)
        && Internal.equals(end_insert_limit, o.end_insert_limit)
        && recommend_item_list.equals(o.recommend_item_list);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (next_show_interval != null ? next_show_interval.hashCode() : 0);
      result = result * 37 + (book_freq_limit != null ? book_freq_limit.hashCode() : 0);
      result = result * 37 + (user_freq_limit != null ? user_freq_limit.hashCode() : 0);
      result = result * 37 + (begin_insert_limit != null ? begin_insert_limit.hashCode() : 0);
      result = result * 37 + (end_insert_limit != null ? end_insert_limit.hashCode() : 0);
      result = result * 37 + recommend_item_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Null fields and an empty list are skipped, and each present field is appended with a leading
    // two-character ", " separator; that is why range 0 to 2 is passed along with the class-name
    // prefix and closing brace.
    StringBuilder builder = new StringBuilder();
    if (next_show_interval != null) builder.append(", next_show_interval=").append(next_show_interval);
    if (book_freq_limit != null) builder.append(", book_freq_limit=").append(book_freq_limit);
    if (user_freq_limit != null) builder.append(", user_freq_limit=").append(user_freq_limit);
    if (begin_insert_limit != null) builder.append(", begin_insert_limit=").append(begin_insert_limit);
    if (end_insert_limit != null) builder.append(", end_insert_limit=").append(end_insert_limit);
    if (!recommend_item_list.isEmpty()) builder.append(", recommend_item_list=").append(recommend_item_list);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ChapterRecommendConf{", '}');
  }

  public static final class Builder extends Message.Builder<ChapterRecommendConf, Builder> {
    public Integer next_show_interval;

    public Integer book_freq_limit;

    public Integer user_freq_limit;

    public Integer begin_insert_limit;

    public Integer end_insert_limit;

    public List<String> recommend_item_list;

    public Builder() {
      // Starts with a mutable list so that decode can append one element per tag-6 record.
      recommend_item_list = Internal.newMutableList();
    }

    public Builder next_show_interval(Integer next_show_interval) {
      this.next_show_interval = next_show_interval;
      return this;
    }

    public Builder book_freq_limit(Integer book_freq_limit) {
      this.book_freq_limit = book_freq_limit;
      return this;
    }

    public Builder user_freq_limit(Integer user_freq_limit) {
      this.user_freq_limit = user_freq_limit;
      return this;
    }

    public Builder begin_insert_limit(Integer begin_insert_limit) {
      this.begin_insert_limit = begin_insert_limit;
      return this;
    }

    public Builder end_insert_limit(Integer end_insert_limit) {
      this.end_insert_limit = end_insert_limit;
      return this;
    }

    public Builder recommend_item_list(List<String> recommend_item_list) {
      // Rejects null elements before storing the list; the list is stored as given and is only
      // copied when build() runs.
      Internal.checkElementsNotNull(recommend_item_list);
      this.recommend_item_list = recommend_item_list;
      return this;
    }

    @Override
    public ChapterRecommendConf build() {
      // Passes along the unknown fields gathered by addUnknownFields, so bytes kept from decode
      // carry into the new message.
      return new ChapterRecommendConf(next_show_interval, book_freq_limit, user_freq_limit, begin_insert_limit, end_insert_limit, recommend_item_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChapterRecommendConf extends ProtoAdapter<ChapterRecommendConf> {
    public ProtoAdapter_ChapterRecommendConf() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ChapterRecommendConf.class);
    }

    @Override
    public int encodedSize(ChapterRecommendConf value) {
      // Null fields add 0. For example, next_show_interval 5 costs 1 tag byte plus 1 varint byte,
      // which is 2 bytes; a negative int32 takes a 10-byte varint; the list item "ab" costs a tag
      // byte, a length byte and 2 data bytes, which is 4 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.next_show_interval)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.book_freq_limit)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.user_freq_limit)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.begin_insert_limit)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_insert_limit)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.recommend_item_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChapterRecommendConf value) throws IOException {
      // Fields are written in tag order, and null values write nothing, so an empty message
      // encodes to just its unknown-field bytes.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.next_show_interval);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.book_freq_limit);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.user_freq_limit);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.begin_insert_limit);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_insert_limit);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.recommend_item_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChapterRecommendConf decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage must come before the nextTag loop, and its token is needed by
      // endMessageAndGetUnknownFields to close the same message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears twice, the setter overwrites the earlier value, so the last
          // value on the wire wins.
          case 1: builder.next_show_interval(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.book_freq_limit(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.user_freq_limit(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.begin_insert_limit(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.end_insert_limit(ProtoAdapter.INT32.decode(reader)); break;
          // Repeated tag-6 records are appended in the order they arrive, rather than replacing
          // earlier ones.
          case 6: builder.recommend_item_list.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read off the stream here so that decoding can continue; the
            // reader keeps their bytes, and they are fetched after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChapterRecommendConf redact(ChapterRecommendConf value) {
      Builder builder = value.newBuilder();
      // There are no nested messages to redact, so redacting only removes the unknown fields and
      // keeps every known field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
