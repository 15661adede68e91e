package com.welnonia.sky.whalecamera.display.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public class PopupDirectoryListAdapter$ViewHolder$$ViewBinder<T extends PopupDirectoryListAdapter.ViewHolder>
        implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{6756, 6757, 6758});
  }

  public PopupDirectoryListAdapter$ViewHolder$$ViewBinder() {
  }

  public native Unbinder a(Finder finder, T target, Object source);

  @Override public native Unbinder bind(Finder finder, Object target, Object source);

  protected static class DirectoryViewHolderUnbinder<T extends PopupDirectoryListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    static {
      fixHelper.fixfunc(new int[]{7003, 7004});
    }

    protected DirectoryViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;
    }

    @Override public native void unbind();
  }
}
