/*
 * Wire protobuf message with final fields, carrying eleven optional values: int64 on tags 1, 2, 9
 * and 10, bool on tag 3, int32 on tags 4 to 7, a string on tag 8 and a nested PositionV2 on tag
 * 11. Instances come from the constructors, from Builder, or from ADAPTER.decode. ADAPTER.decode
 * fills a Builder tag by tag, keeps unrecognized tags as unknown fields and then calls build().
 * ADAPTER.encode and encodedSize walk the same tags in order and add the retained unknown bytes,
 * while redact works on a copy made by newBuilder. equals, hashCode and toString treat a null
 * field as absent.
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

public final class AudioTimePoint extends Message<AudioTimePoint, AudioTimePoint.Builder> {
    /**
     * Shared codec for this type: the constructor hands it to the Message base class, and the
     * size, encode, decode and redact logic lives in ProtoAdapter_AudioTimePoint below.
     */
    public static final ProtoAdapter<AudioTimePoint> ADAPTER = new ProtoAdapter_AudioTimePoint();

    private static final long serialVersionUID = 0L;

    /**
     * One default per scalar field; the constructors and build() store a null field as null and do
     * not substitute these constants.
     */
    public static final Long DEFAULT_START_TIME = 0L;

    public static final Long DEFAULT_END_TIME = 0L;

    public static final Boolean DEFAULT_IS_TITLE = false;

    public static final Integer DEFAULT_START_PARA = 0;

    public static final Integer DEFAULT_START_PARA_OFF = 0;

    public static final Integer DEFAULT_END_PARA = 0;

    public static final Integer DEFAULT_END_PARA_OFF = 0;

    public static final String DEFAULT_CONTENT_MD5 = "";

    public static final Long DEFAULT_AUDIO_ITEM_ID = 0L;

    public static final Long DEFAULT_NOVEL_ITEM_ID = 0L;

    /**
     * 音频开始时间
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long start_time;

    /**
     * 音频结束时间
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long end_time;

    /**
     * Tag 3, bool; like every field here it is boxed, so null marks a value that was never set or
     * whose tag did not appear during decode.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 3
    )
    public final Boolean is_title;

    /**
     * 对应的段落id
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer start_para;

    /**
     * 段落内的偏移
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer start_para_off;

    /**
     * 对应的段落id
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public final Integer end_para;

    /**
     * 段落内的偏移
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 7
    )
    public final Integer end_para_off;

    /**
     * Tag 8, written by ProtoAdapter.STRING as length-prefixed UTF-8 bytes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String content_md5;

    /**
     * Tags 9 and 10 are int64 varints: a value such as 300 costs one key byte plus two data bytes,
     * while any negative value takes ten data bytes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 9
    )
    public final Long audio_item_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 10
    )
    public final Long novel_item_id;

    /**
     * Tag 11, read and written through PositionV2.ADAPTER; it is the only field that redact()
     * rewrites.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.PositionV2#ADAPTER",
            tag = 11
    )
    public final PositionV2 position_v2;

    /**
     * For values built in code there is no unrecognized wire data, so ByteString.EMPTY is passed
     * on.
     */
    public AudioTimePoint(Long start_time, Long end_time, Boolean is_title, Integer start_para,
                          Integer start_para_off, Integer end_para, Integer end_para_off, String content_md5,
                          Long audio_item_id, Long novel_item_id, PositionV2 position_v2) {
        this(start_time, end_time, is_title, start_para, start_para_off, end_para, end_para_off, content_md5, audio_item_id, novel_item_id, position_v2, ByteString.EMPTY);
    }

    public AudioTimePoint(Long start_time, Long end_time, Boolean is_title, Integer start_para,
                          Integer start_para_off, Integer end_para, Integer end_para_off, String content_md5,
                          Long audio_item_id, Long novel_item_id, PositionV2 position_v2, ByteString unknownFields) {
        // The base class keeps the unknown bytes so encode can write them back and equals and
        // hashCode can include them.
        super(ADAPTER, unknownFields);
        this.start_time = start_time;
        this.end_time = end_time;
        this.is_title = is_title;
        this.start_para = start_para;
        this.start_para_off = start_para_off;
        this.end_para = end_para;
        this.end_para_off = end_para_off;
        this.content_md5 = content_md5;
        this.audio_item_id = audio_item_id;
        this.novel_item_id = novel_item_id;
        this.position_v2 = position_v2;
    }

    /**
     * Copies every field plus the retained unknown bytes into a fresh Builder, so a caller can
     * change some fields and build a new message while this one, whose fields are final, stays as
     * it is.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time = start_time;
        builder.end_time = end_time;
        builder.is_title = is_title;
        builder.start_para = start_para;
        builder.start_para_off = start_para_off;
        builder.end_para = end_para;
        builder.end_para_off = end_para_off;
        builder.content_md5 = content_md5;
        builder.audio_item_id = audio_item_id;
        builder.novel_item_id = novel_item_id;
        builder.position_v2 = position_v2;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AudioTimePoint)) return false;
        AudioTimePoint o = (AudioTimePoint) other;
        // Unknown fields are compared first, so two messages with the same eleven values but
        // different unrecognized wire data are unequal; Internal.equals counts two nulls as equal
        // and null against a value as unequal.
        return unknownFields().equals(o.unknownFields())
               && Internal.equals(start_time, o.start_time)
               && Internal.equals(end_time, o.end_time)
               && Internal.equals(is_title, o.is_title)
               && Internal.equals(start_para, o.start_para)
               && Internal.equals(start_para_off, o.start_para_off)
               && Internal.equals(end_para, o.end_para)
               && Internal.equals(end_para_off, o.end_para_off)
               && Internal.equals(content_md5, o.content_md5)
               && Internal.equals(audio_item_id, o.audio_item_id)
               && Internal.equals(novel_item_id, o.novel_item_id)
               && Internal.equals(position_v2, o.position_v2);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field of the Message base class and 0 means not yet computed, so a
        // message whose hash really comes out as 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field hash, or 0 for null, wrapping on int
            // overflow; with start_time = 5 this gives previous * 37 + 5, because Long.hashCode(5)
            // is 5.
            result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
            result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
            result = result * 37 + (is_title != null ? is_title.hashCode() : 0);
            result = result * 37 + (start_para != null ? start_para.hashCode() : 0);
            result = result * 37 + (start_para_off != null ? start_para_off.hashCode() : 0);
            result = result * 37 + (end_para != null ? end_para.hashCode() : 0);
            result = result * 37 + (end_para_off != null ? end_para_off.hashCode() : 0);
            result = result * 37 + (content_md5 != null ? content_md5.hashCode() : 0);
            result = result * 37 + (audio_item_id != null ? audio_item_id.hashCode() : 0);
            result = result * 37 + (novel_item_id != null ? novel_item_id.hashCode() : 0);
            result = result * 37 + (position_v2 != null ? position_v2.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, each led by ", "; the range 0 to 2 passed below spans
        // that two-character lead of the first appended field, along with the type name plus
        // opening brace and the closing brace.
        StringBuilder builder = new StringBuilder();
        if (start_time != null) builder.append(", start_time=").append(start_time);
        if (end_time != null) builder.append(", end_time=").append(end_time);
        if (is_title != null) builder.append(", is_title=").append(is_title);
        if (start_para != null) builder.append(", start_para=").append(start_para);
        if (start_para_off != null) builder.append(", start_para_off=").append(start_para_off);
        if (end_para != null) builder.append(", end_para=").append(end_para);
        if (end_para_off != null) builder.append(", end_para_off=").append(end_para_off);
        if (content_md5 != null) builder.append(", content_md5=").append(content_md5);
        if (audio_item_id != null) builder.append(", audio_item_id=").append(audio_item_id);
        if (novel_item_id != null) builder.append(", novel_item_id=").append(novel_item_id);
        if (position_v2 != null) builder.append(", position_v2=").append(position_v2);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "AudioTimePoint{", '}');
    }

    /**
     * Mutable, chainable holder whose public fields start null; decode fills it tag by tag and
     * newBuilder fills it from a message. Setters do no checks, so any field may be null in the
     * built message.
     */
    public static final class Builder extends Message.Builder<AudioTimePoint, Builder> {
        public Long start_time;

        public Long end_time;

        public Boolean is_title;

        public Integer start_para;

        public Integer start_para_off;

        public Integer end_para;

        public Integer end_para_off;

        public String content_md5;

        public Long audio_item_id;

        public Long novel_item_id;

        public PositionV2 position_v2;

        /**
         * 音频开始时间
         */
        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        /**
         * 音频结束时间
         */
        public Builder end_time(Long end_time) {
            this.end_time = end_time;
            return this;
        }

        public Builder is_title(Boolean is_title) {
            this.is_title = is_title;
            return this;
        }

        /**
         * 对应的段落id
         */
        public Builder start_para(Integer start_para) {
            this.start_para = start_para;
            return this;
        }

        /**
         * 段落内的偏移
         */
        public Builder start_para_off(Integer start_para_off) {
            this.start_para_off = start_para_off;
            return this;
        }

        /**
         * 对应的段落id
         */
        public Builder end_para(Integer end_para) {
            this.end_para = end_para;
            return this;
        }

        /**
         * 段落内的偏移
         */
        public Builder end_para_off(Integer end_para_off) {
            this.end_para_off = end_para_off;
            return this;
        }

        public Builder content_md5(String content_md5) {
            this.content_md5 = content_md5;
            return this;
        }

        public Builder audio_item_id(Long audio_item_id) {
            this.audio_item_id = audio_item_id;
            return this;
        }

        public Builder novel_item_id(Long novel_item_id) {
            this.novel_item_id = novel_item_id;
            return this;
        }

        public Builder position_v2(PositionV2 position_v2) {
            this.position_v2 = position_v2;
            return this;
        }

        @Override
        public AudioTimePoint build() {
            // Hands the unknown bytes gathered through addUnknownFields, by decode or newBuilder,
            // to the full constructor together with the eleven fields.
            return new AudioTimePoint(start_time, end_time, is_title, start_para, start_para_off, end_para, end_para_off, content_md5, audio_item_id, novel_item_id, position_v2, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED tells Wire that when this message is nested in another one it is written as
     * a length prefix followed by the bytes from encode.
     */
    public static final class ProtoAdapter_AudioTimePoint extends ProtoAdapter<AudioTimePoint> {
        public ProtoAdapter_AudioTimePoint() {
            super(FieldEncoding.LENGTH_DELIMITED, AudioTimePoint.class);
        }

        @Override
        public int encodedSize(AudioTimePoint value) {
            // Has to match encode byte for byte: a null field adds 0, and unknown bytes count at
            // their raw size because encode copies them unchanged. With only start_time = 300 set
            // and no unknown bytes: 1 key byte + 2 varint bytes = 3.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
                   + ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
                   + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_title)
                   + ProtoAdapter.INT32.encodedSizeWithTag(4, value.start_para)
                   + ProtoAdapter.INT32.encodedSizeWithTag(5, value.start_para_off)
                   + ProtoAdapter.INT32.encodedSizeWithTag(6, value.end_para)
                   + ProtoAdapter.INT32.encodedSizeWithTag(7, value.end_para_off)
                   + ProtoAdapter.STRING.encodedSizeWithTag(8, value.content_md5)
                   + ProtoAdapter.INT64.encodedSizeWithTag(9, value.audio_item_id)
                   + ProtoAdapter.INT64.encodedSizeWithTag(10, value.novel_item_id)
                   + PositionV2.ADAPTER.encodedSizeWithTag(11, value.position_v2)
                   + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioTimePoint value) throws IOException {
            // Tags go out in order 1 to 11 with null fields skipped by the Wire adapters, and the
            // retained unknown bytes are written last, so a decode then encode round trip keeps
            // data this class has no field for.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_title);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start_para);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.start_para_off);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_para);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.end_para_off);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.content_md5);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.audio_item_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.novel_item_id);
            PositionV2.ADAPTER.encodeWithTag(writer, 11, value.position_v2);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioTimePoint decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns the token that endMessageAndGetUnknownFields needs to close
            // this same nesting level; nextTag returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            // Tags may arrive in any order and may repeat; each setter overwrites, so for a
            // repeated tag the last value read wins, position_v2 included.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.start_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.end_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.is_title(ProtoAdapter.BOOL.decode(reader)); break;
                    case 4: builder.start_para(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.start_para_off(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.end_para(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.end_para_off(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.content_md5(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.audio_item_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 10: builder.novel_item_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 11: builder.position_v2(PositionV2.ADAPTER.decode(reader)); break;
                    default: {
                        // Any tag without a case is read past but kept, so it reappears in
                        // unknownFields rather than being lost or rejected.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The unknown data gathered in the loop has to be attached before build() so that it
            // ends up in the message.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public AudioTimePoint redact(AudioTimePoint value) {
            // Starts from a full copy, replaces the nested position with its own redacted form and
            // drops the unknown bytes; no scalar field is cleared here.
            Builder builder = value.newBuilder();
            if (builder.position_v2 != null) builder.position_v2 = PositionV2.ADAPTER.redact(builder.position_v2);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
