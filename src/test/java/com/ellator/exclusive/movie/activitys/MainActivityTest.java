/*
 * Robolectric tests that drive MainActivity through its controller and check the header, tab
 * strip, side menu, automatic login, picture picking, fling hiding and shake detection. Each test
 * seeds the "user_info" preferences first, since the activity reads the stored user id and type on
 * setup and on resume. Helpers send raw touch sequences to the decor view, run the main looper,
 * and poll for work done on background threads. Automatic login talks to a local HTTP server on
 * the port taken from the signin_url resource. Picked pictures resolve through a content provider
 * registered under the media store authority.
 */
package com.ellator.exclusive.movie.activitys;

import static cn.ellator.filmapp.ylljlm.R.drawable.*;
import static cn.ellator.filmapp.ylljlm.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.hardware.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import cn.ellator.filmapp.ylljlm.R;

import com.ellator.exclusive.movie.activitys.image.*;
import com.ellator.exclusive.movie.application.MovieApplication;
import com.ellator.exclusive.movie.fragments.*;
import com.ellator.sensor.ShakeListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.net.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import ellator.unity.user.util.SessionUtil;
import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One controller per test: start() sets it up, and resume() cycles pause and resume on the
     * same instance.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    /**
     * The file FileUtil uses. The seeding below uses commit(), which writes synchronously, so
     * values are in place before the activity reads them.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0);
    private MainActivity a;
    private HttpServer server;

    /**
     * Stops the sign-in server, if a test started one, so the port is free for the next test.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /**
     * Seeds the id and type before setup, so both creation and the first resume see them.
     */
    private void start(int userId, int userType) {
        prefs.edit().putInt("user_id", userId).putInt("user_type", userType).commit();
        a = controller.setup().get();
    }

    private void resume(int userId, int userType) {
        prefs.edit().putInt("user_id", userId).putInt("user_type", userType).commit();
        controller.pause().resume();
    }

    /**
     * Runs queued main-thread work, such as handler messages and fragment transactions.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects exactly VISIBLE or GONE, so an INVISIBLE view fails either way.
     */
    private void shown(boolean visible, int... ids) {
        for (int id : ids) assertEquals(visible ? View.VISIBLE : View.GONE, a.findViewById(id).getVisibility());
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The first child of the content frame, which is the view passed to setContentView.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Idles first, so pending fragment transactions are applied before the lookup.
     */
    private Fragment page() {
        idle();
        return a.getSupportFragmentManager().findFragmentById(realtabcontent);
    }

    private void key(int keyCode) {
        a.onKeyDown(keyCode, null);
    }

    /**
     * Tabs sit at the even indexes of the radio group, with separators between them, so tab i is
     * child 2i.
     */
    private void tab(int index) {
        a.getmTabGroup().getChildAt(2 * index).performClick();
    }

    /**
     * The name view sits directly inside the SlidingMenu, so its parent is the menu.
     */
    private boolean menuShowing() {
        return ((SlidingMenu) a.findViewById(menu_user_name).getParent()).isMenuShowing();
    }

    /**
     * A complete gesture from (x1, y1) to (x2, y2) over 20 ms, dispatched through the whole window
     * as a real touch would be.
     */
    private void swipe(float x1, float y1, float x2, float y2) {
        View decor = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds. The main looper is idled each time so
     * results posted by background threads get handled.
     */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // Main screen and tab strip

    @Test
    public void startShowsHeaderTabsAndFirstPage() {
        start(-1, 0);
        RadioGroup group = a.getmTabGroup();
        String[] labels = a.getResources().getStringArray(R.array.tab_menu);
        int[] icons = {tab_buy_ticket_icon, tab_ph_icon, tab_jchx_icon, tab_zx_icon, tab_hd_icon, tab_wb_icon};
        // Six tabs with five separators between them gives 11 children.
        assertEquals(11, group.getChildCount());
        for (int i = 0; i < 6; i++) {
            RadioButton button = (RadioButton) group.getChildAt(2 * i);
            assertEquals(labels[i], button.getText().toString());
            // Each tab's icon is its top compound drawable, drawables[1].
            assertEquals(icons[i], shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId());
            // The odd children are not TextViews, so none of them can be a tab button.
            assertFalse(i > 0 && group.getChildAt(2 * i - 1) instanceof TextView);
        }
        shown(true, header_layout, main_iv_right);
        assertTrue(page() instanceof BuyTicketFragment);
    }

    @Test
    public void tapOnTabShowsItsPage() {
        start(-1, 0);
        Class<?>[] pages = {null, ViewPagerFragment.class, TitbitsFragment.class, NewsFragment.class,
                ActivityFragment.class, WeiboFragment.class};
        // Counts down from the last tab to 1. Tab 0 is skipped because tapping it opens a separate
        // screen, as the next test shows.
        for (int i = 5; i > 0; i--) {
            tab(i);
            assertEquals(i, ((TabHost) a.findViewById(tabhost)).getCurrentTab());
            assertEquals(pages[i], page().getClass());
        }
    }

    @Test
    public void scrollingTabStripShowsAndHidesArrows() {
        start(-1, 0);
        // Scrolling far past the end clamps at the right edge, so only the left arrow shows.
        a.findViewById(tab_scroll).scrollTo(10000, 0);
        shown(true, main_iv_left);
        shown(false, main_iv_right);
        a.findViewById(tab_scroll).scrollTo(0, 0);
        shown(false, main_iv_left);
        shown(true, main_iv_right);
    }

    @Test
    public void buyTicketTabOpensTicketScreenAndKeepsPreviousTab() {
        start(-1, 0);
        // Tab 3 is selected first so the test can check that the ticket tab does not become
        // current.
        tab(3);
        tab(0);
        Activity ticket = Robolectric.buildActivity(BuyTicketActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(a.getString(R.string.buy_ticket_url), shadowOf((WebView) content(ticket)).getLastLoadedUrl());
        // Checked radio id 3 remains, so the ticket tap did not switch tabs.
        assertEquals(3, a.getmTabGroup().getCheckedRadioButtonId());
        assertTrue(page() instanceof NewsFragment);
        ((RadioButton) a.getmTabGroup().getChildAt(6)).setText("购票");
        // Child 6 is tab 3. After it is relabelled "购票", isBuyTicketTabChecked(3) returns true, so
        // the check follows the checked tab's label rather than its index.
        assertTrue(a.isBuyTicketTabChecked(3));
    }

    @Test
    public void backKeyGoesBackInTicketPageElseAsksToExit() {
        // Logged in as user 4 so the test can see exit clear it.
        start(4, 0);
        WebView web = (WebView) page().getView();
        key(KeyEvent.KEYCODE_BACK);
        // Back on the ticket page with no web history asks whether to exit, titled "温馨提示".
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        // The negative button closes the dialog and keeps the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing() || a.isFinishing());
        // With web history, back goes back in the web view instead of asking.
        shadowOf(web).setCanGoBack(true);
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // On another tab, back leaves the web view alone and asks again; confirming finishes the
        // activity.
        tab(1);
        key(KeyEvent.KEYCODE_BACK);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // int plus String concatenates. "-1" needs user_id -1 and user_session_id stored as an
        // empty string, because a missing key would give "-1null".
        assertEquals("-1", prefs.getInt("user_id", 0) + prefs.getString("user_session_id", null));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageTitleAndTopRightLayout() {
        start(-1, 0);
        a.setPageTitle("资讯");
        assertEquals("资讯", text(header_title));
        a.showTopRightLayout();
        shown(true, right_btn, right_separator);
        a.hideTopRightLayout();
        shown(false, right_btn, right_separator);
    }

    // Side menu

    @Test
    public void menuButtonOpensAndClosesMenu() {
        start(-1, 0);
        // The header's left button toggles the menu.
        a.findViewById(left_btn).performClick();
        assertTrue(menuShowing());
        a.findViewById(left_btn).performClick();
        assertFalse(menuShowing());
    }

    @Test
    public void menuKeyOpensAndClosesMenu() {
        start(-1, 0);
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(menuShowing());
        key(KeyEvent.KEYCODE_MENU);
        assertFalse(menuShowing());
        // Keys other than back and menu are not consumed.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
    }

    @Test
    public void returningWithJumpMenuOpensMenu() {
        start(-1, 0);
        // A result carrying jump=menu opens the menu on return.
        a.onActivityResult(5, 0, new Intent().putExtra("jump", "menu"));
        assertTrue(menuShowing());
    }

    @Test
    public void swipeOpensMenuUnlessDisabledOrOnTabStrip() {
        start(-1, 0);
        // A left-to-right drag from near the left edge opens the menu, and the reverse drag closes
        // it.
        swipe(20, 200, 300, 210);
        assertTrue(menuShowing());
        swipe(300, 200, 20, 210);
        assertFalse(menuShowing());
        a.disableSlidingMenuTouchMode();
        swipe(20, 200, 300, 210);
        assertFalse(menuShowing());
        a.enableSlidingMenuTouchMode();
        // A drag lower down, at y 450 on the tab strip, does not open the menu.
        swipe(20, 450, 300, 450);
        assertFalse(menuShowing());
        swipe(20, 200, 300, 210);
        assertTrue(menuShowing());
    }

    @Test
    public void menuShowsNicknameOrNotLoggedIn() {
        // The nickname is stored up front; only the user id decides whether it is shown.
        prefs.edit().putString("nick_name", "影迷").commit();
        start(-1, 0);
        assertEquals("未登录", text(menu_user_name));
        // resume() re-reads preferences, so the name follows a login or logout without recreating
        // the activity.
        resume(8, 0);
        assertEquals("影迷", text(menu_user_name));
        resume(-1, 0);
        assertEquals("未登录", text(menu_user_name));
    }

    // Auto-login against the sign-in stand-in

    private final int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.signin_url)).getPort();

    /**
     * The stored phone 138 and the given password are sent when the activity starts. "secret"
     * matches the served record that begins with 138.
     */
    private void startWithStored(String password) throws Exception {
        server = SignInService.start(port, "139:pw:Bo:2:男:1", "138:secret:Ann:1:女:3");
        prefs.edit().putString("phone_num", "138").putString("login_password", password).commit();
        start(-1, 0);
    }

    @Test
    public void autoLoginStoresUserAndShowsNickname() throws Exception {
        startWithStored("secret");
        // Waits for the background login to store a user id.
        waitUntil(() -> prefs.getInt("user_id", -1) != -1);
        Map<String, ?> p = prefs.getAll();
        // The session from the sign-in reply is saved both in SessionUtil and in preferences, and
        // the application's session id is saved as the client session.
        assertEquals(SessionUtil.getInstance().getSession_id(), p.get("user_session_id"));
        assertEquals(MovieApplication.appSessionId, p.get("client_session_id"));
        // One joined string checks every stored field. The sign is checked only for its length,
        // 36.
        assertEquals("2 1 138 女 3 Ann 36", p.get("user_id") + " " + p.get("user_type") + " "
                + p.get("phone_num") + " " + p.get("sex") + " " + p.get("user_icon") + " " + p.get("nick_name") + " " + ((String) p.get("sign")).length());
        assertEquals("Ann", text(menu_user_name));
        // The camera button stays hidden right after login. It appears on the next resume, which
        // re-reads the stored type 1.
        shown(false, right_btn);
        controller.pause().resume();
        shown(true, right_btn);
    }

    @Test
    public void autoLoginWithWrongPasswordIsLoggedAndStoresNoUser() throws Exception {
        startWithStored("guess");
        // A rejected login is logged under the tag "自动登录失败：" and stores no user.
        waitUntil(() -> !ShadowLog.getLogsForTag("自动登录失败：").isEmpty());
        assertEquals(-1, prefs.getInt("user_id", -1));
    }

    @Test
    public void noAutoLoginWithoutPhoneOrWithStoredUser() throws Exception {
        // No server runs: a request that was sent would fail and be logged.
        start(-1, 0);
        // A second activity skips auto-login because a user id is stored, even though a phone is
        // stored too. The first activity had no phone at all.
        prefs.edit().putInt("user_id", 5).putString("phone_num", "138").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(500);
        assertTrue(ShadowLog.getLogsForTag("LoginActivityHelper").isEmpty());
    }

    // Camera button

    /** The media store: it scans files (as Android does for a camera's file Uri) and lists them. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * A file's index in this list is the last path segment of its content Uri.
         */
        private final List<String> files = new ArrayList<>();

        Uri add(String path) {
            files.add(path);
            return Uri.parse("content://media/external/images/media/" + (files.size() - 1));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(arg));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Returns one row holding the file's path in the requested column; an unknown index
            // throws.
            cursor.addRow(new Object[]{files.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Registered under MediaStore.AUTHORITY, so content Uris for media resolve to this provider.
     */
    private final MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

    /**
     * Opens the popup from the camera button and taps one of its buttons, then returns the request
     * it started. The queue is cleared so later checks see only new starts.
     */
    private IntentForResult tapInPopup(int button) {
        a.findViewById(right_btn).performClick();
        a.menuWindow.getContentView().findViewById(button).performClick();
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).clearNextStartedActivities();
        return request;
    }

    /**
     * Delivers the result as if the picker had returned. Returns the activity started in response,
     * or null if none was.
     */
    private Intent answer(IntentForResult request, int resultCode, Uri data) {
        shadowOf(a).receiveResult(request.intent, resultCode, new Intent().setData(data));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void cameraButtonOnlyForLoggedInTypeOneAndOpensPopupAtBottom() {
        // The button is hidden when logged out, hidden for type 2, and shown only for a logged-in
        // type 1 user.
        start(-1, 1);
        shown(false, right_btn, right_separator);
        resume(6, 2);
        shown(false, right_btn);
        resume(6, 1);
        shown(true, right_btn, right_separator);
        a.findViewById(right_btn).performClick();
        assertTrue(a.menuWindow.isShowing());
        View popup = a.menuWindow.getContentView().getRootView();
        // The popup is placed at the bottom of the screen, centred horizontally.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((WindowManager.LayoutParams) popup.getLayoutParams()).gravity);
    }

    @Test
    public void takePhotoStartsCameraThenShowsPicture() throws Exception {
        start(1, 1);
        var request = tapInPopup(btn_take_photo);
        assertEquals(100, request.requestCode);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a file Uri, so getFilePathFromUri gives back the path held in capturePath.
        assertEquals(SelectPicHelper.capturePath, SelectPicHelper.getFilePathFromUri(output, a));
        File photo = new File(SelectPicHelper.capturePath);
        photo.getParentFile().mkdirs();
        // Writes a 3 by 2 PNG at capturePath, where the camera would save its photo.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, 1), "png", photo);
        // A camera result carries no data Uri, so the upload screen must get its path from
        // capturePath.
        Intent upload = answer(request, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), upload.getStringExtra("picpath"));
        Activity page = Robolectric.buildActivity(UploadPicActivity.class, upload).setup().get();
        // A width of 3 shows the file at that path was decoded.
        assertEquals(3, ((ImageView) content(page)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pickPhotoStartsAlbumThenUploadsItsFile() {
        start(1, 1);
        var request = tapInPopup(btn_pick_photo);
        assertEquals(101, request.requestCode);
        // A content Uri from the provider resolves to its stored path, and a file Uri resolves to
        // its own path.
        Intent upload = answer(request, Activity.RESULT_OK, mediaStore.add("/sdcard/DCIM/42.jpg"));
        assertEquals("/sdcard/DCIM/42.jpg", upload.getStringExtra("picpath"));
        upload = answer(tapInPopup(btn_pick_photo), Activity.RESULT_OK, Uri.parse("file:///sdcard/a.png"));
        assertEquals("/sdcard/a.png", upload.getStringExtra("picpath"));
    }

    @Test
    public void cancelledPhotoStartsNothing() {
        start(1, 1);
        // RESULT_CANCELED for either request starts no upload screen.
        assertNull(answer(tapInPopup(btn_take_photo), Activity.RESULT_CANCELED, null));
        assertNull(answer(tapInPopup(btn_pick_photo), Activity.RESULT_CANCELED, null));
    }

    // Fling to hide and show the header and tab bar

    @Test
    public void flingHidesAndShowsHeaderAndTabs() {
        start(-1, 0);
        // Counts the callbacks of the two fling listeners.
        int[] flings = {0, 0};
        a.setmOnPostFlingListener(() -> flings[0]++);
        a.setmOnTrailerFlingListener(() -> flings[1]++);
        // Turns hide/show on; flings change nothing until this is called.
        a.setHeaderAndTabsIsShow(true);
        View content = a.findViewById(realtabcontent);
        // An upward fling hides the header and tabs, clears the content padding, and notifies both
        // listeners once.
        swipe(160, 400, 160, 100);
        shown(false, header_layout, tab_container);
        assertEquals(0, content.getPaddingTop() + content.getPaddingBottom());
        assertArrayEquals(new int[]{1, 1}, flings);
        swipe(160, 100, 160, 400);
        shown(true, header_layout, tab_container);
        // A downward fling restores 48 pixels of padding at the top and 48 at the bottom.
        assertEquals(48 + 48, content.getPaddingTop() + content.getPaddingBottom());
        assertArrayEquals(new int[]{2, 2}, flings);
    }

    @Test
    public void flingChangesNothingWhileOff() {
        start(-1, 0);
        // Before hide/show is enabled, an upward fling leaves the tabs shown. Turning it on and
        // then off again keeps flings ignored.
        swipe(160, 400, 160, 100);
        shown(true, tab_container);
        a.setHeaderAndTabsIsShow(true);
        a.setHeaderAndTabsIsShow(false);
        swipe(160, 400, 160, 100);
        shown(true, header_layout, tab_container);
    }

    // Shake detection

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /**
     * Adds an accelerometer to the shadow sensor manager and gives the activity a fresh listener
     * before registerShake is called.
     */
    private ShadowSensorManager startWithShakeListener() {
        start(-1, 0);
        ShadowSensorManager sensors = shadowOf(a.getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        a.mShakeListener = new ShakeListener(a);
        return sensors;
    }

    private void accelerate(ShadowSensorManager sensors, float beyondGravity) {
        // The reading lies straight along z, so magnitude minus gravity comes to about
        // beyondGravity.
        float z = SensorManager.GRAVITY_EARTH + beyondGravity;
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, z}).build());
    }

    @Test
    public void registerShakeStartsListenerWithStoredThreshold() throws InterruptedException {
        prefs.edit().putInt("rock_set_value", 20).commit();
        var sensors = startWithShakeListener();
        int[] shakes = {0};
        a.mShakeListener.setOnShakeListener(() -> shakes[0]++);
        // registerShake takes threshold 20 from rock_set_value and starts the listener. The test
        // polls because registration may land after the call returns.
        a.registerShake();
        waitUntil(() -> sensors.hasListener(a.mShakeListener));
        assertEquals(20, ShakeListener.threshold);
        // 19 beyond gravity is under the threshold of 20 and does nothing; 21 fires once.
        accelerate(sensors, 19);
        assertEquals(0, shakes[0]);
        accelerate(sensors, 21);
        assertEquals(1, shakes[0]);
        // Stopping the activity unregisters the listener.
        controller.pause().stop();
        assertFalse(sensors.hasListener(a.mShakeListener));
    }

    @Test
    public void shakeSetMinusOneStartsNothing() throws InterruptedException {
        // A shake_set of -1 turns shake detection off.
        prefs.edit().putInt("shake_set", -1).commit();
        var sensors = startWithShakeListener();
        // Even a listener started by hand is unregistered by registerShake when shake_set is -1,
        // and it stays off after waiting.
        a.mShakeListener.start();
        a.registerShake();
        assertFalse(sensors.hasListener(a.mShakeListener));
        Thread.sleep(800);
        assertFalse(sensors.hasListener(a.mShakeListener));
    }
}
