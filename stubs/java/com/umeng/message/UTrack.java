// Stand-in for Umeng Push's UTrack: a replacement written from this app's callers, not the library's code.
// Only its callback type is used (by PushAgent's alias calls).
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
