// Stand-in for the Lynx hybrid SDK's kit view (one Lynx page inside a hybrid container); written
// from its callers. No Lynx page renders here: the view only keeps the clients handed to it.
package com.bytedance.lynx.hybrid;

import app.hybrid.kit.KitView;

import com.lynx.tasm.LynxViewClient;

import java.util.concurrent.CopyOnWriteArrayList;

public class LynxKitView implements KitView {
    private final CopyOnWriteArrayList<LynxViewClient> clients = new CopyOnWriteArrayList<>();

    public void addLynxViewClient(LynxViewClient client) {
        if (client != null && !clients.contains(client)) {
            clients.add(client);
        }
    }

    public void removeLynxViewClient(LynxViewClient client) {
        clients.remove(client);
    }
}
