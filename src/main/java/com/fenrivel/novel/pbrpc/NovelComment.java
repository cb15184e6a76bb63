/*
 * Holds one comment record as an immutable Wire protobuf message with sixteen nullable fields on
 * tags 1 to 16. Instances come from the Builder, filled either by hand or by
 * ProtoAdapter_NovelComment.decode, which sends each known tag to a setter and keeps other tags as
 * unknown bytes that build() attaches. The same ADAPTER computes the encoded size, writes the
 * fields in ascending tag order with the unknown bytes last, and makes redacted copies. The
 * constructor, newBuilder, Builder, equals, hashCode, toString, encodedSize, encode and decode
 * each list the fields separately, so a new field has to be added to every one of them.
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

/**
 * Protobuf form of the JSON model's NovelComment: its fields under their JSON names, tagged
 * from 1 in the model's order.
 */
public final class NovelComment extends Message<NovelComment, NovelComment.Builder> {
    /**
     * Created during class initialisation, before any instance exists. Every constructor hands it
     * to the Message superclass, which is where an instance finds its own adapter.
     */
    public static final ProtoAdapter<NovelComment> ADAPTER = new ProtoAdapter_NovelComment();

    /**
     * Message instances are Serializable, and a fixed value keeps the serialized form tied to this
     * number rather than to a computed one.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These zero values are never applied automatically. Builder fields start null and build()
     * passes them through unchanged, so an unset field reads as null, not as its DEFAULT_ value.
     */
    public static final String DEFAULT_TEXT = "";
    public static final Long DEFAULT_COMMENT_ID = 0L;
    public static final Long DEFAULT_PARENT_COMMENT_ID = 0L;
    public static final Long DEFAULT_NOVEL_BOOK_ID = 0L;
    public static final Long DEFAULT_MARK_ID = 0L;
    public static final Integer DEFAULT_DIGG_COUNT = 0;
    public static final Integer DEFAULT_SCORE = 0;
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Boolean DEFAULT_USER_DIGG = false;
    public static final Boolean DEFAULT_IS_AUTHOR_DIGG = false;
    public static final Long DEFAULT_CREATE_TIMESTAMP = 0L;
    public static final Long DEFAULT_GROUP_ID = 0L;

    /**
     * Tag 1 is a length-delimited UTF-8 string. With wire type 2 its key is the single byte
     * (1<<3)|2 = 10.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text;

    /**
     * Tag 2 is written through CommentStatus's own adapter, so its wire form is set by that type,
     * not here.
     */
    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.CommentStatus#ADAPTER"
    )
    public final CommentStatus status;

    /**
     * Tags 3 to 6 are INT64 varints. A value of 300 encodes as 0xAC 0x02, while any negative value
     * is sign-extended and takes 10 bytes.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long comment_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long parent_comment_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long novel_book_id;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long mark_id;

    /**
     * Tags 7 to 9 are INT32. Protobuf int32 also sign-extends negatives, so -1 costs 10 bytes
     * here, just as it does in the INT64 fields.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer digg_count;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer score;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer level;

    /**
     * Tags 10 and 11 are BOOL varints, 1 for true and 0 for false. A field set to false is still
     * written, because encoding skips only null.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean user_digg;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_author_digg;

    /**
     * Tags 12 and 13 are nested messages, each written with a length prefix through its own
     * adapter. redact() recurses into exactly these two fields.
     */
    @WireField(
            tag = 12,
            adapter = "com.fenrivel.novel.pbrpc.CommentUserInfo#ADAPTER"
    )
    public final CommentUserInfo user_info;

    @WireField(
            tag = 13,
            adapter = "com.fenrivel.novel.pbrpc.NovelReplyList#ADAPTER"
    )
    public final NovelReplyList reply_list;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_timestamp;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long group_id;

    /**
     * This is the only field whose key needs two bytes: (16<<3)|0 = 128 does not fit in one varint
     * byte, so it costs one more byte than tags 1 to 15.
     */
    @WireField(
            tag = 16,
            adapter = "com.fenrivel.novel.pbrpc.NovelCommentServiceId#ADAPTER"
    )
    public final NovelCommentServiceId service_id;

    /**
     * Use this constructor for values without unknown fields. It delegates with ByteString.EMPTY,
     * so equals sees empty unknown bytes for the result.
     */
    public NovelComment(String text, CommentStatus status, Long comment_id, Long parent_comment_id, Long novel_book_id, Long mark_id, Integer digg_count, Integer score, Integer level, Boolean user_digg, Boolean is_author_digg, CommentUserInfo user_info, NovelReplyList reply_list, Long create_timestamp, Long group_id, NovelCommentServiceId service_id) {
        this(text, status, comment_id, parent_comment_id, novel_book_id, mark_id, digg_count, score, level, user_digg, is_author_digg, user_info, reply_list, create_timestamp, group_id, service_id, ByteString.EMPTY);
    }

    /**
     * Stores each reference exactly as given, with no null checks and no range checks.
     * unknownFields carries the bytes of tags this class does not know, so re-encoding keeps them.
     */
    public NovelComment(String text, CommentStatus status, Long comment_id, Long parent_comment_id, Long novel_book_id, Long mark_id, Integer digg_count, Integer score, Integer level, Boolean user_digg, Boolean is_author_digg, CommentUserInfo user_info, NovelReplyList reply_list, Long create_timestamp, Long group_id, NovelCommentServiceId service_id, ByteString unknownFields) {
        // Hands ADAPTER and the unknown bytes to Message. unknownFields(), used by equals,
        // hashCode, encode and newBuilder, reads them back from there.
        super(ADAPTER, unknownFields);
        this.text = text;
        this.status = status;
        this.comment_id = comment_id;
        this.parent_comment_id = parent_comment_id;
        this.novel_book_id = novel_book_id;
        this.mark_id = mark_id;
        this.digg_count = digg_count;
        this.score = score;
        this.level = level;
        this.user_digg = user_digg;
        this.is_author_digg = is_author_digg;
        this.user_info = user_info;
        this.reply_list = reply_list;
        this.create_timestamp = create_timestamp;
        this.group_id = group_id;
        this.service_id = service_id;
    }

    /**
     * Returns a Builder preloaded with every field and the unknown bytes, so
     * newBuilder().score(3).build() changes one field and keeps the rest. Nested messages are
     * shared by reference.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.text = text;
        builder.status = status;
        builder.comment_id = comment_id;
        builder.parent_comment_id = parent_comment_id;
        builder.novel_book_id = novel_book_id;
        builder.mark_id = mark_id;
        builder.digg_count = digg_count;
        builder.score = score;
        builder.level = level;
        builder.user_digg = user_digg;
        builder.is_author_digg = is_author_digg;
        builder.user_info = user_info;
        builder.reply_list = reply_list;
        builder.create_timestamp = create_timestamp;
        builder.group_id = group_id;
        builder.service_id = service_id;
        // Without this line, a copy made through newBuilder would lose the unrecognised tags that
        // decode preserved.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two comments are equal only if their unknown bytes match and each of the sixteen fields
     * matches under Internal.equals, which counts two nulls as equal. A null field never equals a
     * field set to its DEFAULT_ value, so 0 and unset are different.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof test also returns false when other is null.
        if (!(other instanceof NovelComment)) return false;
        NovelComment o = (NovelComment) other;
        // Unknown bytes are compared first. Two messages with identical known fields that were
        // decoded from inputs with different extra tags are therefore unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(text, o.text)
                && Internal.equals(status, o.status)
                && Internal.equals(comment_id, o.comment_id)
                && Internal.equals(parent_comment_id, o.parent_comment_id)
                && Internal.equals(novel_book_id, o.novel_book_id)
                && Internal.equals(mark_id, o.mark_id)
                && Internal.equals(digg_count, o.digg_count)
                && Internal.equals(score, o.score)
                && Internal.equals(level, o.level)
                && Internal.equals(user_digg, o.user_digg)
                && Internal.equals(is_author_digg, o.is_author_digg)
                && Internal.equals(user_info, o.user_info)
                && Internal.equals(reply_list, o.reply_list)
                && Internal.equals(create_timestamp, o.create_timestamp)
                && Internal.equals(group_id, o.group_id)
                && Internal.equals(service_id, o.service_id);
    }

    /**
     * Computes the hash lazily and caches it in Message's hashCode field, with zero meaning "not
     * yet computed". An object whose hash happens to be 0 is recomputed on every call. That still
     * gives the same answer each time, because every field is final.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Starts from the hash of the unknown bytes, matching equals, which also compares
            // them.
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 before it is passed with the next field
            // to accumulateHash, so the order of these lines fixes the result.
            result = AppUtils.accumulateHash(text, result * 37, 1);
            result = AppUtils.accumulateHash(status, result * 37, 1);
            result = AppUtils.accumulateHash(comment_id, result * 37, 1);
            result = AppUtils.accumulateHash(parent_comment_id, result * 37, 1);
            result = AppUtils.accumulateHash(novel_book_id, result * 37, 1);
            result = AppUtils.accumulateHash(mark_id, result * 37, 1);
            result = AppUtils.accumulateHash(digg_count, result * 37, 1);
            result = AppUtils.accumulateHash(score, result * 37, 1);
            result = AppUtils.accumulateHash(level, result * 37, 1);
            result = AppUtils.accumulateHash(user_digg, result * 37, 1);
            result = AppUtils.accumulateHash(is_author_digg, result * 37, 1);
            result = AppUtils.accumulateHash(user_info, result * 37, 1);
            result = AppUtils.accumulateHash(reply_list, result * 37, 1);
            result = AppUtils.accumulateHash(create_timestamp, result * 37, 1);
            result = AppUtils.accumulateHash(group_id, result * 37, 1);
            result = AppUtils.accumulateHash(service_id, result * 37, 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only non-null fields, each preceded by ", ". With only comment_id 5 and score 2 set,
     * the buffer holds ", comment_id=5, score=2" before the final call.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (text != null) builder.append(", text=").append(text);
        if (status != null) builder.append(", status=").append(status);
        if (comment_id != null) builder.append(", comment_id=").append(comment_id);
        if (parent_comment_id != null) builder.append(", parent_comment_id=").append(parent_comment_id);
        if (novel_book_id != null) builder.append(", novel_book_id=").append(novel_book_id);
        if (mark_id != null) builder.append(", mark_id=").append(mark_id);
        if (digg_count != null) builder.append(", digg_count=").append(digg_count);
        if (score != null) builder.append(", score=").append(score);
        if (level != null) builder.append(", level=").append(level);
        if (user_digg != null) builder.append(", user_digg=").append(user_digg);
        if (is_author_digg != null) builder.append(", is_author_digg=").append(is_author_digg);
        // Nested messages and enums print through their own toString, so their text comes from
        // those types.
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (reply_list != null) builder.append(", reply_list=").append(reply_list);
        if (create_timestamp != null) builder.append(", create_timestamp=").append(create_timestamp);
        if (group_id != null) builder.append(", group_id=").append(group_id);
        if (service_id != null) builder.append(", service_id=").append(service_id);
        // The buffer begins with the two-character ", " separator whenever any field is set. The
        // call receives range 0 to 2 together with the type-name prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "NovelComment{", '}');
    }

    /**
     * Mutable counterpart of the message with public fields. Every field starts null, and each
     * setter returns this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<NovelComment, Builder> {
        public String text;
        public CommentStatus status;
        public Long comment_id;
        public Long parent_comment_id;
        public Long novel_book_id;
        public Long mark_id;
        public Integer digg_count;
        public Integer score;
        public Integer level;
        public Boolean user_digg;
        public Boolean is_author_digg;
        public CommentUserInfo user_info;
        public NovelReplyList reply_list;
        public Long create_timestamp;
        public Long group_id;
        public NovelCommentServiceId service_id;

        public Builder() {
        }

        /**
         * Setters accept null, which returns a field to unset, and none of them checks the format
         * or range of its value.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder status(CommentStatus status) {
            this.status = status;
            return this;
        }

        public Builder comment_id(Long comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder parent_comment_id(Long parent_comment_id) {
            this.parent_comment_id = parent_comment_id;
            return this;
        }

        public Builder novel_book_id(Long novel_book_id) {
            this.novel_book_id = novel_book_id;
            return this;
        }

        public Builder mark_id(Long mark_id) {
            this.mark_id = mark_id;
            return this;
        }

        public Builder digg_count(Integer digg_count) {
            this.digg_count = digg_count;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder user_digg(Boolean user_digg) {
            this.user_digg = user_digg;
            return this;
        }

        public Builder is_author_digg(Boolean is_author_digg) {
            this.is_author_digg = is_author_digg;
            return this;
        }

        public Builder user_info(CommentUserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder reply_list(NovelReplyList reply_list) {
            this.reply_list = reply_list;
            return this;
        }

        public Builder create_timestamp(Long create_timestamp) {
            this.create_timestamp = create_timestamp;
            return this;
        }

        public Builder group_id(Long group_id) {
            this.group_id = group_id;
            return this;
        }

        public Builder service_id(NovelCommentServiceId service_id) {
            this.service_id = service_id;
            return this;
        }

        /**
         * Snapshots the current fields and the unknown bytes added through addUnknownFields into a
         * new immutable NovelComment. Later setter calls do not reach messages already built.
         */
        @Override
        public NovelComment build() {
            return new NovelComment(text, status, comment_id, parent_comment_id, novel_book_id, mark_id, digg_count, score, level, user_digg, is_author_digg, user_info, reply_list, create_timestamp, group_id, service_id, super.buildUnknownFields());
        }
    }

    /**
     * Uses LENGTH_DELIMITED because an embedded NovelComment is written as a length prefix
     * followed by its fields.
     */
    public static final class ProtoAdapter_NovelComment extends ProtoAdapter<NovelComment> {
        public ProtoAdapter_NovelComment() {
            super(FieldEncoding.LENGTH_DELIMITED, NovelComment.class);
        }

        @Override
        public int encodedSize(NovelComment value) {
            // Adds each field's key and value size plus the raw unknown bytes. This must equal
            // exactly what encode writes, because an enclosing message takes its length prefix
            // from here. Null fields add 0. With only text "hi" set, the size is 1 key byte + 1
            // length byte + 2 bytes = 4.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    + CommentStatus.ADAPTER.encodedSizeWithTag(2, value.status)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.comment_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.parent_comment_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.novel_book_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.mark_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.digg_count)
                    + ProtoAdapter.INT32.encodedSizeWithTag(8, value.score)
                    + ProtoAdapter.INT32.encodedSizeWithTag(9, value.level)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.user_digg)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_author_digg)
                    + CommentUserInfo.ADAPTER.encodedSizeWithTag(12, value.user_info)
                    + NovelReplyList.ADAPTER.encodedSizeWithTag(13, value.reply_list)
                    + ProtoAdapter.INT64.encodedSizeWithTag(14, value.create_timestamp)
                    + ProtoAdapter.INT64.encodedSizeWithTag(15, value.group_id)
                    + NovelCommentServiceId.ADAPTER.encodedSizeWithTag(16, value.service_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NovelComment value) throws IOException {
            // Fields go out in ascending tag order, with nulls skipped. Decode accepts any order,
            // so the order here matters only to keep the output predictable.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
            CommentStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.comment_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.parent_comment_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.novel_book_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.mark_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.digg_count);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.score);
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.level);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.user_digg);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_author_digg);
            CommentUserInfo.ADAPTER.encodeWithTag(writer, 12, value.user_info);
            NovelReplyList.ADAPTER.encodeWithTag(writer, 13, value.reply_list);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.create_timestamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 15, value.group_id);
            NovelCommentServiceId.ADAPTER.encodeWithTag(writer, 16, value.service_id);
            // The kept unknown bytes are appended unchanged after the known fields, so tags this
            // class does not know pass through a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NovelComment decode(ProtoReader reader) throws IOException {
            // Decoding goes through a Builder so that fields can arrive in any order. A tag that
            // appears twice keeps its last value, nested messages included, because setters
            // replace rather than merge.
            Builder builder = new Builder();
            // The token marks where this message's bytes end for nested reads. It must be handed
            // back to endMessageAndGetUnknownFields after the loop finishes.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.status(CommentStatus.ADAPTER.decode(reader)); break;
                    // For example, the bytes 0x18 0x05 hold key 24 = (3<<3)|0, so this case sets
                    // comment_id to 5.
                    case 3: builder.comment_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.parent_comment_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.novel_book_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.mark_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.digg_count(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.score(ProtoAdapter.INT32.decode(reader)); break;
                    case 9: builder.level(ProtoAdapter.INT32.decode(reader)); break;
                    case 10: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
                    case 11: builder.is_author_digg(ProtoAdapter.BOOL.decode(reader)); break;
                    case 12: builder.user_info(CommentUserInfo.ADAPTER.decode(reader)); break;
                    case 13: builder.reply_list(NovelReplyList.ADAPTER.decode(reader)); break;
                    case 14: builder.create_timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 15: builder.group_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 16: builder.service_id(NovelCommentServiceId.ADAPTER.decode(reader)); break;
                    // Any other tag has its value read into the reader's unknown-field buffer
                    // rather than dropped.
                    default: reader.readUnknownField(tag);
                }
            }
            // Closes the message and attaches the buffered unknown bytes before the final build.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public NovelComment redact(NovelComment value) {
            // Copies the message, runs the two nested messages through their own redaction and
            // clears the unknown bytes. Scalar and enum fields, including text, are kept as they
            // are.
            Builder builder = value.newBuilder();
            if (builder.user_info != null) builder.user_info = CommentUserInfo.ADAPTER.redact(builder.user_info);
            if (builder.reply_list != null) builder.reply_list = NovelReplyList.ADAPTER.redact(builder.reply_list);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
