package com.southmovies.dubbedinhindi.Model;

import com.google.gson.annotations.SerializedName;

public class SectionListModel {

    public static class ContinueWatching {

        private Integer id;
        private String name;
        private String landscape;
        @SerializedName("category_id")
        private Integer categoryId;
        @SerializedName("video_320")
        private String video320;
        @SerializedName("video_type")
        private String videoType;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLandscape() {
            return landscape;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getVideo320() {
            return video320;
        }

        public String getVideoType() {
            return videoType;
        }
    }

    // A listed video has the search result's fields.
    public static class Datum extends SearchModel.Video {
    }
}
