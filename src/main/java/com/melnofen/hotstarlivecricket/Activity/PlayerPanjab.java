/*
 * Shows a fixed squad list for one team. onCreate fills players with 25 hard-coded Squard_model
 * entries, all with the same drawable, and copies them into a second list with a null placed ahead
 * of players 4, 7, 10 and so on. That list goes to PlayerAdapter in a vertical RecyclerView.
 * Nothing is loaded or saved, so the list is rebuilt on every onCreate.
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

public class PlayerPanjab extends AppCompatActivity {
    /**
     * Holds only the source entries in display order. The screen shows a separate copy built from
     * this list, so changing it after onCreate does not change what is displayed.
     */
    public ArrayList<Squard_model> players = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // super is not called; back closes this screen through ExitHelper; the header back button
        // goes through the same path.
        ExitHelper.exit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Looked up only after setContentView, because rvplayer exists only once activity_player
        // has been inflated.
        recyclerView = findViewById(R.id.rvplayer);
        // The number is part of each name string. Adding or removing a player means renumbering
        // the strings that follow by hand. Every entry here uses R.drawable.kxip.
        players.add(new Squard_model("1) KL Rahul(C & WK)",R.drawable.kxip));
        players.add(new Squard_model("2) Chris Gayle",R.drawable.kxip));
        players.add(new Squard_model("3) Mayank Agarwal",R.drawable.kxip));
        players.add(new Squard_model("4) Karun Nair",R.drawable.kxip));
        players.add(new Squard_model("5) Sarfaraz Khan",R.drawable.kxip));
        players.add(new Squard_model("6) Mandeep Singh",R.drawable.kxip));
        players.add(new Squard_model("7) Sheldon Cottrell",R.drawable.kxip));
        players.add(new Squard_model("8) Ishan Porel",R.drawable.kxip));
        players.add(new Squard_model("9) Ravi Bishnoi",R.drawable.kxip));
        players.add(new Squard_model("10) Mohammed Shami",R.drawable.kxip));
        players.add(new Squard_model("11) Mujeeb ur Rahman",R.drawable.kxip));
        players.add(new Squard_model("12) Arshdeep Singh", R.drawable.kxip));
        players.add(new Squard_model("13) Hardus Viljoen",R.drawable.kxip));
        players.add(new Squard_model("14) M Ashwin",R.drawable.kxip));
        players.add(new Squard_model("15) J Suchith",R.drawable.kxip));
        players.add(new Squard_model("16) Harpreet Brar",R.drawable.kxip));
        players.add(new Squard_model("17) Darshan Nalkande",R.drawable.kxip));
        players.add(new Squard_model("18) Glenn Maxwell",R.drawable.kxip));
        players.add(new Squard_model("19) James Neesham",R.drawable.kxip));
        players.add(new Squard_model("20) Chris Jordan",R.drawable.kxip));
        players.add(new Squard_model("21) Krishnappa Gowtham",R.drawable.kxip));
        players.add(new Squard_model("22) Deepak Hooda",R.drawable.kxip));
        players.add(new Squard_model("23) Tajinder Singh Dhillon",R.drawable.kxip));
        players.add(new Squard_model("24) Nicholas Pooran",R.drawable.kxip));
        players.add(new Squard_model("25) Prabhsimran Singh",R.drawable.kxip));

        // a null entry goes before every third player, except the first
        ArrayList<Squard_model> modelArrayList = new ArrayList<>();
        // Worked through for 25 players: i = 3, 6, 9, ..., 24 each add a null first, which is 8
        // nulls. The list built here therefore holds 33 entries: player, player, player, null,
        // player, and so on.
        for (int i = 0; i < players.size(); i++) {
            if(i%3 == 0 && i != 0)
            {
                // These nulls are real elements of modelArrayList and take up positions in the
                // list that PlayerAdapter receives.
                modelArrayList.add(null);
            }
            modelArrayList.add(players.get(i));
        }
        // The layout manager is vertical and not reversed, so position 0, the first player, sits
        // at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerPanjab.this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new PlayerAdapter(PlayerPanjab.this, modelArrayList));
    }
}
