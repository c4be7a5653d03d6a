// Stand-in for the Baidu location SDK (not served): the options a LocationClient runs with.
package com.baidu.location;

/**
 * Options of a {@link LocationClient}; the stand-in honours whether the address is wanted.
 */
public class LocationClientOption {
    String coorType = "gcj02";
    boolean isNeedAddress;

    /** "gcj02", "bd09" or "bd09ll"; the setting's coordinates are reported as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
