/*
 * Binds a list of HighLight items to card rows, and Glide loads each item's link into the row
 * image. Each card gets a HighlightClickListener holding the bound position, and that listener
 * opens the video screen through the activity stored here. The list is kept by reference, so the
 * view only sees changes after the adapter is notified.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnofen.hotstarlivecricket.Activity.HighlightActivity;
import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.HighLight;

import app.util.ViewInflater;

import java.util.List;

public class HighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HighLight> highLights;
    public HighlightActivity activity;


    /**
     * The activity serves as Glide's lifecycle owner and as the context for click handling.
     */
    public HighlightAdapter(List<HighLight> list, HighlightActivity activity) {

        this.highLights = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.list_highlight, parent, false);
        return new HighlightViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        HighlightViewHolder highlightViewHolder = (HighlightViewHolder) holder;
        HighLight data = highLights.get(position);

        // The link itself is loaded as the image, with the launcher icon shown until it arrives.
        Glide.with(activity).load(data.getLink())
                .placeholder(R.mipmap.ic_launcher).into(highlightViewHolder.image);

        // Each bind makes a new listener with that bind's position, so a recycled card gets its
        // new row's position.
        highlightViewHolder.card.setOnClickListener(new HighlightClickListener(this, position));
    }




    @Override
    public int getItemCount() {
        return highLights.size();
    }


    public class HighlightViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;
        public CardView card;

        public HighlightViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
            card = view.findViewById(R.id.card);
        }
    }
}
