/*
 * Builds the launcher list from the markets string array and opens ZENVETECGameStage for the
 * tapped entry. Each entry is split on commas twice: once to build its display row, and again on
 * tap to pass its four fields as extras. The array is the only state the list and the click
 * listener share. A row's position equals its entry's index, because rows is filled in array
 * order.
 */
package com.zenvetec.mumbearerfsfsd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the markets of res/values/markets.xml, each "name,opentime,closetime,para", and opens the
 * bet types of the one tapped.
 */
public class ZENVETECMain_Screen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        String[] markets = getResources().getStringArray(R.array.markets);
        List<String> rows = new ArrayList<>();
        for (String market : markets) {
            String[] m = market.split(",");
            // Each entry needs at least four comma fields, or m[3] throws. For example,
            // "Evening,18:00,18:00,1" gives "Evening (Starline)\nOpen 18:00   Close 18:00"; any
            // para other than "1" adds no suffix.
            rows.add(m[0] + ("1".equals(m[3]) ? " (Starline)" : "") + "\nOpen " + m[1] + "   Close " + m[2]);
        }
        ListView list = findViewById(R.id.markets);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener re-splits the array entry, not the row text, because the row was
                // reformatted for display.
                String[] m = markets[position].split(",");
                Intent i = new Intent(ZENVETECMain_Screen.this, ZENVETECGameStage.class);
                i.putExtra("gamename", m[0]);
                i.putExtra("opentime", m[1]);
                i.putExtra("closetime", m[2]);
                i.putExtra("para", m[3]);
                startActivity(i);
            }
        });
    }
}
