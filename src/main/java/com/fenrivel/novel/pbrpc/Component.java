/*
 * Groups four optional SubItem sub-messages, under tags 1 to 4, into one Wire protobuf message.
 * The nested adapter decodes wire bytes into a Builder whose build call yields the message. encode
 * and encodedSize walk the same four fields in tag order, and each skips a null field. Bytes under
 * tags it does not know are kept as unknownFields, which are compared in equals, mixed into
 * hashCode and written back on encode. The fields are not final, and the no-argument constructor
 * leaves all four null.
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

public final class Component extends Message<Component, Component.Builder> {
    /**
     * Single adapter passed to the base class, through which every instance is encoded and
     * decoded.
     */
    public static final ProtoAdapter<Component> ADAPTER = new ProtoAdapter_Component();

    private static final long serialVersionUID = 0L;

    /**
     * Each field holds a whole SubItem message, or null when its tag was absent; nothing here
     * fills in a default.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.SubItem#ADAPTER",
            tag = 4
    )
    public SubItem gold_coin_com;

    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.SubItem#ADAPTER",
            tag = 1
    )
    public SubItem search_com;

    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.SubItem#ADAPTER",
            tag = 3
    )
    public SubItem sec_search_com;

    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.SubItem#ADAPTER",
            tag = 2
    )
    public SubItem tts_com;

    /**
     * Starts with no unknown fields.
     */
    public Component(SubItem search_com, SubItem tts_com, SubItem sec_search_com, SubItem gold_coin_com) {
        this(search_com, tts_com, sec_search_com, gold_coin_com, ByteString.EMPTY);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Component)) {
            return false;
        }
        Component other = (Component) obj;
        // Each SubItem is compared with Internal.equals, which accepts nulls on either side;
        // unknownFields must also match.
        if (unknownFields().equals(other.unknownFields()) && Internal.equals(this.search_com, other.search_com) && Internal.equals(this.tts_com, other.tts_com) && Internal.equals(this.sec_search_com, other.sec_search_com) && Internal.equals(this.gold_coin_com, other.gold_coin_com)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Cached hash from Message, where 0 means not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Combines unknownFields and then tags 1 to 4 with multiplier 37, a null field adding 0;
        // with unknownFields hash u and only tts_com set to a SubItem of hash h, the result is
        // (u*37*37 + h)*37*37.
        int hash = (((unknownFields().hashCode() * 37) + (this.search_com != null ? this.search_com.hashCode() : 0)) * 37) + (this.tts_com != null ? this.tts_com.hashCode() : 0);
        int result2 = (hash * 37) + (this.sec_search_com != null ? this.sec_search_com.hashCode() : 0);
        int result3 = (result2 * 37) + (this.gold_coin_com != null ? this.gold_coin_com.hashCode() : 0);
        this.hashCode = result3;
        return result3;
    }

    /**
     * Shows only the sub-messages that are set, each as a comma-prefixed name=value piece whose
     * first comma and space fall in the range 0 to 2 given to AppUtils.replaceRangeAppend.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.search_com != null) {
            builder.append(", search_com=");
            builder.append(this.search_com);
        }
        if (this.tts_com != null) {
            builder.append(", tts_com=");
            builder.append(this.tts_com);
        }
        if (this.sec_search_com != null) {
            builder.append(", sec_search_com=");
            builder.append(this.sec_search_com);
        }
        if (this.gold_coin_com != null) {
            builder.append(", gold_coin_com=");
            builder.append(this.gold_coin_com);
        }
        return AppUtils.replaceRangeAppend(builder, 0, 2, "Component{", '}');
    }

    /**
     * Full constructor used by build; the SubItem references are stored as given, not copied.
     */
    public Component(SubItem search_com, SubItem tts_com, SubItem sec_search_com, SubItem gold_coin_com, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.search_com = search_com;
        this.tts_com = tts_com;
        this.sec_search_com = sec_search_com;
        this.gold_coin_com = gold_coin_com;
    }

    /**
     * Copies the four references and the unknown bytes, so a rebuilt message keeps any
     * unrecognised fields.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.search_com = this.search_com;
        builder.tts_com = this.tts_com;
        builder.sec_search_com = this.sec_search_com;
        builder.gold_coin_com = this.gold_coin_com;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * All four sub-messages stay null and there are no unknown fields, so encoding this instance
     * writes zero bytes.
     */
    public Component() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Mutable staging object; each setter replaces its field and returns the builder for chaining.
     */
    public static final class Builder extends Message.Builder<Component, Builder> {
        public SubItem gold_coin_com;

        public SubItem search_com;

        public SubItem sec_search_com;

        public SubItem tts_com;

        public Component build() {
            return new Component(this.search_com, this.tts_com, this.sec_search_com, this.gold_coin_com, super.buildUnknownFields());
        }

        public Builder gold_coin_com(SubItem gold_coin_com) {
            this.gold_coin_com = gold_coin_com;
            return this;
        }

        public Builder search_com(SubItem search_com) {
            this.search_com = search_com;
            return this;
        }

        public Builder sec_search_com(SubItem sec_search_com) {
            this.sec_search_com = sec_search_com;
            return this;
        }

        public Builder tts_com(SubItem tts_com) {
            this.tts_com = tts_com;
            return this;
        }
    }

    public static final class ProtoAdapter_Component extends ProtoAdapter<Component> {
        public ProtoAdapter_Component() {
            // LENGTH_DELIMITED because an embedded Component is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, Component.class);
        }

        /**
         * A repeated tag keeps the last SubItem read, since the setter overwrites rather than
         * merging.
         */
        public Component decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag == 1) {
                    builder.search_com(SubItem.ADAPTER.decode(reader));
                } else if (tag == 2) {
                    builder.tts_com(SubItem.ADAPTER.decode(reader));
                } else if (tag == 3) {
                    builder.sec_search_com(SubItem.ADAPTER.decode(reader));
                } else if (tag != 4) {
                    reader.readUnknownField(tag);
                } else {
                    builder.gold_coin_com(SubItem.ADAPTER.decode(reader));
                }
            }
        }

        /**
         * Null sub-messages write nothing; each set one goes out as a key, a length and its own
         * bytes, and the raw unknown bytes follow last.
         */
        public void encode(ProtoWriter writer, Component value) throws IOException {
            SubItem.ADAPTER.encodeWithTag(writer, 1, value.search_com);
            SubItem.ADAPTER.encodeWithTag(writer, 2, value.tts_com);
            SubItem.ADAPTER.encodeWithTag(writer, 3, value.sec_search_com);
            SubItem.ADAPTER.encodeWithTag(writer, 4, value.gold_coin_com);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Sums the same terms encode writes; a SubItem whose body is 3 bytes under tag 1 adds 1
         * key byte, 1 length byte and 3, giving 5.
         */
        public int encodedSize(Component value) {
            return SubItem.ADAPTER.encodedSizeWithTag(1, value.search_com) + SubItem.ADAPTER.encodedSizeWithTag(2, value.tts_com) + SubItem.ADAPTER.encodedSizeWithTag(3, value.sec_search_com) + SubItem.ADAPTER.encodedSizeWithTag(4, value.gold_coin_com) + value.unknownFields().size();
        }

        /**
         * Replaces each set sub-message with SubItem's redacted form, skipping null ones so absent
         * fields stay absent, then drops the unknown fields.
         */
        public Component redact(Component value) {
            Builder builder = value.newBuilder();
            if (builder.search_com != null) {
                builder.search_com = SubItem.ADAPTER.redact(builder.search_com);
            }
            if (builder.tts_com != null) {
                builder.tts_com = SubItem.ADAPTER.redact(builder.tts_com);
            }
            if (builder.sec_search_com != null) {
                builder.sec_search_com = SubItem.ADAPTER.redact(builder.sec_search_com);
            }
            if (builder.gold_coin_com != null) {
                builder.gold_coin_com = SubItem.ADAPTER.redact(builder.gold_coin_com);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
