/*
 * Records one app installation on a device: its identifiers, app and SDK versions, region,
 * language and channel data, and the source device. It also holds a paid flag, an install status
 * code, a series of timestamps, push settings and free-form extra text.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Installation implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    public long id;                 //主键
    public long did;                //设备ID
    public String token;            //客户端标识
    @SerializedName("app_id")
    public int appId;               //appid
    @SerializedName("app_key")
    public String appKey;           //内部使用key
    @SerializedName("app_name")
    public String appName;          //服务端标识名
    @SerializedName("display_app_name")
    public String displayAppName;   //显示名
    @SerializedName("version_code")
    public int versionCode;         //版本号
    @SerializedName("app_version")
    public String appVersion;       //app版本号
    @SerializedName("sdk_version")
    public String sdkVersion;       //sdk版本号
    public String region;           //地区
    public String language;         //语言
    public String channel;          //渠道
    @SerializedName("first_channel")
    public String firstChannel;     //第一次的渠道名
    @SerializedName("pre_installed_channel")
    public String preInstalledChannel;
    public String ip;               //ip
    @SerializedName("from_id")
    public long fromId;             //从哪个设备推广过来的
    @SerializedName("is_paid_user")
    public boolean isPaidUser;      //是否标记付费用户

    /**
     * 系统级应用 0:unknown, 1:is system
     */
    @SerializedName("is_system_app")
    public int isSystemApp;
    @SerializedName("launch_history")
    public int launchHistory;       //次数

    /**
     * An InstallationCode, so Gson maps the JSON names "0" to "4" to constants and leaves the
     * field null for any other value.
     */
    @SerializedName("installation_code")
    public InstallationCode installationCode;
    /**
     * A plain int rather than an enum, so any integer is accepted as it comes.
     */
    @SerializedName("cheat_code")
    public int cheatCode;           //作弊
    /**
     * firstTime through modifyTime are all primitive longs, so an absent key reads as 0 rather
     * than null.
     */
    @SerializedName("first_time")
    public long firstTime;          //首次安装包在客户端的时间戳
    @SerializedName("last_time")
    public long lastTime;           //最近一次安装包的时间戳
    @SerializedName("activate_time")
    public long activateTime;       //由服务端写入的激活时间
    @SerializedName("reinstallation_time")
    public long reinstallationTime; //重装时间

    @SerializedName("apk_first_install_time")
    public long apkFirstInstallTime;    //apk首次安装时间

    @SerializedName("create_time")
    public long createTime;         //第一次在服务侧出现时间
    @SerializedName("modify_time")
    public long modifyTime;         //记录最后一次更新时间

    /**
     * pushSdk and pushOs are lists of integer codes and, unlike the long fields, stay null when
     * their keys are absent.
     */
    @SerializedName("push_sdk")
    public List<Integer> pushSdk;           //push渠道

    @SerializedName("push_os")
    public List<Integer> pushOs;            //push渠道

    /**
     * Typed as NoticeStatusType, so its JSON form follows that enum's names.
     */
    @SerializedName("notice_status")
    public NoticeStatusType noticeStatus;   //通知状态

    /**
     * A primitive boolean that defaults to false when "is_first_time_unstable" is missing.
     */
    @SerializedName("is_first_time_unstable")
    public boolean isFirstTimeUnstable;

    /**
     * 额外信息
     */
    public String extra;
}
