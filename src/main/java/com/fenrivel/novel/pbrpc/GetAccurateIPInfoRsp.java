/*
 * Holds a response made of an optional Location and five optional int32 values, and converts it to
 * and from protobuf bytes through Wire. Builder gathers the values, and build() accepts any
 * combination, including all null. The nested adapter's decode reads tags 1 to 6 into a Builder
 * and keeps any other tag as unknown bytes. equals, hashCode and toString all treat a null field
 * as absent, and redact recurses into the nested Location.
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

public final class GetAccurateIPInfoRsp extends Message<GetAccurateIPInfoRsp, GetAccurateIPInfoRsp.Builder> {
    public static final ProtoAdapter<GetAccurateIPInfoRsp> ADAPTER = new ProtoAdapter_GetAccurateIPInfoRsp();

    private static final long serialVersionUID = 0L;

    /**
     * build() and decode() never apply these DEFAULT_ values, so an int32 field missing from the
     * input stays null rather than 0.
     */
    public static final Integer DEFAULT_COUNTRY_WS = 0;

    public static final Integer DEFAULT_SUBDIVISION_WS = 0;

    public static final Integer DEFAULT_CITY_WS = 0;

    public static final Integer DEFAULT_DISTRICT_WS = 0;

    public static final Integer DEFAULT_GPS_WS = 0;

    /**
     * A nested message, encoded and decoded with Location.ADAPTER; it is null when tag 1 is
     * absent.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location location;

    /**
     * Boxed so that an absent field (null) can be told apart from a field that was sent as 0.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer country_ws;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer subdivision_ws;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer city_ws;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer district_ws;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gps_ws;

    /**
     * Shorthand for a response with no unknown fields.
     */
    public GetAccurateIPInfoRsp(Location location, Integer country_ws, Integer subdivision_ws, Integer city_ws, Integer district_ws, Integer gps_ws) {
        this(location, country_ws, subdivision_ws, city_ws, district_ws, gps_ws, ByteString.EMPTY);
    }

    public GetAccurateIPInfoRsp(Location location, Integer country_ws, Integer subdivision_ws, Integer city_ws, Integer district_ws, Integer gps_ws, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.location = location;
        this.country_ws = country_ws;
        this.subdivision_ws = subdivision_ws;
        this.city_ws = city_ws;
        this.district_ws = district_ws;
        this.gps_ws = gps_ws;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.location = location;
        builder.country_ws = country_ws;
        builder.subdivision_ws = subdivision_ws;
        builder.city_ws = city_ws;
        builder.district_ws = district_ws;
        builder.gps_ws = gps_ws;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetAccurateIPInfoRsp)) return false;
        GetAccurateIPInfoRsp o = (GetAccurateIPInfoRsp) other;
        // Internal.equals compares the boxed values by equals and treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(location, o.location)
                && Internal.equals(country_ws, o.country_ws)
                && Internal.equals(subdivision_ws, o.subdivision_ws)
                && Internal.equals(city_ws, o.city_ws)
                && Internal.equals(district_ws, o.district_ws)
                && Internal.equals(gps_ws, o.gps_ws);
    }

    @Override
    public int hashCode() {
        // The cached hash is built by multiplying by 37 and adding the next field's hash, or 0 for
        // null. With only country_ws = 5 set and unknown hash u, the result is (u·37² + 5)·37⁴ in
        // wrapping int arithmetic.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (country_ws != null ? country_ws.hashCode() : 0);
            result = result * 37 + (subdivision_ws != null ? subdivision_ws.hashCode() : 0);
            result = result * 37 + (city_ws != null ? city_ws.hashCode() : 0);
            result = result * 37 + (district_ws != null ? district_ws.hashCode() : 0);
            result = result * 37 + (gps_ws != null ? gps_ws.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out of the text entirely, and each present field starts with ", ".
        if (location != null) builder.append(", location=").append(location);
        if (country_ws != null) builder.append(", country_ws=").append(country_ws);
        if (subdivision_ws != null) builder.append(", subdivision_ws=").append(subdivision_ws);
        if (city_ws != null) builder.append(", city_ws=").append(city_ws);
        if (district_ws != null) builder.append(", district_ws=").append(district_ws);
        if (gps_ws != null) builder.append(", gps_ws=").append(gps_ws);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetAccurateIPInfoRsp{", '}');
    }

    public static final class Builder extends Message.Builder<GetAccurateIPInfoRsp, Builder> {
        public Location location;

        public Integer country_ws;

        public Integer subdivision_ws;

        public Integer city_ws;

        public Integer district_ws;

        public Integer gps_ws;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder country_ws(Integer country_ws) {
            this.country_ws = country_ws;
            return this;
        }

        public Builder subdivision_ws(Integer subdivision_ws) {
            this.subdivision_ws = subdivision_ws;
            return this;
        }

        public Builder city_ws(Integer city_ws) {
            this.city_ws = city_ws;
            return this;
        }

        public Builder district_ws(Integer district_ws) {
            this.district_ws = district_ws;
            return this;
        }

        public Builder gps_ws(Integer gps_ws) {
            this.gps_ws = gps_ws;
            return this;
        }

        @Override
        public GetAccurateIPInfoRsp build() {
            // No field is required, so build() never throws for missing values.
            return new GetAccurateIPInfoRsp(location, country_ws, subdivision_ws, city_ws, district_ws, gps_ws, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED because, when this message is a field of another, it is written as a
     * length-prefixed block of bytes.
     */
    public static final class ProtoAdapter_GetAccurateIPInfoRsp extends ProtoAdapter<GetAccurateIPInfoRsp> {
        public ProtoAdapter_GetAccurateIPInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAccurateIPInfoRsp.class);
        }

        @Override
        public int encodedSize(GetAccurateIPInfoRsp value) {
            // With only country_ws = 5 set, the size is 1 key byte + 1 varint byte = 2 bytes. A
            // negative int32 is written as a 10-byte varint, so country_ws = -1 costs 11 bytes.
            return Location.ADAPTER.encodedSizeWithTag(1, value.location)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.country_ws)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.subdivision_ws)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.city_ws)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.district_ws)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.gps_ws)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAccurateIPInfoRsp value) throws IOException {
            Location.ADAPTER.encodeWithTag(writer, 1, value.location);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.country_ws);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.subdivision_ws);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.city_ws);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.district_ws);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.gps_ws);
            // Unknown fields go last, as raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAccurateIPInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A repeated tag overwrites the
            // earlier value, so for tag 1 the last Location wins rather than being merged.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.location(Location.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.country_ws(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.subdivision_ws(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.city_ws(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.district_ws(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.gps_ws(ProtoAdapter.INT32.decode(reader));
                        break;
                    default: {
                        // Any tag other than 1 to 6 is skipped here and collected by
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetAccurateIPInfoRsp redact(GetAccurateIPInfoRsp value) {
            Builder builder = value.newBuilder();
            // The nested Location goes through its own adapter's redact, and the int32 fields are
            // kept as they are.
            if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
