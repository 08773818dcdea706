/*
 * Binds team preview rows from a list of Category objects into one row_teampreview layout. For
 * each row, the title, submit button, team image and extra banner are shown or hidden according to
 * whether their string fields are non-empty, and the team image is either a cropped locked view or
 * a plain banner depending on isHideTeam. Images load through Picasso with small callback classes
 * that hide the progress bar, and the click listeners created here read back this adapter's
 * activity and the row's Category.
 */
package app.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Category;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Category> categories;
    /**
     * Activity the click listeners use to start activities and to obtain AdHelper and preferences.
     */
    public Activity activity;

    public TeamAdapter(Activity act, List<Category> cat) {
        this.activity = act;
        this.categories = cat;
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamViewHolder realHolder = (TeamViewHolder) holder;
        final Category category = categories.get(position);

        // Every branch sets visibility both ways because RecyclerView reuses holders, and a row
        // bound earlier may have left a view shown or hidden.
        if (category.getTeamType() != null && category.getTeamType().length() > 0) {
            realHolder.titleText.setVisibility(View.VISIBLE);
            realHolder.titleText.setText(category.getTeamType());
        } else {
            realHolder.titleText.setVisibility(View.GONE);
        }

        if (category.getBtnName() != null && category.getBtnName().length() > 0) {
            realHolder.submitButton.setVisibility(View.VISIBLE);
            realHolder.submitButton.setText(category.getBtnName());

            // A fresh listener per bind carries this row's Category, so a recycled button opens
            // the URL of the row it now shows.
            realHolder.submitButton.setOnClickListener(new CategoryUrlClickListener(this, category));
        } else {
            realHolder.submitButton.setVisibility(View.GONE);
        }

        if (category.getImage() != null && category.getImage().length() > 0) {
            // The spinner stays visible until a load callback hides it; the no-image branch hides
            // it at once.
            realHolder.progressBar.setVisibility(View.VISIBLE);
            // Only the exact string "1" selects the locked view; null or any other value shows the
            // plain banner.
            if (category.getIsHideTeam() != null && category.getIsHideTeam().equals("1")) {
                realHolder.lockTeamLayout.setVisibility(View.VISIBLE);
                realHolder.showTeamLayout.setVisibility(View.GONE);
                // fit the image to the view, cropped to keep its bottom
                Picasso.get().load(category.getImage()).fit().centerCrop(Gravity.BOTTOM)
                        .into(realHolder.lockImage, new LockedImageCallback(this, realHolder));
                // Tapping the locked layout goes through an interstitial and records the team
                // before its details can be opened.
                realHolder.lockTeamLayout.setOnClickListener(new TeamSelectClickListener(this, category));
                if (category.getHideTitle() != null && category.getHideTitle().length() > 0) {
                    realHolder.hideTitleText.setText(category.getHideTitle());
                } else {
                    // Cleared rather than left alone so a recycled row doesn't keep an earlier
                    // category's hidden title.
                    realHolder.hideTitleText.setText("");
                }
            } else {
                realHolder.lockTeamLayout.setVisibility(View.GONE);
                realHolder.showTeamLayout.setVisibility(View.VISIBLE);
                Picasso.get().load(category.getImage()).into(realHolder.bannerImage, new ProgressHideCallback(this, realHolder));
            }
        } else {
            realHolder.progressBar.setVisibility(View.GONE);
            realHolder.lockTeamLayout.setVisibility(View.GONE);
            realHolder.showTeamLayout.setVisibility(View.VISIBLE);
            // With no image URL, a bundled placeholder drawable is shown instead of a download.
            realHolder.bannerImage.setImageResource(R.drawable.ic_comminsoon);
        }

        // The extra banner is independent of the team image and gets its own tap target through
        // BannerUrlClickListener.
        if (category.getImageBanner() != null && category.getImageBanner().length() > 0) {
            realHolder.imageBanner.setVisibility(View.VISIBLE);
            Picasso.get().load(category.getImageBanner()).into(realHolder.imageBanner, new EmptyImageCallback(this));
            realHolder.imageBanner.setOnClickListener(new BannerUrlClickListener(this, category));
        } else {
            realHolder.imageBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_teampreview, parent, false);
        return new TeamViewHolder(view);
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout showTeamLayout;
        public RelativeLayout lockTeamLayout;
        public TextView titleText;
        public ImageView bannerImage;
        public ImageView imageBanner;
        public ImageView lockImage;
        public TextView hideTitleText;
        public ProgressBar progressBar;
        public TextView submitButton;

        public TeamViewHolder(View itemView) {
            super(itemView);
            showTeamLayout = itemView.findViewById(R.id.loutShowTeam);
            lockTeamLayout = itemView.findViewById(R.id.loutLockTeam);
            titleText = itemView.findViewById(R.id.txtTitle);
            bannerImage = itemView.findViewById(R.id.imgBanner);
            imageBanner = itemView.findViewById(R.id.imageBannes);
            lockImage = itemView.findViewById(R.id.imgLockTeam);
            hideTitleText = itemView.findViewById(R.id.txtHideTitle);
            progressBar = itemView.findViewById(R.id.probr);
            submitButton = itemView.findViewById(R.id.btnSubmit);
        }
    }
}
