/*
 * Defines a Wire protobuf message that groups six optional location sub-messages (device GPS, user
 * city, recommended city, IP info, GeoIP2 info and IP padding) under tags 1 to 6, plus any unknown
 * fields read from the wire. Instances are immutable. The nested Builder collects field values and
 * build() turns them into a message. The nested adapter encodes, decodes and redacts messages.
 * Decoding fills a Builder tag by tag and then calls build(), and newBuilder() copies a message
 * back into a Builder so it can be changed or redacted.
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

public final class GetLocationInfoResponse extends Message<GetLocationInfoResponse, GetLocationInfoResponse.Builder> {
    /**
     * Shared adapter for this type; every instance hands it to the Message base class, and
     * nested-message code elsewhere refers to it through the annotation strings.
     */
    public static final ProtoAdapter<GetLocationInfoResponse> ADAPTER = new ProtoAdapter_GetLocationInfoResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Each field is optional and stays null when the tag was absent; the tag numbers fix the wire
     * layout, so changing one makes previously encoded bytes decode into a different field or into
     * unknown fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.DeviceGpsInfo#ADAPTER"
    )
    public final DeviceGpsInfo gps_info;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.UserCityInfo#ADAPTER"
    )
    public final UserCityInfo user_city;

    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.RecommendCityInfo#ADAPTER"
    )
    public final RecommendCityInfo recommend_city;

    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.IpInfo#ADAPTER"
    )
    public final IpInfo ip_info;

    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.GeoIp2Info#ADAPTER"
    )
    public final GeoIp2Info geo_ip2_info;

    @WireField(
            tag = 6,
            adapter = "com.fenrivel.novel.pbrpc.IpInfoPadding#ADAPTER"
    )
    public final IpInfoPadding ip_info_padding;

    /**
     * Convenience constructor for messages built in code, which start with no unknown fields.
     */
    public GetLocationInfoResponse(DeviceGpsInfo gps_info, UserCityInfo user_city, RecommendCityInfo recommend_city, IpInfo ip_info, GeoIp2Info geo_ip2_info, IpInfoPadding ip_info_padding) {
        this(gps_info, user_city, recommend_city, ip_info, geo_ip2_info, ip_info_padding, ByteString.EMPTY);
    }

    public GetLocationInfoResponse(DeviceGpsInfo gps_info, UserCityInfo user_city, RecommendCityInfo recommend_city, IpInfo ip_info, GeoIp2Info geo_ip2_info, IpInfoPadding ip_info_padding, ByteString unknownFields) {
        // The base class keeps the unknown bytes so they survive a decode/encode round trip.
        super(ADAPTER, unknownFields);
        this.gps_info = gps_info;
        this.user_city = user_city;
        this.recommend_city = recommend_city;
        this.ip_info = ip_info;
        this.geo_ip2_info = geo_ip2_info;
        this.ip_info_padding = ip_info_padding;
    }

    @Override
    public GetLocationInfoResponse.Builder newBuilder() {
        // Assigns the same sub-message references to the builder rather than copying them, which
        // works because the messages are immutable; unknown fields are carried over too.
        GetLocationInfoResponse.Builder builder = new GetLocationInfoResponse.Builder();
        builder.gps_info = this.gps_info;
        builder.user_city = this.user_city;
        builder.recommend_city = this.recommend_city;
        builder.ip_info = this.ip_info;
        builder.geo_ip2_info = this.geo_ip2_info;
        builder.ip_info_padding = this.ip_info_padding;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetLocationInfoResponse)) {
            return false;
        } else {
            GetLocationInfoResponse o = (GetLocationInfoResponse)other;
            // Unknown fields take part in equality, so two messages whose six fields match but
            // whose unknown bytes differ are not equal; Internal.equals treats two nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.gps_info, o.gps_info) && Internal.equals(this.user_city, o.user_city) && Internal.equals(this.recommend_city, o.recommend_city) && Internal.equals(this.ip_info, o.ip_info) && Internal.equals(this.geo_ip2_info, o.geo_ip2_info) && Internal.equals(this.ip_info_padding, o.ip_info_padding);
        }
    }

    @Override
    public int hashCode() {
        // Caches the hash in the base class field, using zero to mean "not yet computed", so a
        // hash that genuinely computes to zero is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int hash = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null; with
            // unknown-field hash U and only gps_info set with hash g, the result is (U*37+g)*37^5,
            // wrapping on int overflow.
            hash = hash * 37 + (this.gps_info != null ? this.gps_info.hashCode() : 0);
            hash = hash * 37 + (this.user_city != null ? this.user_city.hashCode() : 0);
            hash = hash * 37 + (this.recommend_city != null ? this.recommend_city.hashCode() : 0);
            hash = hash * 37 + (this.ip_info != null ? this.ip_info.hashCode() : 0);
            hash = hash * 37 + (this.geo_ip2_info != null ? this.geo_ip2_info.hashCode() : 0);
            hash = hash * 37 + (this.ip_info_padding != null ? this.ip_info_padding.hashCode() : 0);
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.gps_info != null) {
            builder.append(", gps_info=").append(this.gps_info);
        }

        if (this.user_city != null) {
            builder.append(", user_city=").append(this.user_city);
        }

        if (this.recommend_city != null) {
            builder.append(", recommend_city=").append(this.recommend_city);
        }

        if (this.ip_info != null) {
            builder.append(", ip_info=").append(this.ip_info);
        }

        if (this.geo_ip2_info != null) {
            builder.append(", geo_ip2_info=").append(this.geo_ip2_info);
        }

        if (this.ip_info_padding != null) {
            builder.append(", ip_info_padding=").append(this.ip_info_padding);
        }

        // Replaces the leading ", " with the type name and closes with '}'
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetLocationInfoResponse{", '}');
    }

    public static final class ProtoAdapter_GetLocationInfoResponse extends ProtoAdapter<GetLocationInfoResponse> {
        public ProtoAdapter_GetLocationInfoResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLocationInfoResponse.class);
        }

        @Override
        public int encodedSize(GetLocationInfoResponse value) {
            // Wire's encodedSizeWithTag yields 0 for a null value, so only present fields add to
            // the sum; with only ip_info set, the size is IpInfo's tagged size plus the length of
            // the unknown bytes.
            return DeviceGpsInfo.ADAPTER.encodedSizeWithTag(1, value.gps_info) + UserCityInfo.ADAPTER.encodedSizeWithTag(2, value.user_city) + RecommendCityInfo.ADAPTER.encodedSizeWithTag(3, value.recommend_city) + IpInfo.ADAPTER.encodedSizeWithTag(4, value.ip_info) + GeoIp2Info.ADAPTER.encodedSizeWithTag(5, value.geo_ip2_info) + IpInfoPadding.ADAPTER.encodedSizeWithTag(6, value.ip_info_padding) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetLocationInfoResponse value) throws IOException {
            // Fields are written in tag order and null ones are skipped; this must agree with
            // encodedSize, since both walk the same six fields.
            DeviceGpsInfo.ADAPTER.encodeWithTag(writer, 1, value.gps_info);
            UserCityInfo.ADAPTER.encodeWithTag(writer, 2, value.user_city);
            RecommendCityInfo.ADAPTER.encodeWithTag(writer, 3, value.recommend_city);
            IpInfo.ADAPTER.encodeWithTag(writer, 4, value.ip_info);
            GeoIp2Info.ADAPTER.encodeWithTag(writer, 5, value.geo_ip2_info);
            IpInfoPadding.ADAPTER.encodeWithTag(writer, 6, value.ip_info_padding);
            // Unknown bytes are written back verbatim after the known fields, preserving tags this
            // class does not model.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetLocationInfoResponse decode(ProtoReader reader) throws IOException {
            GetLocationInfoResponse.Builder builder = new GetLocationInfoResponse.Builder();
            // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
            // once the message's tags are exhausted.
            long token = reader.beginMessage();

            while (true) {
                // The loops exit only through the return on tag -1, which the reader signals at
                // the end of this message's bytes.
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Each setter replaces any earlier value, so if a tag appears twice,
                            // the later occurrence wins and the sub-messages are not merged.
                            builder.gps_info(DeviceGpsInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.user_city(UserCityInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.recommend_city(RecommendCityInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.ip_info(IpInfo.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.geo_ip2_info(GeoIp2Info.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.ip_info_padding(IpInfoPadding.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read and buffered by the reader, then attached
                            // to the builder when the message ends.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public GetLocationInfoResponse redact(GetLocationInfoResponse value) {
            // Works on a builder copy, so the input message is left unchanged.
            GetLocationInfoResponse.Builder builder = value.newBuilder();
            // Each present sub-message is redacted by its own adapter; null fields stay null.
            if (builder.gps_info != null) {
                builder.gps_info = DeviceGpsInfo.ADAPTER.redact(builder.gps_info);
            }

            if (builder.user_city != null) {
                builder.user_city = UserCityInfo.ADAPTER.redact(builder.user_city);
            }

            if (builder.recommend_city != null) {
                builder.recommend_city = RecommendCityInfo.ADAPTER.redact(builder.recommend_city);
            }

            if (builder.ip_info != null) {
                builder.ip_info = IpInfo.ADAPTER.redact(builder.ip_info);
            }

            if (builder.geo_ip2_info != null) {
                builder.geo_ip2_info = GeoIp2Info.ADAPTER.redact(builder.geo_ip2_info);
            }

            if (builder.ip_info_padding != null) {
                builder.ip_info_padding = IpInfoPadding.ADAPTER.redact(builder.ip_info_padding);
            }

            // Unknown fields are dropped, because their contents cannot be inspected for
            // redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetLocationInfoResponse, GetLocationInfoResponse.Builder> {
        /**
         * Public mutable fields that mirror the message; the adapter's decode and redact methods
         * set them directly.
         */
        public DeviceGpsInfo gps_info;

        public UserCityInfo user_city;

        public RecommendCityInfo recommend_city;

        public IpInfo ip_info;

        public GeoIp2Info geo_ip2_info;

        public IpInfoPadding ip_info_padding;

        public Builder() {
        }

        /**
         * Fluent setters return this so calls can be chained; null is accepted and means the field
         * is absent.
         */
        public GetLocationInfoResponse.Builder gps_info(DeviceGpsInfo gps_info) {
            this.gps_info = gps_info;
            return this;
        }

        public GetLocationInfoResponse.Builder user_city(UserCityInfo user_city) {
            this.user_city = user_city;
            return this;
        }

        public GetLocationInfoResponse.Builder recommend_city(RecommendCityInfo recommend_city) {
            this.recommend_city = recommend_city;
            return this;
        }

        public GetLocationInfoResponse.Builder ip_info(IpInfo ip_info) {
            this.ip_info = ip_info;
            return this;
        }

        public GetLocationInfoResponse.Builder geo_ip2_info(GeoIp2Info geo_ip2_info) {
            this.geo_ip2_info = geo_ip2_info;
            return this;
        }

        public GetLocationInfoResponse.Builder ip_info_padding(IpInfoPadding ip_info_padding) {
            this.ip_info_padding = ip_info_padding;
            return this;
        }

        @Override
        public GetLocationInfoResponse build() {
            // Snapshots the current field values and the accumulated unknown fields into a new
            // immutable message, so later builder changes do not affect it.
            return new GetLocationInfoResponse(this.gps_info, this.user_city, this.recommend_city, this.ip_info, this.geo_ip2_info, this.ip_info_padding, super.buildUnknownFields());
        }
    }
}
