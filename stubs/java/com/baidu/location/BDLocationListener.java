// Stand-in for the Baidu location SDK (not served): the callback a LocationClient delivers fixes to.
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
