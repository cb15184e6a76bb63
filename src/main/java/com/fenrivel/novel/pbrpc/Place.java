/*
 * Models a place as an immutable protobuf message for the Wire runtime, with ten string fields,
 * one 64-bit number, two repeated string lists and three repeated lists of nested POI and
 * BusinessArea messages, each bound to a fixed tag from 1 to 16. Instances are made by
 * Builder.build, which passes the builder and the unknown-field bytes to the constructor, or by
 * ProtoAdapter_Place.decode, which fills a Builder tag by tag and then builds it. newBuilder turns
 * a message back into an editable Builder. The adapter's encodedSize, encode, decode and redact
 * all walk the fields in the same tag order. Fields with unrecognized tags are kept as raw bytes,
 * so they survive a decode followed by a re-encode.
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

public final class Place extends Message<Place, Place.Builder> {
    /**
     * This one shared adapter is passed to the superclass in the constructor, and all encoding,
     * decoding and redaction of this type runs through it. Other messages can name it in their
     * WireField annotations, the way this class names POI#ADAPTER.
     */
    public static final ProtoAdapter<Place> ADAPTER = new ProtoAdapter_Place();
    public static final String DEFAULT_ADMIN_AREA = "";
    public static final String DEFAULT_FEATURE_CODE = "";
    public static final Long DEFAULT_GEO_NAME_I_D = 0L;
    public static final String DEFAULT_LOCALITY = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_POSTAL_CODE = "";
    public static final String DEFAULT_SUB_ADMIN_AREA = "";
    public static final String DEFAULT_SUB_LOCALITY = "";
    public static final String DEFAULT_SUB_THOROUGHFARE = "";
    public static final String DEFAULT_THOROUGHFARE = "";
    public static final String DEFAULT_TIME_ZONE = "";
    private static final long serialVersionUID = 0;
    /**
     * Each WireField names the adapter and tag for its field, and REPEATED marks the list fields.
     * These tags must stay equal to the numbers hard-coded in ProtoAdapter_Place's encodedSize,
     * encode and decode, or the annotations and the adapter would describe different wire layouts.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 1)
    public final List<String> address_lines;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String admin_area;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 4)
    public final List<String> areas_of_interest;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String sub_admin_area;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String locality;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String sub_locality;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String thoroughfare;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String sub_thoroughfare;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String postal_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public final String feature_code;
    /**
     * Holds a 64-bit value that is read and written with INT64 varint encoding. It stays null when
     * tag 12 never appears in the input.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 12)
    public final Long geo_name_i_d;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String time_zone;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.POI#ADAPTER", label = WireField.Label.REPEATED, tag = 14)
    public final List<POI> aoi;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.POI#ADAPTER", label = WireField.Label.REPEATED, tag = 15)
    public final List<POI> poi;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.BusinessArea#ADAPTER", label = WireField.Label.REPEATED, tag = 16)
    public final List<BusinessArea> businessarea;

    /**
     * Each list is taken through Internal.immutableCopyOf with its field name, so the message's
     * lists cannot be changed and later edits to the builder's lists do not reach it. The
     * byteString argument carries the unknown-field bytes, which the superclass stores and
     * unknownFields() returns. Singular fields are taken as references and may be null.
     */
    public Place(Builder builder, ByteString byteString) {
        super(ADAPTER, byteString);
        this.address_lines = Internal.immutableCopyOf("address_lines", builder.address_lines);
        this.admin_area = builder.admin_area;
        this.name = builder.name;
        this.areas_of_interest = Internal.immutableCopyOf("areas_of_interest", builder.areas_of_interest);
        this.sub_admin_area = builder.sub_admin_area;
        this.locality = builder.locality;
        this.sub_locality = builder.sub_locality;
        this.thoroughfare = builder.thoroughfare;
        this.sub_thoroughfare = builder.sub_thoroughfare;
        this.postal_code = builder.postal_code;
        this.feature_code = builder.feature_code;
        this.geo_name_i_d = builder.geo_name_i_d;
        this.time_zone = builder.time_zone;
        this.aoi = Internal.immutableCopyOf("aoi", builder.aoi);
        this.poi = Internal.immutableCopyOf("poi", builder.poi);
        this.businessarea = Internal.immutableCopyOf("businessarea", builder.businessarea);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Place)) {
            return false;
        }
        Place that = (Place) other;
        // Unknown fields are compared first, then every field in tag order. Internal.equals treats
        // two nulls as equal. The lists are compared with List.equals directly, because the
        // constructor always sets them through immutableCopyOf.
        return unknownFields().equals(that.unknownFields()) && this.address_lines.equals(that.address_lines) && Internal.equals(this.admin_area, that.admin_area) && Internal.equals(this.name, that.name) && this.areas_of_interest.equals(that.areas_of_interest) && Internal.equals(this.sub_admin_area, that.sub_admin_area) && Internal.equals(this.locality, that.locality) && Internal.equals(this.sub_locality, that.sub_locality) && Internal.equals(this.thoroughfare, that.thoroughfare) && Internal.equals(this.sub_thoroughfare, that.sub_thoroughfare) && Internal.equals(this.postal_code, that.postal_code) && Internal.equals(this.feature_code, that.feature_code) && Internal.equals(this.geo_name_i_d, that.geo_name_i_d) && Internal.equals(this.time_zone, that.time_zone) && this.aoi.equals(that.aoi) && this.poi.equals(that.poi) && this.businessarea.equals(that.businessarea);
    }

    @Override
    public int hashCode() {
        // The result is cached in the superclass's hashCode field, and zero means the hash has not
        // been computed yet. A message whose hash really comes out as zero is therefore recomputed
        // on every call, but it gets the same value each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The seed is the unknown-field hash times 37. Each singular field then does (result + its
        // hash, or 0 if null) * 37, and each list goes through AppUtils.hashListScaled with the
        // running result and factor 37. For example, a null admin_area adds 0, so after that step
        // the result is just the previous result times 37. The fields are the same ones equals
        // compares, so equal messages get equal hashes.
        int result = AppUtils.hashListScaled(this.address_lines, unknownFields().hashCode() * 37, 37);
        result = (result + (this.admin_area != null ? this.admin_area.hashCode() : 0)) * 37;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 37;
        result = AppUtils.hashListScaled(this.areas_of_interest, result, 37);
        result = (result + (this.sub_admin_area != null ? this.sub_admin_area.hashCode() : 0)) * 37;
        result = (result + (this.locality != null ? this.locality.hashCode() : 0)) * 37;
        result = (result + (this.sub_locality != null ? this.sub_locality.hashCode() : 0)) * 37;
        result = (result + (this.thoroughfare != null ? this.thoroughfare.hashCode() : 0)) * 37;
        result = (result + (this.sub_thoroughfare != null ? this.sub_thoroughfare.hashCode() : 0)) * 37;
        result = (result + (this.postal_code != null ? this.postal_code.hashCode() : 0)) * 37;
        result = (result + (this.feature_code != null ? this.feature_code.hashCode() : 0)) * 37;
        result = (result + (this.geo_name_i_d != null ? this.geo_name_i_d.hashCode() : 0)) * 37;
        result = (result + (this.time_zone != null ? this.time_zone.hashCode() : 0)) * 37;
        result = AppUtils.hashListScaled(this.aoi, result, 37);
        // The businessarea list's own List.hashCode is added to the final step without another
        // factor of 37, and that sum is the value that gets cached.
        result = AppUtils.hashListScaled(this.poi, result, 37) + this.businessarea.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        // Only fields that are set are printed. Singular fields appear when non-null and lists
        // when non-empty, and each entry starts with ", ". For example, name "Park" plus locality
        // "Main" builds ", name=Park, locality=Main" before the final step.
        StringBuilder sb = new StringBuilder();
        if (!this.address_lines.isEmpty()) {
            sb.append(", address_lines=");
            sb.append(this.address_lines);
        }
        if (this.admin_area != null) {
            sb.append(", admin_area=");
            sb.append(this.admin_area);
        }
        if (this.name != null) {
            sb.append(", name=");
            sb.append(this.name);
        }
        if (!this.areas_of_interest.isEmpty()) {
            sb.append(", areas_of_interest=");
            sb.append(this.areas_of_interest);
        }
        if (this.sub_admin_area != null) {
            sb.append(", sub_admin_area=");
            sb.append(this.sub_admin_area);
        }
        if (this.locality != null) {
            sb.append(", locality=");
            sb.append(this.locality);
        }
        if (this.sub_locality != null) {
            sb.append(", sub_locality=");
            sb.append(this.sub_locality);
        }
        if (this.thoroughfare != null) {
            sb.append(", thoroughfare=");
            sb.append(this.thoroughfare);
        }
        if (this.sub_thoroughfare != null) {
            sb.append(", sub_thoroughfare=");
            sb.append(this.sub_thoroughfare);
        }
        if (this.postal_code != null) {
            sb.append(", postal_code=");
            sb.append(this.postal_code);
        }
        if (this.feature_code != null) {
            sb.append(", feature_code=");
            sb.append(this.feature_code);
        }
        if (this.geo_name_i_d != null) {
            sb.append(", geo_name_i_d=");
            sb.append(this.geo_name_i_d);
        }
        if (this.time_zone != null) {
            sb.append(", time_zone=");
            sb.append(this.time_zone);
        }
        if (!this.aoi.isEmpty()) {
            sb.append(", aoi=");
            sb.append(this.aoi);
        }
        if (!this.poi.isEmpty()) {
            sb.append(", poi=");
            sb.append(this.poi);
        }
        if (!this.businessarea.isEmpty()) {
            sb.append(", businessarea=");
            sb.append(this.businessarea);
        }
        // The range 0 to 2 covers the leading ", " that the first printed field brings. It is
        // passed to AppUtils.replaceRangeAppend together with the "Place{" prefix and the closing
        // '}' to form the returned text.
        return AppUtils.replaceRangeAppend(sb, 0, 2, "Place{", '}');
    }

    /**
     * Every list goes through Internal.copyOf, so the builder gets its own mutable lists and this
     * message's immutable lists stay untouched. Unknown fields are carried over, so a message
     * rebuilt from this builder keeps them.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.address_lines = Internal.copyOf(this.address_lines);
        builder.admin_area = this.admin_area;
        builder.name = this.name;
        builder.areas_of_interest = Internal.copyOf(this.areas_of_interest);
        builder.sub_admin_area = this.sub_admin_area;
        builder.locality = this.locality;
        builder.sub_locality = this.sub_locality;
        builder.thoroughfare = this.thoroughfare;
        builder.sub_thoroughfare = this.sub_thoroughfare;
        builder.postal_code = this.postal_code;
        builder.feature_code = this.feature_code;
        builder.geo_name_i_d = this.geo_name_i_d;
        builder.time_zone = this.time_zone;
        builder.aoi = Internal.copyOf(this.aoi);
        builder.poi = Internal.copyOf(this.poi);
        builder.businessarea = Internal.copyOf(this.businessarea);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable staging area filled either by decode or by caller code before build. Its fields are
     * public, so they can be assigned directly or through the fluent setters, which return this
     * for chaining.
     */
    public static final class Builder extends Message.Builder<Place, Builder> {
        public String admin_area;
        /**
         * Each list field starts as an empty mutable list, so decode can append repeated entries
         * with add without calling a setter first.
         */
        public List<POI> aoi = Internal.newMutableList();
        public String feature_code;
        public Long geo_name_i_d;
        public String locality;
        public String name;
        public String postal_code;
        public List<POI> poi = Internal.newMutableList();
        public String sub_admin_area;
        public String sub_locality;
        public String sub_thoroughfare;
        public String thoroughfare;
        public String time_zone;
        public List<String> address_lines = Internal.newMutableList();
        public List<String> areas_of_interest = Internal.newMutableList();
        public List<BusinessArea> businessarea = Internal.newMutableList();

        @Override
        public Place build() {
            // buildUnknownFields collects the bytes added through addUnknownFields. Each call
            // makes a new message from the builder's current state, so the builder can be reused
            // after build.
            return new Place(this, super.buildUnknownFields());
        }

        /**
         * Each list setter checks that no element is null and then keeps the caller's list itself
         * rather than a copy. Edits to that list made before build still show up in the built
         * message, because the copy is only made in the constructor.
         */
        public Builder address_lines(List<String> address_lines) {
            Internal.checkElementsNotNull(address_lines);
            this.address_lines = address_lines;
            return this;
        }

        /**
         * Each singular setter stores the value as given, including null. Null leaves the field
         * unset, so encoding skips it and toString omits it.
         */
        public Builder admin_area(String admin_area) {
            this.admin_area = admin_area;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder areas_of_interest(List<String> areas_of_interest) {
            Internal.checkElementsNotNull(areas_of_interest);
            this.areas_of_interest = areas_of_interest;
            return this;
        }

        public Builder sub_admin_area(String sub_admin_area) {
            this.sub_admin_area = sub_admin_area;
            return this;
        }

        public Builder locality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder sub_locality(String sub_locality) {
            this.sub_locality = sub_locality;
            return this;
        }

        public Builder thoroughfare(String thoroughfare) {
            this.thoroughfare = thoroughfare;
            return this;
        }

        public Builder sub_thoroughfare(String sub_thoroughfare) {
            this.sub_thoroughfare = sub_thoroughfare;
            return this;
        }

        public Builder postal_code(String postal_code) {
            this.postal_code = postal_code;
            return this;
        }

        public Builder feature_code(String feature_code) {
            this.feature_code = feature_code;
            return this;
        }

        public Builder geo_name_i_d(Long geo_name_i_d) {
            this.geo_name_i_d = geo_name_i_d;
            return this;
        }

        public Builder time_zone(String time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        public Builder aoi(List<POI> aoi) {
            Internal.checkElementsNotNull(aoi);
            this.aoi = aoi;
            return this;
        }

        public Builder poi(List<POI> poi) {
            Internal.checkElementsNotNull(poi);
            this.poi = poi;
            return this;
        }

        public Builder businessarea(List<BusinessArea> businessarea) {
            Internal.checkElementsNotNull(businessarea);
            this.businessarea = businessarea;
            return this;
        }
    }

    /**
     * Uses LENGTH_DELIMITED because a Place travels as a length-prefixed byte block whenever it is
     * nested inside another message.
     */
    public static final class ProtoAdapter_Place extends ProtoAdapter<Place> {
        public ProtoAdapter_Place() {
            super(FieldEncoding.LENGTH_DELIMITED, Place.class);
        }

        @Override
        public int encodedSize(Place value) {
            // The size is the tagged size of each field in tag order, plus the raw length of the
            // unknown fields. It must count exactly what encode writes, since a writer nesting
            // this message uses this number as the length prefix. Null singular fields and empty
            // lists add nothing.
            int encodedSizeWithTag = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.address_lines) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.admin_area) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.areas_of_interest) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.sub_admin_area) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.locality) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sub_locality) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.thoroughfare) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.sub_thoroughfare) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.postal_code) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.feature_code) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.geo_name_i_d) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.time_zone) + POI.ADAPTER.asRepeated().encodedSizeWithTag(14, value.aoi) + POI.ADAPTER.asRepeated().encodedSizeWithTag(15, value.poi) + BusinessArea.ADAPTER.asRepeated().encodedSizeWithTag(16, value.businessarea);
            return value.unknownFields().size() + encodedSizeWithTag;
        }

        @Override
        public void encode(ProtoWriter writer, Place value) throws IOException {
            // Fields are written in ascending tag order. Each repeated field writes one tagged
            // entry per element and keeps the list's order.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.address_lines);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.admin_area);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.areas_of_interest);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sub_admin_area);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locality);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sub_locality);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.thoroughfare);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sub_thoroughfare);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.postal_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.feature_code);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.geo_name_i_d);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.time_zone);
            POI.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.aoi);
            POI.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.poi);
            BusinessArea.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.businessarea);
            // Unknown fields go last as raw bytes that already contain their own tags, so tags
            // this class does not define come out the same way they came in.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Place decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that marks this message's bounds. nextTag returns -1
            // when those bounds end, and the same token must then be passed to
            // endMessageAndGetUnknownFields.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    // Singular tags go through their setters, so when a tag repeats, the last
                    // value wins: tag 3 read as "A" then "B" leaves name as "B". Repeated tags
                    // append instead: tag 1 read as "x" then "y" gives address_lines [x, y].
                    switch (nextTag) {
                        case 1:
                            builder.address_lines.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.admin_area(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.areas_of_interest.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.sub_admin_area(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.locality(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.sub_locality(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.thoroughfare(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 9:
                            builder.sub_thoroughfare(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 10:
                            builder.postal_code(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 11:
                            builder.feature_code(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 12:
                            builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 13:
                            builder.time_zone(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 14:
                            // Each occurrence of tag 14 or tag 15 decodes one nested POI with its
                            // own adapter and appends it. Both tags use the same nested type but
                            // fill separate lists.
                            builder.aoi.add(POI.ADAPTER.decode(reader));
                            break;
                        case 15:
                            builder.poi.add(POI.ADAPTER.decode(reader));
                            break;
                        case 16:
                            builder.businessarea.add(BusinessArea.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any tag outside 1 to 16 is read and held by the reader instead of
                            // being dropped, so input carrying fields this class does not define
                            // still decodes.
                            reader.readUnknownField(nextTag);
                            break;
                    }
                } else {
                    // The reader's collected unknown fields move into the builder here, which is
                    // how encode can later write them back out.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public Place redact(Place value) {
            // Redaction works on a copy from newBuilder, so the input message is left unchanged.
            // Only the three nested-message lists go through redactElements, which replaces each
            // element with its adapter's redacted form. The strings, the number and the string
            // lists are kept, and the unknown fields are dropped.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.aoi, POI.ADAPTER);
            Internal.redactElements(builder.poi, POI.ADAPTER);
            Internal.redactElements(builder.businessarea, BusinessArea.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
