/*
 * Wraps an optional nested DeviceGpsInfo as field 1 of a protobuf message, and converts it to and
 * from wire bytes. Unlike the request, nothing here is required: build() accepts a null gps_info,
 * and equals, hashCode and toString all handle null. Encoding delegates the nested message to
 * DeviceGpsInfo.ADAPTER, which writes it under tag 1. Decoding collects the nested result and any
 * unknown tags into a Builder, and redaction passes through to the nested adapter.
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

public final class GetGpsInfoResponse extends Message<GetGpsInfoResponse, GetGpsInfoResponse.Builder> {
    public static final ProtoAdapter<GetGpsInfoResponse> ADAPTER = new ProtoAdapter_GetGpsInfoResponse();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.DeviceGpsInfo#ADAPTER"
    )
    public final DeviceGpsInfo gps_info;

    public GetGpsInfoResponse(DeviceGpsInfo gps_info) {
        this(gps_info, ByteString.EMPTY);
    }

    public GetGpsInfoResponse(DeviceGpsInfo gps_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gps_info = gps_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gps_info = gps_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGpsInfoResponse)) return false;
        GetGpsInfoResponse o = (GetGpsInfoResponse) other;
        // Internal.equals treats two nulls as equal, so two responses without gps_info match when
        // their unknown bytes match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(gps_info, o.gps_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A missing gps_info contributes 0 before the result is cached.
            result = result * 37 + (gps_info != null ? gps_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only a present field adds the ", gps_info=" text, whose two leading characters are
        // covered by the range 0 to 2 below.
        if (gps_info != null) builder.append(", gps_info=").append(gps_info);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetGpsInfoResponse{", '}');
    }

    public static final class Builder extends Message.Builder<GetGpsInfoResponse, Builder> {
        public DeviceGpsInfo gps_info;

        public Builder gps_info(DeviceGpsInfo gps_info) {
            this.gps_info = gps_info;
            return this;
        }

        @Override
        public GetGpsInfoResponse build() {
            // There is no required-field check, so an empty byte stream decodes to a response
            // whose gps_info is null.
            return new GetGpsInfoResponse(gps_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetGpsInfoResponse extends ProtoAdapter<GetGpsInfoResponse> {
        public ProtoAdapter_GetGpsInfoResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGpsInfoResponse.class);
        }

        @Override
        public int encodedSize(GetGpsInfoResponse value) {
            // This is 0 for a null gps_info; otherwise it is one key byte, a varint length and the
            // nested message's own encoded size.
            return DeviceGpsInfo.ADAPTER.encodedSizeWithTag(1, value.gps_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGpsInfoResponse value) throws IOException {
            // Nothing is written when gps_info is null, which keeps encode in agreement with
            // encodedSize.
            DeviceGpsInfo.ADAPTER.encodeWithTag(writer, 1, value.gps_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGpsInfoResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If tag 1 repeats, the later nested message replaces the earlier one through
                    // the setter instead of being combined with it.
                    case 1: builder.gps_info(DeviceGpsInfo.ADAPTER.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetGpsInfoResponse redact(GetGpsInfoResponse value) {
            Builder builder = value.newBuilder();
            // The nested message goes through its own adapter's redact, and only after that are
            // this message's unknown bytes cleared.
            if (builder.gps_info != null) builder.gps_info = DeviceGpsInfo.ADAPTER.redact(builder.gps_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
