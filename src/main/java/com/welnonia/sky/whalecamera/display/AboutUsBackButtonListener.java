/*
 * Debounced click listener for the About screen's back button; doClick hands the view to
 * AboutUsActivity.onClick, which finishes the activity.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class AboutUsBackButtonListener extends DebouncingOnClickListener {

    AboutUsActivity$$ViewBinder.AboutUsUnbinder unbinder;

    AboutUsActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5043, 5044});
    }

    AboutUsBackButtonListener(AboutUsActivity$$ViewBinder.AboutUsUnbinder unbinder
            , AboutUsActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        // Repeat clicks that land before the view's next posted task are dropped by the debouncing
        // base class.
        activity.onClick(source);
    }
}
