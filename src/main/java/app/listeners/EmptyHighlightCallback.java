package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.HighlightActivity;

import d.a.c.t;

/**
 * Ignores every error, so the highlight screen gets no signal when a request fails.
 */
public class EmptyHighlightCallback implements d.a.c.p.a_2 {
    public EmptyHighlightCallback(HighlightActivity highlightActivity) {
    }

    @Override
    public void a(t error) {

    }
}
