/*
 * Models a book topic message for the Wire protobuf runtime, with eight optional fields under tags
 * 1 to 8. Two of these fields are nested messages and one is an enum. Instances are immutable and
 * are created through Builder, either directly or by ProtoAdapter_BookTopic.decode, which reads
 * tags into a Builder and then calls build. encode and encodedSize walk the same fields in tag
 * order and then append the preserved unknown-field bytes, so unrecognized data read from the wire
 * is written back out unchanged. equals and hashCode cover every field plus the unknown fields.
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
 * 笔记信息
 */
public final class BookTopic extends Message<BookTopic, BookTopic.Builder> {
    /**
     * Shared codec for this type; both constructors hand it to Message, so serializing an instance
     * goes through ProtoAdapter_BookTopic.
     */
    public static final ProtoAdapter<BookTopic> ADAPTER = new ProtoAdapter_BookTopic();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_TOPIC_ID = 0L;

    public static final String DEFAULT_TOPIC_CONTENT = "";

    /**
     * 笔记类型
     */
    public static final TopicCommentSceneType DEFAULT_TOPIC_COMMENT_SCENE_TYPE = TopicCommentSceneType.AuthorInteract;

    public static final Integer DEFAULT_DIGG_COUNT = 0;

    public static final Boolean DEFAULT_USER_DIGG = false;

    public static final Long DEFAULT_CREATE_TIME = 0L;

    /**
     * The tag numbers in these annotations must match the cases in decode and the tags passed in
     * encode and encodedSize.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long topic_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String topic_content;

    /**
     * 笔记作者
     */
    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.TopicUserInfo#ADAPTER"
    )
    public final TopicUserInfo topic_user;

    /**
     * 推书
     */
    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
    )
    public final ApiBookInfo recommend_book;

    /**
     * 笔记类型
     */
    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.TopicCommentSceneType#ADAPTER"
    )
    public final TopicCommentSceneType topic_comment_scene_type;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer digg_count;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean user_digg;

    /**
     * 时间戳
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time;

    /**
     * Convenience constructor for a message with no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public BookTopic(Long topic_id, String topic_content, TopicUserInfo topic_user, ApiBookInfo recommend_book, TopicCommentSceneType topic_comment_scene_type, Integer digg_count, Boolean user_digg, Long create_time) {
        this(topic_id, topic_content, topic_user, recommend_book, topic_comment_scene_type, digg_count, user_digg, create_time, ByteString.EMPTY);
    }

    /**
     * Canonical constructor used by build(). Fields are stored as given, so any of them may be
     * null, meaning the field is absent.
     */
    public BookTopic(Long topic_id, String topic_content, TopicUserInfo topic_user, ApiBookInfo recommend_book, TopicCommentSceneType topic_comment_scene_type, Integer digg_count, Boolean user_digg, Long create_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic_id = topic_id;
        this.topic_content = topic_content;
        this.topic_user = topic_user;
        this.recommend_book = recommend_book;
        this.topic_comment_scene_type = topic_comment_scene_type;
        this.digg_count = digg_count;
        this.user_digg = user_digg;
        this.create_time = create_time;
    }

    /**
     * Copies every field and the unknown fields into a fresh Builder, so edits to the builder
     * leave this message untouched and build() yields a new instance.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.topic_id = topic_id;
        builder.topic_content = topic_content;
        builder.topic_user = topic_user;
        builder.recommend_book = recommend_book;
        builder.topic_comment_scene_type = topic_comment_scene_type;
        builder.digg_count = digg_count;
        builder.user_digg = user_digg;
        builder.create_time = create_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unrecognized bytes are not equal; Internal.equals treats two nulls as equal.
        if (other == this) return true;
        if (!(other instanceof BookTopic)) return false;
        BookTopic o = (BookTopic) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(topic_id, o.topic_id)
                && Internal.equals(topic_content, o.topic_content)
                && Internal.equals(topic_user, o.topic_user)
                && Internal.equals(recommend_book, o.recommend_book)
                && Internal.equals(topic_comment_scene_type, o.topic_comment_scene_type)
                && Internal.equals(digg_count, o.digg_count)
                && Internal.equals(user_digg, o.user_digg)
                && Internal.equals(create_time, o.create_time);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached value inherited from Message, where 0 means not yet computed. If
        // the real hash happens to be 0, it is recomputed on every call, which gives the same
        // result each time because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, using 0 for a null field.
            // For example, with unknown-field hash h0 and only topic_id set to 5, result becomes
            // h0*37+5 and is then multiplied by 37 for each of the seven later null fields.
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (topic_content != null ? topic_content.hashCode() : 0);
            result = result * 37 + (topic_user != null ? topic_user.hashCode() : 0);
            result = result * 37 + (recommend_book != null ? recommend_book.hashCode() : 0);
            result = result * 37 + (topic_comment_scene_type != null ? topic_comment_scene_type.hashCode() : 0);
            result = result * 37 + (digg_count != null ? digg_count.hashCode() : 0);
            result = result * 37 + (user_digg != null ? user_digg.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields are printed, each prefixed with ", ". With topic_id=7 and digg_count=3,
        // the builder holds ", topic_id=7, digg_count=3".
        if (topic_id != null) builder.append(", topic_id=").append(topic_id);
        if (topic_content != null) builder.append(", topic_content=").append(topic_content);
        if (topic_user != null) builder.append(", topic_user=").append(topic_user);
        if (recommend_book != null) builder.append(", recommend_book=").append(recommend_book);
        if (topic_comment_scene_type != null) builder.append(", topic_comment_scene_type=").append(topic_comment_scene_type);
        if (digg_count != null) builder.append(", digg_count=").append(digg_count);
        if (user_digg != null) builder.append(", user_digg=").append(user_digg);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        // The first two characters, which are the leading separator, form the range passed to the
        // helper together with the "BookTopic{" prefix and the closing '}'.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "BookTopic{", '}');
    }

    /**
     * Mutable counterpart of BookTopic, whose fields are public and whose setters each return this
     * for chaining. No field is checked, so build() succeeds even if nothing was set.
     */
    public static final class Builder extends Message.Builder<BookTopic, Builder> {
        public Long topic_id;

        public String topic_content;

        public TopicUserInfo topic_user;

        public ApiBookInfo recommend_book;

        public TopicCommentSceneType topic_comment_scene_type;

        public Integer digg_count;

        public Boolean user_digg;

        public Long create_time;

        public Builder() {
        }

        public Builder topic_id(Long topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_content(String topic_content) {
            this.topic_content = topic_content;
            return this;
        }

        public Builder topic_user(TopicUserInfo topic_user) {
            this.topic_user = topic_user;
            return this;
        }

        public Builder recommend_book(ApiBookInfo recommend_book) {
            this.recommend_book = recommend_book;
            return this;
        }

        public Builder topic_comment_scene_type(TopicCommentSceneType topic_comment_scene_type) {
            this.topic_comment_scene_type = topic_comment_scene_type;
            return this;
        }

        public Builder digg_count(Integer digg_count) {
            this.digg_count = digg_count;
            return this;
        }

        public Builder user_digg(Boolean user_digg) {
            this.user_digg = user_digg;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        @Override
        public BookTopic build() {
            // buildUnknownFields gathers the unknown fields added to this builder, including those
            // copied by newBuilder and those recorded during decode.
            return new BookTopic(topic_id, topic_content, topic_user, recommend_book, topic_comment_scene_type, digg_count, user_digg, create_time, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BookTopic extends ProtoAdapter<BookTopic> {
        public ProtoAdapter_BookTopic() {
            // With LENGTH_DELIMITED, a BookTopic nested in another message is written as a
            // length-prefixed byte block.
            super(FieldEncoding.LENGTH_DELIMITED, BookTopic.class);
        }

        @Override
        public BookTopic decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessageAndGetUnknownFields below to
            // close this nesting level; nextTag returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears more than once, the later value replaces the earlier one,
                    // because each case simply calls the setter.
                    case 1: builder.topic_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.topic_content(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.topic_user(TopicUserInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.recommend_book(ApiBookInfo.ADAPTER.decode(reader)); break;
                    case 5: {
                        // An enum number this code does not know, such as 99 on tag 5, throws
                        // here. It is then kept as an unknown VARINT field with value 99, so a
                        // later encode writes it back instead of dropping it.
                        try {
                            builder.topic_comment_scene_type(TopicCommentSceneType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 6: builder.digg_count(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
                    case 8: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Unrecognized tags are buffered by the reader and returned by
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The reader's buffered unknown bytes are added after any enum values recorded in the
            // catch above, so those enum values come first when re-encoded.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, BookTopic value) throws IOException {
            // Fields are written in tag order, and encodeWithTag writes nothing for a null value,
            // so absent fields take no bytes.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topic_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.topic_content);
            TopicUserInfo.ADAPTER.encodeWithTag(writer, 3, value.topic_user);
            ApiBookInfo.ADAPTER.encodeWithTag(writer, 4, value.recommend_book);
            TopicCommentSceneType.ADAPTER.encodeWithTag(writer, 5, value.topic_comment_scene_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.digg_count);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.user_digg);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.create_time);
            // Unknown fields are appended as raw bytes after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(BookTopic value) {
            // This sum must stay in step with encode, term by term, using the same fields and
            // tags; null fields count 0 and the unknown bytes are added last. A field added to one
            // method but not the other makes the length prefix of a nested BookTopic disagree with
            // the bytes actually written.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.topic_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.topic_content)
                    + TopicUserInfo.ADAPTER.encodedSizeWithTag(3, value.topic_user)
                    + ApiBookInfo.ADAPTER.encodedSizeWithTag(4, value.recommend_book)
                    + TopicCommentSceneType.ADAPTER.encodedSizeWithTag(5, value.topic_comment_scene_type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.digg_count)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.user_digg)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.create_time)
                    + value.unknownFields().size();
        }

        @Override
        public BookTopic redact(BookTopic value) {
            // Works on a copy from newBuilder: the two nested messages are redacted through their
            // own adapters, scalar and enum fields are kept as they are, and all unknown fields
            // are dropped.
            Builder builder = value.newBuilder();
            if (builder.topic_user != null) builder.topic_user = TopicUserInfo.ADAPTER.redact(builder.topic_user);
            if (builder.recommend_book != null) builder.recommend_book = ApiBookInfo.ADAPTER.redact(builder.recommend_book);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
