/*
 * Picasso callback for the extra banner image; both success and error are ignored.
 */
package app.home;

import com.squareup.picasso.Callback;

public class EmptyImageCallback implements Callback {

    public EmptyImageCallback(TeamAdapter adapter) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}
