/*
 * An immutable protobuf message for one piece of streamed audio, built on the Wire runtime. It has
 * six optional fields under tags 1 to 6, and tag 6 nests a ReaderSentencePart message. Builder
 * collects values and build() makes the instance, while newBuilder copies an instance back into a
 * Builder. The nested adapter held in ADAPTER is the codec: encode writes the fields in tag order
 * and then the raw unknown bytes, and decode fills a Builder tag by tag. Unrecognised tags are
 * kept as unknown fields, so they survive a decode and encode round trip and also take part in
 * equals and hashCode.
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

public final class StreamAudioFileData extends Message<StreamAudioFileData, StreamAudioFileData.Builder> {
    public static final ProtoAdapter<StreamAudioFileData> ADAPTER = new ProtoAdapter_StreamAudioFileData();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructor nor decode applies these defaults, so a field missing from the wire
     * stays null rather than becoming 0 or an empty string.
     */
    public static final Long DEFAULT_SENTENCE_INDEX = 0L;

    public static final Long DEFAULT_PART_NO = 0L;

    public static final Long DEFAULT_DURATION_MS = 0L;

    public static final String DEFAULT_URI = "";

    public static final Long DEFAULT_PREDICT_DURATION_MS = 0L;

    /**
     * Tag numbers are the field's identity on the wire, so changing one breaks compatibility with
     * any peer that encodes the same schema.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long sentence_index;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long part_no;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long duration_ms;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String uri;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 5
    )
    public final Long predict_duration_ms;

    /**
     * A nested message, which redact processes through its own adapter.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.ReaderSentencePart#ADAPTER",
            tag = 6
    )
    public final ReaderSentencePart reader_sentence_part;

    public StreamAudioFileData(Long sentence_index, Long part_no, Long duration_ms, String uri, Long predict_duration_ms, ReaderSentencePart reader_sentence_part) {
        // Used when there are no unknown fields to keep.
        this(sentence_index, part_no, duration_ms, uri, predict_duration_ms, reader_sentence_part, ByteString.EMPTY);
    }

    public StreamAudioFileData(Long sentence_index, Long part_no, Long duration_ms, String uri, Long predict_duration_ms, ReaderSentencePart reader_sentence_part, ByteString unknownFields) {
        // Any field may be null, meaning absent; nothing here validates or fills in values.
        super(ADAPTER, unknownFields);
        this.sentence_index = sentence_index;
        this.part_no = part_no;
        this.duration_ms = duration_ms;
        this.uri = uri;
        this.predict_duration_ms = predict_duration_ms;
        this.reader_sentence_part = reader_sentence_part;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sentence_index = sentence_index;
        builder.part_no = part_no;
        builder.duration_ms = duration_ms;
        builder.uri = uri;
        builder.predict_duration_ms = predict_duration_ms;
        builder.reader_sentence_part = reader_sentence_part;
        // Unknown fields are copied over so that a modified copy still re-encodes the tags this
        // code does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StreamAudioFileData)) return false;
        StreamAudioFileData o = (StreamAudioFileData) other;
        // Two messages decoded from payloads that differ only in unrecognised tags are not equal,
        // because the unknown bytes are compared first.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(sentence_index, o.sentence_index)
                && Internal.equals(part_no, o.part_no)
                && Internal.equals(duration_ms, o.duration_ms)
                && Internal.equals(uri, o.uri)
                && Internal.equals(predict_duration_ms, o.predict_duration_ms)
                && Internal.equals(reader_sentence_part, o.reader_sentence_part);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field and 0 means not yet computed; since
        // all fields are final, a hash that really is 0 is only recomputed, never wrong.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for example, a running result of 1 with sentence_index 2L gives 1*37+2 = 39.
            result = result * 37 + (sentence_index != null ? sentence_index.hashCode() : 0);
            result = result * 37 + (part_no != null ? part_no.hashCode() : 0);
            result = result * 37 + (duration_ms != null ? duration_ms.hashCode() : 0);
            result = result * 37 + (uri != null ? uri.hashCode() : 0);
            result = result * 37 + (predict_duration_ms != null ? predict_duration_ms.hashCode() : 0);
            result = result * 37 + (reader_sentence_part != null ? reader_sentence_part.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, each with a leading ", ".
        StringBuilder builder = new StringBuilder();
        if (sentence_index != null) builder.append(", sentence_index=").append(sentence_index);
        if (part_no != null) builder.append(", part_no=").append(part_no);
        if (duration_ms != null) builder.append(", duration_ms=").append(duration_ms);
        if (uri != null) builder.append(", uri=").append(uri);
        if (predict_duration_ms != null) builder.append(", predict_duration_ms=").append(predict_duration_ms);
        if (reader_sentence_part != null) builder.append(", reader_sentence_part=").append(reader_sentence_part);
        // The range 0 to 2 covers the ", " in front of the first appended entry, and is passed
        // together with the class-name prefix and closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "StreamAudioFileData{", '}');
    }

    /**
     * The fields are public, so code can assign them directly, as redact does, as well as through
     * the chaining setters.
     */
    public static final class Builder extends Message.Builder<StreamAudioFileData, Builder> {
        public Long sentence_index;

        public Long part_no;

        public Long duration_ms;

        public String uri;

        public Long predict_duration_ms;

        public ReaderSentencePart reader_sentence_part;

        public Builder sentence_index(Long sentence_index) {
            this.sentence_index = sentence_index;
            return this;
        }

        public Builder part_no(Long part_no) {
            this.part_no = part_no;
            return this;
        }

        public Builder duration_ms(Long duration_ms) {
            this.duration_ms = duration_ms;
            return this;
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder predict_duration_ms(Long predict_duration_ms) {
            this.predict_duration_ms = predict_duration_ms;
            return this;
        }

        public Builder reader_sentence_part(ReaderSentencePart reader_sentence_part) {
            this.reader_sentence_part = reader_sentence_part;
            return this;
        }

        @Override
        public StreamAudioFileData build() {
            // No field is required, so build accepts any combination of nulls.
            return new StreamAudioFileData(sentence_index, part_no, duration_ms, uri, predict_duration_ms, reader_sentence_part, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_StreamAudioFileData extends ProtoAdapter<StreamAudioFileData> {
        public ProtoAdapter_StreamAudioFileData() {
            // LENGTH_DELIMITED because, when embedded in another message, this message is written
            // as a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, StreamAudioFileData.class);
        }

        @Override
        public int encodedSize(StreamAudioFileData value) {
            // In Wire, encodedSizeWithTag returns 0 for a null value, so absent fields add
            // nothing. This sum must match exactly what encode writes, because enclosing messages
            // use it as their length prefix.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.sentence_index)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.part_no)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration_ms)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.uri)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.predict_duration_ms)
                    + ReaderSentencePart.ADAPTER.encodedSizeWithTag(6, value.reader_sentence_part)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StreamAudioFileData value) throws IOException {
            // A null field is skipped by encodeWithTag, and the unknown bytes are appended raw
            // after the known fields.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sentence_index);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.part_no);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ms);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.uri);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.predict_duration_ms);
            ReaderSentencePart.ADAPTER.encodeWithTag(writer, 6, value.reader_sentence_part);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StreamAudioFileData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessageAndGetUnknownFields to close this
            // message's scope in the reader.
            long token = reader.beginMessage();
            // nextTag returns -1 once the end of this message is reached.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears more than once, the later value overwrites the earlier one
                    // through the setter.
                    case 1: builder.sentence_index(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.part_no(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.duration_ms(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.uri(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.predict_duration_ms(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.reader_sentence_part(ReaderSentencePart.ADAPTER.decode(reader)); break;
                    // The unrecognised field is buffered by the reader and returned by
                    // endMessageAndGetUnknownFields, not discarded.
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public StreamAudioFileData redact(StreamAudioFileData value) {
            Builder builder = value.newBuilder();
            // Only the nested message goes through redaction here; the five scalar fields carry no
            // redaction marking and are kept as they are.
            if (builder.reader_sentence_part != null) builder.reader_sentence_part = ReaderSentencePart.ADAPTER.redact(builder.reader_sentence_part);
            // Unknown fields are dropped because their content cannot be checked for anything that
            // would need redacting.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
