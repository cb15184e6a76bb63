/*
 * Builds catalog-panel rows for a list of episodes: the factory inflates each row and hands it an
 * EpisodeClickListener, and each holder styles itself from the episode's availability, online,
 * status and free fields. refreshState runs on every bind and again whenever the animation view is
 * attached to a window, so a row re-attached after scrolling is restyled from its current data. A
 * click on a row reaches the listener as an EpisodeItemClickInfo, the same type
 * FullScreenDataAdapter.onEvent reads, carrying the episode and the holder's adapter position.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import app.video.model.VideoEpisode
import app.lorderex.service.ShortVideoServices
import lorderex.delegate.service.PlayerRuntimeDelegate
import lorderex.delegate.service.SeriesPlayerDelegate
import lorderex.delegate.player.PlayerInfoDelegate
import app.player.api.LayerFactory
import app.player.api.view.ViewHolderFactory
import app.lorderex.util.VideoDetailParser
import app.common.toast.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.belnevio.read.component.shortvideo.api.LordeRexApi
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.view.ScaleTextView

class LordeRexEpisodeHolderFactory(val listener: EpisodeClickListener) :
    ViewHolderFactory<VideoEpisode> {

    override fun createViewHolder(parent: ViewGroup): AbsRecyclerViewHolder<VideoEpisode> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_short_series_catalog_panel,
                    parent,
                    false
                )
        val holder = EpisodeListItemHolder(view, listener)
        return holder
    }

    interface EpisodeClickListener {
        fun onEpisodeClick(info: EpisodeItemClickInfo)
    }

    /**
     * position is the adapter position at click time. It can be RecyclerView.NO_POSITION (-1) if
     * the holder is not bound.
     */
    data class EpisodeItemClickInfo(val videoData: VideoEpisode?, val position: Int)

    class EpisodeListItemHolder(itemView: View, listener: EpisodeClickListener) :
        AbsRecyclerViewHolder<VideoEpisode>(itemView) {
        private val indexText: ScaleTextView
        private val animationView: LottieAnimationView
        private val episodeHelper = VideoDetailParser()
        /**
         * Picks colour resource ids, then resolves them through the application's resources. A
         * null item leaves the row unchanged.
         */
        fun refreshState(item: VideoEpisode?) {
            if (item == null) {
                return
            }

            // Defaults that both branches below overwrite or keep.
            var textColor: Int = R.color.color_000000_70
            var bgColor: Int = R.color.color_000000_03
            SeriesPlayerDelegate.INSTANCE.isSameSource(item.name.orEmpty(), (item.id.orEmpty()))
            if (item.isAvailable) {
                textColor = R.color.brand_color
                bgColor = R.color.brand_color_08
                indexText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                animationView.visibility = View.VISIBLE

                // An online item fades the animation view in over 100 ms before calling playAnimation().
                // Otherwise, status 2 calls pauseAnimation().
                if (item.isOnline) {
                    val alphaAnim = AlphaAnimation(0f, 1f)
                    alphaAnim.duration = 100
                    animationView.startAnimation(alphaAnim)
                    animationView.playAnimation()
                } else if (item.status == 2) {
                    animationView.pauseAnimation()
                }
            } else {
                // Landscape example: a paid episode with a nonzero stored value for its id counts
                // as played and gets 40% text, and with 0 it gets full colour. Free episodes get
                // 20% text in either orientation.
                if (PlayerInfoDelegate.INSTANCE.isLandscape()) {
                    if (item.free) {
                        textColor = R.color.color_000000_20
                    } else {
                        val isPlayed =
                            PlayerRuntimeDelegate.INSTANCE.delegate
                                .getLong(item.id) != 0L
                        textColor = if (isPlayed) R.color.color_000000_40 else R.color.color_000000
                    }
                } else {
                    textColor = if (item.free) R.color.color_000000_20 else R.color.color_000000_70
                }

                bgColor = R.color.color_000000_03
                indexText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                animationView.visibility = View.GONE
                // A hidden animation view is also paused, so it does not keep running while out of
                // sight.
                animationView.pauseAnimation()
            }
            val background = itemView.background
            // Only a GradientDrawable background is recoloured; any other background keeps its own
            // colour.
            if (background is GradientDrawable) {
                background.setColor(
                    ShortVideoServices.getApplication()
                        .resources.getColor(bgColor)
                )
            }
            indexText.setTextColor(
                ShortVideoServices.getApplication()
                    .resources.getColor(textColor)
            )
        }

        /**
         * The title is formatted from the episode's duration field. Null data leaves whatever the
         * recycled row showed before.
         */
        override fun onBind(data: VideoEpisode?, position: Int) {
            data?.let {
                indexText.text = getItemContext().getString(
                    R.string.series_eposide_title,
                    it.duration.toString()
                )

                refreshState(it)
            }
        }

        init {
            indexText = itemView.findViewById(R.id.tv_episode_index)
            animationView = itemView.findViewById(R.id.animator)
            animationView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                // Uses the holder's currently bound data, so a re-attached row is restyled without
                // a new bind.
                override fun onViewAttachedToWindow(v: View) {
                    refreshState(data)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            val clickListener =
                View.OnClickListener { v: View? ->
                    // 检查RecyclerView是否正在滚动中
                    if (itemView.parent is RecyclerView) {
                        val recView = itemView.parent as RecyclerView
                        if (recView.scrollState != 0) {
                            // 滚动中不响应点击
                            return@OnClickListener
                        }
                    }

                    // Only items explicitly marked unavailable continue. Available items and null
                    // data end the click here.
                    val isUnavailable = data?.isAvailable == false
                    if (!isUnavailable) {
                        return@OnClickListener
                    }

                    // Free unavailable episodes only show a toast; all others are passed to the
                    // listener with the current adapter position.
                    if (data?.free == true) {
                        ToastUtils.showResText(R.string.series_video_cannot_play)
                    } else {
                        data?.let {
                            listener.onEpisodeClick(EpisodeItemClickInfo(data, getAdapterPosition()))
                        }
                    }
                }

            itemView.setOnClickListener(clickListener)


            val iLayerFactory = LordeRexApi.inst().docker.getService(
                LayerFactory::class.java
            )

            iLayerFactory.createControlLayer(
                itemView.context,
                null,
                null
            )
        }
    }
}
