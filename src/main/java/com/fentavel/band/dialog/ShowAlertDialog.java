/*
 * Shows a pop-up where the user picks one sound in each of three groups: a small cymbal (splash or
 * stack), a second cymbal (crash or china) and an accessory (block, kick, cowbell, tambourine,
 * timbale, stick, clap or tomfx). Each choice is stored as a lowercase string through
 * PreferenceManager. Each selectable image has a check-mark image, and the selection shows only
 * through which marks are VISIBLE. The constructor inflates the layout, looks up the views,
 * restores the marks from the stored strings and then attaches the click listeners. Each listener
 * saves its string immediately and updates the marks in its own group, while the default button
 * resets all three groups to splash, crash and kick.
 */
package com.fentavel.band.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavel.band.R;
import com.fentavel.band.utility.PreferenceManager;

public class ShowAlertDialog extends Dialog {
    Button close;
    /**
     * Holds the three stored selection strings. Every click listener writes through it at once, so
     * closing the dialog needs no separate save step.
     */
    PreferenceManager prfs;
    TextView title;
    Button default_bt;
    TextView ok_btn;
    TextView cancel;
    /**
     * Tappable images, one for each selectable sound. Each one that setClickListners wires up
     * stores its own name when tapped.
     */
    ImageView bt_splash, bt_stack, bt_crash, bt_china, bt_kick,
            bt_block, bt_cowbell, bt_tambourine, bt_timbale, bt_stick, bt_clap,
            bt_tomfx;

    /**
     * Check marks paired with the images above. GONE versus VISIBLE on these is how the dialog
     * shows the current choice.
     */
    ImageView splash_ok, stack_ok, crash_ok, china_ok, kick_ok, block_ok,
            cowbell_ok, tambourine_ok, timble_ok, clap_ok, stick_ok, tomfx_ok;
    TextView error_msg;

    public ShowAlertDialog(@NonNull Activity context) {
        super(context);
        // Android requires the title feature to be requested before setContentView, which is why
        // this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setContentView(R.layout.pop_up);
        prfs = new PreferenceManager(context);
        // getViews must run before setClickListners, because the listeners use the view fields it
        // assigns. It also restores the marks, which needs prfs from the previous line.
        getViews();
        // These two are looked up outside getViews. default_bt must be assigned before
        // setClickListners attaches its listener.
        default_bt = findViewById(R.id.default_bt);
        title = findViewById(R.id.title);
        setClickListners();
    }

    private void getViews() {
        close = findViewById(R.id.close);
        bt_splash = findViewById(R.id.bt_splash);
        // The layout id is spelled tomfix_ok while the field is tomfx_ok, so look for that id
        // spelling when editing the layout.
        tomfx_ok = findViewById(R.id.tomfix_ok);
        bt_tomfx = findViewById(R.id.bt_tomfx);
        splash_ok = findViewById(R.id.splash_ok);
        bt_stack = findViewById(R.id.bt_stack);
        stack_ok = findViewById(R.id.stack_ok);
        bt_crash = findViewById(R.id.bt_crash);
        crash_ok = findViewById(R.id.crash_ok);
        bt_china = findViewById(R.id.bt_china);
        bt_kick = findViewById(R.id.bt_kick);
        kick_ok = findViewById(R.id.kick_ok);
        bt_block = findViewById(R.id.bt_block);
        block_ok = findViewById(R.id.block_ok);
        bt_cowbell = findViewById(R.id.bt_cowbell);
        cowbell_ok = findViewById(R.id.cowbell_ok);
        tambourine_ok = findViewById(R.id.tambourine_ok);
        bt_timbale = findViewById(R.id.bt_timbale);
        // The field and id use the spelling timble_ok, while the stored accessory string is
        // "timbale".
        timble_ok = findViewById(R.id.timble_ok);
        bt_stick = findViewById(R.id.bt_stick);
        stick_ok = findViewById(R.id.stick_ok);
        clap_ok = findViewById(R.id.clap_ok);
        bt_clap = findViewById(R.id.bt_clap);
        china_ok = findViewById(R.id.china_ok);
        bt_tambourine = findViewById(R.id.bt_tambourine);

        // Restoring runs only after every check-mark field above has been assigned; any earlier
        // call would dereference unassigned fields.
        setValuseAccordingprevious();
    }

    // Shows the check mark on the instruments stored in the preferences
    private void setValuseAccordingprevious() {
        // Only "splash" (compared ignoring case) selects splash. Any other stored value, such as
        // "STACK" or an unexpected string, marks stack instead.
        if (prfs.getSmallClash().equalsIgnoreCase("splash")) {
            splash_ok.setVisibility(View.VISIBLE);
            stack_ok.setVisibility(View.GONE);
        } else {
            splash_ok.setVisibility(View.GONE);
            stack_ok.setVisibility(View.VISIBLE);
        }
        // Same pattern as above: only "crash", compared ignoring case, marks crash, and every
        // other value marks china.
        if (prfs.getSecondClash().equalsIgnoreCase("crash")) {
            crash_ok.setVisibility(View.VISIBLE);
            china_ok.setVisibility(View.GONE);
        } else {
            crash_ok.setVisibility(View.GONE);
            china_ok.setVisibility(View.VISIBLE);
        }
        // Each accessory branch hides the other marks and shows the stored one. If the stored
        // string matches none of the eight names, no branch runs and the marks keep the visibility
        // the layout gave them. For example, a stored "Timbale" skips the earlier tests and
        // matches the timbale branch, because the comparison ignores case.
        if (prfs.getAccessory().equalsIgnoreCase("block")) {

            // block_ok is hidden along with the others and shown again at the end of the branch,
            // so the result does not depend on the order of the hide calls.
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            block_ok.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("tambourine")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("tomfx")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("clap")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("stick")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("timbale")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            // In this branch tambourine_ok is hidden after timble_ok is shown, which still leaves
            // timble_ok as the only visible accessory mark.
            timble_ok.setVisibility(View.VISIBLE);
            tambourine_ok.setVisibility(View.GONE);
        } else if (prfs.getAccessory().equalsIgnoreCase("cowbell")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.VISIBLE);
        } else if (prfs.getAccessory().equalsIgnoreCase("kick")) {
            block_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.GONE);
            cowbell_ok.setVisibility(View.GONE);
            tambourine_ok.setVisibility(View.GONE);
            clap_ok.setVisibility(View.GONE);
            tomfx_ok.setVisibility(View.GONE);
            stick_ok.setVisibility(View.GONE);
            timble_ok.setVisibility(View.GONE);
            kick_ok.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListners() {
        // Resets all three groups in one tap by storing splash, crash and kick and setting the
        // marks to match. The dialog stays open afterwards.
        default_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setSmallClash("splash");
                splash_ok.setVisibility(View.VISIBLE);
                stack_ok.setVisibility(View.GONE);
                crash_ok.setVisibility(View.VISIBLE);
                china_ok.setVisibility(View.GONE);
                prfs.setSecondClash("crash");
                prfs.setAccessory("kick");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.VISIBLE);
            }
        });
        // Nothing is lost on close, because each selection was already written to the preferences
        // when it was tapped.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The small-cymbal group has two members, so each of its listeners shows one mark and
        // hides the other. The strings "splash" and "stack" written here are the ones
        // setValuseAccordingprevious compares against.
        bt_splash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setSmallClash("splash");
                splash_ok.setVisibility(View.VISIBLE);
                stack_ok.setVisibility(View.GONE);
            }
        });
        bt_stack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setSmallClash("stack");
                splash_ok.setVisibility(View.GONE);
                stack_ok.setVisibility(View.VISIBLE);
            }
        });

        // Crash and china follow the same two-member pattern. Here the mark is updated before the
        // preference is written; nothing in between reads it back, so the order has no effect.
        bt_crash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                crash_ok.setVisibility(View.VISIBLE);
                china_ok.setVisibility(View.GONE);
                prfs.setSecondClash("crash");
            }
        });
        // To add an accessory, add its mark to every accessory listener here and to every branch
        // of setValuseAccordingprevious. Otherwise switching to or from it can leave a stale mark
        // visible.
        bt_block.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("block");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                block_ok.setVisibility(View.VISIBLE);
            }
        });
        // Stores "china", which the restore method reaches through its else branch, because only
        // "crash" is tested explicitly.
        bt_china.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                crash_ok.setVisibility(View.GONE);
                china_ok.setVisibility(View.VISIBLE);
                prfs.setSecondClash("china");
            }
        });
        // Stores the same "kick" string that the default button writes, so both paths give the
        // same restored state.
        bt_kick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("kick");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.VISIBLE);
            }
        });
        // Like the other accessory listeners, this hides all eight marks, including its own, and
        // then shows its own, whatever was selected before.
        bt_cowbell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("cowbell");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.VISIBLE);
            }
        });
        // Stores "tambourine", matching the restore test for that name, and leaves only
        // tambourine_ok visible.
        bt_tambourine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("tambourine");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.VISIBLE);
            }
        });
        // Stores "timbale". It hides the seven other accessory marks without hiding timble_ok
        // first, since that mark is set VISIBLE at the end anyway.
        bt_timbale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("timbale");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.VISIBLE);
            }
        });
        // Stores "stick" and hides the seven other accessory marks before showing stick_ok, so any
        // earlier choice is cleared.
        bt_stick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("stick");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.VISIBLE);
            }
        });
        // Stores "clap". The cymbal marks are untouched, because only the accessory group changes
        // here.
        bt_clap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("clap");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.VISIBLE);
            }
        });
        // Stores "tomfx"; the mark it shows is the view found under the id tomfix_ok.
        bt_tomfx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                prfs.setAccessory("tomfx");
                block_ok.setVisibility(View.GONE);
                kick_ok.setVisibility(View.GONE);
                cowbell_ok.setVisibility(View.GONE);
                tambourine_ok.setVisibility(View.GONE);
                timble_ok.setVisibility(View.GONE);
                stick_ok.setVisibility(View.GONE);
                clap_ok.setVisibility(View.GONE);
                tomfx_ok.setVisibility(View.VISIBLE);
            }
        });

    }
}
