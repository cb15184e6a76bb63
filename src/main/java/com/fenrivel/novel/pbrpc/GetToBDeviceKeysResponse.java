/*
 * Carries one optional string, did_crypto_aes_key, under tag 1 in protobuf form, together with any
 * unknown fields kept as raw bytes. Instances are immutable, and newBuilder() copies the string
 * and the unknown bytes into a Builder. That Builder's build() accepts a missing value and leaves
 * the field null. The nested ProtoAdapter, exposed as ADAPTER, sizes and writes the string and
 * then the unknown bytes, and decode fills a Builder field by field before building.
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

public final class GetToBDeviceKeysResponse extends Message<GetToBDeviceKeysResponse, GetToBDeviceKeysResponse.Builder> {
    public static final ProtoAdapter<GetToBDeviceKeysResponse> ADAPTER = new ProtoAdapter_GetToBDeviceKeysResponse();

    private static final long serialVersionUID = 0;

    public static final String DEFAULT_DID_CRYPTO_AES_KEY = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String did_crypto_aes_key;

    public GetToBDeviceKeysResponse(String did_crypto_aes_key) {
        this(did_crypto_aes_key, ByteString.EMPTY);
    }

    public GetToBDeviceKeysResponse(String did_crypto_aes_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did_crypto_aes_key = did_crypto_aes_key;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.did_crypto_aes_key = this.did_crypto_aes_key;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetToBDeviceKeysResponse)) return false;
        GetToBDeviceKeysResponse o = (GetToBDeviceKeysResponse) other;
        // Internal.equals handles a null on either side. Differing unknown bytes alone are enough
        // to make two responses unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(did_crypto_aes_key, o.did_crypto_aes_key);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached, with 0 meaning not yet computed. A null string
        // contributes 0, and a string s gives h*37 + s.hashCode() for an unknown-bytes hash h; for
        // example, h = 1 with "a" (hash 97) gives 134.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (did_crypto_aes_key != null ? did_crypto_aes_key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only a non-null value is appended, so for null the text handed to replaceRangeAppend is
        // empty.
        StringBuilder builder = new StringBuilder();
        if (did_crypto_aes_key != null) builder.append(", did_crypto_aes_key=").append(did_crypto_aes_key);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetToBDeviceKeysResponse{", (char) 125);
    }

    public static final class Builder extends Message.Builder<GetToBDeviceKeysResponse, Builder> {
        public String did_crypto_aes_key;

        public Builder did_crypto_aes_key(String did_crypto_aes_key) {
            this.did_crypto_aes_key = did_crypto_aes_key;
            return this;
        }

        /**
         * Build the {@link GetToBDeviceKeysResponse}.
         */
        @Override
        public GetToBDeviceKeysResponse build() {
            // There are no required fields, so a response with no tag 1 still builds, with a null
            // string.
            return new GetToBDeviceKeysResponse(did_crypto_aes_key, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetToBDeviceKeysResponse extends ProtoAdapter<GetToBDeviceKeysResponse> {
        public ProtoAdapter_GetToBDeviceKeysResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetToBDeviceKeysResponse.class);
        }

        @Override
        public int encodedSize(GetToBDeviceKeysResponse value) {
            // The layout is a key byte, a varint length and the UTF-8 bytes. A 32-character ASCII
            // value costs 1 + 1 + 32 = 34 bytes, and null costs 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.did_crypto_aes_key)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetToBDeviceKeysResponse value) throws IOException {
            // The string is written before the unknown bytes, matching the order in which
            // encodedSize counts them. A null string writes nothing.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.did_crypto_aes_key);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetToBDeviceKeysResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If tag 1 repeats, the last occurrence wins. Other tags go to the reader's
                    // unknown-field buffer and come back through endMessageAndGetUnknownFields.
                    case 1: builder.did_crypto_aes_key(ProtoAdapter.STRING.decode(reader)); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetToBDeviceKeysResponse redact(GetToBDeviceKeysResponse value) {
            // The string field carries no redaction mark, so it is kept, and only the unknown
            // bytes are discarded.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
