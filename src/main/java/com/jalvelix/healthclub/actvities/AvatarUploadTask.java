/*
 * Completes an avatar upload for the profile screen. After a successful request it shows the
 * picked image and, if the server returned a face URL, saves that URL on the session user and
 * posts the user on the event bus.
 */
package com.jalvelix.healthclub.actvities;

import android.net.Uri;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.UploadResult;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

class AvatarUploadTask extends ActivityAsyncTask<UploadResult> {
    final ProfileActivity activity;
    private Uri avatarUri;

    public AvatarUploadTask(
            ProfileActivity activity,
            BaseActivity activity1,
            Uri avatarUri) {
        super(activity1, "正在上传...");
        this.activity = activity;
        this.avatarUri = avatarUri;
    }

    @Override
    protected void onSuccess(UploadResult result) {
        Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
        // The picked local image is shown here, not the URL the server returned.
        Picasso.with(getActivity()).load(avatarUri).noFade().into(activity.avatar);
        User user = UserSession.getCurrentUser();
        // With no logged-in user or an empty face URL, the session and the bus are left untouched.
        if (user != null && StringUtils.isNotEmpty(result.getFaceUrl())) {
            user.setFaceUrl(result.getFaceUrl());
            UserSession.setCurrentUser(user);
            BusProvider.getBus().post(new ItemWrapper(user));
        }
    }
}
