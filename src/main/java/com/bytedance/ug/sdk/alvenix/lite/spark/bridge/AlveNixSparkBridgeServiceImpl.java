/*
 * Implements ISparkBridgeService with a fixed list of 19 bridge method classes. These cover login
 * state and login, user and app info, opening a schema, events and logs, clipboard copy, network
 * requests, closing the view, sharing, key-value storage, loading state and toasts. One entry,
 * CommonBridgeMethod, comes from a different package than the rest.
 */
package com.bytedance.ug.sdk.alvenix.lite.spark.bridge;

import app.alvenix.bridge.methods.AppInfoMethod;
import app.alvenix.bridge.methods.CloseViewMethod;
import lib.sdk.ug.modules.luckycat.lite.spark.bridge.methods.CommonBridgeMethod;
import app.alvenix.bridge.methods.CopyToClipboardMethod;
import app.alvenix.bridge.methods.FinishLoadingMethod;
import app.alvenix.bridge.methods.GetStorageMethod;
import app.alvenix.bridge.methods.IsLoginMethod;
import app.alvenix.bridge.methods.LoginMethod;
import app.alvenix.bridge.methods.OpenSchemaMethod;
import app.alvenix.bridge.methods.RemoveStorageMethod;
import app.alvenix.bridge.methods.RequestNetwork;
import app.alvenix.bridge.methods.SendLog;
import app.alvenix.bridge.methods.SendEvent;
import app.alvenix.bridge.methods.SetStorage;
import app.alvenix.bridge.methods.Share;
import app.alvenix.bridge.methods.SharePage;
import app.alvenix.bridge.methods.ShowLoading;
import app.alvenix.bridge.methods.ShowToast;
import app.alvenix.bridge.methods.UserInfo;

import app.sdk.xbridge.core.BridgeAccessType;

import com.bytedance.ug.sdk.alvenix.lite.spark.api.service.ISparkBridgeService;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AlveNixSparkBridgeServiceImpl implements ISparkBridgeService {
    @Override
    public List<Class<? extends BridgeAccessType>> getXBridgeMethods() {
        // The list holds Class objects, not instances, and is rebuilt from a new array on every
        // call, in this order; supporting another bridge method means adding its class to this
        // array.
        List<Class<? extends BridgeAccessType>> methods = CollectionsKt.listOf(new Class[]{
            IsLoginMethod.class,
            LoginMethod.class,
            UserInfo.class,
            AppInfoMethod.class,
            OpenSchemaMethod.class,
            SendEvent.class,
            SendLog.class,
            CopyToClipboardMethod.class,
            RequestNetwork.class,
            CloseViewMethod.class,
            CommonBridgeMethod.class,
            SharePage.class,
            Share.class,
            SetStorage.class,
            GetStorageMethod.class,
            RemoveStorageMethod.class,
            ShowLoading.class,
            FinishLoadingMethod.class,
            ShowToast.class
        });
		return methods;
    }
}
