/*
 * Shows a settings pop-up with two toggles, a music volume slider, a mixer button and a close
 * button, all backed by PreferenceManager. The constructor sets the content view before getViews
 * looks up the widgets, because the lookups search the layout set there. It restores each
 * control's saved state before attaching that control's listener, so the restore itself is not
 * written back to storage. From then on every toggle or slider change is written to the
 * preferences straight away, and the slider also changes the device's music stream volume.
 */
package com.fentavel.band.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.fentavel.band.R;
import com.fentavel.band.utility.PreferenceManager;

public class PreferencesDialog extends Dialog {
    /**
     * Created in the constructor from the owning activity; every listener below reads or writes
     * settings through it.
     */
    PreferenceManager prfs;
    CheckBox checkbox_anim, record_ch;
    Button mixer;
    AppCompatSeekBar voice_controller;
    Button close;
    AudioManager audioManager;

    public PreferencesDialog(@NonNull final Activity context) {
        super(context);
        // Android requires the no-title feature to be requested before setContentView is called.
        // The transparent drawable replaces the dialog window's default background, so only the
        // layout's own content is drawn.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setContentView(R.layout.preferences);
        prfs = new PreferenceManager(context);

        getViews();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // The checked states are set before the change listeners are attached, so restoring them
        // does not call the setters again.
        checkbox_anim.setChecked(prfs.getRepeatAnimation());
        record_ch.setChecked(prfs.getRepeatrecord());

        checkbox_anim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prfs.setRepeatAnimation(isChecked);
            }
        });
        record_ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prfs.setRepeatrecord(isChecked);
            }
        });

        // The mixer dialog is built with the same activity; this dialog stays open underneath it.
        mixer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MixervolumevalueDialog mixervolumevalueDialog =new MixervolumevalueDialog(context);
                mixervolumevalueDialog.show();
            }
        });
        // The max is set before the saved progress, so a stored level is clamped to the music
        // stream's range rather than to the seek bar's default max of 100. The listener is
        // attached afterwards, so this initial setProgress neither saves nor changes the volume.
        voice_controller.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        voice_controller.setProgress(prfs.getAllMediaVoiceProgress());
        voice_controller.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Store the chosen level and apply it to the music stream
                prfs.setAllMediaVoiceProgress(progress);
                // Progress is already limited to 0..stream max, so it is used directly as the
                // volume index. Flag value 0 asks the system to show no volume UI and play no
                // feedback sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the content already
     * set. It also wires the close button to dismiss the dialog.
     */
    private void getViews() {
        checkbox_anim = findViewById(R.id.checkbox_anim);
        record_ch = findViewById(R.id.record_ch);
        voice_controller = findViewById(R.id.voice_controller);
        mixer = findViewById(R.id.mixer);


        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
