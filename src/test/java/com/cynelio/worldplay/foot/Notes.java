package com.cynelio.worldplay.foot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.PhotoGalleryNewActivity;
import com.cynelio.worldplay.ui.activity.ScalePhotoNewActivity;
import com.cynelio.worldplay.ui.activity.WriteFootprintActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Steps shared by the travel-note tests: picture files, the composer as the "+" screen opens it, the server's note. */
final class Notes {

    private Notes() {
    }

    /**
     * The composer as ChoseFunctionActivity opens it (hasSave 0): its gallery opens at once and gets these pictures
     * back, then the cover crop of the first one gets a cover file back.
     */
    static WriteFootprintActivity write(String... pictures) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteFootprintActivity.class);
        intent.putExtra("hasSave", 0);
        WriteFootprintActivity write = Robolectric.buildActivity(WriteFootprintActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(write);
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(PhotoGalleryNewActivity.class.getName(), gallery.getComponent().getClassName());
        shadow.receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("Images", new ArrayList<>(Arrays.asList(pictures))));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(ScalePhotoNewActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(pictures[0], crop.getStringExtra("imagePath"));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("bitmap", TestSupport.picture("cover.jpg", 0xcc8833)));
        return write;
    }

    /** Taps 标题 and types the title. */
    static void title(WriteFootprintActivity write, String title) {
        write.findViewById(R.id.btn_title_foot).performClick();
        ((EditText) write.findViewById(R.id.et_title)).setText(title);
    }

    /** Types a picture's text in its row. */
    static void caption(WriteFootprintActivity write, int row, String text) {
        ListView list = write.findViewById(R.id.lv_content_foot);
        ((EditText) list.getAdapter().getView(row, null, list).findViewById(R.id.et_desc)).setText(text);
    }

    /** A travel note of this member, as the composer sends it: a cover and pictures with these texts. */
    static int note(int member, String title, String... texts) {
        StringBuilder detail = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            detail.append(i == 0 ? "" : ",").append("{\"trackRecordTitle\":\"").append(texts[i])
                    .append("\",\"trackRecordImage\":\"/seed/").append(i).append(".png\",")
                    .append("\"trackRecordLocation\":\"大理\",\"trackRecordCreateTime\":\"2024-05-01 08:00:00\"}");
        }
        return TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseSpoor", JSON.parseObject("{\"membersID\":" + member
                + ",\"crowdfundTitle\":\"" + title + "\",\"crowdfundDesc\":\"" + texts[0] + "\",\"crowdfundPath\":"
                + "\"/seed/cover.png\",\"detail\":[" + detail + "]}")).getIntValue("data");
    }

    /** The note as the server holds it. */
    static JSONObject detail(int id) {
        return TestSupport.post("/CrowdfundInquiryApi/crowdfundDetail", JSON.parseObject("{\"crowdfundID\":" + id
                + ",\"crowdfundType\":1,\"membersID\":0}")).getJSONObject("data");
    }
}
