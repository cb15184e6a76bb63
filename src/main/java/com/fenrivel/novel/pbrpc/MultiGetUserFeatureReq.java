/*
 * Carries a protobuf request listing IdInfo entries (tag 1) with a KeyType enum (tag 2), two
 * strings (tags 3 and 4) and a required 64-bit user_feature (tag 5), converted to and from bytes
 * by the nested Wire adapter. Decode fills a Builder tag by tag and ends with build, which throws
 * when user_feature is absent, so bytes without tag 5 cannot be decoded into a message. Enum
 * numbers that KeyType does not define are kept as unknown fields instead of failing. Those bytes,
 * like any other unknown tag, are written back after the known fields on encode.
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

public final class MultiGetUserFeatureReq extends Message<MultiGetUserFeatureReq, MultiGetUserFeatureReq.Builder> {
    public static final ProtoAdapter<MultiGetUserFeatureReq> ADAPTER;
    public static final String DEFAULT_APP_ID = "";
    public static final String DEFAULT_ISO_LANGUAGE = "";
    /**
     * Proto defaults; the constructor does not apply them, so an unset key_type stays null rather
     * than becoming KeyType.Device.
     */
    public static final KeyType DEFAULT_KEY_TYPE;
    public static final Long DEFAULT_USER_FEATURE;
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.IdInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<IdInfo> id_info_list;
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER",
            tag = 2
    )
    public final KeyType key_type;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String app_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String iso_language;
    /**
     * This field is marked required: build rejects a null value, and equals and hashCode use it
     * without a null check.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final Long user_feature;

    public MultiGetUserFeatureReq(List<IdInfo> id_info_list, KeyType key_type, String app_id, String iso_language, Long user_feature) {
        this(id_info_list, key_type, app_id, iso_language, user_feature, ByteString.EMPTY);
    }

    public MultiGetUserFeatureReq(List<IdInfo> id_info_list, KeyType key_type, String app_id, String iso_language, Long user_feature, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an immutable copy, so later edits to the caller's list or to a Builder's list do
        // not reach this message.
        this.id_info_list = Internal.immutableCopyOf("id_info_list", id_info_list);
        this.key_type = key_type;
        this.app_id = app_id;
        this.iso_language = iso_language;
        this.user_feature = user_feature;
    }

    static {
        ADAPTER = new MultiGetUserFeatureReq.ProtoAdapter_MultiGetUserFeatureReq();
        DEFAULT_KEY_TYPE = KeyType.Device;
        DEFAULT_USER_FEATURE = 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MultiGetUserFeatureReq)) {
            return false;
        } else {
            MultiGetUserFeatureReq that = (MultiGetUserFeatureReq)other;
            // Two messages are equal only when the unknown bytes and all five fields match;
            // user_feature is compared with equals directly, so it must be non-null, which build
            // guarantees.
            return !this.unknownFields().equals(that.unknownFields()) || !this.id_info_list.equals(that.id_info_list) || !Internal.equals(this.key_type, that.key_type) || !Internal.equals(this.app_id, that.app_id) || !Internal.equals(this.iso_language, that.iso_language) || !this.user_feature.equals(that.user_feature) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Uses the same chain with multiplier 37, where null optional fields count as 0: with
            // an unknown-field hash of 1, a list hash of 2 and only user_feature=0 set, the steps
            // give 39, 1443, 53391, 1975467 and finally 73092279.
            result = ((((this.unknownFields().hashCode() * 37 + this.id_info_list.hashCode()) * 37 + (this.key_type != null ? this.key_type.hashCode() : 0)) * 37 + (this.app_id != null ? this.app_id.hashCode() : 0)) * 37 + (this.iso_language != null ? this.iso_language.hashCode() : 0)) * 37 + this.user_feature.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.id_info_list.isEmpty()) {
            builder.append(", id_info_list=").append(this.id_info_list);
        }

        if (this.key_type != null) {
            builder.append(", key_type=").append(this.key_type);
        }

        if (this.app_id != null) {
            builder.append(", app_id=").append(this.app_id);
        }

        if (this.iso_language != null) {
            builder.append(", iso_language=").append(this.iso_language);
        }

        // user_feature is appended unconditionally, so the builder is never empty here:
        // user_feature=7 alone gives MultiGetUserFeatureReq{user_feature=7}.
        builder.append(", user_feature=").append(this.user_feature);
        String result = builder.replace(0, 2, "MultiGetUserFeatureReq{").append('}').toString();
        return result;
    }

    @Override
    public MultiGetUserFeatureReq.Builder newBuilder() {
        MultiGetUserFeatureReq.Builder builder = new MultiGetUserFeatureReq.Builder();
        builder.id_info_list = Internal.copyOf(this.id_info_list);
        builder.key_type = this.key_type;
        builder.app_id = this.app_id;
        builder.iso_language = this.iso_language;
        builder.user_feature = this.user_feature;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_MultiGetUserFeatureReq extends ProtoAdapter<MultiGetUserFeatureReq> {
        public ProtoAdapter_MultiGetUserFeatureReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserFeatureReq.class);
        }

        @Override
        public int encodedSize(MultiGetUserFeatureReq req) {
            // The sum must match what encode writes field for field, plus the raw unknown-field
            // bytes.
            int idInfoListSize = IdInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, req.id_info_list);
            int keyTypeSize = KeyType.ADAPTER.encodedSizeWithTag(2, req.key_type);
            int appIdSize = ProtoAdapter.STRING.encodedSizeWithTag(3, req.app_id);
            int isoLanguageSize = ProtoAdapter.STRING.encodedSizeWithTag(4, req.iso_language);
            int userFeatureSize = ProtoAdapter.INT64.encodedSizeWithTag(5, req.user_feature);
            return req.unknownFields().size() + idInfoListSize + keyTypeSize + appIdSize + isoLanguageSize + userFeatureSize;
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserFeatureReq req) throws IOException {
            // Fields go out in tag order 1 to 5, followed by the preserved unknown bytes.
            IdInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, req.id_info_list);
            KeyType.ADAPTER.encodeWithTag(writer, 2, req.key_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, req.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, req.iso_language);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, req.user_feature);
            writer.writeBytes(req.unknownFields());
        }

        @Override
        public MultiGetUserFeatureReq decode(ProtoReader reader) throws IOException {
            MultiGetUserFeatureReq.Builder builder = new MultiGetUserFeatureReq.Builder();
            long beginMessage = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // Reaching the end tag is the only exit; build then runs the required-field
                    // check on user_feature.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(beginMessage));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Each tag-1 record appends one decoded IdInfo, keeping wire order.
                            builder.id_info_list.add(IdInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // A number with no KeyType constant raises
                            // EnumConstantNotFoundException; the raw number is then stored as an
                            // unknown varint under tag 2, so re-encoding emits it again instead of
                            // losing it.
                            try {
                                builder.key_type(KeyType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                            }
                            break;
                        case 3:
                            builder.app_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.iso_language(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            // A later tag 5 overwrites an earlier one; if none arrives, build
                            // throws when the end tag is reached.
                            builder.user_feature(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Other tags are recorded by the reader and returned with the unknown
                            // fields at the end of the message.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public MultiGetUserFeatureReq redact(MultiGetUserFeatureReq req) {
            MultiGetUserFeatureReq.Builder builder = req.newBuilder();
            // Replaces each IdInfo with its redacted form from IdInfo.ADAPTER; the enum, the
            // strings and user_feature are kept, and unknown bytes are dropped.
            Internal.redactElements(builder.id_info_list, IdInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MultiGetUserFeatureReq, MultiGetUserFeatureReq.Builder> {
        public String app_id;
        public List<IdInfo> id_info_list;
        public String iso_language;
        public KeyType key_type;
        public Long user_feature;

        public Builder() {
            // Starts with an empty mutable list so that decode can append to id_info_list
            // directly.
            this.id_info_list = Internal.newMutableList();
        }

        public MultiGetUserFeatureReq.Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public MultiGetUserFeatureReq.Builder id_info_list(List<IdInfo> id_info_list) {
            // Rejects null elements, then keeps the caller's list itself until build copies it.
            Internal.checkElementsNotNull(id_info_list);
            this.id_info_list = id_info_list;
            return this;
        }

        public MultiGetUserFeatureReq.Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        public MultiGetUserFeatureReq.Builder key_type(KeyType key_type) {
            this.key_type = key_type;
            return this;
        }

        public MultiGetUserFeatureReq.Builder user_feature(Long user_feature) {
            this.user_feature = user_feature;
            return this;
        }

        @Override
        public MultiGetUserFeatureReq build() {
            // user_feature is the only required field; a null here, whether set by a caller or
            // left by a decode that never saw tag 5, ends in the exception from
            // missingRequiredFields.
            if (this.user_feature == null) {
                throw Internal.missingRequiredFields(this.user_feature, "user_feature");
            } else {
                return new MultiGetUserFeatureReq(this.id_info_list, this.key_type, this.app_id, this.iso_language, this.user_feature, super.buildUnknownFields());
            }
        }
    }
}
