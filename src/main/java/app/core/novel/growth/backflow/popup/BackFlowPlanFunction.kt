package app.core.novel.growth.backflow.popup

import app.backflow.pop.PlanRequestFlatMapper
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Fetches the back-flow plan for the emitted request, through the back-flow pop's flat mapper. */
class BackFlowPlanFunction(request: GetCommonPlanRequest) : Function<GetCommonPlanRequest, ObservableSource<Any>> {
    private val mapper = PlanRequestFlatMapper<Any, Any>(request)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: GetCommonPlanRequest): ObservableSource<Any> = mapper.apply(t) as ObservableSource<Any>
}
