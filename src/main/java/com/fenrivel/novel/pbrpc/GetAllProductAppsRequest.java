/*
 * Represents a request message with no declared fields, which Wire can still encode and decode;
 * its only content is the unknownFields bytes. Decoding treats every tag as unknown and keeps it,
 * and encoding writes those bytes back, so equals and hashCode depend on them alone.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetAllProductAppsRequest extends Message<GetAllProductAppsRequest, GetAllProductAppsRequest.Builder> {
    public static final ProtoAdapter<GetAllProductAppsRequest> ADAPTER = new ProtoAdapter_GetAllProductAppsRequest();

    private static final long serialVersionUID = 0L;

    public GetAllProductAppsRequest() {
        this(ByteString.EMPTY);
    }

    public GetAllProductAppsRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetAllProductAppsRequest)) return false;
        GetAllProductAppsRequest o = (GetAllProductAppsRequest) other;
        // With no declared fields, two requests are equal exactly when their unknown bytes match.
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        // Not cached, unlike the messages with fields; it is just the hash of the unknown bytes.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // On the empty StringBuilder, replace(0, 2, ...) clamps the end to the length 0 and
        // inserts the prefix, so the result is always "GetAllProductAppsRequest{}".
        return new StringBuilder().replace(0, 2, "GetAllProductAppsRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetAllProductAppsRequest, Builder> {
        @Override
        public GetAllProductAppsRequest build() {
            return new GetAllProductAppsRequest(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetAllProductAppsRequest extends ProtoAdapter<GetAllProductAppsRequest> {
        public ProtoAdapter_GetAllProductAppsRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAllProductAppsRequest.class);
        }

        @Override
        public int encodedSize(GetAllProductAppsRequest value) {
            // The size is just the unknown byte count, so an instance with no unknown fields
            // encodes to zero bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAllProductAppsRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAllProductAppsRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag falls to default, so all input bytes are kept as unknown fields.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetAllProductAppsRequest redact(GetAllProductAppsRequest value) {
            Builder builder = value.newBuilder();
            // Redacting leaves an empty request, since unknown fields are all it holds.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
