package com.welnonia.sky.whalecamera.base;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: a support FragmentActivity (loaders, fragments) that binds the
 * ButterKnife fields of the subclass once its layout is set.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
