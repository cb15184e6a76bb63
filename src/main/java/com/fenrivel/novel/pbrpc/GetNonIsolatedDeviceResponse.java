/*
 * Wraps one optional Device at protobuf field 1 as an immutable Wire message. Builder assembles
 * instances, and newBuilder copies one back into a Builder for changes. The nested adapter encodes
 * field 1 through Device.ADAPTER as a nested length-delimited message, followed by the preserved
 * unknown bytes. It decodes by looping over tags into a Builder, and it redacts by redacting the
 * nested Device and dropping the unknown bytes. The Device bytes themselves are produced and sized
 * entirely by Device.ADAPTER.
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

public final class GetNonIsolatedDeviceResponse extends Message<GetNonIsolatedDeviceResponse, GetNonIsolatedDeviceResponse.Builder> {
    public static final ProtoAdapter<GetNonIsolatedDeviceResponse> ADAPTER = new ProtoAdapter_GetNonIsolatedDeviceResponse();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
    )
    public final Device non_isolated_device;

    public GetNonIsolatedDeviceResponse(Device non_isolated_device) {
        this(non_isolated_device, ByteString.EMPTY);
    }

    public GetNonIsolatedDeviceResponse(Device non_isolated_device, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.non_isolated_device = non_isolated_device;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.non_isolated_device = this.non_isolated_device;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNonIsolatedDeviceResponse)) return false;
        GetNonIsolatedDeviceResponse o = (GetNonIsolatedDeviceResponse) other;
        // Internal.equals treats two nulls as equal and otherwise uses Device's own equals; the
        // unknown bytes must also match exactly.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(non_isolated_device, o.non_isolated_device);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached in Message's hashCode field, with 0 meaning not yet
        // computed, so a real hash of 0 is recomputed on every call. A null device adds 0 after
        // the multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (non_isolated_device != null ? non_isolated_device.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The nested Device is rendered by its own toString, and the leading ", " of this append
        // falls within the 0 to 2 range passed below.
        if (non_isolated_device != null) builder.append(", non_isolated_device=").append(non_isolated_device);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetNonIsolatedDeviceResponse{", '}');
    }

    public static final class Builder extends Message.Builder<GetNonIsolatedDeviceResponse, Builder> {
        public Device non_isolated_device;

        public Builder non_isolated_device(Device non_isolated_device) {
            this.non_isolated_device = non_isolated_device;
            return this;
        }

        @Override
        public GetNonIsolatedDeviceResponse build() {
            return new GetNonIsolatedDeviceResponse(non_isolated_device, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetNonIsolatedDeviceResponse extends ProtoAdapter<GetNonIsolatedDeviceResponse> {
        public ProtoAdapter_GetNonIsolatedDeviceResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetNonIsolatedDeviceResponse.class);
        }

        @Override
        public int encodedSize(GetNonIsolatedDeviceResponse value) {
            int r0 = 0;
            // A present Device adds one key byte, a varint length prefix and Device.ADAPTER's
            // size, so a Device encoding to 3 bytes gives 1+1+3=5.
            r0 += Device.ADAPTER.encodedSizeWithTag(1, value.non_isolated_device);
            return r0 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNonIsolatedDeviceResponse value) throws IOException {
            Device.ADAPTER.encodeWithTag(writer, 1, value.non_isolated_device);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNonIsolatedDeviceResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This token pairs with endMessageAndGetUnknownFields, which closes the message and
            // returns the unknown bytes collected while reading it.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A later tag 1 replaces the Device set by an earlier one instead of
                        // merging into it.
                        builder.non_isolated_device(Device.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept by the reader and attached as unknown fields
                        // at the end of the message.
                        reader.readUnknownField(tag);
                        break;
                }
            }
        }

        @Override
        public GetNonIsolatedDeviceResponse redact(GetNonIsolatedDeviceResponse value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into the nested Device so that its own redacted fields are
            // stripped; the null check keeps an absent device absent.
            if (builder.non_isolated_device != null) builder.non_isolated_device = Device.ADAPTER.redact(builder.non_isolated_device);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
