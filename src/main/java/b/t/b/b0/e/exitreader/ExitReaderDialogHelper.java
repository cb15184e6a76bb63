/*
 * Loads the exit-reader gold-coin pop-up settings from launch config and, once enabled, subscribes
 * to reading-time events on the message bus. The constructor registers for config delivery, and
 * onConfigData copies the fields, logs them and registers for bus events only when the pop-up is
 * needed.
 */
package b.t.b.b0.e.exitreader;

import app.image.LogUtils2;
import app.startup.BusinessInitHelper;
import reader.event.ReaderTimeEvent;
import app.shared.outline.common.Outline;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.FinishTalveTixGoldCoinPopConf;

import java.util.List;

/**
 * Reads the exit-reader pop-up config and listens to reading time events once it is enabled.
 */
public final class ExitReaderDialogHelper implements BusinessInitHelper.ConfigCallback {

    public boolean enabled;
    /**
     * Until config arrives the helper is disabled, the minimum read time is 3 minutes and the book
     * list is null.
     */
    public int minReadItemMinute = 3;
    public List<String> bookIdList;

    public ExitReaderDialogHelper() {
        BusinessInitHelper.INSTANCE.addConfigCallback(this);
    }


    @Override
    public void onConfigData(ConfigData configData) {
        FinishTalveTixGoldCoinPopConf exitConf = configData.finishTalveTixGoldCoinPopConfig;
        // A config without this section leaves all current values unchanged and registers nothing.
        if (exitConf != null) {
            this.bookIdList = exitConf.bookIdList;
            this.minReadItemMinute = exitConf.minReadItemMinute;
            this.enabled = exitConf.needPop;
            StringBuilder sb = Outline.newBuilderWithText("onLaunchConfigDataCallback enable=").append(this.enabled)
                    .append(" minReadItemMinute=").append(this.minReadItemMinute).append(" bookIdList:[");
            List<String> list = this.bookIdList;
            LogUtils2.infoLogAlt("ExitReaderDialogHelper",
                    Outline.appendCharAndBuild(sb, list != null ? kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", null) : null, ']'));

            // Bus registration happens only here, so onReaderTimeCountCallback receives nothing
            // until an enabled config is delivered.
            if (enabled) {
                BusProvider.register(this);
            }
        }
    }


    @Subscriber
    public final void onReaderTimeCountCallback(ReaderTimeEvent event) {
        LogUtils2.debugLogAlt("ExitReaderDialogHelper", "onReaderTimeCountCallback " + event);
    }

}
