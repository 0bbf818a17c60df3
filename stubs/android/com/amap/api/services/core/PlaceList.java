/*
 * Part of the AMap stand-in (the AMap SDK is served by no registry; a map service can't be had
 * here): the device's position and the places that the location, geocode, POI and route stand-ins
 * answer from. The position is the system property tini.position ("latitude,longitude"); unset, it
 * is the first place of places.txt beside this file (one place a line: name|address|district|city|
 * province|latitude|longitude). Answers are delivered on the main thread, as the SDK's are.
 */
package com.amap.api.services.core;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {
    private static List<PoiItem> places;

    private PlaceList() {
    }

    public static synchronized List<PoiItem> places() {
        if (places == null) {
            List<PoiItem> list = new ArrayList<PoiItem>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PlaceList.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\\|");
                    if (line.startsWith("#") || f.length < 7) continue;
                    list.add(new PoiItem(f[0], f[1], f[2], f[3], f[4],
                            new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]))));
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.txt can't be read", e);
            }
            places = list;
        }
        return places;
    }

    public static LatLonPoint position() {
        String setting = System.getProperty("tini.position");
        if (setting == null || setting.trim().isEmpty()) {
            return places().get(0).getLatLonPoint();
        }
        String[] parts = setting.split(",");
        return new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    /** Metres between two points. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    /** The places whose name or address holds the keyword, in the city when one is given, nearest to the position first. */
    public static List<PoiItem> search(String keyword, String city) {
        final LatLonPoint here = position();
        List<PoiItem> found = new ArrayList<PoiItem>();
        for (PoiItem p : places()) {
            boolean inCity = city == null || city.isEmpty() || p.getCityName().startsWith(city) || city.startsWith(p.getCityName());
            if (inCity && (p.title.contains(keyword) || p.getSnippet().contains(keyword))) found.add(p);
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Float.compare(distance(here, a), distance(here, b));
            }
        });
        return found;
    }

    public static PoiItem nearest(double lat, double lng) {
        LatLonPoint point = new LatLonPoint(lat, lng);
        PoiItem best = null;
        for (PoiItem p : places()) {
            if (best == null || distance(point, p) < distance(point, best)) best = p;
        }
        return best;
    }

    /** Province, city and district of the nearest place, and its address when it lies within radius metres. */
    public static String formatAddress(double lat, double lng, float radius) {
        PoiItem p = nearest(lat, lng);
        String street = distance(new LatLonPoint(lat, lng), p) <= radius ? p.getSnippet() : "";
        return p.getProvinceName() + p.getCityName() + p.getAdName() + street;
    }

    private static float distance(LatLonPoint a, PoiItem b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatLonPoint().getLatitude(), b.getLatLonPoint().getLongitude());
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
