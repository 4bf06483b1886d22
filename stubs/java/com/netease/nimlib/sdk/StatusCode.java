// Stand-in for the NetEase NIM SDK (not served): the online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, FORBIDDEN, PWD_ERROR
}
