/*
 * Drives LoginActivity and RegisterActivity under Robolectric against the in-process
 * BackendServer, the way a user would. Each test fills the screen's fields and taps a control. It
 * then spins the main looper until the app's background request answers, and checks toasts, the
 * next started activity and UserSession. Security codes are read back from the server's log
 * through TestBackend.lastCode. Each test takes fresh mobiles from newMobile, so registrations
 * never collide. The local click idles before the tap rather than after, which leaves the tap's
 * posted work to the waitFor that follows.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.CookieStore;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.jalvelix.healthclub.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through LoginActivity and RegisterActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Starting the server here sets the API base URL property and the device ANDROID_ID before
        // any activity is built. The activities' requests then reach this server, and the login
        // test can find "test-device" in the JPush log.
        TestBackend.server();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so views are bound and
        // listeners attached before a test types or taps.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** LoginActivity's button opens RegisterActivity; the intent it started is returned opened. */
    private static RegisterActivity openRegister(int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(button));
        // getNextStartedActivity removes the intent it returns. The assertion proves the button
        // routed to RegisterActivity, and the same intent is then used to build that screen,
        // keeping whatever mode its extras carry, such as the password-reset mode from
        // forget_password.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return open(RegisterActivity.class, intent);
    }

    /** Requests a code for the typed mobile and waits for the answer. */
    private static void requestCode(RegisterActivity screen, String mobile) {
        screen.phoneNumber.setText(mobile);
        // Clearing toasts means the wait below can only end on a toast from this request, not on
        // one left from an earlier step.
        ShadowToast.reset();
        click(screen.countDownButton);
        // Success starts the countdown button; a refusal such as an already registered mobile
        // shows a toast instead. Either ends the wait, and the caller asserts which one happened.
        waitFor(() -> screen.countDownButton.isCounting() || ShadowToast.getLatestToast() != null);
    }

    /** Taps a view as a user would: ButterKnife's listeners take one tap per main-looper turn. */
    private static void click(View view) {
        // Draining the looper first gives the listener the new turn it needs, so back-to-back taps
        // in one test are not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void waitForToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means the activity started nothing, which the WeChat test uses to show that a
        // screen stayed put. The call also consumes the intent.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void registerWithCodeOpensMain() {
        RegisterActivity screen = openRegister(R.id.btn_register);
        String mobile = TestBackend.newMobile();
        requestCode(screen, mobile);
        assertTrue(screen.countDownButton.isCounting());
        screen.vCode.setText(TestBackend.lastCode(mobile));
        screen.password.setText(TestBackend.PASSWORD);
        screen.checkBox.setChecked(true);
        click(screen.submitBtn);
        // The registration answer arrives on a real thread, so the test polls until the screen
        // finishes instead of asserting right after the click.
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(screen));
        assertEquals(mobile, UserSession.getCurrentUser().getMobile());
    }

    @Test
    public void registerRefusesShortPasswordUncheckedAgreementWrongCodeAndKnownMobile() throws Exception {
        RegisterActivity screen = openRegister(R.id.btn_register);
        String mobile = TestBackend.newMobile();
        requestCode(screen, mobile);
        screen.vCode.setText(TestBackend.lastCode(mobile));
        screen.password.setText("12345");
        screen.checkBox.setChecked(true);
        // A five-character password is refused on the device before any request, so the toast
        // exists as soon as the click returns and no wait is needed.
        click(screen.submitBtn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码长度必须在6~20位之间"));

        screen.password.setText(TestBackend.PASSWORD);
        screen.checkBox.setChecked(false);
        click(screen.submitBtn);
        assertEquals("你还未同意督乐服务用户协议", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        screen.checkBox.setChecked(true);
        // Picks a code that is certain to differ from the one sent: 111111 if the server happened
        // to send 000000, otherwise 000000.
        screen.vCode.setText(TestBackend.lastCode(mobile).equals("000000") ? "111111" : "000000");
        click(screen.submitBtn);
        // This refusal comes from the server, hence the wait after the reset at the top of this
        // step.
        waitForToast();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        RegisterActivity another = openRegister(R.id.btn_register);
        // registerUser has already registered this mobile, so the code request for it is refused:
        // the toast appears and the countdown never starts.
        requestCode(another, TestBackend.registerUser());
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(another.countDownButton.isCounting());
        assertNull(UserSession.getCurrentUser());
    }

    @Test
    public void loginStoresSessionSetsAliasAndOpensMain() throws Exception {
        // Registered through the API without logging in, so the screen opens with no stored
        // session and shows the login form.
        String mobile = TestBackend.registerUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhoneNumber.setText(mobile);
        login.mPassword.setText(TestBackend.PASSWORD);
        click(login.mLoginBtn);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        User user = UserSession.getCurrentUser();
        assertEquals(mobile, user.getMobile());
        // The alias result is posted to the main looper after the screen finishes, so one more
        // idle is needed before the JPush log holds the line.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("极光登陆成功test-device", ShadowLog.getLogsForTag("JPush").get(0).msg);
        // the session cookie set at login identifies the user on the next request
        String cookie = CookieStore.loadCookies().iterator().next();
        // A cookie such as "SID=abc; Path=/" splits on '=' or ';' into ["SID", "abc", ...], so
        // index 1 is the session id. The server maps that id to the user id, and the "" turns it
        // into a string to compare with user.getId().
        assertEquals(user.getId(), TestBackend.server().state().sessions.get(cookie.split("[=;]")[1]) + "");

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a session already stored, a fresh LoginActivity finishes at once and forwards to
        // MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(again));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        String mobile = TestBackend.registerUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhoneNumber.setText(mobile);
        login.mPassword.setText("wrong-password");
        click(login.mLoginBtn);
        waitForToast();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserSession.getCurrentUser());
    }

    @Test
    public void resetPasswordThenLogsInWithIt() throws Exception {
        String mobile = TestBackend.registerUser();
        RegisterActivity screen = openRegister(R.id.forget_password);
        // The reset mode hides the WeChat register entry. The test also leaves the agreement box
        // unchecked and still expects the reset to go through.
        assertEquals(View.GONE, screen.weixinRegist.getVisibility());
        requestCode(screen, mobile);
        screen.vCode.setText(TestBackend.lastCode(mobile));
        screen.password.setText("newSecret9");
        click(screen.submitBtn);
        waitFor(screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(mobile, UserSession.getCurrentUser().getMobile());
    }

    @Test
    public void weChatSignInIsRefusedAndScreensStay() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_weinxi_login));
        // A condition that is already true makes waitFor run exactly one idle pass, letting any
        // posted work from the tap run before the checks.
        waitFor(() -> true);
        assertFalse(login.isFinishing());
        assertNull(startedClass(login));

        RegisterActivity screen = openRegister(R.id.btn_register);
        click(screen.weixinRegist);
        waitFor(() -> true);
        assertFalse(screen.isFinishing());
        assertNull(startedClass(screen));
        assertNull(UserSession.getCurrentUser());
    }
}
