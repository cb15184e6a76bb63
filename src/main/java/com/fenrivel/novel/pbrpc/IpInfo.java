/*
 * Holds an IP-based location record as an immutable protocol-buffer message built with the Wire
 * library, with seventeen numbered fields: text names and coordinates, 64-bit codes and times,
 * GeoNames IDs, and one packed list of subdivision IDs. The nested Builder gathers values, and its
 * build call hands them and any collected unknown fields to the constructor, which freezes the
 * list. The nested adapter turns an instance into bytes field by field in tag order, and back
 * again by filling a fresh Builder as it reads tags. newBuilder and redact go the other way,
 * copying an instance into a Builder so it can be changed and rebuilt. Fields left unset stay
 * null, and equals, hashCode, toString and the size and encoding code each handle that case.
 */
package com.fenrivel.novel.pbrpc;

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

/**
 * Values live in public final fields, so an instance cannot change after construction; to alter
 * one, call newBuilder, change the Builder and build a new message.
 */
public final class IpInfo extends Message<IpInfo, IpInfo.Builder> {
    /**
     * Shared codec for this type, passed to the superclass by the constructor; every instance
     * encodes and decodes through it.
     */
    public static final ProtoAdapter<IpInfo> ADAPTER = new ProtoAdapter_IpInfo();

    /**
     * Empty-string defaults for the text fields; the constructor and decoder never substitute
     * them, so a text field that was never set reads as null rather than as this value.
     */
    public static final String DEFAULT_CARRIER = "";

    public static final String DEFAULT_CITY = "";

    public static final String DEFAULT_COUNTRY = "";

    public static final String DEFAULT_COUNTRY_CODE = "";

    public static final String DEFAULT_LATITUDE = "";

    public static final String DEFAULT_LONGITUDE = "";

    public static final String DEFAULT_OWNER = "";

    public static final String DEFAULT_PROVINCE = "";

    public static final String DEFAULT_USER_IP = "";

    /**
     * Zero defaults for the 64-bit fields; as with the text defaults, an absent number reads as
     * null, not zero.
     */
    public static final Long DEFAULT_CITY_CODE = 0L;

    public static final Long DEFAULT_UPLOAD_TIME = 0L;

    public static final Long DEFAULT_COUNTRY_GEONAME_I_D = 0L;

    public static final Long DEFAULT_CITY_GEONAME_I_D = 0L;

    public static final Long DEFAULT_DISTRICT_GEONAME_I_D = 0L;

    public static final Long DEFAULT_TOWN_GEONAME_I_D = 0L;

    public static final Long DEFAULT_VILLAGE_GEONAME_I_D = 0L;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String country;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String province;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String city;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String owner;

    /**
     * mobile network operator
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String carrier;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String latitude;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String longitude;

    /**
     * Written as a protobuf int64 varint, so small positive values take one or two bytes while any
     * negative value takes the full ten.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long city_code;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_ip;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long upload_time;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String country_code;

    /**
     * The GeoNames ID for the country associated with the IP address
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long country_geoname_i_d;

    /**
     * Repeated and packed: on write, all values go into one length-delimited record under tag 13.
     * After construction the list is never null and is empty when no values were given, which is
     * why equals, hashCode and toString use it without a null check.
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.PACKED
    )
    public final List<Long> subdivision_geoname_i_d;

    /**
     * The GeoNames ID for the city to which the IP address belongs.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long city_geoname_i_d;

    /**
     * The GeoNames ID for the district to which the IP address belongs.
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long district_geoname_i_d;

    /**
     * The GeoNames ID for the town to which the IP address belongs.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long town_geoname_i_d;

    /**
     * The GeoNames ID for the village to which the IP address belongs.
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long village_geoname_i_d;

    /**
     * The unknown fields go to the superclass along with ADAPTER, so encode writes them back out;
     * scalar fields are copied from the builder as they are, nulls included.
     */
    public IpInfo(IpInfo.Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.country = builder.country;
        this.province = builder.province;
        this.city = builder.city;
        this.owner = builder.owner;
        this.carrier = builder.carrier;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.city_code = builder.city_code;
        this.user_ip = builder.user_ip;
        this.upload_time = builder.upload_time;
        this.country_code = builder.country_code;
        this.country_geoname_i_d = builder.country_geoname_i_d;
        // The builder's list becomes an immutable copy, so elements added to the builder's list
        // after build never appear in this message.
        this.subdivision_geoname_i_d = Internal.immutableCopyOf("subdivision_geoname_i_d", builder.subdivision_geoname_i_d);
        this.city_geoname_i_d = builder.city_geoname_i_d;
        this.district_geoname_i_d = builder.district_geoname_i_d;
        this.town_geoname_i_d = builder.town_geoname_i_d;
        this.village_geoname_i_d = builder.village_geoname_i_d;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check first spares comparing all seventeen fields with themselves.
        if(other == this) return true;
        if(!(other instanceof IpInfo)) return false;
        IpInfo o = (IpInfo)other;
        // Returns false as soon as the unknown fields or any one field differ. Scalars go through
        // Internal.equals, which treats two nulls as equal, while the list uses List.equals
        // because it is never null. Two messages that differ only in unknown fields are therefore
        // unequal.
        return (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.country, o.country) || !Internal.equals(this.province, o.province) || !Internal.equals(this.city, o.city) || !Internal.equals(this.owner, o.owner) || !Internal.equals(this.carrier, o.carrier) || !Internal.equals(this.latitude, o.latitude) || !Internal.equals(this.longitude, o.longitude) || !Internal.equals(this.city_code, o.city_code) || !Internal.equals(this.user_ip, o.user_ip) || !Internal.equals(this.upload_time, o.upload_time) || !Internal.equals(this.country_code, o.country_code) || !Internal.equals(this.country_geoname_i_d, o.country_geoname_i_d) || !this.subdivision_geoname_i_d.equals(o.subdivision_geoname_i_d) || !Internal.equals(this.city_geoname_i_d, o.city_geoname_i_d) || !Internal.equals(this.district_geoname_i_d, o.district_geoname_i_d) || !Internal.equals(this.town_geoname_i_d, o.town_geoname_i_d) || !Internal.equals(this.village_geoname_i_d, o.village_geoname_i_d) ? false : true);
    }

    @Override
    public int hashCode() {
        // this.hashCode is a cache inherited from Message, and zero marks it as not yet computed,
        // so a message whose true hash is zero recomputes it on every call.
        int result = this.hashCode;

        if (result == 0) {
            // Starts from the unknown fields and folds in each field in tag order, multiplying by
            // 37 before adding, so equal values in different fields give different hashes; for
            // example, a running result of 2 followed by a field hash of 5 becomes 2 * 37 + 5 =
            // 79. A null field adds 0 but still takes the multiply. This must cover the same
            // fields as equals so equal messages hash alike.
            result = unknownFields().hashCode();
            result = result * 37 + (this.country != null ? this.country.hashCode() : 0);
            result = result * 37 + (this.province != null ? this.province.hashCode() : 0);
            result = result * 37 + (this.city != null ? this.city.hashCode() : 0);
            result = result * 37 + (this.owner != null ? this.owner.hashCode() : 0);
            result = result * 37 + (this.carrier != null ? this.carrier.hashCode() : 0);
            result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
            result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
            result = result * 37 + (this.city_code != null ? this.city_code.hashCode() : 0);
            result = result * 37 + (this.user_ip != null ? this.user_ip.hashCode() : 0);
            result = result * 37 + (this.upload_time != null ? this.upload_time.hashCode() : 0);
            result = result * 37 + (this.country_code != null ? this.country_code.hashCode() : 0);
            result = result * 37 + (this.country_geoname_i_d != null ? this.country_geoname_i_d.hashCode() : 0);
            result = result * 37 + this.subdivision_geoname_i_d.hashCode();
            result = result * 37 + (this.city_geoname_i_d != null ? this.city_geoname_i_d.hashCode() : 0);
            result = result * 37 + (this.district_geoname_i_d != null ? this.district_geoname_i_d.hashCode() : 0);
            result = result * 37 + (this.town_geoname_i_d != null ? this.town_geoname_i_d.hashCode() : 0);
            result = result * 37 + (this.village_geoname_i_d != null ? this.village_geoname_i_d.hashCode() : 0);
            // The store is unsynchronized, but the message is immutable, so threads that race here
            // all compute and store the same value.
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Collects ', name=value' for each non-null field, and for the list only when it is
        // non-empty; the leading separator is swapped for the type name at the end.
        StringBuilder builder = new StringBuilder();
        if(this.country != null) {
            builder.append(", country=").append(this.country);
        }
        if(this.province != null) {
            builder.append(", province=").append(this.province);
        }
        if(this.city != null) {
            builder.append(", city=").append(this.city);
        }
        if(this.owner != null) {
            builder.append(", owner=").append(this.owner);
        }
        if(this.carrier != null) {
            builder.append(", carrier=").append(this.carrier);
        }
        if(this.latitude != null) {
            builder.append(", latitude=").append(this.latitude);
        }
        if(this.longitude != null) {
            builder.append(", longitude=").append(this.longitude);
        }
        if(this.city_code != null) {
            builder.append(", city_code=").append(this.city_code);
        }
        if(this.user_ip != null) {
            builder.append(", user_ip=").append(this.user_ip);
        }
        if(this.upload_time != null) {
            builder.append(", upload_time=").append(this.upload_time);
        }
        if(this.country_code != null) {
            builder.append(", country_code=").append(this.country_code);
        }
        if(this.country_geoname_i_d != null) {
            builder.append(", country_geoname_i_d=").append(this.country_geoname_i_d);
        }
        if(!this.subdivision_geoname_i_d.isEmpty()) {
            builder.append(", subdivision_geoname_i_d=").append(this.subdivision_geoname_i_d);
        }
        if(this.city_geoname_i_d != null) {
            builder.append(", city_geoname_i_d=").append(this.city_geoname_i_d);
        }
        if(this.district_geoname_i_d != null) {
            builder.append(", district_geoname_i_d=").append(this.district_geoname_i_d);
        }
        if(this.town_geoname_i_d != null) {
            builder.append(", town_geoname_i_d=").append(this.town_geoname_i_d);
        }
        if(this.village_geoname_i_d != null) {
            builder.append(", village_geoname_i_d=").append(this.village_geoname_i_d);
        }
        // replace(0, 2, ...) overwrites the first ', ': a message with only country set to X
        // builds ', country=X' and returns 'IpInfo{country=X}'. With no fields at all the buffer
        // is empty, replace clamps its end to length 0, and the result is 'IpInfo{}'.
        return builder.replace(0, 2, "IpInfo{").append('}').toString();
    }

    @Override
    public IpInfo.Builder newBuilder() {
        // Returns a Builder holding this message's values and unknown fields, so the caller can
        // change some of them and build a new message while this one stays untouched.
        IpInfo.Builder builder = new IpInfo.Builder();
        builder.country = this.country;
        builder.province = this.province;
        builder.city = this.city;
        builder.owner = this.owner;
        builder.carrier = this.carrier;
        builder.latitude = this.latitude;
        builder.longitude = this.longitude;
        builder.city_code = this.city_code;
        builder.user_ip = this.user_ip;
        builder.upload_time = this.upload_time;
        builder.country_code = this.country_code;
        builder.country_geoname_i_d = this.country_geoname_i_d;
        // The immutable list is copied into a mutable one so that adding to the builder's list
        // neither fails nor reaches this message.
        builder.subdivision_geoname_i_d = Internal.copyOf(this.subdivision_geoname_i_d);
        builder.city_geoname_i_d = this.city_geoname_i_d;
        builder.district_geoname_i_d = this.district_geoname_i_d;
        builder.town_geoname_i_d = this.town_geoname_i_d;
        builder.village_geoname_i_d = this.village_geoname_i_d;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Stateless codec. encodedSize and encode must walk the same fields with the same adapters and
     * tags, or the length prefix written for an embedded IpInfo will not match the bytes that
     * follow it.
     */
    public static final class ProtoAdapter_IpInfo extends ProtoAdapter<IpInfo> {
        public ProtoAdapter_IpInfo() {
            // LENGTH_DELIMITED makes an enclosing message write an IpInfo as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, IpInfo.class);
        }

        @Override
        public int encodedSize(IpInfo value) {
            // Sums each field's tagged size: a null field adds nothing, an empty packed list adds
            // nothing, and the unknown-field bytes count by their raw length because encode writes
            // them back unchanged.
            return ((((((((((((((((ProtoAdapter.STRING.encodedSizeWithTag(1, value.country) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.province)) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.city)) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.owner)) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.carrier)) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.latitude)) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.longitude)) + ProtoAdapter.INT64.encodedSizeWithTag(8, value.city_code)) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.user_ip)) + ProtoAdapter.INT64.encodedSizeWithTag(10, value.upload_time)) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.country_code)) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.country_geoname_i_d)) + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(13, value.subdivision_geoname_i_d)) + ProtoAdapter.INT64.encodedSizeWithTag(14, value.city_geoname_i_d)) + ProtoAdapter.INT64.encodedSizeWithTag(15, value.district_geoname_i_d)) + ProtoAdapter.INT64.encodedSizeWithTag(16, value.town_geoname_i_d)) + ProtoAdapter.INT64.encodedSizeWithTag(17, value.village_geoname_i_d)) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, IpInfo value) throws IOException {
            // Writes fields in tag order and skips only nulls, so a field set to an empty string
            // or to 0 is still written out.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.province);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.owner);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.carrier);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.latitude);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.longitude);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.city_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.user_ip);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.upload_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.country_code);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.country_geoname_i_d);
            // All list values go out together as a single packed record under tag 13.
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 13, value.subdivision_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.city_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 15, value.district_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 16, value.town_geoname_i_d);
            ProtoAdapter.INT64.encodeWithTag(writer, 17, value.village_geoname_i_d);
            // Unknown fields are appended last as raw, already-tagged bytes, so fields this class
            // does not know survive a decode followed by a re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public IpInfo decode(ProtoReader reader) throws IOException {
            // beginMessage returns a token that must be handed back to
            // endMessageAndGetUnknownFields; between those two calls, each nextTag call yields the
            // next field's tag.
            IpInfo.Builder builder = new IpInfo.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message, and the unknown fields kept by
                // readUnknownField in the default branch are attached before building.
                if(tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // For single-valued fields, a later occurrence of the same tag replaces
                        // the earlier value, so the last one read wins.
                        builder.country(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.province(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.city(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.owner(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.carrier(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.latitude(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.longitude(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.city_code(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 9:
                        builder.user_ip(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.upload_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.country_code(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.country_geoname_i_d(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 13:
                        // Appends instead of setting, so values that arrive in several records
                        // accumulate in reading order; this relies on the Builder constructor
                        // having created an empty mutable list.
                        builder.subdivision_geoname_i_d.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 14:
                        builder.city_geoname_i_d(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 15:
                        builder.district_geoname_i_d(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 16:
                        builder.town_geoname_i_d(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 17:
                        builder.village_geoname_i_d(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 17 are not dropped: the reader keeps their bytes, and
                        // they reach unknownFields when the message ends.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public IpInfo redact(IpInfo value) {
            // Only unknown fields are removed; no field is marked redacted, so every known field,
            // including user_ip and the coordinates, is kept in the result.
            IpInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area with public fields and chained setters; build does not reset anything,
     * so each call makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<IpInfo, IpInfo.Builder> {
        public String country;

        public String province;

        public String city;

        public String owner;

        public String carrier;

        public String latitude;

        public String longitude;

        public Long city_code;

        public String user_ip;

        public Long upload_time;

        public String country_code;

        public Long country_geoname_i_d;

        /**
         * Starts as an empty mutable list and is replaced outright by the list setter.
         */
        public List<Long> subdivision_geoname_i_d;

        public Long city_geoname_i_d;

        public Long district_geoname_i_d;

        public Long town_geoname_i_d;

        public Long village_geoname_i_d;

        public Builder() {
            // Created here so the decoder and callers can add to the list without a null check.
            this.subdivision_geoname_i_d = Internal.newMutableList();
        }

        /**
         * Each setter stores its argument as it is, null included, and returns this so calls can
         * be chained; passing null clears the field so that encoding skips it.
         */
        public IpInfo.Builder country(String country) {
            this.country = country;
            return this;
        }

        public IpInfo.Builder province(String province) {
            this.province = province;
            return this;
        }

        public IpInfo.Builder city(String city) {
            this.city = city;
            return this;
        }

        public IpInfo.Builder owner(String owner) {
            this.owner = owner;
            return this;
        }

        /**
         * mobile network operator
         */
        public IpInfo.Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public IpInfo.Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public IpInfo.Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public IpInfo.Builder city_code(Long city_code) {
            this.city_code = city_code;
            return this;
        }

        public IpInfo.Builder user_ip(String user_ip) {
            this.user_ip = user_ip;
            return this;
        }

        public IpInfo.Builder upload_time(Long upload_time) {
            this.upload_time = upload_time;
            return this;
        }

        public IpInfo.Builder country_code(String country_code) {
            this.country_code = country_code;
            return this;
        }

        /**
         * The GeoNames ID for the country associated with the IP address
         */
        public IpInfo.Builder country_geoname_i_d(Long country_geoname_i_d) {
            this.country_geoname_i_d = country_geoname_i_d;
            return this;
        }

        /**
         * Fails on a list that holds a null element before storing it. The list is kept by
         * reference, so changes made to it before build still show up, and build then takes the
         * immutable copy.
         */
        public IpInfo.Builder subdivision_geoname_i_d(List<Long> subdivision_geoname_i_d) {
            Internal.checkElementsNotNull(subdivision_geoname_i_d);
            this.subdivision_geoname_i_d = subdivision_geoname_i_d;
            return this;
        }

        /**
         * The GeoNames ID for the city to which the IP address belongs.
         */
        public IpInfo.Builder city_geoname_i_d(Long city_geoname_i_d) {
            this.city_geoname_i_d = city_geoname_i_d;
            return this;
        }

        /**
         * The GeoNames ID for the district to which the IP address belongs.
         */
        public IpInfo.Builder district_geoname_i_d(Long district_geoname_i_d) {
            this.district_geoname_i_d = district_geoname_i_d;
            return this;
        }

        /**
         * The GeoNames ID for the town to which the IP address belongs.
         */
        public IpInfo.Builder town_geoname_i_d(Long town_geoname_i_d) {
            this.town_geoname_i_d = town_geoname_i_d;
            return this;
        }

        /**
         * The GeoNames ID for the village to which the IP address belongs.
         */
        public IpInfo.Builder village_geoname_i_d(Long village_geoname_i_d) {
            this.village_geoname_i_d = village_geoname_i_d;
            return this;
        }

        @Override
        public IpInfo build() {
            // buildUnknownFields hands over the unknown-field bytes added through
            // addUnknownFields, or an empty value if there are none; the Builder keeps its state,
            // so calling build again gives an equal message.
            return new IpInfo(this, super.buildUnknownFields());
        }
    }
}
