/*
 * Holds one response that carries an optional nested BookTabInfo and four status fields, and
 * converts it to and from protobuf wire bytes. Decoding fills a Builder tag by tag and finishes
 * with build(). Encoding writes each non-null field under its tag and then the preserved unknown
 * bytes. Instances are immutable: newBuilder copies the fields out for changes, and the cached
 * hash depends on that immutability.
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

public final class GetCommonPlanResponse extends Message<GetCommonPlanResponse, GetCommonPlanResponse.Builder> {
    /**
     * Created during class initialization and handed to every constructor through super, so one
     * adapter instance serves every message of this type.
     */
    public static final ProtoAdapter<GetCommonPlanResponse> ADAPTER = new ProtoAdapter_GetCommonPlanResponse();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not applied by the constructors or the builder. An unset field
     * stays null, is left out of encoding and is compared null-safely in equals.
     */
    public static final ApiErrorCode DEFAULT_CODE = ApiErrorCode.SUCCESS;

    public static final String DEFAULT_LOG_ID = "";

    public static final String DEFAULT_MESSAGE = "";

    public static final String DEFAULT_TT_STABLE = "";

    @WireField(
        tag = 1,
        adapter = "com.fenrivel.novel.pbrpc.BookTabInfo#ADAPTER"
    )
    public final BookTabInfo data;

    /**
     * Tags 251 to 254 need a two-byte key on the wire. For tag 251 with string wire type 2 the key
     * is 251 × 8 + 2 = 2010, which is above 127 and takes two varint bytes, while tag 1 fits in
     * one.
     */
    @WireField(
        tag = 251,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tt_stable;

    @WireField(
        tag = 252,
        adapter = "com.fenrivel.novel.pbrpc.ApiErrorCode#ADAPTER"
    )
    public final ApiErrorCode code;

    @WireField(
        tag = 253,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message;

    @WireField(
        tag = 254,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String log_id;

    /**
     * Passes ByteString.EMPTY, so a message built in code starts with no unknown fields.
     */
    public GetCommonPlanResponse(BookTabInfo data, String tt_stable, ApiErrorCode code,
        String message, String log_id) {
        this(data, tt_stable, code, message, log_id, ByteString.EMPTY);
    }

    public GetCommonPlanResponse(BookTabInfo data, String tt_stable, ApiErrorCode code,
        String message, String log_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data = data;
        this.tt_stable = tt_stable;
        this.code = code;
        this.message = message;
        this.log_id = log_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data = data;
        builder.tt_stable = tt_stable;
        builder.code = code;
        builder.message = message;
        builder.log_id = log_id;
        // Copying unknown fields keeps tags this class does not recognize, so newBuilder().build()
        // re-encodes them unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommonPlanResponse)) return false;
        GetCommonPlanResponse o = (GetCommonPlanResponse) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(data, o.data)
                && Internal.equals(tt_stable, o.tt_stable)
                && Internal.equals(code, o.code)
                && Internal.equals(message, o.message)
                && Internal.equals(log_id, o.log_id);
    }

    @Override
    public int hashCode() {
        // hashCode is the inherited cache, and zero means not yet computed, so a result that
        // happens to be zero is recomputed on each call. Each step multiplies by 37 and adds the
        // next field's hash, or 0 for null. For example, a running 2 and a field hash of 5 give 2
        // × 37 + 5 = 79.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (data != null ? data.hashCode() : 0);
            result = result * 37 + (tt_stable != null ? tt_stable.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (log_id != null ? log_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part begins with ", ". The final call receives the 0 to 2 range, the class-name
        // prefix and the closing brace.
        if (data != null) builder.append(", data=").append(data);
        if (tt_stable != null) builder.append(", tt_stable=").append(tt_stable);
        if (code != null) builder.append(", code=").append(code);
        if (message != null) builder.append(", message=").append(message);
        if (log_id != null) builder.append(", log_id=").append(log_id);
        return AppUtils.replaceRangeAppend(builder,0, 2, "GetCommonPlanResponse{",'}');
    }

    public static final class Builder extends Message.Builder<GetCommonPlanResponse, Builder> {
        public BookTabInfo data;

        public String tt_stable;

        public ApiErrorCode code;

        public String message;

        public String log_id;

        @Override
        public GetCommonPlanResponse build() {
            // No field is required, so build never throws. buildUnknownFields gathers whatever
            // addUnknownField and addUnknownFields collected.
            return new GetCommonPlanResponse(data, tt_stable, code, message, log_id, super.buildUnknownFields());
        }

        public Builder data(BookTabInfo data) {
            this.data = data;
            return this;
        }

        public Builder tt_stable(String tt_stable) {
            this.tt_stable = tt_stable;
            return this;
        }

        public Builder code(ApiErrorCode code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder log_id(String log_id) {
            this.log_id = log_id;
            return this;
        }
    }

    public static final class ProtoAdapter_GetCommonPlanResponse extends ProtoAdapter<GetCommonPlanResponse> {
        public ProtoAdapter_GetCommonPlanResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetCommonPlanResponse.class);
        }

        @Override
        public int encodedSize(GetCommonPlanResponse value) {
            // This sum must match exactly what encode writes, because it sizes the length prefix
            // when this message is nested. Null fields add 0 and are skipped by encodeWithTag, and
            // unknown bytes count at their raw size.
            return BookTabInfo.ADAPTER.encodedSizeWithTag(1, value.data)
                    + ProtoAdapter.STRING.encodedSizeWithTag(251, value.tt_stable)
                    + ApiErrorCode.ADAPTER.encodedSizeWithTag(252, value.code)
                    + ProtoAdapter.STRING.encodedSizeWithTag(253, value.message)
                    + ProtoAdapter.STRING.encodedSizeWithTag(254, value.log_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetCommonPlanResponse value) throws IOException {
            BookTabInfo.ADAPTER.encodeWithTag(writer, 1, value.data);
            ProtoAdapter.STRING.encodeWithTag(writer, 251, value.tt_stable);
            ApiErrorCode.ADAPTER.encodeWithTag(writer, 252, value.code);
            ProtoAdapter.STRING.encodeWithTag(writer, 253, value.message);
            ProtoAdapter.STRING.encodeWithTag(writer, 254, value.log_id);
            // Unknown bytes are already in encoded tag-value form and go after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetCommonPlanResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message ends in the stream. nextTag returns -1 at that
            // end, and endMessageAndGetUnknownFields uses the token to return the bytes of each
            // skipped tag.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.data(BookTabInfo.ADAPTER.decode(reader)); break;
                    case 251: builder.tt_stable(ProtoAdapter.STRING.decode(reader)); break;
                    case 252: {
                        try {
                            // A number that ApiErrorCode does not define is kept as an unknown
                            // varint under tag 252 instead of failing the decode. code stays null,
                            // but the value survives re-encoding.
                            builder.code(ApiErrorCode.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 253: builder.message(ProtoAdapter.STRING.decode(reader)); break;
                    case 254: builder.log_id(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // The field is recorded, not dropped, so that
                        // endMessageAndGetUnknownFields can return it below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetCommonPlanResponse redact(GetCommonPlanResponse value) {
            Builder builder = value.newBuilder();
            // Only the nested message goes through its own redact. The strings and code are copied
            // unchanged, and unknown fields are removed from the result.
            if (builder.data != null) builder.data = BookTabInfo.ADAPTER.redact(builder.data);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
