/*
 * Wire protobuf message with a single required device_id string at tag 1, plus unknown fields kept
 * from decoding. Builder.build enforces the requirement, so every instance built through it or
 * through ADAPTER.decode has a non-null device_id. equals, hashCode and toString rely on that.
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

public final class DelLocDataReq extends Message<DelLocDataReq, DelLocDataReq.Builder> {
    public static final ProtoAdapter<DelLocDataReq> ADAPTER = new ProtoAdapter_DelLocDataReq();
    private static final long serialVersionUID = 0;
    /**
     * Only a constant: a missing device_id makes build throw rather than fall back to this value.
     */
    public static final String DEFAULT_DEVICE_ID = "";

    /**
     * REQUIRED, because build rejects null, so decoding bytes that lack tag 1 fails.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String device_id;

    public static final class Builder extends Message.Builder<DelLocDataReq, Builder> {
        public String device_id;

        public Builder device_id(String str) {
            this.device_id = str;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public DelLocDataReq build() {
            String str = this.device_id;
            if (str != null) {
                return new DelLocDataReq(str, super.buildUnknownFields());
            }
            // Reached when device_id was never set or was set to null.
            // Internal.missingRequiredFields builds the exception naming the field, and the throw
            // leaves build and any decode that called it.
            throw Internal.missingRequiredFields(str, "device_id");
        }
    }

    public static final class ProtoAdapter_DelLocDataReq extends ProtoAdapter<DelLocDataReq> {
        public ProtoAdapter_DelLocDataReq() {
            super(FieldEncoding.LENGTH_DELIMITED, DelLocDataReq.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(DelLocDataReq delLocDataReq) {
            // Size of the tagged string plus the raw unknown bytes. It must match what encode
            // writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, delLocDataReq.device_id) + delLocDataReq.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, DelLocDataReq delLocDataReq) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, delLocDataReq.device_id);
            // Unknown bytes follow the known field, so tags other than 1 are preserved on
            // re-encode.
            protoWriter.writeBytes(delLocDataReq.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DelLocDataReq decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag != 1) {
                    // Any other tag is buffered as unknown instead of aborting the decode.
                    protoReader.readUnknownField(nextTag);
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last string wins.
                    builder.device_id(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DelLocDataReq redact(DelLocDataReq delLocDataReq) {
            // device_id is copied as is and only unknown fields are removed. The copy is rebuilt
            // through build, which checks the required field again.
            Builder newBuilder = delLocDataReq.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DelLocDataReq(String str) {
        this(str, ByteString.EMPTY);
    }

    public DelLocDataReq(String str, ByteString byteStringDefaults) {
        super(ADAPTER, byteStringDefaults);
        this.device_id = str;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device_id = this.device_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DelLocDataReq)) {
            return false;
        }
        DelLocDataReq delLocDataReq = (DelLocDataReq) obj;
        // device_id is compared directly without a null check, relying on build having required
        // it.
        return unknownFields().equals(delLocDataReq.unknownFields()) && this.device_id.equals(delLocDataReq.device_id);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // 0 means not yet computed, so a true hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is u*37 plus the string's hash. For example, device_id "ab" hashes to 97*31 +
        // 98 = 3105, giving u*37 + 3105.
        int hashCode = (unknownFields().hashCode() * 37) + this.device_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Starts with the ", " separator, which the range 0 to 2 below covers when
        // replaceRangeAppend adds the class-name prefix and closing brace.
        StringBuilder newBuilderWithText = AppUtils.newBuilderWithText(", device_id=");
        newBuilderWithText.append(this.device_id);
        return AppUtils.replaceRangeAppend(newBuilderWithText, 0, 2, "DelLocDataReq{", '}');
    }
}
