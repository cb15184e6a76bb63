/*
 * Launch task that passes the application to the Spark init delegator. It reports itself enabled
 * only when the launch experiment helper's Spark init switch is on.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.hybrid.spark.i.SparkInitDelegator;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

public final class SparkInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        SparkInitDelegator.INSTANCE.init(application);
    }

    @Override
    public Boolean isEnabled() {
        return LaunchExperimentHelper.Companion.getInstance().getSparkInitEnable();
    }
}
