/*
 * Shows the signed-in user's profile and lets the user change the avatar or open an editor for one
 * field. Profile fields are read from UserSession and bound in both onCreate and onResume, so
 * values edited in UpdateUserInfor show up on return. The avatar path starts at a context menu on
 * the avatar container, which opens the camera or Crop's image picker. onActivityResult passes the
 * image to compressAndCrop, which writes a rotated, JPEG-compressed copy and starts a square crop,
 * and the crop result goes to uploadAvatar, which sends the cropped bytes through
 * AvatarUploadTask. photoUri carries the camera's output location across this round trip.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import okio.Buffer;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.fragments.DatePickerFragment;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.UploadResult;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.DisplayUtils;
import com.jalvelix.healthclub.util.ImageUtils;
import com.jalvelix.healthclub.util.IntentUtils;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.soundcloud.android.crop.Crop;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit.Call;

public class ProfileActivity extends BaseActivity {

    @InjectView(R.id.avatar_container)
    FrameLayout avatarContainer;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.nick_name)
    TextView nickName;

    @InjectView(R.id.birthday)
    TextView birthday;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.phone_number)
    TextView phoneNumber;
    @InjectView(R.id.sex)
    TextView sex;
    @InjectView(R.id.tv_sign)
    TextView Sign;

    /**
     * Session user, re-read on every resume and passed to bindUserInfo, which skips binding when
     * it is null.
     */
    User userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoUri is restored from saved state because the activity may be re-created while the
        // camera app runs, and the camera branch of onActivityResult reads it.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        enableHomeAsUp();
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);

        // Registering the container lets changeAvatar open the menu built in onCreateContextMenu.
        registerForContextMenu(avatarContainer);
        userInfo = UserSession.getCurrentUser();

        //初始化用户信息
        bindUserInfo(userInfo);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @OnClick(R.id.avatar_container)
    public void changeAvatar(View view) {
        view.showContextMenu();
    }

    @OnClick(R.id.birthday)
    public void showDatePicker() {
        Logger.info("test", "showDatePicker");
        DatePickerFragment.showDatePickerForDate(getSupportFragmentManager(), userInfo.getBirthday(), new BirthdaySetListener(this));
    }
    @OnClick(R.id.ll_nick_name)
    public void updateNickName(){
        Intent intent=new Intent(this,UpdateUserInfor.class);
        // Each row opens UpdateUserInfor with an upField extra that names the field to edit:
        // nickName, address, sex, mobile or sign.
        intent.putExtra("upField","nickName");
        startActivity(intent);
    }

    @OnClick(R.id.ll_address)
    public void updateAddress(){
        Intent intent=new Intent(this,UpdateUserInfor.class);
        intent.putExtra("upField","address");
        startActivity(intent);
    }
    @OnClick(R.id.ll_sex)
    public void updateSex(){
        Intent intent=new Intent(this,UpdateUserInfor.class);
        intent.putExtra("upField","sex");
        startActivity(intent);
    }
    @OnClick({R.id.ll_mobile,R.id.phone_number})
    public void updatemobile(){
        Intent intent=new Intent(this,UpdateUserInfor.class);
        intent.putExtra("upField","mobile");
        startActivity(intent);
    }
    @OnClick(R.id.tv_sign)
    public void updateSign(){
        Intent intent=new Intent(this,UpdateUserInfor.class);
        intent.putExtra("upField","sign");
        startActivity(intent);
    }


    private void bindUserInfo(User user) {

        if (user != null) {
            // The avatar is loaded only when a face URL is present, so an empty URL keeps whatever
            // image the view already shows.
            if (StringUtils.isNotEmpty(user.getFaceUrl())) {
                Picasso.with(this).load(user.getFaceUrl()).noFade().into(avatar);
            }

            nickName.setText(user.getNickName());
            // Any sex value other than "M", including null, shows the second label.
            sex.setText("M".equals(user.getSex())?"男":"女");
            birthday.setText(DateUtils2.formatDate(user.getBirthday()));
            address.setText(user.getReceivingAddress());
            phoneNumber.setText(user.getReceivingMobile());
            Sign.setText(user.getSign());
        }
    }

    @Override
    protected void onResume() {
        // Re-reading the session here picks up changes saved by UpdateUserInfor; on first start
        // this binds a second time, right after onCreate.
        super.onResume();
        userInfo = UserSession.getCurrentUser();

        bindUserInfo(userInfo);


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_change_avatar, menu);

    }

    /**
     * Camera output location from takePhoto; it is null when the camera could not be started, and
     * it is kept in saved state for the camera result.
     */
    Uri photoUri;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                // The camera result arrives later under request code 1, so the target URI is
                // remembered now.
                photoUri = takePhoto();
                break;
            case R.id.action_pick_photo:
                Crop.pickImage(this);
                break;
        }


        return super.onContextItemSelected(item);
    }

    private void compressAndCrop(Uri uri) {
        if (uri != null) {

            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = getContentResolver().openInputStream(uri);

                // A null real path stops the flow with a toast before any decoding, since the
                // rotation is read from the file at that path.
                final String realPath = ImageUtils.getRealPathFromUri(this, uri);
                if (realPath == null) {
                    Toast.makeText(this, "拍照或者选择照片发生错误", Toast.LENGTH_LONG).show();
                } else {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);

                    int rotate = ImageUtils.readImageDegree(realPath);
                    // The rotation is applied only when the file reports a non-zero angle, so the
                    // compressed copy is upright.
                    final Bitmap rotateBitmap = rotate == 0 ? bitmap : ImageUtils.rotateBitmap(bitmap, rotate);

                    File compressedImage = File.createTempFile("COMPRESSED_" + System.currentTimeMillis(), ".jpg", getTempDir());
                    out = new FileOutputStream(compressedImage);

                    // Quality 60 shrinks the upload, and the crop step starts only when
                    // compression succeeds. The crop reads the compressed file, writes to a second
                    // temp file, and is capped at the screen size.
                    if (rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {

                        File cropTemp = File.createTempFile("CROPPED_" + System.currentTimeMillis(), ".jpg", getTempDir());
                        Crop.of(Uri.fromFile(compressedImage), Uri.fromFile(cropTemp)).asSquare().withMaxSize(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight()).start(this);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // Both streams are closed here whether or not an IOException was caught; close
                // failures are only printed.
                try {
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }


    }

    private Uri takePhoto() {

        Uri uri = null;
        Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can handle the capture intent, a toast is shown and null is
        // returned.
        if (IntentUtils.canResolveIntent(this, take)) {

            try {
                File tempDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                // The file name carries a timestamp, and the camera writes the full image to this
                // file through EXTRA_OUTPUT rather than in the result intent.
                File tempImage = File.createTempFile("IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()), ".jpg", tempDir);
                uri = Uri.fromFile(tempImage);
                take.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                startActivityForResult(take, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            Toast.makeText(this, "不能拍摄照片,请确认权限是否开启.", Toast.LENGTH_SHORT).show();
        }
        return uri;
    }


    private File getTempDir() {

        // Temp files live in a temp folder under the app cache, created on first use.
        File temp = new File(getCacheDir(), "temp");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        return temp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        switch (requestCode) {
            // This branch passes the data URI of the returned intent to compressAndCrop, while the
            // camera branch below uses the stored photoUri.
            case 9162:
                if (resultCode == RESULT_OK) {
                    compressAndCrop(result.getData());
                }
                break;
            case 6709:
                if (resultCode == RESULT_OK) {
                    // Crop.getOutput gives the cropped file's URI, which goes straight to upload.
                    // A 404 result shows the crop error message instead, and any other result is
                    // ignored.
                    uploadAvatar(Crop.getOutput(result));

                } else if (resultCode == 404) {
                    Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case 1://拍照
                if (resultCode == RESULT_OK) {
                    compressAndCrop(photoUri);
                }

                break;
        }
    }

    private void uploadAvatar(Uri uri) {

        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);

            if (in == null) return;

            // The whole file is read into an okio Buffer, and its bytes become a single request
            // body marked multipart/form-data.
            Buffer buffer = new Buffer();
            buffer.readFrom(in);
            //回送的数据为ApiResponse<UploadResult>
            Call<ApiResponse<UploadResult>> call = RetrofitClient.getMainApi().changeUserFace(
                    RequestBody.create(MediaType.parse("multipart/form-data"), buffer.readByteArray())

            );

            // The task receives the URI as well as the call. The stream can be closed in finally
            // right after the call is handed over, because the bytes are already in memory.
            new AvatarUploadTask(this, this, uri).execute(call);


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


}
