/*
 * Hosts the Unity player as the whole content view and forwards lifecycle, memory, configuration,
 * focus and input events to it. onCreate also schedules ad and analytics work. Analytics setup
 * runs after 3 s. Account login starts at once. A bottom banner is rebuilt every 30 s. A 180 s
 * timer switches ADShowNative from counting calls to showing an interstitial on every call. The
 * static fields time and free carry that state, and because they are static they keep their values
 * across instances of this activity in the same process. Back opens an exit dialog instead of
 * going straight to Unity.
 */
package com.games.games;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.games.games.util.SettingSp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate; every lifecycle and input override below dereferences it.
     */
    protected UnityPlayer mUnityPlayer;
    // VivoAd*************************************
    public static String Umkey="YOUR_UMENG_APP_KEY";
    public static String QuDao="Vivo";
    private static final String TAG = "InterstitialActivity";
    /**
     * Set to this in onCreate; the helpers use it for runOnUiThread and addContentView.
     */
    public UnityPlayerActivity act;
    private VivoInterstitialAd mVivoInterstitialAd;
    private LinearLayout bannerContainer;
    private BannerAdParams adParams;
    public static int time = 0;//关闭
    /**
     * Read once when the activity is constructed, with 15 as the default, and passed to each
     * banner as its auto-rotate time.
     */
    private int refreshInterval = SettingSp.getInstance()
            .getInt("banner_ad_time",  15);
    private Handler bannerHandler = new Handler();

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // Must come before any content is set, because window features cannot be requested after
        // that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        act = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The analytics SDK is set up 3 s after creation on the main thread. onResume runs before
        // then, so its first MobclickAgent.onResume call comes before this init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(act,Umkey,QuDao, UMConfigure.DEVICE_TYPE_PHONE,null);

                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                //UM*************************************************************************
                UMConfigure.setProcessEvent(true);
            }
        },3000);
        // The first banner is shown at once and dingbanner takes over the 30 s rebuilds. time()
        // starts the 180 s switch.
        vivoLogin();
        ShowBanner();
        dingbanner();
        time();

    }

    /**
     * Counts ADShowNative calls while time is 0. It starts at 1 and call resets it to 1 after each
     * interstitial.
     */
    public static int free=1;

    /**
     * Each run schedules the next, so the banner is rebuilt every 30 s until onDestroy cancels it.
     */
    public void dingbanner(){
        bannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowBanner();
                dingbanner();
            }
        },30 * 1000);


    }

    public void vivoLogin(){
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openid, String authtoken, String userinfo) {
                Log.e("zzz","登录成功");
            }

            @Override
            public void onVivoAccountLoginCancel() {

            }

            @Override
            public void onVivoAccountLogout(int i) {


            }

        });
        VivoUnionSDK.login(this);
    }


    public void time(){
        // The TimerTask runs on the Timer's own thread, so the flag is set on the UI thread, where
        // ADShowNative reads it. It fires once, and nothing in this class sets time back to 0.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time = 1;
                    }
                });

            }
        },180 * 1000);



    }


    public void call(final int count){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "call:"+free );
                // Example: free starts at 1, so the 14th call raises it to 15, 15 % 15 is 0, and
                // an interstitial loads. free then returns to 1, so one ad loads for every 14
                // calls.
                if(count % 15 ==0 ){
                    ShowChaPing();
                    free=1;
                }
            }
        });
    }

    public void ADShowNative(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Before the timer fires, calls only count. After it fires, every call loads an
                // interstitial.
                if(time==0){
                    free=free+1;
                    call(free);
                }else if(time==1){
                    ShowChaPing();
                }

            }
        });
    }



    public void ShowChaPing (){
        String positionId = SettingSp.getInstance()
                .getStringValue("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID");

        // Each call builds a new interstitial and replaces the field.
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(positionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));


        mVivoInterstitialAd = new VivoInterstitialAd(this
                , builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告展示成功" );
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "reason: "+vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                // Shown as soon as loading finishes. The load() call below starts that loading.
                if(mVivoInterstitialAd != null){
                    mVivoInterstitialAd.showAd();
                }

            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });
        mVivoInterstitialAd.load();

    }

    //banner广告
    private VivoBannerAd vivoBannerAd;

    public void ShowBanner(){
        // Empties the previous container before a new one is added on top of the content.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        // 设置自动轮播时间    刷新时间,单位s
        builder.setRefreshIntervalSeconds(refreshInterval);
        // 设置应用深度唤醒跳转 url
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));

        adParams = builder.build();
        // The previous banner is destroyed before the field is replaced, so only one banner ad
        // object is kept.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        bannerContainer = new LinearLayout(act);
        bannerContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Wraps content in width at a fixed 120 px height, pinned bottom-centre over the Unity
        // view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 120);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        act.addContentView(bannerContainer, lp);
        // Stays hidden until onAdReady, so a banner that fails to load leaves nothing on screen.
        bannerContainer.setVisibility(View.GONE);

        vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {

            @Override
            public void onAdReady() {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {

            }

            @Override
            public void onAdShow() {

            }
        });
        // 获取广告View
        View adView = vivoBannerAd.getAdView();
        // If the SDK returns no view, the container stays empty and hidden.
        if (adView != null) {
            bannerContainer.addView(adView);
        }


    }
    //广告到这**************************************************************************








    // Quit Unity
    @Override protected void onDestroy ()
    {
        mUnityPlayer.quit();
        // A null token removes every pending runnable on this handler, including the next banner
        // rebuild.
        bannerHandler.removeCallbacksAndMessages(null);
        vivoBannerAd.destroy();
        super.onDestroy();
    }





    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        MobclickAgent.onPause(this);
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }

    // Start Unity
    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    // Stop Unity
    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical level reaches Unity; other trim levels go only to the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events are routed to onKeyMultiple rather than onKeyDown/onKeyUp, so
        // they are passed to Unity here.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key-up, Back included, goes to Unity, even though onKeyDown consumes the Back
        // press.
        return mUnityPlayer.injectEvent(event);
    }

    // 按下实体返回键，弹出vivo退出确认
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and shows the vivo exit dialog, and the activity finishes only on
        // confirm. Other key-downs are injected into Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {

                    // no - do nothing
                }

                @Override
                public void onExitConfirm() {
                    finish();
                }
            });
            return true;
        }
        // Unity's result is returned, so keys Unity does not handle can still fall through.
        return mUnityPlayer.injectEvent(event);


    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Touch and generic motion events that reach the activity are handed to Unity unchanged.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Keep the most recently delivered intent as the activity's intent
        setIntent(intent);
    }
}
