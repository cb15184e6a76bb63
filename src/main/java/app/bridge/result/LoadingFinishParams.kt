/*
 * Holds loading-finish parameters already read out of a bridge call, so the typed handler can be
 * invoked directly with fixed values.
 */
package app.bridge.result

import app.bridge.methods.LoadingFinishTimeMethod.LoadingFinishTimeParams
import org.json.JSONObject

class LoadingFinishParams(
    private val path: String,
    private val type: String,
    private val time: Long,
    private val isBeforeReq: Boolean
) : LoadingFinishTimeParams {
    override fun getPath(): String = path
    override fun getType(): String = type
    /**
     * The stored Long is returned as a Number to fit the interface.
     */
    override fun getTime(): Number = time
    override fun isBeforeReq(): Boolean = isBeforeReq

    /**
     * Yields no entries, so only toJSON exposes the four fields, under their own names.
     */
    override fun convert(): Map<String, Any> {
        return emptyMap()
    }

    override fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("time", time)
            put("path", path)
            put("type", type)
            put("isBeforeReq", isBeforeReq)
        }
    }
}
