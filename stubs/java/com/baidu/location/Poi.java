// Stand-in for Baidu Location SDK's Poi: a replacement written from this app's callers, not the library's code.
package com.baidu.location;

/**
 * A place near a location. The stand-in LocationClient names them after the Geocoder's feature names.
 */
public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
