/*
 * Represents a request carrying one required 64-bit device id, and converts it to and from
 * protobuf wire bytes. Instances are immutable, and changes go through newBuilder(), whose build()
 * rejects a missing id. The nested adapter writes field 1 and then any retained unknown field
 * bytes. It reads them back by feeding each tag into a Builder, so bytes from unrecognized tags
 * survive a decode and re-encode round trip.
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

public final class GetGpsInfoRequest extends Message<GetGpsInfoRequest, GetGpsInfoRequest.Builder> {
    /**
     * Each constructor hands this adapter to the Message superclass, so encoding and the handling
     * of unknown fields go through it.
     */
    public static final ProtoAdapter<GetGpsInfoRequest> ADAPTER = new ProtoAdapter_GetGpsInfoRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing below applies this value; a message built without an id fails in build() instead of
     * falling back to it.
     */
    public static final Long DEFAULT_DEVICE_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long device_id;

    public GetGpsInfoRequest(Long device_id) {
        this(device_id, ByteString.EMPTY);
    }

    public GetGpsInfoRequest(Long device_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device_id = device_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device_id = device_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGpsInfoRequest)) return false;
        GetGpsInfoRequest o = (GetGpsInfoRequest) other;
        // Calls device_id.equals directly, which assumes the non-null id that build() requires.
        return unknownFields().equals(o.unknownFields())
                && device_id.equals(o.device_id);
    }

    @Override
    public int hashCode() {
        // The result is cached in the superclass field, where 0 means not yet computed, so a hash
        // that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + device_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText(", device_id=").append(device_id);
        // The text starts with the two-character ", " separator, and that is the range 0 to 2
        // passed here.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetGpsInfoRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetGpsInfoRequest, Builder> {
        public Long device_id;

        public Builder device_id(Long device_id) {
            this.device_id = device_id;
            return this;
        }

        @Override
        public GetGpsInfoRequest build() {
            if (device_id == null) {
                // Decode also reaches this throw when the bytes carry no tag 1.
                throw Internal.missingRequiredFields(device_id, "device_id");
            }
            return new GetGpsInfoRequest(device_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetGpsInfoRequest extends ProtoAdapter<GetGpsInfoRequest> {
        public ProtoAdapter_GetGpsInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGpsInfoRequest.class);
        }

        @Override
        public int encodedSize(GetGpsInfoRequest value) {
            // The key for tag 1 is one byte, followed by the varint value: device_id 300 needs two
            // value bytes, so 3 bytes in all, while a negative id takes ten value bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.device_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGpsInfoRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.device_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGpsInfoRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                    case 1: builder.device_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // The skipped field's bytes are kept so that endMessageAndGetUnknownFields
                        // can return them below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetGpsInfoRequest redact(GetGpsInfoRequest value) {
            Builder builder = value.newBuilder();
            // The id itself is kept and only the unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
