/*
 * A Wire protobuf message with one optional int64 field, hit_ab, at tag 1. Builder assembles
 * instances and ProtoAdapter_ABParams encodes, decodes and redacts them. Bytes for tags this class
 * does not know are kept as unknown fields, so a decode followed by an encode writes them back.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ABParams extends Message<ABParams, ABParams.Builder> {
    public static final ProtoAdapter<ABParams> ADAPTER = new ProtoAdapter_ABParams();
    public static final Long DEFAULT_HIT_AB = 0L;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long hit_ab;

    /**
     * Starts with no unknown fields.
     */
    public ABParams(Long hit_ab) {
        this(hit_ab, ByteString.EMPTY);
    }

    /**
     * byteString carries the unknown-field bytes that are kept from decoding and written back by
     * encode.
     */
    public ABParams(Long hit_ab, ByteString byteString) {
        super(ADAPTER, byteString);
        this.hit_ab = hit_ab;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hit_ab = this.hit_ab;
        // Copying the unknown fields lets build() reproduce them, so newBuilder().build() equals
        // the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ABParams)) {
            return false;
        }
        ABParams aBParams = (ABParams) obj;
        // Unknown fields count toward equality, so two messages with the same hit_ab but different
        // extra bytes are not equal.
        return unknownFields().equals(aBParams.unknownFields()) && Internal.equals(this.hit_ab, aBParams.hit_ab);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed.
        // Example: with unknown-field hash U and hit_ab 5, the result is U*37 + 5; a null hit_ab
        // adds 0.
        int result = this.hashCode;
        if (result == 0) {
            int result2 = unknownFields().hashCode() * 37;
            Long l = this.hit_ab;
            result = result2 + (l != null ? l.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", "; that range, 0 to 2, is what is
        // passed to replaceRangeAppend together with the "ABParams{" prefix and the closing brace.
        StringBuilder replace = new StringBuilder();
        if (this.hit_ab != null) {
            replace.append(", hit_ab=");
            replace.append(this.hit_ab);
        }
        return AppUtils.replaceRangeAppend(replace, 0, 2, "ABParams{", '}');
    }

    public static final class Builder extends Message.Builder<ABParams, Builder> {
        public Long hit_ab;

        public Builder hit_ab(Long hit_ab) {
            this.hit_ab = hit_ab;
            return this;
        }

        @Override
        public ABParams build() {
            return new ABParams(this.hit_ab, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ABParams extends ProtoAdapter<ABParams> {
        public ProtoAdapter_ABParams() {
            super(FieldEncoding.LENGTH_DELIMITED, ABParams.class);
        }

        @Override
        public int encodedSize(ABParams aBParams) {
            // A null hit_ab adds no bytes, so the size is then only the unknown-field length; this
            // must match what encode writes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, aBParams.hit_ab) + aBParams.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, ABParams aBParams) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, aBParams.hit_ab);
            // Unknown fields are written verbatim after the known field.
            protoWriter.writeBytes(aBParams.unknownFields());
        }

        @Override
        public ABParams decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 marks the end of this message; unknown fields gathered since
                // beginMessage are attached before build.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag != 1) {
                    // Other tags are read and kept as unknown fields instead of being dropped.
                    protoReader.readUnknownField(nextTag);
                } else {
                    // If tag 1 repeats, the last value overwrites earlier ones in the builder.
                    builder.hit_ab(ProtoAdapter.INT64.decode(protoReader));
                }
            }
        }

        /**
         * Keeps hit_ab and only drops unknown fields.
         */
        @Override
        public ABParams redact(ABParams aBParams) {
            Builder newBuilder = aBParams.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
