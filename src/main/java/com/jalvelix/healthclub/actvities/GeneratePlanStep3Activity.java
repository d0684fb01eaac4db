/*
 * Third step of plan setup. The screen prefills four questions from the session's UserProfile,
 * keeps restRule, eatPlace, unsuitableThings and sexPreference in step with whatever the user
 * checks, and on the generate button writes them back and sends the profile to the server.
 * onCreate must inject the views before it reads the option arrays. generatePlan refuses to submit
 * while any answer is null, then updates UserSession, posts FlagValue(false) on the bus and starts
 * the save request, whose reply GeneratePlanCallback handles. The activity is registered on the
 * bus only between onStart and onStop.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.event.FlagValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

import retrofit.Call;

public class GeneratePlanStep3Activity extends BaseActivity {
    @InjectView(R.id.btn_generate)
    Button generatePlan;
    @InjectViews({R.id.group1_answer1, R.id.group1_answer2})
    RadioButton[] options1;
    @InjectViews({R.id.group2_answer1, R.id.group2_answer2, R.id.group2_answer3})
    RadioButton[] options2;
    @InjectViews({R.id.group3_answer1, R.id.group3_answer2, R.id.group3_answer3,
            R.id.group3_answer4, R.id.group3_answer5, R.id.group3_answer6})
    RadioButton[] options3;
    @InjectViews({R.id.group4_answer1, R.id.group4_answer2})
    RadioButton[] options4;

    /**
     * Current answers. Each starts from the profile in onCreate and is then replaced by the label
     * text of the button that becomes checked.
     */
    String restRule;
    String eatPlace;
    String sexPreference;
    String unsuitableThings;
    UserProfile userInfo;
    /**
     * The two groups that together hold question 3's six answers. Each group's handler clears the
     * other, so only one of the six stays checked.
     */
    RadioGroup questionGroup3;
    RadioGroup questionGroup3_2;
    /**
     * Starts the screen without extras; all its data comes from UserSession.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GeneratePlanStep3Activity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_step3;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the loops below, because inject fills the option arrays. The setChecked
        // calls in those loops also fire the bound check handlers, which set the same fields again
        // from the checked label.
        ButterKnife.inject(this);
        setStatusBarColor(R.color.black);
        enableHomeAsUp();
        questionGroup3 = (RadioGroup)findViewById(R.id.question_group3);
        questionGroup3_2 = (RadioGroup)findViewById(R.id.question_group3_2);
        userInfo = UserSession.getUserProfile();
        restRule = userInfo.getRestRule();
        // A button is checked only when its label equals the stored value exactly. If none match,
        // including when restRule is null, nothing is checked and restRule keeps the value read
        // from the profile.
        for (RadioButton b : options1) {
            b.setChecked(b.getText().toString().equals(restRule));
        }
        eatPlace = userInfo.getEatPlace();
        for (RadioButton b : options2) {
            b.setChecked(b.getText().toString().equals(eatPlace));
        }
        sexPreference = userInfo.getPreferredSex();
        // With no stored preference, the user's own sex is used instead.
        if (sexPreference == null) {
            sexPreference = userInfo.getSex();
        }
        // Any value other than "M", null included, selects group4_answer2. If checking it changes
        // the button's state, onGroup4CheckedChange then sets sexPreference to "F".
        int chackId = "M".equals(sexPreference) ? R.id.group4_answer1 : R.id.group4_answer2;
        for (RadioButton b : options4) {
            b.setChecked(b.getId() == chackId);
        }
        // A null set falls back to a fixed label, so an answer showing that text is preselected.
        unsuitableThings = userInfo.getUnsuitableThingsSet() == null ? "无特殊情况" : userInfo.getUnsuitableThingsSet();
        for (RadioButton b : options3) {
            b.setChecked(b.getText().toString().equals(unsuitableThings));
        }
        // Registers this activity in the inherited activityStack.
        activityStack.add(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the screen receives bus events only while it is
        // started.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getBus().unregister(this);
    }
    /**
     * Unchecked events are ignored, so restRule always holds the label of the last button checked.
     */
    @OnCheckedChanged({R.id.group1_answer1, R.id.group1_answer2})
    public void onGroup1CheckedChange(CompoundButton button, boolean checked) {
        if (checked) {
            restRule = button.getText().toString();
        }

    }

    @OnCheckedChanged({R.id.group2_answer1, R.id.group2_answer2, R.id.group2_answer3})
    public void onGroup2CheckedChange(CompoundButton button, boolean checked) {
        if (checked) {
            eatPlace = button.getText().toString();
        }
    }

    /**
     * Handles the first three question-3 answers. Besides storing the label, it clears the other
     * group so an earlier choice there does not stay checked.
     */
    @OnCheckedChanged({R.id.group3_answer1, R.id.group3_answer2, R.id.group3_answer3})
    public void onGroup3CheckedChange(CompoundButton button, boolean checked) {
        if (checked) {
            // For a user whose sex is "M", this option shows a warning, unchecks itself, stops the
            // button taking further clicks and leaves unsuitableThings at its previous value.
            if ( button.getId() == R.id.group3_answer2 && "M".equals(userInfo.getSex())) {
                Toast.makeText(this, "男性是不能选择怀孕选项的哦，请注意填写正确的信息，会影响到锻炼安排", Toast.LENGTH_SHORT).show();
                button.setChecked(false);
                button.setClickable(false);
            } else {
                // clearCheck fires unchecked events in the other group. onGroup3_2CheckedChange
                // ignores those, so the value stored on the next line is not overwritten.
                questionGroup3_2.clearCheck();
                unsuitableThings = button.getText().toString();
            }
        }

    }

    @OnCheckedChanged({R.id.group3_answer4, R.id.group3_answer5, R.id.group3_answer6})
    public void onGroup3_2CheckedChange(CompoundButton button, boolean checked) {
        if (checked) {
            // The mirror of onGroup3CheckedChange. Clearing the first group sends it only
            // unchecked events, which that handler ignores.
            questionGroup3.clearCheck();
            unsuitableThings = button.getText().toString();
        }
    }

    @OnCheckedChanged({R.id.group4_answer1, R.id.group4_answer2})
    public void onGroup4CheckedChange(CompoundButton button, boolean checked) {
        if (checked) {
            // Example: checking group4_answer1 stores "M" and group4_answer2 stores "F", the same
            // codes onCreate compares against.
            sexPreference = button.getId() == R.id.group4_answer1 ? "M" : "F";
        }
    }

    @OnClick(R.id.btn_generate)
    public void generatePlan() {

        // This check covers only null. An empty label would still pass.
        if ((restRule == null || eatPlace == null || sexPreference == null || unsuitableThings == null)) {
            Toast.makeText(this, "不能有输入项为空哦", Toast.LENGTH_SHORT).show();
        } else {
            // The session profile must be updated first, because initStatusBarHelper reads it back
            // to build the request.
            UserSession.updateProfilePreferences(restRule, eatPlace, sexPreference, unsuitableThings);
            BusProvider.getBus().post(new FlagValue(false));
            initStatusBarHelper();
        }
    }



    /**
     * Reads the updated profile from UserSession and sends its field map via saveProfile. The
     * reply, typed as an ExercisePlan response, goes to GeneratePlanCallback, which gets this
     * activity twice and a loading message.
     */
    private void initStatusBarHelper() {
        UserProfile p = UserSession.getUserProfile();
        Call<ApiResponse<ExercisePlan>> call = RetrofitClient.getMainApi().saveProfile(p.toFieldMap());

        GeneratePlanCallback callback = new GeneratePlanCallback(this, this, "正在生成锻炼计划...");
        callback.execute(call);
    }

}
