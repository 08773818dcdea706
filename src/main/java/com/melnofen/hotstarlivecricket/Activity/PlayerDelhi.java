/*
 * Shows a fixed list of 22 squad entries, all with the same team drawable, in a vertical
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

public class PlayerDelhi extends AppCompatActivity {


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


        // The number in each label is fixed text, not the list position; for example, the second
        // entry reads "3)".
        squad.add(new Squard_model("1) Shreyas Iyer(C)",R.drawable.dc));
        squad.add(new Squard_model("3) Rishabh Pant(WK)",R.drawable.dc));
        squad.add(new Squard_model("4) Ajinkya Rahane", R.drawable.dc));
        squad.add(new Squard_model("5) Shikhar Dhawan", R.drawable.dc));
        squad.add(new Squard_model("6) Prithvi Shaw", R.drawable.dc));
        squad.add(new Squard_model("7) Ishant Sharma", R.drawable.dc));
        squad.add(new Squard_model("8) Amit Mishra", R.drawable.dc));
        squad.add(new Squard_model("9) Avesh Khan" , R.drawable.dc));
        squad.add(new Squard_model("10) Sandeep Lamichhane", R.drawable.dc));
        squad.add(new Squard_model("11) Kagiso Rabada" ,R.drawable.dc));
        squad.add(new Squard_model("12) Keemo Paul", R.drawable.dc));
        squad.add(new Squard_model("13) Mohit Sharma"  ,R.drawable.dc));
        squad.add(new Squard_model("14) Lalit Yadav"   ,R.drawable.dc));
        squad.add(new Squard_model("15) Axar Patel"    ,R.drawable.dc));
        squad.add(new Squard_model("16) Harshal Patel" ,R.drawable.dc));
        squad.add(new Squard_model("17) R Ashwin"   ,R.drawable.dc));
        squad.add(new Squard_model("18) Marcus Stoinis" ,R.drawable.dc));
        squad.add(new Squard_model("19) Chris Woakes"  ,R.drawable.dc));
        squad.add(new Squard_model("20) Alex Carey", R.drawable.dc));
        squad.add(new Squard_model("21) Shimron Hetmyer" ,R.drawable.dc));
        squad.add(new Squard_model("22) Tushar Deshpande" ,R.drawable.dc));
        squad.add(new Squard_model("23) Jason Roy",R.drawable.dc));


        // A null goes in before squad indexes 3, 6, 9 and so on, and never before index 0. With 22
        // players that is 7 nulls at j = 3 to 21, giving 29 entries, and the last one is a player,
        // since a null is added only just ahead of a player.
        ArrayList<Squard_model> list = new ArrayList<>();

        for (int j = 0; j < squad.size(); j++) {

            if (j % 3 == 0 && j != 0) {
                list.add(null);
            }
            list.add(squad.get(j));

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerDelhi.this, RecyclerView.VERTICAL, false));
        // Receives the list with nulls, so adapter positions differ from squad indexes after the
        // first three.
        recyclerView.setAdapter(new PlayerAdapter(PlayerDelhi.this, list));

    }
}
