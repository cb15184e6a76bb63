/*
 * Holds a comment-and-replies payload as an immutable Wire protobuf message with five optional
 * nested messages under tags 1 to 5: comment, reply list, top reply, book info and item info.
 * Decoding goes through the nested ProtoAdapter, which reads each tag into a Builder and then
 * calls build. Encoding writes each non-null field with its tag and then appends the preserved
 * unknown bytes. To change a value, call newBuilder, set fields on the Builder, then build. equals
 * and hashCode cover the five fields plus unknownFields, and toString prints only the fields that
 * are present.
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

public final class MessageCommentReply extends Message<MessageCommentReply, MessageCommentReply.Builder> {
  /**
   * Shared codec for this type; the constructor passes it to the base class, and parent messages
   * reach it through the adapter string in their field annotations.
   */
  public static final ProtoAdapter<MessageCommentReply> ADAPTER = new ProtoAdapter_MessageCommentReply();

  private static final long serialVersionUID = 0L;

  /**
   * 评论信息
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
  )
  public final NovelComment comment;

  /**
   * 回复列表
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.NovelReplyList#ADAPTER"
  )
  public final NovelReplyList reply_list;

  /**
   * 顶部回复
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER"
  )
  public final NovelReply top_reply;

  /**
   * 书籍信息
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
  )
  public final ApiBookInfo book_info;

  /**
   * 条目信息
   */
  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.ApiItemInfo#ADAPTER"
  )
  public final ApiItemInfo item_info;

  public MessageCommentReply(NovelComment comment, NovelReplyList reply_list, NovelReply top_reply,
      ApiBookInfo book_info, ApiItemInfo item_info) {
    // Messages created directly in code have no unknown fields, so this overload passes
    // ByteString.EMPTY.
    this(comment, reply_list, top_reply, book_info, item_info, ByteString.EMPTY);
  }

  public MessageCommentReply(NovelComment comment, NovelReplyList reply_list, NovelReply top_reply,
      ApiBookInfo book_info, ApiItemInfo item_info, ByteString unknownFields) {
    // The base class stores the adapter and the unknown bytes; they come back through
    // unknownFields() and encode writes them out again.
    super(ADAPTER, unknownFields);
    this.comment = comment;
    this.reply_list = reply_list;
    this.top_reply = top_reply;
    this.book_info = book_info;
    this.item_info = item_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.comment = comment;
    builder.reply_list = reply_list;
    builder.top_reply = top_reply;
    builder.book_info = book_info;
    builder.item_info = item_info;
    // Copying unknown fields means a rebuilt copy still re-encodes tags this class does not
    // declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageCommentReply)) return false;
    MessageCommentReply o = (MessageCommentReply) other;
    // Unknown bytes are compared first, and Internal.equals treats two nulls as equal, so a field
    // absent on both sides matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(comment, o.comment)
        && Internal.equals(reply_list, o.reply_list)
        && Internal.equals(top_reply, o.top_reply)
        && Internal.equals(book_info, o.book_info)
        && Internal.equals(item_info, o.item_info);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose hash is really 0 is recomputed on every call. Example: with unknown-field hash u and
    // only comment set to hash h, the result is (u·37 + h)·37⁴, with int overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      result = result * 37 + (reply_list != null ? reply_list.hashCode() : 0);
      result = result * 37 + (top_reply != null ? top_reply.hashCode() : 0);
      result = result * 37 + (book_info != null ? book_info.hashCode() : 0);
      result = result * 37 + (item_info != null ? item_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a ", " prefix and null fields are skipped; the call below gets the
    // range 0 to 2, the span of the first such prefix, along with the class-name opener and the
    // closing brace.
    if (comment != null) builder.append(", comment=").append(comment);
    if (reply_list != null) builder.append(", reply_list=").append(reply_list);
    if (top_reply != null) builder.append(", top_reply=").append(top_reply);
    if (book_info != null) builder.append(", book_info=").append(book_info);
    if (item_info != null) builder.append(", item_info=").append(item_info);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MessageCommentReply{", '}');
  }

  public static final class Builder extends Message.Builder<MessageCommentReply, Builder> {
    public NovelComment comment;

    public NovelReplyList reply_list;

    public NovelReply top_reply;

    public ApiBookInfo book_info;

    public ApiItemInfo item_info;

    public Builder() {
    }

    public Builder comment(NovelComment comment) {
      this.comment = comment;
      return this;
    }

    public Builder reply_list(NovelReplyList reply_list) {
      this.reply_list = reply_list;
      return this;
    }

    public Builder top_reply(NovelReply top_reply) {
      this.top_reply = top_reply;
      return this;
    }

    public Builder book_info(ApiBookInfo book_info) {
      this.book_info = book_info;
      return this;
    }

    public Builder item_info(ApiItemInfo item_info) {
      this.item_info = item_info;
      return this;
    }

    @Override
    public MessageCommentReply build() {
      // buildUnknownFields() returns the bytes gathered through addUnknownFields, so unknown tags
      // that were decoded carry into the built message.
      return new MessageCommentReply(comment, reply_list, top_reply, book_info, item_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MessageCommentReply extends ProtoAdapter<MessageCommentReply> {
    public ProtoAdapter_MessageCommentReply() {
      // LENGTH_DELIMITED because the message is embedded in its parent as a length-prefixed blob.
      super(FieldEncoding.LENGTH_DELIMITED, MessageCommentReply.class);
    }

    @Override
    public int encodedSize(MessageCommentReply value) {
      // encodedSizeWithTag counts 0 for a null value, so absent fields cost nothing; this sum must
      // match exactly what encode writes.
      return NovelComment.ADAPTER.encodedSizeWithTag(1, value.comment)
          + NovelReplyList.ADAPTER.encodedSizeWithTag(2, value.reply_list)
          + NovelReply.ADAPTER.encodedSizeWithTag(3, value.top_reply)
          + ApiBookInfo.ADAPTER.encodedSizeWithTag(4, value.book_info)
          + ApiItemInfo.ADAPTER.encodedSizeWithTag(5, value.item_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageCommentReply value) throws IOException {
      // Fields are written in tag order 1 to 5, and encodeWithTag skips null ones; the unknown
      // bytes follow unchanged.
      NovelComment.ADAPTER.encodeWithTag(writer, 1, value.comment);
      NovelReplyList.ADAPTER.encodeWithTag(writer, 2, value.reply_list);
      NovelReply.ADAPTER.encodeWithTag(writer, 3, value.top_reply);
      ApiBookInfo.ADAPTER.encodeWithTag(writer, 4, value.book_info);
      ApiItemInfo.ADAPTER.encodeWithTag(writer, 5, value.item_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageCommentReply decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close this
      // nesting level.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the setter
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.comment(NovelComment.ADAPTER.decode(reader)); break;
          case 2: builder.reply_list(NovelReplyList.ADAPTER.decode(reader)); break;
          case 3: builder.top_reply(NovelReply.ADAPTER.decode(reader)); break;
          case 4: builder.book_info(ApiBookInfo.ADAPTER.decode(reader)); break;
          case 5: builder.item_info(ApiItemInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are stored by the reader instead of being dropped, and are handed
            // back after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MessageCommentReply redact(MessageCommentReply value) {
      // Starts from a copy so the input message is left unchanged; each nested message that is
      // present is replaced by its own adapter's redacted form.
      Builder builder = value.newBuilder();
      if (builder.comment != null) builder.comment = NovelComment.ADAPTER.redact(builder.comment);
      if (builder.reply_list != null) builder.reply_list = NovelReplyList.ADAPTER.redact(builder.reply_list);
      if (builder.top_reply != null) builder.top_reply = NovelReply.ADAPTER.redact(builder.top_reply);
      if (builder.book_info != null) builder.book_info = ApiBookInfo.ADAPTER.redact(builder.book_info);
      if (builder.item_info != null) builder.item_info = ApiItemInfo.ADAPTER.redact(builder.item_info);
      // Unknown bytes are dropped from the redacted copy because no adapter here knows their
      // structure.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
