/*
 * Replies to the specific-channel update with a single optional success flag under tag 1.
 * Instances are immutable. newBuilder copies the flag and unknown fields into a Builder, and build
 * makes a new instance without validation, so the flag may be null. The nested adapter encodes the
 * flag as a protobuf bool. It keeps any unrecognised tags from decoding so they are written back
 * out unchanged.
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

public final class UpdateSpecificChannelResponse extends Message<UpdateSpecificChannelResponse, UpdateSpecificChannelResponse.Builder> {
    public static final ProtoAdapter<UpdateSpecificChannelResponse> ADAPTER = new ProtoAdapter_UpdateSpecificChannelResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default for the flag; an absent tag leaves is_success null rather than false.
     */
    public static final Boolean DEFAULT_IS_SUCCESS = false;

    /**
     * 是否成功
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_success;

    public UpdateSpecificChannelResponse(Boolean is_success) {
        this(is_success, ByteString.EMPTY);
    }

    public UpdateSpecificChannelResponse(Boolean is_success, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_success = is_success;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_success = is_success;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateSpecificChannelResponse)) return false;
        UpdateSpecificChannelResponse o = (UpdateSpecificChannelResponse) other;
        // Unknown fields count toward equality, and Internal.equals treats two null flags as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(is_success, o.is_success);
    }

    @Override
    public int hashCode() {
        // Cached in the superclass field, where 0 means not computed. Example: is_success true
        // gives u*37 + 1231 and false gives u*37 + 1237, where u is the unknown-field hash; null
        // adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (is_success != null ? is_success.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only a non-null flag is printed, prefixed with ", "; the call below receives the range 0
        // to 2 of that separator, the class prefix and the closing brace.
        if (is_success != null) builder.append(", is_success=").append(is_success);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UpdateSpecificChannelResponse{",
                '}');
    }

    public static final class Builder extends Message.Builder<UpdateSpecificChannelResponse, Builder> {
        public Boolean is_success;

        /**
         * 是否成功
         */
        public Builder is_success(Boolean is_success) {
            this.is_success = is_success;
            return this;
        }

        @Override
        public UpdateSpecificChannelResponse build() {
            return new UpdateSpecificChannelResponse(is_success, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpdateSpecificChannelResponse extends ProtoAdapter<UpdateSpecificChannelResponse> {
        public ProtoAdapter_UpdateSpecificChannelResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateSpecificChannelResponse.class);
        }

        @Override
        public int encodedSize(UpdateSpecificChannelResponse value) {
            // A true or false flag costs 2 bytes, one key byte for tag 1 with varint wire type and
            // one value byte; null costs 0.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_success)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateSpecificChannelResponse value)
                throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_success);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateSpecificChannelResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; if tag 1 repeats, the last value is kept.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.is_success(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UpdateSpecificChannelResponse redact(UpdateSpecificChannelResponse value) {
            Builder builder = value.newBuilder();
            // Nothing here is marked redacted, so redaction keeps the flag and only clears unknown
            // fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
