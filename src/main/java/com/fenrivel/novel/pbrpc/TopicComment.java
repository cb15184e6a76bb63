/*
 * Carries a repeated list of NovelComment messages alongside a 64-bit count, a boolean flag and a
 * 64-bit offset, as an immutable Wire protobuf message. Builder collects the values, and decode
 * appends each incoming comment straight to the builder's mutable list; build() then passes
 * everything to the constructor, which keeps an immutable copy of the list. The nested adapter,
 * published as ADAPTER, sizes, writes and reads the four tags. It hands each list element to
 * NovelComment.ADAPTER and keeps unrecognised tags.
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
import java.util.List;

/**
 * @field comments 本次返回的评论列表
 * @field comment_cnt 该话题评论总数
 * @field has_more 是否还有更多
 * @field next_offset 下次请求偏移量
 */
public final class TopicComment extends Message<TopicComment, TopicComment.Builder> {
  public static final ProtoAdapter<TopicComment> ADAPTER = new ProtoAdapter_TopicComment();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_COMMENT_CNT = 0L;

  /**
   * Like the other DEFAULT_ values, this is not applied here; an unset has_more stays null, not
   * false.
   */
  public static final Boolean DEFAULT_HAS_MORE = false;

  public static final Long DEFAULT_NEXT_OFFSET = 0L;

  /**
   * Each list element is written as its own tag-1 entry, and an empty list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NovelComment> comments;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long comment_cnt;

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

  public TopicComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more,
      Long next_offset) {
    this(comments, comment_cnt, has_more, next_offset, ByteString.EMPTY);
  }

  public TopicComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more,
      Long next_offset, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an immutable one, so later changes to the builder's or the caller's
    // list do not alter this message. comments is never null afterwards, which equals, hashCode
    // and toString rely on.
    this.comments = Internal.immutableCopyOf("comments", comments);
    this.comment_cnt = comment_cnt;
    this.has_more = has_more;
    this.next_offset = next_offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding to builder.comments leaves this message's
    // list untouched.
    builder.comments = Internal.copyOf(comments);
    builder.comment_cnt = comment_cnt;
    builder.has_more = has_more;
    builder.next_offset = next_offset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TopicComment)) return false;
    TopicComment o = (TopicComment) other;
    // The lists compare element by element in order, the scalars use null-safe Internal.equals,
    // and the unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && comments.equals(o.comments)
        && Internal.equals(comment_cnt, o.comment_cnt)
        && Internal.equals(has_more, o.has_more)
        && Internal.equals(next_offset, o.next_offset);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // No null check is needed because the constructor always sets comments. An empty list
      // contributes r * 37 + 1, because an empty List hashes to 1.
      result = result * 37 + comments.hashCode();
      result = result * 37 + (comment_cnt != null ? comment_cnt.hashCode() : 0);
      result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
      result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the output, just as a null scalar is.
    if (!comments.isEmpty()) builder.append(", comments=").append(comments);
    if (comment_cnt != null) builder.append(", comment_cnt=").append(comment_cnt);
    if (has_more != null) builder.append(", has_more=").append(has_more);
    if (next_offset != null) builder.append(", next_offset=").append(next_offset);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "TopicComment{", '}');
  }

  public static final class Builder extends Message.Builder<TopicComment, Builder> {
    public List<NovelComment> comments;

    public Long comment_cnt;

    public Boolean has_more;

    public Long next_offset;

    public Builder() {
      // Starts with a mutable list because decode appends to builder.comments directly instead of
      // going through the setter.
      comments = Internal.newMutableList();
    }

    public Builder comments(List<NovelComment> comments) {
      // Only the elements are checked. The list reference itself is stored, not copied, until
      // build() passes it to the constructor, which copies it.
      Internal.checkElementsNotNull(comments);
      this.comments = comments;
      return this;
    }

    public Builder comment_cnt(Long comment_cnt) {
      this.comment_cnt = comment_cnt;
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
    public TopicComment build() {
      return new TopicComment(comments, comment_cnt, has_more, next_offset, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TopicComment extends ProtoAdapter<TopicComment> {
    public ProtoAdapter_TopicComment() {
      super(FieldEncoding.LENGTH_DELIMITED, TopicComment.class);
    }

    @Override
    public int encodedSize(TopicComment value) {
      // The repeated adapter sums a key, a length prefix and the body for every comment; an empty
      // list adds 0.
      return NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.comments)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_cnt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TopicComment value) throws IOException {
      NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_cnt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TopicComment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 occurrence decodes one nested comment and appends it, so the list keeps
            // wire order and grows with repeats instead of being overwritten.
            builder.comments.add(NovelComment.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.comment_cnt(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 3: {
            builder.has_more(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 4: {
            builder.next_offset(ProtoAdapter.INT64.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags skipped by readUnknownField in the loop are collected here against the token
      // from beginMessage.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TopicComment redact(TopicComment value) {
      Builder builder = value.newBuilder();
      // Each comment in the builder's list is replaced by NovelComment.ADAPTER's redacted form.
      // This edits only the builder's copy that newBuilder made, never the original message's
      // list.
      Internal.redactElements(builder.comments, NovelComment.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
