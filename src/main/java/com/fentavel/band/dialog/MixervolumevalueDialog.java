/*
 * Shows a title-less dialog of seek bars, one per drum, pad and percussion sound, each tied to a
 * volume value kept in PreferenceManager. The constructor sets the layout. It then calls getViews,
 * which finds every bar and the close button, loads each bar's progress from its stored value, and
 * only then attaches listeners that write each new progress straight back. The dialog keeps no
 * volume state of its own; PreferenceManager is the store. Changes are saved while the bar moves,
 * not when the dialog closes.
 */
package com.fentavel.band.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;

import com.fentavel.band.R;
import com.fentavel.band.utility.PreferenceManager;

public class MixervolumevalueDialog extends Dialog {
    /**
     * Volume store read when the bars are filled and written by every listener; all bars share
     * this one instance.
     */
    PreferenceManager prfs;
    /**
     * The kick bar is looked up by R.id.seekbar, the one id with no suffix.
     */
    AppCompatSeekBar seekbar_kick, seekbar_snare, seekbar_tom1, seekbar_tom2, seekbar_tom3, seekbar_floor, seekba_ophh, seekba_closehh;
    /**
     * Fields are grouped per line here, while the loading code below groups them differently and
     * reads block among the DrumPad values.
     */
    AppCompatSeekBar seekbar_block, seekbar_ride, seekbar_bell, seekbar_crash1, seekbar_crash2, seekbar_splash;
    AppCompatSeekBar seekbar_stack, seekbar_china, seekbar_cowbell, seekbar_tambourine, seekbar_timbale;
    AppCompatSeekBar seekbar_stick, seekbar_clap, seekbar_tom_fx, seekbar_rimshot;
    /**
     * The only control besides the bars; it dismisses the dialog and does no saving, since each
     * bar saves as it moves.
     */
    Button close;

    /**
     * Takes an Activity so the dialog and the PreferenceManager share the same context.
     */
    public MixervolumevalueDialog(Activity context) {
        super(context);
        // Must run before setContentView, since window features can no longer be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background, so only the drawn parts of mixer_value show instead
        // of the default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The layout must be set before getViews, because findViewById on a dialog searches this
        // content and finds nothing before it exists.
        setContentView(R.layout.mixer_value);
        prfs = new PreferenceManager(context);
        getViews();
        // close is assigned only inside getViews, so this listener must follow that call.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                       dismiss();
            }
        });


    }


    /**
     * Runs in three phases that must stay in this order: look up views, set each bar from its
     * stored value, then attach listeners. If a bar id is missing from mixer_value, its field is
     * null and the later setProgress throws a NullPointerException.
     */
    private void getViews() {

        //snare
        seekbar_snare = findViewById(R.id.seekbar_snare);
        //kick
        seekbar_kick = findViewById(R.id.seekbar);
        //tom1
        seekbar_tom1 = findViewById(R.id.seekbar_tom1);
        //tom 2
        seekbar_tom2 = findViewById(R.id.seekbar_tom2);
        //tom3
        seekbar_tom3 = findViewById(R.id.seekbar_tom3);
        //floor
        seekbar_floor = findViewById(R.id.seekbar_floor);

        //open hh
        seekba_ophh = findViewById(R.id.seekba_ophh);
        //close hh
        seekba_closehh = findViewById(R.id.seekba_closehh);

        //block
        seekbar_block = findViewById(R.id.seekbar_block);
        //ride
        seekbar_ride = findViewById(R.id.seekbar_ride);
        //bell
        seekbar_bell = findViewById(R.id.seekbar_bell);
        //crash1
        seekbar_crash1 = findViewById(R.id.seekbar_crash1);
        //crash2
        seekbar_crash2 = findViewById(R.id.seekbar_crash2);
        //splash
        seekbar_splash = findViewById(R.id.seekbar_splash);
        //stack
        seekbar_stack = findViewById(R.id.seekbar_stack);
        //china
        seekbar_china = findViewById(R.id.seekbar_china);

        //cowbell
        seekbar_cowbell = findViewById(R.id.seekbar_cowbell);
        //tambourine
        seekbar_tambourine = findViewById(R.id.seekbar_tambourine);
        //timbale
        seekbar_timbale = findViewById(R.id.seekbar_timbale);
        //stick
        seekbar_stick = findViewById(R.id.seekbar_stick);
        //clap
        seekbar_clap = findViewById(R.id.seekbar_clap);

        //tom_fx
        seekbar_tom_fx = findViewById(R.id.seekbar_tom_fx);
        //rimshot
        seekbar_rimshot = findViewById(R.id.seekbar_rimshot);

        close=findViewById(R.id.close);

        //      Drum
        seekbar_kick.setProgress(prfs.getKickVol());
        // Each bar shows the stored value unscaled; a stored value above the bar's max from
        // mixer_value is clamped by SeekBar to that max.
        seekbar_snare.setProgress(prfs.getSnareVol());
        seekbar_tom1.setProgress(prfs.getTom1Vol());
        seekbar_tom2.setProgress(prfs.getTom2Vol());
        seekbar_tom3.setProgress(prfs.getTom3Vol());
        seekbar_floor.setProgress(prfs.getFloorVol());
        seekba_ophh.setProgress(prfs.getOpenHHVol());
        seekba_closehh.setProgress(prfs.getCloseHHVol());


        //      DrumPad
        seekbar_ride.setProgress(prfs.getRideVol());
        // The DrumPad values are read here; block is set last in this group although its view was
        // found among the drum bars.
        seekbar_bell.setProgress(prfs.getBellVol());
        seekbar_crash1.setProgress(prfs.getCrash1Vol());
        seekbar_crash2.setProgress(prfs.getCrash2Vol());
        seekbar_splash.setProgress(prfs.getSplashVol());
        seekbar_stack.setProgress(prfs.getStackVol());
        seekbar_china.setProgress(prfs.getChinaVol());
        seekbar_block.setProgress(prfs.getBlockVol());

        //      PercussionPad
        seekbar_cowbell.setProgress(prfs.getcowbellVol());
        // PercussionPad getters use lowercase names after get; each still supplies the int
        // progress for one bar.
        seekbar_tambourine.setProgress(prfs.gettambourineVol());
        seekbar_timbale.setProgress(prfs.gettimbaleVol());
        seekbar_stick.setProgress(prfs.getstickVol());
        seekbar_clap.setProgress(prfs.getclapVol());
        seekbar_tom_fx.setProgress(prfs.gettom_fxVol());
        // Rimshot is read through gettom_rimshot, a name without Vol, and saved through
        // settom_rimshot at the end of this method.
        seekbar_rimshot.setProgress(prfs.gettom_rimshot());


        // Listeners are attached only after all the setProgress calls above, so filling the bars
        // does not trigger writes back to the preferences.
        seekbar_kick.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, whether from a drag or from code, since fromUser
                // is not checked; a drag from 20 to 25 may write several values such as 21 and 23
                // before 25.
                prfs.setKickVol(progress);
            }

            // Left empty because the interface requires both tracking callbacks; saving happens in
            // onProgressChanged alone.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_snare.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The snare value is stored as the raw progress, so its range is whatever max the
                // layout gives this bar.
                prfs.setSnareVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_tom1.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each tom has its own setter, so tom1, tom2 and tom3 are kept as three separate
                // stored values.
                prfs.setTom1Vol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_tom2.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change overwrites the previous stored tom2 level instead of adding to it.
                prfs.setTom2Vol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_tom3.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Tom3 writes through setTom3Vol; the floor tom has a separate bar and setter
                // further down.
                prfs.setTom3Vol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekba_ophh.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The open and closed hi-hat bars store separate levels, so changing one leaves
                // the other as it was.
                prfs.setOpenHHVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekba_closehh.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prfs.setCloseHHVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_floor.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The floor listener is attached after the hi-hat ones though its view was found
                // before them; the order of listener setup does not affect which value each bar
                // writes.
                prfs.setFloorVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_ride.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ride and bell are separate bars with separate setters, even though both are
                // loaded in the DrumPad group.
                prfs.setRideVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_bell.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prfs.setBellVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_crash1.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The crash 1 level is saved through setCrash1Vol and loaded through getCrash1Vol.
                // Both names must keep pointing at the same stored value.
                prfs.setCrash1Vol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_crash2.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Crash 2 has its own stored value, independent of crash 1 above.
                prfs.setCrash2vol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_splash.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each movement of the splash bar is stored at once, so closing the dialog later
                // needs no extra step to keep it.
                prfs.setSplashvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_stack.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stack progress goes through setStackvol and is read back by getStackVol when the
                // dialog is next built.
                prfs.setStackvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_china.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prfs.setChinavol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_block.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Block gets its listener last in the DrumPad set, matching its place in the
                // loading code above.
                prfs.setBlockvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_cowbell.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Percussion setters from here on use lowercase names like their getters; each
                // takes the raw progress.
                prfs.setcowbellvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_tambourine.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prfs.settambourinevol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_timbale.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // No range check happens here; the SeekBar itself keeps progress between its
                // minimum and the max set in the layout.
                prfs.settimbalevol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_stick.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stick level is kept apart from rimshot and clap, each stored through its own
                // setter.
                prfs.setstickvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_clap.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prfs.setclapvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_tom_fx.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Tom fx has its own value, separate from the three tom bars in the drum group.
                prfs.settom_fxvol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_rimshot.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is the last listener; after it getViews returns and the constructor
                // attaches the close handler.
                prfs.settom_rimshot(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
