/*
 * Wire protobuf message for a user profile: eight optional fields with tags 1 to 8, one of them a
 * repeated list of I18nUserTag messages, plus any unrecognised bytes carried along as unknown
 * fields. ProtoAdapter_UGCUserInfo decodes by filling a Builder tag by tag and then calling build,
 * which runs the full constructor. It encodes field by field in tag order, followed by the unknown
 * bytes. newBuilder copies a message back into a Builder, and redact uses it to make its altered
 * copy. equals, hashCode and toString all treat user_tags as a list that is not null.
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
 用户信息
 */
public final class UGCUserInfo extends Message<UGCUserInfo, UGCUserInfo.Builder> {
    /**
     * Shared adapter that every constructor passes to Message; I18nUserTag.ADAPTER plays the same
     * role for each element of the tag list.
     */
    public static final ProtoAdapter<UGCUserInfo> ADAPTER = new ProtoAdapter_UGCUserInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Zero values for each field type; nothing here applies them, so a field missing from decoded
     * bytes stays null rather than taking one of these.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_USER_TYPE = 0;

    public static final String DEFAULT_USER_NAME = "";

    public static final String DEFAULT_USER_AVATAR = "";

    public static final Boolean DEFAULT_IS_BOOK_AUTHOR = false;

    public static final String DEFAULT_ENCRYPTED_USER_ID = "";

    public static final String DEFAULT_USER_ID_STR = "";

    /**
     * 用户id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long user_id;

    /**
     * 用户类型
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer user_type;

    /**
     * 用户昵称
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String user_name;

    /**
     * 头像url
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String user_avatar;

    /**
     * 是否作家
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_book_author;

    /**
     * 加密ID
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String encrypted_user_id;

    /**
     * Repeated field: decode appends one element for each tag-7 record it meets, in wire order,
     * and encode writes each element as its own tag-7 record.
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<I18nUserTag> user_tags;

    /**
     * Stored, compared and encoded independently of user_id; nothing in this class keeps the two
     * in step.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String user_id_str;

    /**
     * Form for callers with no unknown fields; it passes ByteString.EMPTY, so the message encodes
     * to just its eight fields.
     */
    public UGCUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_book_author,
            String encrypted_user_id, List<I18nUserTag> user_tags, String user_id_str) {
        this(user_id, user_type, user_name, user_avatar, is_book_author, encrypted_user_id, user_tags, user_id_str, ByteString.EMPTY);
    }

    public UGCUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_book_author,
            String encrypted_user_id, List<I18nUserTag> user_tags, String user_id_str, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.user_type = user_type;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.is_book_author = is_book_author;
        this.encrypted_user_id = encrypted_user_id;
        // Wire copies the list into an immutable one, so later changes to the caller's list, such
        // as a Builder reused after build, don't reach this message; a null list is rejected here.
        this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
        this.user_id_str = user_id_str;
    }

    /**
     * Leaves every other field null and starts user_tags empty, so equals and toString can call
     * methods on it.
     */
    public UGCUserInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // Unlike the other constructors, this one gives a mutable list, so user_tags.add works on
        // an instance made this way.
        this.user_tags = Internal.newMutableList();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.user_type = user_type;
        builder.user_name = user_name;
        builder.user_avatar = user_avatar;
        builder.is_book_author = is_book_author;
        builder.encrypted_user_id = encrypted_user_id;
        // Mutable copy, so adding tags through the builder leaves this message's immutable list
        // untouched.
        builder.user_tags = Internal.copyOf(user_tags);
        builder.user_id_str = user_id_str;
        // Unknown fields travel with the copy, so a decode, newBuilder, build round trip still
        // re-encodes bytes this class doesn't understand.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UGCUserInfo)) return false;
        UGCUserInfo o = (UGCUserInfo) other;
        // Unknown fields take part, so two messages with equal known fields but different
        // unrecognised bytes are unequal. user_tags is compared with a plain equals call because
        // the constructors set it to a list rather than null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(user_type, o.user_type)
                && Internal.equals(user_name, o.user_name)
                && Internal.equals(user_avatar, o.user_avatar)
                && Internal.equals(is_book_author, o.is_book_author)
                && Internal.equals(encrypted_user_id, o.encrypted_user_id)
                && user_tags.equals(o.user_tags)
                && Internal.equals(user_id_str, o.user_id_str);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the field inherited from Message, where 0 means not computed yet;
        // a message whose hash works out to exactly 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with a
            // null field adding 0; with a running value of 1 and a user_id of 5, this step gives 1
            // * 37 + 5 = 42.
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
            result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
            result = result * 37 + (user_avatar != null ? user_avatar.hashCode() : 0);
            result = result * 37 + (is_book_author != null ? is_book_author.hashCode() : 0);
            result = result * 37 + (encrypted_user_id != null ? encrypted_user_id.hashCode() : 0);
            // The tag list is folded in by AppUtils.accumulateHash, which is given the running
            // value already multiplied by 37 and the factor 37; the hash of user_id_str is then
            // added without a further multiply.
            result = AppUtils.accumulateHash(user_tags, result * 37, 37);
            result = result + (user_id_str != null ? user_id_str.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields, and user_tags only when non-empty, are printed, and each piece
        // starts with ", ".
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (user_type != null) builder.append(", user_type=").append(user_type);
        if (user_name != null) builder.append(", user_name=").append(user_name);
        if (user_avatar != null) builder.append(", user_avatar=").append(user_avatar);
        if (is_book_author != null) builder.append(", is_book_author=").append(is_book_author);
        if (encrypted_user_id != null) builder.append(", encrypted_user_id=").append(encrypted_user_id);
        if (!user_tags.isEmpty()) builder.append(", user_tags=").append(user_tags);
        if (user_id_str != null) builder.append(", user_id_str=").append(user_id_str);
        // The range 0 to 2 spans the ", " at the start of the first printed piece;
        // AppUtils.replaceRangeAppend gets it together with the "UGCUserInfo{" prefix and the
        // closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UGCUserInfo{", '}');
    }

    /**
     * Mutable collector used by callers and by decode; fields can be set in any order and more
     * than once, the last value winning, and nothing is checked until build.
     */
    public static final class Builder extends Message.Builder<UGCUserInfo, Builder> {
        public Long user_id;

        public Integer user_type;

        public String user_name;

        public String user_avatar;

        public Boolean is_book_author;

        public String encrypted_user_id;

        public List<I18nUserTag> user_tags;

        public String user_id_str;

        public Builder() {
            // Starts with an empty mutable list so decode can append tag-7 elements straight away.
            user_tags = Internal.newMutableList();
        }

        /**
         用户id
         */
        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         用户类型
         */
        public Builder user_type(Integer user_type) {
            this.user_type = user_type;
            return this;
        }

        /**
         用户昵称
         */
        public Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        /**
         头像url
         */
        public Builder user_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
            return this;
        }

        /**
         是否作家
         */
        public Builder is_book_author(Boolean is_book_author) {
            this.is_book_author = is_book_author;
            return this;
        }

        /**
         加密ID
         */
        public Builder encrypted_user_id(String encrypted_user_id) {
            this.encrypted_user_id = encrypted_user_id;
            return this;
        }

        public Builder user_tags(List<I18nUserTag> user_tags) {
            // Rejects a list holding a null element before storing it; the list itself is kept as
            // given, not copied, until build copies it.
            Internal.checkElementsNotNull(user_tags);
            this.user_tags = user_tags;
            return this;
        }

        public Builder user_id_str(String user_id_str) {
            this.user_id_str = user_id_str;
            return this;
        }

        @Override
        public UGCUserInfo build() {
            // buildUnknownFields hands over any bytes collected through addUnknownFields, so
            // unknown fields survive decode and newBuilder.
            return new UGCUserInfo(user_id, user_type, user_name, user_avatar, is_book_author, encrypted_user_id, user_tags, user_id_str, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UGCUserInfo extends ProtoAdapter<UGCUserInfo> {
        public ProtoAdapter_UGCUserInfo() {
            // Length-delimited: when this message is a field of another message, its bytes are
            // preceded by their length.
            super(FieldEncoding.LENGTH_DELIMITED, UGCUserInfo.class);
        }

        @Override
        public int encodedSize(UGCUserInfo value) {
            // Must add up exactly what encode writes, tag for tag. A null field costs 0 bytes and
            // writes nothing, and the repeated adapter counts one tagged record per tag element.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_book_author)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id)
                    + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.user_id_str)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UGCUserInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_book_author);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
            I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.user_id_str);
            // Unknown bytes are appended after the known fields exactly as they were read, not
            // merged back into tag order.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UGCUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message's bytes end; nextTag returns -1 once that point
            // is reached, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a scalar tag appears more than once, each setter call overwrites the
                    // last, so the final occurrence on the wire wins.
                    case 1: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.user_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.user_avatar(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.is_book_author(ProtoAdapter.BOOL.decode(reader)); break;
                    case 6: builder.encrypted_user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.user_tags.add(I18nUserTag.ADAPTER.decode(reader)); break;
                    case 8: builder.user_id_str(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags other than 1 to 8 are skipped here but kept by the reader, and
                        // endMessageAndGetUnknownFields returns them for the builder.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UGCUserInfo redact(UGCUserInfo value) {
            Builder builder = value.newBuilder();
            // Each tag is replaced by its own adapter's redacted form and unknown bytes are
            // dropped; the other fields are copied unchanged because none is marked as redacted.
            Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
