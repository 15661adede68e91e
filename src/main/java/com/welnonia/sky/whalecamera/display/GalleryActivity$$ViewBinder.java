package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

/**
 * ButterKnife finds this binder by the activity name plus $$ViewBinder, so both names must change
 * together.
 */
public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder {

    static {
        fixHelper.fixfunc(new int[]{2831, 2832, 2833});
    }

    public GalleryActivity$$ViewBinder() {

    }

    @Override
    public native Unbinder bind(Finder finder, Object target, Object source);

    public native Unbinder a(Finder finder, T target, Object source);

    /**
     * Static nested class that keeps the activity and the five click-bound views, with no link to
     * a binder instance.
     */
    protected static class GalleryUnbinder<T extends GalleryActivity> implements Unbinder {

        protected T target;

        private View backButtonView;

        private View homeButtonView;

        private View shareButtonView;

        private View editButtonView;

        private View deleteButtonView;

        static {
            fixHelper.fixfunc(new int[]{4070, 4071});
        }

        protected GalleryUnbinder(T target, Finder finder, Object source) {

        }

        @Override
        public native void unbind();
    }
}
