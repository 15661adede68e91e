/*
 * Runs the camera screen. A CameraController opens the camera on resume and releases it on pause,
 * and its state listener hands the open camera to GPUImage, which draws the filtered preview on
 * the GL surface. A capture computes the photo's rotation from the camera's mounting angle and the
 * last device orientation. SaveImageTask then queues the bytes on the bound MediaSaveService and
 * decodes a thumbnail. After the save, the MediaStore loader reruns, so the newest image becomes
 * the gallery button's picture and target. The helper classes reach private state through the
 * static access methods.
 */
package com.welnonia.sky.whalecamera.camera;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.base.BaseActivity;
import com.welnonia.sky.whalecamera.camera.config.CameraController;
import com.welnonia.sky.whalecamera.camera.config.CameraProvider;
import com.welnonia.sky.whalecamera.camera.config.ImageUtils;
import com.welnonia.sky.whalecamera.camera.service.MediaSaveService;
import com.welnonia.sky.whalecamera.display.AnimationHelper;
import com.welnonia.sky.whalecamera.display.GalleryActivity;
import com.welnonia.sky.whalecamera.exif.ExifInfo;
import com.welnonia.sky.whalecamera.photo.widget.FilterListControlView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * 摄像头拍照功能
 */
public class CameraActivity extends BaseActivity implements LoaderManager.LoaderCallbacks,View.OnClickListener {
    private  static  String className=CameraActivity.class.getSimpleName();//获取到当前类名
    private GPUImage gpuImage;
    private CameraController cameraConfig;
    private OrientationEventListener orientationListener;//设备方向监听器
    private MediaSaveService saveService;
    private ServiceConnection serviceConnection;

    /**
     * Shared by every instance. pictureSizes must hold at least two entries before a capture,
     * because onPreExecute passes entries 0 and 1 to the save service.
     */
    public static int[] pictureSizes=null;//图片大小
    public static int[] previewSizes=null;//预览大小

    /**
     * Device rotation in degrees (0, 90, 180 or 270), written by the orientation listener and read
     * when a picture arrives.
     */
    private int lastOrientation;
    /**
     * Id of the camera that was last opened, set by the state listener each time a camera opens.
     * Each capture passes it to PictureTakenListener.
     */
    private int cameraId;

    private Animation focusAnimation;//聚焦框动画
    private float rotationAngle=0f;
    @BindView(R.id.button_capture) ImageButton buttonCapture;
    @BindView(R.id.img_camera_flash) ImageView imgCameraFlash;
    @BindView(R.id.button_gallery) ImageView buttonGallery;
    @BindView(R.id.button_filter) ImageButton buttonFilter;

    @BindView(R.id.surfaceView) GLSurfaceView surfaceView;
    @BindView(R.id.filterListControlView) FilterListControlView filterListControlView;//滤镜控制视图
    @BindView(R.id.focus_index) View focusIndex;//聚焦框
    @BindView(R.id.progress) View progress;//进度条

    /**
     * Used only to hide the focus frame later. onClick clears it before each new post.
     */
    private Handler handler;
    /**
     * File uri of the newest MediaStore image, set by onCursorLoaded. While it is null, the
     * gallery button does nothing.
     */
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
     * Each of these static accessors does exactly one read, write or call, so the separate
     * listener classes can reach private fields and methods of the activity.
     */
    static CameraController access$000(CameraActivity activity) {
        return activity.cameraConfig;
    }

    static GPUImage access$100(CameraActivity activity) {
        return activity.gpuImage;
    }

    static void access$200(CameraActivity activity, MediaSaveService service) {
        activity.saveService = service;
    }

    static void access$300(CameraActivity activity, int cameraId) {
        activity.cameraId = cameraId;
    }

    static void access$400(CameraActivity activity, GPUImageFilter filter) {
        activity.applyFilter(filter);
    }

    static void access$500(CameraActivity activity, int orientation) {
        activity.lastOrientation = orientation;
    }

    static float access$600(CameraActivity activity, MotionEvent event) {
        return activity.measureDistance(event);
    }

    static float access$700(CameraActivity activity) {
        return activity.touchDistance;
    }

    static void access$800(CameraActivity activity, float distance) {
        activity.touchDistance = distance;
    }

    /**
     * The static block above always runs before any method here can be called, so its
     * registration comes first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        handler = new Handler();
        gpuImage = new GPUImage(this);
        gpuImage.setGLSurfaceView(surfaceView);
        orientationListener = new CameraActivity$4(this, this);
        serviceConnection = new CameraActivity$1(this);
        saveCallback = new CameraActivity$7(this);
        // Shrinks the focus frame from 1.5 times its size to its normal size around its own
        // center, over 300 ms.
        focusAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        focusAnimation.setDuration(300);
        surfaceView.setOnTouchListener(new CameraActivity$5(this));
        filterListControlView.setOnFilterListener(new CameraActivity$3(this));
        filterListControlView.setOnClickListener(new CameraActivity$6(this));
        // This only builds the controller. The camera itself is opened by startPreview in
        // onResume, which follows onCreate.
        initCamera();
        // Loader 0 finds the newest image so the gallery button shows it from the start.
        // onPhotoSaved restarts the same id.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    /**
     * 重置ui控件
     */
    private void resetView() {
        // Hiding progress here also frees the capture button if a capture was cut short by a
        // pause.
        progress.setVisibility(View.GONE);
        focusIndex.setVisibility(View.INVISIBLE);
        // The flash button is hidden when the controller reports no flash. Its icon is set back to
        // the off image.
        imgCameraFlash.setVisibility(cameraConfig.hasFlash() ? View.VISIBLE : View.GONE);
        imgCameraFlash.setImageResource(R.drawable.camera_flash_off);
    }

    /** Opens the camera; its listener ($2) sets GPUImage up with it and its preview starts. */
    private void startPreview() {
        cameraConfig.openCamera();
        resetView();
    }

    /**初始化cameraConfig*/
    private void initCamera() {
        // The CameraActivity$2 listener passed here is what hands each opened camera to GPUImage.
        cameraConfig = new CameraController(this, new CameraProvider(this), new CameraActivity$2(this));
    }

    /***捕捉相机回调*/
    private final class PictureTakenListener implements Camera.PictureCallback{
        /**
         * Copied when the tap happens, so the rotation is computed for the camera that took the
         * picture.
         */
        private int cameraId;

        static {
            fixHelper.fixfunc(new int[]{6677, 6678});
        }

        public  PictureTakenListener(int cameraId){
            this.cameraId = cameraId;
        }
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            boolean mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // Example: a back camera mounted at 90 with the device at 270 gives (90+270)%360 = 0.
            // A front camera at 270 with the device at 90 gives (270-90+360)%360 = 180. The +360
            // keeps the result non-negative when lastOrientation is larger than info.orientation.
            int rotation = mirrored ? (info.orientation - lastOrientation + 360) % 360
                    : (info.orientation + lastOrientation) % 360;
            new SaveImageTask(data, mirrored, rotation).execute();
            // Android's Camera stops its preview after takePicture, so the preview is restarted
            // here while the save runs in the background.
            cameraConfig.startPreview();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread. Only the thumbnail decode runs in the
     * background.
     */
    private class SaveImageTask extends AsyncTask {
        private byte[] data;
        private int rotation;
        private boolean mirrored;
        private ExifInfo exifInfo;

        static {
            fixHelper.fixfunc(new int[]{6630, 6631, 6632, 6633, 6634, 6635});
        }

        public SaveImageTask(byte[] data,boolean mirrored,int rotation){
            this.data = data;
            this.mirrored = mirrored ;
            this.rotation = rotation ;

        }


        /**获取住创建bitmap图*/
        protected Bitmap decodeBitmap(Void ... units) {
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(data, 8);
            Matrix matrix = new Matrix();
            // Rotation is set first and the mirror is applied after it, so a front camera image is
            // turned and then flipped left to right. Passing true to createBitmap smooths the
            // transformed pixels.
            matrix.setRotate(rotation);
            if (mirrored) {
                matrix.postScale(-1, 1);
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        protected void showBitmap(Bitmap bitmap) {
            buttonGallery.setImageBitmap(bitmap);
        }

        /** Hands the picture to the save service; the thumbnail is decoded meanwhile. */
        @Override
        protected void onPreExecute() {
            // One timestamp both names the file and dates the picture. The same ExifInfo carries
            // the rotation.
            exifInfo = new ExifInfo(rotation, System.currentTimeMillis());
            // The save is queued before the background decode starts. saveCallback reports the
            // result, and the filter chosen in the list at this moment is passed so the saved file
            // is treated with it.
            saveService.addImage(data, ImageUtils.formatFileName(exifInfo.dateTaken), exifInfo.dateTaken, null,
                    pictureSizes[0], pictureSizes[1], rotation, exifInfo, getCurrentFilter(), saveCallback,
                    getContentResolver());
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return decodeBitmap();
        }

        @Override
        protected void onPostExecute(Object o) {
            // Only the button's picture changes here. savedUri is updated later, when the loader
            // reruns after the save.
            showBitmap((Bitmap) o);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The service is bound in onStart and unbound in onStop, so saveService is set only
        // between the connection callback and onStop.
        bindService(new Intent(this, MediaSaveService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(serviceConnection);
        // Cleared here because unbinding does not call onServiceDisconnected.
        saveService = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation listener and the camera are active only between onResume and onPause.
        // The camera is released on every pause and reopened here.
        orientationListener.enable();
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        cameraConfig.releaseCamera();
    }

    @Override
    @OnClick({R.id.button_capture,R.id.img_camera_flash,R.id.surfaceView,R.id.button_filter
    ,R.id.focus_index,R.id.button_gallery})
    public void onClick(View  view) {
        switch (view.getId()) {
            case R.id.button_capture:
                // progress shows from the tap until the photo is saved; no second capture meanwhile
                if (progress.getVisibility() != View.VISIBLE) {
                    progress.setVisibility(View.VISIBLE);
                    cameraConfig.takePicture(new PictureTakenListener(cameraId));
                }
                break;
            case R.id.img_camera_flash:
                String mode = cameraConfig.nextFlashMode();
                // Any mode other than "off" and "auto" shows the on icon.
                imgCameraFlash.setImageResource("off".equals(mode) ? R.drawable.camera_flash_off
                        : "auto".equals(mode) ? R.drawable.camera_flash_auto : R.drawable.camera_flash_on);
                break;
            case R.id.button_filter:
                // Each tap toggles the list, sliding it in or out over 300 ms.
                if (filterListControlView.getVisibility() == View.VISIBLE) {
                    AnimationHelper.hideSlidingOut(this, filterListControlView, 300);
                } else {
                    AnimationHelper.showSlidingIn(this, filterListControlView, 300);
                }
                break;
            case R.id.button_gallery:
                // savedUri comes from Uri.fromFile, so getPath returns the plain file path that
                // the gallery screen receives.
                if (savedUri != null) {
                    startActivity(new Intent(this, GalleryActivity.class).putExtra("filePath", savedUri.getPath()));
                }
                break;
            default:
                // the preview or the focus frame: focus where the frame is ($5 moved it to the tap)
                cameraConfig.focusAt((int) (focusIndex.getX() + focusIndex.getWidth() / 2),
                        (int) (focusIndex.getY() + focusIndex.getHeight() / 2));
                focusIndex.setVisibility(View.VISIBLE);
                focusIndex.startAnimation(focusAnimation);
                // Dropping the pending hide restarts the 1000 ms timer on each tap, so quick taps
                // keep the frame visible until one second after the last tap.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> focusIndex.setVisibility(View.INVISIBLE), 1000);
        }
    }

    private GPUImageFilter getCurrentFilter() {
        // Called once per capture, so each save gets the filter that is chosen in the list at that
        // moment.
        return filterListControlView.newFilter();
    }

    /**应用滤镜*/
    private void applyFilter(GPUImageFilter  filter) {
        gpuImage.setFilter(filter);
    }

    /**处理相机定位角度*/

    public int getDisplayRotation(int orientation) {
        // device orientation in degrees, rounded to a quarter turn: 0, 90, 180 or 270
        return (orientation + 45) / 90 * 90 % 360;
    }

    /**
     * Straight-line distance between pointers 0 and 1. It is called only when more than one
     * pointer is down, since getX(1) needs a second pointer.
     */
    private float measureDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A plain CursorLoader. onCreateLoader sets its uri, projection and sort order.
     */
    private static class GalleryCursorLoader extends CursorLoader {
        /**
         * Its column order fixes the indexes that onCursorLoaded reads: 0 is the file path, 1 is
         * the orientation.
         */
        String projection[] ;

        static {
            fixHelper.fixfunc(new int[]{6692, 1});
        }

        public GalleryCursorLoader(Context context) {
            super(context);

        }
    }

    /** The newest photo of MediaStore. */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        GalleryCursorLoader loader = new GalleryCursorLoader(this);
        loader.projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
        loader.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        loader.setProjection(loader.projection);
        // Newest first by date added. _ID breaks ties, so images added in the same second still
        // give one fixed first row.
        loader.setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        onCursorLoaded(loader, (Cursor) o);
    }

    /**获取图片库*/
    public void onCursorLoaded(Loader<Cursor> loader,Cursor cursor) {
        // moveToFirst is false on an empty result, which leaves savedUri and the button as they
        // were.
        if (cursor.moveToFirst()) {
            String path = cursor.getString(0);
            // Set before decoding, so the gallery button opens this path even if the thumbnail
            // fails to decode.
            savedUri = Uri.fromFile(new File(path));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 keeps one pixel in eight each way: a 4000x3000 photo loads as
            // 500x375.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return; // the file is no picture (gone, empty): the button keeps what it shows
            }
            Matrix matrix = new Matrix();
            // MediaStore's orientation column, in degrees, turns the thumbnail upright.
            matrix.setRotate(cursor.getInt(1));
            buttonGallery.setImageBitmap(
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // the cursor is not kept
    }

    /**
     * Called from the save callback. Hiding progress re-enables capture, the new file is
     * announced, and restarting loader 0 re-queries so the thumbnail and savedUri follow the
     * newest image.
     */
    public void onPhotoSaved(@NonNull final String path) {
        progress.setVisibility(View.GONE);
        ImageUtils.notifyNewPicture(this, Uri.parse(path));
        getSupportLoaderManager().restartLoader(0, null, this);
    }

}
