/*
 * Holds one commenter's profile as an immutable Wire protobuf message. It has six optional scalar
 * fields and a repeated list of I18nUserTag messages, each bound to a fixed tag number. The nested
 * adapter reads wire bytes into a Builder, and the Builder's build call produces the message.
 * encode and encodedSize walk the same fields in tag order 1 to 7. Tags the adapter does not know
 * are carried along as unknownFields, so they count in equals and hashCode and are written back
 * out on encode; newBuilder turns a message back into a Builder for editing.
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

public final class CommentUserInfoFe extends Message<CommentUserInfoFe, CommentUserInfoFe.Builder> {
    /**
     * Single adapter instance handed to the base class in the constructor, so every instance is
     * encoded and decoded through ProtoAdapter_CommentUserInfoFe.
     */
    public static final ProtoAdapter<CommentUserInfoFe> ADAPTER = new ProtoAdapter_CommentUserInfoFe();

    /**
     * Proto default values; decode never applies them, so a field missing from the input stays
     * null in the message rather than taking one of these.
     */
    public static final String DEFAULT_ENCRYPTED_USER_ID = "";

    public static final Boolean DEFAULT_IS_COMMENT_BOOK_AUTHOR = false;

    public static final String DEFAULT_USER_AVATAR = "";

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_USER_NAME = "";

    public static final Integer DEFAULT_USER_TYPE = 0;

    private static final long serialVersionUID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String encrypted_user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 5
    )
    public final Boolean is_comment_book_author;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String user_avatar;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String user_name;

    /**
     * Declared REPEATED with tag 7: each tag-7 entry on the wire decodes to one list element, and
     * the built list is never null.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 7
    )
    public final List<I18nUserTag> user_tags;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer user_type;

    /**
     * Constructor for messages built in code, starting with no unknown fields.
     */
    public CommentUserInfoFe(String user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags) {
        this(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, ByteString.EMPTY);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentUserInfoFe)) {
            return false;
        }
        CommentUserInfoFe other = (CommentUserInfoFe) obj;
        // Unknown fields take part in equality, so two messages with the same known values but
        // different unrecognised bytes are not equal; user_tags needs no null check because the
        // constructor always stores a copied list.
        if (unknownFields().equals(other.unknownFields()) && Internal.equals(this.user_id, other.user_id) && Internal.equals(this.user_type, other.user_type) && Internal.equals(this.user_name, other.user_name) && Internal.equals(this.user_avatar, other.user_avatar) && Internal.equals(this.is_comment_book_author, other.is_comment_book_author) && Internal.equals(this.encrypted_user_id, other.encrypted_user_id) && this.user_tags.equals(other.user_tags)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Message keeps the computed hash in hashCode, with 0 meaning not yet computed; a hash
        // that really comes out as 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds unknownFields, then tags 1 to 6, then user_tags into the running value with
        // multiplier 37, counting a null field as 0; with unknownFields hash u, user_id null and
        // user_type 5, hash is (u*37 + 0)*37 + 5.
        int hash = (((unknownFields().hashCode() * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37) + (this.user_type != null ? this.user_type.hashCode() : 0);
        int result2 = (hash * 37) + (this.user_name != null ? this.user_name.hashCode() : 0);
        int result3 = (result2 * 37) + (this.user_avatar != null ? this.user_avatar.hashCode() : 0);
        int result4 = (result3 * 37) + (this.is_comment_book_author != null ? this.is_comment_book_author.hashCode() : 0);
        int result5 = (((result4 * 37) + (this.encrypted_user_id != null ? this.encrypted_user_id.hashCode() : 0)) * 37) + this.user_tags.hashCode();
        this.hashCode = result5;
        return result5;
    }

    /**
     * Lists only the non-null fields, and user_tags only when non-empty, each as a comma-prefixed
     * name=value piece.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_id != null) {
            builder.append(", user_id=");
            builder.append(this.user_id);
        }
        if (this.user_type != null) {
            builder.append(", user_type=");
            builder.append(this.user_type);
        }
        if (this.user_name != null) {
            builder.append(", user_name=");
            builder.append(this.user_name);
        }
        if (this.user_avatar != null) {
            builder.append(", user_avatar=");
            builder.append(this.user_avatar);
        }
        if (this.is_comment_book_author != null) {
            builder.append(", is_comment_book_author=");
            builder.append(this.is_comment_book_author);
        }
        if (this.encrypted_user_id != null) {
            builder.append(", encrypted_user_id=");
            builder.append(this.encrypted_user_id);
        }
        if (!this.user_tags.isEmpty()) {
            builder.append(", user_tags=");
            builder.append(this.user_tags);
        }
        // Passes the buffer, the range 0 to 2 covering the leading comma and space of the first
        // piece, the class-name prefix and the closing brace to AppUtils.replaceRangeAppend to
        // form the final text.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "CommentUserInfoFe{", '}');
    }

    /**
     * Full constructor used by build and by the shorter constructor; unknownFields holds the raw
     * bytes of tags this class does not declare.
     */
    public CommentUserInfoFe(String user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.user_type = user_type;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.is_comment_book_author = is_comment_book_author;
        this.encrypted_user_id = encrypted_user_id;
        // Stores an immutable copy, so later changes to the caller's or the Builder's list cannot
        // alter this message.
        this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.user_type = this.user_type;
        builder.user_name = this.user_name;
        builder.user_avatar = this.user_avatar;
        builder.is_comment_book_author = this.is_comment_book_author;
        builder.encrypted_user_id = this.encrypted_user_id;
        // Internal.copyOf gives the Builder its own mutable list, so it can add tags without
        // touching this message's immutable list.
        builder.user_tags = Internal.copyOf(this.user_tags);
        // Carries the unrecognised bytes over so a rebuilt message still writes them back out.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable staging object: scalar fields start null, user_tags starts as an empty mutable list,
     * and each setter returns the builder for chaining.
     */
    public static final class Builder extends Message.Builder<CommentUserInfoFe, Builder> {
        public String encrypted_user_id;

        public Boolean is_comment_book_author;

        public String user_avatar;

        public String user_id;

        public String user_name;

        public List<I18nUserTag> user_tags = Internal.newMutableList();

        public Integer user_type;

        /**
         * Each call makes a fresh message with its own copy of user_tags, so one builder can
         * produce several independent messages.
         */
        public CommentUserInfoFe build() {
            return new CommentUserInfoFe(this.user_id, this.user_type, this.user_name, this.user_avatar, this.is_comment_book_author, this.encrypted_user_id, this.user_tags, super.buildUnknownFields());
        }

        public Builder encrypted_user_id(String encrypted_user_id) {
            this.encrypted_user_id = encrypted_user_id;
            return this;
        }

        public Builder is_comment_book_author(Boolean is_comment_book_author) {
            this.is_comment_book_author = is_comment_book_author;
            return this;
        }

        public Builder user_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        /**
         * Rejects a list holding a null element up front; the list is kept by reference here and
         * only copied when build runs.
         */
        public Builder user_tags(List<I18nUserTag> user_tags) {
            Internal.checkElementsNotNull(user_tags);
            this.user_tags = user_tags;
            return this;
        }

        public Builder user_type(Integer user_type) {
            this.user_type = user_type;
            return this;
        }
    }

    public static final class ProtoAdapter_CommentUserInfoFe extends ProtoAdapter<CommentUserInfoFe> {
        public ProtoAdapter_CommentUserInfoFe() {
            // LENGTH_DELIMITED because an embedded message of this type is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, CommentUserInfoFe.class);
        }

        /**
         * Reads tag by tag into a Builder; a scalar tag seen twice keeps the last value because
         * the setter overwrites, while each tag 7 appends one more I18nUserTag.
         */
        public CommentUserInfoFe decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message started so its end and its unknown-field bytes
            // can be found.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // -1 from nextTag means the message's bytes are used up, so the collected unknown
                // fields are attached and the message is built.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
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
                        // Any other tag, for example 9, is read and saved so it ends up in
                        // unknownFields rather than being dropped.
                        reader.readUnknownField(tag);
                        break;
                }
            }
        }

        /**
         * Writes fields in tag order; encodeWithTag writes nothing for a null value, so unset
         * fields take no bytes, and the raw unknown bytes follow last.
         */
        public void encode(ProtoWriter writer, CommentUserInfoFe value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            // A set value is written even when it equals the default, so user_type 0 costs two
            // bytes: one key byte and one varint byte.
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_comment_book_author);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
            // asRepeated writes one tag-7 entry per list element; an empty list writes nothing.
            I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Sums the same terms encode writes, plus the unknown bytes; for example user_id "abc"
         * alone adds 1 key byte, 1 length byte and 3 data bytes, 5 in all.
         */
        public int encodedSize(CommentUserInfoFe value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_comment_book_author) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id) + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags) + value.unknownFields().size();
        }

        /**
         * Returns a copy in which every user tag is replaced by I18nUserTag's redacted form and
         * unknown fields are dropped; the six scalar fields are copied unchanged.
         */
        public CommentUserInfoFe redact(CommentUserInfoFe value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
