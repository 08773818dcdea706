/*
 * Handles taps on a row's submit button, which TeamAdapter wires up only when the category has a
 * button name: a non-blank category URL is opened as an ACTION_VIEW intent from the adapter's
 * activity.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.DialogHelper;

import com.melnofen.hotstarlivecricket.model.Category;

public class CategoryUrlClickListener implements View.OnClickListener {

    public final TeamAdapter adapter;
    public final Category category;

    public CategoryUrlClickListener(TeamAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (!DialogHelper.isBlankText(category.getUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(category.getUrl()));
            // NO_HISTORY keeps the opened activity off the back stack after the user leaves it;
            // MULTIPLE_TASK plus NEW_DOCUMENT launch it in a fresh task on each tap.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
