// Stand-in for the AMap search SDK's PoiSearch: there is no place service; a keyword search looks the keyword up in the
// small place list places.json beside this file (a place matches when its name or address holds the keyword) and
// answers the matches (nearest first when the query sorts by distance from a location), page by page. Without that
// file every search reports an empty result with a network error.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchCallbacks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /**
     * A relative path, read against the process's working directory on each search.
     */
    private static final File PLACES = new File("stubs/com/amap/api/services/poisearch/places.json");

    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;
        private boolean distanceSort = true;
        private LatLonPoint location;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** The point that a distance sort measures from. */
        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final PoiResult result = new PoiResult(query);
        // Matching runs on the calling thread; only the listener call is posted to the main
        // thread.
        int code = search(result.getPois());
        if (target != null) {
            SearchCallbacks.post(() -> target.onPoiSearched(result, code));
        }
    }

    private int search(List<PoiItem> found) {
        List<PoiItem> matches = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(PLACES.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject place = e.getAsJsonObject();
                String title = place.get("title").getAsString();
                String address = place.get("address").getAsString();
                if (query.query != null && !query.query.isEmpty() && (title.contains(query.query) || address.contains(query.query))) {
                    matches.add(new PoiItem(null, new LatLonPoint(place.get("lat").getAsDouble(), place.get("lon").getAsDouble()), title, address));
                }
            }
        } catch (IOException e) {
            return AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
        }
        LatLonPoint at = query.location;
        if (query.distanceSort && at != null) {
            // Nearness is straight-line distance in degrees: a place 0.03 north and 0.04 east of
            // the location scores 0.05.
            matches.sort(Comparator.comparingDouble(p -> Math.hypot(p.getLatLonPoint().getLatitude() - at.getLatitude(), p.getLatLonPoint().getLongitude() - at.getLongitude())));
        }
        // Pages start at 1 and anything lower counts as 1: with size 20, page 2 takes matches 20
        // to 39; a page past the end is empty.
        int from = (Math.max(1, query.pageNum) - 1) * query.pageSize;
        found.addAll(matches.subList(Math.min(from, matches.size()), Math.min(from + query.pageSize, matches.size())));
        return AMapException.CODE_AMAP_SUCCESS;
    }
}
