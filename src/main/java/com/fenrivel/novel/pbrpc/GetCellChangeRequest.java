/*
 * Holds one protobuf request message for the Wire runtime. The message has 39 optional fields:
 * tags 1 to 37 plus 253 and 254, three of them repeated string lists and two of them nested
 * messages. It also keeps any bytes the decoder did not recognise. Instances are immutable and
 * come only from Builder.build(), while newBuilder() copies an instance back into a mutable
 * Builder for editing. The static ADAPTER converts between instances and wire bytes: decode fills
 * a fresh Builder tag by tag, encode and encodedSize walk the fields in tag order, and redact
 * strips unknown bytes and redacts both nested messages. Because unknown fields travel with the
 * message, a decode followed by an encode keeps them.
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
import java.util.List;

/**
 * Message supplies the unknownFields() store and the cached hashCode field used below. The class
 * is final, so the instanceof test in equals matches only this exact type.
 */
public final class GetCellChangeRequest extends Message<GetCellChangeRequest, GetCellChangeRequest.Builder> {
    /**
     * These are the default values for the string fields. The constructor copies builder fields
     * unchanged, so an unset field holds null here, not this default, and encode writes nothing
     * for it.
     */
    public static final String DEFAULT_ADMIN_CONFIG_DATA_STR = "";

    public static final String DEFAULT_BOOK_ID = "";

    public static final String DEFAULT_BOOK_STATUS = "";

    public static final String DEFAULT_CATEGORY_ID = "";

    public static final String DEFAULT_CELL_ID = "";

    public static final String DEFAULT_CELL_SUB_ID = "";

    public static final String DEFAULT_CID = "";

    public static final String DEFAULT_DIM_ID = "";

    public static final String DEFAULT_PLAN_ID = "";

    public static final String DEFAULT_PREFERENCE_LIST = "";

    public static final String DEFAULT_REAL_TIME_FEATURE = "";

    public static final String DEFAULT_SEARCH_SITE_CATEGORY_IDS_STR = "";

    public static final String DEFAULT_SELECTED_TAG_ID = "";

    public static final String DEFAULT_SESSION_ID = "";

    public static final String DEFAULT_SHOW_NAME = "";

    public static final String DEFAULT_TIME_ZONE = "";

    /**
     * This single shared adapter is handed to Message by the constructor. Every encode, decode,
     * size and redact call for this type goes through it.
     */
    public static final ProtoAdapter<GetCellChangeRequest> ADAPTER = new ProtoAdapter_GetCellChangeRequest();

    /**
     * Fixed serialization version number for the Serializable Message base class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These defaults are Long because their fields use the INT64 wire type, matching the Long
     * fields declared below.
     */
    public static final Long DEFAULT_TAB_TYPE = 0L;

    public static final Long DEFAULT_OFFSET = 0L;

    public static final Long DEFAULT_LIMIT = 0L;

    /**
     * The enum defaults each name one constant of their enum. As with the strings, an unset enum
     * field stays null in the message rather than taking this value.
     */
    public static final NovelCellChangeScene DEFAULT_CHANGE_TYPE = NovelCellChangeScene.EXCHANGE;

    public static final NovelGender DEFAULT_CELL_GENDER = NovelGender.UNKNOWN;

    public static final NovelGender DEFAULT_GENDER = NovelGender.UNKNOWN;

    /**
     * The Integer defaults pair with the three INT32 fields: is_landing_page, start_offset and
     * preference_strategy.
     */
    public static final Integer DEFAULT_IS_LANDING_PAGE = 0;

    /**
     * The Boolean defaults are false. Encode still writes a field holding false, because it skips
     * only null fields.
     */
    public static final Boolean DEFAULT_X_XS_FROM_WEB = false;

    public static final I18nNovelGenre DEFAULT_GENRE = I18nNovelGenre.NOVEL;

    public static final TabScene DEFAULT_TAB_SCENE = TabScene.Unkown;

    public static final TagType DEFAULT_SELECTED_TAG_TYPE = TagType.General;

    public static final Boolean DEFAULT_ENABLE_NEW_SHOW_MECHANISM = false;

    public static final DisplayPosition DEFAULT_DISPLAY_POSITION = DisplayPosition.BookStore;

    public static final Integer DEFAULT_START_OFFSET = 0;

    public static final Boolean DEFAULT_IS_PREFERENCE_FORCE_INSERT = false;

    public static final Integer DEFAULT_PREFERENCE_STRATEGY = 0;

    public static final NovelCreationStatus DEFAULT_CREATION_STATUS = NovelCreationStatus.End;

    public static final SerialRange DEFAULT_SERIAL_RANGE = SerialRange.SerialRange_All;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cell_id;

    /**
     * INT64 values are written as plain varints. For example, 300 takes two bytes and any negative
     * value takes ten, so a negative tab_type, offset or limit costs eleven bytes including its
     * key.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long tab_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long offset;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long limit;

    /**
     * This is an enum field. If decode meets a number the enum does not know, the adapter throws.
     * The catch in decode then keeps that number as an unknown varint under tag 5, and change_type
     * stays null.
     */
    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.NovelCellChangeScene#ADAPTER"
    )
    public final NovelCellChangeScene change_type;

    /**
     * This repeated field is never null in a built message; it is empty when nothing was set. Each
     * element goes on the wire as its own tag 6 record, and decode appends one element per record
     * in arrival order, so duplicates are kept.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> filter_ids;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cell_sub_id;

    @WireField(
            tag = 8,
            adapter = "com.fenrivel.novel.pbrpc.NovelGender#ADAPTER"
    )
    public final NovelGender cell_gender;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String plan_id;

    @WireField(
            tag = 10,
            adapter = "com.fenrivel.novel.pbrpc.NovelGender#ADAPTER"
    )
    public final NovelGender gender;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String time_zone;

    /**
     * INT32 values that are negative are sign-extended to a ten-byte varint. So is_landing_page =
     * -1 costs 1 key byte plus 10 value bytes (11 in total), while 1 costs 2.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer is_landing_page;

    /**
     * A set BOOL at tag 13 costs two bytes: one for the key (13 << 3 = 104) and one for the 0 or
     * 1.
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean X_Xs_From_Web;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cid;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_id;

    /**
     * From tag 16 upward a key needs two bytes. Here (16 << 3) | 2 = 130, which is more than the
     * 127 that one varint byte can hold.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_status;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String admin_config_data_str;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String show_name;

    @WireField(
            tag = 19,
            adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER"
    )
    public final I18nNovelGenre genre;

    @WireField(
            tag = 20,
            adapter = "com.fenrivel.novel.pbrpc.TabScene#ADAPTER"
    )
    public final TabScene tab_scene;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String session_id;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String search_site_category_ids_str;

    /**
     * This second repeated string list behaves like filter_ids, under tag 23.
     */
    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> stick_ids;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String dim_id;

    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String selected_tag_id;

    @WireField(
            tag = 26,
            adapter = "com.fenrivel.novel.pbrpc.TagType#ADAPTER"
    )
    public final TagType selected_tag_type;

    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_id;

    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_new_show_mechanism;

    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String real_time_feature;

    @WireField(
            tag = 30,
            adapter = "com.fenrivel.novel.pbrpc.DisplayPosition#ADAPTER"
    )
    public final DisplayPosition display_position;

    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_offset;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String preference_list;

    @WireField(
            tag = 33,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_preference_force_insert;

    @WireField(
            tag = 34,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer preference_strategy;

    /**
     * This third repeated string list behaves like filter_ids, under tag 35.
     */
    @WireField(
            tag = 35,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> sub_category_ids;

    @WireField(
            tag = 36,
            adapter = "com.fenrivel.novel.pbrpc.NovelCreationStatus#ADAPTER"
    )
    public final NovelCreationStatus creation_status;

    @WireField(
            tag = 37,
            adapter = "com.fenrivel.novel.pbrpc.SerialRange#ADAPTER"
    )
    public final SerialRange serial_range;

    /**
     * This nested message field uses tag 253, whose key (253 << 3) | 2 = 2026 needs two varint
     * bytes. It may be null. The redact method replaces it with the result of
     * I18nNovelCommonParam.ADAPTER.redact.
     */
    @WireField(
            tag = 253,
            adapter = "com.fenrivel.novel.pbrpc.I18nNovelCommonParam#ADAPTER"
    )
    public final I18nNovelCommonParam novel_common_param;

    /**
     * Tag 254 gives key 2034, also two bytes. This field may be null, and redact passes it through
     * AgwCommonParam.ADAPTER.redact.
     */
    @WireField(
            tag = 254,
            adapter = "com.fenrivel.novel.pbrpc.AgwCommonParam#ADAPTER"
    )
    public final AgwCommonParam common_param;

    /**
     * build() calls this constructor with the builder and the unknown bytes it collected. Scalars,
     * enums and nested messages are taken by reference. Each list goes through
     * Internal.immutableCopyOf, which rejects a null list or a null element, so a builder whose
     * public list field was set to null directly fails here.
     */
    public GetCellChangeRequest(Builder builder, ByteString unknownFields) {
        // Passing ADAPTER and the unknown bytes to Message lets the base class serve
        // unknownFields() and encode through this adapter.
        super(ADAPTER, unknownFields);
        this.cell_id = builder.cell_id;
        this.tab_type = builder.tab_type;
        this.offset = builder.offset;
        this.limit = builder.limit;
        this.change_type = builder.change_type;
        // The message keeps an immutable list. Changes a caller makes to the builder's list after
        // build() therefore do not reach this message.
        this.filter_ids = Internal.immutableCopyOf("filter_ids", builder.filter_ids);
        this.cell_sub_id = builder.cell_sub_id;
        this.cell_gender = builder.cell_gender;
        this.plan_id = builder.plan_id;
        this.gender = builder.gender;
        this.time_zone = builder.time_zone;
        this.is_landing_page = builder.is_landing_page;
        this.X_Xs_From_Web = builder.X_Xs_From_Web;
        this.cid = builder.cid;
        this.category_id = builder.category_id;
        this.book_status = builder.book_status;
        this.admin_config_data_str = builder.admin_config_data_str;
        this.show_name = builder.show_name;
        this.genre = builder.genre;
        this.tab_scene = builder.tab_scene;
        this.session_id = builder.session_id;
        this.search_site_category_ids_str = builder.search_site_category_ids_str;
        this.stick_ids = Internal.immutableCopyOf("stick_ids", builder.stick_ids);
        this.dim_id = builder.dim_id;
        this.selected_tag_id = builder.selected_tag_id;
        this.selected_tag_type = builder.selected_tag_type;
        this.book_id = builder.book_id;
        this.enable_new_show_mechanism = builder.enable_new_show_mechanism;
        this.real_time_feature = builder.real_time_feature;
        this.display_position = builder.display_position;
        this.start_offset = builder.start_offset;
        this.preference_list = builder.preference_list;
        this.is_preference_force_insert = builder.is_preference_force_insert;
        this.preference_strategy = builder.preference_strategy;
        this.sub_category_ids = Internal.immutableCopyOf("sub_category_ids", builder.sub_category_ids);
        this.creation_status = builder.creation_status;
        this.serial_range = builder.serial_range;
        this.novel_common_param = builder.novel_common_param;
        this.common_param = builder.common_param;
    }

    /**
     * Two messages are equal only if every known field and the unrecognised bytes match.
     */
    @Override
    public boolean equals(Object other) {
        // An instance compared with itself returns true at once, without walking the fields.
        if (other == this) return true;
        if (!(other instanceof GetCellChangeRequest)) return false;
        GetCellChangeRequest o = (GetCellChangeRequest) other;
        // Unknown bytes are compared first, then each field through Internal.equals, which treats
        // two nulls as equal. The lists are never null after construction, so they call equals
        // directly. Two messages with identical known fields but different unrecognised bytes are
        // therefore unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(cell_id, o.cell_id)
                && Internal.equals(tab_type, o.tab_type)
                && Internal.equals(offset, o.offset)
                && Internal.equals(limit, o.limit)
                && Internal.equals(change_type, o.change_type)
                && filter_ids.equals(o.filter_ids)
                && Internal.equals(cell_sub_id, o.cell_sub_id)
                && Internal.equals(cell_gender, o.cell_gender)
                && Internal.equals(plan_id, o.plan_id)
                && Internal.equals(gender, o.gender)
                && Internal.equals(time_zone, o.time_zone)
                && Internal.equals(is_landing_page, o.is_landing_page)
                && Internal.equals(X_Xs_From_Web, o.X_Xs_From_Web)
                && Internal.equals(cid, o.cid)
                && Internal.equals(category_id, o.category_id)
                && Internal.equals(book_status, o.book_status)
                && Internal.equals(admin_config_data_str, o.admin_config_data_str)
                && Internal.equals(show_name, o.show_name)
                && Internal.equals(genre, o.genre)
                && Internal.equals(tab_scene, o.tab_scene)
                && Internal.equals(session_id, o.session_id)
                && Internal.equals(search_site_category_ids_str, o.search_site_category_ids_str)
                && stick_ids.equals(o.stick_ids)
                && Internal.equals(dim_id, o.dim_id)
                && Internal.equals(selected_tag_id, o.selected_tag_id)
                && Internal.equals(selected_tag_type, o.selected_tag_type)
                && Internal.equals(book_id, o.book_id)
                && Internal.equals(enable_new_show_mechanism, o.enable_new_show_mechanism)
                && Internal.equals(real_time_feature, o.real_time_feature)
                && Internal.equals(display_position, o.display_position)
                && Internal.equals(start_offset, o.start_offset)
                && Internal.equals(preference_list, o.preference_list)
                && Internal.equals(is_preference_force_insert, o.is_preference_force_insert)
                && Internal.equals(preference_strategy, o.preference_strategy)
                && sub_category_ids.equals(o.sub_category_ids)
                && Internal.equals(creation_status, o.creation_status)
                && Internal.equals(serial_range, o.serial_range)
                && Internal.equals(novel_common_param, o.novel_common_param)
                && Internal.equals(common_param, o.common_param);
    }

    /**
     * The hash is computed once and cached. This works because every field is final and the lists
     * are immutable.
     */
    @Override
    public int hashCode() {
        // The cache field lives in Message, and 0 means not yet computed. A message whose hash
        // works out to exactly 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // so field order matters. For example, with an unknown-bytes hash of 1, a cell_id hash
            // of 2 and tab_type null, the first steps give 1*37+2 = 39 and then 39*37+0 = 1443.
            // Int overflow just wraps, which a hash allows.
            result = unknownFields().hashCode();
            result = result * 37 + (cell_id != null ? cell_id.hashCode() : 0);
            result = result * 37 + (tab_type != null ? tab_type.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (change_type != null ? change_type.hashCode() : 0);
            result = result * 37 + filter_ids.hashCode();
            result = result * 37 + (cell_sub_id != null ? cell_sub_id.hashCode() : 0);
            result = result * 37 + (cell_gender != null ? cell_gender.hashCode() : 0);
            result = result * 37 + (plan_id != null ? plan_id.hashCode() : 0);
            result = result * 37 + (gender != null ? gender.hashCode() : 0);
            result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
            result = result * 37 + (is_landing_page != null ? is_landing_page.hashCode() : 0);
            result = result * 37 + (X_Xs_From_Web != null ? X_Xs_From_Web.hashCode() : 0);
            result = result * 37 + (cid != null ? cid.hashCode() : 0);
            result = result * 37 + (category_id != null ? category_id.hashCode() : 0);
            result = result * 37 + (book_status != null ? book_status.hashCode() : 0);
            result = result * 37 + (admin_config_data_str != null ? admin_config_data_str.hashCode() : 0);
            result = result * 37 + (show_name != null ? show_name.hashCode() : 0);
            result = result * 37 + (genre != null ? genre.hashCode() : 0);
            result = result * 37 + (tab_scene != null ? tab_scene.hashCode() : 0);
            result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
            result = result * 37 + (search_site_category_ids_str != null ? search_site_category_ids_str.hashCode() : 0);
            result = result * 37 + stick_ids.hashCode();
            result = result * 37 + (dim_id != null ? dim_id.hashCode() : 0);
            result = result * 37 + (selected_tag_id != null ? selected_tag_id.hashCode() : 0);
            result = result * 37 + (selected_tag_type != null ? selected_tag_type.hashCode() : 0);
            result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
            result = result * 37 + (enable_new_show_mechanism != null ? enable_new_show_mechanism.hashCode() : 0);
            result = result * 37 + (real_time_feature != null ? real_time_feature.hashCode() : 0);
            result = result * 37 + (display_position != null ? display_position.hashCode() : 0);
            result = result * 37 + (start_offset != null ? start_offset.hashCode() : 0);
            result = result * 37 + (preference_list != null ? preference_list.hashCode() : 0);
            result = result * 37 + (is_preference_force_insert != null ? is_preference_force_insert.hashCode() : 0);
            result = result * 37 + (preference_strategy != null ? preference_strategy.hashCode() : 0);
            result = result * 37 + sub_category_ids.hashCode();
            result = result * 37 + (creation_status != null ? creation_status.hashCode() : 0);
            result = result * 37 + (serial_range != null ? serial_range.hashCode() : 0);
            result = result * 37 + (novel_common_param != null ? novel_common_param.hashCode() : 0);
            result = result * 37 + (common_param != null ? common_param.hashCode() : 0);
            // Storing the result means later calls skip the loop of field hashes.
            hashCode = result;
        }
        return result;
    }

    /**
     * The text lists only fields that are set; unknown bytes are never printed.
     */
    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", while null fields and empty lists
        // are left out.
        StringBuilder builder = new StringBuilder();
        if (cell_id != null) builder.append(", cell_id=").append(cell_id);
        if (tab_type != null) builder.append(", tab_type=").append(tab_type);
        if (offset != null) builder.append(", offset=").append(offset);
        if (limit != null) builder.append(", limit=").append(limit);
        if (change_type != null) builder.append(", change_type=").append(change_type);
        if (!filter_ids.isEmpty()) builder.append(", filter_ids=").append(filter_ids);
        if (cell_sub_id != null) builder.append(", cell_sub_id=").append(cell_sub_id);
        if (cell_gender != null) builder.append(", cell_gender=").append(cell_gender);
        if (plan_id != null) builder.append(", plan_id=").append(plan_id);
        if (gender != null) builder.append(", gender=").append(gender);
        if (time_zone != null) builder.append(", time_zone=").append(time_zone);
        if (is_landing_page != null) builder.append(", is_landing_page=").append(is_landing_page);
        if (X_Xs_From_Web != null) builder.append(", X_Xs_From_Web=").append(X_Xs_From_Web);
        if (cid != null) builder.append(", cid=").append(cid);
        if (category_id != null) builder.append(", category_id=").append(category_id);
        if (book_status != null) builder.append(", book_status=").append(book_status);
        if (admin_config_data_str != null) builder.append(", admin_config_data_str=").append(admin_config_data_str);
        if (show_name != null) builder.append(", show_name=").append(show_name);
        if (genre != null) builder.append(", genre=").append(genre);
        if (tab_scene != null) builder.append(", tab_scene=").append(tab_scene);
        if (session_id != null) builder.append(", session_id=").append(session_id);
        if (search_site_category_ids_str != null) builder.append(", search_site_category_ids_str=").append(search_site_category_ids_str);
        if (!stick_ids.isEmpty()) builder.append(", stick_ids=").append(stick_ids);
        if (dim_id != null) builder.append(", dim_id=").append(dim_id);
        if (selected_tag_id != null) builder.append(", selected_tag_id=").append(selected_tag_id);
        if (selected_tag_type != null) builder.append(", selected_tag_type=").append(selected_tag_type);
        if (book_id != null) builder.append(", book_id=").append(book_id);
        if (enable_new_show_mechanism != null) builder.append(", enable_new_show_mechanism=").append(enable_new_show_mechanism);
        if (real_time_feature != null) builder.append(", real_time_feature=").append(real_time_feature);
        if (display_position != null) builder.append(", display_position=").append(display_position);
        if (start_offset != null) builder.append(", start_offset=").append(start_offset);
        if (preference_list != null) builder.append(", preference_list=").append(preference_list);
        if (is_preference_force_insert != null) builder.append(", is_preference_force_insert=").append(is_preference_force_insert);
        if (preference_strategy != null) builder.append(", preference_strategy=").append(preference_strategy);
        if (!sub_category_ids.isEmpty()) builder.append(", sub_category_ids=").append(sub_category_ids);
        if (creation_status != null) builder.append(", creation_status=").append(creation_status);
        if (serial_range != null) builder.append(", serial_range=").append(serial_range);
        if (novel_common_param != null) builder.append(", novel_common_param=").append(novel_common_param);
        if (common_param != null) builder.append(", common_param=").append(common_param);
        // replace(0, 2, "") drops the ", " before the first field. For example, with only cell_id
        // "a" and limit 5 set, the buffer ", cell_id=a, limit=5" becomes
        // GetCellChangeRequest{cell_id=a, limit=5}. With nothing set the buffer is empty, replace
        // clamps its end to the length, and the result is GetCellChangeRequest{}.
        return "GetCellChangeRequest{"
                + builder.replace(0, 2, "")
                + '}';
    }

    /**
     * This returns a Builder holding this message's values, so a caller can change some fields and
     * build a new message while this one stays as it is.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cell_id = cell_id;
        builder.tab_type = tab_type;
        builder.offset = offset;
        builder.limit = limit;
        builder.change_type = change_type;
        // Internal.copyOf gives the builder a list it can add to or change without touching this
        // message's immutable list.
        builder.filter_ids = Internal.copyOf(filter_ids);
        builder.cell_sub_id = cell_sub_id;
        builder.cell_gender = cell_gender;
        builder.plan_id = plan_id;
        builder.gender = gender;
        builder.time_zone = time_zone;
        builder.is_landing_page = is_landing_page;
        builder.X_Xs_From_Web = X_Xs_From_Web;
        builder.cid = cid;
        builder.category_id = category_id;
        builder.book_status = book_status;
        builder.admin_config_data_str = admin_config_data_str;
        builder.show_name = show_name;
        builder.genre = genre;
        builder.tab_scene = tab_scene;
        builder.session_id = session_id;
        builder.search_site_category_ids_str = search_site_category_ids_str;
        builder.stick_ids = Internal.copyOf(stick_ids);
        builder.dim_id = dim_id;
        builder.selected_tag_id = selected_tag_id;
        builder.selected_tag_type = selected_tag_type;
        builder.book_id = book_id;
        builder.enable_new_show_mechanism = enable_new_show_mechanism;
        builder.real_time_feature = real_time_feature;
        builder.display_position = display_position;
        builder.start_offset = start_offset;
        builder.preference_list = preference_list;
        builder.is_preference_force_insert = is_preference_force_insert;
        builder.preference_strategy = preference_strategy;
        builder.sub_category_ids = Internal.copyOf(sub_category_ids);
        builder.creation_status = creation_status;
        builder.serial_range = serial_range;
        builder.novel_common_param = novel_common_param;
        builder.common_param = common_param;
        // The unknown bytes are copied too, so build() on an unchanged builder gives a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The Builder is a mutable holder for a message under construction, and its setters return
     * this for chaining. Its fields are public and can be assigned directly, which skips the null
     * checks that the list setters make.
     */
    public static final class Builder extends Message.Builder<GetCellChangeRequest, Builder> {
        public String cell_id;

        public Long tab_type;

        public Long offset;

        public Long limit;

        public NovelCellChangeScene change_type;

        public List<String> filter_ids;

        public String cell_sub_id;

        public NovelGender cell_gender;

        public String plan_id;

        public NovelGender gender;

        public String time_zone;

        public Integer is_landing_page;

        public Boolean X_Xs_From_Web;

        public String cid;

        public String category_id;

        public String book_status;

        public String admin_config_data_str;

        public String show_name;

        public I18nNovelGenre genre;

        public TabScene tab_scene;

        public String session_id;

        public String search_site_category_ids_str;

        public List<String> stick_ids;

        public String dim_id;

        public String selected_tag_id;

        public TagType selected_tag_type;

        public String book_id;

        public Boolean enable_new_show_mechanism;

        public String real_time_feature;

        public DisplayPosition display_position;

        public Integer start_offset;

        public String preference_list;

        public Boolean is_preference_force_insert;

        public Integer preference_strategy;

        public List<String> sub_category_ids;

        public NovelCreationStatus creation_status;

        public SerialRange serial_range;

        public I18nNovelCommonParam novel_common_param;

        public AgwCommonParam common_param;

        /**
         * The lists start empty and mutable so that decode can append to them directly. As a
         * result, build() never sees a null list unless a caller assigned one.
         */
        public Builder() {
            this.filter_ids = Internal.newMutableList();
            this.stick_ids = Internal.newMutableList();
            this.sub_category_ids = Internal.newMutableList();
        }

        /**
         * Scalar, enum and message setters store the value as given, null included. Passing null
         * clears the field, so encode then writes nothing for it.
         */
        public Builder cell_id(String cell_id) {
            this.cell_id = cell_id;
            return this;
        }

        public Builder tab_type(Long tab_type) {
            this.tab_type = tab_type;
            return this;
        }

        public Builder offset(Long offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Long limit) {
            this.limit = limit;
            return this;
        }

        public Builder change_type(NovelCellChangeScene change_type) {
            this.change_type = change_type;
            return this;
        }

        /**
         * checkElementsNotNull throws a NullPointerException at once for a null list or a null
         * element. The caller's own list is then kept, not a copy, so changes to it before build()
         * are seen by build().
         */
        public Builder filter_ids(List<String> filter_ids) {
            Internal.checkElementsNotNull(filter_ids);
            this.filter_ids = filter_ids;
            return this;
        }

        public Builder cell_sub_id(String cell_sub_id) {
            this.cell_sub_id = cell_sub_id;
            return this;
        }

        public Builder cell_gender(NovelGender cell_gender) {
            this.cell_gender = cell_gender;
            return this;
        }

        public Builder plan_id(String plan_id) {
            this.plan_id = plan_id;
            return this;
        }

        public Builder gender(NovelGender gender) {
            this.gender = gender;
            return this;
        }

        public Builder time_zone(String time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        public Builder is_landing_page(Integer is_landing_page) {
            this.is_landing_page = is_landing_page;
            return this;
        }

        public Builder X_Xs_From_Web(Boolean X_Xs_From_Web) {
            this.X_Xs_From_Web = X_Xs_From_Web;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder category_id(String category_id) {
            this.category_id = category_id;
            return this;
        }

        public Builder book_status(String book_status) {
            this.book_status = book_status;
            return this;
        }

        public Builder admin_config_data_str(String admin_config_data_str) {
            this.admin_config_data_str = admin_config_data_str;
            return this;
        }

        public Builder show_name(String show_name) {
            this.show_name = show_name;
            return this;
        }

        public Builder genre(I18nNovelGenre genre) {
            this.genre = genre;
            return this;
        }

        public Builder tab_scene(TabScene tab_scene) {
            this.tab_scene = tab_scene;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        public Builder search_site_category_ids_str(String search_site_category_ids_str) {
            this.search_site_category_ids_str = search_site_category_ids_str;
            return this;
        }

        /**
         * The same null checks and by-reference storage as filter_ids apply here.
         */
        public Builder stick_ids(List<String> stick_ids) {
            Internal.checkElementsNotNull(stick_ids);
            this.stick_ids = stick_ids;
            return this;
        }

        public Builder dim_id(String dim_id) {
            this.dim_id = dim_id;
            return this;
        }

        public Builder selected_tag_id(String selected_tag_id) {
            this.selected_tag_id = selected_tag_id;
            return this;
        }

        public Builder selected_tag_type(TagType selected_tag_type) {
            this.selected_tag_type = selected_tag_type;
            return this;
        }

        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder enable_new_show_mechanism(Boolean enable_new_show_mechanism) {
            this.enable_new_show_mechanism = enable_new_show_mechanism;
            return this;
        }

        public Builder real_time_feature(String real_time_feature) {
            this.real_time_feature = real_time_feature;
            return this;
        }

        public Builder display_position(DisplayPosition display_position) {
            this.display_position = display_position;
            return this;
        }

        public Builder start_offset(Integer start_offset) {
            this.start_offset = start_offset;
            return this;
        }

        public Builder preference_list(String preference_list) {
            this.preference_list = preference_list;
            return this;
        }

        public Builder is_preference_force_insert(Boolean is_preference_force_insert) {
            this.is_preference_force_insert = is_preference_force_insert;
            return this;
        }

        public Builder preference_strategy(Integer preference_strategy) {
            this.preference_strategy = preference_strategy;
            return this;
        }

        /**
         * The same null checks and by-reference storage as filter_ids apply here.
         */
        public Builder sub_category_ids(List<String> sub_category_ids) {
            Internal.checkElementsNotNull(sub_category_ids);
            this.sub_category_ids = sub_category_ids;
            return this;
        }

        public Builder creation_status(NovelCreationStatus creation_status) {
            this.creation_status = creation_status;
            return this;
        }

        public Builder serial_range(SerialRange serial_range) {
            this.serial_range = serial_range;
            return this;
        }

        /**
         * The nested message is stored by reference. Decode calls this setter with a freshly
         * decoded message, so a second tag 253 record replaces the first rather than merging with
         * it.
         */
        public Builder novel_common_param(I18nNovelCommonParam novel_common_param) {
            this.novel_common_param = novel_common_param;
            return this;
        }

        public Builder common_param(AgwCommonParam common_param) {
            this.common_param = common_param;
            return this;
        }

        /**
         * This gathers the unknown fields added through addUnknownField or addUnknownFields and
         * runs the constructor, where the list checks take place.
         */
        @Override
        public GetCellChangeRequest build() {
            return new GetCellChangeRequest(this, super.buildUnknownFields());
        }
    }

    /**
     * The adapter holds no state of its own, so the single ADAPTER instance serves every message
     * of this type.
     */
    public static final class ProtoAdapter_GetCellChangeRequest extends ProtoAdapter<GetCellChangeRequest> {
        public ProtoAdapter_GetCellChangeRequest() {
            // LENGTH_DELIMITED is the encoding for a message, which nests inside another as a
            // length-prefixed run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetCellChangeRequest.class);
        }

        /**
         * Decoding fills a fresh Builder and ends in build(), so a decoded message passes the same
         * list checks as a hand-built one.
         */
        @Override
        public GetCellChangeRequest decode(ProtoReader reader) throws IOException {
            GetCellChangeRequest.Builder builder = new GetCellChangeRequest.Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // after the loop. It ties the unknown fields buffered meanwhile to this message.
            long token = reader.beginMessage();
            int nextTag;
            // nextTag returns -1 at the end of this message. Fields may arrive in any order and
            // any number of times.
            while ((nextTag = reader.nextTag()) != -1) {
                try {
                    switch (nextTag) {
                        // For a singular field, a later record with the same tag overwrites the
                        // earlier value. For example, two tag 1 records "a" then "b" leave cell_id
                        // = "b".
                        case 1: {
                            builder.cell_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 2: {
                            builder.tab_type(ProtoAdapter.INT64.decode(reader));
                            break;
                        }
                        case 3: {
                            builder.offset(ProtoAdapter.INT64.decode(reader));
                            break;
                        }
                        case 4: {
                            builder.limit(ProtoAdapter.INT64.decode(reader));
                            break;
                        }
                        // If this decode meets a number the enum does not know, it throws
                        // EnumConstantNotFoundException. The catch below turns it into an unknown
                        // field, and change_type keeps its earlier value or null.
                        case 5: {
                            builder.change_type(NovelCellChangeScene.ADAPTER.decode(reader));
                            break;
                        }
                        // Repeated fields append instead of replacing. For example, records "x",
                        // "y", "x" under tag 6 give filter_ids [x, y, x].
                        case 6: {
                            builder.filter_ids.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 7: {
                            builder.cell_sub_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 8: {
                            builder.cell_gender(NovelGender.ADAPTER.decode(reader));
                            break;
                        }
                        case 9: {
                            builder.plan_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 10: {
                            builder.gender(NovelGender.ADAPTER.decode(reader));
                            break;
                        }
                        case 11: {
                            builder.time_zone(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 12: {
                            builder.is_landing_page(ProtoAdapter.INT32.decode(reader));
                            break;
                        }
                        case 13: {
                            builder.X_Xs_From_Web(ProtoAdapter.BOOL.decode(reader));
                            break;
                        }
                        case 14: {
                            builder.cid(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 15: {
                            builder.category_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 16: {
                            builder.book_status(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 17: {
                            builder.admin_config_data_str(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 18: {
                            builder.show_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 19: {
                            builder.genre(I18nNovelGenre.ADAPTER.decode(reader));
                            break;
                        }
                        case 20: {
                            builder.tab_scene(TabScene.ADAPTER.decode(reader));
                            break;
                        }
                        case 21: {
                            builder.session_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 22: {
                            builder.search_site_category_ids_str(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 23: {
                            builder.stick_ids.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 24: {
                            builder.dim_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 25: {
                            builder.selected_tag_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 26: {
                            builder.selected_tag_type(TagType.ADAPTER.decode(reader));
                            break;
                        }
                        case 27: {
                            builder.book_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 28: {
                            builder.enable_new_show_mechanism(ProtoAdapter.BOOL.decode(reader));
                            break;
                        }
                        case 29: {
                            builder.real_time_feature(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 30: {
                            builder.display_position(DisplayPosition.ADAPTER.decode(reader));
                            break;
                        }
                        case 31: {
                            builder.start_offset(ProtoAdapter.INT32.decode(reader));
                            break;
                        }
                        case 32: {
                            builder.preference_list(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 33: {
                            builder.is_preference_force_insert(ProtoAdapter.BOOL.decode(reader));
                            break;
                        }
                        case 34: {
                            builder.preference_strategy(ProtoAdapter.INT32.decode(reader));
                            break;
                        }
                        case 35: {
                            builder.sub_category_ids.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        case 36: {
                            builder.creation_status(NovelCreationStatus.ADAPTER.decode(reader));
                            break;
                        }
                        case 37: {
                            builder.serial_range(SerialRange.ADAPTER.decode(reader));
                            break;
                        }
                        // This decodes the whole nested message from its length-delimited bytes
                        // into a new I18nNovelCommonParam.
                        case 253: {
                            builder.novel_common_param(I18nNovelCommonParam.ADAPTER.decode(reader));
                            break;
                        }
                        case 254: {
                            builder.common_param(AgwCommonParam.ADAPTER.decode(reader));
                            break;
                        }
                        // Any tag not handled above is read and buffered by the reader, so it
                        // survives into the built message and is written again by encode.
                        default: {
                            reader.readUnknownField(nextTag);
                        }
                    }
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An unrecognised enum value is kept as an unknown varint field
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
            // Unknown records buffered by readUnknownField are returned here and added to the
            // builder. They join any enum numbers already added in the catch.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() runs the constructor, so the list checks apply here too. The decoded lists
            // contain only non-null strings.
            return builder.build();
        }

        /**
         * Fields are written in tag order. encodeWithTag writes nothing for a null value, so unset
         * fields cost no bytes. A non-null value equal to its default, such as 0 or "", is still
         * written.
         */
        @Override
        public void encode(ProtoWriter writer, GetCellChangeRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cell_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.tab_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.offset);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.limit);
            NovelCellChangeScene.ADAPTER.encodeWithTag(writer, 5, value.change_type);
            // asRepeated writes one tag 6 record per element, in list order, and an empty list
            // writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.filter_ids);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cell_sub_id);
            NovelGender.ADAPTER.encodeWithTag(writer, 8, value.cell_gender);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.plan_id);
            NovelGender.ADAPTER.encodeWithTag(writer, 10, value.gender);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.time_zone);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.is_landing_page);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.X_Xs_From_Web);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.cid);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.category_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.book_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.admin_config_data_str);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.show_name);
            I18nNovelGenre.ADAPTER.encodeWithTag(writer, 19, value.genre);
            TabScene.ADAPTER.encodeWithTag(writer, 20, value.tab_scene);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.session_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.search_site_category_ids_str);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 23, value.stick_ids);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.dim_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 25, value.selected_tag_id);
            TagType.ADAPTER.encodeWithTag(writer, 26, value.selected_tag_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 27, value.book_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.enable_new_show_mechanism);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.real_time_feature);
            DisplayPosition.ADAPTER.encodeWithTag(writer, 30, value.display_position);
            ProtoAdapter.INT32.encodeWithTag(writer, 31, value.start_offset);
            ProtoAdapter.STRING.encodeWithTag(writer, 32, value.preference_list);
            ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.is_preference_force_insert);
            ProtoAdapter.INT32.encodeWithTag(writer, 34, value.preference_strategy);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 35, value.sub_category_ids);
            NovelCreationStatus.ADAPTER.encodeWithTag(writer, 36, value.creation_status);
            SerialRange.ADAPTER.encodeWithTag(writer, 37, value.serial_range);
            // Each nested message is written as its key, its length and then its own encoding.
            I18nNovelCommonParam.ADAPTER.encodeWithTag(writer, 253, value.novel_common_param);
            AgwCommonParam.ADAPTER.encodeWithTag(writer, 254, value.common_param);
            // Unknown bytes go last, after all known fields. A field that was unknown on decode
            // therefore moves to the end when the message is written again.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * The total must equal exactly the bytes encode writes, because a length prefix placed
         * before these bytes is computed from it. For example, with only cell_id "ab" set the
         * total is 1 key byte + 1 length byte + 2 data bytes = 4. Null fields add 0, and the raw
         * unknown bytes are added at the end.
         */
        @Override
        public int encodedSize(GetCellChangeRequest value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cell_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.tab_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.offset)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.limit)
                    + NovelCellChangeScene.ADAPTER.encodedSizeWithTag(5, value.change_type)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.filter_ids)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.cell_sub_id)
                    + NovelGender.ADAPTER.encodedSizeWithTag(8, value.cell_gender)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.plan_id)
                    + NovelGender.ADAPTER.encodedSizeWithTag(10, value.gender)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.time_zone)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.is_landing_page)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.X_Xs_From_Web)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.cid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.category_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.book_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(17, value.admin_config_data_str)
                    + ProtoAdapter.STRING.encodedSizeWithTag(18, value.show_name)
                    + I18nNovelGenre.ADAPTER.encodedSizeWithTag(19, value.genre)
                    + TabScene.ADAPTER.encodedSizeWithTag(20, value.tab_scene)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.session_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(22, value.search_site_category_ids_str)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(23, value.stick_ids)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.dim_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(25, value.selected_tag_id)
                    + TagType.ADAPTER.encodedSizeWithTag(26, value.selected_tag_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(27, value.book_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.enable_new_show_mechanism)
                    + ProtoAdapter.STRING.encodedSizeWithTag(29, value.real_time_feature)
                    + DisplayPosition.ADAPTER.encodedSizeWithTag(30, value.display_position)
                    + ProtoAdapter.INT32.encodedSizeWithTag(31, value.start_offset)
                    + ProtoAdapter.STRING.encodedSizeWithTag(32, value.preference_list)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.is_preference_force_insert)
                    + ProtoAdapter.INT32.encodedSizeWithTag(34, value.preference_strategy)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(35, value.sub_category_ids)
                    + NovelCreationStatus.ADAPTER.encodedSizeWithTag(36, value.creation_status)
                    + SerialRange.ADAPTER.encodedSizeWithTag(37, value.serial_range)
                    + I18nNovelCommonParam.ADAPTER.encodedSizeWithTag(253, value.novel_common_param)
                    + AgwCommonParam.ADAPTER.encodedSizeWithTag(254, value.common_param)
                    + value.unknownFields().size();
        }

        /**
         * Redaction works on a copy made through newBuilder, so the value passed in is left
         * untouched.
         */
        @Override
        public GetCellChangeRequest redact(GetCellChangeRequest value) {
            GetCellChangeRequest.Builder builder = value.newBuilder();
            // Only the two nested messages are redacted. No other @WireField here is marked
            // redacted, so scalar, enum and list values pass through unchanged.
            if (builder.novel_common_param != null) builder.novel_common_param = I18nNovelCommonParam.ADAPTER.redact(builder.novel_common_param);
            if (builder.common_param != null) builder.common_param = AgwCommonParam.ADAPTER.redact(builder.common_param);
            // Unknown bytes are dropped, so the redacted copy differs from a value that carried
            // any.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
