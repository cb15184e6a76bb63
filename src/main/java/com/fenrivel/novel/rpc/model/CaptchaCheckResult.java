/*
 * Reports a captcha check: version numbers for backend, front end, feature and hash, feature
 * results and their mark, a fingerprint and timestamp, an environment check value, and two
 * booleans for validity and params check.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CaptchaCheckResult implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("captcha_backend_version")
    public long captchaBackendVersion;

    @SerializedName("captcha_env_check")
    public long captchaEnvCheck;

    @SerializedName("captcha_fe_version")
    public long captchaFeVersion;

    @SerializedName("captcha_feature_results_mark")
    public long captchaFeatureResultsMark;

    @SerializedName("captcha_feature_results")
    public long captchaFeatureResults;

    @SerializedName("captcha_feature_version")
    public long captchaFeatureVersion;

    @SerializedName("captcha_fingerprint")
    public long captchaFingerprint;

    @SerializedName("captcha_hash_version")
    public long captchaHashVersion;

    /**
     * Primitive booleans, so this and captchaParamsCheck read false when the key is missing, which
     * cannot be told apart from an explicit false.
     */
    @SerializedName("captcha_is_valid")
    public boolean captchaIsValid;

    @SerializedName("captcha_params_check")
    public boolean captchaParamsCheck;

    @SerializedName("captcha_timestamp")
    public long captchaTimestamp;
}
