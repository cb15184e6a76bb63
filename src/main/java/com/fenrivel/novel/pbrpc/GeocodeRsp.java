/*
 * Wraps a single nested Location message under tag 1 as an immutable protobuf response, encoded
 * and decoded through the Wire runtime. Its adapter hands the nested bytes to Location.ADAPTER and
 * keeps any other tags as raw unknown bytes. build() creates the message from a Builder, and
 * newBuilder() copies it back for editing.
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

public final class GeocodeRsp extends Message<GeocodeRsp, GeocodeRsp.Builder> {
    public static final ProtoAdapter<GeocodeRsp> ADAPTER = new ProtoAdapter_GeocodeRsp();
    private static final long serialVersionUID = 0;

    /**
     * The nested message is read and written by Location.ADAPTER, as the annotation names it.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER", tag = 1)
    public final Location location;

    public GeocodeRsp(Location location) {
        this(location, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeocodeRsp)) {
            return false;
        }
        GeocodeRsp geocodeRsp = (GeocodeRsp) obj;
        // The nested location is compared with its own equals, and the unknown bytes are compared
        // too.
        return unknownFields().equals(geocodeRsp.unknownFields()) && Internal.equals(this.location, geocodeRsp.location);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // The unknown-bytes hash is multiplied by 37 and the location hash added, or zero when
        // location is null. The result is cached unless it is zero.
        int result = (unknownFields().hashCode() * 37) + (this.location != null ? this.location.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.location != null) {
            sb.append(", location=");
            sb.append(this.location);
        }
        // With location unset the text is GeocodeRsp{}. Otherwise the replace strips the leading
        // ", ".
        return sb.replace(0, 2, "GeocodeRsp{").append('}').toString();
    }

    public GeocodeRsp(Location location, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.location = location;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.location = this.location;
        // Unknown bytes are copied so that undeclared fields survive a rebuild.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_GeocodeRsp extends ProtoAdapter<GeocodeRsp> {
        public ProtoAdapter_GeocodeRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GeocodeRsp.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GeocodeRsp decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // A tag of -1 ends the message. If tag 1 appears twice, the later Location
                // replaces the earlier one rather than being merged.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        protoReader.readUnknownField(nextTag);
                    } else {
                        // The nested adapter consumes the length-prefixed bytes of this field
                        // only.
                        builder.location(Location.ADAPTER.decode(protoReader));
                    }
                } else {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, GeocodeRsp geocodeRsp) throws IOException {
            // Nothing is written for a null location. The kept unknown bytes follow.
            Location.ADAPTER.encodeWithTag(protoWriter, 1, geocodeRsp.location);
            protoWriter.writeBytes(geocodeRsp.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GeocodeRsp geocodeRsp) {
            // This must equal the byte count of encode, because it becomes the length prefix when
            // nested.
            return Location.ADAPTER.encodedSizeWithTag(1, geocodeRsp.location) + geocodeRsp.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GeocodeRsp redact(GeocodeRsp geocodeRsp) {
            Builder builder = geocodeRsp.newBuilder();
            // Redaction recurses into the nested message through its own adapter. An unset
            // location is left null.
            Location location = builder.location;
            if (location != null) {
                builder.location = Location.ADAPTER.redact(location);
            }
            // Unknown bytes are dropped only after the nested value is handled.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose location starts null. build() accepts it unset.
     */
    public static final class Builder extends Message.Builder<GeocodeRsp, Builder> {
        public Location location;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GeocodeRsp build() {
            return new GeocodeRsp(this.location, super.buildUnknownFields());
        }
    }
}
