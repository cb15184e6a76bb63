package lib.novel.feature.social.comment.rpc

import com.fenrivel.novel.rpc.model.DiggRsponse
import io.reactivex.functions.Function

/** The comment RPC steps under the names the topic view model chains them by. */
object RpcServerProxy {
    /** Saves the last interaction time and passes the digg response on (app.social.comment.rpc.DiggResponseMapper). */
    @JvmField
    val DiggResponseMapper: Function<DiggRsponse, DiggRsponse> =
        Function { app.social.comment.rpc.DiggResponseMapper.INSTANCE.apply(it) as DiggRsponse }
}
