/*
 * Drives the background sounds dialog through MainActivity's play button. It checks the dialog's
 * three pages, that a picked loop plays on its own player, and that a picked song plays on the
 * first player the activity made. MusicStore answers the song list's MediaStore query from an
 * SQLite table with known rows, so the query's selection and sort run as real SQL. When MusicStore
 * is not registered, the song list is empty.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.fentavel.band.dialog.RealDrumBgSounds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The background sounds dialog and its loops and songs.
 */
public class BackgroundSoundsTest extends BandTestBase {

    /** The host's music store: a table the app's query runs on as MediaStore would run it. */
    public static class MusicStore extends ContentProvider {
        SQLiteDatabase songs;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, so each provider built starts with only
            // the three rows below.
            songs = SQLiteDatabase.create(null);
            songs.execSQL("CREATE TABLE audio (_data TEXT, title TEXT, duration INTEGER, is_music INTEGER)");
            // The rows go in out of title order and one of them is not music, so both the is_music
            // filter and the title sort show in the list: two rows, with Autumn first.
            addSong("/music/b.mp3", "Blue Sky", 185000, 1);
            addSong("/music/ring.ogg", "Ringtone", 3000, 0);
            addSong("/music/a.mp3", "Autumn", 242000, 1);
            return true;
        }

        private void addSong(String data, String title, int duration, int isMusic) {
            ContentValues values = new ContentValues();
            values.put("_data", data);
            values.put("title", title);
            values.put("duration", duration);
            values.put("is_music", isMusic);
            songs.insert("audio", null, values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            // The selection, its args and the sort order pass through unchanged, so the app's
            // IS_MUSIC != ? with 0 drops Ringtone.
            return songs.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Reads a laid-out row by its child index, which equals the adapter position only while the
     * list sits at its top.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void playWithNothingPlayingOpensThreeListsAndTheEditButton() {
        launch();
        view(R.id.btn_play).performClick();
        idle();

        ViewPager pager = bgSounds().getDialog().findViewById(R.id.pager);
        assertEquals(RealDrumBgSounds.class, bgSounds().getClass());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Recordings", pager.getAdapter().getPageTitle(0));
        assertEquals("Loops", pager.getAdapter().getPageTitle(1));
        assertEquals("Songs", pager.getAdapter().getPageTitle(2));
        assertSame(bgSounds().getDialog().findViewById(R.id.default_bt), RealDrumBgSounds.default_bt);
        assertEquals("Edit", RealDrumBgSounds.default_bt.getText().toString());
    }

    @Test
    public void aPickedLoopPlaysUntilPlayStopsIt() {
        launch();
        ListView loops = openList(1);
        assertEquals(33, loops.getCount());
        assertEquals("Blue 1", text(loops, 0, R.id.item_name));
        assertEquals("180bpm", text(loops, 0, R.id.item_desc));

        // Child 2 is the third loop, and its raw id is country_01.
        loops.getChildAt(2).performClick();
        idle();
        assertNull(bgSounds());
        // The newest player is the one the loop was started on.
        ShadowMediaPlayer loop = players.get(players.size() - 1);
        assertEquals(R.raw.country_01, loop.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, loop.getState());
        assertEquals(R.drawable.ic_stop, shownImage(R.id.btn_play));

        view(R.id.btn_play).performClick();
        assertEquals("stopped and released", ShadowMediaPlayer.State.END, loop.getState());
        assertEquals(R.drawable.bt_play1, shownImage(R.id.btn_play));

        loops = openList(1);
        // Row 32, the last of 33, may have no laid-out child, so getView builds it. Its click
        // listener is set in getView, so clicking the built row picks synth_03 just as a tap
        // would.
        loops.getAdapter().getView(32, null, loops).performClick();
        idle();
        assertEquals(R.raw.synth_03, players.get(players.size() - 1).getSourceResId());
    }

    @Test
    public void aPickedSongPlaysThroughTheMainPlayerUntilPlayStopsIt() {
        // Registered under the authority media, which is MediaStore's authority, so
        // EXTERNAL_CONTENT_URI resolves to MusicStore.
        Robolectric.buildContentProvider(MusicStore.class).create("media");
        launch();
        // Index 0 is the first player created at launch. Song picks go through it rather than
        // through a new player.
        ShadowMediaPlayer mainPlayer = players.get(0);
        ListView songs = openList(2);
        assertEquals("music only", 2, songs.getCount());
        assertEquals("Autumn", text(songs, 0, R.id.item_name));
        // The duration is shown as the stored milliseconds text, without formatting.
        assertEquals("242000", text(songs, 0, R.id.item_desc));
        assertEquals("Blue Sky", text(songs, 1, R.id.item_name));

        // Song rows have no click listener of their own, unlike loop rows, so the pick has to go
        // through the list's item click listener.
        songs.performItemClick(songs.getChildAt(1), 1, 1);
        idle();
        assertNull(bgSounds());
        assertEquals(DataSource.toDataSource("/music/b.mp3"), mainPlayer.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, mainPlayer.getState());

        view(R.id.btn_play).performClick();
        // The state is STOPPED here, not END as it is for a loop: the main player is kept, and the
        // next pick below sets a new source on it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, mainPlayer.getState());

        songs = openList(2);
        songs.performItemClick(songs.getChildAt(0), 0, 0);
        idle();
        assertEquals(DataSource.toDataSource("/music/a.mp3"), mainPlayer.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, mainPlayer.getState());
    }

    @Test
    public void withNoMusicTheSongsListIsEmpty() {
        launch();
        // No provider is registered in this case, so no song is read.
        assertEquals(0, openList(2).getCount());
    }
}
