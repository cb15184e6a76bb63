/*
 * Holds a home page response: a BookTabData payload and a load-more flag, plus status fields under
 * tags 250 to 254 (cache control text, tt_stable, an ApiErrorCode, a message and a log id). The
 * nested adapter encodes and decodes these through the Wire runtime. It keeps unrecognized tags,
 * and error code numbers with no matching constant, as unknown fields so they are written back on
 * re-encoding. The fields are public and not final, and a no-argument constructor exists, so an
 * instance can be changed after it is built. newBuilder() copies the current field values into a
 * Builder, whose build() makes a new message.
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

public final class GetTalveTixHomePageResponse extends Message<GetTalveTixHomePageResponse, GetTalveTixHomePageResponse.Builder> {
    public static final ProtoAdapter<GetTalveTixHomePageResponse> ADAPTER = new ProtoAdapter_GetTalveTixHomePageResponse();

    /**
     * These are declared defaults only: the constructors store whatever they are given, null
     * included, and never fall back to these constants.
     */
    public static final String DEFAULT_CACHE_CONTROL = "";

    public static final Boolean DEFAULT_LOAD_MORE_NOW = false;

    public static final String DEFAULT_LOG_ID = "";

    public static final String DEFAULT_MESSAGE = "";

    public static final String DEFAULT_TT_STABLE = "";

    /**
     * A decoded message without tag 252 has code null, not this SUCCESS constant.
     */
    public static final ApiErrorCode DEFAULT_CODE = ApiErrorCode.SUCCESS;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.BookTabData#ADAPTER"
    )
    public BookTabData data;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean load_more_now;

    /**
     * Tags 250 to 254 need a two-byte key on the wire, because tag 250 shifted left by three bits
     * is 2000, which is above 127. Tags 1 and 2 fit in a one-byte key.
     */
    @WireField(
            tag = 250,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String Cache_Control;

    @WireField(
            tag = 251,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String tt_stable;

    @WireField(
            tag = 252,
            adapter = "com.fenrivel.novel.pbrpc.ApiErrorCode#ADAPTER"
    )
    public ApiErrorCode code;

    @WireField(
            tag = 253,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String message;

    @WireField(
            tag = 254,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String log_id;

    public GetTalveTixHomePageResponse(BookTabData data, Boolean load_more_now, String Cache_Control, String tt_stable, ApiErrorCode code, String message, String log_id) {
        this(data, load_more_now, Cache_Control, tt_stable, code, message, log_id, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, null included; unknownFields is kept so that encode can
     * write it back.
     */
    public GetTalveTixHomePageResponse(BookTabData data, Boolean load_more_now, String Cache_Control, String tt_stable, ApiErrorCode code, String message, String log_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data = data;
        this.load_more_now = load_more_now;
        this.Cache_Control = Cache_Control;
        this.tt_stable = tt_stable;
        this.code = code;
        this.message = message;
        this.log_id = log_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data = this.data;
        builder.load_more_now = this.load_more_now;
        builder.Cache_Control = this.Cache_Control;
        builder.tt_stable = this.tt_stable;
        builder.code = this.code;
        builder.message = this.message;
        builder.log_id = this.log_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Leaves every field null and the unknown fields empty; fields can then be assigned directly
     * because they are public.
     */
    public GetTalveTixHomePageResponse() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetTalveTixHomePageResponse)) {
            return false;
        } else {
            GetTalveTixHomePageResponse that = (GetTalveTixHomePageResponse)other;
            // Unknown fields are checked first. The nested ternaries cover data, load_more_now,
            // Cache_Control and tt_stable, and the trailing && terms cover code, message and
            // log_id, so all seven fields must match.
            return !this.unknownFields().equals(that.unknownFields())
                    ? false
                    : (!Internal.equals(this.data, that.data)
                    ? false
                    : (!Internal.equals(this.load_more_now, that.load_more_now)
                    ? false :
                    (!Internal.equals(this.Cache_Control, that.Cache_Control)
                    ? false
                    : Internal.equals(this.tt_stable, that.tt_stable)))
            && Internal.equals(this.code, that.code) && Internal.equals(this.message, that.message) && Internal.equals(this.log_id, that.log_id));
        }
    }

    @Override
    public int hashCode() {
        // Once a nonzero value is cached in the inherited hashCode field, later assignments to
        // these public fields do not change what is returned. Each field's hash, 0 when null, is
        // added and the running value is multiplied by 37, except after the last field. With every
        // field null and an unknown-field hash u, the result is u * 37^7, wrapping on int
        // overflow.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            BookTabData tabData = this.data;
            int absent = 0;
            int first = (result + (tabData != null ? tabData.hashCode() : 0)) * 37;
            Boolean loadMoreNow = this.load_more_now;
            int acc = (first + (loadMoreNow != null ? loadMoreNow.hashCode() : 0)) * 37;
            String text = this.Cache_Control;
            acc = (acc + (text != null ? text.hashCode() : 0)) * 37;
            text = this.tt_stable;
            acc = (acc + (text != null ? text.hashCode() : 0)) * 37;
            ApiErrorCode errorCode = this.code;
            acc = (acc + (errorCode != null ? errorCode.hashCode() : 0)) * 37;
            text = this.message;
            acc = (acc + (text != null ? text.hashCode() : 0)) * 37;
            text = this.log_id;
            result = acc + (text != null ? text.hashCode() : absent);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out. Each present field adds a leading comma and space before the
        // final call receives the range 0 to 2, the type name and the closing brace.
        if (this.data != null) {
            builder.append(", data=");
            builder.append(this.data);
        }

        if (this.load_more_now != null) {
            builder.append(", load_more_now=");
            builder.append(this.load_more_now);
        }

        if (this.Cache_Control != null) {
            builder.append(", Cache_Control=");
            builder.append(this.Cache_Control);
        }

        if (this.tt_stable != null) {
            builder.append(", tt_stable=");
            builder.append(this.tt_stable);
        }

        if (this.code != null) {
            builder.append(", code=");
            builder.append(this.code);
        }

        if (this.message != null) {
            builder.append(", message=");
            builder.append(this.message);
        }

        if (this.log_id != null) {
            builder.append(", log_id=");
            builder.append(this.log_id);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetTalveTixHomePageResponse{", '}');
    }

    public static final class ProtoAdapter_GetTalveTixHomePageResponse extends ProtoAdapter<GetTalveTixHomePageResponse> {
        public ProtoAdapter_GetTalveTixHomePageResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetTalveTixHomePageResponse.class);
        }

        @Override
        public int encodedSize(GetTalveTixHomePageResponse value) {
            // Sizes use the same tags as encode, and null fields add no bytes, so the total
            // matches what encode writes.
            return BookTabData.ADAPTER.encodedSizeWithTag(1, value.data) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.load_more_now) + ProtoAdapter.STRING.encodedSizeWithTag(250, value.Cache_Control) + ProtoAdapter.STRING.encodedSizeWithTag(251, value.tt_stable) + ApiErrorCode.ADAPTER.encodedSizeWithTag(252, value.code) + ProtoAdapter.STRING.encodedSizeWithTag(253, value.message) + ProtoAdapter.STRING.encodedSizeWithTag(254, value.log_id) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetTalveTixHomePageResponse value) throws IOException {
            BookTabData.ADAPTER.encodeWithTag(writer, 1, value.data);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.load_more_now);
            ProtoAdapter.STRING.encodeWithTag(writer, 250, value.Cache_Control);
            ProtoAdapter.STRING.encodeWithTag(writer, 251, value.tt_stable);
            // code is written through its enum adapter as a varint number.
            ApiErrorCode.ADAPTER.encodeWithTag(writer, 252, value.code);
            ProtoAdapter.STRING.encodeWithTag(writer, 253, value.message);
            ProtoAdapter.STRING.encodeWithTag(writer, 254, value.log_id);
            // Unknown fields go after all known fields; these include error code numbers that
            // decode could not map to an ApiErrorCode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetTalveTixHomePageResponse decode(ProtoReader reader) throws IOException {
            GetTalveTixHomePageResponse.Builder builder = new GetTalveTixHomePageResponse.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // Tags 1 and 2 are tested first and the status tags go through the switch; any
                // other tag is kept as an unknown field.
                if (tag != 1) {
                    if (tag != 2) {
                        switch (tag) {
                            case 250 -> builder.Cache_Control(ProtoAdapter.STRING.decode(reader));
                            case 251 -> builder.tt_stable(ProtoAdapter.STRING.decode(reader));
                            case 252 -> {
                                // An error code number with no ApiErrorCode constant does not fail
                                // the decode: it is stored as an unknown varint under tag 252, and
                                // code is left unchanged.
                                try {
                                    builder.code(ApiErrorCode.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                            }
                            case 253 -> builder.message(ProtoAdapter.STRING.decode(reader));
                            case 254 -> builder.log_id(ProtoAdapter.STRING.decode(reader));
                            default -> reader.readUnknownField(tag);
                        }
                    } else {
                        builder.load_more_now(ProtoAdapter.BOOL.decode(reader));
                    }
                } else {
                    // A repeated tag 1 replaces the earlier payload; the two are not merged.
                    builder.data(BookTabData.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public GetTalveTixHomePageResponse redact(GetTalveTixHomePageResponse value) {
            GetTalveTixHomePageResponse.Builder builder = value.newBuilder();
            // Only data is redacted, and only when present; the status strings and code are kept,
            // and the unknown fields are dropped.
            BookTabData tabData = builder.data;
            if (tabData != null) {
                builder.data = BookTabData.ADAPTER.redact(tabData);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetTalveTixHomePageResponse, Builder> {
        /**
         * All fields start null, and decode sets only those whose tags appear.
         */
        public BookTabData data;
        public Boolean load_more_now;
        public String Cache_Control;
        public String tt_stable;
        public ApiErrorCode code;
        public String message;
        public String log_id;

        public Builder() {
        }

        public Builder data(BookTabData data) {
            this.data = data;
            return this;
        }

        public Builder load_more_now(Boolean load_more_now) {
            this.load_more_now = load_more_now;
            return this;
        }

        public Builder Cache_Control(String Cache_Control) {
            this.Cache_Control = Cache_Control;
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

        @Override
        public GetTalveTixHomePageResponse build() {
            // Passes every field, null included, to the full constructor together with the
            // gathered unknown fields.
            return new GetTalveTixHomePageResponse(this.data, this.load_more_now, this.Cache_Control, this.tt_stable, this.code, this.message, this.log_id, super.buildUnknownFields());
        }
    }
}
