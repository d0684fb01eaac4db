/*
 * Pager adapter that shows remote exercise snapshots as zoomable photo pages, one page per
 * ExerciseSnapshot. Each page loads its snapshot URL with Picasso, and the page view itself is the
 * key object returned to the pager. The snapshot time serves as the page title and the action name
 * can be read per position. Removing a snapshot notifies the pager, and getItemPosition makes it
 * rebuild all pages; clampIndex keeps reads and removals inside the list.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import com.jalvelix.healthclub.model.ExerciseSnapshot;

public class SnapshotPagerAdapter
        extends PagerAdapter
{
    /**
     * Starts empty so getCount is 0 until setSnapshots supplies a list.
     */
    List<ExerciseSnapshot> snapshots = new ArrayList();

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return createPage(container, position);
    }

    @Override
    public int getCount()
    {
        return snapshots.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The object handed back by instantiateItem is the page view, so identity is the match.
        return (view == object);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // The snapshot time is used as the page title.
        return snapshots.get(position).snapshotTime;
    }

    public CharSequence getActionName(int position)
    {
        // Unlike getSnapshotUrl this does not clamp, so the position must already be in range.
        return snapshots.get(position).actionName;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and rebuilt against the current list instead of keeping stale positions.
        return -2;
    }

    public View createPage(ViewGroup container, int position)
    {
        Context context = container.getContext();
        PhotoView photoView = new PhotoView(context);
        String url = snapshots.get(position).snapshotUrl;
        Picasso.with(context).load(url).into(photoView);
        // -1 is MATCH_PARENT for width and height, so the photo fills the pager page.
        container.addView(photoView, -1, -1);

        return photoView;
    }

    public void setSnapshots(List<ExerciseSnapshot> ss)
    {
        // A null list is ignored and the current snapshots stay; a non-null list is stored as the
        // same object, not a copy.
        if (ss != null)
        {
            snapshots = ss;
        }
    }

    public List<ExerciseSnapshot> getSnapshots()
    {
        // Returns the live list, so callers that change it change the adapter's data without a
        // notify.
        return snapshots;
    }

    /**
     * Returns false and changes nothing when the list is empty; otherwise removes the clamped
     * position, notifies the pager and returns true.
     */
    public boolean removeSnapshot(int position)
    {
        boolean success = false;

        if (!snapshots.isEmpty())
        {
            position = clampIndex(position);
            snapshots.remove(position);
            notifyDataSetChanged();
            success = true;
        }

        return success;
    }

    /**
     * Pins an index into 0..size-1, e.g. with four snapshots -2 becomes 0 and 9 becomes 3.
     */
    private int clampIndex(int index)
    {
        int min = 0;
        int max = snapshots.size() - 1;
        index = Math.max(index, min);
        index = Math.min(index, max);

        return index;
    }

    public String getSnapshotUrl(int position)
    {
        position = clampIndex(position);

        return snapshots.get(position).snapshotUrl;
    }
}
