/*
 * ViewHolder.get either inflates a new row, whose holder sets itself as the row's tag, or returns
 * the holder stored on a recycled row. getView caches each findViewById result by id in a
 * SparseArray, and the setters all look their views up through it.
 */
package com.cynelio.worldplay.view.photoGallery;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Holds one inflated row and the views looked up in it, kept as the row's tag so a recycled row
 * is reused.
 */
public class ViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.mViews = new SparseArray<View>();
        // Inflating against the parent without attaching applies its layout params; the adapter
        // attaches the row.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Any recycled row must carry a holder from this class as its tag, or the cast fails.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null lookup is stored but still fails this check, so an id absent from the row is
        // searched again every time.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
    }

    /**
     * Loads the image file at this path into the ImageView, cut to fill it.
     */
    public void setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // The path is read as a local file; fit() waits for the view's laid-out size and loads at
        // that size.
        Picasso.with(mConvertView.getContext()).load(new File(url)).fit().centerCrop().into(view);
    }

    public void setImageVisbile(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
    }

    public void setImageGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
    }
}
