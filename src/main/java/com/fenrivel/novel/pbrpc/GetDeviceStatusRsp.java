/*
 * Carries two required boolean flags, enable_permission and enable_location_mode, as a protobuf
 * message and converts it to and from the Wire binary format. Values reach the immutable message
 * only through Builder.build(), which rejects a missing flag. That holds whether the builder was
 * filled by hand, by newBuilder() or by the adapter's decode. The adapter writes enable_permission
 * as tag 1 and enable_location_mode as tag 2, then the unknown bytes. Decode fills a Builder tag
 * by tag until the message ends.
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

public final class GetDeviceStatusRsp extends Message<GetDeviceStatusRsp, GetDeviceStatusRsp.Builder> {
    public static final ProtoAdapter<GetDeviceStatusRsp> ADAPTER = new ProtoAdapter_GetDeviceStatusRsp();
    private static final long serialVersionUID = 0;
    /**
     * decode does not apply these false defaults. A flag missing from the input makes build()
     * throw rather than reading as false.
     */
    public static final Boolean DEFAULT_ENABLE_PERMISSION = Boolean.FALSE;
    public static final Boolean DEFAULT_ENABLE_LOCATION_MODE = Boolean.FALSE;
    /**
     * enable_location_mode is declared first but uses tag 2, and enable_permission uses tag 1.
     * Encoding and size both follow the tag order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean enable_location_mode;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean enable_permission;

    public static final class Builder extends Message.Builder<GetDeviceStatusRsp, Builder> {
        public Boolean enable_location_mode;
        public Boolean enable_permission;

        public Builder enable_permission(Boolean enable_permission) {
            this.enable_permission = enable_permission;
            return this;
        }

        public Builder enable_location_mode(Boolean enable_location_mode) {
            this.enable_location_mode = enable_location_mode;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetDeviceStatusRsp build() {
            Boolean bool = this.enable_permission;
            if (bool == null || this.enable_location_mode == null) {
                // Internal.missingRequiredFields receives a value-and-name pair for each flag and
                // reports the null ones. A single missing flag is enough to throw.
                throw Internal.missingRequiredFields(bool, "enable_permission", this.enable_location_mode, "enable_location_mode");
            }
            return new GetDeviceStatusRsp(this.enable_permission, this.enable_location_mode, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetDeviceStatusRsp extends ProtoAdapter<GetDeviceStatusRsp> {
        public ProtoAdapter_GetDeviceStatusRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceStatusRsp.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GetDeviceStatusRsp value) {
            // Each flag costs one tag byte and one value byte. For example, a built message with
            // true, false and no unknown fields encodes as 08 01 10 00, 4 bytes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_permission) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_location_mode) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, GetDeviceStatusRsp value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_permission);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_location_mode);
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceStatusRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.enable_permission(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // in the input wins.
                            builder.enable_location_mode(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // Unlisted tags are preserved as unknown bytes and written back after
                            // the two flags on encode.
                            reader.readUnknownField(tag);
                            break;
                    }
                } else {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        /**
         * build() runs again, so both flags are rechecked; only the unknown fields are dropped.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceStatusRsp redact(GetDeviceStatusRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public GetDeviceStatusRsp(Boolean enable_permission, Boolean enable_location_mode) {
        this(enable_permission, enable_location_mode, ByteString.EMPTY);
    }

    public GetDeviceStatusRsp(Boolean enable_permission, Boolean enable_location_mode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.enable_permission = enable_permission;
        this.enable_location_mode = enable_location_mode;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.enable_permission = this.enable_permission;
        builder.enable_location_mode = this.enable_location_mode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDeviceStatusRsp)) {
            return false;
        }
        GetDeviceStatusRsp o = (GetDeviceStatusRsp) other;
        // Both flags are dereferenced with Boolean.equals, and the two messages must also carry
        // identical unknown-field bytes to be equal.
        return !unknownFields().equals(o.unknownFields()) || !this.enable_permission.equals(o.enable_permission) || !this.enable_location_mode.equals(o.enable_location_mode) ? false : true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, with unknown-field
        // hash u=2, true then false gives (74 + 1231)*37 + 1237 = 48285 + 1237 = 49522.
        int result = ((unknownFields().hashCode() * 37) + this.enable_permission.hashCode()) * 37;
        int result2 = result + this.enable_location_mode.hashCode();
        // The hash is cached in the inherited field, where 0 means not yet computed, so later
        // calls return it without recomputing.
        this.hashCode = result2;
        return result2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Both flags are appended unconditionally after their ", " separators. Positions 0 to 2
        // hold the first separator and are passed to AppUtils.replaceRangeAppend with the
        // type-name prefix and closing brace.
        StringBuilder sbL = AppUtils.newBuilderWithText(", enable_permission=");
        sbL.append(this.enable_permission);
        sbL.append(", enable_location_mode=");
        sbL.append(this.enable_location_mode);
        return AppUtils.replaceRangeAppend(sbL, 0, 2, "GetDeviceStatusRsp{", '}');
    }
}
