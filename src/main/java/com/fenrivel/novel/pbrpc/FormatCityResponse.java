/*
 * Holds three place names (province, city and district) as an immutable Wire protobuf message,
 * each name paired with two INT64 values, a code and a geo-name id. The tags follow a fixed plan:
 * names and codes interleave on tags 1 to 6, and the three geo-name ids take tags 7 to 9. The
 * constructors, encode, encodedSize, equals, hashCode and toString all walk the fields in that tag
 * order. The nested Builder gathers values for build(), and newBuilder() copies a message back
 * into one. ProtoAdapter_FormatCityResponse, stored in ADAPTER, handles the wire format and keeps
 * unrecognized tags as unknown bytes.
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

public final class FormatCityResponse extends Message<FormatCityResponse, FormatCityResponse.Builder> {
    public static final ProtoAdapter<FormatCityResponse> ADAPTER;

    public static final String DEFAULT_CITY = "";

    /**
     * Set to boxed 0 in the static block. Like the string defaults, no shown code applies these
     * values, so a missing tag decodes to null, not 0.
     */
    public static final Long DEFAULT_CITY_CODE;

    public static final Long DEFAULT_CITY_GEO_NAME_ID;

    public static final String DEFAULT_DISTRICT = "";

    public static final Long DEFAULT_DISTRICT_CODE;

    public static final Long DEFAULT_DISTRICT_GEO_NAME_ID;

    public static final String DEFAULT_PROVINCE = "";

    public static final Long DEFAULT_PROVINCE_CODE;

    public static final Long DEFAULT_PROVINCE_GEO_NAME_ID;

    private static final long serialVersionUID = 0L;

    /**
     * The fields are declared alphabetically, which says nothing about tag order. Each field's tag
     * comes only from its annotation.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String city;

    /**
     * Tag 4 follows city's tag 3, while the matching geo-name id is placed far away on tag 8.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4
    )
    public final Long city_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 8
    )
    public final Long city_geo_name_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String district;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 6
    )
    public final Long district_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 9
    )
    public final Long district_geo_name_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String province;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long province_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 7
    )
    public final Long province_geo_name_id;

    /**
     * Passes ByteString.EMPTY as the unknown fields. The nine arguments run in tag order 1
     * to 9, which differs from the order the fields are declared. Swapping two Long arguments
     * compiles without complaint but stores values under the wrong tags.
     */
    public FormatCityResponse(String province, Long province_code, String city, Long city_code, String district, Long district_code, Long province_geo_name_id, Long city_geo_name_id, Long district_geo_name_id) {

        this(province, province_code, city, city_code, district, district_code, province_geo_name_id, city_geo_name_id, district_geo_name_id, ByteString.EMPTY);
    }

    /**
     * Assigns each argument without checks, so any field may be null. A null field is omitted from
     * the encoding and from toString.
     */
    public FormatCityResponse(String province, Long province_code, String city, Long city_code, String district, Long district_code, Long province_geo_name_id, Long city_geo_name_id, Long district_geo_name_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.province = province;
        this.province_code = province_code;
        this.city = city;
        this.city_code = city_code;
        this.district = district;
        this.district_code = district_code;
        this.province_geo_name_id = province_geo_name_id;
        this.city_geo_name_id = city_geo_name_id;
        this.district_geo_name_id = district_geo_name_id;
    }

    @Override
    public boolean equals(Object other) {
        boolean bool = true;
        if (other == this)
            return true;
        if (!(other instanceof FormatCityResponse))
            return false;
        // Checks the unknown bytes first, then the nine fields in tag order, stopping at the first
        // difference. Internal.equals treats null against null as equal, and Long values compare
        // by value.
        return (!unknownFields().equals(((FormatCityResponse) other).unknownFields()) || !Internal.equals(this.province, ((FormatCityResponse) other).province) || !Internal.equals(this.province_code, ((FormatCityResponse) other).province_code) || !Internal.equals(this.city, ((FormatCityResponse) other).city) || !Internal.equals(this.city_code, ((FormatCityResponse) other).city_code) || !Internal.equals(this.district, ((FormatCityResponse) other).district) || !Internal.equals(this.district_code, ((FormatCityResponse) other).district_code) || !Internal.equals(this.province_geo_name_id, ((FormatCityResponse) other).province_geo_name_id) || !Internal.equals(this.city_geo_name_id, ((FormatCityResponse) other).city_geo_name_id) || !Internal.equals(this.district_geo_name_id, ((FormatCityResponse) other).district_geo_name_id)) ? false : bool;
    }

    @Override
    public int hashCode() {
        // Mixes the nine fields in tag order, and each position ends up with a different power of
        // 37. Swapping the values of two Long fields therefore usually changes the hash. With all
        // fields null and an unknown-field hash h, the result is h*37^9, computed in wrapping int
        // arithmetic. The cache lives in the inherited hashCode field. A result of 0 is recomputed
        // on each call.
        int cached = this.hashCode;
        int result = cached;
        if (cached == 0) {
            int hash = unknownFields().hashCode();
            String str = this.province;
            hash = (hash * 37 + ((str != null) ? str.hashCode() : 0)) * 37;
            Long value = this.province_code;
            hash = (hash + ((value != null) ? value.hashCode() : 0)) * 37;
            str = this.city;
            hash = (hash + ((str != null) ? str.hashCode() : 0)) * 37;
            value = this.city_code;
            hash = (hash + ((value != null) ? value.hashCode() : 0)) * 37;
            str = this.district;
            hash = (hash + ((str != null) ? str.hashCode() : 0)) * 37;
            value = this.district_code;
            hash = (hash + ((value != null) ? value.hashCode() : 0)) * 37;
            value = this.province_geo_name_id;
            hash = (hash + ((value != null) ? value.hashCode() : 0)) * 37;
            value = this.city_geo_name_id;
            hash = (hash + ((value != null) ? value.hashCode() : 0)) * 37;
            value = this.district_geo_name_id;
            result = hash + ((value != null) ? value.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Entries appear in tag order, with Long values printed in decimal. Each one starts with
        // ", ", which is the span covered by the range 0 to 2 passed below along with the prefix
        // and closing brace.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.province != null)
            stringBuilder.append(", province=").append(this.province);
        if (this.province_code != null)
            stringBuilder.append(", province_code=").append(this.province_code);
        if (this.city != null)
            stringBuilder.append(", city=").append(this.city);
        if (this.city_code != null)
            stringBuilder.append(", city_code=").append(this.city_code);
        if (this.district != null)
            stringBuilder.append(", district=").append(this.district);
        if (this.district_code != null)
            stringBuilder.append(", district_code=").append(this.district_code);
        if (this.province_geo_name_id != null)
            stringBuilder.append(", province_geo_name_id=").append(this.province_geo_name_id);
        if (this.city_geo_name_id != null)
            stringBuilder.append(", city_geo_name_id=").append(this.city_geo_name_id);
        if (this.district_geo_name_id != null)
            stringBuilder.append(", district_geo_name_id=").append(this.district_geo_name_id);
        return AppUtils.replaceRangeAppend(stringBuilder, 0, 2, "FormatCityResponse{", '}');
    }

    @Override
    public Builder newBuilder() {
        // Copies references and the unknown bytes, so an untouched builder rebuilds an equal
        // message.
        Builder builder = new Builder();
        builder.province = this.province;
        builder.province_code = this.province_code;
        builder.city = this.city;
        builder.city_code = this.city_code;
        builder.district = this.district;
        builder.district_code = this.district_code;
        builder.province_geo_name_id = this.province_geo_name_id;
        builder.city_geo_name_id = this.city_geo_name_id;
        builder.district_geo_name_id = this.district_geo_name_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    static {
        // ADAPTER is assigned first in class initialization, before any constructor can pass it to
        // super. The six Long defaults are all boxed zeros.
        ADAPTER = new ProtoAdapter_FormatCityResponse();
        DEFAULT_PROVINCE_CODE = Long.valueOf(0L);
        DEFAULT_CITY_CODE = Long.valueOf(0L);
        DEFAULT_DISTRICT_CODE = Long.valueOf(0L);
        DEFAULT_PROVINCE_GEO_NAME_ID = Long.valueOf(0L);
        DEFAULT_CITY_GEO_NAME_ID = Long.valueOf(0L);
        DEFAULT_DISTRICT_GEO_NAME_ID = Long.valueOf(0L);
    }

    /**
     * The fields are public and can be assigned directly, as newBuilder does. The setters only add
     * chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<FormatCityResponse, Builder> {
        public String city;

        public Long city_code;

        public Long city_geo_name_id;

        public String district;

        public Long district_code;

        public Long district_geo_name_id;

        public String province;

        public Long province_code;

        public Long province_geo_name_id;

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder city_code(Long city_code) {
            this.city_code = city_code;
            return this;
        }

        public Builder city_geo_name_id(Long city_geo_name_id) {
            this.city_geo_name_id = city_geo_name_id;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder district_code(Long district_code) {
            this.district_code = district_code;
            return this;
        }

        public Builder district_geo_name_id(Long district_geo_name_id) {
            this.district_geo_name_id = district_geo_name_id;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder province_code(Long province_code) {
            this.province_code = province_code;
            return this;
        }

        public Builder province_geo_name_id(Long province_geo_name_id) {
            this.province_geo_name_id = province_geo_name_id;
            return this;
        }

        @Override
        public FormatCityResponse build() {
            // buildUnknownFields returns the bytes gathered by addUnknownFields, including those
            // that decode collected from unrecognized tags.
            return new FormatCityResponse(this.province, this.province_code, this.city, this.city_code, this.district, this.district_code, this.province_geo_name_id, this.city_geo_name_id, this.district_geo_name_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_FormatCityResponse extends ProtoAdapter<FormatCityResponse> {
        public ProtoAdapter_FormatCityResponse() {
            // LENGTH_DELIMITED because the message is framed by a byte-length prefix when
            // embedded.
            super(FieldEncoding.LENGTH_DELIMITED, FormatCityResponse.class);
        }

        @Override
        public int encodedSize(FormatCityResponse response) {
            int provinceSize = ProtoAdapter.STRING.encodedSizeWithTag(1, response.province);
            // INT64 values are plain varints. A non-null 0 still costs 2 bytes with its tag, while
            // any negative value costs 11 bytes, because sign extension fills ten varint bytes.
            int provinceCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(2, response.province_code);
            int citySize = ProtoAdapter.STRING.encodedSizeWithTag(3, response.city);
            int cityCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(4, response.city_code);
            int districtSize = ProtoAdapter.STRING.encodedSizeWithTag(5, response.district);
            int districtCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(6, response.district_code);
            int provinceGeoSize = ProtoAdapter.INT64.encodedSizeWithTag(7, response.province_geo_name_id);
            int cityGeoSize = ProtoAdapter.INT64.encodedSizeWithTag(8, response.city_geo_name_id);
            // The total must match exactly what encode writes. When this message is embedded, this
            // total becomes its length prefix, and a mismatch would misframe the following bytes.
            return provinceSize + provinceCodeSize + citySize + cityCodeSize + districtSize + districtCodeSize + provinceGeoSize + cityGeoSize + ProtoAdapter.INT64.encodedSizeWithTag(9, response.district_geo_name_id) + response.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FormatCityResponse response) throws IOException {
            // Writes in ascending tag order 1 to 9 and skips each null field. Decoders accept any
            // order, but keeping this order makes the output match encodedSize field for field.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, response.province);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, response.province_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, response.city);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, response.city_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, response.district);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, response.district_code);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, response.province_geo_name_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, response.city_geo_name_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, response.district_geo_name_id);
            writer.writeBytes(response.unknownFields());
        }

        @Override
        public FormatCityResponse decode(ProtoReader reader) throws IOException {
            FormatCityResponse.Builder builder = new FormatCityResponse.Builder();
            // The token must go back to endMessageAndGetUnknownFields once nextTag returns -1,
            // which marks the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                // Tags may arrive in any order, and a repeated tag overwrites the earlier value.
                // Every case except 1 continues the loop directly, and unknown tags are buffered
                // by readUnknownField.
                switch (tag) {
                    default:
                        reader.readUnknownField(tag);
                        continue;
                    case 9:
                        builder.district_geo_name_id(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 8:
                        builder.city_geo_name_id(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 7:
                        builder.province_geo_name_id(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 6:
                        builder.district_code(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 5:
                        builder.district(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 4:
                        builder.city_code(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 3:
                        builder.city(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 2:
                        builder.province_code(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 1:
                        // Tag 1 leaves the switch here and falls through to the province
                        // assignment below. It is the only path that reaches that line.
                        break;
                }
                builder.province(ProtoAdapter.STRING.decode(reader));
            }
        }

        @Override
        public FormatCityResponse redact(FormatCityResponse response) {
            // No field is hidden. All nine values are kept, and only the unknown bytes are
            // cleared.
            Builder builder = response.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
