/*
 * Holds reporting settings under tags 1 and 2: an optional upload interval as a 64-bit integer and
 * an optional upload source string. Both fields are optional, so build performs no checks and
 * either may be null. newBuilder and build copy values between the immutable message and its
 * mutable Builder. The nested adapter converts to and from protobuf bytes, carrying unrecognised
 * tags through from decode to encode.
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

public final class UploadParams extends Message<UploadParams, UploadParams.Builder> {
    public static final ProtoAdapter<UploadParams> ADAPTER = new ProtoAdapter_UploadParams();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults, but build and decode leave absent fields null instead of applying 0 or an
     * empty string.
     */
    public static final Long DEFAULT_UPLOAD_INTERVAL = 0L;

    public static final String DEFAULT_UPLOAD_SOURCE = "";

    /**
     * 上报间隔
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long upload_interval;

    /**
     * 埋点 source 字段
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String upload_source;

    public UploadParams(Long upload_interval, String upload_source) {
        this(upload_interval, upload_source, ByteString.EMPTY);
    }

    public UploadParams(Long upload_interval, String upload_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.upload_interval = upload_interval;
        this.upload_source = upload_source;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.upload_interval = upload_interval;
        builder.upload_source = upload_source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UploadParams)) return false;
        UploadParams o = (UploadParams) other;
        // Equality covers the unknown fields as well as both values, with Internal.equals
        // accepting nulls on either side.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(upload_interval, o.upload_interval)
                && Internal.equals(upload_source, o.upload_source);
    }

    @Override
    public int hashCode() {
        // Cached in the superclass field, with 0 meaning not yet computed; result = (u*37 +
        // interval hash)*37 + source hash, with 0 for each null field and u the unknown-field
        // hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (upload_interval != null ? upload_interval.hashCode() : 0);
            result = result * 37 + (upload_source != null ? upload_source.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each prefixed with ", "; replaceRangeAppend receives
        // the range 0 to 2 of the first separator, the class prefix and the closing brace.
        if (upload_interval != null) builder.append(", upload_interval=").append(upload_interval);
        if (upload_source != null) builder.append(", upload_source=").append(upload_source);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UploadParams{", '}');
    }

    public static final class Builder extends Message.Builder<UploadParams, Builder> {
        public Long upload_interval;

        public String upload_source;

        /**
         * 上报间隔
         */
        public Builder upload_interval(Long upload_interval) {
            this.upload_interval = upload_interval;
            return this;
        }

        /**
         * 埋点 source 字段
         */
        public Builder upload_source(String upload_source) {
            this.upload_source = upload_source;
            return this;
        }

        @Override
        public UploadParams build() {
            return new UploadParams(upload_interval, upload_source, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UploadParams extends ProtoAdapter<UploadParams> {
        public ProtoAdapter_UploadParams() {
            super(FieldEncoding.LENGTH_DELIMITED, UploadParams.class);
        }

        @Override
        public int encodedSize(UploadParams value) {
            // Example: upload_interval 300 needs a 2-byte varint plus a 1-byte key, 3 bytes;
            // upload_source "x" adds a key byte, a length byte and 1 data byte, 3 more; null
            // fields add 0.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.upload_interval)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.upload_source)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UploadParams value) throws IOException {
            // Fields are written in the same order encodedSize counts them, and unknown fields are
            // appended last.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.upload_interval);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upload_source);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UploadParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1; the latest value of a repeated tag wins, and other
            // tags fall to the default branch.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.upload_interval(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.upload_source(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UploadParams redact(UploadParams value) {
            Builder builder = value.newBuilder();
            // Neither field is marked redacted, so only unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
