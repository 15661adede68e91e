/*
 * Butter Knife binder for PhotoPagerAdapter.ViewHolder. bind finds the required photoView in the
 * source, casts it into the holder's field and returns an unbinder that later clears that field.
 * findRequiredView fails if the layout lacks that id. The untyped bind overload casts the target
 * and delegates to the typed one.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

public class PhotoPagerAdapter$ViewHolder$$ViewBinder<T extends PhotoPagerAdapter.ViewHolder> implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{1579, 1580, 1581});
  }

  public PhotoPagerAdapter$ViewHolder$$ViewBinder() {
  }

  public Unbinder bind(Finder finder, T target, Object source) {
    target.photoView = finder.castView(finder.findRequiredView(source, R.id.photoView, "field 'photoView'")
        , R.id.photoView, "field 'photoView'");
    return new ViewHolderUnbinder<>(target, finder, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (T) target, source);
  }

  protected static class ViewHolderUnbinder<T extends PhotoPagerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    static {
      fixHelper.fixfunc(new int[]{4028, 4029});
    }

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;
    }

    @Override public void unbind() {
      // The target is nulled at the end of unbind, so a second unbind call reaches this throw.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.photoView = null;
      target = null;
    }
  }
}
