/*
 * Shows a fixed list of 24 squad entries, all with the same team drawable, in a vertical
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

public class PlayerMumbai extends AppCompatActivity {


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

        // The number in each label is fixed text, not the list position; for example, the fourth
        // entry reads "5)".
        squad.add(new Squard_model("1) Rohit Sharma(C)" , R.drawable.mi));
        squad.add(new Squard_model("2) Sherfane Rutherford" , R.drawable.mi));
        squad.add(new Squard_model("3) Suryakumar Yadav" , R.drawable.mi));
        squad.add(new Squard_model("5) Anmolpreet Singh",R.drawable.mi));
        squad.add(new Squard_model("6) Chris Lynn",R.drawable.mi));
        squad.add(new Squard_model("7) Saurabh Tiwary",R.drawable.mi));
        squad.add(new Squard_model("8) Dhawal Kulkarni",R.drawable.mi));
        squad.add(new Squard_model("9) Jasprit Bumrah",R.drawable.mi));
        squad.add(new Squard_model("10) Lasith Malinga",R.drawable.mi));
        squad.add(new Squard_model("11) Mitchell McClenaghan" , R.drawable.mi));
        squad.add(new Squard_model("12) Rahul Chahar", R.drawable.mi));
        squad.add(new Squard_model("13) Trent Boult" , R.drawable.mi));
        squad.add(new Squard_model("14) Mohsin Khan",R.drawable.mi));
        squad.add(new Squard_model("15) Prince Balwant Rai Singh",R.drawable.mi));
        squad.add(new Squard_model("16) Digvijay Deshmukh", R.drawable.mi));
        squad.add(new Squard_model("17) Hardik Pandya",R.drawable.mi));
        squad.add(new Squard_model("18) Jayant Yadav", R.drawable.mi));
        squad.add(new Squard_model("19) Kieron Pollard" , R.drawable.mi));
        squad.add(new Squard_model("20) Krunal Pandya" , R.drawable.mi));
        squad.add(new Squard_model("21) Anukul Roy" , R.drawable.mi));
        squad.add(new Squard_model("22) Nathan Coulter-Nile" , R.drawable.mi));
        squad.add(new Squard_model("23) Ishan Kishan" , R.drawable.mi));
        squad.add(new Squard_model("24) Quinton de Kock(WK)" , R.drawable.mi));
        squad.add(new Squard_model("25) Aditya Tare" , R.drawable.mi));


        // A null goes in before squad indexes 3, 6, 9 and so on, and never before index 0. With 24
        // players that is 7 nulls at j = 3 to 21, giving 31 entries. Since 24 is a multiple of
        // three and a null is only added ahead of a player, no null follows the last entry.
        ArrayList<Squard_model> list = new ArrayList<>();

        for (int j = 0; j < squad.size(); j++) {

            if (j % 3 == 0 && j != 0) {
                list.add(null);
            }
            list.add(squad.get(j));

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerMumbai.this, RecyclerView.VERTICAL, false));
        // Receives the list with nulls, so adapter positions differ from squad indexes after the
        // first three.
        recyclerView.setAdapter(new PlayerAdapter(PlayerMumbai.this, list));

    }
}
