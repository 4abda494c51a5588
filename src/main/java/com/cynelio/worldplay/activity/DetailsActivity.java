/*
 * Reuses the wish detail page for help items by copying the list item's crowdfundID onto the
 * launching intent before the parent page is created.
 */
package com.cynelio.worldplay.activity;

import android.os.Bundle;

import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

/**
 * 求助详情：旧版页面带着列表项（"item"）打开它。求助在服务器上就是一条心愿，所以这就是心愿详情
 * （WishPrintActivity），按列表项的 crowdfundID 取。
 */
public class DetailsActivity extends WishPrintActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "item" extra is required: without it, item is null and the next line throws. The
        // extra is added before super.onCreate so it is already on the intent when the parent
        // reads it.
        Home_list.DataEntity.ListEntity item = getIntent().getParcelableExtra("item");
        getIntent().putExtra("crowdfundID", item.getCrowdfundID());
        super.onCreate(savedInstanceState);
    }
}
