package app.bridge.result

import app.bridge.methods.LoadingFinishTimeMethod.LoadingFinishTimeParams
import org.json.JSONObject

class LoadingFinishParams(
    override val path: String,
    override val type: String,
    override val time: Long,
    override val isBeforeReq: Boolean
) : LoadingFinishTimeParams {

    /**
     * Always empty; only toJSON carries the fields.
     */
    override fun convert(): Map<String, Any> {
        return emptyMap()
    }

    /**
     * Keys match the names jsbHandle reads from the bridge parameters.
     */
    override fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("time", time)
            put("path", path)
            put("type", type)
            put("isBeforeReq", isBeforeReq)
        }
    }
}
