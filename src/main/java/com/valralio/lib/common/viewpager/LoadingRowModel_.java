/*
 * Describes one list item for an Epoxy controller whose view, a LoadingRow, is built in code at
 * full width and wrapped height and always spans every grid column. The model has no bound
 * properties. Its only state is four optional listeners, each set through a fluent setter that
 * calls onMutation first. Epoxy fires them around bind, unbind and visibility changes. Equality
 * and hashing look only at whether each listener is set, so swapping one listener for another of
 * the same kind does not count as a change when lists are diffed.
 */
package com.valralio.lib.common.viewpager;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingRowModel_ extends EpoxyModel<LoadingRow> implements GeneratedModel<LoadingRow>, LoadingRowModelBuilder {
  /**
   * Called from handlePostBind with the model, the view and its adapter position once the view is
   * bound.
   */
  private OnModelBoundListener<LoadingRowModel_, LoadingRow> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingRowModel_, LoadingRow> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingRowModel_, LoadingRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingRowModel_, LoadingRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first, then addWithDebugValidation registers the model with the controller
    // through Epoxy's checked path.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public LoadingRow buildView(ViewGroup parent) {
    // The view has no layout resource, so it is created from the parent's context and given
    // match-parent width and wrap-content height.
    LoadingRow v = new LoadingRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingRow object, final int position) {
    // Fails if any setter ran between adding the model to the controller and binding it; the
    // message names this stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(LoadingRow object) {
    super.bind(object);
  }

  @Override
  public void bind(LoadingRow object, EpoxyModel previousModel) {
    // With no properties there is nothing to compare against the previous model, so both branches
    // end in a plain super.bind.
    if (!(previousModel instanceof LoadingRowModel_)) {
      bind(object);
      return;
    }
    LoadingRowModel_ that = (LoadingRowModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final LoadingRow object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingRowModel_ onBind(OnModelBoundListener<LoadingRowModel_, LoadingRow> listener) {
    // onMutation comes before the field write, so setting a listener after the model was added is
    // caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public void unbind(LoadingRow object) {
    // The base unbind runs first; the listener is told afterwards and gets the same view instance.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingRowModel_ onUnbind(OnModelUnboundListener<LoadingRowModel_, LoadingRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingRow object) {
    // Unlike unbind, the listener here runs before the base class handles the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingRowModel_, LoadingRow> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingRow object) {
    // Forwards the visible fractions and pixel sizes unchanged to the listener, then to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingRowModel_, LoadingRow> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a whole grid line: with 3 columns it takes
    // span 3 at any position.
    return totalSpanCount;
  }

  @Override
  public LoadingRowModel_ id(long id) {
    // Each id overload defers to EpoxyModel and returns this typed model so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public LoadingRowModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingRowModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingRowModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadingRowModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingRowModel_ layout(int layoutRes) {
    // The view is made in buildView, so asking for a layout resource throws instead of being
    // ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingRowModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadingRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no default layout for this programmatic view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoadingRowModel_ reset() {
    // Listeners are cleared before super.reset so the model returns to its unconfigured state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingRowModel_ that = (LoadingRowModel_) o;
    // Only presence is compared, never the listener objects, matching the 1/0 terms in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 if set and 0 if not: from base hash h with only the bound listener set,
    // the result is ((((h*31+1)*31+0)*31+0)*31+0).
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no own properties; the base description follows
    // them.
    return "LoadingRowModel_{"
        + "}"
        + super.toString();
  }
}
