/*
 * Receives episode click info through onBindEpisode; EpisodeHolderFactory hands one instance to
 * every EpisodeViewHolder it creates.
 */
package app.shortvideo.episode.holder;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory;

/**
 * 短剧Holder交互事件监听
 */
public interface EpisodeHolderListener {

    void onBindEpisode(LordeRexEpisodeHolderFactory.EpisodeItemClickInfo clickInfo);
}
