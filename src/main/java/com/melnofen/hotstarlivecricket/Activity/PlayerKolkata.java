/*
 * Shows a fixed list of 20 squad entries, all with the same team drawable, in a vertical
 * RecyclerView through PlayerAdapter. A null entry is inserted before every third player after the
 * first, and both the on-screen back view and the system back action go through ExitHelper.exit.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Squard_model;

import app.home.PlayerAdapter;

import java.util.ArrayList;

public class PlayerKolkata extends AppCompatActivity {


    public ArrayList<Squard_model> squad = new ArrayList<>();
    public RecyclerView recyclerView;


    /**
     * Does not call super. Every back action closes the screen through ExitHelper.exit(this)
     * instead of the default handling.
     */
    @Override
    public void onBackPressed() {

        ExitHelper.exit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back view through onBackPressed, so both ways out take the same
                // ExitHelper path.
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.rvplayer);


        // The number in each label is part of the text. Reordering these lines does not renumber
        // them.
        squad.add(new Squard_model("1) Dinesh Karthik(C & WK)",R.drawable.kkr));
        squad.add(new Squard_model("2) Andre Russell",R.drawable.kkr));
        squad.add(new Squard_model("3) Harry Gurney",R.drawable.kkr));
        squad.add(new Squard_model("4) Kamlesh Nagarkoti",R.drawable.kkr));
        squad.add(new Squard_model("5) Kuldeep Yadav",R.drawable.kkr));
        squad.add(new Squard_model("6) Lockie Ferguson",R.drawable.kkr));
        squad.add(new Squard_model("7) Nitish Rana",R.drawable.kkr));
        squad.add(new Squard_model("8) Prasidh Krishna",R.drawable.kkr));
        squad.add(new Squard_model("9) Rinku Singh",R.drawable.kkr));
        squad.add(new Squard_model("10) Sandeep Warrier",R.drawable.kkr));
        squad.add(new Squard_model("11) Shivam Mavi",R.drawable.kkr));
        squad.add(new Squard_model("12) Shubman Gill",R.drawable.kkr));
        squad.add(new Squard_model("13) Siddhesh Lad",R.drawable.kkr));
        squad.add(new Squard_model("14) Sunil Narine",R.drawable.kkr));
        squad.add(new Squard_model("15) Pat Cummins",R.drawable.kkr));
        squad.add(new Squard_model("16) Eoin Morgan" ,R.drawable.kkr));
        squad.add(new Squard_model("17) Varun Chakravarthy", R.drawable.kkr));
        squad.add(new Squard_model("18) Tom Banton",R.drawable.kkr));
        squad.add(new Squard_model("19) Rahul Tripathi", R.drawable.kkr));
        squad.add(new Squard_model("20) Chris Green",R.drawable.kkr));

        // A null goes in before squad indexes 3, 6, 9 and so on, and never before index 0. With 20
        // players that is 6 nulls at j = 3 to 18, giving 26 entries whose last element is player
        // 20.
        ArrayList<Squard_model> list = new ArrayList<>();

        for (int j = 0; j < squad.size(); j++) {

            if (j % 3 == 0 && j != 0) {
                list.add(null);
            }
            list.add(squad.get(j));

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerKolkata.this, RecyclerView.VERTICAL, false));
        // Receives the list with nulls, so adapter positions differ from squad indexes after the
        // first three.
        recyclerView.setAdapter(new PlayerAdapter(PlayerKolkata.this, list));

    }
}
