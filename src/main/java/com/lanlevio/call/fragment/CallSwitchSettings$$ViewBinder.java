/*
 * Fills the five Switch fields of CallSwitchSettings with views from the inflated fragment layout,
 * and nulls them on unbind. It uses the same ids as the CallBlockerSettings binder; only the
 * target type, and so the cast to Switch, differs. bind is reached from ButterKnife.bind in
 * onCreateView.
 */
package com.lanlevio.call.fragment;

import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.melralio.callblocker.R;

public class CallSwitchSettings$$ViewBinder<T extends com.lanlevio.call.fragment.CallSwitchSettings> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout without one of these ids makes bind fail, naming the
    // field.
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
