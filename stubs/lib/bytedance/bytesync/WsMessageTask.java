// Stand-in for lib.bytedance.bytesync.WsMessageTask, which handles one sync message from the
// websocket channel on the sync dispatcher. The maker's sync protocol is not known here: the
// message is logged and dropped.
package lib.bytedance.bytesync;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import lib.bytedance.bytesync.log.SyncLog;

public final class WsMessageTask implements Runnable {
    public final WsChannelMsg msg;

    public WsMessageTask(WsChannelMsg msg) {
        this.msg = msg;
    }

    @Override
    public void run() {
        SyncLog.debug("drop sync message, logId: " + (msg == null ? null : msg.logId));
    }
}
