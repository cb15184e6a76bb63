/*
 * Defines an immutable Wire protobuf request message with seventeen optional fields, plus its
 * Builder and its binary ProtoAdapter. Callers set fields on a Builder and call build() to get a
 * fixed instance. ADAPTER then writes each non-null field in ascending tag order, followed by any
 * preserved unknown bytes. Decoding runs the other way: the adapter reads tags into a fresh
 * Builder, keeps unrecognized tags and unknown genre numbers as unknown fields, and builds at the
 * end of input. newBuilder() copies an instance back into a Builder, and redact() uses that path
 * to redact the two nested parameter messages and drop the unknown fields.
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
 * Every field is a boxed type, so null means unset; null fields are left out of encoding, toString
 * and the hash.
 */
public final class GetCommonPlanRequest extends Message<GetCommonPlanRequest, GetCommonPlanRequest.Builder> {
    /**
     * Each instance hands ADAPTER to the base class in its constructor, so all serialization of
     * this type goes through the nested adapter below.
     */
    public static final ProtoAdapter<GetCommonPlanRequest> ADAPTER = new ProtoAdapter_GetCommonPlanRequest();
    /**
     * The DEFAULT_ constants record the proto defaults, but builder fields start null and the
     * constructor copies them unchanged, so a built request holds one of these values only when a
     * caller sets it explicitly.
     */
    public static final String DEFAULT_BOOK_ID = "";
    public static final String DEFAULT_CID = "";
    public static final String DEFAULT_ENCRYPTED_AUTHOR_ID = "";
    public static final I18nNovelGenre DEFAULT_GENRE;
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_LAST_SEQUEL_READ_RECALL_BOOK_ID = "";
    public static final String DEFAULT_LAST_SHOW_ID = "";
    public static final String DEFAULT_PLAN_SOURCE = "";
    public static final String DEFAULT_REAL_TIME_FEATURE = "";
    public static final Integer DEFAULT_REQ_SCENE = 0;
    public static final String DEFAULT_TASK_KEY = "";
    public static final String DEFAULT_TIME_ZONE = "";
    public static final Boolean DEFAULT_X_XS_FROM_WEB = false;
    /**
     * Shares the false value of DEFAULT_X_XS_FROM_WEB, so both boolean defaults are false.
     */
    public static final Boolean DEFAULT_IS_LAST_CLICKED = DEFAULT_X_XS_FROM_WEB;
    public static final Long DEFAULT_LAST_CHANNEL_ID = 0L;
    private static final long serialVersionUID = 0;

    /**
     * Tags 253 and 254 need a two-byte field key. For this length-delimited field the key is (254
     * << 3) | 2 = 2034, which is above the 127 a one-byte varint holds, while tags 1 to 15 fit in
     * one byte.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.AgwCommonParam#ADAPTER", tag = 254)
    public final AgwCommonParam common_param;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String cid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public final String encrypted_author_id;

    /**
     * Genre numbers that the local enum does not define never land here: decode leaves this null
     * and keeps the raw number among the unknown fields.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER", tag = 8)
    public final I18nNovelGenre genre;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean is_last_clicked;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 15)
    public final String key;

    /**
     * Encoded as an INT64 varint, so a negative id costs ten bytes; for example, -1 takes 10 value
     * bytes plus the one-byte key.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 10)
    public final Long last_channel_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String last_sequel_read_recall_book_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String last_show_id;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.I18nNovelCommonParam#ADAPTER", tag = 253)
    public final I18nNovelCommonParam novel_common_param;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String book_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String plan_source;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public final String real_time_feature;

    /**
     * INT32 values are sign-extended to 64 bits on the wire, so a negative scene such as -1 also
     * takes ten value bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 6)
    public final Integer req_scene;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String task_key;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String time_zone;

    /**
     * A non-null false is still written, costing the one-byte key plus one value byte (2 bytes for
     * tag 2); only null leaves the field out.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean X_Xs_From_Web;

    static {
        // DEFAULT_GENRE is assigned in this static block, which runs after the earlier static
        // initializers in declaration order, including ADAPTER.
        I18nNovelGenre i18nNovelGenre = I18nNovelGenre.NOVEL;
        DEFAULT_GENRE = i18nNovelGenre;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so calling build() on an unchanged builder
        // yields an instance equal to this one. The nested parameter messages are assigned by
        // reference, not copied.
        Builder builder = new Builder();
        builder.plan_source = this.plan_source;
        builder.X_Xs_From_Web = this.X_Xs_From_Web;
        builder.time_zone = this.time_zone;
        builder.book_id = this.book_id;
        builder.cid = this.cid;
        builder.req_scene = this.req_scene;
        builder.last_show_id = this.last_show_id;
        builder.genre = this.genre;
        builder.is_last_clicked = this.is_last_clicked;
        builder.last_channel_id = this.last_channel_id;
        builder.encrypted_author_id = this.encrypted_author_id;
        builder.real_time_feature = this.real_time_feature;
        builder.last_sequel_read_recall_book_id = this.last_sequel_read_recall_book_id;
        builder.task_key = this.task_key;
        builder.key = this.key;
        builder.novel_common_param = this.novel_common_param;
        builder.common_param = this.common_param;
        // Carrying the unknown bytes over keeps them in anything rebuilt from this builder,
        // including the redacted copy until redact clears them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        // The identity check returns true at once. Otherwise the other object must be this type,
        // and the unknown bytes and all 17 fields must match, with Internal.equals treating two
        // nulls as equal.
        if (other != this) {
            if (!(other instanceof GetCommonPlanRequest)) {
                return false;
            }
            GetCommonPlanRequest that = (GetCommonPlanRequest) other;
            // Unknown fields are compared first. Two requests with the same known fields but
            // different preserved unknown tags, such as an unrecognized genre number, are
            // therefore not equal.
            if (!unknownFields().equals(that.unknownFields()) || !Internal.equals(this.plan_source, that.plan_source) || !Internal.equals(this.X_Xs_From_Web, that.X_Xs_From_Web) || !Internal.equals(this.time_zone, that.time_zone) || !Internal.equals(this.book_id, that.book_id) || !Internal.equals(this.cid, that.cid) || !Internal.equals(this.req_scene, that.req_scene) || !Internal.equals(this.last_show_id, that.last_show_id) || !Internal.equals(this.genre, that.genre) || !Internal.equals(this.is_last_clicked, that.is_last_clicked) || !Internal.equals(this.last_channel_id, that.last_channel_id) || !Internal.equals(this.encrypted_author_id, that.encrypted_author_id) || !Internal.equals(this.real_time_feature, that.real_time_feature) || !Internal.equals(this.last_sequel_read_recall_book_id, that.last_sequel_read_recall_book_id) || !Internal.equals(this.task_key, that.task_key) || !Internal.equals(this.key, that.key) || !Internal.equals(this.novel_common_param, that.novel_common_param) || !Internal.equals(this.common_param, that.common_param)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes the builder's values as they are, with no validation or defaulting. The second
     * argument goes to the base class as the unknown-field bytes that unknownFields() returns and
     * encode appends.
     */
    public GetCommonPlanRequest(Builder builder, ByteString byteStringDefaults) {
        super(ADAPTER, byteStringDefaults);
        this.plan_source = builder.plan_source;
        this.X_Xs_From_Web = builder.X_Xs_From_Web;
        this.time_zone = builder.time_zone;
        this.book_id = builder.book_id;
        this.cid = builder.cid;
        this.req_scene = builder.req_scene;
        this.last_show_id = builder.last_show_id;
        this.genre = builder.genre;
        this.is_last_clicked = builder.is_last_clicked;
        this.last_channel_id = builder.last_channel_id;
        this.encrypted_author_id = builder.encrypted_author_id;
        this.real_time_feature = builder.real_time_feature;
        this.last_sequel_read_recall_book_id = builder.last_sequel_read_recall_book_id;
        this.task_key = builder.task_key;
        this.key = builder.key;
        this.novel_common_param = builder.novel_common_param;
        this.common_param = builder.common_param;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Only set fields appear, each prefixed with ", ", in the same order used by equals and
        // hashCode.
        StringBuilder sb = new StringBuilder();
        if (this.plan_source != null) {
            sb.append(", plan_source=");
            sb.append(this.plan_source);
        }
        if (this.X_Xs_From_Web != null) {
            sb.append(", X_Xs_From_Web=");
            sb.append(this.X_Xs_From_Web);
        }
        if (this.time_zone != null) {
            sb.append(", time_zone=");
            sb.append(this.time_zone);
        }
        if (this.book_id != null) {
            sb.append(", book_id=");
            sb.append(this.book_id);
        }
        if (this.cid != null) {
            sb.append(", cid=");
            sb.append(this.cid);
        }
        if (this.req_scene != null) {
            sb.append(", req_scene=");
            sb.append(this.req_scene);
        }
        if (this.last_show_id != null) {
            sb.append(", last_show_id=");
            sb.append(this.last_show_id);
        }
        if (this.genre != null) {
            sb.append(", genre=");
            sb.append(this.genre);
        }
        if (this.is_last_clicked != null) {
            sb.append(", is_last_clicked=");
            sb.append(this.is_last_clicked);
        }
        if (this.last_channel_id != null) {
            sb.append(", last_channel_id=");
            sb.append(this.last_channel_id);
        }
        if (this.encrypted_author_id != null) {
            sb.append(", encrypted_author_id=");
            sb.append(this.encrypted_author_id);
        }
        if (this.real_time_feature != null) {
            sb.append(", real_time_feature=");
            sb.append(this.real_time_feature);
        }
        if (this.last_sequel_read_recall_book_id != null) {
            sb.append(", last_sequel_read_recall_book_id=");
            sb.append(this.last_sequel_read_recall_book_id);
        }
        if (this.task_key != null) {
            sb.append(", task_key=");
            sb.append(this.task_key);
        }
        if (this.key != null) {
            sb.append(", key=");
            sb.append(this.key);
        }
        if (this.novel_common_param != null) {
            sb.append(", novel_common_param=");
            sb.append(this.novel_common_param);
        }
        if (this.common_param != null) {
            sb.append(", common_param=");
            sb.append(this.common_param);
        }
        // Replaces the leading ", " with the prefix and appends the closing brace
        return AppUtils.replaceRangeAppend(sb, 0, 2, "GetCommonPlanRequest{", '}');
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the base class field, and 0 also means "not computed", so a
        // request whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step computes result * 37 + fieldHash, starting from the unknown-field hash, with
        // null contributing 0. For a request with no fields set and unknown-field hash U, the
        // result is U multiplied by 37 seventeen times, with int overflow wrapping silently.
        int result2 = (((unknownFields().hashCode() * 37) + (this.plan_source != null ? this.plan_source.hashCode() : 0)) * 37) + (this.X_Xs_From_Web != null ? this.X_Xs_From_Web.hashCode() : 0);
        // The split variables fold the next multiply by 37 in early. 37 * (r * 37 + tz) + bookHash
        // equals (r * 37 + tz) * 37 + bookHash, so the chain is the same as a plain left-to-right
        // fold.
        int withTimeZone = 37 * ((result2 * 37) + (this.time_zone != null ? this.time_zone.hashCode() : 0));
        String bookId = this.book_id;
        int result3 = ((withTimeZone + (bookId != null ? bookId.hashCode() : 0)) * 37) + (this.cid != null ? this.cid.hashCode() : 0);
        int withReqScene = 37 * ((result3 * 37) + (this.req_scene != null ? this.req_scene.hashCode() : 0));
        String lastShowId = this.last_show_id;
        int result4 = ((withReqScene + (lastShowId != null ? lastShowId.hashCode() : 0)) * 37) + (this.genre != null ? this.genre.hashCode() : 0);
        int withLastClicked = 37 * ((result4 * 37) + (this.is_last_clicked != null ? this.is_last_clicked.hashCode() : 0));
        Long lastChannelId = this.last_channel_id;
        int result5 = ((withLastClicked + (lastChannelId != null ? lastChannelId.hashCode() : 0)) * 37) + (this.encrypted_author_id != null ? this.encrypted_author_id.hashCode() : 0);
        int withRealTimeFeature = 37 * ((result5 * 37) + (this.real_time_feature != null ? this.real_time_feature.hashCode() : 0));
        String lastSequelBookId = this.last_sequel_read_recall_book_id;
        int result6 = ((withRealTimeFeature + (lastSequelBookId != null ? lastSequelBookId.hashCode() : 0)) * 37) + (this.task_key != null ? this.task_key.hashCode() : 0);
        int withKey = 37 * ((result6 * 37) + (this.key != null ? this.key.hashCode() : 0));
        I18nNovelCommonParam i18nNovelCommonParam = this.novel_common_param;
        // The field order matches equals, so equal requests always produce equal hashes.
        int result7 = ((withKey + (i18nNovelCommonParam != null ? i18nNovelCommonParam.hashCode() : 0)) * 37) + (this.common_param != null ? this.common_param.hashCode() : 0);
        this.hashCode = result7;
        return result7;
    }

    /**
     * Fields can be set directly, since they are public, or through the chaining setters. Nothing
     * is checked until build(), and build() rejects no combination, including all fields null.
     */
    public static final class Builder extends Message.Builder<GetCommonPlanRequest, Builder> {
        public AgwCommonParam common_param;
        public String cid;
        public String encrypted_author_id;
        public I18nNovelGenre genre;
        public Boolean is_last_clicked;
        public String key;
        public Long last_channel_id;
        public String last_sequel_read_recall_book_id;
        public String last_show_id;
        public I18nNovelCommonParam novel_common_param;
        public String book_id;
        public String plan_source;
        public String real_time_feature;
        public Integer req_scene;
        public String task_key;
        public String time_zone;
        public Boolean X_Xs_From_Web;

        @Override // com.squareup.wire.Message.Builder
        public GetCommonPlanRequest build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields, such as those copied by newBuilder or recorded by decode.
            return new GetCommonPlanRequest(this, super.buildUnknownFields());
        }

        /**
         * Each setter overwrites its field and returns this for chaining. Passing null clears the
         * field, so it is neither encoded nor printed.
         */
        public Builder common_param(AgwCommonParam common_param) {
            this.common_param = common_param;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder encrypted_author_id(String encrypted_author_id) {
            this.encrypted_author_id = encrypted_author_id;
            return this;
        }

        public Builder genre(I18nNovelGenre genre) {
            this.genre = genre;
            return this;
        }

        public Builder is_last_clicked(Boolean is_last_clicked) {
            this.is_last_clicked = is_last_clicked;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder last_channel_id(Long last_channel_id) {
            this.last_channel_id = last_channel_id;
            return this;
        }

        public Builder last_sequel_read_recall_book_id(String last_sequel_read_recall_book_id) {
            this.last_sequel_read_recall_book_id = last_sequel_read_recall_book_id;
            return this;
        }

        public Builder last_show_id(String last_show_id) {
            this.last_show_id = last_show_id;
            return this;
        }

        public Builder novel_common_param(I18nNovelCommonParam novel_common_param) {
            this.novel_common_param = novel_common_param;
            return this;
        }

        public Builder plan_source(String plan_source) {
            this.plan_source = plan_source;
            return this;
        }

        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder real_time_feature(String real_time_feature) {
            this.real_time_feature = real_time_feature;
            return this;
        }

        public Builder req_scene(Integer req_scene) {
            this.req_scene = req_scene;
            return this;
        }

        public Builder task_key(String task_key) {
            this.task_key = task_key;
            return this;
        }

        public Builder time_zone(String time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        public Builder X_Xs_From_Web(Boolean X_Xs_From_Web) {
            this.X_Xs_From_Web = X_Xs_From_Web;
            return this;
        }
    }

    public static final class ProtoAdapter_GetCommonPlanRequest extends ProtoAdapter<GetCommonPlanRequest> {
        public ProtoAdapter_GetCommonPlanRequest() {
            // LENGTH_DELIMITED makes this message embed in a parent as a length-prefixed run of
            // bytes, and the prefix value comes from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, GetCommonPlanRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GetCommonPlanRequest value) {
            ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
            // Each term is key size plus value size for a non-null field and 0 for a null one. For
            // example, plan_source "abc" adds 1 key byte, 1 length byte and 3 UTF-8 bytes, which
            // is 5. The total must match what encode writes, because a parent uses it as the
            // length prefix.
            int encodedSizeWithTag = stringAdapter.encodedSizeWithTag(1, value.plan_source);
            ProtoAdapter<Boolean> boolAdapter = ProtoAdapter.BOOL;
            return AgwCommonParam.ADAPTER.encodedSizeWithTag(254, value.common_param) + I18nNovelCommonParam.ADAPTER.encodedSizeWithTag(253, value.novel_common_param) + stringAdapter.encodedSizeWithTag(15, value.key) + stringAdapter.encodedSizeWithTag(14, value.task_key) + stringAdapter.encodedSizeWithTag(13, value.last_sequel_read_recall_book_id) + stringAdapter.encodedSizeWithTag(12, value.real_time_feature) + stringAdapter.encodedSizeWithTag(11, value.encrypted_author_id) + ProtoAdapter.INT64.encodedSizeWithTag(10, value.last_channel_id) + boolAdapter.encodedSizeWithTag(9, value.is_last_clicked) + I18nNovelGenre.ADAPTER.encodedSizeWithTag(8, value.genre) + stringAdapter.encodedSizeWithTag(7, value.last_show_id) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.req_scene) + stringAdapter.encodedSizeWithTag(5, value.cid) + stringAdapter.encodedSizeWithTag(4, value.book_id) + stringAdapter.encodedSizeWithTag(3, value.time_zone) + boolAdapter.encodedSizeWithTag(2, value.X_Xs_From_Web) + encodedSizeWithTag + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GetCommonPlanRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
            // close this message and collect the unknown bytes read inside it.
            long token = protoReader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message. A tag seen again overwrites the
                // earlier value in the builder, so the last occurrence wins, nested messages
                // included.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.plan_source(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 2:
                            builder.X_Xs_From_Web(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 3:
                            builder.time_zone(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 4:
                            builder.book_id(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 5:
                            builder.cid(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 6:
                            builder.req_scene(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        case 7:
                            builder.last_show_id(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 8:
                            // An enum number that I18nNovelGenre does not define raises
                            // EnumConstantNotFoundException, and the number is kept as a VARINT
                            // unknown field under tag 8. For example, a value of 99 leaves genre
                            // null but re-encodes as tag 8 with value 99.
                            try {
                                builder.genre(I18nNovelGenre.ADAPTER.decode(protoReader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                                break;
                            }
                        case 9:
                            builder.is_last_clicked(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 10:
                            builder.last_channel_id(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 11:
                            builder.encrypted_author_id(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 12:
                            builder.real_time_feature(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 13:
                            builder.last_sequel_read_recall_book_id(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 14:
                            builder.task_key(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 15:
                            builder.key(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        default:
                            // Tags 253 and 254 lie outside the dense 1 to 15 range and are matched
                            // in a second switch. Any other tag is skipped by readUnknownField,
                            // which records its bytes for the final unknown-field set.
                            switch (nextTag) {
                                case 253:
                                    builder.novel_common_param(I18nNovelCommonParam.ADAPTER.decode(protoReader));
                                    break;
                                case 254:
                                    builder.common_param(AgwCommonParam.ADAPTER.decode(protoReader));
                                    break;
                                default:
                                    protoReader.readUnknownField(nextTag);
                                    break;
                            }
                    }
                } else {
                    // The unknown bytes are attached before build(), so they carry into the
                    // instance and are written again by encode.
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, GetCommonPlanRequest value) throws IOException {
            // Writes fields in ascending tag order, each only when non-null, then appends the
            // preserved unknown bytes verbatim. A decoded unknown tag therefore reappears after
            // tag 254 rather than at its original position.
            ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
            stringAdapter.encodeWithTag(protoWriter, 1, value.plan_source);
            ProtoAdapter<Boolean> boolAdapter = ProtoAdapter.BOOL;
            boolAdapter.encodeWithTag(protoWriter, 2, value.X_Xs_From_Web);
            stringAdapter.encodeWithTag(protoWriter, 3, value.time_zone);
            stringAdapter.encodeWithTag(protoWriter, 4, value.book_id);
            stringAdapter.encodeWithTag(protoWriter, 5, value.cid);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, value.req_scene);
            stringAdapter.encodeWithTag(protoWriter, 7, value.last_show_id);
            I18nNovelGenre.ADAPTER.encodeWithTag(protoWriter, 8, value.genre);
            boolAdapter.encodeWithTag(protoWriter, 9, value.is_last_clicked);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, value.last_channel_id);
            stringAdapter.encodeWithTag(protoWriter, 11, value.encrypted_author_id);
            stringAdapter.encodeWithTag(protoWriter, 12, value.real_time_feature);
            stringAdapter.encodeWithTag(protoWriter, 13, value.last_sequel_read_recall_book_id);
            stringAdapter.encodeWithTag(protoWriter, 14, value.task_key);
            stringAdapter.encodeWithTag(protoWriter, 15, value.key);
            // Nested messages go through their own adapters, which write a length prefix taken
            // from their encodedSize before their bytes.
            I18nNovelCommonParam.ADAPTER.encodeWithTag(protoWriter, 253, value.novel_common_param);
            AgwCommonParam.ADAPTER.encodeWithTag(protoWriter, 254, value.common_param);
            protoWriter.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GetCommonPlanRequest redact(GetCommonPlanRequest value) {
            // Starts from a full copy, and every top-level field keeps its value. Only the two
            // nested parameter messages pass through their own adapters' redact, and each only
            // when it is set.
            Builder newBuilder = value.newBuilder();
            I18nNovelCommonParam i18nNovelCommonParam = newBuilder.novel_common_param;
            if (i18nNovelCommonParam != null) {
                newBuilder.novel_common_param = I18nNovelCommonParam.ADAPTER.redact(i18nNovelCommonParam);
            }
            AgwCommonParam agwCommonParam = newBuilder.common_param;
            if (agwCommonParam != null) {
                newBuilder.common_param = AgwCommonParam.ADAPTER.redact(agwCommonParam);
            }
            // The unknown bytes are dropped here, so a genre number that decode kept as unknown is
            // missing from the redacted copy.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
