/*
 * Wire protobuf response with one required Boolean, deleted, at tag 1, plus unknown fields kept
 * from decoding. ADAPTER.decode reads tags into a Builder whose build refuses a null deleted. So
 * instances from the builder or the decoder always hold a value, which equals and hashCode use
 * without null checks.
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

public final class DelLocDataRsp extends Message<DelLocDataRsp, DelLocDataRsp.Builder> {
    public static final ProtoAdapter<DelLocDataRsp> ADAPTER = new ProtoAdapter_DelLocDataRsp();
    private static final long serialVersionUID = 0;
    /**
     * Never substituted for an absent value, because a missing deleted makes build throw instead.
     */
    public static final Boolean DEFAULT_DELETED = Boolean.FALSE;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean deleted;

    public static final class Builder extends Message.Builder<DelLocDataRsp, Builder> {
        public Boolean deleted;

        public Builder deleted(Boolean bool) {
            this.deleted = bool;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public DelLocDataRsp build() {
            Boolean bool = this.deleted;
            if (bool != null) {
                return new DelLocDataRsp(bool, super.buildUnknownFields());
            }
            // Thrown when tag 1 was never seen or the setter got null. decode propagates it, so a
            // response without tag 1 cannot be decoded.
            throw Internal.missingRequiredFields(bool, "deleted");
        }
    }

    public static final class ProtoAdapter_DelLocDataRsp extends ProtoAdapter<DelLocDataRsp> {
        public ProtoAdapter_DelLocDataRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, DelLocDataRsp.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(DelLocDataRsp delLocDataRsp) {
            // Sums the tagged Boolean and the raw unknown bytes. It must stay equal to what encode
            // writes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, delLocDataRsp.deleted) + delLocDataRsp.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, DelLocDataRsp delLocDataRsp) throws IOException {
            // The field goes first, then the unknown bytes verbatim, so other tags survive a round
            // trip.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, delLocDataRsp.deleted);
            protoWriter.writeBytes(delLocDataRsp.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DelLocDataRsp decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 ends the message, and build then enforces that tag 1 appeared.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag != 1) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    // The last occurrence of tag 1 wins, since the setter overwrites.
                    builder.deleted(ProtoAdapter.BOOL.decode(protoReader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DelLocDataRsp redact(DelLocDataRsp delLocDataRsp) {
            // deleted passes through unchanged. Only unknown fields are stripped before the copy
            // is rebuilt.
            Builder newBuilder = delLocDataRsp.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DelLocDataRsp(Boolean bool) {
        this(bool, ByteString.EMPTY);
    }

    public DelLocDataRsp(Boolean bool, ByteString byteStringDefaults) {
        super(ADAPTER, byteStringDefaults);
        this.deleted = bool;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.deleted = this.deleted;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DelLocDataRsp)) {
            return false;
        }
        DelLocDataRsp delLocDataRsp = (DelLocDataRsp) obj;
        // A direct equals call with no null check, relying on build's requirement.
        return unknownFields().equals(delLocDataRsp.unknownFields()) && this.deleted.equals(delLocDataRsp.deleted);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // Zero means uncomputed, so a real hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // For example, deleted TRUE (hash 1231) gives u*37 + 1231, and FALSE (hash 1237) gives
        // u*37 + 1237, where u is the unknown-fields hash.
        int hashCode = (unknownFields().hashCode() * 37) + this.deleted.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // The leading ", " here is the range 0 to 2 handed to replaceRangeAppend with the
        // class-name prefix and closing brace.
        StringBuilder newBuilderWithText = AppUtils.newBuilderWithText(", deleted=");
        newBuilderWithText.append(this.deleted);
        return AppUtils.replaceRangeAppend(newBuilderWithText, 0, 2, "DelLocDataRsp{", '}');
    }
}
