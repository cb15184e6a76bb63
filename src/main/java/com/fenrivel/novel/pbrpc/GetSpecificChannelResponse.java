/*
 * Carries one optional string under tag 1 in protobuf form and keeps unknown fields as raw bytes.
 * The nested ProtoAdapter, exposed as ADAPTER, computes the size, writes the field and then the
 * unknown bytes, and decodes by filling a Builder. Because the field is optional, build() accepts
 * a missing value and leaves specific_channel null rather than substituting
 * DEFAULT_SPECIFIC_CHANNEL. equals, hashCode and toString all handle that null state.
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

public final class GetSpecificChannelResponse extends Message<GetSpecificChannelResponse, GetSpecificChannelResponse.Builder> {
    public static final ProtoAdapter<GetSpecificChannelResponse> ADAPTER = new ProtoAdapter_GetSpecificChannelResponse();

    private static final long serialVersionUID = 0;

    public static final String DEFAULT_SPECIFIC_CHANNEL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String specific_channel;

    public GetSpecificChannelResponse(String specific_channel) {
        this(specific_channel, ByteString.EMPTY);
    }

    public GetSpecificChannelResponse(String specific_channel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.specific_channel = specific_channel;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.specific_channel = this.specific_channel;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSpecificChannelResponse)) return false;
        GetSpecificChannelResponse o = (GetSpecificChannelResponse) other;
        // Internal.equals compares the possibly null strings safely. Unknown bytes also count, so
        // responses that are otherwise identical can be unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(specific_channel, o.specific_channel);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. A null
        // string contributes 0, so for an unknown-bytes hash h the result is h*37; for example, h
        // = 2 gives 74.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (specific_channel != null ? specific_channel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The builder starts empty, so when specific_channel is null the text handed to
        // replaceRangeAppend has no separator to overwrite. Only a present value adds the ",
        // specific_channel=" part.
        StringBuilder builder = new StringBuilder();
        if (specific_channel != null) builder.append(", specific_channel=").append(specific_channel);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetSpecificChannelResponse{", (char) 125);
    }

    public static final class Builder extends Message.Builder<GetSpecificChannelResponse, Builder> {
        public String specific_channel;

        public Builder specific_channel(String specific_channel) {
            this.specific_channel = specific_channel;
            return this;
        }

        /**
         * Build the {@link GetSpecificChannelResponse}.
         */
        @Override
        public GetSpecificChannelResponse build() {
            // There are no required fields, so build never throws here. The unknown bytes
            // collected through addUnknownFields become part of the message.
            return new GetSpecificChannelResponse(specific_channel, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetSpecificChannelResponse extends ProtoAdapter<GetSpecificChannelResponse> {
        public ProtoAdapter_GetSpecificChannelResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSpecificChannelResponse.class);
        }

        @Override
        public int encodedSize(GetSpecificChannelResponse value) {
            // A string field costs a one-byte key, a varint length and the UTF-8 bytes, so "abc"
            // gives 1 + 1 + 3 = 5. A null string adds 0 because the field is then not written at
            // all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.specific_channel)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetSpecificChannelResponse value) throws IOException {
            // A null string writes nothing here, which matches encodedSize. The unknown bytes
            // follow so that they survive a decode-then-encode round trip.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.specific_channel);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetSpecificChannelResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If tag 1 repeats, the last occurrence wins. Other tags go to the reader's
                    // unknown-field buffer and are reattached after the loop.
                    case 1: builder.specific_channel(ProtoAdapter.STRING.decode(reader)); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetSpecificChannelResponse redact(GetSpecificChannelResponse value) {
            // Only the unknown bytes are cleared, because specific_channel is not marked for
            // redaction and is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
