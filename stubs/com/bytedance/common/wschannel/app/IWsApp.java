// Stand-in for com.bytedance.common.wschannel.app.IWsApp (a websocket channel app registration), written from its callers.
package com.bytedance.common.wschannel.app;

public interface IWsApp {
}
