/*
 * Models one page of comments as a Wire protobuf message: a repeated list of NovelComment at tag
 * 1, a total count, a has-more flag, the next offset, and one top comment and one top reply.
 * Instances are immutable, so changes go through newBuilder(), the setters and build(), which
 * copies the list into an immutable one. ADAPTER converts between the wire format and this class,
 * and keeps tags it does not know as unknown fields. Encoding writes those unknown fields back out
 * after the known ones.
 */
package com.fenrivel.novel.pbrpc;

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

public final class BookPostComment extends Message<BookPostComment, BookPostComment.Builder> {

    /**
     * Shared codec used by encode, decode, redact and the WireField references in other messages;
     * the base Message receives it in the constructor.
     */
    public static final ProtoAdapter<BookPostComment> ADAPTER = new ProtoAdapter_BookPostComment();

    public static final Long DEFAULT_COMMENT_CNT = 0L;

    public static final Boolean DEFAULT_HAS_MORE = Boolean.FALSE;

    /**
     * Both numeric defaults are 0L; they describe the proto default and are not applied to null
     * fields by build() or decode.
     */
    public static final Long DEFAULT_NEXT_OFFSET = DEFAULT_COMMENT_CNT;
    private static final long serialVersionUID = 0;

    /**
     * Never null after construction, since the constructor always stores an immutable copy; an
     * absent list decodes as empty.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<NovelComment> comments;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long comment_cnt;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean has_more;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long next_offset;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER", tag = 5)
    public final NovelComment top_comment;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER", tag = 6)
    public final NovelReply top_reply;

    /**
     * Mutable staging object that is not shared between threads; build() can be called repeatedly
     * because each call copies the current list.
     */
    public static final class Builder extends Message.Builder<BookPostComment, Builder> {

        public List<NovelComment> comments;

        public Long comment_cnt;

        public Boolean has_more;

        public Long next_offset;

        public NovelComment top_comment;

        public NovelReply top_reply;

        public Builder() {
            // Starts with an empty mutable list so decode can append repeated tag-1 entries
            // directly.
            this.comments = Internal.newMutableList();
        }

        public Builder comment_cnt(Long comment_cnt) {
            this.comment_cnt = comment_cnt;
            return this;
        }

        public Builder next_offset(Long next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        public Builder comments(List<NovelComment> comments) {
            // Rejects any null element up front; the list is kept by reference until build()
            // copies it.
            Internal.checkElementsNotNull(comments);
            this.comments = comments;
            return this;
        }

        public Builder top_reply(NovelReply top_reply) {
            this.top_reply = top_reply;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder top_comment(NovelComment top_comment) {
            this.top_comment = top_comment;
            return this;
        }

        @Override
        public BookPostComment build() {
            // Scalar and message fields left unset stay null, meaning absent on the wire, rather
            // than taking the DEFAULT_ values.
            return new BookPostComment(this.comments, this.comment_cnt, this.has_more, this.next_offset, this.top_comment, this.top_reply, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BookPostComment extends ProtoAdapter<BookPostComment> {
        public ProtoAdapter_BookPostComment() {
            super(FieldEncoding.LENGTH_DELIMITED, BookPostComment.class);
        }

        @Override
        public int encodedSize(BookPostComment bookPostComment) {
            // Must count exactly the bytes encode writes: each term is zero for a null field or an
            // empty list, plus the raw length of the unknown fields.
            return NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(1, bookPostComment.comments) + ProtoAdapter.INT64.encodedSizeWithTag(2, bookPostComment.comment_cnt) + ProtoAdapter.BOOL.encodedSizeWithTag(3, bookPostComment.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(4, bookPostComment.next_offset) + NovelComment.ADAPTER.encodedSizeWithTag(5, bookPostComment.top_comment) + NovelReply.ADAPTER.encodedSizeWithTag(6, bookPostComment.top_reply) + bookPostComment.unknownFields().size();
        }

        @Override
        public BookPostComment redact(BookPostComment bookPostComment) {
            // Works on a builder copy, so the original message is left unchanged.
            Builder builder = bookPostComment.newBuilder();
            // Redacts each list element in place; this is only allowed because newBuilder gave a
            // fresh list.
            Internal.redactElements(builder.comments, NovelComment.ADAPTER);
            NovelComment novelComment = builder.top_comment;
            if (novelComment != null) {
                builder.top_comment = NovelComment.ADAPTER.redact(novelComment);
            }
            NovelReply novelReply = builder.top_reply;
            if (novelReply != null) {
                builder.top_reply = NovelReply.ADAPTER.redact(novelReply);
            }
            // Unknown fields are dropped because their content cannot be inspected for sensitive
            // data.
            builder.clearUnknownFields();
            return builder.build();
        }

        @Override
        public BookPostComment decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The returned token marks this message's bounds; endMessageAndGetUnknownFields needs
            // the same token to close it.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 means the message has ended; the unknown fields collected so far are attached
                // before building.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                }
                // Each tag-1 occurrence appends one comment, so three tag-1 records yield a list
                // of three in wire order.
                if (nextTag == 1) {
                    builder.comments.add(NovelComment.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    // A scalar tag that occurs more than once overwrites the earlier value, so the
                    // last occurrence wins.
                    builder.comment_cnt(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 3) {
                    builder.has_more(ProtoAdapter.BOOL.decode(protoReader));
                } else if (nextTag == 4) {
                    builder.next_offset(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 5) {
                    builder.top_comment(NovelComment.ADAPTER.decode(protoReader));
                } else if (nextTag != 6) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.top_reply(NovelReply.ADAPTER.decode(protoReader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter protoWriter, BookPostComment bookPostComment) throws IOException {
            // Fields go out in ascending tag order; null values and an empty list write nothing.
            NovelComment.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, bookPostComment.comments);
            ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
            protoAdapter.encodeWithTag(protoWriter, 2, bookPostComment.comment_cnt);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, bookPostComment.has_more);
            protoAdapter.encodeWithTag(protoWriter, 4, bookPostComment.next_offset);
            NovelComment.ADAPTER.encodeWithTag(protoWriter, 5, bookPostComment.top_comment);
            NovelReply.ADAPTER.encodeWithTag(protoWriter, 6, bookPostComment.top_reply);
            // Writing the preserved unknown bytes last lets a decode-then-encode round trip keep
            // fields this class does not model.
            protoWriter.writeBytes(bookPostComment.unknownFields());
        }
    }

    /**
     * Convenience form with no unknown fields.
     */
    public BookPostComment(List<NovelComment> list, Long comment_cnt, Boolean has_more, Long next_offset, NovelComment top_comment, NovelReply top_reply) {
        this(list, comment_cnt, has_more, next_offset, top_comment, top_reply, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the list into a mutable one, so edits through the builder cannot touch this
        // message's immutable list.
        builder.comments = Internal.copyOf(this.comments);
        builder.comment_cnt = this.comment_cnt;
        builder.has_more = this.has_more;
        builder.next_offset = this.next_offset;
        builder.top_comment = this.top_comment;
        builder.top_reply = this.top_reply;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookPostComment)) {
            return false;
        }
        BookPostComment bookPostComment = (BookPostComment) obj;
        // Unknown fields count too, so two messages with the same known values but different extra
        // bytes are not equal.
        return unknownFields().equals(bookPostComment.unknownFields()) && this.comments.equals(bookPostComment.comments) && Internal.equals(this.comment_cnt, bookPostComment.comment_cnt) && Internal.equals(this.has_more, bookPostComment.has_more) && Internal.equals(this.next_offset, bookPostComment.next_offset) && Internal.equals(this.top_comment, bookPostComment.top_comment) && Internal.equals(this.top_reply, bookPostComment.top_reply);
    }

    @Override
    public int hashCode() {
        // The inherited cache uses 0 as "not computed"; a hash that really comes out as 0 is
        // recomputed on each call, and the result is the same each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields with a multiplier of 37 in declaration order, and a null field adds 0;
        // equals compares the same set of fields.
        int withComments = (unknownFields().hashCode() * 37 + this.comments.hashCode()) * 37;
        Long commentCnt = this.comment_cnt;
        int withCommentCnt = (withComments + (commentCnt != null ? commentCnt.hashCode() : 0)) * 37;
        Boolean hasMore = this.has_more;
        int withHasMore = (withCommentCnt + (hasMore != null ? hasMore.hashCode() : 0)) * 37;
        Long nextOffset = this.next_offset;
        int withNextOffset = (withHasMore + (nextOffset != null ? nextOffset.hashCode() : 0)) * 37;
        NovelComment novelComment = this.top_comment;
        int withTopComment = (withNextOffset + (novelComment != null ? novelComment.hashCode() : 0)) * 37;
        NovelReply novelReply = this.top_reply;
        int hash = withTopComment + (novelReply != null ? novelReply.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a ", name=value" piece; an empty list and null fields are left
        // out.
        if (!this.comments.isEmpty()) {
            builder.append(", comments=");
            builder.append(this.comments);
        }
        if (this.comment_cnt != null) {
            builder.append(", comment_cnt=");
            builder.append(this.comment_cnt);
        }
        if (this.has_more != null) {
            builder.append(", has_more=");
            builder.append(this.has_more);
        }
        if (this.next_offset != null) {
            builder.append(", next_offset=");
            builder.append(this.next_offset);
        }
        if (this.top_comment != null) {
            builder.append(", top_comment=");
            builder.append(this.top_comment);
        }
        if (this.top_reply != null) {
            builder.append(", top_reply=");
            builder.append(this.top_reply);
        }
        // Replace the leading ", " with the message name.
        return builder.replace(0, 2, "BookPostComment{").append('}').toString();
    }

    /**
     * Main constructor; the other constructor and build() both delegate to it.
     */
    public BookPostComment(List<NovelComment> list, Long comment_cnt, Boolean has_more, Long next_offset, NovelComment top_comment, NovelReply top_reply, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Throws if list is null, and otherwise stores an immutable copy, so later changes to the
        // caller's list have no effect.
        this.comments = Internal.immutableCopyOf("comments", list);
        this.comment_cnt = comment_cnt;
        this.has_more = has_more;
        this.next_offset = next_offset;
        this.top_comment = top_comment;
        this.top_reply = top_reply;
    }
}
