package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.WatchCrickActivity;

import d.a.c.t;

/**
 * Ignores request errors, so the match list stays as it is.
 */
public class WatchCrickErrorCallback implements d.a.c.p.a_2 {
    public WatchCrickErrorCallback(WatchCrickActivity watchCrickActivity) {
    }

    @Override
    public void a(t error) {

    }
}
