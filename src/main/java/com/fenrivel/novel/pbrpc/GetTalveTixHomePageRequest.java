/*
 * Holds the parameters of a home-page request as an immutable protobuf message and converts it to
 * and from the wire format through the Wire runtime. Callers fill a Builder, whose build() hands
 * every field and any collected unknown fields to the constructor, while newBuilder() goes the
 * other way so that an existing message can be edited into a new one. The nested ProtoAdapter
 * sizes, writes and reads the fields by tag number. It keeps tags it does not recognise, and enum
 * numbers it cannot map, as raw bytes, so a decode followed by an encode carries them through.
 * Each field is a nullable boxed value, and null means the field is absent on the wire. redact()
 * keeps the scalar fields, passes the two nested parameter messages to their own adapters and
 * drops the unknown bytes.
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
 * Instances do not change after construction: all 33 fields are final and are set once from a
 * Builder. equals and hashCode cover every field plus the unknown bytes, treating null as a value
 * of its own, and toString prints only the fields that are present.
 */
public final class GetTalveTixHomePageRequest extends Message<GetTalveTixHomePageRequest, GetTalveTixHomePageRequest.Builder> {
  /**
   * The one shared adapter, handed to the Message superclass by every constructor call. It is
   * created during class initialisation, so it exists before any instance. Callers use it for
   * conversion, for example ADAPTER.encode(msg) to get bytes and ADAPTER.decode(bytes) to get a
   * message.
   */
  public static final ProtoAdapter<GetTalveTixHomePageRequest> ADAPTER = new ProtoAdapter_GetTalveTixHomePageRequest();

  /**
   * A fixed serialization id, so adding or removing members does not by itself change the id Java
   * would otherwise compute from the class shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants record each field's protobuf default, but nothing in this class reads
   * them. An unset field stays null in the builder, in the message and after decoding. A reader
   * that wants the default has to put it in place itself, for example treating a null tab_type as
   * 0.
   */
  public static final Long DEFAULT_TAB_TYPE = 0L;

  public static final Long DEFAULT_LAST_TAB_TYPE = 0L;

  public static final String DEFAULT_TIME_ZONE = "";

  public static final String DEFAULT_CID = "";

  public static final Boolean DEFAULT_X_XS_FROM_WEB = false;

  public static final String DEFAULT_LAST_CATEGORY_ID = "";

  public static final String DEFAULT_BOOK_STATUS = "";

  /**
   * TabScene.Unkown, spelled as the enum spells it, is the default for both tab_scene and
   * last_tab_scene.
   */
  public static final TabScene DEFAULT_TAB_SCENE = TabScene.Unkown;

  public static final TabScene DEFAULT_LAST_TAB_SCENE = TabScene.Unkown;

  public static final Boolean DEFAULT_FINISH_COLD_START = false;

  /**
   * Unlike the other enum defaults, last_genre defaults to the NOVEL constant rather than to an
   * unknown-style constant.
   */
  public static final I18nNovelGenre DEFAULT_LAST_GENRE = I18nNovelGenre.NOVEL;

  public static final String DEFAULT_SESSION_ID = "";

  public static final Long DEFAULT_OFFSET = 0L;

  public static final Long DEFAULT_LIMIT = 0L;

  public static final Boolean DEFAULT_IS_PRELOAD = false;

  public static final Boolean DEFAULT_ENABLE_NEW_SHOW_MECHANISM = false;

  public static final String DEFAULT_REAL_TIME_FEATURE = "";

  public static final Boolean DEFAULT_HAS_SHOW_NEWCOMERS = false;

  public static final ClientReqType DEFAULT_CLIENT_REQ_TYPE = ClientReqType.ClientReqType_Unknown;

  public static final String DEFAULT_PREFERENCE_LIST = "";

  public static final Boolean DEFAULT_IS_PREFERENCE_FORCE_INSERT = false;

  public static final Boolean DEFAULT_DISABLE_PAGER = false;

  public static final String DEFAULT_FILTER_IDS = "";

  public static final String DEFAULT_KEY = "";

  public static final Boolean DEFAULT_REPAGER = false;

  public static final Boolean DEFAULT_ENABLE_CDN = false;

  /**
   * The only Integer default, because preference_strategy is the only field encoded as a 32-bit
   * varint.
   */
  public static final Integer DEFAULT_PREFERENCE_STRATEGY = 0;

  public static final Long DEFAULT_MAX_ABSTRACT_LEN = 0L;

  public static final String DEFAULT_CLIENT_REQ_REASON = "";

  public static final String DEFAULT_FEATURE_SWITCH = "";

  public static final String DEFAULT_CDN_PARAM = "";

  /**
   * Each tag here must match the number used for the same field in encodedSize, encode and decode
   * below. A mismatch would write a field under one number and read it back under another, or drop
   * it into the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long tab_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long last_tab_type;

  /**
   * Strings are written as UTF-8 after a length prefix. Only null is skipped, so a field set to ""
   * is written with length 0 and is not equal to an unset field.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String time_zone;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cid;

  /**
   * BOOL takes one varint byte after the key. A field set to false is still written, while a null
   * field is left out.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean X_Xs_From_Web;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_category_id;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String book_status;

  /**
   * Enum field. An incoming number that has no TabScene constant does not land here but in the
   * unknown fields, so this can be null even when tag 8 was present on the wire.
   */
  @WireField(
      tag = 8,
      adapter = "com.fenrivel.novel.pbrpc.TabScene#ADAPTER"
  )
  public final TabScene tab_scene;

  @WireField(
      tag = 9,
      adapter = "com.fenrivel.novel.pbrpc.TabScene#ADAPTER"
  )
  public final TabScene last_tab_scene;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean finish_cold_start;

  /**
   * Like the enum fields above, an unmapped genre number ends up in the unknown fields, and this
   * field stays as it was.
   */
  @WireField(
      tag = 11,
      adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER"
  )
  public final I18nNovelGenre last_genre;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_id;

  /**
   * INT64 is a plain varint, so 0 to 127 fits in one byte, 300 needs two, and any negative value
   * is sign-extended to ten bytes.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long offset;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long limit;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_preload;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_new_show_mechanism;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String real_time_feature;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_show_newcomers;

  /**
   * An unmapped ClientReqType number is kept as an unknown varint under tag 19, and this field is
   * left unset.
   */
  @WireField(
      tag = 19,
      adapter = "com.fenrivel.novel.pbrpc.ClientReqType#ADAPTER"
  )
  public final ClientReqType client_req_type;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String preference_list;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_preference_force_insert;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_pager;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String filter_ids;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean repager;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_cdn;

  /**
   * A signed 32-bit varint. As with INT64, a negative value is sign-extended and takes ten bytes
   * on the wire.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer preference_strategy;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_abstract_len;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_req_reason;

  /**
   * Tags jump from 29 to 251. Any tag from 16 upward needs a two-byte key, so these four fields
   * cost one byte more per key than tags 1 to 15.
   */
  @WireField(
      tag = 251,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feature_switch;

  @WireField(
      tag = 252,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cdn_param;

  /**
   * A nested message. Its own adapter writes it length-delimited inside this one, and redact()
   * below sends it through that adapter.
   */
  @WireField(
      tag = 253,
      adapter = "com.fenrivel.novel.pbrpc.I18nNovelCommonParam#ADAPTER"
  )
  public final I18nNovelCommonParam novel_common_param;

  /**
   * The second nested message, handled the same way: sized, written, read and redacted by the
   * AgwCommonParam adapter.
   */
  @WireField(
      tag = 254,
      adapter = "com.fenrivel.novel.pbrpc.AgwCommonParam#ADAPTER"
  )
  public final AgwCommonParam common_param;

  /**
   * Copies the builder's references as they stand, with no null checks and no defaults. Each
   * builder field is read once here, so reassigning it afterwards does not affect this instance.
   * The unknown-field bytes go to the superclass, which returns them from unknownFields().
   */
  public GetTalveTixHomePageRequest(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    tab_type = builder.tab_type;
    last_tab_type = builder.last_tab_type;
    time_zone = builder.time_zone;
    cid = builder.cid;
    X_Xs_From_Web = builder.X_Xs_From_Web;
    last_category_id = builder.last_category_id;
    book_status = builder.book_status;
    tab_scene = builder.tab_scene;
    last_tab_scene = builder.last_tab_scene;
    finish_cold_start = builder.finish_cold_start;
    last_genre = builder.last_genre;
    session_id = builder.session_id;
    offset = builder.offset;
    limit = builder.limit;
    is_preload = builder.is_preload;
    enable_new_show_mechanism = builder.enable_new_show_mechanism;
    real_time_feature = builder.real_time_feature;
    has_show_newcomers = builder.has_show_newcomers;
    client_req_type = builder.client_req_type;
    preference_list = builder.preference_list;
    is_preference_force_insert = builder.is_preference_force_insert;
    disable_pager = builder.disable_pager;
    filter_ids = builder.filter_ids;
    key = builder.key;
    repager = builder.repager;
    enable_cdn = builder.enable_cdn;
    preference_strategy = builder.preference_strategy;
    max_abstract_len = builder.max_abstract_len;
    client_req_reason = builder.client_req_reason;
    feature_switch = builder.feature_switch;
    cdn_param = builder.cdn_param;
    novel_common_param = builder.novel_common_param;
    common_param = builder.common_param;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuit. The instanceof test also rejects null and other message types.
    if (other == this) return true;
    if (!(other instanceof GetTalveTixHomePageRequest)) return false;
    GetTalveTixHomePageRequest o = (GetTalveTixHomePageRequest) other;
    // Unknown fields are compared first as raw bytes, so two messages with equal known fields but
    // different unrecognised tags are unequal. Internal.equals counts two nulls as equal and a
    // null against a value as unequal, so "" and an unset string differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tab_type, o.tab_type)
        && Internal.equals(last_tab_type, o.last_tab_type)
        && Internal.equals(time_zone, o.time_zone)
        && Internal.equals(cid, o.cid)
        && Internal.equals(X_Xs_From_Web, o.X_Xs_From_Web)
        && Internal.equals(last_category_id, o.last_category_id)
        && Internal.equals(book_status, o.book_status)
        && Internal.equals(tab_scene, o.tab_scene)
        && Internal.equals(last_tab_scene, o.last_tab_scene)
        && Internal.equals(finish_cold_start, o.finish_cold_start)
        && Internal.equals(last_genre, o.last_genre)
        && Internal.equals(session_id, o.session_id)
        && Internal.equals(offset, o.offset)
        && Internal.equals(limit, o.limit)
        && Internal.equals(is_preload, o.is_preload)
        && Internal.equals(enable_new_show_mechanism, o.enable_new_show_mechanism)
        && Internal.equals(real_time_feature, o.real_time_feature)
        && Internal.equals(has_show_newcomers, o.has_show_newcomers)
        && Internal.equals(client_req_type, o.client_req_type)
        && Internal.equals(preference_list, o.preference_list)
        && Internal.equals(is_preference_force_insert, o.is_preference_force_insert)
        && Internal.equals(disable_pager, o.disable_pager)
        && Internal.equals(filter_ids, o.filter_ids)
        && Internal.equals(key, o.key)
        && Internal.equals(repager, o.repager)
        && Internal.equals(enable_cdn, o.enable_cdn)
        && Internal.equals(preference_strategy, o.preference_strategy)
        && Internal.equals(max_abstract_len, o.max_abstract_len)
        && Internal.equals(client_req_reason, o.client_req_reason)
        && Internal.equals(feature_switch, o.feature_switch)
        && Internal.equals(cdn_param, o.cdn_param)
        && Internal.equals(novel_common_param, o.novel_common_param)
        && Internal.equals(common_param, o.common_param);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed. A message
    // whose hash really comes out as 0 is therefore recomputed on every call. Concurrent callers
    // may each compute the hash, but they all reach the same value from final fields.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, in tag order, and int
      // overflow simply wraps. Example: with unknown-field hash h, tab_type = 5L (hash 5) and
      // last_tab_type null, the first two steps give h*37+5 and then (h*37+5)*37.
      result = result * 37 + (tab_type != null ? tab_type.hashCode() : 0);
      result = result * 37 + (last_tab_type != null ? last_tab_type.hashCode() : 0);
      result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
      result = result * 37 + (cid != null ? cid.hashCode() : 0);
      result = result * 37 + (X_Xs_From_Web != null ? X_Xs_From_Web.hashCode() : 0);
      result = result * 37 + (last_category_id != null ? last_category_id.hashCode() : 0);
      result = result * 37 + (book_status != null ? book_status.hashCode() : 0);
      result = result * 37 + (tab_scene != null ? tab_scene.hashCode() : 0);
      result = result * 37 + (last_tab_scene != null ? last_tab_scene.hashCode() : 0);
      result = result * 37 + (finish_cold_start != null ? finish_cold_start.hashCode() : 0);
      result = result * 37 + (last_genre != null ? last_genre.hashCode() : 0);
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (is_preload != null ? is_preload.hashCode() : 0);
      result = result * 37 + (enable_new_show_mechanism != null ? enable_new_show_mechanism.hashCode() : 0);
      result = result * 37 + (real_time_feature != null ? real_time_feature.hashCode() : 0);
      result = result * 37 + (has_show_newcomers != null ? has_show_newcomers.hashCode() : 0);
      result = result * 37 + (client_req_type != null ? client_req_type.hashCode() : 0);
      result = result * 37 + (preference_list != null ? preference_list.hashCode() : 0);
      result = result * 37 + (is_preference_force_insert != null ? is_preference_force_insert.hashCode() : 0);
      result = result * 37 + (disable_pager != null ? disable_pager.hashCode() : 0);
      result = result * 37 + (filter_ids != null ? filter_ids.hashCode() : 0);
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (repager != null ? repager.hashCode() : 0);
      result = result * 37 + (enable_cdn != null ? enable_cdn.hashCode() : 0);
      result = result * 37 + (preference_strategy != null ? preference_strategy.hashCode() : 0);
      result = result * 37 + (max_abstract_len != null ? max_abstract_len.hashCode() : 0);
      result = result * 37 + (client_req_reason != null ? client_req_reason.hashCode() : 0);
      result = result * 37 + (feature_switch != null ? feature_switch.hashCode() : 0);
      result = result * 37 + (cdn_param != null ? cdn_param.hashCode() : 0);
      result = result * 37 + (novel_common_param != null ? novel_common_param.hashCode() : 0);
      result = result * 37 + (common_param != null ? common_param.hashCode() : 0);
      // Stored so that later calls return at once. The fields are final, so the cached value
      // cannot go stale.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With no field set nothing is appended, and replace on the empty builder clamps its end index
    // to the length, giving "GetTalveTixHomePageRequest{}". String values are printed in full.
    StringBuilder builder = new StringBuilder();
    // Fields appear in tag order and null ones are left out, so the output shows which fields were
    // set, not their defaults.
    if (tab_type != null) builder.append(", tab_type=").append(tab_type);
    if (last_tab_type != null) builder.append(", last_tab_type=").append(last_tab_type);
    if (time_zone != null) builder.append(", time_zone=").append(time_zone);
    if (cid != null) builder.append(", cid=").append(cid);
    if (X_Xs_From_Web != null) builder.append(", X_Xs_From_Web=").append(X_Xs_From_Web);
    if (last_category_id != null) builder.append(", last_category_id=").append(last_category_id);
    if (book_status != null) builder.append(", book_status=").append(book_status);
    if (tab_scene != null) builder.append(", tab_scene=").append(tab_scene);
    if (last_tab_scene != null) builder.append(", last_tab_scene=").append(last_tab_scene);
    if (finish_cold_start != null) builder.append(", finish_cold_start=").append(finish_cold_start);
    if (last_genre != null) builder.append(", last_genre=").append(last_genre);
    if (session_id != null) builder.append(", session_id=").append(session_id);
    if (offset != null) builder.append(", offset=").append(offset);
    if (limit != null) builder.append(", limit=").append(limit);
    if (is_preload != null) builder.append(", is_preload=").append(is_preload);
    if (enable_new_show_mechanism != null) builder.append(", enable_new_show_mechanism=").append(enable_new_show_mechanism);
    if (real_time_feature != null) builder.append(", real_time_feature=").append(real_time_feature);
    if (has_show_newcomers != null) builder.append(", has_show_newcomers=").append(has_show_newcomers);
    if (client_req_type != null) builder.append(", client_req_type=").append(client_req_type);
    if (preference_list != null) builder.append(", preference_list=").append(preference_list);
    if (is_preference_force_insert != null) builder.append(", is_preference_force_insert=").append(is_preference_force_insert);
    if (disable_pager != null) builder.append(", disable_pager=").append(disable_pager);
    if (filter_ids != null) builder.append(", filter_ids=").append(filter_ids);
    if (key != null) builder.append(", key=").append(key);
    if (repager != null) builder.append(", repager=").append(repager);
    if (enable_cdn != null) builder.append(", enable_cdn=").append(enable_cdn);
    if (preference_strategy != null) builder.append(", preference_strategy=").append(preference_strategy);
    if (max_abstract_len != null) builder.append(", max_abstract_len=").append(max_abstract_len);
    if (client_req_reason != null) builder.append(", client_req_reason=").append(client_req_reason);
    if (feature_switch != null) builder.append(", feature_switch=").append(feature_switch);
    if (cdn_param != null) builder.append(", cdn_param=").append(cdn_param);
    // Nested messages print through their own toString, so their fields appear inline in their own
    // braces.
    if (novel_common_param != null) builder.append(", novel_common_param=").append(novel_common_param);
    if (common_param != null) builder.append(", common_param=").append(common_param);
    // The leading ", " is replaced by the message name.
    return builder.replace(0, 2, "GetTalveTixHomePageRequest{").append('}').toString();
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the same references, so calling build() on it without changes yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.tab_type = tab_type;
    builder.last_tab_type = last_tab_type;
    builder.time_zone = time_zone;
    builder.cid = cid;
    builder.X_Xs_From_Web = X_Xs_From_Web;
    builder.last_category_id = last_category_id;
    builder.book_status = book_status;
    builder.tab_scene = tab_scene;
    builder.last_tab_scene = last_tab_scene;
    builder.finish_cold_start = finish_cold_start;
    builder.last_genre = last_genre;
    builder.session_id = session_id;
    builder.offset = offset;
    builder.limit = limit;
    builder.is_preload = is_preload;
    builder.enable_new_show_mechanism = enable_new_show_mechanism;
    builder.real_time_feature = real_time_feature;
    builder.has_show_newcomers = has_show_newcomers;
    builder.client_req_type = client_req_type;
    builder.preference_list = preference_list;
    builder.is_preference_force_insert = is_preference_force_insert;
    builder.disable_pager = disable_pager;
    builder.filter_ids = filter_ids;
    builder.key = key;
    builder.repager = repager;
    builder.enable_cdn = enable_cdn;
    builder.preference_strategy = preference_strategy;
    builder.max_abstract_len = max_abstract_len;
    builder.client_req_reason = client_req_reason;
    builder.feature_switch = feature_switch;
    builder.cdn_param = cdn_param;
    builder.novel_common_param = novel_common_param;
    builder.common_param = common_param;
    // The unknown bytes are appended to the new builder's empty buffer, so they survive an
    // edit-and-rebuild cycle unless the caller clears them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The mutable counterpart of the message. Fields can be assigned directly or through the
   * chaining setters, which do no validation and accept null to clear a field.
   */
  public static final class Builder extends Message.Builder<GetTalveTixHomePageRequest, Builder> {
    /**
     * Each builder field starts as null, and build() passes that through unchanged, leaving the
     * field absent on the wire.
     */
    public Long tab_type;

    public Long last_tab_type;

    public String time_zone;

    public String cid;

    public Boolean X_Xs_From_Web;

    public String last_category_id;

    public String book_status;

    public TabScene tab_scene;

    public TabScene last_tab_scene;

    public Boolean finish_cold_start;

    public I18nNovelGenre last_genre;

    public String session_id;

    public Long offset;

    public Long limit;

    public Boolean is_preload;

    public Boolean enable_new_show_mechanism;

    public String real_time_feature;

    public Boolean has_show_newcomers;

    public ClientReqType client_req_type;

    public String preference_list;

    public Boolean is_preference_force_insert;

    public Boolean disable_pager;

    public String filter_ids;

    public String key;

    public Boolean repager;

    public Boolean enable_cdn;

    public Integer preference_strategy;

    public Long max_abstract_len;

    public String client_req_reason;

    public String feature_switch;

    public String cdn_param;

    public I18nNovelCommonParam novel_common_param;

    public AgwCommonParam common_param;

    /**
     * Each setter returns this, so calls chain, for example new
     * Builder().tab_type(1L).limit(20L).build(). A later call to the same setter replaces the
     * earlier value.
     */
    public Builder tab_type(Long tab_type) {
      this.tab_type = tab_type;
      return this;
    }

    public Builder last_tab_type(Long last_tab_type) {
      this.last_tab_type = last_tab_type;
      return this;
    }

    public Builder time_zone(String time_zone) {
      this.time_zone = time_zone;
      return this;
    }

    public Builder cid(String cid) {
      this.cid = cid;
      return this;
    }

    public Builder X_Xs_From_Web(Boolean X_Xs_From_Web) {
      this.X_Xs_From_Web = X_Xs_From_Web;
      return this;
    }

    public Builder last_category_id(String last_category_id) {
      this.last_category_id = last_category_id;
      return this;
    }

    public Builder book_status(String book_status) {
      this.book_status = book_status;
      return this;
    }

    public Builder tab_scene(TabScene tab_scene) {
      this.tab_scene = tab_scene;
      return this;
    }

    public Builder last_tab_scene(TabScene last_tab_scene) {
      this.last_tab_scene = last_tab_scene;
      return this;
    }

    public Builder finish_cold_start(Boolean finish_cold_start) {
      this.finish_cold_start = finish_cold_start;
      return this;
    }

    public Builder last_genre(I18nNovelGenre last_genre) {
      this.last_genre = last_genre;
      return this;
    }

    public Builder session_id(String session_id) {
      this.session_id = session_id;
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

    public Builder is_preload(Boolean is_preload) {
      this.is_preload = is_preload;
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

    public Builder has_show_newcomers(Boolean has_show_newcomers) {
      this.has_show_newcomers = has_show_newcomers;
      return this;
    }

    public Builder client_req_type(ClientReqType client_req_type) {
      this.client_req_type = client_req_type;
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

    public Builder disable_pager(Boolean disable_pager) {
      this.disable_pager = disable_pager;
      return this;
    }

    public Builder filter_ids(String filter_ids) {
      this.filter_ids = filter_ids;
      return this;
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder repager(Boolean repager) {
      this.repager = repager;
      return this;
    }

    public Builder enable_cdn(Boolean enable_cdn) {
      this.enable_cdn = enable_cdn;
      return this;
    }

    public Builder preference_strategy(Integer preference_strategy) {
      this.preference_strategy = preference_strategy;
      return this;
    }

    public Builder max_abstract_len(Long max_abstract_len) {
      this.max_abstract_len = max_abstract_len;
      return this;
    }

    public Builder client_req_reason(String client_req_reason) {
      this.client_req_reason = client_req_reason;
      return this;
    }

    public Builder feature_switch(String feature_switch) {
      this.feature_switch = feature_switch;
      return this;
    }

    public Builder cdn_param(String cdn_param) {
      this.cdn_param = cdn_param;
      return this;
    }

    public Builder novel_common_param(I18nNovelCommonParam novel_common_param) {
      this.novel_common_param = novel_common_param;
      return this;
    }

    public Builder common_param(AgwCommonParam common_param) {
      this.common_param = common_param;
      return this;
    }

    @Override
    public GetTalveTixHomePageRequest build() {
      // buildUnknownFields() supplies whatever addUnknownField or addUnknownFields appended, such
      // as the raw enum numbers decode could not map, or the bytes carried over by newBuilder().
      return new GetTalveTixHomePageRequest(this, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetTalveTixHomePageRequest extends ProtoAdapter<GetTalveTixHomePageRequest> {
    public ProtoAdapter_GetTalveTixHomePageRequest() {
      // LENGTH_DELIMITED because a message nested inside another is written as a byte-length
      // prefix followed by its own bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetTalveTixHomePageRequest.class);
    }

    @Override
    public int encodedSize(GetTalveTixHomePageRequest value) {
      // This sum must equal exactly the bytes that encode writes, because an enclosing message
      // uses it as the length prefix. encodedSizeWithTag gives 0 for a null field. Example:
      // tab_type = 5 costs 2 bytes (key byte 0x08 plus one varint byte). cdn_param = "ab" under
      // tag 252 costs 5 bytes: a two-byte key (252<<3|2 = 2018), one length byte and two data
      // bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.tab_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.last_tab_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.time_zone)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.cid)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.X_Xs_From_Web)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.last_category_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.book_status)
          + TabScene.ADAPTER.encodedSizeWithTag(8, value.tab_scene)
          + TabScene.ADAPTER.encodedSizeWithTag(9, value.last_tab_scene)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.finish_cold_start)
          + I18nNovelGenre.ADAPTER.encodedSizeWithTag(11, value.last_genre)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.session_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(13, value.offset)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.limit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_preload)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.enable_new_show_mechanism)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.real_time_feature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.has_show_newcomers)
          + ClientReqType.ADAPTER.encodedSizeWithTag(19, value.client_req_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.preference_list)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.is_preference_force_insert)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.disable_pager)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.filter_ids)
          + ProtoAdapter.STRING.encodedSizeWithTag(24, value.key)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.repager)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.enable_cdn)
          + ProtoAdapter.INT32.encodedSizeWithTag(27, value.preference_strategy)
          + ProtoAdapter.INT64.encodedSizeWithTag(28, value.max_abstract_len)
          + ProtoAdapter.STRING.encodedSizeWithTag(29, value.client_req_reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(251, value.feature_switch)
          + ProtoAdapter.STRING.encodedSizeWithTag(252, value.cdn_param)
          + I18nNovelCommonParam.ADAPTER.encodedSizeWithTag(253, value.novel_common_param)
          + AgwCommonParam.ADAPTER.encodedSizeWithTag(254, value.common_param)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTalveTixHomePageRequest value) throws IOException {
      // Writes the fields in ascending tag order and skips nulls, so an empty message encodes to
      // nothing but its unknown-field bytes. A field added to the class has to be added here, in
      // encodedSize and in decode together.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.tab_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_tab_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.time_zone);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cid);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.X_Xs_From_Web);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.last_category_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.book_status);
      TabScene.ADAPTER.encodeWithTag(writer, 8, value.tab_scene);
      TabScene.ADAPTER.encodeWithTag(writer, 9, value.last_tab_scene);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.finish_cold_start);
      I18nNovelGenre.ADAPTER.encodeWithTag(writer, 11, value.last_genre);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.session_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 13, value.offset);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.limit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_preload);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.enable_new_show_mechanism);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.real_time_feature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.has_show_newcomers);
      ClientReqType.ADAPTER.encodeWithTag(writer, 19, value.client_req_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.preference_list);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_preference_force_insert);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.disable_pager);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.filter_ids);
      ProtoAdapter.STRING.encodeWithTag(writer, 24, value.key);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.repager);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.enable_cdn);
      ProtoAdapter.INT32.encodeWithTag(writer, 27, value.preference_strategy);
      ProtoAdapter.INT64.encodeWithTag(writer, 28, value.max_abstract_len);
      ProtoAdapter.STRING.encodeWithTag(writer, 29, value.client_req_reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 251, value.feature_switch);
      ProtoAdapter.STRING.encodeWithTag(writer, 252, value.cdn_param);
      I18nNovelCommonParam.ADAPTER.encodeWithTag(writer, 253, value.novel_common_param);
      AgwCommonParam.ADAPTER.encodeWithTag(writer, 254, value.common_param);
      // Unknown fields go out last, as the raw bytes captured during decode with their keys
      // intact. Fields from a newer schema therefore pass through a decode and encode cycle,
      // though after the known ones rather than in their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTalveTixHomePageRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end and must be handed back to
      // endMessageAndGetUnknownFields. Until then, nextTag returns -1 only at the end of this
      // message, not of an enclosing stream.
      long token = reader.beginMessage();
      // A tag seen twice is decoded twice, and the builder setter keeps the later value. For the
      // nested messages under tags 253 and 254, the later one replaces the earlier one rather than
      // being merged into it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Enum values this client does not know are kept as unknown varint fields.
        switch (tag) {
          case 1: builder.tab_type(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.last_tab_type(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.time_zone(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.cid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.X_Xs_From_Web(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.last_category_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.book_status(ProtoAdapter.STRING.decode(reader)); break;
          // When TabScene has no constant for the number, the exception carries the raw int, which
          // is stored under the same tag. The typed field keeps whatever it already held, which is
          // null unless an earlier tag 8 was mapped.
          case 8: {
            try {
              builder.tab_scene(TabScene.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: {
            try {
              builder.last_tab_scene(TabScene.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.finish_cold_start(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: {
            try {
              builder.last_genre(I18nNovelGenre.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.session_id(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.offset(ProtoAdapter.INT64.decode(reader)); break;
          case 14: builder.limit(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.is_preload(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.enable_new_show_mechanism(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.real_time_feature(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.has_show_newcomers(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: {
            try {
              builder.client_req_type(ClientReqType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 20: builder.preference_list(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.is_preference_force_insert(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.disable_pager(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.filter_ids(ProtoAdapter.STRING.decode(reader)); break;
          case 24: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 25: builder.repager(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.enable_cdn(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.preference_strategy(ProtoAdapter.INT32.decode(reader)); break;
          case 28: builder.max_abstract_len(ProtoAdapter.INT64.decode(reader)); break;
          case 29: builder.client_req_reason(ProtoAdapter.STRING.decode(reader)); break;
          case 251: builder.feature_switch(ProtoAdapter.STRING.decode(reader)); break;
          case 252: builder.cdn_param(ProtoAdapter.STRING.decode(reader)); break;
          // Nested messages are decoded recursively through their own adapters, which read their
          // length prefix and stop at its end.
          case 253: builder.novel_common_param(I18nNovelCommonParam.ADAPTER.decode(reader)); break;
          case 254: builder.common_param(AgwCommonParam.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag, such as one from a newer schema, is read according to its wire type
            // and buffered by the reader rather than the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the reader's buffered unknown fields after any enum numbers the loop already added,
      // so the stored unknown bytes can come out in a different order than they arrived.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Every field that never appeared stays null here. The DEFAULT_ values are not applied.
      return builder.build();
    }

    @Override
    public GetTalveTixHomePageRequest redact(GetTalveTixHomePageRequest value) {
      // Works on a fresh builder, so the message passed in is left unchanged. None of the scalar
      // fields is marked for redaction, so they are copied as they are. Only the two nested
      // messages go to their own adapters, which decide what to hide.
      Builder builder = value.newBuilder();
      if (builder.novel_common_param != null) builder.novel_common_param = I18nNovelCommonParam.ADAPTER.redact(builder.novel_common_param);
      if (builder.common_param != null) builder.common_param = AgwCommonParam.ADAPTER.redact(builder.common_param);
      // Unknown fields are dropped entirely because their contents cannot be inspected, and any
      // enum numbers that decode could not map are lost with them.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
