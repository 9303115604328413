/*
 * Backs a list of saved recordings. Each row shows a recording's name and, depending on the shared
 * OneFragment.isEditable flag, either a play button or edit and delete buttons. Play parses the
 * row's stored JSON into RecordeData entries in MainActivity.record_arry_for_play, sets
 * OneFragment.isClickonplay and leaves the screen through onBackPressed. Edit and delete go
 * through dialogs that open DataBaseDrumBand, write the change and close it. They then change
 * rowItems in place and call notifyDataSetChanged, so the list redraws from the same list object
 * the caller passed in.
 */
package com.fentavel.band.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavel.band.Activities.MainActivity;
import com.fentavel.band.R;
import com.fentavel.band.fragments.OneFragment;
import com.fentavel.band.getSetClasses.AllRecorddataArry;
import com.fentavel.band.getSetClasses.RecordeData;
import com.fentavel.band.utility.DataBaseDrumBand;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no selection or playback state of its own; all row data lives in rowItems, which is shared
 * with the caller and changed directly by the edit and delete dialogs.
 */
public class RecordTrackListadapter extends BaseAdapter
{

    /**
     * Must be an Activity, not just a Context, because play ends by calling onBackPressed on it.
     */
    Activity context;
    List<AllRecorddataArry> rowItems;
    /**
     * Created once per adapter, then opened and closed around each single write in the dialogs.
     */
    DataBaseDrumBand dataBaseDrumBand;

    public RecordTrackListadapter(Activity context, List<AllRecorddataArry> rowItems_db)
    {
        this.context = context;
        this.rowItems = rowItems_db;
        dataBaseDrumBand=new DataBaseDrumBand(context);
    }

    @Override
    public int getCount()
    {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the index that indexOf finds, and indexOf uses equals, so if two entries
        // compare equal the lower index is returned; the database id is the row's separate id
        // field.
        return rowItems.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        ViewHolder holder;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are inflated once and then recycled; the ViewHolder tag saves repeating the four
        // findViewById lookups on each redraw.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.trip_item, null);
            holder = new ViewHolder();
            holder.trip_name = convertView.findViewById(R.id.trip_name);
            holder.play_record = convertView.findViewById(R.id.play_record);
            holder.bt_delete = convertView.findViewById(R.id.play_delete);
            holder.bt_edit = convertView.findViewById(R.id.edit);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        holder.trip_name.setText(rowItems.get(position).name);
        // The static flag is read on each getView, so switching modes shows only once the list is
        // redrawn, for example after notifyDataSetChanged.
        if(OneFragment.isEditable)
        {
            holder.play_record.setVisibility(View.GONE);
            holder.bt_delete.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.play_record.setVisibility(View.VISIBLE);
            holder.bt_delete.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
        }

        // Listeners are set again on every call because a recycled row may now show a different
        // position; the final position captured here is the one the dialogs act on.
        holder.bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDialog(position);
            }
        });

        holder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAlertDialog(position);

            }
        });
        holder.play_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // The shared play list is emptied first, so a JSON failure part way leaves
                    // only the entries parsed before it and skips the flag and the back navigation
                    // below.
                    MainActivity.record_arry_for_play.clear();
                    // The stored string must be an object whose record_arry holds entries with
                    // btn_name and a time given as a string, e.g.
                    // {"record_arry":[{"btn_name":"kick","time":"120"}]} yields one RecordeData
                    // with time 120.
                    JSONObject obj = new JSONObject(rowItems.get(position).jsonArry);
                    JSONArray arry=obj.getJSONArray("record_arry");
                    for (int i = 0; i < arry.length(); ++i) {
                        JSONObject inner_obj = arry.getJSONObject(i);
                        Log.e("Data", "btn_name: " + inner_obj.getString("time"));
                        RecordeData rd=new RecordeData();
                        rd.btn_name=inner_obj.getString("btn_name");
                        rd.time=Integer.parseInt(inner_obj.getString("time"));
                        MainActivity.record_arry_for_play.add(rd);
                    }
                    // Set before onBackPressed so it is already true by the time this screen is
                    // left.
                    OneFragment.isClickonplay=true;
                    context.onBackPressed();
                }
                catch (JSONException e) {
                    Log.e("JSONException", "e: " + e);
                }

            }
        });
        return convertView;
    }

    /**
     * Caches a row's views; all three buttons exist in every row and only their visibility changes
     * with the edit mode.
     */
    private class ViewHolder
    {
        TextView trip_name;
        ImageView play_record;
        ImageView bt_delete,bt_edit;

    }
    void  OpenDialog(final int pos)
    {
        View mView = LayoutInflater.from(context).inflate(R.layout.edit_trip_detail, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);

        // set edit_trip_detail.xml to alertdialog builder
        alertDialogBuilderUserInput.setView(mView);

        final EditText trip_name = mView.findViewById(R.id.trip_ed);
        // The field starts with the current name, so pressing Save without typing keeps the name
        // as it was.
        trip_name.setText(rowItems.get(pos).name);
        trip_name.setVisibility(View.VISIBLE);
        alertDialogBuilderUserInput
                .setPositiveButton("Save", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialogBox, int id)
                    {
                        dataBaseDrumBand.open();
                        // The database row is updated first by its id, then the in-memory row is
                        // rebuilt to match.
                        dataBaseDrumBand.updateRecord(rowItems.get(pos).id, trip_name.getText().toString());

                        AllRecorddataArry obj=new AllRecorddataArry();
                        obj.id=rowItems.get(pos).id;
                        obj.jsonArry=rowItems.get(pos).jsonArry;
                        obj.name=trip_name.getText().toString();
                        // A new object replaces the row instead of the old one being edited,
                        // copying id and jsonArry so only the name differs.
                        rowItems.set(pos,obj);
                        dataBaseDrumBand.close();
                        // Without this the list keeps showing the old name until it is redrawn for
                        // another reason.
                        notifyDataSetChanged();



                    }
                })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();

        // show it
        alertDialogAndroid.show();
    }

    void OpenAlertDialog(final int pos)
    {
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context,R.style.AppDialog);
        alertDialogBuilderUserInput.setTitle("Real Drum");
        alertDialogBuilderUserInput.setMessage("Are you sure you want to delete this record?");

        alertDialogBuilderUserInput
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialogBox, int id)
                    {

                        RecordTrackListadapter.this.notifyDataSetChanged();
                        dataBaseDrumBand.open();
                        Log.e("Record", "Delete:" + rowItems.get(pos).id);
                        // deleteRecordIng is called inside the log call, so the delete happens
                        // here and its result is only logged.
                        Log.e("Record", "Delete:"+ dataBaseDrumBand.deleteRecordIng(rowItems.get(pos).id));
                        dataBaseDrumBand.close();
                        // Removing by pos shifts later rows down by one, so positions captured by
                        // other rows' listeners point at the next item until the redraw on the
                        // next line binds them again.
                        rowItems.remove(pos);
                        RecordTrackListadapter.this.notifyDataSetChanged();
                    }
                })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();

        // show it
        alertDialogAndroid.show();
    }

}
