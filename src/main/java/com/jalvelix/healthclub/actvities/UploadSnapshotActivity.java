/*
 * Shows the snapshot images found under the storage snapshot directory in a selectable grid, and
 * lets the user upload, delete or browse them. loadPictures rebuilds the SnapshotGridAdapter from
 * disk on create, on resume and after each finished upload, handing it the same selectedPaths list
 * each time. On WiFi the upload button starts UploadSnapshotService directly; otherwise it asks
 * for confirmation first. The service reports back through bus events that onReceiveUploadMessage
 * handles.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.SelectionListener;
import com.jalvelix.healthclub.adapters.SnapshotGridAdapter;
import com.jalvelix.healthclub.event.TypedText;
import com.jalvelix.healthclub.services.UploadSnapshotService;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadSnapshotActivity extends BaseActivity implements SelectionListener {
    /**
     * Upper bound on selections, passed to each new adapter through setMaxCount.
     */
    public static int maxSelectable = 100;
    private File[] subFiles;
    private GridView gridView;
    SnapshotGridAdapter adapter;
    @InjectView(R.id.btn_upload)
    Button btnUpload;
    @InjectView(R.id.upload_info)
    TextView uploadInfo;
    MaterialDialog loadingDialog;
    /**
     * True while the menu item offers select all; onOptionsItemSelected flips it after each tap.
     */
    public boolean selectMode = true;
    private List<Object> pendingItems = new ArrayList<>();
    /**
     * Selection list kept across adapter rebuilds: initData replaces it, and loadPictures passes
     * this same object to every new adapter.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private File snapshotDir;

    public static void start(Context context) {
        Intent intent = new Intent(context, UploadSnapshotActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);
        loadingDialog = new MaterialDialog.Builder(this)
                .progressIndeterminateStyle(false)
                .progress(true, 0)
                .build();
        // The upload button starts disabled when that static flag is set; nothing in this class
        // enables it again.
        if (VideoViewPresenter.autoPlayDisabled) {
            btnUpload.setEnabled(false);
        }
        // Counterpart to the BusProvider call in onDestroy. Keep the two in step.
        BusProvider.getBus().register(this);
        initStatusBarHelper();
        // initData runs loadPictures here and onResume runs it again right after, so on first
        // start the grid is built twice.
        initData();
    }


    @Override
    protected void onDestroy() {
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }


    public void initStatusBarHelper() {
        gridView = (GridView) findViewById(R.id.id_gridView);
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
    }

    public void initData() {
        selectedPaths = new ArrayList<>();
        loadPictures();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPictures();
    }

    // Progress updates from the upload service; type 1 means the upload finished
    @com.squareup.otto.Subscribe
    public void onReceiveUploadMessage(TypedText typedText) {
        // Every event, whatever its type, replaces the dialog text and shows the dialog if it is
        // hidden.
        loadingDialog.setContent(typedText.text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (typedText.type == 1) {
            // Files are deleted only when the text equals this one fixed string. Deleting and
            // clearing come before loadPictures, so the rebuilt grid lists only what remains on
            // disk and starts with nothing selected.
            if ("上传成功".equals(typedText.text)) {
                deleteFiles(adapter.getSelectedItems());
                adapter.getSelectedItems().clear();
            }
            Toast.makeText(this, typedText.text,
                    Toast.LENGTH_SHORT).show();
            loadPictures();
            // After any finished upload the browse screen opens and the progress dialog closes.
            lookPictrue();
            loadingDialog.dismiss();
        }
    }


    @OnClick(R.id.btn_upload)
    public void upload() {

        Log.i("test", adapter.getSelectedItems().size() + "mAdapter.getSelectedImages().size() ");
        // Both network branches show a toast instead when nothing is selected; off WiFi a dialog
        // asks for confirmation, and its listeners handle the answer.
        if (!isWifiConnected(this)) {
            if (adapter.getSelectedItems().size() > 0) {
                new CustomDialogBuilder(this).setTitle("温馨提示").setMessage("当前网络为非WiFi情况，是否继续上传").setPositiveButton("土豪继续", new UploadConfirmListener(this)).setNegativeButton("取消", new UploadDismissListener(this)).create().show();
            } else {
                Toast.makeText(this, "请至少选择一张图片上传",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            if (adapter.getSelectedItems().size() > 0) {
                Intent intent = new Intent(this, UploadSnapshotService.class);
                // The service receives the snapshot directory names and the selected absolute
                // paths; the cast selects the Serializable overload of putExtra.
                intent.putExtra("SECTION_IDS", StorageUtils.listSnapshotDirNames());
                intent.putExtra("KEY_PICTURE_NAMES", (Serializable) adapter.getSelectedItems());
                this.startService(intent);
            } else {
                Toast.makeText(this, "请至少选择一张图片上传",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_delete)
    public void deletePictrue() {
        // Deletion waits for the confirmation dialog, and DeleteLocalPicturesDialog receives the
        // adapter's selection list itself.
        final List<String> selectedPaths = adapter.getSelectedItems();
        if (selectedPaths.size() > 0) {
            new MaterialDialog.Builder(this).content("照片删除后不可恢复，是否确认删除此快照？").positiveText("删除").negativeText("取消").callback(new DeleteLocalPicturesDialog(this, selectedPaths)).show();
        } else {
            Toast.makeText(this, "请选择要删除的照片",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes each path that exists on disk and logs one line per path, found or not; an empty
     * list does nothing.
     */
    public static void deleteFiles(List<String> paths) {
        if (paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (file.exists()) {
                    file.delete();
                    Logger.info("test", "删除成功了");
                } else {
                    Logger.info("test", "文件没有找到");
                }
            }
        }
    }


    @OnClick(R.id.btn_picture)
    public void lookPictrue() {
        PractiseSnapshotSearchActivity.start(this, null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles between selecting all and clearing the selection, setting the item title to
        // describe what the next tap will do.
        if (item.getItemId() == R.id.menu_select) {
            if (selectMode) {
                item.setTitle(getString(R.string.menu_cancel));
                adapter.selectAll();
                selectMode = false;
            } else {
                item.setTitle(getString(R.string.menu_select));
                adapter.clearSelection();
                selectMode = true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // Collects image files from every subdirectory of the snapshot directory
    final void loadPictures() {
        // The directory is fetched anew on each call; when it is null nothing changes and the
        // previous adapter stays on the grid.
        snapshotDir = StorageUtils.getSnapshotDirectory();
        if (snapshotDir != null) {
            List<String> paths = new ArrayList<String>();
            File[] files = snapshotDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Only directories one level down are scanned: plain files directly in the
                // snapshot directory are skipped, and deeper directories are not entered.
                if (!files[i].isFile()) {
                    subFiles = files[i].listFiles();
                    for (int j = 0; j < subFiles.length; j++) {
                        String path = subFiles[j].getAbsolutePath();
                        // The test looks for the extension anywhere in the absolute path, so
                        // /x/a.jpg.tmp counts as an image.
                        if (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg")) {
                            paths.add(path);
                        }
                    }
                }
            }
            // The grid is hidden when no image is found, e.g. for an empty directory, but the
            // adapter is still rebuilt with an empty list.
            gridView.setVisibility(paths.size() > 0 ? View.VISIBLE : View.GONE);
            adapter = new SnapshotGridAdapter(this, paths, R.layout.item_gride, snapshotDir.getAbsolutePath());
            adapter.setSelectedItems(selectedPaths);
            adapter.setSelectionListener(this);
            adapter.setMaxCount(maxSelectable);
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity, the same as the back(View) handler below.
        finish();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSelectionChanged(String path, boolean selected) {
        adapter.getSelectedItems().size();
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.gc();
    }

    @OnClick(R.id.upload_info)
    public void checkSnapshot() {
        // checkSnapshot only starts an UploadCheckTask built with this activity.
        new UploadCheckTask(this).execute();
    }


}
