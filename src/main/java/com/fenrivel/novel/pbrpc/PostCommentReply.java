/*
 * Immutable protobuf message for a post comment reply, made of six optional 64-bit integer fields
 * and one nested NovelReply under tags 1 through 7. The adapter's decode reads tags into a Builder
 * and then calls build. Encode and encodedSize walk the same fields in tag order and append
 * unknown fields last, so tags this class cannot interpret survive a decode and re-encode.
 * newBuilder copies an instance back into a Builder, and redact uses that path to drop unknown
 * fields and redact the nested reply.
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

public final class PostCommentReply extends Message<PostCommentReply, PostCommentReply.Builder> {
  /**
   * Shared codec for this type; each constructor hands it to Message, and field 5 is handled
   * through NovelReply's own adapter in the same way.
   */
  public static final ProtoAdapter<PostCommentReply> ADAPTER = new ProtoAdapter_PostCommentReply();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values for the integer fields. Decoding never substitutes them: a tag absent
   * from the input leaves the field null.
   */
  public static final Long DEFAULT_REPLY_ID = 0L;

  public static final Long DEFAULT_ITEM_ID = 0L;

  public static final Long DEFAULT_BOOK_ID = 0L;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_TOPIC_ID = 0L;

  public static final Long DEFAULT_POST_ID = 0L;

  /**
   * 回复ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long reply_id;

  /**
   * Field with tag 2. Like every field here it may be null, which means the tag was absent, and
   * encode then writes nothing for it.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public final Long item_id;

  /**
   * 书籍ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long book_id;

  /**
   * 创建时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long create_time;

  /**
   * 回复
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER",
      tag = 5
  )
  public final NovelReply reply;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 6
  )
  public final Long topic_id;

  /**
   * 帖子ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 7
  )
  public final Long post_id;

  /**
   * Convenience constructor for an instance with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public PostCommentReply(Long reply_id, Long item_id, Long book_id, Long create_time,
      NovelReply reply, Long topic_id, Long post_id) {
    this(reply_id, item_id, book_id, create_time, reply, topic_id, post_id, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by Builder.build. unknownFields holds the raw bytes of unrecognised
   * tags, which encode writes back out verbatim.
   */
  public PostCommentReply(Long reply_id, Long item_id, Long book_id, Long create_time,
      NovelReply reply, Long topic_id, Long post_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reply_id = reply_id;
    this.item_id = item_id;
    this.book_id = book_id;
    this.create_time = create_time;
    this.reply = reply;
    this.topic_id = topic_id;
    this.post_id = post_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.reply_id = reply_id;
    builder.item_id = item_id;
    builder.book_id = book_id;
    builder.create_time = create_time;
    builder.reply = reply;
    builder.topic_id = topic_id;
    builder.post_id = post_id;
    // Carrying the unknown fields over means a copy rebuilt from this builder still holds the tags
    // this class cannot interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostCommentReply)) return false;
    PostCommentReply o = (PostCommentReply) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reply_id, o.reply_id)
        && Internal.equals(item_id, o.item_id)
        && Internal.equals(book_id, o.book_id)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(reply, o.reply)
        && Internal.equals(topic_id, o.topic_id)
        && Internal.equals(post_id, o.post_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and zero means not yet computed, so a
    // message whose hash really is zero recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds one field in as result * 37 + fieldHash, with null counting as 0; for
      // example, a running result of 2 and a reply_id of 5 give 2 * 37 + 5 = 79.
      result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (reply != null ? reply.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " separator. The range 0..2 passed below
    // covers the separator of the first entry, and the class-name prefix and closing brace are
    // supplied there.
    StringBuilder builder = new StringBuilder();
    if (reply_id != null) builder.append(", reply_id=").append(reply_id);
    if (item_id != null) builder.append(", item_id=").append(item_id);
    if (book_id != null) builder.append(", book_id=").append(book_id);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (reply != null) builder.append(", reply=").append(reply);
    if (topic_id != null) builder.append(", topic_id=").append(topic_id);
    if (post_id != null) builder.append(", post_id=").append(post_id);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "PostCommentReply{", '}');
  }

  public static final class Builder extends Message.Builder<PostCommentReply, Builder> {
    public Long reply_id;

    public Long item_id;

    public Long book_id;

    public Long create_time;

    public NovelReply reply;

    public Long topic_id;

    public Long post_id;

    public Builder() {
    }

    /**
     * 回复ID
     */
    public Builder reply_id(Long reply_id) {
      this.reply_id = reply_id;
      return this;
    }

    public Builder item_id(Long item_id) {
      this.item_id = item_id;
      return this;
    }

    /**
     * 书籍ID
     */
    public Builder book_id(Long book_id) {
      this.book_id = book_id;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    /**
     * 回复
     */
    public Builder reply(NovelReply reply) {
      this.reply = reply;
      return this;
    }

    public Builder topic_id(Long topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    /**
     * 帖子ID
     */
    public Builder post_id(Long post_id) {
      this.post_id = post_id;
      return this;
    }

    @Override
    public PostCommentReply build() {
      // No field is required, so build never rejects an incomplete builder; unset fields simply
      // stay null.
      return new PostCommentReply(reply_id, item_id, book_id, create_time, reply, topic_id, post_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PostCommentReply extends ProtoAdapter<PostCommentReply> {
    public ProtoAdapter_PostCommentReply() {
      // LENGTH_DELIMITED because this message is embedded in a parent as a length-prefixed block
      // of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PostCommentReply.class);
    }

    @Override
    public int encodedSize(PostCommentReply value) {
      // Sum of per-field sizes, where the library counts a null value as 0 bytes. It must agree
      // with encode byte for byte, because the size becomes the length prefix when this message is
      // nested.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.reply_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.item_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.book_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_time)
          + NovelReply.ADAPTER.encodedSizeWithTag(5, value.reply)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.topic_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.post_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostCommentReply value) throws IOException {
      // Fields are written in ascending tag order, and encodeWithTag skips null values.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reply_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.item_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.book_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_time);
      NovelReply.ADAPTER.encodeWithTag(writer, 5, value.reply);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.topic_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.post_id);
      // Unknown fields go last as raw bytes that already carry their tags, so they need no
      // re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostCommentReply decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields below to close this
      // nesting level; nextTag returns -1 at the end of the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // If a tag occurs twice, the later value overwrites the earlier one through its setter.
        switch (tag) {
          case 1: {
            builder.reply_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 2: {
            builder.item_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 3: {
            builder.book_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 4: {
            builder.create_time(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 5: {
            // The nested message is decoded by its own adapter; a second tag 5 replaces the
            // earlier reply rather than merging with it.
            builder.reply(NovelReply.ADAPTER.decode(reader));
            break;
          }
          case 6: {
            builder.topic_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 7: {
            builder.post_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are consumed here and kept by the reader rather than discarded,
            // and they are attached to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostCommentReply redact(PostCommentReply value) {
      // Redaction works on a copy. The integer fields have no redaction marking and pass through
      // unchanged, the nested reply is redacted by its own adapter, and unknown fields are dropped
      // because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.reply != null) builder.reply = NovelReply.ADAPTER.redact(builder.reply);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
