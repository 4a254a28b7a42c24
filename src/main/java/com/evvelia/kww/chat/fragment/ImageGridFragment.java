/*
 * Lists the paths of all images in the device media store, newest first, in a grid of thumbnails.
 * A tap hands the chosen path back as the activity result and closes the host activity.
 * onCreateView fills imagePaths from the media store before the adapter is set, and both the
 * adapter and the click handler read positions from that same list.
 */
package com.evvelia.kww.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机里的所有图片，点一张就把它的路径（path）返回给聊天页面
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Shared by the adapter and onItemClick; a grid position is an index into this list.
     */
    private List<String> imagePaths = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
        GridView gridView = view.findViewById(R.id.image_grid_view);
        // The query runs on the calling thread while the view is being created. If it yields
        // nothing, the empty view set next is shown in place of the grid.
        loadImages();
        gridView.setEmptyView(view.findViewById(R.id.image_grid_empty));
        gridView.setAdapter(new ImageAdapter());
        gridView.setOnItemClickListener(this);
        return view;
    }

    /**
     * 最新的在前
     */
    private void loadImages() {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query may return null; the list then stays as it is and the grid can fall back to
        // the empty view.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Index 0 is the DATA column, the only one requested in the projection.
                imagePaths.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("path", imagePaths.get(position));
        // The host activity must have been started for a result to receive the path under the
        // extra key path.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public String getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(parent.getContext(), 110)));
            }
            Glide.with(ImageGridFragment.this).load(new File(imagePaths.get(position))).into(imageView);
            return imageView;
        }
    }
}
