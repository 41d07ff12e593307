/*
 * Binds the three views of one contact row to a CotactListAdapter.ViewHolder and releases them
 * again. ButterKnife.bind in the holder's constructor leads to bind. bind looks up each id in the
 * row view and casts it to the type of the matching field. unbind sets the same three fields to
 * null.
 */
package com.lanlevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melralio.callblocker.R;

public class CotactListAdapter$ViewHolder$$ViewBinder<T extends com.lanlevio.adapter.CotactListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the row layout lacks the id, so
    // item_contact must contain all three.
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contact_name'");
    target.contact_name = finder.castView(view, R.id.contact_name, "field 'contact_name'");
    view = finder.findRequiredView(source, R.id.contact_number_item, "field 'contact_number'");
    target.contact_number = finder.castView(view, R.id.contact_number_item, "field 'contact_number'");
    view = finder.findRequiredView(source, R.id.letter_image, "field 'letter_image'");
    target.letter_image = finder.castView(view, R.id.letter_image, "field 'letter_image'");
  }

  @Override public void unbind(T target) {
    target.contact_name = null;
    target.contact_number = null;
    target.letter_image = null;
  }
}
