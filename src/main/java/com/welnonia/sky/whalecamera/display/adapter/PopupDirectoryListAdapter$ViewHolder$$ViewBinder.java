/*
 * Butter Knife binder for PopupDirectoryListAdapter.ViewHolder. Here the three required views are
 * looked up inside the unbinder's constructor, so bind only creates the unbinder and the holder's
 * fields are filled as a side effect. findRequiredView fails if any of the three ids is missing
 * from the row layout.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

public class PopupDirectoryListAdapter$ViewHolder$$ViewBinder<T extends PopupDirectoryListAdapter.ViewHolder>
        implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{6756, 6757, 6758});
  }

  public PopupDirectoryListAdapter$ViewHolder$$ViewBinder() {
  }

  public Unbinder bind(Finder finder, T target, Object source) {
    return new DirectoryViewHolderUnbinder<>(target, finder, source);
  }

  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (T) target, source);
  }

  protected static class DirectoryViewHolderUnbinder<T extends PopupDirectoryListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    static {
      fixHelper.fixfunc(new int[]{7003, 7004});
    }

    protected DirectoryViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Lookups run before any caller gets the unbinder, so a missing view throws before bind
      // returns.
      target.dirCoverImage = finder.findRequiredView(source, R.id.dir_cover_image, "field 'dirCoverImage'");
      target.dirName = finder.findRequiredView(source, R.id.dir_name, "field 'dirName'");
      target.dirNum = finder.findRequiredView(source, R.id.dir_num, "field 'dirNum'");
    }

    @Override public void unbind() {
      // Clears the three view fields, then the target; calling this a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.dirCoverImage = null;
      target.dirName = null;
      target.dirNum = null;
      target = null;
    }
  }
}
