/*
 * Declares no instance fields, so Gson writes it as an empty JSON object and ignores any keys it
 * receives.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OmegaRecordResponse implements Serializable
{
	private static final long serialVersionUID = 0L;
	private static Class<?> fieldTypeClassRef = ParamType.class;
}
