/*
 * Holds one comment entry as a Wire protocol-buffer message with five optional fields: four 64-bit
 * integers and a nested NovelComment. Builder collects the values, and build() always succeeds
 * because nothing is required, passing along any unknown fields gathered during decoding.
 * ProtoAdapter_PostComment writes fields 1 to 5 in tag order, followed by the unknown bytes, and
 * reads them back through a fresh Builder. The fields are final, so a message changes only through
 * newBuilder, editing and building again.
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

public final class PostComment extends Message<PostComment, PostComment.Builder> {
  public static final ProtoAdapter<PostComment> ADAPTER = new ProtoAdapter_PostComment();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_MARK_ID = 0L;

  public static final Long DEFAULT_COMMENT_ID = 0L;

  public static final Long DEFAULT_GROUP_ID = 0L;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long mark_id;

  /**
   * 评论id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long comment_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long group_id;

  /**
   * 创建时间戳
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  /**
   * 评论信息
   */
  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
  )
  public final NovelComment comment;

  /**
   * For messages that carry no unknown fields.
   */
  public PostComment(Long mark_id, Long comment_id, Long group_id, Long create_time,
      NovelComment comment) {
    this(mark_id, comment_id, group_id, create_time, comment, ByteString.EMPTY);
  }

  /**
   * No null checks here: any field may be null and stays null, which equals, hashCode, toString
   * and the adapter all handle.
   */
  public PostComment(Long mark_id, Long comment_id, Long group_id, Long create_time,
      NovelComment comment, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mark_id = mark_id;
    this.comment_id = comment_id;
    this.group_id = group_id;
    this.create_time = create_time;
    this.comment = comment;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown fields into a new builder. The nested comment
    // is shared, not copied.
    Builder builder = new Builder();
    builder.mark_id = mark_id;
    builder.comment_id = comment_id;
    builder.group_id = group_id;
    builder.create_time = create_time;
    builder.comment = comment;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostComment)) return false;
    PostComment o = (PostComment) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(mark_id, o.mark_id)
        && Internal.equals(comment_id, o.comment_id)
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(comment, o.comment);
  }

  @Override
  public int hashCode() {
    // A value of 0 in the inherited hashCode field means not yet computed. For example, with an
    // unknown-field hash of 0 and a mark_id of 3L (hash 3), the result is 0 * 37 + 3 = 3 before
    // comment_id is folded in.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (mark_id != null ? mark_id.hashCode() : 0);
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every field is printed only when non-null. Each part starts with ", ", and the range 0 to 2
    // is handed to replaceRangeAppend along with the "PostComment{" prefix and the closing brace.
    StringBuilder builder = new StringBuilder();
    if (mark_id != null) builder.append(", mark_id=").append(mark_id);
    if (comment_id != null) builder.append(", comment_id=").append(comment_id);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (comment != null) builder.append(", comment=").append(comment);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "PostComment{", '}');
  }

  public static final class Builder extends Message.Builder<PostComment, Builder> {
    public Long mark_id;

    public Long comment_id;

    public Long group_id;

    public Long create_time;

    public NovelComment comment;

    public Builder() {
    }

    public Builder mark_id(Long mark_id) {
      this.mark_id = mark_id;
      return this;
    }

    /**
     * 评论id
     */
    public Builder comment_id(Long comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    public Builder group_id(Long group_id) {
      this.group_id = group_id;
      return this;
    }

    /**
     * 创建时间戳
     */
    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    /**
     * 评论信息
     */
    public Builder comment(NovelComment comment) {
      this.comment = comment;
      return this;
    }

    @Override
    public PostComment build() {
      // No required-field check: any mix of null fields yields a message.
      return new PostComment(mark_id, comment_id, group_id, create_time, comment, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PostComment extends ProtoAdapter<PostComment> {
    public ProtoAdapter_PostComment() {
      super(FieldEncoding.LENGTH_DELIMITED, PostComment.class);
    }

    @Override
    public int encodedSize(PostComment value) {
      // Null fields add no bytes, so a message with every field null sizes to just its unknown
      // fields.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.mark_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.group_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_time)
          + NovelComment.ADAPTER.encodedSizeWithTag(5, value.comment)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostComment value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mark_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.group_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_time);
      NovelComment.ADAPTER.encodeWithTag(writer, 5, value.comment);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostComment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag overwrites the builder field, so the last occurrence wins. Tag 5 decodes a whole
      // nested comment message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.mark_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.comment_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.group_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.comment(NovelComment.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are kept by the reader and attached to the builder after the loop
            // through endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostComment redact(PostComment value) {
      Builder builder = value.newBuilder();
      // The null check is needed because comment is optional. The ids and timestamp are kept,
      // while unknown fields are cleared.
      if (builder.comment != null) builder.comment = NovelComment.ADAPTER.redact(builder.comment);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
