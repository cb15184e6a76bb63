/*
 * Carries one book record as a Wire protocol-buffer message. Its fields are mostly strings, plus
 * repeated string lists, nested messages and one enum, and each field is bound to a wire tag by
 * its annotation. The nested Builder gathers values, and its build() hands them to the
 * constructor, which freezes every list; newBuilder() copies a message back into a fresh Builder.
 * ProtoAdapter_ApiBookInfo turns bytes into messages by filling a Builder tag by tag, and turns
 * messages into bytes through encodedSize and encode, which walk the same tags in ascending order
 * and must agree byte for byte. Bytes for tags the reader does not handle are kept as unknown
 * fields, which equals, hashCode, encode and newBuilder carry along and redact drops.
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
 * Message is parameterised by the value type and its Builder type, so the inherited machinery
 * (unknown bytes, the hash cache, encoding through ADAPTER) is typed to this class. Instances
 * expose public non-final fields that the constructors set. Reassigning one after hashCode has run
 * leaves the cached hash as it was.
 */
public final class ApiBookInfo extends Message<ApiBookInfo, ApiBookInfo.Builder> {
   /**
    * Field annotations refer to this adapter by the string
    * "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER", so renaming the field breaks those
    * references. The same instance handles top-level and nested ApiBookInfo values.
    */
   public static final ProtoAdapter<ApiBookInfo> ADAPTER = new ProtoAdapter_ApiBookInfo();
   /**
    * Message is serializable, and pinning the version identifier at zero keeps it from being
    * derived from the class shape, which shifts whenever a field is added or removed.
    */
   private static final long serialVersionUID = 0L;
   /**
    * The string defaults are all empty and are public constants only. Neither constructor nor the
    * Builder applies them, so an unset string field stays null: it is left out of encoding and
    * toString, and it hashes as 0.
    */
   public static final String DEFAULT_ABSTRACT_ = "";
   public static final String DEFAULT_AUTHOR = "";
   public static final String DEFAULT_BOOK_ID = "";
   public static final String DEFAULT_BOOK_NAME = "";
   public static final String DEFAULT_COPYRIGHT_INFO = "";
   public static final String DEFAULT_CREATE_TIME = "";
   public static final String DEFAULT_CREATION_STATUS = "";
   public static final String DEFAULT_FIRST_CHAPTER_GROUP_ID = "";
   public static final String DEFAULT_FIRST_CHAPTER_ITEM_ID = "";
   public static final String DEFAULT_FIRST_CHAPTER_TITLE = "";
   public static final String DEFAULT_GENRE = "";
   public static final String DEFAULT_IN_BOOKSHELF = "";
   public static final String DEFAULT_LAST_CHAPTER_GROUP_ID = "";
   public static final String DEFAULT_LAST_CHAPTER_ITEM_ID = "";
   public static final String DEFAULT_LAST_CHAPTER_TITLE = "";
   public static final String DEFAULT_LAST_CHAPTER_UPDATE_TIME = "";
   public static final String DEFAULT_LATEST_READ_ITEM_ID = "";
   public static final String DEFAULT_LATEST_LISTEN_ITEM_ID = "";
   public static final String DEFAULT_PLATFORM = "";
   public static final String DEFAULT_READ_COUNT = "";
   public static final String DEFAULT_RECOMMEND_GROUP_ID = "";
   public static final String DEFAULT_RECOMMEND_INFO = "";
   public static final String DEFAULT_READ_PROGRESS = "";
   public static final String DEFAULT_SERIAL_COUNT = "";
   public static final String DEFAULT_SOURCE = "";
   public static final String DEFAULT_SUB_ABSTRACT = "";
   public static final String DEFAULT_THUMB_URL = "";
   public static final String DEFAULT_TOTAL_PRICE = "";
   public static final String DEFAULT_TYPE = "";
   public static final String DEFAULT_TTS_STATUS = "";
   public static final String DEFAULT_THUMB_PIC = "";
   public static final String DEFAULT_GENRE_TYPE = "";
   public static final String DEFAULT_UPDATE_STATUS = "";
   public static final String DEFAULT_WORD_NUMBER = "";
   public static final String DEFAULT_SEARCH_RESULT_ID = "";
   public static final String DEFAULT_SCORE = "";
   public static final String DEFAULT_SECOND_CHAPTER_ITEM_ID = "";
   public static final String DEFAULT_STAT_RANK_DESC = "";
   public static final String DEFAULT_EXCLUSIVE = "";
   public static final String DEFAULT_ROLE = "";
   public static final String DEFAULT_CATEGORY_SCHEMA = "";
   public static final String DEFAULT_BOOK_STATUS = "";
   public static final String DEFAULT_RELATED_AUDIO_BOOKIDS = "";
   public static final String DEFAULT_RELATED_NOVEL_BOOKID = "";
   public static final String DEFAULT_BOOK_TYPE = "";
   public static final String DEFAULT_LISTEN_BOOKSHELF_NAME = "";
   public static final String DEFAULT_AUTHOR_ID = "";
   public static final String DEFAULT_ALIAS_NAME = "";
   public static final String DEFAULT_GENDER = "";
   public static final String DEFAULT_COLLECT_NUM = "";
   public static final String DEFAULT_PLAY_NUM = "";
   public static final String DEFAULT_SEARCH_NUM = "";
   public static final String DEFAULT_SUBSCRIBE_NUM = "";
   public static final String DEFAULT_CHAPTER_NUMBER = "";
   public static final String DEFAULT_IS_EBOOK = "";
   public static final String DEFAULT_CATEGORY_INFO = "";
   public static final String DEFAULT_CHAPTER_SORT_ORDER = "";
   public static final String DEFAULT_SHELF_CNT_HISTORY = "";
   public static final String DEFAULT_READER_UV_HISTORY = "";
   public static final String DEFAULT_CATEGORY_RANK = "";
   public static final String DEFAULT_LANGUAGE = "";
   public static final String DEFAULT_FILTERED_BY_AGE_GATE = "";
   public static final String DEFAULT_PUBLISH_FREQUENCY = "";
   public static final String DEFAULT_LAST_PUBLISH_TIME = "";
   public static final String DEFAULT_AGE_GATE = "";
   public static final String DEFAULT_SUB_GENRE = "";
   public static final String DEFAULT_LAST_CHAPTER_FIRST_PASS_TIME = "";
   public static final String DEFAULT_COMIC_SHOW_TYPE = "";
   public static final String DEFAULT_BOOK_ICON = "";
   public static final String DEFAULT_NOVEL_TEXT_TYPE = "";
   public static final String DEFAULT_LAST_CHAPTER_INDEX = "";
   public static final String DEFAULT_SHOW_CREATION_STATUS = "";
   public static final String DEFAULT_BACK_COLOR = "";
   public static final String DEFAULT_LAST_TTS_CHAPTER_INDEX = "";
   public static final String DEFAULT_IN_LISTEN_BOOKSHELF = "";
   public static final String DEFAULT_MEDIA_ID = "";
   public static final String DEFAULT_WEB_INFOS = "";
   public static final String DEFAULT_TTS_AVAILABILITY = "";
   public static final String DEFAULT_SHOW_CREATION_STATUS_V2 = "";
   /**
    * The one default that is not a string names an enum constant. Like the string defaults, it is
    * not copied into featured_tag, which stays null until it is set or decoded.
    */
   public static final FeaturedTagType DEFAULT_FEATURED_TAG = FeaturedTagType.Featured;
   public static final String DEFAULT_COLOR_DOMINATE = "";
   public static final String DEFAULT_CHANNEL_ID = "";
   public static final String DEFAULT_CATEGORY_V2_IDS = "";
   public static final String DEFAULT_FIRST_CHAPTER_CONTENT = "";
   public static final String DEFAULT_VISIBILITY_AGE_GATE = "";
   /**
    * Each annotation ties a field to its wire tag and adapter. The same tag number is repeated by
    * hand in encodedSize, encode and decode, so changing it in one place only would make the
    * message write one tag and read another. Tag 1 is abstract_, whose trailing underscore keeps
    * the name clear of the Java keyword; toString still labels it abstract.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String abstract_;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String author;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String book_id;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String book_name;
   /**
    * The tags jump from 4 to 9 here. Input carrying tags 5 to 8 falls through to readUnknownField
    * in decode and is kept as unknown bytes rather than dropped.
    */
   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String copyright_info;
   @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String create_time;
   @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String creation_status;
   /**
    * Tag 15 is the highest number whose key still fits in one varint byte: (15 << 3) | 2 = 122,
    * below 128. From tag 16 on the key is at least (16 << 3) | 2 = 130, so every later field pays
    * a two-byte key in encodedSize.
    */
   @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String first_chapter_group_id;
   @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String first_chapter_item_id;
   @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String first_chapter_title;
   /**
    * Tag 18 is skipped, so decode treats it as unknown. The same applies to 32 and 33 before
    * serial_count, 36 and 38 around source and sub_abstract, 44 to 46 before genre_type, and 48
    * before update_status.
    */
   @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String genre;
   @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String in_bookshelf;
   @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_chapter_group_id;
   @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_chapter_item_id;
   @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_chapter_title;
   /**
    * Times travel as plain strings. Nothing in this class parses or checks them, so whatever text
    * arrives is stored, compared and re-encoded unchanged.
    */
   @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_chapter_update_time;
   @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String latest_read_item_id;
   @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String latest_listen_item_id;
   @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String platform;
   /**
    * Counts such as this one are strings on the wire, not integers. An empty or non-numeric value
    * is passed through as it arrived, and turning it into a number is left to the code reading the
    * field.
    */
   @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String read_count;
   @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String recommend_group_id;
   @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String recommend_info;
   @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String read_progress;
   @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String serial_count;
   @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String source;
   @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String sub_abstract;
   @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String thumb_url;
   @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String total_price;
   @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String type;
   @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String tts_status;
   @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String thumb_pic;
   @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String genre_type;
   @WireField(
      tag = 49,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String update_status;
   @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String word_number;
   @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String search_result_id;
   @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String score;
   @WireField(
      tag = 53,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String second_chapter_item_id;
   @WireField(
      tag = 54,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String stat_rank_desc;
   /**
    * First repeated field. The REPEATED label means every element is written under tag 55 with its
    * own key, because strings cannot be packed. The list is never null in messages made by either
    * constructor, which is why equals, toString and hashCode use it without a null check.
    */
   @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
   )
   public List<String> stat_infos;
   @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String exclusive;
   @WireField(
      tag = 57,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String role;
   @WireField(
      tag = 58,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String category_schema;
   @WireField(
      tag = 59,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String book_status;
   @WireField(
      tag = 60,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String related_audio_bookids;
   /**
    * The tags jump from 60 to 70. Tags 61 to 69 fall to the default branch in decode and are kept
    * as unknown fields.
    */
   @WireField(
      tag = 70,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String related_novel_bookid;
   /**
    * Repeated nested messages of this same type, encoded and decoded through ADAPTER itself, so
    * encodedSize, encode, decode, redact and toString all recurse into each element. Each element
    * arrives as one length-delimited tag 71 entry, and decode appends the entries in wire order.
    */
   @WireField(
      tag = 71,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public List<ApiBookInfo> related_audio_infos;
   @WireField(
      tag = 72,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String book_type;
   @WireField(
      tag = 73,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String listen_bookshelf_name;
   @WireField(
      tag = 74,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String author_id;
   @WireField(
      tag = 75,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String alias_name;
   @WireField(
      tag = 76,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String gender;
   @WireField(
      tag = 77,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String collect_num;
   @WireField(
      tag = 78,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String play_num;
   @WireField(
      tag = 79,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String search_num;
   @WireField(
      tag = 80,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String subscribe_num;
   @WireField(
      tag = 81,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String chapter_number;
   @WireField(
      tag = 82,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String is_ebook;
   @WireField(
      tag = 83,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String category_info;
   /**
    * A single nested message of this same type. Unlike the list fields it may be null, and
    * hashCode, toString and redact each check for that (equals goes through the null-safe
    * Internal.equals). Encoding calls ADAPTER on the nested value, so its own fields are written
    * recursively inside the tag 84 length prefix.
    */
   @WireField(
      tag = 84,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
   )
   public ApiBookInfo related_novel_info;
   @WireField(
      tag = 85,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String chapter_sort_order;
   @WireField(
      tag = 86,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String shelf_cnt_history;
   @WireField(
      tag = 87,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String reader_uv_history;
   @WireField(
      tag = 88,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String category_rank;
   @WireField(
      tag = 89,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String language;
   @WireField(
      tag = 90,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String filtered_by_age_gate;
   @WireField(
      tag = 91,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String publish_frequency;
   @WireField(
      tag = 92,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_publish_time;
   @WireField(
      tag = 93,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String age_gate;
   /**
    * Repeated StatData messages whose sizing, encoding, decoding and redaction are handed to
    * StatData.ADAPTER. Each element is one tag 94 entry.
    */
   @WireField(
      tag = 94,
      adapter = "com.fenrivel.novel.pbrpc.StatData#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public List<StatData> cover_stat_infos;
   @WireField(
      tag = 95,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String sub_genre;
   @WireField(
      tag = 96,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_chapter_first_pass_time;
   @WireField(
      tag = 97,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String comic_show_type;
   @WireField(
      tag = 98,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String book_icon;
   /**
    * Repeated strings, one tag 99 entry per element, appended by decode in the order they arrive.
    * An empty list writes nothing and is left out of toString.
    */
   @WireField(
      tag = 99,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
   )
   public List<String> chapter_item_id_list;
   @WireField(
      tag = 100,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String novel_text_type;
   @WireField(
      tag = 101,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_chapter_index;
   @WireField(
      tag = 102,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String show_creation_status;
   @WireField(
      tag = 103,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String back_color;
   @WireField(
      tag = 104,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String last_tts_chapter_index;
   @WireField(
      tag = 105,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String in_listen_bookshelf;
   @WireField(
      tag = 106,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String media_id;
   @WireField(
      tag = 107,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String web_infos;
   @WireField(
      tag = 108,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String tts_availability;
   @WireField(
      tag = 109,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String show_creation_status_v2;
   /**
    * The only enum field, written as a varint through its own adapter. A decoded number with no
    * matching constant is not stored here: decode keeps it as an unknown varint under tag 110, so
    * this field stays as it was (null if nothing valid came before) while the number still
    * survives re-encoding.
    */
   @WireField(
      tag = 110,
      adapter = "com.fenrivel.novel.pbrpc.FeaturedTagType#ADAPTER"
   )
   public FeaturedTagType featured_tag;
   @WireField(
      tag = 111,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String color_dominate;
   @WireField(
      tag = 112,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String channel_id;
   @WireField(
      tag = 113,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String category_v2_ids;
   @WireField(
      tag = 114,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String first_chapter_content;
   /**
    * The two v2 lists hold StatData messages under tags 115 and 116. The similarly named
    * stat_infos under tag 55 holds plain strings, so the two do not share a wire format.
    */
   @WireField(
      tag = 115,
      adapter = "com.fenrivel.novel.pbrpc.StatData#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public List<StatData> stat_infos_v2;
   /**
    * web_infos_v2 carries StatData messages under tag 116, while the string field web_infos uses
    * tag 107. Both can be present in the same message.
    */
   @WireField(
      tag = 116,
      adapter = "com.fenrivel.novel.pbrpc.StatData#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public List<StatData> web_infos_v2;
   /**
    * Tag 117 is the highest tag. Its size is added in the return statement of encodedSize, and it
    * is the last case in decode's switch.
    */
   @WireField(
      tag = 117,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public String visibility_age_gate;

   /**
    * Copies each builder value into the new message. Scalar strings, the enum and
    * related_novel_info are copied by reference, and every list goes through
    * Internal.immutableCopyOf, so later changes to the builder's lists cannot reach the message.
    * The unknown bytes are whatever the builder collected; Builder.build() is the caller that
    * supplies them.
    */
   public ApiBookInfo(ApiBookInfo.Builder builder, ByteString unknownFields) {
      // The adapter and the unknown bytes go to Message before any field is set. Message keeps
      // both: the adapter drives encoding, and the bytes take part in equals, hashCode and
      // re-encoding.
      super(ADAPTER, unknownFields);
      this.abstract_ = builder.abstract_;
      this.author = builder.author;
      this.book_id = builder.book_id;
      this.book_name = builder.book_name;
      this.copyright_info = builder.copyright_info;
      this.create_time = builder.create_time;
      this.creation_status = builder.creation_status;
      this.first_chapter_group_id = builder.first_chapter_group_id;
      this.first_chapter_item_id = builder.first_chapter_item_id;
      this.first_chapter_title = builder.first_chapter_title;
      this.genre = builder.genre;
      this.in_bookshelf = builder.in_bookshelf;
      this.last_chapter_group_id = builder.last_chapter_group_id;
      this.last_chapter_item_id = builder.last_chapter_item_id;
      this.last_chapter_title = builder.last_chapter_title;
      this.last_chapter_update_time = builder.last_chapter_update_time;
      this.latest_read_item_id = builder.latest_read_item_id;
      this.latest_listen_item_id = builder.latest_listen_item_id;
      this.platform = builder.platform;
      this.read_count = builder.read_count;
      this.recommend_group_id = builder.recommend_group_id;
      this.recommend_info = builder.recommend_info;
      this.read_progress = builder.read_progress;
      this.serial_count = builder.serial_count;
      this.source = builder.source;
      this.sub_abstract = builder.sub_abstract;
      this.thumb_url = builder.thumb_url;
      this.total_price = builder.total_price;
      this.type = builder.type;
      this.tts_status = builder.tts_status;
      this.thumb_pic = builder.thumb_pic;
      this.genre_type = builder.genre_type;
      this.update_status = builder.update_status;
      this.word_number = builder.word_number;
      this.search_result_id = builder.search_result_id;
      this.score = builder.score;
      this.second_chapter_item_id = builder.second_chapter_item_id;
      this.stat_rank_desc = builder.stat_rank_desc;
      // The field name is passed so that an error raised for this list names it. A null list on
      // the builder therefore fails here instead of producing a message with a null list.
      this.stat_infos = Internal.immutableCopyOf("stat_infos", builder.stat_infos);
      this.exclusive = builder.exclusive;
      this.role = builder.role;
      this.category_schema = builder.category_schema;
      this.book_status = builder.book_status;
      this.related_audio_bookids = builder.related_audio_bookids;
      this.related_novel_bookid = builder.related_novel_bookid;
      // The nested book list is frozen in the same way. Its elements are the same message objects
      // the builder held; they are not deep-copied.
      this.related_audio_infos = Internal.immutableCopyOf("related_audio_infos", builder.related_audio_infos);
      this.book_type = builder.book_type;
      this.listen_bookshelf_name = builder.listen_bookshelf_name;
      this.author_id = builder.author_id;
      this.alias_name = builder.alias_name;
      this.gender = builder.gender;
      this.collect_num = builder.collect_num;
      this.play_num = builder.play_num;
      this.search_num = builder.search_num;
      this.subscribe_num = builder.subscribe_num;
      this.chapter_number = builder.chapter_number;
      this.is_ebook = builder.is_ebook;
      this.category_info = builder.category_info;
      // The nested message is shared with the builder, not copied. redact swaps in a redacted
      // instance instead of changing this one.
      this.related_novel_info = builder.related_novel_info;
      this.chapter_sort_order = builder.chapter_sort_order;
      this.shelf_cnt_history = builder.shelf_cnt_history;
      this.reader_uv_history = builder.reader_uv_history;
      this.category_rank = builder.category_rank;
      this.language = builder.language;
      this.filtered_by_age_gate = builder.filtered_by_age_gate;
      this.publish_frequency = builder.publish_frequency;
      this.last_publish_time = builder.last_publish_time;
      this.age_gate = builder.age_gate;
      // Each remaining list is frozen the same way, so every list field of a built message is
      // immutable and non-null.
      this.cover_stat_infos = Internal.immutableCopyOf("cover_stat_infos", builder.cover_stat_infos);
      this.sub_genre = builder.sub_genre;
      this.last_chapter_first_pass_time = builder.last_chapter_first_pass_time;
      this.comic_show_type = builder.comic_show_type;
      this.book_icon = builder.book_icon;
      this.chapter_item_id_list = Internal.immutableCopyOf("chapter_item_id_list", builder.chapter_item_id_list);
      this.novel_text_type = builder.novel_text_type;
      this.last_chapter_index = builder.last_chapter_index;
      this.show_creation_status = builder.show_creation_status;
      this.back_color = builder.back_color;
      this.last_tts_chapter_index = builder.last_tts_chapter_index;
      this.in_listen_bookshelf = builder.in_listen_bookshelf;
      this.media_id = builder.media_id;
      this.web_infos = builder.web_infos;
      this.tts_availability = builder.tts_availability;
      this.show_creation_status_v2 = builder.show_creation_status_v2;
      this.featured_tag = builder.featured_tag;
      this.color_dominate = builder.color_dominate;
      this.channel_id = builder.channel_id;
      this.category_v2_ids = builder.category_v2_ids;
      this.first_chapter_content = builder.first_chapter_content;
      this.stat_infos_v2 = Internal.immutableCopyOf("stat_infos_v2", builder.stat_infos_v2);
      this.web_infos_v2 = Internal.immutableCopyOf("web_infos_v2", builder.web_infos_v2);
      this.visibility_age_gate = builder.visibility_age_gate;
   }

   /**
    * Two messages are equal only when their unknown bytes and every declared field match. Strings,
    * the enum and the nested message are compared with the null-safe Internal.equals, and lists
    * with List.equals, which needs the same elements in the same order. The cached hash is not
    * consulted.
    */
   public boolean equals(Object other) {
      // The same instance returns at once, before the long chain of field checks.
      if (other == this) {
         return true;
      } else if (!(other instanceof ApiBookInfo)) {
         return false;
      } else {
         ApiBookInfo o = (ApiBookInfo)other;
         // The chain is one disjunction of mismatches. The first differing item, starting with the
         // unknown bytes, makes the condition true and the ternary returns false; only when every
         // item matches does it return true. Two decodes of the same bytes are equal even when
         // those bytes include unknown tags, but a redacted copy of a message that had unknown
         // bytes is not equal to it.
         return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.abstract_, o.abstract_) || !Internal.equals(this.author, o.author) || !Internal.equals(this.book_id, o.book_id) || !Internal.equals(this.book_name, o.book_name) || !Internal.equals(this.copyright_info, o.copyright_info) || !Internal.equals(this.create_time, o.create_time) || !Internal.equals(this.creation_status, o.creation_status) || !Internal.equals(this.first_chapter_group_id, o.first_chapter_group_id) || !Internal.equals(this.first_chapter_item_id, o.first_chapter_item_id) || !Internal.equals(this.first_chapter_title, o.first_chapter_title) || !Internal.equals(this.genre, o.genre) || !Internal.equals(this.in_bookshelf, o.in_bookshelf) || !Internal.equals(this.last_chapter_group_id, o.last_chapter_group_id) || !Internal.equals(this.last_chapter_item_id, o.last_chapter_item_id) || !Internal.equals(this.last_chapter_title, o.last_chapter_title) || !Internal.equals(this.last_chapter_update_time, o.last_chapter_update_time) || !Internal.equals(this.latest_read_item_id, o.latest_read_item_id) || !Internal.equals(this.latest_listen_item_id, o.latest_listen_item_id) || !Internal.equals(this.platform, o.platform) || !Internal.equals(this.read_count, o.read_count) || !Internal.equals(this.recommend_group_id, o.recommend_group_id) || !Internal.equals(this.recommend_info, o.recommend_info) || !Internal.equals(this.read_progress, o.read_progress) || !Internal.equals(this.serial_count, o.serial_count) || !Internal.equals(this.source, o.source) || !Internal.equals(this.sub_abstract, o.sub_abstract) || !Internal.equals(this.thumb_url, o.thumb_url) || !Internal.equals(this.total_price, o.total_price) || !Internal.equals(this.type, o.type) || !Internal.equals(this.tts_status, o.tts_status) || !Internal.equals(this.thumb_pic, o.thumb_pic) || !Internal.equals(this.genre_type, o.genre_type) || !Internal.equals(this.update_status, o.update_status) || !Internal.equals(this.word_number, o.word_number) || !Internal.equals(this.search_result_id, o.search_result_id) || !Internal.equals(this.score, o.score) || !Internal.equals(this.second_chapter_item_id, o.second_chapter_item_id) || !Internal.equals(this.stat_rank_desc, o.stat_rank_desc) || !this.stat_infos.equals(o.stat_infos) || !Internal.equals(this.exclusive, o.exclusive) || !Internal.equals(this.role, o.role) || !Internal.equals(this.category_schema, o.category_schema) || !Internal.equals(this.book_status, o.book_status) || !Internal.equals(this.related_audio_bookids, o.related_audio_bookids) || !Internal.equals(this.related_novel_bookid, o.related_novel_bookid) || !this.related_audio_infos.equals(o.related_audio_infos) || !Internal.equals(this.book_type, o.book_type) || !Internal.equals(this.listen_bookshelf_name, o.listen_bookshelf_name) || !Internal.equals(this.author_id, o.author_id) || !Internal.equals(this.alias_name, o.alias_name) || !Internal.equals(this.gender, o.gender) || !Internal.equals(this.collect_num, o.collect_num) || !Internal.equals(this.play_num, o.play_num) || !Internal.equals(this.search_num, o.search_num) || !Internal.equals(this.subscribe_num, o.subscribe_num) || !Internal.equals(this.chapter_number, o.chapter_number) || !Internal.equals(this.is_ebook, o.is_ebook) || !Internal.equals(this.category_info, o.category_info) || !Internal.equals(this.related_novel_info, o.related_novel_info) || !Internal.equals(this.chapter_sort_order, o.chapter_sort_order) || !Internal.equals(this.shelf_cnt_history, o.shelf_cnt_history) || !Internal.equals(this.reader_uv_history, o.reader_uv_history) || !Internal.equals(this.category_rank, o.category_rank) || !Internal.equals(this.language, o.language) || !Internal.equals(this.filtered_by_age_gate, o.filtered_by_age_gate) || !Internal.equals(this.publish_frequency, o.publish_frequency) || !Internal.equals(this.last_publish_time, o.last_publish_time) || !Internal.equals(this.age_gate, o.age_gate) || !this.cover_stat_infos.equals(o.cover_stat_infos) || !Internal.equals(this.sub_genre, o.sub_genre) || !Internal.equals(this.last_chapter_first_pass_time, o.last_chapter_first_pass_time) || !Internal.equals(this.comic_show_type, o.comic_show_type) || !Internal.equals(this.book_icon, o.book_icon) || !this.chapter_item_id_list.equals(o.chapter_item_id_list) || !Internal.equals(this.novel_text_type, o.novel_text_type) || !Internal.equals(this.last_chapter_index, o.last_chapter_index) || !Internal.equals(this.show_creation_status, o.show_creation_status) || !Internal.equals(this.back_color, o.back_color) || !Internal.equals(this.last_tts_chapter_index, o.last_tts_chapter_index) || !Internal.equals(this.in_listen_bookshelf, o.in_listen_bookshelf) || !Internal.equals(this.media_id, o.media_id) || !Internal.equals(this.web_infos, o.web_infos) || !Internal.equals(this.tts_availability, o.tts_availability) || !Internal.equals(this.show_creation_status_v2, o.show_creation_status_v2) || !Internal.equals(this.featured_tag, o.featured_tag) || !Internal.equals(this.color_dominate, o.color_dominate) || !Internal.equals(this.channel_id, o.channel_id) || !Internal.equals(this.category_v2_ids, o.category_v2_ids) || !Internal.equals(this.first_chapter_content, o.first_chapter_content) || !this.stat_infos_v2.equals(o.stat_infos_v2) || !this.web_infos_v2.equals(o.web_infos_v2) || !Internal.equals(this.visibility_age_gate, o.visibility_age_gate) ? false : true;
      }
   }

   /**
    * Builds the hash as a running multiply-by-37 over the unknown bytes and then every field in
    * declaration order, counting null as 0. The result is stored in the cache field inherited from
    * Message. Messages that are equal under equals go through identical steps, so within one
    * process they hash alike.
    */
   public int hashCode() {
      // A cached value of 0 means "not computed yet", so a message whose hash genuinely works out
      // to 0 is recomputed on every call. Any other value is returned directly, and fields
      // reassigned after the first call do not change it.
      int result = this.hashCode;
      if (result == 0) {
         // The seed is the unknown-bytes hash times 37. Worked example: if that hash were 1,
         // result is 37 here; with abstract_ null, the next step gives (37 + 0) * 37 = 1369. Int
         // overflow in later steps simply wraps, as Java defines.
         result = this.unknownFields().hashCode() * 37;
         String value = this.abstract_;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.author;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.book_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.book_name;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.copyright_info;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.create_time;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.creation_status;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.first_chapter_group_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.first_chapter_item_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.first_chapter_title;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.genre;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.in_bookshelf;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_chapter_group_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_chapter_item_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_chapter_title;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_chapter_update_time;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.latest_read_item_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.latest_listen_item_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.platform;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.read_count;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.recommend_group_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.recommend_info;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.read_progress;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.serial_count;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.source;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.sub_abstract;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.thumb_url;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.total_price;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.type;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.tts_status;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.thumb_pic;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.genre_type;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.update_status;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.word_number;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.search_result_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.score;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.second_chapter_item_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.stat_rank_desc;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         // For each list field, the running value, the list and the multiplier 37 go to
         // AppUtils.hashListScaled. Its return value becomes the new running result, in place of
         // the add-then-multiply step used for the string fields.
         result = AppUtils.hashListScaled(this.stat_infos, result, 37);
         value = this.exclusive;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.role;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.category_schema;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.book_status;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.related_audio_bookids;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.related_novel_bookid;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         result = AppUtils.hashListScaled(this.related_audio_infos, result, 37);
         value = this.book_type;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.listen_bookshelf_name;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.author_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.alias_name;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.gender;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.collect_num;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.play_num;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.search_num;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.subscribe_num;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.chapter_number;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.is_ebook;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.category_info;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         // The nested message contributes its own cached or freshly computed hash, so hashing
         // recurses as deep as the nesting goes.
         ApiBookInfo relatedNovelInfo = this.related_novel_info;
         result = (result + (relatedNovelInfo != null ? relatedNovelInfo.hashCode() : 0)) * 37;
         value = this.chapter_sort_order;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.shelf_cnt_history;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.reader_uv_history;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.category_rank;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.language;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.filtered_by_age_gate;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.publish_frequency;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_publish_time;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.age_gate;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         result = AppUtils.hashListScaled(this.cover_stat_infos, result, 37);
         value = this.sub_genre;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_chapter_first_pass_time;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.comic_show_type;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.book_icon;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         result = AppUtils.hashListScaled(this.chapter_item_id_list, result, 37);
         value = this.novel_text_type;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_chapter_index;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.show_creation_status;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.back_color;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.last_tts_chapter_index;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.in_listen_bookshelf;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.media_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.web_infos;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.tts_availability;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.show_creation_status_v2;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         // Enum hashCode in Java is identity-based. This hash is stable within one process but can
         // differ between runs, so it should not be persisted or compared across processes.
         FeaturedTagType featuredTag = this.featured_tag;
         result = (result + (featuredTag != null ? featuredTag.hashCode() : 0)) * 37;
         value = this.color_dominate;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.channel_id;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.category_v2_ids;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.first_chapter_content;
         result = (result + (value != null ? value.hashCode() : 0)) * 37;
         result = AppUtils.hashListScaled(this.stat_infos_v2, result, 37);
         result = AppUtils.hashListScaled(this.web_infos_v2, result, 37);
         value = this.visibility_age_gate;
         // The last field is added without a final multiply by 37, so the result is the running
         // sum right after that addition.
         result = result + (value != null ? value.hashCode() : 0);
         // Written back so the next call returns it without walking the fields again.
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Builds a readable dump of every non-null field and every non-empty list as ", name=value" in
    * declaration order, with nested messages printed through their own toString. Values are
    * appended as-is, so strings containing commas, braces or equals signs are not escaped and the
    * text is not meant to be parsed back.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each entry starts with ", ". Worked example: with only author "A" and book_id "7" set, the
      // builder holds ", author=A, book_id=7" once all appends are done.
      if (this.abstract_ != null) {
         builder.append(", abstract=");
         builder.append(this.abstract_);
      }

      if (this.author != null) {
         builder.append(", author=");
         builder.append(this.author);
      }

      if (this.book_id != null) {
         builder.append(", book_id=");
         builder.append(this.book_id);
      }

      if (this.book_name != null) {
         builder.append(", book_name=");
         builder.append(this.book_name);
      }

      if (this.copyright_info != null) {
         builder.append(", copyright_info=");
         builder.append(this.copyright_info);
      }

      if (this.create_time != null) {
         builder.append(", create_time=");
         builder.append(this.create_time);
      }

      if (this.creation_status != null) {
         builder.append(", creation_status=");
         builder.append(this.creation_status);
      }

      if (this.first_chapter_group_id != null) {
         builder.append(", first_chapter_group_id=");
         builder.append(this.first_chapter_group_id);
      }

      if (this.first_chapter_item_id != null) {
         builder.append(", first_chapter_item_id=");
         builder.append(this.first_chapter_item_id);
      }

      if (this.first_chapter_title != null) {
         builder.append(", first_chapter_title=");
         builder.append(this.first_chapter_title);
      }

      if (this.genre != null) {
         builder.append(", genre=");
         builder.append(this.genre);
      }

      if (this.in_bookshelf != null) {
         builder.append(", in_bookshelf=");
         builder.append(this.in_bookshelf);
      }

      if (this.last_chapter_group_id != null) {
         builder.append(", last_chapter_group_id=");
         builder.append(this.last_chapter_group_id);
      }

      if (this.last_chapter_item_id != null) {
         builder.append(", last_chapter_item_id=");
         builder.append(this.last_chapter_item_id);
      }

      if (this.last_chapter_title != null) {
         builder.append(", last_chapter_title=");
         builder.append(this.last_chapter_title);
      }

      if (this.last_chapter_update_time != null) {
         builder.append(", last_chapter_update_time=");
         builder.append(this.last_chapter_update_time);
      }

      if (this.latest_read_item_id != null) {
         builder.append(", latest_read_item_id=");
         builder.append(this.latest_read_item_id);
      }

      if (this.latest_listen_item_id != null) {
         builder.append(", latest_listen_item_id=");
         builder.append(this.latest_listen_item_id);
      }

      if (this.platform != null) {
         builder.append(", platform=");
         builder.append(this.platform);
      }

      if (this.read_count != null) {
         builder.append(", read_count=");
         builder.append(this.read_count);
      }

      if (this.recommend_group_id != null) {
         builder.append(", recommend_group_id=");
         builder.append(this.recommend_group_id);
      }

      if (this.recommend_info != null) {
         builder.append(", recommend_info=");
         builder.append(this.recommend_info);
      }

      if (this.read_progress != null) {
         builder.append(", read_progress=");
         builder.append(this.read_progress);
      }

      if (this.serial_count != null) {
         builder.append(", serial_count=");
         builder.append(this.serial_count);
      }

      if (this.source != null) {
         builder.append(", source=");
         builder.append(this.source);
      }

      if (this.sub_abstract != null) {
         builder.append(", sub_abstract=");
         builder.append(this.sub_abstract);
      }

      if (this.thumb_url != null) {
         builder.append(", thumb_url=");
         builder.append(this.thumb_url);
      }

      if (this.total_price != null) {
         builder.append(", total_price=");
         builder.append(this.total_price);
      }

      if (this.type != null) {
         builder.append(", type=");
         builder.append(this.type);
      }

      if (this.tts_status != null) {
         builder.append(", tts_status=");
         builder.append(this.tts_status);
      }

      if (this.thumb_pic != null) {
         builder.append(", thumb_pic=");
         builder.append(this.thumb_pic);
      }

      if (this.genre_type != null) {
         builder.append(", genre_type=");
         builder.append(this.genre_type);
      }

      if (this.update_status != null) {
         builder.append(", update_status=");
         builder.append(this.update_status);
      }

      if (this.word_number != null) {
         builder.append(", word_number=");
         builder.append(this.word_number);
      }

      if (this.search_result_id != null) {
         builder.append(", search_result_id=");
         builder.append(this.search_result_id);
      }

      if (this.score != null) {
         builder.append(", score=");
         builder.append(this.score);
      }

      if (this.second_chapter_item_id != null) {
         builder.append(", second_chapter_item_id=");
         builder.append(this.second_chapter_item_id);
      }

      if (this.stat_rank_desc != null) {
         builder.append(", stat_rank_desc=");
         builder.append(this.stat_rank_desc);
      }

      // Lists are tested with isEmpty rather than against null because both constructors leave
      // them non-null. An empty list is omitted, just like a null string.
      if (!this.stat_infos.isEmpty()) {
         builder.append(", stat_infos=");
         builder.append(this.stat_infos);
      }

      if (this.exclusive != null) {
         builder.append(", exclusive=");
         builder.append(this.exclusive);
      }

      if (this.role != null) {
         builder.append(", role=");
         builder.append(this.role);
      }

      if (this.category_schema != null) {
         builder.append(", category_schema=");
         builder.append(this.category_schema);
      }

      if (this.book_status != null) {
         builder.append(", book_status=");
         builder.append(this.book_status);
      }

      if (this.related_audio_bookids != null) {
         builder.append(", related_audio_bookids=");
         builder.append(this.related_audio_bookids);
      }

      if (this.related_novel_bookid != null) {
         builder.append(", related_novel_bookid=");
         builder.append(this.related_novel_bookid);
      }

      if (!this.related_audio_infos.isEmpty()) {
         builder.append(", related_audio_infos=");
         builder.append(this.related_audio_infos);
      }

      if (this.book_type != null) {
         builder.append(", book_type=");
         builder.append(this.book_type);
      }

      if (this.listen_bookshelf_name != null) {
         builder.append(", listen_bookshelf_name=");
         builder.append(this.listen_bookshelf_name);
      }

      if (this.author_id != null) {
         builder.append(", author_id=");
         builder.append(this.author_id);
      }

      if (this.alias_name != null) {
         builder.append(", alias_name=");
         builder.append(this.alias_name);
      }

      if (this.gender != null) {
         builder.append(", gender=");
         builder.append(this.gender);
      }

      if (this.collect_num != null) {
         builder.append(", collect_num=");
         builder.append(this.collect_num);
      }

      if (this.play_num != null) {
         builder.append(", play_num=");
         builder.append(this.play_num);
      }

      if (this.search_num != null) {
         builder.append(", search_num=");
         builder.append(this.search_num);
      }

      if (this.subscribe_num != null) {
         builder.append(", subscribe_num=");
         builder.append(this.subscribe_num);
      }

      if (this.chapter_number != null) {
         builder.append(", chapter_number=");
         builder.append(this.chapter_number);
      }

      if (this.is_ebook != null) {
         builder.append(", is_ebook=");
         builder.append(this.is_ebook);
      }

      if (this.category_info != null) {
         builder.append(", category_info=");
         builder.append(this.category_info);
      }

      // Appending the nested message calls its toString, so the related novel prints in full
      // inside this one, with its own braces.
      if (this.related_novel_info != null) {
         builder.append(", related_novel_info=");
         builder.append(this.related_novel_info);
      }

      if (this.chapter_sort_order != null) {
         builder.append(", chapter_sort_order=");
         builder.append(this.chapter_sort_order);
      }

      if (this.shelf_cnt_history != null) {
         builder.append(", shelf_cnt_history=");
         builder.append(this.shelf_cnt_history);
      }

      if (this.reader_uv_history != null) {
         builder.append(", reader_uv_history=");
         builder.append(this.reader_uv_history);
      }

      if (this.category_rank != null) {
         builder.append(", category_rank=");
         builder.append(this.category_rank);
      }

      if (this.language != null) {
         builder.append(", language=");
         builder.append(this.language);
      }

      if (this.filtered_by_age_gate != null) {
         builder.append(", filtered_by_age_gate=");
         builder.append(this.filtered_by_age_gate);
      }

      if (this.publish_frequency != null) {
         builder.append(", publish_frequency=");
         builder.append(this.publish_frequency);
      }

      if (this.last_publish_time != null) {
         builder.append(", last_publish_time=");
         builder.append(this.last_publish_time);
      }

      if (this.age_gate != null) {
         builder.append(", age_gate=");
         builder.append(this.age_gate);
      }

      if (!this.cover_stat_infos.isEmpty()) {
         builder.append(", cover_stat_infos=");
         builder.append(this.cover_stat_infos);
      }

      if (this.sub_genre != null) {
         builder.append(", sub_genre=");
         builder.append(this.sub_genre);
      }

      if (this.last_chapter_first_pass_time != null) {
         builder.append(", last_chapter_first_pass_time=");
         builder.append(this.last_chapter_first_pass_time);
      }

      if (this.comic_show_type != null) {
         builder.append(", comic_show_type=");
         builder.append(this.comic_show_type);
      }

      if (this.book_icon != null) {
         builder.append(", book_icon=");
         builder.append(this.book_icon);
      }

      if (!this.chapter_item_id_list.isEmpty()) {
         builder.append(", chapter_item_id_list=");
         builder.append(this.chapter_item_id_list);
      }

      if (this.novel_text_type != null) {
         builder.append(", novel_text_type=");
         builder.append(this.novel_text_type);
      }

      if (this.last_chapter_index != null) {
         builder.append(", last_chapter_index=");
         builder.append(this.last_chapter_index);
      }

      if (this.show_creation_status != null) {
         builder.append(", show_creation_status=");
         builder.append(this.show_creation_status);
      }

      if (this.back_color != null) {
         builder.append(", back_color=");
         builder.append(this.back_color);
      }

      if (this.last_tts_chapter_index != null) {
         builder.append(", last_tts_chapter_index=");
         builder.append(this.last_tts_chapter_index);
      }

      if (this.in_listen_bookshelf != null) {
         builder.append(", in_listen_bookshelf=");
         builder.append(this.in_listen_bookshelf);
      }

      if (this.media_id != null) {
         builder.append(", media_id=");
         builder.append(this.media_id);
      }

      if (this.web_infos != null) {
         builder.append(", web_infos=");
         builder.append(this.web_infos);
      }

      if (this.tts_availability != null) {
         builder.append(", tts_availability=");
         builder.append(this.tts_availability);
      }

      if (this.show_creation_status_v2 != null) {
         builder.append(", show_creation_status_v2=");
         builder.append(this.show_creation_status_v2);
      }

      if (this.featured_tag != null) {
         builder.append(", featured_tag=");
         builder.append(this.featured_tag);
      }

      if (this.color_dominate != null) {
         builder.append(", color_dominate=");
         builder.append(this.color_dominate);
      }

      if (this.channel_id != null) {
         builder.append(", channel_id=");
         builder.append(this.channel_id);
      }

      if (this.category_v2_ids != null) {
         builder.append(", category_v2_ids=");
         builder.append(this.category_v2_ids);
      }

      if (this.first_chapter_content != null) {
         builder.append(", first_chapter_content=");
         builder.append(this.first_chapter_content);
      }

      if (!this.stat_infos_v2.isEmpty()) {
         builder.append(", stat_infos_v2=");
         builder.append(this.stat_infos_v2);
      }

      if (!this.web_infos_v2.isEmpty()) {
         builder.append(", web_infos_v2=");
         builder.append(this.web_infos_v2);
      }

      if (this.visibility_age_gate != null) {
         builder.append(", visibility_age_gate=");
         builder.append(this.visibility_age_gate);
      }

      // The helper is handed the range 0 to 2, which spans exactly the leading ", " of the first
      // entry, together with the class-name prefix and the closing brace.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "ApiBookInfo{", '}');
   }

   /**
    * Produces a Builder holding the same values, so a message is changed by copying, editing the
    * builder and calling build(). Scalars and the nested message are shared. Each list is copied
    * through Internal.copyOf, so edits to the builder's lists leave this message's frozen lists
    * alone.
    */
   public ApiBookInfo.Builder newBuilder() {
      // A fresh Builder starts with its own empty lists; the copy lines below replace them with
      // copies of this message's lists.
      ApiBookInfo.Builder builder = new ApiBookInfo.Builder();
      builder.abstract_ = this.abstract_;
      builder.author = this.author;
      builder.book_id = this.book_id;
      builder.book_name = this.book_name;
      builder.copyright_info = this.copyright_info;
      builder.create_time = this.create_time;
      builder.creation_status = this.creation_status;
      builder.first_chapter_group_id = this.first_chapter_group_id;
      builder.first_chapter_item_id = this.first_chapter_item_id;
      builder.first_chapter_title = this.first_chapter_title;
      builder.genre = this.genre;
      builder.in_bookshelf = this.in_bookshelf;
      builder.last_chapter_group_id = this.last_chapter_group_id;
      builder.last_chapter_item_id = this.last_chapter_item_id;
      builder.last_chapter_title = this.last_chapter_title;
      builder.last_chapter_update_time = this.last_chapter_update_time;
      builder.latest_read_item_id = this.latest_read_item_id;
      builder.latest_listen_item_id = this.latest_listen_item_id;
      builder.platform = this.platform;
      builder.read_count = this.read_count;
      builder.recommend_group_id = this.recommend_group_id;
      builder.recommend_info = this.recommend_info;
      builder.read_progress = this.read_progress;
      builder.serial_count = this.serial_count;
      builder.source = this.source;
      builder.sub_abstract = this.sub_abstract;
      builder.thumb_url = this.thumb_url;
      builder.total_price = this.total_price;
      builder.type = this.type;
      builder.tts_status = this.tts_status;
      builder.thumb_pic = this.thumb_pic;
      builder.genre_type = this.genre_type;
      builder.update_status = this.update_status;
      builder.word_number = this.word_number;
      builder.search_result_id = this.search_result_id;
      builder.score = this.score;
      builder.second_chapter_item_id = this.second_chapter_item_id;
      builder.stat_rank_desc = this.stat_rank_desc;
      // The copy gives the builder a list of its own. redact relies on this when it rewrites list
      // elements in place on the builder.
      builder.stat_infos = Internal.copyOf(this.stat_infos);
      builder.exclusive = this.exclusive;
      builder.role = this.role;
      builder.category_schema = this.category_schema;
      builder.book_status = this.book_status;
      builder.related_audio_bookids = this.related_audio_bookids;
      builder.related_novel_bookid = this.related_novel_bookid;
      builder.related_audio_infos = Internal.copyOf(this.related_audio_infos);
      builder.book_type = this.book_type;
      builder.listen_bookshelf_name = this.listen_bookshelf_name;
      builder.author_id = this.author_id;
      builder.alias_name = this.alias_name;
      builder.gender = this.gender;
      builder.collect_num = this.collect_num;
      builder.play_num = this.play_num;
      builder.search_num = this.search_num;
      builder.subscribe_num = this.subscribe_num;
      builder.chapter_number = this.chapter_number;
      builder.is_ebook = this.is_ebook;
      builder.category_info = this.category_info;
      // Shared as-is; redact swaps this reference for a redacted instance rather than changing the
      // nested message.
      builder.related_novel_info = this.related_novel_info;
      builder.chapter_sort_order = this.chapter_sort_order;
      builder.shelf_cnt_history = this.shelf_cnt_history;
      builder.reader_uv_history = this.reader_uv_history;
      builder.category_rank = this.category_rank;
      builder.language = this.language;
      builder.filtered_by_age_gate = this.filtered_by_age_gate;
      builder.publish_frequency = this.publish_frequency;
      builder.last_publish_time = this.last_publish_time;
      builder.age_gate = this.age_gate;
      builder.cover_stat_infos = Internal.copyOf(this.cover_stat_infos);
      builder.sub_genre = this.sub_genre;
      builder.last_chapter_first_pass_time = this.last_chapter_first_pass_time;
      builder.comic_show_type = this.comic_show_type;
      builder.book_icon = this.book_icon;
      builder.chapter_item_id_list = Internal.copyOf(this.chapter_item_id_list);
      builder.novel_text_type = this.novel_text_type;
      builder.last_chapter_index = this.last_chapter_index;
      builder.show_creation_status = this.show_creation_status;
      builder.back_color = this.back_color;
      builder.last_tts_chapter_index = this.last_tts_chapter_index;
      builder.in_listen_bookshelf = this.in_listen_bookshelf;
      builder.media_id = this.media_id;
      builder.web_infos = this.web_infos;
      builder.tts_availability = this.tts_availability;
      builder.show_creation_status_v2 = this.show_creation_status_v2;
      builder.featured_tag = this.featured_tag;
      builder.color_dominate = this.color_dominate;
      builder.channel_id = this.channel_id;
      builder.category_v2_ids = this.category_v2_ids;
      builder.first_chapter_content = this.first_chapter_content;
      builder.stat_infos_v2 = Internal.copyOf(this.stat_infos_v2);
      builder.web_infos_v2 = Internal.copyOf(this.web_infos_v2);
      builder.visibility_age_gate = this.visibility_age_gate;
      // Carrying the unknown bytes across means a message rebuilt from this builder still
      // re-encodes tags this class does not recognise.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Produces a message with no unknown bytes, every scalar null, and every list empty but
    * non-null. It bypasses the Builder, so its lists come from newMutableList rather than from an
    * immutable copy.
    */
   public ApiBookInfo() {
      super(ADAPTER, ByteString.EMPTY);
      this.stat_infos = Internal.newMutableList();
      this.related_audio_infos = Internal.newMutableList();
      this.cover_stat_infos = Internal.newMutableList();
      this.chapter_item_id_list = Internal.newMutableList();
      this.stat_infos_v2 = Internal.newMutableList();
      this.web_infos_v2 = Internal.newMutableList();
   }

   /**
    * Converts between ApiBookInfo and the protobuf wire format. encodedSize must report exactly
    * the bytes encode will write, because a message nested in another is written after a length
    * prefix taken from that size. decode must accept every tag encode produces.
    */
   public static final class ProtoAdapter_ApiBookInfo extends ProtoAdapter<ApiBookInfo> {
      public ProtoAdapter_ApiBookInfo() {
         // LENGTH_DELIMITED is how a message travels when embedded in another: a length prefix
         // followed by the bytes. Tags 71 and 84 carry nested book records this way.
         super(FieldEncoding.LENGTH_DELIMITED, ApiBookInfo.class);
      }

      /**
       * Sums the tagged size of each field in the same order encode writes them, then adds the
       * unknown bytes. A null scalar or an empty list adds 0, because the library's tagged-size
       * methods skip absent values.
       */
      public int encodedSize(ApiBookInfo value) {
         // One STRING adapter is held in a local and reused for every string field. asRepeated()
         // on it gives the list form used for tags 55 and 99.
         ProtoAdapter<String> adapter = ProtoAdapter.STRING;
         // Worked example: abstract_ = "abc" costs 1 key byte ((1 << 3) | 2 = 10), 1 length byte
         // and 3 data bytes, 5 in all. The same text under tag 117 costs 6, since its key (117 <<
         // 3) | 2 = 938 needs two varint bytes.
         int size = adapter.encodedSizeWithTag(1, value.abstract_);
         size += adapter.encodedSizeWithTag(2, value.author);
         size += adapter.encodedSizeWithTag(3, value.book_id);
         size += adapter.encodedSizeWithTag(4, value.book_name);
         size += adapter.encodedSizeWithTag(9, value.copyright_info);
         size += adapter.encodedSizeWithTag(10, value.create_time);
         size += adapter.encodedSizeWithTag(11, value.creation_status);
         size += adapter.encodedSizeWithTag(15, value.first_chapter_group_id);
         size += adapter.encodedSizeWithTag(16, value.first_chapter_item_id);
         size += adapter.encodedSizeWithTag(17, value.first_chapter_title);
         size += adapter.encodedSizeWithTag(19, value.genre);
         size += adapter.encodedSizeWithTag(20, value.in_bookshelf);
         size += adapter.encodedSizeWithTag(21, value.last_chapter_group_id);
         size += adapter.encodedSizeWithTag(22, value.last_chapter_item_id);
         size += adapter.encodedSizeWithTag(23, value.last_chapter_title);
         size += adapter.encodedSizeWithTag(24, value.last_chapter_update_time);
         size += adapter.encodedSizeWithTag(25, value.latest_read_item_id);
         size += adapter.encodedSizeWithTag(26, value.latest_listen_item_id);
         size += adapter.encodedSizeWithTag(27, value.platform);
         size += adapter.encodedSizeWithTag(28, value.read_count);
         size += adapter.encodedSizeWithTag(29, value.recommend_group_id);
         size += adapter.encodedSizeWithTag(30, value.recommend_info);
         size += adapter.encodedSizeWithTag(31, value.read_progress);
         size += adapter.encodedSizeWithTag(34, value.serial_count);
         size += adapter.encodedSizeWithTag(35, value.source);
         size += adapter.encodedSizeWithTag(37, value.sub_abstract);
         size += adapter.encodedSizeWithTag(39, value.thumb_url);
         size += adapter.encodedSizeWithTag(40, value.total_price);
         size += adapter.encodedSizeWithTag(41, value.type);
         size += adapter.encodedSizeWithTag(42, value.tts_status);
         size += adapter.encodedSizeWithTag(43, value.thumb_pic);
         size += adapter.encodedSizeWithTag(47, value.genre_type);
         size += adapter.encodedSizeWithTag(49, value.update_status);
         size += adapter.encodedSizeWithTag(50, value.word_number);
         size += adapter.encodedSizeWithTag(51, value.search_result_id);
         size += adapter.encodedSizeWithTag(52, value.score);
         size += adapter.encodedSizeWithTag(53, value.second_chapter_item_id);
         size += adapter.encodedSizeWithTag(54, value.stat_rank_desc);
         // A repeated string costs one key per element. Worked example: stat_infos = ["a", "bc"]
         // under tag 55 (key 442, two bytes) adds 2 + 1 + 1 = 4 for "a" and 2 + 1 + 2 = 5 for
         // "bc", 9 in total.
         size += adapter.asRepeated().encodedSizeWithTag(55, value.stat_infos);
         size += adapter.encodedSizeWithTag(56, value.exclusive);
         size += adapter.encodedSizeWithTag(57, value.role);
         size += adapter.encodedSizeWithTag(58, value.category_schema);
         size += adapter.encodedSizeWithTag(59, value.book_status);
         size += adapter.encodedSizeWithTag(60, value.related_audio_bookids);
         size += adapter.encodedSizeWithTag(70, value.related_novel_bookid);
         // The nested book adapter is this same ADAPTER, so sizing the related messages recurses
         // into them. Each element adds its key, its length prefix and its own encodedSize.
         ProtoAdapter<ApiBookInfo> bookAdapter = ApiBookInfo.ADAPTER;
         size += bookAdapter.asRepeated().encodedSizeWithTag(71, value.related_audio_infos);
         size += adapter.encodedSizeWithTag(72, value.book_type);
         size += adapter.encodedSizeWithTag(73, value.listen_bookshelf_name);
         size += adapter.encodedSizeWithTag(74, value.author_id);
         size += adapter.encodedSizeWithTag(75, value.alias_name);
         size += adapter.encodedSizeWithTag(76, value.gender);
         size += adapter.encodedSizeWithTag(77, value.collect_num);
         size += adapter.encodedSizeWithTag(78, value.play_num);
         size += adapter.encodedSizeWithTag(79, value.search_num);
         size += adapter.encodedSizeWithTag(80, value.subscribe_num);
         size += adapter.encodedSizeWithTag(81, value.chapter_number);
         size += adapter.encodedSizeWithTag(82, value.is_ebook);
         size += adapter.encodedSizeWithTag(83, value.category_info);
         // A null related_novel_info adds nothing. A non-null one adds its tag 84 key, a length
         // varint and its full nested size.
         size += bookAdapter.encodedSizeWithTag(84, value.related_novel_info);
         size += adapter.encodedSizeWithTag(85, value.chapter_sort_order);
         size += adapter.encodedSizeWithTag(86, value.shelf_cnt_history);
         size += adapter.encodedSizeWithTag(87, value.reader_uv_history);
         size += adapter.encodedSizeWithTag(88, value.category_rank);
         size += adapter.encodedSizeWithTag(89, value.language);
         size += adapter.encodedSizeWithTag(90, value.filtered_by_age_gate);
         size += adapter.encodedSizeWithTag(91, value.publish_frequency);
         size += adapter.encodedSizeWithTag(92, value.last_publish_time);
         size += adapter.encodedSizeWithTag(93, value.age_gate);
         // StatData sizing is delegated to its own adapter, held in a local because three list
         // fields (94, 115 and 116) use it.
         ProtoAdapter<StatData> statAdapter = StatData.ADAPTER;
         size += statAdapter.asRepeated().encodedSizeWithTag(94, value.cover_stat_infos);
         size += adapter.encodedSizeWithTag(95, value.sub_genre);
         size += adapter.encodedSizeWithTag(96, value.last_chapter_first_pass_time);
         size += adapter.encodedSizeWithTag(97, value.comic_show_type);
         size += adapter.encodedSizeWithTag(98, value.book_icon);
         size += adapter.asRepeated().encodedSizeWithTag(99, value.chapter_item_id_list);
         size += adapter.encodedSizeWithTag(100, value.novel_text_type);
         size += adapter.encodedSizeWithTag(101, value.last_chapter_index);
         size += adapter.encodedSizeWithTag(102, value.show_creation_status);
         size += adapter.encodedSizeWithTag(103, value.back_color);
         size += adapter.encodedSizeWithTag(104, value.last_tts_chapter_index);
         size += adapter.encodedSizeWithTag(105, value.in_listen_bookshelf);
         size += adapter.encodedSizeWithTag(106, value.media_id);
         size += adapter.encodedSizeWithTag(107, value.web_infos);
         size += adapter.encodedSizeWithTag(108, value.tts_availability);
         size += adapter.encodedSizeWithTag(109, value.show_creation_status_v2);
         // The enum is sized through its own adapter as a tag 110 key plus a varint of the
         // constant's value; null adds 0.
         size += FeaturedTagType.ADAPTER.encodedSizeWithTag(110, value.featured_tag);
         size += adapter.encodedSizeWithTag(111, value.color_dominate);
         size += adapter.encodedSizeWithTag(112, value.channel_id);
         size += adapter.encodedSizeWithTag(113, value.category_v2_ids);
         size += adapter.encodedSizeWithTag(114, value.first_chapter_content);
         // The two v2 lists are sized like cover_stat_infos: per element, a two-byte key, a length
         // prefix and that element's StatData size.
         size += statAdapter.asRepeated().encodedSizeWithTag(115, value.stat_infos_v2);
         size += statAdapter.asRepeated().encodedSizeWithTag(116, value.web_infos_v2);
         // The tag 117 field is sized inside the return expression, and together with the unknown
         // bytes it closes the sum. A field added to encode must also be added here, or the length
         // prefixes written for nested copies will not match the bytes that follow.
         return adapter.encodedSizeWithTag(117, value.visibility_age_gate) + size + value.unknownFields().size();
      }

      /**
       * Writes fields in ascending tag order, skipping any that are null or, for lists, empty, and
       * appends the raw unknown bytes last. A decode-then-encode round trip therefore moves
       * unknown fields after the known ones, which protobuf readers accept because field order
       * carries no meaning.
       */
      public void encode(ProtoWriter writer, ApiBookInfo value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.abstract_);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.author);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.book_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.book_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 9, value.copyright_info);
         ProtoAdapter.STRING.encodeWithTag(writer, 10, value.create_time);
         ProtoAdapter.STRING.encodeWithTag(writer, 11, value.creation_status);
         ProtoAdapter.STRING.encodeWithTag(writer, 15, value.first_chapter_group_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 16, value.first_chapter_item_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 17, value.first_chapter_title);
         ProtoAdapter.STRING.encodeWithTag(writer, 19, value.genre);
         ProtoAdapter.STRING.encodeWithTag(writer, 20, value.in_bookshelf);
         ProtoAdapter.STRING.encodeWithTag(writer, 21, value.last_chapter_group_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 22, value.last_chapter_item_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 23, value.last_chapter_title);
         ProtoAdapter.STRING.encodeWithTag(writer, 24, value.last_chapter_update_time);
         ProtoAdapter.STRING.encodeWithTag(writer, 25, value.latest_read_item_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 26, value.latest_listen_item_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 27, value.platform);
         ProtoAdapter.STRING.encodeWithTag(writer, 28, value.read_count);
         ProtoAdapter.STRING.encodeWithTag(writer, 29, value.recommend_group_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 30, value.recommend_info);
         ProtoAdapter.STRING.encodeWithTag(writer, 31, value.read_progress);
         ProtoAdapter.STRING.encodeWithTag(writer, 34, value.serial_count);
         ProtoAdapter.STRING.encodeWithTag(writer, 35, value.source);
         ProtoAdapter.STRING.encodeWithTag(writer, 37, value.sub_abstract);
         ProtoAdapter.STRING.encodeWithTag(writer, 39, value.thumb_url);
         ProtoAdapter.STRING.encodeWithTag(writer, 40, value.total_price);
         ProtoAdapter.STRING.encodeWithTag(writer, 41, value.type);
         ProtoAdapter.STRING.encodeWithTag(writer, 42, value.tts_status);
         ProtoAdapter.STRING.encodeWithTag(writer, 43, value.thumb_pic);
         ProtoAdapter.STRING.encodeWithTag(writer, 47, value.genre_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 49, value.update_status);
         ProtoAdapter.STRING.encodeWithTag(writer, 50, value.word_number);
         ProtoAdapter.STRING.encodeWithTag(writer, 51, value.search_result_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 52, value.score);
         ProtoAdapter.STRING.encodeWithTag(writer, 53, value.second_chapter_item_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 54, value.stat_rank_desc);
         // Each string of the list goes out as its own tag 55 entry in list order, and decode
         // later rebuilds the list in that same order.
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 55, value.stat_infos);
         ProtoAdapter.STRING.encodeWithTag(writer, 56, value.exclusive);
         ProtoAdapter.STRING.encodeWithTag(writer, 57, value.role);
         ProtoAdapter.STRING.encodeWithTag(writer, 58, value.category_schema);
         ProtoAdapter.STRING.encodeWithTag(writer, 59, value.book_status);
         ProtoAdapter.STRING.encodeWithTag(writer, 60, value.related_audio_bookids);
         ProtoAdapter.STRING.encodeWithTag(writer, 70, value.related_novel_bookid);
         ApiBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 71, value.related_audio_infos);
         ProtoAdapter.STRING.encodeWithTag(writer, 72, value.book_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 73, value.listen_bookshelf_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 74, value.author_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 75, value.alias_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 76, value.gender);
         ProtoAdapter.STRING.encodeWithTag(writer, 77, value.collect_num);
         ProtoAdapter.STRING.encodeWithTag(writer, 78, value.play_num);
         ProtoAdapter.STRING.encodeWithTag(writer, 79, value.search_num);
         ProtoAdapter.STRING.encodeWithTag(writer, 80, value.subscribe_num);
         ProtoAdapter.STRING.encodeWithTag(writer, 81, value.chapter_number);
         ProtoAdapter.STRING.encodeWithTag(writer, 82, value.is_ebook);
         ProtoAdapter.STRING.encodeWithTag(writer, 83, value.category_info);
         // The nested message is written through ADAPTER: the tag 84 key, the nested size from
         // encodedSize as the length, and then the nested fields.
         ApiBookInfo.ADAPTER.encodeWithTag(writer, 84, value.related_novel_info);
         ProtoAdapter.STRING.encodeWithTag(writer, 85, value.chapter_sort_order);
         ProtoAdapter.STRING.encodeWithTag(writer, 86, value.shelf_cnt_history);
         ProtoAdapter.STRING.encodeWithTag(writer, 87, value.reader_uv_history);
         ProtoAdapter.STRING.encodeWithTag(writer, 88, value.category_rank);
         ProtoAdapter.STRING.encodeWithTag(writer, 89, value.language);
         ProtoAdapter.STRING.encodeWithTag(writer, 90, value.filtered_by_age_gate);
         ProtoAdapter.STRING.encodeWithTag(writer, 91, value.publish_frequency);
         ProtoAdapter.STRING.encodeWithTag(writer, 92, value.last_publish_time);
         ProtoAdapter.STRING.encodeWithTag(writer, 93, value.age_gate);
         StatData.ADAPTER.asRepeated().encodeWithTag(writer, 94, value.cover_stat_infos);
         ProtoAdapter.STRING.encodeWithTag(writer, 95, value.sub_genre);
         ProtoAdapter.STRING.encodeWithTag(writer, 96, value.last_chapter_first_pass_time);
         ProtoAdapter.STRING.encodeWithTag(writer, 97, value.comic_show_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 98, value.book_icon);
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 99, value.chapter_item_id_list);
         ProtoAdapter.STRING.encodeWithTag(writer, 100, value.novel_text_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 101, value.last_chapter_index);
         ProtoAdapter.STRING.encodeWithTag(writer, 102, value.show_creation_status);
         ProtoAdapter.STRING.encodeWithTag(writer, 103, value.back_color);
         ProtoAdapter.STRING.encodeWithTag(writer, 104, value.last_tts_chapter_index);
         ProtoAdapter.STRING.encodeWithTag(writer, 105, value.in_listen_bookshelf);
         ProtoAdapter.STRING.encodeWithTag(writer, 106, value.media_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 107, value.web_infos);
         ProtoAdapter.STRING.encodeWithTag(writer, 108, value.tts_availability);
         ProtoAdapter.STRING.encodeWithTag(writer, 109, value.show_creation_status_v2);
         // The enum goes out as a varint of its constant's value; a null featured_tag writes
         // nothing.
         FeaturedTagType.ADAPTER.encodeWithTag(writer, 110, value.featured_tag);
         ProtoAdapter.STRING.encodeWithTag(writer, 111, value.color_dominate);
         ProtoAdapter.STRING.encodeWithTag(writer, 112, value.channel_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 113, value.category_v2_ids);
         ProtoAdapter.STRING.encodeWithTag(writer, 114, value.first_chapter_content);
         StatData.ADAPTER.asRepeated().encodeWithTag(writer, 115, value.stat_infos_v2);
         StatData.ADAPTER.asRepeated().encodeWithTag(writer, 116, value.web_infos_v2);
         ProtoAdapter.STRING.encodeWithTag(writer, 117, value.visibility_age_gate);
         // Writing the unknown bytes verbatim keeps fields this class cannot interpret, including
         // an unrecognised featured_tag number saved by decode.
         writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until the reader reports the end of this message and routes each one to a
       * builder setter or list. Tags with no case of their own, including the listed gaps, are
       * recorded as unknown. When a scalar tag appears twice the later value wins, while repeated
       * tags accumulate. The result comes from Builder.build(), so its lists end up frozen.
       */
      public ApiBookInfo decode(ProtoReader reader) throws IOException {
         ApiBookInfo.Builder builder = new ApiBookInfo.Builder();
         // The token marks where this message's bytes begin. The reader needs it back at the end
         // to close this nested level and hand over the unknown bytes gathered for it.
         long token = reader.beginMessage();

         while(true) {
            // nextTag returns -1 once the bytes of this message are used up; that is the only exit
            // from the loop.
            int tag = reader.nextTag();
            if (tag == -1) {
               // The unknown bytes are attached before build() so that they become the message's
               // unknownFields.
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Cases are grouped by purpose, not strictly by number: the gap labels sit next to
            // default, and the remaining cases follow in ascending tag order.
            switch(tag) {
            case 1:
               // Each string setter overwrites, so a tag seen twice keeps its last value.
               builder.abstract_(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.author(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.book_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.book_name(ProtoAdapter.STRING.decode(reader));
               break;
            // These listed tags have no field in this class. They share the default branch with
            // every other unlisted tag, so their bytes are read and kept as unknown rather than
            // discarded.
            case 5:
            case 6:
            case 7:
            case 8:
            case 12:
            case 13:
            case 14:
            case 18:
            case 32:
            case 33:
            case 36:
            case 38:
            case 44:
            case 45:
            case 46:
            case 48:
            default:
               // The reader consumes the value according to the wire type in the tag's key and
               // buffers it until endMessageAndGetUnknownFields hands it over.
               reader.readUnknownField(tag);
               break;
            case 9:
               builder.copyright_info(ProtoAdapter.STRING.decode(reader));
               break;
            case 10:
               builder.create_time(ProtoAdapter.STRING.decode(reader));
               break;
            case 11:
               builder.creation_status(ProtoAdapter.STRING.decode(reader));
               break;
            case 15:
               builder.first_chapter_group_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 16:
               builder.first_chapter_item_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 17:
               builder.first_chapter_title(ProtoAdapter.STRING.decode(reader));
               break;
            case 19:
               builder.genre(ProtoAdapter.STRING.decode(reader));
               break;
            case 20:
               builder.in_bookshelf(ProtoAdapter.STRING.decode(reader));
               break;
            case 21:
               builder.last_chapter_group_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 22:
               builder.last_chapter_item_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 23:
               builder.last_chapter_title(ProtoAdapter.STRING.decode(reader));
               break;
            case 24:
               builder.last_chapter_update_time(ProtoAdapter.STRING.decode(reader));
               break;
            case 25:
               builder.latest_read_item_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 26:
               builder.latest_listen_item_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 27:
               builder.platform(ProtoAdapter.STRING.decode(reader));
               break;
            case 28:
               builder.read_count(ProtoAdapter.STRING.decode(reader));
               break;
            case 29:
               builder.recommend_group_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 30:
               builder.recommend_info(ProtoAdapter.STRING.decode(reader));
               break;
            case 31:
               builder.read_progress(ProtoAdapter.STRING.decode(reader));
               break;
            case 34:
               builder.serial_count(ProtoAdapter.STRING.decode(reader));
               break;
            case 35:
               builder.source(ProtoAdapter.STRING.decode(reader));
               break;
            case 37:
               builder.sub_abstract(ProtoAdapter.STRING.decode(reader));
               break;
            case 39:
               builder.thumb_url(ProtoAdapter.STRING.decode(reader));
               break;
            case 40:
               builder.total_price(ProtoAdapter.STRING.decode(reader));
               break;
            case 41:
               builder.type(ProtoAdapter.STRING.decode(reader));
               break;
            case 42:
               builder.tts_status(ProtoAdapter.STRING.decode(reader));
               break;
            case 43:
               builder.thumb_pic(ProtoAdapter.STRING.decode(reader));
               break;
            case 47:
               builder.genre_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 49:
               builder.update_status(ProtoAdapter.STRING.decode(reader));
               break;
            case 50:
               builder.word_number(ProtoAdapter.STRING.decode(reader));
               break;
            case 51:
               builder.search_result_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 52:
               builder.score(ProtoAdapter.STRING.decode(reader));
               break;
            case 53:
               builder.second_chapter_item_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 54:
               builder.stat_rank_desc(ProtoAdapter.STRING.decode(reader));
               break;
            case 55:
               // Repeated string tags append to the builder's list, so elements keep their wire
               // order; decode never calls the list setters.
               builder.stat_infos.add(ProtoAdapter.STRING.decode(reader));
               break;
            case 56:
               builder.exclusive(ProtoAdapter.STRING.decode(reader));
               break;
            case 57:
               builder.role(ProtoAdapter.STRING.decode(reader));
               break;
            case 58:
               builder.category_schema(ProtoAdapter.STRING.decode(reader));
               break;
            case 59:
               builder.book_status(ProtoAdapter.STRING.decode(reader));
               break;
            case 60:
               builder.related_audio_bookids(ProtoAdapter.STRING.decode(reader));
               break;
            case 70:
               builder.related_novel_bookid(ProtoAdapter.STRING.decode(reader));
               break;
            case 71:
               // Each tag 71 entry is decoded recursively by this same adapter, which opens its
               // own beginMessage over the embedded bytes.
               builder.related_audio_infos.add(ApiBookInfo.ADAPTER.decode(reader));
               break;
            case 72:
               builder.book_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 73:
               builder.listen_bookshelf_name(ProtoAdapter.STRING.decode(reader));
               break;
            case 74:
               builder.author_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 75:
               builder.alias_name(ProtoAdapter.STRING.decode(reader));
               break;
            case 76:
               builder.gender(ProtoAdapter.STRING.decode(reader));
               break;
            case 77:
               builder.collect_num(ProtoAdapter.STRING.decode(reader));
               break;
            case 78:
               builder.play_num(ProtoAdapter.STRING.decode(reader));
               break;
            case 79:
               builder.search_num(ProtoAdapter.STRING.decode(reader));
               break;
            case 80:
               builder.subscribe_num(ProtoAdapter.STRING.decode(reader));
               break;
            case 81:
               builder.chapter_number(ProtoAdapter.STRING.decode(reader));
               break;
            case 82:
               builder.is_ebook(ProtoAdapter.STRING.decode(reader));
               break;
            case 83:
               builder.category_info(ProtoAdapter.STRING.decode(reader));
               break;
            case 84:
               // A second tag 84 replaces the earlier nested message through the setter; the two
               // are not merged.
               builder.related_novel_info(ApiBookInfo.ADAPTER.decode(reader));
               break;
            case 85:
               builder.chapter_sort_order(ProtoAdapter.STRING.decode(reader));
               break;
            case 86:
               builder.shelf_cnt_history(ProtoAdapter.STRING.decode(reader));
               break;
            case 87:
               builder.reader_uv_history(ProtoAdapter.STRING.decode(reader));
               break;
            case 88:
               builder.category_rank(ProtoAdapter.STRING.decode(reader));
               break;
            case 89:
               builder.language(ProtoAdapter.STRING.decode(reader));
               break;
            case 90:
               builder.filtered_by_age_gate(ProtoAdapter.STRING.decode(reader));
               break;
            case 91:
               builder.publish_frequency(ProtoAdapter.STRING.decode(reader));
               break;
            case 92:
               builder.last_publish_time(ProtoAdapter.STRING.decode(reader));
               break;
            case 93:
               builder.age_gate(ProtoAdapter.STRING.decode(reader));
               break;
            case 94:
               // Each tag 94 entry is decoded by StatData's adapter and appended, so the list
               // mirrors the order of the entries on the wire.
               builder.cover_stat_infos.add(StatData.ADAPTER.decode(reader));
               break;
            case 95:
               builder.sub_genre(ProtoAdapter.STRING.decode(reader));
               break;
            case 96:
               builder.last_chapter_first_pass_time(ProtoAdapter.STRING.decode(reader));
               break;
            case 97:
               builder.comic_show_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 98:
               builder.book_icon(ProtoAdapter.STRING.decode(reader));
               break;
            case 99:
               builder.chapter_item_id_list.add(ProtoAdapter.STRING.decode(reader));
               break;
            case 100:
               builder.novel_text_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 101:
               builder.last_chapter_index(ProtoAdapter.STRING.decode(reader));
               break;
            case 102:
               builder.show_creation_status(ProtoAdapter.STRING.decode(reader));
               break;
            case 103:
               builder.back_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 104:
               builder.last_tts_chapter_index(ProtoAdapter.STRING.decode(reader));
               break;
            case 105:
               builder.in_listen_bookshelf(ProtoAdapter.STRING.decode(reader));
               break;
            case 106:
               builder.media_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 107:
               builder.web_infos(ProtoAdapter.STRING.decode(reader));
               break;
            case 108:
               builder.tts_availability(ProtoAdapter.STRING.decode(reader));
               break;
            case 109:
               builder.show_creation_status_v2(ProtoAdapter.STRING.decode(reader));
               break;
            case 110:
               // An enum number with no matching constant makes the enum adapter throw; only that
               // exception is caught here.
               try {
                  builder.featured_tag(FeaturedTagType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // The raw number is stored as a varint unknown field under tag 110 and
                  // featured_tag is left unchanged, so encode later writes the same number back.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 111:
               builder.color_dominate(ProtoAdapter.STRING.decode(reader));
               break;
            case 112:
               builder.channel_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 113:
               builder.category_v2_ids(ProtoAdapter.STRING.decode(reader));
               break;
            case 114:
               builder.first_chapter_content(ProtoAdapter.STRING.decode(reader));
               break;
            case 115:
               // Tags 115 and 116 decode the same StatData type into two separate lists; only the
               // tag decides which list an element joins.
               builder.stat_infos_v2.add(StatData.ADAPTER.decode(reader));
               break;
            case 116:
               builder.web_infos_v2.add(StatData.ADAPTER.decode(reader));
               break;
            // Tag 117 is the last case and has no break. Control leaves the switch at its end
            // anyway, and the loop reads the next tag.
            case 117:
               builder.visibility_age_gate(ProtoAdapter.STRING.decode(reader));
            }
         }
      }

      /**
       * Returns a copy with the unknown bytes removed and each nested message redacted by its own
       * adapter. No annotation here marks a field as redacted, so every string, string list and
       * the enum keep their values. The message passed in is untouched, because all changes happen
       * on newBuilder's copies.
       */
      public ApiBookInfo redact(ApiBookInfo value) {
         // newBuilder copies the lists, so the in-place element replacement below never reaches
         // the message passed in.
         ApiBookInfo.Builder builder = value.newBuilder();
         // redactElements replaces each list element with its redacted form inside the builder's
         // copied list.
         Internal.redactElements(builder.related_audio_infos, ApiBookInfo.ADAPTER);
         // The null check is needed because the single nested field is optional, unlike the lists,
         // which are non-null here.
         if (builder.related_novel_info != null) {
            builder.related_novel_info = ApiBookInfo.ADAPTER.redact(builder.related_novel_info);
         }

         // The StatData lists are redacted element by element through StatData's adapter, in the
         // same way as the nested book list.
         Internal.redactElements(builder.cover_stat_infos, StatData.ADAPTER);
         Internal.redactElements(builder.stat_infos_v2, StatData.ADAPTER);
         Internal.redactElements(builder.web_infos_v2, StatData.ADAPTER);
         // Dropping the unknown bytes removes everything this class cannot interpret, including an
         // unrecognised featured_tag number kept by decode.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable staging area with one public field per message field; setters return the builder so
    * calls can be chained. It can be filled through the setters, through the public fields, or by
    * decode. The only checks are null elements in the list setters and, at build(), the
    * constructor's list copies.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<ApiBookInfo, ApiBookInfo.Builder> {
      public String abstract_;
      public String author;
      public String book_id;
      public String book_name;
      public String copyright_info;
      public String create_time;
      public String creation_status;
      public String first_chapter_group_id;
      public String first_chapter_item_id;
      public String first_chapter_title;
      public String genre;
      public String in_bookshelf;
      public String last_chapter_group_id;
      public String last_chapter_item_id;
      public String last_chapter_title;
      public String last_chapter_update_time;
      public String latest_read_item_id;
      public String latest_listen_item_id;
      public String platform;
      public String read_count;
      public String recommend_group_id;
      public String recommend_info;
      public String read_progress;
      public String serial_count;
      public String source;
      public String sub_abstract;
      public String thumb_url;
      public String total_price;
      public String type;
      public String tts_status;
      public String thumb_pic;
      public String genre_type;
      public String update_status;
      public String word_number;
      public String search_result_id;
      public String score;
      public String second_chapter_item_id;
      public String stat_rank_desc;
      /**
       * Builder lists stay mutable so decode can append element by element. build() copies them,
       * so the builder can keep adding after a build without changing the message already built.
       */
      public List<String> stat_infos;
      public String exclusive;
      public String role;
      public String category_schema;
      public String book_status;
      public String related_audio_bookids;
      public String related_novel_bookid;
      public List<ApiBookInfo> related_audio_infos;
      public String book_type;
      public String listen_bookshelf_name;
      public String author_id;
      public String alias_name;
      public String gender;
      public String collect_num;
      public String play_num;
      public String search_num;
      public String subscribe_num;
      public String chapter_number;
      public String is_ebook;
      public String category_info;
      public ApiBookInfo related_novel_info;
      public String chapter_sort_order;
      public String shelf_cnt_history;
      public String reader_uv_history;
      public String category_rank;
      public String language;
      public String filtered_by_age_gate;
      public String publish_frequency;
      public String last_publish_time;
      public String age_gate;
      public List<StatData> cover_stat_infos;
      public String sub_genre;
      public String last_chapter_first_pass_time;
      public String comic_show_type;
      public String book_icon;
      public List<String> chapter_item_id_list;
      public String novel_text_type;
      public String last_chapter_index;
      public String show_creation_status;
      public String back_color;
      public String last_tts_chapter_index;
      public String in_listen_bookshelf;
      public String media_id;
      public String web_infos;
      public String tts_availability;
      public String show_creation_status_v2;
      public FeaturedTagType featured_tag;
      public String color_dominate;
      public String channel_id;
      public String category_v2_ids;
      public String first_chapter_content;
      public List<StatData> stat_infos_v2;
      public List<StatData> web_infos_v2;
      public String visibility_age_gate;

      /**
       * Starts every list empty and non-null, so decode can call add right away and build() always
       * has lists to copy; scalar fields start null.
       */
      public Builder() {
         this.stat_infos = Internal.newMutableList();
         this.related_audio_infos = Internal.newMutableList();
         this.cover_stat_infos = Internal.newMutableList();
         this.chapter_item_id_list = Internal.newMutableList();
         this.stat_infos_v2 = Internal.newMutableList();
         this.web_infos_v2 = Internal.newMutableList();
      }

      /**
       * Scalar setters store the value as given, null included. Null means absent, so the field is
       * left out of the encoding.
       */
      public ApiBookInfo.Builder abstract_(String abstract_) {
         this.abstract_ = abstract_;
         return this;
      }

      public ApiBookInfo.Builder author(String author) {
         this.author = author;
         return this;
      }

      public ApiBookInfo.Builder book_id(String book_id) {
         this.book_id = book_id;
         return this;
      }

      public ApiBookInfo.Builder book_name(String book_name) {
         this.book_name = book_name;
         return this;
      }

      public ApiBookInfo.Builder copyright_info(String copyright_info) {
         this.copyright_info = copyright_info;
         return this;
      }

      public ApiBookInfo.Builder create_time(String create_time) {
         this.create_time = create_time;
         return this;
      }

      public ApiBookInfo.Builder creation_status(String creation_status) {
         this.creation_status = creation_status;
         return this;
      }

      public ApiBookInfo.Builder first_chapter_group_id(String first_chapter_group_id) {
         this.first_chapter_group_id = first_chapter_group_id;
         return this;
      }

      public ApiBookInfo.Builder first_chapter_item_id(String first_chapter_item_id) {
         this.first_chapter_item_id = first_chapter_item_id;
         return this;
      }

      public ApiBookInfo.Builder first_chapter_title(String first_chapter_title) {
         this.first_chapter_title = first_chapter_title;
         return this;
      }

      public ApiBookInfo.Builder genre(String genre) {
         this.genre = genre;
         return this;
      }

      public ApiBookInfo.Builder in_bookshelf(String in_bookshelf) {
         this.in_bookshelf = in_bookshelf;
         return this;
      }

      public ApiBookInfo.Builder last_chapter_group_id(String last_chapter_group_id) {
         this.last_chapter_group_id = last_chapter_group_id;
         return this;
      }

      public ApiBookInfo.Builder last_chapter_item_id(String last_chapter_item_id) {
         this.last_chapter_item_id = last_chapter_item_id;
         return this;
      }

      public ApiBookInfo.Builder last_chapter_title(String last_chapter_title) {
         this.last_chapter_title = last_chapter_title;
         return this;
      }

      public ApiBookInfo.Builder last_chapter_update_time(String last_chapter_update_time) {
         this.last_chapter_update_time = last_chapter_update_time;
         return this;
      }

      public ApiBookInfo.Builder latest_read_item_id(String latest_read_item_id) {
         this.latest_read_item_id = latest_read_item_id;
         return this;
      }

      public ApiBookInfo.Builder latest_listen_item_id(String latest_listen_item_id) {
         this.latest_listen_item_id = latest_listen_item_id;
         return this;
      }

      public ApiBookInfo.Builder platform(String platform) {
         this.platform = platform;
         return this;
      }

      public ApiBookInfo.Builder read_count(String read_count) {
         this.read_count = read_count;
         return this;
      }

      public ApiBookInfo.Builder recommend_group_id(String recommend_group_id) {
         this.recommend_group_id = recommend_group_id;
         return this;
      }

      public ApiBookInfo.Builder recommend_info(String recommend_info) {
         this.recommend_info = recommend_info;
         return this;
      }

      public ApiBookInfo.Builder read_progress(String read_progress) {
         this.read_progress = read_progress;
         return this;
      }

      public ApiBookInfo.Builder serial_count(String serial_count) {
         this.serial_count = serial_count;
         return this;
      }

      public ApiBookInfo.Builder source(String source) {
         this.source = source;
         return this;
      }

      public ApiBookInfo.Builder sub_abstract(String sub_abstract) {
         this.sub_abstract = sub_abstract;
         return this;
      }

      public ApiBookInfo.Builder thumb_url(String thumb_url) {
         this.thumb_url = thumb_url;
         return this;
      }

      public ApiBookInfo.Builder total_price(String total_price) {
         this.total_price = total_price;
         return this;
      }

      public ApiBookInfo.Builder type(String type) {
         this.type = type;
         return this;
      }

      public ApiBookInfo.Builder tts_status(String tts_status) {
         this.tts_status = tts_status;
         return this;
      }

      public ApiBookInfo.Builder thumb_pic(String thumb_pic) {
         this.thumb_pic = thumb_pic;
         return this;
      }

      public ApiBookInfo.Builder genre_type(String genre_type) {
         this.genre_type = genre_type;
         return this;
      }

      public ApiBookInfo.Builder update_status(String update_status) {
         this.update_status = update_status;
         return this;
      }

      public ApiBookInfo.Builder word_number(String word_number) {
         this.word_number = word_number;
         return this;
      }

      public ApiBookInfo.Builder search_result_id(String search_result_id) {
         this.search_result_id = search_result_id;
         return this;
      }

      public ApiBookInfo.Builder score(String score) {
         this.score = score;
         return this;
      }

      public ApiBookInfo.Builder second_chapter_item_id(String second_chapter_item_id) {
         this.second_chapter_item_id = second_chapter_item_id;
         return this;
      }

      public ApiBookInfo.Builder stat_rank_desc(String stat_rank_desc) {
         this.stat_rank_desc = stat_rank_desc;
         return this;
      }

      /**
       * List setters check that no element is null, then keep the caller's list itself rather than
       * a copy. Changes the caller makes to it before build() are therefore seen; build() copies
       * it, so later changes are not.
       */
      public ApiBookInfo.Builder stat_infos(List<String> stat_infos) {
         Internal.checkElementsNotNull(stat_infos);
         this.stat_infos = stat_infos;
         return this;
      }

      public ApiBookInfo.Builder exclusive(String exclusive) {
         this.exclusive = exclusive;
         return this;
      }

      public ApiBookInfo.Builder role(String role) {
         this.role = role;
         return this;
      }

      public ApiBookInfo.Builder category_schema(String category_schema) {
         this.category_schema = category_schema;
         return this;
      }

      public ApiBookInfo.Builder book_status(String book_status) {
         this.book_status = book_status;
         return this;
      }

      public ApiBookInfo.Builder related_audio_bookids(String related_audio_bookids) {
         this.related_audio_bookids = related_audio_bookids;
         return this;
      }

      public ApiBookInfo.Builder related_novel_bookid(String related_novel_bookid) {
         this.related_novel_bookid = related_novel_bookid;
         return this;
      }

      /**
       * The nested list follows the same rule: elements must be non-null messages, and the list is
       * copied only when build() runs.
       */
      public ApiBookInfo.Builder related_audio_infos(List<ApiBookInfo> related_audio_infos) {
         Internal.checkElementsNotNull(related_audio_infos);
         this.related_audio_infos = related_audio_infos;
         return this;
      }

      public ApiBookInfo.Builder book_type(String book_type) {
         this.book_type = book_type;
         return this;
      }

      public ApiBookInfo.Builder listen_bookshelf_name(String listen_bookshelf_name) {
         this.listen_bookshelf_name = listen_bookshelf_name;
         return this;
      }

      public ApiBookInfo.Builder author_id(String author_id) {
         this.author_id = author_id;
         return this;
      }

      public ApiBookInfo.Builder alias_name(String alias_name) {
         this.alias_name = alias_name;
         return this;
      }

      public ApiBookInfo.Builder gender(String gender) {
         this.gender = gender;
         return this;
      }

      public ApiBookInfo.Builder collect_num(String collect_num) {
         this.collect_num = collect_num;
         return this;
      }

      public ApiBookInfo.Builder play_num(String play_num) {
         this.play_num = play_num;
         return this;
      }

      public ApiBookInfo.Builder search_num(String search_num) {
         this.search_num = search_num;
         return this;
      }

      public ApiBookInfo.Builder subscribe_num(String subscribe_num) {
         this.subscribe_num = subscribe_num;
         return this;
      }

      public ApiBookInfo.Builder chapter_number(String chapter_number) {
         this.chapter_number = chapter_number;
         return this;
      }

      public ApiBookInfo.Builder is_ebook(String is_ebook) {
         this.is_ebook = is_ebook;
         return this;
      }

      public ApiBookInfo.Builder category_info(String category_info) {
         this.category_info = category_info;
         return this;
      }

      /**
       * The nested message is stored without a null check; null just means the tag 84 field is
       * absent.
       */
      public ApiBookInfo.Builder related_novel_info(ApiBookInfo related_novel_info) {
         this.related_novel_info = related_novel_info;
         return this;
      }

      public ApiBookInfo.Builder chapter_sort_order(String chapter_sort_order) {
         this.chapter_sort_order = chapter_sort_order;
         return this;
      }

      public ApiBookInfo.Builder shelf_cnt_history(String shelf_cnt_history) {
         this.shelf_cnt_history = shelf_cnt_history;
         return this;
      }

      public ApiBookInfo.Builder reader_uv_history(String reader_uv_history) {
         this.reader_uv_history = reader_uv_history;
         return this;
      }

      public ApiBookInfo.Builder category_rank(String category_rank) {
         this.category_rank = category_rank;
         return this;
      }

      public ApiBookInfo.Builder language(String language) {
         this.language = language;
         return this;
      }

      public ApiBookInfo.Builder filtered_by_age_gate(String filtered_by_age_gate) {
         this.filtered_by_age_gate = filtered_by_age_gate;
         return this;
      }

      public ApiBookInfo.Builder publish_frequency(String publish_frequency) {
         this.publish_frequency = publish_frequency;
         return this;
      }

      public ApiBookInfo.Builder last_publish_time(String last_publish_time) {
         this.last_publish_time = last_publish_time;
         return this;
      }

      public ApiBookInfo.Builder age_gate(String age_gate) {
         this.age_gate = age_gate;
         return this;
      }

      public ApiBookInfo.Builder cover_stat_infos(List<StatData> cover_stat_infos) {
         Internal.checkElementsNotNull(cover_stat_infos);
         this.cover_stat_infos = cover_stat_infos;
         return this;
      }

      public ApiBookInfo.Builder sub_genre(String sub_genre) {
         this.sub_genre = sub_genre;
         return this;
      }

      public ApiBookInfo.Builder last_chapter_first_pass_time(String last_chapter_first_pass_time) {
         this.last_chapter_first_pass_time = last_chapter_first_pass_time;
         return this;
      }

      public ApiBookInfo.Builder comic_show_type(String comic_show_type) {
         this.comic_show_type = comic_show_type;
         return this;
      }

      public ApiBookInfo.Builder book_icon(String book_icon) {
         this.book_icon = book_icon;
         return this;
      }

      public ApiBookInfo.Builder chapter_item_id_list(List<String> chapter_item_id_list) {
         Internal.checkElementsNotNull(chapter_item_id_list);
         this.chapter_item_id_list = chapter_item_id_list;
         return this;
      }

      public ApiBookInfo.Builder novel_text_type(String novel_text_type) {
         this.novel_text_type = novel_text_type;
         return this;
      }

      public ApiBookInfo.Builder last_chapter_index(String last_chapter_index) {
         this.last_chapter_index = last_chapter_index;
         return this;
      }

      public ApiBookInfo.Builder show_creation_status(String show_creation_status) {
         this.show_creation_status = show_creation_status;
         return this;
      }

      public ApiBookInfo.Builder back_color(String back_color) {
         this.back_color = back_color;
         return this;
      }

      public ApiBookInfo.Builder last_tts_chapter_index(String last_tts_chapter_index) {
         this.last_tts_chapter_index = last_tts_chapter_index;
         return this;
      }

      public ApiBookInfo.Builder in_listen_bookshelf(String in_listen_bookshelf) {
         this.in_listen_bookshelf = in_listen_bookshelf;
         return this;
      }

      public ApiBookInfo.Builder media_id(String media_id) {
         this.media_id = media_id;
         return this;
      }

      public ApiBookInfo.Builder web_infos(String web_infos) {
         this.web_infos = web_infos;
         return this;
      }

      public ApiBookInfo.Builder tts_availability(String tts_availability) {
         this.tts_availability = tts_availability;
         return this;
      }

      public ApiBookInfo.Builder show_creation_status_v2(String show_creation_status_v2) {
         this.show_creation_status_v2 = show_creation_status_v2;
         return this;
      }

      /**
       * Accepts any constant or null. A wire value with no constant never reaches this setter,
       * because decode diverts it to the unknown fields.
       */
      public ApiBookInfo.Builder featured_tag(FeaturedTagType featured_tag) {
         this.featured_tag = featured_tag;
         return this;
      }

      public ApiBookInfo.Builder color_dominate(String color_dominate) {
         this.color_dominate = color_dominate;
         return this;
      }

      public ApiBookInfo.Builder channel_id(String channel_id) {
         this.channel_id = channel_id;
         return this;
      }

      public ApiBookInfo.Builder category_v2_ids(String category_v2_ids) {
         this.category_v2_ids = category_v2_ids;
         return this;
      }

      public ApiBookInfo.Builder first_chapter_content(String first_chapter_content) {
         this.first_chapter_content = first_chapter_content;
         return this;
      }

      /**
       * StatData lists follow the same rule as the other list setters: null elements are rejected,
       * and the caller's reference is kept until build().
       */
      public ApiBookInfo.Builder stat_infos_v2(List<StatData> stat_infos_v2) {
         Internal.checkElementsNotNull(stat_infos_v2);
         this.stat_infos_v2 = stat_infos_v2;
         return this;
      }

      public ApiBookInfo.Builder web_infos_v2(List<StatData> web_infos_v2) {
         Internal.checkElementsNotNull(web_infos_v2);
         this.web_infos_v2 = web_infos_v2;
         return this;
      }

      public ApiBookInfo.Builder visibility_age_gate(String visibility_age_gate) {
         this.visibility_age_gate = visibility_age_gate;
         return this;
      }

      /**
       * buildUnknownFields gathers the bytes added through addUnknownField and addUnknownFields.
       * The constructor then takes an immutable copy of every list, so each build() call yields a
       * message with its own list copies.
       */
      public ApiBookInfo build() {
         return new ApiBookInfo(this, super.buildUnknownFields());
      }
   }
}
