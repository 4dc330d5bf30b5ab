/*
 * Supplies the video player with render views that wrap a texture surface and choose their own
 * scale. The wrapper forwards every call to the texture view except scale requests, which it
 * drops. It picks centre-crop or the default scale each time a valid video size arrives.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Surfaces of the vertical video feed: a portrait video fills the page (cut at its edges), a
 * landscape one is shown whole.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // Each call makes a fresh texture view, so every player that asks gets its own surface.
        return new TikTokRenderView(new TextureRenderView(context));
    }

    /** A texture surface whose scale follows the video's shape instead of the player's setting. */
    static class TikTokRenderView implements IRenderView {
        private final IRenderView proxy;

        TikTokRenderView(IRenderView proxy) {
            this.proxy = proxy;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            proxy.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // Sizes of zero or below are skipped entirely. Example: 720x1280 has height over
            // width, so it gets centre-crop; 1280x720, or a square 720x720, gets the default
            // scale.
            if (videoWidth > 0 && videoHeight > 0) {
                proxy.setVideoSize(videoWidth, videoHeight);
                proxy.setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            proxy.setVideoRotation(degree);
        }

        /**
         * Left empty so the scale picked in setVideoSize is not overwritten by the player.
         */
        @Override
        public void setScaleType(int scaleType) {
        }

        @Override
        public View getView() {
            return proxy.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return proxy.doScreenShot();
        }

        @Override
        public void release() {
            proxy.release();
        }
    }
}
