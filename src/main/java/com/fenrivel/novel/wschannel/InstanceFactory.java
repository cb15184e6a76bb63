/*
 * Supplies the no-argument function that the manager's lazy holder calls; each invoke builds a new
 * WsChannelManager, so the single instance depends on that holder.
 */
package com.fenrivel.novel.wschannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 延迟创建 {@link WsChannelManager} 单例
 */
public final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory instance = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new WsChannelManager();
    }
}
