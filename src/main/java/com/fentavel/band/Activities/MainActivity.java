/*
 * Runs a full-screen drum kit. Each pad view plays its sample through a new MediaPlayer, at a
 * volume read from PreferenceManager. While the recorder is on, each hit is also added to
 * record_arry as a pad name with a 100 ms tick count. The play button is one stop/start control:
 * it saves a running take as JSON through DataBaseDrumBand, stops a running song, loop or take
 * playback, or else opens the RealDrumBgSounds dialog, and handleDialogClose later starts whatever
 * the static flags on OneFragment, SongsList and TwoFragment select. Two handlers keep the
 * recorder tick and the playback loop apart, so each can be cancelled alone. Preferences decide
 * which pads are shown, the flip button swaps the hi-hats and floor toms, and a popup menu holds
 * preferences, about, rate and a social page.
 */
package com.fentavel.band.Activities;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentavel.band.R;
import com.fentavel.band.dialog.PreferencesDialog;
import com.fentavel.band.dialog.RealDrumBgSounds;
import com.fentavel.band.dialog.ShowAlertDialog;
import com.fentavel.band.fragments.OneFragment;
import com.fentavel.band.fragments.SongsList;
import com.fentavel.band.fragments.TwoFragment;
import com.fentavel.band.getSetClasses.RecordeData;
import com.fentavel.band.interfacess.MyDialogCloseListener;
import com.fentavel.band.utility.DataBaseDrumBand;
import com.fentavel.band.utility.PreferenceManager;
import com.fentavel.band.utility.QuickActionItem;
import com.fentavel.band.utility.QuickActionPopup;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All kit, recorder and player state lives in this one activity instance, plus the static
 * record_arry_for_play. handleDialogClose is the MyDialogCloseListener callback. It reads the
 * static selection flags on the fragment classes to decide which of take playback, song and loop
 * to start.
 */
public class MainActivity extends FragmentActivity implements MyDialogCloseListener {
    /**
     * Action ids for the popup menu built in setPopupTop. Its item click handler compares actionId
     * against these values. ID_REMOVEADS has no branch there, so picking that item does nothing in
     * this class.
     */
    private static final int ID_ABOUT = 1;
    private static final int ID_PREFERENCES = 2;
    private static final int ID_Rate = 3;
    private static final int ID_FACBOOK = 4;
    private static final int ID_REMOVEADS = 5;
    /**
     * Hits of a saved take waiting to be played. playRecordTrack copies it into record_arry before
     * the first run is posted, so changes to this list after that do not reach a playback already
     * under way. This class only reads it; it is public and static, so its contents come from
     * outside this instance.
     */
    public static ArrayList<RecordeData> record_arry_for_play = new ArrayList<>();
    private static final long MAX_CLICK_DURATION = 200; //Milliseconds
    public static boolean clickOnplayrecord = false;
    /**
     * handler carries take playback through r, and handler_rec carries the recorder tick through
     * r_rec. Because they are separate, removeCallbacks on one never cancels the other. Both are
     * created in field initializers while the activity is built, so they post to the main thread,
     * where all the view and player calls below also run.
     */
    Handler handler = new Handler(), handler_rec = new Handler();
    PreferenceManager prfs;
    ImageView show_menu;
    /**
     * mp plays a song picked from SongsList.play_song_url and is reused through reset() in
     * handleDialogClose. mp_loop is created anew for each loop in handleDialogClose. The play
     * button stops and releases it, and onDestroy releases it as well.
     */
    MediaPlayer mp, mp_loop;
    /**
     * Holds the hits of the take being recorded, or the copy of a saved take being played back by
     * playRecordTrack. SaveClickRecord appends to it. The play button clears it after saving a
     * take and when it stops a playback.
     */
    ArrayList<RecordeData> record_arry;
    /**
     * Playback tick count. It advances once per 100 ms run of r, and each hit plays when its
     * stored time equals it exactly. handleDialogClose and the end of each pass set it back to 0.
     */
    int play_timer_record_count;
    QuickActionPopup quickActionPopup;
    /**
     * r is the playback runnable built in playRecordTrack, and r_rec is the recorder tick built in
     * bt_record's listener. Both stay null until the first playback or recording. A new one is
     * made each time, replacing the field.
     */
    Runnable r, r_rec;
    ImageView setup_band, cowbell, timbale, stick, tom_fx, clap, tambourine, block, china, splash;
    ImageView stack, kick2, kick1, tom_right, tom_left, tom_middle, ride, crash2, crash, snare,
            close_hh_leftt, close_hh_right, open_hh_left, open_hh_right, floor_left, floor_right,
            btn_play, bt_flip, bt_record;
    RelativeLayout bottom_cpntainer, top_container, midd_container;
    Animation logoMoveAnimation;
    /**
     * Recorder tick count. r_rec adds 1 every 100 ms while recording, and SaveClickRecord stamps
     * each hit with the current value. A hit 1.25 s after record was pressed has seen ticks at
     * 100, 200 … 1200 ms, so it is stored with time 12. A hit in the first 100 ms is stored with
     * time 0.
     */
    int timer_record_count = 0;
    /**
     * Index of the next hit in record_arry during playback. Entries before it have already been
     * played in the current pass. It is set back to 0 when a pass ends and when the play button
     * stops playback.
     */
    int arry_counter = 0;
    /**
     * stack_bool and the flags below are set to true on each pad's first click and not cleared
     * again in this class. While a flag is false, the pad's click listener plays and records the
     * tap. After that, the click listener only reinstalls the pad's touch listener, which plays on
     * ACTION_DOWN. So every later tap sounds once, on touch-down, and not a second time on the
     * click that follows.
     */
    boolean stack_bool;
    boolean kick2_bool = false, kick1_bool = false, tom_right_bool = false, tom_left_bool = false, tom_middle_bool = false,
            ride_bool = false, crash2_bool = false, crash_bool = false, snare_bool = false, bt_record_bool = false,
            close_hh_leftt_bool = false, close_hh_right_bool = false, open_hh_left_bool = false, open_hh_right_bool = false,
            floor_left_bool = false, floor_right_bool = false, block_bool = false, tambourine_bool = false, splash_bool = false,
            china_bool = false, clap_bool = false, tom_fx_bool = false, cowbell_bool = false, timbale_bool = false,
            stick_bool = false, bt_flip_bool = false, show_menu_bool = false, setup_band_bool = false;
    private MediaPlayer mp_blues1;
    /**
     * Each field holds only the most recent player for a pad, and some pads share one; kick1,
     * kick2 and block all use kick2_mp. Every player releases itself in its own completion
     * listener. Overwriting a field therefore does not stop a sound that is still playing, and
     * that player still releases itself when it completes.
     */
    private MediaPlayer stack_mp, kick2_mp, kick1_mp, tom_right_mp, tom_left_mp, tom_middle_mp,
            ride_mp, crash2_mp, crash_mp, floor_left_mp, floor_right_mp, close_hh_leftt_mp, close_hh_right_mp,
            open_hh_left_mp, open_hh_right_mp, snare_mp;

    Timer T = new Timer();
    Timer T1 = new Timer();

    /**
     * animFadein fades in the pads that a flip reveals. Fading out goes through
     * fadeOutAndHideImage, which builds its own animation for each view. Each flip replaces the
     * listeners set on these two shared animations.
     */
    Animation animFadein;
    Animation animFadeout;

    DataBaseDrumBand dataBaseDrumBand;
    /**
     * Starts false, so the first tap on bt_flip runs the else branch: the left hi-hats and the
     * right floor tom fade out, and the right hi-hats and the left floor tom fade in. The value is
     * inverted after each flip's animations have started.
     */
    boolean isFlip = false;
    /**
     * isRecorderEnable is true from the first record tap until the play button saves the take.
     * isRecorderPlay is set by handleDialogClose when a saved take starts playing. It tells the
     * play button to stop that playback instead of opening the sound dialog.
     */
    boolean isRecorderEnable = false, isRecorderPlay = false;
    /**
     * Time in ms of the last pad pulse, written by OnlyAnimate and AnimateClickerView. The touch
     * listeners' ACTION_UP cases subtract it from the current time.
     */
    private long startClickTime;
    /**
     * Created in onCreate with the ad unit id from a string resource. showInterstial and
     * setInterstialAds both reload this single instance and show it from onAdLoaded.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts taps on the play, flip and setup buttons. An interstitial is requested whenever the
     * incremented count is a multiple of 3 and above 2. So going from 2 to 3 or from 5 to 6
     * requests one, while 3 to 4 and 4 to 5 do not. The play and setup buttons write the count
     * back to preferences, so it carries over between launches.
     */
    int ad_count = 0;

    /**
     * Starts a fresh interstitial load and installs a listener that shows the ad from onAdLoaded.
     * The ad therefore appears once the asynchronous load finishes, not at the moment of the tap.
     * A load failure is only logged, and no retry is made.
     */
    private void showInterstial() {
        mInterstitialAd.loadAd();
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("onError", "Error : " + adError.getErrorMessage() + " , Code: " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Showing from the load callback is what puts the ad on screen; loadAd by itself
                // only fetches it.
                mInterstitialAd.show();
            }

            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    /**
     * Builds the whole screen in this order: window flags and layout, view lookups, the ad, the
     * play, flip and record listeners, then preferences, kit layout, popup menu and pad listeners.
     * prfs is assigned only after the play listener is installed. That works because the listener
     * reads prfs at tap time, but setValuseAccordingprevious reads it at once and so must run
     * after the assignment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content has been added. The fullscreen flag hides the status bar
        // over the kit.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // mp is created once here and reused for every song: handleDialogClose calls reset()
        // before setting each new source, and onDestroy releases it.
        mp = new MediaPlayer();
        record_arry = new ArrayList<>();
        // The database helper is kept for the activity's lifetime. The play button opens it each
        // time it saves a take.
        dataBaseDrumBand = new DataBaseDrumBand(getApplicationContext());
        btn_play = findViewById(R.id.btn_play);
        cowbell = findViewById(R.id.cowbell);
        timbale = findViewById(R.id.timbale);
        stick = findViewById(R.id.stick);
        tom_fx = findViewById(R.id.tom_fx);
        clap = findViewById(R.id.clap);
        tambourine = findViewById(R.id.tambourine);
        block = findViewById(R.id.block);
        china = findViewById(R.id.china);
        splash = findViewById(R.id.splash);
        setup_band = findViewById(R.id.setup_band);
        show_menu = findViewById(R.id.show_menu);
        stack = findViewById(R.id.stack);
        kick2 = findViewById(R.id.kick2);
        kick1 = findViewById(R.id.kick1);
        tom_right = findViewById(R.id.tom_right);
        tom_left = findViewById(R.id.tom_left);
        tom_middle = findViewById(R.id.tom_middle);
        ride = findViewById(R.id.ride);
        crash2 = findViewById(R.id.crash2);
        crash = findViewById(R.id.crash);
        snare = findViewById(R.id.snare);
        bt_flip = findViewById(R.id.bt_flip);
        bt_record = findViewById(R.id.bt_record);
        close_hh_leftt = findViewById(R.id.close_hh_leftt);
        close_hh_right = findViewById(R.id.close_hh_right);
        open_hh_right = findViewById(R.id.open_hh_right);
        open_hh_left = findViewById(R.id.open_hh_left);
        floor_left = findViewById(R.id.floor_left);
        floor_right = findViewById(R.id.floor_right);

        bottom_cpntainer = findViewById(R.id.bottom_cpntainer);
        top_container = findViewById(R.id.top_container);
        midd_container = findViewById(R.id.middle_container);
        logoMoveAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transform_scale);


        // The ad unit id comes from a string resource. setInterstialAds then starts the first
        // load, so an interstitial can appear shortly after the activity opens, before any tap.
        mInterstitialAd = new InterstitialAd(this, getString(R.string.interstitial_full_screen));
        AdSettings.addTestDevice("HASHED ID");
        setInterstialAds();


        // Blink for the record button: alpha goes from 1 to 0 over 900 ms, then back, repeating
        // without end, so one full fade-out and fade-in takes 1.8 s. It is a local variable
        // captured by both the play and record listeners, so the same instance that bt_record
        // starts is the one the play button cancels.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(900); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Play/stop control. In order, it counts toward an ad, resets the record button, stops
        // both ticks, and saves a take if one was being recorded. It then stops whichever of song,
        // loop or take playback is running. If none was running and no take was just saved, it
        // opens the background-sound dialog instead.
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored count is read before incrementing, and the new value is written back
                // below, so the count survives restarts of the activity.
                ad_count = prfs.getAdcounter();
                Log.e("Count", "ad_count: " + ad_count);
                ad_count++;
                if ((ad_count % 3) == 0 && ad_count > 2) {
                    showInterstial();
                    Log.e("Count_true", "ad_count: " + ad_count);
                }
                prfs.setAdcounter(ad_count);


                bt_record.setImageResource(R.drawable.bt_record_ativo);
                bt_record.setAlpha(1f);

                // Both ticks stop before any branch runs, so neither a playing take nor the
                // recorder tick keeps firing whatever the press ends up doing.
                handler.removeCallbacks(r);
                handler_rec.removeCallbacks(r_rec);
                // A running take is saved before anything else is stopped. The tick count is set
                // back to 0 here so the next recording starts its times from 0.
                if (isRecorderEnable) {
                    OneFragment.isClickonplay = false;
                    btn_play.setImageResource(R.drawable.bt_play1);
                    handler_rec.removeCallbacks(r_rec);
                    // Stops the blink that bt_record started. clearAnimation then detaches it from
                    // the button, so the alpha of 1 set just after is what shows.
                    anim.cancel();

                    bt_record.clearAnimation();
                    bt_record.setImageResource(R.drawable.bt_record_ativo);
                    bt_record.setAlpha(1f);
                    timer_record_count = 0;


                    // open() comes before insertRecord, which stores the JSON text under the
                    // time-stamped name built just below.
                    dataBaseDrumBand.open();
                    Calendar c = Calendar.getInstance();
                    // The name is built from the current local time. Calendar months start at 0,
                    // hence the +1. No field is zero-padded, so single-digit values appear as one
                    // digit, and two takes saved within the same second get the same name.
                    String track_record_name = "Record " + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH)
                            + " " + c.get(Calendar.HOUR_OF_DAY) + "-" + c.get(Calendar.MINUTE) + "-" + c.get(Calendar.SECOND);


                    // Each hit keeps its pad name and its tick, in recording order. An empty take
                    // still produces an object with an empty record_arry array and is saved like
                    // any other.
                    JSONObject object = new JSONObject();
                    try {
                        //Inserting Array in Json Object
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < record_arry.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put("btn_name", record_arry.get(i).btn_name);
                            item.put("time", record_arry.get(i).time);
                            array.put(i, item);
                        }
                        object.put("record_arry", array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jsonString = object.toString();
                    dataBaseDrumBand.insertRecord(jsonString, track_record_name);
                    // The next take holds only its own hits.
                    record_arry.clear();
                }

                // These three visibility calls run on every press, whether or not a take was
                // saved, and leave the button visible.
                bt_record.setImageResource(R.drawable.bt_record_ativo);
                bt_record.setAlpha(1f);
                bt_record.setVisibility(ImageView.GONE);
                bt_record.setVisibility(ImageView.INVISIBLE);
                bt_record.setVisibility(ImageView.VISIBLE);
                // Each press stops at most one source: a song first, else a loop, else take
                // playback. Clearing isPlaysong and play_song_url means a later handleDialogClose
                // will not start this song again unless the flag is set anew.
                if (SongsList.isPlaysong) {
                    handler.removeCallbacks(r);
                    handler_rec.removeCallbacks(r_rec);
                    SongsList.isPlaysong = false;
                    SongsList.play_song_url = "";
                    btn_play.setImageResource(R.drawable.bt_play1);
                    // stop() leaves mp in the stopped state. handleDialogClose calls reset()
                    // before the next setDataSource, which MediaPlayer needs when leaving that
                    // state.
                    mp.stop();

                } else {
                    // The loop player is stopped and released, and TwoFragment.res_id is cleared.
                    // mp_loop keeps pointing at the released player until handleDialogClose
                    // creates the next one.
                    if (TwoFragment.isPlayloop) {
                        TwoFragment.isPlayloop = false;
                        TwoFragment.res_id = 0;
                        btn_play.setImageResource(R.drawable.bt_play1);
                        if (mp_loop != null) {
                            mp_loop.stop();
                            mp_loop.release();
                        }

                    } else {

                        // Stopping a playing take clears the copy in record_arry and rewinds both
                        // tick counts and the index. The next playback or recording therefore
                        // starts from tick 0 with an empty list.
                        if (isRecorderPlay) {
                            isRecorderPlay = false;
                            OneFragment.isClickonplay = false;
                            handler.removeCallbacks(r);
                            record_arry.clear();
                            timer_record_count = 0;
                            arry_counter = 0;
                        } else if (isRecorderEnable) {
                            isRecorderEnable = false;
                            return;
                        } else {
                            // Nothing was playing and no take was being saved, so the
                            // background-sound dialog opens. Any fragment already showing under
                            // the tag "dialog" is removed in the same transaction, so only one
                            // copy is ever shown.
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            // Putting the transaction on the back stack makes Back dismiss the
                            // dialog before it can reach the activity.
                            ft.addToBackStack(null);
                            new RealDrumBgSounds().show(ft, "dialog");
                        }
                        bt_record.setImageResource(R.drawable.bt_record_ativo);
                        bt_record.setAlpha(1f);

                    }
                }
                // A take saved while a song, loop or playback ran leaves the recorder off too.
                isRecorderEnable = false;
            }
        });

        prfs = new PreferenceManager(getApplicationContext());

        ad_count = prfs.getAdcounter();

        setValuseAccordingprevious();
        setMediaPlayer();
        setPopupTop();
        setOntouchViewHere();

        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);

        animFadeout = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_out);

        // Swaps which pair of hi-hats and which floor tom are shown, fading the newly shown views
        // in and the others out, while the button itself rotates.
        bt_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts toward the interstitial like the play button does, but from the in-memory
                // ad_count, and without writing the count to preferences.
                Log.e("Count", "ad_count: " + ad_count);
                ad_count++;
                if ((ad_count % 3) == 0 && ad_count > 2) {
                    showInterstial();
                    Log.e("Count_true", "ad_count: " + ad_count);
                }

                // Clicks are blocked while the rotate animation runs and allowed again in
                // onAnimationEnd. A second tap therefore cannot start another flip halfway through
                // this one.
                bt_flip.setClickable(false);
                Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.rotate);
                bt_flip.startAnimation(rotate);
                rotate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bt_flip.setClickable(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // All six views are made visible first so that both the fade-in and fade-out
                // animations have something to draw. The branch below then hides three of them
                // again.
                floor_left.setVisibility(View.VISIBLE);
                close_hh_right.setVisibility(View.VISIBLE);
                open_hh_right.setVisibility(View.VISIBLE);
                close_hh_leftt.setVisibility(View.VISIBLE);
                open_hh_left.setVisibility(View.VISIBLE);
                floor_right.setVisibility(View.VISIBLE);

                // isFlip true: show the left hi-hats and the right floor tom; fade out the right
                // hi-hats and the left floor tom. The else branch is the mirror image.
                if (isFlip) {

                    // The listeners on the two shared animations have empty bodies. They replace
                    // any listener left from an earlier flip.
                    animFadeout.setAnimationListener(new Animation.AnimationListener() {


                        @Override
                        public void onAnimationStart(Animation anim) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation anim) {
                        }

                        @Override
                        public void onAnimationEnd(Animation anim) {
                        }
                    });

                    animFadein.setAnimationListener(new Animation.AnimationListener() {


                        @Override
                        public void onAnimationStart(Animation anim) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation anim) {
                        }

                        @Override
                        public void onAnimationEnd(Animation anim) {
                        }
                    });

                    // floor_left and the right hi-hats fade out over 500 ms through
                    // fadeOutAndHideImage, while the left hi-hats and floor_right fade in with the
                    // shared animFadein.
                    fadeOutAndHideImage(floor_left);
                    close_hh_leftt.startAnimation(animFadein);
                    open_hh_left.startAnimation(animFadein);
                    fadeOutAndHideImage(close_hh_right);
                    fadeOutAndHideImage(open_hh_right);
                    floor_right.startAnimation(animFadein);


                    // This sets the three outgoing views to GONE 100 ms after the tap, while their
                    // 500 ms fade is still running. The fade's own end listener sets GONE again
                    // when it finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            floor_left.setVisibility(View.GONE);
                            open_hh_right.setVisibility(View.GONE);
                            close_hh_right.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {

                    animFadeout.setAnimationListener(new Animation.AnimationListener() {


                        @Override
                        public void onAnimationStart(Animation anim) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation anim) {
                        }

                        @Override
                        public void onAnimationEnd(Animation anim) {
                        }
                    });

                    animFadein.setAnimationListener(new Animation.AnimationListener() {


                        @Override
                        public void onAnimationStart(Animation anim) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation anim) {
                        }

                        @Override
                        public void onAnimationEnd(Animation anim) {
                        }
                    });


                    // The else branch is the mirror of the one above: the left hi-hats and
                    // floor_right fade out, and floor_left and the right hi-hats fade in.
                    fadeOutAndHideImage(close_hh_leftt);
                    fadeOutAndHideImage(open_hh_left);
                    floor_left.startAnimation(animFadein);
                    fadeOutAndHideImage(floor_right);
                    close_hh_right.startAnimation(animFadein);
                    open_hh_right.startAnimation(animFadein);
                    // Same 100 ms hide as in the other branch, applied to the three views that
                    // this branch fades out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            close_hh_leftt.setVisibility(View.GONE);
                            open_hh_left.setVisibility(View.GONE);
                            floor_right.setVisibility(View.GONE);
                        }
                    }, 100);
                }


                // Toggled only after the animations have started, so the next tap runs the other
                // branch.
                isFlip = !isFlip;

            }
        });

        // Arms recording only when it is off. Further taps while recording are ignored, and only
        // the play button ends and saves a take.
        bt_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecorderEnable) {
                    isRecorderEnable = true;
                    btn_play.setImageResource(R.drawable.ic_stop);
                    // A fresh tick runnable is made for each take. It reposts itself every 100 ms
                    // until the play button or onDestroy removes it from handler_rec.
                    // timer_record_count is not reset here; the play button and the end of a
                    // playback pass are what set it back to 0.
                    r_rec = new Runnable() {
                        public void run() {
                            Log.e("Timer", "T:-" + timer_record_count);
                            timer_record_count++;
                            handler_rec.postDelayed(this, 100);
                        }
                    };
                    // The first tick fires 100 ms after the tap, so hits in that first interval
                    // are stored with time 0.
                    handler_rec.postDelayed(r_rec, 100);
                    // Starts the shared blink on the record button. The play button cancels the
                    // same instance when it saves the take.
                    bt_record.startAnimation(anim);
                }
            }
        });
    }

    /**
     * Does the same load-and-show-on-load as showInterstial, but runs once from onCreate, so the
     * first interstitial is requested as the kit opens. Each call replaces the listener on the
     * single mInterstitialAd.
     */
    private void setInterstialAds() {
        mInterstitialAd.loadAd();
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("onError", "Error : " + adError.getErrorMessage() + " , Code: " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it has loaded; nothing else in this class calls
                // show().
                mInterstitialAd.show();
            }

            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    /**
     * Plays a saved take by polling. r runs every 100 ms on handler, the same step the recorder
     * used, and plays each hit whose stored tick equals play_timer_record_count. For example, with
     * hits (snare,0), (kick1,0) and (crash,3), the run at tick 0 plays snare and kick1, ticks 1
     * and 2 play nothing, and tick 3 plays crash. The next run finds the list used up and ends the
     * pass or starts it again.
     */
    private void playRecordTrack() {
        // record_arry is replaced by a copy of record_arry_for_play, and any hits left in it are
        // dropped. The caller is expected to reset play_timer_record_count, as handleDialogClose
        // does just before calling this.
        record_arry.clear();
        record_arry.addAll(record_arry_for_play);
        Log.e("Preference", "Array Size:" + record_arry.size());
        r = new Runnable() {
            public void run() {
                // The list must be in non-decreasing time order. Entries are consumed from
                // arry_counter on, every entry of the current tick in one run, so entries are never
                // looked up out of order.
                if (arry_counter < record_arry.size()) {
                    // The tick is compared before it is incremented, so the first run, 100 ms
                    // after posting, handles tick 0.
                    Log.e("Preference", "arry_counter:" + arry_counter + ".. Play total counter:" + play_timer_record_count);
                    // The comparison is exact equality against the tick count. An entry only fires
                    // on the one run whose count equals its time; hits stored in the same tick fire
                    // together.
                    while (arry_counter < record_arry.size() && play_timer_record_count == record_arry.get(arry_counter).time) {
                        playBTNTAG(record_arry.get(arry_counter).btn_name);
                        arry_counter++;
                    }
                    // The run reposts itself before incrementing, so the following run sees the
                    // next tick value.
                    handler.postDelayed(this, 100);
                    play_timer_record_count++;
                } else {
                    // All hits have been played, so the counts go back to 0. An empty take reaches
                    // this branch on its first run.
                    Log.e("Preference", "Repeat is on:" + prfs.getRepeatrecord());
                    handler.removeCallbacks(r);
                    play_timer_record_count = 0;
                    timer_record_count = 0;
                    arry_counter = 0;
                    // With repeat on, the pass restarts 100 ms later from tick 0; an empty take
                    // then keeps reposting without playing anything. With repeat off, r is no
                    // longer posted, and isRecorderPlay stays true until the play button clears
                    // it.
                    if (prfs.getRepeatrecord()) {
                        handler.postDelayed(r, 100);
                    }
                }
            }
        };
        handler.postDelayed(r, 100);

    }

    /**
     * Maps a recorded pad name to the same sample and volume preference that the live pad uses,
     * and pulses the pad view when the animation preference is on. Each branch is a separate if,
     * and names are compared whole, ignoring case. So "crash" does not match "crash2", and an
     * unknown name plays nothing. Volumes are stored as percentages: a stored 80 becomes 0.8f on
     * both channels.
     */
    private void playBTNTAG(String btn_name) {
        // Both closed hi-hat pads record the name close_hh, so replay pulses both views, the
        // hidden one included.
        if (btn_name.equalsIgnoreCase("close_hh")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(close_hh_leftt);
                OnlyAnimate(close_hh_right);
            }
            close_hh_leftt_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
            float deviceVolume = prfs.getCloseHHVol() / 100.f;
            close_hh_leftt_mp.setVolume(deviceVolume, deviceVolume);
            close_hh_leftt_mp.start();
            close_hh_leftt_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // kick1 and kick2 use the same sample, volume and field; only the pulsed view differs.
        if (btn_name.equalsIgnoreCase("kick1")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(kick1);
            }
            kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_kick);
            float deviceVolume = prfs.getKickVol() / 100.f;
            kick2_mp.setVolume(deviceVolume, deviceVolume);
            kick2_mp.start();
            kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // A kick2 hit is recorded only when the accessory preference is kick, since that pad is
        // hidden otherwise.
        if (btn_name.equalsIgnoreCase("kick2")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(kick2);
            }
            kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_kick);
            float deviceVolume = prfs.getKickVol() / 100.f;
            kick2_mp.setVolume(deviceVolume, deviceVolume);
            kick2_mp.start();
            kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Stack hits use modern_stack at the stack volume, the same values as the stack pad's
        // listeners.
        if (btn_name.equalsIgnoreCase("stack")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(stack);
            }
            stack_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_stack);
            float deviceVolume = prfs.getStackVol() / 100.f;
            stack_mp.setVolume(deviceVolume, deviceVolume);
            stack_mp.start();
            stack_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Both open hi-hat pads record the name open_hh, so replay pulses both views and cannot
        // tell which side was hit.
        if (btn_name.equalsIgnoreCase("open_hh")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(open_hh_left);
                OnlyAnimate(open_hh_right);
            }
            open_hh_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
            float deviceVolume = prfs.getOpenHHVol() / 100.f;
            open_hh_left_mp.setVolume(deviceVolume, deviceVolume);
            open_hh_left_mp.start();
            open_hh_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // Block reuses the kick2_mp field. Each player releases itself, so sharing the field with
        // the kicks only changes which player the field points to last.
        if (btn_name.equalsIgnoreCase("block")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(block);
            }
            kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_block);
            float deviceVolume = prfs.getBlockVol() / 100.f;
            kick2_mp.setVolume(deviceVolume, deviceVolume);
            kick2_mp.start();
            kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Both floor toms record the name floor and share one sample and volume, so replay pulses
        // both views.
        if (btn_name.equalsIgnoreCase("floor")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(floor_left);
                OnlyAnimate(floor_right);
            }
            floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
            float deviceVolume = prfs.getFloorVol() / 100.f;
            floor_right_mp.setVolume(deviceVolume, deviceVolume);
            floor_right_mp.start();
            floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // As their pads do, crash2 plays classic_crash_1 at the second crash volume and crash plays
        // classic_crash_2 at the first.
        if (btn_name.equalsIgnoreCase("crash2")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(crash2);
            }
            crash2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_crash_1);
            float deviceVolume = prfs.getCrash2Vol() / 100.f;
            crash2_mp.setVolume(deviceVolume, deviceVolume);
            crash2_mp.start();
            crash2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Uses the crash2_mp field, as the live crash pad does; the crash2 branch above also
        // stores into it.
        if (btn_name.equalsIgnoreCase("crash")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(crash);
            }
            crash2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_crash_2);
            float deviceVolume = prfs.getCrash1Vol() / 100.f;
            crash2_mp.setVolume(deviceVolume, deviceVolume);
            crash2_mp.start();
            crash2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // The two ride names come from where the live ride was touched, and both use the ride
        // volume. Either one pulses the same ride view.
        if (btn_name.equalsIgnoreCase("classic_ride")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(ride);
            }
            ride_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_ride);
            float deviceVolume = prfs.getRideVol() / 100.f;
            ride_mp.setVolume(deviceVolume, deviceVolume);
            ride_mp.start();
            ride_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // modern_ride is recorded only from the touch listener's outer zone, never by a first
        // click.
        if (btn_name.equalsIgnoreCase("modern_ride")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(ride);
            }
            ride_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_ride);
            float deviceVolume = prfs.getRideVol() / 100.f;
            ride_mp.setVolume(deviceVolume, deviceVolume);
            ride_mp.start();
            ride_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Snare hits use modern_snare at the snare volume.
        if (btn_name.equalsIgnoreCase("snare")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(snare);
            }
            snare_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_snare);
            float deviceVolume = prfs.getSnareVol() / 100.f;
            snare_mp.setVolume(deviceVolume, deviceVolume);
            snare_mp.start();
            snare_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // tom_left uses modern_tom_1 at the first tom volume. tom_middle and tom_fx further down
        // use the same sample with other volume settings.
        if (btn_name.equalsIgnoreCase("tom_left")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(tom_left);
            }
            tom_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
            float deviceVolume = prfs.getTom1Vol() / 100.f;
            tom_left_mp.setVolume(deviceVolume, deviceVolume);
            tom_left_mp.start();
            tom_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // tom_right is the only pad using modern_tom_2, read at the second tom volume.
        if (btn_name.equalsIgnoreCase("tom_right")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(tom_right);
            }
            tom_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_2);
            float deviceVolume = prfs.getTom2Vol() / 100.f;
            tom_right_mp.setVolume(deviceVolume, deviceVolume);
            tom_right_mp.start();
            tom_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // From here on, each sound plays at the volume its live pad reads.
        if (btn_name.equalsIgnoreCase("china")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(china);
            }
            final MediaPlayer china_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_china);
            float deviceVolume = prfs.getChinaVol() / 100.f;
            china_mp.setVolume(deviceVolume, deviceVolume);
            china_mp.start();
            china_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Splash and china each use a local final player, since nothing reads the player after its
        // completion listener releases it.
        if (btn_name.equalsIgnoreCase("splash")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(splash);
            }
            final MediaPlayer splash_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_splash);
            float deviceVolume = prfs.getSplashVol() / 100.f;
            splash_mp.setVolume(deviceVolume, deviceVolume);
            splash_mp.start();
            splash_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        // Cowbell, timbale, stick, clap and tambourine hits come only from their accessory pads,
        // which are shown one at a time.
        if (btn_name.equalsIgnoreCase("cowbell")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(cowbell);
            }
            final MediaPlayer cowbell_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_cowbell);
            float deviceVolume = prfs.getcowbellVol() / 100.f;
            cowbell_mp.setVolume(deviceVolume, deviceVolume);
            cowbell_mp.start();
            cowbell_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // Timbale hits use modern_timbale at the timbale volume.
        if (btn_name.equalsIgnoreCase("timbale")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(timbale);
            }
            final MediaPlayer timbale_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_timbale);
            float deviceVolume = prfs.gettimbaleVol() / 100.f;
            timbale_mp.setVolume(deviceVolume, deviceVolume);
            timbale_mp.start();
            timbale_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // Stick hits use modern_stick at the stick volume.
        if (btn_name.equalsIgnoreCase("stick")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(stick);
            }
            final MediaPlayer stick_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_stick);
            float deviceVolume = prfs.getstickVol() / 100.f;
            stick_mp.setVolume(deviceVolume, deviceVolume);
            stick_mp.start();
            stick_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // Clap hits use modern_clap at the clap volume.
        if (btn_name.equalsIgnoreCase("clap")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(clap);
            }
            final MediaPlayer clap_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_clap);
            float deviceVolume = prfs.getclapVol() / 100.f;
            clap_mp.setVolume(deviceVolume, deviceVolume);
            clap_mp.start();
            clap_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // Tambourine hits use classic_tambourine at the tambourine volume.
        if (btn_name.equalsIgnoreCase("tambourine")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(tambourine);
            }
            final MediaPlayer tambourine_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_tambourine);
            float deviceVolume = prfs.gettambourineVol() / 100.f;
            tambourine_mp.setVolume(deviceVolume, deviceVolume);
            tambourine_mp.start();
            tambourine_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // tom_fx plays modern_tom_1 at its own volume, as its pad does.
        if (btn_name.equalsIgnoreCase("tom_fx")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(tom_fx);
            }
            final MediaPlayer tom_fx_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
            float deviceVolume = prfs.gettom_fxVol() / 100.f;
            tom_fx_mp.setVolume(deviceVolume, deviceVolume);
            tom_fx_mp.start();
            tom_fx_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

        // tom_middle also plays modern_tom_1, but reads the third tom volume, matching its live
        // pad.
        if (btn_name.equalsIgnoreCase("tom_middle")) {
            if (prfs.getRepeatAnimation()) {
                OnlyAnimate(tom_middle);
            }
            final MediaPlayer tom_middle_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
            float deviceVolume = prfs.getTom3Vol() / 100.f;
            tom_middle_mp.setVolume(deviceVolume, deviceVolume);
            tom_middle_mp.start();
            tom_middle_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

    }


    /**
     * Builds a new 500 ms accelerating fade on each call instead of sharing one. Several views can
     * then fade at once, each with its own end listener that sets only that view to GONE.
     */
    private void fadeOutAndHideImage(final ImageView img) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(500);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                img.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        img.startAnimation(fadeOut);
    }

    /**
     * Shows ShowAlertDialog stretched to full width. When it is dismissed,
     * setValuseAccordingprevious applies the kit choices from preferences again, so any choice
     * stored while the dialog was open shows up on the pads.
     */
    private void ShowDialog() {
        // custom dialog
        final ShowAlertDialog newDialog = new ShowAlertDialog(MainActivity.this);

        Window window = newDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // MATCH_PARENT replaces the width the dialog's theme would give its window.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        newDialog.show();
        newDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setValuseAccordingprevious();
            }
        });
    }

    /**
     * Builds the vertical quick-action menu that show_menu opens, with items in the order added,
     * and routes item clicks by action id. The popup is built once in onCreate and reused for
     * every tap on the menu icon.
     */
    private void setPopupTop() {
        QuickActionItem preferencesItem = new QuickActionItem(ID_PREFERENCES, "Preferences",
                getResources().getDrawable(R.drawable.ic_preferences));
        QuickActionItem aboutItem = new QuickActionItem(ID_ABOUT, "About",
                getResources().getDrawable(R.drawable.ic_about));
        QuickActionItem rateItem = new QuickActionItem(ID_Rate, "Rate",
                getResources().getDrawable(R.drawable.ic_rate));
        QuickActionItem facebookItem = new QuickActionItem(ID_FACBOOK, "Like us on Facebook",
                getResources().getDrawable(R.drawable.ic_facebook));
        QuickActionItem removeAdsItem = new QuickActionItem(ID_REMOVEADS, "Remove Ads",
                getResources().getDrawable(R.drawable.ic_remove_ads));
        quickActionPopup = new QuickActionPopup(this, LinearLayout.VERTICAL);
        quickActionPopup.addActionItem(preferencesItem);
        quickActionPopup.addActionItem(aboutItem);
        quickActionPopup.addActionItem(rateItem);
        quickActionPopup.addActionItem(facebookItem);
        quickActionPopup.addActionItem(removeAdsItem);
        quickActionPopup.setOnActionItemClickListener(new QuickActionPopup.OnActionItemClickListener() {
            @Override//on click listener
            public void onItemClick(QuickActionPopup source, int pos,
                                    int actionId) {
                // Each action id has its own branch, and ID_REMOVEADS matches none of them.
                if (actionId == ID_PREFERENCES) {
                    final PreferencesDialog preferencesDialog = new PreferencesDialog(MainActivity.this);
                    preferencesDialog.show();
                    preferencesDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // When the preferences dialog closes, the saved media-volume setting
                            // is applied to the music stream; flag 0 changes it without showing
                            // the system volume panel. The stored value is passed as a stream
                            // index, which AudioManager expects between 0 and the stream's
                            // maximum.
                            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, prfs.getAllMediaVoiceProgress(), 0);
                        }
                    });
                } else if (actionId == ID_ABOUT) {
                    // The about dialog uses the AppDialog style and offers OK and Share buttons.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.AppDialog);
                    // set title
                    alertDialogBuilder.setTitle("Real Drum");
                    // set dialog message
                    alertDialogBuilder
                            .setMessage("Version 1.0 \n \u00a9 2016 2017")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            })
                            .setNegativeButton("Share", new DialogInterface.OnClickListener() {
                                // Share sends plain text with the app's store link, built from the
                                // package name at run time.
                                public void onClick(DialogInterface dialog, int which) {
                                    String shareBody = "Check out our app Real Drum available on Android https://play.google.com/store/apps/details?id="
                                            + getPackageName();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "RealDrum");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    // createChooser makes the user pick the target app each time,
                                    // instead of a remembered default.
                                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                                }
                            });

                    // create alert dialog
                    final AlertDialog alertDialog = alertDialogBuilder.create();

                    // Button colours are set in onShow because getButton only returns the buttons
                    // once the dialog has been shown.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));

                        }
                    });


                    // show it
                    alertDialog.show();


                } else if (actionId == ID_FACBOOK) {
                    // Opens the page in whatever app handles web links.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page/"));
                    startActivity(i);
                } else if (actionId == ID_Rate) {
                    // The store app is tried first through its market scheme.
                    // ActivityNotFoundException means no app handles that scheme, so the web page
                    // is opened instead.
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                + appPackageName)));
                    }
                }


            }
        });
        // The popup's dismiss listener has an empty body; closing the menu has no side effects
        // here.
        quickActionPopup.setOnDismissListener(new QuickActionPopup.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Gives mp_blues1 an empty player, created once during onCreate.
     */
    private void setMediaPlayer() {
        mp_blues1 = new MediaPlayer();
    }


    /**
     * Installs the pad listeners. Each pad's click listener plays and records only the first tap,
     * guarded by the pad's flag, and then installs a touch listener that plays and records on
     * every ACTION_DOWN. The touch listener returns false, so the click still fires afterwards; it
     * finds the flag already set and only installs the touch listener again. Several pads get a
     * second setOnClickListener further down, and a view keeps only its last click listener.
     */
    private void setOntouchViewHere() {

        // Counts toward the ad and stores the count, then opens the kit setup dialog, which
        // applies the pad layout again when it is dismissed.
        setup_band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Count", "ad_count: " + ad_count);
                ad_count++;
                if ((ad_count % 3) == 0 && ad_count > 2) {
                    showInterstial();
                    Log.e("Count_true", "ad_count: " + ad_count);
                }
                prfs.setAdcounter(ad_count);
                ShowDialog();
            }
        });
        // This first close_hh_leftt click listener is installed during setup and swapped out later
        // in this method, before any tap can reach it.
        close_hh_leftt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!close_hh_leftt_bool) {
                    close_hh_leftt_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    mp_blues1 = MediaPlayer.create(getApplicationContext(), R.raw.blues_01);
                    close_hh_leftt_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                    close_hh_leftt_mp.start();
                    close_hh_leftt_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("close_hh");
                }
                close_hh_leftt.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();

                        Log.e("close_hh_leftt", "ACTION_UP");
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }

                                mp_blues1 = MediaPlayer.create(getApplicationContext(), R.raw.blues_01);
                                close_hh_leftt_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                                close_hh_leftt_mp.start();
                                close_hh_leftt_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("close_hh");
                                break;
                        }

                        return false;
                    }
                });
            }
        });

        // kick1 plays classic_kick at the kick volume and records as kick1. It is always part of
        // the kit, unlike kick2.
        kick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!kick1_bool) {
                    kick1_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_kick);
                    // The stored kick volume is a percentage; for example, 50 becomes 0.5f on both
                    // channels.
                    float deviceVolume = prfs.getKickVol() / 100.f;
                    kick2_mp.setVolume(deviceVolume, deviceVolume);
                    kick2_mp.start();
                    kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    Log.e("close_hh_leftt", "motionEvent");
                    if (isRecorderEnable)
                        SaveClickRecord("kick1");
                }
                // Installed again on every click. Each install replaces the previous touch
                // listener, so only one is ever active on the view.
                kick1.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        // Only ACTION_DOWN plays. Playing there, rather than on click, starts the
                        // sound when the finger lands instead of when it lifts.
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_kick);
                                float deviceVolume = prfs.getKickVol() / 100.f;
                                kick2_mp.setVolume(deviceVolume, deviceVolume);
                                kick2_mp.start();
                                kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                Log.e("close_hh_leftt", "motionEvent");
                                if (isRecorderEnable)
                                    SaveClickRecord("kick1");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }

                        // Returning false leaves the touch unconsumed, so the view's own click
                        // handling still runs and onClick fires on release.
                        return false;
                    }
                });
            }
        });


        // The second kick pad uses the same sample and volume as kick1 but records as kick2. It is
        // shown only when the accessory preference is kick.
        kick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!kick2_bool) {
                    kick2_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_kick);
                    float deviceVolume = prfs.getKickVol() / 100.f;
                    kick2_mp.setVolume(deviceVolume, deviceVolume);
                    kick2_mp.start();
                    kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("kick2");
                }
                kick2.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_kick);
                                float deviceVolume = prfs.getKickVol() / 100.f;
                                kick2_mp.setVolume(deviceVolume, deviceVolume);
                                kick2_mp.start();
                                kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("kick2");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }

                        return false;
                    }
                });
            }
        });


        // The stack pad fills the small-cymbal slot whenever the preference is not splash. It
        // plays modern_stack at the stack volume.
        stack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!stack_bool) {
                    stack_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    stack_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_stack);
                    float deviceVolume = prfs.getStackVol() / 100.f;
                    stack_mp.setVolume(deviceVolume, deviceVolume);
                    stack_mp.start();
                    stack_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });

                    if (isRecorderEnable)
                        SaveClickRecord("stack");
                }
                stack.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                stack_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_stack);
                                float deviceVolume = prfs.getStackVol() / 100.f;
                                stack_mp.setVolume(deviceVolume, deviceVolume);
                                stack_mp.start();
                                stack_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("stack");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }

                        return false;
                    }
                });
            }
        });

        close_hh_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!close_hh_right_bool) {
                    close_hh_right_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    close_hh_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                    float deviceVolume = prfs.getStackVol() / 100.f;
                    close_hh_right_mp.setVolume(deviceVolume, deviceVolume);
                    close_hh_right_mp.start();
                    close_hh_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("close_hh");
                }
                close_hh_right.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                close_hh_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                                float deviceVolume = prfs.getStackVol() / 100.f;
                                close_hh_right_mp.setVolume(deviceVolume, deviceVolume);
                                close_hh_right_mp.start();
                                close_hh_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("close_hh");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // This open_hh_left click listener is swapped out further down by one that plays the same
        // sound at the same volume and records the same name.
        open_hh_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!open_hh_left_bool) {
                    open_hh_left_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    open_hh_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
                    float deviceVolume = prfs.getOpenHHVol() / 100.f;
                    open_hh_left_mp.setVolume(deviceVolume, deviceVolume);
                    open_hh_left_mp.start();
                    open_hh_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("open_hh");
                }
                open_hh_left.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                open_hh_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
                                float deviceVolume = prfs.getOpenHHVol() / 100.f;
                                open_hh_left_mp.setVolume(deviceVolume, deviceVolume);
                                open_hh_left_mp.start();
                                open_hh_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("open_hh");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // The right open hi-hat plays modern_open_hh at the open hi-hat volume and records as
        // open_hh, like the left one.
        open_hh_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("close_hh_leftt", "motionEvent");
                if (!open_hh_right_bool) {
                    open_hh_right_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    open_hh_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
                    float deviceVolume = prfs.getOpenHHVol() / 100.f;
                    open_hh_right_mp.setVolume(deviceVolume, deviceVolume);
                    open_hh_right_mp.start();
                    open_hh_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("open_hh");
                }
                open_hh_right.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                open_hh_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
                                float deviceVolume = prfs.getOpenHHVol() / 100.f;
                                open_hh_right_mp.setVolume(deviceVolume, deviceVolume);
                                open_hh_right_mp.start();
                                open_hh_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("open_hh");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }

                        return false;
                    }
                });
            }
        });


        // This floor_right click listener is swapped out further down by one with the same sound,
        // volume and recorded name.
        floor_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!floor_right_bool) {
                    floor_right_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
                    float deviceVolume = prfs.getFloorVol() / 100.f;
                    floor_right_mp.setVolume(deviceVolume, deviceVolume);
                    floor_right_mp.start();
                    floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("floor");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                floor_right.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
                                float deviceVolume = prfs.getFloorVol() / 100.f;
                                floor_right_mp.setVolume(deviceVolume, deviceVolume);
                                floor_right_mp.start();
                                floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("floor");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // The left floor tom shares the floor sample, volume, floor_right_mp field and recorded
        // name with the right one; only one of them is shown at a time after a flip.
        floor_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!floor_left_bool) {
                    floor_left_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
                    float deviceVolume = prfs.getFloorVol() / 100.f;
                    floor_right_mp.setVolume(deviceVolume, deviceVolume);
                    floor_right_mp.start();
                    floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("floor");
                }
                floor_left.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
                                float deviceVolume = prfs.getFloorVol() / 100.f;
                                floor_right_mp.setVolume(deviceVolume, deviceVolume);
                                floor_right_mp.start();
                                floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("floor");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // This replaces the close_hh_leftt click listener set earlier in this method; a View holds
        // one click listener, so this one is in effect. Here the left closed hi-hat plays at the
        // close hi-hat volume and records as "close_hh".
        close_hh_leftt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!close_hh_leftt_bool) {
                    close_hh_leftt_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    close_hh_leftt_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                    // Reads getCloseHHVol, the same volume playBTNTAG uses for close_hh, so a
                    // replayed hi-hat matches the live level.
                    float deviceVolume = prfs.getCloseHHVol() / 100.f;
                    close_hh_leftt_mp.setVolume(deviceVolume, deviceVolume);
                    close_hh_leftt_mp.start();
                    close_hh_leftt_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("close_hh");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                close_hh_leftt.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                close_hh_leftt_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                                float deviceVolume = prfs.getCloseHHVol() / 100.f;
                                close_hh_leftt_mp.setVolume(deviceVolume, deviceVolume);
                                close_hh_leftt_mp.start();
                                close_hh_leftt_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("close_hh");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // Replaces the earlier close_hh_right click listener in the same way. Both closed hi-hats
        // now play at the close hi-hat volume and record as "close_hh".
        close_hh_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!close_hh_right_bool) {
                    close_hh_right_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    close_hh_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                    // Same close hi-hat volume as the left pad, so both sides sound alike live and
                    // on replay.
                    float deviceVolume = prfs.getCloseHHVol() / 100.f;
                    close_hh_right_mp.setVolume(deviceVolume, deviceVolume);
                    close_hh_right_mp.start();
                    close_hh_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("close_hh");
                }
                close_hh_right.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                close_hh_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_close_hh);
                                float deviceVolume = prfs.getCloseHHVol() / 100.f;
                                close_hh_right_mp.setVolume(deviceVolume, deviceVolume);
                                close_hh_right_mp.start();
                                close_hh_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("close_hh");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // Second open_hh_left listener; it takes the place of the one above, with the same sample,
        // volume and name.
        open_hh_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("close_hh_leftt", "motionEvent");
                if (!open_hh_left_bool) {
                    open_hh_left_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    open_hh_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
                    float deviceVolume = prfs.getOpenHHVol() / 100.f;
                    open_hh_left_mp.setVolume(deviceVolume, deviceVolume);
                    open_hh_left_mp.start();
                    open_hh_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    Log.e("close_hh_leftt", "motionEvent");
                    if (isRecorderEnable)
                        SaveClickRecord("open_hh");
                }
                open_hh_left.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                open_hh_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_open_hh);
                                float deviceVolume = prfs.getOpenHHVol() / 100.f;
                                open_hh_left_mp.setVolume(deviceVolume, deviceVolume);
                                open_hh_left_mp.start();
                                open_hh_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                Log.e("close_hh_leftt", "motionEvent");
                                if (isRecorderEnable)
                                    SaveClickRecord("open_hh");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // Second floor_right listener; it takes the place of the one above, with the same sample,
        // volume and name.
        floor_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!floor_right_bool) {
                    floor_right_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
                    float deviceVolume = prfs.getFloorVol() / 100.f;
                    floor_right_mp.setVolume(deviceVolume, deviceVolume);
                    floor_right_mp.start();
                    floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("floor");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                floor_right.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                floor_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_floor);
                                float deviceVolume = prfs.getFloorVol() / 100.f;
                                floor_right_mp.setVolume(deviceVolume, deviceVolume);
                                floor_right_mp.start();
                                floor_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("floor");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // The crash pad keeps its player in crash2_mp, while the crash2 pad below keeps its player
        // in crash_mp.
        crash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!crash_bool) {
                    crash_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }

                    crash2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_crash_2);
                    float deviceVolume = prfs.getCrash1Vol() / 100.f;
                    crash2_mp.setVolume(deviceVolume, deviceVolume);
                    crash2_mp.start();
                    crash2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("crash");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                crash.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                crash2_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_crash_2);
                                float deviceVolume = prfs.getCrash1Vol() / 100.f;
                                crash2_mp.setVolume(deviceVolume, deviceVolume);
                                crash2_mp.start();
                                crash2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("crash");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // crash2 is shown only when the second-cymbal preference is crash; otherwise china takes
        // its place.
        crash2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!crash2_bool) {
                    crash2_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    crash_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_crash_1);
                    float deviceVolume = prfs.getCrash2Vol() / 100.f;
                    crash_mp.setVolume(deviceVolume, deviceVolume);
                    crash_mp.start();
                    crash_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("crash2");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                crash2.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                crash_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_crash_1);
                                float deviceVolume = prfs.getCrash2Vol() / 100.f;
                                crash_mp.setVolume(deviceVolume, deviceVolume);
                                crash_mp.start();
                                crash_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("crash2");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // A click carries no coordinates, so the first click always plays and records
        // classic_ride. The zone choice starts with the touch listener installed below.
        ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!ride_bool) {
                    ride_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    ride_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_ride);
                    Log.e("Middle_ride", "motionEvent");
                    if (isRecorderEnable)
                        SaveClickRecord("classic_ride");
                    float deviceVolume = prfs.getRideVol() / 100.f;
                    ride_mp.setVolume(deviceVolume, deviceVolume);
                    ride_mp.start();
                    ride_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                }
                ride.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);

                                }
                                // Coordinates are raw pixels relative to the ride view, not scaled
                                // by screen density, and the bounds are exclusive. A touch at
                                // (150, 100) plays classic_ride. A touch at (50, 100), (150, 200)
                                // or exactly x = 110 plays modern_ride.
                                int evX = (int) arg1.getX(), evY = (int) arg1.getY();
                                Log.e("Middle_ride", "evX: " + (ride.getX() + ride.getWidth() / 2) + " evY: " + (ride.getY() + ride.getHeight() / 2));
                                Log.e("Middle_ride", "evX: " + evX + " evY: " + evY);
                                // Centre of the cymbal plays the classic ride, the rim the modern one
                                if (evX > 110 && evX < 230 && evY > 18 && evY < 180) {
                                    ride_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_ride);
                                    Log.e("Middle_ride", "motionEvent");
                                    if (isRecorderEnable)
                                        SaveClickRecord("classic_ride");
                                } else {
                                    Log.e("Border_ride", "motionEvent");
                                    if (isRecorderEnable)
                                        SaveClickRecord("modern_ride");
                                    ride_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_ride);
                                }
                                float deviceVolume = prfs.getRideVol() / 100.f;
                                ride_mp.setVolume(deviceVolume, deviceVolume);
                                ride_mp.start();
                                ride_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });

                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }

                        return false;
                    }
                });
            }
        });


        // The snare plays modern_snare at the snare volume and records as snare.
        snare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!snare_bool) {
                    snare_bool = true;

                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    snare_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_snare);
                    float deviceVolume = prfs.getSnareVol() / 100.f;
                    snare_mp.setVolume(deviceVolume, deviceVolume);
                    snare_mp.start();
                    snare_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("snare");
                }
                snare.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                snare_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_snare);
                                float deviceVolume = prfs.getSnareVol() / 100.f;
                                snare_mp.setVolume(deviceVolume, deviceVolume);
                                snare_mp.start();
                                snare_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("snare");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // The left tom plays modern_tom_1 at the first tom volume and records as tom_left.
        tom_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tom_left_bool) {
                    tom_left_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    tom_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
                    float deviceVolume = prfs.getTom1Vol() / 100.f;
                    tom_left_mp.setVolume(deviceVolume, deviceVolume);
                    tom_left_mp.start();
                    tom_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("tom_left");
                }
                tom_left.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {

                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                tom_left_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
                                float deviceVolume = prfs.getTom1Vol() / 100.f;
                                tom_left_mp.setVolume(deviceVolume, deviceVolume);
                                tom_left_mp.start();
                                tom_left_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("tom_left");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // Right tom, modern_tom_2. It reads the second tom volume.
        tom_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tom_right_bool) {
                    tom_right_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    tom_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_2);
                    float deviceVolume = prfs.getTom2Vol() / 100.f;
                    tom_right_mp.setVolume(deviceVolume, deviceVolume);
                    tom_right_mp.start();
                    tom_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("tom_right");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                tom_right.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                tom_right_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_2);
                                float deviceVolume = prfs.getTom2Vol() / 100.f;
                                tom_right_mp.setVolume(deviceVolume, deviceVolume);
                                tom_right_mp.start();
                                tom_right_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("tom_right");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });
        // Shows the quick-action popup built in setPopupTop, anchored to the menu icon.
        show_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickActionPopup.show(v);
            }
        });

        // china fills the second-cymbal slot when the preference is not crash. Its player is a
        // local final, since nothing reads it after the completion listener releases it.
        china.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!china_bool) {
                    china_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer china_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_china);
                    float deviceVolume = prfs.getChinaVol() / 100.f;
                    china_mp.setVolume(deviceVolume, deviceVolume);
                    china_mp.start();
                    china_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("china");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                china.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer china_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_china);
                                float deviceVolume = prfs.getChinaVol() / 100.f;
                                china_mp.setVolume(deviceVolume, deviceVolume);
                                china_mp.start();
                                china_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("china");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // splash fills the small-cymbal slot when the preference is splash, playing modern_splash
        // at the splash volume.
        splash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!splash_bool) {
                    splash_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer splash_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_splash);
                    float deviceVolume = prfs.getSplashVol() / 100.f;
                    splash_mp.setVolume(deviceVolume, deviceVolume);
                    splash_mp.start();
                    splash_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("splash");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                splash.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        if (!splash_bool) {
                            splash_bool = true;
                            if (prfs.getRepeatAnimation()) {
                                AnimateClickerView(arg0, arg1);
                            }
                            final MediaPlayer splash_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_splash);
                            float deviceVolume = prfs.getSplashVol() / 100.f;
                            splash_mp.setVolume(deviceVolume, deviceVolume);
                            splash_mp.start();
                            splash_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            if (isRecorderEnable)
                                SaveClickRecord("splash");
                        }
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer splash_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_splash);
                                float deviceVolume = prfs.getSplashVol() / 100.f;
                                splash_mp.setVolume(deviceVolume, deviceVolume);
                                splash_mp.start();
                                splash_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("splash");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // The tambourine pad is shown only when the accessory preference is tambourine. It plays
        // classic_tambourine.
        tambourine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tambourine_bool) {
                    tambourine_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer tambourine_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_tambourine);
                    float deviceVolume = prfs.gettambourineVol() / 100.f;
                    tambourine_mp.setVolume(deviceVolume, deviceVolume);
                    tambourine_mp.start();
                    tambourine_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("tambourine");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                tambourine.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer tambourine_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_tambourine);
                                float deviceVolume = prfs.gettambourineVol() / 100.f;
                                tambourine_mp.setVolume(deviceVolume, deviceVolume);
                                tambourine_mp.start();
                                tambourine_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("tambourine");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });


        // The cowbell pad is shown only when the accessory preference is cowbell. It plays
        // classic_cowbell at the cowbell volume.
        cowbell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cowbell_bool) {
                    cowbell_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer cowbell_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_cowbell);
                    float deviceVolume = prfs.getcowbellVol() / 100.f;
                    cowbell_mp.setVolume(deviceVolume, deviceVolume);
                    cowbell_mp.start();
                    cowbell_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("cowbell");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                cowbell.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer cowbell_mp = MediaPlayer.create(getApplicationContext(), R.raw.classic_cowbell);
                                float deviceVolume = prfs.getcowbellVol() / 100.f;
                                cowbell_mp.setVolume(deviceVolume, deviceVolume);
                                cowbell_mp.start();
                                cowbell_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("cowbell");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // The timbale pad is shown only when the accessory preference is timbale. It plays
        // modern_timbale.
        timbale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!timbale_bool) {
                    timbale_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer timbale_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_timbale);
                    float deviceVolume = prfs.gettimbaleVol() / 100.f;
                    timbale_mp.setVolume(deviceVolume, deviceVolume);
                    timbale_mp.start();
                    timbale_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("timbale");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                timbale.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer timbale_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_timbale);
                                float deviceVolume = prfs.gettimbaleVol() / 100.f;
                                timbale_mp.setVolume(deviceVolume, deviceVolume);
                                timbale_mp.start();
                                timbale_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("timbale");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // The stick pad is shown only when the accessory preference is stick. It plays
        // modern_stick.
        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!stick_bool) {
                    stick_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer stick_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_stick);
                    float deviceVolume = prfs.getstickVol() / 100.f;
                    stick_mp.setVolume(deviceVolume, deviceVolume);
                    stick_mp.start();
                    stick_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("stick");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                stick.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer stick_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_stick);
                                float deviceVolume = prfs.getstickVol() / 100.f;
                                stick_mp.setVolume(deviceVolume, deviceVolume);
                                stick_mp.start();
                                stick_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("stick");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // The clap pad is shown only when the accessory preference is clap. It plays modern_clap.
        clap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clap_bool) {
                    clap_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    final MediaPlayer clap_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_clap);
                    float deviceVolume = prfs.getclapVol() / 100.f;
                    clap_mp.setVolume(deviceVolume, deviceVolume);
                    clap_mp.start();
                    clap_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("clap");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                clap.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                final MediaPlayer clap_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_clap);
                                float deviceVolume = prfs.getclapVol() / 100.f;
                                clap_mp.setVolume(deviceVolume, deviceVolume);
                                clap_mp.start();
                                clap_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("clap");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // tom_fx plays modern_tom_1 at its own volume and shares the tom_middle_mp field with
        // tom_middle.
        tom_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tom_fx_bool) {
                    tom_fx_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    tom_middle_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
                    float deviceVolume = prfs.gettom_fxVol() / 100.f;
                    tom_middle_mp.setVolume(deviceVolume, deviceVolume);
                    tom_middle_mp.start();
                    tom_middle_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("tom_fx");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                tom_fx.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                tom_middle_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
                                float deviceVolume = prfs.gettom_fxVol() / 100.f;
                                tom_middle_mp.setVolume(deviceVolume, deviceVolume);
                                tom_middle_mp.start();
                                tom_middle_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("tom_fx");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // Block plays modern_block at the block volume through kick2_mp. It is shown only when the
        // accessory preference is block.
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!block_bool) {
                    block_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_block);
                    float deviceVolume = prfs.getBlockVol() / 100.f;
                    kick2_mp.setVolume(deviceVolume, deviceVolume);
                    kick2_mp.start();
                    kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("block");
                    Log.e("close_hh_leftt", "motionEvent");
                }
                block.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {


                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    // Block's touch listener pulses with OnlyAnimate instead of
                                    // AnimateClickerView, so the touch point is not logged for
                                    // this pad.
                                    OnlyAnimate(arg0);
                                }
                                kick2_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_block);
                                float deviceVolume = prfs.getBlockVol() / 100.f;
                                kick2_mp.setVolume(deviceVolume, deviceVolume);
                                kick2_mp.start();
                                kick2_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("block");
                                Log.e("close_hh_leftt", "motionEvent");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });

        // tom_middle plays modern_tom_1 at the third tom volume and shares tom_middle_mp with
        // tom_fx.
        tom_middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tom_middle_bool) {
                    tom_middle_bool = true;
                    if (prfs.getRepeatAnimation()) {
                        OnlyAnimate(v);
                    }
                    tom_middle_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
                    float deviceVolume = prfs.getTom3Vol() / 100.f;
                    tom_middle_mp.setVolume(deviceVolume, deviceVolume);
                    tom_middle_mp.start();
                    tom_middle_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    if (isRecorderEnable)
                        SaveClickRecord("tom_middle");
                }
                tom_middle.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        Log.e("close_hh_leftt", "motionEvent");
                        int action = arg1.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                if (prfs.getRepeatAnimation()) {
                                    AnimateClickerView(arg0, arg1);
                                }
                                tom_middle_mp = MediaPlayer.create(getApplicationContext(), R.raw.modern_tom_1);
                                float deviceVolume = prfs.getTom3Vol() / 100.f;
                                tom_middle_mp.setVolume(deviceVolume, deviceVolume);
                                tom_middle_mp.start();
                                tom_middle_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                if (isRecorderEnable)
                                    SaveClickRecord("tom_middle");
                                break;

                            case MotionEvent.ACTION_UP:
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                break;

                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Appends a hit stamped with the current recorder tick. Hits in the same 100 ms tick get equal
     * times. Because the tick only grows while recording, entries stay in non-decreasing time
     * order, which is the order playRecordTrack needs.
     */
    private void SaveClickRecord(String name) {
        RecordeData rData = new RecordeData();
        rData.btn_name = name;
        rData.time = timer_record_count;
        record_arry.add(rData);
    }

    /**
     * Shows one pad per slot from the stored choices: splash or stack for the small cymbal, crash2
     * or china for the second cymbal, and one of eight accessory pads. Called from onCreate and
     * again whenever the setup dialog is dismissed.
     */
    private void setValuseAccordingprevious() {
        // Any value other than splash, in any case, selects stack, and any value other than crash
        // selects china below.
        if (prfs.getSmallClash().equalsIgnoreCase("splash")) {
            splash.setVisibility(View.VISIBLE);
            stack.setVisibility(View.GONE);
        } else {
            splash.setVisibility(View.GONE);
            stack.setVisibility(View.VISIBLE);
        }
        if (prfs.getSecondClash().equalsIgnoreCase("crash")) {
            crash2.setVisibility(View.VISIBLE);
            china.setVisibility(View.GONE);
        } else {
            crash2.setVisibility(View.GONE);
            china.setVisibility(View.VISIBLE);
        }

        // Each accessory branch hides the other accessory views and shows one. In the tambourine
        // branch, tambourine is first hidden and then shown, and the last call decides. A value
        // matching none of the eight names leaves all accessory views as they were.
        if (prfs.getAccessory().equalsIgnoreCase("block")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.VISIBLE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.GONE);
            tambourine.setVisibility(View.GONE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("tambourine")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.GONE);
            tambourine.setVisibility(View.VISIBLE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("tomfx")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.GONE);
            tambourine.setVisibility(View.GONE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("clap")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.GONE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.VISIBLE);
            tom_fx.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("stick")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.GONE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.VISIBLE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("timbale")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.GONE);
            timbale.setVisibility(View.VISIBLE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("cowbell")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.GONE);
            cowbell.setVisibility(View.VISIBLE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("kick")) {
            tambourine.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            kick2.setVisibility(View.VISIBLE);
            cowbell.setVisibility(View.GONE);
            timbale.setVisibility(View.GONE);
            stick.setVisibility(View.GONE);
            clap.setVisibility(View.GONE);
            tom_fx.setVisibility(View.GONE);
        }
    }

    /**
     * Pulse used by the touch listeners. It stores the time in startClickTime, logs the touch
     * point, and starts four 200 ms scale animators together: one pair growing from 1 to 1.1 on
     * each axis, and one pair going from 1.1 back to 1.
     */
    private void AnimateClickerView(View v, MotionEvent ev) {
        int evX = (int) ev.getX(), evY = (int) ev.getY();
        startClickTime = Calendar.getInstance().getTimeInMillis();
        Log.e("Image_deep", "Ponit X : " + evX);
        Log.e("Image_deep", "Ponit Y : " + evY);
        ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.1f).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.1f).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "scaleX", 1.1f, 1f).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "scaleY", 1.1f, 1f).setDuration(200).start();
    }

    /**
     * The same pulse without a touch event. Click listeners and playBTNTAG use it during replay.
     */
    private void OnlyAnimate(View v) {
        startClickTime = Calendar.getInstance().getTimeInMillis();
        ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.1f).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.1f).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "scaleX", 1.1f, 1f).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "scaleY", 1.1f, 1f).setDuration(200).start();
    }

    /**
     * Starts each source whose flag is set: take playback when OneFragment.isClickonplay is set, a
     * song from SongsList.play_song_url, and a loop from TwoFragment.res_id. The checks are
     * independent, so a song and a loop can start together.
     */
    @Override
    public void handleDialogClose(DialogInterface dialog) {

        // Rewinds the playback tick before playRecordTrack posts its first run, which then plays
        // hits stored at tick 0.
        play_timer_record_count = 0;
        // Setting isRecorderPlay lets the play button recognise and stop this playback on its next
        // press.
        if (OneFragment.isClickonplay) {
            isRecorderPlay = true;
            playRecordTrack();
        }
        if (SongsList.isPlaysong) {
            btn_play.setImageResource(R.drawable.ic_stop);
            try {
                // reset() returns mp to the idle state, which setDataSource needs after an earlier
                // song was played or stopped. prepare() runs synchronously and start() then begins
                // playback. If the source fails with an IOException, it is printed and the song
                // does not start.
                mp.reset();
                mp.setDataSource(SongsList.play_song_url);
                mp.prepare();
                mp.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e("Close dialog", "Loop cond.: " + TwoFragment.isPlayloop);
        // Loop playback shows the stop icon, like song playback does.
        if (TwoFragment.isPlayloop) {
            btn_play.setImageResource(R.drawable.ic_stop);
            try {
                // MediaPlayer.create prepares the resource itself, so start() can follow straight
                // away. Any exception here is printed, and the rest of the method still runs.
                mp_loop = MediaPlayer.create(this, TwoFragment.res_id);
                mp_loop.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // mp holds a prepared song only when one was picked; an idle or stopped player must
            // not be started.
            if (SongsList.isPlaysong)
                mp.start();
        }

    }

    /**
     * Leaving the kit stops the playback loop and the recorder tick and releases the song and
     * loop players, so nothing plays on or holds the activity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(r);
        handler_rec.removeCallbacks(r_rec);
        // mp exists from onCreate on, so it is released without a check; mp_loop exists only once
        // a loop has been started.
        mp.release();
        if (mp_loop != null)
            mp_loop.release();
        super.onDestroy();
    }

    /**
     * Default Back handling: it pops the dialog back stack first if anything is on it, otherwise
     * it finishes the activity. The log line runs afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("onBackPressed", "");
    }

}
