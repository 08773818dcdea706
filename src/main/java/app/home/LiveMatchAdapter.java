/*
 * Lists live matches, one TextView per LiveData item, showing the part of each match ID before its
 * first '@'. Binding splits the ID once and passes the pieces, this adapter and the row position
 * to a LiveMatchClickListener, which later reads items, activity, context and the shared
 * dialogBuilder from this adapter.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.LiveData;

import java.util.List;

public class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LiveData> items;
    public Context context;
    public Activity activity;
    /**
     * This builder is shared by all rows and replaced on every click by LiveMatchClickListener.
     */
    public AlertDialog.Builder dialogBuilder;

    public LiveMatchAdapter(List<LiveData> items, Context context, Activity activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false);
        return new LiveMatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LiveMatchViewHolder liveHolder = (LiveMatchViewHolder) holder;
        // For example "IND vs AUS@7:30 PM" splits into ["IND vs AUS", "7:30 PM"]; element 0 is
        // shown here and element 1 is appended to the message the click listener shows when the
        // match has no link.
        String[] matchParts = items.get(position).getMatch_ID().split("@");
        liveHolder.tvmatchid.setText("" + matchParts[0]);
        liveHolder.tvmatchid.setOnClickListener(new LiveMatchClickListener(this, position, matchParts));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView tvmatchid;

        public LiveMatchViewHolder(View itemView) {
            super(itemView);
            tvmatchid = itemView.findViewById(R.id.tvmatchid);
        }
    }
}
