/*
 * Puts header rows in front of an adapter's items by wrapping that adapter. The wrapper reserves
 * one full row of cells per header, maps every later position back to the wrapped adapter, and
 * passes the wrapped adapter's change events on to the grid. The row width comes from the grid's
 * column count, which onMeasure copies into the wrapper after each measure, and each header is
 * measured to the grid's inner width.
 */
package com.cynelio.worldplay.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above its items. Each header fills a whole row: its first cell holds
 * the header stretched to the grid's width and the other cells of that row stay empty. Headers
 * must be added before setAdapter.
 */
public class HeaderGridView extends GridView {
    private List<View> mHeaderViews = new ArrayList<>();
    private HeaderViewGridAdapter mHeaderAdapter;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View v) {
        // The wrapper, not v, is what gets stored and later returned as the header cell.
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(v);
        mHeaderViews.add(container);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Headers added after this call do not appear until setAdapter is called again; with no
        // headers the adapter is used unwrapped and no column count is tracked.
        if (mHeaderViews.size() > 0) {
            mHeaderAdapter = new HeaderViewGridAdapter(adapter);
            super.setAdapter(mHeaderAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only once the grid has been measured.
        if (mHeaderAdapter != null) {
            // The wrapper divides positions by this count, so it is held at 1 or more.
            mHeaderAdapter.setNumColumns(Math.max(1, getNumColumns()));
        }
    }

    /**
     * Takes the grid's full inner width whatever width its cell offers.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Example: a 720px grid with 16px padding on each side gives each header an exact
            // width of 688px.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private static class FillerView extends View {
        private final View mHeader;

        FillerView(Context context, View header) {
            super(context);
            mHeader = header;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is whatever the cell offers; height copies the header's last measured height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeader.getMeasuredHeight());
        }
    }

    private class HeaderViewGridAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;
        private int mNumColumns = 1;

        HeaderViewGridAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            if (adapter != null) {
                // Passing on the wrapped adapter's notifications makes the grid refresh when the
                // item data changes.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        notifyDataSetInvalidated();
                    }
                });
            }
        }

        void setNumColumns(int numColumns) {
            // Notifies only on a real change, because onMeasure calls this on every measure and
            // each notification leads to another layout.
            if (mNumColumns != numColumns) {
                mNumColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        private int headerCells() {
            // Example: 2 headers and 3 columns reserve 6 cells, positions 0 to 5.
            return mHeaderViews.size() * mNumColumns;
        }

        @Override
        public int getCount() {
            return headerCells() + (mAdapter == null ? 0 : mAdapter.getCount());
        }

        @Override
        public Object getItem(int position) {
            if (position < headerCells()) {
                return null;
            }
            // Later positions shift down by the header cells: with 6 header cells, position 7 is
            // wrapped item 1.
            return mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            if (position < headerCells()) {
                return -1;
            }
            return mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter != null && mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because the header cells are disabled, even when every wrapped item is
            // enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter == null ? 1 : mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCells()) {
                // Header cells get AdapterView's header/footer type, which is kept apart from the
                // wrapped adapter's own types, so a header is never handed back as a convertView
                // for an item.
                return ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return mAdapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerCells()) {
                // Example with 3 columns: position 4 is in row 1, so it belongs to header 1, and 4
                // % 3 = 1 makes it a filler rather than the header.
                View header = mHeaderViews.get(position / mNumColumns);
                if (position % mNumColumns == 0) {
                    return header;
                }
                // The rest of a header row: empty cells as tall as the header, since the grid
                // takes a row's height from its last cell.
                View filler = new FillerView(parent.getContext(), header);
                filler.setVisibility(INVISIBLE);
                return filler;
            }
            return mAdapter.getView(position - headerCells(), convertView, parent);
        }
    }
}
