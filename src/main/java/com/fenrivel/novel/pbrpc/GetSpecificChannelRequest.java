/*
 * Carries a single required 64-bit integer, iid, under tag 1 and serialises it in protobuf form
 * through the nested ProtoAdapter exposed as ADAPTER. Instances are immutable and are rebuilt
 * through newBuilder(), which copies iid and the unknown bytes. Builder.build() rejects a null
 * iid, and decode ends in build(), so input without tag 1 fails rather than yielding an empty
 * request.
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

public final class GetSpecificChannelRequest extends Message<GetSpecificChannelRequest, GetSpecificChannelRequest.Builder> {
    public static final ProtoAdapter<GetSpecificChannelRequest> ADAPTER = new ProtoAdapter_GetSpecificChannelRequest();

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_IID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;

    public GetSpecificChannelRequest(Long iid) {
        this(iid, ByteString.EMPTY);
    }

    /**
     * There is no check on iid here. equals and hashCode call iid directly, so a null passed to
     * this constructor instead of through the builder makes them throw.
     */
    public GetSpecificChannelRequest(Long iid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSpecificChannelRequest)) return false;
        GetSpecificChannelRequest o = (GetSpecificChannelRequest) other;
        // Unrecognised fields count toward equality, so two requests with the same iid but
        // different unknown bytes are unequal.
        return unknownFields().equals(o.unknownFields())
                && iid.equals(o.iid);
    }

    @Override
    public int hashCode() {
        // The hash is cached with 0 meaning not yet computed. With an unknown-bytes hash of 1 and
        // iid 5L (whose Long hash is 5), the result is 1*37+5 = 42.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + iid.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText(", iid=").append(iid);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetSpecificChannelRequest{", (char) 125);
    }

    public static final class Builder extends Message.Builder<GetSpecificChannelRequest, Builder> {
        public Long iid;

        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        /**
         * Build the {@link GetSpecificChannelRequest}.
         */
        @Override
        public GetSpecificChannelRequest build() {
            // iid is the only required field. Internal.missingRequiredFields builds the exception
            // that names it, and the throw happens here.
            if (iid == null) {
                throw Internal.missingRequiredFields(iid, "iid");
            }
            return new GetSpecificChannelRequest(iid, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetSpecificChannelRequest extends ProtoAdapter<GetSpecificChannelRequest> {
        public ProtoAdapter_GetSpecificChannelRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSpecificChannelRequest.class);
        }

        @Override
        public int encodedSize(GetSpecificChannelRequest value) {
            // INT64 is written as a varint after a one-byte key for tag 1. An iid of 300 therefore
            // costs 1 + 2 = 3 bytes, while any negative iid takes the full 10-byte varint and
            // costs 11.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetSpecificChannelRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetSpecificChannelRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If tag 1 repeats, each occurrence overwrites the last, so the final one
                    // wins. Any other tag is skipped into the reader's unknown-field buffer and
                    // returned by endMessageAndGetUnknownFields below.
                    case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetSpecificChannelRequest redact(GetSpecificChannelRequest value) {
            // No field here is marked for redaction, so redaction only discards the unknown bytes
            // and keeps iid.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
