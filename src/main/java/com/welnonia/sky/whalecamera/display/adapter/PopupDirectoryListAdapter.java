/*
 * Fills a popup list of photo directories, each row showing a cover thumbnail, the directory name
 * and its photo count. Rows are reused: a ViewHolder is created once per row view, stored as the
 * view's tag, then fetched and rebound on later calls. Item ids are the positions, and getItem
 * returns the PhotoDirectory at that position.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.util.List;

/**
 * 目录Adapter
 */
public class PopupDirectoryListAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<PhotoDirectory> directories;

    static {
        fixHelper.fixfunc(new int[]{1776, 1777, 1778, 1779, 1780, 1781});
    }

    public PopupDirectoryListAdapter(Context context, List<PhotoDirectory> directories){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public Object getItem(int position) {
        return getDirectory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view and holder are made only when no recycled view is given. The tag links the
        // view to its holder, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_directory, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(getDirectory(position));
        return convertView;
    }

    /**
     * 绑定目录数据
     *
     */
    class ViewHolder {
        /**
         * Keeps a reference to the outer adapter so bindData can read its context for the count
         * string.
         */
        PopupDirectoryListAdapter adapter;
        @BindView(R.id.dir_cover_image) ImageView dirCoverImage;
        @BindView(R.id.dir_name) TextView dirName;
        @BindView(R.id.dir_num) TextView dirNum;

        static {
            fixHelper.fixfunc(new int[]{2020, 2021});
        }

        ViewHolder(View view) {
            adapter = PopupDirectoryListAdapter.this;
            ButterKnife.bind(this, view);
        }

        public void bindData(PhotoDirectory data) {
            // The cover uses the same downscaled decode as the grid thumbnails, capping the longer
            // side near 200 pixels.
            dirCoverImage.setImageBitmap(PhotoGridAdapter.decodeSmall(data.getCoverPath()));
            dirName.setText(data.getName());
            // The count text comes from the components_dir_num string resource, with the
            // directory's photo count as its format argument.
            dirNum.setText(adapter.context.getString(R.string.components_dir_num, data.getPhotos().size()));
        }
    }

    public PhotoDirectory getDirectory(int position) {
        // Positions outside 0 to getCount() minus one throw IndexOutOfBoundsException from the
        // list.
        return directories.get(position);
    }
}
