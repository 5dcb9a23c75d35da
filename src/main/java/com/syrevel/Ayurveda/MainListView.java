/*
 * Lists the text rows stored for one name in the app database. onCreate opens the database through
 * SqlLiteDbHelper_new, which builds it on first use, selects the entries whose name equals name(),
 * and hands the strings to a one-line-per-row list adapter. Subclasses change only name().
 */
package com.syrevel.Ayurveda;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * List screen: one row for each entry stored under name() in the app's database, titled by the
 * "title" extra. MainListviewAy and MainListviewBeauty only say which name they show.
 */
public class MainListView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("title"));

        ArrayList<String> rows = new ArrayList<>();
        SqlLiteDbHelper_new dbHelper = new SqlLiteDbHelper_new(this);
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT text FROM entries WHERE name = ? ORDER BY rowid", new String[]{name()});
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0));
        }
        // The rows are already copied into the list, so the cursor and helper can be closed before
        // the adapter is set.
        cursor.close();
        dbHelper.close();
        ((ListView) findViewById(R.id.list)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    // The name for the grid position, as CategoryActivity has them
    protected String name() {
        // With no position extra, index 0 of CategoryActivity.values is used.
        return CategoryActivity.values[getIntent().getIntExtra("position", 0)];
    }
}
