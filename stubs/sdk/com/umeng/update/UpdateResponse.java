// Stand-in for the Umeng update SDK's answer, written for this project.
package com.umeng.update;

public class UpdateResponse {
}
