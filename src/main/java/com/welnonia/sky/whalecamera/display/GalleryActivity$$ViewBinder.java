/*
 * ButterKnife binder for GalleryActivity: bind builds a GalleryUnbinder that finds the pager,
 * button bar, empty-list text and five buttons by id through the Finder, stores them in the
 * activity's fields and gives each button its own debounced listener class, each of which calls
 * the activity's onClick. unbind clears the fields and listeners, and a second call throws.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder {

    static {
        fixHelper.fixfunc(new int[]{2831, 2832, 2833});
    }

    public GalleryActivity$$ViewBinder() {

    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Unchecked cast of target to T, so the caller must pass a GalleryActivity.
        return bind(finder, (T) target, source);
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        return new GalleryUnbinder<>(target, finder, source);
    }

    protected static class GalleryUnbinder<T extends GalleryActivity> implements Unbinder {

        /**
         * Null after unbind; that is how a repeated unbind is detected.
         */
        protected T target;

        /**
         * The button views are kept here so unbind can take their listeners off even after the
         * activity's fields are cleared.
         */
        private View backButtonView;

        private View homeButtonView;

        private View shareButtonView;

        private View editButtonView;

        private View deleteButtonView;

        static {
            fixHelper.fixfunc(new int[]{4070, 4071});
        }

        protected GalleryUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // castView checks the found view against the field's type; findRequiredView fails when
            // the id is missing, naming the field from the quoted text.
            target.photoViewPager = finder.castView(finder.findRequiredView(source
                    , R.id.photoViewPager, "field 'photoViewPager'"), R.id.photoViewPager, "field 'photoViewPager'");
            target.buttonLayer = finder.castView(finder.findRequiredView(source
                    , R.id.buttonLayer, "field 'buttonLayer'"), R.id.buttonLayer, "field 'buttonLayer'");
            target.noItemView = finder.castView(finder.findRequiredView(source
                    , R.id.no_item, "field 'noItemView'"), R.id.no_item, "field 'noItemView'");
            // Each button is found once, cast into its activity field and given a listener; the
            // listener class differs per button, but each forwards to onClick, which branches on
            // the view id.
            backButtonView = finder.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
            target.backButton = finder.castView(backButtonView, R.id.backButton, "field 'backButton'");
            backButtonView.setOnClickListener(new GalleryBackButtonListener(this, target));
            homeButtonView = finder.findRequiredView(source, R.id.homeButton, "field 'homeButton' and method 'onClick'");
            target.homeButton = finder.castView(homeButtonView, R.id.homeButton, "field 'homeButton'");
            homeButtonView.setOnClickListener(new GalleryHomeButtonListener(this, target));
            shareButtonView = finder.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClick'");
            target.shareButton = finder.castView(shareButtonView, R.id.shareButton, "field 'shareButton'");
            shareButtonView.setOnClickListener(new GalleryShareButtonListener(this, target));
            editButtonView = finder.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'onClick'");
            target.editButton = finder.castView(editButtonView, R.id.editButton, "field 'editButton'");
            editButtonView.setOnClickListener(new GalleryEditButtonListener(this, target));
            deleteButtonView = finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onClick'");
            target.deleteButton = finder.castView(deleteButtonView, R.id.deleteButton, "field 'deleteButton'");
            deleteButtonView.setOnClickListener(new GalleryDeleteButtonListener(this, target));
        }

        @Override
        public void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Activity fields are nulled first, then the listeners come off the kept views, then
            // the views are dropped.
            target.photoViewPager = null;
            target.backButton = null;
            target.homeButton = null;
            target.shareButton = null;
            target.editButton = null;
            target.deleteButton = null;
            target.buttonLayer = null;
            target.noItemView = null;
            backButtonView.setOnClickListener(null);
            homeButtonView.setOnClickListener(null);
            shareButtonView.setOnClickListener(null);
            editButtonView.setOnClickListener(null);
            deleteButtonView.setOnClickListener(null);
            backButtonView = null;
            homeButtonView = null;
            shareButtonView = null;
            editButtonView = null;
            deleteButtonView = null;
            // Cleared last so the check above catches a second call.
            target = null;
        }
    }
}
