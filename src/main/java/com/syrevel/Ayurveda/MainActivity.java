/*
 * Shows one asset file as text. onCreate takes the title and the asset name from the launching
 * intent and puts readAsset's result into the text view. The database helper also calls readAsset
 * to read its SQL script.
 */
package com.syrevel.Ayurveda;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Text screen: shows the whole UTF-8 text of assets/file_name under the title it is given.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(getIntent().getStringExtra("title"));
        String file = getIntent().getStringExtra("file_name");
        try {
            ((TextView) findViewById(R.id.text)).setText(readAsset(this, file));
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, so the screen stays open without the
            // file's text.
            Log.e(TAG, "Cannot read " + file, e);
        }
    }

    // Reads the whole of an asset as UTF-8 text
    static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding runs once, after all the bytes are collected, so a multi-byte UTF-8
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        }
    }
}
