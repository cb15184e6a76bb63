/*
 * Carries a required 64-bit did and an optional 32-bit app_id as a protobuf message and converts
 * it to and from the Wire binary format. Builder.build() refuses to produce a message without did.
 * Decoding also ends in build(), so input lacking tag 1 fails instead of yielding a partial
 * message. The nested adapter writes did under tag 1 and app_id under tag 3, followed by any
 * unknown bytes.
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

public final class GetDeviceRequest extends Message<GetDeviceRequest, GetDeviceRequest.Builder> {
    public static final ProtoAdapter<GetDeviceRequest> ADAPTER = new ProtoAdapter_GetDeviceRequest();
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Long DEFAULT_DID = 0L;
    /**
     * app_id is carried as tag 3, and this type defines no tag 2. Wire order follows the tags, not
     * the order the fields are declared in.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer app_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long did;

    public static final class Builder extends Message.Builder<GetDeviceRequest, Builder> {
        public Integer app_id;
        public Long did;

        public Builder did(Long did) {
            this.did = did;
            return this;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetDeviceRequest build() {
            // When did is null, the exception comes from Internal.missingRequiredFields naming
            // did. Both hand-built and decoded messages pass through this check.
            Long l = this.did;
            if (l != null) {
                return new GetDeviceRequest(l, this.app_id, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(l, "did");
        }
    }

    public static final class ProtoAdapter_GetDeviceRequest extends ProtoAdapter<GetDeviceRequest> {
        public ProtoAdapter_GetDeviceRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GetDeviceRequest value) {
            // For example, did=300 needs a one-byte tag and a two-byte varint, 3 bytes in all.
            // app_id=5 under tag 3 adds a tag byte and a value byte, 2 more, and a null app_id
            // adds nothing.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.app_id) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, GetDeviceRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.app_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.did(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.app_id(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Tag 2, like any other unlisted tag, is kept as an unknown field and
                            // re-emitted after the known fields on encode.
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
         * The result goes back through build(), so the required did is checked again; only unknown
         * fields are dropped.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public GetDeviceRequest redact(GetDeviceRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public GetDeviceRequest(Long did, Integer app_id) {
        this(did, app_id, ByteString.EMPTY);
    }

    public GetDeviceRequest(Long did, Integer app_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did = did;
        this.app_id = app_id;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.did = this.did;
        builder.app_id = this.app_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDeviceRequest)) {
            return false;
        }
        GetDeviceRequest o = (GetDeviceRequest) other;
        // did is compared with a direct equals, while the optional app_id goes through the
        // null-tolerant Internal.equals.
        return !unknownFields().equals(o.unknownFields()) || !this.did.equals(o.did) || !Internal.equals(this.app_id, o.app_id) ? false : true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is (u*37 + d)*37 plus app_id's hash, or 0 when app_id is null. For example,
        // u=2, did=300 (Long hash 300) and no app_id give 374*37 = 13838.
        int result = ((unknownFields().hashCode() * 37) + this.did.hashCode()) * 37;
        Integer num = this.app_id;
        int result2 = result + (num != null ? num.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // did is appended unconditionally, and app_id only when set. The leading ", " at positions
        // 0 to 2 is the range passed with the type-name prefix and closing brace to
        // AppUtils.replaceRangeAppend.
        StringBuilder sbL = AppUtils.newBuilderWithText(", did=");
        sbL.append(this.did);
        if (this.app_id != null) {
            sbL.append(", app_id=");
            sbL.append(this.app_id);
        }
        return AppUtils.replaceRangeAppend(sbL, 0, 2, "GetDeviceRequest{", '}');
    }
}
