/*
 * Holds an immutable protobuf message with a user's 64-bit id, an integer type, name, avatar URL,
 * author flag and encrypted id string under tags 1 to 6, plus a repeated list of I18nUserTag
 * messages under tag 7 and any unrecognised fields as raw bytes. A null scalar field means the
 * field is absent. The tag list is used without null checks. The Builder collects values, build
 * copies the list into an immutable one, and newBuilder copies it back into a mutable list, so
 * edits never reach an existing message. The nested adapter sizes, writes and reads the message
 * and hands each tag to I18nUserTag.ADAPTER.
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

public final class CommentUserInfo extends Message<CommentUserInfo, CommentUserInfo.Builder> {
  public static final ProtoAdapter<CommentUserInfo> ADAPTER = new ProtoAdapter_CommentUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are exposed for callers only; the constructor keeps nulls as given, and null
   * fields are left out of the encoding.
   */
  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_USER_TYPE = 0;

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_USER_AVATAR = "";

  public static final Boolean DEFAULT_IS_COMMENT_BOOK_AUTHOR = false;

  public static final String DEFAULT_ENCRYPTED_USER_ID = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long user_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer user_type;

  /**
   * 用户名称
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String user_name;

  /**
   * 用户头像URL
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String user_avatar;

  /**
   * 是否是当前评论书的作者
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 5
  )
  public final Boolean is_comment_book_author;

  /**
   * 加密用户ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String encrypted_user_id;

  /**
   * Each tag is its own length-delimited tag-7 record on the wire; decoding appends them in the
   * order they arrive and keeps duplicates.
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<I18nUserTag> user_tags;

  public CommentUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar,
      Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags) {
    // Convenience form for messages built in code, with no unknown fields.
    this(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, ByteString.EMPTY);
  }

  public CommentUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar,
      Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.user_type = user_type;
    this.user_name = user_name;
    this.user_avatar = user_avatar;
    this.is_comment_book_author = is_comment_book_author;
    this.encrypted_user_id = encrypted_user_id;
    // Copying into an immutable list stops later changes to the caller's or builder's list from
    // altering this message after its hash has been cached.
    this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.user_type = user_type;
    builder.user_name = user_name;
    builder.user_avatar = user_avatar;
    builder.is_comment_book_author = is_comment_book_author;
    builder.encrypted_user_id = encrypted_user_id;
    // A mutable copy, so the builder can add or remove tags without touching this message's
    // immutable list.
    builder.user_tags = Internal.copyOf(user_tags);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentUserInfo)) return false;
    CommentUserInfo o = (CommentUserInfo) other;
    // The tag lists are compared element by element in order, so two messages holding the same
    // tags in a different order are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_type, o.user_type)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(user_avatar, o.user_avatar)
        && Internal.equals(is_comment_book_author, o.is_comment_book_author)
        && Internal.equals(encrypted_user_id, o.encrypted_user_id)
        && user_tags.equals(o.user_tags);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation; the tag list adds its ordered List hash, which combines
    // each I18nUserTag hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (user_avatar != null ? user_avatar.hashCode() : 0);
      result = result * 37 + (is_comment_book_author != null ? is_comment_book_author.hashCode() : 0);
      result = result * 37 + (encrypted_user_id != null ? encrypted_user_id.hashCode() : 0);
      result = result * 37 + user_tags.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_type != null) builder.append(", user_type=").append(user_type);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (user_avatar != null) builder.append(", user_avatar=").append(user_avatar);
    if (is_comment_book_author != null) builder.append(", is_comment_book_author=").append(is_comment_book_author);
    if (encrypted_user_id != null) builder.append(", encrypted_user_id=").append(encrypted_user_id);
    // An empty tag list is left out just like a null scalar; each entry carries the separator that
    // the 0-to-2 range passed to the helper accounts for.
    if (!user_tags.isEmpty()) builder.append(", user_tags=").append(user_tags);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CommentUserInfo{", '}');
  }

  public static final class Builder extends Message.Builder<CommentUserInfo, Builder> {
    public Long user_id;

    public Integer user_type;

    public String user_name;

    public String user_avatar;

    public Boolean is_comment_book_author;

    public String encrypted_user_id;

    public List<I18nUserTag> user_tags;

    public Builder() {
      // Starts with an empty mutable list so that decode can add tags one at a time without a null
      // check.
      user_tags = Internal.newMutableList();
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder user_type(Integer user_type) {
      this.user_type = user_type;
      return this;
    }

    /**
     * 用户名称
     */
    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    /**
     * 用户头像URL
     */
    public Builder user_avatar(String user_avatar) {
      this.user_avatar = user_avatar;
      return this;
    }

    /**
     * 是否是当前评论书的作者
     */
    public Builder is_comment_book_author(Boolean is_comment_book_author) {
      this.is_comment_book_author = is_comment_book_author;
      return this;
    }

    /**
     * 加密用户ID
     */
    public Builder encrypted_user_id(String encrypted_user_id) {
      this.encrypted_user_id = encrypted_user_id;
      return this;
    }

    public Builder user_tags(List<I18nUserTag> user_tags) {
      // Null elements are rejected here, but the list itself is kept by reference and copied only
      // at build, so changing it before build still changes the result.
      Internal.checkElementsNotNull(user_tags);
      this.user_tags = user_tags;
      return this;
    }

    @Override
    public CommentUserInfo build() {
      return new CommentUserInfo(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CommentUserInfo extends ProtoAdapter<CommentUserInfo> {
    public ProtoAdapter_CommentUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CommentUserInfo.class);
    }

    @Override
    public int encodedSize(CommentUserInfo value) {
      // The repeated adapter sums a tag, a length prefix and the body for each element, and an
      // empty list adds 0; a message with only user_id 5 set costs 2 bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_comment_book_author)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id)
          + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentUserInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_comment_book_author);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
      // Each tag is written as its own tag-7 record after the scalars, and the unknown bytes go
      // last to match encodedSize.
      I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommentUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.user_type(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.is_comment_book_author(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.encrypted_user_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-7 record appends one element, so tags spread across the stream are joined in
          // order, unlike scalar tags, where a repeat overwrites.
          case 7: builder.user_tags.add(I18nUserTag.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CommentUserInfo redact(CommentUserInfo value) {
      Builder builder = value.newBuilder();
      // Each tag is replaced by its own redacted copy through I18nUserTag.ADAPTER before unknown
      // fields are cleared; this changes the builder's copy of the list, not the original message.
      Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
