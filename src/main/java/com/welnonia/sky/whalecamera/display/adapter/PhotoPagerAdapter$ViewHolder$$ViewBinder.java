package com.welnonia.sky.whalecamera.display.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public class PhotoPagerAdapter$ViewHolder$$ViewBinder<T extends PhotoPagerAdapter.ViewHolder> implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{1579, 1580, 1581});
  }

  public PhotoPagerAdapter$ViewHolder$$ViewBinder() {
  }

  public native Unbinder a(Finder finder, T target, Object source);

  @Override public native Unbinder bind(Finder finder, Object target, Object source);

  protected static class ViewHolderUnbinder<T extends PhotoPagerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    static {
      fixHelper.fixfunc(new int[]{4028, 4029});
    }

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;
    }

    @Override public native void unbind();
  }
}
