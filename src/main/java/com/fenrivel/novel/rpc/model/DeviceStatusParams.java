package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DeviceStatusParams implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("PermissionStatus")
    public PermissionStatus permissionStatus;
    @b_2("RestrictedMode")
    public RestrictedMode restrictedMode;
    /**
     * Reads false when unassigned.
     */
    @b_2("StrictRestrictedMode")
    public boolean strictRestrictedMode;
    /**
     * This is a plain long, unlike the enum types of the two fields above.
     */
    @b_2("LocationMode")
    public long locationMode;
}
