/*
 * Full-screen viewer for the photos of one folder, paged by a PhotoViewPager. onCreate reads
 * filePath from the intent, gives an empty list to the PhotoPagerAdapter and starts loadPhotos;
 * GalleryDirectoryListener later refills that same list in place and calls showPhotos, which jumps
 * to filePath's index. GalleryPageChangeListener keeps currentIndex on the visible page, and the
 * share, edit and delete buttons act on the photo there. Coming back from the editor turns the
 * returned Uri into a path and reloads, so the view lands on the edited picture.
 */
package com.welnonia.sky.whalecamera.display;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.base.BaseActivity;
import com.welnonia.sky.whalecamera.camera.CameraActivity;
import com.welnonia.sky.whalecamera.display.adapter.PhotoPagerAdapter;
import com.welnonia.sky.whalecamera.display.widget.PhotoViewPager;
import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.photo.PhotoEdit02Activity;
import com.welnonia.sky.whalecamera.utils.PhotoDirectoryHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    /**
     * True while the delete dialog is up. Read by nested classes through access$6600, cleared
     * through access$6602.
     */
    private boolean confirmingDelete;

    /**
     * The same list object the adapter was given; it is filled in place and must not be
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Photo> photos;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Page index of the shown photo; valid only while photos is not empty.
     */
    private int currentIndex;

    /**
     * Path of the photo to open on the next load: from the intent first, then from the edit button
     * or the editor's result.
     */
    private String filePath;

    @BindView(R.id.photoViewPager)
    PhotoViewPager photoViewPager;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.homeButton)
    ImageButton homeButton;

    @BindView(R.id.shareButton)
    ImageButton shareButton;

    @BindView(R.id.editButton)
    ImageButton editButton;

    @BindView(R.id.deleteButton)
    ImageButton deleteButton;

    @BindView(R.id.buttonLayer)
    LinearLayout buttonLayer;

    @BindView(R.id.no_item)
    TextView noItemView;

    private Uri outputUri;

    static {
        fixHelper.fixfunc(new int[]{1202, 1203, 1204, 1205, 1206, 1207, 1208, 1209, 1210, 1211, 1212});
    }

    /**
     * Static bridges that let the separate listener classes in this package read and change the
     * private state above.
     */
    static int access$4400(GalleryActivity activity) {
        return activity.currentIndex;
    }

    static int access$4900(GalleryActivity activity, int index) {
        activity.currentIndex = index;
        return index;
    }

    static List access$5800(GalleryActivity activity) {
        return activity.photos;
    }

    static boolean access$6600(GalleryActivity activity) {
        return activity.confirmingDelete;
    }

    static boolean access$6602(GalleryActivity activity, boolean confirmingDelete) {
        activity.confirmingDelete = confirmingDelete;
        return confirmingDelete;
    }

    static String access$6900(GalleryActivity activity) {
        return activity.filePath;
    }

    static void access$6700(GalleryActivity activity) {
        activity.showPhotos();
    }

    static PhotoPagerAdapter access$6800(GalleryActivity activity) {
        return activity.pagerAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // May be null; then the first folder and its first photo are shown.
        filePath = getIntent().getStringExtra("filePath");
        photos = new ArrayList<>();
        // Adapter and pager are set up before loading, so the list can be filled later without
        // rebinding.
        pagerAdapter = new PhotoPagerAdapter(this, photos);
        pagerAdapter.setOnViewTapListener(new GalleryViewTapListener(this));
        photoViewPager.setAdapter(pagerAdapter);
        photoViewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
        loadPhotos();
    }

    /**
     * Loads the photo folders in the background; GalleryDirectoryListener shows them.
     */
    private void loadPhotos() {
        // Asynchronous; photos keeps its old contents until the listener runs.
        PhotoDirectoryHelper.loadDirectories(this, new GalleryDirectoryListener(this));
    }

    /**
     * Index of the photo with this path, 0 when it is not there.
     */
    private int indexOf(String filePath) {
        for (int i = 0; i < photos.size(); i++) {
            // Exact match on the stored path; a null or missing path gives 0, the first photo.
            if (photos.get(i).getPath().equals(filePath)) {
                return i;
            }
        }
        return 0;
    }

    private Photo getCurrentPhoto() {
        // Null when there are no photos; onClick checks this before share, edit and delete.
        return photos.isEmpty() ? null : photos.get(currentIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, a cancelled one too, reloads below; only an OK result carrying a Uri changes
        // filePath.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            outputUri = data.getData();
            filePath = outputUri.getPath();
            // For a content Uri the path part is not a file path, so it is replaced by the DATA
            // column when the row is found; a file Uri's path is used as it is.
            if ("content".equals(outputUri.getScheme())) {
                Cursor cursor = getContentResolver().query(outputUri
                        , new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(0);
                }
                cursor.close();
            }
        }
        loadPhotos();
    }

    /**
     * Shows the loaded photos at filePath.
     */
    private void showPhotos() {
        // Runs after each load, so the pager jumps to filePath rather than staying on the old
        // page.
        currentIndex = indexOf(filePath);
        updateViews();
    }

    private int clampIndex(int rawIndex) {
        // Keeps the index within the list: after deleting the last of three photos, index 2
        // becomes 1; with an empty list, -1 becomes 0.
        return Math.max(0, Math.min(rawIndex, photos.size() - 1));
    }

    @OnClick({R.id.backButton, R.id.homeButton, R.id.shareButton
            , R.id.editButton, R.id.deleteButton})
    public void onClick(View source) {
        int id = source.getId();
        // Back and home work even with no photos; the other buttons need a current photo.
        if (id == R.id.backButton) {
            finish();
            return;
        }
        if (id == R.id.homeButton) {
            // CLEAR_TOP removes the activities above an existing CameraActivity in the task.
            startActivity(new Intent(this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return;
        }
        Photo photo = getCurrentPhoto();
        if (photo == null) {
            return;
        }
        if (id == R.id.shareButton) {
            // Shares by a MediaStore content Uri built from the photo's id, not by file path.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM
                    , ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.getId()));
            startActivity(Intent.createChooser(send, getString(R.string.gallery_share)));
        } else if (id == R.id.editButton) {
            // Remembered so the reload after editing returns to this photo even when the editor
            // gives back no Uri; any request code reloads on return.
            filePath = photo.getPath();
            startActivityForResult(new Intent(this, PhotoEdit02Activity.class)
                    .setData(Uri.fromFile(new File(filePath))), 1);
        } else if (!confirmingDelete) {
            // Set before the dialog shows so a second tap cannot open another one;
            // GalleryDismissListener clears it when the dialog closes by either button.
            confirmingDelete = true;
            new AlertDialog.Builder(this).setMessage(R.string.gallery_delete_confirm)
                    .setPositiveButton(android.R.string.ok, new GalleryDeleteDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, new GalleryDialogClickListener(this))
                    .setOnDismissListener(new GalleryDismissListener(this))
                    .show();
        }
    }

    /**
     * Deletes the current photo (file and MediaStore row) and shows the next one.
     */
    public void deleteCurrentPhoto() {
        // Assumes a current photo; onClick only opens the dialog when there is one.
        Photo photo = getCurrentPhoto();
        // The file delete's result is not checked; the MediaStore row is removed by id either way.
        new File(photo.getPath()).delete();
        getContentResolver().delete(ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.getId()), null, null);
        photos.remove(currentIndex);
        // The index now points at the next photo, or at the new last one when the last was
        // removed.
        currentIndex = clampIndex(currentIndex);
        updateViews();
    }

    private void updateViews() {
        // The adapter is told first so the pager knows the new count before the index is set;
        // false jumps without scrolling.
        pagerAdapter.notifyDataSetChanged();
        photoViewPager.setCurrentItem(currentIndex, false);
        // The empty-list text shows only when no photos remain.
        noItemView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
