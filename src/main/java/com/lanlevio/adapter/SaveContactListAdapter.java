/*
 * Shows ContactLog entries in a RecyclerView, each row with a name, a number and a round initial
 * badge; rows react to no taps. _data feeds the rows, and arraylist is a snapshot copied in the
 * constructor. filter rebuilds _data from that snapshot for each query. Rows use the item_contact
 * layout and a ViewHolder filled by ButterKnife.
 */
package com.lanlevio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.melralio.callblocker.R;
import com.pojo.ContactLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SaveContactListAdapter extends RecyclerView.Adapter<SaveContactListAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference, so filter clears and refills the list the caller passed in.
     */
    public List<ContactLog> _data;
    private ArrayList<ContactLog> arraylist;

    public SaveContactListAdapter(Context context, List<ContactLog> datas) {
        this._data = datas;
        this.arraylist = new ArrayList<ContactLog>();
        this.arraylist.addAll(_data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ContactLog contactLog = _data.get(position);
        holder.contact_name.setText(contactLog.getName());
        holder.contact_number.setText(contactLog.getNumber());
        // Needs a non-empty name, because charAt(0) throws on an empty one. The badge colour is
        // picked at random on each bind.
        String letterFrist = String.valueOf(contactLog.getName().charAt(0));
        ColorGenerator generator = ColorGenerator.MATERIAL;
        int color = generator.getRandomColor();
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(letterFrist, color);
        holder.letter_image.setImageDrawable(drawable);


    }


    @Override
    public int getItemCount() {
        return _data.size();
    }


    /**
     * An empty query copies back the whole snapshot. Otherwise a name is kept when its lower-cased
     * form contains the lower-cased query, so "AN" keeps "Anna" and "Dan".
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        _data.clear();
        if (charText.length() == 0) {
            _data.addAll(arraylist);
        } else {
            for (ContactLog wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    _data.add(wp);
                }
            }
        }
        notifyDataSetChanged();

    }



    /**
     * Swaps in a new list without touching arraylist, so filtering afterwards works from the
     * constructor's entries.
     */
    public void add(List<ContactLog> contactLogs) {
        _data = new ArrayList<ContactLog>();
        _data.addAll(contactLogs);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.letter_image)
        ImageView letter_image;

        @Bind(R.id.contact_name)
        TextView contact_name;

        @Bind(R.id.contact_number_item)
        TextView contact_number;

        View view;

        public ViewHolder(View view) {
            super(view);
            this.view=view;
            ButterKnife.bind(this, view);
        }
    }

}
