/*
 * Holds a province, city and district string as an immutable Wire protobuf message and converts it
 * to and from wire bytes. The nested Builder collects values, and build() creates the message.
 * newBuilder() works the other way, copying every field and the unknown-field bytes into a fresh
 * Builder. ProtoAdapter_FormatCityRequest, kept in the static ADAPTER, writes the strings under
 * tags 1, 2 and 3 and reads them back through a Builder. Unrecognized tags travel along as unknown
 * bytes, so they survive a decode followed by a re-encode. equals and hashCode cover both the
 * three strings and those unknown bytes.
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

public final class FormatCityRequest extends Message<FormatCityRequest, FormatCityRequest.Builder> {
    /**
     * Assigned in the static block at class initialization, so it is already set when a
     * constructor passes it to the Message superclass.
     */
    public static final ProtoAdapter<FormatCityRequest> ADAPTER;

    /**
     * No shown code reads these defaults. A field absent from decoded bytes stays null rather than
     * taking this empty string.
     */
    public static final String DEFAULT_CITY = "";

    public static final String DEFAULT_DISTRICT = "";

    public static final String DEFAULT_PROVINCE = "";

    private static final long serialVersionUID = 0L;

    /**
     * The fields are declared out of tag order. The tag numbers, not this order, decide the wire
     * layout, and the adapter writes province (tag 1) first.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String city;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String district;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String province;

    /**
     * Passes ByteString.EMPTY as the unknown fields.
     */
    public FormatCityRequest(String province, String city, String district) {
        this(province, city, district, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, without checks, so any field may be null. A null field is
     * left out of both the encoding and toString.
     */
    public FormatCityRequest(String province, String city, String district, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    public boolean equals(Object other) {
        boolean bool = true;
        if (other == this)
            return true;
        if (!(other instanceof FormatCityRequest))
            return false;
        // Unknown fields are compared first, so two requests with equal strings but different
        // unrecognized bytes are unequal. Internal.equals treats two nulls as equal.
        return (!unknownFields().equals(((FormatCityRequest) other).unknownFields()) || !Internal.equals(this.province, ((FormatCityRequest) other).province) || !Internal.equals(this.city, ((FormatCityRequest) other).city) || !Internal.equals(this.district, ((FormatCityRequest) other).district)) ? false : bool;
    }

    @Override
    public int hashCode() {
        // Caches the result in the hashCode field inherited from Message. A computed result of 0
        // looks the same as not yet computed, so that case is recomputed on every call. With all
        // three strings null and an unknown-field hash h, the result is h*37*37*37 = h*50653.
        int cached = this.hashCode;
        int result = cached;
        if (cached == 0) {
            int hash = unknownFields().hashCode();
            String str = this.province;
            hash = (hash * 37 + ((str != null) ? str.hashCode() : 0)) * 37;
            str = this.city;
            hash = (hash + ((str != null) ? str.hashCode() : 0)) * 37;
            str = this.district;
            result = hash + ((str != null) ? str.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds a leading ", " separator. The final call receives the range 0 to
        // 2, which is the span of the first separator, together with the type-name prefix and the
        // closing brace.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.province != null)
            stringBuilder.append(", province=").append(this.province);
        if (this.city != null)
            stringBuilder.append(", city=").append(this.city);
        if (this.district != null)
            stringBuilder.append(", district=").append(this.district);
        return AppUtils.replaceRangeAppend(stringBuilder, 0, 2, "FormatCityRequest{", '}');
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.province = this.province;
        builder.city = this.city;
        builder.district = this.district;
        // Copies the unknown bytes too, so calling build() on an untouched builder yields an equal
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    static {
        ADAPTER = new ProtoAdapter_FormatCityRequest();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FormatCityRequest, Builder> {
        public String city;

        public String district;

        public String province;

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        @Override
        public FormatCityRequest build() {
            // Builder fields that were never set become null message fields. buildUnknownFields
            // supplies any bytes gathered through addUnknownFields.
            return new FormatCityRequest(this.province, this.city, this.district, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_FormatCityRequest extends ProtoAdapter<FormatCityRequest> {
        public ProtoAdapter_FormatCityRequest() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, FormatCityRequest.class);
        }

        @Override
        public int encodedSize(FormatCityRequest request) {
            // A null field contributes 0 bytes. A province of "ab" costs 4 bytes: one tag byte,
            // one length byte and two content bytes.
            int provinceSize = ProtoAdapter.STRING.encodedSizeWithTag(1, request.province);
            int citySize = ProtoAdapter.STRING.encodedSizeWithTag(2, request.city);
            return provinceSize + citySize + ProtoAdapter.STRING.encodedSizeWithTag(3, request.district) + request.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FormatCityRequest request) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, request.province);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, request.city);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, request.district);
            // Appends the unrecognized bytes verbatim after the known fields, which lets them
            // round-trip unchanged.
            writer.writeBytes(request.unknownFields());
        }

        @Override
        public FormatCityRequest decode(ProtoReader reader) throws IOException {
            FormatCityRequest.Builder builder = new FormatCityRequest.Builder();
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields once
            // nextTag signals the end with -1.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                // A tag seen twice keeps its last value, because each setter overwrites. Any tag
                // other than 1 to 3 is consumed by readUnknownField and kept among the unknown
                // bytes.
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            reader.readUnknownField(tag);
                            continue;
                        }
                        builder.district(ProtoAdapter.STRING.decode(reader));
                        continue;
                    }
                    builder.city(ProtoAdapter.STRING.decode(reader));
                    continue;
                }
                builder.province(ProtoAdapter.STRING.decode(reader));
            }
        }

        @Override
        public FormatCityRequest redact(FormatCityRequest request) {
            // Keeps all three strings and drops only the unknown bytes.
            Builder builder = request.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
