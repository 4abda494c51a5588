/*
 * Lets the user pick labels for a crowdfund entry, submits them and moves on to WishPrintActivity.
 * getData reads crowdfundID from the intent and requests the label list. It uses mContext, which
 * findViews sets, so findViews must run first. setData adds one tappable TextView per label to the
 * flow layout. Tapping a label records its name in selectedlabels and its view in textViews, while
 * tv_not_what_want clears both. The confirm button sends the names as one comma-separated string
 * through addLabel and opens the next screen without waiting for a reply.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WishLabel;
import com.cynelio.worldplay.net.RequestWishLabel;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.view.label.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WishLabelActivity extends BaseActivity implements RequestWishLabel.RequestWishLabelLister, View.OnClickListener {
    ImageView back_topar;
    TextView tv_not_what_want;
    XCFlowLayout mFlowLayout;
    TextView topbarTitle;
    TextView topbarCommit;
    LinearLayout topbarLeftLayout;
    private RequestWishLabel request;
    private Context mContext;
    private WishLabel mWishLabel;
    /**
     * selectedlabels and textViews change together: a name and its view are added in the same tap
     * and cleared in the same call.
     */
    private List<String> selectedlabels = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    private int mCrowdfundID;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wish_label);

    }

    @Override
    public void findViews() {
        mContext = this;
        mFlowLayout = (XCFlowLayout) findViewById(R.id.flowlayout);
        topbarTitle = (TextView) findViewById(R.id.tv_title_topbar);
        topbarTitle.setText("选择热门标签");
        topbarCommit = (TextView) findViewById(R.id.tv_confirm_topbar);
        topbarCommit.setText("提交");
        back_topar = (ImageView) findViewById(R.id.tv_back_topar);
        tv_not_what_want = (TextView) findViewById(R.id.tv_not_what_want);
        topbarCommit.setOnClickListener(this);
        tv_not_what_want.setOnClickListener(this);
        // The back arrow is hidden, but onBackPressed still closes the screen.
        back_topar.setVisibility(View.GONE);

    }

    @Override
    public void getData() {

        // getExtras must not be null here. A missing crowdfundID key gives 0.
        mCrowdfundID = getIntent().getExtras().getInt("crowdfundID");
        request = new RequestWishLabel();
        StringRequest data = request.getData(1, 50, mContext);

        executeRequest(data);

        // The listener is set after the request is queued; setData runs when the reply is
        // delivered on the main thread.
        request.setRequestWishLabelLister(this);

    }

    @Override
    public void showContent() {


    }

    @Override
    public void setData(WishLabel wishLabel) {
        mWishLabel = wishLabel;

        // Making new lists drops any earlier selection. Views already in the flow layout are not
        // removed here.
        int size = wishLabel.getData().getList().size();
        textViews = new ArrayList<>();
        selectedlabels = new ArrayList<>();
        if (size > 0) {
            // One params object with fixed pixel margins is shared by all the label views.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            lp.leftMargin = 20;
            lp.rightMargin = 15;
            lp.topMargin = 10;
            lp.bottomMargin = 10;
            for (int i = 0; i < size; i++) {
                final String name = wishLabel.getData().getList().get(i).getLabelStoreName();
                final TextView view = new TextView(this);
                view.setText(name);
                view.setTextColor(Color.GRAY);
                view.setBackgroundResource(R.drawable.textview_wish_label);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing any label sets tv_not_what_want back to its unselected look.
                        tv_not_what_want.setBackgroundResource(R.drawable.textview_wish_label);
                        tv_not_what_want.setTextColor(Color.GRAY);

                        String LabelName = view.getText().toString();
                        view.setTextColor(Color.WHITE);
                        v.setBackgroundResource(R.drawable.textview_wish_label_selected);
                        // A label is added once, however often it is tapped. Only onclickNotCheck
                        // empties the selection.
                        if (!selectedlabels.contains(LabelName)) {
                            selectedlabels.add(LabelName);
                            textViews.add(view);
                        }
                    }
                });
                mFlowLayout.addView(view, lp);

            }
        }
    }
    @Override
    public void LabelResult(String message, String result) {

    }



    /**
     * Sent to WishPrintActivity as 1, and no code here changes it.
     */
    private int homeOrDetails = 1;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_not_what_want:
                onclickNotCheck();
                break;
            case R.id.tv_confirm_topbar:
                // Example: selecting A and then B builds "A,B,", and cutting the last character
                // sends "A,B". With no selection, labels stays empty and is still submitted.
                String labels = "";
                if (selectedlabels != null) {
                    StringBuilder sb = new StringBuilder();
                    for (String selectedlabel : selectedlabels) {
                        sb.append(selectedlabel).append(",");
                    }
                    if (sb.length() > 0) {
                        labels = sb.substring(0, sb.length() - 1);
                    }
                }
                // The request is only queued. The screen opens WishPrintActivity and finishes
                // right away, so the reply cannot change where the user goes.
                StringRequest stringRequest = request.addLabel(mCrowdfundID, labels, mContext);
                executeRequest(stringRequest);


                Intent intent = new Intent();

                intent.setClass(mContext, WishPrintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("crowdfundID", mCrowdfundID);
                bundle.putInt("homeOrDetails", homeOrDetails);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                finish();

                break;
            default:
                break;

        }
    }

    /**
     * Gives every selected view the unselected look and empties both lists, so a submit sends no
     * labels unless new ones are tapped.
     */
    private void onclickNotCheck() {
        tv_not_what_want.setBackgroundResource(R.drawable.textview_wish_label_selected);
        tv_not_what_want.setTextColor(Color.WHITE);
        for (int i = 0; i < textViews.size(); i++) {


            textViews.get(i).setBackgroundResource(R.drawable.textview_wish_label);
            textViews.get(i).setTextColor(Color.GRAY);

        }
        textViews.clear();
        selectedlabels.clear();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
