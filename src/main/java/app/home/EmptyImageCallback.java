package app.home;

import d.i.a.e_2;

/**
 * Load callback for the extra banner image. Both methods are empty, so the load result changes
 * nothing in the row.
 */
public class EmptyImageCallback implements e_2 {

    public EmptyImageCallback(TeamAdapter adapter) {
    }

    @Override
    public void b() {

    }

    @Override
    public void a(Exception e) {

    }
}
