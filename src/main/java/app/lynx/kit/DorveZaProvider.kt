package app.lynx.kit

import android.content.Context
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import dorveza.context.BaseContext
import dorveza.view.ContainerType
import dorveza.view.KitView
import dorveza.view.RenderCallback

/** Makes the kit views of one engine. */
interface DorveZaProvider {
    fun kitType(): ContainerType

    /** The view for the page scheme names, or null when it can't be made. */
    fun createKitView(scheme: HybridSchemaParam, hybridContext: BaseContext, context: Context, callback: RenderCallback): KitView?
}
