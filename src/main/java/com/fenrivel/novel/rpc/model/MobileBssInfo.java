/*
 * Holds one mobile cell reading: a current flag, a RadioType, a network type string, numeric cell
 * fields as longs and a position as doubles, each under its upper-case JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** mobile info */
@RpcKeep
public class MobileBssInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Primitive fields take defaults when their keys are missing: false for this flag, 0 for the
     * longs and 0.0 for LAT and LNG, so an absent value cannot be told from a real zero.
     */
    @SerializedName("IsCurrent")
    public boolean isCurrent;
    @SerializedName("RadioType")
    public RadioType radioType;
    @SerializedName("MCC")
    public long mCC;
    @SerializedName("MNC")
    public long mNC;
    @SerializedName("BID")
    public long bID;
    @SerializedName("SID")
    public long sID;
    @SerializedName("NID")
    public long nID;
    @SerializedName("PCI")
    public long pCI;
    @SerializedName("CI")
    public long cI;
    @SerializedName("BW")
    public long bW;
    @SerializedName("RSSI")
    public long rSSI;
    @SerializedName("LAC")
    public long lAC;
    @SerializedName("TAC")
    public long tAC;
    @SerializedName("BSSS")
    public long bSSS;
    /**
     * LAT and LNG are doubles, while every other numeric field here is a long.
     */
    @SerializedName("LAT")
    public double lAT;
    @SerializedName("LNG")
    public double lNG;
    @SerializedName("PSC")
    public long pSC;
    @SerializedName("NetworkType")
    public String networkType;
    @SerializedName("EARFCN")
    public long eARFCN;
    @SerializedName("NCI")
    public long nCI;
    @SerializedName("CellID")
    public long cellID;
    @SerializedName("CID")
    public long cID;
}
