/*
 * Full-screen pager over photos stored on the device. start sends the list of photo paths as JSON
 * along with the index to open, and onCreate decodes them into SnapshotLocalPagerAdapter. The date
 * label is derived from the current photo's file path, both at creation and in onPageSelected. The
 * share button opens a context menu whose items share the current page's file through WeChatShare.
 * Previous and next step the pager by one page, and trash asks for confirmation before
 * SnapshotDeleteCallback takes over.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.WeChatShare;
import com.jalvelix.healthclub.widget.DuleViewPager;

import java.util.Date;
import java.util.List;

public class SnapshotLocalPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.snapshot_view_pager)
    DuleViewPager snapshotPager;
    @InjectView(R.id.snapshot_date)
    TextView snapshotDate;

    @InjectView(R.id.btn_share)
    ImageButton btnShare;
    @InjectView(R.id.btn_trash)
    ImageButton btnTrash;

    int selectedPos;
    SnapshotLocalPagerAdapter pagerAdapter;

    public static void start(Context context,List<String> practiseData, int selectedIndex) {
        Intent intent = new Intent(context, SnapshotLocalPreviewActivity.class);
        intent.putExtra("SELECTED_POS", selectedIndex);
        intent.putExtra("PRACTISE_DATA", GsonUtils.toJson2(practiseData));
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

        pagerAdapter = new SnapshotLocalPagerAdapter();
        // Defaults to the first page when no index was sent.
        selectedPos = getIntent().getIntExtra("SELECTED_POS", 0);
        String json = getIntent().getStringExtra("PRACTISE_DATA");

        // When the JSON is empty or decodes to null, no paths are set and the trash button keeps
        // its visibility from the layout.
        if (StringUtils.isNotEmpty(json)) {
            List<String> dailyData = GsonUtils.fromJson3(json, List.class);
            if (dailyData != null) {
                pagerAdapter.setPhotoPaths(dailyData);
                btnTrash.setVisibility(View.VISIBLE);
            }
        }

        snapshotPager.setAdapter(pagerAdapter);
        snapshotPager.setCurrentItem(selectedPos);
        snapshotPager.addOnPageChangeListener(this);

        // Registering the share button lets share's showContextMenu call reach onCreateContextMenu
        // below.
        registerForContextMenu(btnShare);
        // the photo file name holds its capture time in milliseconds after the first '_'
        String photoPath=(String) pagerAdapter.getPhotoPath(selectedPos);
        // The split runs on the whole path, so the first '_' anywhere in it must come right before
        // the time. For /x/snap_123456.jpg the pieces give 123456, which is parsed as 123456 ms. A
        // path with no '_', or with no digits in that spot, throws.
        String photo_time=photoPath.split("_")[1].split("\\.")[0];
        Date date=new Date(Long.parseLong(photo_time));
        String dateTime= DateUtils2.formatDateTime(date);
        // The label is left unchanged when formatting yields null.
        if (dateTime != null) {
            snapshotDate.setText(dateTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Shares the page shown now, which may differ from selectedPos after swiping.
        int cur = snapshotPager.getCurrentItem();

        switch (id) {
            case R.id.share_to_friend:
                WeChatShare.shareImageUrl(this, "file://" + pagerAdapter.getPhotoPath(cur), 0);
                break;
            case R.id.share_to_timeline:
                WeChatShare.shareImageUrl(this, "file://" + pagerAdapter.getPhotoPath(cur), 1);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @OnClick(R.id.btn_prev)
    public void goPrev() {
        // Steps back from the pager's current item, not from selectedPos, which only records the
        // starting page.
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
        // This method only shows the prompt; deletion happens only if the dialog's callback acts
        // on the choice.
        dialog.content("照片删除后不可恢复，是否确认删除此快照？")
                .positiveText("删除").negativeText("取消")
                .callback(new SnapshotDeleteCallback(this)).show();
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
        // Repeats the onCreate parsing so the date follows the page, and the same path-format rule
        // applies.
        String photoPath=(String) pagerAdapter.getPhotoPath(position);
        String photo_time=photoPath.split("_")[1].split("\\.")[0];
        Date date=new Date(Long.parseLong(photo_time));
        String dateTime= DateUtils2.formatDateTime(date);
        if (dateTime != null) {
            snapshotDate.setText(dateTime);
        }
    }
}
