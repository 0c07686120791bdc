package com.priretec.xj.testing;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoding service in tests (with {@code @Config(shadows = Geocoding.class)}): every Geocoder names
 * the places given here, nearest first.
 */
@Implements(Geocoder.class)
public class Geocoding {

    private static List<Address> places = new ArrayList<>();

    /** Places with these names at the position, the first with the province, city, district and street. */
    public static void places(String province, String city, String district, String street, String... names) {
        places = new ArrayList<>();
        for (String name : names) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName(name);
            if (places.isEmpty()) {
                a.setAdminArea(province);
                a.setLocality(city);
                a.setSubLocality(district);
                a.setThoroughfare(street);
            }
            places.add(a);
        }
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
    }

    @Resetter
    public static void reset() {
        places = new ArrayList<>();
    }
}
