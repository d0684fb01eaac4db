package com.jalvelix.healthclub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Users to race with (coaches or strangers): avatar, name, zodiac and level. setRefresh(true) makes the next
 * addItems replace the list.
 */
public class SpecialtyListAdapter extends BaseAdapter {
    final BaseActivity activity;
    final List<User> users = new ArrayList<>();
    boolean refresh;

    public SpecialtyListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void addItems(List<User> list) {
        if (refresh) {
            users.clear();
            refresh = false;
        }
        if (list != null) {
            users.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialty_list, parent, false);
        }
        User user = getItem(position);
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.avatar);
        if (StringUtils.isNotEmpty(user.getFaceUrl())) {
            Picasso.with(activity).load(user.getFaceUrl()).noFade().into(avatar);
        } else {
            avatar.setImageResource(R.drawable.default_user_avatar);
        }
        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(user.getNickName());
        name.setSelected(user.isFemale());
        ((TextView) view.findViewById(R.id.tv_constellation)).setText(PractiseResources.getZodiacSign(user.getBirthday()));
        return view;
    }
}
