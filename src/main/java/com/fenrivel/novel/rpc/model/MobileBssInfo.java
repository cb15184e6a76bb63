package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** mobile info */
@RpcKeep
public class MobileBssInfo implements Serializable {
    /**
     * Every numeric field is primitive, so an unset one reads 0 or 0.0, just like a measured zero.
     * Only networkType and radioType stay null until set.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("IsCurrent")
    public boolean isCurrent;
    @b_2("RadioType")
    public RadioType radioType;
    @b_2("MCC")
    public long mCC;
    @b_2("MNC")
    public long mNC;
    @b_2("BID")
    public long bID;
    @b_2("SID")
    public long sID;
    @b_2("NID")
    public long nID;
    @b_2("PCI")
    public long pCI;
    @b_2("CI")
    public long cI;
    @b_2("BW")
    public long bW;
    @b_2("RSSI")
    public long rSSI;
    @b_2("LAC")
    public long lAC;
    @b_2("TAC")
    public long tAC;
    @b_2("BSSS")
    public long bSSS;
    @b_2("LAT")
    public double lAT;
    @b_2("LNG")
    public double lNG;
    @b_2("PSC")
    public long pSC;
    @b_2("NetworkType")
    public String networkType;
    @b_2("EARFCN")
    public long eARFCN;
    @b_2("NCI")
    public long nCI;
    @b_2("CellID")
    public long cellID;
    @b_2("CID")
    public long cID;
}
