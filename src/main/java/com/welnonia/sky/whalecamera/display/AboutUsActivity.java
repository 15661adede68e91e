package com.welnonia.sky.whalecamera.display;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.model.entity.UpdateInfo;

public class AboutUsActivity extends AppCompatActivity {

    private UpdateInfo updateInfo;

    /**
     * Fields stay package-visible so the ButterKnife binder can assign them; making them private
     * breaks binding.
     */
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

    /**
     * Bound to both back_btn and update_btn; the id of source tells them apart.
     */
    @OnClick({R.id.back_btn, R.id.update_btn})
    public native void onClick(View source);

    private native void a(UpdateInfo info);

    public native String a();

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
