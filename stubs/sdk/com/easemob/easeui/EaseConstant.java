// Stand-in for EaseUI's constants (Easemob chat UI), written for this project.
package com.easemob.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
}
