/*
 * Immutable protobuf response message with one optional string field at tag 1, plus the Wire
 * runtime pieces that build, encode and decode it. Builder collects values and produces instances.
 * The nested adapter writes the field and then any retained unknown-field bytes. It decodes by
 * passing each tag into a Builder and then calling build, so unknown tags read on input are
 * written back out on encode.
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

public final class GetLocDataBackupRsp extends Message<GetLocDataBackupRsp, GetLocDataBackupRsp.Builder> {
    /**
     * Passed to super in both constructors, so every instance encodes and redacts through this
     * adapter.
     */
    public static final ProtoAdapter<GetLocDataBackupRsp> ADAPTER = new ProtoAdapter_GetLocDataBackupRsp();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REDIS_INFO = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String redis_info;

    public GetLocDataBackupRsp(String redis_info) {
        this(redis_info, ByteString.EMPTY);
    }

    public GetLocDataBackupRsp(String redis_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.redis_info = redis_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.redis_info = redis_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetLocDataBackupRsp)) return false;
        GetLocDataBackupRsp o = (GetLocDataBackupRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(redis_info, o.redis_info);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A hash
        // that truly comes out as 0 is therefore recomputed on every call. With unknown-field hash
        // h and a null redis_info, the result is h*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (redis_info != null ? redis_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (redis_info != null) sb.append(", redis_info=").append(redis_info);
        // Each appended field starts with a ', ' separator, and the helper gets the range 0..2
        // with the class-name prefix and closing brace.
        return AppUtils.replaceRangeAppend(sb, 0, 2, "GetLocDataBackupRsp{", '}');
    }

    public static final class Builder extends Message.Builder<GetLocDataBackupRsp, Builder> {
        public String redis_info;

        public Builder() {
        }

        public Builder redis_info(String redis_info) {
            this.redis_info = redis_info;
            return this;
        }

        @Override
        public GetLocDataBackupRsp build() {
            // There are no required fields, so build never throws.
            return new GetLocDataBackupRsp(redis_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetLocDataBackupRsp extends ProtoAdapter<GetLocDataBackupRsp> {
        public ProtoAdapter_GetLocDataBackupRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLocDataBackupRsp.class);
        }

        @Override
        public int encodedSize(GetLocDataBackupRsp value) {
            // encodedSizeWithTag gives 0 for a null value, so an unset redis_info costs no bytes.
            // This total must match what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.redis_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetLocDataBackupRsp value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.redis_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetLocDataBackupRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag 1 overwrites the
            // earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.redis_info(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognized tags are buffered by the reader and returned by
                        // endMessageAndGetUnknownFields, so they survive a decode/encode round
                        // trip.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetLocDataBackupRsp redact(GetLocDataBackupRsp value) {
            // newBuilder copies redis_info, and only the unknown fields are then dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
