/*
 * Shows ContactLog entries in a RecyclerView, each row with a name, a number and a round initial
 * badge, and reports row taps through CallBack. The rows read from _data. arraylist is a copy
 * taken at construction, and filter rebuilds _data from it, so narrowing and then widening a
 * search loses no entries. Each row is an item_contact view held by a ViewHolder whose fields
 * ButterKnife fills.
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

public class CotactListAdapter  extends RecyclerView.Adapter<CotactListAdapter.ViewHolder> {
    public Context context;
    /**
     * Stored by reference, so the clear and add calls in filter also change the list the caller
     * passed in.
     */
    public List<ContactLog> _data;
    private ArrayList<ContactLog> arraylist;
    public CallBack callBack;

    public CotactListAdapter (Context context, List<ContactLog> datas) {
        this._data = datas;
        this.arraylist = new ArrayList<ContactLog>();
        this.arraylist.addAll(_data);
        this.callBack=callBack;
    }
    public CotactListAdapter (Context context, List<ContactLog> datas,CallBack callBack) {
        this._data = datas;
        this.arraylist = new ArrayList<ContactLog>();
        this.arraylist.addAll(_data);
        this.callBack=callBack;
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
        // A name must be non-empty, since charAt(0) throws on an empty string.
        String letterFrist = String.valueOf(contactLog.getName().charAt(0));
        ColorGenerator generator = ColorGenerator.MATERIAL;
        // A new random colour is drawn on every bind, so a row's badge colour can change when the
        // row scrolls back into view.
        int color = generator.getRandomColor();
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(letterFrist, color);
        holder.letter_image.setImageDrawable(drawable);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time instead of using the bind-time position,
                // so it reflects inserts or removals made after the bind.
                callBack.show(holder.getAdapterPosition(),contactLog);
            }
        });

    }



    @Override
    public int getItemCount() {
        return _data.size();
    }


    /**
     * Matching is a case-insensitive substring test on the name only, in the default locale. For
     * example, "Jo" becomes "jo", which keeps "John" and "Major" but drops "Anna". An empty query
     * restores every entry of the snapshot.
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
     * Points _data at a fresh copy of contactLogs. arraylist is left unchanged, so a later filter
     * searches the constructor's entries, not these.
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


    public interface CallBack
    {
        void show(int position, ContactLog contactLog);
    }

}
