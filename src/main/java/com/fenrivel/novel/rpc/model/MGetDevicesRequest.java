/*
 * Request carrying a list of device ids under the key dids, the field's own name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetDevicesRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Boxed Long elements, so a JSON null entry becomes a null element.
     */
    public List<Long> dids;
}
