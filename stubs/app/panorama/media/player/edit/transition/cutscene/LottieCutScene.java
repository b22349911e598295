// Stand-in for the camera SDK's LottieCutScene: a transition drawn from Lottie JSON (with its own camera move when hasTransition).
package app.panorama.media.player.edit.transition.cutscene;

public class LottieCutScene extends CutScene {
    public Config config = new Config();

    public static class Config {
        public boolean hasTransition;
        public String json;
        public Animation animation = new Animation();
    }

    public static class Animation {
        public String json;
    }
}
