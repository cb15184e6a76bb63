/*
 * Holds one post as a Wire protocol-buffer message and converts it to and from the wire format.
 * Values are gathered in Post.Builder, whose build() rejects a post when any of its seven required
 * fields is null. They are then passed to a Post, which keeps its list and map as immutable
 * copies. ProtoAdapter_Post writes fields 1 to 10 in tag order, followed by any unknown fields
 * kept from decoding. Its decode feeds each tag into a fresh Builder, so parsed data goes through
 * the same required-field check.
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
import java.util.Map;

public final class Post extends Message<Post, Post.Builder> {
  /**
   * Created once when the class loads and passed to the Message superclass by both constructors,
   * so every Post encodes and decodes through this one instance.
   */
  public static final ProtoAdapter<Post> ADAPTER = new ProtoAdapter_Post();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_POST_ID = "";

  public static final String DEFAULT_CONTENT = "";

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Boolean DEFAULT_USER_DIGG = false;

  public static final Integer DEFAULT_DIGG_COUNT = 0;

  public static final Integer DEFAULT_REPLY_COUNT = 0;

  public static final String DEFAULT_GROUP_ID = "";

  /**
   * Post id
   * 文章id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public String post_id;

  /**
   * 文章内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public String content;

  /**
   * 关联书籍信息
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<ApiBookInfo> book_info_list;

  /**
   * 创建时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public Long create_time;

  /**
   * 是否已点赞
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public Boolean user_digg;

  /**
   * 点赞数
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public Integer digg_count;

  /**
   * 评论数
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public Integer reply_count;

  /**
   * 用户信息
   */
  @WireField(
      tag = 8,
      adapter = "com.fenrivel.novel.pbrpc.UGCUserInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public UGCUserInfo user_info;

  /**
   * Optional, unlike fields 1, 2 and 4 to 8: build() accepts it as null, and the adapter then
   * writes no bytes for it.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String group_id;

  /**
   * Map field carried on the wire under tag 10 through the map adapter that ProtoAdapter_Post
   * holds, one entry at a time.
   */
  @WireField(
      tag = 10,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public Map<String, String> extra;

  public Post(String post_id, String content, List<ApiBookInfo> book_info_list, Long create_time,
      Boolean user_digg, Integer digg_count, Integer reply_count, UGCUserInfo user_info,
      String group_id, Map<String, String> extra) {
    this(post_id, content, book_info_list, create_time, user_digg, digg_count, reply_count, user_info, group_id, extra, ByteString.EMPTY);
  }

  /**
   * The list and map arguments are replaced by immutable copies, so later changes to the caller's
   * collections, such as a Builder's, do not reach this message. Scalar and nested fields are
   * stored as given with no null checks; only Builder.build() enforces the required fields.
   */
  public Post(String post_id, String content, List<ApiBookInfo> book_info_list, Long create_time,
      Boolean user_digg, Integer digg_count, Integer reply_count, UGCUserInfo user_info,
      String group_id, Map<String, String> extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.post_id = post_id;
    this.content = content;
    this.book_info_list = Internal.immutableCopyOf("book_info_list", book_info_list);
    this.create_time = create_time;
    this.user_digg = user_digg;
    this.digg_count = digg_count;
    this.reply_count = reply_count;
    this.user_info = user_info;
    this.group_id = group_id;
    this.extra = Internal.immutableCopyOf("extra", extra);
  }

  /**
   * Leaves every scalar and nested field null, required ones included. It gives book_info_list and
   * extra empty mutable collections so that equals, hashCode and toString can call methods on them
   * without a null check.
   */
  public Post() {
    super(ADAPTER, ByteString.EMPTY);
    this.book_info_list = Internal.newMutableList();
    this.extra = Internal.newMutableMap();
  }

  @Override
  public Builder newBuilder() {
    // Copies the list and map so that edits through the returned builder leave this message's
    // collections untouched. Unknown fields are carried over so that a rebuilt message re-encodes
    // them.
    Builder builder = new Builder();
    builder.post_id = post_id;
    builder.content = content;
    builder.book_info_list = Internal.copyOf(book_info_list);
    builder.create_time = create_time;
    builder.user_digg = user_digg;
    builder.digg_count = digg_count;
    builder.reply_count = reply_count;
    builder.user_info = user_info;
    builder.group_id = group_id;
    builder.extra = Internal.copyOf(extra);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Post)) return false;
    Post o = (Post) other;
    // Required fields are compared null-safely too, since the no-argument constructor leaves
    // them null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(post_id, o.post_id)
        && Internal.equals(content, o.content)
        && book_info_list.equals(o.book_info_list)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(user_digg, o.user_digg)
        && Internal.equals(digg_count, o.digg_count)
        && Internal.equals(reply_count, o.reply_count)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(group_id, o.group_id)
        && extra.equals(o.extra);
  }

  @Override
  public int hashCode() {
    // A value of 0 in the inherited hashCode field means not yet computed, so a message whose real
    // hash is 0 recomputes on every call. Each field is folded in as result * 37 plus its hash,
    // with null adding 0. For example, with an unknown-field hash of 1 and a post_id hash of 5,
    // the result becomes 1 * 37 + 5 = 42 before content is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + book_info_list.hashCode();
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (user_digg != null ? user_digg.hashCode() : 0);
      result = result * 37 + (digg_count != null ? digg_count.hashCode() : 0);
      result = result * 37 + (reply_count != null ? reply_count.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + extra.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with ", ", and replaceRangeAppend receives the index range 0 to 2 where
    // the first separator sits, together with the "Post{" prefix and the closing brace. Required
    // fields are always printed, showing null when unset; the list, group_id and the map appear
    // only when non-empty or non-null.
    StringBuilder builder = new StringBuilder();
    builder.append(", post_id=").append(post_id);
    builder.append(", content=").append(content);
    if (!book_info_list.isEmpty()) builder.append(", book_info_list=").append(book_info_list);
    builder.append(", create_time=").append(create_time);
    builder.append(", user_digg=").append(user_digg);
    builder.append(", digg_count=").append(digg_count);
    builder.append(", reply_count=").append(reply_count);
    builder.append(", user_info=").append(user_info);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (!extra.isEmpty()) builder.append(", extra=").append(extra);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "Post{", '}');
  }

  public static final class Builder extends Message.Builder<Post, Builder> {
    public String post_id;

    public String content;

    public List<ApiBookInfo> book_info_list;

    public Long create_time;

    public Boolean user_digg;

    public Integer digg_count;

    public Integer reply_count;

    public UGCUserInfo user_info;

    public String group_id;

    public Map<String, String> extra;

    public Builder() {
      book_info_list = Internal.newMutableList();
      extra = Internal.newMutableMap();
    }

    /**
     * Post id
     * 文章id
     */
    public Builder post_id(String post_id) {
      this.post_id = post_id;
      return this;
    }

    /**
     * 文章内容
     */
    public Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 关联书籍信息
     */
    public Builder book_info_list(List<ApiBookInfo> book_info_list) {
      // Rejects a list holding null elements before storing it. The list is kept by reference
      // until build() hands it to the constructor, which makes an immutable copy.
      Internal.checkElementsNotNull(book_info_list);
      this.book_info_list = book_info_list;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    /**
     * 是否已点赞
     */
    public Builder user_digg(Boolean user_digg) {
      this.user_digg = user_digg;
      return this;
    }

    /**
     * 点赞数
     */
    public Builder digg_count(Integer digg_count) {
      this.digg_count = digg_count;
      return this;
    }

    /**
     * 评论数
     */
    public Builder reply_count(Integer reply_count) {
      this.reply_count = reply_count;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder user_info(UGCUserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    public Builder extra(Map<String, String> extra) {
      // Applies the same null check to the map's entries before the map is stored by reference.
      Internal.checkElementsNotNull(extra);
      this.extra = extra;
      return this;
    }

    @Override
    public Post build() {
      // Only the seven required fields are checked: group_id may be null, and the list and map may
      // be empty. missingRequiredFields receives each value paired with its field name, so the
      // thrown exception can name the fields that are null.
      if (post_id == null
          || content == null
          || create_time == null
          || user_digg == null
          || digg_count == null
          || reply_count == null
          || user_info == null) {
        throw Internal.missingRequiredFields(post_id, "post_id",
            content, "content",
            create_time, "create_time",
            user_digg, "user_digg",
            digg_count, "digg_count",
            reply_count, "reply_count",
            user_info, "user_info");
      }
      // Unknown fields gathered through addUnknownFields, for example during decode, are passed on
      // so that re-encoding keeps them.
      return new Post(post_id, content, book_info_list, create_time, user_digg, digg_count, reply_count, user_info, group_id, extra, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Post extends ProtoAdapter<Post> {
    /**
     * Built once per adapter instance and used both for sizing and writing tag 10 and for reading
     * each entry group during decode.
     */
    private final ProtoAdapter<Map<String, String>> extra = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Post() {
      super(FieldEncoding.LENGTH_DELIMITED, Post.class);
    }

    @Override
    public int encodedSize(Post value) {
      // Must add up exactly the fields and tags that encode writes, plus the byte size of the
      // retained unknown fields. A null optional field such as group_id adds no bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.post_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
          + ApiBookInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.book_info_list)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.user_digg)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.digg_count)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.reply_count)
          + UGCUserInfo.ADAPTER.encodedSizeWithTag(8, value.user_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.group_id)
          + extra.encodedSizeWithTag(10, value.extra)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Post value) throws IOException {
      // Fields are written in tag order, and the unknown-field bytes kept from decoding are then
      // appended unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      ApiBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.book_info_list);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.user_digg);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.digg_count);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.reply_count);
      UGCUserInfo.ADAPTER.encodeWithTag(writer, 8, value.user_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.group_id);
      extra.encodeWithTag(writer, 10, value.extra);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Post decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop. A repeated scalar tag
      // overwrites the earlier value, so the last one wins. Tag 3 appends one book per occurrence,
      // and tag 10 merges entries with putAll, so a repeated key keeps the later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.post_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.book_info_list.add(ApiBookInfo.ADAPTER.decode(reader)); break;
          case 4: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.digg_count(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.reply_count(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.user_info(UGCUserInfo.ADAPTER.decode(reader)); break;
          case 9: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.extra.putAll(extra.decode(reader)); break;
          default: {
            // Unrecognized tags are read and kept by the reader rather than dropped, so they can
            // be attached below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() throws when the input lacked any required field, so parsing incomplete data fails
      // here rather than returning a partial post.
      return builder.build();
    }

    @Override
    public Post redact(Post value) {
      // Starts from a copy, so the input message is left as it is. The nested books and user info
      // are replaced by their redacted forms and unknown fields are dropped, while the post's own
      // scalar fields are kept. build() then re-checks the required fields.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.book_info_list, ApiBookInfo.ADAPTER);
      builder.user_info = UGCUserInfo.ADAPTER.redact(builder.user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
