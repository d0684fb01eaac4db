/*
 * Fills the activity's avatar row with up to six circular user images the first time the row is
 * about to be drawn. The square side for each image is computed from the row's measured width and
 * also written back into the activity's pendingOffset field. The work runs as a pre-draw callback
 * because the width is only known once layout has measured the row. The drawn flag makes every
 * later pass a no-op.
 */
package com.jalvelix.healthclub.actvities;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.StringUtils;

// Referenced classes of package com.jalvelix.healthclub.actvities:
//            UserInfoActivity

class AvatarPreDrawListener
    implements android.view.ViewTreeObserver.OnPreDrawListener
{

    /**
     * The users list is held as given and read on the first pre-draw pass; a null or empty list
     * leaves the row empty after it is cleared.
     */
    AvatarPreDrawListener(UserInfoActivity userInfoActivity, List users)
    {
        drawn = false;
        activity = userInfoActivity;
        faces = users;
    }

    @Override
    public boolean onPreDraw()
    {
        boolean flag = true;
        if (!drawn)
        {
            // The measured width is zero before layout, which is why this runs in onPreDraw rather
            // than when the listener is built.
            int rowWidth = activity.llUserAvatar.getMeasuredWidth();
            // Six equal slots share the width left after six margins, e.g. width 660 and margin 10
            // give (660 - 60) / 6 = 100 pixels per side.
            activity.pendingOffset = (rowWidth - activity.margin * 6) / 6;
            // Clearing first keeps the row from holding both old and new images.
            activity.llUserAvatar.removeAllViews();
            if (faces != null && faces.size() > 0)
            {
                int count = faces.size();
                // Users beyond the sixth get no image.
                if (count >= 6)
                    count = 6;
                for (int k = 0; k < count; k++)
                {
                    CircleImageView circleimageview = new CircleImageView(activity);
                    android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(activity.pendingOffset, activity.pendingOffset);
                    // The first image sits flush left, so only the gaps between images take the
                    // margin.
                    if (k == 0)
                        layoutparams.leftMargin = 0;
                    else
                        layoutparams.leftMargin = activity.margin;
                    circleimageview.setLayoutParams(layoutparams);
                    activity.llUserAvatar.addView(circleimageview);
                    User user = (User)faces.get(k);
                    // A user without a face URL still gets an empty circle in the row; when there
                    // is a URL it is also stored as the view's tag.
                    if (StringUtils.isNotEmpty(user.getFaceUrl()))
                    {
                        Picasso.with(activity).load(user.getFaceUrl()).noFade().into(circleimageview);
                        circleimageview.setTag(user.getFaceUrl());
                    }
                }

            }
            // Set only after the row is built, so the avatar row is filled at most once per
            // listener.
            drawn = flag;
        }
        // Returning true lets every draw pass go ahead, including the one that triggered the
        // filling.
        return flag;
    }

    final List faces;
    private boolean drawn;
    final UserInfoActivity activity;
}
