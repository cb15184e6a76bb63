package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Task implements Serializable {

    public String key;

    @b_2("icon_url")
    public String iconUrl;

    public String name;

    public String desc;

    public String type;

    public String status;

    public int interval;

    @b_2("task_id")
    public int taskId;

    @b_2("task_category")
    public String taskCategory;

    @b_2("task_type")
    public String taskType;

    @b_2("task_url")
    public String taskUrl;

    public String group;

    @b_2("is_completed")
    public boolean isCompleted;

    public String extra;

    @b_2("profit_desc")
    public String profitDesc;

    @b_2("title_second")
    public String titleSecond;

    /**
     * Null when never assigned; check before reading type or value.
     */
    public Action action;

    public int sort;

    @b_2("is_hot")
    public boolean isHot;

    @b_2("end_show")
    public int endShow;

    @b_2("app_id")
    public int appId;

    @b_2("action_cycle")
    public int actionCycle;

    @b_2("action_times")
    public int actionTimes;

    @b_2("action_desc")
    public String actionDesc;

    @b_2("action_background_color")
    public String actionBackgroundColor;

    /**
     * Both lists may be null when never assigned; reward is a List despite its singular name.
     */
    public List<Attribute> attributes;

    public List<Reward> reward;

    /**
     * AwardInfo has no import, so it resolves from this same package.
     */
    @b_2("award_info")
    public AwardInfo awardInfo;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
