/*
 * Tests the setup dialog that picks the band's cymbals and accessory. Each choice click is written
 * to the preferences at once and moves a check mark in the dialog, and closing the dialog shows
 * the chosen pads on the kit. assertOnlyShown checks that exactly the expected members of MARKS or
 * CHOICES are VISIBLE and all the others are GONE. The tests also click the shown pads to check
 * that each plays its sound at its own stored level.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import com.fentavel.band.dialog.ShowAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Setting up the band: the choice of cymbals and accessory, stored and shown on the kit.
 */
public class SetupTest extends BandTestBase {

    /**
     * Twelve ids each, in the same order, so MARKS[i] is the dialog's mark for the kit pad
     * CHOICES[i], for example kick_ok for kick2 and tomfix_ok for tom_fx.
     */
    private static final int[] MARKS = {R.id.splash_ok, R.id.stack_ok, R.id.crash_ok,
            R.id.china_ok, R.id.kick_ok, R.id.block_ok, R.id.cowbell_ok, R.id.tambourine_ok,
            R.id.timble_ok, R.id.stick_ok, R.id.clap_ok, R.id.tomfix_ok};
    private static final int[] CHOICES = {R.id.splash, R.id.stack, R.id.crash2, R.id.china,
            R.id.kick2, R.id.block, R.id.cowbell, R.id.tambourine, R.id.timbale, R.id.stick,
            R.id.clap, R.id.tom_fx};

    private Dialog openSetup() {
        view(R.id.setup_band).performClick();
        Dialog setup = ShadowDialog.getLatestDialog();
        assertEquals(ShowAlertDialog.class, setup.getClass());
        return setup;
    }

    /** Asserts that exactly the views named are shown among those given. */
    private static void assertOnlyShown(String what, View root, int[] among, int... shown) {
        // A view is expected when its id is among shown. Expected views must be VISIBLE and every
        // other view GONE, not INVISIBLE, and a failure names the view by its resource entry name,
        // such as timble_ok.
        for (int id : among) {
            boolean expected = false;
            for (int s : shown) {
                expected |= s == id;
            }
            assertEquals(what + " " + root.getResources().getResourceEntryName(id),
                    expected ? View.VISIBLE : View.GONE, root.findViewById(id).getVisibility());
        }
    }

    private void close(Dialog setup) {
        setup.findViewById(R.id.close).performClick();
        // Idling lets the close click's work finish before the dialog is checked as dismissed.
        idle();
        assertFalse(setup.isShowing());
    }

    @Test
    public void setupMarksTheChoiceStoresEachClickAndAppliesItOnClose() {
        storeDistinctLevels();
        launch();
        Dialog setup = openSetup();
        View marks = setup.getWindow().getDecorView();
        // With no choice stored, the dialog marks stack, china and kick.
        assertOnlyShown("nothing stored", marks, MARKS, R.id.stack_ok, R.id.china_ok, R.id.kick_ok);

        setup.findViewById(R.id.bt_splash).performClick();
        setup.findViewById(R.id.bt_crash).performClick();
        setup.findViewById(R.id.bt_cowbell).performClick();
        assertEquals("splash", prfs.getSmallClash());
        assertEquals("crash", prfs.getSecondClash());
        assertEquals("cowbell", prfs.getAccessory());
        assertOnlyShown("clicked", marks, MARKS, R.id.splash_ok, R.id.crash_ok, R.id.cowbell_ok);
        close(setup);
        View kit = activity.getWindow().getDecorView();
        assertOnlyShown("applied", kit, CHOICES, R.id.splash, R.id.crash2, R.id.cowbell);

        // The pads it shows play at their own levels.
        int[][] pads = {{R.id.splash, R.raw.modern_splash, 23},
                {R.id.crash2, R.raw.classic_crash_1, 22}, {R.id.cowbell, R.raw.classic_cowbell, 27}};
        for (int[] pad : pads) {
            view(pad[0]).performClick();
            assertPlayer(players.size() - 1, pad[1], pad[2]);
        }

        // After clicks on stack and china and then default, the preferences hold the cymbals
        // stored before this opening (splash and crash), and the accessory is back to kick.
        setup = openSetup();
        setup.findViewById(R.id.bt_stack).performClick();
        setup.findViewById(R.id.bt_china).performClick();
        setup.findViewById(R.id.default_bt).performClick();
        assertEquals("splash", prfs.getSmallClash());
        assertEquals("crash", prfs.getSecondClash());
        assertEquals("kick", prfs.getAccessory());
        assertOnlyShown("default", setup.getWindow().getDecorView(), MARKS,
                R.id.splash_ok, R.id.crash_ok, R.id.kick_ok);
        close(setup);
        assertOnlyShown("default applied", kit, CHOICES, R.id.splash, R.id.crash2, R.id.kick2);
    }

    @Test
    public void eachStoredAccessoryIsRestoredOnTheKitAndInTheMarks() {
        storeDistinctLevels();
        // Each row holds a stored accessory name, the kit pad, the dialog mark, the sound resource
        // and the level. Stored names do not always match the view ids: "tomfx" shows tom_fx and
        // tomfix_ok, and "kick" shows kick2.
        Object[][] accessories = {
                {"block", R.id.block, R.id.block_ok, R.raw.modern_block, 26},
                {"tambourine", R.id.tambourine, R.id.tambourine_ok, R.raw.classic_tambourine, 28},
                {"tomfx", R.id.tom_fx, R.id.tomfix_ok, R.raw.modern_tom_1, 32},
                {"clap", R.id.clap, R.id.clap_ok, R.raw.modern_clap, 31},
                {"stick", R.id.stick, R.id.stick_ok, R.raw.modern_stick, 30},
                {"timbale", R.id.timbale, R.id.timble_ok, R.raw.modern_timbale, 29},
                {"cowbell", R.id.cowbell, R.id.cowbell_ok, R.raw.classic_cowbell, 27},
                {"kick", R.id.kick2, R.id.kick_ok, R.raw.classic_kick, 11},
        };
        // Each pass stores stack, china and one accessory before launching, so the kit and the
        // marks come only from what is stored; finishing the activity ends the pass before the
        // next launch.
        for (Object[] accessory : accessories) {
            prfs.setSmallClash("stack");
            prfs.setSecondClash("china");
            prfs.setAccessory((String) accessory[0]);
            launch();
            assertOnlyShown("kit", activity.getWindow().getDecorView(), CHOICES,
                    R.id.stack, R.id.china, (Integer) accessory[1]);
            view((Integer) accessory[1]).performClick();
            assertPlayer(players.size() - 1, (Integer) accessory[3], (Integer) accessory[4]);
            Dialog setup = openSetup();
            assertOnlyShown("marks", setup.getWindow().getDecorView(), MARKS,
                    R.id.stack_ok, R.id.china_ok, (Integer) accessory[2]);
            close(setup);
            activity.finish();
        }
    }
}
