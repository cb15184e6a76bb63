// Stand-in for com.bytedance.common.jato.JatoXLConfig (the VM tuning library's configuration), written from its callers.
package com.bytedance.common.jato;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class JatoXLConfig {
    public Context mContext;
    public ExecutorService mExecuteService;
    public Object mMonitor;
}
