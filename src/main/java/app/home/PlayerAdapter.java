/*
 * Shows a squad list in which null entries become native-ad slots and other entries become player
 * rows. getItemViewType maps each position to 0 (null) or 1, onCreateViewHolder inflates ad_view
 * or item_playername for that type, and onBindViewHolder either asks the AdHelper singleton to
 * fill the holder's ad FrameLayout or sets the player's logo and name.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Squard_model;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The initial empty list is replaced by the constructor argument, which is kept by reference,
     * so changes to the caller's list need a notify call on this adapter.
     */
    public ArrayList<Squard_model> squads = new ArrayList<>();

    //Constructor
    public PlayerAdapter(Context context, ArrayList<Squard_model> squads) {
        this.context = context;
        this.squads = squads;
    }

    @Override
    public int getItemCount() {
        return squads.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks an ad slot: for example [A, null, B] gives types 1, 0, 1.
        if (squads.get(position) != null)
            return 1;
        else
            return 0;
    }

    //Holder Class
    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView khiladiname;
        public final FrameLayout frameLayout;


        public PlayerViewHolder(View itemView) {
            super(itemView);
            khiladiname = itemView.findViewById(R.id.khiladiname);
            logo = itemView.findViewById(R.id.logo);
            frameLayout = itemView.findViewById(R.id.fl_adplaceholder);

        }
    }

    //Create View Holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playername, parent, false);
        }
        // Both layouts share one holder class; each type's bind uses only the fields that type
        // needs.
        return new PlayerViewHolder(itemView);

    }

    //Set value according to position

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();
        final PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
        // For type 0 this is null, which is why it is read only in the type 1 branch.
        final Squard_model squard_model = squads.get(position);
        if (viewType == 0) {
            AdHelper adHelper = AdHelper.getInstance(context);
            adHelper.showNative(playerViewHolder.frameLayout, position);
        } else if (viewType == 1) {
            playerViewHolder.logo.setImageResource(squads.get(position).getLogo());
            playerViewHolder.khiladiname.setText(squard_model.getKhiladiname());
        }
    }


}
