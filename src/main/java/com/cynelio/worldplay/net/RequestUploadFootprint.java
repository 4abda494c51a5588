/*
 * Builds Volley POST requests that publish a footprint made of several images and that update an
 * existing one. Both turn the list of WriteFoot_Image items into a "detail" JSON array, with one
 * object per image holding its title, image URL, location and time. That array is posted with
 * summary fields as JSON in the form field "params". Replies go to the one listener field, which
 * must be set beforehand; only network errors are shown to the user. getImageData builds a
 * WriteFoot_Image from loose values without any request.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WriteFoot_Image;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestUploadFootprint {
    /**
     * Holds the id from the last successful publish reply. When a later reply has result false, it
     * keeps its earlier value, and that value is what getFootData receives.
     */
    private String crowdfundID;
    private RequestUploadFootprintListener requestUploadFootprintListener;

    /**
     * converPath becomes crowdfundPath and title becomes crowdfundTitle. With an empty
     * imageMessage, get(0) below throws, the catch swallows it, and an empty JSON object is sent.
     */
    public StringRequest getData(final int membersID,
                                 final String title,
                                 final String converPath,
                                 final List<WriteFoot_Image> imageMessage,
                                 final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundReleaseApi/CrowdfundReleaseSpoor", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtil.e(response);
                    boolean result;
                    JSONObject jsonObject = new JSONObject(response);
                    result = jsonObject.getBoolean("result");
                    if (result) {
                        // The cast requires "data" to be a JSON string. A number there throws
                        // ClassCastException, which is caught below, and the listener is not
                        // called.
                        crowdfundID = (String) jsonObject.get("data");
                    }
                    // Called for both true and false results; on false, crowdfundID is whatever
                    // the field already held.
                    requestUploadFootprintListener.getFootData(result, crowdfundID);
                } catch (Exception e) {
                    // Any parse error or exception from the listener is only printed, so the
                    // caller gets no callback.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                String imageDesc;
                String imageLocation;
                String imageUrl;
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < imageMessage.size(); i++) {
                        JSONObject js = new JSONObject();
                        WriteFoot_Image writeFoot = imageMessage.get(i);
                        imageDesc = writeFoot.getImageDesc();
                        imageLocation = writeFoot.getImageLocation();
                        // Missing descriptions and locations are sent as empty strings.
                        // JSONObject.put with a null value removes the key instead of writing
                        // null.
                        if (imageDesc == null) {
                            imageDesc = "";
                        }
                        if (imageLocation == null) {
                            imageLocation = "";
                        }
                        // an image that has not been uploaded yet aborts the request parameters
                        if (writeFoot.getImageUrl() == null) {
                            return null;
                        }

                        js.put("trackRecordTitle", imageDesc);
                        js.put("trackRecordImage", writeFoot.getImageUrl());
                        js.put("trackRecordLocation", imageLocation);
                        // The time is sent as stored on the item; no formatting happens here.
                        js.put("trackRecordCreateTime", writeFoot.getImageTime());

                        // put(i, js) fills the array in list order, so index i in detail matches
                        // item i of imageMessage.
                        jsonArray.put(i, js);
                    }
                    // The footprint description is the first image's description with emoji
                    // removed by EmojiFilter; a null result becomes an empty string.
                    imageDesc = EmojiFilter.filterEmoji(imageMessage.get(0).getImageDesc());
                    // The cover sent is converPath, not any image's URL.
                    imageUrl = converPath;
                    if (imageDesc == null) {
                        imageDesc = "";
                    }

                    json.put("membersID", membersID);
                    json.put("crowdfundTitle",title);
                    json.put("crowdfundDesc", imageDesc);
                    json.put("crowdfundPath", imageUrl);
                    json.put("detail", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.e(json.toString());
                params.put("params", json.toString());
                return params;
            }
        };

        return sr;
    }


    /**
     * Unlike getData, an image without a URL does not stop the body, no emoji filtering is done,
     * the cover and description come from the first image, and crowdfundType is fixed at 1.
     */
    public StringRequest getUpdate(final int crowdfundID,final  String title, final List<WriteFoot_Image> imageMessage, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundMovementApi/CrowdfundReleaseUpdate", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtil.e(response);
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    // The listener hears both true and false results; a non-JSON body is only
                    // printed.
                    requestUploadFootprintListener.getUpdate(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                String imageDesc;
                String imageLocation;
                String imageUrl;
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < imageMessage.size(); i++) {
                        JSONObject js = new JSONObject();
                        WriteFoot_Image writeFoot = imageMessage.get(i);
                        imageDesc = writeFoot.getImageDesc();
                        imageLocation = writeFoot.getImageLocation();
                        if (imageDesc == null) {
                            imageDesc = "";
                        }
                        if (imageLocation == null) {
                            imageLocation = "";
                        }

                        js.put("trackRecordTitle", imageDesc);
                        // A null URL here makes JSONObject drop the trackRecordImage key for that
                        // entry instead of aborting the body.
                        js.put("trackRecordImage", writeFoot.getImageUrl());
                        js.put("trackRecordLocation", imageLocation);
                        js.put("trackRecordCreateTime", writeFoot.getImageTime());

                        jsonArray.put(i, js);
                    }
                    // With an empty list, get(0) throws and the catch swallows it, so the body is
                    // {} because nothing has been put into json yet.
                    imageDesc = imageMessage.get(0).getImageDesc();
                    imageUrl = imageMessage.get(0).getImageUrl();
                    if (imageDesc == null) {
                        imageDesc = "";
                    }
                    if (imageUrl == null) {
                        imageUrl = "";
                    }

                    json.put("crowdfundID", crowdfundID);
                    json.put("crowdfundType", 1);
                    json.put("crowdfundDesc", imageDesc);
                    json.put("crowdfundPath", imageUrl);
                    // crowdfundPic is always sent empty for a footprint update.
                    json.put("crowdfundPic", "");
                    json.put("crowdfundTitle", title);
                    json.put("detail", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e(json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestUploadFootprintListener(RequestUploadFootprintListener requestUploadFootprintListener) {
        this.requestUploadFootprintListener = requestUploadFootprintListener;
    }

    public interface RequestUploadFootprintListener {
        void getFootData(boolean result, String crowdfundID);

        void getUpdate(boolean result);
    }

    /**
     * Sets the local image path only; the URL that getData and getUpdate send is not set here.
     */
    public static WriteFoot_Image getImageData(String desc, String image, String location, String time) {
        WriteFoot_Image writeFoot = new WriteFoot_Image();
        writeFoot.setImageDesc(desc);
        writeFoot.setImagePath(image);
        writeFoot.setImageLocation(location);
        writeFoot.setImageTime(time);
        return writeFoot;
    }


}
