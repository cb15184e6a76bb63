/*
 * Defines an immutable Wire protobuf message with a city string (tag 1), a 64-bit city code (tag
 * 2) and a recommended-city string (tag 3). Instances are made directly or through the nested
 * Builder, whose build() hands the gathered unknown fields to the constructor, while newBuilder()
 * copies a message back into a Builder. The nested adapter, stored in ADAPTER by the static block,
 * writes the three fields and then the preserved unknown bytes, and reads them back by tag into a
 * Builder. Unknown fields take part in equals and hashCode, so they survive a decode and
 * re-encode.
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

public final class IpInfoPadding extends Message<IpInfoPadding, IpInfoPadding.Builder> {
    /**
     * Set in the static block; the constructor passes it to Message, so every instance encodes
     * through this adapter.
     */
    public static final ProtoAdapter<IpInfoPadding> ADAPTER;

    /**
     * Assigned 0L in the static block; an unset city_code stays null on the message, and nothing
     * in this class substitutes this default.
     */
    public static final Long DEFAULT_CITY_CODE;

    public static final String DEFAULT_CITY = "";

    public static final String DEFAULT_RECOMMEND_I_P_CITY = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String city;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long city_code;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recommend_i_p_city;

    public IpInfoPadding(String city, Long city_code, String recommend_i_p_city) {
        this(city, city_code, recommend_i_p_city, ByteString.EMPTY);
    }

    /**
     * Any field may be null, meaning absent: the adapter writes nothing for it and toString leaves
     * it out.
     */
    public IpInfoPadding(String city, Long city_code, String recommend_i_p_city, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.city = city;
        this.city_code = city_code;
        this.recommend_i_p_city = recommend_i_p_city;
    }

    @Override
    public Builder newBuilder() {
        // Copies the fields and the unknown bytes, so build() on an unchanged builder yields a
        // message equal to this one.
        Builder builder = new Builder();
        builder.city = this.city;
        builder.city_code = this.city_code;
        builder.recommend_i_p_city = this.recommend_i_p_city;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof IpInfoPadding)) {
            return false;
        } else {
            IpInfoPadding o = (IpInfoPadding)other;
            // Unknown fields are compared first, so two messages with the same city values but
            // different preserved unknown bytes are not equal; Internal.equals treats two nulls as
            // equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.city, o.city) ? false : (!Internal.equals(this.city_code, o.city_code) ? false : Internal.equals(this.recommend_i_p_city, o.recommend_i_p_city)));
        }
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result, with 0 meaning not yet
        // computed, so a hash that works out to exactly 0 is recomputed on every call. With all
        // three fields null the result is the unknown-fields hash times 37 three times, i.e. times
        // 50653.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.city != null ? this.city.hashCode() : 0);
            result = result * 37 + (this.city_code != null ? this.city_code.hashCode() : 0);
            result = result * 37 + (this.recommend_i_p_city != null ? this.recommend_i_p_city.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", two characters, which matches the
        // 0-to-2 range handed to AppUtils.replaceRangeAppend with the prefix and closing brace.
        StringBuilder builder = new StringBuilder();
        if (this.city != null) {
            builder.append(", city=").append(this.city);
        }

        if (this.city_code != null) {
            builder.append(", city_code=").append(this.city_code);
        }

        if (this.recommend_i_p_city != null) {
            builder.append(", recommend_i_p_city=").append(this.recommend_i_p_city);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "IpInfoPadding{", '}');
    }

    static {
        ADAPTER = new IpInfoPadding.ProtoAdapter_IpInfoPadding();

        DEFAULT_CITY_CODE = 0L;
    }

    public static final class Builder extends Message.Builder<IpInfoPadding, Builder> {
        public String city;

        public Long city_code;

        public String recommend_i_p_city;

        public Builder() {
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder city_code(Long city_code) {
            this.city_code = city_code;
            return this;
        }

        public Builder recommend_i_p_city(String recommend_i_p_city) {
            this.recommend_i_p_city = recommend_i_p_city;
            return this;
        }

        @Override
        public IpInfoPadding build() {
            // Unknown fields added through addUnknownFields, for example by decode, are collected
            // here by buildUnknownFields.
            return new IpInfoPadding(this.city, this.city_code, this.recommend_i_p_city, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_IpInfoPadding extends ProtoAdapter<IpInfoPadding> {
        public ProtoAdapter_IpInfoPadding() {
            super(FieldEncoding.LENGTH_DELIMITED, IpInfoPadding.class);
        }

        @Override
        public int encodedSize(IpInfoPadding value) {
            // Each encodedSizeWithTag counts tag plus payload for a present field and 0 for a null
            // one, so the total matches exactly what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.city) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.city_code) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.recommend_i_p_city) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, IpInfoPadding value) throws IOException {
            // Fields are written in tag order, with the preserved unknown bytes last.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.city);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.city_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.recommend_i_p_city);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public IpInfoPadding decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();

            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
            // close this message and collect the fields skipped by readUnknownField.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A tag that appears twice overwrites the earlier value through the setter, so the
                // last one read wins.
                switch (nextTag) {
                    case 1:
                        builder.city(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.city_code(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.recommend_i_p_city(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept rather than dropped, so re-encoding the
                        // message writes them again.
                        reader.readUnknownField(nextTag);
                }
            }
        }

        @Override
        public IpInfoPadding redact(IpInfoPadding value) {
            // No field here is marked redacted, so redaction only strips the unknown fields and
            // keeps city, city_code and recommend_i_p_city as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
