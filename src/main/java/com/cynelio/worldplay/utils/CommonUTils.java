/*
 * Static helpers used across screens: a login check and a profile opener that start activities,
 * input checks, MD5 hashing, money conversion between integer fen and yuan, progress percentages,
 * keyboard and hint handling, and saving image bytes or a bitmap as files in the external storage
 * root. The login check reads Sputils, so Sputils.init must have run first. Both file savers name
 * files through FileUtils.getPhotoFileName_new and share the private close helper.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.UserInfoActivity;
import com.cynelio.worldplay.wxapi.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 常用工具。金额：服务器用整数"分"，界面用"元"。
 */
public class CommonUTils {
    private CommonUTils() {
    }

    /**
     * 登录拦截：已登录返回 true；未登录打开登录页并返回 false
     */
    public static boolean isIntoLoginView(Context context) {
        // Reads the isLogin flag from the member preferences file; on false the login screen has
        // already been started from the given context.
        if (Sputils.getInstance().isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * 点击头像：打开该用户的主页
     */
    public static void HeadClickLisnter(Context context, int memberId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // The id goes in as an int extra under the key memberId.
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    /**
     * 手机号码格式
     */
    public static boolean isTrueTelePhone(String telephone) {
        // Accepts exactly 11 digits: a 1, then 3 to 9, then nine more digits; null, spaces or a
        // country prefix all fail.
        return telephone != null && telephone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static String md5(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset; MD5Util.bytes2Hex turns the 16-byte
            // digest into the returned string.
            return MD5Util.bytes2Hex(md5.digest(s.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            // Java requires MD5 in every runtime, so this branch is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 分 → 元，两位小数，如 1250 → "12.50"
     */
    public static String intToDouble(int fen) {
        // valueOf(fen, 2) treats the int as unscaled digits with scale 2, so 5 becomes "0.05" and
        // -130 becomes "-1.30", with no float rounding.
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * 分（字符串）→ 元，两位小数
     */
    public static String stringTomoney(String fen) {
        // "12.5" shifts to 0.125 and rounds half-up to "0.13"; non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 输入的元 → 分（字符串），如 "12.5" → "1250"
     */
    public static String stringToDouble(String yuan) {
        // Digits past cents are rounded half-up: "12.345" becomes 1234.5 and then "1235"; invalid
        // text throws NumberFormatException.
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 输入的元 → 元，如 "12.5" → 12.5（转出金额以元上传）
     */
    public static double JstringToDouble(String yuan) {
        // Goes through double rather than BigDecimal, so the value is a binary approximation of
        // the decimal text.
        return Double.parseDouble(yuan.trim());
    }

    /**
     * 已售份数占总份数的百分比，最多一位小数，如 "37.5"
     */
    public static String getProgress(float total, float finished) {
        // A zero total would give infinity or NaN, which BigDecimal.valueOf rejects, so "0" is
        // returned first.
        if (total == 0) {
            return "0";
        }
        // Trace: total 8, finished 3 gives 37.5; total 4, finished 2 gives 50.0, which
        // stripTrailingZeros makes 5E+1 and toPlainString prints as "50".
        return BigDecimal.valueOf(finished * 100.0 / total).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static int floatToInt(Float f) {
        return Math.round(f);
    }

    /**
     * 字数：汉字等双字节字符算 2，其余算 1
     */
    public static int getWordCount(String s) {
        // Each char outside 0x00-0xFF becomes two asterisks before counting, so "ab中" counts 4 and
        // a surrogate-pair emoji counts 4.
        return s.replaceAll("[^\\x00-\\xff]", "**").length();
    }

    /**
     * 按时间生成的 ID
     */
    public static Long buildLongID() {
        // Two calls in the same millisecond return the same value.
        return System.currentTimeMillis();
    }

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 获得焦点时隐藏提示文字，失去焦点时恢复
     */
    public static void clearHint(final EditText editText) {
        // The hint is captured once here, so a hint set later is replaced by this one when focus
        // leaves; this listener also replaces any focus listener already on the field.
        final CharSequence hint = editText.getHint();
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setHint(hasFocus ? "" : hint);
            }
        });
    }

    public static void openKeybord(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 图片数据写入文件（外部存储根目录）
     */
    public static File byte2File(byte[] data) {
        File file = new File(Environment.getExternalStorageDirectory(), FileUtils.getPhotoFileName_new());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // The stream is closed and nulled so the finally block skips it, and the partial file
            // is deleted; the File is still returned, so callers need exists() to detect failure.
            close(out);
            out = null;
            file.delete();
        } finally {
            close(out);
        }
        return file;
    }

    /**
     * Bitmap 存为 JPEG 文件（外部存储根目录），用于上传
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), FileUtils.getPhotoFileName_new());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            close(out);
            out = null;
            file.delete();
        } finally {
            close(out);
        }
        return file;
    }

    private static void close(FileOutputStream out) {
        // Null means nothing was opened or it was already closed; close errors are only printed.
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
