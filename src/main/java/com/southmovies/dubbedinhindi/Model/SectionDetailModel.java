/*
 * Two Gson-mapped records for a section's detail. GetRelatedVideo reads only id and video_320.
 * Result reads id, name, landscape, type_id and video_type. Gson skips keys a class does not
 * declare and leaves missing ones null, so every getter can return null.
 */
package com.southmovies.dubbedinhindi.Model;

import com.google.gson.annotations.SerializedName;

public class SectionDetailModel {

    public static class GetRelatedVideo {

        private Integer id;
        @SerializedName("video_320")
        private String video320;

        public Integer getId() {
            return id;
        }

        public String getVideo320() {
            return video320;
        }
    }

    public static class Result {

        private Integer id;
        private String name;
        private String landscape;
        @SerializedName("type_id")
        private Integer typeId;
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

        public Integer getTypeId() {
            return typeId;
        }

        public String getVideoType() {
            return videoType;
        }
    }
}
