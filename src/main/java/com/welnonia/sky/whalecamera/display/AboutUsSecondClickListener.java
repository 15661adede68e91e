package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Second debounced listener for the About screen, also holding the unbinder and the activity.
 */
class AboutUsSecondClickListener extends DebouncingOnClickListener {

    AboutUsActivity$$ViewBinder.AboutUsUnbinder unbinder;

    AboutUsActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5030, 5031});
    }

    AboutUsSecondClickListener(AboutUsActivity$$ViewBinder.AboutUsUnbinder unbinder,
                               AboutUsActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.onClick(source);
    }
}
