/*
 * Pager over the exercise snapshots of one daily record. start serializes the UserExerciseDaily
 * with the page to open and a list position. onCreate decodes it into SnapshotPagerAdapter, shows
 * the page's title and action name, and shows share and trash only to the record's owner. Sharing
 * passes the current snapshot's URL to WeChatShare from a context menu, trash confirms through
 * PreviewDeleteCallback, and deleteSnapshot sends the delete request through
 * PreviewRemoveCallback. When the screen is destroyed, the adapter's snapshot list is posted on
 * the bus with the list position it arrived with.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExerciseSnapshot;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.event.PagedItems;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.util.WeChatShare;
import com.jalvelix.healthclub.widget.DuleViewPager;

import java.util.List;

import retrofit.Call;

public class SnapshotPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.snapshot_view_pager)
    DuleViewPager snapshotPager;
    @InjectView(R.id.snapshot_date)
    TextView snapshotDate;
    @InjectView(R.id.snapshotFileName)
    TextView snapshotFileName;
    @InjectView(R.id.btn_share)
    ImageButton btnShare;
    @InjectView(R.id.btn_trash)
    ImageButton btnTrash;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    int selectedPos;
    int itemPosition;
    SnapshotPagerAdapter pagerAdapter;
    UserExerciseDaily snapshot;

    /**
     * realPos travels as POSITION and is only handed back in the onDestroy event; selectedIndex
     * picks the first page shown.
     */
    public static void start(Context context, UserExerciseDaily practiseData, int selectedIndex,int realPos) {
        Intent intent = new Intent(context, SnapshotPreviewActivity.class);
        intent.putExtra("SELECTED_POS", selectedIndex);
        intent.putExtra("PRACTISE_DATA", GsonUtils.toJson2(practiseData));
        intent.putExtra("POSITION",realPos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snapshot_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        setStatusBarColor(R.color.primary_dark);

        pagerAdapter = new SnapshotPagerAdapter();
        // Both extras default to 0 when absent.
        itemPosition=getIntent().getIntExtra("POSITION",0);
        selectedPos = getIntent().getIntExtra("SELECTED_POS", 0);
        String json = getIntent().getStringExtra("PRACTISE_DATA");

        // When the JSON is empty or decodes to null, snapshot stays null, no snapshots are set and
        // both buttons keep their visibility from the layout.
        if (StringUtils.isNotEmpty(json)) {
            snapshot = GsonUtils.fromJson3(json, UserExerciseDaily.class);
            if (snapshot != null) {
                List<ExerciseSnapshot> snapshotList = snapshot.getUserExerciseSnapshotList();
                pagerAdapter.setSnapshots(snapshotList);
                // only the owner of the snapshots may share or delete them
                boolean isMySnapshot = UserSession.getCurrentUserId().equals(snapshot.getUserId());
                btnShare.setVisibility(isMySnapshot ? View.VISIBLE : View.GONE);
                btnTrash.setVisibility(isMySnapshot ? View.VISIBLE : View.GONE);
            }
        }
        snapshotPager.setAdapter(pagerAdapter);
        snapshotPager.setCurrentItem(selectedPos);
        snapshotPager.addOnPageChangeListener(this);

        // The labels are filled once here for the starting page; onPageSelected refreshes them as
        // the user swipes.
        snapshotDate.setText(pagerAdapter.getPageTitle(selectedPos));
        // Registering the share button is what lets share's showContextMenu call reach
        // onCreateContextMenu.
        registerForContextMenu(btnShare);
        snapshotFileName.setText(pagerAdapter.getActionName(selectedPos));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not anything changed, and pairs the adapter's current
        // snapshot list with itemPosition.
        BusProvider.getBus().post(new PagedItems(itemPosition,pagerAdapter.getSnapshots()));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        int cur = snapshotPager.getCurrentItem();

        switch (id) {
            case R.id.share_to_friend:
                WeChatShare.shareImageUrl(this, pagerAdapter.getSnapshotUrl(cur), 0);
                break;
            case R.id.share_to_timeline:
                WeChatShare.shareImageUrl(this, pagerAdapter.getSnapshotUrl(cur), 1);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @OnClick(R.id.btn_prev)
    public void goPrev() {
        // Moves one page from wherever the pager is now, not from selectedPos.
        int cur = snapshotPager.getCurrentItem();
        snapshotPager.setCurrentItem(cur - 1);
    }

    @OnClick(R.id.btn_next)
    public void goNext() {
        int cur = snapshotPager.getCurrentItem();
        snapshotPager.setCurrentItem(cur + 1);
    }

    @OnClick(R.id.btn_trash)
    public void moveToTrash() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        // Only shows the prompt; the chosen button is handled by PreviewDeleteCallback, which
        // receives this activity.
        dialog.content("照片删除后不可恢复，是否确认删除此快照？")
                .positiveText("删除").negativeText("取消")
                .callback(new PreviewDeleteCallback(this)).show();
    }

    @OnClick(R.id.btn_share)
    public void share(View v) {
        v.showContextMenu();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps both labels in step with the page the pager settles on.
        snapshotDate.setText(pagerAdapter.getPageTitle(position));
        snapshotFileName.setText(pagerAdapter.getActionName(position));
    }
    /**
     * Package-private, so classes in this package can call it with the link of the snapshot to
     * remove. The request itself runs inside PreviewRemoveCallback, which is given this activity
     * twice.
     */
    void deleteSnapshot(String snapshotLink) {
        Call<ApiResponse<Void>> callObj = RetrofitClient.getCourseApi().deleteUserExerciseSnapshot(snapshotLink);
        new PreviewRemoveCallback(this, this).execute(callObj);
    }
}
