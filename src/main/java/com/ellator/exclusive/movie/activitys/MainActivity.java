/*
 * Builds the app's main screen: a row of tabs whose labels come from a string array, each mapped
 * to a fragment class and an icon, plus a left sliding menu attached to the whole window. onCreate
 * must run initTabMenuData, then initPageViews (which builds the radio buttons), then
 * initSlidingMenu, because each step reads fields the one before it fills. When no user id is
 * stored but a phone number is, a two-step automatic login runs through LoginHandler: the login
 * result triggers a token request, and the token result persists the profile. Content-layout
 * flings hide or restore the header and tab bar. The camera button leads to photo capture and then
 * the upload screen.
 */
package com.ellator.exclusive.movie.activitys;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.ellator.filmapp.ylljlm.R;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ellator.exclusive.movie.activitys.account.LoginActivityHelper;
import com.ellator.exclusive.movie.activitys.image.SelectPicHelper;
import com.ellator.exclusive.movie.activitys.image.UploadPicActivity;
import com.ellator.exclusive.movie.application.MovieApplication;
import com.ellator.exclusive.movie.data.TokenLoginInfo;
import com.ellator.exclusive.movie.fragments.ActivityFragment;
import com.ellator.exclusive.movie.fragments.BuyTicketActivity;
import com.ellator.exclusive.movie.fragments.BuyTicketFragment;
import com.ellator.exclusive.movie.fragments.NewsFragment;
import com.ellator.exclusive.movie.fragments.PosterFragment;
import com.ellator.exclusive.movie.fragments.TitbitsFragment;
import com.ellator.exclusive.movie.fragments.TrailerFragment;
import com.ellator.exclusive.movie.fragments.ViewPagerFragment;
import com.ellator.exclusive.movie.fragments.WeiboFragment;
import com.ellator.exclusive.movie.util.DensityUtil;
import com.ellator.exclusive.movie.util.FileUtil;
import com.ellator.exclusive.movie.util.LogUtil;
import com.ellator.exclusive.movie.views.SyncHorizontalScrollView;
import com.ellator.exclusive.movie.views.TabContentFrameLayout;
import com.ellator.exclusive.movie.widget.SelectPicPopupWindow;
import com.ellator.sensor.ShakeListener;

import ellator.unity.user.data.UserLoginData;
import ellator.unity.user.util.SessionUtil;

/**
 * Receives fling callbacks from the content layout and checked-change callbacks from the tab radio
 * group.
 */
public class MainActivity extends FragmentActivity implements
        TabContentFrameLayout.TouchListener, RadioGroup.OnCheckedChangeListener {

    private SlidingMenu mSlidingMenu;

    /**
     * Assigned from outside this class; registerShake starts it and onStop stops it.
     */
    public ShakeListener mShakeListener = null;

    private ImageView mUserBtn;

    private ImageView mCameraBtn;

    private RelativeLayout mHeaderLayout;

    private TabContentFrameLayout mMainLayout;

    private FrameLayout mTabContainer;

    private FrameLayout mTabContent;

    private SyncHorizontalScrollView mTabScroll;

    private ImageView mNewActivityNotify;

    private FragmentTabHost mTabHost;

    /**
     * Fragment class per tab, kept parallel to tabLables and tabIcons; index i is also tab tag
     * "tab"+i and radio button id i.
     */
    private Class[] activities;

    private ImageView mRightSeparator;

    private SlidingMenuHelper mSlidingMenuHelper;

    /**
     * Registered by setBuyTickeyWebView and used by the back key to step back through web history.
     */
    private WebView buyTicketWebView;

    /**
     * Both listeners are notified on every fling, up or down, when set.
     */
    public PosterFragment.onPosterFlingListener mOnPostFlingListener;
    public TrailerFragment.onTrailerFlingListener mOnTrailerFlingListener;

    /**
     * Number of tabs sized to fit the screen width; any tabs beyond this scroll horizontally.
     */
    private static final int TAB_SHOW_NUM = 5;
    private String[] tabLables;
    private RadioGroup mTabGroup;
    private int[] tabIcons;
    private ImageView main_iv_left;
    private ImageView main_iv_right;
    private TextView titleTx;


    /**
     * Created on the first camera click and reused after that.
     */
    SelectPicPopupWindow menuWindow;

    /**
     * Kept between the two login steps, because the token step reads the profile fields from it.
     */
    UserLoginData userLoginData;
    private LoginActivityHelper theLoginHelper;


    /**
     * Shows the picture source popup at the bottom centre of the main layout.
     */
    private View.OnClickListener cameraBtnOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (menuWindow == null) {
                menuWindow = new SelectPicPopupWindow(MainActivity.this, selectPicDialogItemsOnClickListener);
            }
            //显示窗口
            menuWindow.showAtLocation(mMainLayout,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        }
    };

    /**
     * The popup is dismissed before the camera or album is started, and the picked image comes
     * back through onActivityResult.
     */
    private View.OnClickListener selectPicDialogItemsOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    SelectPicHelper.getImageFromCamera(MainActivity.this);
                    break;
                case R.id.btn_pick_photo:
                    SelectPicHelper.getImageFromAlbum(MainActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message what 0 carries one of two results on the same handler: a UserLoginData from the
     * first login step, then a TokenLoginInfo from the token request that the first step sends.
     */
    Handler LoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 登录结果获取
                    if (msg.obj instanceof UserLoginData) {
                        userLoginData = (UserLoginData) msg.obj;
                        if (userLoginData != null) {
                            // Error code "0" means success: the session id from the SessionUtil
                            // singleton and the sign are stored, then a TokenLogin request is sent
                            // with the user id, whose result comes back to this handler.
                            if ("0".equals(userLoginData.getErrCode())) {
                                // 用户ID添加
                                FileUtil.storeUserSessionId(MainActivity.this,
                                        SessionUtil.getInstance().getSession_id());
                                FileUtil.storeSign(MainActivity.this, userLoginData
                                        .getSign());
                                theLoginHelper.initNetQuequestParam("TokenLogin",
                                        String.valueOf(userLoginData.getUserId()));
                            } else {
                                LogUtil.e("自动登录失败：", userLoginData.getErrMsg());
                            }

                        }
                    } else if (msg.obj instanceof TokenLoginInfo) {
                        TokenLoginInfo tokenLogin = (TokenLoginInfo) msg.obj;
                        if (tokenLogin != null) {
                            // Response code "0" stores the session id both in the static
                            // MovieApplication field and on disk, along with the role type, and
                            // then the profile fields saved from the first step.
                            if ("0".equals(tokenLogin.headInfo.respCode)) {
                                MovieApplication.appSessionId = tokenLogin.sessionId;
                                FileUtil.storeClientSessionId(MainActivity.this, tokenLogin.sessionId);
                                FileUtil.saveUserType(MainActivity.this, tokenLogin.roleType);
                                FileUtil.storeUserId(MainActivity.this, userLoginData.getUserId());
                                FileUtil.storePhoneNum(MainActivity.this, userLoginData.getMobile());
                                FileUtil.storeSex(MainActivity.this, userLoginData.getSex());
                                FileUtil.storeUserIcon(MainActivity.this, userLoginData.getImageNo());
                                FileUtil.storeNickName(MainActivity.this, userLoginData.getNickName());
                                // Refreshes the sliding menu's user section now that the profile
                                // is stored.
                                mSlidingMenuHelper.setLoginUserInfo();
                                LogUtil.e("自动登录成功：", "Success");
                            } else {
                                LogUtil.e("自动登录失败：", userLoginData.getErrMsg());
                            }

                        }

                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * A user id of -1 marks no logged-in user; onCreate and setCameraBtn both check for it.
     */
    private void exitClearData() {
        FileUtil.storeUserId(this, -1);
        FileUtil.storeUserSessionId(this, "");
    }

    /**
     * Matches the label exactly; any label not listed falls back to WeiboFragment, so "资讯" gives
     * NewsFragment and an unknown label gives WeiboFragment.
     */
    private Class getClassByMenuName(String menuName) {

        if ("精彩花絮".equals(menuName)) {
            return TitbitsFragment.class;
        } else if ("片花".equals(menuName)) {
            return ViewPagerFragment.class;
        } else if ("活动".equals(menuName)) {
            return ActivityFragment.class;
        } else if ("资讯".equals(menuName)) {
            return NewsFragment.class;
        } else if ("购票".equals(menuName)) {
            return BuyTicketFragment.class;
        }
        return WeiboFragment.class;
    }


    /**
     * Uses the same labels and the same fallback as getClassByMenuName, so the two must be kept in
     * step.
     */
    private int getMenuIconByMenuName(String menuName) {

        if ("精彩花絮".equals(menuName)) {
            return R.drawable.tab_jchx_icon;
        } else if ("片花".equals(menuName)) {
            return R.drawable.tab_ph_icon;
        } else if ("活动".equals(menuName)) {
            return R.drawable.tab_hd_icon;
        } else if ("资讯".equals(menuName)) {
            return R.drawable.tab_zx_icon;
        } else if ("购票".equals(menuName)) {
            return R.drawable.tab_buy_ticket_icon;
        }
        return R.drawable.tab_wb_icon;
    }

    /**
     * Needs activities and tabLables, so initTabMenuData must run first.
     */
    private void initPageViews() {
        mHeaderLayout = (RelativeLayout) findViewById(R.id.header_layout);
        mUserBtn = (ImageView) this.findViewById(R.id.left_btn);
        mCameraBtn = (ImageView) this.findViewById(R.id.right_btn);
        mRightSeparator = (ImageView) this.findViewById(R.id.right_separator);
        titleTx = (TextView) this.findViewById(R.id.header_title);
        mTabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        // setup must come before addTab, because it binds the host to the fragment manager and the
        // realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < activities.length; i++) {
            // onCheckedChanged later switches tabs by this same "tab"+i tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("tab" + i);
            tabSpec.setIndicator("tab" + i);
            mTabHost.addTab(tabSpec, activities[i], null);
        }
        mTabHost.setCurrentTab(0);
        mMainLayout = (TabContentFrameLayout) this.findViewById(R.id.main_layout);
        // Registers this activity for the onFlingUp and onFlingDown callbacks.
        mMainLayout.setTouchListener(this);
        mTabContent = (FrameLayout) findViewById(R.id.realtabcontent);
        mTabContainer = (FrameLayout) findViewById(R.id.tab_container);
        mTabScroll = (SyncHorizontalScrollView) findViewById(R.id.tab_scroll);
        mTabGroup = (RadioGroup) findViewById(R.id.tab_group);
        main_iv_left = (ImageView) findViewById(R.id.main_iv_left);
        main_iv_right = (ImageView) findViewById(R.id.main_iv_right);

        // The right scroll arrow is shown only when there are more tabs than fit on screen.
        if (activities.length > TAB_SHOW_NUM) {
            main_iv_right.setVisibility(View.VISIBLE);
        }
        mTabScroll.setSomeParam(mTabGroup, main_iv_left, main_iv_right, this);
        initTabView();
        // Attached after the buttons are built, so checking the first button during construction
        // does not call onCheckedChanged.
        mTabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Relies on mTabContainer from initPageViews so the tab row can be excluded from menu swipes.
     */
    private void initSlidingMenu() {
        // 配置侧滑view默认信息
        mSlidingMenu = new SlidingMenu(this);
        SlidingMenu sm = mSlidingMenu;
        sm.setMode(SlidingMenu.LEFT);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 照片侧滑滑动模式
        // Leaves 56 dp of the content visible beside the open menu.
        sm.setBehindOffset(DensityUtil.dip2px(this, 56));
        // 阴影效果
        sm.setShadowWidth(8);
        sm.setShadowDrawable(R.drawable.slidingmenu_shadow);
        sm.setFadeDegree(0.35f);
        sm.setFadeEnabled(true);
        sm.setAboveOffset(160);
        sm.setBackgroundColor(getResources().getColor(R.color.white));
        sm.setMenu(R.layout.slidingmenu_layout);
        // SLIDING_WINDOW attaches the menu to the whole window, so the header slides too.
        sm.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        // Fallback lookup for the case where initPageViews has not yet set the button.
        if (mUserBtn == null) {
            mUserBtn = (ImageView) this.findViewById(R.id.left_btn);
        }
        // The left header button toggles the menu open or closed.
        mUserBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sm.isMenuShowing())
                    sm.showContent();
                else
                    sm.showMenu();
            }
        });
        // Swipes on the tab row then scroll the tabs instead of opening the menu.
        if (mTabContainer != null) {
            mSlidingMenu.addIgnoredView(mTabContainer);
        }
        // Created last; onResume and LoginHandler both call it, so it must exist before either
        // runs.
        mSlidingMenuHelper = new SlidingMenuHelper(this, sm);
    }


    /**
     * Fills three arrays of equal length from the tab_menu string array, one entry per label.
     */
    private void initTabMenuData() {
        tabLables = getResources().getStringArray(R.array.tab_menu);
        tabIcons = new int[tabLables.length];
        activities = new Class[tabLables.length];
        for (int i = 0; i < activities.length; i++) {
            activities[i] = getClassByMenuName(tabLables[i]);
            tabIcons[i] = getMenuIconByMenuName(tabLables[i]);
        }

    }


    /**
     * Width in pixels given to each tab button, computed in initTabView.
     */
    private int tabWidth;

    /**
     * Children are added as button, separator, button, and so on with no trailing separator, so
     * button i sits at child index 2*i.
     */
    private void initTabView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Provisional width; it is replaced once the first separator has been measured.
        tabWidth = dm.widthPixels / TAB_SHOW_NUM;
        for (int i = 0; i < tabLables.length; i++) {
            ImageView v = (ImageView) this.getLayoutInflater().inflate(R.layout.tab_septal, null);
            if (i == 0) {
                // measure(0, 0) passes unspecified specs, giving the separator's natural width.
                v.measure(0, 0);
                // Subtracts the width of every separator, then divides by five: on a 1080 px
                // screen with 2 px separators and 6 tabs, (1080 - 2*5)/5 = 214 px, so the row is
                // wider than the screen and scrolls.
                tabWidth = ((dm.widthPixels) - v.getMeasuredWidth() * (tabLables.length - 1)) / TAB_SHOW_NUM;
            }
            RadioButton rb = (RadioButton) this.getLayoutInflater().inflate(R.layout.tab_radiobutton_item, null);
            // The button id equals the tab index, which is what onCheckedChanged receives as
            // checkedId.
            rb.setId(i);
            rb.setText(tabLables[i]);
            rb.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i], 0, 0);
            rb.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            if (i == 0) {
                rb.setChecked(true);
            }
            mTabGroup.addView(rb);
            if (i < tabLables.length - 1) {
                mTabGroup.addView(v);
            }
        }

    }

    /**
     * Hides the notify icon only when it has been set.
     */
    private void setNewActivityNotify() {
        if (mNewActivityNotify != null) {
            mNewActivityNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onStop and from registerShake when shaking is turned off.
     */
    public void unRegisterShakeListener() {
        if (mShakeListener != null) {
            // 取消注册
            mShakeListener.stop();
        }
    }

    /**
     * 照片获取后，页面跳转到照片要显示的 伴随页面
     *
     * @param picPath
     */
    private void startUploadPicActivity(String picPath) {
        Intent uploadPicIntent = new Intent();
        uploadPicIntent.putExtra("picpath", picPath);
        uploadPicIntent.setClass(this, UploadPicActivity.class);
        startActivityForResult(uploadPicIntent, 5);
    }

    /**
     * Confirming clears the stored login state and finishes the activity, so the next launch
     * treats the user as logged out and may auto-login again from the stored phone number.
     */
    public void exitApp(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("温馨提示");
        builder.setMessage("是否真的退出应用！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                exitClearData();
                MainActivity.this.finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Stops swipes over the content from opening the menu; the menu can still be opened with the
     * button or the menu key.
     */
    public void disableSlidingMenuTouchMode() {
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    /**
     * Restores the full-screen touch mode set in initSlidingMenu.
     */
    public void enableSlidingMenuTouchMode() {
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }


    /**
     * Stores the ticket WebView for back-key handling in onKeyDown.
     */
    public void setBuyTickeyWebView(WebView buyTicketWebView) {
        this.buyTicketWebView = buyTicketWebView;
    }

    /**
     * Buttons sit at even child indexes and separators at odd ones, so the button with id (tab
     * index) i is child 2 * i. An index past the last child gives null and the result is false.
     */
    public boolean isBuyTicketTabChecked(int preCheckedId) {
        int orderId = preCheckedId * 2;
        RadioButton radioItem = (RadioButton) mTabGroup.getChildAt(orderId);
        if (radioItem != null && "购票".equals(radioItem.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * 实现拍照后照片显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 returns from the album with a content Uri, and 100 from the camera, whose file path
        // SelectPicHelper keeps. Both go on to the upload screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // The album returns a content Uri, which is resolved to a file path before the
                // upload screen opens.
                final Uri uri = data.getData();
                String file = SelectPicHelper.getFilePathFromUri(uri, this);
                Log.i("onActivityResult", "file:" + file);
                startUploadPicActivity(file);
            } else if (requestCode == 100) {
                // 从相机获取
                Log.i("onActivityResult", "file:" + SelectPicHelper.capturePath);
                startUploadPicActivity(SelectPicHelper.capturePath);
            }
        }
        // Any returning activity can ask for the sliding menu to open by setting "jump" to "menu".
        if (data != null && data.getStringExtra("jump") != null) {
            String jump = data.getStringExtra("jump");
            if (jump != null && "menu".equals(jump)) {
                mSlidingMenu.showMenu();
            }
        }
        // Passes the result on so the fragments hosted in this activity also receive it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * preCheckedId records only the tabs that host fragments, so it can be restored after the
     * ticket tab is tapped.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (!isBuyTicketTabChecked(checkedId)) {
            preCheckedId = checkedId;
        }
        // For example, on tab 1, tapping 购票 at index 4 starts BuyTicketActivity, and check(1)
        // fires this method again with 1, which selects "tab1".
        if (isBuyTicketTabChecked(checkedId)) {
            startActivity(new Intent(MainActivity.this, BuyTicketActivity.class));
            resetPreChecked();
        } else {
            mTabHost.setCurrentTabByTag("tab" + checkedId);
        }

    }

    /**
     * The init calls must stay in this order, because each one reads fields set by the one before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        initTabMenuData();
        initPageViews();
        initSlidingMenu();
        // 设置通知图标消失
        setNewActivityNotify();
        setCameraBtn();
        // Auto-login runs only when no user id is stored (-1) and a phone number is stored, using
        // the saved password.
        if (FileUtil.getUserId(MainActivity.this) == -1) {
            if (!"".equals(FileUtil.getPhoneNum(MainActivity.this))) {
                theLoginHelper = new LoginActivityHelper(this, LoginHandler);
                theLoginHelper.initNetQuequestParam("Login",
                        FileUtil.getPhoneNum(MainActivity.this),
                        FileUtil.getLoginPassword(MainActivity.this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Restores the header and tab bar and pads the content by 48 dp top and bottom so they do not
     * cover it.
     */
    @Override
    public void onFlingDown() {
        mHeaderLayout.setVisibility(View.VISIBLE);
        mTabContainer.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mTabContent.setLayoutParams(lp);
        mTabContent.setPadding(0,
                DensityUtil.dip2px(this, 48),
                0,
                DensityUtil.dip2px(this, 48));
        if (mOnPostFlingListener != null) {
            mOnPostFlingListener.onFling();
        }

        if (mOnTrailerFlingListener != null) {
            mOnTrailerFlingListener.onFling();
        }
    }

    /**
     * Hides the header and tab bar and removes the padding so the content fills the screen.
     */
    @Override
    public void onFlingUp() {
        mHeaderLayout.setVisibility(View.GONE);
        mTabContainer.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mTabContent.setLayoutParams(lp);
        mTabContent.setPadding(0,
                0,
                0,
                0);
        if (mOnPostFlingListener != null) {
            mOnPostFlingListener.onFling();
        }

        if (mOnTrailerFlingListener != null) {
            mOnTrailerFlingListener.onFling();
        }
    }


    /**
     * The menu key toggles the sliding menu; back steps through ticket web history when the ticket
     * tab is checked and there is history, and otherwise asks to exit. Both keys return true,
     * which consumes them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.showContent();
            } else {
                mSlidingMenu.showMenu();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBuyTicketTabChecked(mTabGroup.getCheckedRadioButtonId()) && buyTicketWebView != null && buyTicketWebView.canGoBack()) {
                buyTicketWebView.goBack();
            } else {
                exitApp(this);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Re-reads stored login state each time the activity comes to the foreground, so the menu and
     * camera button reflect it.
     */
    @Override
    protected void onResume() {
        mSlidingMenuHelper.setLoginUserInfo();
        setCameraBtn();
        super.onResume();
    }

    /**
     * Stopping here also makes a pending registerShake start skip, because it checks the lifecycle
     * state.
     */
    @Override
    protected void onStop() {
        unRegisterShakeListener();
        super.onStop();
    }

    // 开启摇一摇
    public void registerShake() {
        if (mShakeListener != null) {
            if (FileUtil.getShakeSet(MainActivity.this) == -1) {
                unRegisterShakeListener();
            }
        }
        // Starting is deferred by 500 ms on a background thread, and skipped if shaking is off, the
        // activity has stopped or no listener is set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 如果没有设置摇一摇则不进行注册
                try {

                    Thread.sleep(500);
                    // threshold is a static field, so this value applies to every ShakeListener.
                    ShakeListener.threshold = FileUtil
                            .getRockSetValue(MainActivity.this);

                    // 如果不为空并且设置了摇一摇则注册
                    if (mShakeListener != null && FileUtil.getShakeSet(MainActivity.this) != -1
                            && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        mShakeListener.start();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public RadioGroup getmTabGroup() {
        return mTabGroup;
    }

    /**
     * Does nothing until the header title view has been looked up.
     */
    public void setPageTitle(String title) {
        if (titleTx != null) {
            titleTx.setText(title);
        }
    }

    public void hideTopRightLayout() {
        if (mCameraBtn != null) {
            mCameraBtn.setVisibility(View.GONE);
        }
        if (mRightSeparator != null) {
            mRightSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * The camera button is shown only for a logged-in user whose stored type is 1, the role type
     * saved by the token login.
     */
    public void setCameraBtn(){
        if (FileUtil.getUserId(MainActivity.this) > -1 && FileUtil.getUserType(MainActivity.this) == 1) {
            showTopRightLayout();
            mCameraBtn.setOnClickListener(cameraBtnOnClickListener);
        } else {
            hideTopRightLayout();
        }
    }

    public void showTopRightLayout() {
        if (mCameraBtn != null) {
            mCameraBtn.setVisibility(View.VISIBLE);
        }
        if (mRightSeparator != null) {
            mRightSeparator.setVisibility(View.VISIBLE);
        }
    }

    //是否可以根据按钮隐藏头部和底部按钮
    public void setHeaderAndTabsIsShow(boolean isShow) {
        mMainLayout.enableHideShowHeaderAndBottom(isShow);
    }


    /**
     * check() fires onCheckedChanged, which switches the tab host back to the previous tab.
     */
    public void resetPreChecked() {
        mTabGroup.check(preCheckedId);
    }


    public void setmOnPostFlingListener(PosterFragment.onPosterFlingListener mOnPostFlingListener) {
        this.mOnPostFlingListener = mOnPostFlingListener;
    }

    public void setmOnTrailerFlingListener(TrailerFragment.onTrailerFlingListener mOnTrailerFlingListener) {
        this.mOnTrailerFlingListener = mOnTrailerFlingListener;
    }


    public void setmTabGroup(RadioGroup mTabGroup) {
        this.mTabGroup = mTabGroup;
    }

    /**
     * Starts at 0 to match the first tab, which is checked while the tabs are built.
     */
    private int preCheckedId = 0;

}
