package com.welnonia.sky.whalecamera.camera;

import android.content.Context;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.base.BaseActivity;
import com.welnonia.sky.whalecamera.camera.config.CameraController;
import com.welnonia.sky.whalecamera.camera.service.MediaSaveService;
import com.welnonia.sky.whalecamera.exif.ExifInfo;
import com.welnonia.sky.whalecamera.photo.widget.FilterListControlView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * 摄像头拍照功能
 */
public class CameraActivity extends BaseActivity implements LoaderManager.LoaderCallbacks,View.OnClickListener {
    /**
     * Simple name only, without the package, so it stays short when used as a tag.
     */
    private  static  String className=CameraActivity.class.getSimpleName();//获取到当前类名
    private GPUImage gpuImage;
    private CameraController cameraConfig;
    private OrientationEventListener orientationListener;//设备方向监听器
    private MediaSaveService saveService;
    private ServiceConnection serviceConnection;

    /**
     * Static, so shared by every instance and kept when the activity is recreated; null until
     * assigned.
     */
    public static int[] pictureSizes=null;//图片大小
    public static int[] previewSizes=null;//预览大小

    private int lastOrientation;
    private int orientationIndex;

    private Animation focusAnimation;//聚焦框动画
    /**
     * Starts at zero degrees, meaning no rotation has been applied yet.
     */
    private float rotationAngle=0f;
    @BindView(R.id.button_capture) ImageButton buttonCapture;
    @BindView(R.id.img_camera_flash) ImageView imgCameraFlash;
    @BindView(R.id.button_gallery) ImageView buttonGallery;
    @BindView(R.id.button_filter) ImageButton buttonFilter;

    @BindView(R.id.surfaceView) GLSurfaceView surfaceView;
    @BindView(R.id.filterListControlView) FilterListControlView filterListControlView;//滤镜控制视图
    @BindView(R.id.focus_index) View focusIndex;//聚焦框
    @BindView(R.id.progress) View progress;//进度条

    private Handler handler;
    private Uri savedUri;
    private MediaSaveService.OnSaveCompleteListener saveCallback;

    private float touchDistance;//触摸时两点间的距离

    private float pinchScale;

    static {
        // 注册本类的本地方法实现
        fixHelper.fixfunc(new int[]{4595, 4596, 4597, 4598, 4599, 4600, 4601, 4602, 4603, 4604, 4605, 4606, 4607, 4608,
                4609, 4610, 4611, 4612, 4613});
    }

    /**
     * Declared native. The static block above always runs before any method here can be called, so
     * its registration comes first.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    /**
     * 重置ui控件
     */
    private native void resetView();

    private native void startPreview();

    /**初始化cameraConfig*/
    private native void initCamera();

    /***捕捉相机回调*/
    private final class PictureTakenListener implements Camera.PictureCallback{
        /**
         * Camera id captured when the callback is created; it does not follow later camera
         * switches.
         */
        private int cameraId;

        static {
            fixHelper.fixfunc(new int[]{6677, 6678});
        }

        public  PictureTakenListener(int cameraId){
            this.cameraId = cameraId;
        }
        @Override
        public native void onPictureTaken(byte[] data, Camera camera);
    }

    /**
     * Raw AsyncTask: parameters and result are plain Object, so doInBackground and onPostExecute
     * must cast.
     */
    private class SaveImageTask extends AsyncTask {
        /**
         * Holds the caller's array by reference. The caller must not reuse it until the task is
         * done.
         */
        private byte[] data;
        private int rotation;
        private boolean mirrored;
        private ExifInfo exifInfo;

        static {
            fixHelper.fixfunc(new int[]{6630, 6631, 6632, 6633, 6634, 6635});
        }

        /**
         * Argument order is data, mirrored, rotation, which differs from the field order; swapping
         * them still compiles.
         */
        public SaveImageTask(byte[] data,boolean mirrored,int rotation){
            this.data = data;
            this.mirrored = mirrored ;
            this.rotation = rotation ;

        }


        /**获取住创建bitmap图*/
        protected native Bitmap decodeBitmap(Void ... units);

        protected native void showBitmap(Bitmap bitmap);

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(Object[] params);

        @Override
        protected native void onPostExecute(Object o);
    }

    @Override
    public native void onStart();

    @Override
    protected native void onStop();

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    /**
     * One handler for all six bound views. The ids listed here must match the ones the view binder
     * attaches listeners to.
     */
    @Override
    @OnClick({R.id.button_capture,R.id.img_camera_flash,R.id.surfaceView,R.id.button_filter
    ,R.id.focus_index,R.id.button_gallery})
    public native void onClick(View  view);

    private native GPUImageFilter getCurrentFilter();

    /**应用滤镜*/
    private native void applyFilter(GPUImageFilter  filter);

    /**处理相机定位角度*/

    public native int getDisplayRotation(int quadrantRotation);

    private native float measureDistance(MotionEvent event);

    /**
     * Only the context is passed to the base loader, so no uri or query is set by this
     * constructor.
     */
    private static class GalleryCursorLoader extends CursorLoader {
        String projection[] ;

        static {
            fixHelper.fixfunc(new int[]{6692, 1});
        }

        public GalleryCursorLoader(Context context) {
            super(context);

        }
    }

    @Override
    public native Loader<Cursor> onCreateLoader(int id, Bundle args);

    /**
     * Raw callback signature, so the loaded data arrives as Object and must be cast to Cursor.
     */
    @Override
    public native void onLoadFinished(Loader loader, Object o);

    /**获取图片库*/
    public native void onCursorLoaded(Loader<Cursor> loader,Cursor cursor);

    @Override
    public native void onLoaderReset(Loader loader);

    /**
     * Callers must pass a non-null path.
     */
    public native void onPhotoSaved(@NonNull final String path);

}
