/*
 * Walks the plan wizard's three step activities, and the ViewPager variant, for a logged-in user
 * on WiFi. The happy path ends with the plan checked both in BackendState and in the locally
 * stored PractiseRecord. The other tests check each step's input rules. Birthdays out of range are
 * refused by a dialog that clears the field, height and weight out of range are reset, no more
 * than four purposes can be picked, and a stored coach preference is preselected. Each step's next
 * screen is built from the intent the previous one started, so extras pass along as in the app.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.click;
import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three wizard steps make a plan on the stand-in and open the success screen. */
@RunWith(RobolectricTestRunner.class)
public class GeneratePlanTest {
    private Application app;
    private User user;
    /**
     * Birthdays are picked relative to the current year, so the age rules hold whenever the tests
     * run.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        user = TestBackend.loginOnWifi();
        // a user who has set the four practise times (Home schedules reminders at them)
        user.setExerciseTime1("07:00");
        user.setExerciseTime2("12:00");
        user.setExerciseTime3("18:00");
        user.setExerciseTime4("21:00");
        com.jalvelix.healthclub.util.UserSession.setCurrentUser(user);
    }

    /** Taps the birthday field and sets the date in the picker it opens. */
    private void pickBirthday(GeneratePlanStep1Activity step1, int y, int m, int d) {
        click(step1.birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so (1990, 4, 1) becomes 1990-05-01 in the field.
        picker.updateDate(y, m, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void clickDialog(int button) {
        // TestBackend.click idles after the tap, so the dialog's result has run before the next
        // check.
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Asserts the started class before building it, so a wrong route fails with a clear
        // message instead of a cast error.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void threeStepsMakeThePlanAndShowTheSuccessScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.go_generate_plan));
        GeneratePlanStep1Activity step1 = next(main, GeneratePlanStep1Activity.class);
        step1.userName.setText("小明");
        pickBirthday(step1, 1990, 4, 1);
        assertEquals("1990-05-01", step1.birthday.getText().toString());
        shadowOf(step1).clickMenuItem(R.id.menu_next);

        GeneratePlanStep2Activity step2 = next(step1, GeneratePlanStep2Activity.class);
        step2.height.setText("175");
        step2.weight.setText("70");
        ((CheckBox) step2.flowLayout.getChildAt(0)).performClick();
        ((CheckBox) step2.flowLayout.getChildAt(2)).performClick();
        shadowOf(step2).clickMenuItem(R.id.menu_next);

        GeneratePlanStep3Activity step3 = next(step2, GeneratePlanStep3Activity.class);
        step3.options1[1].performClick();
        step3.options2[0].performClick();
        step3.options4[0].performClick();
        // The third question needs no tap because its first option starts out checked.
        assertTrue(step3.options3[0].isChecked());
        click(step3.generatePlan);

        // Plans are keyed by the numeric user id.
        BackendState.Plan plan = TestBackend.server().state().plans.get(Long.parseLong(user.getId()));
        assertNotNull(plan);
        ExercisePlan local = PractiseRecord.getPractisePlan();
        assertEquals(plan.id, local.getId());
        // The stored plan has 28 daily entries and practise starts at step 0.
        assertEquals(28, local.getUserExerciseDailyList().size());
        assertEquals(0, PractiseRecord.getCurrentStep());
        BackendState.PlanDay workday = null;
        // Takes the first day that is not a rest day, so the section checks do not depend on where
        // rest days fall.
        for (BackendState.PlanDay d : plan.days) if (!d.isRest && workday == null) workday = d;
        assertEquals(4, workday.userExerciseSectionList.size());
        assertEquals(2, workday.userExerciseSectionList.get(0).totalActionCount);
        BackendState.Action action = workday.userExerciseSectionList.get(0).userActionLibraryList.get(2);
        assertEquals("TEACH", action.actionType);
        // The action name is the failure message, so a mismatch shows which action came back.
        assertTrue(action.actionName, java.util.Arrays.asList("卷腹", "平板支撑", "深蹲", "弓步蹲").contains(action.actionName));
        assertEquals(action.actionId + ".mp4", action.resourceList.get(0).name);

        CustomSuccessActivity success = next(step3, CustomSuccessActivity.class);
        click(success.findViewById(R.id.tv_vip_server));
        assertEquals(WhatIsServerActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        click(success.findViewById(R.id.iv_go_plan));
        Intent practise = shadowOf(success).getNextStartedActivity();
        assertEquals(PractiseActivity.class.getName(), practise.getComponent().getClassName());
    }

    @Test
    public void birthdaysOfTheVeryYoungAndOldAreRefusedAndAChildsIsConfirmed() {
        GeneratePlanStep1Activity step1 = Robolectric.buildActivity(GeneratePlanStep1Activity.class).setup().get();
        // The field is emptied first so each refusal can be seen to leave it empty.
        step1.birthday.setText("");
        pickBirthday(step1, year - 2, 0, 1);
        assertTrue(dialogMessage().contains("年龄这么小"));
        clickDialog(R.id.positiveButton);
        assertEquals("", step1.birthday.getText().toString());
        // After a refusal the app opens the date picker again, so it is the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        pickBirthday(step1, year - 71, 0, 1);
        assertTrue(dialogMessage().contains("年龄超过70"));
        clickDialog(R.id.positiveButton);
        assertEquals("", step1.birthday.getText().toString());

        // Month index 5 is June. A six-year-old is allowed, but only after a confirmation dialog,
        // and the field stays empty until it is accepted.
        pickBirthday(step1, year - 6, 5, 1);
        assertTrue(dialogMessage().contains("确认选择是正确的吗"));
        assertEquals("", step1.birthday.getText().toString());
        clickDialog(R.id.positiveButton);
        assertEquals((year - 6) + "-06-01", step1.birthday.getText().toString());

        step1.userName.setText("");
        shadowOf(step1).clickMenuItem(R.id.menu_next);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // An empty nickname is refused with a toast and no next step is started.
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void heightAndWeightOutOfRangeAreResetAndAFifthPurposeIsRefused() {
        GeneratePlanStep2Activity step2 = Robolectric.buildActivity(GeneratePlanStep2Activity.class).setup().get();
        step2.height.setText("231");
        step2.weight.setText("60");
        shadowOf(step2).clickMenuItem(R.id.menu_next);
        // Heights 231 and 39 both raise a dialog whose positive button empties the height field.
        clickDialog(R.id.positiveButton);
        assertEquals("", step2.getHeight());

        step2.height.setText("39");
        shadowOf(step2).clickMenuItem(R.id.menu_next);
        clickDialog(R.id.positiveButton);
        assertEquals("", step2.getHeight());

        step2.height.setText("170");
        step2.weight.setText("501");
        shadowOf(step2).clickMenuItem(R.id.menu_next);
        clickDialog(R.id.positiveButton);
        assertEquals("", step2.getWeight());
        assertNull(shadowOf(step2).getNextStartedActivity());

        // All five boxes are cleared first so the count starts from zero. The fifth tap is then
        // refused, leaving four checked.
        for (int i = 0; i < 5; i++) ((CheckBox) step2.flowLayout.getChildAt(i)).setChecked(false);
        for (int i = 0; i < 5; i++) ((CheckBox) step2.flowLayout.getChildAt(i)).performClick();
        assertEquals(4, step2.getTrainingPurposes().size());
        assertFalse(((CheckBox) step2.flowLayout.getChildAt(4)).isChecked());
    }

    @Test
    public void step3ShowsTheStoredCoachPreferenceAndKeepsIt() {
        UserProfile profile = UserSession.getUserProfile();
        profile.setPreferredSex("F");
        UserSession.setUserProfile(profile);
        GeneratePlanStep3Activity step3 = Robolectric.buildActivity(GeneratePlanStep3Activity.class).setup().get();
        // The stored preference F preselects the second coach option; the test never touches that
        // question, and F is still stored after generating.
        assertTrue(step3.options4[1].isChecked());
        step3.options1[1].performClick();
        step3.options2[0].performClick();
        click(step3.generatePlan);
        assertEquals("F", UserSession.getUserProfile().getPreferredSex());
    }

    @Test
    public void thePagerVariantOpensAndItsSuccessScreenLeadsToTheFund() {
        GeneratePlanActivity pager = Robolectric.buildActivity(GeneratePlanActivity.class).setup().get();
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        // Posting FlagValue(true) on the bus makes the pager activity open
        // GenerateSuccessActivity, whose fund button leads to PlanIntroActivity.
        com.jalvelix.healthclub.util.BusProvider.getBus().post(new com.jalvelix.healthclub.event.FlagValue(true));
        GenerateSuccessActivity success = next(pager, GenerateSuccessActivity.class);
        click(success.findViewById(R.id.btn_fund_plan));
        assertEquals(PlanIntroActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
