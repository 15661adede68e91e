/*
 * ButterKnife binder for AboutUsActivity: bind creates an AboutUsUnbinder, whose constructor finds
 * the version text, update tips and the two buttons by id through the Finder, fills the activity's
 * fields and gives each button a debounced listener that calls the activity's onClick. unbind
 * undoes all of it, once.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder {

    static {
        fixHelper.fixfunc(new int[]{5684, 5685, 5686});
    }

    public AboutUsActivity$$ViewBinder() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Unchecked cast, so target must be an AboutUsActivity of type T.
        return bind(finder, (T) target, source);
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        return new AboutUsUnbinder<>(target, finder, source);
    }

    protected static class AboutUsUnbinder<T extends AboutUsActivity> implements Unbinder {

        protected T target;

        private View backButtonView;

        private View updateButtonView;

        static {
            fixHelper.fixfunc(new int[]{3193, 3194});
        }

        protected AboutUsUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView fails with these quoted descriptions when a view is missing from
            // the layout.
            target.versionView = finder.findRequiredView(source, R.id.version, "field 'versionView'");
            target.updateTips = finder.findRequiredView(source, R.id.update_tips, "field 'updateTips'");
            backButtonView = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
            target.backBtn = finder.castView(backButtonView, R.id.back_btn, "field 'backBtn'");
            // The listener holds both this unbinder and the activity.
            backButtonView.setOnClickListener(new AboutUsBackButtonListener(this, target));
            updateButtonView = finder.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onClick'");
            target.updateBtn = finder.castView(updateButtonView, R.id.update_btn, "field 'updateBtn'");
            updateButtonView.setOnClickListener(new AboutUsUpdateButtonListener(this, target));
        }

        @Override
        public void unbind() {
            // target is nulled last, so a second unbind throws here instead of touching cleared
            // views.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.versionView = null;
            target.updateTips = null;
            target.backBtn = null;
            target.updateBtn = null;
            // Listeners come off the buttons so the views keep no reference to the activity after
            // unbind.
            backButtonView.setOnClickListener(null);
            backButtonView = null;
            updateButtonView.setOnClickListener(null);
            updateButtonView = null;
            target = null;
        }
    }
}
