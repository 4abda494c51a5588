// Stand-in for the WeChat SDK's request base, written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
