/*
 * Holds a record as an immutable Wire protobuf message: several string fields, an int64
 * identifier, a double confidence and an optional nested LngLat message. It converts to and from
 * the wire format through the nested adapter. Decoding fills a Builder tag by tag and finishes
 * through build and the full constructor, while newBuilder copies an instance back into a Builder
 * for editing. Tags the adapter does not recognize are kept as raw bytes, re-emitted on encode and
 * counted in equality and hashing. Every field, including the nested LngLat, may be null.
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

public final class Town extends Message<Town, Town.Builder> {
    /**
     * One shared codec instance. Every constructor passes it to the Message superclass, which lets
     * the message encode itself.
     */
    public static final ProtoAdapter<Town> ADAPTER = new ProtoAdapter_Town();

    private static final long serialVersionUID = 0L;

    /**
     * These scalar defaults are declared but never applied by the constructor, so an unset field
     * stays null. The nested lng_lat field has no default.
     */
    public static final Long DEFAULT_GEO_NAME_I_D = 0L;

    public static final String DEFAULT_CODE = "";

    public static final String DEFAULT_A_S_C_I_NAME = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_LOCAL_I_D = "";

    public static final Double DEFAULT_CONFIDENCE = 0D;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long geo_name_i_d;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String a_s_c_i_name;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String local_i_d;

    /**
     * Field 6 uses fixed 64-bit encoding. Once set, it always costs 9 bytes on the wire (one key
     * byte and eight data bytes), even when the value is 0.0.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double confidence;

    /**
     * Nested message field, null when absent. It is written as a length-delimited sub-message
     * through LngLat's own adapter.
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER"
    )
    public final LngLat lng_lat;

    /**
     * Constructor for messages created in code: with no unrecognized tags to keep, it passes
     * ByteString.EMPTY.
     */
    public Town(String code, Long geo_name_i_d, String a_s_c_i_name, String name, String local_i_d, Double confidence, LngLat lng_lat) {
        this(code, geo_name_i_d, a_s_c_i_name, name, local_i_d, confidence, lng_lat, ByteString.EMPTY);
    }

    /**
     * Full constructor, used by Builder.build and so by decode. Every field is stored as given
     * with no copying or checks, and unknownFields keeps the bytes of unrecognized tags.
     */
    public Town(String code, Long geo_name_i_d, String a_s_c_i_name, String name, String local_i_d, Double confidence, LngLat lng_lat, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geo_name_i_d = geo_name_i_d;
        this.a_s_c_i_name = a_s_c_i_name;
        this.name = name;
        this.local_i_d = local_i_d;
        this.confidence = confidence;
        this.lng_lat = lng_lat;
    }

    /**
     * Copies each field and the unknown bytes into a new Builder. lng_lat is assigned by
     * reference; it is not rebuilt.
     */
    public Town.Builder newBuilder() {
        Town.Builder builder = new Town.Builder();
        builder.code = this.code;
        builder.geo_name_i_d = this.geo_name_i_d;
        builder.a_s_c_i_name = this.a_s_c_i_name;
        builder.name = this.name;
        builder.local_i_d = this.local_i_d;
        builder.confidence = this.confidence;
        builder.lng_lat = this.lng_lat;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Equal only when every field matches, compared null-aware with the nested LngLat going
     * through its own equals, and the unknown bytes are identical. confidence is compared as a
     * boxed Double, so Double.equals rules apply: NaN equals NaN, and 0.0 differs from -0.0.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof Town)) {
            return false;
        } else {
            Town o = (Town)other;
            boolean sameUnknownFields = this.unknownFields().equals(o.unknownFields());
            boolean sameFields;
            if(Internal.equals(this.code, o.code) && Internal.equals(this.geo_name_i_d, o.geo_name_i_d) && Internal.equals(this.a_s_c_i_name, o.a_s_c_i_name) && Internal.equals(this.name, o.name) && Internal.equals(this.local_i_d, o.local_i_d) && Internal.equals(this.confidence, o.confidence) && Internal.equals(this.lng_lat, o.lng_lat)) {
                sameFields = true;
            } else {
                sameFields = false;
            }

            return sameUnknownFields && sameFields;
        }
    }

    /**
     * Computes a polynomial hash with multiplier 37, starting from the unknown bytes and folding
     * in each field in declaration order, with a null field counting as 0. The result is cached in
     * the inherited hashCode field; a cached 0 is read as not yet computed.
     */
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int hash = this.unknownFields().hashCode() * 37;
            int codeHash;
            if(this.code != null) {
                codeHash = this.code.hashCode();
            } else {
                codeHash = 0;
            }

            hash = (hash + codeHash) * 37;
            int geoNameIdHash;
            if(this.geo_name_i_d != null) {
                geoNameIdHash = this.geo_name_i_d.hashCode();
            } else {
                geoNameIdHash = 0;
            }

            hash = (hash + geoNameIdHash) * 37;
            int asciiNameHash;
            if(this.a_s_c_i_name != null) {
                asciiNameHash = this.a_s_c_i_name.hashCode();
            } else {
                asciiNameHash = 0;
            }

            hash = (hash + asciiNameHash) * 37;
            int nameHash;
            if(this.name != null) {
                nameHash = this.name.hashCode();
            } else {
                nameHash = 0;
            }

            hash = (hash + nameHash) * 37;
            int localIdHash;
            if(this.local_i_d != null) {
                localIdHash = this.local_i_d.hashCode();
            } else {
                localIdHash = 0;
            }

            hash = (hash + localIdHash) * 37;
            int confidenceHash;
            if(this.confidence != null) {
                confidenceHash = this.confidence.hashCode();
            } else {
                confidenceHash = 0;
            }

            // confidence is not folded in before lng_lat's hash is taken; both are combined in the
            // final step instead. (h + confidenceHash) * 37 + lngLatHash gives the same value as
            // folding them in one at a time.
            int lngLatHash;
            if(this.lng_lat != null) {
                lngLatHash = this.lng_lat.hashCode();
            } else {
                lngLatHash = 0;
            }

            result = (hash + confidenceHash) * 37 + lngLatHash;
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each non-null field adds a part that begins with a comma and a space, and null fields are
     * left out. AppUtils.replaceRangeAppend is then given the range 0 to 2, the same length as
     * that leading separator, along with the type-name prefix and a closing brace.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.code != null) {
            builder.append(", code=")
                    .append(this.code);
        }

        if(this.geo_name_i_d != null) {
            builder.append(", geo_name_i_d=")
                    .append(this.geo_name_i_d);
        }

        if(this.a_s_c_i_name != null) {
            builder.append(", a_s_c_i_name=")
                    .append(this.a_s_c_i_name);
        }

        if(this.name != null) {
            builder.append(", name=")
                    .append(this.name);
        }

        if(this.local_i_d != null) {
            builder.append(", local_i_d=")
                    .append(this.local_i_d);
        }

        if(this.confidence != null) {
            builder.append(", confidence=")
                    .append(this.confidence);
        }

        if(this.lng_lat != null) {
            builder.append(", lng_lat=")
                    .append(this.lng_lat);
        }

        return AppUtils.replaceRangeAppend(builder,0, 2, "Town{", '}');
    }

    /**
     * Mutable accumulator with public fields. Because there is no repeated field, the default
     * constructor needs no setup. Each setter stores its value and returns this for chaining.
     */
    public static final class Builder extends Message.Builder<Town, Town.Builder> {

        public String code;

        public Long geo_name_i_d;

        public String a_s_c_i_name;

        public String name;

        public String local_i_d;

        public Double confidence;

        public LngLat lng_lat;

        public Town.Builder code(String code) {
            this.code = code;
            return this;
        }

        public Town.Builder geo_name_i_d(Long geo_name_i_d) {
            this.geo_name_i_d = geo_name_i_d;
            return this;
        }

        public Town.Builder a_s_c_i_name(String a_s_c_i_name) {
            this.a_s_c_i_name = a_s_c_i_name;
            return this;
        }

        public Town.Builder name(String name) {
            this.name = name;
            return this;
        }

        public Town.Builder local_i_d(String local_i_d) {
            this.local_i_d = local_i_d;
            return this;
        }

        public Town.Builder confidence(Double confidence) {
            this.confidence = confidence;
            return this;
        }

        public Town.Builder lng_lat(LngLat lng_lat) {
            this.lng_lat = lng_lat;
            return this;
        }

        /**
         * Passes the current values and the accumulated unknown bytes to the full constructor. Any
         * field never set reaches the message as null.
         */
        public Town build() {
            return new Town(this.code, this.geo_name_i_d, this.a_s_c_i_name, this.name, this.local_i_d, this.confidence, this.lng_lat, super.buildUnknownFields());
        }
    }

    /**
     * Codec for this message. It uses length-delimited encoding so the message can be nested
     * inside others, and it handles tags 1 to 7 in order.
     */
    public static final class ProtoAdapter_Town extends ProtoAdapter<Town> {
        public ProtoAdapter_Town() {
            super(FieldEncoding.LENGTH_DELIMITED, Town.class);
        }

        /**
         * Adds up each field's tagged size, where a null field contributes 0, and then the unknown
         * bytes. For example, code "ab" alone is 4 bytes (key, length, and two characters), a set
         * confidence adds 9, and a set lng_lat adds a key byte, a length varint and LngLat's own
         * encoded size.
         */
        public int encodedSize(Town value) {
            int size = (((((ProtoAdapter.STRING.encodedSizeWithTag(1, value.code) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.geo_name_i_d)) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.a_s_c_i_name)) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.local_i_d)) + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.confidence)) + LngLat.ADAPTER.encodedSizeWithTag(7, value.lng_lat);
            size += value.unknownFields().size();
            return size;
        }

        /**
         * Writes the fields in tag order and skips null ones. The nested lng_lat is written with a
         * length prefix by its adapter, and the preserved unknown bytes go last so they survive a
         * decode-encode round trip.
         */
        public void encode(ProtoWriter writer, Town value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.local_i_d);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.confidence);
            LngLat.ADAPTER.encodeWithTag(writer, 7, value.lng_lat);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the message, then attaches the unknown
         * fields collected under the begin token. If tag 7 appears twice, the later LngLat
         * replaces the earlier one rather than merging with it, because the setter simply
         * overwrites.
         */
        public Town decode(ProtoReader reader) throws IOException {
            Town.Builder builder = new Town.Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    if(tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            builder.code(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.local_i_d(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.confidence(ProtoAdapter.DOUBLE.decode(reader));
                            break;
                        case 7:
                            builder.lng_lat(LngLat.ADAPTER.decode(reader));
                            break;
                        default:
                            // Tags outside 1 to 7 are read here and buffered by the reader, so
                            // they end up in the message's unknown fields.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        /**
         * Returns a copy with the nested LngLat redacted through its own adapter and all unknown
         * bytes dropped. The other fields are copied unchanged, because none of their annotations
         * marks them as redacted.
         */
        public Town redact(Town value) {
            Town.Builder builder = value.newBuilder();
            // The null check keeps an absent lng_lat absent, instead of passing null to LngLat's
            // redact.
            if(builder.lng_lat != null) {
                builder.lng_lat = LngLat.ADAPTER.redact(builder.lng_lat);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
