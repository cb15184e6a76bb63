/*
 * Holds one user record as an immutable Wire protobuf message, with six optional scalar fields and
 * a repeated list of I18nUserTag, and converts it to and from the protobuf wire format through the
 * nested adapter. Decoding reads the input tag by tag into a Builder and then calls build, which
 * goes through the full constructor. To change a message, call newBuilder to copy it into a
 * Builder, edit that, and rebuild. Tags the adapter does not recognize are kept as raw
 * unknown-field bytes. Those bytes are written back out on encode and take part in equality and
 * hashing. The hash is cached on the instance after it is first computed.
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

public final class TopicUserInfo extends Message<TopicUserInfo, TopicUserInfo.Builder> {
    /**
     * One shared codec instance for this type. Every constructor hands it to the Message
     * superclass, and the encode, decode, size and redact work all runs through it.
     */
    public static final ProtoAdapter<TopicUserInfo> ADAPTER = new ProtoAdapter_TopicUserInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are declared for the scalar fields, but the constructor never applies them,
     * so a field that was never set stays null instead of taking one of these values.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_USER_TYPE = 0;

    public static final String DEFAULT_USER_NAME = "";

    public static final String DEFAULT_USER_AVATAR = "";

    public static final Boolean DEFAULT_IS_COMMENT_BOOK_AUTHOR = false;

    public static final String DEFAULT_ENCRYPTED_USER_ID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer user_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_name;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_avatar;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_comment_book_author;

    /**
     * 加密后的用户ID
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String encrypted_user_id;

    /**
     * Field 7 is a repeated field. The constructor stores an immutable copy of whatever list it is
     * given, so later edits to a Builder's list do not reach a message that is already built.
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<I18nUserTag> user_tags;

    /**
     * Constructor for messages created in code: there are no unrecognized tags to keep, so it
     * passes ByteString.EMPTY as the unknown fields.
     */
    public TopicUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags) {
        this(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, ByteString.EMPTY);
    }

    /**
     * Full constructor, reached by Builder.build and therefore by decode. unknownFields carries
     * the bytes of any tags the decoder did not recognize, so they can be re-emitted on encode.
     */
    public TopicUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.user_type = user_type;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.is_comment_book_author = is_comment_book_author;
        this.encrypted_user_id = encrypted_user_id;
        this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
    }

    /**
     * Copies each field and the unknown-field bytes into a new Builder. The tag list is copied
     * into a fresh mutable list, so the builder can add or remove tags without touching this
     * immutable message.
     */
    public TopicUserInfo.Builder newBuilder() {
        TopicUserInfo.Builder builder = new TopicUserInfo.Builder();
        builder.user_id = this.user_id;
        builder.user_type = this.user_type;
        builder.user_name = this.user_name;
        builder.user_avatar = this.user_avatar;
        builder.is_comment_book_author = this.is_comment_book_author;
        builder.encrypted_user_id = this.encrypted_user_id;
        builder.user_tags = Internal.copyOf(this.user_tags);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when all seven fields match and their unknown-field bytes are
     * identical. Scalars are compared null-aware, so a message carrying one extra unrecognized tag
     * is not equal to an otherwise identical one.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof TopicUserInfo)) {
            return false;
        } else {
            TopicUserInfo o = (TopicUserInfo)other;
            boolean sameUnknownFields = this.unknownFields().equals(o.unknownFields());
            boolean sameFields;
            // user_tags is compared with a plain equals call because the constructor always stores
            // a list, never null.
            if(Internal.equals(this.user_id, o.user_id) && Internal.equals(this.user_type, o.user_type) && Internal.equals(this.user_name, o.user_name) && Internal.equals(this.user_avatar, o.user_avatar) && Internal.equals(this.is_comment_book_author, o.is_comment_book_author) && Internal.equals(this.encrypted_user_id, o.encrypted_user_id) && this.user_tags.equals(o.user_tags)) {
                sameFields = true;
            } else {
                sameFields = false;
            }

            return sameUnknownFields && sameFields;
        }
    }

    /**
     * Builds a polynomial hash with multiplier 37. It starts from the unknown-field bytes and
     * folds in each field in declaration order, counting a null field as 0, then caches the result
     * in the inherited hashCode field. A cached value of 0 is read as not yet computed, so a
     * message whose hash works out to 0 is recomputed on each call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int hash = this.unknownFields().hashCode() * 37;
            int userIdHash;
            if(this.user_id != null) {
                userIdHash = this.user_id.hashCode();
            } else {
                userIdHash = 0;
            }

            hash = (hash + userIdHash) * 37;
            int userTypeHash;
            if(this.user_type != null) {
                userTypeHash = this.user_type.hashCode();
            } else {
                userTypeHash = 0;
            }

            hash = (hash + userTypeHash) * 37;
            int userNameHash;
            if(this.user_name != null) {
                userNameHash = this.user_name.hashCode();
            } else {
                userNameHash = 0;
            }

            hash = (hash + userNameHash) * 37;
            int userAvatarHash;
            if(this.user_avatar != null) {
                userAvatarHash = this.user_avatar.hashCode();
            } else {
                userAvatarHash = 0;
            }

            hash = (hash + userAvatarHash) * 37;
            int authorHash;
            if(this.is_comment_book_author != null) {
                authorHash = this.is_comment_book_author.hashCode();
            } else {
                authorHash = 0;
            }

            hash = (hash + authorHash) * 37;
            int encryptedIdHash;
            if(this.encrypted_user_id != null) {
                encryptedIdHash = this.encrypted_user_id.hashCode();
            } else {
                encryptedIdHash = 0;
            }

            // The tag list is folded in last without a null check, since the constructor always
            // leaves a non-null list in place.
            result = (hash + encryptedIdHash) * 37 + this.user_tags.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each set field adds a part that begins with a comma and a space; null fields and an empty
     * tag list are left out. The assembled text goes to AppUtils.replaceRangeAppend together with
     * the range 0 to 2, the type-name prefix and a closing brace. That two-character range is the
     * same length as the separator at the start of the first part.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.user_id != null) {
            builder.append(", user_id=")
                    .append(this.user_id);
        }

        if(this.user_type != null) {
            builder.append(", user_type=")
                    .append(this.user_type);
        }

        if(this.user_name != null) {
            builder.append(", user_name=")
                    .append(this.user_name);
        }

        if(this.user_avatar != null) {
            builder.append(", user_avatar=")
                    .append(this.user_avatar);
        }

        if(this.is_comment_book_author != null) {
            builder.append(", is_comment_book_author=")
                    .append(this.is_comment_book_author);
        }

        if(this.encrypted_user_id != null) {
            builder.append(", encrypted_user_id=")
                    .append(this.encrypted_user_id);
        }

        if(!this.user_tags.isEmpty()) {
            builder.append(", user_tags=")
                    .append(this.user_tags);
        }

        return AppUtils.replaceRangeAppend(builder,0, 2, "TopicUserInfo{", '}');
    }

    /**
     * Codec for this message. It uses length-delimited encoding so the message can be nested
     * inside other messages, and every method handles the fields in tag order from 1 to 7.
     */
    public static final class ProtoAdapter_TopicUserInfo extends ProtoAdapter<TopicUserInfo> {
        public ProtoAdapter_TopicUserInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, TopicUserInfo.class);
        }

        /**
         * Adds up each field's tagged size, where Wire's adapters give 0 for a null value or an
         * empty list, and then the raw unknown bytes. For example, user_id 5 alone takes 2 bytes
         * (one key byte and one varint byte), and user_name "ab" takes 4 bytes (key, length, and
         * two characters).
         */
        public int encodedSize(TopicUserInfo value) {
            int size = (((((ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type)) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name)) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar)) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_comment_book_author)) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id)) + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags);
            size += value.unknownFields().size();
            return size;
        }

        /**
         * Writes the fields in tag order and skips any that are null; an empty tag list writes
         * nothing. The preserved unknown bytes go last, so a decoded message re-encodes with the
         * tags it did not recognize.
         */
        public void encode(ProtoWriter writer, TopicUserInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_comment_book_author);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
            I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the message, then attaches the skipped
         * unknown fields collected under the begin token. Each occurrence of tag 7 appends one
         * element. A repeated scalar tag instead overwrites the earlier value through its setter,
         * so the last value wins.
         */
        public TopicUserInfo decode(ProtoReader reader) throws IOException {
            TopicUserInfo.Builder builder = new TopicUserInfo.Builder();
            long token = reader.beginMessage();

            // The inner loop never breaks out; the only way out of decoding is the return at the
            // end of the message, or an IOException from the reader.
            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    if(tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            builder.user_id(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.user_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.user_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.user_avatar(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.is_comment_book_author(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 6:
                            builder.encrypted_user_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.user_tags.add(I18nUserTag.ADAPTER.decode(reader));
                            break;
                        default:
                            // Tags outside 1 to 7 are read here and buffered by the reader, so
                            // they are not lost and end up in the message's unknown fields.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        /**
         * Returns a copy in which each tag element has been redacted through the tag adapter and
         * all unknown bytes have been dropped. The scalar fields are kept unchanged, because none
         * of their annotations marks them as redacted.
         */
        public TopicUserInfo redact(TopicUserInfo value) {
            TopicUserInfo.Builder builder = value.newBuilder();
            Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator with public fields. Each setter returns this for chaining, and build may
     * be called at any point; any scalar that was never set reaches the message as null.
     */
    public static final class Builder extends Message.Builder<TopicUserInfo, TopicUserInfo.Builder> {
        public Long user_id;

        public Integer user_type;

        public String user_name;

        public String user_avatar;

        public Boolean is_comment_book_author;

        public String encrypted_user_id;

        public List<I18nUserTag> user_tags;

        /**
         * Starts with an empty mutable tag list, so decode can append elements directly without
         * checking for null first.
         */
        public Builder() {
            this.user_tags = Internal.newMutableList();
        }

        public TopicUserInfo.Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public TopicUserInfo.Builder user_type(Integer user_type) {
            this.user_type = user_type;
            return this;
        }

        public TopicUserInfo.Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        public TopicUserInfo.Builder user_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
            return this;
        }

        public TopicUserInfo.Builder is_comment_book_author(Boolean is_comment_book_author) {
            this.is_comment_book_author = is_comment_book_author;
            return this;
        }

        /**
         * 加密后的用户ID
         */
        public TopicUserInfo.Builder encrypted_user_id(String encrypted_user_id) {
            this.encrypted_user_id = encrypted_user_id;
            return this;
        }

        /**
         * Rejects a list that holds null elements, then stores the caller's list itself rather
         * than a copy. The copy is made later, when build runs the constructor.
         */
        public TopicUserInfo.Builder user_tags(List<I18nUserTag> user_tags) {
            Internal.checkElementsNotNull(user_tags);
            this.user_tags = user_tags;
            return this;
        }

        /**
         * Passes the current field values and the accumulated unknown bytes to the full
         * constructor. The built message holds its own immutable copy of the tag list, so later
         * changes to this builder's list do not reach it.
         */
        public TopicUserInfo build() {
            return new TopicUserInfo(this.user_id, this.user_type, this.user_name, this.user_avatar, this.is_comment_book_author, this.encrypted_user_id, this.user_tags, super.buildUnknownFields());
        }
    }
}
