/*
 * Photo editor screen that keeps each applied tool result as a step in an undo history of JPEG
 * files in the cache. A tool button loads the current bitmap into that tool's layout and enters
 * tool mode. Done makes the layout apply, and its callback comes back through showBitmap, which
 * returns to main mode and writes the result with a SaveTask; onSaveResult then appends the
 * history node. Undo removes the last node, deletes its file and reloads the previous step with
 * BitmapLoadTask. Save and share write a new JPEG to the public pictures folder, one at a time
 * under savingFlag.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.base.BaseActivity;
import com.welnonia.sky.whalecamera.model.LinkNode;
import com.welnonia.sky.whalecamera.photo.widget.AdjustImageLayout;
import com.welnonia.sky.whalecamera.photo.widget.CropImageLayout;
import com.welnonia.sky.whalecamera.photo.widget.FilterImageLayout;
import com.welnonia.sky.whalecamera.photo.widget.StickerImageLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class PhotoEdit02Activity extends BaseActivity implements View.OnClickListener, BitmapLoadTask.LoadCallback, SaveTask.SaveCallback {

    private LinearLayout toolbar;

    private ImageButton filterButton;
    private ImageButton cropButton;
    private ImageButton adjustButton;
    private ImageButton stickerButton;

    private ImageButton undoButton;
    private RelativeLayout mainPanel;
    private ImageView previewImage;
    private ImageView overlayImage;
    private Button saveButton;
    private Button shareButton;

    private CropImageLayout cropLayout;

    private RelativeLayout adjustPanel;
    private AdjustImageLayout adjustLayout;

    private FilterImageLayout filterLayout;

    private StickerImageLayout stickerLayout;

    private Button backButton;
    private Button doneButton;

    /**
     * Current tip of the history chain: the root holds the Uri of the opened photo, and each later
     * node holds the cache file of one applied edit.
     */
    private LinkNode<Uri> historyNode;

    /**
     * Bitmap shown in the preview and given to the tools: the latest loaded step or tool result.
     */
    private Bitmap editedBitmap;
    /**
     * First bitmap loaded, kept for the before/after overlay; only onLoadResult sets it, and only
     * while it is still null.
     */
    private Bitmap originalBitmap;

    private WeakReference<BitmapLoadTask> loadTaskRef;
    private WeakReference<SaveTask> saveTaskRef;
    /**
     * Set from a save or share press until the write fails or the media scan completes, so
     * repeated presses are ignored in between.
     */
    private AtomicBoolean savingFlag;

    // Method bodies are registered at runtime by the hot-fix library
    static {
        fixHelper.fixfunc(new int[]{1074, 1075, 1076, 1077, 1078, 1079, 1080, 1081, 1082, 1083, 1084, 1085, 1086, 1087,
                1088, 1089, 1090, 1091});
    }

    public PhotoEdit02Activity() {
    }

    /**
     * The static access$ helpers down to access$7200 read or write private state of the given
     * activity for the PhotoEdit02Activity$ listener classes; this one replaces editedBitmap and
     * returns the same bitmap.
     */
    static Bitmap access$4400(PhotoEdit02Activity activity, Bitmap bitmap) {
        activity.editedBitmap = bitmap;
        return bitmap;
    }

    static CropImageLayout access$4900(PhotoEdit02Activity activity) {
        return activity.cropLayout;
    }

    static RelativeLayout access$5800(PhotoEdit02Activity activity) {
        return activity.adjustPanel;
    }

    /**
     * Entry point for the tool callbacks; showBitmap expects tool mode when it is called.
     */
    static void access$6600(PhotoEdit02Activity activity, Bitmap bitmap) {
        activity.showBitmap(bitmap);
    }

    static ImageView access$6700(PhotoEdit02Activity activity) {
        return activity.overlayImage;
    }

    static AtomicBoolean access$6800(PhotoEdit02Activity activity) {
        return activity.savingFlag;
    }

    static AdjustImageLayout access$6900(PhotoEdit02Activity activity) {
        return activity.adjustLayout;
    }

    static FilterImageLayout access$7000(PhotoEdit02Activity activity) {
        return activity.filterLayout;
    }

    static StickerImageLayout access$7100(PhotoEdit02Activity activity) {
        return activity.stickerLayout;
    }

    static ImageView access$7200(PhotoEdit02Activity activity) {
        return activity.previewImage;
    }

    /**
     * Turns a plain file path into a file Uri; a null path stays null.
     */
    private Uri pathToUri(String filepath) {
        return filepath == null ? null : Uri.fromFile(new File(filepath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        initViews();
        setupListeners();
        savingFlag = new AtomicBoolean();
        // The photo comes from the intent's data Uri, or else from a file path in the "path"
        // extra.
        Uri uri = getIntent().getData();
        if (uri == null) {
            uri = pathToUri(getIntent().getStringExtra("path"));
        }
        // The root holds the photo as opened, and undo never deletes it: undo only unlinks a node
        // from its parent, and the root has none.
        EditNode root = new EditNode();
        root.activity = this;
        root.data = uri;
        historyNode = root;
        displayImage(uri);
    }

    private void initViews() {
        toolbar = findViewById(R.id.editor_toolbar);
        filterButton = findViewById(R.id.editor_filter_button);
        cropButton = findViewById(R.id.editor_crop_button);
        adjustButton = findViewById(R.id.editor_adjust_button);
        stickerButton = findViewById(R.id.editor_sticker_button);
        undoButton = findViewById(R.id.editor_undo);
        mainPanel = findViewById(R.id.editor_main_panel);
        previewImage = findViewById(R.id.editor_preview);
        overlayImage = findViewById(R.id.editor_overlay);
        saveButton = findViewById(R.id.editor_save);
        shareButton = findViewById(R.id.editor_share);
        cropLayout = findViewById(R.id.editor_crop_layout);
        adjustPanel = findViewById(R.id.editor_adjust_panel);
        adjustLayout = findViewById(R.id.editor_adjust_layout);
        filterLayout = findViewById(R.id.editor_filter_layout);
        stickerLayout = findViewById(R.id.editor_sticker_layout);
        backButton = findViewById(R.id.editor_back);
        doneButton = findViewById(R.id.editor_done);
    }

    private void setupListeners() {
        // One listener serves all nine buttons; onClick tells them apart by identity.
        for (View v : new View[]{filterButton, cropButton, adjustButton, stickerButton, undoButton, saveButton,
                shareButton, backButton, doneButton}) {
            v.setOnClickListener(this);
        }
        // Each tool layout reports its applied bitmap to its own callback, which hides that tool
        // and calls showBitmap.
        cropLayout.setCallback(new PhotoEdit02Activity$1(this));
        adjustLayout.setCallback(new PhotoEdit02Activity$3(this));
        filterLayout.setCallback(new PhotoEdit02Activity$4(this));
        stickerLayout.setCallback(new PhotoEdit02Activity$5(this));
        previewImage.setOnTouchListener(new PhotoEdit02Activity$6(this));
    }

    /**
     * Switches between the main mode (tools, undo, save, share, preview) and a tool's mode (back,
     * done, the tool's own layout).
     */
    private void switchMode() {
        // Toolbar visibility decides the current mode, so each call flips it; the tool layouts
        // themselves are shown by onClick and hidden by the tool callbacks or onBackPressed, not
        // here.
        int main = toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        int tool = main == View.VISIBLE ? View.GONE : View.VISIBLE;
        toolbar.setVisibility(main);
        undoButton.setVisibility(main);
        saveButton.setVisibility(main);
        shareButton.setVisibility(main);
        mainPanel.setVisibility(main);
        backButton.setVisibility(tool);
        doneButton.setVisibility(tool);
    }

    private void undo() {
        // The root has no parent, so undo at the first step does nothing.
        LinkNode<Uri> previous = historyNode.parent;
        if (previous == null) {
            return;
        }
        // Unlinks the current step and deletes its cache file through EditNode.deleteChildNode
        // before moving back.
        previous.deleteChildNode(historyNode);
        historyNode = previous;
        // The previous step loads asynchronously; the preview changes only when onLoadResult
        // arrives.
        displayImage(previous.data);
    }

    private void resetPreviewImage() {
        // The preview shows the current edit, while the overlay holds the original and appears
        // only during a touch on the preview.
        previewImage.setImageBitmap(editedBitmap);
        overlayImage.setImageBitmap(originalBitmap);
        // Undo is enabled only when the current step has a parent.
        undoButton.setEnabled(isEdited());
    }

    @Override
    public void onLoadResult(BitmapLoadTask.LoadResult result) {
        // Any load failure, at start or after an undo, closes the editor.
        if (result.error != null) {
            Toast.makeText(this, R.string.editor_load_failed, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        editedBitmap = result.bitmap;
        // Reloads after undo keep the first bitmap as the original.
        if (originalBitmap == null) {
            originalBitmap = result.bitmap;
        }
        resetPreviewImage();
    }

    public void displayImage(Uri uri) {
        // Each call starts a new task; the result arrives on the main thread in onLoadResult.
        BitmapLoadTask task = new BitmapLoadTask(this, uri, this);
        loadTaskRef = new WeakReference<>(task);
        task.execute();
    }

    private boolean isEdited() {
        return historyNode.parent != null;
    }

    /**
     * Shows a tool's result, back in the main mode, and writes it as the next step of the history
     * (onSaveResult adds the step).
     */
    private void showBitmap(Bitmap bitmap) {
        // The tool's bitmap is shown at once, before it is written to the cache.
        editedBitmap = bitmap;
        // Only the tool callbacks call this, while in tool mode, so this flip returns to main
        // mode.
        switchMode();
        resetPreviewImage();
        // no undo until this step is in the history
        undoButton.setEnabled(false);
        // Each step gets its own cache file, named by System.nanoTime so later steps do not
        // overwrite earlier ones; 100 is the highest JPEG quality.
        File file = new File(getCacheDir(), "edit_" + System.nanoTime() + ".jpg");
        // The activity itself is the callback here, which keeps these history writes apart from
        // the Save button's writes, reported to PhotoEdit02Activity$9.
        SaveTask task = new SaveTask(new SaveTask.SaveOptions(this).setBitmap(bitmap).setUri(Uri.fromFile(file))
                .setFormat(Bitmap.CompressFormat.JPEG).setQuality(100), this);
        saveTaskRef = new WeakReference<>(task);
        task.execute();
    }

    public boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onSaveResult(SaveTask.SaveResult result) {
        // A failed write adds no step; undo is reset to match the history, which still ends at the
        // previous step.
        if (result.error != null) {
            Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            undoButton.setEnabled(isEdited());
            return;
        }
        // generateLinkNode returns a new EditNode bound to the same activity; it becomes the child
        // of the tip and then the tip itself. Example: root, A, then saving B gives root, A, B
        // with historyNode at B.
        EditNode node = (EditNode) historyNode.generateLinkNode();
        node.data = result.uri;
        ((EditNode) historyNode).attach(node);
        historyNode = node;
        undoButton.setEnabled(true);
    }

    /**
     * Writes the image of the history step uri as a new JPEG file: an edit step's file (a JPEG) is
     * copied, the unedited photo is encoded from editedBitmap.
     */
    public boolean exportImage(Uri uri, File file) {
        // Every step after the root has a file Uri from showBitmap, so getPath gives the cache
        // file to copy.
        if (isEdited()) {
            return copyFile(new File(uri.getPath()), file);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // The unedited photo is encoded from the loaded bitmap, which BitmapLoadTask may have
            // subsampled, not from the source file.
            return editedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return false;
        }
    }

    private void scanFile(File file) {
        // Scans one file with its MIME type given as image/jpeg; the listener clears savingFlag
        // when the scan ends.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"},
                new PhotoEdit02Activity$8(this));
    }

    @Override
    public void onBackPressed() {
        // A hidden toolbar means a tool is open: Back closes every tool layout without applying it
        // and returns to main mode.
        if (toolbar.getVisibility() != View.VISIBLE) {
            cropLayout.setVisibility(View.GONE);
            adjustPanel.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            switchMode();
        } else if (isEdited()) {
            // In main mode with applied steps, Back asks before leaving; with none, it leaves at
            // once.
            new AlertDialog.Builder(this).setMessage(R.string.editor_discard_changes)
                    .setPositiveButton(R.string.editor_discard, new PhotoEdit02Activity$2(this))
                    .setNegativeButton(android.R.string.cancel, new PhotoEdit02Activity$10(this)).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Until the first bitmap has loaded, every button is ignored, so no tool can open on a
        // null bitmap.
        if (editedBitmap == null) {
            return;
        }
        View tool = null;
        if (v == cropButton) {
            // Each tool starts from the current edited bitmap.
            cropLayout.setImageBitmap(editedBitmap);
            tool = cropLayout;
        } else if (v == adjustButton) {
            adjustLayout.setImageBitmap(editedBitmap);
            // For adjust, the whole panel around the layout is shown, and PhotoEdit02Activity$3
            // hides that panel again.
            tool = adjustPanel;
        } else if (v == filterButton) {
            filterLayout.setImageBitmap(editedBitmap);
            tool = filterLayout;
        } else if (v == stickerButton) {
            stickerLayout.setImageBitmap(editedBitmap);
            // Groups arrive later through a loader; PhotoEdit02Activity$7 passes them to the
            // sticker layout.
            StickerGroup.loadGroups(this, new PhotoEdit02Activity$7(this));
            tool = stickerLayout;
        } else if (v == undoButton) {
            undo();
        } else if (v == backButton) {
            onBackPressed();
        } else if (v == doneButton) {
            // Done applies whichever tool is visible and falls back to stickers; the tool's
            // callback then leaves tool mode through showBitmap, so no switchMode happens here.
            if (cropLayout.getVisibility() == View.VISIBLE) {
                cropLayout.apply();
            } else if (adjustPanel.getVisibility() == View.VISIBLE) {
                adjustLayout.apply();
            } else if (filterLayout.getVisibility() == View.VISIBLE) {
                filterLayout.apply();
            } else {
                stickerLayout.apply();
            }
        } else if (savingFlag.compareAndSet(false, true)) {
            // save or share: a new JPEG in the pictures folder; the flag is cleared once it is scanned
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            // Save encodes the current bitmap at quality 95 on a background thread;
            // PhotoEdit02Activity$9 finishes the activity once the file is scanned.
            if (v == saveButton) {
                new SaveTask(new SaveTask.SaveOptions(this).setBitmap(editedBitmap).setUri(Uri.fromFile(file))
                        .setFormat(Bitmap.CompressFormat.JPEG).setQuality(95), new PhotoEdit02Activity$9(this, file))
                        .execute();
            } else if (exportImage(historyNode.data, file)) {
                // $8 sends it once it has its MediaStore Uri
                scanFile(file);
                // Share also sets the new file as the result but leaves the editor open.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            } else {
                // No scan runs after a failed export, so the flag must be cleared here.
                savingFlag.set(false);
                Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Tool buttons show their layout first, then switch to tool mode.
        if (tool != null) {
            tool.setVisibility(View.VISIBLE);
            switchMode();
        }
    }


    /**
     * History node that holds a step's Uri and the editor activity; each node links to at most one
     * child, so the history stays a single chain.
     */
    static class EditNode extends LinkNode<Uri> {
        PhotoEdit02Activity activity;

        static {
            fixHelper.fixfunc(new int[]{5756, 5757, 5758, 5759, 5760, 5761});
        }

        EditNode() {
        }

        @Override
        public LinkNode generateLinkNode() {
            // New nodes share this node's activity, so every node in one history refers to the
            // same editor.
            EditNode node = new EditNode();
            node.activity = activity;
            return node;
        }

        public EditNode duplicate() {
            EditNode node = (EditNode) generateLinkNode();
            node.data = data;
            return node;
        }

        /** Makes node the step after this one. */
        public void attach(EditNode node) {
            // Replaces any existing child without deleting its file; the editor only attaches at
            // the tip, whose child has been cleared.
            child = node;
            node.parent = this;
        }

        @Override
        /** Unlinks the step after this one and deletes its image file. */
        public void deleteChildNode(LinkNode<Uri> node) {
            // Does nothing unless node is this node's child.
            if (child == node) {
                child = null;
                node.parent = null;
                // Deletes by path, so the node's Uri must be a file Uri; every step after the root
                // has one.
                new File(node.data.getPath()).delete();
            }
        }

        @Override
        public void deleteParentNode(LinkNode<Uri> node) {
            // Mirror of deleteChildNode for the parent link, but it deletes no file.
            if (parent == node) {
                parent = null;
                node.child = null;
            }
        }
    }

}
