/*
 * Represents a set of book comments as an immutable Wire protobuf message: a single user_comment,
 * a list of NovelComment entries, a total count, and paging data (has_more, next_offset). The
 * Builder's comments list starts out mutable so decode can append each tag-2 entry as it arrives,
 * and the constructor then freezes an immutable copy into the message. ProtoAdapter_BookComment
 * decodes into that Builder, encodes in tag order and delegates nested NovelComment values to
 * NovelComment.ADAPTER. Unknown tags are preserved in unknownFields, and the hash is computed once
 * and cached.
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

public final class BookComment extends Message<BookComment, BookComment.Builder> {
    public static final ProtoAdapter<BookComment> ADAPTER = new ProtoAdapter_BookComment();

    /**
     * Defaults for the scalar fields; the constructor never applies them, so unset fields stay
     * null.
     */
    public static final Long DEFAULT_COMMENT_CNT = 0L;

    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final Long DEFAULT_NEXT_OFFSET = 0L;
    private static final long serialVersionUID = 0L;

    /**
     * 自己的评论
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
    )
    public final NovelComment user_comment;

    /**
     * 评论列表
     */
    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NovelComment> comments;

    /**
     * 评论总数
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long comment_cnt;

    /**
     * 是否有下一页
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean has_more;

    /**
     * 下一页的游标
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long next_offset;

    /**
     * Convenience constructor that records no unknown fields.
     */
    public BookComment(NovelComment user_comment, List<NovelComment> comments, Long comment_cnt,
                       Boolean has_more, Long next_offset) {
        this(user_comment, comments, comment_cnt, has_more, next_offset, ByteString.EMPTY);
    }

    public BookComment(NovelComment user_comment, List<NovelComment> comments, Long comment_cnt,
                       Boolean has_more, Long next_offset, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_comment = user_comment;
        // The message keeps its own immutable copy, labelled "comments", so later changes to the
        // list passed in, such as the Builder's list, cannot alter a built message.
        this.comments = Internal.immutableCopyOf("comments", comments);
        this.comment_cnt = comment_cnt;
        this.has_more = has_more;
        this.next_offset = next_offset;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_comment = user_comment;
        // Hands the builder a mutable copy, so adding to or redacting builder.comments never
        // touches this message's list.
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
        if (!(other instanceof BookComment)) return false;
        BookComment o = (BookComment) other;
        // Unknown fields count toward equality, and the list comparison is ordered, element by
        // element through NovelComment.equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_comment, o.user_comment)
                && comments.equals(o.comments)
                && Internal.equals(comment_cnt, o.comment_cnt)
                && Internal.equals(has_more, o.has_more)
                && Internal.equals(next_offset, o.next_offset);
    }

    @Override
    public int hashCode() {
        // Cached as in Bluetooth, with 0 meaning not yet computed; every field is final, so the
        // cached value stays valid.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The nested comment contributes its own hashCode, or 0 when it is absent.
            result = result * 37 + (user_comment != null ? user_comment.hashCode() : 0);
            // adds the list's hash and multiplies by 37
            result = AppUtils.accumulateHash(comments, result * 37, 37);
            result = result + (comment_cnt != null ? comment_cnt.hashCode() : 0);
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_comment != null) builder.append(", user_comment=").append(user_comment);
        // An empty list is left out of the text entirely.
        if (!comments.isEmpty()) builder.append(", comments=").append(comments);
        if (comment_cnt != null) builder.append(", comment_cnt=").append(comment_cnt);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (next_offset != null) builder.append(", next_offset=").append(next_offset);
        // Same separator-trimming pattern as the other fields: every part begins with ", ", and
        // the 0..2 range covers the first one.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "BookComment{", '}');
    }

    public static final class Builder extends Message.Builder<BookComment, Builder> {
        public NovelComment user_comment;

        public List<NovelComment> comments;

        public Long comment_cnt;

        public Boolean has_more;

        public Long next_offset;

        /**
         * Starts with an empty mutable list so decode can append to builder.comments directly
         * without going through the setter.
         */
        public Builder() {
            comments = Internal.newMutableList();
        }

        /**
         * 评论总数
         */
        public Builder comment_cnt(Long comment_cnt) {
            this.comment_cnt = comment_cnt;
            return this;
        }

        /**
         * 评论列表
         */
        public Builder comments(List<NovelComment> comments) {
            // Checks that no element is null before storing; the list is held by reference until
            // the BookComment constructor copies it.
            Internal.checkElementsNotNull(comments);
            this.comments = comments;
            return this;
        }

        /**
         * 是否有下一页
         */
        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        /**
         * 下一页的游标
         */
        public Builder next_offset(Long next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        /**
         * 自己的评论
         */
        public Builder user_comment(NovelComment user_comment) {
            this.user_comment = user_comment;
            return this;
        }

        @Override
        public BookComment build() {
            // The immutable copy is made in the constructor, so the builder's list can still be
            // modified after build() without affecting the result.
            return new BookComment(user_comment, comments, comment_cnt, has_more, next_offset,
                    super.buildUnknownFields());
        }
    }

    /**
     * Codec for BookComment, length-delimited because it can be embedded as a nested message.
     */
    public static final class ProtoAdapter_BookComment extends ProtoAdapter<BookComment> {
        public ProtoAdapter_BookComment() {
            super(FieldEncoding.LENGTH_DELIMITED, BookComment.class);
        }

        @Override
        public BookComment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // The nested message is decoded by its own adapter, and a second tag 1
                        // replaces the first.
                        builder.user_comment(NovelComment.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 record is one NovelComment appended in arrival order, so the
                        // list order matches the wire order.
                        builder.comments.add(NovelComment.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.comment_cnt(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.next_offset(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are buffered by the reader and collected after the
                        // loop; this case is last, so it needs no break.
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, BookComment value) throws IOException {
            NovelComment.ADAPTER.encodeWithTag(writer, 1, value.user_comment);
            // asRepeated writes each element as its own tag-2 record, which matches decode
            // appending one element per tag.
            NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.comments);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.comment_cnt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.next_offset);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(BookComment value) {
            // Mirrors encode field by field; the two must stay in step, or an enclosing message
            // gets a wrong length prefix.
            return NovelComment.ADAPTER.encodedSizeWithTag(1, value.user_comment)
                    + NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.comments)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.comment_cnt)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_more)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.next_offset)
                    + value.unknownFields().size();
        }

        @Override
        public BookComment redact(BookComment value) {
            Builder builder = value.newBuilder();
            // Redaction goes into nested messages: the single user_comment when it is present, and
            // every element of the builder's comments list in place. That list is the mutable copy
            // from newBuilder, so the original message is untouched.
            if (builder.user_comment != null)
                builder.user_comment = NovelComment.ADAPTER.redact(builder.user_comment);
            Internal.redactElements(builder.comments, NovelComment.ADAPTER);
            // Unknown fields are dropped last, as in Bluetooth's redact.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
