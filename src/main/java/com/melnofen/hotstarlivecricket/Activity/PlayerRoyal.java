/*
 * Shows a fixed squad list for one team. onCreate builds 25 Squard_model entries, all with
 * R.drawable.rr, then makes a display list with a null ahead of players 4, 7, 10 and onward. That
 * display list is bound to PlayerAdapter in a vertical RecyclerView. Back presses and the header
 * back button both go to ExitHelper.exit.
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

public class PlayerRoyal extends AppCompatActivity {
    /**
     * Keeps the plain squad in order. Only the copy built below, with nulls mixed in, is given to
     * the adapter.
     */
    public ArrayList<Squard_model> players = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // Back goes only to ExitHelper, with no super call, and ExitHelper finishes
        // the activity; the header button does the same.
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
        // Must follow setContentView, because the rvplayer view only exists once the layout is
        // inflated.
        recyclerView = findViewById(R.id.rvplayer);
        // Names carry their own numbering. Inserting a player here means renumbering every later
        // string by hand; the drawable is the same for all.
        players.add(new Squard_model("1) Steve Smith(C)",R.drawable.rr));
        players.add(new Squard_model("2) Jos Butller(WK)",R.drawable.rr));
        players.add(new Squard_model("3) Manan Vohra",R.drawable.rr));
        players.add(new Squard_model("4) Riyan Parag",R.drawable.rr));
        players.add(new Squard_model("5) Robin Uthappa",R.drawable.rr));
        players.add(new Squard_model("6) David Miller",R.drawable.rr));
        players.add(new Squard_model("7) Ankit Rajpoot",R.drawable.rr));
        players.add(new Squard_model("8) Mayank Markande",R.drawable.rr));
        players.add(new Squard_model("9) Jofra Archer",R.drawable.rr));
        players.add(new Squard_model("10) Shreyas Gopal",R.drawable.rr));
        players.add(new Squard_model("11) Varun Aaron",R.drawable.rr));
        players.add(new Squard_model("12) Jaydev Unadkat",R.drawable.rr));
        players.add(new Squard_model("13) Kartik Tyagi",R.drawable.rr));
        players.add(new Squard_model("14) Akash Singh",R.drawable.rr));
        players.add(new Squard_model("15) Oshane Thomas",R.drawable.rr));
        players.add(new Squard_model("16) Andrew Tye",R.drawable.rr));
        players.add(new Squard_model("17) Ben Stokes",R.drawable.rr));
        players.add(new Squard_model("18) Rahul Tewatia",R.drawable.rr));
        players.add(new Squard_model("19) Shashank Singh",R.drawable.rr));
        players.add(new Squard_model("20) Yashasvi Jaiswal",R.drawable.rr));
        players.add(new Squard_model("21) Anirudha Joshi",R.drawable.rr));
        players.add(new Squard_model("22) Tom Curran",R.drawable.rr));
        players.add(new Squard_model("23) Mahipal Lomror",R.drawable.rr));
        players.add(new Squard_model("24) Sanju Samson",R.drawable.rr));
        players.add(new Squard_model("25) Anuj Rawat",R.drawable.rr));

        // a null entry goes before every third player, except the first
        ArrayList<Squard_model> modelArrayList = new ArrayList<>();
        // For 25 players the test passes at i = 3, 6, ..., 24, adding 8 nulls. The adapter gets 33
        // entries, with the null at index 3 coming right after the first three players.
        for (int i = 0; i < players.size(); i++) {
            if(i%3 == 0 && i != 0)
            {
                // The null is a real list element, so it counts toward modelArrayList.size() and
                // holds a position of its own.
                modelArrayList.add(null);
            }
            modelArrayList.add(players.get(i));
        }
        // Vertical and not reversed, so the first player added appears at the top of the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerRoyal.this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new PlayerAdapter(PlayerRoyal.this, modelArrayList));
    }
}
