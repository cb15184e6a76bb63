package com.bytedance.lynx.hybrid;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.LynxView;
import com.lynx.tasm.LynxViewClient;

import java.util.concurrent.CopyOnWriteArrayList;

import b.k.j.v_2;
import dorveza.LynxKitInitParams;
import dorveza.context.BaseContext;
import dorveza.view.KitView;
import dorveza.view.LynxRenderSession;

/**
 * One Lynx page inside a hybrid container: the Lynx view built from the builder, the params and
 * context it was made with, and the clients handed to it. The Lynx engine is a stand-in here, so
 * no page renders in the view.
 */
public class LynxKitView implements KitView, app.hybrid.kit.KitView {
    private final CopyOnWriteArrayList<LynxViewClient> clients = new CopyOnWriteArrayList<>();
    private BaseContext hybridContext;
    private LynxView view;
    public v_2 builder;
    public LynxKitInitParams params;
    public LynxRenderSession renderSession;

    public LynxKitView() {
    }

    public LynxKitView(Context context, BaseContext hybridContext, v_2 builder, LynxKitInitParams params, LynxRenderSession renderSession) {
        this.hybridContext = hybridContext;
        this.builder = builder;
        this.params = params;
        this.renderSession = renderSession;
        this.view = new LynxView(context);
        if (hybridContext != null) {
            hybridContext.kitView = this;
        }
    }

    public void addLynxViewClient(LynxViewClient client) {
        if (client != null && !clients.contains(client)) {
            clients.add(client);
        }
    }

    public void removeLynxViewClient(LynxViewClient client) {
        clients.remove(client);
    }

    @Override
    public BaseContext getHybridContext() {
        return hybridContext;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void destroy(boolean clearContext) {
        clients.clear();
        if (clearContext && hybridContext != null && hybridContext.kitView == this) {
            hybridContext.kitView = null;
        }
    }
}
