/*
 * Each row is its inflated layout, used as its own holder. bindItem loads the avatar with Picasso
 * from the face URL, or falls back to the default drawable. It sets the nickname and marks it
 * selected for female users, and shows the zodiac sign worked out from the birthday.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Users to race with (coaches or strangers): avatar, name, zodiac and level. setRefresh(true) makes the next
 * addItems replace the list.
 */
public class SpecialtyListAdapter extends BaseListAdapter<User, View> {
    /**
     * Kept as the Picasso context for avatar loads.
     */
    final BaseActivity activity;

    public SpecialtyListAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.item_specialty_list, parent, false);
    }

    @Override
    public View createViewHolder(View convertView, int position) {
        return convertView;
    }

    @Override
    public void bindItem(Context context, View view, User user, int position) {
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.avatar);
        // Both branches set the avatar; with no URL the default drawable is used.
        if (StringUtils.isNotEmpty(user.getFaceUrl())) {
            Picasso.with(activity).load(user.getFaceUrl()).noFade().into(avatar);
        } else {
            avatar.setImageResource(R.drawable.default_user_avatar);
        }
        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(user.getNickName());
        // The selected state follows isFemale, so it is reset to false for other users when a row
        // is reused.
        name.setSelected(user.isFemale());
        ((TextView) view.findViewById(R.id.tv_constellation)).setText(PractiseResources.getZodiacSign(user.getBirthday()));
    }
}
