package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Apart from the two booleans, every field is a long that reads 0 when unset.
 */
@RpcKeep
public class CaptchaCheckResult implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @b_2("captcha_backend_version")
    public long captchaBackendVersion;

    @b_2("captcha_env_check")
    public long captchaEnvCheck;

    @b_2("captcha_fe_version")
    public long captchaFeVersion;

    @b_2("captcha_feature_results_mark")
    public long captchaFeatureResultsMark;

    @b_2("captcha_feature_results")
    public long captchaFeatureResults;

    @b_2("captcha_feature_version")
    public long captchaFeatureVersion;

    @b_2("captcha_fingerprint")
    public long captchaFingerprint;

    @b_2("captcha_hash_version")
    public long captchaHashVersion;

    /**
     * captchaIsValid defaults to false, so an unset result reads as not valid.
     */
    @b_2("captcha_is_valid")
    public boolean captchaIsValid;

    @b_2("captcha_params_check")
    public boolean captchaParamsCheck;

    @b_2("captcha_timestamp")
    public long captchaTimestamp;
}
