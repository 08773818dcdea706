/*
 * Shows a fixed list of 25 squad entries, all with the same team drawable, in a vertical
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

public class PlayerHaydrabad extends AppCompatActivity {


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


        // Every entry uses the same drawable. Only the label text differs, and it carries its own
        // number.
        squad.add(new Squard_model("1) David Warner(C)",R.drawable.srh));
        squad.add(new Squard_model("2) Wriddhiman Saha(WK)",R.drawable.srh));
        squad.add(new Squard_model("3) Virat Singh",R.drawable.srh));
        squad.add(new Squard_model("4) Priyam Garg",R.drawable.srh));
        squad.add(new Squard_model("5) Manish Pandey",R.drawable.srh));
        squad.add(new Squard_model("6) Bhuvneshwar Kumar",R.drawable.srh));
        squad.add(new Squard_model("7) Khaleel Ahmed",R.drawable.srh));
        squad.add(new Squard_model("8) Sandeep Sharma",R.drawable.srh));
        squad.add(new Squard_model("9) Siddharth Kaul",R.drawable.srh));
        squad.add(new Squard_model("10) Kane Williamson",R.drawable.srh));
        squad.add(new Squard_model("11) Billy Stanlake",R.drawable.srh));
        squad.add(new Squard_model("12) T Natarajan",R.drawable.srh));
        squad.add(new Squard_model("13) Abhishek Sharma",R.drawable.srh));
        squad.add(new Squard_model("14) Shahbaz Nadeem",R.drawable.srh));
        squad.add(new Squard_model("15) Mitchell Marsh",R.drawable.srh));
        squad.add(new Squard_model("16) Fabian Allen",R.drawable.srh));
        squad.add(new Squard_model("17) Vijay Shankar",R.drawable.srh));
        squad.add(new Squard_model("18) Mohammad Nabi",R.drawable.srh));
        squad.add(new Squard_model("19) Rashid Khan",R.drawable.srh));
        squad.add(new Squard_model("20) Sanjay Yadav",R.drawable.srh));
        squad.add(new Squard_model("21) Jonny Bairstow",R.drawable.srh));
        squad.add(new Squard_model("22) Abdul Samad",R.drawable.srh));
        squad.add(new Squard_model("23) Shreevats Goswami",R.drawable.srh));
        squad.add(new Squard_model("24) Bavanaka Sandeep",R.drawable.srh));
        squad.add(new Squard_model("25) Basil Thampi",R.drawable.srh));


        // A null goes in before squad indexes 3, 6, 9 and so on, and never before index 0. With 25
        // players that is 8 nulls at j = 3 to 24, giving 33 entries. At j = 24 the null is added
        // first and player 25 after it, so the list still ends with a player.
        ArrayList<Squard_model> list = new ArrayList<>();

        for (int j = 0; j < squad.size(); j++) {

            if (j % 3 == 0 && j != 0) {
                list.add(null);
            }
            list.add(squad.get(j));

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerHaydrabad.this, RecyclerView.VERTICAL, false));
        // Receives the list with nulls, so adapter positions differ from squad indexes after the
        // first three.
        recyclerView.setAdapter(new PlayerAdapter(PlayerHaydrabad.this, list));

    }
}
