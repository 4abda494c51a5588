/*
 * Opens the share screen directly with the extras the wish and travel-note screens pass, then taps
 * one share target and checks the result. For a wish, it reads the share controller's private
 * fields to confirm that the description and image URL reached the share call. For a travel note,
 * it checks the description the screen builds from the note's author, photo count and date.
 */
package com.cynelio.worldplay.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.ShareActivity;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** share a wish (WishPrint "更多" → 分享) to WeChat and a travel note (FootPrint) to Weibo. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharesAWish() {
        // The extras are keyed exactly as ShareActivity reads them; "type" selects the wish (0) or
        // travel-note (1) layout.
        Bundle wish = new Bundle();
        wish.putInt("id", 7);
        wish.putString("desc", "想去看极光");
        wish.putString("title", "");
        wish.putString("image", "http://api.app.example/seed/w.png");
        wish.putInt("type", 0);
        ShareActivity share = open(wish);
        assertEquals("想去看极光", text(share, R.id.tv_desc_share));

        share.findViewById(R.id.tv_wechat_share).performClick();
        // The controller does not expose what it was given, so reflection reads the content and
        // image straight from its fields.
        Object umeng = ReflectionHelpers.getField(share, "mController");
        assertEquals("想去看极光", ReflectionHelpers.getField(umeng, "shareContent"));
        assertEquals("http://api.app.example/seed/w.png", ((UMImage) ReflectionHelpers.getField(umeng, "shareImage")).getUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void sharesATravelNote() {
        Bundle note = new Bundle();
        note.putInt("id", 8);
        note.putString("desc", "布达拉宫");
        note.putString("title", "拉萨七日");
        note.putString("image", "http://api.app.example/seed/t.png");
        note.putString("UserName", "小明");
        note.putInt("ImageSize", 3);
        note.putString("Date", "2016-05-01 10:00:00");
        // Type 1 switches the screen to the travel-note form, which also uses UserName, ImageSize
        // and Date.
        note.putInt("type", 1);
        ShareActivity share = open(note);
        assertEquals("拉萨七日", text(share, R.id.tv_title_share));
        // Built as "<UserName>的游记，<ImageSize>张照片，<Date>" followed by a newline and desc; here that
        // is 小明, 3 and the date, then 布达拉宫.
        assertEquals("小明的游记，3张照片，2016-05-01 10:00:00\n布达拉宫", text(share, R.id.tv_desc_share));

        share.findViewById(R.id.tv_weibo_share).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    /**
     * Builds the screen through setup(), so onCreate through onResume have run before any view is
     * read.
     */
    private static ShareActivity open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView's current text as a plain String so that assertEquals compares values.
     */
    private static String text(ShareActivity share, int id) {
        return ((TextView) share.findViewById(id)).getText().toString();
    }
}
