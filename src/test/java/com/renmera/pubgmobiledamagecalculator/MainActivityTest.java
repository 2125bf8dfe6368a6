/*
 * Tests MainActivity and SecondActivity under Robolectric by clicking a pick button on the main
 * screen, building the list screen from the intent that click started, clicking a card, and
 * feeding the list's result back to the main screen. The main screen holds two sets, each with a
 * weapon, helmet and vest button and eight lettered damage and shot rows, and the tests check the
 * button images and row texts after each pick. The shared field main is rebuilt before every test,
 * so picks add up only within one test. Other tests check screen-size scaling and the order of ad
 * events read from the log.
 */
package com.renmera.pubgmobiledamagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drives MainActivity and SecondActivity together, as a user's picks join them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index order in these four arrays is row order A to H, because rows() joins them in array
     * order to match strings like AKM_DAMAGE.
     */
    static final int[] SET1_DAMAGE = {R.id.textView19, R.id.textView20, R.id.textView21, R.id.textView22,
            R.id.textView23, R.id.textView24, R.id.textView25, R.id.textVie2};
    static final int[] SET1_SHOTS = {R.id.textView36, R.id.textView37, R.id.textView38, R.id.textView39,
            R.id.textView40, R.id.textView41, R.id.textView42, R.id.textVie4};
    static final int[] SET2_DAMAGE = {R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14,
            R.id.textView15, R.id.textView16, R.id.textView17, R.id.textVie1};
    static final int[] SET2_SHOTS = {R.id.textView28, R.id.textView29, R.id.textView30, R.id.textView31,
            R.id.textView32, R.id.textView33, R.id.textView34, R.id.textVie3};
    /**
     * Set 1 is driven by button1 (weapon), button5 (helmet) and button6 (vest), and set 2 by
     * button4, button2 and button3, as the armor tests' expected rows show.
     */
    static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
    /**
     * Expected set rows for the first weapon card with no armor; the armor tests build their
     * expectations from these by replacing only the rows that change.
     */
    static final String AKM_DAMAGE = "A:  110%|B:  82%|C:  51%|D:  47%|E:  44%|F:  25%|G:  21%|H:  12%";
    static final String AKM_SHOTS = "A:  1|B:  2|C:  2|D:  3|E:  3|F:  4|G:  5|H:  8";
    /**
     * Matches what InterstitialAd.loadAd logs under "Ads", so each occurrence in adLog() marks one
     * ad load.
     */
    static final String LOADED = "loaded ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    MainActivity main;

    @Before
    public void launch() {
        // setup() creates, starts, resumes and shows the activity, so views and click listeners
        // exist before any test touches them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a pick button and opens the list with the very intent MainActivity started. */
    SecondActivity open(int button) {
        main.findViewById(button).performClick();
        // Takes the next queued start-for-result; if the click started nothing this returns null
        // and the field access throws.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // Building from the started intent keeps the extras MainActivity put in it, so the list
        // shown is the one that button asks for.
        return Robolectric.buildActivity(SecondActivity.class, started).setup().get();
    }

    View card(SecondActivity list, int position) {
        RecyclerView cards = list.findViewById(R.id.RecyclerView);
        // Holders exist only for positions the RecyclerView has laid out; for any other position
        // this returns null and the call throws.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the list's own result back to MainActivity, as the system does when it finishes. */
    void deliver(SecondActivity list) {
        assertTrue(list.isFinishing());
        // receiveResult looks up the request code from the intent that was started, which is why
        // open() builds the list from that same intent object.
        shadowOf(main).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    SecondActivity pick(int button, int position) {
        SecondActivity list = open(button);
        card(list, position).performClick();
        deliver(list);
        return list;
    }

    String rows(int[] ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) main.findViewById(id)).getText().toString());
        }
        return String.join("|", texts);
    }

    void assertVisibility(int visibility, int[]... sets) {
        for (int[] set : sets) {
            for (int id : set) {
                assertEquals(visibility, main.findViewById(id).getVisibility());
            }
        }
    }

    int imageOf(int button) {
        // Reads the resource id the current drawable was created from, so image checks compare
        // resource ids rather than pixels.
        return shadowOf(((ImageView) main.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    List<String> adLog() {
        List<String> messages = new ArrayList<>();
        // ShadowLog captures the Log calls made by the ad classes; reading only the "Ads" tag
        // keeps other logging out of the expected order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launchShowsSixPickButtonsWithRowsHiddenAndLoadsAnAd() {
        for (int button : BUTTONS) {
            assertEquals(View.VISIBLE, main.findViewById(button).getVisibility());
            assertTrue(main.findViewById(button).hasOnClickListeners());
        }
        assertEquals(R.drawable.weapon, imageOf(R.id.button1));
        assertVisibility(View.GONE, SET1_DAMAGE, SET1_SHOTS, SET2_DAMAGE, SET2_SHOTS);
        // Launch logs one initialization and one load, so any later "shown" must be followed by
        // another LOADED to prove a reload.
        assertEquals(Arrays.asList("initialized", LOADED), adLog());
    }

    @Test
    public void weaponPickForSet1ShowsItsRows() {
        SecondActivity list = pick(R.id.button1, 0); // AKM
        // The weapon list has 45 cards, its first card shows base damage 47, and a weapon pick
        // finishes with result code 1.
        assertEquals(45, ((RecyclerView) list.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
        assertEquals("Damage: 47", ((TextView) card(list, 0).findViewById(R.id.base)).getText().toString());
        assertEquals(1, shadowOf(list).getResultCode());

        assertEquals(R.drawable.akm_49, imageOf(R.id.button1));
        assertEquals(AKM_DAMAGE, rows(SET1_DAMAGE));
        assertEquals(AKM_SHOTS, rows(SET1_SHOTS));
        assertVisibility(View.VISIBLE, SET1_DAMAGE, SET1_SHOTS);
        assertVisibility(View.GONE, SET2_DAMAGE, SET2_SHOTS);
    }

    @Test
    public void weaponPickForSet2ShowsItsRows() {
        pick(R.id.button4, 1); // M16A4

        assertEquals(R.drawable.m16a4_43, imageOf(R.id.button4));
        assertEquals("A:  101%|B:  75%|C:  47%|D:  43%|E:  40%|F:  23%|G:  19%|H:  11%", rows(SET2_DAMAGE));
        assertEquals("A:  1|B:  2|C:  3|D:  3|E:  3|F:  5|G:  6|H:  9", rows(SET2_SHOTS));
        assertVisibility(View.VISIBLE, SET2_DAMAGE, SET2_SHOTS);
        assertVisibility(View.GONE, SET1_DAMAGE, SET1_SHOTS);
    }

    @Test
    public void helmetPickReducesOnlyItsSetsHeadRows() {
        pick(R.id.button1, 0);
        pick(R.id.button4, 0);
        SecondActivity list = pick(R.id.button5, 0); // Helmet Level 1
        assertEquals("Damage Reduction: 30%", ((TextView) card(list, 0).findViewById(R.id.base)).getText().toString());
        pick(R.id.button2, 2); // Helmet Level 3

        assertEquals(R.drawable.helmet_30, imageOf(R.id.button5));
        assertEquals(R.drawable.helmet_55, imageOf(R.id.button2));
        // Helmet level 1 on set 1 scales only head rows A and B by 70%, e.g. 110 × 0.7 = 77, and
        // row A's shot count rises from 1 to 2.
        assertEquals(AKM_DAMAGE.replace("110", "77").replace("82", "57"), rows(SET1_DAMAGE));
        assertEquals(AKM_SHOTS.replace("A:  1", "A:  2"), rows(SET1_SHOTS));
        assertEquals(AKM_DAMAGE.replace("110", "49").replace("82", "37"), rows(SET2_DAMAGE));
        assertEquals(AKM_SHOTS.replace("A:  1", "A:  3").replace("B:  2", "B:  3"), rows(SET2_SHOTS));
    }

    @Test
    public void vestPickReducesOnlyItsSetsBodyRows() {
        pick(R.id.button1, 0);
        pick(R.id.button4, 0);
        // Vest level 3 lands on set 1 and vest level 1 on set 2: body rows C to E of set 1 fall by
        // 55% (51 to about 23), those of set 2 by 30% (51 to about 36), and rows A, B and F to H
        // stay.
        pick(R.id.button6, 2); // Vest Level 3
        pick(R.id.button3, 0); // Vest Level 1

        assertEquals(R.drawable.vest_55, imageOf(R.id.button6));
        assertEquals(R.drawable.vest_30, imageOf(R.id.button3));
        assertEquals("A:  110%|B:  82%|C:  23%|D:  21%|E:  20%|F:  25%|G:  21%|H:  12%", rows(SET1_DAMAGE));
        assertEquals("A:  1|B:  2|C:  5|D:  5|E:  5|F:  4|G:  5|H:  8", rows(SET1_SHOTS));
        assertEquals("A:  110%|B:  82%|C:  36%|D:  32%|E:  31%|F:  25%|G:  21%|H:  12%", rows(SET2_DAMAGE));
        assertEquals("A:  1|B:  2|C:  3|D:  4|E:  4|F:  4|G:  5|H:  8", rows(SET2_SHOTS));
    }

    @Test
    public void backingOutOfAListChangesNothing() {
        pick(R.id.button1, 0);
        SecondActivity list = open(R.id.button5);
        list.onBackPressed();
        // Backing out finishes the list with RESULT_CANCELED, which deliver() still passes on; the
        // helmet image and the rows must stay as they were.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        deliver(list);

        assertEquals(R.drawable.helmet, imageOf(R.id.button5));
        assertEquals(AKM_DAMAGE, rows(SET1_DAMAGE));
        assertEquals(AKM_SHOTS, rows(SET1_SHOTS));
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp") // 6.26 inches
    public void largeScreenEnlargesRowsButtonsAndListImages() {
        assertEnlarged(true);
    }

    /** From 6.0 to 6.2 inches only a tall screen (height/width of 1.9 or more) is enlarged. */
    @Test
    @Config(qualifiers = "w380dp-h900dp") // 6.11 inches, ratio 2.37
    public void tallScreenOfSixInchesIsEnlarged() {
        assertEnlarged(true);
    }

    @Test
    @Config(qualifiers = "w560dp-h800dp") // 6.10 inches, ratio 1.43
    public void wideScreenOfSixInchesIsNotEnlarged() {
        assertEnlarged(false);
    }

    /**
     * Qualifiers give sizes in dp, and at 160 dp per inch the diagonal is sqrt((w/160)² +
     * (h/160)²), e.g. 411 and 914 dp give about 2.57 and 5.71 inches, so about 6.26.
     */
    void assertEnlarged(boolean enlarged) {
        for (int[] set : new int[][] {SET1_DAMAGE, SET1_SHOTS, SET2_DAMAGE, SET2_SHOTS}) {
            for (int id : set) {
                // Enlarged rows must have a text size of exactly 16f; any other size counts as not
                // enlarged.
                assertEquals(enlarged, ((TextView) main.findViewById(id)).getTextSize() == 16f);
            }
        }
        for (int button : BUTTONS) {
            // Integer.MAX_VALUE is ImageView's default max height, so a row that is not enlarged
            // means no limit was ever set.
            assertEquals(enlarged ? 125 : Integer.MAX_VALUE, ((ImageView) main.findViewById(button)).getMaxHeight());
        }
        SecondActivity list = open(R.id.button1);
        // The list is opened without a pick, so only the first card's image limit is checked.
        assertEquals(enlarged ? 120 : Integer.MAX_VALUE,
                ((ImageView) card(list, 0).findViewById(R.id.imageView)).getMaxHeight());
    }

    @Test
    public void interstitialShowsOnWeaponButtonsAndReloadsAfterClosing() {
        // button2 is an armor button and logs no ad event, while each weapon click is expected to
        // log "shown" and then LOADED right after the ad closes.
        main.findViewById(R.id.button2).performClick();
        main.findViewById(R.id.button1).performClick();
        main.findViewById(R.id.button4).performClick();

        assertEquals(Arrays.asList("initialized", LOADED, "shown", LOADED, "shown", LOADED), adLog());
    }

    @Test
    public void armorPickBeforeWeaponComputesButLeavesRowsHidden() {
        // With no weapon picked yet, the helmet still changes button5's image, and its reduction
        // shows once the weapon arrives, as the 77% row below proves.
        pick(R.id.button5, 0);
        assertEquals(R.drawable.helmet_30, imageOf(R.id.button5));
        assertVisibility(View.GONE, SET1_DAMAGE, SET1_SHOTS);

        pick(R.id.button1, 0);
        assertEquals(AKM_DAMAGE.replace("110", "77").replace("82", "57"), rows(SET1_DAMAGE));
    }

    @Test
    public void idMatchingNoListGivesAnEmptyList() {
        // An "id" extra of 7 selects no list, and the list screen is expected to show zero cards
        // rather than fail.
        Intent intent = new Intent(main, SecondActivity.class).putExtra("id", 7);
        SecondActivity list = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
    }
}
