/*
 * Opens a row's banner link: TeamAdapter builds one listener per bound row holding its Category,
 * and a tap sends the URL as an ACTION_VIEW intent through the adapter's activity unless
 * DialogHelper.isBlankText reports it blank.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.DialogHelper;

import com.melnofen.hotstarlivecricket.model.Category;

public class BannerUrlClickListener implements View.OnClickListener {

    public final TeamAdapter adapter;
    public final Category category;

    public BannerUrlClickListener(TeamAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (!DialogHelper.isBlankText(category.getUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(category.getUrl()));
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
