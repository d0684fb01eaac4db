/*
 * Lists the races of the user passed in as JSON, under that user's avatar and nickname. Each load
 * asks the settings API for 20 races starting at offset for that user and hands the call to
 * RaceListTask along with this activity. Pulling down resets offset to 0 before loading; pulling
 * up loads again from the current offset. As the adapter's join handler, the activity opens the
 * invite statement for the chosen race.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.RaceJoinHandler;
import com.jalvelix.healthclub.adapters.RaceTimeListAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The open races of one user (a coach or a stranger), pulled in pages of 20; join opens the race's statement.
 */
public class RaceTimeActivity extends BaseActivity implements RaceJoinHandler, SwipyRefreshLayout.OnRefreshListener {
    /** The user whose races are shown. */
    User race;
    /** Row offset of the next page; 0 reloads. */
    int offset;
    RaceTimeListAdapter adapter;
    SwipyRefreshLayout refreshLayout;

    public static void start(Context context, User user) {
        Intent intent = new Intent(context, RaceTimeActivity.class);
        intent.putExtra(AppConstants.USER, GsonUtils.toJson2(user));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_race_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        // The AppConstants.USER extra must hold the user JSON written by start.
        race = GsonUtils.fromJson3(getIntent().getStringExtra(AppConstants.USER), User.class);
        CircleImageView avatar = (CircleImageView) findViewById(R.id.avatar);
        // With no face URL, the layout's default avatar stays.
        if (StringUtils.isNotEmpty(race.getFaceUrl())) {
            Picasso.with(this).load(race.getFaceUrl()).noFade().into(avatar);
        }
        avatar.setOnClickListener(new RacePhotoClickListener(this));
        ((TextView) findViewById(R.id.name)).setText(race.getNickName());
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.refresh_layout);
        // BOTH lets one listener handle both pull-down and pull-up; onRefresh tells them apart by
        // direction.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this);
        adapter = new RaceTimeListAdapter(this);
        adapter.setJoinHandler(this);
        ((ListView) findViewById(R.id.race_list)).setAdapter(adapter);
        loadRaces();
    }

    void loadRaces() {
        // The third argument limits the list to the races of the shown user's id.
        new RaceListTask(this, this).execute(RetrofitClient.getSettingsApi().getUserRaceList(offset, 20, race.getId()));
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            offset = 0;
        }
        // Any direction other than TOP keeps offset, so the request continues from the row it
        // points at.
        loadRaces();
    }

    @Override
    public void onJoin(Race item, int position) {
        Intent intent = new Intent(this, InviteStatementActivity.class);
        intent.putExtra("RACE", GsonUtils.toJson2(item));
        intent.putExtra("INVITECODE", item.getInviteCode());
        // The statement screen gets the race JSON, its invite code as a separate extra, and the
        // shown user under EXTRA_USER, a different key from the USER key that start uses.
        intent.putExtra(AppConstants.EXTRA_USER, GsonUtils.toJson2(race));
        startActivity(intent);
    }
}
