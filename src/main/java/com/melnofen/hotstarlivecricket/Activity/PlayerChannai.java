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

public class PlayerChannai extends AppCompatActivity {


    /**
     * Filled only in onCreate. Each label already contains its own number, so the text is not
     * derived from list position.
     */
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

        squad.add(new Squard_model("1) MS Dhoni(C & WK)", R.drawable.csk));
        squad.add(new Squard_model("2) Suresh Raina", R.drawable.csk));
        squad.add(new Squard_model("3) Ravindra Jadeja", R.drawable.csk));
        squad.add(new Squard_model("4) M Vijay", R.drawable.csk));
        squad.add(new Squard_model("5) Josh Hazlewood ", R.drawable.csk));
        squad.add(new Squard_model("6) Kedar Jadhav", R.drawable.csk));
        squad.add(new Squard_model("7) Harbhajan Singh", R.drawable.csk));
        squad.add(new Squard_model("8) Piyush Chawla", R.drawable.csk));
        squad.add(new Squard_model("9) Ambati Rayudu", R.drawable.csk));
        squad.add(new Squard_model("10) Imran Tahir", R.drawable.csk));
        squad.add(new Squard_model("11) Deepak Chahar", R.drawable.csk));
        squad.add(new Squard_model("12) Faf du Plessis", R.drawable.csk));
        squad.add(new Squard_model("13) Shardul Thakur", R.drawable.csk));
        squad.add(new Squard_model("14) Mitchell Santner", R.drawable.csk));
        squad.add(new Squard_model("15) Dwayne Bravo",R.drawable.csk));
        squad.add(new Squard_model("16) Lungi Ngidi",R.drawable.csk));
        squad.add(new Squard_model("17) Sam Curran", R.drawable.csk));
        squad.add(new Squard_model("18) Monu Kumar" , R.drawable.csk));
        squad.add(new Squard_model("19) Shane Watson" , R.drawable.csk));
        squad.add(new Squard_model("20) Sai Kishore" , R.drawable.csk));
        squad.add(new Squard_model("21) Narayan Jagadeesan" , R.drawable.csk));
        squad.add(new Squard_model("22) Ruturaj Gaikwad" , R.drawable.csk));
        squad.add(new Squard_model("23) KM Asif" , R.drawable.csk));
        squad.add(new Squard_model("24) Karn Sharma" ,R.drawable.csk));



        // A null goes in before squad indexes 3, 6, 9 and so on, and never before index 0. With 24
        // players that is 7 nulls at j = 3 to 21, giving 31 entries: P1 P2 P3 null P4 P5 P6 null
        // and so on. Because a null is only ever added just ahead of a player, the list never ends
        // with a null.
        ArrayList<Squard_model> list = new ArrayList<>();

        for (int j = 0; j < squad.size(); j++) {

            if (j % 3 == 0 && j != 0) {
                list.add(null);
            }
            list.add(squad.get(j));

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerChannai.this, RecyclerView.VERTICAL, false));
        // The adapter receives the list with nulls, not squad, so positions in the adapter do not
        // match squad indexes after the first three.
        recyclerView.setAdapter(new PlayerAdapter(PlayerChannai.this, list));

    }
}
