/*
 * Stand-in for AMap search's PoiSearch (the AMap SDK is served by no registry; a map service can't
 * be had here): answers from PlaceList, the places whose name or address holds the keyword, in the
 * query's city, nearest to the position first, one page at a time (pages count from 0).
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return String.valueOf(query).equals(String.valueOf(q.query)) && String.valueOf(ctgr).equals(String.valueOf(q.ctgr))
                    && String.valueOf(city).equals(String.valueOf(q.city)) && pageNum == q.pageNum && pageSize == q.pageSize;
        }

        @Override
        public int hashCode() {
            return (String.valueOf(query) + '|' + ctgr + '|' + city).hashCode() * 31 + pageNum * 7 + pageSize;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener answerTo = listener;
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                // The search matches only the keyword and the city; ctgr counts only in equals and
                // hashCode here, whereas AMap's search also narrows the places by that category.
                List<PoiItem> found = PlaceList.search(query.query == null ? "" : query.query, query.city);
                int from = Math.min(found.size(), query.pageNum * query.pageSize);
                ArrayList<PoiItem> page = new ArrayList<PoiItem>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
                if (answerTo != null) answerTo.onPoiSearched(new PoiResult(query, page), 0);
            }
        });
    }
}
