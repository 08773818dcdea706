/*
 * Static helpers that build the app's modal dialogs, send a category entry to its screen, and read
 * or write a few stored preference values. showHomePopup fills a full-screen dialog from a
 * Category, and its submit button calls openCategoryScreen, which picks a target by the category's
 * screen number. Each dialog builder returns early on a null activity and skips show or dismiss
 * once the activity is finishing. parseDateMillis and isBlankText are also used by the match list
 * and its countdown timer for start-time math and empty-field checks.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnofen.hotstarlivecricket.Activity.MatchDetailsAct;
import com.melnofen.hotstarlivecricket.Activity.WebAct;
import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Category;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DialogHelper {

    /**
     * Shows a notice that cannot be cancelled, with one button that only dismisses it; a null
     * activity makes the call do nothing.
     */
    public static void showNotifyDialog(final Activity activity, String title, String message) {

        if (activity == null)
            return;
        final Dialog dialog = new Dialog(activity);
        // Dropping the title bar and clearing the window background leaves only the inflated
        // layout visible, without the platform's dialog frame color behind it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_notify);
        // Back presses and outside taps cannot close it, so the button is the only way out.
        dialog.setCancelable(false);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        txtMessage.setText(message);
        TextView submitBtn = dialog.findViewById(R.id.btnSubmit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss is skipped while the activity is finishing, since its window is already
                // on its way out.
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        });

        final int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Width is 93% of the screen width; on a 1080-pixel display, 1080 - 75.6 = 1004.4, which
        // the cast truncates to 1004.
        layoutParams.width = (int) (width - width * 0.07);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setAttributes(layoutParams);
        // No window is added for an activity that is finishing.
        if (!activity.isFinishing())
            dialog.show();
    }

    /**
     * Builds the same dialog as showNotifyDialog, but its button also finishes the activity, so
     * closing the notice ends the screen.
     */
    public static void showNotifyDialogAndFinish(final Activity activity, String title, String message) {

        if (activity == null)
            return;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_notify);
        dialog.setCancelable(false);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        txtMessage.setText(message);
        TextView submitBtn = dialog.findViewById(R.id.btnSubmit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                    activity.finish();
                }
            }
        });

        final int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) (width - width * 0.07);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setAttributes(layoutParams);
        if (!activity.isFinishing())
            dialog.show();
    }

    /**
     * Routes by the screen number string: "2" opens match details for getMatchId with empty team
     * names, "3" opens the in-app web screen with the title and url, and "4" hands the url to any
     * app that can view it. Null, empty or any other value does nothing. data itself is not
     * checked for null.
     */
    public static void openCategoryScreen(Activity activity, Category data) {

        if (data.getScreenNo() == null || data.getScreenNo().length() <= 0)
            return;

        switch (data.getScreenNo()) {
            case "2": {
                Intent it = new Intent(activity, MatchDetailsAct.class);
                it.putExtra("matchID", data.getMatchId());
                it.putExtra("team1Name", "");
                it.putExtra("team2Name", "");
                activity.startActivity(it);
                break;
            }
            case "3": {
                Intent it = new Intent(activity, WebAct.class);
                it.putExtra("title", data.getTitle());
                it.putExtra("url", data.getUrl());
                activity.startActivity(it);
                break;
            }
            case "4": {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
                // The viewer starts with no history entry and as a new document in its own task,
                // so it stays out of this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Builds a full-screen popup from a Category. The title, description, optional banner image
     * and button label all come from data. Submit dismisses the popup and then routes through
     * openCategoryScreen.
     */
    public static void showHomePopup(final Activity activity, final Category data) {

        if (activity == null)
            return;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource((R.color.black));
        dialog.setContentView(R.layout.dialogue_homepopup);
        dialog.setCancelable(false);

        Button submitBtn = dialog.findViewById(R.id.btnSubmit);
        TextView cancelBtn = dialog.findViewById(R.id.btnCancel);
        final ProgressBar probr = dialog.findViewById(R.id.probrBanner);
        final ImageView imgBanner = dialog.findViewById(R.id.imgBanner);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);

        txtTitle.setText(data.getTitle());
        txtMessage.setText(data.getDescription());
        // An isForce of "1" hides the cancel button, so submit becomes the only way to close this
        // non-cancelable dialog.
        if (!isBlankText(data.getIsForce()) && data.getIsForce().equals("1"))
            cancelBtn.setVisibility(View.GONE);
        else
            cancelBtn.setVisibility(View.VISIBLE);
        // A blank button name keeps the layout's default label.
        if (!isBlankText(data.getBtnName()))
            submitBtn.setText(data.getBtnName());
        // The progress bar shows while Picasso loads the banner and is hidden on both success and
        // error; with no image, both views are removed from the layout.
        if (!isBlankText(data.getImage())) {
            probr.setVisibility(View.VISIBLE);
            imgBanner.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(data.getImage())
                    .into(imgBanner, new Callback() {
                        @Override
                        public void onSuccess() {
                            probr.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            probr.setVisibility(View.GONE);
                        }
                    });
        } else {
            imgBanner.setVisibility(View.GONE);
            probr.setVisibility(View.GONE);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    dialog.dismiss();
                // Routing runs even when the activity is finishing and the dismiss was skipped.
                openCategoryScreen(activity, data);
            }
        });

        final int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Full width and height cover the screen.
        layoutParams.width = width;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        Window window = dialog.getWindow();
        window.setAttributes(layoutParams);
        if (!activity.isFinishing()) {
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. A malformed
     * string returns 0, so callers read it as a moment long past.
     */
    public static long parseDateMillis(String inputDate) {
        try {
            SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return dfm.parse(inputDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads the JSON array stored under preferenceName in the default shared preferences and
     * decodes it with Gson; when nothing is stored, the string is null and Gson returns null.
     */
    public static ArrayList<String> getStoredStringList(Activity activity, String preferenceName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String jsonString = preferences.getString(preferenceName, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(jsonString, type);
    }

    /**
     * Returns the value under FCMregId in the DEVICETOKEN preferences file, or an empty string
     * when none is stored.
     */
    public static String getDeviceToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DEVICETOKEN", Context.MODE_PRIVATE);
        if (sp == null)
            return "";
        return sp.getString("FCMregId", "");
    }

    /**
     * Null, empty, whitespace-only and the literal text "null" (after trimming) all count as
     * blank. For example, "  null " and "   " give true, while " a" gives false.
     */
    public static boolean isBlankText(String strText) {
        if (strText != null) {
            if (strText.trim().equals("null"))
                return true;
            if (strText.trim().length() > 0)
                return false;
        } else {
            return true;
        }
        return true;
    }

    /**
     * Stores id under the HomePopID key in a preferences file of the same name; apply writes
     * asynchronously, so the call returns before the write reaches disk.
     */
    public static void saveHomePopId(Activity activity, String id) {
        SharedPreferences sp = activity.getSharedPreferences("HomePopID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HomePopID", id);
        editor.apply();
    }

}
