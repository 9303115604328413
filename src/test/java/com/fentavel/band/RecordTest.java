/*
 * Drives the recorder from the kit screen. A press of bt_record starts a take, pad clicks and
 * touches are logged with their tick, and a press of btn_play during recording ends the take and
 * stores it where savedTakes reads it. saveAndRead checks the screen after each save. hits turns a
 * stored take's JSON into text with ticks counted from the first hit. Taps are spaced with idle
 * calls so that they land on chosen ticks.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentavel.band.getSetClasses.AllRecorddataArry;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Recording takes with bt_record and saving them with btn_play.
 */
public class RecordTest extends BandTestBase {

    /** The take's hits as "name@tick", ticks counted from the first hit. */
    private static String hits(AllRecorddataArry take) throws JSONException {
        // Each hit's tick is its stored time minus the first hit's time, so snare hits stored at
        // 10, 13 and 15 give "snare@0 snare@3 snare@5". An empty array gives an empty string,
        // because index 0 is read only inside the loop.
        JSONArray array = new JSONObject(take.jsonArry).getJSONArray("record_arry");
        StringBuilder hits = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            JSONObject hit = array.getJSONObject(i);
            hits.append(hit.getString("btn_name")).append('@')
                    .append(hit.getInt("time") - array.getJSONObject(0).getInt("time")).append(' ');
        }
        return hits.toString().trim();
    }

    @Test
    public void recordsTapsOnTheirTicksAndSavesEachTakeApart() throws JSONException {
        // The host runs a pad's bump at once and moves its clock with it: no bumps here.
        prfs.setRepeatAnimation(false);
        launch();
        view(R.id.bt_record).performClick();
        assertEquals(R.drawable.ic_stop, shownImage(R.id.btn_play));
        assertNotNull("the record button blinks", view(R.id.bt_record).getAnimation());
        // The host runs the first blink at once, and the recorder's first ticks with it.
        idle();
        view(R.id.snare).performClick();
        // Gaps of 300 ms and then 200 ms must come out as ticks 3 and 5, so the assertion below
        // ties one tick to 100 ms of clock.
        idle(300);
        touch(view(R.id.snare));
        idle(200);
        touch(view(R.id.snare));
        assertEquals("snare@0 snare@3 snare@5", hits(saveAndRead(0)));

        // Recording again after a save starts a new take, and saveAndRead(1) then expects two
        // stored takes.
        view(R.id.bt_record).performClick();
        idle();
        view(R.id.kick1).performClick();
        assertEquals("the second take holds only its own taps", "kick1@0", hits(saveAndRead(1)));
    }

    /** Presses play to stop recording, and reads back the take saved at that index. */
    private AllRecorddataArry saveAndRead(int index) {
        view(R.id.btn_play).performClick();
        idle();
        assertNull("saving opens no dialog", bgSounds());
        assertEquals(R.drawable.bt_play1, shownImage(R.id.btn_play));
        assertNull("the blinking stops", view(R.id.bt_record).getAnimation());
        List<AllRecorddataArry> takes = savedTakes();
        // The stored list grows by one with each save, so index must equal the number of takes
        // stored before this call.
        assertEquals(index + 1, takes.size());
        AllRecorddataArry take = takes.get(index);
        assertTrue(take.name, take.name.matches(
                "Record \\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}-\\d{1,2}-\\d{1,2}"));
        assertTrue(take.jsonArry, take.jsonArry.startsWith("{\"record_arry\":[{\"btn_name\":"));
        return take;
    }

    @Test
    public void aTakeSavedWhileALoopPlaysStopsBothAndLeavesTheRecorderOff() throws JSONException {
        launch();
        openList(1).getChildAt(0).performClick();
        idle();
        ShadowMediaPlayer loop = players.get(players.size() - 1);
        assertEquals(R.raw.blues_01, loop.getSourceResId());
        view(R.id.bt_record).performClick();
        idle(100);
        view(R.id.snare).performClick();

        // With a loop playing and a take recording, one press of play saves the take and leaves
        // the loop player in END, without opening the dialog.
        view(R.id.btn_play).performClick();
        idle();
        assertEquals(1, savedTakes().size());
        assertNull(bgSounds());
        assertEquals("stopped and released", ShadowMediaPlayer.State.END, loop.getState());

        // The recorder is off now, so this touch is not kept, and the next play press, with
        // nothing left to stop, opens the dialog.
        touch(view(R.id.snare));
        view(R.id.btn_play).performClick();
        idle();
        assertNotNull("the next press opens the dialog", bgSounds());
        assertEquals("taps after the save are not recorded", 1, savedTakes().size());
        assertEquals("snare@0", hits(savedTakes().get(0)));
    }
}
