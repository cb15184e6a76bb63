/*
 * Keeps one instance per service class in a concurrent map keyed by class. The map is filled
 * eagerly when a docker is constructed. The init block registers sixteen key-to-implementation
 * pairs, each built by reflection at that point, so creating a SeriesDocker creates every service.
 * get and its aliases return the stored instance cast to the requested type.
 */
package lorderex.docker

import app.player.api.QuestionnaireFragment as ActivityListener
import app.player.api.CollectionUtils
import app.player.api.PlayerApi as CustomViewFactory
import app.player.api.ImageLoader
import app.player.api.LayerFactory
import app.player.api.NetworkGradeService
import app.player.api.PlayerController
import app.player.api.PlayerInfoProvider
import app.player.api.PlayerLifecycle
import app.player.api.PlayerRuntime
import app.player.api.PreferenceProvider as PrefsProvider
import app.player.api.SeriesCardController
import app.player.api.TagLogger
import app.player.api.repository.SeriesRepository
import app.player.api.status.StatusQuery
import app.player.stub.DefaultCustomViewFactory
import app.player.stub.StubActivityListener
import app.player.stub.StubAppInitializer
import app.player.stub.StubListProvider
import app.player.stub.StubLifecycle
import app.player.stub.StubPrefsProvider
import app.player.stub.StubSeriesRepository
import app.series.docker.NoopFeatureFlags
import app.series.docker.RpcErrorHandler
import app.series.docker.SeriesExtraProvider
import app.series.docker.SeriesFeedbackPresenter
import app.series.docker.SeriesHost
import app.series.docker.SeriesLayerFactory
import app.series.docker.SeriesLogger
import app.series.docker.SeriesStatusListener
import app.series.docker.SeriesUiConfig
import app.settings.ssconfig.lazyUnsafe
import video.player.listener.LifecycleListener
import java.util.concurrent.ConcurrentHashMap

class SeriesDocker {

    /**
     * Created by DockerMap on first access, which is the init block's first register call; the
     * property is declared before init so its delegate already exists by then.
     */
    private val dockerMap: ConcurrentHashMap<Class<out LifecycleListener>, Any> by lazyUnsafe(DockerMap)

    /**
     * Registering a key again replaces the earlier instance, because the map put overwrites it.
     */
    init {
        register(TagLogger::class.java, SeriesLogger::class.java)
        register(SeriesRepository::class.java, StubSeriesRepository::class.java)
        register(ActivityService::class.java, SeriesHost::class.java)
        register(PrefsProvider::class.java, StubPrefsProvider::class.java)
        register(ImageLoader::class.java, SeriesExtraProvider::class.java)
        register(PlayerInfoProvider::class.java, SeriesUiConfig::class.java)
        register(CollectionUtils::class.java, StubListProvider::class.java)
        register(NetworkGradeService::class.java, RpcErrorHandler::class.java)
        register(ActivityListener::class.java, StubActivityListener::class.java)
        register(PlayerRuntime::class.java, StubAppInitializer::class.java)
        register(PlayerLifecycle::class.java, StubLifecycle::class.java)
        register(PlayerController::class.java, SeriesStatusListener::class.java)
        register(SeriesCardController::class.java, SeriesFeedbackPresenter::class.java)
        register(StatusQuery::class.java, NoopFeatureFlags::class.java)
        register(CustomViewFactory::class.java, DefaultCustomViewFactory::class.java)
        register(LayerFactory::class.java, SeriesLayerFactory::class.java)
    }

    // Instantiates the target through its first public constructor and stores it under the given key.
    fun <T : LifecycleListener> register(
        clas: Class<T>,
        target: Class<out T>
    ) {
        val clas2 = target
        val constructors = clas2.constructors
        // first() throws when the target has no public constructor, and newInstance with no
        // arguments throws unless that constructor takes none; getConstructors has no set order,
        // so a target should have just one public constructor.
        val first = constructors.first()
        val newInstance = first.newInstance()
        getMap()[clas] = newInstance
    }

    fun <T : LifecycleListener> get(clas: Class<T>): T {
        // This is an unchecked cast of whatever is stored under the key, so the requested type
        // must match what was registered for it.
        return getMap()[clas] as T
    }

    /**
     * Other names callers look services up by.
     */
    fun <T : LifecycleListener> getService(clas: Class<T>): T = get(clas)

    fun <T : LifecycleListener> locate(clas: Class<T>): T = get(clas)

    fun <T : LifecycleListener> getComponent(clas: Class<T>): T = get(clas)

    /**
     * Returns the live map itself, so changes made through it affect later lookups.
     */
    fun getComponents(): Map<Class<out LifecycleListener>, Any> = getMap()

    fun getMap(): ConcurrentHashMap<Class<out LifecycleListener>, Any> {
        return dockerMap
    }

    /**
     * Supplies an empty map as the lazy initializer for dockerMap.
     */
    internal object DockerMap : () -> ConcurrentHashMap<Class<out LifecycleListener>, Any> {
        override fun invoke(): ConcurrentHashMap<Class<out LifecycleListener>, Any> {
            return ConcurrentHashMap()
        }
    }
}
