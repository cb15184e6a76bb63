package lib.novel.feature.social.comment.topic.repository

import com.fenrivel.novel.rpc.model.DiggRsponse
import io.reactivex.functions.Function

/** A digg response's code as an Int (app.topic.repository.DiggResponseMapper). */
object DiggResultMapper : Function<DiggRsponse, Int> {
    override fun apply(response: DiggRsponse): Int =
        app.topic.repository.DiggResponseMapper.INSTANCE.apply(response) as Int
}
