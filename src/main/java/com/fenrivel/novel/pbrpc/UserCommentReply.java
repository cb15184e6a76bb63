/*
 * Pairs a comment with the book and item it belongs to, as an immutable protobuf message whose
 * three fields are all messages with their own adapters. The Builder collects the fields, and
 * build() freezes them along with any unknown fields. The nested adapter hands the sizing, writing
 * and reading of each field to the NovelComment, ApiBookInfo and ApiItemInfo adapters, in tag
 * order 1 to 3. Redaction passes down into each nested message and then drops this message's own
 * unknown bytes.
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

public final class UserCommentReply extends Message<UserCommentReply, UserCommentReply.Builder> {
  /**
   * Shared adapter given to the superclass by every instance, so serialization of this type always
   * goes through ProtoAdapter_UserCommentReply.
   */
  public static final ProtoAdapter<UserCommentReply> ADAPTER = new ProtoAdapter_UserCommentReply();

  private static final long serialVersionUID = 0L;

  /**
   * The adapter string names the nested type's ADAPTER field, which is the same adapter the encode
   * and decode methods below call directly.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
  )
  public final NovelComment comment;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
  )
  public final ApiBookInfo book_info;

  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.ApiItemInfo#ADAPTER"
  )
  public final ApiItemInfo item_info;

  public UserCommentReply(NovelComment comment, ApiBookInfo book_info, ApiItemInfo item_info) {
    this(comment, book_info, item_info, ByteString.EMPTY);
  }

  public UserCommentReply(NovelComment comment, ApiBookInfo book_info, ApiItemInfo item_info,
      ByteString unknownFields) {
    // Nested messages are stored by reference; since they are immutable messages, sharing them
    // between replies does not expose them to change.
    super(ADAPTER, unknownFields);
    this.comment = comment;
    this.book_info = book_info;
    this.item_info = item_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.comment = comment;
    builder.book_info = book_info;
    builder.item_info = item_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCommentReply)) return false;
    UserCommentReply o = (UserCommentReply) other;
    // Compares the nested messages with their own equals, so two replies are equal only when every
    // nested field and both sets of unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(comment, o.comment)
        && Internal.equals(book_info, o.book_info)
        && Internal.equals(item_info, o.item_info);
  }

  @Override
  public int hashCode() {
    // Cached like the other messages: 0 means not yet computed, and the nested messages contribute
    // their own hash values.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      result = result * 37 + (book_info != null ? book_info.hashCode() : 0);
      result = result * 37 + (item_info != null ? item_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (comment != null) builder.append(", comment=").append(comment);
    if (book_info != null) builder.append(", book_info=").append(book_info);
    if (item_info != null) builder.append(", item_info=").append(item_info);
    // Every entry starts with ", ", so characters 0 to 2 are the leading separator passed to the
    // helper along with the "UserCommentReply{" prefix and '}'; with nothing set, only the prefix
    // and brace are supplied.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "UserCommentReply{", '}');
  }

  public static final class Builder extends Message.Builder<UserCommentReply, Builder> {
    public NovelComment comment;

    public ApiBookInfo book_info;

    public ApiItemInfo item_info;

    public Builder() {
    }

    public Builder comment(NovelComment comment) {
      this.comment = comment;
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
    public UserCommentReply build() {
      // Any unknown fields collected on the Builder become part of the finished reply.
      return new UserCommentReply(comment, book_info, item_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserCommentReply extends ProtoAdapter<UserCommentReply> {
    public ProtoAdapter_UserCommentReply() {
      super(FieldEncoding.LENGTH_DELIMITED, UserCommentReply.class);
    }

    @Override
    public int encodedSize(UserCommentReply value) {
      // Each nested adapter sizes its own field with the tag and length prefix included; the total
      // must equal what encode writes.
      return NovelComment.ADAPTER.encodedSizeWithTag(1, value.comment)
          + ApiBookInfo.ADAPTER.encodedSizeWithTag(2, value.book_info)
          + ApiItemInfo.ADAPTER.encodedSizeWithTag(3, value.item_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserCommentReply value) throws IOException {
      NovelComment.ADAPTER.encodeWithTag(writer, 1, value.comment);
      ApiBookInfo.ADAPTER.encodeWithTag(writer, 2, value.book_info);
      ApiItemInfo.ADAPTER.encodeWithTag(writer, 3, value.item_info);
      // Unrecognised bytes are written after the three known fields, so they survive a
      // decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserCommentReply decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1, which is the end of this message's bytes as marked
      // by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the earlier nested message instead of merging the two.
          case 1: builder.comment(NovelComment.ADAPTER.decode(reader)); break;
          case 2: builder.book_info(ApiBookInfo.ADAPTER.decode(reader)); break;
          case 3: builder.item_info(ApiItemInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are skipped and saved, then reattached through the token once the loop
            // ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserCommentReply redact(UserCommentReply value) {
      Builder builder = value.newBuilder();
      // Null fields are skipped, and each present nested message is redacted by its own adapter,
      // so redaction reaches the whole tree.
      if (builder.comment != null) builder.comment = NovelComment.ADAPTER.redact(builder.comment);
      if (builder.book_info != null) builder.book_info = ApiBookInfo.ADAPTER.redact(builder.book_info);
      if (builder.item_info != null) builder.item_info = ApiItemInfo.ADAPTER.redact(builder.item_info);
      // Runs after the nested redaction, so the reply's own unrecognised bytes are also dropped
      // from the result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
