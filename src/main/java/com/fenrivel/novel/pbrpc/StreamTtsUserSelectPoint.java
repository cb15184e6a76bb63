/*
 * Records where a user's selection falls in a text-to-speech stream: an int32 sentence index
 * paired with a nested ReaderPoint giving the start position. The immutable message is built
 * through the nested Builder or the constructors and serialized by the nested adapter, which
 * delegates the start point to ReaderPoint's own adapter. Decoding keeps unrecognized tags as
 * unknown-field bytes, which are written back after the known fields on encode. Redaction clears
 * these bytes here and also passes the start point through ReaderPoint's redaction.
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

/**
 * 用户的选择点
 */
public final class StreamTtsUserSelectPoint extends Message<StreamTtsUserSelectPoint, StreamTtsUserSelectPoint.Builder> {
    /**
     * Every constructor hands this one shared adapter to the superclass, so all encoding of
     * instances goes through it.
     */
    public static final ProtoAdapter<StreamTtsUserSelectPoint> ADAPTER = new ProtoAdapter_StreamTtsUserSelectPoint();

    private static final long serialVersionUID = 0L;

    /**
     * Never applied by decode or build; an index missing from the wire stays null, and readers
     * must use this constant themselves.
     */
    public static final Integer DEFAULT_TTS_SENTENCE_INDEX = 0;

    /**
     * 合成第几个
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer tts_sentence_index;

    /**
     * Nested message, field 2; null when absent, and Wire then leaves it out of both the size and
     * the encoding.
     */
    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.ReaderPoint#ADAPTER"
    )
    public final ReaderPoint start_point;

    public StreamTtsUserSelectPoint(Integer tts_sentence_index, ReaderPoint start_point) {
        this(tts_sentence_index, start_point, ByteString.EMPTY);
    }

    public StreamTtsUserSelectPoint(Integer tts_sentence_index, ReaderPoint start_point,
                                    ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tts_sentence_index = tts_sentence_index;
        this.start_point = start_point;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tts_sentence_index = tts_sentence_index;
        builder.start_point = start_point;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StreamTtsUserSelectPoint)) {
            return false;
        }
        StreamTtsUserSelectPoint o = (StreamTtsUserSelectPoint) other;
        // The start point is compared through ReaderPoint's own equals, so equality reaches into
        // the nested message, and the unknown fields must match too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(tts_sentence_index, o.tts_sentence_index)
                && Internal.equals(start_point, o.start_point);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; the nested start
        // point's hash is included.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (tts_sentence_index != null ? tts_sentence_index.hashCode() : 0);
            result = result * 37 + (start_point != null ? start_point.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (tts_sentence_index != null) builder.append(", tts_sentence_index=").append(tts_sentence_index);
        if (start_point != null) builder.append(", start_point=").append(start_point);
        // With only the index 3 set this yields "StreamTtsUserSelectPoint{tts_sentence_index=3}";
        // with nothing set the output is "StreamTtsUserSelectPoint{}".
        return builder.replace(0, 2, "StreamTtsUserSelectPoint{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StreamTtsUserSelectPoint, Builder> {
        public Integer tts_sentence_index;

        public ReaderPoint start_point;

        public Builder() {
        }

        /**
         * 合成第几个
         */
        public Builder tts_sentence_index(Integer tts_sentence_index) {
            this.tts_sentence_index = tts_sentence_index;
            return this;
        }

        public Builder start_point(ReaderPoint start_point) {
            this.start_point = start_point;
            return this;
        }

        @Override
        public StreamTtsUserSelectPoint build() {
            // Unset fields stay null; no default is filled in here.
            return new StreamTtsUserSelectPoint(tts_sentence_index, start_point, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_StreamTtsUserSelectPoint extends ProtoAdapter<StreamTtsUserSelectPoint> {
        public ProtoAdapter_StreamTtsUserSelectPoint() {
            super(FieldEncoding.LENGTH_DELIMITED, StreamTtsUserSelectPoint.class);
        }

        @Override
        public int encodedSize(StreamTtsUserSelectPoint value) {
            // The sum must match what encode writes: index 3 costs 1 tag byte plus a 1-byte
            // varint, 2 in total, while a negative int32 costs 11 because it is sign-extended to a
            // 10-byte varint. The start point adds its tag, a length prefix and its own encoded
            // size.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.tts_sentence_index)
                    + ReaderPoint.ADAPTER.encodedSizeWithTag(2, value.start_point)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StreamTtsUserSelectPoint value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tts_sentence_index);
            ReaderPoint.ADAPTER.encodeWithTag(writer, 2, value.start_point);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StreamTtsUserSelectPoint decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.tts_sentence_index(ProtoAdapter.INT32.decode(reader)); break;
                    // ReaderPoint's adapter reads the length-delimited sub-message, so unknown
                    // fields inside it are kept on that ReaderPoint and not on this message.
                    case 2: builder.start_point(ReaderPoint.ADAPTER.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Collects the unknown tags the reader recorded in the default branch, using the token
            // from beginMessage.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public StreamTtsUserSelectPoint redact(StreamTtsUserSelectPoint value) {
            Builder builder = value.newBuilder();
            // The start point is redacted by its own adapter before this message's unknown fields
            // are cleared, so the nested message is redacted as well.
            if (builder.start_point != null) builder.start_point = ReaderPoint.ADAPTER.redact(builder.start_point);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
