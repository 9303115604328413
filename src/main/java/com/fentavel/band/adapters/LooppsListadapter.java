/*
 * Binds each Loopdata to a list_item row, reusing a recycled row and the ViewHolder kept in its
 * tag, so findViewById runs only when a row is first inflated. A pick reaches the rest of the app
 * only through TwoFragment's static isPlayloop and res_id, and the activity's back press then
 * closes the dialog.
 */
package com.fentavel.band.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentavel.band.R;
import com.fentavel.band.fragments.TwoFragment;
import com.fentavel.band.getSetClasses.Loopdata;

import java.util.List;

/**
 * Lists the bundled loops, name and bpm. A tap picks the loop for MainActivity to play and closes
 * the dialog.
 */
public class LooppsListadapter extends BaseAdapter
{

    Activity context;
    List<Loopdata> rowItems;

    public LooppsListadapter(Activity context, List<Loopdata> rowItems)
    {
        this.context = context;
        this.rowItems = rowItems;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means there is no row to recycle. A recycled row already carries its
        // holder, so only its texts need rebinding.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            holder.loop_name = convertView.findViewById(R.id.item_name);
            holder.loop_desc = convertView.findViewById(R.id.item_desc);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        holder.loop_name.setText(rowItems.get(position).name);
        holder.loop_desc.setText(rowItems.get(position).desc);
        // The listener is replaced on every bind, so a recycled row picks the loop at its current
        // position. For example, a row first built for position 0 and reused for position 20 picks
        // loop 20.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity starts the loop when the dialog closes.
                TwoFragment.isPlayloop = true;
                TwoFragment.res_id = rowItems.get(position).song_id_res;
                // The order matters: both fields are written before onBackPressed closes the
                // dialog.
                context.onBackPressed();
            }
        });
        return convertView;
    }

    private class ViewHolder
    {
        TextView loop_name;
        TextView loop_desc;
    }

}
