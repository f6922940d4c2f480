/*
 * ContinueWatching extends SearchModel.Video with name, landscape and category_id, so one JSON
 * object fills both the inherited fields and its own. Datum adds nothing.
 */
package com.southmovies.dubbedinhindi.Model;

import com.google.gson.annotations.SerializedName;

public class SectionListModel {

    // A watched video has the search result's fields, with its name, picture and category.
    public static class ContinueWatching extends SearchModel.Video {

        private String name;
        private String landscape;
        /**
         * Integer rather than int, so a missing category_id reads as null, not 0.
         */
        @SerializedName("category_id")
        private Integer categoryId;

        public String getName() {
            return name;
        }

        public String getLandscape() {
            return landscape;
        }

        public Integer getCategoryId() {
            return categoryId;
        }
    }

    // A listed video has the search result's fields.
    public static class Datum extends SearchModel.Video {
    }
}
