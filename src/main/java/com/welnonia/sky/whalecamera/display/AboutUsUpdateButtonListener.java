package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Debounced listener for the About screen's update button, also holding the unbinder and the activity.
 */
class AboutUsUpdateButtonListener extends DebouncingOnClickListener {

    AboutUsActivity$$ViewBinder.AboutUsUnbinder unbinder;

    AboutUsActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5030, 5031});
    }

    AboutUsUpdateButtonListener(AboutUsActivity$$ViewBinder.AboutUsUnbinder unbinder,
                               AboutUsActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.onClick(source);
    }
}
