/*
 * Holds the reply to a device update as an immutable Wire protobuf message: an optional boolean at
 * tag 1 and a Device at tag 2. Builder lets callers change fields, and newBuilder seeds it from an
 * existing reply. The nested adapter encodes, decodes and redacts, keeping unrecognised tags as
 * raw unknownFields bytes so they are written back out.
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

public final class UpdateNonIsolatedDeviceResponse extends Message<UpdateNonIsolatedDeviceResponse, UpdateNonIsolatedDeviceResponse.Builder> {
    /**
     * The one codec for this type, handed to Message by the constructor.
     */
    public static final ProtoAdapter<UpdateNonIsolatedDeviceResponse> ADAPTER = new ProtoAdapter_UpdateNonIsolatedDeviceResponse();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_IS_UPDATED = false;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_updated;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
    )
    public final Device device;

    public UpdateNonIsolatedDeviceResponse(Boolean is_updated, Device device) {
        this(is_updated, device, ByteString.EMPTY);
    }

    /**
     * Builder.build uses this constructor, so decoded replies carry here any tags other than 1 and
     * 2.
     */
    public UpdateNonIsolatedDeviceResponse(Boolean is_updated, Device device, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_updated = is_updated;
        this.device = device;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_updated = this.is_updated;
        builder.device = this.device;
        // Copying the unknown bytes lets a rebuilt reply re-encode to the same bytes.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateNonIsolatedDeviceResponse)) {
            return false;
        } else {
            UpdateNonIsolatedDeviceResponse o = (UpdateNonIsolatedDeviceResponse)other;
            // Two replies with equal fields but different unrecognised tags are not equal.
            // Internal.equals treats two nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.is_updated, o.is_updated) && Internal.equals(this.device, o.device);
        }
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed, so a hash that is truly 0 is worked out
        // again each call.
        int result = this.hashCode;
        if (result == 0) {
            // Example: unknown-bytes hash 1, is_updated true (Boolean hash 1231) and device null
            // give (1*37+1231)*37+0 = 46916.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.is_updated != null ? this.is_updated.hashCode() : 0);
            result = result * 37 + (this.device != null ? this.device.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields are listed, each beginning with the two characters ", " that the 0-to-2
        // range below refers to.
        if (this.is_updated != null) {
            builder.append(", is_updated=").append(this.is_updated);
        }

        if (this.device != null) {
            builder.append(", device=").append(this.device);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "UpdateNonIsolatedDeviceResponse{", '}');
    }

    /**
     * Setters return this for chaining and take any value, null included.
     */
    public static final class Builder extends Message.Builder<UpdateNonIsolatedDeviceResponse, Builder> {
        public Boolean is_updated;

        public Device device;

        public Builder() {
        }

        public Builder is_updated(Boolean is_updated) {
            this.is_updated = is_updated;
            return this;
        }

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        @Override
        public UpdateNonIsolatedDeviceResponse build() {
            return new UpdateNonIsolatedDeviceResponse(this.is_updated, this.device, this.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedDeviceResponse extends ProtoAdapter<UpdateNonIsolatedDeviceResponse> {
        public ProtoAdapter_UpdateNonIsolatedDeviceResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedDeviceResponse.class);

        }

        @Override
        public int encodedSize(UpdateNonIsolatedDeviceResponse value) {
            // Must agree with encode: the same tags and adapters, plus the unknown bytes. A null
            // field adds nothing.
            return BOOL.encodedSizeWithTag(1, value.is_updated) + Device.ADAPTER.encodedSizeWithTag(2, value.device) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateNonIsolatedDeviceResponse value) throws IOException {
            BOOL.encodeWithTag(writer, 1, value.is_updated);
            Device.ADAPTER.encodeWithTag(writer, 2, value.device);
            // Unknown bytes always follow the known fields, whatever order they arrived in.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateNonIsolatedDeviceResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message. The unknown bytes gathered so far are attached
                // before the reply is built.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the last value is kept.
                        builder.is_updated(BOOL.decode(reader));
                        break;
                    case 2:
                        builder.device(Device.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read and saved, not rejected, so input with extra
                        // fields still decodes.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public UpdateNonIsolatedDeviceResponse redact(UpdateNonIsolatedDeviceResponse value) {
            // Only the nested Device is passed through its adapter's redact. is_updated stays as
            // it is, and unknown bytes are removed. The original reply is not changed.
            Builder builder = value.newBuilder();
            if (builder.device != null) {
                builder.device = Device.ADAPTER.redact(builder.device);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
