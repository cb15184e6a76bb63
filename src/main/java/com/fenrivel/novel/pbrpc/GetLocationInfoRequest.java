/*
 * Immutable protobuf request message with two required int64 ids, two optional int64 fields, an
 * optional string and two optional bools at tags 101 and 102, plus its Wire builder and adapter.
 * Values go through Builder setters into build(), which rejects a missing app_id or device_id, and
 * end up in the final fields. The adapter encodes fields in tag order and then appends retained
 * unknown bytes. It decodes by routing each tag to a Builder setter before calling build, so input
 * lacking either required id fails to decode.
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

public final class GetLocationInfoRequest extends Message<GetLocationInfoRequest, GetLocationInfoRequest.Builder> {
    /**
     * Passed to super in the constructor, so every instance encodes through this adapter.
     */
    public static final ProtoAdapter<GetLocationInfoRequest> ADAPTER = new ProtoAdapter_GetLocationInfoRequest();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_APP_ID = 0L;

    public static final Long DEFAULT_DEVICE_ID = 0L;

    public static final Long DEFAULT_USER_ID = 0L;

    public static final String DEFAULT_USER_IP = "";

    public static final Long DEFAULT_INSTALL_ID = 0L;

    public static final Boolean DEFAULT_NEED_GEO_IP_2_INFO = false;

    public static final Boolean DEFAULT_ENABLE_NEW_IP_INFO = false;

    /**
     * Required: build() throws when it is null, and equals, hashCode and toString use it without a
     * null check.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long app_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long device_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_ip;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long install_id;

    /**
     * The field number is above 15, so its key takes two varint bytes: 101*8 + 0 (varint wire
     * type) = 808, which exceeds 127. A set bool therefore costs three bytes in all.
     */
    @WireField(
            tag = 101,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean need_geo_ip_2_info;

    @WireField(
            tag = 102,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_new_ip_info;

    public GetLocationInfoRequest(Long app_id, Long device_id, Long user_id, String user_ip,
            Long install_id, Boolean need_geo_ip_2_info, Boolean enable_new_ip_info) {
        // Convenience form with no unknown fields. Like the full constructor, it does no
        // required-field check, unlike Builder.build().
        this(app_id, device_id, user_id, user_ip, install_id, need_geo_ip_2_info, enable_new_ip_info, ByteString.EMPTY);
    }

    public GetLocationInfoRequest(Long app_id, Long device_id, Long user_id, String user_ip,
            Long install_id, Boolean need_geo_ip_2_info, Boolean enable_new_ip_info,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.device_id = device_id;
        this.user_id = user_id;
        this.user_ip = user_ip;
        this.install_id = install_id;
        this.need_geo_ip_2_info = need_geo_ip_2_info;
        this.enable_new_ip_info = enable_new_ip_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.device_id = device_id;
        builder.user_id = user_id;
        builder.user_ip = user_ip;
        builder.install_id = install_id;
        builder.need_geo_ip_2_info = need_geo_ip_2_info;
        builder.enable_new_ip_info = enable_new_ip_info;
        // Unknown fields are copied too, so a message rebuilt from this builder still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetLocationInfoRequest)) return false;
        GetLocationInfoRequest o = (GetLocationInfoRequest) other;
        // app_id and device_id are compared with equals directly, so both must be non-null on this
        // instance. The optional fields use Internal.equals, which treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && app_id.equals(o.app_id)
                && device_id.equals(o.device_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(user_ip, o.user_ip)
                && Internal.equals(install_id, o.install_id)
                && Internal.equals(need_geo_ip_2_info, o.need_geo_ip_2_info)
                && Internal.equals(enable_new_ip_info, o.enable_new_ip_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 marks the inherited cache as empty, so a hash that really is 0 is recomputed on every
        // call.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Required ids are hashed without null checks. Each null optional adds 0 before the
            // next multiply by 37.
            result = result * 37 + app_id.hashCode();
            result = result * 37 + device_id.hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (user_ip != null ? user_ip.hashCode() : 0);
            result = result * 37 + (install_id != null ? install_id.hashCode() : 0);
            result = result * 37 + (need_geo_ip_2_info != null ? need_geo_ip_2_info.hashCode() : 0);
            result = result * 37 + (enable_new_ip_info != null ? enable_new_ip_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The required ids are printed unconditionally, and the optional fields appear only when
        // non-null.
        StringBuilder sb = AppUtils.newBuilderWithText(", app_id=");
        sb.append(app_id);
        sb.append(", device_id=").append(device_id);
        if (user_id != null) sb.append(", user_id=").append(user_id);
        if (user_ip != null) sb.append(", user_ip=").append(user_ip);
        if (install_id != null) sb.append(", install_id=").append(install_id);
        if (need_geo_ip_2_info != null) sb.append(", need_geo_ip_2_info=").append(need_geo_ip_2_info);
        if (enable_new_ip_info != null) sb.append(", enable_new_ip_info=").append(enable_new_ip_info);
        return AppUtils.replaceRangeAppend(sb, 0, 2, "GetLocationInfoRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetLocationInfoRequest, Builder> {
        public Long app_id;

        public Long device_id;

        public Long user_id;

        public String user_ip;

        public Long install_id;

        public Boolean need_geo_ip_2_info;

        public Boolean enable_new_ip_info;

        public Builder() {
        }

        public Builder app_id(Long app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder device_id(Long device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder user_ip(String user_ip) {
            this.user_ip = user_ip;
            return this;
        }

        public Builder install_id(Long install_id) {
            this.install_id = install_id;
            return this;
        }

        public Builder need_geo_ip_2_info(Boolean need_geo_ip_2_info) {
            this.need_geo_ip_2_info = need_geo_ip_2_info;
            return this;
        }

        public Builder enable_new_ip_info(Boolean enable_new_ip_info) {
            this.enable_new_ip_info = enable_new_ip_info;
            return this;
        }

        @Override
        public GetLocationInfoRequest build() {
            // Runs before construction, so a builder lacking app_id or device_id never yields an
            // instance. Decode goes through this same check.
            if (app_id == null
                    || device_id == null) {
                throw Internal.missingRequiredFields(app_id, "app_id",
                        device_id, "device_id");
            }
            return new GetLocationInfoRequest(app_id, device_id, user_id, user_ip, install_id, need_geo_ip_2_info, enable_new_ip_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetLocationInfoRequest extends ProtoAdapter<GetLocationInfoRequest> {
        public ProtoAdapter_GetLocationInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLocationInfoRequest.class);
        }

        @Override
        public int encodedSize(GetLocationInfoRequest value) {
            // Must agree with encode byte for byte, and null optionals add 0. For example, with
            // only app_id=1 and device_id=2 set, each field is one key byte plus one value byte,
            // giving 4 bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.app_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.device_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.user_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_ip)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.install_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(101, value.need_geo_ip_2_info)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(102, value.enable_new_ip_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetLocationInfoRequest value) throws IOException {
            // Fields are written in ascending tag order. encodeWithTag skips null values, so unset
            // optionals are absent from the output.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.user_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_ip);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.install_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 101, value.need_geo_ip_2_info);
            ProtoAdapter.BOOL.encodeWithTag(writer, 102, value.enable_new_ip_info);
            // Retained unknown fields go last, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetLocationInfoRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags may arrive in any order. A repeated tag overwrites the earlier value in the
            // builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.app_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.device_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.user_ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.install_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 101: builder.need_geo_ip_2_info(ProtoAdapter.BOOL.decode(reader)); break;
                    case 102: builder.enable_new_ip_info(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Unrecognized tags are buffered and later returned by
                        // endMessageAndGetUnknownFields, so they are kept on the decoded message.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws from the required-field check if the input had no tag 1 or no tag 2.
            return builder.build();
        }

        @Override
        public GetLocationInfoRequest redact(GetLocationInfoRequest value) {
            // No field is marked for redaction, so all declared fields are kept and only the
            // unknown fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
