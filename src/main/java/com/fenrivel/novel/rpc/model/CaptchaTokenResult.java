/*
 * Carries a single captcha token string under the JSON key token; it stays null if absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CaptchaTokenResult implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    public String token;
}
