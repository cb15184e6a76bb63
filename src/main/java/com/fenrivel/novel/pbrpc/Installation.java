/*
 * Holds one installation record as an immutable Protocol Buffers message with 36 numbered fields:
 * integers, strings, flags, two enums and two packed integer lists. It is built through the nested
 * Builder and turned into bytes and back by the nested ProtoAdapter_Installation. Decoding fills a
 * Builder tag by tag, and build() then passes it to the constructor, which copies the values and
 * freezes the lists; newBuilder() copies them back out so a record can be edited. Fields left
 * unset stay null, and unrecognized tags or enum numbers are kept as unknown-field bytes that are
 * written back out on encode. equals and hashCode cover every field plus those unknown bytes.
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
 * Instances cannot change after construction: every field is final and assigned once from a
 * Builder, and the superclass keeps the adapter and the unknown-field bytes passed to it.
 */
public final class Installation extends Message<Installation, Installation.Builder> {
  /**
   * Per-field default constants follow. Neither the Builder nor the constructor shown here applies
   * them, so a field that was never set or decoded reads as null, not as its default.
   */
  public static final String DEFAULT_APP_KEY = "";

  public static final String DEFAULT_APP_NAME = "";

  public static final String DEFAULT_APP_VERSION = "";

  public static final String DEFAULT_CHANNEL = "";

  public static final String DEFAULT_DISPLAY_APP_NAME = "";

  public static final String DEFAULT_EXTRA = "";

  public static final String DEFAULT_FIRST_CHANNEL = "";

  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_PACKAGE_ = "";

  public static final String DEFAULT_PRE_INSTALLED_CHANNEL = "";

  public static final String DEFAULT_REGION = "";

  public static final String DEFAULT_SDK_VERSION = "";

  public static final String DEFAULT_TOKEN = "";

  /**
   * The single codec instance. Every constructor call hands it to the superclass, so encoding,
   * size and redaction for any Installation all go through ProtoAdapter_Installation.
   */
  public static final ProtoAdapter<Installation> ADAPTER = new ProtoAdapter_Installation();

  public static final Long DEFAULT_ID = 0L;

  public static final Long DEFAULT_DID = 0L;

  public static final Long DEFAULT_FROM_ID = 0L;

  public static final NoticeStatusType DEFAULT_NOTICE_STATUS = NoticeStatusType.ENABLED;

  public static final Integer DEFAULT_VERSION_CODE = 0;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_LAST_TIME = 0L;

  public static final Long DEFAULT_ACTIVATE_TIME = 0L;

  public static final Long DEFAULT_MODIFY_TIME = 0L;

  public static final Long DEFAULT_FIRST_TIME = 0L;

  public static final Boolean DEFAULT_IS_PAID_USER = false;

  public static final Integer DEFAULT_LAUNCH_HISTORY = 0;

  public static final Integer DEFAULT_CHEAT_CODE = 0;

  public static final Integer DEFAULT_APP_ID = 0;

  public static final Long DEFAULT_APK_FIRST_INSTALL_TIME = 0L;

  public static final Integer DEFAULT_IS_SYSTEM_APP = 0;

  public static final InstallationCode DEFAULT_INSTALLATION_CODE = InstallationCode.RegularRequest;

  public static final Boolean DEFAULT_IS_FIRST_TIME_UNSTABLE = false;

  public static final Long DEFAULT_REINSTALLATION_TIME = 0L;

  public static final Boolean DEFAULT_HAS_TRUST_SIGNATURE = false;

  private static final long serialVersionUID = 0L;

  /**
   * Each WireField pairs a Java field with a wire tag and a codec. The tag here must match the
   * number used for the same field in encodedSize, encode and decode; if they drift apart, a value
   * is written under one tag and read back into a different field.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public final Long did;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long from_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String app_key;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String app_name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String display_app_name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String app_version;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public final String token;

  /**
   * An enum field. decode keeps a number with no matching NoticeStatusType constant as an unknown
   * field, so this can be null even when tag 9 was present on the wire.
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.NoticeStatusType#ADAPTER",
      tag = 9
  )
  public final NoticeStatusType notice_status;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 10
  )
  public final String sdk_version;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 11
  )
  public final String package_;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 12
  )
  public final String channel;

  /**
   * INT32 is a plain varint, so a negative version_code is sign-extended and takes ten bytes on
   * the wire, while small non-negative values take one.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 13
  )
  public final Integer version_code;

  /**
   * INT64 timestamps use plain varints, so a value like 1 costs one byte but any negative value
   * costs ten.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 14
  )
  public final Long create_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 15
  )
  public final Long last_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 16
  )
  public final Long activate_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 17
  )
  public final Long modify_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 18
  )
  public final Long first_time;

  /**
   * BOOL is written as a one-byte varint, 0 or 1, after its tag.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 19
  )
  public final Boolean is_paid_user;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 20
  )
  public final String first_channel;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 21
  )
  public final String ip;

  /**
   * PACKED means all elements go out as one length-delimited run of varints under tag 22, not one
   * tag per element. The constructor always sets this list from the builder's list, so the code
   * reads it without null checks.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.PACKED,
      tag = 22
  )
  public final List<Integer> push_sdk;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.PACKED,
      tag = 23
  )
  public final List<Integer> push_os;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 24
  )
  public final Integer launch_history;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 25
  )
  public final String language;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 26
  )
  public final String region;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 27
  )
  public final Integer cheat_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 28
  )
  public final String extra;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 29
  )
  public final Integer app_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 30
  )
  public final String pre_installed_channel;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 31
  )
  public final Long apk_first_install_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 32
  )
  public final Integer is_system_app;

  /**
   * Same unknown-enum handling as notice_status: an unrecognized number under tag 33 is kept as
   * unknown bytes, and this field stays null.
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.InstallationCode#ADAPTER",
      tag = 33
  )
  public final InstallationCode installation_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 34
  )
  public final Boolean is_first_time_unstable;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 35
  )
  public final Long reinstallation_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 36
  )
  public final Boolean has_trust_signature;

  /**
   * Copies each builder field into the matching final field. The builder is not used again after
   * this, but its lists are copied, so mutating the builder afterwards cannot change this message.
   */
  public Installation(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = builder.id;
    this.did = builder.did;
    this.from_id = builder.from_id;
    this.app_key = builder.app_key;
    this.app_name = builder.app_name;
    this.display_app_name = builder.display_app_name;
    this.app_version = builder.app_version;
    this.token = builder.token;
    this.notice_status = builder.notice_status;
    this.sdk_version = builder.sdk_version;
    this.package_ = builder.package_;
    this.channel = builder.channel;
    this.version_code = builder.version_code;
    this.create_time = builder.create_time;
    this.last_time = builder.last_time;
    this.activate_time = builder.activate_time;
    this.modify_time = builder.modify_time;
    this.first_time = builder.first_time;
    this.is_paid_user = builder.is_paid_user;
    this.first_channel = builder.first_channel;
    this.ip = builder.ip;
    // Internal.immutableCopyOf takes the field name only for its error message. The list it
    // returns is what equals, hashCode, toString and encode later read.
    this.push_sdk = Internal.immutableCopyOf("push_sdk", builder.push_sdk);
    this.push_os = Internal.immutableCopyOf("push_os", builder.push_os);
    this.launch_history = builder.launch_history;
    this.language = builder.language;
    this.region = builder.region;
    this.cheat_code = builder.cheat_code;
    this.extra = builder.extra;
    this.app_id = builder.app_id;
    this.pre_installed_channel = builder.pre_installed_channel;
    this.apk_first_install_time = builder.apk_first_install_time;
    this.is_system_app = builder.is_system_app;
    this.installation_code = builder.installation_code;
    this.is_first_time_unstable = builder.is_first_time_unstable;
    this.reinstallation_time = builder.reinstallation_time;
    this.has_trust_signature = builder.has_trust_signature;
  }

  @Override
  public boolean equals(Object other) {
    // Same reference: equal without comparing 36 fields.
    if (other == this) {
      return true;
    }
    // instanceof also returns false for null, so equals(null) is false and never throws.
    if (!(other instanceof Installation)) {
      return false;
    }
    Installation o = (Installation) other;
    // Unknown bytes are compared first, so two messages with identical known fields still differ
    // if one carries extra unrecognized tags. Scalars go through Internal.equals, which treats two
    // nulls as equal but null and a value as different: id unset does not equal id = 0L. The two
    // lists are compared with equals directly because they are never null.
    return unknownFields().equals(o.unknownFields()) 
        && Internal.equals(id, o.id)
        && Internal.equals(did, o.did)
        && Internal.equals(from_id, o.from_id)
        && Internal.equals(app_key, o.app_key)
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(display_app_name, o.display_app_name)
        && Internal.equals(app_version, o.app_version)
        && Internal.equals(token, o.token)
        && Internal.equals(notice_status, o.notice_status)
        && Internal.equals(sdk_version, o.sdk_version)
        && Internal.equals(package_, o.package_)
        && Internal.equals(channel, o.channel)
        && Internal.equals(version_code, o.version_code)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(last_time, o.last_time)
        && Internal.equals(activate_time, o.activate_time)
        && Internal.equals(modify_time, o.modify_time)
        && Internal.equals(first_time, o.first_time)
        && Internal.equals(is_paid_user, o.is_paid_user)
        && Internal.equals(first_channel, o.first_channel)
        && Internal.equals(ip, o.ip)
        && push_sdk.equals(o.push_sdk)
        && push_os.equals(o.push_os)
        && Internal.equals(launch_history, o.launch_history)
        && Internal.equals(language, o.language)
        && Internal.equals(region, o.region)
        && Internal.equals(cheat_code, o.cheat_code)
        && Internal.equals(extra, o.extra)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(pre_installed_channel, o.pre_installed_channel)
        && Internal.equals(apk_first_install_time, o.apk_first_install_time)
        && Internal.equals(is_system_app, o.is_system_app)
        && Internal.equals(installation_code, o.installation_code)
        && Internal.equals(is_first_time_unstable, o.is_first_time_unstable)
        && Internal.equals(reinstallation_time, o.reinstallation_time)
        && Internal.equals(has_trust_signature, o.has_trust_signature);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed. A
    // record whose real hash is zero is simply recomputed on each call, with the same result.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown bytes, then folds in each field in tag order as result * 37 +
      // fieldHash, with null counting as 0. For example, a running value of 1 followed by id = 5L
      // (Long hash 5) gives 1 * 37 + 5 = 42.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (did != null ? did.hashCode() : 0);
      result = result * 37 + (from_id != null ? from_id.hashCode() : 0);
      result = result * 37 + (app_key != null ? app_key.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (display_app_name != null ? display_app_name.hashCode() : 0);
      result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (notice_status != null ? notice_status.hashCode() : 0);
      result = result * 37 + (sdk_version != null ? sdk_version.hashCode() : 0);
      result = result * 37 + (package_ != null ? package_.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (version_code != null ? version_code.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (last_time != null ? last_time.hashCode() : 0);
      result = result * 37 + (activate_time != null ? activate_time.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      result = result * 37 + (first_time != null ? first_time.hashCode() : 0);
      result = result * 37 + (is_paid_user != null ? is_paid_user.hashCode() : 0);
      result = result * 37 + (first_channel != null ? first_channel.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      // No null guard is needed for the lists, unlike the scalars, because the constructor always
      // assigns them. An empty list still adds its own hash.
      result = result * 37 + push_sdk.hashCode();
      result = result * 37 + push_os.hashCode();
      result = result * 37 + (launch_history != null ? launch_history.hashCode() : 0);
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (cheat_code != null ? cheat_code.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (pre_installed_channel != null ? pre_installed_channel.hashCode() : 0);
      result = result * 37 + (apk_first_install_time != null ? apk_first_install_time.hashCode() : 0);
      result = result * 37 + (is_system_app != null ? is_system_app.hashCode() : 0);
      result = result * 37 + (installation_code != null ? installation_code.hashCode() : 0);
      result = result * 37 + (is_first_time_unstable != null ? is_first_time_unstable.hashCode() : 0);
      result = result * 37 + (reinstallation_time != null ? reinstallation_time.hashCode() : 0);
      result = result * 37 + (has_trust_signature != null ? has_trust_signature.hashCode() : 0);
      // Store only after the full fold so a partially computed value is never cached. Safe to
      // recompute because all inputs are final.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field appends ", name=value". Null scalars and empty lists are skipped, so the
    // output lists only what was set.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (did != null) builder.append(", did=").append(did);
    if (from_id != null) builder.append(", from_id=").append(from_id);
    if (app_key != null) builder.append(", app_key=").append(app_key);
    if (app_name != null) builder.append(", app_name=").append(app_name);
    if (display_app_name != null) builder.append(", display_app_name=").append(display_app_name);
    if (app_version != null) builder.append(", app_version=").append(app_version);
    if (token != null) builder.append(", token=").append(token);
    if (notice_status != null) builder.append(", notice_status=").append(notice_status);
    if (sdk_version != null) builder.append(", sdk_version=").append(sdk_version);
    // The label is printed as package, without the trailing underscore of the Java field name.
    if (package_ != null) builder.append(", package=").append(package_);
    if (channel != null) builder.append(", channel=").append(channel);
    if (version_code != null) builder.append(", version_code=").append(version_code);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (last_time != null) builder.append(", last_time=").append(last_time);
    if (activate_time != null) builder.append(", activate_time=").append(activate_time);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    if (first_time != null) builder.append(", first_time=").append(first_time);
    if (is_paid_user != null) builder.append(", is_paid_user=").append(is_paid_user);
    if (first_channel != null) builder.append(", first_channel=").append(first_channel);
    if (ip != null) builder.append(", ip=").append(ip);
    // The lists are never null, so emptiness is the test for whether to print them.
    if (!push_sdk.isEmpty()) builder.append(", push_sdk=").append(push_sdk);
    if (!push_os.isEmpty()) builder.append(", push_os=").append(push_os);
    if (launch_history != null) builder.append(", launch_history=").append(launch_history);
    if (language != null) builder.append(", language=").append(language);
    if (region != null) builder.append(", region=").append(region);
    if (cheat_code != null) builder.append(", cheat_code=").append(cheat_code);
    if (extra != null) builder.append(", extra=").append(extra);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (pre_installed_channel != null) builder.append(", pre_installed_channel=").append(pre_installed_channel);
    if (apk_first_install_time != null) builder.append(", apk_first_install_time=").append(apk_first_install_time);
    if (is_system_app != null) builder.append(", is_system_app=").append(is_system_app);
    if (installation_code != null) builder.append(", installation_code=").append(installation_code);
    if (is_first_time_unstable != null) builder.append(", is_first_time_unstable=").append(is_first_time_unstable);
    if (reinstallation_time != null) builder.append(", reinstallation_time=").append(reinstallation_time);
    if (has_trust_signature != null) builder.append(", has_trust_signature=").append(has_trust_signature);
    // Swaps the leading ", " for the class prefix. With id = 5 and did = 7 the buffer is ", id=5,
    // did=7", which becomes "Installation{id=5, did=7}". With nothing set the buffer is empty;
    // StringBuilder.replace clamps the end to the length, giving "Installation{}".
    return builder.replace(0, 2, "Installation{").append('}').toString();
  }

  @Override
  public Builder newBuilder() {
    // Copies every field back into a fresh Builder so one value can be changed and rebuilt.
    // Calling build() without changes yields a message equal to this one, because the unknown
    // bytes are carried over too.
    Builder builder = new Builder();
    builder.id = id;
    builder.did = did;
    builder.from_id = from_id;
    builder.app_key = app_key;
    builder.app_name = app_name;
    builder.display_app_name = display_app_name;
    builder.app_version = app_version;
    builder.token = token;
    builder.notice_status = notice_status;
    builder.sdk_version = sdk_version;
    builder.package_ = package_;
    builder.channel = channel;
    builder.version_code = version_code;
    builder.create_time = create_time;
    builder.last_time = last_time;
    builder.activate_time = activate_time;
    builder.modify_time = modify_time;
    builder.first_time = first_time;
    builder.is_paid_user = is_paid_user;
    builder.first_channel = first_channel;
    builder.ip = ip;
    // The lists are passed through Internal.copyOf instead of handing the builder this message's
    // immutable lists, so add() on the builder's lists works.
    builder.push_sdk = Internal.copyOf(push_sdk);
    builder.push_os = Internal.copyOf(push_os);
    builder.launch_history = launch_history;
    builder.language = language;
    builder.region = region;
    builder.cheat_code = cheat_code;
    builder.extra = extra;
    builder.app_id = app_id;
    builder.pre_installed_channel = pre_installed_channel;
    builder.apk_first_install_time = apk_first_install_time;
    builder.is_system_app = is_system_app;
    builder.installation_code = installation_code;
    builder.is_first_time_unstable = is_first_time_unstable;
    builder.reinstallation_time = reinstallation_time;
    builder.has_trust_signature = has_trust_signature;
    // Without this, rebuilding would silently drop unrecognized fields read during decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Codec that computes encoded size, writes bytes, reads bytes and redacts Installation values.
   * It must list the same tag-to-field pairs as the WireField annotations.
   */
  public static final class ProtoAdapter_Installation extends ProtoAdapter<Installation> {
    public ProtoAdapter_Installation() {
      // LENGTH_DELIMITED tells the library that, when an Installation is nested inside another
      // message, it is written as a length prefix followed by these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Installation.class);
    }

    @Override
    public int encodedSize(Installation value) {
      // Sums the tagged size of each field; the library returns 0 for a null value, so unset
      // fields cost nothing. Example: id = 5 alone is 2 bytes, a one-byte key (1 << 3 | 0 = 8)
      // plus a one-byte varint. push_sdk = [1, 2] is 5 bytes: the key (22 << 3 | 2 = 178) needs
      // two varint bytes, then a one-byte length and two one-byte values. This total must match
      // what encode writes, since enclosing messages use it as the length prefix.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.did)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.from_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.display_app_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.app_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.token)
          + NoticeStatusType.ADAPTER.encodedSizeWithTag(9, value.notice_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.sdk_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.package_)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.channel)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.version_code)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.create_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(15, value.last_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(16, value.activate_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(17, value.modify_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(18, value.first_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_paid_user)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.first_channel)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.ip)
          + ProtoAdapter.INT32.asPacked().encodedSizeWithTag(22, value.push_sdk)
          + ProtoAdapter.INT32.asPacked().encodedSizeWithTag(23, value.push_os)
          + ProtoAdapter.INT32.encodedSizeWithTag(24, value.launch_history)
          + ProtoAdapter.STRING.encodedSizeWithTag(25, value.language)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.region)
          + ProtoAdapter.INT32.encodedSizeWithTag(27, value.cheat_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(28, value.extra)
          + ProtoAdapter.INT32.encodedSizeWithTag(29, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(30, value.pre_installed_channel)
          + ProtoAdapter.INT64.encodedSizeWithTag(31, value.apk_first_install_time)
          + ProtoAdapter.INT32.encodedSizeWithTag(32, value.is_system_app)
          + InstallationCode.ADAPTER.encodedSizeWithTag(33, value.installation_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.is_first_time_unstable)
          + ProtoAdapter.INT64.encodedSizeWithTag(35, value.reinstallation_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.has_trust_signature)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Installation value) throws IOException {
      // Writes fields in ascending tag order, skipping nulls. Changing the set of writes here
      // without the same change in encodedSize would corrupt the length prefix of any enclosing
      // message.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.did);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.from_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.display_app_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.app_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.token);
      NoticeStatusType.ADAPTER.encodeWithTag(writer, 9, value.notice_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sdk_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.package_);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.channel);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.version_code);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.create_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 15, value.last_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 16, value.activate_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 17, value.modify_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 18, value.first_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_paid_user);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.first_channel);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ip);
      // asPacked() writes the whole list under tag 22 as one length-delimited block.
      ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 22, value.push_sdk);
      ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 23, value.push_os);
      ProtoAdapter.INT32.encodeWithTag(writer, 24, value.launch_history);
      ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.region);
      ProtoAdapter.INT32.encodeWithTag(writer, 27, value.cheat_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 28, value.extra);
      ProtoAdapter.INT32.encodeWithTag(writer, 29, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 30, value.pre_installed_channel);
      ProtoAdapter.INT64.encodeWithTag(writer, 31, value.apk_first_install_time);
      ProtoAdapter.INT32.encodeWithTag(writer, 32, value.is_system_app);
      InstallationCode.ADAPTER.encodeWithTag(writer, 33, value.installation_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.is_first_time_unstable);
      ProtoAdapter.INT64.encodeWithTag(writer, 35, value.reinstallation_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.has_trust_signature);
      // Unknown bytes are appended last, so on re-encoding they follow all known fields, whatever
      // their position in the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Installation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message started and must be handed back to
      // endMessageAndGetUnknownFields, which closes this message's bounds in the reader.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes for this message are used up. Tags may arrive in any
      // order, and for a repeated scalar tag the later value replaces the earlier one through the
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.did(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.from_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.app_key(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.display_app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.app_version(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number with no constant throws EnumConstantNotFoundException. The raw number
          // is re-added as a VARINT unknown field under the same tag, so it survives a
          // decode-and-encode round trip, while notice_status itself stays null.
          case 9: {
            try {
              builder.notice_status(NoticeStatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.sdk_version(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.package_(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.version_code(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.last_time(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.activate_time(ProtoAdapter.INT64.decode(reader)); break;
          case 17: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
          case 18: builder.first_time(ProtoAdapter.INT64.decode(reader)); break;
          case 19: builder.is_paid_user(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.first_channel(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          // Each decode call yields one element, which is appended to the builder's list; the list
          // starts empty, so values accumulate in wire order.
          case 22: builder.push_sdk.add(ProtoAdapter.INT32.decode(reader)); break;
          case 23: builder.push_os.add(ProtoAdapter.INT32.decode(reader)); break;
          case 24: builder.launch_history(ProtoAdapter.INT32.decode(reader)); break;
          case 25: builder.language(ProtoAdapter.STRING.decode(reader)); break;
          case 26: builder.region(ProtoAdapter.STRING.decode(reader)); break;
          case 27: builder.cheat_code(ProtoAdapter.INT32.decode(reader)); break;
          case 28: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 30: builder.pre_installed_channel(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.apk_first_install_time(ProtoAdapter.INT64.decode(reader)); break;
          case 32: builder.is_system_app(ProtoAdapter.INT32.decode(reader)); break;
          // Same recovery as tag 9: an unknown InstallationCode number is kept as an unknown field
          // instead of failing the whole decode.
          case 33: {
            try {
              builder.installation_code(InstallationCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 34: builder.is_first_time_unstable(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.reinstallation_time(ProtoAdapter.INT64.decode(reader)); break;
          case 36: builder.has_trust_signature(ProtoAdapter.BOOL.decode(reader)); break;
          // An unrecognized tag is read past and retained by the reader, which is how its bytes
          // end up in the unknown fields collected after the loop.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields have to be attached before build(), because build() captures them through
      // buildUnknownFields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Installation redact(Installation value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object. Fields can be set directly or through the chaining setters, and each
   * setter returns this. A Builder can be built more than once, and each build makes an
   * independent immutable copy.
   */
  public static final class Builder extends Message.Builder<Installation, Builder> {
    public Long id;

    public Long did;

    public Long from_id;

    public String app_key;

    public String app_name;

    public String display_app_name;

    public String app_version;

    public String token;

    public NoticeStatusType notice_status;

    public String sdk_version;

    public String package_;

    public String channel;

    public Integer version_code;

    public Long create_time;

    public Long last_time;

    public Long activate_time;

    public Long modify_time;

    public Long first_time;

    public Boolean is_paid_user;

    public String first_channel;

    public String ip;

    public List<Integer> push_sdk;

    public List<Integer> push_os;

    public Integer launch_history;

    public String language;

    public String region;

    public Integer cheat_code;

    public String extra;

    public Integer app_id;

    public String pre_installed_channel;

    public Long apk_first_install_time;

    public Integer is_system_app;

    public InstallationCode installation_code;

    public Boolean is_first_time_unstable;

    public Long reinstallation_time;

    public Boolean has_trust_signature;

    /**
     * The lists start empty, not null, so decode can append right away and the constructor always
     * receives a list to copy.
     */
    public Builder() {
      push_sdk = Internal.newMutableList();
      push_os = Internal.newMutableList();
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder did(Long did) {
      this.did = did;
      return this;
    }

    public Builder from_id(Long from_id) {
      this.from_id = from_id;
      return this;
    }

    public Builder app_key(String app_key) {
      this.app_key = app_key;
      return this;
    }

    public Builder app_name(String app_name) {
      this.app_name = app_name;
      return this;
    }

    public Builder display_app_name(String display_app_name) {
      this.display_app_name = display_app_name;
      return this;
    }

    public Builder app_version(String app_version) {
      this.app_version = app_version;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder notice_status(NoticeStatusType notice_status) {
      this.notice_status = notice_status;
      return this;
    }

    public Builder sdk_version(String sdk_version) {
      this.sdk_version = sdk_version;
      return this;
    }

    public Builder package_(String package_) {
      this.package_ = package_;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder version_code(Integer version_code) {
      this.version_code = version_code;
      return this;
    }

    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder last_time(Long last_time) {
      this.last_time = last_time;
      return this;
    }

    public Builder activate_time(Long activate_time) {
      this.activate_time = activate_time;
      return this;
    }

    public Builder modify_time(Long modify_time) {
      this.modify_time = modify_time;
      return this;
    }

    public Builder first_time(Long first_time) {
      this.first_time = first_time;
      return this;
    }

    public Builder is_paid_user(Boolean is_paid_user) {
      this.is_paid_user = is_paid_user;
      return this;
    }

    public Builder first_channel(String first_channel) {
      this.first_channel = first_channel;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /**
     * Rejects a list containing null elements before storing it. The caller's list object itself
     * is kept, so changing it before build() changes what gets built; build() then copies it.
     */
    public Builder push_sdk(List<Integer> push_sdk) {
      Internal.checkElementsNotNull(push_sdk);
      this.push_sdk = push_sdk;
      return this;
    }

    /**
     * Same element check and same by-reference storage as push_sdk.
     */
    public Builder push_os(List<Integer> push_os) {
      Internal.checkElementsNotNull(push_os);
      this.push_os = push_os;
      return this;
    }

    public Builder launch_history(Integer launch_history) {
      this.launch_history = launch_history;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder cheat_code(Integer cheat_code) {
      this.cheat_code = cheat_code;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder pre_installed_channel(String pre_installed_channel) {
      this.pre_installed_channel = pre_installed_channel;
      return this;
    }

    public Builder apk_first_install_time(Long apk_first_install_time) {
      this.apk_first_install_time = apk_first_install_time;
      return this;
    }

    public Builder is_system_app(Integer is_system_app) {
      this.is_system_app = is_system_app;
      return this;
    }

    public Builder installation_code(InstallationCode installation_code) {
      this.installation_code = installation_code;
      return this;
    }

    public Builder is_first_time_unstable(Boolean is_first_time_unstable) {
      this.is_first_time_unstable = is_first_time_unstable;
      return this;
    }

    public Builder reinstallation_time(Long reinstallation_time) {
      this.reinstallation_time = reinstallation_time;
      return this;
    }

    public Builder has_trust_signature(Boolean has_trust_signature) {
      this.has_trust_signature = has_trust_signature;
      return this;
    }

    @Override
    public Installation build() {
      return new Installation(this, super.buildUnknownFields());
    }
  }
}
