package com.fentavel.band.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentavel.band.R;
import com.fentavel.band.getSetClasses.Songsdata;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's music. A pick is left in the static fields for MainActivity, which plays it
 * when the dialog closes.
 */
public class SongsList extends Fragment {
	List<Songsdata> arrSongslist;
	ListView listview;
	/**
	 * Static, so MainActivity can read and reset them after the dialog is gone.
	 */
	public static boolean isPlaysong = false;
	public static String play_song_url = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_one, container, false);

		arrSongslist = new ArrayList<>();
		listview = v.findViewById(R.id.listview);
		setDataInarry();
		listview.setAdapter(new ArrayAdapter<Songsdata>(getActivity(), R.layout.list_item,
				R.id.item_name, arrSongslist) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				((TextView) row.findViewById(R.id.item_name)).setText(getItem(position).name);
				((TextView) row.findViewById(R.id.item_desc)).setText(getItem(position).duration);
				return row;
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				isPlaysong = true;
				play_song_url = arrSongslist.get(position).data;
				// Pops the dialog, as a recording's play does.
				getActivity().onBackPressed();
			}
		});
		return v;
	}

	/**
	 * Reads title, duration (kept as text) and path of every song in MediaStore. No music, or no
	 * store, leaves the list empty.
	 */
	private void setDataInarry() {
		String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DURATION};
		Cursor cursor = getActivity().getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
				MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"},
				MediaStore.Audio.Media.TITLE);
		if (cursor == null)
			return;
		while (cursor.moveToNext()) {
			Songsdata songsdata = new Songsdata();
			songsdata.data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			songsdata.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
			songsdata.duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
			arrSongslist.add(songsdata);
		}
		cursor.close();
	}
}
