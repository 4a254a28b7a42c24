/*
 * Feeds a grid of picture cells from a list of path strings, plus one trailing "add" cell while
 * the list holds fewer entries than the limit given to the constructor. Each picture cell loads
 * its string with Glide, showing a placeholder first. Its delete button removes that entry from
 * the list in place and redraws the grid. Clicks on any cell, picture or add, go to the single
 * OnImageClicke listener with the cell's position. That listener must be set before cells are
 * clicked, and it can tell the add cell by position equal to the list size.
 */
package com.evvelia.kww.fragment.dealer.publishcomment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.utils.BitmapHelp;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mPictures;
    private OnImageClicke onImageClicke;

    public interface OnImageClicke {
        void onImageClicke(int position);
    }
    public void setOnImageClicke(OnImageClicke onImageClicke) {
        this.onImageClicke = onImageClicke;
    }

    // One extra cell for the "add" button until the limit is reached
    @Override
    public int getCount() {
        // Example with limit 9: three paths give four cells, the last being the add cell at
        // position 3; nine or more paths give exactly that many cells and no add cell.
        return mPictures.size() >= mNums ? mPictures.size() : mPictures.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mPictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Swaps in the given list reference rather than copying it, so later changes to that list show
     * up on the next redraw, which is also triggered here.
     */
    public void setData(List<String> paths){
        this.mPictures = paths;
        this.notifyDataSetChanged();
    }
    /**
     * Maximum number of picture cells; once the list reaches it, getCount stops offering the add
     * cell.
     */
    private int mNums;

    public PhotoAdapter(List<String> mPictures, int limit, Context mContext) {
        this.mPictures = mPictures;
        this.mContext = mContext;
        mNums = limit;
    }

    /**
     * Caches a row's child views on the row's tag, so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        ImageView iv_icon,framelayout_add_pic,ivDelete;
        RelativeLayout rlImg,rlAddView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_picture, parent, false);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iconImageView);

            holder.rlImg= (RelativeLayout) convertView.findViewById(R.id.rl_iv);
            holder.rlAddView= (RelativeLayout) convertView.findViewById(R.id.rl_add_view);
            holder.framelayout_add_pic = (ImageView) convertView.findViewById(R.id.framelayout_add_pic);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both layouts are set explicitly each time because a recycled row may have shown the
        // other kind of cell before.
        if (position == mPictures.size()) {
            holder.rlImg.setVisibility(View.GONE);
            holder.rlAddView.setVisibility(View.VISIBLE);
        } else {
            holder.rlImg.setVisibility(View.VISIBLE);
            holder.rlAddView.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.car);
            Glide.with(mContext).load(mPictures.get(position)).apply(options).into(holder.iv_icon);
            // Removes straight from the backing list, which in the comment screen is the same list
            // the activity uploads into and submits.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPictures.remove(position);
                    notifyDataSetChanged();
                }
            });
        }


        // Set on every bind so the captured position matches the row currently shown, including
        // the add cell.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClicke.onImageClicke(position);
            }
        });

        return convertView;
    }

    /**
     * Decodes a reduced bitmap off the main thread from the path held in the ImageView's tag, then
     * sets it on that view on the main thread; the tag must hold the path before execute is
     * called.
     */
    class GetBitmapTask extends AsyncTask<ImageView, Void, ImageView> {
        Bitmap bitmap = null;
        ImageView view = null;
        @Override
        protected ImageView doInBackground(ImageView... image) {
            this.view = image[0];
            this.bitmap = BitmapHelp.getSmallBitmap(this.view.getTag().toString());
            return this.view;
        }

        @Override
        protected void onPostExecute(ImageView result) {
            result.setImageBitmap(bitmap);
            super.onPostExecute(result);
        }
    }

}
