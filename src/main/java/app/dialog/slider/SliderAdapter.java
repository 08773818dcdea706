/*
 * RecyclerView adapter for slider rows. Each row inflates row_home_slider, and its holder keeps
 * the banner image and a loading indicator. A tap on a row reaches the public listener field with
 * the holder's adapter position; while listener is null, taps do nothing.
 */
package app.dialog.slider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.R;
import com.squareup.picasso.Picasso;

import app.util.ViewInflater;

public class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnSliderClickListener listener;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.getLayoutManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(
                ViewInflater.inflate(parent, R.layout.row_home_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;

        try {

            // The loading indicator is made visible at the start of every bind.
            sliderViewHolder.progressBar.setVisibility(View.VISIBLE);

            Picasso.get();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        sliderViewHolder.getAdapterPosition();
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's current listener
     * field at tap time.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ProgressBar progressBar;

        public SliderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgBanner);
            progressBar = view.findViewById(R.id.probrLoder);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not at bind time, so it reflects
                    // moves since binding; RecyclerView reports NO_POSITION (-1) for a holder that
                    // is not bound.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Row tap callback that receives the adapter position of the tapped row.
     */
    public interface OnSliderClickListener {
        void onItemClick(int pos);
    }
}
