// Stand-in for Umeng Push's IUmengRegisterCallback: a replacement written from this app's callers, not the library's code.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
