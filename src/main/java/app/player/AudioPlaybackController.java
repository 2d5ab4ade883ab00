/*
 * Wraps a Player built from indicator options and a playback listener, and forwards stop, speed
 * changes and release to it.
 */
package app.player;

import app.indicator.IndicatorOptions;

import playback.Playback;
import playback.Player;

public class AudioPlaybackController {
    private Player player;

    public AudioPlaybackController(IndicatorOptions options, Playback.Listener listener) {
        player = new Player(options, listener);
    }

    public void release() {
        if (player != null) {
            // Playback is stopped before the player is released, so a single release call also
            // ends playback.
            player.stop();
            player.release();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void setSpeed(float scale) {
        if (player != null) {
            player.setSpeed(scale);
        }
    }
}
