/*
 * Lets the user pick a city with a CityPicker and, on confirm, stores the picked string in
 * preferences under the key CITY through SPUTILS.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.SPUTILS;
import com.cynelio.worldplay.widget.city.CityPicker;

/**
 * 城市选择对话框
 */

public class CityDialog extends Dialog {

    private Context context;
    private CityPicker cityPicker;
    private String city_string = "";

    public CityDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city);
        cityPicker = (CityPicker) findViewById(R.id.citypicker);
        TextView tv_cancer = (TextView) findViewById(R.id.tv_cancel_chose);
        TextView tv_certain = (TextView) findViewById(R.id.tv_certain_chose);
        cityPicker.setOnSelectingListener(new CityPicker.OnSelectingListener() {
            @Override
            public void selected(boolean selected) {
                // The string is read from the picker on every selection change, so confirm saves
                // whatever was last selected; if the picker never fires, it stays empty.
                city_string = cityPicker.getCity_string();
            }
        });
        tv_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close with cancel(), so any cancel listener set by a caller runs on
                // confirm too.
                cancel();
            }
        });
        tv_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means nothing was picked, so the stored value is left unchanged.
                if (!city_string.isEmpty()) {
                    SPUTILS.put(context, "CITY", city_string);
                }
                cancel();
            }
        });
    }
}
