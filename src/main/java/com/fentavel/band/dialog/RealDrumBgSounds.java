package com.fentavel.band.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fentavel.band.R;
import com.fentavel.band.fragments.OneFragment;
import com.fentavel.band.fragments.SongsList;
import com.fentavel.band.fragments.TwoFragment;
import com.fentavel.band.interfacess.MyDialogCloseListener;

/**
 * Background sounds: saved recordings, bundled loops and the device's songs, one page each. When
 * it goes away, by back, a tap outside or a pick in a list, the activity is told so that it can
 * start what was picked.
 */
public class RealDrumBgSounds extends DialogFragment {
    /**
     * Static, so OneFragment can toggle it; assigned before the pages create their views.
     */
    public static Button default_bt;
    MyDialogCloseListener closeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here: after a pick pops this dialog, getActivity() is null by the time onDismiss
        // runs.
        closeListener = (MyDialogCloseListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bg_sounds, container, false);
        default_bt = v.findViewById(R.id.default_bt);
        default_bt.setText(OneFragment.isEditable ? "Ok" : "Edit");
        ViewPager viewPager = v.findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0)
                    return new OneFragment();
                if (position == 1)
                    return new TwoFragment();
                return new SongsList();
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"Recordings", "Loops", "Songs"}[position];
            }
        });
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        closeListener.handleDialogClose(dialog);
    }
}
