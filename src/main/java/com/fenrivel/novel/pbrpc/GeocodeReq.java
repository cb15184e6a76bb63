/*
 * Carries a request of four optional strings: raw_gps_info under tag 1, ip under tag 2,
 * iso_language under tag 3 and world_view under tag 4. It is encoded and decoded through the Wire
 * runtime. The field declarations are not in tag order, but the constructors, equals, hashCode,
 * toString and the adapter all follow tag order 1 to 4. Decoding fills a Builder whose build()
 * creates the immutable message. newBuilder() goes the other way, copying every field and kept
 * unknown bytes for editing.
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

public final class GeocodeReq extends Message<GeocodeReq, GeocodeReq.Builder> {
    /**
     * Adapter shared by all instances and passed to the superclass in the main constructor.
     */
    public static final ProtoAdapter<GeocodeReq> ADAPTER = new ProtoAdapter_GeocodeReq();
    /**
     * These defaults are never substituted by decode or build(), so an absent field stays null.
     */
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_ISO_LANGUAGE = "";
    public static final String DEFAULT_RAW_GPS_INFO = "";
    public static final String DEFAULT_WORLD_VIEW = "";
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String ip;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String iso_language;

    /**
     * Declared third but uses tag 1. That is why it comes first in the constructors, in encoding
     * and in the hash.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String raw_gps_info;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String world_view;

    /**
     * Parameter order follows the tags, not the field declarations. This form keeps no unknown
     * bytes.
     */
    public GeocodeReq(String raw_gps_info, String ip, String iso_language, String world_view) {
        this(raw_gps_info, ip, iso_language, world_view, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeocodeReq)) {
            return false;
        }
        GeocodeReq geocodeReq = (GeocodeReq) obj;
        // Unknown bytes take part in equality. Internal.equals compares null-safely, so two unset
        // fields are equal.
        return unknownFields().equals(geocodeReq.unknownFields()) && Internal.equals(this.raw_gps_info, geocodeReq.raw_gps_info) && Internal.equals(this.ip, geocodeReq.ip) && Internal.equals(this.iso_language, geocodeReq.iso_language) && Internal.equals(this.world_view, geocodeReq.world_view);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A zero cache value means no hash has been stored yet, so a real hash of zero is
        // recomputed each time with the same result.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Starts from the unknown-bytes hash and, per field in tag order, adds the field's hash or
        // zero and multiplies by 37. For example, if only world_view is set, the result is that
        // hash times 1874161 plus the world_view hash, wrapping on overflow.
        int afterRawGpsInfo = ((unknownFields().hashCode() * 37) + (this.raw_gps_info != null ? this.raw_gps_info.hashCode() : 0)) * 37;
        String ipValue = this.ip;
        int afterIp = (afterRawGpsInfo + (ipValue != null ? ipValue.hashCode() : 0)) * 37;
        String isoLanguage = this.iso_language;
        int afterIsoLanguage = (afterIp + (isoLanguage != null ? isoLanguage.hashCode() : 0)) * 37;
        String worldView = this.world_view;
        int result = afterIsoLanguage + (worldView != null ? worldView.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Unset fields are left out of the text entirely.
        if (this.raw_gps_info != null) {
            sb.append(", raw_gps_info=");
            sb.append(this.raw_gps_info);
        }
        if (this.ip != null) {
            sb.append(", ip=");
            sb.append(this.ip);
        }
        if (this.iso_language != null) {
            sb.append(", iso_language=");
            sb.append(this.iso_language);
        }
        if (this.world_view != null) {
            sb.append(", world_view=");
            sb.append(this.world_view);
        }
        // The replace removes the ", " before the first printed field. With only ip set to a value
        // v, the text is GeocodeReq{ip=v}, and with nothing set it is GeocodeReq{}.
        return sb.replace(0, 2, "GeocodeReq{").append('}').toString();
    }

    /**
     * Used by build() and by the short constructor. The unknown bytes go to the superclass so they
     * can be written out again.
     */
    public GeocodeReq(String raw_gps_info, String ip, String iso_language, String world_view, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.raw_gps_info = raw_gps_info;
        this.ip = ip;
        this.iso_language = iso_language;
        this.world_view = world_view;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.raw_gps_info = this.raw_gps_info;
        builder.ip = this.ip;
        builder.iso_language = this.iso_language;
        builder.world_view = this.world_view;
        // Carrying unknown bytes into the builder keeps undeclared fields across an edit and
        // rebuild.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_GeocodeReq extends ProtoAdapter<GeocodeReq> {
        public ProtoAdapter_GeocodeReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GeocodeReq.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GeocodeReq decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // This token marks where the message starts and must be passed to
            // endMessageAndGetUnknownFields at the end.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // Fields can arrive in any order. A repeated tag overwrites the builder's earlier
                // value.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            if (nextTag != 3) {
                                if (nextTag != 4) {
                                    // Any tag other than 1 to 4 is buffered by the reader as an
                                    // unknown field.
                                    protoReader.readUnknownField(nextTag);
                                } else {
                                    builder.world_view(ProtoAdapter.STRING.decode(protoReader));
                                }
                            } else {
                                builder.iso_language(ProtoAdapter.STRING.decode(protoReader));
                            }
                        } else {
                            builder.ip(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        builder.raw_gps_info(ProtoAdapter.STRING.decode(protoReader));
                    }
                } else {
                    // A tag of -1 ends the message, and the buffered unknown fields are attached
                    // before building.
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, GeocodeReq geocodeReq) throws IOException {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // A null value writes nothing. Fields go out in tag order, and the kept unknown bytes
            // follow.
            protoAdapter.encodeWithTag(protoWriter, 1, geocodeReq.raw_gps_info);
            protoAdapter.encodeWithTag(protoWriter, 2, geocodeReq.ip);
            protoAdapter.encodeWithTag(protoWriter, 3, geocodeReq.iso_language);
            protoAdapter.encodeWithTag(protoWriter, 4, geocodeReq.world_view);
            protoWriter.writeBytes(geocodeReq.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GeocodeReq geocodeReq) {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // This sum must match encode byte for byte, because Wire writes it as the length
            // prefix when the message is nested.
            return protoAdapter.encodedSizeWithTag(1, geocodeReq.raw_gps_info) + protoAdapter.encodedSizeWithTag(2, geocodeReq.ip) + protoAdapter.encodedSizeWithTag(3, geocodeReq.iso_language) + protoAdapter.encodedSizeWithTag(4, geocodeReq.world_view) + geocodeReq.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GeocodeReq redact(GeocodeReq geocodeReq) {
            // Only unknown bytes are removed, and all four strings are kept.
            Builder builder = geocodeReq.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields that start null. Setters return the builder for chaining.
     */
    public static final class Builder extends Message.Builder<GeocodeReq, Builder> {
        public String ip;
        public String iso_language;
        public String raw_gps_info;
        public String world_view;

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        public Builder raw_gps_info(String raw_gps_info) {
            this.raw_gps_info = raw_gps_info;
            return this;
        }

        public Builder world_view(String world_view) {
            this.world_view = world_view;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GeocodeReq build() {
            // The builder's fields are passed in tag order, together with the unknown bytes
            // collected through addUnknownFields.
            return new GeocodeReq(this.raw_gps_info, this.ip, this.iso_language, this.world_view, super.buildUnknownFields());
        }
    }
}
