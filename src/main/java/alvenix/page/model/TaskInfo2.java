/*
 * Models one task as mapped from JSON by Gson and exposes it as a CoinTask. getCoin reads the
 * first reward's amount, and getTaskTime reads a seconds value parsed from the extra JSON string,
 * caching it in cachedSeconds. The completion flag comes from is_completed and can be changed with
 * setCompleted.
 */
package alvenix.page.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

import app.settings.ssconfig.AppUtilsKt;

public final class TaskInfo2 implements app.coin.model.CoinTask {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("reward")
    private List<RewardItem> reward;
    @SerializedName("task_type")
    private String taskType;
    @SerializedName("status")
    private String status;
    @SerializedName("interval")
    private int interval;
    @SerializedName("desc")
    private String desc;
    @SerializedName("action_times")
    private int actionTimes;
    @SerializedName("action_desc")
    private String actionDesc;
    @SerializedName("group")
    private String group;
    @SerializedName("is_completed")
    private boolean isCompleted;
    @SerializedName("sort")
    private int sort;
    @SerializedName("key")
    private String key;
    @SerializedName("task_url")
    private String taskUrl;
    @SerializedName("profit_desc")
    private String profitDesc;
    @SerializedName("title_second")
    private String titleSecond;
    @SerializedName("is_hot")
    private boolean isHot;
    @SerializedName("action_cycle")
    private int actionCycle;
    @SerializedName("action")
    private ExtraItem action;
    @SerializedName("attributes")
    private List<?> attributes;
    @SerializedName("end_show")
    private int endShow;
    @SerializedName("app_id")
    private int appId;
    @SerializedName("action_background_color")
    private String actionBackgroundColor;
    @SerializedName("task_category")
    private String taskCategory;
    @SerializedName("task_id")
    private int taskId;
    @SerializedName("extra")
    private String extra;
    /**
     * Zero means not yet parsed, so a task whose extra yields 0 is parsed again on each getSeconds
     * call.
     */
    public long cachedSeconds;
    @SerializedName("award_info")
    private GuideButton awardInfo;

    /**
     * Only the first reward counts: rewards of 50 then 20 give 50; a null or empty list gives 0.
     */
    public final int getRewardAmount() {
        List<RewardItem> rewards = this.reward;
        if (rewards != null && rewards.size() > 0) {
            return rewards.get(0).getAmount();
        }
        return 0;
    }

    public final String getKey() {
        return this.key;
    }

    // 从 extra 的 JSON 中读取 seconds，结果缓存在 cachedSeconds 中
    public final long getSeconds() {
        if (this.cachedSeconds == 0L) {
            long seconds = 0L;
            String text = this.extra;
            if (text != null && text.length() > 0) {
                try {
                    // For extra {"seconds":30} this yields 30; a missing key yields 0.
                    seconds = new JSONObject(text).optLong("seconds", 0L);
                } catch (Throwable e) {
                    // Malformed JSON lands here; seconds stays 0 and is cached as such, so the
                    // next call parses again.
                    AppUtilsKt.handleFailure(e);
                }
            }
            this.cachedSeconds = seconds;
        }

        return this.cachedSeconds;
    }

    public final boolean isCompleted() {
        return this.isCompleted;
    }

    /**
     * Changes only this object; nothing is written back to the JSON.
     */
    public final void setCompleted(boolean completed) {
        this.isCompleted = completed;
    }

    @Override
    public int getCoin() {
        return getRewardAmount();
    }

    @Override
    public long getTaskTime() {
        return getSeconds();
    }
}
