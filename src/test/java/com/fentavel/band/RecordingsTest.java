/*
 * Tests the take list that openList(0) shows in the background sounds dialog, and the replay of a
 * take. saveTake writes each take straight into the database, so a test fixes the exact JSON and
 * ticks without using the recorder. Rows are found by their child position after an idle pass.
 * Each replayed hit is expected to make one new media player, so tests count players against a
 * baseline taken after the dialog closes.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentavel.band.dialog.RealDrumBgSounds;
import com.fentavel.band.utility.DataBaseDrumBand;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The recordings list of the background sounds dialog, and the replay of a saved take.
 */
public class RecordingsTest extends BandTestBase {

    private void saveTake(String name, String json) {
        // The helper is given the JSON first and the name second, and it is closed again; every
        // test saves its takes before it opens the list.
        DataBaseDrumBand dataBase = new DataBaseDrumBand(activity).open();
        dataBase.insertRecord(json, name);
        dataBase.close();
    }

    private static View row(ListView list, int position, int id) {
        // Pending work runs first so that the list has laid out its rows; getChildAt counts only
        // attached rows.
        idle();
        return list.getChildAt(position).findViewById(id);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editModeRenamesAndDeletesTakes() {
        launch();
        saveTake("Take A", "{\"record_arry\":[]}");
        saveTake("Take B", "{\"record_arry\":[]}");
        ListView list = openList(0);
        assertEquals(2, list.getCount());
        assertEquals("Take A", ((TextView) row(list, 0, R.id.trip_name)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0, R.id.play_record).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.edit).getVisibility());

        // default_bt is a static field of the dialog class that toggles edit mode and switches its
        // text between Edit and Ok; in edit mode each row hides play and shows edit and delete.
        RealDrumBgSounds.default_bt.performClick();
        assertEquals("Ok", RealDrumBgSounds.default_bt.getText().toString());
        assertEquals(View.GONE, row(list, 0, R.id.play_record).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.edit).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.play_delete).getVisibility());

        row(list, 0, R.id.edit).performClick();
        EditText name = latestDialog().findViewById(R.id.trip_ed);
        assertEquals("Take A", name.getText().toString());
        name.setText("Groove");
        // The positive button writes the new name to the row and to the database; the negative
        // button, used below, leaves the stored name as it was.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Groove", ((TextView) row(list, 0, R.id.trip_name)).getText().toString());
        assertEquals("Groove", savedTakes().get(0).name);

        row(list, 1, R.id.edit).performClick();
        ((EditText) latestDialog().findViewById(R.id.trip_ed)).setText("Lost");
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Take B", savedTakes().get(1).name);

        // A delete first asks for confirmation: the negative button keeps both takes, and only the
        // positive one removes the take, with an idle pass so the list can refresh.
        row(list, 1, R.id.play_delete).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, savedTakes().size());
        row(list, 1, R.id.play_delete).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getCount());
        assertEquals(1, savedTakes().size());
        assertEquals("Groove", savedTakes().get(0).name);

        RealDrumBgSounds.default_bt.performClick();
        assertEquals("Edit", RealDrumBgSounds.default_bt.getText().toString());
        assertEquals(View.VISIBLE, row(list, 0, R.id.play_record).getVisibility());
    }

    @Test
    public void aPlayedTakeFiresItsHitsOnTheirTicksAgainAndAgainUntilPlayStopsIt() {
        // Each sound gets its own level, so the level argument of assertPlayer shows which pad's
        // setting a player used.
        storeDistinctLevels();
        // The host runs a pad's bump at once and moves its clock with it: no bumps here.
        prfs.setRepeatAnimation(false);
        launch();
        // Times are JSON strings; snare is on tick 3, and kick1 and floor share tick 5.
        saveTake("Take", "{\"record_arry\":[{\"btn_name\":\"snare\",\"time\":\"3\"},"
                + "{\"btn_name\":\"kick1\",\"time\":\"5\"},{\"btn_name\":\"floor\",\"time\":\"5\"}]}");
        row(openList(0), 0, R.id.play_record).performClick();
        idle();
        assertNull("the dialog closes", bgSounds());
        // Players made before this point belong to the launch and the dialog, so the take's
        // players are counted from here.
        int first = players.size();

        // On the clock: nothing by 350 ms, the snare by 450 ms, both tick-5 hits by 650 ms, and
        // then, with repeat record on, the snare again by 1150 ms as the take restarts.
        idle(350);
        assertEquals(first, players.size());
        idle(100);
        assertEquals("tick 3", first + 1, players.size());
        assertPlayer(first, R.raw.modern_snare, 12);
        idle(200);
        assertEquals("tick 5: both hits of the tick", first + 3, players.size());
        assertPlayer(first + 1, R.raw.classic_kick, 11);
        assertPlayer(first + 2, R.raw.modern_floor, 16);
        idle(500);
        assertEquals("repeat record is on: again from the start", first + 4, players.size());
        assertPlayer(first + 3, R.raw.modern_snare, 12);

        view(R.id.btn_play).performClick();
        idle(3000);
        assertEquals("play stops it", first + 4, players.size());
    }

    @Test
    public void leavingTheKitStopsARepeatingTakeAndReleasesItsPlayer() {
        prfs.setRepeatAnimation(false);
        launch();
        saveTake("Take", "{\"record_arry\":[{\"btn_name\":\"snare\",\"time\":\"1\"}]}");
        row(openList(0), 0, R.id.play_record).performClick();
        idle(500);
        int made = players.size();

        // The activity goes through pause, stop and destroy; after that the repeating take must
        // make no player, and the first player made must be in END.
        controller.pause().stop().destroy();
        idle(3000);
        assertEquals("no hit after leaving", made, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void aTakeReplaysEverySoundAtTheLevelItsLivePadUsesAndOnceWithRepeatOff() {
        storeDistinctLevels();
        prfs.setRepeatAnimation(false);
        prfs.setRepeatrecord(false);
        launch();
        // Each row holds a pad name, a sound resource and the expected level. The level follows
        // the pad, not the sound: tom_left, tom_middle and tom_fx all use modern_tom_1, at levels
        // 13, 15 and 32.
        Object[][] hits = {
                {"close_hh", R.raw.modern_close_hh, 18}, {"kick1", R.raw.classic_kick, 11},
                {"kick2", R.raw.classic_kick, 11}, {"stack", R.raw.modern_stack, 24},
                {"open_hh", R.raw.modern_open_hh, 17}, {"block", R.raw.modern_block, 26},
                {"floor", R.raw.modern_floor, 16}, {"crash2", R.raw.classic_crash_1, 22},
                {"crash", R.raw.classic_crash_2, 21}, {"classic_ride", R.raw.classic_ride, 19},
                {"modern_ride", R.raw.modern_ride, 19}, {"snare", R.raw.modern_snare, 12},
                {"tom_left", R.raw.modern_tom_1, 13}, {"tom_right", R.raw.modern_tom_2, 14},
                {"china", R.raw.modern_china, 25}, {"splash", R.raw.modern_splash, 23},
                {"cowbell", R.raw.classic_cowbell, 27}, {"timbale", R.raw.modern_timbale, 29},
                {"stick", R.raw.modern_stick, 30}, {"clap", R.raw.modern_clap, 31},
                {"tambourine", R.raw.classic_tambourine, 28}, {"tom_fx", R.raw.modern_tom_1, 32},
                {"tom_middle", R.raw.modern_tom_1, 15},
        };
        // Row i becomes one hit on tick i+1, with a comma before every entry but the first, as in
        // {"btn_name":"close_hh","time":"1"},{"btn_name":"kick1","time":"2"}.
        StringBuilder json = new StringBuilder("{\"record_arry\":[");
        for (int i = 0; i < hits.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"btn_name\":\"").append(hits[i][0])
                    .append("\",\"time\":\"").append(i + 1).append("\"}");
        }
        saveTake("Every pad", json.append("]}").toString());
        row(openList(0), 0, R.id.play_record).performClick();
        idle();
        int first = players.size();

        // 10000 ms covers all 23 ticks, and with repeat record off the take plays once, so exactly
        // one player per row is added, in row order.
        idle(10000);
        assertEquals("one player a hit, one pass", first + hits.length, players.size());
        for (int i = 0; i < hits.length; i++) {
            assertPlayer(first + i, (Integer) hits[i][1], (Integer) hits[i][2]);
        }
    }

    @Test
    public void aMalformedTakeLeavesTheListOpenAndStartsNothing() {
        launch();
        // The JSON is cut off inside the first hit, so the take cannot be parsed; the dialog must
        // stay open, and even after a back press another 1000 ms adds no player.
        saveTake("Broken", "{\"record_arry\":[{\"btn_name\":\"snare\"");
        row(openList(0), 0, R.id.play_record).performClick();
        idle(1000);
        assertTrue(bgSounds().getDialog().isShowing());
        int made = players.size();
        activity.onBackPressed();
        idle(1000);
        assertEquals(made, players.size());
    }
}
