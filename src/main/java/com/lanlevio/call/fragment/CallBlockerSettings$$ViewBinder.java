/*
 * Connects the five mode radio buttons of the call blocker settings layout to the fields of
 * CallBlockerSettings, and releases them. ButterKnife.bind in onCreateView calls bind with the
 * inflated view. Each id is looked up and then cast to RadioButton through the field type. unbind
 * sets the five fields back to null.
 */
package com.lanlevio.call.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.melralio.callblocker.R;

public class CallBlockerSettings$$ViewBinder<T extends com.lanlevio.call.fragment.CallBlockerSettings> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.blockAll_call, "field 'blockAll'");
    target.blockAll = finder.castView(view, R.id.blockAll_call, "field 'blockAll'");
    view = finder.findRequiredView(source, R.id.blockUnsaved, "field 'unSaved'");
    target.unSaved = finder.castView(view, R.id.blockUnsaved, "field 'unSaved'");
    view = finder.findRequiredView(source, R.id.blockFromList, "field 'blockFromList'");
    target.blockFromList = finder.castView(view, R.id.blockFromList, "field 'blockFromList'");
    view = finder.findRequiredView(source, R.id.cancelBlocker, "field 'cancelBlock'");
    target.cancelBlock = finder.castView(view, R.id.cancelBlocker, "field 'cancelBlock'");
    view = finder.findRequiredView(source, R.id.receive_all_calls, "field 'receive'");
    target.receive = finder.castView(view, R.id.receive_all_calls, "field 'receive'");
  }

  @Override public void unbind(T target) {
    target.blockAll = null;
    target.unSaved = null;
    target.blockFromList = null;
    target.cancelBlock = null;
    target.receive = null;
  }
}
