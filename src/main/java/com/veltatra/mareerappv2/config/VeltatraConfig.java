/*
 * Static helper shared by the whole app. It keeps the application object, one private preference
 * file with a single reused editor, the current toast and a cached user card. It also has helpers
 * for Gson parsing, bitmap shrinking and request signing. VeltatraConfig(app) has to run first, as
 * the application does at start-up, because the preference, toast, screen-size and card helpers
 * all dereference what it stores. The user card is written as JSON under USER_CARD_FILE and kept
 * in memory, so getUserCard reads preferences only while no card is cached.
 */
package com.veltatra.mareerappv2.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.entity.Card;
import com.veltatra.mareerappv2.util.VeltatraMd5;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

public class VeltatraConfig {

    /**
     * Preference key of the stored card JSON; closeActivity removes it on exit.
     */
    public static final String USER_CARD_FILE = "cardentity";

    private static String MAR_SHARE_PATH = "mar_data";
    private static SharedPreferences marShared;
    private static SharedPreferences.Editor marSharedEditor;
    public static VeltatraAppllication mycontext;
    private static VeltatraConfig myConfig;
    private static Toast mToast;

    /**
     * These are mutable public settings that any code can reassign. COOKIEID starts empty, and the
     * two cookie names match the response and request header names.
     */
    public static String MAR_SMS_NAME = "sign";
    public static String[] imageUrl = {
            "drawable://" + R.drawable.imageview_bg};
    public static String PHONE_KEY = "phone";
    public static String URL = "http://api.appvendor.example/v1.1.0/";
    public static String URL_BUFFER_PATH = "";
    public static String SHARE_PACH = "secret";

    public static String COOKIEID = "";//#缓存用户cookie的身份信息
    public static String COOKIE_NAME = "Set-Cookie";
    public static String COOKIE_REQUEST_NAME = "cookie";
    public static String MD5_TOP = "YOUR_SIGN_SALT";
    private static Card cachedUserCard = null;

    /**
     * Each field is set only while it is still null, so later calls keep the first context and
     * editor.
     */
    public static void VeltatraConfig(VeltatraAppllication context) {
        if (mycontext == null) {
            mycontext = context;
        }
        if (marShared == null) {
            marShared = mycontext.getSharedPreferences(MAR_SHARE_PATH, Context.MODE_PRIVATE);
        }
        if (marSharedEditor == null) {
            marSharedEditor = marShared.edit();
        }
    }

    public static SharedPreferences getSharedPreferences() {
        return marShared;
    }

    public static SharedPreferences.Editor getSharedPreferencesEditor() {
        return marSharedEditor;
    }

    /**
     * All writes go through the one shared editor and call commit, which saves synchronously
     * before returning.
     */
    public static void removeShared(String key) {
        marSharedEditor.remove(key).commit();
    }

    public static void setStringByKey(String key, String value) {
        marSharedEditor.putString(key, value).commit();
    }

    /**
     * A missing key reads as an empty string here and as 0 in getIntByKey, so a missing key cannot
     * be told apart from a stored empty string or 0.
     */
    public static String getStringByKey(String key) {
        return marShared.getString(key, "");
    }

    public static void setIntByKey(String key, int value) {
        marSharedEditor.putInt(key, value).commit();
    }

    public static int getIntByKey(String key) {
        return marShared.getInt(key, 0);
    }

    public static VeltatraConfig getInstance() {
        if (myConfig == null) {
            myConfig = new VeltatraConfig();
        }
        return myConfig;
    }

    /**
     * Null or empty-string messages are dropped, and any other object is shown via String.valueOf.
     * Cancelling the previous toast makes a new message replace the old one instead of queueing
     * behind it.
     */
    public static void showMsg(final Object msg) {
        if (msg == null || msg.equals("")) {
            return;
        }

        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(VeltatraConfig.mycontext, String.valueOf(msg), Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CLIP_HORIZONTAL, 0, 0);
        mToast.show();
    }

    /**
     * Returns null for null or empty JSON; malformed JSON makes Gson throw instead of returning
     * null.
     */
    public static <T> Object parseData(String key, String json, Class<T> classes) {
        Object obj;
        if (TextUtils.isEmpty(json)) {
            obj = null;
        } else {
            Gson gson = new Gson();
            obj = gson.fromJson(json, classes);
        }
        return obj;
    }

    /**
     * 压缩图片并按屏幕尺寸缩放
     *
     * @param image
     * @return
     */
    public static Bitmap comp(Bitmap image) {

        // Because of integer division, the quality-50 re-encode happens only at 1025 * 1024 =
        // 1,049,600 bytes or more.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The bounds-only decode reads width and height without allocating pixels. It consumes the
        // stream, so a new one is built before the real decode.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        WindowManager wm = (WindowManager) VeltatraConfig.mycontext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        float hh = display.getHeight();
        float ww = display.getWidth();
        // 缩放比，由于是固定比例缩放，只按大或者小的一边缩放就可以
        int be = 1;// be=1表示不缩放
        // Example on a 1080 x 1920 screen: 4000 x 3000 gives be = (int)(4000 / 1080) = 3, and 2000
        // x 1000 gives 1. A square picture matches neither branch and is never scaled.
        if (w > h && w > ww) {// 如果以宽为准，则当宽度大于指定的宽度时进行缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度大于指定的高度时进行缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新进入压缩，比例为newOpts.inSampleSize
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        return bitmap;
    }

    public static DisplayImageOptions getoption() {
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .cacheInMemory().cacheOnDisc().build();
        return option;
    }

    /**
     * Appends, after MD5_TOP, the value of each params key equal to a sorted name, hashes the
     * result with MD5, takes characters 8 to 15 and hashes those again. The caller's array is
     * sorted in place, case-insensitively, while key matching is case-sensitive. Missing names add
     * nothing, and a repeated name adds its value twice. Example: names {"b", "A"} with A=1 and
     * b=2 append "1" then "2".
     */
    public static String sign(String[] str, Map<String, String> params) {
        StringBuffer strbuf = new StringBuffer();
        strbuf.append(MD5_TOP);
        Arrays.sort(str, String.CASE_INSENSITIVE_ORDER);
        for (String string : str) {
            for (String parstr : params.keySet()) {
                if (string.equals(parstr)) {
                    Log.d("接口排序", string);
                    strbuf.append(params.get(parstr));
                }
            }
        }
        return VeltatraMd5.getMD5((VeltatraMd5.getMD5(strbuf.toString())).substring(8, 16));
    }

    public static void setCachedUserCard(Card card) {
        cachedUserCard = card;
    }

    /**
     * While no card is cached, the stored JSON is read and parsed again on every call.
     */
    public static Card getUserCard() {
        if (cachedUserCard == null) {
            cachedUserCard = toUserinfo(getStringByKey(USER_CARD_FILE));
        }
        return cachedUserCard;
    }

    /**
     * Parse failures are printed and yield null rather than throwing.
     */
    public static Card toUserinfo(String str) {
        Gson gson = new Gson();
        Card user = null;
        try {
            user = gson.fromJson(str, Card.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Stores the card as JSON, then re-parses the stored text. The cache therefore holds a new
     * copy, and later changes to the passed card do not reach it.
     */
    public static void setUserCard(Card card) {
        try {
            Gson gson = new Gson();
            setStringByKey(USER_CARD_FILE,gson.toJson(card));
            cachedUserCard = toUserinfo(getStringByKey(USER_CARD_FILE));
        } catch (Exception e) {
            mycontext.VeltatraExction.uncaughtExceptionVeltatra(e);
        }
    }
}
