/*
 * Starts the app the way a launcher would. It asks the package manager for the launch intent,
 * loads the activity class that intent names, and brings it up to resumed through Robolectric. It
 * then prints the action bar title and each grid cell's title to standard output.
 */
package com.syrevel.Ayurveda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric, its host here: brings the manifest's launcher activity up to
 * resumed and prints its action bar title and the title of each grid cell. Run alone by the
 * README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The cast fails unless the launcher is an AppCompatActivity.
        System.out.println(((AppCompatActivity) activity).getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            // Items are read from the adapter, so no cell views are built.
            System.out.println(((ImageItem) grid.getItemAtPosition(i)).getTitle());
        }
    }
}
