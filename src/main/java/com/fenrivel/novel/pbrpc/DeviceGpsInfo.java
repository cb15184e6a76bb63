/*
 * Defines an immutable protobuf message for a device's location report, built on the Wire library:
 * text place names (country down to address), longitude and latitude as strings, two 64-bit times,
 * numeric region codes, and a chain of geoname ids including a repeated subdivision list. Values
 * are set on the mutable Builder and frozen by build(), and newBuilder() turns a message back into
 * a Builder. The nested adapter turns messages into bytes and back in tag order 1 to 17. Any tag
 * the decoder doesn't know is kept as unknown fields and written back out after the known ones.
 * equals, hashCode and toString cover the same seventeen fields plus those unknown bytes, so all
 * of them must change together when a field is added.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Every instance field is final and set only from a Builder, so a message cannot change after it
 * is built; ADAPTER is what Message uses to encode it.
 */
public final class DeviceGpsInfo extends Message<DeviceGpsInfo, DeviceGpsInfo.Builder> {
    /**
     * Neither the constructor nor the decoder ever fills in these defaults, so a field missing
     * from the input stays null on the message, and code reading it must check for null itself.
     */
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_CITY = "";
    public static final Long DEFAULT_CITY_CODE = 0L;
    public static final Long DEFAULT_CITY_GEONAME_I_D = 0L;
    public static final String DEFAULT_COUNTRY = "";
    public static final Long DEFAULT_COUNTRY_GEONAME_I_D = 0L;
    public static final String DEFAULT_DISTRICT = "";
    public static final Long DEFAULT_DISTRICT_CODE = 0L;
    public static final Long DEFAULT_DISTRICT_GEONAME_I_D = 0L;
    public static final String DEFAULT_LATITUDE = "";
    public static final Long DEFAULT_LOC_TIME = 0L;
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final Long DEFAULT_TOWN_GEONAME_I_D = 0L;
    public static final Long DEFAULT_UPLOAD_TIME = 0L;
    public static final Long DEFAULT_VILLAGE_GEONAME_I_D = 0L;
    /**
     * Message is Serializable, so this fixes the stream id; changing it stops older serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Fields are declared in alphabetical order, but the tag number in each annotation is what
     * fixes the field's identity on the wire; renaming a field is harmless, changing its tag is
     * not.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String address;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String city;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 10)
    public final Long city_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 14)
    public final Long city_geoname_i_d;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String country;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 12)
    public final Long country_geoname_i_d;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String district;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 11)
    public final Long district_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 15)
    public final Long district_geoname_i_d;
    /**
     * Coordinates travel as protobuf strings, so this class neither parses nor range-checks them;
     * any text, including a non-numeric one, round-trips unchanged.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String latitude;
    /**
     * INT64 is a plain varint, so a negative value costs the full ten bytes on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 8)
    public final Long loc_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String longitude;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String province;
    /**
     * PACKED means the whole list goes out as one length-delimited block under tag 13 instead of
     * one tag per element. The list is never null here, which is why the other methods test it for
     * emptiness rather than null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 13)
    public final List<Long> subdivision_geoname_i_d;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 16)
    public final Long town_geoname_i_d;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 9)
    public final Long upload_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 17)
    public final Long village_geoname_i_d;

    /**
     * Static, so it is ready before any constructor runs, and each constructor hands this one
     * shared instance to Message.
     */
    public static final ProtoAdapter<DeviceGpsInfo> ADAPTER = new ProtoAdapter_DeviceGpsInfo();

    /**
     * Takes every value straight from the builder; a builder field left null stays null here.
     */
    public DeviceGpsInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.country = builder.country;
        this.province = builder.province;
        this.city = builder.city;
        this.district = builder.district;
        this.address = builder.address;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.loc_time = builder.loc_time;
        this.upload_time = builder.upload_time;
        this.city_code = builder.city_code;
        this.district_code = builder.district_code;
        this.country_geoname_i_d = builder.country_geoname_i_d;
        // The only field that goes through a helper. Strings and Longs are immutable and can be
        // shared, but the list must not stay tied to the builder's mutable one.
        this.subdivision_geoname_i_d = Internal.immutableCopyOf("subdivision_geoname_i_d", builder.subdivision_geoname_i_d);
        this.city_geoname_i_d = builder.city_geoname_i_d;
        this.district_geoname_i_d = builder.district_geoname_i_d;
        this.town_geoname_i_d = builder.town_geoname_i_d;
        this.village_geoname_i_d = builder.village_geoname_i_d;
    }

    @Override
    public int hashCode() {
        // Message keeps the hash in a field where 0 means "not computed yet"; a message whose real
        // hash comes out as 0 is simply recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Running value h becomes (h + fieldHash) * 37 per field, with 0 for a null field; e.g. h
        // = 1 and a field hash of 2 gives (1 + 2) * 37 = 111. Field order matters, so reordering
        // these lines changes every hash.
        int iX = unknownFields().hashCode() * 37;
        String str = this.country;
        int iHashCode = (iX + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.province;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.city;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.district;
        int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
        String str5 = this.address;
        int iHashCode5 = (iHashCode4 + (str5 != null ? str5.hashCode() : 0)) * 37;
        String str6 = this.longitude;
        int iHashCode6 = (iHashCode5 + (str6 != null ? str6.hashCode() : 0)) * 37;
        String str7 = this.latitude;
        int iHashCode7 = (iHashCode6 + (str7 != null ? str7.hashCode() : 0)) * 37;
        Long l = this.loc_time;
        int iHashCode8 = (iHashCode7 + (l != null ? l.hashCode() : 0)) * 37;
        Long l15 = this.upload_time;
        int iHashCode9 = (iHashCode8 + (l15 != null ? l15.hashCode() : 0)) * 37;
        Long l16 = this.city_code;
        int iHashCode10 = (iHashCode9 + (l16 != null ? l16.hashCode() : 0)) * 37;
        Long l17 = this.district_code;
        int iHashCode11 = (iHashCode10 + (l17 != null ? l17.hashCode() : 0)) * 37;
        Long l18 = this.country_geoname_i_d;
        int iHashCode12 = (iHashCode11 + (l18 != null ? l18.hashCode() : 0)) * 37;
        // The list part comes from AppUtils.hashListScaled, which is given the running value and
        // the multiplier 37. Its result is the base the next field adds to, just as the inline
        // steps pass their product on.
        int iHashListScaled = AppUtils.hashListScaled(this.subdivision_geoname_i_d, iHashCode12, 37);
        Long l19 = this.city_geoname_i_d;
        int iHashCode13 = (iHashListScaled + (l19 != null ? l19.hashCode() : 0)) * 37;
        Long l25 = this.district_geoname_i_d;
        int iHashCode14 = (iHashCode13 + (l25 != null ? l25.hashCode() : 0)) * 37;
        Long l26 = this.town_geoname_i_d;
        int iHashCode15 = (iHashCode14 + (l26 != null ? l26.hashCode() : 0)) * 37;
        Long l27 = this.village_geoname_i_d;
        // The last field is added but not multiplied, so the formula ends with a plain sum.
        int iHashCode16 = iHashCode15 + (l27 != null ? l27.hashCode() : 0);
        // Stored so later calls return at once; safe only because every field feeding it is final.
        this.hashCode = iHashCode16;
        return iHashCode16;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field across so that build() on an unchanged builder gives a message equal
        // to this one.
        Builder builder = new Builder();
        builder.country = this.country;
        builder.province = this.province;
        builder.city = this.city;
        builder.district = this.district;
        builder.address = this.address;
        builder.longitude = this.longitude;
        builder.latitude = this.latitude;
        builder.loc_time = this.loc_time;
        builder.upload_time = this.upload_time;
        builder.city_code = this.city_code;
        builder.district_code = this.district_code;
        builder.country_geoname_i_d = this.country_geoname_i_d;
        // The builder gets its own list through Internal.copyOf, so adding to it doesn't reach the
        // immutable list held here.
        builder.subdivision_geoname_i_d = Internal.copyOf(this.subdivision_geoname_i_d);
        builder.city_geoname_i_d = this.city_geoname_i_d;
        builder.district_geoname_i_d = this.district_geoname_i_d;
        builder.town_geoname_i_d = this.town_geoname_i_d;
        builder.village_geoname_i_d = this.village_geoname_i_d;
        // Unknown fields travel too, so a message decoded from a newer schema keeps those bytes
        // through an edit-and-rebuild cycle.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity and type checks first; a subclass cannot exist because the class is final.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceGpsInfo)) {
            return false;
        }
        DeviceGpsInfo deviceGpsInfo = (DeviceGpsInfo) obj;
        // Two messages are equal only if their unknown bytes match too, so the same known values
        // decoded from inputs with different extra tags are not equal. The list uses its own
        // equals because it is never null, while the other fields go through Internal.equals,
        // which handles null.
        return unknownFields().equals(deviceGpsInfo.unknownFields()) && Internal.equals(this.country, deviceGpsInfo.country) && Internal.equals(this.province, deviceGpsInfo.province) && Internal.equals(this.city, deviceGpsInfo.city) && Internal.equals(this.district, deviceGpsInfo.district) && Internal.equals(this.address, deviceGpsInfo.address) && Internal.equals(this.longitude, deviceGpsInfo.longitude) && Internal.equals(this.latitude, deviceGpsInfo.latitude) && Internal.equals(this.loc_time, deviceGpsInfo.loc_time) && Internal.equals(this.upload_time, deviceGpsInfo.upload_time) && Internal.equals(this.city_code, deviceGpsInfo.city_code) && Internal.equals(this.district_code, deviceGpsInfo.district_code) && Internal.equals(this.country_geoname_i_d, deviceGpsInfo.country_geoname_i_d) && this.subdivision_geoname_i_d.equals(deviceGpsInfo.subdivision_geoname_i_d) && Internal.equals(this.city_geoname_i_d, deviceGpsInfo.city_geoname_i_d) && Internal.equals(this.district_geoname_i_d, deviceGpsInfo.district_geoname_i_d) && Internal.equals(this.town_geoname_i_d, deviceGpsInfo.town_geoname_i_d) && Internal.equals(this.village_geoname_i_d, deviceGpsInfo.village_geoname_i_d);
    }

    @Override
    public String toString() {
        // Each present field adds ", name=value", so the text always starts with a separator that
        // the final call deals with.
        StringBuilder sb = new StringBuilder();
        if (this.country != null) {
            sb.append(", country=");
            sb.append(this.country);
        }
        if (this.province != null) {
            sb.append(", province=");
            sb.append(this.province);
        }
        if (this.city != null) {
            sb.append(", city=");
            sb.append(this.city);
        }
        if (this.district != null) {
            sb.append(", district=");
            sb.append(this.district);
        }
        if (this.address != null) {
            sb.append(", address=");
            sb.append(this.address);
        }
        if (this.longitude != null) {
            sb.append(", longitude=");
            sb.append(this.longitude);
        }
        if (this.latitude != null) {
            sb.append(", latitude=");
            sb.append(this.latitude);
        }
        if (this.loc_time != null) {
            sb.append(", loc_time=");
            sb.append(this.loc_time);
        }
        if (this.upload_time != null) {
            sb.append(", upload_time=");
            sb.append(this.upload_time);
        }
        if (this.city_code != null) {
            sb.append(", city_code=");
            sb.append(this.city_code);
        }
        if (this.district_code != null) {
            sb.append(", district_code=");
            sb.append(this.district_code);
        }
        if (this.country_geoname_i_d != null) {
            sb.append(", country_geoname_i_d=");
            sb.append(this.country_geoname_i_d);
        }
        // An empty list counts as unset here, matching how the encoder writes nothing for it.
        if (!this.subdivision_geoname_i_d.isEmpty()) {
            sb.append(", subdivision_geoname_i_d=");
            sb.append(this.subdivision_geoname_i_d);
        }
        if (this.city_geoname_i_d != null) {
            sb.append(", city_geoname_i_d=");
            sb.append(this.city_geoname_i_d);
        }
        if (this.district_geoname_i_d != null) {
            sb.append(", district_geoname_i_d=");
            sb.append(this.district_geoname_i_d);
        }
        if (this.town_geoname_i_d != null) {
            sb.append(", town_geoname_i_d=");
            sb.append(this.town_geoname_i_d);
        }
        if (this.village_geoname_i_d != null) {
            sb.append(", village_geoname_i_d=");
            sb.append(this.village_geoname_i_d);
        }
        // The buffer, the range 0 to 2 (the width of the leading ", " separator), the prefix
        // "DeviceGpsInfo{" and the closing '}' go to AppUtils.replaceRangeAppend, which produces
        // the returned text; unknown fields never show up in it.
        return AppUtils.replaceRangeAppend(sb, 0, 2, "DeviceGpsInfo{", '}');
    }

    /**
     * Tags and wire types here must match the WireField annotations above; the adapter does not
     * read those annotations itself.
     */
    public static final class ProtoAdapter_DeviceGpsInfo extends ProtoAdapter<DeviceGpsInfo> {
        public ProtoAdapter_DeviceGpsInfo() {
            // LENGTH_DELIMITED tells an enclosing message to write this one as a length-prefixed
            // nested field.
            super(FieldEncoding.LENGTH_DELIMITED, DeviceGpsInfo.class);
        }

        @Override
        public int encodedSize(DeviceGpsInfo deviceGpsInfo) {
            // Must add up the same fields with the same tags that encode writes, plus the raw
            // unknown bytes. Wire uses this size for length prefixes, so any mismatch with encode
            // corrupts the output. A null field adds zero.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, deviceGpsInfo.country) + ProtoAdapter.STRING.encodedSizeWithTag(2, deviceGpsInfo.province) + ProtoAdapter.STRING.encodedSizeWithTag(3, deviceGpsInfo.city) + ProtoAdapter.STRING.encodedSizeWithTag(4, deviceGpsInfo.district) + ProtoAdapter.STRING.encodedSizeWithTag(5, deviceGpsInfo.address) + ProtoAdapter.STRING.encodedSizeWithTag(6, deviceGpsInfo.longitude) + ProtoAdapter.STRING.encodedSizeWithTag(7, deviceGpsInfo.latitude) + ProtoAdapter.INT64.encodedSizeWithTag(8, deviceGpsInfo.loc_time) + ProtoAdapter.INT64.encodedSizeWithTag(9, deviceGpsInfo.upload_time) + ProtoAdapter.INT64.encodedSizeWithTag(10, deviceGpsInfo.city_code) + ProtoAdapter.INT64.encodedSizeWithTag(11, deviceGpsInfo.district_code) + ProtoAdapter.INT64.encodedSizeWithTag(12, deviceGpsInfo.country_geoname_i_d) + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(13, deviceGpsInfo.subdivision_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(14, deviceGpsInfo.city_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(15, deviceGpsInfo.district_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(16, deviceGpsInfo.town_geoname_i_d) + ProtoAdapter.INT64.encodedSizeWithTag(17, deviceGpsInfo.village_geoname_i_d) + deviceGpsInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, DeviceGpsInfo deviceGpsInfo) throws IOException {
            // Fields go out in ascending tag order; a null value is skipped by encodeWithTag, so
            // unset fields cost no bytes.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, deviceGpsInfo.country);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, deviceGpsInfo.province);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, deviceGpsInfo.city);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, deviceGpsInfo.district);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, deviceGpsInfo.address);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, deviceGpsInfo.longitude);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, deviceGpsInfo.latitude);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, deviceGpsInfo.loc_time);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, deviceGpsInfo.upload_time);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, deviceGpsInfo.city_code);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 11, deviceGpsInfo.district_code);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 12, deviceGpsInfo.country_geoname_i_d);
            // asPacked() must match the PACKED label; writing the list unpacked here would also
            // make encodedSize disagree unless both changed together.
            ProtoAdapter.INT64.asPacked().encodeWithTag(protoWriter, 13, deviceGpsInfo.subdivision_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 14, deviceGpsInfo.city_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 15, deviceGpsInfo.district_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 16, deviceGpsInfo.town_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 17, deviceGpsInfo.village_geoname_i_d);
            // Unknown bytes are written after all known fields just as they were captured, so they
            // can reappear in a different position than in the input.
            protoWriter.writeBytes(deviceGpsInfo.unknownFields());
        }

        @Override
        public DeviceGpsInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // below; the pair bounds this message within a nested stream.
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                // nextTag returns -1 once the bytes of this message are used up.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // The scalar setters overwrite, so if a tag appears more than once the
                        // last value read wins, as protobuf requires for singular fields.
                        builder.country(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.province(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        builder.city(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.district(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.address(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.longitude(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 7:
                        builder.latitude(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 8:
                        builder.loc_time(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 9:
                        builder.upload_time(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 10:
                        builder.city_code(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 11:
                        builder.district_code(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 12:
                        builder.country_geoname_i_d(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 13:
                        // Appends rather than replaces, so elements build up in wire order whether
                        // they arrive packed or one per tag; repeats are kept as duplicates.
                        builder.subdivision_geoname_i_d.add(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 14:
                        builder.city_geoname_i_d(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 15:
                        builder.district_geoname_i_d(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 16:
                        builder.town_geoname_i_d(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 17:
                        builder.village_geoname_i_d(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    default:
                        // Unrecognised tags are read past and recorded by the reader instead of
                        // causing an error, which lets older code accept messages from newer
                        // schemas.
                        protoReader.readUnknownField(tag);
                        break;
                }
            }
            // Collects everything readUnknownField recorded and attaches it before build(), so
            // re-encoding brings those bytes back.
            builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceGpsInfo redact(DeviceGpsInfo deviceGpsInfo) {
            // No field is marked as redacted, so every known value survives; only the unknown
            // bytes are dropped.
            Builder builderNewBuilder = deviceGpsInfo.newBuilder();
            // Clearing on the builder leaves the original message untouched; a new instance is
            // returned.
            builderNewBuilder.clearUnknownFields();
            return builderNewBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<DeviceGpsInfo, Builder> {
        public String address;
        public String city;
        public Long city_code;
        public Long city_geoname_i_d;
        public String country;
        public Long country_geoname_i_d;
        public String district;
        public Long district_code;
        public Long district_geoname_i_d;
        public String latitude;
        public Long loc_time;
        public String longitude;
        public String province;
        /**
         * Starts as an empty mutable list so decode can add to it straight away and build() never
         * sees a null list.
         */
        public List<Long> subdivision_geoname_i_d = Internal.newMutableList();
        public Long town_geoname_i_d;
        public Long upload_time;
        public Long village_geoname_i_d;

        /**
         * Every setter returns this so calls can be chained; none of them checks its value, and
         * null means "unset".
         */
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

        public Builder upload_time(Long upload_time) {
            this.upload_time = upload_time;
            return this;
        }

        public Builder city_code(Long city_code) {
            this.city_code = city_code;
            return this;
        }

        public Builder district_code(Long district_code) {
            this.district_code = district_code;
            return this;
        }

        public Builder country_geoname_i_d(Long country_geoname_i_d) {
            this.country_geoname_i_d = country_geoname_i_d;
            return this;
        }

        public Builder subdivision_geoname_i_d(List<Long> subdivision_geoname_i_d) {
            // Throws on a list that holds a null element, which keeps the encoder from meeting a
            // null Long.
            Internal.checkElementsNotNull(subdivision_geoname_i_d);
            // Keeps the caller's list itself, so the caller's later changes to that list show up
            // in the builder until build() runs.
            this.subdivision_geoname_i_d = subdivision_geoname_i_d;
            return this;
        }

        public Builder city_geoname_i_d(Long city_geoname_i_d) {
            this.city_geoname_i_d = city_geoname_i_d;
            return this;
        }

        public Builder district_geoname_i_d(Long district_geoname_i_d) {
            this.district_geoname_i_d = district_geoname_i_d;
            return this;
        }

        public Builder town_geoname_i_d(Long town_geoname_i_d) {
            this.town_geoname_i_d = town_geoname_i_d;
            return this;
        }

        public Builder village_geoname_i_d(Long village_geoname_i_d) {
            this.village_geoname_i_d = village_geoname_i_d;
            return this;
        }

        @Override
        public DeviceGpsInfo build() {
            // buildUnknownFields gathers whatever addUnknownFields collected; the builder can be
            // changed and built again afterwards.
            return new DeviceGpsInfo(this, super.buildUnknownFields());
        }
    }
}
