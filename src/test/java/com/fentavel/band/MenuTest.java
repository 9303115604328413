/*
 * Opens MainActivity's menu popup and follows each item: the preferences dialog and its mixer, the
 * about dialog and its share, and the rating and page links. The links are checked as the intents
 * the activity starts. Stored values are read back through the PreferenceManager the base class
 * sets up, and the music stream through the activity's AudioManager.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fentavel.band.dialog.MixervolumevalueDialog;
import com.fentavel.band.dialog.PreferencesDialog;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu and what its items open: preferences, the mixer, about, rating and the page.
 */
public class MenuTest extends BandTestBase {

    /**
     * The store page address. The about dialog's share text ends with it, and rating falls back to
     * it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.fentavel.band";

    @Test
    public void menuListsFiveItemsAndATapCallsBackAndCloses() {
        launch();
        view(R.id.show_menu).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content view is a LinearLayout holding one TextView per item.
        LinearLayout items = (LinearLayout) popup.getContentView();
        assertEquals(LinearLayout.VERTICAL, items.getOrientation());
        String[] titles = {"Preferences", "About", "Rate", "Like us on Facebook", "Remove Ads"};
        assertEquals(titles.length, items.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView item = (TextView) items.getChildAt(i);
            assertEquals(titles[i], item.getText().toString());
            // Index 0 of getCompoundDrawables is the left drawable, which is where each item's
            // icon goes.
            assertNotNull("icon", item.getCompoundDrawables()[0]);
        }

        // Tapping an item both opens what it names and dismisses the popup.
        items.getChildAt(0).performClick();
        assertFalse(popup.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreferencesDialog);
    }

    @Test
    public void preferencesStoreBoxesAndMusicLevelAndSetTheStreamOnClose() {
        launch();
        menu("Preferences");
        Dialog preferences = ShadowDialog.getLatestDialog();
        CheckBox animation = preferences.findViewById(R.id.checkbox_anim);
        CheckBox repeat = preferences.findViewById(R.id.record_ch);
        assertTrue(animation.isChecked());
        animation.performClick();
        repeat.performClick();
        // After one click on each box, both stored values are false.
        assertFalse(prfs.getRepeatAnimation());
        assertFalse(prfs.getRepeatrecord());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar music = preferences.findViewById(R.id.voice_controller);
        // The bar spans the music stream's own range, so its progress is a stream volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), music.getMax());
        // setProgress from code still calls the change listener, which both stores 7 and sets the
        // stream to 7.
        music.setProgress(7);
        assertEquals(7, prfs.getAllMediaVoiceProgress());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        preferences.findViewById(R.id.mixer).performClick();
        Dialog mixer = ShadowDialog.getLatestDialog();
        assertTrue(mixer instanceof MixervolumevalueDialog);
        mixer.findViewById(R.id.close).performClick();

        // The stream is moved to 2 outside the dialog. Closing preferences sets it back to the
        // stored 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        preferences.findViewById(R.id.close).performClick();
        idle();
        assertFalse(preferences.isShowing());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        View snare = view(R.id.snare);
        snare.performClick();
        assertEquals("no bump with repeat animation off", 1f, snare.getScaleX(), 1e-6);
    }

    @Test
    public void mixerLoadsEachBarAndStoresItUnderItsOwnKey() {
        storeDistinctLevels();
        launch();
        menu("Preferences");
        ShadowDialog.getLatestDialog().findViewById(R.id.mixer).performClick();
        Dialog mixer = ShadowDialog.getLatestDialog();
        // Bars and getters are parallel arrays: bar i loads level 11 + i from storeDistinctLevels
        // and must store 60 + i under getter i's key. A bar wired to a neighbour's key fails one
        // of the two loops.
        int[] bars = {R.id.seekbar, R.id.seekbar_snare, R.id.seekbar_tom1, R.id.seekbar_tom2,
                R.id.seekbar_tom3, R.id.seekbar_floor, R.id.seekba_ophh, R.id.seekba_closehh,
                R.id.seekbar_ride, R.id.seekbar_bell, R.id.seekbar_crash1, R.id.seekbar_crash2,
                R.id.seekbar_splash, R.id.seekbar_stack, R.id.seekbar_china, R.id.seekbar_block,
                R.id.seekbar_cowbell, R.id.seekbar_tambourine, R.id.seekbar_timbale,
                R.id.seekbar_stick, R.id.seekbar_clap, R.id.seekbar_tom_fx, R.id.seekbar_rimshot};
        IntSupplier[] levels = {prfs::getKickVol, prfs::getSnareVol, prfs::getTom1Vol,
                prfs::getTom2Vol, prfs::getTom3Vol, prfs::getFloorVol, prfs::getOpenHHVol,
                prfs::getCloseHHVol, prfs::getRideVol, prfs::getBellVol, prfs::getCrash1Vol,
                prfs::getCrash2Vol, prfs::getSplashVol, prfs::getStackVol, prfs::getChinaVol,
                prfs::getBlockVol, prfs::getcowbellVol, prfs::gettambourineVol,
                prfs::gettimbaleVol, prfs::getstickVol, prfs::getclapVol, prfs::gettom_fxVol,
                prfs::gettom_rimshot};
        for (int i = 0; i < bars.length; i++) {
            SeekBar bar = mixer.findViewById(bars[i]);
            // Each bar runs from 0 to 100, matching the level / 100 volume that assertPlayer
            // expects.
            assertEquals(100, bar.getMax());
            assertEquals("bar " + i + " loads its level", 11 + i, bar.getProgress());
            // All bars are set before any is checked, so a bar that writes over another bar's key
            // shows up.
            bar.setProgress(60 + i);
        }
        for (int i = 0; i < bars.length; i++) {
            assertEquals("bar " + i + " stores under its own key", 60 + i, levels[i].getAsInt());
        }
        mixer.findViewById(R.id.close).performClick();
        assertFalse(mixer.isShowing());
    }

    @Test
    public void aboutShowsTheVersionAndSharesTheStoreLink() {
        launch();
        menu("About");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // Only the start of the message is fixed.
        assertTrue(shadowOf(about).getMessage().toString().startsWith("Version 1.0"));
        // The positive button's text takes the app's accent color.
        assertEquals(activity.getResources().getColor(R.color.colorAccent),
                about.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());

        // The negative button shares, and the activity starts a chooser for it.
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        launch();
        menu("Rate");
        // Without activity checks every start succeeds, so the first try, the store app's market
        // URI, is the one recorded.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.fentavel.band"), market.getData());

        // A device with a browser and no store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, browser);
        menu("Rate");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(STORE), web.getData());
        // Only the page start was recorded; the failed market start left no entry.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookOpensThePage() {
        launch();
        menu("Like us on Facebook");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page link is opened as a plain VIEW intent.
        assertEquals(Uri.parse("https://www.facebook.com/example-page/"), page.getData());
    }
}
