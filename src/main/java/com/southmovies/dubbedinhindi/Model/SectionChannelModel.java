package com.southmovies.dubbedinhindi.Model;

import com.google.gson.annotations.SerializedName;

public class SectionChannelModel {

    public static class Datum {

        private Integer id;
        @SerializedName("video_320")
        private String video320;
        @SerializedName("video_type")
        private String videoType;

        public Integer getId() {
            return id;
        }

        public String getVideo320() {
            return video320;
        }

        public String getVideoType() {
            return videoType;
        }
    }
}
