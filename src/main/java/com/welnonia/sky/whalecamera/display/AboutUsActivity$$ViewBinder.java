package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

/**
 * ButterKnife finds this binder by the activity name plus $$ViewBinder, so renaming either breaks
 * binding.
 */
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder {

    static {
        fixHelper.fixfunc(new int[]{5684, 5685, 5686});
    }

    public AboutUsActivity$$ViewBinder() {

    }

    @Override
    public native Unbinder bind(Finder finder, Object target, Object source);

    public native Unbinder a(Finder finder, T target, Object source);

    /**
     * Static nested class, so it reaches the activity only through target. It keeps the two
     * click-bound views.
     */
    protected static class AboutUsUnbinder<T extends AboutUsActivity> implements Unbinder {

        protected T target;

        private View firstClickView;

        private View secondClickView;

        static {
            fixHelper.fixfunc(new int[]{3193, 3194});
        }

        protected AboutUsUnbinder(T target, Finder finder, Object source) {

        }

        @Override
        public native void unbind();
    }
}
