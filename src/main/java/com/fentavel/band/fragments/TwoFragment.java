/*
 * Shows a fixed catalogue of built-in loops, where each loop is a name, a tempo label and a raw
 * audio resource. When the view is built, a fresh list is made and setDataInarry fills it. The
 * list is then handed, together with the Activity kept from onAttach, to a LooppsListadapter bound
 * to the list view. Two public static fields, isPlayloop and res_id, are shared with other classes
 * but are not touched by the code here.
 */
package com.fentavel.band.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fentavel.band.R;
import com.fentavel.band.adapters.LooppsListadapter;
import com.fentavel.band.getSetClasses.Loopdata;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends Fragment {
	List<Loopdata> arrLooplist;
	ListView listview;
	/**
	 * Kept from onAttach and used as the adapter's context. onAttach runs before onCreateView in
	 * the fragment lifecycle, so this is set by the time the adapter is built.
	 */
	Activity act;
	public static boolean isPlayloop = false;
	/**
	 * Starts at 0, a value that no generated R.raw id takes.
	 */
	public static int res_id = 0;

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		act = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_one, container, false);

		arrLooplist = new ArrayList<>();
		// The view reuses the fragment_one layout, so it looks up the same listview id that
		// OneFragment uses.
		listview = v.findViewById(R.id.listview);

		// Fills the list before the adapter is attached, so the first layout already shows every
		// loop without needing a notifyDataSetChanged call.
		setDataInarry();
		// Rows follow the list order, so a row's position is its index in arrLooplist.
		LooppsListadapter looppsListadapter = new LooppsListadapter(act,
				arrLooplist);
		listview.setAdapter(looppsListadapter);

		return v;
	}

	/**
	 * Appends 33 entries in a fixed order, with genres sorted alphabetically, and never clears the
	 * list first. Calling it twice on the same list would repeat every loop. onCreateView avoids
	 * this by making a new list just before the call.
	 */
	private void setDataInarry() {
		// A new Loopdata object is made for each entry, because the list stores references.
		// Reusing one object would leave every row showing the values of the last entry.
		Loopdata loopdata = new Loopdata();
		loopdata.desc = "180bpm";
		loopdata.name = "Blue 1";
		loopdata.song_id_res = R.raw.blues_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "108 bpm";
		loopdata.name = "Blue 2";
		loopdata.song_id_res = R.raw.blues_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "100 bpm";
		loopdata.name = "Country 01";
		loopdata.song_id_res = R.raw.country_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "74 bpm";
		loopdata.name = "Country 02";
		loopdata.song_id_res = R.raw.country_02;
		arrLooplist.add(loopdata);

		// Entries arrive two per genre for most genres, so Dubstep lands at indexes 4 and 5.
		loopdata = new Loopdata();
		loopdata.desc = "174 bpm";
		loopdata.name = "Dubstep 01";
		loopdata.song_id_res = R.raw.dubstep_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "140 bpm";
		loopdata.name = "Dubstep 02";
		loopdata.song_id_res = R.raw.dubstep_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "90 bpm";
		loopdata.name = "Funk 01";
		loopdata.song_id_res = R.raw.funk_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "110 bpm";
		loopdata.name = "Funk 02";
		loopdata.song_id_res = R.raw.funk_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "112 bpm";
		loopdata.name = "Gospel 01";
		loopdata.song_id_res = R.raw.gospel_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "116 bpm";
		loopdata.name = "Gospel 02";
		loopdata.song_id_res = R.raw.gospel_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "130 bpm";
		loopdata.name = "Hard Rock 01";
		loopdata.song_id_res = R.raw.hard_rock_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "128 bpm";
		loopdata.name = "Hard Rock 02";
		loopdata.song_id_res = R.raw.hard_rock_02;
		arrLooplist.add(loopdata);

		// Heavy Metal has three loops, at indexes 12 to 14, which moves every later genre one
		// place further along.
		loopdata = new Loopdata();
		loopdata.desc = "148 bpm";
		loopdata.name = "Heavy Metal 01";
		loopdata.song_id_res = R.raw.heavy_metal_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "140 bpm";
		loopdata.name = "Heavy Metal 02";
		loopdata.song_id_res = R.raw.heavy_metal_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "100 bpm";
		loopdata.name = "Heavy Metal 03";
		loopdata.song_id_res = R.raw.heavy_metal_03;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "90 bpm";
		loopdata.name = "Hip Hop 1";
		loopdata.song_id_res = R.raw.hip_hop_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "100 bpm";
		loopdata.name = "Hip Hop  02";
		loopdata.song_id_res = R.raw.hip_hop_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "128 bpm";
		loopdata.name = "House 01";
		loopdata.song_id_res = R.raw.house_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "128 bpm";
		loopdata.name = "House 02";
		loopdata.song_id_res = R.raw.house_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "165 bpm";
		loopdata.name = "Latin 01";
		loopdata.song_id_res = R.raw.latin_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "140 bpm";
		loopdata.name = "Latin 02";
		loopdata.song_id_res = R.raw.latin_02;
		arrLooplist.add(loopdata);

		// Pop also has three loops, at indexes 21 to 23.
		loopdata = new Loopdata();
		loopdata.desc = "80 bpm";
		loopdata.name = "Pop 01";
		loopdata.song_id_res = R.raw.pop_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "100 bpm";
		loopdata.name = "Pop 02";
		loopdata.song_id_res = R.raw.pop_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "70 bpm";
		loopdata.name = "Pop 03";
		loopdata.song_id_res = R.raw.pop_03;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "90 bpm";
		loopdata.name = "Reggae 01";
		loopdata.song_id_res = R.raw.reggae_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "80 bpm";
		loopdata.name = "Reggae 02";
		loopdata.song_id_res = R.raw.reggae_02;
		arrLooplist.add(loopdata);

		// Rock has four loops, at indexes 26 to 29.
		loopdata = new Loopdata();
		loopdata.desc = "100 bpm";
		loopdata.name = "Rock 01";
		loopdata.song_id_res = R.raw.rock_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "140 bpm";
		loopdata.name = "Rock 02";
		loopdata.song_id_res = R.raw.rock_02;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "105 bpm";
		loopdata.name = "Rock 03";
		loopdata.song_id_res = R.raw.rock_03;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "140 bpm";
		loopdata.name = "Rock 04";
		loopdata.song_id_res = R.raw.rock_04;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "110 bpm";
		loopdata.name = "Synth 01";
		loopdata.song_id_res = R.raw.synth_01;
		arrLooplist.add(loopdata);

		loopdata = new Loopdata();
		loopdata.desc = "120 bpm";
		loopdata.name = "Synth 02";
		loopdata.song_id_res = R.raw.synth_02;
		arrLooplist.add(loopdata);

		// The last entry, at index 32, so the list holds 33 loops.
		loopdata = new Loopdata();
		loopdata.desc = "140 bpm";
		loopdata.name = "Synth 03";
		loopdata.song_id_res = R.raw.synth_03;
		arrLooplist.add(loopdata);
	}
}
