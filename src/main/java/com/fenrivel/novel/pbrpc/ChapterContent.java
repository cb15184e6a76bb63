/*
 * Holds a message with a content string, a key string and a flag named has_compact, together with
 * the bytes of any tags it did not recognise. Instances are immutable; newBuilder copies all three
 * fields and the unknown bytes into a Builder, whose build creates a fresh instance. The nested
 * adapter writes tags 1 to 3 in order, followed by the kept unknown bytes. It decodes by reading
 * tags until the message ends, so undeclared tags survive a decode and re-encode.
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

public final class ChapterContent extends Message<ChapterContent, ChapterContent.Builder> {
    public static final ProtoAdapter<ChapterContent> ADAPTER = new ProtoAdapter_ChapterContent();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied here; an absent field stays null after construction or
     * decode.
     */
    public static final Boolean DEFAULT_HAS_COMPACT = false;

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_KEY = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean has_compact;

    public ChapterContent(String content, String key, Boolean has_compact) {
        this(content, key, has_compact, ByteString.EMPTY);
    }

    /**
     * Retains the unknown bytes so the adapter can write them back; the three-argument constructor
     * supplies an empty ByteString.
     */
    public ChapterContent(String content, String key, Boolean has_compact, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content = content;
        this.key = key;
        this.has_compact = has_compact;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = content;
        builder.key = key;
        builder.has_compact = has_compact;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChapterContent)) {
            return false;
        }
        ChapterContent o = (ChapterContent) other;
        // Unknown bytes are compared first and must match, so equal content, key and flag are not
        // enough on their own.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(content, o.content)
                && Internal.equals(key, o.key)
                && Internal.equals(has_compact, o.has_compact);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning uncomputed. Each field adds to
        // result*37, and a null field contributes 0, so a message with only key set hashes to
        // ((h*37)*37+key.hashCode())*37, where h is the unknown-bytes hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (key != null ? key.hashCode() : 0);
            result = result * 37 + (has_compact != null ? has_compact.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Null fields are left out, and each listed part begins with ", ". Characters 0 to 2 are
        // the range handed to AppUtils.replaceRangeAppend together with the type prefix and the
        // closing brace.
        StringBuilder builder = new StringBuilder();
        if (content != null) {
            builder.append(", content=").append(content);
        }
        if (key != null) {
            builder.append(", key=").append(key);
        }
        if (has_compact != null) {
            builder.append(", has_compact=").append(has_compact);
        }
        return AppUtils.replaceRangeAppend(builder, 0, 2, "ChapterContent{", '}');
    }

    /**
     * Fields are public and the setters chain; nothing is checked, so build accepts nulls
     * anywhere.
     */
    public static final class Builder extends Message.Builder<ChapterContent, Builder> {
        public String content;

        public String key;

        public Boolean has_compact;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder has_compact(Boolean has_compact) {
            this.has_compact = has_compact;
            return this;
        }

        @Override
        public ChapterContent build() {
            return new ChapterContent(content, key, has_compact, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ChapterContent extends ProtoAdapter<ChapterContent> {
        public ProtoAdapter_ChapterContent() {
            // Length-delimited encoding: when this message is nested, its bytes follow a length
            // taken from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, ChapterContent.class);
        }

        @Override
        public int encodedSize(ChapterContent value) {
            // Has to total the same parts encode writes, or a nested length prefix would disagree
            // with the bytes that follow it.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_compact) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChapterContent value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_compact);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChapterContent decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage bounds the read to this message, and -1 from nextTag marks its end.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // Repeated tags keep only the last value, since each setter overwrites the field.
                switch (tag) {
                    case 1:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.has_compact(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unknown tags are buffered by the reader and attached to the builder
                        // after the loop.
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ChapterContent redact(ChapterContent value) {
            // Only the unknown bytes are dropped; content and key pass through redaction
            // unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
