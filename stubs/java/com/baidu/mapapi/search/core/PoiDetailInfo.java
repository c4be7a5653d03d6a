// Stand-in for the Baidu search SDK (not served): the detail part of a place (rating, price, tag, distance).
package com.baidu.mapapi.search.core;

/**
 * Details of a place: rating out of 5, price per person in yuan, category tag and, for a nearby
 * search, the distance in metres from the search centre (0 otherwise).
 */
public class PoiDetailInfo {
    private final double overallRating;
    private final double price;
    private final String tag;
    private final int distance;

    PoiDetailInfo(double overallRating, double price, String tag, int distance) {
        this.overallRating = overallRating;
        this.price = price;
        this.tag = tag;
        this.distance = distance;
    }

    public double getOverallRating() {
        return overallRating;
    }

    public double getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public int getDistance() {
        return distance;
    }
}
