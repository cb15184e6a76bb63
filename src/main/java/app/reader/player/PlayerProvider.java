/*
 * Hands out one SwitchablePlayer for play type 0, keeping it in a static cache and reusing it
 * until it is released. Every other play type gets null.
 */
package app.reader.player;

import app.play.manager.player.Player;
import app.player.switchable.SwitchablePlayer;
import player.intercept.PlayInfoFactory;
import player.param.PlayerTypeParam;
import kotlin.jvm.internal.Intrinsics;

/**
 * 播放器创建工厂
 * 封装播放器创建逻辑，
 * 管理播放器缓存
 */
public final class PlayerProvider implements PlayInfoFactory {

	/**
	 * 缓存的切换器播放器对象
	 */
	public static SwitchablePlayer cachedPlayer;

	public static final PlayerProvider INSTANCE = new PlayerProvider();

	@Override
	public Player createPlayInfo(PlayerTypeParam playerTypeParam) {
		Intrinsics.checkNotNullParameter(playerTypeParam, "playerTypeParam");

		int playType = playerTypeParam.playType;
		SwitchablePlayer result = null;
		if (playType == 0) {
			SwitchablePlayer cached = cachedPlayer;
			if (cached != null) {
				// 已释放的缓存播放器不再复用
				if (!cached.isReleased()) {
					result = cached;
				}

				if (result != null) {
					return result;
				}
			}

			// A null or released cache is replaced by SwitchablePlayer.INSTANCE, which then
			// becomes the cached player.
			result = SwitchablePlayer.INSTANCE;
			cachedPlayer = result;
		}

		return result;
	}

	@Override
	public void release() {
		SwitchablePlayer cached = cachedPlayer;
		if (cached != null) {
			cached.release();
		}

		// The cache is cleared even when nothing was cached, so the next type-0 request stores the
		// player again.
		cachedPlayer = null;
	}
}
