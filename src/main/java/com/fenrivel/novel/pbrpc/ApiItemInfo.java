/*
 * Carries one item's data as an immutable Wire protobuf message of 46 text fields and one repeated
 * text list, tagged 1 to 47. The nested adapter decodes bytes into a Builder field by field, and
 * build() then turns that Builder into a message; callers reach a Builder through its constructor
 * or newBuilder. Encoding walks the same tags in the same order, so each tag number must agree
 * across the @WireField annotations, encodedSize, encode and decode. Fields that are not read stay
 * null, and unrecognized tags survive as unknownFields and are written back out after the known
 * ones.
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
import java.util.List;

/**
 * Protobuf form of the JSON model's ApiItemInfo: its fields under their JSON names, tagged
 * from 1 in the model's order.
 */
public final class ApiItemInfo extends Message<ApiItemInfo, ApiItemInfo.Builder> {
    /**
     * This is the shared encoder and decoder for the message. The constructor hands it to Message,
     * so encoding an instance runs through the adapter class at the end of this file.
     */
    public static final ProtoAdapter<ApiItemInfo> ADAPTER = new ProtoAdapter_ApiItemInfo();

    /**
     * Pins the Java serialization version of this Serializable message instead of letting it be
     * computed from the class shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These are empty-string defaults for every scalar field, and nothing in this class reads
     * them. A field missing from decoded bytes stays null, so a caller that wants the empty string
     * must apply these itself.
     */
    public static final String DEFAULT_AD_FREE_SHOW = "";
    public static final String DEFAULT_AUTHOR = "";
    public static final String DEFAULT_BAN_CITY = "";
    public static final String DEFAULT_ABSTRACT = "";
    public static final String DEFAULT_BOOK_ID = "";
    public static final String DEFAULT_BOOK_NAME = "";
    public static final String DEFAULT_BOOK_TYPE = "";
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_COMPLETE_CATEGORY = "";
    public static final String DEFAULT_CONTENT_PICTURE = "";
    public static final String DEFAULT_COPYRIGHT_INFO = "";
    public static final String DEFAULT_CREATE_TIME = "";
    public static final String DEFAULT_CREATION_STATUS = "";
    public static final String DEFAULT_CUSTOM_TOTAL_PRICE = "";
    public static final String DEFAULT_DATA_RATE = "";
    public static final String DEFAULT_DISCOUNT_CUSTOM_TOTAL_PRICE = "";
    public static final String DEFAULT_FREE_STATUS = "";
    public static final String DEFAULT_GENRE = "";
    public static final String DEFAULT_GROUP_ID = "";
    public static final String DEFAULT_ITEM_CONTENT = "";
    public static final String DEFAULT_ITEM_ID = "";
    public static final String DEFAULT_ITEM_STATUS = "";
    public static final String DEFAULT_NEXT_GROUP_ID = "";
    public static final String DEFAULT_NEXT_ITEM_ID = "";
    public static final String DEFAULT_ORIGIN_CHAPTER_TITLE = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_PRE_GROUP_ID = "";
    public static final String DEFAULT_PRE_ITEM_ID = "";
    public static final String DEFAULT_PROGRESS_RATE = "";
    public static final String DEFAULT_READ_COUNT = "";
    public static final String DEFAULT_READ_TIMESTAMP = "";
    public static final String DEFAULT_READ_TIMESTAMP_MS = "";
    public static final String DEFAULT_REAL_CHAPTER_ORDER = "";
    public static final String DEFAULT_RECOMMEND_GROUP_ID = "";
    public static final String DEFAULT_RECOMMEND_INFO = "";
    public static final String DEFAULT_SALE_STATUS = "";
    public static final String DEFAULT_SERIAL_COUNT = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SUB_ABSTRACT = "";
    public static final String DEFAULT_TAGS = "";
    public static final String DEFAULT_THUMB_URL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TOTAL_PRICE = "";
    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_VID = "";
    public static final String DEFAULT_WORD_NUMBER = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ad_free_show;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String author;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ban_city;

    /**
     * The trailing underscore is there because abstract is a Java keyword. The tag, not the name,
     * decides where the value goes on the wire.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String abstract_;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_id;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_name;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_type;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String complete_category;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_picture;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String copyright_info;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String create_time;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String creation_status;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String custom_total_price;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String data_rate;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String discount_custom_total_price;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String free_status;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String genre;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String group_id;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_content;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_id;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_status;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String next_group_id;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String next_item_id;

    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String origin_chapter_title;

    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String platform;

    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pre_group_id;

    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pre_item_id;

    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String progress_rate;

    /**
     * Like every scalar here, this is held as text. No conversion to a number happens in this
     * class, so any parsing and its failures belong to the caller.
     */
    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_count;

    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_timestamp;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_timestamp_ms;

    @WireField(
            tag = 33,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String real_chapter_order;

    @WireField(
            tag = 34,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recommend_group_id;

    @WireField(
            tag = 35,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recommend_info;

    /**
     * This is the only repeated field, and each element is written as its own tag-36 entry. After
     * construction the list is never null, which equals, hashCode and toString rely on.
     */
    @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> recommend_pictures;

    @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sale_status;

    @WireField(
            tag = 38,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String serial_count;

    @WireField(
            tag = 39,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source;

    @WireField(
            tag = 40,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sub_abstract;

    @WireField(
            tag = 41,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tags;

    @WireField(
            tag = 42,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String thumb_url;

    @WireField(
            tag = 43,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 44,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String total_price;

    @WireField(
            tag = 45,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String version;

    @WireField(
            tag = 46,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vid;

    @WireField(
            tag = 47,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String word_number;

    /**
     * Builds a message with no unknown fields. Passing null for recommend_pictures fails in the
     * copy made by the main constructor, while null for any string simply leaves that field
     * absent.
     */
    public ApiItemInfo(String ad_free_show, String author, String ban_city, String abstract_, String book_id, String book_name, String book_type, String category, String complete_category, String content_picture, String copyright_info, String create_time, String creation_status, String custom_total_price, String data_rate, String discount_custom_total_price, String free_status, String genre, String group_id, String item_content, String item_id, String item_status, String next_group_id, String next_item_id, String origin_chapter_title, String platform, String pre_group_id, String pre_item_id, String progress_rate, String read_count, String read_timestamp, String read_timestamp_ms, String real_chapter_order, String recommend_group_id, String recommend_info, List<String> recommend_pictures, String sale_status, String serial_count, String source, String sub_abstract, String tags, String thumb_url, String title, String total_price, String version, String vid, String word_number) {
        // ByteString.EMPTY stands for no unknown fields. equals and hashCode treat it like any
        // other unknown bytes, so it matches a decoded message that had no unrecognized tags.
        this(ad_free_show, author, ban_city, abstract_, book_id, book_name, book_type, category, complete_category, content_picture, copyright_info, create_time, creation_status, custom_total_price, data_rate, discount_custom_total_price, free_status, genre, group_id, item_content, item_id, item_status, next_group_id, next_item_id, origin_chapter_title, platform, pre_group_id, pre_item_id, progress_rate, read_count, read_timestamp, read_timestamp_ms, real_chapter_order, recommend_group_id, recommend_info, recommend_pictures, sale_status, serial_count, source, sub_abstract, tags, thumb_url, title, total_price, version, vid, word_number, ByteString.EMPTY);
    }

    /**
     * Every other creation path, including Builder.build and decode, ends in this constructor.
     * unknownFields holds the raw bytes of tags this class does not know, kept so that re-encoding
     * does not drop them.
     */
    public ApiItemInfo(String ad_free_show, String author, String ban_city, String abstract_, String book_id, String book_name, String book_type, String category, String complete_category, String content_picture, String copyright_info, String create_time, String creation_status, String custom_total_price, String data_rate, String discount_custom_total_price, String free_status, String genre, String group_id, String item_content, String item_id, String item_status, String next_group_id, String next_item_id, String origin_chapter_title, String platform, String pre_group_id, String pre_item_id, String progress_rate, String read_count, String read_timestamp, String read_timestamp_ms, String real_chapter_order, String recommend_group_id, String recommend_info, List<String> recommend_pictures, String sale_status, String serial_count, String source, String sub_abstract, String tags, String thumb_url, String title, String total_price, String version, String vid, String word_number, ByteString unknownFields) {
        // Hands the adapter and the unknown bytes to Message, which keeps them for
        // unknownFields(), for encoding and for the cached hash.
        super(ADAPTER, unknownFields);
        this.ad_free_show = ad_free_show;
        this.author = author;
        this.ban_city = ban_city;
        this.abstract_ = abstract_;
        this.book_id = book_id;
        this.book_name = book_name;
        this.book_type = book_type;
        this.category = category;
        this.complete_category = complete_category;
        this.content_picture = content_picture;
        this.copyright_info = copyright_info;
        this.create_time = create_time;
        this.creation_status = creation_status;
        this.custom_total_price = custom_total_price;
        this.data_rate = data_rate;
        this.discount_custom_total_price = discount_custom_total_price;
        this.free_status = free_status;
        this.genre = genre;
        this.group_id = group_id;
        this.item_content = item_content;
        this.item_id = item_id;
        this.item_status = item_status;
        this.next_group_id = next_group_id;
        this.next_item_id = next_item_id;
        this.origin_chapter_title = origin_chapter_title;
        this.platform = platform;
        this.pre_group_id = pre_group_id;
        this.pre_item_id = pre_item_id;
        this.progress_rate = progress_rate;
        this.read_count = read_count;
        this.read_timestamp = read_timestamp;
        this.read_timestamp_ms = read_timestamp_ms;
        this.real_chapter_order = real_chapter_order;
        this.recommend_group_id = recommend_group_id;
        this.recommend_info = recommend_info;
        // Takes an unmodifiable copy, so later changes to the caller's or builder's list do not
        // reach this message. A null list throws NullPointerException naming recommend_pictures.
        this.recommend_pictures = Internal.immutableCopyOf("recommend_pictures", recommend_pictures);
        this.sale_status = sale_status;
        this.serial_count = serial_count;
        this.source = source;
        this.sub_abstract = sub_abstract;
        this.tags = tags;
        this.thumb_url = thumb_url;
        this.title = title;
        this.total_price = total_price;
        this.version = version;
        this.vid = vid;
        this.word_number = word_number;
    }

    /**
     * Returns an editable Builder seeded with every field and the unknown bytes. Because of this,
     * message.newBuilder().build() equals message, and one field can be changed without setting
     * the rest again.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ad_free_show = ad_free_show;
        builder.author = author;
        builder.ban_city = ban_city;
        builder.abstract_ = abstract_;
        builder.book_id = book_id;
        builder.book_name = book_name;
        builder.book_type = book_type;
        builder.category = category;
        builder.complete_category = complete_category;
        builder.content_picture = content_picture;
        builder.copyright_info = copyright_info;
        builder.create_time = create_time;
        builder.creation_status = creation_status;
        builder.custom_total_price = custom_total_price;
        builder.data_rate = data_rate;
        builder.discount_custom_total_price = discount_custom_total_price;
        builder.free_status = free_status;
        builder.genre = genre;
        builder.group_id = group_id;
        builder.item_content = item_content;
        builder.item_id = item_id;
        builder.item_status = item_status;
        builder.next_group_id = next_group_id;
        builder.next_item_id = next_item_id;
        builder.origin_chapter_title = origin_chapter_title;
        builder.platform = platform;
        builder.pre_group_id = pre_group_id;
        builder.pre_item_id = pre_item_id;
        builder.progress_rate = progress_rate;
        builder.read_count = read_count;
        builder.read_timestamp = read_timestamp;
        builder.read_timestamp_ms = read_timestamp_ms;
        builder.real_chapter_order = real_chapter_order;
        builder.recommend_group_id = recommend_group_id;
        builder.recommend_info = recommend_info;
        // This is a mutable copy because the message's own list is unmodifiable, and builder code
        // such as decode adds to the builder's list in place.
        builder.recommend_pictures = Internal.copyOf(recommend_pictures);
        builder.sale_status = sale_status;
        builder.serial_count = serial_count;
        builder.source = source;
        builder.sub_abstract = sub_abstract;
        builder.tags = tags;
        builder.thumb_url = thumb_url;
        builder.title = title;
        builder.total_price = total_price;
        builder.version = version;
        builder.vid = vid;
        builder.word_number = word_number;
        // Without this step the rebuilt message would lose its unknown tags and no longer equal
        // the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares the unknown bytes first, then every field in tag order. Two messages that differ
     * only in unrecognized fields are therefore not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // instanceof also rejects null, so equals(null) returns false without throwing.
        if (!(other instanceof ApiItemInfo)) return false;
        ApiItemInfo o = (ApiItemInfo) other;
        // Internal.equals treats two nulls as equal and null against a value as unequal, so an
        // absent field and an empty string differ. The list is compared with List.equals directly
        // because the constructor never leaves it null. That comparison goes element by element in
        // order, so [a, b] differs from [b, a].
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ad_free_show, o.ad_free_show)
                && Internal.equals(author, o.author)
                && Internal.equals(ban_city, o.ban_city)
                && Internal.equals(abstract_, o.abstract_)
                && Internal.equals(book_id, o.book_id)
                && Internal.equals(book_name, o.book_name)
                && Internal.equals(book_type, o.book_type)
                && Internal.equals(category, o.category)
                && Internal.equals(complete_category, o.complete_category)
                && Internal.equals(content_picture, o.content_picture)
                && Internal.equals(copyright_info, o.copyright_info)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(creation_status, o.creation_status)
                && Internal.equals(custom_total_price, o.custom_total_price)
                && Internal.equals(data_rate, o.data_rate)
                && Internal.equals(discount_custom_total_price, o.discount_custom_total_price)
                && Internal.equals(free_status, o.free_status)
                && Internal.equals(genre, o.genre)
                && Internal.equals(group_id, o.group_id)
                && Internal.equals(item_content, o.item_content)
                && Internal.equals(item_id, o.item_id)
                && Internal.equals(item_status, o.item_status)
                && Internal.equals(next_group_id, o.next_group_id)
                && Internal.equals(next_item_id, o.next_item_id)
                && Internal.equals(origin_chapter_title, o.origin_chapter_title)
                && Internal.equals(platform, o.platform)
                && Internal.equals(pre_group_id, o.pre_group_id)
                && Internal.equals(pre_item_id, o.pre_item_id)
                && Internal.equals(progress_rate, o.progress_rate)
                && Internal.equals(read_count, o.read_count)
                && Internal.equals(read_timestamp, o.read_timestamp)
                && Internal.equals(read_timestamp_ms, o.read_timestamp_ms)
                && Internal.equals(real_chapter_order, o.real_chapter_order)
                && Internal.equals(recommend_group_id, o.recommend_group_id)
                && Internal.equals(recommend_info, o.recommend_info)
                && recommend_pictures.equals(o.recommend_pictures)
                && Internal.equals(sale_status, o.sale_status)
                && Internal.equals(serial_count, o.serial_count)
                && Internal.equals(source, o.source)
                && Internal.equals(sub_abstract, o.sub_abstract)
                && Internal.equals(tags, o.tags)
                && Internal.equals(thumb_url, o.thumb_url)
                && Internal.equals(title, o.title)
                && Internal.equals(total_price, o.total_price)
                && Internal.equals(version, o.version)
                && Internal.equals(vid, o.vid)
                && Internal.equals(word_number, o.word_number);
    }

    /**
     * Computes the hash once and caches it in Message's hashCode field, and later calls return the
     * stored value. Equal messages hash alike because the same inputs feed both methods: the
     * unknown bytes and every field.
     */
    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed. If the computed result is itself zero, it is
        // recomputed on every call, which costs time but yields the same value.
        int result = hashCode;
        if (result == 0) {
            // The unknown bytes seed the hash, matching equals, which also compares them.
            result = unknownFields().hashCode();
            // Each step passes the running value times 37, together with the field and the
            // constant 1, to AppUtils.accumulateHash. The multiplication wraps silently on int
            // overflow: for example, 100000000 * 37 exceeds Integer.MAX_VALUE and comes out as
            // -594967296.
            result = AppUtils.accumulateHash(ad_free_show, result * 37, 1);
            result = AppUtils.accumulateHash(author, result * 37, 1);
            result = AppUtils.accumulateHash(ban_city, result * 37, 1);
            result = AppUtils.accumulateHash(abstract_, result * 37, 1);
            result = AppUtils.accumulateHash(book_id, result * 37, 1);
            result = AppUtils.accumulateHash(book_name, result * 37, 1);
            result = AppUtils.accumulateHash(book_type, result * 37, 1);
            result = AppUtils.accumulateHash(category, result * 37, 1);
            result = AppUtils.accumulateHash(complete_category, result * 37, 1);
            result = AppUtils.accumulateHash(content_picture, result * 37, 1);
            result = AppUtils.accumulateHash(copyright_info, result * 37, 1);
            result = AppUtils.accumulateHash(create_time, result * 37, 1);
            result = AppUtils.accumulateHash(creation_status, result * 37, 1);
            result = AppUtils.accumulateHash(custom_total_price, result * 37, 1);
            result = AppUtils.accumulateHash(data_rate, result * 37, 1);
            result = AppUtils.accumulateHash(discount_custom_total_price, result * 37, 1);
            result = AppUtils.accumulateHash(free_status, result * 37, 1);
            result = AppUtils.accumulateHash(genre, result * 37, 1);
            result = AppUtils.accumulateHash(group_id, result * 37, 1);
            result = AppUtils.accumulateHash(item_content, result * 37, 1);
            result = AppUtils.accumulateHash(item_id, result * 37, 1);
            result = AppUtils.accumulateHash(item_status, result * 37, 1);
            result = AppUtils.accumulateHash(next_group_id, result * 37, 1);
            result = AppUtils.accumulateHash(next_item_id, result * 37, 1);
            result = AppUtils.accumulateHash(origin_chapter_title, result * 37, 1);
            result = AppUtils.accumulateHash(platform, result * 37, 1);
            result = AppUtils.accumulateHash(pre_group_id, result * 37, 1);
            result = AppUtils.accumulateHash(pre_item_id, result * 37, 1);
            result = AppUtils.accumulateHash(progress_rate, result * 37, 1);
            result = AppUtils.accumulateHash(read_count, result * 37, 1);
            result = AppUtils.accumulateHash(read_timestamp, result * 37, 1);
            result = AppUtils.accumulateHash(read_timestamp_ms, result * 37, 1);
            result = AppUtils.accumulateHash(real_chapter_order, result * 37, 1);
            result = AppUtils.accumulateHash(recommend_group_id, result * 37, 1);
            result = AppUtils.accumulateHash(recommend_info, result * 37, 1);
            // The list is passed whole, like the strings, and it is never null after construction.
            result = AppUtils.accumulateHash(recommend_pictures, result * 37, 1);
            result = AppUtils.accumulateHash(sale_status, result * 37, 1);
            result = AppUtils.accumulateHash(serial_count, result * 37, 1);
            result = AppUtils.accumulateHash(source, result * 37, 1);
            result = AppUtils.accumulateHash(sub_abstract, result * 37, 1);
            result = AppUtils.accumulateHash(tags, result * 37, 1);
            result = AppUtils.accumulateHash(thumb_url, result * 37, 1);
            result = AppUtils.accumulateHash(title, result * 37, 1);
            result = AppUtils.accumulateHash(total_price, result * 37, 1);
            result = AppUtils.accumulateHash(version, result * 37, 1);
            result = AppUtils.accumulateHash(vid, result * 37, 1);
            result = AppUtils.accumulateHash(word_number, result * 37, 1);
            // The cache stays valid because every field is final and the list is unmodifiable, so
            // the inputs cannot change after construction.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the fields that are set: strings when non-null, and the list when non-empty. Each
     * entry starts with ", ", so for author "A" and title "T" alone the buffer holds ", author=A,
     * title=T" before the final call. Values are appended in full, however long.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ad_free_show != null) builder.append(", ad_free_show=").append(ad_free_show);
        if (author != null) builder.append(", author=").append(author);
        if (ban_city != null) builder.append(", ban_city=").append(ban_city);
        if (abstract_ != null) builder.append(", abstract_=").append(abstract_);
        if (book_id != null) builder.append(", book_id=").append(book_id);
        if (book_name != null) builder.append(", book_name=").append(book_name);
        if (book_type != null) builder.append(", book_type=").append(book_type);
        if (category != null) builder.append(", category=").append(category);
        if (complete_category != null) builder.append(", complete_category=").append(complete_category);
        if (content_picture != null) builder.append(", content_picture=").append(content_picture);
        if (copyright_info != null) builder.append(", copyright_info=").append(copyright_info);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (creation_status != null) builder.append(", creation_status=").append(creation_status);
        if (custom_total_price != null) builder.append(", custom_total_price=").append(custom_total_price);
        if (data_rate != null) builder.append(", data_rate=").append(data_rate);
        if (discount_custom_total_price != null) builder.append(", discount_custom_total_price=").append(discount_custom_total_price);
        if (free_status != null) builder.append(", free_status=").append(free_status);
        if (genre != null) builder.append(", genre=").append(genre);
        if (group_id != null) builder.append(", group_id=").append(group_id);
        if (item_content != null) builder.append(", item_content=").append(item_content);
        if (item_id != null) builder.append(", item_id=").append(item_id);
        if (item_status != null) builder.append(", item_status=").append(item_status);
        if (next_group_id != null) builder.append(", next_group_id=").append(next_group_id);
        if (next_item_id != null) builder.append(", next_item_id=").append(next_item_id);
        if (origin_chapter_title != null) builder.append(", origin_chapter_title=").append(origin_chapter_title);
        if (platform != null) builder.append(", platform=").append(platform);
        if (pre_group_id != null) builder.append(", pre_group_id=").append(pre_group_id);
        if (pre_item_id != null) builder.append(", pre_item_id=").append(pre_item_id);
        if (progress_rate != null) builder.append(", progress_rate=").append(progress_rate);
        if (read_count != null) builder.append(", read_count=").append(read_count);
        if (read_timestamp != null) builder.append(", read_timestamp=").append(read_timestamp);
        if (read_timestamp_ms != null) builder.append(", read_timestamp_ms=").append(read_timestamp_ms);
        if (real_chapter_order != null) builder.append(", real_chapter_order=").append(real_chapter_order);
        if (recommend_group_id != null) builder.append(", recommend_group_id=").append(recommend_group_id);
        if (recommend_info != null) builder.append(", recommend_info=").append(recommend_info);
        // The list is tested for emptiness rather than for null because the constructor never
        // leaves it null.
        if (!recommend_pictures.isEmpty()) builder.append(", recommend_pictures=").append(recommend_pictures);
        if (sale_status != null) builder.append(", sale_status=").append(sale_status);
        if (serial_count != null) builder.append(", serial_count=").append(serial_count);
        if (source != null) builder.append(", source=").append(source);
        if (sub_abstract != null) builder.append(", sub_abstract=").append(sub_abstract);
        if (tags != null) builder.append(", tags=").append(tags);
        if (thumb_url != null) builder.append(", thumb_url=").append(thumb_url);
        if (title != null) builder.append(", title=").append(title);
        if (total_price != null) builder.append(", total_price=").append(total_price);
        if (version != null) builder.append(", version=").append(version);
        if (vid != null) builder.append(", vid=").append(vid);
        if (word_number != null) builder.append(", word_number=").append(word_number);
        // Passes the buffer to AppUtils.replaceRangeAppend, whose result is returned. The other
        // arguments are the offsets 0 and 2, which span the first entry's leading ", ", the type
        // name with an opening brace, and a closing brace. When no field is set the buffer is
        // empty and holds nothing at those offsets.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "ApiItemInfo{", '}');
    }

    /**
     * Mutable staging area where decode and callers set fields before build() freezes them into a
     * message. Setters return the builder for chaining. The public fields can also be assigned
     * directly, which skips the null check that the list setter performs.
     */
    public static final class Builder extends Message.Builder<ApiItemInfo, Builder> {
        /**
         * These fields mirror the message's. Null means the field is not set and will be left out
         * of the encoding.
         */
        public String ad_free_show;
        public String author;
        public String ban_city;
        public String abstract_;
        public String book_id;
        public String book_name;
        public String book_type;
        public String category;
        public String complete_category;
        public String content_picture;
        public String copyright_info;
        public String create_time;
        public String creation_status;
        public String custom_total_price;
        public String data_rate;
        public String discount_custom_total_price;
        public String free_status;
        public String genre;
        public String group_id;
        public String item_content;
        public String item_id;
        public String item_status;
        public String next_group_id;
        public String next_item_id;
        public String origin_chapter_title;
        public String platform;
        public String pre_group_id;
        public String pre_item_id;
        public String progress_rate;
        public String read_count;
        public String read_timestamp;
        public String read_timestamp_ms;
        public String real_chapter_order;
        public String recommend_group_id;
        public String recommend_info;
        /**
         * Starts as an empty mutable list so that decode can append tag-36 entries one by one.
         */
        public List<String> recommend_pictures;
        public String sale_status;
        public String serial_count;
        public String source;
        public String sub_abstract;
        public String tags;
        public String thumb_url;
        public String title;
        public String total_price;
        public String version;
        public String vid;
        public String word_number;

        /**
         * Used by decode and by callers starting from nothing; newBuilder() instead starts from an
         * existing message.
         */
        public Builder() {
            // Because the list is not null from the start, build() copies an empty list instead of
            // failing when no pictures were set.
            recommend_pictures = Internal.newMutableList();
        }

        /**
         * Plain setters like this one accept null, which unsets the field. Calling one twice keeps
         * the last value.
         */
        public Builder ad_free_show(String ad_free_show) {
            this.ad_free_show = ad_free_show;
            return this;
        }

        public Builder author(String author) {
            this.author = author;
            return this;
        }

        public Builder ban_city(String ban_city) {
            this.ban_city = ban_city;
            return this;
        }

        public Builder abstract_(String abstract_) {
            this.abstract_ = abstract_;
            return this;
        }

        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder book_name(String book_name) {
            this.book_name = book_name;
            return this;
        }

        public Builder book_type(String book_type) {
            this.book_type = book_type;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder complete_category(String complete_category) {
            this.complete_category = complete_category;
            return this;
        }

        public Builder content_picture(String content_picture) {
            this.content_picture = content_picture;
            return this;
        }

        public Builder copyright_info(String copyright_info) {
            this.copyright_info = copyright_info;
            return this;
        }

        public Builder create_time(String create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder creation_status(String creation_status) {
            this.creation_status = creation_status;
            return this;
        }

        public Builder custom_total_price(String custom_total_price) {
            this.custom_total_price = custom_total_price;
            return this;
        }

        public Builder data_rate(String data_rate) {
            this.data_rate = data_rate;
            return this;
        }

        public Builder discount_custom_total_price(String discount_custom_total_price) {
            this.discount_custom_total_price = discount_custom_total_price;
            return this;
        }

        public Builder free_status(String free_status) {
            this.free_status = free_status;
            return this;
        }

        public Builder genre(String genre) {
            this.genre = genre;
            return this;
        }

        public Builder group_id(String group_id) {
            this.group_id = group_id;
            return this;
        }

        public Builder item_content(String item_content) {
            this.item_content = item_content;
            return this;
        }

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder item_status(String item_status) {
            this.item_status = item_status;
            return this;
        }

        public Builder next_group_id(String next_group_id) {
            this.next_group_id = next_group_id;
            return this;
        }

        public Builder next_item_id(String next_item_id) {
            this.next_item_id = next_item_id;
            return this;
        }

        public Builder origin_chapter_title(String origin_chapter_title) {
            this.origin_chapter_title = origin_chapter_title;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder pre_group_id(String pre_group_id) {
            this.pre_group_id = pre_group_id;
            return this;
        }

        public Builder pre_item_id(String pre_item_id) {
            this.pre_item_id = pre_item_id;
            return this;
        }

        public Builder progress_rate(String progress_rate) {
            this.progress_rate = progress_rate;
            return this;
        }

        public Builder read_count(String read_count) {
            this.read_count = read_count;
            return this;
        }

        public Builder read_timestamp(String read_timestamp) {
            this.read_timestamp = read_timestamp;
            return this;
        }

        public Builder read_timestamp_ms(String read_timestamp_ms) {
            this.read_timestamp_ms = read_timestamp_ms;
            return this;
        }

        public Builder real_chapter_order(String real_chapter_order) {
            this.real_chapter_order = real_chapter_order;
            return this;
        }

        public Builder recommend_group_id(String recommend_group_id) {
            this.recommend_group_id = recommend_group_id;
            return this;
        }

        public Builder recommend_info(String recommend_info) {
            this.recommend_info = recommend_info;
            return this;
        }

        /**
         * Replaces the whole list rather than adding to it, so any entries decoded or added
         * earlier are dropped.
         */
        public Builder recommend_pictures(List<String> recommend_pictures) {
            // Rejects a null list or a null element with NullPointerException before storing. A
            // bad list therefore fails here instead of in build() or during encoding.
            Internal.checkElementsNotNull(recommend_pictures);
            // Keeps the caller's list object itself. Changes the caller makes before build() show
            // up in the built message, but changes made afterwards do not, since the constructor
            // copies the list.
            this.recommend_pictures = recommend_pictures;
            return this;
        }

        public Builder sale_status(String sale_status) {
            this.sale_status = sale_status;
            return this;
        }

        public Builder serial_count(String serial_count) {
            this.serial_count = serial_count;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder sub_abstract(String sub_abstract) {
            this.sub_abstract = sub_abstract;
            return this;
        }

        public Builder tags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder thumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder total_price(String total_price) {
            this.total_price = total_price;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder word_number(String word_number) {
            this.word_number = word_number;
            return this;
        }

        /**
         * Creates a new immutable message from the current field values and any unknown bytes
         * gathered so far.
         */
        @Override
        public ApiItemInfo build() {
            // Arguments go in the constructor's declared order. Since all but one are String,
            // swapping two here still compiles and silently moves values between fields.
            return new ApiItemInfo(ad_free_show, author, ban_city, abstract_, book_id, book_name, book_type, category, complete_category, content_picture, copyright_info, create_time, creation_status, custom_total_price, data_rate, discount_custom_total_price, free_status, genre, group_id, item_content, item_id, item_status, next_group_id, next_item_id, origin_chapter_title, platform, pre_group_id, pre_item_id, progress_rate, read_count, read_timestamp, read_timestamp_ms, real_chapter_order, recommend_group_id, recommend_info, recommend_pictures, sale_status, serial_count, source, sub_abstract, tags, thumb_url, title, total_price, version, vid, word_number, super.buildUnknownFields());
        }
    }

    /**
     * Reads and writes the message in protobuf wire format. LENGTH_DELIMITED means that when this
     * message sits inside another, it is written as a length prefix followed by these bytes.
     */
    public static final class ProtoAdapter_ApiItemInfo extends ProtoAdapter<ApiItemInfo> {
        public ProtoAdapter_ApiItemInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ApiItemInfo.class);
        }

        /**
         * Must equal the exact byte count that encode produces, because a parent message writes
         * this count as the length prefix before calling encode.
         */
        @Override
        public int encodedSize(ApiItemInfo value) {
            // Null strings and an empty list contribute 0 bytes, matching encode, which writes
            // nothing for them. Unknown bytes count at their raw length because encode copies them
            // unchanged. For example, author "ab" alone gives 1 tag byte + 1 length byte + 2
            // content bytes = 4.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ad_free_show)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.author)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ban_city)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.abstract_)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.book_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.book_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.book_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.category)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.complete_category)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.content_picture)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.copyright_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.create_time)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.creation_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.custom_total_price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.data_rate)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.discount_custom_total_price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(17, value.free_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(18, value.genre)
                    + ProtoAdapter.STRING.encodedSizeWithTag(19, value.group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(20, value.item_content)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(22, value.item_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(23, value.next_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.next_item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(25, value.origin_chapter_title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(26, value.platform)
                    + ProtoAdapter.STRING.encodedSizeWithTag(27, value.pre_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(28, value.pre_item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(29, value.progress_rate)
                    + ProtoAdapter.STRING.encodedSizeWithTag(30, value.read_count)
                    + ProtoAdapter.STRING.encodedSizeWithTag(31, value.read_timestamp)
                    + ProtoAdapter.STRING.encodedSizeWithTag(32, value.read_timestamp_ms)
                    + ProtoAdapter.STRING.encodedSizeWithTag(33, value.real_chapter_order)
                    + ProtoAdapter.STRING.encodedSizeWithTag(34, value.recommend_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(35, value.recommend_info)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(36, value.recommend_pictures)
                    + ProtoAdapter.STRING.encodedSizeWithTag(37, value.sale_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(38, value.serial_count)
                    + ProtoAdapter.STRING.encodedSizeWithTag(39, value.source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(40, value.sub_abstract)
                    + ProtoAdapter.STRING.encodedSizeWithTag(41, value.tags)
                    + ProtoAdapter.STRING.encodedSizeWithTag(42, value.thumb_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(43, value.title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(44, value.total_price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(45, value.version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(46, value.vid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(47, value.word_number)
                    + value.unknownFields().size();
        }

        /**
         * Writes the known fields in ascending tag order and then the unknown bytes. Protobuf
         * readers accept fields in any order, but a fixed order keeps the output identical for
         * equal messages.
         */
        @Override
        public void encode(ProtoWriter writer, ApiItemInfo value) throws IOException {
            // A null value writes nothing for its tag. An empty string, by contrast, is written as
            // the tag plus a zero length.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ad_free_show);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.author);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ban_city);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.abstract_);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.book_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.book_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.book_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.category);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.complete_category);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.content_picture);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.copyright_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.create_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.creation_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.custom_total_price);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.data_rate);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.discount_custom_total_price);
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.free_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.genre);
            ProtoAdapter.STRING.encodeWithTag(writer, 19, value.group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 20, value.item_content);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.item_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 23, value.next_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.next_item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 25, value.origin_chapter_title);
            ProtoAdapter.STRING.encodeWithTag(writer, 26, value.platform);
            ProtoAdapter.STRING.encodeWithTag(writer, 27, value.pre_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 28, value.pre_item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.progress_rate);
            ProtoAdapter.STRING.encodeWithTag(writer, 30, value.read_count);
            ProtoAdapter.STRING.encodeWithTag(writer, 31, value.read_timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 32, value.read_timestamp_ms);
            ProtoAdapter.STRING.encodeWithTag(writer, 33, value.real_chapter_order);
            ProtoAdapter.STRING.encodeWithTag(writer, 34, value.recommend_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 35, value.recommend_info);
            // Writes one tag-36 entry per element, in list order. An empty list writes nothing, so
            // an empty list and an absent one cannot be told apart after a round trip.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 36, value.recommend_pictures);
            ProtoAdapter.STRING.encodeWithTag(writer, 37, value.sale_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 38, value.serial_count);
            ProtoAdapter.STRING.encodeWithTag(writer, 39, value.source);
            ProtoAdapter.STRING.encodeWithTag(writer, 40, value.sub_abstract);
            ProtoAdapter.STRING.encodeWithTag(writer, 41, value.tags);
            ProtoAdapter.STRING.encodeWithTag(writer, 42, value.thumb_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 43, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 44, value.total_price);
            ProtoAdapter.STRING.encodeWithTag(writer, 45, value.version);
            ProtoAdapter.STRING.encodeWithTag(writer, 46, value.vid);
            ProtoAdapter.STRING.encodeWithTag(writer, 47, value.word_number);
            // Unknown tags from an earlier decode are appended last, so re-encoding a decoded
            // message still carries fields this class does not understand.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Rebuilds a message from bytes through a Builder. A scalar tag seen twice keeps its last
         * value, while tag 36 collects every occurrence. Truncated or malformed input surfaces as
         * an IOException from the reader.
         */
        @Override
        public ApiItemInfo decode(ProtoReader reader) throws IOException {
            // A fresh builder is created on each call, so one adapter instance can decode many
            // messages in turn with no state carried over.
            Builder builder = new Builder();
            // Marks where this message's bytes begin. The token must be handed back to
            // endMessageAndGetUnknownFields below so the reader knows this nesting level is done.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes rather than only at the end of
            // all input, which lets the same loop decode a copy nested inside a larger message.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each case routes through the builder's setter, so a later occurrence of the
                    // same tag overwrites an earlier one.
                    case 1: builder.ad_free_show(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.author(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.ban_city(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.abstract_(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.book_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.book_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.book_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.category(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.complete_category(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.content_picture(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.copyright_info(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.create_time(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.creation_status(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.custom_total_price(ProtoAdapter.STRING.decode(reader)); break;
                    case 15: builder.data_rate(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.discount_custom_total_price(ProtoAdapter.STRING.decode(reader)); break;
                    case 17: builder.free_status(ProtoAdapter.STRING.decode(reader)); break;
                    case 18: builder.genre(ProtoAdapter.STRING.decode(reader)); break;
                    case 19: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 20: builder.item_content(ProtoAdapter.STRING.decode(reader)); break;
                    case 21: builder.item_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 22: builder.item_status(ProtoAdapter.STRING.decode(reader)); break;
                    case 23: builder.next_group_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 24: builder.next_item_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 25: builder.origin_chapter_title(ProtoAdapter.STRING.decode(reader)); break;
                    case 26: builder.platform(ProtoAdapter.STRING.decode(reader)); break;
                    case 27: builder.pre_group_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 28: builder.pre_item_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 29: builder.progress_rate(ProtoAdapter.STRING.decode(reader)); break;
                    case 30: builder.read_count(ProtoAdapter.STRING.decode(reader)); break;
                    case 31: builder.read_timestamp(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.read_timestamp_ms(ProtoAdapter.STRING.decode(reader)); break;
                    case 33: builder.real_chapter_order(ProtoAdapter.STRING.decode(reader)); break;
                    case 34: builder.recommend_group_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 35: builder.recommend_info(ProtoAdapter.STRING.decode(reader)); break;
                    // Entries are appended directly to the builder's list rather than through the
                    // setter, which would replace the list. The resulting list order follows wire
                    // order.
                    case 36: builder.recommend_pictures.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 37: builder.sale_status(ProtoAdapter.STRING.decode(reader)); break;
                    case 38: builder.serial_count(ProtoAdapter.STRING.decode(reader)); break;
                    case 39: builder.source(ProtoAdapter.STRING.decode(reader)); break;
                    case 40: builder.sub_abstract(ProtoAdapter.STRING.decode(reader)); break;
                    case 41: builder.tags(ProtoAdapter.STRING.decode(reader)); break;
                    case 42: builder.thumb_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 43: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 44: builder.total_price(ProtoAdapter.STRING.decode(reader)); break;
                    case 45: builder.version(ProtoAdapter.STRING.decode(reader)); break;
                    case 46: builder.vid(ProtoAdapter.STRING.decode(reader)); break;
                    case 47: builder.word_number(ProtoAdapter.STRING.decode(reader)); break;
                    // Any other tag, such as 48, is captured by the reader as raw bytes instead of
                    // causing an error.
                    default: reader.readUnknownField(tag);
                }
            }
            // Must run after the loop: it closes the message begun with the token and yields the
            // raw bytes captured for unknown tags.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // The constructor copies the decoded list, so the returned message does not share the
            // builder's list.
            return builder.build();
        }

        /**
         * Returns a copy stripped only of unknown fields. No field here is marked redacted, so
         * every known value is kept, including long text such as item_content.
         */
        @Override
        public ApiItemInfo redact(ApiItemInfo value) {
            Builder builder = value.newBuilder();
            // Drops the raw unknown bytes, so they neither appear in the copy nor get written if
            // the copy is encoded.
            builder.clearUnknownFields();
            // build() copies the list again, so the redacted copy shares no mutable list with
            // value.
            return builder.build();
        }
    }
}
