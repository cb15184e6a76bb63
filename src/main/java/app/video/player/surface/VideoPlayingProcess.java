/*
 * Binds one TTVideoEngine to one SurfaceHolder and runs playback commands only once the holder has
 * a surface. play runs a PlayCommand at once when the surface is valid and stores it otherwise.
 * The listener registered in the constructor runs, then clears, any stored play, surface-change
 * and resume commands, in that order, when the holder reports its surface available. Each command
 * hands the engine the holder's current surface before acting, so the engine gets that surface
 * before play is called.
 */
package app.video.player.surface;

import androidx.annotation.NonNull;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import app.shortvideo.play.trace.PlayChainTracer;
import app.util.TagLogger;

/**
 * 将向内核设置Surface 和播放 两个命令组合成一个播放任务。
 * Surface 不可用时，播放命令会延迟到 Surface 可用后执行。
 */
public class VideoPlayingProcess {

    /**
     * May be null. PlayCommand checks for that; ChangeSurfaceCommand and ResumeCommand call it
     * without a check, so they need a non-null engine.
     */
    public TTVideoEngine simPlayer;
    //播放器画面容器
    public SurfaceHolder surfaceHolder;

    public final TagLogger logger = new TagLogger("PlayWithSurfaceTask", 3);

    // 延迟执行的命令变量
    public Runnable delayedPlayCommand = null;
    /**
     * Public and set from outside; it runs at most once, at the next surface-available callback.
     */
    public Runnable delayedSurfaceCommand = null;
    public Runnable delayedResumeCommand = null;

    /**
     * TextureViewHolder keeps a single listener, so for it the last process built on a holder is
     * the one whose stored commands run.
     */
    public VideoPlayingProcess(TTVideoEngine engine, @NonNull SurfaceHolder surfaceHolder) {
        this.simPlayer = engine;
        this.surfaceHolder = surfaceHolder;
        surfaceHolder.setSurfaceListener(new SurfaceHolder.OnSurfaceAvailableListener() {
            @Override
            public void onSurfaceAvailable() {
                logger.log(4, "onSurfaceAvailable ---- this:" + this + ", surfaceHolder: " + surfaceHolder + " simPlayer:" + simPlayer);
                // The order is play, then surface change, then resume. Each command is cleared
                // only after run returns, so one that throws stays stored and runs again on the
                // next callback.
                if (delayedPlayCommand != null) {
                    // Surface 已创建，立即执行延迟的命令
                    delayedPlayCommand.run();
                    delayedPlayCommand = null; // 命令执行后，清空延迟命令
                }
                if (delayedSurfaceCommand != null) {
                    // Surface 已创建，立即执行延迟的命令
                    delayedSurfaceCommand.run();
                    delayedSurfaceCommand = null; // 命令执行后，清空延迟命令
                }
                if (delayedResumeCommand != null) {
                    // Surface 已创建，立即执行延迟的命令
                    delayedResumeCommand.run();
                    delayedResumeCommand = null; // 命令执行后，清空延迟命令
                }

            }
        });
    }

    /**
     * 播放指定视频
     *
     * @param videoModel 准备播放的视频model
     * @param vid        视频id，仅用于日志输出
     */
    public void play(VideoModel videoModel, String vid) {
        // When the surface is not valid, the new command replaces any earlier stored one. For
        // example, play(A) and then play(B) before the surface exists leaves only B to run.
        if (surfaceHolder.isSurfaceValid()) {
            surfaceHolder.checkSurface();
            logger.log(4, "VideoPlayingProcess play isSurfaceAvailable ---- this:" + this + ", surfaceHolder: " + surfaceHolder + ", vid: " + vid + " simPlayer:" + simPlayer);

            PlayCommand playCommand = new PlayCommand(videoModel);
            playCommand.run();

        } else {
            logger.log(4, "VideoPlayingProcess play delayedPlayCommand ---- this:" + this + ", surfaceHolder: " + surfaceHolder + ", vid: " + vid + " simPlayer:" + simPlayer);
            delayedPlayCommand = new PlayCommand(videoModel);
        }
    }

    /**
     * The model may be null, which plays whatever model the engine already holds.
     */
    public class PlayCommand implements Runnable {
        public final VideoModel model;

        public PlayCommand(VideoModel model) {
            this.model = model;
        }

        @Override
        public void run() {
            logger.log(4, "VideoPlayingProcess run PlayCommand ---- this:" + this + ", surfaceHolder: " + surfaceHolder + " simPlayer:" + simPlayer);
            // Without an engine, holder and surface, the command only logs an error and is
            // dropped; it is not stored for later.
            if (simPlayer != null && surfaceHolder != null && surfaceHolder.getSurface() != null) {
                logger.log(4, "VideoPlayingProcess run PlayCommand prepared:" + simPlayer.isPrepared() + " videoModel:" + model);
                // A null model on an unprepared engine only logs at level 6, and playing still
                // goes ahead.
                if (!simPlayer.isPrepared() && model == null) {
                    logger.log(6, "Video Player not prepared callback yet,must set videoModel!!!");
                }
                PlayChainTracer companion = PlayChainTracer.Companion;
                PlayChainTracer.INSTANCE.middleNodeTrace("business_invoke_engine_play", null);
                // The surface is set before the model and play, so the engine has it when playback
                // starts.
                simPlayer.setSurface(surfaceHolder.getSurface());
                // A null model keeps the engine's current VideoModel, and a non-null one replaces
                // it. The existing model is read only for the log.
                if (model != null) {
                    VideoModel mVideoModel = simPlayer.getVideoModel();
                    logger.log(4, "VideoPlayingProcess param videoModel:" + model + " playerExistVideoModel:" + mVideoModel);
                    simPlayer.setVideoModel(model);
                }
                simPlayer.play();

            } else {
                logger.log(6, "Video Player error");
            }
        }
    }

    /**
     * Points the engine at the holder's current surface without playing; getSurface returns null
     * once the holder's surface is gone.
     */
    public class ChangeSurfaceCommand implements Runnable {
        @Override
        public void run() {
            logger.log(4, "ChangeSurfaceCommand ---- this:" + this + ", surfaceHolder: " + surfaceHolder + " simPlayer:" + simPlayer);
            simPlayer.setSurface(surfaceHolder.getSurface());
        }
    }

    /**
     * Does what ChangeSurfaceCommand does, then plays, with no model and no null checks.
     */
    public class ResumeCommand implements Runnable {

        @Override
        public void run() {
            logger.log(4, "ResumeCommand ---- this:" + this + ", surfaceHolder: " + surfaceHolder + " simPlayer:" + simPlayer);
            simPlayer.setSurface(surfaceHolder.getSurface());
            simPlayer.play();
        }
    }
}
