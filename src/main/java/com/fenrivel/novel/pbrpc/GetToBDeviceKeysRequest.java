/*
 * An empty protobuf message with no declared fields, whose only content is whatever unknown fields
 * arrive on the wire, kept as raw bytes. The nested ProtoAdapter, exposed as ADAPTER, therefore
 * sizes and writes just those bytes. Its decode routes every tag to the unknown-field buffer
 * before building. An instance from the no-argument constructor has no bytes and encodes to zero
 * length.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetToBDeviceKeysRequest extends Message<GetToBDeviceKeysRequest, GetToBDeviceKeysRequest.Builder> {
    public static final ProtoAdapter<GetToBDeviceKeysRequest> ADAPTER = new ProtoAdapter_GetToBDeviceKeysRequest();

    private static final long serialVersionUID = 0;

    public GetToBDeviceKeysRequest() {
        this(ByteString.EMPTY);
    }

    public GetToBDeviceKeysRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetToBDeviceKeysRequest)) return false;
        GetToBDeviceKeysRequest o = (GetToBDeviceKeysRequest) other;
        // Equality depends only on the unknown bytes, so every instance built without bytes equals
        // every other such instance.
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        // The hash is not cached here; it is taken from the unknown bytes on each call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // StringBuilder.replace on an empty builder clamps the end index to the length, so it
        // simply inserts the prefix. The result is always the class name followed by an empty
        // brace pair.
        return new StringBuilder().replace(0, 2, "GetToBDeviceKeysRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetToBDeviceKeysRequest, Builder> {
        /**
         * Build the {@link GetToBDeviceKeysRequest}.
         */
        @Override
        public GetToBDeviceKeysRequest build() {
            // Nothing is required, so this never fails. Any unknown bytes added during decode end
            // up in the message.
            return new GetToBDeviceKeysRequest(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetToBDeviceKeysRequest extends ProtoAdapter<GetToBDeviceKeysRequest> {
        public ProtoAdapter_GetToBDeviceKeysRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetToBDeviceKeysRequest.class);
        }

        @Override
        public int encodedSize(GetToBDeviceKeysRequest value) {
            // The size is just the unknown byte count, which is 0 for an instance made with the
            // no-argument constructor.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetToBDeviceKeysRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetToBDeviceKeysRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // With no known tags, every field is skipped into the reader's unknown-field
                    // buffer and reattached after the loop, so whatever fields arrived are written
                    // out again by encode.
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetToBDeviceKeysRequest redact(GetToBDeviceKeysRequest value) {
            // Redaction drops all unknown bytes, so the result always encodes to zero length.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
