/*
 * Base class for the Robolectric tests of MainActivity. Before each test it gives every media
 * player source default media info, records each player's shadow in creation order, and resets the
 * app's static flags. As a result, tests can look players up by index and start with nothing
 * picked. The helpers launch the activity, tap and touch views, run the main looper, and reach the
 * background sounds dialog, its lists and the menu popup.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentavel.band.Activities.MainActivity;
import com.fentavel.band.fragments.OneFragment;
import com.fentavel.band.fragments.SongsList;
import com.fentavel.band.fragments.TwoFragment;
import com.fentavel.band.getSetClasses.AllRecorddataArry;
import com.fentavel.band.utility.DataBaseDrumBand;
import com.fentavel.band.utility.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Sets up the host's parts (media info for every sound, a record of the players made) and holds
 * the few steps the tests share: launch, tap, touch, open the lists and the menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BandTestBase {

    /**
     * Filled by the create listener, oldest first. Tests index it by players made so far, for
     * example size() - 1 for the latest.
     */
    protected final List<ShadowMediaPlayer> players = new ArrayList<>();
    protected PreferenceManager prfs;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    @Before
    public void setUpHost() {
        // ShadowMediaPlayer fails on a data source it has no media info for, so every sound the
        // app loads gets an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        prfs = new PreferenceManager(RuntimeEnvironment.getApplication());
        // The app's static flags live as long as its process; each test starts a new one.
        MainActivity.record_arry_for_play.clear();
        OneFragment.isEditable = false;
        OneFragment.isClickonplay = false;
        TwoFragment.isPlayloop = false;
        TwoFragment.res_id = 0;
        SongsList.isPlaysong = false;
        SongsList.play_song_url = "";
    }

    protected MainActivity launch() {
        // setup() runs the activity through create, start and resume and makes it visible, so
        // views are laid out before a test taps them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected static void idle(long millis) {
        // Moves the looper clock forward and runs tasks posted with delays up to that time; the
        // flip tests use 600 ms this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void idle() {
        // Runs only what is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void touch(View pad, float x, float y) {
        // Sends a down and then an up at one point, with no movement, so the pad sees a single
        // touch. The idle afterwards lets posted work run.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static void touch(View pad) {
        touch(pad, pad.getWidth() / 2f, pad.getHeight() / 2f);
    }

    /** Asserts that the player made nth (0 first) was started on the raw sound at level / 100. */
    protected void assertPlayer(int nth, int rawId, int level) {
        ShadowMediaPlayer player = players.get(nth);
        assertEquals("sound of player " + nth, rawId, player.getSourceResId());
        // The volume must equal level / 100 within 1e-6, so a stored level of 11 must show as
        // 0.11.
        assertEquals("volume of player " + nth, level / 100f, player.getLeftVolume(), 1e-6);
        // Any of these three states counts as started, because a short sound may already have
        // completed or its player may have been released.
        assertTrue("player " + nth + " started", EnumSet.of(ShadowMediaPlayer.State.STARTED,
                ShadowMediaPlayer.State.PLAYBACK_COMPLETED, ShadowMediaPlayer.State.END)
                .contains(player.getState()));
    }

    /** Gives each mixer key its own level, 11 to 33, in the mixer's order. */
    protected void storeDistinctLevels() {
        // The levels follow the order of the mixer bars, so bar i holds 11 + i and no two keys
        // share a value. A sound played at the wrong key's level therefore fails.
        prfs.setKickVol(11);
        prfs.setSnareVol(12);
        prfs.setTom1Vol(13);
        prfs.setTom2Vol(14);
        prfs.setTom3Vol(15);
        prfs.setFloorVol(16);
        prfs.setOpenHHVol(17);
        prfs.setCloseHHVol(18);
        prfs.setRideVol(19);
        prfs.setBellVol(20);
        prfs.setCrash1Vol(21);
        prfs.setCrash2vol(22);
        prfs.setSplashvol(23);
        prfs.setStackvol(24);
        prfs.setChinavol(25);
        prfs.setBlockvol(26);
        prfs.setcowbellvol(27);
        prfs.settambourinevol(28);
        prfs.settimbalevol(29);
        prfs.setstickvol(30);
        prfs.setclapvol(31);
        prfs.settom_fxvol(32);
        prfs.settom_rimshot(33);
    }

    protected int shownImage(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    protected List<AllRecorddataArry> savedTakes() {
        // Opens a new wrapper on the activity on each call and returns every stored take.
        return new DataBaseDrumBand(activity).open().getAllRecordList();
    }

    protected DialogFragment bgSounds() {
        // Finds the dialog by its tag. It is null once the dialog has been dismissed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Presses play with nothing playing, and shows the list on the page given (0 to 2). */
    protected ListView openList(int page) {
        view(R.id.btn_play).performClick();
        idle();
        Dialog dialog = bgSounds().getDialog();
        ViewPager pager = dialog.findViewById(R.id.pager);
        // The pager creates a page's fragment only when that page is current or next to the
        // current one. So the page is made current and the looper is run before the list is looked
        // up.
        pager.setCurrentItem(page);
        idle();
        // Child fragments are indexed in the order the pager added them, which is page order when
        // starting from page 0.
        ListView list = (ListView) bgSounds().getChildFragmentManager().getFragments().get(page)
                .getView().findViewById(R.id.listview);
        return list;
    }

    /** Opens the menu and taps the item with that title; returns the popup. */
    protected PopupWindow menu(String title) {
        view(R.id.show_menu).performClick();
        // The latest popup Robolectric recorded is the one returned, even after the tap has
        // dismissed it.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each item is a TextView whose text is its title. A title that matches no item taps
            // nothing.
            if (((TextView) items.getChildAt(i)).getText().toString().equals(title)) {
                items.getChildAt(i).performClick();
            }
        }
        idle();
        return popup;
    }
}
