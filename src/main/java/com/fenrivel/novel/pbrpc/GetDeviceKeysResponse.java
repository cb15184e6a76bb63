/*
 * Carries two optional string keys as a protobuf message and converts it to and from the Wire
 * binary format. The nested Builder collects values, and build() packs them with any collected
 * unknown fields into the immutable message. The nested adapter encodes field 1, then field 2,
 * then the raw unknown bytes, and decodes by filling a Builder tag by tag. newBuilder() copies a
 * message back into a Builder so it can be changed and rebuilt.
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

public final class GetDeviceKeysResponse extends Message<GetDeviceKeysResponse, GetDeviceKeysResponse.Builder> {
    /**
     * Every instance hands this adapter to its super constructor, and all encoding and decoding of
     * this type goes through it.
     */
    public static final ProtoAdapter<GetDeviceKeysResponse> ADAPTER = new ProtoAdapter_GetDeviceKeysResponse();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_DID_CRYPTO_AES_KEY = "";
    public static final String DEFAULT_DEVICE_TOKEN_AES_KEY = "";
    /**
     * Neither field is marked required, so either key may be null in a built message.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String did_crypto_aes_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String device_token_aes_key;

    public static final class Builder extends Message.Builder<GetDeviceKeysResponse, Builder> {
        public String did_crypto_aes_key;
        public String device_token_aes_key;

        public Builder did_crypto_aes_key(String did_crypto_aes_key) {
            this.did_crypto_aes_key = did_crypto_aes_key;
            return this;
        }

        public Builder device_token_aes_key(String device_token_aes_key) {
            this.device_token_aes_key = device_token_aes_key;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetDeviceKeysResponse build() {
            // No required-field check here, so an empty Builder still builds, with both keys null.
            return new GetDeviceKeysResponse(this.did_crypto_aes_key, this.device_token_aes_key, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetDeviceKeysResponse extends ProtoAdapter<GetDeviceKeysResponse> {
        public ProtoAdapter_GetDeviceKeysResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceKeysResponse.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GetDeviceKeysResponse value) {
            // Wire counts a null field as zero bytes. For example, a key "abc" under tag 1 costs
            // one tag byte, one length byte and three data bytes, 5 in all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.did_crypto_aes_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_token_aes_key) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, GetDeviceKeysResponse value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.did_crypto_aes_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_token_aes_key);
            // Unknown bytes are written last and unchanged, so tags this type does not know
            // survive a decode-then-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the message. A repeated tag overwrites
         * the earlier value through the setter, and an absent tag leaves its key null.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceKeysResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessageAndGetUnknownFields so the reader closes
            // this message and returns the bytes kept by readUnknownField.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.did_crypto_aes_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.device_token_aes_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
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
         * Only unknown fields are stripped; neither key carries a redaction marker, so both values
         * come through unchanged.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceKeysResponse redact(GetDeviceKeysResponse value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public GetDeviceKeysResponse(String did_crypto_aes_key, String device_token_aes_key) {
        this(did_crypto_aes_key, device_token_aes_key, ByteString.EMPTY);
    }

    public GetDeviceKeysResponse(String did_crypto_aes_key, String device_token_aes_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did_crypto_aes_key = did_crypto_aes_key;
        this.device_token_aes_key = device_token_aes_key;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.did_crypto_aes_key = this.did_crypto_aes_key;
        builder.device_token_aes_key = this.device_token_aes_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDeviceKeysResponse)) {
            return false;
        }
        GetDeviceKeysResponse o = (GetDeviceKeysResponse) other;
        // Equality needs identical unknown-field bytes and matching keys. Internal.equals treats
        // two nulls as equal, so two messages with the same key unset can still be equal.
        return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.did_crypto_aes_key, o.did_crypto_aes_key) || !Internal.equals(this.device_token_aes_key, o.device_token_aes_key) ? false : true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a result that really is 0 is
        // recomputed on each call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // The hash is (u*37 + a)*37 + b, where u is the unknown-field hash and a and b are the key
        // hashes, or 0 for a null key. For example, u=2 with both keys null gives 74*37 = 2738.
        int keyHash = ((unknownFields().hashCode() * 37) + (this.did_crypto_aes_key != null ? this.did_crypto_aes_key.hashCode() : 0)) * 37;
        String tokenKey = this.device_token_aes_key;
        int result = keyHash + (tokenKey != null ? tokenKey.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present key is appended after a ", " separator, and null keys are skipped. Those
        // first two characters are the range 0 to 2 passed, with the type-name prefix and closing
        // brace, to AppUtils.replaceRangeAppend.
        if (this.did_crypto_aes_key != null) {
            sb.append(", did_crypto_aes_key=");
            sb.append(this.did_crypto_aes_key);
        }
        if (this.device_token_aes_key != null) {
            sb.append(", device_token_aes_key=");
            sb.append(this.device_token_aes_key);
        }
        return AppUtils.replaceRangeAppend(sb, 0, 2, "GetDeviceKeysResponse{", '}');
    }
}
