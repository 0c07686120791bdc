// Stand-in for Baidu Location SDK's BDAbstractLocationListener: a replacement written from this app's callers, not the library's code.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /**
     * The stand-in LocationClient sends no diagnostics.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
