/*
 * Adapter for the home match list, where a null entry in categories marks an ad slot and any other
 * entry is a match row. Both kinds share MatchViewHolder. A match row fills in team images, names,
 * view count and series name, and starts a countdown to the start date kept on its holder. It also
 * styles two optional notes and routes taps through MatchClickListener. Ad rows only pass their
 * placeholder and position to AdHelper.
 */
package app.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Category;
import com.squareup.picasso.Picasso;

import app.dialog.DialogHelper;
import app.ads.AdHelper;
import app.util.ViewInflater;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<Category> categories;

    public MatchAdapter(Activity activity, List<Category> categoryList) {
        this.activity = activity;
        this.categories = categoryList;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries give type 0 (ad) and others type 1 (match); for example, [match, null,
        // match] gives types 1, 0, 1.
        return (categories.get(position) != null) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = viewType == 0 ? ViewInflater.inflate(viewGroup, R.layout.ad_view, viewGroup, false) :
                ViewInflater.inflate(viewGroup, R.layout.row_home_cricket, viewGroup, false);

        return new MatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder myViewHolder = (MatchViewHolder) holder;

        switch (myViewHolder.getItemViewType()) {
            case 0:
                // The native ad goes into the holder's placeholder, keyed by its list position.
                AdHelper.getInstance(activity).showNative(myViewHolder.adPlaceholder, position);
                break;
            case 1:

                Category data = categories.get(position);

                // Images load only for a non-empty url; with no url, the view keeps whatever a
                // recycled holder last showed.
                if (data.getTeam1Image() != null &&
                        !data.getTeam1Image().isEmpty()) {
                    Picasso.get()
                            .load(data.getTeam1Image())
                            .into(myViewHolder.team1Image, null);
                }

                if (data.getTeam2Image() != null &&
                        !data.getTeam2Image().isEmpty()) {
                    Picasso.get()
                            .load(data.getTeam2Image())
                            .into(myViewHolder.team2Image, null);
                }

                myViewHolder.team1Name.setText(data.getTeam1Name());
                myViewHolder.viewCount.setText(data.getViewCount());
                myViewHolder.team2Name.setText(data.getTeam2Name());
                myViewHolder.seriesName.setText(data.getSeriesName());
                // A timer left from an earlier bind of this recycled holder is cancelled first;
                // otherwise two timers would write into the same date view.
                if (myViewHolder.countDownTimer != null)
                    myViewHolder.countDownTimer.cancel();

                // The duration is the start time minus now; a start 90 seconds ahead gives 90000
                // ms, ticking once per second. A past start, or a parse failure that returns 0,
                // gives a negative duration, so the timer finishes at once and shows the formatted
                // start date, or nothing when parsing fails.
                long time = DialogHelper.parseDateMillis(data.getStartDate());
                    myViewHolder.countDownTimer = new MatchCountdownTimer(this, time - System.currentTimeMillis(), 1000, myViewHolder, data);
                    myViewHolder.countDownTimer.start();

                if (data.getNote() != null && data.getNote().length() > 0)
                {

                    myViewHolder.note.setVisibility(View.VISIBLE);
                    myViewHolder.note.setText(data.getNote());
                    // A malformed color makes Color.parseColor throw; the catch keeps the note
                    // text shown and only skips the color.
                    try {
                        if (data.getNoteColor() != null && data.getNoteColor().length() > 0)
                            myViewHolder.note.setTextColor(Color.parseColor(data.getNoteColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                    myViewHolder.note.setVisibility(View.GONE);

                if (data.getNote2() != null && data.getNote2().length() > 0) {
                    myViewHolder.note2.setVisibility(View.VISIBLE);
                    myViewHolder.note2.setText(data.getNote2());
                    try {
                        // Both colors share one try block, so a bad text color also skips the
                        // background color.
                        if (data.getNote2Color() != null && data.getNote2Color().length() > 0)
                            myViewHolder.note2.setTextColor(Color.parseColor(data.getNote2Color()));
                        if (data.getNote2BgColor() != null && data.getNote2BgColor().length() > 0)
                            myViewHolder.note2.setBackgroundColor(Color.parseColor(data.getNote2BgColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                    myViewHolder.note2.setVisibility(View.GONE);

                // The listener is rebuilt on every bind so it carries this row's data.
                myViewHolder.mainLayout.setOnClickListener(new MatchClickListener(this, data));
                break;
        }
    }

    /**
     * Shared by ad and match rows; countDownTimer lives on the holder so the next bind can cancel
     * it.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public ImageView team1Image, team2Image;
        public TextView team1Name, date, team2Name, seriesName, viewCount, note, note2;
        public CountDownTimer countDownTimer;
        public final FrameLayout adPlaceholder;

        public MatchViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.loutMain);
            team1Image = view.findViewById(R.id.imgTeam1);
            team1Name = view.findViewById(R.id.txtTeam1Name);
            date = view.findViewById(R.id.txtDate);
            team2Image = view.findViewById(R.id.imgTeam2);
            team2Name = view.findViewById(R.id.txtTeam2Name);
            note = view.findViewById(R.id.txtNote);
            seriesName = view.findViewById(R.id.txtSerisName);
            viewCount = view.findViewById(R.id.txtViewCount);
            note2 = view.findViewById(R.id.txtNote2);
            adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
        }
    }
}
