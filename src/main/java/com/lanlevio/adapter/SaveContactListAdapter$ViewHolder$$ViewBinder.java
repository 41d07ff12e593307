/*
 * Fills the name, number and badge fields of a SaveContactListAdapter.ViewHolder from its row
 * view, and nulls them on unbind. bind is reached through ButterKnife.bind in the holder's
 * constructor, and each view is cast to the declared type of its field.
 */
package com.lanlevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melralio.callblocker.R;

public class SaveContactListAdapter$ViewHolder$$ViewBinder<T extends com.lanlevio.adapter.SaveContactListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a row layout without the id makes bind fail with the quoted field
    // name.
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
