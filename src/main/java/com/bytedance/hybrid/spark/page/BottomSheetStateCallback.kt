/*
 * Relays slide and state changes of a SparkPopup's bottom sheet to the page and to extensions.
 * Each callback first forwards to the sheet handle's own callback when
 * callOriginBottomSheetCallback is set. It then does its own work and ends by dispatching an
 * action through the popup's extensionRuntime. State changes also reset the keyboard observer,
 * lock the sheet at full screen if configured, and send state events to the kit view.
 * popup.currentSlideStateFlag makes sure each expanded or normal state is announced once per
 * entry.
 */
package com.bytedance.hybrid.spark.page

import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.anim.BottomSheetBehavior
import dorveza.log.HybridLogger
import dorveza.log.LogLevel
import app.spark.lifecycle.PopupTouchAction
import app.spark.lifecycle.PopupVisibilityAction
import hybrid.tools.base.collection.singletonListOf
import org.json.JSONObject

class BottomSheetStateCallback(
    private val popup: SparkPopup,
    private val container: ViewGroup,
    private val behavior: BottomSheetBehavior<*>,
    private val callOriginBottomSheetCallback: Boolean) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Runs for every slide step, so extensions get one PopupTouchAction and one log line per
     * reported offset.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (callOriginBottomSheetCallback) {
            val callback = popup.sheetHandle?.bottomSheetCallback
            callback?.onSlide(bottomSheet, slideOffset)

        }
        val catower = popup.extensionRuntime
        catower.dispatch(popup, PopupTouchAction(bottomSheet, slideOffset))
        val state = "popup onSlide offset: $slideOffset"
        HybridLogger.printLog(
            "DorveZa-SparkActivity",
            "$state containerId:${popup.spark?.containerId}",
            LogLevel.INFO
        )
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (callOriginBottomSheetCallback) {
            val callback = popup.sheetHandle?.bottomSheetCallback
            callback?.onStateChanged(bottomSheet, newState)
        }
        // 3 is the expanded (full screen) state
        if (popup.bottomSheetBehavior.state == 3 && newState != 3 ||
            popup.bottomSheetBehavior.state != 3 && newState == 3) {
            // Reached when exactly one of the behavior's state and newState is 3. If both are 3 or
            // neither is, the observer is left alone.
            popup.keyboardObserver(false)
        }

        // Only 3, 4 and 1 produce a status name. Any other state gives null, so no
        // popupStatusChange event or log line is sent for it.
        val state = when (newState) {
            3 -> "enterFullScreen"
            4 -> "enterHalfScreen"
            // 1: the user started dragging the sheet
            1 -> {
                // The behavior's state decides which status a drag reports: 3 gives
                // leaveFullScreen, and anything else gives leaveHalfScreen.
                if (popup.bottomSheetBehavior.state == 3) {
                    "leaveFullScreen"
                } else {
                    "leaveHalfScreen"
                }
            }
            else -> null
        }
        if (newState == 3) {
            // With lockOnFullScreen, the sheet can no longer be hidden once expanded, and its
            // handle is taken out of the layout.
            if (popup.popupParams.lockOnFullScreen) {
                behavior.t = false
                behavior.setHideable(false)
                popup.sheetHandle?.visibility = View.GONE
            }
            // The flag stops a repeated 3 from sending a second onEnterExpandState. Only a change
            // to 4 in between allows it again, and the same holds the other way round.
            if (popup.currentSlideStateFlag != 3) {
                popup.currentSlideStateFlag = 3
                popup.sparkFragment?.sparkView?.kitView?.sendEventByJson(
                        "onVariableHeightStateChanged",
                    JSONObject()
                            .apply {
                                put("state", "onEnterExpandState")
                                // A missing url or container id is sent as an empty string rather
                                // than left out.
                                put("url", popup.spark?.url ?: "")
                                put("container_id", popup.spark?.containerId ?: "")
                            }
                )
            }
        } else if (newState == 4) {
            if (popup.currentSlideStateFlag != 4) {
                popup.currentSlideStateFlag = 4
                popup.sparkFragment?.sparkView?.kitView?.sendEventByJson(
                        "onVariableHeightStateChanged",
                    JSONObject()
                            .apply {
                                put("state", "onEnterNormalState")
                                put("url", popup.spark?.url ?: "")
                                put("container_id", popup.spark?.containerId ?: "")
                            }
                )
            }
        }
        if (state != null) {
            HybridLogger.printLog(
                "DorveZa-SparkActivity",
                "popup state changed: $state containerId:${popup.spark?.containerId}",
                LogLevel.INFO
            )
            // The status object is wrapped in a one-element list for sendEvent.
            popup.sparkFragment?.sparkView?.kitView?.sendEvent(
                "popupStatusChange",
                JSONObject().apply { put("status", state) }.singletonListOf()
            )
        }
        // 5: the sheet has been hidden
        if (newState == 5) {
            // The hidden state closes the popup, passing false to onBottomDismiss.
            popup.onBottomDismiss(false)
        }
        // Extensions receive every new state, including those with no status name, after the page
        // events above have been sent.
        val catower = popup.extensionRuntime
        catower.dispatch(popup, PopupVisibilityAction(bottomSheet, newState))
    }
}
