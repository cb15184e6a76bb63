/*
 * Holds a stream count together with the count's period type and its scene as one immutable
 * protobuf message for the Wire library. Instances are built through the nested Builder or the
 * constructors, and are serialized by the nested adapter that every constructor hands to the
 * superclass. Decoding reads tagged fields into a Builder, keeps unrecognized tags and enum
 * numbers as unknown-field bytes, and builds the message at the end. Re-encoding writes those
 * bytes back after the known fields, so data this code cannot interpret survives a round trip.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class StreamCountParam extends Message<StreamCountParam, StreamCountParam.Builder> {
    /**
     * Every constructor passes this single shared instance to the superclass, so encoding any
     * instance goes through ProtoAdapter_StreamCountParam.
     */
    public static final ProtoAdapter<StreamCountParam> ADAPTER = new ProtoAdapter_StreamCountParam();

    private static final long serialVersionUID = 0L;

    /**
     * Neither decode nor build substitutes these defaults: a field absent on the wire stays null,
     * so callers must fall back to these constants themselves.
     */
    public static final Long DEFAULT_STREAM_COUNT = 0L;

    public static final StreamCountType DEFAULT_STREAM_TYPE = StreamCountType.Daily;

    public static final StreamCountScene DEFAULT_SCENE = StreamCountScene.StreamCountScene_Unknown;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long stream_count;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.StreamCountType#ADAPTER"
    )
    public final StreamCountType stream_type;

    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.StreamCountScene#ADAPTER"
    )
    public final StreamCountScene scene;

    /**
     * Starts with no unknown fields; use the four-argument form to carry bytes kept from an
     * earlier decode.
     */
    public StreamCountParam(Long stream_count, StreamCountType stream_type, StreamCountScene scene) {
        this(stream_count, stream_type, scene, ByteString.EMPTY);
    }

    public StreamCountParam(Long stream_count, StreamCountType stream_type,
                            StreamCountScene scene, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.stream_count = stream_count;
        this.stream_type = stream_type;
        this.scene = scene;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.stream_count = stream_count;
        builder.stream_type = stream_type;
        builder.scene = scene;
        // Copying the unknown fields lets a message rebuilt from this builder re-encode the same
        // extra bytes it was decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StreamCountParam)) {
            return false;
        }
        StreamCountParam o = (StreamCountParam) other;
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different preserved bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(stream_count, o.stream_count)
                && Internal.equals(stream_type, o.stream_type)
                && Internal.equals(scene, o.scene);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed; a message
        // whose real hash is 0 simply recomputes the same value on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (stream_count != null ? stream_count.hashCode() : 0);
            result = result * 37 + (stream_type != null ? stream_type.hashCode() : 0);
            result = result * 37 + (scene != null ? scene.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (stream_count != null) builder.append(", stream_count=").append(stream_count);
        if (stream_type != null) builder.append(", stream_type=").append(stream_type);
        if (scene != null) builder.append(", scene=").append(scene);
        // The first field appended starts with ", ", which replace(0, 2, ...) swaps for the class
        // name: stream_count=5 alone gives "StreamCountParam{stream_count=5}", and with every
        // field null the empty builder becomes "StreamCountParam{}".
        return builder.replace(0, 2, "StreamCountParam{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StreamCountParam, Builder> {
        public Long stream_count;

        public StreamCountType stream_type;

        public StreamCountScene scene;

        public Builder() {
        }

        public Builder stream_count(Long stream_count) {
            this.stream_count = stream_count;
            return this;
        }

        public Builder stream_type(StreamCountType stream_type) {
            this.stream_type = stream_type;
            return this;
        }

        public Builder scene(StreamCountScene scene) {
            this.scene = scene;
            return this;
        }

        @Override
        public StreamCountParam build() {
            // Fields are passed as they are, so any field never set stays null rather than taking
            // its DEFAULT_ value.
            return new StreamCountParam(stream_count, stream_type, scene, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_StreamCountParam extends ProtoAdapter<StreamCountParam> {
        public ProtoAdapter_StreamCountParam() {
            super(FieldEncoding.LENGTH_DELIMITED, StreamCountParam.class);
        }

        @Override
        public int encodedSize(StreamCountParam value) {
            // Has to agree byte for byte with encode; Wire omits null fields from both, so a null
            // field adds 0. For example, stream_count 300 costs 1 tag byte plus a 2-byte varint, 3
            // in total, while a negative count costs 11 because an int64 varint takes 10 bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.stream_count)
                    + StreamCountType.ADAPTER.encodedSizeWithTag(2, value.stream_type)
                    + StreamCountScene.ADAPTER.encodedSizeWithTag(3, value.scene)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StreamCountParam value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.stream_count);
            StreamCountType.ADAPTER.encodeWithTag(writer, 2, value.stream_type);
            StreamCountScene.ADAPTER.encodeWithTag(writer, 3, value.scene);
            // Preserved unknown bytes are written after all known fields, whatever order they
            // arrived in.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StreamCountParam decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the end of this message's bytes is reached, which ends the
            // loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.stream_count(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: {
                        try {
                            builder.stream_type(StreamCountType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: {
                        try {
                            builder.scene(StreamCountScene.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // Tags other than 1 to 3 are recorded by the reader and recovered from it
                        // after the loop.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Must come after the loop and use the token from beginMessage; it returns the unknown
            // bytes the reader collected.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public StreamCountParam redact(StreamCountParam value) {
            // Only the unknown fields are dropped; the three known fields hold no nested messages
            // and are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
