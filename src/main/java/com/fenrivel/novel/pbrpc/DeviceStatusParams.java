/*
 * A Wire protobuf message describing device status in four optional fields: a PermissionStatus
 * enum (tag 1), a 64-bit location_mode (tag 2), a RestrictedMode enum (tag 3) and a
 * strict_restricted_mode flag (tag 4). build checks nothing, and the DEFAULT_ constants are not
 * applied by the Builder or the decoder, so absent fields stay null. The nested adapter writes
 * fields in tag order, followed by unknown bytes. During decoding, an enum number with no matching
 * constant is not dropped. It is stored as an unknown varint under its own tag, so re-encoding
 * still carries it.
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

public final class DeviceStatusParams extends Message<DeviceStatusParams, DeviceStatusParams.Builder> {
    public static final ProtoAdapter<DeviceStatusParams> ADAPTER = new ProtoAdapter_DeviceStatusParams();

    private static final long serialVersionUID = 0L;

    public static final PermissionStatus DEFAULT_PERMISSION_STATUS = PermissionStatus.EAndroidOK;

    /**
     * location_mode is boxed, so null (absent, omitted on encode) and 0L (present, written to the
     * wire) are different values for equals and encode.
     */
    public static final Long DEFAULT_LOCATION_MODE = 0L;

    public static final RestrictedMode DEFAULT_RESTRICTED_MODE = RestrictedMode.RestrictedModeUnknown;

    public static final Boolean DEFAULT_STRICT_RESTRICTED_MODE = false;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.PermissionStatus#ADAPTER"
    )
    public final PermissionStatus permission_status;

    /**
     * INT64 is a varint: small non-negative values take one byte, and a negative value takes ten.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long location_mode;

    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.RestrictedMode#ADAPTER"
    )
    public final RestrictedMode restricted_mode;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean strict_restricted_mode;

    public DeviceStatusParams(PermissionStatus permission_status, Long location_mode,
            RestrictedMode restricted_mode, Boolean strict_restricted_mode) {
        this(permission_status, location_mode, restricted_mode, strict_restricted_mode, ByteString.EMPTY);
    }

    public DeviceStatusParams(PermissionStatus permission_status, Long location_mode,
            RestrictedMode restricted_mode, Boolean strict_restricted_mode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.permission_status = permission_status;
        this.location_mode = location_mode;
        this.restricted_mode = restricted_mode;
        this.strict_restricted_mode = strict_restricted_mode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.permission_status = permission_status;
        builder.location_mode = location_mode;
        builder.restricted_mode = restricted_mode;
        builder.strict_restricted_mode = strict_restricted_mode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeviceStatusParams)) return false;
        DeviceStatusParams o = (DeviceStatusParams) other;
        // Enums compare through Internal.equals. Unknown fields, including preserved enum numbers,
        // must match too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(permission_status, o.permission_status)
                && Internal.equals(location_mode, o.location_mode)
                && Internal.equals(restricted_mode, o.restricted_mode)
                && Internal.equals(strict_restricted_mode, o.strict_restricted_mode);
    }

    @Override
    public int hashCode() {
        // 0 means not yet cached; fields fold in tag order with multiplier 37. Example:
        // unknown-fields hash 1 with all four fields null gives 1 * 37 * 37 * 37 * 37 = 1874161.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (permission_status != null ? permission_status.hashCode() : 0);
            result = result * 37 + (location_mode != null ? location_mode.hashCode() : 0);
            result = result * 37 + (restricted_mode != null ? restricted_mode.hashCode() : 0);
            result = result * 37 + (strict_restricted_mode != null ? strict_restricted_mode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear, each with a ", " prefix; the range 0 to 2 passed to
        // AppUtils is where the first one lands.
        if (permission_status != null)
            builder.append(", permission_status=").append(permission_status);
        if (location_mode != null) builder.append(", location_mode=").append(location_mode);
        if (restricted_mode != null) builder.append(", restricted_mode=").append(restricted_mode);
        if (strict_restricted_mode != null)
            builder.append(", strict_restricted_mode=").append(strict_restricted_mode);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "DeviceStatusParams{", '}');
    }

    public static final class Builder extends Message.Builder<DeviceStatusParams, Builder> {
        public PermissionStatus permission_status;

        public Long location_mode;

        public RestrictedMode restricted_mode;

        public Boolean strict_restricted_mode;

        public Builder permission_status(PermissionStatus permission_status) {
            this.permission_status = permission_status;
            return this;
        }

        public Builder location_mode(Long location_mode) {
            this.location_mode = location_mode;
            return this;
        }

        public Builder restricted_mode(RestrictedMode restricted_mode) {
            this.restricted_mode = restricted_mode;
            return this;
        }

        public Builder strict_restricted_mode(Boolean strict_restricted_mode) {
            this.strict_restricted_mode = strict_restricted_mode;
            return this;
        }

        @Override
        public DeviceStatusParams build() {
            // No field is required, so this never throws. Enum numbers rejected during decode sit
            // in the unknown fields, not in the enum fields.
            return new DeviceStatusParams(permission_status, location_mode, restricted_mode, strict_restricted_mode, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_DeviceStatusParams extends ProtoAdapter<DeviceStatusParams> {
        public ProtoAdapter_DeviceStatusParams() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceStatusParams.class);
        }

        @Override
        public int encodedSize(DeviceStatusParams value) {
            // Each term is 0 for a null field, matching encode; the unknown fields add their raw
            // length, including any preserved enum numbers.
            return PermissionStatus.ADAPTER.encodedSizeWithTag(1, value.permission_status)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.location_mode)
                    + RestrictedMode.ADAPTER.encodedSizeWithTag(3, value.restricted_mode)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.strict_restricted_mode)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceStatusParams value) throws IOException {
            PermissionStatus.ADAPTER.encodeWithTag(writer, 1, value.permission_status);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.location_mode);
            RestrictedMode.ADAPTER.encodeWithTag(writer, 3, value.restricted_mode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.strict_restricted_mode);
            // Unknown bytes follow the known fields, so a preserved enum number is written back
            // under its original tag but after tag 4.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceStatusParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // EnumConstantNotFoundException carries the raw number the adapter
                        // couldn't map. Instead of failing the whole message, that number is kept
                        // as an unknown VARINT field under tag 1. permission_status keeps its
                        // previous value, which is null unless an earlier tag 1 set it.
                        try {
                            builder.permission_status(PermissionStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        // A repeated tag replaces the earlier value, so the last one read wins.
                        builder.location_mode(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        // Same fallback as tag 1. Example: if tag 3 carries a number that
                        // RestrictedMode has no constant for, the builder gains the unknown field
                        // (3, VARINT, that number) and restricted_mode stays null. encode later
                        // writes the number back from the unknown bytes.
                        try {
                            builder.restricted_mode(RestrictedMode.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        builder.strict_restricted_mode(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default: {
                        // Tags outside 1 to 4 are skipped here, and the reader collects their
                        // bytes until endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Appends the reader's unknown bytes to those the enum fallbacks already put in the
            // builder, and ends the scope opened by beginMessage.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceStatusParams redact(DeviceStatusParams value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so all four status fields survive; clearing
            // unknown fields also drops any enum numbers preserved during decode.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
