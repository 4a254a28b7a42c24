// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), which no registry serves: the
// ExoPlayer-backed engine the app checks for. The stand-in player decodes nothing and uses no engine, so no
// instance of this is ever the player in use.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
