/*
 * Robolectric tests that drive the SDK's account screens end to end against the server the tests
 * reach through post(...). The screens covered are the user centre, nickname and avatar editing,
 * the information chooser, forgotten and changed passwords, the security question and mobile
 * binding, plus a few standalone views. Most tests call logIn first, which leaves UsersData
 * holding the signed-in user. token() reads that user, so it only works after a login. Many
 * assertions query the server's userinfo rather than the UI, so they prove the change was actually
 * saved and not just shown.
 */
package com.jalvania.chimmando;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ServiceGenerator;
import com.zalvenex.sdk.common.ui.realname.RealNameActivity;
import com.zalvenex.sdk.common.view.CustomPager;
import com.zalvenex.sdk.common.view.PasswordStrengthView;
import com.zalvenex.sdk.common.view.WrapSpinner;
import com.zalvenex.sdk.common.view.ZoomCropView;
import com.zalvenex.sdk.loginpart.ui.activity.BindMobileActivity;
import com.zalvenex.sdk.loginpart.ui.activity.CropPhotoActivity;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetPswActivity1;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetPswActivity2;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetResetSuccessActivity;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.ModifyPswActivity;
import com.zalvenex.sdk.loginpart.ui.activity.SafeQuestionActivity;
import com.zalvenex.sdk.loginpart.ui.activity.TransactionRecordLayoutActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterEditInfoActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterInfoPerfectActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountScreensTest extends SdkTestSupport {

    /** Registers an account with the server stand-in and returns its auth_token. */
    private String register(String name) throws Exception {
        // Throws JSONException if the reply has no data object or auth_token. Every account made
        // here gets the password secret1, which the change-password tests type as the old
        // password.
        return new JSONObject(post("register", "user_name", name, "password", "secret1")).getJSONObject("data").getString("auth_token");
    }

    /** The game's Login opens the login screen; the username tab is picked. */
    private MainLoginActivity usernameTab() {
        MainLoginActivity login = loginScreen();
        // Index 3 is the username tab; the forgot-password test later expects the pager to come
        // back to this same index.
        tab(login, 3);
        return login;
    }

    /** Registers an account with the server stand-in, then logs it in through the username tab. */
    private String logIn() throws Exception {
        String name = signInNewAccount();
        // Sign-in completes asynchronously. Without this wait, openUserCenter or token() could run
        // while getUsers() is still null.
        waitFor("login", () -> UsersData.getInstance().getUsers() != null);
        return name;
    }

    private UserCenterHomeActivity openUserCenter() {
        UserCenterHomeActivity home = open(UserCenterHomeActivity.class, new Intent(game, UserCenterHomeActivity.class));
        // The balance text stays empty until the user-info answer arrives, so waiting for it
        // ensures the name and balance assertions below read loaded values.
        waitFor("user info", () -> this.<TextView>view(home, "robust_user_center_home_balance_info").getText().length() > 0);
        return home;
    }

    @Test
    public void userCenterHomeShowsTheUserOpensTheAccountScreensAndSwitchesAccount() throws Exception {
        String name = logIn();
        UserCenterHomeActivity home = openUserCenter();
        assertEquals(name, this.<TextView>view(home, "robust_player_number").getText().toString());
        assertEquals(name, this.<TextView>view(home, "robust_user_name").getText().toString());
        // A new account has no money, shown with two decimals and the yuan suffix.
        assertEquals("0.00元", this.<TextView>view(home, "robust_user_center_home_balance_info").getText().toString());

        // Started activities are only recorded, not created, so home stays the screen under test
        // across these clicks.
        view(home, "robust_button_info_perfect").performClick();
        nextStarted(UserCenterInfoPerfectActivity.class);
        view(home, "robust_user_center_home_list_text").performClick();
        nextStarted(TransactionRecordLayoutActivity.class);

        view(home, "robust_button_change_account").performClick();
        // The change-account button opens a confirmation dialog, which is the latest dialog shown.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(IdentifierUtil.getId("robust_logout_dialog_confirm")).performClick();
        // Runs the posted work so the logout message reaches the game and home has finished before
        // the checks.
        idle();
        // Element 1 of the last message is the method name sent to the game.
        assertEquals("OnLogout", lastUnityMessage()[1]);
        assertNull(UsersData.getInstance().getUsers());
        assertTrue(home.isFinishing());
    }

    private static String token() {
        // Called inside waitFor lambdas, so it rereads the current user on each poll instead of
        // keeping an old token.
        return UsersData.getInstance().getUsers().getAuthToken();
    }

    private UserCenterEditInfoActivity openEditInfo() {
        UserCenterHomeActivity home = openUserCenter();
        view(home, "robust_user_center_info_layout").performClick();
        // Clicking the info row on the home screen is what opens the edit screen.
        return openNext(UserCenterEditInfoActivity.class);
    }

    @Test
    public void editInfoChangesTheNicknameAndUploadsACroppedAvatar() throws Exception {
        String name = logIn();
        UserCenterEditInfoActivity edit = openEditInfo();
        assertEquals(name, this.<TextView>view(edit, "robust_player_number").getText().toString());

        EditText nick = view(edit, "robust_nick_name");
        // The same button toggles editing: the first click enables the field, and the second click
        // saves the nickname and disables it again.
        view(edit, "robust_info_edit_nick").performClick();
        assertTrue(nick.isEnabled());
        nick.setText("Night Owl");
        view(edit, "robust_info_edit_nick").performClick();
        // Polls the server until the saved nickname appears, because the save request runs in the
        // background.
        waitFor("nickname saved", () -> post("userinfo", "auth_token", token()).contains("\"nick_name\":\"Night Owl\""));
        waitFor("editing off", () -> !nick.isEnabled());

        view(edit, "robust_account_img").performClick();
        // The avatar click shows a capture-mode dialog; its take-photo entry starts the crop page.
        ShadowDialog.getLatestDialog().findViewById(IdentifierUtil.getId("robust_capture_mode_take_photo")).performClick();
        Intent cropIntent = nextStarted(CropPhotoActivity.class);
        CropPhotoActivity crop = open(CropPhotoActivity.class, cropIntent);
        // The crop page starts the camera for a result and names the file it expects in
        // EXTRA_OUTPUT.
        Intent camera = shadowOf(crop).getNextStartedActivityForResult().intent;
        // Writes a real 400x400 PNG to that path so the crop page finds an image when the camera
        // result arrives.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result data is null: the page must read the photo from the file it named, not from
        // the intent.
        shadowOf(crop).receiveResult(camera, Activity.RESULT_OK, null);
        view(crop, "robust_photo_selete_confirm").performClick();
        // The crop page answers with code 200, not RESULT_OK. That exact code and result intent
        // are passed back to the edit screen by hand, because results are not delivered between
        // activities on their own here.
        assertEquals(200, shadowOf(crop).getResultCode());
        shadowOf(edit).receiveResult(cropIntent, 200, shadowOf(crop).getResultIntent());
        // The uploaded avatar shows up in userinfo as a path containing /avatar/.
        waitFor("avatar uploaded", () -> post("userinfo", "auth_token", token()).contains("/avatar/"));
    }

    private static void layOutAndDraw(View v) {
        // AT_MOST 500 lets a wrap_content view pick its own size, capped at 500 px in each
        // direction.
        v.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // A Canvas with no bitmap still runs onDraw, so the shadows record what was drawn.
        v.draw(new Canvas());
    }

    /** A wrapped crop view (the 200 px default, smaller than its 300 dp window) shows a new image, is pinched
     *  past the 2x limit and then to 1.5x, and is laid out again. */
    @Test
    public void cropViewCropsTheNewImageZoomedAndKeepsItOnRelayoutInAWrappedView() {
        ZoomCropView crop = new ZoomCropView(RuntimeEnvironment.getApplication());
        // The first layout happens before any image is set, so the second pass has to handle an
        // image that arrives after the view is already sized.
        layOutAndDraw(crop);
        crop.setImage(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        layOutAndDraw(crop);
        float[] factor = new float[1];
        // An anonymous subclass that returns the chosen factor lets the test set each pinch's
        // scale exactly. The listener argument is null because the gesture callbacks are called
        // directly.
        ScaleGestureDetector pinch = new ScaleGestureDetector(RuntimeEnvironment.getApplication(), null) {
            public float getScaleFactor() { return factor[0]; }
        };
        ZoomCropView.ScaleGestureListener fingers = crop.new ScaleGestureListener();
        // The first pinch asks for 2.5, beyond the limit, and the second asks for 1.5. The
        // assertion requires the final matrix scale to be exactly 1.5.
        for (float f : new float[]{2.5f, 1.5f}) {
            factor[0] = f;
            fingers.onScaleBegin(pinch);
            fingers.onScale(pinch);
            fingers.onScaleEnd(pinch);
        }
        // Forcing a new layout pass checks that the zoom is not reset when the view is measured
        // again.
        crop.requestLayout();
        layOutAndDraw(crop);
        // the last frame drawn into the crop: the new image at the 1.5x zoom of the second pinch
        String[] frames = ShadowBitmap.visualize(crop.cropBitmap()).split("\n");
        assertEquals("Bitmap (400 x 400) transformed by Matrix[pre=[], set={scale=1.5 1.5}, post=[]]", frames[frames.length - 1]);
    }

    @Test
    public void avatarUploadsOfTheServiceGoOutAsMultipartForms() throws Exception {
        String token = register(newName());
        ApiService api = ServiceGenerator.createDefaultService(ApiService.class);
        // Three bytes with an image/png type are enough, because only the multipart form is
        // checked, not the picture.
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        // The first call sends the file part with the device id and token, and the server accepts
        // it.
        assertEquals("avatar changed", api.userAvatar("device-1", token, image).execute().body().getMessage());
        Map<String, String> form = Collections.singletonMap("auth_token", token);
        // The Rx and string variants send only the token form with no file part, so the server
        // names the missing uploadFile. toBlocking().first() waits for the Rx answer on this
        // thread.
        assertEquals("uploadFile is required", api.userAvatarRx(form).toBlocking().first().getMessage());
        assertTrue(api.userAvatarStr(form).execute().body().contains("uploadFile is required"));
    }

    @Test
    public void cropPageStaysOpenWhenTheGalleryPictureHasNoFilePath() {
        // With type 0 the crop page opens the gallery for a result instead of the camera.
        CropPhotoActivity crop = open(CropPhotoActivity.class, new Intent(initGame(), CropPhotoActivity.class).putExtra("type", 0));
        Intent gallery = shadowOf(crop).getNextStartedActivityForResult().intent;
        // a picture whose provider answers no row with a file path
        shadowOf(crop).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos.example/picked/1")));
        // When no file path can be found, the page stays open instead of finishing with an empty
        // result.
        assertFalse(crop.isFinishing());
    }

    @Test
    public void infoPerfectChooserOffersRealNameUntilVerifiedAndTheSecurityQuestion() throws Exception {
        logIn();
        UserCenterHomeActivity home = openUserCenter();
        view(home, "robust_button_info_perfect").performClick();
        UserCenterInfoPerfectActivity chooser = openNext(UserCenterInfoPerfectActivity.class);
        // flagOf returns the resource id the flag bitmap was made from; an unverified user gets
        // the false image.
        assertEquals(IdentifierUtil.getDrawableId("robust_authentication_false"), flagOf(chooser));
        view(chooser, "robust_authentication_layout").performClick();
        nextStarted(RealNameActivity.class);
        // The chooser finishes once it starts the next screen, so the second half opens a new
        // chooser from home.
        assertTrue(chooser.isFinishing());

        view(home, "robust_button_info_perfect").performClick();
        chooser = openNext(UserCenterInfoPerfectActivity.class);
        view(chooser, "robust_problem_verification").performClick();
        nextStarted(SafeQuestionActivity.class);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void infoPerfectChooserShowsAVerifiedUserAsVerified() throws Exception {
        logIn();
        // The user is marked as verified on the server before the user centre opens, so the
        // centre's info refresh should update the local flag.
        post("userReal", "uid", UsersData.getInstance().getUsers().getUid(), "name", "Li Lei", "certNo", "110101199001011234", "pan", "6222000000000000");
        UserCenterHomeActivity home = openUserCenter();
        // Waits for that refreshed flag so the chooser reads verified state when it is created.
        waitFor("real-name flag", () -> UsersData.getInstance().getUsers().getIsRealVerify() == 1);
        view(home, "robust_button_info_perfect").performClick();
        UserCenterInfoPerfectActivity chooser = openNext(UserCenterInfoPerfectActivity.class);
        assertEquals(IdentifierUtil.getDrawableId("robust_authentication_true"), flagOf(chooser));
        // A verified user can no longer tap the real-name row.
        assertFalse(view(chooser, "robust_authentication_layout").isClickable());
    }

    private static int flagOf(UserCenterInfoPerfectActivity chooser) {
        ImageView flag = view(chooser, "robust_realname_flag");
        // Assumes the flag is a BitmapDrawable; any other drawable type throws ClassCastException
        // here.
        return shadowOf(((BitmapDrawable) flag.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsTicketAndReturnsToUsernameLogin() throws Exception {
        String name = newName();
        String token = register(name);
        // Sends a code and then binds the phone with it, so the account has a number the
        // forgotten-password flow can look up.
        post("smsVerify", "mobile", "13800000022");
        post("bindMobile", "auth_token", token, "mobile", "13800000022", "verify_code", server.smsCode("13800000022"));

        view(usernameTab(), "robust_bottom_forget_password_button").performClick();
        ForgetPswActivity1 step1 = openNext(ForgetPswActivity1.class);
        this.<EditText>view(step1, "robust_edittext_phone_number").setText("13800000022");
        view(step1, "robust_button_obtain_identifying_code").performClick();
        // Waits for the code requested by the screen itself; the code is read after this request
        // so it matches the latest one sent.
        waitFor("sms code", () -> server.smsCode("13800000022") != null);
        this.<EditText>view(step1, "robust_edittext_identifying_code").setText(server.smsCode("13800000022"));
        view(step1, "robust_button_next_step").performClick();

        ForgetPswActivity2 step2 = openNext(ForgetPswActivity2.class);
        // Step 2 shows the account name bound to the phone, which proves the code check found the
        // right account.
        assertEquals(name, this.<TextView>view(step2, "drop_down_display_bits").getText().toString());
        // Both password fields get the same value; a mismatch here would stop the reset.
        this.<EditText>view(step2, "robust_reset_password_title_edittext").setText("newpass9");
        this.<EditText>view(step2, "robust_edittext_new_password").setText("newpass9");
        view(step2, "robust_button_modify").performClick();

        ForgetResetSuccessActivity done = openNext(ForgetResetSuccessActivity.class);
        view(done, "robust_button_please_login_again").performClick();
        Intent back = nextStarted(MainLoginActivity.class);
        // targetTo userLogin tells the login screen to open on the username form.
        assertEquals("userLogin", back.getStringExtra("targetTo"));
        MainLoginActivity login = open(MainLoginActivity.class, back);
        // The parent of the account field is the username form, which must be the visible one.
        assertEquals(View.VISIBLE, ((View) view(login, "robust_username_edittext_account").getParent()).getVisibility());
        assertEquals(3, this.<CustomPager>view(login, "robust_pager_container").getCurrentIndex());
        // The server now accepts the new password.
        assertTrue(post("login", "user_name", name, "password", "newpass9").contains("\"status\":1"));
    }

    @Test
    public void forgotPasswordRefusesAWrongSmsCode() throws Exception {
        String token = register(newName());
        post("smsVerify", "mobile", "13800000023");
        post("bindMobile", "auth_token", token, "mobile", "13800000023", "verify_code", server.smsCode("13800000023"));
        view(usernameTab(), "robust_bottom_forget_password_button").performClick();
        ForgetPswActivity1 step1 = openNext(ForgetPswActivity1.class);
        this.<EditText>view(step1, "robust_edittext_phone_number").setText("13800000023");
        view(step1, "robust_button_obtain_identifying_code").performClick();
        waitFor("sms code", () -> server.smsCode("13800000023") != null);
        // Picks a code guaranteed to differ from the real one, even when the real code is 000000.
        String wrong = server.smsCode("13800000023").equals("000000") ? "111111" : "000000";
        this.<EditText>view(step1, "robust_edittext_identifying_code").setText(wrong);
        view(step1, "robust_button_next_step").performClick();
        waitFor("refusal", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started, so the wrong code did not move the flow on to step 2.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(step1.isFinishing());
    }

    private ModifyPswActivity openModifyPassword() {
        UserCenterEditInfoActivity edit = openEditInfo();
        View modify = view(edit, "robust_button_modify_password");
        // The modify button stays disabled until the edit screen has loaded the user.
        waitFor("password change allowed", modify::isEnabled);
        modify.performClick();
        return openNext(ModifyPswActivity.class);
    }

    @Test
    public void changePasswordRefusesTheOldPasswordAfterwardsAndTheNewOneLogsIn() throws Exception {
        String name = logIn();
        ModifyPswActivity modify = openModifyPassword();
        this.<EditText>view(modify, "robust_edittext_old_password").setText("secret1");
        this.<EditText>view(modify, "robust_edittext_new_password").setText("secret22");
        this.<EditText>view(modify, "robust_edittext_new_password_agin").setText("secret22");
        view(modify, "robust_button_modify").performClick();
        // A successful change returns to the edit screen.
        nextStarted(UserCenterEditInfoActivity.class);
        assertTrue(post("login", "user_name", name, "password", "secret1").contains("wrong password"));
        assertTrue(post("login", "user_name", name, "password", "secret22").contains("\"status\":1"));
        // The stored token still gets a status 1 answer from userinfo after the change.
        assertTrue(post("userinfo", "auth_token", token()).contains("\"status\":1"));
    }

    @Test
    public void passwordStrengthBarsFitTheViewAfterTheColorsChange() {
        PasswordStrengthView bars = new PasswordStrengthView(RuntimeEnvironment.getApplication());
        // Uses layout without measure so the bounds are exactly 300x20 for the draw.
        bars.layout(0, 0, 300, 20);
        bars.setColors(new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.BLACK});
        Canvas canvas = new Canvas();
        bars.draw(canvas);
        // four bars, the last one inside the 300 px width
        assertEquals(4, shadowOf(canvas).getRectPaintHistoryCount());
        assertTrue(shadowOf(canvas).getLastDrawnRect().right <= 300);
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndMismatchedNewOnes() throws Exception {
        String name = logIn();
        ModifyPswActivity modify = openModifyPassword();
        this.<EditText>view(modify, "robust_edittext_old_password").setText("secret1");
        this.<EditText>view(modify, "robust_edittext_new_password").setText("secret22");
        this.<EditText>view(modify, "robust_edittext_new_password_agin").setText("secret23");
        view(modify, "robust_button_modify").performClick();
        // The mismatch is caught on the device before any request is sent, so this toast appears
        // at once without waiting.
        assertEquals("两次输入密码必须一致！", ShadowToast.getTextOfLatestToast());

        // New passwords now match, so this attempt reaches the server and is refused there
        // asynchronously.
        this.<EditText>view(modify, "robust_edittext_old_password").setText("notmine1");
        this.<EditText>view(modify, "robust_edittext_new_password_agin").setText("secret22");
        view(modify, "robust_button_modify").performClick();
        waitFor("refusal", () -> "wrong old password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        // The refused attempt left the original password in place.
        assertTrue(post("login", "user_name", name, "password", "secret1").contains("\"status\":1"));
    }

    @Test
    public void changePasswordEyeButtonsMaskAndShowThePasswords() throws Exception {
        logIn();
        ModifyPswActivity modify = openModifyPassword();
        // Each eye button matches its field by the shared id suffix. The first click masks the
        // field and the second shows it again; the starting state is not checked.
        for (String field : new String[]{"old_password", "new_password"}) {
            view(modify, "robust_button_eye_" + field).performClick();
            assertTrue(this.<EditText>view(modify, "robust_edittext_" + field).getTransformationMethod() instanceof PasswordTransformationMethod);
            view(modify, "robust_button_eye_" + field).performClick();
            assertTrue(this.<EditText>view(modify, "robust_edittext_" + field).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        }
    }

    @Test
    public void securityQuestionIsPickedAnsweredAndSubmitted() throws Exception {
        // Two questions are listed, so index 1 below is the second one.
        server.setQuestions("First pet?", "Home town?");
        logIn();
        UserCenterHomeActivity home = openUserCenter();
        view(home, "robust_button_info_perfect").performClick();
        view(openNext(UserCenterInfoPerfectActivity.class), "robust_problem_verification").performClick();
        SafeQuestionActivity question = openNext(SafeQuestionActivity.class);
        Spinner spinner = view(question, "robust_text_aselect_problem");
        waitFor("questions", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        // Passing false means no animation; the display view should then show the picked question
        // text.
        spinner.setSelection(1, false);
        waitFor("question picked", () -> "Home town?".equals(this.<TextView>view(question, "drop_down_display_bits").getText().toString()));

        // An empty answer must not mark the account as having a security question. idle() lets any
        // request triggered by the click finish before the server is checked.
        view(question, "robust_button_complete").performClick();
        idle();
        assertFalse(post("userinfo", "auth_token", token()).contains("\"is_security\":true"));

        this.<EditText>view(question, "robust_edittext_input_answer").setText("Springfield");
        view(question, "robust_button_complete").performClick();
        // With an answer filled in, the screen finishes once the server accepts it.
        waitFor("question saved", question::isFinishing);
        assertTrue(post("userinfo", "auth_token", token()).contains("\"is_security\":true"));
    }

    @Test
    public void securityQuestionWithNoQuestionListedSubmitsNothing() throws Exception {
        // With no arguments the server lists no questions, so no question can be picked.
        server.setQuestions();
        logIn();
        SafeQuestionActivity question = open(SafeQuestionActivity.class, new Intent(game, SafeQuestionActivity.class));
        this.<EditText>view(question, "robust_edittext_input_answer").setText("Springfield");
        view(question, "robust_button_complete").performClick();
        idle();
        // With nothing picked, the answer is not submitted and the screen stays open.
        assertFalse(question.isFinishing());
        assertFalse(post("userinfo", "auth_token", token()).contains("\"is_security\":true"));
    }

    @Test
    public void spinnerDividerSetBeforeTheListFirstShowsIsKept() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Spinner spinner = new Spinner(screen, Spinner.MODE_DROPDOWN);
        spinner.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, new String[]{"First pet?"}));
        // The spinner is attached to a window so the popup has an anchor when it shows.
        screen.setContentView(spinner);
        WrapSpinner list = new WrapSpinner(spinner);
        ColorDrawable divider = new ColorDrawable(Color.TRANSPARENT);
        // The divider is set before the first show; the assertion requires that same drawable
        // instance on the shown list.
        list.setDivider(divider);
        list.show();
        assertSame(divider, list.getListPopwindow().getListView().getDivider());
    }

    private BindMobileActivity openBindMobile(String phone) {
        UserCenterEditInfoActivity edit = openEditInfo();
        View bind = view(edit, "robust_button_bind");
        // Binding is only allowed after the edit screen has loaded the user.
        waitFor("bind allowed", bind::isEnabled);
        bind.performClick();
        BindMobileActivity screen = openNext(BindMobileActivity.class);
        this.<EditText>view(screen, "robust_edittext_phone_number").setText(phone);
        view(screen, "robust_button_obtain_identifying_code").performClick();
        // Returns only once the server has a code for this phone, so callers can read it straight
        // away.
        waitFor("sms code", () -> server.smsCode(phone) != null);
        return screen;
    }

    @Test
    public void bindMobileSendsACodeAndBindsTheNumber() throws Exception {
        logIn();
        BindMobileActivity screen = openBindMobile("13800000025");
        this.<EditText>view(screen, "robust_edittext_identifying_code").setText(server.smsCode("13800000025"));
        view(screen, "robust_button_complete").performClick();
        waitFor("bound", screen::isFinishing);
        // The server now lists the phone as bound.
        assertTrue(post("userinfo", "auth_token", token()).contains("\"mobile_bind\":\"13800000025\""));
    }

    @Test
    public void bindMobileRefusesAWrongCode() throws Exception {
        logIn();
        BindMobileActivity screen = openBindMobile("13800000026");
        String wrong = server.smsCode("13800000026").equals("000000") ? "111111" : "000000";
        this.<EditText>view(screen, "robust_edittext_identifying_code").setText(wrong);
        view(screen, "robust_button_complete").performClick();
        waitFor("refusal", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // After the refusal the server still lists no bound phone.
        assertTrue(post("userinfo", "auth_token", token()).contains("\"mobile_bind\":\"\""));
    }
}
