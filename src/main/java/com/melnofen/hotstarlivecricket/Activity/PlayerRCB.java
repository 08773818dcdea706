/*
 * Shows a fixed squad list for one team. onCreate adds 21 hard-coded Squard_model entries that all
 * use R.drawable.rcb, copies them into a second list with a null ahead of players 4, 7, 10 and
 * onward, and passes that list to PlayerAdapter inside a vertical RecyclerView. Nothing is
 * persisted between launches.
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

public class PlayerRCB extends AppCompatActivity {
    /**
     * Source entries only. The adapter is given a separate copy with nulls added, so later edits
     * here do not reach the screen.
     */
    public ArrayList<Squard_model> players = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // There is no super call; ExitHelper finishes the activity here, and the header back
        // button routes through this too.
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
        // Found after setContentView, since the RecyclerView is part of the inflated
        // activity_player layout.
        recyclerView = findViewById(R.id.rvplayer);
        // Each position number is written into the name string itself, so reordering or removing a
        // player means editing the numbers of the later entries.
        players.add(new Squard_model("1) Virat Kohli(C)",R.drawable.rcb));
        players.add(new Squard_model("2) Patrhiv Patel(WK)",R.drawable.rcb));
        players.add(new Squard_model("3) AB de Villiers",R.drawable.rcb));
        players.add(new Squard_model("4) Gurkeerat Mann",R.drawable.rcb));
        players.add(new Squard_model("5) Devdutt Padikkal",R.drawable.rcb));
        players.add(new Squard_model("6) Aaron Finch",R.drawable.rcb));
        players.add(new Squard_model("7) Yuzvendra Chahal",R.drawable.rcb));
        players.add(new Squard_model("8) Mohammed Siraj",R.drawable.rcb));
        players.add(new Squard_model("9) Umesh Yadav",R.drawable.rcb));
        players.add(new Squard_model("10) Navdeep Saini",R.drawable.rcb));
        players.add(new Squard_model("11) Kane Richardson",R.drawable.rcb));
        players.add(new Squard_model("12) Dale Steyn", R.drawable.rcb));
        players.add(new Squard_model("13) Isuru Udana",R.drawable.rcb));
        players.add(new Squard_model("14) Moeen Ali",R.drawable.rcb));
        players.add(new Squard_model("15) Pawan Negi",R.drawable.rcb));
        players.add(new Squard_model("16) Shivam Dube",R.drawable.rcb));
        players.add(new Squard_model("17) Washington Sundar",R.drawable.rcb));
        players.add(new Squard_model("18) Chris Morris",R.drawable.rcb));
        players.add(new Squard_model("19) Pavan Deshpande",R.drawable.rcb));
        players.add(new Squard_model("20) Joshua Philippe",R.drawable.rcb));
        players.add(new Squard_model("21) Shahbaz Ahamad",R.drawable.rcb));

        // a null entry goes before every third player, except the first
        ArrayList<Squard_model> modelArrayList = new ArrayList<>();
        // With 21 players, nulls are added at i = 3, 6, 9, 12, 15 and 18. That is 6 nulls, so the
        // adapter list holds 27 entries, and the last three players follow the final null.
        for (int i = 0; i < players.size(); i++) {
            if(i%3 == 0 && i != 0)
            {
                // Each null is an actual element of the list passed to PlayerAdapter and occupies
                // its own position.
                modelArrayList.add(null);
            }
            modelArrayList.add(players.get(i));
        }
        // The list runs vertically and is not reversed, so the captain entry at index 0 is shown
        // first.
        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerRCB.this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new PlayerAdapter(PlayerRCB.this, modelArrayList));
    }
}
