/*
 * Describes one task as the server sends it: identity and display text, category, type and status
 * strings, URL, sort, hot and end-show settings, action cycle and times, plus a nested Action,
 * Attribute and Reward lists and an AwardInfo. Gson maps the snake_case keys; unannotated fields
 * such as key, group and extra use their own names.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Task implements Serializable {

    public String key;

    @SerializedName("icon_url")
    public String iconUrl;

    public String name;

    public String desc;

    public String type;

    public String status;

    public int interval;

    @SerializedName("task_id")
    public int taskId;

    @SerializedName("task_category")
    public String taskCategory;

    @SerializedName("task_type")
    public String taskType;

    @SerializedName("task_url")
    public String taskUrl;

    public String group;

    @SerializedName("is_completed")
    public boolean isCompleted;

    /**
     * Extra data is kept as a raw string, not parsed into an object.
     */
    public String extra;

    @SerializedName("profit_desc")
    public String profitDesc;

    @SerializedName("title_second")
    public String titleSecond;

    public Action action;

    public int sort;

    @SerializedName("is_hot")
    public boolean isHot;

    @SerializedName("end_show")
    public int endShow;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("action_cycle")
    public int actionCycle;

    @SerializedName("action_times")
    public int actionTimes;

    @SerializedName("action_desc")
    public String actionDesc;

    @SerializedName("action_background_color")
    public String actionBackgroundColor;

    /**
     * Both lists stay null, not empty, when their keys are absent, so check before iterating.
     */
    public List<Attribute> attributes;

    public List<Reward> reward;

    @SerializedName("award_info")
    public AwardInfo awardInfo;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
