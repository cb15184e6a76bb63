/*
 * Carries two required strings, device_id and app_id, as a protobuf message and converts it to and
 * from the Wire binary format. Builder.build() refuses to produce a message unless both are set.
 * The adapter's decode ends in that same call, so incomplete input throws instead of yielding a
 * partial message. Encoding writes device_id as tag 1 and app_id as tag 2, then any unknown bytes.
 * newBuilder() copies a message back for editing and rebuilding.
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

public final class GetDeviceStatusReq extends Message<GetDeviceStatusReq, GetDeviceStatusReq.Builder> {
    public static final ProtoAdapter<GetDeviceStatusReq> ADAPTER = new ProtoAdapter_GetDeviceStatusReq();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_APP_ID = "";
    public static final String DEFAULT_DEVICE_ID = "";
    /**
     * app_id is declared first but carried as tag 2, while device_id is tag 1. Both are required,
     * and build() enforces that.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String app_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String device_id;

    public static final class Builder extends Message.Builder<GetDeviceStatusReq, Builder> {
        public String app_id;
        public String device_id;

        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetDeviceStatusReq build() {
            String str = this.device_id;
            if (str == null || this.app_id == null) {
                // Internal.missingRequiredFields receives a value-and-name pair for each field and
                // reports the ones whose value is null. It throws even if only one of the two
                // fields is missing.
                throw Internal.missingRequiredFields(str, "device_id", this.app_id, "app_id");
            }
            return new GetDeviceStatusReq(this.device_id, this.app_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetDeviceStatusReq extends ProtoAdapter<GetDeviceStatusReq> {
        public ProtoAdapter_GetDeviceStatusReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceStatusReq.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GetDeviceStatusReq value) {
            // For example, device_id "d1" costs a tag byte, a length byte and two data bytes, 4 in
            // all. app_id "7" costs 3, so the message takes 7 bytes before any unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, GetDeviceStatusReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceStatusReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.device_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.app_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Tags other than 1 and 2 are kept as unknown bytes, which encode
                            // later writes back after the known fields.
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
         * build() runs again here, so both required strings are rechecked; only the unknown fields
         * are removed.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceStatusReq redact(GetDeviceStatusReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public GetDeviceStatusReq(String device_id, String app_id) {
        this(device_id, app_id, ByteString.EMPTY);
    }

    public GetDeviceStatusReq(String device_id, String app_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device_id = device_id;
        this.app_id = app_id;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device_id = this.device_id;
        builder.app_id = this.app_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDeviceStatusReq)) {
            return false;
        }
        GetDeviceStatusReq o = (GetDeviceStatusReq) other;
        // Both strings are dereferenced directly, and the two messages must also carry identical
        // unknown-field bytes to be equal.
        return !unknownFields().equals(o.unknownFields()) || !this.device_id.equals(o.device_id) || !this.app_id.equals(o.app_id) ? false : true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // AppUtils.accumulateHash receives device_id, the unknown-field hash times 37, and 37.
        // app_id's hash is then added with no further multiply, and the sum is cached in the
        // inherited field, where 0 means not yet computed.
        int result = AppUtils.accumulateHash(this.device_id, unknownFields().hashCode() * 37, 37);
        int result2 = result + this.app_id.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Both fields are appended unconditionally. The leading ", " at positions 0 to 2 is the
        // range passed to AppUtils.replaceRangeAppend along with the type-name prefix and closing
        // brace.
        StringBuilder sbL = AppUtils.newBuilderWithText(", device_id=");
        sbL.append(this.device_id);
        sbL.append(", app_id=");
        sbL.append(this.app_id);
        return AppUtils.replaceRangeAppend(sbL, 0, 2, "GetDeviceStatusReq{", '}');
    }
}
