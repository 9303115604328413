/*
 * Shows the records saved in DataBaseDrumBand as a list, and lets a shared button switch an edit
 * mode on and off. When the view is built, it opens the database and copies every row from
 * getAllRecordList into a new list. That list is then bound to a RecordTrackListadapter. A click
 * on the button flips the static isEditable flag and tells the adapter to redraw.
 */
package com.fentavel.band.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fentavel.band.R;
import com.fentavel.band.adapters.RecordTrackListadapter;
import com.fentavel.band.dialog.RealDrumBgSounds;
import com.fentavel.band.getSetClasses.AllRecorddataArry;
import com.fentavel.band.utility.DataBaseDrumBand;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends Fragment {

	List<AllRecorddataArry> allRecorddataArries;
	DataBaseDrumBand dataBaseDrumBand;
	ListView listView;
	RecordTrackListadapter recordTrackListadapter;

	/**
	 * Static, so there is one value for every instance, and other classes can read it without a
	 * reference to this fragment.
	 */
	public static boolean isEditable = false;
	public static boolean isClickonplay = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_one, container, false);
		dataBaseDrumBand = new DataBaseDrumBand(getActivity());
		allRecorddataArries = new ArrayList<AllRecorddataArry>();

		// The database must be opened before getAllRecordList is called.
		dataBaseDrumBand.open();
		allRecorddataArries.addAll(dataBaseDrumBand.getAllRecordList());
		listView = v.findViewById(R.id.listview);
		recordTrackListadapter = new RecordTrackListadapter(getActivity(),
				allRecorddataArries);
		listView.setAdapter(recordTrackListadapter);
		// RealDrumBgSounds.default_bt is read as a static field, so it must be non-null when this
		// view is built, or this line throws a NullPointerException.
		RealDrumBgSounds.default_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Toggle edit mode and refresh the list
				if (isEditable) {
					// The label is set from the old flag value, before the flip below. So while
					// editing it reads "Ok", and otherwise it reads "Edit".
					RealDrumBgSounds.default_bt.setText("Edit");
				} else {
					RealDrumBgSounds.default_bt.setText("Ok");
				}
				isEditable = !isEditable;
				// Redraws the rows after the flag changes, so the list reflects the new mode.
				recordTrackListadapter.notifyDataSetChanged();
			}
		});
		return v;
	}

}
