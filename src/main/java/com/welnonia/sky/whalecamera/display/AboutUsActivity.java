/*
 * About screen that shows the installed version name, asks the API for update information and
 * offers a newer APK for download. onCreate binds the views, fills the version text and calls
 * ApiClient.get with "update"; a successful response is parsed by Gson into UpdateInfo and passed
 * to showUpdateInfo, which keeps updateInfo only when its version code is above the installed one.
 * The update button acts only after that.
 */
package com.welnonia.sky.whalecamera.display;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.model.api.ApiClient;
import com.welnonia.sky.whalecamera.model.entity.UpdateInfo;
import com.welnonia.sky.whalecamera.utils.DownloadDbHelper;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Null until a newer version is found; the update button does nothing while it is null.
     */
    private UpdateInfo updateInfo;

    @BindView(R.id.version)
    TextView versionView;

    @BindView(R.id.update_tips)
    TextView updateTips;

    @BindView(R.id.update_btn)
    ImageButton updateBtn;

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    static {
        fixHelper.fixfunc(new int[]{1286, 1287, 1288, 1289, 1290});
    }

    @OnClick({R.id.back_btn, R.id.update_btn})
    public void onClick(View source) {
        if (source.getId() == R.id.back_btn) {
            finish();
        } else if (updateInfo != null) {
            // Any click other than the back button counts as the update button; the URL from
            // ApiClient.url goes to DownloadDbHelper, then a short toast shows.
            DownloadDbHelper.getInstance(this).download(ApiClient.url(this, updateInfo.getApkUrl()));
            Toast.makeText(this, R.string.about_downloading, Toast.LENGTH_SHORT).show();
        }
    }

    private void showUpdateInfo(UpdateInfo info) {
        // A failed request arrives here as null.
        if (info == null) {
            updateTips.setText(R.string.about_check_failed);
            return;
        }
        try {
            // Equal codes count as up to date: server 12 with installed 12 shows the latest text,
            // 13 shows the new-version text.
            if (info.getVersionCode() <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                updateTips.setText(R.string.about_latest);
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so a failed lookup of the app's own package is not silent.
            throw new IllegalStateException(e);
        }
        updateInfo = info;
        updateTips.setText(getString(R.string.about_new_version, info.getVersionName(), info.getDescription()));
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        versionView.setText(getString(R.string.about_version, getVersionName()));
        ApiClient.get(this, "update", response ->
                showUpdateInfo(response.isSuccess() ? new Gson().fromJson(response.body, UpdateInfo.class) : null));
    }
}
