/*
 * Analytics helper for the login flow. Steps are timed through a shared static map: markStepStart
 * stores the current time under a step name. reportStepSuccess or reportStepFailure later sends a
 * "phone_login_status" event with the elapsed step_time, a success flag and the static retry
 * count. reportLoginResult sends a separate "login_result" event, and classifyError turns an error
 * code into one of three category strings. Every reporting path catches and drops exceptions, so
 * reporting errors never reach the login flow.
 */
package app.login.phone.stats;

import analytics.event.Params;
import app.report2.ReportManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录事件追踪工具类
 */
public final class LoginEventTracker {

    public static final LoginEventTracker INSTANCE = new LoginEventTracker();
    /**
     * Second name for the same single instance.
     */
    public static final LoginEventTracker instance = INSTANCE;

    /**
     * 登录来源
     */
    public static String loginFrom;

    /**
     * 重试点击次数 - 用于记录用户重试次数
     */
    public static int retryClickTimes;

    /**
     * Keyed by step name. A later markStepStart with the same name overwrites the time. Reporting
     * does not remove the entry, so a second report for a step measures from the same start.
     */
    public static Map<String, Long> stepStartTimeMap = new LinkedHashMap<>();

    /**
     * 标记步骤开始
     *
     * @param stepName 步骤名称
     */
    public void markStepStart(String stepName) {
        stepStartTimeMap.put(stepName, System.currentTimeMillis());
    }

    /**
     * 上报步骤成功事件（使用埋点层 step_time）
     *
     * @param page_name 页面名称
     * @param action 动作名称
     * @param stepName 步骤名称
     */
    public void reportStepSuccess(String page_name, String action, String stepName) {
        Long startTime = stepStartTimeMap.get(stepName);
        // If markStepStart was not called first for this name, nothing is sent and the method
        // returns silently.
        if (startTime != null && startTime > 0) {
            try {
                Params params = new Params();
                params.put("action", action);
                params.put("page_name", page_name);
                params.put("step_name", stepName);
                // Example: a start at 1,000 ms reported at 1,750 ms gives a step_time of 750.
                long stepTime = System.currentTimeMillis() - startTime;
                params.put("step_time", stepTime);
                params.put("success", 1);
                // Read from the static field at report time, so it reflects the last value written
                // before this call.
                params.put("retry_click_times", retryClickTimes);
                ReportManager.onReportEvent("phone_login_status", params);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 带默认参数的步骤失败上报：mask 中对应位置位的可选参数不上报（第 4 位为错误码，其后依次为其余可选参数）
     *
     * @param tracker 上报实例
     * @param page_name 页面名称
     * @param action 动作名称
     * @param stepName 步骤名称
     * @param errorCode 错误码（可选）
     * @param mask 默认参数掩码
     */
    public static void reportStepFailure$default(LoginEventTracker tracker, String page_name, String action,
                                                 String stepName, Integer errorCode, String error_msg,
                                                 Integer detail_error_code, String detail_error_msg,
                                                 String log_id, int mask) {
        // Each mask bit blanks one optional argument: 8 errorCode, 16 error_msg, 32
        // detail_error_code, 64 detail_error_msg, 128 log_id. Example: mask 136 (8 + 128) drops
        // the error code and log id but keeps error_msg and both detail fields.
        tracker.reportStepFailure(page_name, action, stepName, (mask & 8) != 0 ? null : errorCode,
                (mask & 16) != 0 ? null : error_msg, (mask & 32) != 0 ? null : detail_error_code,
                (mask & 64) != 0 ? null : detail_error_msg, (mask & 128) != 0 ? null : log_id);
    }

    /**
     * 上报步骤失败事件（使用埋点层 step_time）
     *
     * @param page_name 页面名称
     * @param action 动作名称
     * @param stepName 步骤名称
     * @param errorCode 错误码（可选）
     * @param error_msg 错误消息（可选）
     * @param detail_error_code 详细错误码（可选）
     * @param detail_error_msg 详细错误消息（可选）
     * @param log_id 日志ID（可选）
     */
    public void reportStepFailure(String page_name, String action, String stepName,
                                   Integer errorCode, String error_msg,
                                   Integer detail_error_code, String detail_error_msg,
                                   String log_id) {
        Long startTime = stepStartTimeMap.get(stepName);
        // Same precondition as for success: with no recorded start, no event is sent.
        if (startTime != null && startTime > 0) {
            try {
                Params params = new Params();
                params.put("action", action);
                params.put("page_name", page_name);
                params.put("step_name", stepName);
                long stepTime = System.currentTimeMillis() - startTime;
                params.put("step_time", stepTime);
                params.put("success", 0);
                params.put("retry_click_times", retryClickTimes);
                // Each optional field is added only when non-null, so absent values are left out
                // of the event entirely.
                if (errorCode != null) {
                    params.put("error_code", errorCode.intValue());
                }
                if (error_msg != null) {
                    params.put("error_msg", error_msg);
                }
                if (detail_error_code != null) {
                    params.put("detail_error_code", detail_error_code.intValue());
                }
                if (detail_error_msg != null) {
                    params.put("detail_error_msg", detail_error_msg);
                }
                if (log_id != null) {
                    params.put("log_id", log_id);
                }
                ReportManager.onReportEvent("phone_login_status", params);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 根据错误码分类错误类型
     *
     * @param errorCode 错误码
     * @return 错误类型（network_failure/user_stop/input_wrong）
     */
    public String classifyError(Integer errorCode) {
        // A null code yields null.
        if (errorCode == null) {
            return null;
        }
        // Example: -1001 and -1004 give "user_stop", 1075 gives "input_wrong", and -1 or 0 give
        // "network_failure". Any other code below 100 is treated as a network failure.
        switch (errorCode) {
            case -1004:
            case -1001:
                return "user_stop";
            default:
                if (errorCode >= 100) {
                    return "input_wrong";
                } else {
                    return "network_failure";
                }
        }
    }

    /**
     * 上报登录结果
     *
     * @param login_type 登录类型
     * @param success 是否成功
     * @param fail_type 失败类型（可选）
     */
    public void reportLoginResult(String login_type, boolean success, String fail_type) {
        try {
            Params params = new Params();
            // login_from is left out when loginFrom was never set; fail_type likewise appears only
            // when given.
            if (loginFrom != null) {
                params.put("login_from", loginFrom);
            }
            params.put("login_type", login_type);
            params.put("result", success ? "success" : "fail");
            if (fail_type != null) {
                params.put("fail_type", fail_type);
            }
            ReportManager.onReportEvent("login_result", params);
        } catch (Exception e) {
        }
    }
}
