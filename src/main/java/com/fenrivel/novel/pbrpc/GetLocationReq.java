/*
 * Defines the location-lookup request as an immutable Wire protobuf message with nine fields, of
 * which only app_id (tag 1) is required. Callers or the decoder fill a Builder, and build() checks
 * app_id before creating the message. newBuilder() goes the other way, so a copy can be edited and
 * rebuilt. The nested adapter writes fields in tag order 1 to 9 with preserved unknown bytes last.
 * When decoding, it keeps unrecognized tags and unknown key_type numbers as unknown fields, so a
 * decode-then-encode round trip does not drop them. equals, hashCode and toString cover all nine
 * fields, and the first two also cover the unknown fields.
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

public final class GetLocationReq extends Message<GetLocationReq, GetLocationReq.Builder> {
    /**
     * ADAPTER is created during class initialization and is handed to every instance's super
     * constructor, so every message of this type encodes and decodes through
     * ProtoAdapter_GetLocationReq.
     */
    public static final ProtoAdapter<GetLocationReq> ADAPTER = new ProtoAdapter_GetLocationReq();

    /**
     * These are proto-level defaults for callers to read. Nothing in this class substitutes them,
     * so a field that is absent on the wire or unset in the Builder stays null rather than
     * becoming Device, FALSE or an empty string.
     */
    public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;

    public static final Boolean DEFAULT_LATEST_ADMIN_VERSION = Boolean.FALSE;

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_DEVICE_ID = "";

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_IP = "";

    public static final String DEFAULT_ISO_LANGUAGE = "";

    public static final String DEFAULT_WORLD_VIEW = "";

    public static final String DEFAULT_ADMIN_VERSION = "";

    /**
     * app id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String app_id;

    /**
     * 设备id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_id;

    /**
     * 用户id
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * 键值类型
     */
    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER"
    )
    public final KeyType key_type;

    /**
     * 用户ip
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ip;

    /**
     * iso 语言
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iso_language;

    /**
     * 本地化场景
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String world_view;

    /**
     * 是否请求最新的管理版本号
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean latest_admin_version;

    /**
     * admin version
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String admin_version;

    public GetLocationReq(String app_id, String device_id, String user_id, KeyType key_type,
            String ip, String iso_language, String world_view, Boolean latest_admin_version,
            String admin_version) {
        // This convenience constructor attaches no unknown fields. Neither constructor checks
        // app_id, so only build() enforces the required field.
        this(app_id, device_id, user_id, key_type, ip, iso_language, world_view, latest_admin_version, admin_version, ByteString.EMPTY);
    }

    public GetLocationReq(String app_id, String device_id, String user_id, KeyType key_type,
            String ip, String iso_language, String world_view, Boolean latest_admin_version,
            String admin_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.device_id = device_id;
        this.user_id = user_id;
        this.key_type = key_type;
        this.ip = ip;
        this.iso_language = iso_language;
        this.world_view = world_view;
        this.latest_admin_version = latest_admin_version;
        this.admin_version = admin_version;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes into a fresh Builder. Editing that Builder and
        // calling build() then yields a new message, while this one stays unchanged.
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.device_id = device_id;
        builder.user_id = user_id;
        builder.key_type = key_type;
        builder.ip = ip;
        builder.iso_language = iso_language;
        builder.world_view = world_view;
        builder.latest_admin_version = latest_admin_version;
        builder.admin_version = admin_version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetLocationReq)) return false;
        GetLocationReq o = (GetLocationReq) other;
        // Unknown fields take part in equality, so two requests with the same known values but
        // different preserved extra bytes are unequal. app_id is compared with a plain equals call
        // and relies on being non-null, as build() guarantees. The optional fields go through
        // Internal.equals, which tolerates null on either side.
        return unknownFields().equals(o.unknownFields())
                && app_id.equals(o.app_id)
                && Internal.equals(device_id, o.device_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(key_type, o.key_type)
                && Internal.equals(ip, o.ip)
                && Internal.equals(iso_language, o.iso_language)
                && Internal.equals(world_view, o.world_view)
                && Internal.equals(latest_admin_version, o.latest_admin_version)
                && Internal.equals(admin_version, o.admin_version);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
        // message whose hash really comes out as 0 is therefore recomputed on each call. Caching
        // holds because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37;
            result = AppUtils.hashScaled(app_id, result, 37);
            result = result + (device_id != null ? device_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (key_type != null ? key_type.hashCode() : 0);
            result = result * 37 + (ip != null ? ip.hashCode() : 0);
            result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
            result = result * 37 + (world_view != null ? world_view.hashCode() : 0);
            result = result * 37 + (latest_admin_version != null ? latest_admin_version.hashCode() : 0);
            result = result * 37 + (admin_version != null ? admin_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field adds a segment starting with ", ", and app_id is appended
        // unconditionally because it is required. The builder is then passed to
        // AppUtils.replaceRangeAppend together with the range 0 to 2 (the width of that leading
        // separator), the class-name prefix and the closing brace.
        StringBuilder builder = AppUtils.newBuilderWithText(", app_id=");
        builder.append(app_id);
        if (device_id != null) builder.append(", device_id=").append(device_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (key_type != null) builder.append(", key_type=").append(key_type);
        if (ip != null) builder.append(", ip=").append(ip);
        if (iso_language != null) builder.append(", iso_language=").append(iso_language);
        if (world_view != null) builder.append(", world_view=").append(world_view);
        if (latest_admin_version != null) builder.append(", latest_admin_version=").append(latest_admin_version);
        if (admin_version != null) builder.append(", admin_version=").append(admin_version);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetLocationReq{", '}');
    }

    public static final class ProtoAdapter_GetLocationReq extends ProtoAdapter<GetLocationReq> {
        public ProtoAdapter_GetLocationReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLocationReq.class);
        }

        @Override
        public int encodedSize(GetLocationReq value) {
            // Sums each field's tagged size plus the raw unknown bytes, and a null field
            // contributes nothing, which is how unset optional fields are left out. This must stay
            // in step with encode, because Wire uses it to size the length prefix when the message
            // is nested or written length-delimited.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
                    + KeyType.ADAPTER.encodedSizeWithTag(4, value.key_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.iso_language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.world_view)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.latest_admin_version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.admin_version)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetLocationReq value) throws IOException {
            // Fields are written in tag order, and the tagged encoders skip null values. Unknown
            // bytes kept from decoding are appended last unchanged, so fields this code does not
            // know about survive a round trip.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
            KeyType.ADAPTER.encodeWithTag(writer, 4, value.key_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.iso_language);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.world_view);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.latest_admin_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.admin_version);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetLocationReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be passed to endMessageAndGetUnknownFields
            // after the loop, and nextTag returns -1 at the end of this message. If a tag appears
            // twice, the later value overwrites the earlier one in the Builder.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: {
                        try {
                            // A number with no matching KeyType constant throws
                            // EnumConstantNotFoundException. The number is then stored as an
                            // unknown varint under tag 4, which leaves key_type null but still
                            // re-encodes the original value.
                            builder.key_type(KeyType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 5: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.world_view(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.latest_admin_version(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.admin_version(ProtoAdapter.STRING.decode(reader)); break;
                    // Any other tag is consumed and buffered by the reader, and is returned later
                    // by endMessageAndGetUnknownFields.
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() throws if tag 1 never appeared, so a payload without app_id fails to decode
            // instead of producing a message.
            return builder.build();
        }

        @Override
        public GetLocationReq redact(GetLocationReq value) {
            // None of the fields here carries a redaction marker, so redacting only drops the
            // unknown fields and keeps device_id, user_id, ip and the rest as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable holder with public fields that the decoder and callers fill in any order. Each
     * setter returns this for chaining, and nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<GetLocationReq, Builder> {
        public String app_id;

        public String device_id;

        public String user_id;

        public KeyType key_type;

        public String ip;

        public String iso_language;

        public String world_view;

        public Boolean latest_admin_version;

        public String admin_version;

        public Builder() {
        }

        /**
         * app id
         */
        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        /**
         * 设备id
         */
        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        /**
         * 用户id
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 键值类型
         */
        public Builder key_type(KeyType key_type) {
            this.key_type = key_type;
            return this;
        }

        /**
         * 用户ip
         */
        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        /**
         * iso 语言
         */
        public Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        /**
         * 本地化场景
         */
        public Builder world_view(String world_view) {
            this.world_view = world_view;
            return this;
        }

        /**
         * 是否请求最新的管理版本号
         */
        public Builder latest_admin_version(Boolean latest_admin_version) {
            this.latest_admin_version = latest_admin_version;
            return this;
        }

        /**
         * admin version
         */
        public Builder admin_version(String admin_version) {
            this.admin_version = admin_version;
            return this;
        }

        @Override
        public GetLocationReq build() {
            // app_id is the only required field. missingRequiredFields creates the exception
            // naming it and it is thrown here, so a Builder without app_id never yields a message.
            if (app_id == null) {
                throw Internal.missingRequiredFields(app_id, "app_id");
            }
            // buildUnknownFields collects whatever was added through addUnknownFields, both by
            // newBuilder and by decode, and carries it into the new message.
            return new GetLocationReq(app_id, device_id, user_id, key_type, ip, iso_language, world_view, latest_admin_version, admin_version, super.buildUnknownFields());
        }
    }
}
