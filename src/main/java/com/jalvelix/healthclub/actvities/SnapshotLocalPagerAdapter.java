/*
 * Pager adapter that shows local image files as zoomable photo pages, one page per path. Each page
 * is built on demand and loaded from disk with Picasso, and the page view itself is the key object
 * returned to the pager. Removing a path notifies the pager, and getItemPosition makes it rebuild
 * every page after any change. Pages are looked up by index through clampIndex, which keeps reads
 * and removals inside the list.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class SnapshotLocalPagerAdapter
        extends PagerAdapter
{
    /**
     * Starts empty so getCount is 0 until setPhotoPaths supplies a list.
     */
    List<String> photoPaths = new ArrayList();

    public SnapshotLocalPagerAdapter()
    {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return createPage(container, position);
    }

    @Override
    public int getCount()
    {
        return photoPaths.size();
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
        // Page titles are the raw file paths.
        return photoPaths.get(position);
    }

    @Override
    public int getItemPosition(Object object)
    {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and rebuilt against the shortened list instead of keeping stale positions.
        return -2;
    }

    public View createPage(ViewGroup container, int position)
    {
        Context context = container.getContext();
        PhotoView photoView = new PhotoView(context);
        String url = photoPaths.get(position);
        Picasso.with(context).load(new File(url)).into(photoView);
        // -1 is MATCH_PARENT for width and height, so the photo fills the pager page.
        container.addView(photoView, -1, -1);

        return photoView;
    }

    public void setPhotoPaths(List<String> paths)
    {
        // A null list is ignored and the current paths stay; a non-null list is stored as the same
        // object, so later changes by the caller show up here.
        if (paths != null)
        {
            photoPaths = paths;
        }
    }

    /**
     * Returns false and changes nothing when there are no paths; otherwise removes the clamped
     * position, notifies the pager and returns true.
     */
    public boolean removePage(int position)
    {
        boolean success = false;

        if (!photoPaths.isEmpty())
        {
            position = clampIndex(position);
            photoPaths.remove(position);
            notifyDataSetChanged();
            success = true;
        }

        return success;
    }

    /**
     * Pins an index into 0..size-1, e.g. with three paths -1 becomes 0 and 5 becomes 2.
     */
    private int clampIndex(int index)
    {
        int min = 0;
        int max = photoPaths.size() - 1;
        index = Math.max(index, min);
        index = Math.min(index, max);

        return index;
    }

    /**
     * The position is clamped first, so an index past either end returns the first or last path.
     */
    public String getPhotoPath(int position)
    {
        position = clampIndex(position);

        return photoPaths.get(position);
    }
}
