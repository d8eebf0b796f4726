/*
 * Connects a ChangeLocationActivity to its search field, result list and buttons. Each button's
 * click goes to its own activity method: clearEt, clearHistory, searchResult or back. The
 * constructor resolves each id under a root view, casts where a field needs a specific widget
 * type, and keeps the four clickable views here. unbind reverses this by nulling the activity's
 * fields and then detaching those listeners, and may run only once per instance.
 */
package com.torsaro.weibao.module_task.modules.rescue.change_address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsaro.weibao.module_task.R;

public class ChangeLocationActivity_ViewBinding implements Unbinder {
  private ChangeLocationActivity target;

  /**
   * These four clickable views are kept only so unbind can clear their listeners. The back button
   * has no activity field.
   */
  private View viewClear;

  private View viewClearHistory;

  private View viewSearch;

  private View viewBack;

  public ChangeLocationActivity_ViewBinding(ChangeLocationActivity target) {
    // Uses the decor view as the root, so call this only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLocationActivity_ViewBinding(final ChangeLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if change_location_et is absent or is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.change_location_et, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_location_clear, "field 'clearIb' and method 'clearEt'");
    target.clearIb = Utils.castView(view, R.id.change_location_clear, "field 'clearIb'", ImageButton.class);
    viewClear = view;
    // These handlers take no view argument, since each button has its own method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEt();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_address_clear_history, "field 'clearHistory' and method 'clearHistory'");
    target.clearHistory = Utils.castView(view, R.id.search_address_clear_history, "field 'clearHistory'", TextView.class);
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_location_search_tv, "field 'searchTv' and method 'searchResult'");
    target.searchTv = Utils.castView(view, R.id.change_location_search_tv, "field 'searchTv'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchResult();
      }
    });
    // Back is bound only for its click; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.change_location_back_ib, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLocationActivity target = this.target;
    // Throws on a repeat call, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.clearIb = null;
    target.clearHistory = null;
    target.searchTv = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
