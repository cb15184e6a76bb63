/*
 * Holds a geographic lookup result as an immutable Wire message: city and country as GeoName
 * values, a GeoName list for subdivisions, and Long ids for the country, the subdivisions, the
 * city, the district, the town and the village. A Builder collects values and build freezes them,
 * and newBuilder turns an instance back into a mutable Builder. ProtoAdapter_GeoIp2Info.decode
 * fills a fresh Builder from bytes one tag at a time. encodedSize and encode walk tags 1 to 9 in
 * the same order and skip the same unset fields, so the predicted size matches the bytes written,
 * and unknown tags from decode are written back after the known ones. redact runs the nested
 * GeoName values through GeoName.ADAPTER.redact and drops unknown fields.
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
import java.util.List;

public final class GeoIp2Info extends Message<GeoIp2Info, GeoIp2Info.Builder> {
    public static final ProtoAdapter<GeoIp2Info> ADAPTER = new ProtoAdapter_GeoIp2Info();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and decode do not apply these 0 defaults, so an id missing from the input
     * stays null; null is how encode and toString tell an unset id from an explicit 0, which is
     * still written and printed.
     */
    public static final Long DEFAULT_COUNTRY_GEONAME_I_D = 0L;

    public static final Long DEFAULT_CITY_GEONAME_I_D = 0L;

    public static final Long DEFAULT_DISTRICT_GEONAME_I_D = 0L;

    public static final Long DEFAULT_TOWN_GEONAME_I_D = 0L;

    public static final Long DEFAULT_VILLAGE_GEONAME_I_D = 0L;

    /**
     * 城市
     */
    @WireField(tag = 1, adapter = "com.fenrivel.novel.pbrpc.GeoName#ADAPTER")
    public final GeoName city;

    /**
     * Repeated without packing: each GeoName goes out as its own tag-2 record, in list order.
     */
    @WireField(tag = 2, adapter = "com.fenrivel.novel.pbrpc.GeoName#ADAPTER", label = WireField.Label.REPEATED)
    public final List<GeoName> subdivisions;

    /**
     * 国家
     */
    @WireField(tag = 3, adapter = "com.fenrivel.novel.pbrpc.GeoName#ADAPTER")
    public final GeoName country;

    /**
     * 国家 id
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long country_geoname_i_d;

    /**
     * PACKED: on encode, all ids share one length-delimited tag-5 record instead of taking one
     * record each.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED)
    public final List<Long> subdivision_geoname_i_d;

    /**
     * 城市 id
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long city_geoname_i_d;

    /**
     * 区 id
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long district_geoname_i_d;

    /**
     * 镇 id
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long town_geoname_i_d;

    /**
     * 新农村 id
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long village_geoname_i_d;

    public GeoIp2Info(GeoName city, List<GeoName> subdivisions, GeoName country, Long country_geoname_i_d, List<Long> subdivision_geoname_i_d, Long city_geoname_i_d, Long district_geoname_i_d, Long town_geoname_i_d, Long village_geoname_i_d) {
        this(city, subdivisions, country, country_geoname_i_d, subdivision_geoname_i_d, city_geoname_i_d, district_geoname_i_d, town_geoname_i_d, village_geoname_i_d, ByteString.EMPTY);
    }

    public GeoIp2Info(GeoName city, List<GeoName> subdivisions, GeoName country, Long country_geoname_i_d, List<Long> subdivision_geoname_i_d, Long city_geoname_i_d, Long district_geoname_i_d, Long town_geoname_i_d, Long village_geoname_i_d, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.city = city;
        // Both list fields are copied into unmodifiable lists, and a null list or a null element
        // throws, so after construction neither list field is ever null.
        this.subdivisions = Internal.immutableCopyOf("subdivisions", subdivisions);
        this.country = country;
        this.country_geoname_i_d = country_geoname_i_d;
        this.subdivision_geoname_i_d = Internal.immutableCopyOf("subdivision_geoname_i_d", subdivision_geoname_i_d);
        this.city_geoname_i_d = city_geoname_i_d;
        this.district_geoname_i_d = district_geoname_i_d;
        this.town_geoname_i_d = town_geoname_i_d;
        this.village_geoname_i_d = village_geoname_i_d;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.city = city;
        // copyOf gives the builder mutable copies of both lists, so editing them leaves this
        // instance unchanged, while the GeoName values themselves are shared by reference.
        builder.subdivisions = Internal.copyOf(subdivisions);
        builder.country = country;
        builder.country_geoname_i_d = country_geoname_i_d;
        builder.subdivision_geoname_i_d = Internal.copyOf(subdivision_geoname_i_d);
        builder.city_geoname_i_d = city_geoname_i_d;
        builder.district_geoname_i_d = district_geoname_i_d;
        builder.town_geoname_i_d = town_geoname_i_d;
        builder.village_geoname_i_d = village_geoname_i_d;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GeoIp2Info)) {
            return false;
        }
        GeoIp2Info o = (GeoIp2Info) other;
        // Unknown fields take part in equality, and list comparisons are element by element, so
        // the same subdivisions in a different order are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(city, o.city)
                && subdivisions.equals(o.subdivisions)
                && Internal.equals(country, o.country)
                && Internal.equals(country_geoname_i_d, o.country_geoname_i_d)
                && subdivision_geoname_i_d.equals(o.subdivision_geoname_i_d)
                && Internal.equals(city_geoname_i_d, o.city_geoname_i_d)
                && Internal.equals(district_geoname_i_d, o.district_geoname_i_d)
                && Internal.equals(town_geoname_i_d, o.town_geoname_i_d)
                && Internal.equals(village_geoname_i_d, o.village_geoname_i_d);
    }

    @Override
    public int hashCode() {
        // Each step computes result * 37 plus the next field's hash, and 0 marks the cached value
        // as not yet computed. For example, with an unknownFields hash of 1, a null city gives
        // 1*37 + 0 = 37, and an empty subdivisions list, whose hash is 1, then gives 37*37 + 1 =
        // 1370.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + subdivisions.hashCode();
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (country_geoname_i_d != null ? country_geoname_i_d.hashCode() : 0);
            result = result * 37 + subdivision_geoname_i_d.hashCode();
            result = result * 37 + (city_geoname_i_d != null ? city_geoname_i_d.hashCode() : 0);
            result = result * 37 + (district_geoname_i_d != null ? district_geoname_i_d.hashCode() : 0);
            result = result * 37 + (town_geoname_i_d != null ? town_geoname_i_d.hashCode() : 0);
            result = result * 37 + (village_geoname_i_d != null ? village_geoname_i_d.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (city != null) builder.append(", city=").append(city);
        // Lists are printed only when non-empty and the other fields only when non-null, so an id
        // explicitly set to 0 still appears.
        if (!subdivisions.isEmpty()) builder.append(", subdivisions=").append(subdivisions);
        if (country != null) builder.append(", country=").append(country);
        if (country_geoname_i_d != null) builder.append(", country_geoname_i_d=").append(country_geoname_i_d);
        if (!subdivision_geoname_i_d.isEmpty()) builder.append(", subdivision_geoname_i_d=").append(subdivision_geoname_i_d);
        if (city_geoname_i_d != null) builder.append(", city_geoname_i_d=").append(city_geoname_i_d);
        if (district_geoname_i_d != null) builder.append(", district_geoname_i_d=").append(district_geoname_i_d);
        if (town_geoname_i_d != null) builder.append(", town_geoname_i_d=").append(town_geoname_i_d);
        if (village_geoname_i_d != null) builder.append(", village_geoname_i_d=").append(village_geoname_i_d);
        // The range 0 to 2 refers to the ", " that starts the first part appended above, passed
        // along with the class prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GeoIp2Info{", '}');
    }

    public static final class Builder extends Message.Builder<GeoIp2Info, Builder> {
        public GeoName city;

        public List<GeoName> subdivisions;

        public GeoName country;

        public Long country_geoname_i_d;

        public List<Long> subdivision_geoname_i_d;

        public Long city_geoname_i_d;

        public Long district_geoname_i_d;

        public Long town_geoname_i_d;

        public Long village_geoname_i_d;

        public Builder() {
            // Both lists start empty and mutable so that decode can add to them directly.
            subdivisions = Internal.newMutableList();
            subdivision_geoname_i_d = Internal.newMutableList();
        }

        /**
         * 城市
         */
        public Builder city(GeoName city) {
            this.city = city;
            return this;
        }

        public Builder subdivisions(List<GeoName> subdivisions) {
            // Throws on a null list or a null element; the caller's list is kept by reference
            // until build copies it.
            Internal.checkElementsNotNull(subdivisions);
            this.subdivisions = subdivisions;
            return this;
        }

        /**
         * 国家
         */
        public Builder country(GeoName country) {
            this.country = country;
            return this;
        }

        /**
         * 国家 id
         */
        public Builder country_geoname_i_d(Long country_geoname_i_d) {
            this.country_geoname_i_d = country_geoname_i_d;
            return this;
        }

        public Builder subdivision_geoname_i_d(List<Long> subdivision_geoname_i_d) {
            // Same rule as for subdivisions: a null list or a null id throws, and the list is
            // copied only at build.
            Internal.checkElementsNotNull(subdivision_geoname_i_d);
            this.subdivision_geoname_i_d = subdivision_geoname_i_d;
            return this;
        }

        /**
         * 城市 id
         */
        public Builder city_geoname_i_d(Long city_geoname_i_d) {
            this.city_geoname_i_d = city_geoname_i_d;
            return this;
        }

        /**
         * 区 id
         */
        public Builder district_geoname_i_d(Long district_geoname_i_d) {
            this.district_geoname_i_d = district_geoname_i_d;
            return this;
        }

        /**
         * 镇 id
         */
        public Builder town_geoname_i_d(Long town_geoname_i_d) {
            this.town_geoname_i_d = town_geoname_i_d;
            return this;
        }

        /**
         * 新农村 id
         */
        public Builder village_geoname_i_d(Long village_geoname_i_d) {
            this.village_geoname_i_d = village_geoname_i_d;
            return this;
        }

        @Override
        public GeoIp2Info build() {
            // build copies both lists and the collected unknown fields, so changes to this Builder
            // afterwards do not reach the returned message.
            return new GeoIp2Info(city, subdivisions, country, country_geoname_i_d, subdivision_geoname_i_d, city_geoname_i_d, district_geoname_i_d, town_geoname_i_d, village_geoname_i_d, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GeoIp2Info extends ProtoAdapter<GeoIp2Info> {
        public ProtoAdapter_GeoIp2Info() {
            // LENGTH_DELIMITED means this message is written as a length-prefixed run of bytes
            // when nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, GeoIp2Info.class);
        }

        @Override
        public int encodedSize(GeoIp2Info value) {
            // Each term is 0 for a null field or an empty list, matching what encode skips. INT64
            // is a plain varint, so a negative id costs 10 bytes. Packing saves one tag per id:
            // for subdivision ids [1, 2, 3], the packed form is 1 tag byte + 1 length byte + 3
            // value bytes = 5 bytes, against 6 unpacked.
            return GeoName.ADAPTER.encodedSizeWithTag(1, value.city)
                    + GeoName.ADAPTER.asRepeated().encodedSizeWithTag(2, value.subdivisions)
                    + GeoName.ADAPTER.encodedSizeWithTag(3, value.country)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.country_geoname_i_d)
                    + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.subdivision_geoname_i_d)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.city_geoname_i_d)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.district_geoname_i_d)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.town_geoname_i_d)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.village_geoname_i_d)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GeoIp2Info value) throws IOException {
            // The write order must stay the same as the terms in encodedSize, with tags 1 to 9
            // ascending.
            GeoName.ADAPTER.encodeWithTag(writer, 1, value.city);
            GeoName.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.subdivisions);
            GeoName.ADAPTER.encodeWithTag(writer, 3, value.country);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.country_geoname_i_d);
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.subdivision_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.city_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.district_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.town_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.village_geoname_i_d);
            // Unknown fields are written last, after every known tag.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GeoIp2Info decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 or tag 3 replaces the earlier GeoName rather than merging
                    // into it, and the same last-wins rule holds for the single id tags 4 and 6 to
                    // 9.
                    case 1: builder.city(GeoName.ADAPTER.decode(reader)); break;
                    case 2: builder.subdivisions.add(GeoName.ADAPTER.decode(reader)); break;
                    case 3: builder.country(GeoName.ADAPTER.decode(reader)); break;
                    case 4: builder.country_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    // Each decode call appends one id, so ids keep their wire order and duplicates
                    // are kept.
                    case 5: builder.subdivision_geoname_i_d.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.city_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.district_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.town_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    case 9: builder.village_geoname_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // The reader keeps the bytes of unrecognised tags so they survive a decode
                        // and re-encode.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The token pairs this call with beginMessage, and the unknown fields gathered in
            // between go into the builder.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GeoIp2Info redact(GeoIp2Info value) {
            Builder builder = value.newBuilder();
            // The null checks are needed because city and country are optional; the subdivisions
            // list is redacted element by element, and all Long ids pass through unchanged.
            if (builder.city != null) builder.city = GeoName.ADAPTER.redact(builder.city);
            Internal.redactElements(builder.subdivisions, GeoName.ADAPTER);
            if (builder.country != null) builder.country = GeoName.ADAPTER.redact(builder.country);
            // The redacted copy carries no unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
