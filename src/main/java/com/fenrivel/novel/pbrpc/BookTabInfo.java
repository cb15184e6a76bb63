/*
 * Holds one protobuf message, built on the Wire library, that groups a tab's type and title, a
 * repeated list of cell entries, paging values (next offset, has-more flag, max offset, offset
 * gap, load-more mode), a scene and a few more settings. Values are collected in the nested
 * Builder, and build() copies its cell list into the message; newBuilder() copies a message back
 * into a Builder for editing. The nested adapter writes tags 1 to 14 in order and then any unknown
 * bytes it kept, and decode feeds each tag it reads into a fresh Builder. Every field except cells
 * may be null, which means the field is absent on the wire.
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
import java.util.List;

import okio.ByteString;

/**
 * Immutable-style value type whose fields are nonetheless public and assignable; equals, hashCode
 * and toString read the current field values. Any new field must be added in step to the
 * constructors, newBuilder, equals, hashCode, toString, the Builder and all adapter methods.
 */
public final class BookTabInfo extends Message<BookTabInfo, BookTabInfo.Builder> {
    /**
     * Shared adapter that every constructor hands to Message, so encoding and decoding any
     * instance goes through ProtoAdapter_BookTabInfo.
     */
    public static final ProtoAdapter<BookTabInfo> ADAPTER = new ProtoAdapter_BookTabInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_* constants give the proto default for each field, but none of the constructors,
     * build() or decode in this class apply them: a field that is missing from the input stays
     * null.
     */
    public static final Long DEFAULT_TAB_TYPE = 0L;

    public static final String DEFAULT_TAB_TITLE = "";

    public static final Boolean DEFAULT_BOTTOM_UNLIMITED = false;

    public static final String DEFAULT_PLAN_ID = "";

    /**
     * The default enum constant is used exactly as the name is spelled in TabScene.
     */
    public static final TabScene DEFAULT_TAB_SCENE = TabScene.Unkown;

    public static final String DEFAULT_ENGLISH_NAME = "";

    public static final String DEFAULT_SESSION_ID = "";

    public static final Long DEFAULT_NEXT_OFFSET = 0L;

    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final Long DEFAULT_MAX_OFFSET = 0L;

    public static final Long DEFAULT_OFFSET_GAP = 0L;

    public static final LoadMoreType DEFAULT_LOAD_MORE_TYPE = LoadMoreType.LazyLoad;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long tab_type;

    /**
     * tab 名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String tab_title;

    /**
     * Tag 3 is repeated, so each occurrence on the wire adds one element; the list itself is never
     * null after construction, even when no cells were sent.
     */
    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.CellViewData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<CellViewData> cells;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean bottom_unlimited;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String plan_id;

    /**
     * 标记tab对应的场景 默认为Unkown
     */
    @WireField(
            tag = 6,
            adapter = "com.fenrivel.novel.pbrpc.TabScene#ADAPTER"
    )
    public TabScene tab_scene;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String english_name;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String session_id;

    /**
     * 下次加载数据offset
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long next_offset;

    /**
     * 是否还有更多数据 默认为false
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_more;

    /**
     * Nested message field; redact() passes it through its own adapter when it is set.
     */
    @WireField(
            tag = 11,
            adapter = "com.fenrivel.novel.pbrpc.ChapterRecommendConf#ADAPTER"
    )
    public ChapterRecommendConf chapter_recommend_conf;

    /**
     * 最大容忍加载的offset
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long max_offset;

    /**
     * offset间隔
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long offset_gap;

    /**
     * 加载更多类型
     */
    @WireField(
            tag = 14,
            adapter = "com.fenrivel.novel.pbrpc.LoadMoreType#ADAPTER"
    )
    public LoadMoreType load_more_type;

    public BookTabInfo(Long tab_type, String tab_title, List<CellViewData> cells,
                       Boolean bottom_unlimited, String plan_id, TabScene tab_scene,
                       String english_name, String session_id, Long next_offset, Boolean has_more,
                       ChapterRecommendConf chapter_recommend_conf, Long max_offset, Long offset_gap,
                       LoadMoreType load_more_type) {
        // Delegates to the full constructor with no unknown fields, so messages built this way
        // encode only the 14 known tags.
        this(tab_type, tab_title, cells, bottom_unlimited, plan_id, tab_scene, english_name, session_id, next_offset, has_more, chapter_recommend_conf, max_offset, offset_gap, load_more_type, ByteString.EMPTY);
    }

    public BookTabInfo(Long tab_type, String tab_title, List<CellViewData> cells,
                       Boolean bottom_unlimited, String plan_id, TabScene tab_scene,
                       String english_name, String session_id, Long next_offset, Boolean has_more,
                       ChapterRecommendConf chapter_recommend_conf, Long max_offset, Long offset_gap,
                       LoadMoreType load_more_type, ByteString unknownFields) {
        // Message keeps unknownFields so that tags this class does not recognize survive a decode
        // and re-encode round trip.
        super(ADAPTER, unknownFields);
        this.tab_type = tab_type;
        this.tab_title = tab_title;
        // Copies cells into an unmodifiable list, so later changes to the Builder's or caller's
        // list do not reach this message.
        this.cells = Internal.immutableCopyOf("cells", cells);
        this.bottom_unlimited = bottom_unlimited;
        this.plan_id = plan_id;
        this.tab_scene = tab_scene;
        this.english_name = english_name;
        this.session_id = session_id;
        this.next_offset = next_offset;
        this.has_more = has_more;
        this.chapter_recommend_conf = chapter_recommend_conf;
        this.max_offset = max_offset;
        this.offset_gap = offset_gap;
        this.load_more_type = load_more_type;
    }

    /**
     * Leaves every scalar and enum field null and gives cells an empty mutable list, unlike the
     * other constructors, which store an unmodifiable copy.
     */
    public BookTabInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.cells = Internal.newMutableList();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tab_type = tab_type;
        builder.tab_title = tab_title;
        // Copies into a separate mutable list so that Builder edits, including in-place redaction,
        // leave this message's list untouched.
        builder.cells = Internal.copyOf(cells);
        builder.bottom_unlimited = bottom_unlimited;
        builder.plan_id = plan_id;
        builder.tab_scene = tab_scene;
        builder.english_name = english_name;
        builder.session_id = session_id;
        builder.next_offset = next_offset;
        builder.has_more = has_more;
        builder.chapter_recommend_conf = chapter_recommend_conf;
        builder.max_offset = max_offset;
        builder.offset_gap = offset_gap;
        builder.load_more_type = load_more_type;
        // Carries the preserved unknown bytes across, so build() on an unchanged Builder yields a
        // message that encodes the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BookTabInfo)) return false;
        BookTabInfo o = (BookTabInfo) other;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unknown bytes are not equal; cells are compared in order with List.equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(tab_type, o.tab_type)
                && Internal.equals(tab_title, o.tab_title)
                && cells.equals(o.cells)
                && Internal.equals(bottom_unlimited, o.bottom_unlimited)
                && Internal.equals(plan_id, o.plan_id)
                && Internal.equals(tab_scene, o.tab_scene)
                && Internal.equals(english_name, o.english_name)
                && Internal.equals(session_id, o.session_id)
                && Internal.equals(next_offset, o.next_offset)
                && Internal.equals(has_more, o.has_more)
                && Internal.equals(chapter_recommend_conf, o.chapter_recommend_conf)
                && Internal.equals(max_offset, o.max_offset)
                && Internal.equals(offset_gap, o.offset_gap)
                && Internal.equals(load_more_type, o.load_more_type);
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result; 0 means not yet computed,
        // so a hash that happens to work out to 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for null; for example
            // with unknown-field hash u and only tab_type = 5L set, this gives u*37+5, and each of
            // the twelve remaining null fields after cells multiplies again by 37 and adds 0.
            result = result * 37 + (tab_type != null ? tab_type.hashCode() : 0);
            result = result * 37 + (tab_title != null ? tab_title.hashCode() : 0);
            // cells is not null-checked here. Every constructor stores a list, so this holds
            // unless cells is later set to null.
            result = result * 37 + cells.hashCode();
            result = result * 37 + (bottom_unlimited != null ? bottom_unlimited.hashCode() : 0);
            result = result * 37 + (plan_id != null ? plan_id.hashCode() : 0);
            result = result * 37 + (tab_scene != null ? tab_scene.hashCode() : 0);
            result = result * 37 + (english_name != null ? english_name.hashCode() : 0);
            result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
            result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (chapter_recommend_conf != null ? chapter_recommend_conf.hashCode() : 0);
            result = result * 37 + (max_offset != null ? max_offset.hashCode() : 0);
            result = result * 37 + (offset_gap != null ? offset_gap.hashCode() : 0);
            result = result * 37 + (load_more_type != null ? load_more_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", "; null fields and an empty cell list
        // are left out.
        if (tab_type != null) builder.append(", tab_type=").append(tab_type);
        if (tab_title != null) builder.append(", tab_title=").append(tab_title);
        if (!cells.isEmpty()) builder.append(", cells=").append(cells);
        if (bottom_unlimited != null) builder.append(", bottom_unlimited=").append(bottom_unlimited);
        if (plan_id != null) builder.append(", plan_id=").append(plan_id);
        if (tab_scene != null) builder.append(", tab_scene=").append(tab_scene);
        if (english_name != null) builder.append(", english_name=").append(english_name);
        if (session_id != null) builder.append(", session_id=").append(session_id);
        if (next_offset != null) builder.append(", next_offset=").append(next_offset);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (chapter_recommend_conf != null) builder.append(", chapter_recommend_conf=").append(chapter_recommend_conf);
        if (max_offset != null) builder.append(", max_offset=").append(max_offset);
        if (offset_gap != null) builder.append(", offset_gap=").append(offset_gap);
        if (load_more_type != null) builder.append(", load_more_type=").append(load_more_type);
        // Replaces the first ", " with the opening text: with only tab_type = 3 set, ",
        // tab_type=3" becomes "BookTabInfo{tab_type=3}". With nothing set, the buffer is empty,
        // replace clamps its end to length 0, and the result is "BookTabInfo{}".
        return builder.replace(0, 2, "BookTabInfo{").append('}').toString();
    }

    /**
     * Mutable holder used by decode and by callers; setters return the Builder so calls can be
     * chained, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<BookTabInfo, Builder> {
        public Long tab_type;

        public String tab_title;

        public List<CellViewData> cells;

        public Boolean bottom_unlimited;

        public String plan_id;

        public TabScene tab_scene;

        public String english_name;

        public String session_id;

        public Long next_offset;

        public Boolean has_more;

        public ChapterRecommendConf chapter_recommend_conf;

        public Long max_offset;

        public Long offset_gap;

        public LoadMoreType load_more_type;

        public Builder() {
            // Starts with a mutable empty list, which decode relies on when it appends each tag 3
            // element directly to it.
            cells = Internal.newMutableList();
        }

        public Builder tab_type(Long tab_type) {
            this.tab_type = tab_type;
            return this;
        }

        /**
         * tab 名称
         */
        public Builder tab_title(String tab_title) {
            this.tab_title = tab_title;
            return this;
        }

        public Builder cells(List<CellViewData> cells) {
            // Rejects a list that contains null elements; the list is then kept by reference, so
            // changes the caller makes to it before build() are still picked up.
            Internal.checkElementsNotNull(cells);
            this.cells = cells;
            return this;
        }

        public Builder bottom_unlimited(Boolean bottom_unlimited) {
            this.bottom_unlimited = bottom_unlimited;
            return this;
        }

        public Builder plan_id(String plan_id) {
            this.plan_id = plan_id;
            return this;
        }

        /**
         * 标记tab对应的场景 默认为Unkown
         */
        public Builder tab_scene(TabScene tab_scene) {
            this.tab_scene = tab_scene;
            return this;
        }

        public Builder english_name(String english_name) {
            this.english_name = english_name;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        /**
         * 下次加载数据offset
         */
        public Builder next_offset(Long next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        /**
         * 是否还有更多数据 默认为false
         */
        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder chapter_recommend_conf(ChapterRecommendConf chapter_recommend_conf) {
            this.chapter_recommend_conf = chapter_recommend_conf;
            return this;
        }

        /**
         * 最大容忍加载的offset
         */
        public Builder max_offset(Long max_offset) {
            this.max_offset = max_offset;
            return this;
        }

        /**
         * offset间隔
         */
        public Builder offset_gap(Long offset_gap) {
            this.offset_gap = offset_gap;
            return this;
        }

        /**
         * 加载更多类型
         */
        public Builder load_more_type(LoadMoreType load_more_type) {
            this.load_more_type = load_more_type;
            return this;
        }

        @Override
        public BookTabInfo build() {
            // Passes the Builder's current list to the constructor, which copies it, so the
            // Builder can keep being used after build() without affecting the message.
            return new BookTabInfo(tab_type, tab_title, cells, bottom_unlimited, plan_id, tab_scene, english_name, session_id, next_offset, has_more, chapter_recommend_conf, max_offset, offset_gap, load_more_type, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BookTabInfo extends ProtoAdapter<BookTabInfo> {
        public ProtoAdapter_BookTabInfo() {
            // LENGTH_DELIMITED because this message is written as a length-prefixed block when
            // nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, BookTabInfo.class);
        }

        @Override
        public int encodedSize(BookTabInfo value) {
            // Must match encode() tag for tag: null fields add 0, the repeated cells field adds
            // the size of every element with its tag, and the raw unknown bytes are counted last.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.tab_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tab_title)
                    + CellViewData.ADAPTER.asRepeated().encodedSizeWithTag(3, value.cells)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.bottom_unlimited)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.plan_id)
                    + TabScene.ADAPTER.encodedSizeWithTag(6, value.tab_scene)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.english_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.session_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.next_offset)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.has_more)
                    + ChapterRecommendConf.ADAPTER.encodedSizeWithTag(11, value.chapter_recommend_conf)
                    + ProtoAdapter.INT64.encodedSizeWithTag(12, value.max_offset)
                    + ProtoAdapter.INT64.encodedSizeWithTag(13, value.offset_gap)
                    + LoadMoreType.ADAPTER.encodedSizeWithTag(14, value.load_more_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BookTabInfo value) throws IOException {
            // Null fields write nothing, so only fields that are set reach the output, in
            // ascending tag order.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.tab_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tab_title);
            CellViewData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.cells);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.bottom_unlimited);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.plan_id);
            TabScene.ADAPTER.encodeWithTag(writer, 6, value.tab_scene);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.english_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.session_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.next_offset);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_more);
            ChapterRecommendConf.ADAPTER.encodeWithTag(writer, 11, value.chapter_recommend_conf);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.max_offset);
            ProtoAdapter.INT64.encodeWithTag(writer, 13, value.offset_gap);
            LoadMoreType.ADAPTER.encodeWithTag(writer, 14, value.load_more_type);
            // Unknown bytes are appended after all known tags, so tags kept from a decode are
            // placed after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BookTabInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message starts; it must be handed back to
            // endMessageAndGetUnknownFields to close the same nesting level.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A scalar tag that appears more than
            // once keeps its last value, while each tag 3 adds one more cell.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.tab_type(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.tab_title(ProtoAdapter.STRING.decode(reader)); break;
                    // Appends straight to the Builder's list instead of calling the cells setter,
                    // which would replace the list.
                    case 3: builder.cells.add(CellViewData.ADAPTER.decode(reader)); break;
                    case 4: builder.bottom_unlimited(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.plan_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: {
                        try {
                            builder.tab_scene(TabScene.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no matching TabScene constant is kept as an
                            // unknown VARINT under tag 6, and tab_scene stays null; encoding the
                            // message writes that number back out.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 7: builder.english_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.session_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.next_offset(ProtoAdapter.INT64.decode(reader)); break;
                    case 10: builder.has_more(ProtoAdapter.BOOL.decode(reader)); break;
                    case 11: builder.chapter_recommend_conf(ChapterRecommendConf.ADAPTER.decode(reader)); break;
                    case 12: builder.max_offset(ProtoAdapter.INT64.decode(reader)); break;
                    case 13: builder.offset_gap(ProtoAdapter.INT64.decode(reader)); break;
                    case 14: {
                        try {
                            builder.load_more_type(LoadMoreType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Same rule as tag 6: an unrecognized LoadMoreType number is kept as
                            // an unknown VARINT under tag 14, and load_more_type stays null.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // Tags other than 1 to 14 are read into the reader's unknown-field buffer
                        // rather than dropped.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Attaches every unknown tag collected for this message, including unmatched enum
            // numbers, before building.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public BookTabInfo redact(BookTabInfo value) {
            Builder builder = value.newBuilder();
            // Each cell is replaced in the Builder's copied list by its redacted form; the
            // original message's list is not changed.
            Internal.redactElements(builder.cells, CellViewData.ADAPTER);
            if (builder.chapter_recommend_conf != null) builder.chapter_recommend_conf = ChapterRecommendConf.ADAPTER.redact(builder.chapter_recommend_conf);
            // Unknown fields are dropped, because their contents cannot be checked for values that
            // need redacting; the scalar fields are left as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
