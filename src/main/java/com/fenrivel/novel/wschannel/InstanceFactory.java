package com.fenrivel.novel.wschannel;

import z.x.b.Function0;
import z.x.c.Lambda;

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
