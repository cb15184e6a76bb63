/*
 * Carries one optional signed 64-bit device identifier at protobuf field 1 as an immutable Wire
 * message. Instances are made directly or through Builder, and newBuilder copies the field and the
 * unknown bytes back out so that a changed copy can be built.
 * ProtoAdapter_GetNonIsolatedDeviceRequest converts between the message and protobuf bytes.
 * encodedSize and encode handle field 1 and then the preserved unknown bytes, and decode reads
 * tags into a Builder until the message ends. Unrecognised tags survive a decode and re-encode as
 * unknown fields.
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

public final class GetNonIsolatedDeviceRequest extends Message<GetNonIsolatedDeviceRequest, GetNonIsolatedDeviceRequest.Builder> {
    /**
     * Created when the class initialises, and handed to Message by the constructor, so every
     * instance is serialised through this adapter.
     */
    public static final ProtoAdapter<GetNonIsolatedDeviceRequest> ADAPTER = new ProtoAdapter_GetNonIsolatedDeviceRequest();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_NON_ISOLATED_DEVICE_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long non_isolated_device_id;

    public GetNonIsolatedDeviceRequest(Long non_isolated_device_id) {
        this(non_isolated_device_id, ByteString.EMPTY);
    }

    public GetNonIsolatedDeviceRequest(Long non_isolated_device_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.non_isolated_device_id = non_isolated_device_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.non_isolated_device_id = this.non_isolated_device_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNonIsolatedDeviceRequest)) return false;
        GetNonIsolatedDeviceRequest o = (GetNonIsolatedDeviceRequest) other;
        // Unknown fields count toward equality, so two requests with the same id but different
        // preserved unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(non_isolated_device_id, o.non_isolated_device_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on every call. For example, with unknown-field hash
        // h and id 5, the result is h*37 + 5.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (non_isolated_device_id != null ? non_isolated_device_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", ", and the range 0 to 2 passed below
        // covers that first separator; with a null id the builder stays empty.
        if (non_isolated_device_id != null) builder.append(", non_isolated_device_id=").append(non_isolated_device_id);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetNonIsolatedDeviceRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetNonIsolatedDeviceRequest, Builder> {
        public Long non_isolated_device_id;

        public Builder non_isolated_device_id(Long non_isolated_device_id) {
            this.non_isolated_device_id = non_isolated_device_id;
            return this;
        }

        @Override
        public GetNonIsolatedDeviceRequest build() {
            return new GetNonIsolatedDeviceRequest(non_isolated_device_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetNonIsolatedDeviceRequest extends ProtoAdapter<GetNonIsolatedDeviceRequest> {
        public ProtoAdapter_GetNonIsolatedDeviceRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetNonIsolatedDeviceRequest.class);
        }

        @Override
        public int encodedSize(GetNonIsolatedDeviceRequest value) {
            int r0 = 0;
            // Adds nothing for a null id. For id 5 it adds 2: one key byte (tag 1, varint) plus
            // one value byte. A negative id takes 10 value bytes.
            r0 += ProtoAdapter.INT64.encodedSizeWithTag(1, value.non_isolated_device_id);
            return r0 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNonIsolatedDeviceRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.non_isolated_device_id);
            // Unknown bytes go after the known field, which matches the size that encodedSize
            // counts.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNonIsolatedDeviceRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close
            // this message and collect the unknown bytes gathered while reading it.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value through the setter, so the
                        // last one read wins.
                        builder.non_isolated_device_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // The reader keeps unrecognised tags and returns them as unknown fields
                        // when the message ends.
                        reader.readUnknownField(tag);
                        break;
                }
            }
        }

        @Override
        public GetNonIsolatedDeviceRequest redact(GetNonIsolatedDeviceRequest value) {
            // The id is kept unchanged; only the unknown bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
