// Stand-in for Getui SDK's GTCmdMessage: a replacement written from this app's callers, not the library's code.
// The app uses it only as a parameter type; the stand-in never sends command results.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
