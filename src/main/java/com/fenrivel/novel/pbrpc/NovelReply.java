/*
 * Holds one reply as an immutable Wire protobuf message with seventeen nullable fields on tags 1
 * to 17. Values are assembled in the Builder, either by hand or by ProtoAdapter_NovelReply.decode,
 * which sends each known tag to a setter and keeps other tags as unknown bytes that build()
 * attaches. ADAPTER sizes and writes the fields in ascending tag order with the unknown bytes
 * last, and redacts the two nested user-info messages. The constructor, newBuilder, Builder,
 * equals, hashCode, toString, encodedSize, encode and decode each list the fields separately, so a
 * new field must be added to all of them.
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
 * Protobuf form of the JSON model's NovelReply: its fields under their JSON names, tagged
 * from 1 in the model's order.
 */
public final class NovelReply extends Message<NovelReply, NovelReply.Builder> {
    /**
     * Created during class initialisation. Every constructor passes it to Message, which is where
     * an instance finds its adapter.
     */
    public static final ProtoAdapter<NovelReply> ADAPTER = new ProtoAdapter_NovelReply();

    /**
     * Message instances are Serializable, and this fixes the version number their serialized form
     * carries.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These zero values are never applied automatically. Builder fields start null and build()
     * passes them through, so an unset field stays null rather than taking its DEFAULT_ value.
     */
    public static final Long DEFAULT_REPLY_ID = 0L;
    public static final Long DEFAULT_ITEM_ID = 0L;
    public static final String DEFAULT_TEXT = "";
    public static final Long DEFAULT_CREATE_TIMESTAMP = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_DIGG_COUNT = 0L;
    public static final Long DEFAULT_REPLY_CNT = 0L;
    public static final Integer DEFAULT_SERVICE_ID = 0;
    public static final Long DEFAULT_TOPIC_ID = 0L;
    public static final Long DEFAULT_REPLY_TO_REPLY_ID = 0L;
    public static final Long DEFAULT_REPLY_TO_COMMENT_ID = 0L;
    public static final Boolean DEFAULT_USER_DIGG = false;
    public static final Long DEFAULT_POST_ID = 0L;
    public static final Long DEFAULT_BOOK_ID = 0L;
    public static final Boolean DEFAULT_IS_AUTHOR_DIGG = false;

    /**
     * Tags 1 and 2 are INT64 varints. A value of 300 encodes as 0xAC 0x02, while any negative
     * value is sign-extended to 10 bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reply_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long item_id;

    /**
     * Tag 3 is a length-delimited UTF-8 string whose key byte is (3<<3)|2 = 26.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_timestamp;

    /**
     * status is a plain INT32 rather than an enum type, so any integer decodes without a check and
     * no named values limit it.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    /**
     * digg_count and reply_cnt are 64-bit here, while NovelComment's digg_count is a 32-bit
     * Integer. Code that copies between the two must handle the difference in width.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long digg_count;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reply_cnt;

    /**
     * Tags 8 and 9 share the CommentUserInfo type and adapter. On the wire, only the tag tells
     * user_info apart from reply_to_user_info.
     */
    @WireField(
            tag = 8,
            adapter = "com.fenrivel.novel.pbrpc.CommentUserInfo#ADAPTER"
    )
    public final CommentUserInfo user_info;

    @WireField(
            tag = 9,
            adapter = "com.fenrivel.novel.pbrpc.CommentUserInfo#ADAPTER"
    )
    public final CommentUserInfo reply_to_user_info;

    /**
     * service_id is a raw INT32, not the NovelCommentServiceId enum that NovelComment uses, so
     * nothing restricts it to that enum's numbers.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer service_id;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long topic_id;

    /**
     * Tags 12 and 13 are independent INT64 ids. Nothing in this class requires one of them to be
     * set when the other is.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reply_to_reply_id;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reply_to_comment_id;

    /**
     * A user_digg set to false is still encoded, because only null fields are skipped.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean user_digg;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long post_id;

    /**
     * The keys for tags 16 and 17 are 128 and 136, which need two varint bytes each, one more than
     * tags 1 to 15.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long book_id;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_author_digg;

    /**
     * Use this constructor for values without unknown fields. It delegates with ByteString.EMPTY,
     * so equals compares against empty unknown bytes.
     */
    public NovelReply(Long reply_id, Long item_id, String text, Long create_timestamp, Integer status, Long digg_count, Long reply_cnt, CommentUserInfo user_info, CommentUserInfo reply_to_user_info, Integer service_id, Long topic_id, Long reply_to_reply_id, Long reply_to_comment_id, Boolean user_digg, Long post_id, Long book_id, Boolean is_author_digg) {
        this(reply_id, item_id, text, create_timestamp, status, digg_count, reply_cnt, user_info, reply_to_user_info, service_id, topic_id, reply_to_reply_id, reply_to_comment_id, user_digg, post_id, book_id, is_author_digg, ByteString.EMPTY);
    }

    /**
     * Stores every reference as given, with no null or range checks. unknownFields holds the bytes
     * of tags this class does not recognise, so re-encoding keeps them.
     */
    public NovelReply(Long reply_id, Long item_id, String text, Long create_timestamp, Integer status, Long digg_count, Long reply_cnt, CommentUserInfo user_info, CommentUserInfo reply_to_user_info, Integer service_id, Long topic_id, Long reply_to_reply_id, Long reply_to_comment_id, Boolean user_digg, Long post_id, Long book_id, Boolean is_author_digg, ByteString unknownFields) {
        // Registers ADAPTER and the unknown bytes with Message. unknownFields(), read by equals,
        // hashCode, encode and newBuilder, returns them from there.
        super(ADAPTER, unknownFields);
        this.reply_id = reply_id;
        this.item_id = item_id;
        this.text = text;
        this.create_timestamp = create_timestamp;
        this.status = status;
        this.digg_count = digg_count;
        this.reply_cnt = reply_cnt;
        this.user_info = user_info;
        this.reply_to_user_info = reply_to_user_info;
        this.service_id = service_id;
        this.topic_id = topic_id;
        this.reply_to_reply_id = reply_to_reply_id;
        this.reply_to_comment_id = reply_to_comment_id;
        this.user_digg = user_digg;
        this.post_id = post_id;
        this.book_id = book_id;
        this.is_author_digg = is_author_digg;
    }

    /**
     * Returns a Builder preloaded with all seventeen fields and the unknown bytes, so
     * newBuilder().text("x").build() changes only text. The two CommentUserInfo objects are shared
     * by reference.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.reply_id = reply_id;
        builder.item_id = item_id;
        builder.text = text;
        builder.create_timestamp = create_timestamp;
        builder.status = status;
        builder.digg_count = digg_count;
        builder.reply_cnt = reply_cnt;
        builder.user_info = user_info;
        builder.reply_to_user_info = reply_to_user_info;
        builder.service_id = service_id;
        builder.topic_id = topic_id;
        builder.reply_to_reply_id = reply_to_reply_id;
        builder.reply_to_comment_id = reply_to_comment_id;
        builder.user_digg = user_digg;
        builder.post_id = post_id;
        builder.book_id = book_id;
        builder.is_author_digg = is_author_digg;
        // Without this line, copies made through newBuilder would lose the unrecognised tags that
        // decode kept.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two replies are equal only if their unknown bytes match and each field matches under
     * Internal.equals, which counts two nulls as equal. An unset field is therefore unequal to one
     * set to 0 or false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof test also returns false when other is null.
        if (!(other instanceof NovelReply)) return false;
        NovelReply o = (NovelReply) other;
        // Unknown bytes are compared first. Replies with the same known fields that came from
        // inputs with different extra tags are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(reply_id, o.reply_id)
                && Internal.equals(item_id, o.item_id)
                && Internal.equals(text, o.text)
                && Internal.equals(create_timestamp, o.create_timestamp)
                && Internal.equals(status, o.status)
                && Internal.equals(digg_count, o.digg_count)
                && Internal.equals(reply_cnt, o.reply_cnt)
                && Internal.equals(user_info, o.user_info)
                && Internal.equals(reply_to_user_info, o.reply_to_user_info)
                && Internal.equals(service_id, o.service_id)
                && Internal.equals(topic_id, o.topic_id)
                && Internal.equals(reply_to_reply_id, o.reply_to_reply_id)
                && Internal.equals(reply_to_comment_id, o.reply_to_comment_id)
                && Internal.equals(user_digg, o.user_digg)
                && Internal.equals(post_id, o.post_id)
                && Internal.equals(book_id, o.book_id)
                && Internal.equals(is_author_digg, o.is_author_digg);
    }

    /**
     * Computes the hash lazily and caches it in Message's hashCode field, with zero meaning "not
     * yet computed". A hash that happens to be 0 is recomputed on each call with the same result,
     * since every field is final.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Seeding with the hash of the unknown bytes keeps hashCode consistent with equals,
            // which compares them too.
            result = unknownFields().hashCode();
            // The running value is multiplied by 37 before each field is passed to accumulateHash,
            // so the order of these lines determines the hash.
            result = AppUtils.accumulateHash(reply_id, result * 37, 1);
            result = AppUtils.accumulateHash(item_id, result * 37, 1);
            result = AppUtils.accumulateHash(text, result * 37, 1);
            result = AppUtils.accumulateHash(create_timestamp, result * 37, 1);
            result = AppUtils.accumulateHash(status, result * 37, 1);
            result = AppUtils.accumulateHash(digg_count, result * 37, 1);
            result = AppUtils.accumulateHash(reply_cnt, result * 37, 1);
            result = AppUtils.accumulateHash(user_info, result * 37, 1);
            result = AppUtils.accumulateHash(reply_to_user_info, result * 37, 1);
            result = AppUtils.accumulateHash(service_id, result * 37, 1);
            result = AppUtils.accumulateHash(topic_id, result * 37, 1);
            result = AppUtils.accumulateHash(reply_to_reply_id, result * 37, 1);
            result = AppUtils.accumulateHash(reply_to_comment_id, result * 37, 1);
            result = AppUtils.accumulateHash(user_digg, result * 37, 1);
            result = AppUtils.accumulateHash(post_id, result * 37, 1);
            result = AppUtils.accumulateHash(book_id, result * 37, 1);
            result = AppUtils.accumulateHash(is_author_digg, result * 37, 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Appends only non-null fields, each preceded by ", ". With reply_id 7 and text "ok" set, the
     * buffer holds ", reply_id=7, text=ok" before the final call.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (reply_id != null) builder.append(", reply_id=").append(reply_id);
        if (item_id != null) builder.append(", item_id=").append(item_id);
        if (text != null) builder.append(", text=").append(text);
        if (create_timestamp != null) builder.append(", create_timestamp=").append(create_timestamp);
        if (status != null) builder.append(", status=").append(status);
        if (digg_count != null) builder.append(", digg_count=").append(digg_count);
        if (reply_cnt != null) builder.append(", reply_cnt=").append(reply_cnt);
        // Both user-info fields print through CommentUserInfo's own toString.
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (reply_to_user_info != null) builder.append(", reply_to_user_info=").append(reply_to_user_info);
        if (service_id != null) builder.append(", service_id=").append(service_id);
        if (topic_id != null) builder.append(", topic_id=").append(topic_id);
        if (reply_to_reply_id != null) builder.append(", reply_to_reply_id=").append(reply_to_reply_id);
        if (reply_to_comment_id != null) builder.append(", reply_to_comment_id=").append(reply_to_comment_id);
        if (user_digg != null) builder.append(", user_digg=").append(user_digg);
        if (post_id != null) builder.append(", post_id=").append(post_id);
        if (book_id != null) builder.append(", book_id=").append(book_id);
        if (is_author_digg != null) builder.append(", is_author_digg=").append(is_author_digg);
        // The buffer begins with the two-character ", " separator whenever any field is set. The
        // call receives range 0 to 2 together with the type-name prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "NovelReply{", '}');
    }

    /**
     * Mutable counterpart of the message with public fields. All fields start null, and setters
     * return this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<NovelReply, Builder> {
        public Long reply_id;
        public Long item_id;
        public String text;
        public Long create_timestamp;
        public Integer status;
        public Long digg_count;
        public Long reply_cnt;
        public CommentUserInfo user_info;
        public CommentUserInfo reply_to_user_info;
        public Integer service_id;
        public Long topic_id;
        public Long reply_to_reply_id;
        public Long reply_to_comment_id;
        public Boolean user_digg;
        public Long post_id;
        public Long book_id;
        public Boolean is_author_digg;

        public Builder() {
        }

        /**
         * Every setter accepts null to return a field to unset. No setter checks the range of an
         * id or count.
         */
        public Builder reply_id(Long reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder item_id(Long item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder create_timestamp(Long create_timestamp) {
            this.create_timestamp = create_timestamp;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder digg_count(Long digg_count) {
            this.digg_count = digg_count;
            return this;
        }

        public Builder reply_cnt(Long reply_cnt) {
            this.reply_cnt = reply_cnt;
            return this;
        }

        public Builder user_info(CommentUserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder reply_to_user_info(CommentUserInfo reply_to_user_info) {
            this.reply_to_user_info = reply_to_user_info;
            return this;
        }

        public Builder service_id(Integer service_id) {
            this.service_id = service_id;
            return this;
        }

        public Builder topic_id(Long topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder reply_to_reply_id(Long reply_to_reply_id) {
            this.reply_to_reply_id = reply_to_reply_id;
            return this;
        }

        public Builder reply_to_comment_id(Long reply_to_comment_id) {
            this.reply_to_comment_id = reply_to_comment_id;
            return this;
        }

        public Builder user_digg(Boolean user_digg) {
            this.user_digg = user_digg;
            return this;
        }

        public Builder post_id(Long post_id) {
            this.post_id = post_id;
            return this;
        }

        public Builder book_id(Long book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder is_author_digg(Boolean is_author_digg) {
            this.is_author_digg = is_author_digg;
            return this;
        }

        /**
         * Snapshots the current fields and the unknown bytes gathered through addUnknownFields
         * into a new immutable NovelReply. Later setter calls leave it unchanged.
         */
        @Override
        public NovelReply build() {
            return new NovelReply(reply_id, item_id, text, create_timestamp, status, digg_count, reply_cnt, user_info, reply_to_user_info, service_id, topic_id, reply_to_reply_id, reply_to_comment_id, user_digg, post_id, book_id, is_author_digg, super.buildUnknownFields());
        }
    }

    /**
     * Uses LENGTH_DELIMITED because an embedded NovelReply is written as a length prefix followed
     * by its fields.
     */
    public static final class ProtoAdapter_NovelReply extends ProtoAdapter<NovelReply> {
        public ProtoAdapter_NovelReply() {
            super(FieldEncoding.LENGTH_DELIMITED, NovelReply.class);
        }

        @Override
        public int encodedSize(NovelReply value) {
            // Adds each field's key and value size plus the raw unknown bytes, and must equal
            // exactly what encode writes, because an enclosing message's length prefix comes from
            // this. Null fields add 0. With only is_author_digg set to true, the size is 2 key
            // bytes + 1 value byte = 3, and false costs the same.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.reply_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_timestamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.status)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.digg_count)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.reply_cnt)
                    + CommentUserInfo.ADAPTER.encodedSizeWithTag(8, value.user_info)
                    + CommentUserInfo.ADAPTER.encodedSizeWithTag(9, value.reply_to_user_info)
                    + ProtoAdapter.INT32.encodedSizeWithTag(10, value.service_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(11, value.topic_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(12, value.reply_to_reply_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(13, value.reply_to_comment_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.user_digg)
                    + ProtoAdapter.INT64.encodedSizeWithTag(15, value.post_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(16, value.book_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.is_author_digg)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NovelReply value) throws IOException {
            // Writes the fields in ascending tag order and skips nulls. Decode does not depend on
            // this order.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reply_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.status);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.digg_count);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.reply_cnt);
            CommentUserInfo.ADAPTER.encodeWithTag(writer, 8, value.user_info);
            CommentUserInfo.ADAPTER.encodeWithTag(writer, 9, value.reply_to_user_info);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.service_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 11, value.topic_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.reply_to_reply_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 13, value.reply_to_comment_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.user_digg);
            ProtoAdapter.INT64.encodeWithTag(writer, 15, value.post_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 16, value.book_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_author_digg);
            // Appends the kept unknown bytes unchanged after the known fields, so unrecognised
            // tags survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NovelReply decode(ProtoReader reader) throws IOException {
            // Decoding goes through a Builder so that fields can arrive in any order. A repeated
            // tag keeps its last value, including the nested user-info messages, because setters
            // replace rather than merge.
            Builder builder = new Builder();
            // The token marks this message's end for nested reads and must be returned to
            // endMessageAndGetUnknownFields after the loop.
            long token = reader.beginMessage();
            // nextTag returns -1 when this message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // For example, the bytes 0x08 0x07 hold key 8 = (1<<3)|0, so this case sets
                    // reply_id to 7.
                    case 1: builder.reply_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.item_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.create_timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.digg_count(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.reply_cnt(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.user_info(CommentUserInfo.ADAPTER.decode(reader)); break;
                    case 9: builder.reply_to_user_info(CommentUserInfo.ADAPTER.decode(reader)); break;
                    case 10: builder.service_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 11: builder.topic_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 12: builder.reply_to_reply_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 13: builder.reply_to_comment_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 14: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
                    case 15: builder.post_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 16: builder.book_id(ProtoAdapter.INT64.decode(reader)); break;
                    // Tag 17 arrives as the key bytes 0x88 0x01, which is 136 as a varint,
                    // followed by a single value byte.
                    case 17: builder.is_author_digg(ProtoAdapter.BOOL.decode(reader)); break;
                    // Any other tag has its value read into the reader's unknown-field buffer
                    // instead of being lost.
                    default: reader.readUnknownField(tag);
                }
            }
            // Closes the message and attaches the buffered unknown bytes before the final build.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public NovelReply redact(NovelReply value) {
            // Copies the reply, redacts both CommentUserInfo fields through their own adapter and
            // clears the unknown bytes. text, the ids, the counts, status and service_id are kept
            // unchanged.
            Builder builder = value.newBuilder();
            if (builder.user_info != null) builder.user_info = CommentUserInfo.ADAPTER.redact(builder.user_info);
            if (builder.reply_to_user_info != null) builder.reply_to_user_info = CommentUserInfo.ADAPTER.redact(builder.reply_to_user_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
