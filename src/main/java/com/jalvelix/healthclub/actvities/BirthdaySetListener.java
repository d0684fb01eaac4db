/*
 * Handles a date picked for the profile birthday. A past date is written to the profile along with
 * the current text of the nickname, address and phone fields, shown in the birthday view, and sent
 * to the server through ProfileUpdateTask. A date not before now only shows a toast.
 */
package com.jalvelix.healthclub.actvities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.Logger;

import java.util.Calendar;
import java.util.Date;

import retrofit.Call;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final ProfileActivity activity;
    BirthdaySetListener(ProfileActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields are replaced, so c keeps the current time of day; monthOfYear is
        // zero-based, which matches Calendar.MONTH.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date d = new Date();
        // Today usually passes because c was built a moment before d; any later date is rejected.
        if (c.getTime().getTime() < d.getTime()) {
            activity.userInfo.setBirthday(c.getTime());
            activity.userInfo.setNickName(activity.nickName.getText().toString());
            activity.userInfo.setReceivingAddress(activity.address.getText().toString());
            activity.userInfo.setReceivingMobile(activity.phoneNumber.getText().toString());
            activity.birthday.setText(DateUtils2.formatDate(c.getTime()));
            Logger.info("test", "DateUtils.formatDate(c.getTime())" + DateUtils2.formatDate(c.getTime()));
            Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().updateUserInfo(activity.userInfo.toUpdateMap());
            new ProfileUpdateTask(activity,activity).execute(call);
        } else
            Toast.makeText(activity, "生日不能大于当前时间", Toast.LENGTH_SHORT).show();
    }
}
