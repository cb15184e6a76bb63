/*
 * Models one device record as an immutable protobuf message for the Wire runtime, together with
 * its builder and its binary codec. Values are staged on a Device.Builder, whether set by hand or
 * filled tag by tag in ProtoAdapter_Device.decode, and build() freezes them into a Device. The two
 * repeated fields are copied into immutable lists at that point. ProtoAdapter_Device.encode and
 * encodedSize write and measure the same tags, so the two must list identical fields and adapters.
 * Tags the codec does not recognise travel as unknown-field bytes: decode gathers them, newBuilder
 * carries them over, encode writes them back and redact drops them.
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
 * Immutable value type, so every field is final and set only by the constructor from a Builder. A
 * field left unset stays null, and null is a different state from the matching DEFAULT_ constant.
 * It changes equals, hashCode and toString, and whether encode writes the field at all.
 */
public final class Device
  extends Message<Device, Device.Builder>
{
  /**
   * Shared codec instance, passed to the Message superclass by the constructor and used by other
   * messages that embed a Device. Its decode, encode and encodedSize must agree on tags and
   * adapters, or a written Device would not read back the same.
   */
  public static final ProtoAdapter<Device> ADAPTER = new ProtoAdapter_Device();
  
  /**
   * The DEFAULT_ constants give the proto default for each optional scalar. Nothing in this class
   * substitutes them for null, so a reader who wants the default for an absent field has to apply
   * the constant itself.
   */
  public static final String DEFAULT_AAID = "";
  
  public static final String DEFAULT_ALIYUN_UUID = "";
  
  public static final String DEFAULT_APP_TRAIT = "";
  
  public static final String DEFAULT_BUILD_SERIAL = "";
  
  public static final String DEFAULT_BUILD_TIME = "";
  
  public static final String DEFAULT_CARRIER = "";
  
  public static final String DEFAULT_CLIENTUDID = "";
  
  public static final String DEFAULT_CORRECTED_TAG = "";
  
  public static final String DEFAULT_CPU_NUM = "";
  
  /**
   * The numeric defaults are boxed zero values. That keeps their types the same as the Integer and
   * Long fields, so a caller can write something like a null check that falls back to
   * DEFAULT_CHEAT_CODE without any unboxing.
   */
  public static final Integer DEFAULT_CHEAT_CODE = Integer.valueOf(0);
  
  public static final Long DEFAULT_CREATE_TIME = Long.valueOf(0L);
  
  public static final Long DEFAULT_CREATE_TIME_NS = Long.valueOf(0L);
  
  public static final String DEFAULT_CT_UUID = "";
  
  public static final String DEFAULT_DEVICE_BRAND = "";
  
  public static final String DEFAULT_DEVICE_INIT_TIME = "";
  
  public static final String DEFAULT_DISK_MOUNT_ID = "";
  
  public static final String DEFAULT_DISK_TOTAL = "";
  
  public static final String DEFAULT_DISPLAY_DENSITY = "";
  
  public static final String DEFAULT_DRM_ID = "";
  
  public static final String DEFAULT_DRM_PROVIDER = "";
  
  public static final String DEFAULT_GOOGLE_AID = "";
  
  public static final String DEFAULT_HARDWARE_MODEL = "";
  
  public static final String DEFAULT_HARMONY_ID = "";
  
  /**
   * Default for the tag 1 field id. A Device built with no id set still holds null here and not
   * this zero, so Internal.equals treats it as different from a Device whose id was set to 0.
   */
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  
  public static final String DEFAULT_IDFA = "";
  
  /**
   * Boolean defaults are false. A field explicitly set to false is still non-null, so encode
   * writes it as two bytes, while a field left null writes nothing.
   */
  public static final Boolean DEFAULT_IS_HARMONY = Boolean.valueOf(false);
  
  public static final Boolean DEFAULT_IS_JAILBROKEN = Boolean.valueOf(false);
  
  public static final Boolean DEFAULT_IS_TRACK_LIMITED = Boolean.valueOf(false);
  
  public static final String DEFAULT_LANGUAGE = "";
  
  public static final String DEFAULT_LOCALE_LANGUAGE = "";
  
  public static final String DEFAULT_LOCAL_TZ_NAME = "";
  
  public static final String DEFAULT_MACOS_SERIAL = "";
  
  public static final String DEFAULT_MACOS_UUID = "";
  
  public static final String DEFAULT_MB_TIME = "";
  
  public static final String DEFAULT_MC = "";
  
  public static final String DEFAULT_MCC_MNC = "";
  
  public static final String DEFAULT_MEM_TOTAL = "";
  
  public static final String DEFAULT_MODEL = "";
  
  public static final Long DEFAULT_MODIFY_TIME = Long.valueOf(0L);
  
  public static final Long DEFAULT_NON_ISOLATED_DEVICE_ID = Long.valueOf(0L);
  
  public static final String DEFAULT_OAID = "";
  
  public static final String DEFAULT_OPENUDID = "";
  
  public static final String DEFAULT_OS = "";
  
  public static final Integer DEFAULT_OS_API = Integer.valueOf(0);
  
  public static final String DEFAULT_OS_VERSION = "";
  
  public static final String DEFAULT_PC_SERIAL = "";
  
  public static final String DEFAULT_PC_UUID = "";
  
  public static final String DEFAULT_PHONE_NAME = "";
  
  public static final String DEFAULT_PICO_SN = "";
  
  public static final String DEFAULT_REGION = "";
  
  public static final String DEFAULT_RESOLUTION = "";
  
  public static final String DEFAULT_ROM = "";
  
  /**
   * The only default that is an enum constant rather than an empty or zero value. As with the
   * others, decode never applies it, so a message with no tag 46 has scene == null.
   */
  public static final Scene DEFAULT_SCENE = Scene.Common;
  
  public static final String DEFAULT_STARTUP_TIME = "";
  
  public static final String DEFAULT_TIZEN_DUID = "";
  
  public static final String DEFAULT_TIZEN_TIFA = "";
  
  public static final String DEFAULT_TIZEN_UUID = "";
  
  public static final String DEFAULT_TZ_NAME = "";
  
  public static final Integer DEFAULT_TZ_OFFSET = Integer.valueOf(0);
  
  public static final String DEFAULT_UDID = "";
  
  public static final Long DEFAULT_UPDATE_TIME_NS = Long.valueOf(0L);
  
  public static final String DEFAULT_WEBOS_UUID = "";
  
  public static final String DEFAULT_WIRED_MAC_ADDRESS = "";
  
  /**
   * Message is Serializable, and the fixed UID keeps serialized forms compatible as long as the
   * fields stay the same.
   */
  private static final long serialVersionUID = 0L;
  
  /**
   * Tag 46, encoded through Scene.ADAPTER, which is declared ahead of the constructor rather than
   * in tag order. Where the field sits in the class has no effect on the wire, because encode and
   * encodedSize list the tags explicitly. If decode meets a number with no Scene constant, this
   * field stays null and the number is kept in unknownFields.
   */
  @WireField(adapter="com.fenrivel.novel.pbrpc.Scene#ADAPTER", tag=46)
  public final Scene scene;
  
  /**
   * Used only through Builder.build(), which supplies the unknown-field bytes it has collected. It
   * copies every builder value by reference except the two lists, so later edits to the builder's
   * scalar fields do not reach this instance.
   */
  public Device(Builder paramBuilder, ByteString paramByteString)
  {
    // Hands the shared codec and the unknown-field bytes to Message. Those are what
    // unknownFields() returns and what encode appends after the known fields.
    super(ADAPTER, paramByteString);
    this.id = paramBuilder.id;
    this.udid = paramBuilder.udid;
    this.openudid = paramBuilder.openudid;
    this.clientudid = paramBuilder.clientudid;
    this.idfa = paramBuilder.idfa;
    this.model = paramBuilder.model;
    this.os = paramBuilder.os;
    this.os_version = paramBuilder.os_version;
    this.os_api = paramBuilder.os_api;
    this.resolution = paramBuilder.resolution;
    this.display_density = paramBuilder.display_density;
    this.is_jailbroken = paramBuilder.is_jailbroken;
    this.mc = paramBuilder.mc;
    this.carrier = paramBuilder.carrier;
    this.create_time = paramBuilder.create_time;
    this.modify_time = paramBuilder.modify_time;
    this.rom = paramBuilder.rom;
    this.aliyun_uuid = paramBuilder.aliyun_uuid;
    this.language = paramBuilder.language;
    this.region = paramBuilder.region;
    this.tz_name = paramBuilder.tz_name;
    this.tz_offset = paramBuilder.tz_offset;
    this.build_serial = paramBuilder.build_serial;
    this.pc_uuid = paramBuilder.pc_uuid;
    this.pc_serial = paramBuilder.pc_serial;
    this.macos_uuid = paramBuilder.macos_uuid;
    this.macos_serial = paramBuilder.macos_serial;
    this.cheat_code = paramBuilder.cheat_code;
    this.oaid = paramBuilder.oaid;
    this.device_brand = paramBuilder.device_brand;
    this.drm_id = paramBuilder.drm_id;
    this.drm_provider = paramBuilder.drm_provider;
    this.is_track_limited = paramBuilder.is_track_limited;
    this.corrected_tag = paramBuilder.corrected_tag;
    this.google_aid = paramBuilder.google_aid;
    this.local_tz_name = paramBuilder.local_tz_name;
    this.startup_time = paramBuilder.startup_time;
    this.mb_time = paramBuilder.mb_time;
    this.phone_name = paramBuilder.phone_name;
    this.cpu_num = paramBuilder.cpu_num;
    this.disk_total = paramBuilder.disk_total;
    this.mem_total = paramBuilder.mem_total;
    this.auth_status = paramBuilder.auth_status;
    this.scene = paramBuilder.scene;
    this.tizen_duid = paramBuilder.tizen_duid;
    this.tizen_uuid = paramBuilder.tizen_uuid;
    this.tizen_tifa = paramBuilder.tizen_tifa;
    this.build_time = paramBuilder.build_time;
    this.hardware_model = paramBuilder.hardware_model;
    this.locale_language = paramBuilder.locale_language;
    this.ct_uuid = paramBuilder.ct_uuid;
    this.webos_uuid = paramBuilder.webos_uuid;
    this.app_trait = paramBuilder.app_trait;
    this.is_harmony = paramBuilder.is_harmony;
    this.pico_sn = paramBuilder.pico_sn;
    this.mcc_mnc = paramBuilder.mcc_mnc;
    this.app_id = paramBuilder.app_id;
    this.non_isolated_device_id = paramBuilder.non_isolated_device_id;
    // The builder's list stays mutable, and the caller can reuse it or keep adding to it, so it is
    // copied into an immutable list here. A Device built earlier therefore never sees later
    // additions, and code that tries to modify this field throws instead.
    this.ipv6_list = Internal.immutableCopyOf("ipv6_list", paramBuilder.ipv6_list);
    this.device_init_time = paramBuilder.device_init_time;
    this.disk_mount_id = paramBuilder.disk_mount_id;
    this.aaid = paramBuilder.aaid;
    // Same freezing as ipv6_list, for the uaids list. equals and toString call methods on these
    // two lists directly, with no null check, which relies on the copies made here.
    this.uaids = Internal.immutableCopyOf("uaids", paramBuilder.uaids);
    this.create_time_ns = paramBuilder.create_time_ns;
    this.update_time_ns = paramBuilder.update_time_ns;
    this.wired_mac_address = paramBuilder.wired_mac_address;
    this.harmony_id = paramBuilder.harmony_id;
  }
  
  /**
   * Tag 1, INT64, written as a plain varint: the key byte is (1 << 3) | 0 = 8. For example, id 300
   * encodes as one key byte plus a two-byte varint, three bytes in total. Any negative id takes
   * the full ten-byte varint.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=1)
  public final Long id;
  
  /**
   * Tag 2, STRING, written as a key, a length and UTF-8 bytes. The key is (2 << 3) | 2 = 18, a
   * single byte. For example, "abc" costs 1 + 1 + 3 = 5 bytes. An empty string still costs 2
   * bytes, while null costs nothing.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=2)
  public final String udid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=3)
  public final String openudid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=4)
  public final String clientudid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=5)
  public final String idfa;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=6)
  public final String model;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=7)
  public final String os;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=8)
  public final String os_version;
  
  /**
   * Tag 9, INT32, a varint. Values 0 to 127 take one byte after the key. A negative value is
   * sign-extended to 64 bits, so -1 takes ten bytes.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=9)
  public final Integer os_api;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=10)
  public final String resolution;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=11)
  public final String display_density;
  
  /**
   * Tag 12, BOOL, one varint byte of 0 or 1 after key byte 96. So true and false both cost two
   * bytes when set, and null costs none.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#BOOL", tag=12)
  public final Boolean is_jailbroken;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=13)
  public final String mc;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=14)
  public final String carrier;
  
  /**
   * Tag 15 is the highest tag whose key fits in one byte: (15 << 3) | 0 = 120, which is below 128.
   * The value is an INT64 varint.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=15)
  public final Long create_time;
  
  /**
   * From tag 16 on, every key needs two bytes, because (16 << 3) | 0 = 128 overflows a single
   * varint byte. Each later field here therefore costs at least one byte more than fields 1 to 15.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=16)
  public final Long modify_time;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=17)
  public final String rom;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=18)
  public final String aliyun_uuid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=19)
  public final String language;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=20)
  public final String region;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=21)
  public final String tz_name;
  
  /**
   * Tag 22, INT32. A negative offset such as -300 is sign-extended and written as a ten-byte
   * varint, so this field can cost up to twelve bytes with its two-byte key.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=22)
  public final Integer tz_offset;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=23)
  public final String build_serial;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=24)
  public final String pc_uuid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=25)
  public final String pc_serial;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=26)
  public final String macos_uuid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=27)
  public final String macos_serial;
  
  /**
   * Tag 28, INT32, with DEFAULT_CHEAT_CODE as its boxed zero default. It is read and written like
   * the other Integer fields, with no range check anywhere in this class.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=28)
  public final Integer cheat_code;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=29)
  public final String oaid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=30)
  public final String device_brand;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=31)
  public final String drm_id;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=32)
  public final String drm_provider;
  
  /**
   * Tag 35 comes straight after tag 32. Decode has no case for tags 33 and 34, so any data
   * carrying them falls to the default branch. There it is kept as unknown-field bytes and
   * re-emitted by encode.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#BOOL", tag=35)
  public final Boolean is_track_limited;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=36)
  public final String corrected_tag;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=37)
  public final String google_aid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=38)
  public final String local_tz_name;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=39)
  public final String startup_time;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=40)
  public final String mb_time;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=41)
  public final String phone_name;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=42)
  public final String cpu_num;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=43)
  public final String disk_total;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=44)
  public final String mem_total;
  
  /**
   * Tag 45, INT32. No DEFAULT_ constant is declared for it, so anyone who needs a fallback for
   * null has to choose their own.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=45)
  public final Integer auth_status;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=47)
  public final String tizen_duid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=48)
  public final String tizen_uuid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=49)
  public final String tizen_tifa;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=50)
  public final String build_time;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=51)
  public final String hardware_model;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=52)
  public final String locale_language;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=53)
  public final String ct_uuid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=54)
  public final String webos_uuid;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=55)
  public final String app_trait;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#BOOL", tag=56)
  public final Boolean is_harmony;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=57)
  public final String pico_sn;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=58)
  public final String mcc_mnc;
  
  /**
   * Tag 59, INT32, and like auth_status it has no DEFAULT_ constant.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=59)
  public final Integer app_id;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=60)
  public final Long non_isolated_device_id;
  
  /**
   * Repeated tag 61. Decode appends one element for each occurrence of the tag, in wire order. The
   * list is never null on a built Device; an absent tag gives an empty immutable list.
   */
  @WireField(adapter="com.fenrivel.novel.pbrpc.Ipv6#ADAPTER", tag=61, label=WireField.Label.REPEATED)
  public final List<Ipv6> ipv6_list;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=62)
  public final String device_init_time;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=63)
  public final String disk_mount_id;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=64)
  public final String aaid;
  
  /**
   * Repeated tag 65, handled like ipv6_list but with UaidData.ADAPTER. Order is kept as read, and
   * repeated entries are kept rather than merged.
   */
  @WireField(adapter="com.fenrivel.novel.pbrpc.UaidData#ADAPTER", tag=65, label=WireField.Label.REPEATED)
  public final List<UaidData> uaids;
  
  /**
   * Tag 66, INT64, next to the tag 15 create_time. The two are independent fields, and neither is
   * derived from the other anywhere in this class.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=66)
  public final Long create_time_ns;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=67)
  public final Long update_time_ns;
  
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=68)
  public final String wired_mac_address;
  
  /**
   * Highest tag in use. Its key (69 << 3) | 2 = 554 is written as a two-byte varint, and a string
   * field here costs 2 + length-prefix + UTF-8 bytes.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=69)
  public final String harmony_id;
  
  /**
   * Two instances are equal only if their unknown-field bytes match and every known field matches
   * under Internal.equals, so null equals null but null never equals "". The hashCode cache is not
   * consulted here.
   */
  public boolean equals(Object paramObject)
  {
    // Stays true unless any comparison in the condition below fails. Because the conditions are
    // joined with ||, evaluation stops at the first field that differs.
    boolean equal = true;
    if (paramObject == this) {
      return true;
    }
    // Also returns false for null, since instanceof is false for a null reference, so no separate
    // null check is needed.
    if (!(paramObject instanceof Device)) {
      return false;
    }
    Device localDevice = (Device)paramObject;
    // Unknown fields come first, so two messages with identical known fields but different
    // unrecognised bytes are unequal. The two lists use List.equals directly, which compares
    // elements in order, because the constructor guarantees they are non-null.
    if ((!unknownFields().equals(localDevice.unknownFields())) || (!Internal.equals(this.id, localDevice.id)) || (!Internal.equals(this.udid, localDevice.udid)) || (!Internal.equals(this.openudid, localDevice.openudid)) || (!Internal.equals(this.clientudid, localDevice.clientudid)) || (!Internal.equals(this.idfa, localDevice.idfa)) || (!Internal.equals(this.model, localDevice.model)) || (!Internal.equals(this.os, localDevice.os)) || (!Internal.equals(this.os_version, localDevice.os_version)) || (!Internal.equals(this.os_api, localDevice.os_api)) || (!Internal.equals(this.resolution, localDevice.resolution)) || (!Internal.equals(this.display_density, localDevice.display_density)) || (!Internal.equals(this.is_jailbroken, localDevice.is_jailbroken)) || (!Internal.equals(this.mc, localDevice.mc)) || (!Internal.equals(this.carrier, localDevice.carrier)) || (!Internal.equals(this.create_time, localDevice.create_time)) || (!Internal.equals(this.modify_time, localDevice.modify_time)) || (!Internal.equals(this.rom, localDevice.rom)) || (!Internal.equals(this.aliyun_uuid, localDevice.aliyun_uuid)) || (!Internal.equals(this.language, localDevice.language)) || (!Internal.equals(this.region, localDevice.region)) || (!Internal.equals(this.tz_name, localDevice.tz_name)) || (!Internal.equals(this.tz_offset, localDevice.tz_offset)) || (!Internal.equals(this.build_serial, localDevice.build_serial)) || (!Internal.equals(this.pc_uuid, localDevice.pc_uuid)) || (!Internal.equals(this.pc_serial, localDevice.pc_serial)) || (!Internal.equals(this.macos_uuid, localDevice.macos_uuid)) || (!Internal.equals(this.macos_serial, localDevice.macos_serial)) || (!Internal.equals(this.cheat_code, localDevice.cheat_code)) || (!Internal.equals(this.oaid, localDevice.oaid)) || (!Internal.equals(this.device_brand, localDevice.device_brand)) || (!Internal.equals(this.drm_id, localDevice.drm_id)) || (!Internal.equals(this.drm_provider, localDevice.drm_provider)) || (!Internal.equals(this.is_track_limited, localDevice.is_track_limited)) || (!Internal.equals(this.corrected_tag, localDevice.corrected_tag)) || (!Internal.equals(this.google_aid, localDevice.google_aid)) || (!Internal.equals(this.local_tz_name, localDevice.local_tz_name)) || (!Internal.equals(this.startup_time, localDevice.startup_time)) || (!Internal.equals(this.mb_time, localDevice.mb_time)) || (!Internal.equals(this.phone_name, localDevice.phone_name)) || (!Internal.equals(this.cpu_num, localDevice.cpu_num)) || (!Internal.equals(this.disk_total, localDevice.disk_total)) || (!Internal.equals(this.mem_total, localDevice.mem_total)) || (!Internal.equals(this.auth_status, localDevice.auth_status)) || (!Internal.equals(this.scene, localDevice.scene)) || (!Internal.equals(this.tizen_duid, localDevice.tizen_duid)) || (!Internal.equals(this.tizen_uuid, localDevice.tizen_uuid)) || (!Internal.equals(this.tizen_tifa, localDevice.tizen_tifa)) || (!Internal.equals(this.build_time, localDevice.build_time)) || (!Internal.equals(this.hardware_model, localDevice.hardware_model)) || (!Internal.equals(this.locale_language, localDevice.locale_language)) || (!Internal.equals(this.ct_uuid, localDevice.ct_uuid)) || (!Internal.equals(this.webos_uuid, localDevice.webos_uuid)) || (!Internal.equals(this.app_trait, localDevice.app_trait)) || (!Internal.equals(this.is_harmony, localDevice.is_harmony)) || (!Internal.equals(this.pico_sn, localDevice.pico_sn)) || (!Internal.equals(this.mcc_mnc, localDevice.mcc_mnc)) || (!Internal.equals(this.app_id, localDevice.app_id)) || (!Internal.equals(this.non_isolated_device_id, localDevice.non_isolated_device_id)) || (!this.ipv6_list.equals(localDevice.ipv6_list)) || (!Internal.equals(this.device_init_time, localDevice.device_init_time)) || (!Internal.equals(this.disk_mount_id, localDevice.disk_mount_id)) || (!Internal.equals(this.aaid, localDevice.aaid)) || (!this.uaids.equals(localDevice.uaids)) || (!Internal.equals(this.create_time_ns, localDevice.create_time_ns)) || (!Internal.equals(this.update_time_ns, localDevice.update_time_ns)) || (!Internal.equals(this.wired_mac_address, localDevice.wired_mac_address)) || (!Internal.equals(this.harmony_id, localDevice.harmony_id))) {
      equal = false;
    }
    return equal;
  }
  
  /**
   * Folds every field in declaration-of-tag order into a base-37 rolling hash, seeded with the
   * unknown-field hash. The result is cached, so the fields' immutability is what keeps the cached
   * value correct.
   */
  public int hashCode()
  {
    // Reads the cache in the inherited hashCode field, where 0 means not yet computed. A message
    // whose hash really works out to 0 is therefore recomputed on every call, though the result is
    // still correct.
    int i = this.hashCode;
    if (i == 0)
    {
      // The seed includes unknown fields, which keeps hashCode consistent with equals, since
      // equals also compares them.
      i = unknownFields().hashCode() * 37;
      Long localLong = this.id;
      // Each step adds the field's hash, with 0 for null, and then multiplies by 37. For example,
      // a running value of 5 and a field hash of 3 give (5 + 3) * 37 = 296. Overflow simply wraps
      // in int arithmetic.
      i = (i + (localLong != null ? localLong.hashCode() : 0)) * 37;
      String str = this.udid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.openudid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.clientudid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.idfa;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.model;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.os;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.os_version;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      Integer localInteger = this.os_api;
      i = (i + (localInteger != null ? localInteger.hashCode() : 0)) * 37;
      str = this.resolution;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.display_density;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      Boolean localBoolean = this.is_jailbroken;
      i = (i + (localBoolean != null ? localBoolean.hashCode() : 0)) * 37;
      str = this.mc;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.carrier;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localLong = this.create_time;
      i = (i + (localLong != null ? localLong.hashCode() : 0)) * 37;
      localLong = this.modify_time;
      i = (i + (localLong != null ? localLong.hashCode() : 0)) * 37;
      str = this.rom;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.aliyun_uuid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.language;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.region;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.tz_name;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localInteger = this.tz_offset;
      i = (i + (localInteger != null ? localInteger.hashCode() : 0)) * 37;
      str = this.build_serial;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.pc_uuid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.pc_serial;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.macos_uuid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.macos_serial;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localInteger = this.cheat_code;
      i = (i + (localInteger != null ? localInteger.hashCode() : 0)) * 37;
      str = this.oaid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.device_brand;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.drm_id;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.drm_provider;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localBoolean = this.is_track_limited;
      i = (i + (localBoolean != null ? localBoolean.hashCode() : 0)) * 37;
      str = this.corrected_tag;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.google_aid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.local_tz_name;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.startup_time;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.mb_time;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.phone_name;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.cpu_num;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.disk_total;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.mem_total;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localInteger = this.auth_status;
      i = (i + (localInteger != null ? localInteger.hashCode() : 0)) * 37;
      Scene localScene = this.scene;
      i = (i + (localScene != null ? localScene.hashCode() : 0)) * 37;
      str = this.tizen_duid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.tizen_uuid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.tizen_tifa;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.build_time;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.hardware_model;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.locale_language;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.ct_uuid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.webos_uuid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.app_trait;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localBoolean = this.is_harmony;
      i = (i + (localBoolean != null ? localBoolean.hashCode() : 0)) * 37;
      str = this.pico_sn;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.mcc_mnc;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      localInteger = this.app_id;
      i = (i + (localInteger != null ? localInteger.hashCode() : 0)) * 37;
      localLong = this.non_isolated_device_id;
      i = (i + (localLong != null ? localLong.hashCode() : 0)) * 37;
      // The list hash is folded in by AppUtils.accumulateHash, given the running value and the
      // multiplier 37. Its return value replaces i before the next field is added.
      i = AppUtils.accumulateHash(this.ipv6_list, i, 37);
      str = this.device_init_time;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.disk_mount_id;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.aaid;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      // Same fold for uaids. The order of these steps has to match field order consistently,
      // because moving a step changes every resulting hash.
      i = AppUtils.accumulateHash(this.uaids, i, 37);
      localLong = this.create_time_ns;
      i = (i + (localLong != null ? localLong.hashCode() : 0)) * 37;
      localLong = this.update_time_ns;
      i = (i + (localLong != null ? localLong.hashCode() : 0)) * 37;
      str = this.wired_mac_address;
      i = (i + (str != null ? str.hashCode() : 0)) * 37;
      str = this.harmony_id;
      // The final field is added without the trailing multiplication, so the chain ends with a
      // plain sum.
      i = i + (str != null ? str.hashCode() : 0);
      // Benign race: two threads may both compute the value, but they get the same number, so the
      // last write does no harm.
      this.hashCode = i;
    }
    return i;
  }
  
  /**
   * Lists only fields that are set, each as ", name=value", so an instance with three fields set
   * prints just those three entries.
   */
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // Null fields are skipped. A field set to "" still prints as "name=", which shows it was set
    // to empty rather than left absent.
    if (this.id != null)
    {
      localStringBuilder.append(", id=");
      localStringBuilder.append(this.id);
    }
    if (this.udid != null)
    {
      localStringBuilder.append(", udid=");
      localStringBuilder.append(this.udid);
    }
    if (this.openudid != null)
    {
      localStringBuilder.append(", openudid=");
      localStringBuilder.append(this.openudid);
    }
    if (this.clientudid != null)
    {
      localStringBuilder.append(", clientudid=");
      localStringBuilder.append(this.clientudid);
    }
    if (this.idfa != null)
    {
      localStringBuilder.append(", idfa=");
      localStringBuilder.append(this.idfa);
    }
    if (this.model != null)
    {
      localStringBuilder.append(", model=");
      localStringBuilder.append(this.model);
    }
    if (this.os != null)
    {
      localStringBuilder.append(", os=");
      localStringBuilder.append(this.os);
    }
    if (this.os_version != null)
    {
      localStringBuilder.append(", os_version=");
      localStringBuilder.append(this.os_version);
    }
    if (this.os_api != null)
    {
      localStringBuilder.append(", os_api=");
      localStringBuilder.append(this.os_api);
    }
    if (this.resolution != null)
    {
      localStringBuilder.append(", resolution=");
      localStringBuilder.append(this.resolution);
    }
    if (this.display_density != null)
    {
      localStringBuilder.append(", display_density=");
      localStringBuilder.append(this.display_density);
    }
    if (this.is_jailbroken != null)
    {
      localStringBuilder.append(", is_jailbroken=");
      localStringBuilder.append(this.is_jailbroken);
    }
    if (this.mc != null)
    {
      localStringBuilder.append(", mc=");
      localStringBuilder.append(this.mc);
    }
    if (this.carrier != null)
    {
      localStringBuilder.append(", carrier=");
      localStringBuilder.append(this.carrier);
    }
    if (this.create_time != null)
    {
      localStringBuilder.append(", create_time=");
      localStringBuilder.append(this.create_time);
    }
    if (this.modify_time != null)
    {
      localStringBuilder.append(", modify_time=");
      localStringBuilder.append(this.modify_time);
    }
    if (this.rom != null)
    {
      localStringBuilder.append(", rom=");
      localStringBuilder.append(this.rom);
    }
    if (this.aliyun_uuid != null)
    {
      localStringBuilder.append(", aliyun_uuid=");
      localStringBuilder.append(this.aliyun_uuid);
    }
    if (this.language != null)
    {
      localStringBuilder.append(", language=");
      localStringBuilder.append(this.language);
    }
    if (this.region != null)
    {
      localStringBuilder.append(", region=");
      localStringBuilder.append(this.region);
    }
    if (this.tz_name != null)
    {
      localStringBuilder.append(", tz_name=");
      localStringBuilder.append(this.tz_name);
    }
    if (this.tz_offset != null)
    {
      localStringBuilder.append(", tz_offset=");
      localStringBuilder.append(this.tz_offset);
    }
    if (this.build_serial != null)
    {
      localStringBuilder.append(", build_serial=");
      localStringBuilder.append(this.build_serial);
    }
    if (this.pc_uuid != null)
    {
      localStringBuilder.append(", pc_uuid=");
      localStringBuilder.append(this.pc_uuid);
    }
    if (this.pc_serial != null)
    {
      localStringBuilder.append(", pc_serial=");
      localStringBuilder.append(this.pc_serial);
    }
    if (this.macos_uuid != null)
    {
      localStringBuilder.append(", macos_uuid=");
      localStringBuilder.append(this.macos_uuid);
    }
    if (this.macos_serial != null)
    {
      localStringBuilder.append(", macos_serial=");
      localStringBuilder.append(this.macos_serial);
    }
    if (this.cheat_code != null)
    {
      localStringBuilder.append(", cheat_code=");
      localStringBuilder.append(this.cheat_code);
    }
    if (this.oaid != null)
    {
      localStringBuilder.append(", oaid=");
      localStringBuilder.append(this.oaid);
    }
    if (this.device_brand != null)
    {
      localStringBuilder.append(", device_brand=");
      localStringBuilder.append(this.device_brand);
    }
    if (this.drm_id != null)
    {
      localStringBuilder.append(", drm_id=");
      localStringBuilder.append(this.drm_id);
    }
    if (this.drm_provider != null)
    {
      localStringBuilder.append(", drm_provider=");
      localStringBuilder.append(this.drm_provider);
    }
    if (this.is_track_limited != null)
    {
      localStringBuilder.append(", is_track_limited=");
      localStringBuilder.append(this.is_track_limited);
    }
    if (this.corrected_tag != null)
    {
      localStringBuilder.append(", corrected_tag=");
      localStringBuilder.append(this.corrected_tag);
    }
    if (this.google_aid != null)
    {
      localStringBuilder.append(", google_aid=");
      localStringBuilder.append(this.google_aid);
    }
    if (this.local_tz_name != null)
    {
      localStringBuilder.append(", local_tz_name=");
      localStringBuilder.append(this.local_tz_name);
    }
    if (this.startup_time != null)
    {
      localStringBuilder.append(", startup_time=");
      localStringBuilder.append(this.startup_time);
    }
    if (this.mb_time != null)
    {
      localStringBuilder.append(", mb_time=");
      localStringBuilder.append(this.mb_time);
    }
    if (this.phone_name != null)
    {
      localStringBuilder.append(", phone_name=");
      localStringBuilder.append(this.phone_name);
    }
    if (this.cpu_num != null)
    {
      localStringBuilder.append(", cpu_num=");
      localStringBuilder.append(this.cpu_num);
    }
    if (this.disk_total != null)
    {
      localStringBuilder.append(", disk_total=");
      localStringBuilder.append(this.disk_total);
    }
    if (this.mem_total != null)
    {
      localStringBuilder.append(", mem_total=");
      localStringBuilder.append(this.mem_total);
    }
    if (this.auth_status != null)
    {
      localStringBuilder.append(", auth_status=");
      localStringBuilder.append(this.auth_status);
    }
    if (this.scene != null)
    {
      localStringBuilder.append(", scene=");
      localStringBuilder.append(this.scene);
    }
    if (this.tizen_duid != null)
    {
      localStringBuilder.append(", tizen_duid=");
      localStringBuilder.append(this.tizen_duid);
    }
    if (this.tizen_uuid != null)
    {
      localStringBuilder.append(", tizen_uuid=");
      localStringBuilder.append(this.tizen_uuid);
    }
    if (this.tizen_tifa != null)
    {
      localStringBuilder.append(", tizen_tifa=");
      localStringBuilder.append(this.tizen_tifa);
    }
    if (this.build_time != null)
    {
      localStringBuilder.append(", build_time=");
      localStringBuilder.append(this.build_time);
    }
    if (this.hardware_model != null)
    {
      localStringBuilder.append(", hardware_model=");
      localStringBuilder.append(this.hardware_model);
    }
    if (this.locale_language != null)
    {
      localStringBuilder.append(", locale_language=");
      localStringBuilder.append(this.locale_language);
    }
    if (this.ct_uuid != null)
    {
      localStringBuilder.append(", ct_uuid=");
      localStringBuilder.append(this.ct_uuid);
    }
    if (this.webos_uuid != null)
    {
      localStringBuilder.append(", webos_uuid=");
      localStringBuilder.append(this.webos_uuid);
    }
    if (this.app_trait != null)
    {
      localStringBuilder.append(", app_trait=");
      localStringBuilder.append(this.app_trait);
    }
    if (this.is_harmony != null)
    {
      localStringBuilder.append(", is_harmony=");
      localStringBuilder.append(this.is_harmony);
    }
    if (this.pico_sn != null)
    {
      localStringBuilder.append(", pico_sn=");
      localStringBuilder.append(this.pico_sn);
    }
    if (this.mcc_mnc != null)
    {
      localStringBuilder.append(", mcc_mnc=");
      localStringBuilder.append(this.mcc_mnc);
    }
    if (this.app_id != null)
    {
      localStringBuilder.append(", app_id=");
      localStringBuilder.append(this.app_id);
    }
    if (this.non_isolated_device_id != null)
    {
      localStringBuilder.append(", non_isolated_device_id=");
      localStringBuilder.append(this.non_isolated_device_id);
    }
    // Lists are never null, so emptiness is the test for whether to print them. An empty list
    // prints nothing, matching how encode writes nothing for it.
    if (!this.ipv6_list.isEmpty())
    {
      localStringBuilder.append(", ipv6_list=");
      localStringBuilder.append(this.ipv6_list);
    }
    if (this.device_init_time != null)
    {
      localStringBuilder.append(", device_init_time=");
      localStringBuilder.append(this.device_init_time);
    }
    if (this.disk_mount_id != null)
    {
      localStringBuilder.append(", disk_mount_id=");
      localStringBuilder.append(this.disk_mount_id);
    }
    if (this.aaid != null)
    {
      localStringBuilder.append(", aaid=");
      localStringBuilder.append(this.aaid);
    }
    if (!this.uaids.isEmpty())
    {
      localStringBuilder.append(", uaids=");
      localStringBuilder.append(this.uaids);
    }
    if (this.create_time_ns != null)
    {
      localStringBuilder.append(", create_time_ns=");
      localStringBuilder.append(this.create_time_ns);
    }
    if (this.update_time_ns != null)
    {
      localStringBuilder.append(", update_time_ns=");
      localStringBuilder.append(this.update_time_ns);
    }
    if (this.wired_mac_address != null)
    {
      localStringBuilder.append(", wired_mac_address=");
      localStringBuilder.append(this.wired_mac_address);
    }
    if (this.harmony_id != null)
    {
      localStringBuilder.append(", harmony_id=");
      localStringBuilder.append(this.harmony_id);
    }
    // Each entry begins with the two characters ", ". The range 0 to 2 passed here covers that
    // separator on the first entry, together with the "Device{" prefix and the '}' closing
    // character.
    return AppUtils.replaceRangeAppend(localStringBuilder, 0, 2, "Device{", '}');
  }
  
  /**
   * Produces a builder holding this instance's values, so a changed copy can be made with
   * newBuilder().x(...).build(). Scalar values are shared by reference, which is harmless because
   * String, boxed numbers and enums are immutable.
   */
  public Builder newBuilder()
  {
    Builder localBuilder = new Builder();
    localBuilder.id = this.id;
    localBuilder.udid = this.udid;
    localBuilder.openudid = this.openudid;
    localBuilder.clientudid = this.clientudid;
    localBuilder.idfa = this.idfa;
    localBuilder.model = this.model;
    localBuilder.os = this.os;
    localBuilder.os_version = this.os_version;
    localBuilder.os_api = this.os_api;
    localBuilder.resolution = this.resolution;
    localBuilder.display_density = this.display_density;
    localBuilder.is_jailbroken = this.is_jailbroken;
    localBuilder.mc = this.mc;
    localBuilder.carrier = this.carrier;
    localBuilder.create_time = this.create_time;
    localBuilder.modify_time = this.modify_time;
    localBuilder.rom = this.rom;
    localBuilder.aliyun_uuid = this.aliyun_uuid;
    localBuilder.language = this.language;
    localBuilder.region = this.region;
    localBuilder.tz_name = this.tz_name;
    localBuilder.tz_offset = this.tz_offset;
    localBuilder.build_serial = this.build_serial;
    localBuilder.pc_uuid = this.pc_uuid;
    localBuilder.pc_serial = this.pc_serial;
    localBuilder.macos_uuid = this.macos_uuid;
    localBuilder.macos_serial = this.macos_serial;
    localBuilder.cheat_code = this.cheat_code;
    localBuilder.oaid = this.oaid;
    localBuilder.device_brand = this.device_brand;
    localBuilder.drm_id = this.drm_id;
    localBuilder.drm_provider = this.drm_provider;
    localBuilder.is_track_limited = this.is_track_limited;
    localBuilder.corrected_tag = this.corrected_tag;
    localBuilder.google_aid = this.google_aid;
    localBuilder.local_tz_name = this.local_tz_name;
    localBuilder.startup_time = this.startup_time;
    localBuilder.mb_time = this.mb_time;
    localBuilder.phone_name = this.phone_name;
    localBuilder.cpu_num = this.cpu_num;
    localBuilder.disk_total = this.disk_total;
    localBuilder.mem_total = this.mem_total;
    localBuilder.auth_status = this.auth_status;
    localBuilder.scene = this.scene;
    localBuilder.tizen_duid = this.tizen_duid;
    localBuilder.tizen_uuid = this.tizen_uuid;
    localBuilder.tizen_tifa = this.tizen_tifa;
    localBuilder.build_time = this.build_time;
    localBuilder.hardware_model = this.hardware_model;
    localBuilder.locale_language = this.locale_language;
    localBuilder.ct_uuid = this.ct_uuid;
    localBuilder.webos_uuid = this.webos_uuid;
    localBuilder.app_trait = this.app_trait;
    localBuilder.is_harmony = this.is_harmony;
    localBuilder.pico_sn = this.pico_sn;
    localBuilder.mcc_mnc = this.mcc_mnc;
    localBuilder.app_id = this.app_id;
    localBuilder.non_isolated_device_id = this.non_isolated_device_id;
    // The builder needs its own mutable list, because this instance's list is immutable. Adding
    // elements through the builder then leaves the original Device untouched.
    localBuilder.ipv6_list = Internal.copyOf(this.ipv6_list);
    localBuilder.device_init_time = this.device_init_time;
    localBuilder.disk_mount_id = this.disk_mount_id;
    localBuilder.aaid = this.aaid;
    localBuilder.uaids = Internal.copyOf(this.uaids);
    localBuilder.create_time_ns = this.create_time_ns;
    localBuilder.update_time_ns = this.update_time_ns;
    localBuilder.wired_mac_address = this.wired_mac_address;
    localBuilder.harmony_id = this.harmony_id;
    // Carries the unrecognised bytes over, so a copy made through newBuilder re-encodes them just
    // as the original would.
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
  
  /**
   * Mutable staging area whose fields are all public and all start out null, apart from the two
   * lists. Setters return this so calls can be chained, and build() may be called more than once,
   * each call giving an independent Device.
   */
  public static final class Builder
    extends Message.Builder<Device, Builder>
  {
    /**
     * Fields are kept in alphabetical order, unlike the message's tag order. Only the names
     * matter, since the constructor, newBuilder and decode refer to each one by name.
     */
    public String aaid;
    
    public String aliyun_uuid;
    
    public Integer app_id;
    
    public String app_trait;
    
    public Integer auth_status;
    
    public String build_serial;
    
    public String build_time;
    
    public String carrier;
    
    public Integer cheat_code;
    
    public String clientudid;
    
    public String corrected_tag;
    
    public String cpu_num;
    
    public Long create_time;
    
    public Long create_time_ns;
    
    public String ct_uuid;
    
    public String device_brand;
    
    public String device_init_time;
    
    public String disk_mount_id;
    
    public String disk_total;
    
    public String display_density;
    
    public String drm_id;
    
    public String drm_provider;
    
    public String google_aid;
    
    public String hardware_model;
    
    public String harmony_id;
    
    public Long id;
    
    public String idfa;
    
    public Boolean is_harmony;
    
    public Boolean is_jailbroken;
    
    public Boolean is_track_limited;
    
    /**
     * Starts as an empty mutable list, so decode can add to it directly without a null check.
     */
    public List<Ipv6> ipv6_list = Internal.newMutableList();
    
    public String language;
    
    public String local_tz_name;
    
    public String locale_language;
    
    public String macos_serial;
    
    public String macos_uuid;
    
    public String mb_time;
    
    public String mc;
    
    public String mcc_mnc;
    
    public String mem_total;
    
    public String model;
    
    public Long modify_time;
    
    public Long non_isolated_device_id;
    
    public String oaid;
    
    public String openudid;
    
    public String os;
    
    public Integer os_api;
    
    public String os_version;
    
    public String pc_serial;
    
    public String pc_uuid;
    
    public String phone_name;
    
    public String pico_sn;
    
    public String region;
    
    public String resolution;
    
    public String rom;
    
    public Scene scene;
    
    public String startup_time;
    
    public String tizen_duid;
    
    public String tizen_tifa;
    
    public String tizen_uuid;
    
    public String tz_name;
    
    public Integer tz_offset;
    
    public String udid;
    
    /**
     * Starts as an empty mutable list for the same reason; decode calls uaids.add for each tag 65
     * it reads.
     */
    public List<UaidData> uaids = Internal.newMutableList();
    
    public Long update_time_ns;
    
    public String webos_uuid;
    
    public String wired_mac_address;
    
    /**
     * Typical scalar setter: it stores the value as given, null included, and returns the builder
     * for chaining. Passing null clears a value set earlier, so the field is left out when
     * encoded.
     */
    public Builder aaid(String aaid)
    {
      this.aaid = aaid;
      return this;
    }
    
    public Builder aliyun_uuid(String aliyun_uuid)
    {
      this.aliyun_uuid = aliyun_uuid;
      return this;
    }
    
    public Builder app_id(Integer app_id)
    {
      this.app_id = app_id;
      return this;
    }
    
    public Builder app_trait(String app_trait)
    {
      this.app_trait = app_trait;
      return this;
    }
    
    public Builder auth_status(Integer auth_status)
    {
      this.auth_status = auth_status;
      return this;
    }
    
    public Builder build_serial(String build_serial)
    {
      this.build_serial = build_serial;
      return this;
    }
    
    public Builder build_time(String build_time)
    {
      this.build_time = build_time;
      return this;
    }
    
    /**
     * Hands the collected unknown-field bytes to the constructor, which copies the two lists.
     * Calling build again after more changes gives a new Device and leaves earlier ones unchanged.
     */
    public Device build()
    {
      // buildUnknownFields comes from Message.Builder and returns the bytes gathered through
      // addUnknownField and addUnknownFields.
      return new Device(this, super.buildUnknownFields());
    }
    
    public Builder carrier(String carrier)
    {
      this.carrier = carrier;
      return this;
    }
    
    public Builder cheat_code(Integer cheat_code)
    {
      this.cheat_code = cheat_code;
      return this;
    }
    
    public Builder clientudid(String clientudid)
    {
      this.clientudid = clientudid;
      return this;
    }
    
    public Builder corrected_tag(String corrected_tag)
    {
      this.corrected_tag = corrected_tag;
      return this;
    }
    
    public Builder cpu_num(String cpu_num)
    {
      this.cpu_num = cpu_num;
      return this;
    }
    
    public Builder create_time(Long create_time)
    {
      this.create_time = create_time;
      return this;
    }
    
    public Builder create_time_ns(Long create_time_ns)
    {
      this.create_time_ns = create_time_ns;
      return this;
    }
    
    public Builder ct_uuid(String ct_uuid)
    {
      this.ct_uuid = ct_uuid;
      return this;
    }
    
    public Builder device_brand(String device_brand)
    {
      this.device_brand = device_brand;
      return this;
    }
    
    public Builder device_init_time(String device_init_time)
    {
      this.device_init_time = device_init_time;
      return this;
    }
    
    public Builder disk_mount_id(String disk_mount_id)
    {
      this.disk_mount_id = disk_mount_id;
      return this;
    }
    
    public Builder disk_total(String disk_total)
    {
      this.disk_total = disk_total;
      return this;
    }
    
    public Builder display_density(String display_density)
    {
      this.display_density = display_density;
      return this;
    }
    
    public Builder drm_id(String drm_id)
    {
      this.drm_id = drm_id;
      return this;
    }
    
    public Builder drm_provider(String drm_provider)
    {
      this.drm_provider = drm_provider;
      return this;
    }
    
    public Builder google_aid(String google_aid)
    {
      this.google_aid = google_aid;
      return this;
    }
    
    public Builder hardware_model(String hardware_model)
    {
      this.hardware_model = hardware_model;
      return this;
    }
    
    public Builder harmony_id(String harmony_id)
    {
      this.harmony_id = harmony_id;
      return this;
    }
    
    public Builder id(Long id)
    {
      this.id = id;
      return this;
    }
    
    public Builder idfa(String idfa)
    {
      this.idfa = idfa;
      return this;
    }
    
    /**
     * Replaces the whole list instead of appending to it. The elements are checked for null first,
     * so a bad element fails here rather than later during encode.
     */
    public Builder ipv6_list(List<Ipv6> ipv6_list)
    {
      // Rejects a list that contains a null element before anything is stored, which leaves the
      // builder's previous list in place when this call fails.
      Internal.checkElementsNotNull(ipv6_list);
      // Keeps the caller's list object rather than a copy, so changes the caller makes before
      // build() still show up. build() then takes its own immutable copy.
      this.ipv6_list = ipv6_list;
      return this;
    }
    
    public Builder is_harmony(Boolean is_harmony)
    {
      this.is_harmony = is_harmony;
      return this;
    }
    
    public Builder is_jailbroken(Boolean is_jailbroken)
    {
      this.is_jailbroken = is_jailbroken;
      return this;
    }
    
    public Builder is_track_limited(Boolean is_track_limited)
    {
      this.is_track_limited = is_track_limited;
      return this;
    }
    
    public Builder language(String language)
    {
      this.language = language;
      return this;
    }
    
    public Builder local_tz_name(String local_tz_name)
    {
      this.local_tz_name = local_tz_name;
      return this;
    }
    
    public Builder locale_language(String locale_language)
    {
      this.locale_language = locale_language;
      return this;
    }
    
    public Builder macos_serial(String macos_serial)
    {
      this.macos_serial = macos_serial;
      return this;
    }
    
    public Builder macos_uuid(String macos_uuid)
    {
      this.macos_uuid = macos_uuid;
      return this;
    }
    
    public Builder mb_time(String mb_time)
    {
      this.mb_time = mb_time;
      return this;
    }
    
    public Builder mc(String mc)
    {
      this.mc = mc;
      return this;
    }
    
    public Builder mcc_mnc(String mcc_mnc)
    {
      this.mcc_mnc = mcc_mnc;
      return this;
    }
    
    public Builder mem_total(String mem_total)
    {
      this.mem_total = mem_total;
      return this;
    }
    
    public Builder model(String model)
    {
      this.model = model;
      return this;
    }
    
    public Builder modify_time(Long modify_time)
    {
      this.modify_time = modify_time;
      return this;
    }
    
    public Builder non_isolated_device_id(Long non_isolated_device_id)
    {
      this.non_isolated_device_id = non_isolated_device_id;
      return this;
    }
    
    public Builder oaid(String oaid)
    {
      this.oaid = oaid;
      return this;
    }
    
    public Builder openudid(String openudid)
    {
      this.openudid = openudid;
      return this;
    }
    
    public Builder os(String os)
    {
      this.os = os;
      return this;
    }
    
    public Builder os_api(Integer os_api)
    {
      this.os_api = os_api;
      return this;
    }
    
    public Builder os_version(String os_version)
    {
      this.os_version = os_version;
      return this;
    }
    
    public Builder pc_serial(String pc_serial)
    {
      this.pc_serial = pc_serial;
      return this;
    }
    
    public Builder pc_uuid(String pc_uuid)
    {
      this.pc_uuid = pc_uuid;
      return this;
    }
    
    public Builder phone_name(String phone_name)
    {
      this.phone_name = phone_name;
      return this;
    }
    
    public Builder pico_sn(String pico_sn)
    {
      this.pico_sn = pico_sn;
      return this;
    }
    
    public Builder region(String region)
    {
      this.region = region;
      return this;
    }
    
    public Builder resolution(String resolution)
    {
      this.resolution = resolution;
      return this;
    }
    
    public Builder rom(String rom)
    {
      this.rom = rom;
      return this;
    }
    
    /**
     * Takes any Scene constant, or null to leave tag 46 out. decode also calls this, except when
     * the wire value has no constant.
     */
    public Builder scene(Scene scene)
    {
      this.scene = scene;
      return this;
    }
    
    public Builder startup_time(String startup_time)
    {
      this.startup_time = startup_time;
      return this;
    }
    
    public Builder tizen_duid(String tizen_duid)
    {
      this.tizen_duid = tizen_duid;
      return this;
    }
    
    public Builder tizen_tifa(String tizen_tifa)
    {
      this.tizen_tifa = tizen_tifa;
      return this;
    }
    
    public Builder tizen_uuid(String tizen_uuid)
    {
      this.tizen_uuid = tizen_uuid;
      return this;
    }
    
    public Builder tz_name(String tz_name)
    {
      this.tz_name = tz_name;
      return this;
    }
    
    /**
     * Any int is accepted with no range check. Negative values are legal but cost ten bytes on the
     * wire.
     */
    public Builder tz_offset(Integer tz_offset)
    {
      this.tz_offset = tz_offset;
      return this;
    }
    
    /**
     * Same contract as ipv6_list(List): the elements are checked for null, the caller's list is
     * kept as is, and build() copies it.
     */
    public Builder uaids(List<UaidData> uaids)
    {
      Internal.checkElementsNotNull(uaids);
      this.uaids = uaids;
      return this;
    }
    
    public Builder udid(String udid)
    {
      this.udid = udid;
      return this;
    }
    
    public Builder update_time_ns(Long update_time_ns)
    {
      this.update_time_ns = update_time_ns;
      return this;
    }
    
    public Builder webos_uuid(String webos_uuid)
    {
      this.webos_uuid = webos_uuid;
      return this;
    }
    
    public Builder wired_mac_address(String wired_mac_address)
    {
      this.wired_mac_address = wired_mac_address;
      return this;
    }
  }
  
  /**
   * Hand-written codec, whose three methods must stay in step: decode's switch, encode's calls and
   * encodedSize's terms all have to cover the same tags with the same adapters.
   */
  public static final class ProtoAdapter_Device
    extends ProtoAdapter<Device>
  {
    public ProtoAdapter_Device()
    {
      // LENGTH_DELIMITED means that where a Device is embedded in another message, it is written
      // as a length prefix followed by the bytes from encode. The prefix is the figure that
      // encodedSize supplies.
      super(FieldEncoding.LENGTH_DELIMITED, Device.class);
    }
    
    /**
     * Reads fields in whatever order they arrive, dispatching on the tag number. Unrecognised tags
     * are kept rather than dropped, and the result is built once the reader reports the end of the
     * message.
     */
    public Device decode(ProtoReader paramProtoReader)
      throws IOException
    {
      // A fresh builder, so its two lists start empty and every scalar starts null. Fields missing
      // from the input therefore end up null in the result.
      Device.Builder localBuilder = new Device.Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields. It marks
      // where this message began, which is how nested messages are kept separate.
      long l = paramProtoReader.beginMessage();
      for (;;)
      {
        int i = paramProtoReader.nextTag();
        // nextTag returns -1 once this message's bytes are used up. That ends the loop, and only
        // then are the unknown fields collected.
        if (i == -1) {
          break;
        }
        switch (i)
        {
        // Tags with no case, such as 33, 34 or any tag above 69, are read as unknown fields. They
        // end up in unknownFields() and encode writes them back unchanged.
        default: 
          paramProtoReader.readUnknownField(i);
          break;
        // Every scalar case calls a setter, so if a tag appears more than once the last value
        // wins. For example, two tag 69 entries "a" then "b" leave harmony_id equal to "b".
        case 69: 
          localBuilder.harmony_id(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 68: 
          localBuilder.wired_mac_address(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 67: 
          localBuilder.update_time_ns(ProtoAdapter.INT64.decode(paramProtoReader));
          break;
        case 66: 
          localBuilder.create_time_ns(ProtoAdapter.INT64.decode(paramProtoReader));
          break;
        // Repeated fields append instead of overwriting, so three tag 65 entries give a
        // three-element list in wire order.
        case 65: 
          localBuilder.uaids.add(UaidData.ADAPTER.decode(paramProtoReader));
          break;
        case 64: 
          localBuilder.aaid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 63: 
          localBuilder.disk_mount_id(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 62: 
          localBuilder.device_init_time(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        // Same appending behaviour for tag 61. Each Ipv6.ADAPTER.decode consumes exactly one
        // entry's bytes.
        case 61: 
          localBuilder.ipv6_list.add(Ipv6.ADAPTER.decode(paramProtoReader));
          break;
        case 60: 
          localBuilder.non_isolated_device_id(ProtoAdapter.INT64.decode(paramProtoReader));
          break;
        case 59: 
          localBuilder.app_id(ProtoAdapter.INT32.decode(paramProtoReader));
          break;
        case 58: 
          localBuilder.mcc_mnc(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 57: 
          localBuilder.pico_sn(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 56: 
          localBuilder.is_harmony(ProtoAdapter.BOOL.decode(paramProtoReader));
          break;
        case 55: 
          localBuilder.app_trait(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 54: 
          localBuilder.webos_uuid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 53: 
          localBuilder.ct_uuid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 52: 
          localBuilder.locale_language(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 51: 
          localBuilder.hardware_model(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 50: 
          localBuilder.build_time(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 49: 
          localBuilder.tizen_tifa(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 48: 
          localBuilder.tizen_uuid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 47: 
          localBuilder.tizen_duid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        // Scene.ADAPTER throws when the wire number has no matching constant. The catch below
        // keeps that number instead of failing the whole decode.
        case 46: 
          try
          {
            localBuilder.scene(Scene.ADAPTER.decode(paramProtoReader));
          }
          catch (ProtoAdapter.EnumConstantNotFoundException localEnumConstantNotFoundException)
          {
            // Stores the unmatched number as a VARINT unknown field under tag 46. scene stays
            // null, but encode still writes the number back through the unknown-field bytes, so a
            // decode followed by an encode keeps it.
            localBuilder.addUnknownField(i, FieldEncoding.VARINT, Long.valueOf(localEnumConstantNotFoundException.value));
          }
          break;
        case 45: 
          localBuilder.auth_status(ProtoAdapter.INT32.decode(paramProtoReader));
          break;
        case 44: 
          localBuilder.mem_total(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 43: 
          localBuilder.disk_total(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 42: 
          localBuilder.cpu_num(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 41: 
          localBuilder.phone_name(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 40: 
          localBuilder.mb_time(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 39: 
          localBuilder.startup_time(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 38: 
          localBuilder.local_tz_name(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 37: 
          localBuilder.google_aid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 36: 
          localBuilder.corrected_tag(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        // Tag 35 is the first tag after 32 that this codec knows; 33 and 34 go to the default
        // branch.
        case 35: 
          localBuilder.is_track_limited(ProtoAdapter.BOOL.decode(paramProtoReader));
          break;
        case 32: 
          localBuilder.drm_provider(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 31: 
          localBuilder.drm_id(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 30: 
          localBuilder.device_brand(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 29: 
          localBuilder.oaid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 28: 
          localBuilder.cheat_code(ProtoAdapter.INT32.decode(paramProtoReader));
          break;
        case 27: 
          localBuilder.macos_serial(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 26: 
          localBuilder.macos_uuid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 25: 
          localBuilder.pc_serial(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 24: 
          localBuilder.pc_uuid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 23: 
          localBuilder.build_serial(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 22: 
          localBuilder.tz_offset(ProtoAdapter.INT32.decode(paramProtoReader));
          break;
        case 21: 
          localBuilder.tz_name(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 20: 
          localBuilder.region(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 19: 
          localBuilder.language(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 18: 
          localBuilder.aliyun_uuid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 17: 
          localBuilder.rom(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 16: 
          localBuilder.modify_time(ProtoAdapter.INT64.decode(paramProtoReader));
          break;
        case 15: 
          localBuilder.create_time(ProtoAdapter.INT64.decode(paramProtoReader));
          break;
        case 14: 
          localBuilder.carrier(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 13: 
          localBuilder.mc(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 12: 
          localBuilder.is_jailbroken(ProtoAdapter.BOOL.decode(paramProtoReader));
          break;
        case 11: 
          localBuilder.display_density(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 10: 
          localBuilder.resolution(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 9: 
          localBuilder.os_api(ProtoAdapter.INT32.decode(paramProtoReader));
          break;
        case 8: 
          localBuilder.os_version(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 7: 
          localBuilder.os(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 6: 
          localBuilder.model(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 5: 
          localBuilder.idfa(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 4: 
          localBuilder.clientudid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 3: 
          localBuilder.openudid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        case 2: 
          localBuilder.udid(ProtoAdapter.STRING.decode(paramProtoReader));
          break;
        // As the last case, tag 1 needs no break and falls out of the switch back to nextTag.
        case 1: 
          localBuilder.id(ProtoAdapter.INT64.decode(paramProtoReader));
        }
      }
      // Attaches every unknown field met during the loop, after any added for an unmatched Scene
      // number. This has to happen before build(), which reads them.
      localBuilder.addUnknownFields(paramProtoReader.endMessageAndGetUnknownFields(l));
      // build() freezes the lists, so a decoded Device is as immutable as one built by hand.
      return localBuilder.build();
    }
    
    /**
     * Writes the known fields in ascending tag order and then the unknown-field bytes.
     * encodeWithTag writes nothing for a null value, so only the fields that are set cost any
     * bytes.
     */
    public void encode(ProtoWriter paramProtoWriter, Device paramDevice)
      throws IOException
    {
      // The adapter chosen for each tag has to match the adapter in the corresponding decode case
      // and encodedSize term. If INT64 were written here but a different type read back, the value
      // would come out wrong.
      ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 1, paramDevice.id);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 2, paramDevice.udid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 3, paramDevice.openudid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 4, paramDevice.clientudid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 5, paramDevice.idfa);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 6, paramDevice.model);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 7, paramDevice.os);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 8, paramDevice.os_version);
      ProtoAdapter.INT32.encodeWithTag(paramProtoWriter, 9, paramDevice.os_api);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 10, paramDevice.resolution);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 11, paramDevice.display_density);
      ProtoAdapter.BOOL.encodeWithTag(paramProtoWriter, 12, paramDevice.is_jailbroken);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 13, paramDevice.mc);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 14, paramDevice.carrier);
      ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 15, paramDevice.create_time);
      ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 16, paramDevice.modify_time);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 17, paramDevice.rom);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 18, paramDevice.aliyun_uuid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 19, paramDevice.language);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 20, paramDevice.region);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 21, paramDevice.tz_name);
      ProtoAdapter.INT32.encodeWithTag(paramProtoWriter, 22, paramDevice.tz_offset);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 23, paramDevice.build_serial);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 24, paramDevice.pc_uuid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 25, paramDevice.pc_serial);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 26, paramDevice.macos_uuid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 27, paramDevice.macos_serial);
      ProtoAdapter.INT32.encodeWithTag(paramProtoWriter, 28, paramDevice.cheat_code);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 29, paramDevice.oaid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 30, paramDevice.device_brand);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 31, paramDevice.drm_id);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 32, paramDevice.drm_provider);
      ProtoAdapter.BOOL.encodeWithTag(paramProtoWriter, 35, paramDevice.is_track_limited);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 36, paramDevice.corrected_tag);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 37, paramDevice.google_aid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 38, paramDevice.local_tz_name);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 39, paramDevice.startup_time);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 40, paramDevice.mb_time);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 41, paramDevice.phone_name);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 42, paramDevice.cpu_num);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 43, paramDevice.disk_total);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 44, paramDevice.mem_total);
      ProtoAdapter.INT32.encodeWithTag(paramProtoWriter, 45, paramDevice.auth_status);
      // The enum is written as a varint of its number. A null scene writes nothing, and an
      // unmatched number from decode is written later through unknownFields.
      Scene.ADAPTER.encodeWithTag(paramProtoWriter, 46, paramDevice.scene);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 47, paramDevice.tizen_duid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 48, paramDevice.tizen_uuid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 49, paramDevice.tizen_tifa);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 50, paramDevice.build_time);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 51, paramDevice.hardware_model);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 52, paramDevice.locale_language);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 53, paramDevice.ct_uuid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 54, paramDevice.webos_uuid);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 55, paramDevice.app_trait);
      ProtoAdapter.BOOL.encodeWithTag(paramProtoWriter, 56, paramDevice.is_harmony);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 57, paramDevice.pico_sn);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 58, paramDevice.mcc_mnc);
      ProtoAdapter.INT32.encodeWithTag(paramProtoWriter, 59, paramDevice.app_id);
      ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 60, paramDevice.non_isolated_device_id);
      // Repeated field: each element is written under tag 61 with its own key and length. An empty
      // list writes nothing at all.
      Ipv6.ADAPTER.asRepeated().encodeWithTag(paramProtoWriter, 61, paramDevice.ipv6_list);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 62, paramDevice.device_init_time);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 63, paramDevice.disk_mount_id);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 64, paramDevice.aaid);
      UaidData.ADAPTER.asRepeated().encodeWithTag(paramProtoWriter, 65, paramDevice.uaids);
      ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 66, paramDevice.create_time_ns);
      ProtoAdapter.INT64.encodeWithTag(paramProtoWriter, 67, paramDevice.update_time_ns);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 68, paramDevice.wired_mac_address);
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 69, paramDevice.harmony_id);
      // Appended after the known fields so unrecognised data survives a decode followed by an
      // encode. Any change to this order has to be matched by encodedSize.
      paramProtoWriter.writeBytes(paramDevice.unknownFields());
    }
    
    /**
     * Returns the exact number of bytes encode will write, which a caller can use as the length
     * prefix when this message is embedded in another. Each term uses the same tag and adapter as
     * the matching encode call.
     */
    public int encodedSize(Device paramDevice)
    {
      // A null field measures 0. For example, id 300 measures 3: one key byte plus a two-byte
      // varint.
      int idSize = ProtoAdapter.INT64.encodedSizeWithTag(1, paramDevice.id);
      int udidSize = ProtoAdapter.STRING.encodedSizeWithTag(2, paramDevice.udid);
      int openudidSize = ProtoAdapter.STRING.encodedSizeWithTag(3, paramDevice.openudid);
      int clientudidSize = ProtoAdapter.STRING.encodedSizeWithTag(4, paramDevice.clientudid);
      int idfaSize = ProtoAdapter.STRING.encodedSizeWithTag(5, paramDevice.idfa);
      int modelSize = ProtoAdapter.STRING.encodedSizeWithTag(6, paramDevice.model);
      int osSize = ProtoAdapter.STRING.encodedSizeWithTag(7, paramDevice.os);
      int osVersionSize = ProtoAdapter.STRING.encodedSizeWithTag(8, paramDevice.os_version);
      int osApiSize = ProtoAdapter.INT32.encodedSizeWithTag(9, paramDevice.os_api);
      int resolutionSize = ProtoAdapter.STRING.encodedSizeWithTag(10, paramDevice.resolution);
      int displayDensitySize = ProtoAdapter.STRING.encodedSizeWithTag(11, paramDevice.display_density);
      int isJailbrokenSize = ProtoAdapter.BOOL.encodedSizeWithTag(12, paramDevice.is_jailbroken);
      int mcSize = ProtoAdapter.STRING.encodedSizeWithTag(13, paramDevice.mc);
      int carrierSize = ProtoAdapter.STRING.encodedSizeWithTag(14, paramDevice.carrier);
      int createTimeSize = ProtoAdapter.INT64.encodedSizeWithTag(15, paramDevice.create_time);
      int modifyTimeSize = ProtoAdapter.INT64.encodedSizeWithTag(16, paramDevice.modify_time);
      int romSize = ProtoAdapter.STRING.encodedSizeWithTag(17, paramDevice.rom);
      int aliyunUuidSize = ProtoAdapter.STRING.encodedSizeWithTag(18, paramDevice.aliyun_uuid);
      int languageSize = ProtoAdapter.STRING.encodedSizeWithTag(19, paramDevice.language);
      int regionSize = ProtoAdapter.STRING.encodedSizeWithTag(20, paramDevice.region);
      int tzNameSize = ProtoAdapter.STRING.encodedSizeWithTag(21, paramDevice.tz_name);
      int tzOffsetSize = ProtoAdapter.INT32.encodedSizeWithTag(22, paramDevice.tz_offset);
      int buildSerialSize = ProtoAdapter.STRING.encodedSizeWithTag(23, paramDevice.build_serial);
      int pcUuidSize = ProtoAdapter.STRING.encodedSizeWithTag(24, paramDevice.pc_uuid);
      int pcSerialSize = ProtoAdapter.STRING.encodedSizeWithTag(25, paramDevice.pc_serial);
      int macosUuidSize = ProtoAdapter.STRING.encodedSizeWithTag(26, paramDevice.macos_uuid);
      int macosSerialSize = ProtoAdapter.STRING.encodedSizeWithTag(27, paramDevice.macos_serial);
      int cheatCodeSize = ProtoAdapter.INT32.encodedSizeWithTag(28, paramDevice.cheat_code);
      int oaidSize = ProtoAdapter.STRING.encodedSizeWithTag(29, paramDevice.oaid);
      int deviceBrandSize = ProtoAdapter.STRING.encodedSizeWithTag(30, paramDevice.device_brand);
      int drmIdSize = ProtoAdapter.STRING.encodedSizeWithTag(31, paramDevice.drm_id);
      int drmProviderSize = ProtoAdapter.STRING.encodedSizeWithTag(32, paramDevice.drm_provider);
      int isTrackLimitedSize = ProtoAdapter.BOOL.encodedSizeWithTag(35, paramDevice.is_track_limited);
      int correctedTagSize = ProtoAdapter.STRING.encodedSizeWithTag(36, paramDevice.corrected_tag);
      int googleAidSize = ProtoAdapter.STRING.encodedSizeWithTag(37, paramDevice.google_aid);
      int localTzNameSize = ProtoAdapter.STRING.encodedSizeWithTag(38, paramDevice.local_tz_name);
      int startupTimeSize = ProtoAdapter.STRING.encodedSizeWithTag(39, paramDevice.startup_time);
      int mbTimeSize = ProtoAdapter.STRING.encodedSizeWithTag(40, paramDevice.mb_time);
      int phoneNameSize = ProtoAdapter.STRING.encodedSizeWithTag(41, paramDevice.phone_name);
      int cpuNumSize = ProtoAdapter.STRING.encodedSizeWithTag(42, paramDevice.cpu_num);
      int diskTotalSize = ProtoAdapter.STRING.encodedSizeWithTag(43, paramDevice.disk_total);
      int memTotalSize = ProtoAdapter.STRING.encodedSizeWithTag(44, paramDevice.mem_total);
      int authStatusSize = ProtoAdapter.INT32.encodedSizeWithTag(45, paramDevice.auth_status);
      int sceneSize = Scene.ADAPTER.encodedSizeWithTag(46, paramDevice.scene);
      int tizenDuidSize = ProtoAdapter.STRING.encodedSizeWithTag(47, paramDevice.tizen_duid);
      int tizenUuidSize = ProtoAdapter.STRING.encodedSizeWithTag(48, paramDevice.tizen_uuid);
      int tizenTifaSize = ProtoAdapter.STRING.encodedSizeWithTag(49, paramDevice.tizen_tifa);
      int buildTimeSize = ProtoAdapter.STRING.encodedSizeWithTag(50, paramDevice.build_time);
      int hardwareModelSize = ProtoAdapter.STRING.encodedSizeWithTag(51, paramDevice.hardware_model);
      int localeLanguageSize = ProtoAdapter.STRING.encodedSizeWithTag(52, paramDevice.locale_language);
      int ctUuidSize = ProtoAdapter.STRING.encodedSizeWithTag(53, paramDevice.ct_uuid);
      int webosUuidSize = ProtoAdapter.STRING.encodedSizeWithTag(54, paramDevice.webos_uuid);
      int appTraitSize = ProtoAdapter.STRING.encodedSizeWithTag(55, paramDevice.app_trait);
      int isHarmonySize = ProtoAdapter.BOOL.encodedSizeWithTag(56, paramDevice.is_harmony);
      int picoSnSize = ProtoAdapter.STRING.encodedSizeWithTag(57, paramDevice.pico_sn);
      int mccMncSize = ProtoAdapter.STRING.encodedSizeWithTag(58, paramDevice.mcc_mnc);
      int appIdSize = ProtoAdapter.INT32.encodedSizeWithTag(59, paramDevice.app_id);
      int nonIsolatedDeviceIdSize = ProtoAdapter.INT64.encodedSizeWithTag(60, paramDevice.non_isolated_device_id);
      // The size of every element with its own key and length prefix, summed, and 0 for an empty
      // list.
      int ipv6ListSize = Ipv6.ADAPTER.asRepeated().encodedSizeWithTag(61, paramDevice.ipv6_list);
      int deviceInitTimeSize = ProtoAdapter.STRING.encodedSizeWithTag(62, paramDevice.device_init_time);
      int diskMountIdSize = ProtoAdapter.STRING.encodedSizeWithTag(63, paramDevice.disk_mount_id);
      int aaidSize = ProtoAdapter.STRING.encodedSizeWithTag(64, paramDevice.aaid);
      int uaidsSize = UaidData.ADAPTER.asRepeated().encodedSizeWithTag(65, paramDevice.uaids);
      int createTimeNsSize = ProtoAdapter.INT64.encodedSizeWithTag(66, paramDevice.create_time_ns);
      int updateTimeNsSize = ProtoAdapter.INT64.encodedSizeWithTag(67, paramDevice.update_time_ns);
      int wiredMacAddressSize = ProtoAdapter.STRING.encodedSizeWithTag(68, paramDevice.wired_mac_address);
      int harmonyIdSize = ProtoAdapter.STRING.encodedSizeWithTag(69, paramDevice.harmony_id);
      // The terms are in a different order from encode, but addition is commutative, so only the
      // set of terms matters. Every field plus the unknown-field byte count has to appear exactly
      // once. A missing or doubled term would put a wrong length prefix on an enclosing message.
      return webosUuidSize + isHarmonySize + mccMncSize + nonIsolatedDeviceIdSize + uaidsSize + createTimeNsSize + updateTimeNsSize + wiredMacAddressSize + harmonyIdSize + paramDevice.unknownFields().size() + idSize + udidSize + openudidSize + clientudidSize + idfaSize + modelSize + osSize + osVersionSize + osApiSize + resolutionSize + displayDensitySize + isJailbrokenSize + mcSize + carrierSize + createTimeSize + modifyTimeSize + romSize + aliyunUuidSize + languageSize + regionSize + tzNameSize + tzOffsetSize + buildSerialSize + pcUuidSize + pcSerialSize + macosUuidSize + macosSerialSize + cheatCodeSize + oaidSize + deviceBrandSize + drmIdSize + drmProviderSize + isTrackLimitedSize + correctedTagSize + googleAidSize + localTzNameSize + startupTimeSize + mbTimeSize + phoneNameSize + cpuNumSize + diskTotalSize + memTotalSize + authStatusSize + sceneSize + tizenDuidSize + tizenUuidSize + tizenTifaSize + buildTimeSize + hardwareModelSize + localeLanguageSize + ctUuidSize + appTraitSize + picoSnSize + appIdSize + ipv6ListSize + deviceInitTimeSize + diskMountIdSize + aaidSize;
    }
    
    /**
     * Gives a copy with the two lists' elements redacted by their own adapters and the unknown
     * fields removed. The scalar fields are copied unchanged.
     */
    public Device redact(Device paramDevice)
    {
      // Starts from a builder copy so the input Device is never modified; its lists stay
      // immutable.
      Builder localBuilder = paramDevice.newBuilder();
      // Redacts the builder's mutable copy of the list element by element. Internal.redactElements
      // works on the list in place, which is why the copy made by newBuilder matters.
      Internal.redactElements(localBuilder.ipv6_list, Ipv6.ADAPTER);
      Internal.redactElements(localBuilder.uaids, UaidData.ADAPTER);
      // Drops the unrecognised bytes, whose content cannot be inspected, so they do not carry over
      // into the redacted copy.
      localBuilder.clearUnknownFields();
      // Builds a new immutable Device from the redacted builder.
      return localBuilder.build();
    }
  }
}
