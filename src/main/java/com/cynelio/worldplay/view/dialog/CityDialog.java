/*
 * Dialog wrapping a CityPicker that remembers the picker's current city after every selection
 * event. On confirm, it stores that city through Sputils under the CITY key. Cancel and confirm
 * both close the dialog with cancel().
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.city.CityPicker;

public class CityDialog extends Dialog {
  private Context context;
  /**
   * Starts empty, so confirming before the picker reports any selection stores nothing.
   */
  private String city_string = "";

  private CityPicker cityPicker;

  public CityDialog(Context context) {
    super(context, R.style.ShareDialog);
    this.context = context;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_city);
    cityPicker = (CityPicker) findViewById(R.id.citypicker);
    TextView tv_cancer = (TextView) findViewById(R.id.tv_cancel_chose);
    TextView tv_certain = (TextView) findViewById(R.id.tv_certain_chose);
    cityPicker.setOnSelectingListener(new CityPicker.OnSelectingListener() {

      @Override public void selected(boolean selected) {
        city_string = cityPicker.getCity_string();
      }
    });

    tv_cancer.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        cancel();
      }
    });
    tv_certain.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // An empty string means no selection yet; the stored value is left unchanged and the
        // dialog still closes.
        if (!city_string.isEmpty()) {
          Sputils.getInstance().put(Sputils.CITY, city_string);
        }
        cancel();
      }
    });
  }
}
