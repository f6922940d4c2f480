/*
 * The channel video type inherits SearchModel.Video's fields and adds none.
 */
package com.southmovies.dubbedinhindi.Model;

public class SectionChannelModel {

    // A channel's video has the search result's fields.
    public static class Datum extends SearchModel.Video {
    }
}
