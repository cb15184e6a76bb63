/*
 * Defines an immutable Wire protobuf message for one page of comments: a repeated list of
 * NovelComment messages (tag 1), a 64-bit count (tag 2), a has-more flag (tag 3) and a next offset
 * (tag 4). The constructor copies the list into an immutable one, and newBuilder copies it back
 * into a mutable list, so a Builder can change without touching the message. The nested adapter,
 * stored in ADAPTER by the static block, encodes and decodes each comment through
 * NovelComment.ADAPTER, adding decoded comments one by one to the Builder's list. Unknown fields
 * are kept through decode and encode and count in equals and hashCode.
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

public final class ItemComment extends Message<ItemComment, ItemComment.Builder> {
    public static final ProtoAdapter<ItemComment> ADAPTER;

    public static final Long DEFAULT_COMMENT_CNT;

    public static final Boolean DEFAULT_HAS_MORE;

    public static final Long DEFAULT_NEXT_OFFSET;

    private static final long serialVersionUID = 0L;

    /**
     * An empty list stands for no comments; encode writes nothing for it and toString leaves it
     * out.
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

    public ItemComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more, Long next_offset) {
        this(comments, comment_cnt, has_more, next_offset, ByteString.EMPTY);
    }

    public ItemComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more, Long next_offset, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Copying into an immutable list keeps later edits to the caller's or Builder's list from
        // changing this message.
        this.comments = Internal.immutableCopyOf("comments", comments);
        this.comment_cnt = comment_cnt;
        this.has_more = has_more;
        this.next_offset = next_offset;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The Builder needs its own mutable list because redact edits builder.comments in place
        // and the message's list is immutable.
        builder.comments = Internal.copyOf(this.comments);
        builder.comment_cnt = this.comment_cnt;
        builder.has_more = this.has_more;
        builder.next_offset = this.next_offset;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ItemComment)) {
            return false;
        } else {
            ItemComment o = (ItemComment)other;
            // The lists are compared with List.equals, element by element in order, after the
            // unknown fields; the scalar fields use Internal.equals, so two nulls match.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.comments.equals(o.comments) ? false : (!Internal.equals(this.comment_cnt, o.comment_cnt) ? false : (!Internal.equals(this.has_more, o.has_more) ? false : Internal.equals(this.next_offset, o.next_offset))));
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Here each part is added and then multiplied by 37, so the last term, next_offset, is
            // added with no multiplier. The list is folded in by AppUtils.accumulateHash with
            // multiplier 37, and a result of 0 is never cached.
            result = this.unknownFields().hashCode() * 37;
            result = AppUtils.accumulateHash(this.comments, result, 37);
            result = (result + (this.comment_cnt != null ? this.comment_cnt.hashCode() : 0)) * 37;
            result = (result + (this.has_more != null ? this.has_more.hashCode() : 0)) * 37;
            result = result + (this.next_offset != null ? this.next_offset.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out, just as null scalar fields are.
        if (!this.comments.isEmpty()) {
            builder.append(", comments=").append(this.comments);
        }

        if (this.comment_cnt != null) {
            builder.append(", comment_cnt=").append(this.comment_cnt);
        }

        if (this.has_more != null) {
            builder.append(", has_more=").append(this.has_more);
        }

        if (this.next_offset != null) {
            builder.append(", next_offset=").append(this.next_offset);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "ItemComment{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_ItemComment();

        DEFAULT_COMMENT_CNT = 0L;

        DEFAULT_HAS_MORE = Boolean.FALSE;

        // Must come after the assignment of DEFAULT_COMMENT_CNT, or it would copy null; both
        // defaults end up as the same 0L Long.
        DEFAULT_NEXT_OFFSET = DEFAULT_COMMENT_CNT;
    }

    public static final class Builder extends Message.Builder<ItemComment, Builder> {
        /**
         * Starts as an empty mutable list so that decode can add to it directly.
         */
        public List<NovelComment> comments = Internal.newMutableList();

        public Long comment_cnt;

        public Boolean has_more;

        public Long next_offset;

        public Builder() {
        }

        public Builder comment_cnt(Long comment_cnt) {
            this.comment_cnt = comment_cnt;
            return this;
        }

        public Builder comments(List<NovelComment> comments) {
            // Rejects a list holding a null element; the list itself is stored as given and is
            // only copied when build creates the message.
            Internal.checkElementsNotNull(comments);
            this.comments = comments;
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
        public ItemComment build() {
            return new ItemComment(this.comments, this.comment_cnt, this.has_more, this.next_offset, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ItemComment extends ProtoAdapter<ItemComment> {
        public ProtoAdapter_ItemComment() {
            super(FieldEncoding.LENGTH_DELIMITED, ItemComment.class);
        }

        @Override
        public int encodedSize(ItemComment value) {
            // The repeated adapter sums one tagged, length-delimited entry per comment, matching
            // what encode writes.
            return NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.comments) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_cnt) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ItemComment value) throws IOException {
            NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_cnt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ItemComment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();

            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (nextTag) {
                    case 1:
                        // Each tag-1 entry is one comment, so comments accumulate in wire order
                        // instead of replacing each other as the scalar tags do.
                        builder.comments.add(NovelComment.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.comment_cnt(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.next_offset(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept and returned by
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(nextTag);
                }
            }
        }

        @Override
        public ItemComment redact(ItemComment value) {
            Builder builder = value.newBuilder();
            // Replaces each comment in the builder's list with its redacted form from
            // NovelComment.ADAPTER, then drops unknown fields; count, flag and offset pass through
            // unchanged.
            Internal.redactElements(builder.comments, NovelComment.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
