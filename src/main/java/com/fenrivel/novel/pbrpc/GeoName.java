/*
 * Holds one immutable protobuf message with an int64 id under tag 1 and three strings under tags 2
 * to 4, and converts it to and from the binary wire format through the Wire runtime. The nested
 * adapter reads tags into a Builder, and build() turns the Builder into the immutable message. The
 * adapter writes the fields back in tag order, followed by any raw bytes it kept for tags it does
 * not know. newBuilder() copies every field and those kept bytes, so a message is changed by
 * copying it into a Builder, editing that, and building again.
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

public final class GeoName extends Message<GeoName, GeoName.Builder> {
    /**
     * Shared adapter that every constructor passes to the superclass. It is created during class
     * initialisation, before any instance can exist.
     */
    public static final ProtoAdapter<GeoName> ADAPTER = new ProtoAdapter_GeoName();
    /**
     * Declared defaults for absent fields. Neither decode nor build() applies them, so a field
     * missing from the input stays null instead of taking these values.
     */
    public static final Long DEFAULT_GEO_NAME_ID = 0L;
    public static final String DEFAULT_ISO_CODE = "";
    public static final String DEFAULT_NAME_E_N = "";
    public static final String DEFAULT_NAME_Z_H__C_N = "";
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long geo_name_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String iso_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String name_e_n;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String name_z_h__c_n;

    /**
     * Builds a message that carries no unknown bytes.
     */
    public GeoName(Long geo_name_id, String iso_code, String name_e_n, String name_z_h__c_n) {
        this(geo_name_id, iso_code, name_e_n, name_z_h__c_n, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeoName)) {
            return false;
        }
        GeoName geoName = (GeoName) obj;
        // Unknown bytes are compared too, so messages with equal fields but different kept bytes
        // are unequal. Internal.equals treats two nulls as equal, so an unset field matches only
        // another unset field.
        return unknownFields().equals(geoName.unknownFields()) && Internal.equals(this.geo_name_id, geoName.geo_name_id) && Internal.equals(this.iso_code, geoName.iso_code) && Internal.equals(this.name_e_n, geoName.name_e_n) && Internal.equals(this.name_z_h__c_n, geoName.name_z_h__c_n);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where zero means not yet computed.
        // A message whose real hash is zero is simply recomputed on each call, which gives the
        // same answer because all fields are final.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Each step adds one field's hash, using zero for null, and multiplies by 37, with int
        // overflow wrapping. With all four fields null, the result is the unknown-bytes hash times
        // 37^4, which is 1874161.
        int afterGeoNameId = ((unknownFields().hashCode() * 37) + (this.geo_name_id != null ? this.geo_name_id.hashCode() : 0)) * 37;
        String isoCode = this.iso_code;
        int afterIsoCode = (afterGeoNameId + (isoCode != null ? isoCode.hashCode() : 0)) * 37;
        String nameEn = this.name_e_n;
        int afterNameEn = (afterIsoCode + (nameEn != null ? nameEn.hashCode() : 0)) * 37;
        String nameZhCn = this.name_z_h__c_n;
        int result = afterNameEn + (nameZhCn != null ? nameZhCn.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only non-null fields are printed, and each starts with a comma and a space.
        if (this.geo_name_id != null) {
            sb.append(", geo_name_id=");
            sb.append(this.geo_name_id);
        }
        if (this.iso_code != null) {
            sb.append(", iso_code=");
            sb.append(this.iso_code);
        }
        if (this.name_e_n != null) {
            sb.append(", name_e_n=");
            sb.append(this.name_e_n);
        }
        if (this.name_z_h__c_n != null) {
            sb.append(", name_z_h__c_n=");
            sb.append(this.name_z_h__c_n);
        }
        // Replacing the first two characters drops the comma before the first printed field. For
        // example, geo_name_id=5 alone gives GeoName{geo_name_id=5}. With every field null the
        // buffer is empty, replace clamps its range, and the result is GeoName{}.
        return sb.replace(0, 2, "GeoName{").append('}').toString();
    }

    public GeoName(Long geo_name_id, String iso_code, String name_e_n, String name_z_h__c_n, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.geo_name_id = geo_name_id;
        this.iso_code = iso_code;
        this.name_e_n = name_e_n;
        this.name_z_h__c_n = name_z_h__c_n;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.geo_name_id = this.geo_name_id;
        builder.iso_code = this.iso_code;
        builder.name_e_n = this.name_e_n;
        builder.name_z_h__c_n = this.name_z_h__c_n;
        // Copying the unknown bytes means fields this class does not declare survive a rebuild and
        // re-encode.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_GeoName extends ProtoAdapter<GeoName> {
        public ProtoAdapter_GeoName() {
            // LENGTH_DELIMITED makes this message nest inside a parent as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, GeoName.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GeoName decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // once nextTag reports the end.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // Tags may arrive in any order. If a tag appears twice, the later value overwrites
                // the earlier one in the builder.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            if (nextTag != 3) {
                                if (nextTag != 4) {
                                    // A tag outside 1 to 4 is kept by the reader as raw bytes
                                    // rather than dropped.
                                    protoReader.readUnknownField(nextTag);
                                } else {
                                    builder.name_z_h__c_n(ProtoAdapter.STRING.decode(protoReader));
                                }
                            } else {
                                builder.name_e_n(ProtoAdapter.STRING.decode(protoReader));
                            }
                        } else {
                            builder.iso_code(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        builder.geo_name_id(ProtoAdapter.INT64.decode(protoReader));
                    }
                } else {
                    // A tag of -1 marks the end of this message, and the kept unknown bytes are
                    // attached before building.
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, GeoName geoName) throws IOException {
            // Wire writes nothing for a null value, so unset fields cost no bytes. Fields go out
            // in tag order, then the kept unknown bytes unchanged.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, geoName.geo_name_id);
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            protoAdapter.encodeWithTag(protoWriter, 2, geoName.iso_code);
            protoAdapter.encodeWithTag(protoWriter, 3, geoName.name_e_n);
            protoAdapter.encodeWithTag(protoWriter, 4, geoName.name_z_h__c_n);
            protoWriter.writeBytes(geoName.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GeoName geoName) {
            // This must equal exactly what encode writes, since Wire uses it as the length prefix
            // when the message is nested. Null fields count as zero.
            int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, geoName.geo_name_id);
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            return encodedSizeWithTag + protoAdapter.encodedSizeWithTag(2, geoName.iso_code) + protoAdapter.encodedSizeWithTag(3, geoName.name_e_n) + protoAdapter.encodedSizeWithTag(4, geoName.name_z_h__c_n) + geoName.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GeoName redact(GeoName geoName) {
            // Redaction only strips unknown bytes. No declared field is marked for redaction, so
            // all four values are kept.
            Builder builder = geoName.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields start null. build() accepts any mix of set and unset
     * fields.
     */
    public static final class Builder extends Message.Builder<GeoName, Builder> {
        public Long geo_name_id;
        public String iso_code;
        public String name_e_n;
        public String name_z_h__c_n;

        public Builder geo_name_id(Long geo_name_id) {
            this.geo_name_id = geo_name_id;
            return this;
        }

        public Builder iso_code(String iso_code) {
            this.iso_code = iso_code;
            return this;
        }

        public Builder name_e_n(String name_e_n) {
            this.name_e_n = name_e_n;
            return this;
        }

        public Builder name_z_h__c_n(String name_z_h__c_n) {
            this.name_z_h__c_n = name_z_h__c_n;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GeoName build() {
            // buildUnknownFields returns the bytes added through addUnknownFields, whether they
            // came from decode or from newBuilder.
            return new GeoName(this.geo_name_id, this.iso_code, this.name_e_n, this.name_z_h__c_n, super.buildUnknownFields());
        }
    }
}
