/*
 * Immutable Wire protobuf message with fourteen scalar fields on tags 1 to 14: three int64 values,
 * six int32 values, four strings and one bool, plus the raw bytes of unrecognised tags.
 * ProtoAdapter_PendingUninstallTrack encodes the non-null fields in tag order and then the kept
 * unknown bytes. It decodes by feeding each recognised tag into a Builder until the reader reports
 * the end, then calls build. newBuilder and Builder.build move all fourteen values and the unknown
 * bytes between the two forms. A new field therefore has to be added in the constructor,
 * newBuilder, equals, hashCode, toString, all four adapter methods and the Builder together.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PendingUninstallTrack extends Message<PendingUninstallTrack, PendingUninstallTrack.Builder> {
    public static final ProtoAdapter<PendingUninstallTrack> ADAPTER = new ProtoAdapter_PendingUninstallTrack();

    private static final long serialVersionUID = 0L;

    /**
     * No code in this class reads the DEFAULT_ constants: a field missing from the input decodes
     * as null, not as its default.
     */
    public static final Long DEFAULT_ID = 0L;

    public static final Long DEFAULT_USER_ID = 0L;

    public static final Long DEFAULT_DEVICE_ID = 0L;

    public static final Integer DEFAULT_APP_ID = 0;

    public static final Integer DEFAULT_APP_VERSION = 0;

    public static final String DEFAULT_APP_PLATFORM = "";

    public static final String DEFAULT_TOKEN = "";

    /**
     * This default is true and DEFAULT_STATUS is 1, yet a decoded message without tag 8 or 11
     * still holds null there. Code reading these fields sees null, not the default, when the tag
     * was absent.
     */
    public static final Boolean DEFAULT_TOKEN_ENABLED = true;

    public static final String DEFAULT_LANGUAGE = "";

    public static final String DEFAULT_REGION = "";

    public static final Integer DEFAULT_STATUS = 1;

    public static final Integer DEFAULT_PARTITION = 0;

    public static final Integer DEFAULT_CREATE_TIME = 0;

    public static final Integer DEFAULT_MODIFY_TIME = 0;

    /**
     * Field numbers below 16 encode with a one-byte key, so every tag here, 1 to 14, costs one
     * byte before its value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long device_id;

    /**
     * INT32 values are sign-extended on the wire: a negative value such as -1 takes ten varint
     * bytes, while 0 to 127 takes one.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_version;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_platform;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    /**
     * BOOL is written as a one-byte varint, 0 or 1, after its key, so a set value costs 2 bytes.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean token_enabled;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String language;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String region;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer partition;

    /**
     * create_time
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer create_time;

    /**
     * modify_time
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer modify_time;

    public PendingUninstallTrack(Long id, Long user_id, Long device_id, Integer app_id, Integer app_version, String app_platform, String token, Boolean token_enabled, String language, String region, Integer status, Integer partition, Integer create_time, Integer modify_time) {
        this(id, user_id, device_id, app_id, app_version, app_platform, token, token_enabled, language, region, status, partition, create_time, modify_time, ByteString.EMPTY);
    }

    /**
     * The only constructor that assigns the fields; the other passes ByteString.EMPTY, and
     * Builder.build passes the collected unknown bytes. Arguments are stored as given, nulls
     * included. The three leading Long parameters and the runs of Integer and String parameters
     * share types, so a swapped argument still compiles.
     */
    public PendingUninstallTrack(Long id, Long user_id, Long device_id, Integer app_id, Integer app_version, String app_platform, String token, Boolean token_enabled, String language, String region, Integer status, Integer partition, Integer create_time, Integer modify_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.user_id = user_id;
        this.device_id = device_id;
        this.app_id = app_id;
        this.app_version = app_version;
        this.app_platform = app_platform;
        this.token = token;
        this.token_enabled = token_enabled;
        this.language = language;
        this.region = region;
        this.status = status;
        this.partition = partition;
        this.create_time = create_time;
        this.modify_time = modify_time;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so building from an unchanged builder gives a
        // message equal to this one.
        Builder builder = new Builder();
        builder.id = id;
        builder.user_id = user_id;
        builder.device_id = device_id;
        builder.app_id = app_id;
        builder.app_version = app_version;
        builder.app_platform = app_platform;
        builder.token = token;
        builder.token_enabled = token_enabled;
        builder.language = language;
        builder.region = region;
        builder.status = status;
        builder.partition = partition;
        builder.create_time = create_time;
        builder.modify_time = modify_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PendingUninstallTrack)) return false;
        PendingUninstallTrack o = (PendingUninstallTrack) other;
        // && stops at the first mismatch. Unknown bytes are checked first, then the fields in tag
        // order, each with null-safe Internal.equals, so null equals only null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(device_id, o.device_id)
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(app_version, o.app_version)
                && Internal.equals(app_platform, o.app_platform)
                && Internal.equals(token, o.token)
                && Internal.equals(token_enabled, o.token_enabled)
                && Internal.equals(language, o.language)
                && Internal.equals(region, o.region)
                && Internal.equals(status, o.status)
                && Internal.equals(partition, o.partition)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(modify_time, o.modify_time);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. Each
        // step multiplies by 37 and adds the next field's hash in tag order, counting null as 0,
        // and int overflow wraps. Example with only id 2 set and unknown-bytes hash h: h times 37
        // to the 14th plus 2 times 37 to the 13th, wrapped to int.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
            result = result * 37 + (app_platform != null ? app_platform.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (token_enabled != null ? token_enabled.hashCode() : 0);
            result = result * 37 + (language != null ? language.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (partition != null ? partition.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are printed, each after a ", ". With just user_id 7 set, the
        // builder holds ", user_id=7", and the 0 to 2 range passed below spans the leading
        // separator.
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (device_id != null) builder.append(", device_id=").append(device_id);
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (app_version != null) builder.append(", app_version=").append(app_version);
        if (app_platform != null) builder.append(", app_platform=").append(app_platform);
        if (token != null) builder.append(", token=").append(token);
        if (token_enabled != null) builder.append(", token_enabled=").append(token_enabled);
        if (language != null) builder.append(", language=").append(language);
        if (region != null) builder.append(", region=").append(region);
        if (status != null) builder.append(", status=").append(status);
        if (partition != null) builder.append(", partition=").append(partition);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (modify_time != null) builder.append(", modify_time=").append(modify_time);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "PendingUninstallTrack{", '}');
    }

    public static final class ProtoAdapter_PendingUninstallTrack extends ProtoAdapter<PendingUninstallTrack> {
        public ProtoAdapter_PendingUninstallTrack() {
            super(FieldEncoding.LENGTH_DELIMITED, PendingUninstallTrack.class);
        }

        @Override
        public int encodedSize(PendingUninstallTrack value) {
            // Must agree with encode field for field, because Wire uses this size as the length
            // prefix when the message is nested. A null field adds 0. Example: id 300 is a
            // one-byte key plus a two-byte varint, 3 in all; token_enabled false is 2; language
            // "en" is key, length and two bytes, 4 in all.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.device_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.app_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.app_version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_platform)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.token)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.token_enabled)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.region)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.status)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.partition)
                    + ProtoAdapter.INT32.encodedSizeWithTag(13, value.create_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(14, value.modify_time)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter writer, PendingUninstallTrack value) throws IOException {
            // Fields go out in tag order and nulls are skipped; a set field holding 0, an empty
            // string or false is still written.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.device_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.app_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.app_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.app_platform);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.token);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.token_enabled);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.language);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.region);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.status);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.partition);
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.create_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 14, value.modify_time);
            // Unknown bytes come last, so a message that is read and sent again keeps the tags
            // this class does not model.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PendingUninstallTrack decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This local token is the reader's nesting handle from beginMessage, not the message's
            // token field. It has to be passed back to endMessageAndGetUnknownFields.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; that is the loop's
                // only exit.
                if (tag == -1) break;
                switch (tag) {
                    // Each case overwrites its builder field, so if a tag appears twice the last
                    // value wins.
                    case 1:
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;

                    case 2:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;

                    case 3:
                        builder.device_id(ProtoAdapter.INT64.decode(reader));
                        break;

                    case 4:
                        builder.app_id(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 5:
                        builder.app_version(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 6:
                        builder.app_platform(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 7:
                        builder.token(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 8:
                        builder.token_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;

                    case 9:
                        builder.language(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 10:
                        builder.region(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 11:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 12:
                        builder.partition(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 13:
                        builder.create_time(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 14:
                        builder.modify_time(ProtoAdapter.INT32.decode(reader));
                        break;

                    default:
                        // Reads past the value but records it, so it comes back among the unknown
                        // fields at the end.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // Runs only after the loop, when the reader has reached the end of the message; build
            // then copies the builder's current values.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public PendingUninstallTrack redact(PendingUninstallTrack value) {
            // Drops only the unknown bytes; all fourteen fields, token included, are kept, since
            // none is marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields newBuilder writes directly and the setters write with
     * chaining. Unset fields stay null, and build checks none of them, so a built message may have
     * any subset of fields null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PendingUninstallTrack, Builder> {
        public Long id;

        public Long user_id;

        public Long device_id;

        public Integer app_id;

        public Integer app_version;

        public String app_platform;

        public String token;

        public Boolean token_enabled;

        public String language;

        public String region;

        public Integer status;

        public Integer partition;

        public Integer create_time;

        public Integer modify_time;

        public Builder() {
        }

        /**
         * Each setter stores its argument unchanged, null included, and returns this for chaining.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder device_id(Long device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder app_version(Integer app_version) {
            this.app_version = app_version;
            return this;
        }

        public Builder app_platform(String app_platform) {
            this.app_platform = app_platform;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder token_enabled(Boolean token_enabled) {
            this.token_enabled = token_enabled;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        /**
         * create_time
         */
        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        /**
         * modify_time
         */
        public Builder modify_time(Integer modify_time) {
            this.modify_time = modify_time;
            return this;
        }

        @Override
        public PendingUninstallTrack build() {
            // The argument order has to match the constructor's, because several neighbouring
            // parameters share a type and a swap would compile. The unknown bytes come from the
            // inherited builder state.
            return new PendingUninstallTrack(id, user_id, device_id, app_id, app_version, app_platform, token, token_enabled, language, region, status, partition, create_time, modify_time, super.buildUnknownFields());
        }
    }
}
