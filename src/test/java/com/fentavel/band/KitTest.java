/*
 * Launches MainActivity and checks the kit. It checks a full-screen window with the default pads
 * shown and the spare ones gone, each pad's sound and stored level, the ride's two zones, and the
 * flip that swaps the hi-hats and the floor tom. Ad requests are counted from log entries under
 * the onError tag. That count lets the last test check that the third and sixth presses of play,
 * setup or flip ask for an interstitial, and which of those buttons store the count.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The kit itself: opening it, playing its pads, flipping it, and the ad requests its buttons
 * make.
 */
public class KitTest extends BandTestBase {

    private static final int[] SHOWN = {R.id.kick1, R.id.kick2, R.id.snare, R.id.tom_left,
            R.id.tom_middle, R.id.tom_right, R.id.floor_right, R.id.close_hh_leftt,
            R.id.open_hh_left, R.id.ride, R.id.crash, R.id.china, R.id.stack, R.id.btn_play,
            R.id.bt_record, R.id.bt_flip, R.id.setup_band, R.id.show_menu};
    /**
     * These are gone at launch; the flip test shows three of them appearing.
     */
    private static final int[] HIDDEN = {R.id.close_hh_right, R.id.open_hh_right, R.id.floor_left,
            R.id.splash, R.id.crash2, R.id.block, R.id.cowbell, R.id.tambourine, R.id.timbale,
            R.id.stick, R.id.clap, R.id.tom_fx};

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            // The message names the view's resource entry, so a failure shows which id had the
            // wrong visibility.
            assertEquals(activity.getResources().getResourceEntryName(id), visibility,
                    view(id).getVisibility());
        }
    }

    private int adRequests() {
        return ShadowLog.getLogsForTag("onError").size();
    }

    @Test
    public void opensTheFullScreenKitWithNothingStored() {
        launch();

        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(view(R.id.top_container));
        assertNotNull(view(R.id.middle_container));
        assertNotNull(view(R.id.bottom_cpntainer));
        assertVisibility(View.VISIBLE, SHOWN);
        assertVisibility(View.GONE, HIDDEN);
        assertEquals("the startup interstitial is asked for", 1, adRequests());
    }

    @Test
    public void eachVisiblePadPlaysItsSoundAtItsOwnLevelAndBumps() {
        storeDistinctLevels();
        launch();
        // Each row holds the pad id, the raw sound and the level expected from
        // storeDistinctLevels. tom_middle plays modern_tom_1 like tom_left, but at the tom3 level
        // of 15, and tom_right plays at the tom2 level of 14.
        int[][] pads = {
                {R.id.kick1, R.raw.classic_kick, 11},
                {R.id.kick2, R.raw.classic_kick, 11},
                {R.id.snare, R.raw.modern_snare, 12},
                {R.id.tom_left, R.raw.modern_tom_1, 13},
                {R.id.tom_right, R.raw.modern_tom_2, 14},
                {R.id.tom_middle, R.raw.modern_tom_1, 15},
                {R.id.floor_right, R.raw.modern_floor, 16},
                {R.id.open_hh_left, R.raw.modern_open_hh, 17},
                {R.id.close_hh_leftt, R.raw.modern_close_hh, 18},
                {R.id.crash, R.raw.classic_crash_2, 21},
                {R.id.stack, R.raw.modern_stack, 24},
                {R.id.china, R.raw.modern_china, 25},
        };
        for (int[] pad : pads) {
            View view = view(pad[0]);
            // Both the click and the touch make a player, so each pad adds two, checked at first
            // and first + 1.
            int first = players.size();
            view.performClick();
            // The click alone scales the pad to 1.1 for the bump.
            assertEquals("the pad bumps", 1.1f, view.getScaleX(), 1e-6);
            touch(view);
            assertEquals("one player a tap", first + 2, players.size());
            assertPlayer(first, pad[1], pad[2]);
            assertPlayer(first + 1, pad[1], pad[2]);
        }
    }

    @Test
    public void rideCentreBoxPlaysClassicAndRimPlaysModern() {
        prfs.setRideVol(40);
        launch();
        View ride = view(R.id.ride);
        ride.performClick();
        // A click plays the classic ride.
        assertPlayer(players.size() - 1, R.raw.classic_ride, 40);

        // The centre points lie on the box's corners and middle, and the rim points lie one unit
        // outside its edges. Together they bracket the box at x 111 to 229 and y 19 to 179, edges
        // included.
        float[][] centre = {{111, 19}, {170, 100}, {229, 179}};
        float[][] rim = {{110, 100}, {230, 100}, {170, 18}, {170, 180}, {5, 5}};
        for (float[] at : centre) {
            touch(ride, at[0], at[1]);
            assertPlayer(players.size() - 1, R.raw.classic_ride, 40);
        }
        for (float[] at : rim) {
            touch(ride, at[0], at[1]);
            assertPlayer(players.size() - 1, R.raw.modern_ride, 40);
        }
    }

    @Test
    public void flipSwapsHiHatsAndFloorTomAndWaitsForItsRotation() {
        storeDistinctLevels();
        launch();
        View flip = view(R.id.bt_flip);

        flip.performClick();
        // Flip stops taking clicks until its rotation ends; 600 ms of looper time is enough for it
        // to become clickable again.
        assertFalse("blocked while it turns", flip.isClickable());
        idle(600);
        assertTrue(flip.isClickable());
        assertVisibility(View.VISIBLE, R.id.close_hh_right, R.id.open_hh_right, R.id.floor_left);
        assertVisibility(View.GONE, R.id.close_hh_leftt, R.id.open_hh_left, R.id.floor_right);

        // The pads shown by the flip play at their own levels too.
        View closeHiHat = view(R.id.close_hh_right);
        closeHiHat.performClick();
        touch(closeHiHat);
        // size() - 2 is the click's player and size() - 1 is the touch's.
        assertPlayer(players.size() - 2, R.raw.modern_close_hh, 18);
        assertPlayer(players.size() - 1, R.raw.modern_close_hh, 18);
        touch(view(R.id.floor_left));
        assertPlayer(players.size() - 1, R.raw.modern_floor, 16);

        // A second flip puts the left-side pads back.
        flip.performClick();
        idle(600);
        assertVisibility(View.VISIBLE, R.id.close_hh_leftt, R.id.open_hh_left, R.id.floor_right);
        assertVisibility(View.GONE, R.id.close_hh_right, R.id.open_hh_right, R.id.floor_left);
    }

    @Test
    public void everyThirdPressAsksForAnInterstitialAndPlayAndSetupStoreTheCount() {
        launch();
        assertEquals(1, adRequests());

        // Flip presses count toward the interstitial but leave the stored count at 0. The setup
        // press is the third press, so it both asks for an ad and stores 3.
        view(R.id.bt_flip).performClick();
        idle(600);
        view(R.id.bt_flip).performClick();
        idle(600);
        assertEquals("two presses ask nothing", 1, adRequests());
        assertEquals("flip does not store the count", 0, prfs.getAdcounter());

        view(R.id.setup_band).performClick();
        idle();
        assertEquals("the third press asks", 2, adRequests());
        assertEquals(3, prfs.getAdcounter());

        for (int press = 4; press <= 6; press++) {
            // Each play opens the dialog and the back press closes it. Presses 4 to 6 are stored,
            // and the sixth asks for an ad, bringing requests to 3.
            view(R.id.btn_play).performClick();
            idle();
            activity.onBackPressed();
            idle();
            assertEquals(press, prfs.getAdcounter());
        }
        assertEquals("the sixth press asks again", 3, adRequests());
    }
}
