/*
 * Holds one page of replies as a Wire protobuf message. The replies sit in a repeated list under
 * tag 1, followed by a count, a has-more flag and the next offset under tags 2 to 4. Instances
 * never change: newBuilder() copies every field into a mutable Builder, and build() makes a new
 * message from it. ADAPTER turns messages into bytes and back. Its decode fills a fresh Builder
 * tag by tag and keeps fields it does not recognise, so re-encoding a decoded message writes them
 * out again.
 */
package com.fenrivel.novel.pbrpc;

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

public final class NovelReplyList extends Message<NovelReplyList, NovelReplyList.Builder> {
  public static final ProtoAdapter<NovelReplyList> ADAPTER = new ProtoAdapter_NovelReplyList();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor the builder applies these defaults, so an unset count, has_more or
   * next_offset stays null, and the adapter writes nothing for a null field.
   */
  public static final Long DEFAULT_COUNT = 0L;

  public static final Boolean DEFAULT_HAS_MORE = false;

  public static final Long DEFAULT_NEXT_OFFSET = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NovelReply> reply_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_more;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long next_offset;

  public NovelReplyList(List<NovelReply> reply_list, Long count, Boolean has_more,
      Long next_offset) {
    this(reply_list, count, has_more, next_offset, ByteString.EMPTY);
  }

  public NovelReplyList(List<NovelReply> reply_list, Long count, Boolean has_more,
      Long next_offset, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the caller's list into an immutable list, so later edits to that list or to a
    // builder's list cannot change this message.
    this.reply_list = Internal.immutableCopyOf("reply_list", reply_list);
    this.count = count;
    this.has_more = has_more;
    this.next_offset = next_offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to the builder's list leaves this message's list untouched.
    builder.reply_list = Internal.copyOf(reply_list);
    builder.count = count;
    builder.has_more = has_more;
    builder.next_offset = next_offset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NovelReplyList)) return false;
    NovelReplyList o = (NovelReplyList) other;
    return unknownFields().equals(o.unknownFields())
        && reply_list.equals(o.reply_list)
        && Internal.equals(count, o.count)
        && Internal.equals(has_more, o.has_more)
        && Internal.equals(next_offset, o.next_offset);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 is recomputed on every call, which gives the same answer
    // because the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + reply_list.hashCode();
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
      result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and the first two characters are then replaced by the class
    // name. With only count 5 set, ", count=5" becomes "NovelReplyList{count=5}". With nothing
    // set, the empty buffer becomes "NovelReplyList{}".
    if (!reply_list.isEmpty()) builder.append(", reply_list=").append(reply_list);
    if (count != null) builder.append(", count=").append(count);
    if (has_more != null) builder.append(", has_more=").append(has_more);
    if (next_offset != null) builder.append(", next_offset=").append(next_offset);
    return builder.replace(0, 2, "NovelReplyList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NovelReplyList, Builder> {
    public List<NovelReply> reply_list;

    public Long count;

    public Boolean has_more;

    public Long next_offset;

    public Builder() {
      reply_list = Internal.newMutableList();
    }

    /**
     * Stores the given list itself, not a copy, after rejecting null elements; the copy is made
     * only when build() hands the list to the constructor.
     */
    public Builder reply_list(List<NovelReply> reply_list) {
      Internal.checkElementsNotNull(reply_list);
      this.reply_list = reply_list;
      return this;
    }

    public Builder count(Long count) {
      this.count = count;
      return this;
    }

    public Builder has_more(Boolean has_more) {
      this.has_more = has_more;
      return this;
    }

    public Builder next_offset(Long next_offset) {
      this.next_offset = next_offset;
      return this;
    }

    @Override
    public NovelReplyList build() {
      return new NovelReplyList(reply_list, count, has_more, next_offset, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_NovelReplyList extends ProtoAdapter<NovelReplyList> {
    public ProtoAdapter_NovelReplyList() {
      super(FieldEncoding.LENGTH_DELIMITED, NovelReplyList.class);
    }

    @Override
    public int encodedSize(NovelReplyList value) {
      // Must equal the bytes encode() writes field for field, since a length-delimited parent uses
      // this size as the length prefix.
      return NovelReply.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reply_list)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NovelReplyList value) throws IOException {
      NovelReply.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reply_list);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NovelReplyList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 may occur many times, and each occurrence appends one reply; for tags 2 to 4, a
          // later occurrence overwrites an earlier one.
          case 1: builder.reply_list.add(NovelReply.ADAPTER.decode(reader)); break;
          case 2: builder.count(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.has_more(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.next_offset(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Keeps the unrecognised field so endMessageAndGetUnknownFields can return it below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NovelReplyList redact(NovelReplyList value) {
      Builder builder = value.newBuilder();
      // Replaces each reply with its redacted form in the builder's mutable copy, leaves count,
      // has_more and next_offset unchanged, and drops unknown fields.
      Internal.redactElements(builder.reply_list, NovelReply.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
