/*
 * Robolectric tests that drive the app from its main grid the way a user would. Each test taps
 * cells, takes the intent the activity started, and builds the activity it names from that intent.
 * It then checks titles, texts, list rows, menus, ads and the back dialog. The helpers carry data
 * from one screen to the next, and main gives every test a freshly resumed main grid.
 */
package com.syrevel.Ayurveda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the app does, each run from the main grid as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a newly created and
     * resumed main grid.
     */
    private final CategoryActivity main = Robolectric.setupActivity(CategoryActivity.class);

    private static Intent tap(Activity activity, int position) {
        ((GridView) activity.findViewById(R.id.gridView)).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class is read from the intent, so the test opens whatever screen the app
        // chose; a caller expecting another type fails with ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> cellTitles(Activity activity) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Each cell is built with a null convertView, so the adapter inflates a fresh one. The
            // assert fails for a cell without a decoded bitmap.
            View cell = grid.getAdapter().getView(i, null, grid);
            ImageView image = cell.findViewById(R.id.image);
            assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
            titles.add(((TextView) cell.findViewById(R.id.text)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    private static List<Object> rows(Intent intent) throws Exception {
        ListView list = open(intent).findViewById(R.id.list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i));
        }
        return rows;
    }

    private static String menuChoice(Activity activity, int item) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu is built into a RoboMenu and the item is selected by hand. The data string of
        // the intent this starts is the link the choice opens.
        activity.onOptionsItemSelected(menu.findItem(item));
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static void answerRateDialogOnBack(Activity activity, int button) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // The button's handler may post work, so the main looper is run until idle before the
        // caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainGridShowsTheAppNameAndSeventeenTitledImages() {
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        // The cell titles, in order, must equal CategoryActivity's sub_title array.
        assertEquals(Arrays.asList(main.sub_title), cellTitles(main));
    }

    @Test
    public void mainGridTapsOpenTheirScreens() throws Exception {
        // One expected screen for each main grid position, 0 to 16; the loop takes its length from
        // this array.
        Class<?>[] targets = {MainListView.class, GvanCategoryActivity.class, MainListView.class,
                BeautyCategoryActivity.class, MainListView.class, MainListView.class,
                MainListviewAy.class, MainListviewAy.class, MainActivity.class, MainActivity.class,
                MainActivity.class, MainActivity.class, MainActivity.class, MainActivity.class,
                WeightGainCategoryActivity.class, WeightlossCategoryActivity.class, MainActivity.class};
        for (int position = 0; position < targets.length; position++) {
            Intent intent = tap(main, position);
            assertEquals(targets[position].getName(), intent.getComponent().getClassName());
            if (targets[position] == MainActivity.class) {
                assertEquals(main.sub_title[position], open(intent).getTitle());
            } else if (intent.getExtras() != null) {
                assertEquals(position, intent.getIntExtra("position", -1));
                assertEquals(main.sub_title[position], intent.getStringExtra("title"));
            }
        }
    }

    @Test
    public void adsShowOnTapsTwoFiveAndEight() {
        List<Integer> shownOn = new ArrayList<>();
        for (int tap = 1; tap <= 8; tap++) {
            // Ad loads are delivered through the main looper, so it is run before each tap. Only
            // log lines added after this tap's count are searched for the shown message.
            shadowOf(Looper.getMainLooper()).idle();
            int before = ShadowLog.getLogsForTag("TAG").size();
            tap(main, 9);
            if (ShadowLog.getLogsForTag("TAG").stream().skip(before)
                    .anyMatch(log -> log.msg.equals("The ad was shown."))) {
                shownOn.add(tap);
            }
        }
        assertEquals(Arrays.asList(2, 5, 8), shownOn);
    }

    @Test
    public void menusOpenPrivacyPolicyAndStorePages() throws Exception {
        assertEquals("http://privacy.example/privacy_policy.html", menuChoice(main, R.id.menu_privacy));
        assertEquals("market://search?q=pub:Example+Developer", menuChoice(main, R.id.menu_rate));
        // Position 3 opens the Beauty grid, whose rate menu leads to a different store search than
        // the main grid's.
        assertEquals("market://search?q=pub:Placeholder+Studio", menuChoice(open(tap(main, 3)), R.id.menu_rate));
    }

    @Test
    public void backShowsTheRateDialogUntilOkIsChosen() throws Exception {
        SharedPreferences preferences = main.getSharedPreferences("PREFERENCE", Activity.MODE_PRIVATE);
        Activity beauty = open(tap(main, 3));
        answerRateDialogOnBack(beauty, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(beauty.isFinishing());
        assertNull(shadowOf(beauty).getNextStartedActivity());
        // The negative answer finishes the screen without starting anything and leaves isFirstRun
        // at its default.
        assertTrue(preferences.getBoolean("isFirstRun", true));

        answerRateDialogOnBack(main, AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertEquals("market://details?id=com.syrevel.Ayurveda",
                shadowOf(main).getNextStartedActivity().getDataString());
        // OK finishes the main grid, opens the app's store page and stores isFirstRun as false.
        assertFalse(preferences.getBoolean("isFirstRun", true));

        CategoryActivity again = Robolectric.setupActivity(CategoryActivity.class);
        again.onBackPressed();
        // With isFirstRun false, back finishes at once. The latest dialog is still the earlier
        // one, now closed.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void beautyGridTapsOpenTheirScreens() throws Exception {
        BeautyCategoryActivity beauty = open(tap(main, 3));
        assertEquals(Arrays.asList(beauty.sub_title), cellTitles(beauty));
        Intent intent = tap(beauty, 0);
        assertEquals(MainListView.class.getName(), intent.getComponent().getClassName());
        // Cell 0 sends position 3, so that list shows the rows for CategoryActivity.values[3].
        assertEquals(3, intent.getIntExtra("position", -1));
        for (int position = 1; position < 13; position++) {
            Activity screen = open(tap(beauty, position));
            // Cells 1 and 2 open text screens and cells 3 to 12 open Beauty list screens. Each
            // must show its title and either nonempty text or at least one row.
            assertEquals(position < 3 ? MainActivity.class : MainListviewBeauty.class, screen.getClass());
            assertEquals(beauty.sub_title[position], screen.getTitle());
            assertTrue(position < 3 ? !text(screen).isEmpty()
                    : ((ListView) screen.findViewById(R.id.list)).getCount() > 0);
        }
    }

    @Test
    public void nestedGridsOpenTheTextOfEachCell() throws Exception {
        for (int position : new int[]{1, 14, 15}) {
            Activity grid = open(tap(main, position));
            List<String> titles = cellTitles(grid);
            assertEquals(3, titles.size());
            for (int cell = 0; cell < titles.size(); cell++) {
                Activity screen = open(tap(grid, cell));
                assertEquals(titles.get(cell), screen.getTitle());
                assertFalse(text(screen).isEmpty());
            }
        }
    }

    @Test
    public void textScreenShowsTheWholeFile() throws Exception {
        // The file is read from disk as UTF-8, relative to the directory the tests run in, so the
        // screen must show the whole asset unchanged.
        assertEquals(Files.readString(Paths.get("src/main/assets/kabjdata.txt")), text(open(tap(main, 9))));
    }

    @Test
    public void listScreensShowTheRowsStoredUnderTheirName() throws Exception {
        List<Object> diseases = rows(tap(main, 0));
        assertEquals(2, diseases.size());
        assertTrue(diseases.get(0).toString().startsWith("सर्दी"));
        assertTrue(rows(tap(main, 6)).get(1).toString().startsWith("मीठा"));
        assertTrue(rows(tap(main, 7)).get(0).toString().startsWith("पथरी"));
        Activity beauty = open(tap(main, 3));
        assertTrue(rows(tap(beauty, 0)).get(0).toString().startsWith("चेहरे"));
        // Beauty cell 5 must list exactly this one row.
        assertEquals(Arrays.asList("हफ्ते में दो बार नारियल तेल से मालिश करें"), rows(tap(beauty, 5)));
    }
}
