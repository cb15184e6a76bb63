/*
 * Holds one protobuf location record of eight optional fields, from country down to address, plus
 * longitude, latitude and loc_time, and converts it to and from the wire format through the Wire
 * library. Coordinates are carried as strings, and loc_time as a signed 64-bit integer.
 * ADAPTER.decode fills a Builder one tag at a time and calls build(). ADAPTER.encode and
 * encodedSize both walk tags 1 to 8 in order and then append the retained unknown-field bytes, so
 * the two must change together. newBuilder copies an instance back into a Builder so a changed
 * copy can be derived without mutating the immutable original.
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

public final class OriginGpsInfo extends Message<OriginGpsInfo, OriginGpsInfo.Builder> {
    public static final ProtoAdapter<OriginGpsInfo> ADAPTER = new ProtoAdapter_OriginGpsInfo();
    /**
     * None of these DEFAULT_ constants are applied by the constructors or by build(); a field
     * absent from the wire stays null, not "" or 0L.
     */
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_DISTRICT = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final Long DEFAULT_LOC_TIME = 0L;
    /**
     * Fields are declared alphabetically, but the wire order follows the tags: country 1, province
     * 2, city 3, district 4, address 5, longitude 6, latitude 7, loc_time 8.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String address;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String city;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String country;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String district;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String latitude;
    /**
     * Encoded with Wire's INT64 adapter as a plain varint, so a negative value takes the full
     * ten-byte varint rather than a zigzag form.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 8
    )
    public final Long loc_time;
    /**
     * Stored as text rather than a number, so equals and hashCode compare the exact characters;
     * "1.50" and "1.5" are different values here.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String longitude;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String province;
    private static final long serialVersionUID = 0L;

    /**
     * Supplies ByteString.EMPTY, so an instance made here carries no unknown fields.
     */
    public OriginGpsInfo(String country, String province, String city, String district, String address, String longitude, String latitude, Long loc_time) {
        this(country, province, city, district, address, longitude, latitude, loc_time, ByteString.EMPTY);
    }

    /**
     * Takes its arguments in tag order, country through loc_time, which differs from the field
     * declaration order; a call site mixing up two adjacent String arguments still compiles.
     */
    public OriginGpsInfo(String country, String province, String city, String district, String address, String longitude, String latitude, Long loc_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.loc_time = loc_time;
    }

    @Override
    public Builder newBuilder() {
        // Copies all eight fields and the unknown bytes, so newBuilder().build() yields an
        // instance equal to this one.
        OriginGpsInfo.Builder builder = new OriginGpsInfo.Builder();
        builder.country = this.country;
        builder.province = this.province;
        builder.city = this.city;
        builder.district = this.district;
        builder.address = this.address;
        builder.longitude = this.longitude;
        builder.latitude = this.latitude;
        builder.loc_time = this.loc_time;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OriginGpsInfo)) {
            return false;
        } else {
            OriginGpsInfo o = (OriginGpsInfo) other;
            // Returns true only when the unknown bytes and all eight fields match pairwise;
            // Internal.equals treats two nulls as equal and a null against a value as unequal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.country, o.country) || !Internal.equals(this.province, o.province) || !Internal.equals(this.city, o.city) || !Internal.equals(this.district, o.district) || !Internal.equals(this.address, o.address) || !Internal.equals(this.longitude, o.longitude) || !Internal.equals(this.latitude, o.latitude) || !Internal.equals(this.loc_time, o.loc_time) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that genuinely comes out as 0 is therefore recomputed each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Folds fields in tag order, multiplying by 37 before adding each field's hash, with
            // null counting as 0; for example, an unknown-field hash of 2 with country null gives
            // 2 * 37 + 0 = 74 before province is added.
            int scaled = result * 37;
            String text = this.country;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.province;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.city;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.district;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.address;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.longitude;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.latitude;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            Long locTime = this.loc_time;
            // Long.hashCode mixes the high and low 32 bits, so loc_time values that differ only in
            // the upper half still change the hash.
            result = scaled + (locTime != null ? locTime.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear, each introduced by ", ", so an instance with all fields
        // null contributes no entries.
        if (this.country != null) {
            builder.append(", country=");
            builder.append(this.country);
        }

        if (this.province != null) {
            builder.append(", province=");
            builder.append(this.province);
        }

        if (this.city != null) {
            builder.append(", city=");
            builder.append(this.city);
        }

        if (this.district != null) {
            builder.append(", district=");
            builder.append(this.district);
        }

        if (this.address != null) {
            builder.append(", address=");
            builder.append(this.address);
        }

        if (this.longitude != null) {
            builder.append(", longitude=");
            builder.append(this.longitude);
        }

        if (this.latitude != null) {
            builder.append(", latitude=");
            builder.append(this.latitude);
        }

        if (this.loc_time != null) {
            builder.append(", loc_time=");
            builder.append(this.loc_time);
        }

        // The range 0 to 2 given here covers the ", " that begins the first entry, along with the
        // class-name prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "OriginGpsInfo{", '}');
    }

    public static final class ProtoAdapter_OriginGpsInfo extends ProtoAdapter<OriginGpsInfo> {
        public ProtoAdapter_OriginGpsInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, OriginGpsInfo.class);
        }

        @Override
        public int encodedSize(OriginGpsInfo value) {
            // Must match exactly the bytes encode writes; nulls add 0 because Wire's
            // encodedSizeWithTag and encodeWithTag both skip null values.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.country) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.province) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.city) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.district) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.longitude) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.latitude) + ProtoAdapter.INT64.encodedSizeWithTag(8, value.loc_time) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OriginGpsInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.province);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.district);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.longitude);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.latitude);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.loc_time);
            // Unknown fields retained from decoding are written after tag 8, so re-encoding a
            // decoded message keeps tags this class does not declare.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OriginGpsInfo decode(ProtoReader reader) throws IOException {
            OriginGpsInfo.Builder builder = new OriginGpsInfo.Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // A tag of -1 marks the end of this message; the unknown fields gathered since
                    // beginMessage are attached to the builder before it builds.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Setters overwrite, so if the same tag repeats in the input only its
                            // last value is kept.
                            builder.country(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.province(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.city(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.district(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.address(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.longitude(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.latitude(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.loc_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Any other tag is consumed and kept by the reader, so it reappears in
                            // the result's unknown fields instead of being lost.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public OriginGpsInfo redact(OriginGpsInfo value) {
            // Clears only the unknown fields; all eight declared fields, including the coordinates
            // and address, pass through unchanged.
            OriginGpsInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<OriginGpsInfo, Builder> {
        /**
         * Public and mutable, so callers may assign fields directly instead of using the chained
         * setters below; build() reads them either way.
         */
        public String country;
        public String province;
        public String city;
        public String district;
        public String address;
        public String longitude;
        public String latitude;
        public Long loc_time;

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder loc_time(Long loc_time) {
            this.loc_time = loc_time;
            return this;
        }

        @Override
        public OriginGpsInfo build() {
            // Passes the fields as they stand, so any never set stay null in the built message.
            return new OriginGpsInfo(this.country, this.province, this.city, this.district, this.address, this.longitude, this.latitude, this.loc_time, this.buildUnknownFields());
        }
    }
}
