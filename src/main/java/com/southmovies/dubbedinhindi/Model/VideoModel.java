/*
 * Result inherits every ContinueWatching and SearchModel.Video field and adds none.
 */
package com.southmovies.dubbedinhindi.Model;

public class VideoModel {

    // A video's details have the continue-watching entry's fields.
    public static class Result extends SectionListModel.ContinueWatching {
    }
}
