// Stand-in for the Umeng social SDK's exception, written for this project.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
}
