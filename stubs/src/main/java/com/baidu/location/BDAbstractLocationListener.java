// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), which no registry serves:
// hears the fixes LocationClient delivers, on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Diagnostics about failed fixes; this stand-in sends none. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
