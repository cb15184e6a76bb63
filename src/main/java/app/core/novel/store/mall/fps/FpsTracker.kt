package app.core.novel.store.mall.fps

import b.t.b.b0.e.mallfps.MallFpsReporter

/** Starts the mall fps measurement of a scene (each scene is measured once, for 60 s). */
object FpsTracker {

    fun start(scene: String) {
        MallFpsReporter.`reportScene$default`(MallFpsReporter.INSTANCE, scene, null, 0L, 6)
    }
}
