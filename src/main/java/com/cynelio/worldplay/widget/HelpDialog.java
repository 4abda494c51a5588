/*
 * Passes DepictDialog fixed texts: an empty first string, the identity-review notice, then 身份认证.
 */
package com.cynelio.worldplay.widget;

import android.content.Context;

/**
 * 转出页的"身份认证审核中"帮助说明（DepictDialog 的固定内容）
 */
public class HelpDialog extends DepictDialog {

    public HelpDialog(Context context) {
        super(context, "", "       您提交的身份信息正在审核中，审核通过后即可转出。审核一般在1-3个工作日内完成，请耐心等待。",
                "身份认证");
    }
}
